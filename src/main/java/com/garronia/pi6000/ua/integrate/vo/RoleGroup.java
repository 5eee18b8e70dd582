/*
 * Describes a business role group, identified by id and tied to one business system through
 * systemId; Role.roleGroupId points at this id. All fields are plain strings with getters and
 * setters.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 业务角色分组
 */
public class RoleGroup extends ExtProperty {

	private static final long serialVersionUID = 1L;

	/** 分组ID */
	private String id;

	/** 业务系统ID */
	private String systemId;

	/** 分组名称 */
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
