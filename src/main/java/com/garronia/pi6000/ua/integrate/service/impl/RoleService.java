/*
 * Looks up role groups and roles through the UA business services and converts each persistent
 * entity to its integration VO with RoleTransfer. Each lookup first checks its key argument and
 * returns null when that is null or empty. Callers must therefore tell a null result (bad input)
 * apart from an empty list (nothing found). The name filters are case-sensitive substring matches
 * applied in memory after everything for the application has been fetched.
 */
package com.garronia.pi6000.ua.integrate.service.impl;

import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IAppOrgUnitBizc;
import com.garronia.pi6000.ua.bizc.IAppRoleBizc;
import com.garronia.pi6000.ua.bizc.IAppRoleGroupBizc;
import com.garronia.pi6000.ua.integrate.service.IRoleService;
import com.garronia.pi6000.ua.integrate.vo.Role;
import com.garronia.pi6000.ua.integrate.vo.RoleGroup;
import com.garronia.pi6000.ua.integrate.vo.RoleTransfer;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.AppRoleGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RoleService 角色资源定位实现类
 */
public class RoleService implements IRoleService {
	
	/**
	 * Service handles are fetched from ServiceFactory in field initializers, so the factory is
	 * consulted once per RoleService instance, when the instance is created.
	 */
	IAppRoleGroupBizc appRoleGroupBizc = ServiceFactory
			.getUAService(IAppRoleGroupBizc.class);
	
	IAppRoleBizc appRoleBizc = ServiceFactory
			.getUAService(IAppRoleBizc.class);

	IAppOrgUnitBizc appOrgUnitBizc = ServiceFactory.getUAService(IAppOrgUnitBizc.class);	
			
 
	@Override
	public List<RoleGroup> getRoleGroupByRoleGroupId(String roleGroupId)
			throws Exception {
		if(StringUtil.isNullOrEmpty(roleGroupId)){
			return null;
		}
		// A group that is found yields a one-element list, and an unknown id yields an empty list
		// rather than null.
		List<RoleGroup>list= new ArrayList<RoleGroup>();
		AppRoleGroup appRoleGroup = appRoleGroupBizc.getAppRoleGroup(roleGroupId);
		if(appRoleGroup != null){
			list.add(RoleTransfer.toVO(appRoleGroup));
		}
		return list;
	}

	@Override
	public List<RoleGroup> getRoleGroup(String appCode, String roleGroupName)
			throws Exception {
		if(StringUtil.isNullOrEmpty(appCode)){
			return null;
		}
		List<RoleGroup> list = new ArrayList<RoleGroup>();
		List<AppRoleGroup> appRoleGroupList = appRoleGroupBizc.getAppRoleGroupsOfApp(appCode);
		for(AppRoleGroup appRoleGroup: appRoleGroupList){
			// A null or empty name keeps every group of the application. Otherwise a group is kept
			// when its name contains the text: "Admin" matches "SysAdmin" but not "admin".
			if(StringUtil.isNullOrEmpty(roleGroupName)){
				list.add(RoleTransfer.toVO(appRoleGroup));
			}else{
				if(appRoleGroup.getName().contains(roleGroupName)){
					list.add(RoleTransfer.toVO(appRoleGroup));
				}
			}
			
		}
		return list;
	}

	@Override
	public List<Role> getRoleByRoleId(String roleId) throws Exception {
		if(StringUtil.isNullOrEmpty(roleId)){
			return null;
		}
		List<Role>list= new ArrayList<Role>();
		AppRole appRole = appRoleBizc.getAppRole(roleId);
		if(appRole != null){
			list.add(RoleTransfer.toVO(appRole));
		}
		return list;
	}

	@Override
	public List<Role> getRolesByRoleName(String roleName, String appCode)
			throws Exception {
		if(StringUtil.isNullOrEmpty(appCode)){
			return null;
		}
		List<Role> list = new ArrayList<Role>();
		List<AppRole> appRoleList = appRoleBizc.getAppRolesOfApp(appCode);
		for(AppRole appRole: appRoleList){
			// The same filter rule applies as for groups, so a null roleName returns every role of
			// the application in the order the service gives them.
			if(StringUtil.isNullOrEmpty(roleName)){
				list.add(RoleTransfer.toVO(appRole));
			}else{
				if(appRole.getName().contains(roleName)){
					list.add(RoleTransfer.toVO(appRole));
				}
			}
		}
		return list;
	}

	@Override
	public List<Role> getRolesByRoleGroupID(String appCode, String roleGroupId,
			String roleName) throws Exception {
		if(StringUtil.isNullOrEmpty(appCode)){
			return null;
		}
		List<Role> list = new ArrayList<Role>();
		// Only roleGroupId and roleName reach the lookup, and the third argument is passed as
		// null; appCode serves only as the emptiness guard above. A null result from the service
		// gives an empty list.
		List<AppRole> rolesByRoleGroupID = appRoleBizc.getRolesByRoleGroupID(roleGroupId, roleName, null);
		if(rolesByRoleGroupID != null){
			for(AppRole appRole:rolesByRoleGroupID){
				list.add(RoleTransfer.toVO(appRole));
			}
		}		
		return list;
	}

}
