/*
 * Formats and parses times with one of two patterns chosen by a flag, "yyyy-MM-dd HH:mm" or
 * "yyyy-MM-dd", using Locale.CHINA and the default time zone.
 */
package com.telvolor.sqdby.utlis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间日期格式化相关方法
 */
public class DateUtil {

    /**
     * @param timeMillis 时间戳毫秒级
     * @param displayHourMinute 指定是否显示时分
     * */
    public static String format2(long timeMillis, boolean displayHourMinute) {
        return formatWithPattern(timeMillis, getPattern(displayHourMinute));
    }

    private static String formatWithPattern(long timeMillis, String pattern) {
        // A new format object is made per call, so no format instance is shared between threads.
        SimpleDateFormat s = new SimpleDateFormat(pattern, Locale.CHINA);
        return s.format(new Date(timeMillis));
    }


    /**
     * @param dateTime 时间字符串
     * @param displayHourMinute 是否显示时分
     * @return 返回毫秒数,解析出错返回0
     * */
    public static long parseTime(String dateTime, boolean displayHourMinute) {
        return parseWithPattern(dateTime, getPattern(displayHourMinute));
    }

    private static long parseWithPattern(String dateTime, String pattern) {
        try {
            SimpleDateFormat s = new SimpleDateFormat(pattern, Locale.CHINA);
            // Any failure, including null input, returns 0. parse reads from the start of the text
            // and may ignore what follows, so the date-only pattern accepts a string that has a
            // time and gives midnight.
            return s.parse(dateTime).getTime();
        } catch (Throwable t) {
            return 0;
        }
    }

    private static String getPattern(boolean displayHourMinute) {
        return displayHourMinute ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
    }

}
