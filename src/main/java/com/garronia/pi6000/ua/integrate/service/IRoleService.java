/*
 * Declares role lookups by system, role group, role ID or role name, each returning a list and
 * able to throw Exception. It also holds three type labels for role groups, business roles and
 * organisation roles.
 */
package com.garronia.pi6000.ua.integrate.service;

import com.garronia.pi6000.ua.integrate.vo.Role;
import com.garronia.pi6000.ua.integrate.vo.RoleGroup;

import java.util.List;

public interface IRoleService {

	public static final String typeRoleGroup = "业务角色分组";
	public static final String typeRole = "业务角色";
	public static final String typeOrgRole = "组织角色";
	
	public List<RoleGroup> getRoleGroup(String sysId, String parameter)throws Exception;
	public List<RoleGroup> getRoleGroupByRoleGroupId(String roleGroupId)throws Exception;
	/**
	 * Unlike the other services, orderField here is a single String, not an array.
	 */
	public List<Role> getRolesByRoleGroupID(String roleGroupId, String orderField, String hascodes)throws Exception;
	public List<Role> getRoleByRoleId(String roleId)throws Exception;
	public List<Role> getRolesByRoleName(String string, String systemId)throws Exception;
	
}
