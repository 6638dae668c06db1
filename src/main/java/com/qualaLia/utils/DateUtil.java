/*
 * Date helpers that create a new SimpleDateFormat on each call, in the default locale and time
 * zone, to format milliseconds or dates and parse strings. They also compare days by year and day
 * of year, with relative labels for today and yesterday.
 */
package com.qualaLia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static String getDateTimeByFormatAndMs(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    public static String formatDate2String(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /** Millis of a date string in the given pattern, 0 if it does not parse. */
    public static long getLongTimeByDate(String date, String pattern) {
        try {
            // A null string causes a NullPointerException, which is caught like a parse failure,
            // so both return 0.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** "今天", "昨天" or yyyy-MM-dd for a time in millis. */
    public static String getDateStr(long ms) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ms);
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) return "今天";
        // Adding to DAY_OF_YEAR carries across the year boundary, so the first day of a year
        // compares against the last day of the previous year.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, today)) return "昨天";
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /**
     * Plain text equality: the same day written in two formats counts as different, and a null
     * first argument gives false.
     */
    public static boolean isSameDay(String date0, String date1) {
        return date0 != null && date0.equals(date1);
    }

    public static boolean isSameDay(Date d0, Date d1) {
        if (d0 == null || d1 == null) return false;
        Calendar c0 = Calendar.getInstance();
        c0.setTime(d0);
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        return sameDay(c0, c1);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Two times match when year and day of year agree in the default time zone, whatever the
        // hour.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
