package com.elrotia.hlj.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a Date in the device time zone with one of two fixed patterns.
 */
public class DateUtil {

    /**
     * @param fmt 11：yyyy-MM-dd；12：yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStr(Date date, int fmt) {
        // Any fmt other than 11, not only 12, selects the date-and-time pattern.
        String pattern = fmt == 11 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
