/*
 * Null-safe string checks and helpers: emptiness, blankness, equality, case-blind prefix test,
 * joining and splitting on whitespace.
 */
package com.garronia.pi6000.framework.util;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isNullOrEmpty(String s) {
		// Null and "" are empty; " " is not.
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(String s) {
		return isNullOrEmpty(s);
	}

	public static boolean isNotEmpty(String s) {
		return !isNullOrEmpty(s);
	}

	/** 为空或只含空白 */
	public static boolean isBlank(String s) {
		// Blank means trim leaves nothing, so " \t" is blank.
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	/** 含有非空白字符 */
	public static boolean hasText(String s) {
		return !isBlank(s);
	}

	public static boolean equals(String a, String b) {
		// Two nulls are equal; null and "" are not.
		return a == null ? b == null : a.equals(b);
	}

	public static boolean equalsIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}

	public static boolean startsWithIgnoreCase(String s, String prefix) {
		// Null input, null prefix or a prefix longer than the text gives false.
		if (s == null || prefix == null || s.length() < prefix.length()) {
			return false;
		}
		return s.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	public static String join(Object[] array, String separator) {
		if (array == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			// A null element adds nothing but keeps its separator: {a, null, b} with "," gives
			// "a,,b".
			if (array[i] != null) {
				sb.append(array[i]);
			}
		}
		return sb.toString();
	}

	/** 按空白拆分，如 "name asc" 拆成 {"name","asc"} */
	public static String[] split(String s) {
		if (s == null) {
			return null;
		}
		String t = s.trim();
		// Empty or all-blank input gives an empty array rather than {""}, which "".split would
		// return.
		return t.length() == 0 ? new String[0] : t.split("\\s+");
	}
}
