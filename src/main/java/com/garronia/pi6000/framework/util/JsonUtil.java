/*
 * Wraps one shared Jackson ObjectMapper for converting objects to and from JSON, checking for a
 * JSON object and parsing into a Map.
 */
package com.garronia.pi6000.framework.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

/**
 * JSON 工具（Jackson）
 */
public class JsonUtil {

	/**
	 * An ObjectMapper is thread-safe once configured, so one instance serves every call.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();

	public static String obj2json(Object obj) throws Exception {
		return mapper.writeValueAsString(obj);
	}

	public static <T> T json2Obj(String json, Class<T> clazz) throws Exception {
		return mapper.readValue(json, clazz);
	}

	/** 是否为 JSON 对象文本 */
	public static boolean isJsonObjectString(String s) {
		// Prefix test first: "[1]" fails here without parsing, and "{bad" fails in readTree and
		// gives false.
		if (s == null || !s.trim().startsWith("{")) {
			return false;
		}
		try {
			JsonNode node = mapper.readTree(s);
			return node != null && node.isObject();
		} catch (Exception e) {
			return false;
		}
	}

	public static Map<String, Object> parseMap(String json) {
		try {
			return mapper.readValue(json, new TypeReference<Map<String, Object>>() {
			});
		} catch (Exception e) {
			// Parse errors become an unchecked IllegalArgumentException with the input in the
			// message.
			throw new IllegalArgumentException("JSON解析出错:" + json, e);
		}
	}
}
