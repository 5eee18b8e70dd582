/*
 * Implements IAppBizc on top of the Appframe organization and permission clients. Each lookup
 * fetches SysSystem records from a client and converts each one into an App with
 * JSObjectTransfer.transferSysSystem. Lists start empty and stay empty when a client returns a
 * null array, so callers get an empty list instead of null. The role-to-system lookup walks every
 * system's role groups to find the one that holds the role's group.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.AppframePermissionClient;
import cn.com.jsepc.appframe.system.domain.SysRole;
import cn.com.jsepc.appframe.system.domain.SysRoleGroup;
import cn.com.jsepc.appframe.system.domain.SysSystem;
import cn.com.jsepc.appframe.system.service.AppframeOrg;
import cn.com.jsepc.appframe.system.service.AppframePermission;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.bizc.IAppBizc;
import com.garronia.pi6000.ua.integrate.vo.JSObjectTransfer;
import com.garronia.pi6000.ua.po.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class JsAppBizc  implements IAppBizc {
	/**
	 * Both client instances are obtained once, when the object is constructed, and every lookup in
	 * the class goes through them.
	 */
	AppframeOrg appframeorg = AppframeOrgClient.getInstance();
	AppframePermission permission = AppframePermissionClient.getInstance();
	@Override
	public App getApp(String appId) {
		// Long.valueOf throws NumberFormatException for a null or non-numeric id; an unknown id
		// gives a null SysSystem, and the method returns null for it.
		SysSystem tmp = appframeorg.getSystemById(Long.valueOf(appId));
		if (tmp==null) return null;
		return JSObjectTransfer.transferSysSystem(tmp);
	}

	@Override
	public String getAppIdByName(String appName) {
		return null;
	}

	@Override
	public boolean checkAppCode(String appCode) {
		return false;
	}

	@Override
	public List<App> getAllApp() {
		List<App> list = new ArrayList<App>();
		SysSystem[] sysSystems = appframeorg.getSystems();
		// A null array from the client means no systems, returned as an empty list.
		if (sysSystems==null) return list;
		for (SysSystem s:sysSystems){
			list.add(JSObjectTransfer.transferSysSystem(s));
		}
		return list;
	}

	@Override
	public List<App> getAppByUserId(String userId) {
		List<App> list = new ArrayList<App>();
		// Systems the user is permitted to use come from the permission client, keyed by the
		// numeric user id.
		SysSystem[] sysSystems = permission.getUserPermitSystems(Long.valueOf(userId));
		if (sysSystems==null) return list;
		for (SysSystem s:sysSystems){
			list.add(JSObjectTransfer.transferSysSystem(s));
		}
		return list;
	}

	@Override
	public List<App> getMgrAppByUserID(String userId) {
		List<App> list = new ArrayList<App>();
		// Unlike getAppByUserId, this lookup passes the user id as a string to the organization
		// client's getUserSystem.
		SysSystem[] sysSystems = appframeorg.getUserSystem(userId);
		if (sysSystems ==null) return list;
		for (SysSystem s:sysSystems){
			list.add(JSObjectTransfer.transferSysSystem(s));
		}
		return list;
	}

	@Override
	public App getAppByAppRole(String appRoleId) {
		// 角色所在角色组所属的系统
		SysRole role = appframeorg.getRoleById(Long.valueOf(appRoleId));
		// An unknown role short-circuits to null here, which also keeps the role from being
		// dereferenced at the group comparison below.
		SysSystem[] systems = role == null ? null : appframeorg.getSystems();
		if (systems == null) return null;
		for (SysSystem s : systems) {
			// One getRoleGroupsBySystem call is made per system until a match is found. For
			// example, with systems A and B and the role's group held by B, A's groups are checked
			// without a match and then B is returned.
			SysRoleGroup[] groups = appframeorg.getRoleGroupsBySystem(s.getId());
			if (groups == null) continue;
			for (SysRoleGroup g : groups) {
				if (g.getId().equals(role.getRolegroup_id())) {
					return JSObjectTransfer.transferSysSystem(s);
				}
			}
		}
		return null;
	}

	@Override
	public boolean checkAttrValueUnique(App app) {
		return false;
	}

	@Override
	public boolean saveApp(App app) {
		return false;
	}

	@Override
	public boolean deleteApp(String appId) {
		return false;
	}

	@Override
	public boolean[] deleteApps(String[] appIds) {
		return null;
	}

	@Override
	public ObjectPageResult selectApp(QueryParam param) {
		return null;
	}

	@Override
	public List<App> getAppByDds(Set<String> ids, DataSourceEntity dds) {
		return null;
	}

	@Override
	public boolean[] saveAppByDs(List<App> list, DataSourceEntity dds) {
		return null;
	}

	@Override
	public void changeOrder(String appId, String appId2) {

	}

}
