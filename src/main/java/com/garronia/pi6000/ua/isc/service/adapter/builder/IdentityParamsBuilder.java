/*
 * Creates a new IdentityParams on each call with the fixed caller system id and display name
 * already set.
 */
package com.garronia.pi6000.ua.isc.service.adapter.builder;

import com.garronia.pi6000.ua.integrate.vo.IdentityParams;

import org.springframework.stereotype.Component;

/**
 * 组装调用ISC身份信息同步入参接口对象
 */
@Component
public class IdentityParamsBuilder {
	
	public IdentityParams build(){
		IdentityParams identityParams = new IdentityParams();
		identityParams.setInvokeSysId("DEMOSYS");
		identityParams.setInvokeSysName("演示系统(DEMO-SYS)");
		return identityParams;
	}
	
}
