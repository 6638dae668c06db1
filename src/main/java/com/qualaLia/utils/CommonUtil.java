/*
 * Static helpers that read the application context from BaseApp.getInstance() for package info and
 * display metrics, plus hiding and showing the soft keyboard for an activity.
 */
package com.qualaLia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyrevan.base.app.BaseApp;

public class CommonUtil {

    /**
     * If the package lookup fails, a new PackageInfo with a non-null versionName is returned
     * instead of throwing.
     */
    public static PackageInfo getPackageInfo() {
        Context ctx = BaseApp.getInstance();
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo info = new PackageInfo();
            info.versionName = "";
            return info;
        }
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * BaseApp.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisWidth() {
        return BaseApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * closeBoard and closeJp behave exactly like hideSoftInputFromWindow.
     */
    public static void closeBoard(Activity activity) {
        hideSoftInputFromWindow(activity);
    }

    public static void closeJp(Activity activity) {
        hideSoftInputFromWindow(activity);
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        if (activity == null) return;
        View v = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used so the keyboard still
        // closes.
        if (v == null) v = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showSoftInputFromWindow(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        // Nothing happens unless some view has focus.
        if (imm != null && v != null) imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }
}
