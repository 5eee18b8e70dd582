/*
 * Creates a new DomainParams on each call, stamped with the fixed caller system id and display
 * name.
 */
package com.garronia.pi6000.ua.isc.service.adapter.builder;

import com.garronia.pi6000.ua.integrate.vo.DomainParams;

import org.springframework.stereotype.Component;

/**
 * 组装调用ISC域信息同步入参接口对象
 */
@Component
public class DomainParamsBuilder {
	
	public DomainParams build(){
		DomainParams domainParams = new DomainParams();
		domainParams.setInvokeSysId("DEMOSYS");
		domainParams.setInvokeSysName("演示系统(DEMO-SYS)");
		return domainParams;
	}
	
}
