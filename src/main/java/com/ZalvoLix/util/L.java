package com.ZalvoLix.util;

import android.util.Log;

import com.ZalvoLix.application.LApplication;

/** Log helper that writes only while LApplication's debug mode is on. */
public class L {

    private static final String TAG = "L";

    public static void i(String msg) {
        if (LApplication.getInstance().getIsOpenDebugMode()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
