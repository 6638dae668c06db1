/*
 * Offers a static info-log entry point whose body ignores the message.
 */
package com.cyrevan.base.widget.refresh.utils;

public class LogUtil {
    private static final boolean DEBUG = false;
    public static void i(String msg ) {
    }

}
