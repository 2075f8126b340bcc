package com.telvolor.sqdby.utlis;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Parses date strings with a given pattern.
 */
public class DateUtils {

    /**
     * Returns the time in milliseconds, or 0 when the date cannot be parsed.
     */
    public static long parseToMillis(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
