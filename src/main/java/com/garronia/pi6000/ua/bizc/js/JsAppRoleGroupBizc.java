/*
 * Maps role groups held by the AppframeOrg client onto AppRoleGroup objects through
 * JSObjectTransfer.transferSysRoleGroup. List lookups fetch every group of a system with
 * getRoleGroupsBySystem, and a null answer becomes an empty list. The single-group lookup fetches
 * the groups of the JSConstant.appId system and scans them for a matching id.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.domain.SysRoleGroup;
import cn.com.jsepc.appframe.system.service.AppframeOrg;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.bizc.IAppRoleGroupBizc;
import com.garronia.pi6000.ua.integrate.vo.JSObjectTransfer;
import com.garronia.pi6000.ua.po.AppRoleGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 资源角色分组
 */
public class JsAppRoleGroupBizc implements IAppRoleGroupBizc {
	/**
	 * Client obtained from AppframeOrgClient.getInstance() when the object is built and shared by
	 * the implemented lookups.
	 */
	AppframeOrg appframeorg = AppframeOrgClient.getInstance();
	@Override
	public boolean checkNameUnique(AppRoleGroup roleGroup) {
		return false;
	}

	@Override
	public boolean deleteAppRoleGroup(String roleGroupId) {
		return false;
	}

	@Override
	public boolean[] deleteAppRoleGroups(String[] roleGroupIds) {
		return null;
	}

	/**
	 * Converts each group of the numeric system id in the client's order.
	 */
	@Override
	public List<AppRoleGroup> getAllAppRoleGroupsOfApp(String appSystemId) {
		List<AppRoleGroup> groups = new ArrayList<AppRoleGroup>();
		SysRoleGroup[] sgroups = appframeorg.getRoleGroupsBySystem(Long.valueOf(appSystemId));
		if(sgroups == null)return groups;
		for(SysRoleGroup srg : sgroups){
			AppRoleGroup group = JSObjectTransfer.transferSysRoleGroup(srg);
			groups.add(group);
		}
		return groups;
	}

	/**
	 * Runs the same query and conversion as getAllAppRoleGroupsOfApp, so the two methods return
	 * equal lists.
	 */
	@Override
	public List<AppRoleGroup> getAppRoleGroupsOfApp(String appSystemId) {
		List<AppRoleGroup> groups = new ArrayList<AppRoleGroup>();
		SysRoleGroup[] sgroups = appframeorg.getRoleGroupsBySystem(Long.valueOf(appSystemId));
		if(sgroups == null)return groups;
		for(SysRoleGroup srg : sgroups){
			AppRoleGroup group = JSObjectTransfer.transferSysRoleGroup(srg);
			groups.add(group);
		}
		return groups;
	}

	@Override
	public List<AppRoleGroup> getAppRoleGroupsOfGroup(String parentRoleGroupId) {
		return new ArrayList<AppRoleGroup>();
	}

	@Override
	public List<AppRoleGroup> getAllAppRoleGroupsOfGroup(String parentRoleGroupId) {
		return null;
	}

	@Override
	public AppRoleGroup getAppRoleGroup(String roleGroupId) {
		// Only groups of the JSConstant.appId system are searched, so a group of any other system
		// returns null. Ids are compared as strings: "12" matches group 12, but "012" does not.
		// roleGroupId must be non-null.
		SysRoleGroup[] sgroups = appframeorg.getRoleGroupsBySystem(Long.valueOf(JSConstant.appId));
		if(sgroups == null)return null;
		for(SysRoleGroup srg : sgroups){
			if(roleGroupId.equals(String.valueOf(srg.getId()))){
				return JSObjectTransfer.transferSysRoleGroup(srg);
			}
		}
		return null;
	}

	@Override
	public List<AppRoleGroup> getAppRoleGroupByDds(Set<String> roleIds,
			DataSourceEntity ds) {
		return null;
	}

	@Override
	public String getAppRoleGroupPath(String roleGroupId) {
		return null;
	}

	@Override
	public boolean hasAppRoleGroupByAppId(String[] appIds) {
		return false;
	}

	@Override
	public boolean saveAppRoleGroup(AppRoleGroup roleGroup) {
		return false;
	}

	@Override
	public boolean[] saveAppRoleGroupByDs(List<AppRoleGroup> roleGroups,
			DataSourceEntity ds) {
		return null;
	}

	@Override
	public ObjectPageResult selectAppRoleGroup(QueryParam qp) {
		return null;
	}
}
