/*
 * Static text helpers: getMessage overloads fill the markers {0} to {2} by literal replacement of
 * every occurrence, and getSqlLikeEscapeStr escapes LIKE wildcards using / as the escape
 * character.
 */
package com.garronia.pi6000.ua.isc.service.adapter.common;

public class Common {
	public static String getMessage(String message, String v1) {
		return message.replace("{0}", v1);
	}

	public static String getMessage(String message, String v1, String v2) {
		String result = message.replace("{0}", v1);
		result = result.replace("{1}", v2);
		return result;
	}

	public static String getMessage(String message, String v1, String v2,
			String v3) {
		String result = message.replace("{0}", v1);
		result = result.replace("{1}", v2);
		result = result.replace("{2}", v3);
		return result;
	}
	/*
	 * 以 / 为转义符，转义 LIKE 语句中的 / % _ 字符
	 */
	public static String getSqlLikeEscapeStr(String str) {
		// Slashes are doubled first so the slashes added before % and _ are not doubled again,
		// e.g. a%_/ becomes a/%/_//.
		String tmp = str.replaceAll("/", "//");
		tmp = tmp.replaceAll("%", "/%");
		tmp = tmp.replaceAll("_", "/_");
		return tmp;
	}
}
