/*
 * Spring's AntPathMatcher with matches as another name for match(pattern, path).
 */
package com.garronia.pi6000.framework.util;

/**
 * Ant 风格路径匹配（/**、*、?）
 */
public class AntPathMatcher extends org.springframework.util.AntPathMatcher {

	public boolean matches(String pattern, String path) {
		return match(pattern, path);
	}
}
