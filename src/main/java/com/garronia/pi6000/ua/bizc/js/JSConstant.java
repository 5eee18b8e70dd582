/*
 * Spring component that holds the system code and app id in static fields, so code without
 * injection can read them; startup overwrites the hard-coded initial values with configured ones.
 */
package com.garronia.pi6000.ua.bizc.js;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class JSConstant {
	
	public static String systemCode="qyzhsfapp";
	public static String appId="1580252";
	@Value("${px.ua.appID:10000001081251}") String conf_appID;
	@Value("${px.ua.appCode:APPFRAME}") String conf_systemCode;
	
	/**
	 * Runs once after injection; until then, static readers see the initial literals rather than
	 * the px.ua.* property values.
	 */
	@PostConstruct
	public void init(){
		systemCode = conf_systemCode;
		appId = conf_appID;
	}

}
