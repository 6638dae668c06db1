package com.cyrevan.utils;

import android.os.Environment;

public class SDCardUtils {

    /** True when external storage is mounted read-write. */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
