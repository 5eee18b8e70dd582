/*
 * Creates a new ResourceParams on each call: caller identity is wrapped in an InterfaceSource, and
 * the paging fields are preset.
 */
package com.garronia.pi6000.ua.isc.service.adapter.builder;

import com.garronia.pi6000.ua.integrate.vo.InterfaceSource;
import com.garronia.pi6000.ua.integrate.vo.ResourceParams;

import org.springframework.stereotype.Component;

/**
 * 组装调用ISC应用资源信息同步入参接口对象
 */
@Component
public class ResourceParamsBuilder {
	
	public ResourceParams build(){
		ResourceParams resourceParams= new ResourceParams();
        InterfaceSource interfaceSource = new InterfaceSource();
        interfaceSource.setInvokeSysId("DEMOSYS");
        interfaceSource.setInvokeSysName("演示系统(DEMO-SYS)");
        resourceParams.setInterfaceSource(interfaceSource);
        // Requests the first page of 10 entries with automatic counting on, calculate and
        // superAdmin off, and total starting at -1.
        resourceParams.setAutoCount(true);
        resourceParams.setCalculate(false);
        resourceParams.setSuperAdmin(false);
        resourceParams.setPageNumber(1);
        resourceParams.setPageSize(10);
        resourceParams.setTotal(-1L);
		return resourceParams;
	}
	
}
