/*
 * Decides function permission through the injected ISC resource service, matching a function code
 * against the busiCode of each function the user may access in an application. hasExecutePrvByCode
 * reuses that check with px.ua.appID, so @AllowFunc and @AllowPerm go through the same lookup in
 * this mode. Service exceptions are logged and treated as no permission.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.ua.bizc.IPermissionBizc;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IResourceService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ISC模式的权限判断：功能权限取自ISC资源服务中用户在应用下有权访问的服务功能(002)和元素功能(08)，按功能编码(业务编码busiCode)比较。
 * 本类其余方法不提供。
 */
public class IscPermissionBizc implements IPermissionBizc {
	static Logger log = LoggerFactory.getLogger(IscPermissionBizc.class);
	@Autowired
	IResourceService resourceService;

	/**
	 * 用户在应用下有权访问的功能中有该编码的功能。出错时记录日志并返回false
	 */
	@Override
	public boolean hasFuncPrvByCode(String userId, String funcCode, String appId) {
		try {
			// Categories are searched in this order, and "08" is fetched only when no "002"
			// function matched.
			for (String category : new String[] { "002", "08" }) {
				for (Function function : resourceService.getUserPermitFuncs(userId, appId, category, null)) {
					// Comparing from funcCode means a null code throws on the first function,
					// which the catch turns into false.
					if (funcCode.equals(function.getBusiCode())) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			log.error("调用hasFuncPrvByCode出错", e);
		}
		return false;
	}

	/**
	 * 本应用(px.ua.appID)下用户有该编码的功能权限
	 */
	@Override
	public boolean hasExecutePrvByCode(String userId, String code) {
		// For example hasExecutePrvByCode(u, "c") equals hasFuncPrvByCode(u, "c", value of
		// px.ua.appID), read on each call.
		return hasFuncPrvByCode(userId, code, Platform.getProperty("px.ua.appID"));
	}

	@Override
	public boolean hasFuncPrv(String userId, String funcId, String appId) {
		return false;
	}

	@Override
	public boolean[] hasBatchFuncPrv(String[] menuCodes, String userId, String appId) {
		return null;
	}

	@Override
	public boolean[] hasBatchMenuPrv(String[] menuCodes, String userId, String appId) {
		return null;
	}

	@Override
	public boolean hasMenuPrv(String userId, String menuId, String appId) {
		return false;
	}

	@Override
	public boolean hasMenuPrvByCode(String userId, String menuCode, String appId) {
		return false;
	}

	@Override
	public boolean hasFuncExecutePrv(String userId, String funcId) {
		return false;
	}

	@Override
	public boolean hasMenuAcePrv(String userId, String menuId) {
		return false;
	}

	@Override
	public boolean hasMenuAcePrvByCode(String userId, String menuCode) {
		return false;
	}

	@Override
	public boolean hasMenuVisPrv(String userId, String menuId) {
		return false;
	}

	@Override
	public boolean hasMenuVisPrvByCode(String userId, String menuCode) {
		return false;
	}
}
