/*
 * Describes an ISC permission object, an operation-level permission under a function. It carries
 * its id and name, the business code, the business system id and the owning function id, all as
 * plain strings with getters and setters and no validation, and extends ExtProperty like the other
 * ISC value objects.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 权限对象(ISC)：功能下的操作权限，busiCode为权限业务编码
 */
public class PermissionObject extends ExtProperty {

	private static final long serialVersionUID = 1L;

	/** 权限对象ID */
	private String id;

	/** 权限对象名称 */
	private String name;

	/** 权限业务编码 */
	private String busiCode;

	/** 业务系统ID */
	private String systemId;

	/** 所属功能ID */
	private String funcId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}
}
