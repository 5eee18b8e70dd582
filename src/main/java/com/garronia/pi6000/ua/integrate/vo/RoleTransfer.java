/*
 * Two static toVO overloads copy AppRole and AppRoleGroup fields into Role and RoleGroup value
 * objects; neither checks for a null argument.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.AppRoleGroup;

/**
* 该类实现将po的基本类型赋值给vo
*/
public class RoleTransfer {
	
	/**
	 * 实现将po的基本类型赋值给vo
	 * @param approle
	 */
	public static Role toVO(AppRole approle) {
		Role role = new Role();
		role.setId(approle.getId());
		role.setRoleGroupId(approle.getGroupId());
		role.setName(approle.getName());
		role.setCode(approle.getCode());
		// The numeric role type is carried into the VO as text.
		role.setType(String.valueOf(approle.getType()));
		return role;
	}
	
	/**
	 * 实现将po的基本类型赋值给vo
	 * @param approlegroup
	 */
	public static RoleGroup toVO(AppRoleGroup approlegroup) {
		RoleGroup rolegroup = new RoleGroup();
		rolegroup.setId(approlegroup.getId());
		// The group's app id becomes the VO's system id, and only id, system id and name are
		// copied.
		rolegroup.setSystemId(approlegroup.getAppId());
		rolegroup.setName(approlegroup.getName());
		return rolegroup;
	}
	
}
