/*
 * Implements IAppOrgSystemBizc by mapping the root special orgs of the configured system into
 * AppOrgSystem entries. The system comes from JSConstant.appId, which JSConstant sets at startup
 * from configuration. Its org type id selects the root orgs, and each root org becomes one entry.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.AppframePermissionClient;
import cn.com.jsepc.appframe.system.domain.SpecialOrg;
import cn.com.jsepc.appframe.system.domain.SysSystem;
import cn.com.jsepc.appframe.system.service.AppframeOrg;
import cn.com.jsepc.appframe.system.service.AppframePermission;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.bizc.IAppOrgSystemBizc;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.AppOrgSystem;

import java.util.ArrayList;
import java.util.List;

public class JsAppOrgSystemBizc  implements IAppOrgSystemBizc {
	AppframeOrg appframeorg = AppframeOrgClient.getInstance();
	AppframePermission permission = AppframePermissionClient.getInstance();
	@Override
	public boolean[] addAppOrgSystems(List<AppOrgSystem> appOrgSystems) {
		return null;
	}

	@Override
	public List<AppOrgSystem> getAppOrgSystemByAppId(String appid) {
		List<AppOrgSystem> list = new ArrayList<AppOrgSystem>();
		// The system is resolved from JSConstant.appId, so the result depends on the configured
		// app id, not on the appid argument.
		SysSystem sys  = appframeorg.getSystemById(Long.parseLong(JSConstant.appId));
		// The system's org type id selects the root special orgs; the second argument is passed as
		// null.
		SpecialOrg[]  orgs = appframeorg.getRootSpecialOrgs(sys.getOrg_type_id(), null);
		// A null or empty array leaves the list empty, so the caller always receives a list.
		if(orgs!=null&&orgs.length>0){
			for(SpecialOrg org:orgs){
				AppOrgSystem aos = new AppOrgSystem();
				aos.setAppId(""+String.valueOf(org.getId()));
				aos.setOrgSystemId(""+String.valueOf(org.getId()));
				list.add(aos);
			}
		}
		return list;
	}

	@Override
	public List<AppOrgSystem> getAppOrgSystemByOrgSystemId(String orgSystemid) {
		return null;
	}

	@Override
	public boolean deleteAppOrgSystem(String appid, String orgSystemid) {
		return false;
	}

	@Override
	public List<AppOrgSystem> getAppOrgSystemByDs(List<App> applist, DataSourceEntity dataSourceEntity) {
		return null;
	}

	@Override
	public boolean[] saveAppOrgSystemByDs(List<AppOrgSystem> appOrgSystemList, DataSourceEntity dataSourceEntity) {
		return null;
	}

}
