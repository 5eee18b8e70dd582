/*
 * Checks whether a string is one IP address or a comma-separated list of them. Each trimmed part
 * must match a strict dotted IPv4 pattern with octets 0 to 255 and no leading zeros, or a loose
 * IPv6 pattern of hex digits, colons and dots that contains at least one colon.
 */
package com.garronia.pi6000.ua.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegExUtil {

	private static final Pattern IPV4 = Pattern.compile(
			"((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

	private static final Pattern IPV6 = Pattern.compile("[0-9a-fA-F:]*:[0-9a-fA-F:.]*");

	/**
	 * 是否为IP地址（IPv4，或本机访问时容器给出的IPv6地址），或经多个代理时逗号分隔的IP地址列表；null返回false
	 */
	public static boolean IsIp(String ip) {
		if (ip == null) {
			return false;
		}
		// A limit of -1 keeps trailing empty parts, so a trailing comma or an empty string fails,
		// since an empty part matches neither pattern.
		for (String one : ip.split(",", -1)) {
			one = one.trim();
			if (!IPV4.matcher(one).matches() && !IPV6.matcher(one).matches()) {
				return false;
			}
		}
		return true;
	}
}
