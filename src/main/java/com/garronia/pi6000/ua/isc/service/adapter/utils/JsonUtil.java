/*
 * Builds one shared ObjectMapper when the class loads and registers a module with the custom Long
 * and Timestamp serializers. It then exposes toJson, which ResourceParams and RoleParams use to
 * produce their request JSON. The static block runs before any call can reach toJson, so every
 * call sees the configured mapper.
 */
package com.garronia.pi6000.ua.isc.service.adapter.utils;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.garronia.pi6000.ua.isc.service.adapter.common.LongSerializer;
import com.garronia.pi6000.ua.isc.service.adapter.common.TimestampSerializer;

/**
 * ISC接口参数的JSON序列化：Long写成字符串，Timestamp写成yyyy-MM-dd，与ConvertJson一致
 */
public class JsonUtil {

	/**
	 * A single instance serves all calls; Jackson's ObjectMapper can be shared across threads once
	 * its configuration is finished.
	 */
	private static final ObjectMapper objectMapper = new ObjectMapper();

	static {
		SimpleModule simpleModule = new SimpleModule("JsonUtil", new Version(1, 0, 0, null));
		simpleModule.addSerializer(new LongSerializer());
		simpleModule.addSerializer(new TimestampSerializer());
		objectMapper.registerModule(simpleModule);
	}

	public static String toJson(Object object) throws Exception {
		return objectMapper.writeValueAsString(object);
	}
}
