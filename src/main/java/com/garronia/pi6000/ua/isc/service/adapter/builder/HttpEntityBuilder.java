/*
 * Wraps any request body in an HttpEntity whose headers carry the given app id, the interface name
 * and a constant authorization value.
 */
package com.garronia.pi6000.ua.isc.service.adapter.builder;

import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 组装带请求头的HTTP请求实体
 */
@Component
public class HttpEntityBuilder {
	
	public HttpEntity<Object> build(Object object, String keyAppId, String interfaceName){
		// Serves as the header map; insertion order is kept.
		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("appid", keyAppId);
		form.add("interface", interfaceName);
		// The same authorization value is sent on every call regardless of the arguments.
		form.add("authorization", "isc_manage");
		return new HttpEntity<>(object, form);	
	}
	
}
