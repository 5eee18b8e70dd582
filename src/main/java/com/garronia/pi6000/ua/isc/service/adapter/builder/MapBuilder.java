/*
 * Builds an ordered map holding the fixed caller system id and its display name, for callers that
 * send parameters as a map.
 */
package com.garronia.pi6000.ua.isc.service.adapter.builder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 组装入参接口对象
 */
@Component
public class MapBuilder {
	public LinkedHashMap<String, Object> build() throws UnsupportedEncodingException{
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("invokeSysId","DEMOSYS");
        // Only the display name is URL-encoded as UTF-8; the id is stored as plain text.
        map.put("invokeSysName", URLEncoder.encode("演示系统(DEMO-SYS)", "utf-8"));
        // The cast succeeds because the map was created as a LinkedHashMap.
        return (LinkedHashMap<String, Object>) map;
	}
}
