/*
 * Formats epoch-millisecond timestamps into date and time strings with fixed patterns, and reads
 * the current date parts from the default Calendar. Every string helper goes through format, which
 * builds a new SimpleDateFormat on each call, so no formatter is shared between threads. Output
 * uses the JVM's default time zone and locale.
 */
package com.cyrevan.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE_FORMAT1 = "yyyy-MM-dd HH:mm";
    public static final String DEFAULT_DATE_FORMAT2 = "MM-dd HH:mm";

    /**
     * @return 分：2017-07-04 11:13
     */
    public static String getTimeMinute(long timeStamp){
        return format(timeStamp,DEFAULT_DATE_FORMAT1);
    }

    /**
     * @return 秒：2017-07-04 11:13:18
     */
    public static String getTime(long timeStamp){
        return format(timeStamp,DEFAULT_DATE_FORMAT);
    }

    /**
     * @return 秒：11:13:18
     */
    public static String getTimeSecond(long timeStamp){
        // The full pattern contains a single space, so index 1 of the split is the time part:
        // 2017-07-04 11:13:18 gives 11:13:18.
        String s = format(timeStamp,DEFAULT_DATE_FORMAT);
        String[] split = s.split(" ");
        return split[1];
    }

    /**
     * @return 天：2017-07-04
     */
    public static String getTimeFirst(long timeStamp){
        // Index 0 of the same split is the date part, for example 2017-07-04.
        String s = format(timeStamp,DEFAULT_DATE_FORMAT);
        String[] split = s.split(" ");
        return split[0];
    }

    /**
     * SimpleDateFormat 线程不安全
     * @param timeStamp 时间戳
     * @param format 时间格式
     * @return 格式化后的时间
     */
    public static String format(long timeStamp,String format){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(timeStamp));
    }

    /**
     * @return 当前时间
     */
    public static Date getCurDate() {
        return new Date(System.currentTimeMillis());
    }

    /**
     * @return 年
     */
    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * @return 月
     */
    public static int getCurMonth() {
        // Calendar.MONTH counts from zero, so adding 1 gives 1 for January through 12 for
        // December.
        return Calendar.getInstance().get(Calendar.MONTH)+1;
    }

    /**
     * @return 日
     */
    public static int getCurDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }
}
