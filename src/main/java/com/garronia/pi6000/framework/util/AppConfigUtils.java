/*
 * Singleton whose getString reads through Platform.getProperty, so values come from the Spring
 * Environment or System properties.
 */
package com.garronia.pi6000.framework.util;

import com.garronia.pi6000.framework.platform.Platform;

/**
 * 应用配置读取（与 Platform 同源）
 */
public class AppConfigUtils {

	private static final AppConfigUtils instance = new AppConfigUtils();

	public static AppConfigUtils getInstance() {
		return instance;
	}

	public String getString(String key) {
		return Platform.getProperty(key);
	}
}
