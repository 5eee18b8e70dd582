/*
 * Holds an ISC organizational role, meaning its own id plus the id of the business role it
 * instantiates. It also offers a static helper that builds a UserAppRole from a user id and a role
 * id without touching any instance state.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.ua.po.UserAppRole;

/**
 * 组织角色(ISC)：业务角色在某业务组织上的实例
 */
public class OrganizationalRole extends ExtProperty {

	private static final long serialVersionUID = 1L;

	/** 组织角色ID */
	private String id;

	/** 业务角色ID */
	private String roleId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	/**
	 * 用户与业务角色的关联
	 */
	public static UserAppRole transferUserAppRole(String userId, String roleId) {
		return new UserAppRole(userId, roleId);
	}
}
