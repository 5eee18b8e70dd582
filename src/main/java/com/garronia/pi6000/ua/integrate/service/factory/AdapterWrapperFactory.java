/*
 * Hands out one shared implementation per service interface, creating it on the first call to its
 * getter and returning the same object afterwards. The six static fields are the only state, and
 * each getter checks just its own field. Nothing in this class resets a field, so an instance it
 * creates is kept for as long as the class stays loaded.
 */
package com.garronia.pi6000.ua.integrate.service.factory;

import com.garronia.pi6000.ua.integrate.service.IDomainService;
import com.garronia.pi6000.ua.integrate.service.IIdentityService;
import com.garronia.pi6000.ua.integrate.service.IOrganizationService;
import com.garronia.pi6000.ua.integrate.service.IResourceService;
import com.garronia.pi6000.ua.integrate.service.IRoleService;
import com.garronia.pi6000.ua.integrate.service.IRunMonitorService;
import com.garronia.pi6000.ua.integrate.service.impl.DomainService;
import com.garronia.pi6000.ua.integrate.service.impl.IdentityService;
import com.garronia.pi6000.ua.integrate.service.impl.OrganizationService;
import com.garronia.pi6000.ua.integrate.service.impl.ResourceService;
import com.garronia.pi6000.ua.integrate.service.impl.RoleService;
import com.garronia.pi6000.ua.integrate.service.impl.RunMonitorService;

public class AdapterWrapperFactory {
	
	/**
	 * The fields have package access, so code in the same package can set or replace an instance
	 * before or after its getter runs.
	 */
	static IIdentityService identityService = null;
	static IOrganizationService orgService = null;
	static IResourceService resService = null;
	static IRoleService roleService = null;
	static IDomainService domainService = null;
	static IRunMonitorService runMonitorService = null;

	
	public static IIdentityService getIdentityService(){
		// A new IdentityService is built only while the field is null; once it is stored, every
		// later call returns that same object.
		if (identityService == null){
			identityService = new IdentityService();
		}
		return identityService;
	}
	public static IOrganizationService getOrganizationService(){
		if (orgService == null){
			orgService = new OrganizationService();
		}
		return orgService;
	}
	public static IResourceService getResourceService(){
		if (resService == null){
			resService = new ResourceService();
		}
		return resService;
	}
	public static IRoleService getRoleService(){
		if (roleService == null){
			roleService = new RoleService();
		}
		return roleService;
	}
	public static IDomainService getDomainService(){
		if (domainService == null){
			domainService = new DomainService();
		}
		return domainService;
	}

	public static IRunMonitorService getRunMonitorService(){
		if (runMonitorService == null){
			runMonitorService = new RunMonitorService();
		}
		return runMonitorService;
	}
}
