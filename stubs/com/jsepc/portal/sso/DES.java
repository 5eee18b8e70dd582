// Stand-in for the Jiangsu portal single sign-on client (com.jsepc.portal.sso): only the members this project calls.
package com.jsepc.portal.sso;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 门户与应用之间传递的参数的 DES 加解密（DES/ECB/PKCS5Padding，结果为大写十六进制）。
 * 密钥取系统属性 jsportal.sso.key（至少 8 个字符，取前 8 字节），未设置时为 "jsportal"。
 */
public class DES {

	public static final String KEY_PROPERTY = "jsportal.sso.key";

	public static String encryptStr(String text) {
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : out) {
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException("DES encryption failed", e);
		}
	}

	public static String decryptStr(String hex) {
		byte[] in = new byte[hex.length() / 2];
		for (int i = 0; i < in.length; i++) {
			in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		try {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalArgumentException("DES decryption failed", e);
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		String key = System.getProperty(KEY_PROPERTY, "jsportal");
		SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, factory.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
		return cipher;
	}
}
