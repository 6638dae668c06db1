/*
 * Static dialog helpers. One progress dialog is kept in a static field and replaced on each show.
 * A title-less, centred dialog with a transparent window background is built from a layout
 * resource.
 */
package com.cyrevan.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

/**
 * One shared progress dialog, and a centred dialog showing a layout.
 */
public class DialogUtils {
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(String msg, Context context) {
        // Dismisses any earlier progress dialog first, so at most one is held and no earlier one
        // is left showing without a reference.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared even when not showing, so a second dismiss call does nothing.
            progressDialog = null;
        }
    }

    public static Dialog showCenterDialog(Activity activity, int layoutRes) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
        return dialog;
    }
}
