/*
 * Posts a request body to a service path and turns the reply into a caller-chosen type, as the
 * shared base of the adapter services. Subclasses hand process a path, an interface name, a body
 * and a TypeReference; process wraps the body with HttpEntityBuilder, posts it through
 * SgccRestTemplate, throws when the reply reports failure and otherwise converts it with
 * ConvertJson. The app id used in each request is read through getAdapterManager, which first
 * writes "ISC_APPID" into the injected AdapterManager.
 */
package com.garronia.pi6000.ua.isc.service.adapter.factory.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garronia.pi6000.ua.isc.service.adapter.builder.HttpEntityBuilder;
import com.garronia.pi6000.ua.isc.service.adapter.common.RestServerResult;
import com.garronia.pi6000.ua.isc.service.adapter.manager.AdapterManager;
import com.garronia.pi6000.ua.isc.service.adapter.resttemplate.SgccRestTemplate;
import com.garronia.pi6000.ua.isc.service.adapter.utils.ConvertJson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;

/**
 * 适配器业务基类
 */
public class AdapterBaseService {

	private static final Logger logger = LoggerFactory.getLogger(AdapterBaseService.class);

	@Autowired
	private AdapterManager adapterManager;

	@Autowired
	private ConvertJson convertJson;

	@Autowired
	private HttpEntityBuilder httpEntityBuilder;

	/**
	 * Built directly rather than injected, so it is not a Spring bean unless setSgccRestTemplate
	 * replaces it.
	 */
	private SgccRestTemplate sgccRestTemplate =  new SgccRestTemplate();

	public ConvertJson getConvertJson() {
		return convertJson;
	}

	public void setConvertJson(ConvertJson convertJson) {
		this.convertJson = convertJson;
	}

	public SgccRestTemplate getSgccRestTemplate() {
		return sgccRestTemplate;
	}

	public void setSgccRestTemplate(SgccRestTemplate sgccRestTemplate) {
		this.sgccRestTemplate = sgccRestTemplate;
	}

	public HttpEntityBuilder getHttpEntityBuilder() {
		return httpEntityBuilder;
	}

	public void setHttpEntityBuilder(HttpEntityBuilder httpEntityBuilder) {
		this.httpEntityBuilder = httpEntityBuilder;
	}

	/**
	 * Every call overwrites the app id on the shared AdapterManager before returning it, so
	 * getAppid() read straight after this getter returns "ISC_APPID".
	 */
	public AdapterManager getAdapterManager() {
		//设置ISC里用于区分接口应用ID的标识
		adapterManager.setAppid("ISC_APPID");
		return adapterManager;
	}

	public void setAdapterManager(AdapterManager adapterManager) {
		this.adapterManager = adapterManager;
	}

	/**
	 * 流程处理
	 *
	 * @param buss_interface
	 * @param interfName
	 * @param body
	 * @param typeRef
	 */
	@SuppressWarnings("unchecked")
	public <T> T process ( String buss_interface ,
						   String interfName,Object body,
						   TypeReference<T> typeRef ) throws Exception {

		HttpEntity<Object> entity = httpEntityBuilder.build( body,
				this.getAdapterManager().getAppid(), interfName );

		RestServerResult result = sgccRestTemplate
				.postForObject( buss_interface,entity, RestServerResult.class );


		// A null reply skips the success check and conversion and falls through to the final null
		// return, so callers must expect null as well as an exception.
		if (result!=null) {
			if (!result.getSuccess()) { 
				//esb接口调用失败需要系统识别并加入具体接口的错误描述
			   throw new Exception(result.getMessage());
			}

			Object o = convertJson.convertValueWithoutException(result, typeRef);

			if (o !=null) {

				logger.debug("way2------接口调用数据库服务!!");

				return (T) o;
			}
		}

		return null;
	}
}
