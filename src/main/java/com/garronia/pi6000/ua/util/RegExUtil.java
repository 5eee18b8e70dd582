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
	 * 是否为IP地址（IPv4，或本机访问时容器给出的IPv6地址），null返回false
	 */
	public static boolean IsIp(String ip) {
		if (ip == null) {
			return false;
		}
		ip = ip.trim();
		return IPV4.matcher(ip).matches() || IPV6.matcher(ip).matches();
	}
}
