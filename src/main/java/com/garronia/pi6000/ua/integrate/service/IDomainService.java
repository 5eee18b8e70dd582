/*
 * Declares business-application lookups that return lists: all applications, those for a user ID,
 * or those matching a terminal type, client IP and client MAC address.
 */
package com.garronia.pi6000.ua.integrate.service;

import com.garronia.pi6000.ua.integrate.vo.BusinessApplication;

import java.util.List;

/**
 * 功能：适配器域管理
 * 
 */
public interface IDomainService {

	public static final String typeBusiApp = "业务应用";
	
	 public List<BusinessApplication> getBusinessApplication()throws Exception;
	 public List<BusinessApplication> getBusiAppByUserId(String userId) throws Exception;
	 public List<BusinessApplication> getBusinessApplication(String terminalType, String clientIP, String clientMAC) throws Exception;
	 
}
