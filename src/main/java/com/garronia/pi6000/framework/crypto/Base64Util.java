package com.garronia.pi6000.framework.crypto;

import java.util.Base64;

/**
 * Base64 编解码
 */
public class Base64Util {

	/** 解码，忽略换行等非 Base64 字符 */
	public static byte[] decode(String s) {
		return Base64.getMimeDecoder().decode(s);
	}
}
