/*
 * Creates a new RoleParams on each call with the fixed caller system id and display name preset.
 */
package com.garronia.pi6000.ua.isc.service.adapter.builder;

import com.garronia.pi6000.ua.integrate.vo.RoleParams;

import org.springframework.stereotype.Component;

/**
 * 组装调用ISC角色信息同步入参接口对象
 */
@Component
public class RoleParamsBuilder {
	
	public RoleParams build(){
		RoleParams roleParams= new RoleParams();
		roleParams.setInvokeSysId("DEMOSYS");
		roleParams.setInvokeSysName("演示系统(DEMO-SYS)");
		return roleParams;
	}
	
}
