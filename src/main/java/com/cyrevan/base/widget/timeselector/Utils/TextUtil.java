package com.cyrevan.base.widget.timeselector.Utils;

public class TextUtil {
    /** True for null, "" and blank text. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
