/*
 * Reports every application as belonging to one organization system, whose id is read from the
 * platform property px.ua.orgSysID. The add, delete and data-source methods change nothing and
 * return a fixed null or false.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.bizc.IAppOrgSystemBizc;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IOrganizationService;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.AppOrgSystem;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 应用组织系统集成服务业务层
 * 
 */
public class IscAppOrgSystemBizc implements IAppOrgSystemBizc {

	@Autowired
	IOrganizationService organizationService;
	
	@Override
	public boolean[] addAppOrgSystems(List<AppOrgSystem> appOrgSystems) {
		//集成模式下应用不管理
		return null;
	}

	@Override
	public boolean deleteAppOrgSystem(String appId, String orgSystemId) {
		//集成模式下应用不管理
		return false;
	}

	@Override
	public List<AppOrgSystem> getAppOrgSystemByAppId(String appID) {
		//组织系统ID取自平台配置
		List<AppOrgSystem> retval = new ArrayList<AppOrgSystem>();
		AppOrgSystem entity = new AppOrgSystem();
		entity.setAppId(appID);
		// The id is read on each call and is the same for every appID. The returned list always
		// holds exactly one entry, even for a null or unknown appID.
		entity.setOrgSystemId(Platform.getProperty("px.ua.orgSysID"));
		retval.add(entity);
		
		return retval;
	}

	@Override
	public List<AppOrgSystem> getAppOrgSystemByDs(List<App> apps, DataSourceEntity ds) {
		//该接口集成服务层未用到
		return null;
	}

	@Override
	public List<AppOrgSystem> getAppOrgSystemByOrgSystemId(String orgSystemId) {
		//该接口集成服务层未用到
		return null;
	}

	@Override
	public boolean[] saveAppOrgSystemByDs(List<AppOrgSystem> appOrgSystems, DataSourceEntity ds) {
		//该接口集成服务层未用到
		return null;
	}

}
