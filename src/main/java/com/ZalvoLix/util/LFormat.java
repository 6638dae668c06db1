package com.ZalvoLix.util;

public class LFormat {

    /** True for null, "" or blank text. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
