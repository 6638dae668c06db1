/*
 * Shows short messages. The context-free calls pass straight to the base library, while
 * SingleToastUtil and showDiyToast share one static Toast and cancel it before showing a new one,
 * so at most one of theirs is on screen.
 */
package com.qualaLia.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/** Toasts; the context-free ones are those of com.cyrevan.base.widget.toast.ToastUtils. SingleToastUtil reuses one Toast. */
public class ToastUtils {
    private static Toast sToast;

    /**
     * Always uses the short duration; a null context or message shows nothing.
     */
    public static void SingleToastUtil(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        com.cyrevan.base.widget.toast.ToastUtils.showToast(msg);
    }

    public static void showLongToast(String msg) {
        com.cyrevan.base.widget.toast.ToastUtils.showLongToast(msg);
    }

    public static void showSingleLongToast(String msg) {
        com.cyrevan.base.widget.toast.ToastUtils.showSingleLongToast(msg);
    }

    public static void showDiyToast(Activity activity, View view) {
        if (activity == null || view == null) return;
        if (sToast != null) sToast.cancel();
        // A custom view is centred on screen and stays for the short duration.
        sToast = new Toast(activity.getApplicationContext());
        sToast.setView(view);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.setDuration(Toast.LENGTH_SHORT);
        sToast.show();
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || msg == null) return;
        if (sToast != null) sToast.cancel();
        // The application context is used here too, and the new Toast replaces the cancelled one
        // in sToast.
        sToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        sToast.show();
    }
}
