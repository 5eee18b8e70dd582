/*
 * Resolves an application (special) org unit to the base org it is bound to through the shared
 * AppframeOrg client. JSObjectTransfer then builds a BaseApp from the pair of ids.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.service.AppframeOrg;

import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IBaseAppBizc;
import com.garronia.pi6000.ua.integrate.vo.JSObjectTransfer;
import com.garronia.pi6000.ua.po.BaseApp;

import java.util.List;

/**
 * Base_AppSystem定义
 */
public class JsBaseAppBizc implements IBaseAppBizc {
	AppframeOrg appframeorg = AppframeOrgClient.getInstance();
	
	@Override
	public boolean deleteBaseApp(String baseOrgId, String appId) {
		return false;
	}

	@Override
	public BaseApp getBaseAppByAppOrgUnitId(String appOrgUnitId) {
		// A null or empty base org id means the unit has no bound base org, and the method returns
		// null instead of building a BaseApp.
		String baseOrgId = appframeorg.getBizOrgIdBySpOrg(Long.valueOf(appOrgUnitId));
		if(StringUtil.isNullOrEmpty(baseOrgId))return null;
		return JSObjectTransfer.transferBaseOrgSpOrg(baseOrgId, appOrgUnitId);
	}

	@Override
	public List<BaseApp> getBaseAppByBaseOrgID(String baseOrgId) {
		return null;
	}

	@Override
	public boolean[] saveBaseApps(List<BaseApp> baseApps) {
		return null;
	}
}
