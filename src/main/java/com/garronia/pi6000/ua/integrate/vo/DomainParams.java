/*
 * Plain bean of five string fields sent to ISC business-application calls, on top of the
 * ExtProperty fields. Getters and setters copy values without checks, so any field may be null or
 * empty.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 调用ISC业务应用接口的参数
 */
public class DomainParams extends ExtProperty {

	private static final long serialVersionUID = 1L;

	/** 调用系统ID */
	private String invokeSysId;

	/** 调用系统名称 */
	private String invokeSysName;

	/** 业务应用ID */
	private String busiId;

	/** 业务应用编码 */
	private String busiCode;

	/** 业务应用名称 */
	private String busiName;

	/**
	 * Accessors only read and assign; no field is validated or defaulted.
	 */
	public String getInvokeSysId() {
		return invokeSysId;
	}

	public void setInvokeSysId(String invokeSysId) {
		this.invokeSysId = invokeSysId;
	}

	public String getInvokeSysName() {
		return invokeSysName;
	}

	public void setInvokeSysName(String invokeSysName) {
		this.invokeSysName = invokeSysName;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}
}
