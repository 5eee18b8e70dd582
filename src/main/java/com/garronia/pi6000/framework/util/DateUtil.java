/*
 * Small date helpers: a current Timestamp, two fixed text formats and a difference in whole
 * seconds.
 */
package com.garronia.pi6000.framework.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	public static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static String formatLongTime(Date date) {
		// A new SimpleDateFormat per call, since the class is not thread-safe; it uses the default
		// time zone.
		return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/** yyyy-MM-dd */
	public static String formatShortTime(Date date) {
		return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/** 两个时间相差的秒数（date1 - date2） */
	public static long getDiffSeconds(Date date1, Date date2) {
		// Integer division truncates toward zero: 1999 ms gives 1 and -1500 ms gives -1; a null
		// date throws NullPointerException.
		return (date1.getTime() - date2.getTime()) / 1000;
	}
}
