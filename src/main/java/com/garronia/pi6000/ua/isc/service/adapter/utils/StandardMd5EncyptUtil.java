/*
 * Hashing and encoding helpers. MD5 hashes a string's UTF-8 bytes into 32 lowercase hex
 * characters, and byteToHexString turns any byte array into uppercase hex. getRandomString builds
 * strings from lowercase letters and digits, and main prints sample output.
 */
package com.garronia.pi6000.ua.isc.service.adapter.utils;

import java.security.MessageDigest;
import java.util.Random;

public class StandardMd5EncyptUtil {

	public static final String MD5(String sourceStr) {
		String resultStr = null;
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C','D', 'E', 'F' };
		// Any exception, including a NullPointerException from a null sourceStr, makes the method
		// return null.
		try {
			byte[] bytes = sourceStr.getBytes("UTF-8");
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bytes);
			bytes = md.digest(); // MD5 的计算结果是一个 128 位的长整数，
			int j = bytes.length; // 用字节表示就是 16 个字节,每个字节用 16 进制表示的话，使用两个字符，
			char[] chars = new char[j * 2]; // 所以表示成 16 进制需要 32 个字符

			int index = 0;
			for (int i = 0; i < j; i++) { // 从第一个字节开始，对 MD5 的每一个字节,转换成 16 进制字符的转换
				byte byte0 = bytes[i]; // 取第 i 个字节
				// Example: byte -66 (0xBE) is promoted to int, and >>> 4 then & 0xf gives 11, so
				// 'B'. The low nibble, 14, gives 'E', and the later toLowerCase yields "be".
				chars[index++] = hexDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换,>>>无符号右移,为零填充右边空位，而 >> 为带符号，正数补零，负数补一
				chars[index++] = hexDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换
			}
			resultStr = new String(chars); // 换后的结果转换为字符串
			resultStr = resultStr.toLowerCase();
		} catch (Exception e) {
			return null;
		}
		
		return resultStr;
	}

	/**
	 * 转换字节数组为 16 进制字串
	 * 将字节数组中每个字节拆解成 2 位 16 进制整数
	 * 
	 * @param b
	 *            字节数组
	 * @return 16 进制字串
	 */
	public static String byteToHexString(byte[] b) {
		StringBuffer hexString = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF stops sign extension, so byte -1 gives "ff". A single digit such
			// as "a" is padded and uppercased to "0A".
			String plainText = Integer.toHexString(0xFF & b[i]);
			if (plainText.length() < 2)
				plainText = "0" + plainText;
			hexString.append(plainText.toUpperCase());
		}
		return hexString.toString();
	}

	/**
	 * 返回由数字和小写字母组成的随机字符串
	 * 
	 * @param length 指定生成几位随机数
	 * @return 返回随机数字符串
	 */
	public static String getRandomString(int length) {
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		// Each call makes a fresh Random, and a length of 0 or less gives "".
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

	public static void main(String[] args) {
		System.out.println(StandardMd5EncyptUtil.MD5("novell"));
		System.out.println(StandardMd5EncyptUtil.MD5("加密"));
		System.out.println(StandardMd5EncyptUtil.getRandomString(10));
		
	}

}
