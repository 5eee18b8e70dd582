/*
 * Reads configuration through PXBeanFactory: getProperty asks the Spring Environment once the
 * context is set and otherwise falls back to System properties. getObject builds a string list
 * from one comma-separated property or from indexed keys and caches each non-empty list in a
 * shared map. Also holds a base directory and a start-up time that callers set.
 */
package com.garronia.pi6000.framework.platform;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.core.env.Environment;

/**
 * 平台配置。配置项取自 Spring 环境（application.properties 等），容器未启动时取系统属性。
 */
public class Platform {

	/**
	 * Cache of lists built by getObject, keyed by property name; once a key is stored, later
	 * configuration changes for it are not seen.
	 */
	private static final Map<String, Object> objects = new ConcurrentHashMap<String, Object>();

	private static String baseDir;

	private static Date startUpTime;

	public static String getProperty(String key) {
		// getBeanQuiet returns null before the context is set, so early calls read
		// System.getProperty instead of throwing.
		Environment env = PXBeanFactory.getBeanQuiet(Environment.class);
		return env != null ? env.getProperty(key) : System.getProperty(key);
	}

	public static String getProperty(String key, String defaultValue) {
		String value = getProperty(key);
		return value != null ? value : defaultValue;
	}

	/**
	 * 列表配置（逗号分隔或 key[0]、key[1]...），取到后保存，以后返回同一个列表
	 */
	public static Object getObject(String key) {
		Object value = objects.get(key);
		if (value == null) {
			List<String> list = new ArrayList<String>();
			String text = getProperty(key);
			if (text != null) {
				// Example: "a, ,b" gives [a, b]; each part is trimmed and blank parts are dropped.
				for (String s : text.split(",")) {
					if (s.trim().length() > 0) {
						list.add(s.trim());
					}
				}
			} else {
				// With no app.hosts but app.hosts[0]=a and app.hosts[1]=b, the loop reads both and
				// stops at the first missing index, app.hosts[2]; a missing [1] would end the list
				// after [0].
				for (int i = 0; (text = getProperty(key + "[" + i + "]")) != null; i++) {
					list.add(text.trim());
				}
			}
			// An empty list is neither cached nor returned, so the result is null and the next
			// call reads configuration again.
			if (!list.isEmpty()) {
				value = list;
				objects.put(key, value);
			}
		}
		return value;
	}

	/** Web 应用根目录 */
	public static void setBaseDir(String dir) {
		baseDir = dir;
	}

	public static void setStartUpTime(Date time) {
		startUpTime = time;
	}

	/** 应用启动时间 */
	public static Date getStartUpTime() {
		return startUpTime;
	}
}
