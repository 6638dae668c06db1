package com.ZalvoLix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ZalvoLix.application.LApplication;

/** Short toasts; the one-argument forms use the application context. */
public class T {

    public static void ss(String msg) {
        ss(app(), msg);
    }

    public static void ss(int resId) {
        ss(app(), resId);
    }

    /** The running application, or null while no Application has been set up (attached). */
    private static Context app() {
        LApplication app = LApplication.getInstance();
        return app.getBaseContext() == null ? null : app;
    }

    public static void ss(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void ss(Context context, int resId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
