/*
 * Signs and checks JWTs with HS256 through the jjwt builder and parser, sharing one lazily loaded
 * key. createJWT sets id, subject, issue time and optionally an expiry; parseJWT checks signature
 * and expiry and returns the claims.
 */
package com.garronia.pi6000.framework.util;

import com.garronia.pi6000.framework.platform.Platform;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JWT 生成与解析（HS256）。密钥取配置 px.jwt.secret；未配置时每次启动随机生成，
 * 签发的令牌只在本进程内有效。
 */
public class JWTUtil {

	static Logger log = LoggerFactory.getLogger(JWTUtil.class);

	private static byte[] key;

	/**
	 * Synchronized so concurrent first calls create one key; later calls return the cached array,
	 * so a changed px.jwt.secret takes effect only after restart.
	 */
	private static synchronized byte[] key() {
		if (key == null) {
			String secret = Platform.getProperty("px.jwt.secret");
			if (StringUtil.isNullOrEmpty(secret)) {
				// 32 random bytes give a 256-bit HMAC key.
				key = new byte[32];
				new SecureRandom().nextBytes(key);
				log.info("未配置px.jwt.secret，使用随机生成的JWT密钥");
			} else {
				// The UTF-8 bytes of the secret are used as the HMAC key as they are.
				key = secret.getBytes(StandardCharsets.UTF_8);
			}
		}
		return key;
	}

	/** 不过期的令牌 */
	public static String createJWT(String id, String subject) {
		return builder(id, subject).compact();
	}

	/** ttlSeconds 秒后过期的令牌 */
	public static String createJWT(String id, String subject, long ttlSeconds) {
		// ttlSeconds 3600 gives an expiry 3,600,000 ms after now.
		return builder(id, subject).setExpiration(new Date(System.currentTimeMillis() + ttlSeconds * 1000)).compact();
	}

	private static JwtBuilder builder(String id, String subject) {
		// Issue time is the time of this call.
		return Jwts.builder().setId(id).setSubject(subject).setIssuedAt(new Date())
				.signWith(SignatureAlgorithm.HS256, key());
	}

	/** 校验签名和有效期并取出声明，不合法时抛出异常 */
	public static Claims parseJWT(String jwt) throws Exception {
		return Jwts.parser().setSigningKey(key()).parseClaimsJws(jwt).getBody();
	}
}
