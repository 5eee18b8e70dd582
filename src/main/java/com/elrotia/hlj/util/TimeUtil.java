/*
 * Formats epoch milliseconds as text in the device time zone, creating a new SimpleDateFormat on
 * each call because that class is not thread-safe.
 */
package com.elrotia.hlj.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 日期 yyyy-MM-dd */
    public static String longDate2Str(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /** 年份 yyyy */
    public static String longDate2Year(long time) {
        return format(time, "yyyy");
    }

    /** 当天 yyyy-MM-dd */
    public static String longDate2Day(long time) {
        // Uses the same pattern as longDate2Str, so both methods return identical text.
        return format(time, "yyyy-MM-dd");
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String currentTime() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
