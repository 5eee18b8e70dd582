/*
 * Describes a business role: its id, the id of the role group it belongs to (the id of a
 * RoleGroup), name, code and type. All are plain strings with getters and setters and no checks.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 业务角色
 */
public class Role extends ExtProperty {

	private static final long serialVersionUID = 1L;

	/** 业务角色ID */
	private String id;

	/** 业务角色分组ID */
	private String roleGroupId;

	/** 角色名称 */
	private String name;

	/** 角色编码 */
	private String code;

	/** 角色类型 */
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoleGroupId() {
		return roleGroupId;
	}

	public void setRoleGroupId(String roleGroupId) {
		this.roleGroupId = roleGroupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
