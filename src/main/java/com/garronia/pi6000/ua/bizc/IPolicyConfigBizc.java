/*
 * Reads and saves policy configuration as a raw Map; one save overload also receives the servlet
 * request.
 */
package com.garronia.pi6000.ua.bizc;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 策略配置逻辑处理
 */
public interface IPolicyConfigBizc {
	
	Map getConfig();
	
	boolean saveConfig(Map config);

	boolean saveConfig(HttpServletRequest request, Map config);
}
