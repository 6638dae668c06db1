package com.cyrevan.utils;

import java.util.Date;

/** The date helpers of com.qualaLia.utils.DateUtil under this package's name. */
public class DateUtil {

    public static String formatDate2String(Date date, String pattern) {
        return com.qualaLia.utils.DateUtil.formatDate2String(date, pattern);
    }

    public static long getLongTimeByDate(String date, String pattern) {
        return com.qualaLia.utils.DateUtil.getLongTimeByDate(date, pattern);
    }
}
