/*
 * Creates a new OrganizationParams on each call with the fixed caller system id and display name.
 */
package com.garronia.pi6000.ua.isc.service.adapter.builder;

import com.garronia.pi6000.ua.integrate.vo.OrganizationParams;

import org.springframework.stereotype.Component;

/**
 * 组装调用ISC组织机构信息同步入参接口对象
 */
@Component
public class OrganizationParamsBuilder {
    /**
     * Declares throws Exception, so callers must catch or propagate it.
     */
    public OrganizationParams build() throws Exception {
        OrganizationParams organizationParams = new OrganizationParams();
        organizationParams.setInvokeSysId("DEMOSYS");
        organizationParams.setInvokeSysName("演示系统(DEMO-SYS)");
        return organizationParams;
    }

}
