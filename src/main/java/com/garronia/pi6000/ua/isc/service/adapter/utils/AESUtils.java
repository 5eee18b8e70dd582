/*
 * Encrypts text for ISC login authentication by hashing a seed with MD5 into a 16-byte AES-128 key
 * and encrypting the UTF-8 content in ECB mode with PKCS5 padding. keySeed is read from
 * configuration once, when the class loads. encrypt does not read keySeed itself; callers pass it
 * in as the seed.
 */
package com.garronia.pi6000.ua.isc.service.adapter.utils;

import com.garronia.pi6000.framework.platform.Platform;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * ISC登录认证用的AES加密：密钥取种子的MD5摘要(128位)，AES/ECB/PKCS5Padding，结果为大写十六进制串
 */
public class AESUtils {

	/** 与ISC约定的密钥种子，配置项 px.ua.iscKeySeed */
	public static String keySeed = Platform.getProperty("px.ua.iscKeySeed");

	/**
	 * 加密
	 * 
	 * @param content 明文
	 * @param seed 密钥种子
	 * @return 密文(十六进制)
	 */
	public static String encrypt(String content, String seed) throws Exception {
		byte[] key = MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		// PKCS5 padding always adds 1 to 16 bytes, so a 5-byte input becomes one 16-byte block,
		// and a 16-byte input becomes two blocks and 64 hex characters.
		return StandardMd5EncyptUtil.byteToHexString(cipher.doFinal(content.getBytes("UTF-8")));
	}
}
