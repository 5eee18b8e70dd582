/*
 * Spring component holding one mutable appid, the header value sent with ISC calls. It is a single
 * shared bean, so setAppid affects every caller that reads it.
 */
package com.garronia.pi6000.ua.isc.service.adapter.manager;

import org.springframework.stereotype.Component;

/**
 * 适配器管理：保存调用ISC接口时用于区分接口应用的标识(appid请求头)
 */
@Component
public class AdapterManager {

	private String appid;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}
}
