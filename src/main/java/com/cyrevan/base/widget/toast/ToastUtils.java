package com.cyrevan.base.widget.toast;

import android.widget.Toast;

import com.cyrevan.base.app.BaseApp;

/**
 * Toasts over the application context; the single form reuses one toast so repeats replace it.
 */
public class ToastUtils {
    private static Toast singleToast;

    public static void showToast(String msg) {
        Toast.makeText(BaseApp.Companion.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(BaseApp.Companion.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showSingleLongToast(String msg) {
        if (singleToast != null) {
            singleToast.cancel();
        }
        singleToast = Toast.makeText(BaseApp.Companion.getInstance(), msg, Toast.LENGTH_LONG);
        singleToast.show();
    }
}
