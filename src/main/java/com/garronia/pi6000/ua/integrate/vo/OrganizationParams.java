/*
 * Holds the query parameters for the ISC organization interface as a plain mutable bean: calling
 * system, business system, one or several organization ids, name, nature, dimension and type
 * filters, sort strings and paging values. It extends ExtProperty and adds only getters and
 * setters with no checks, so unset strings stay null, pageSize and pageNo stay 0 and calculate
 * stays false.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 调用ISC组织机构接口的参数
 */
public class OrganizationParams extends ExtProperty {

	private static final long serialVersionUID = 1L;

	/** 调用系统ID */
	private String invokeSysId;

	/** 调用系统名称 */
	private String invokeSysName;

	/** 业务系统ID */
	private String systemId;

	/** 业务组织ID */
	private String id;

	/** 业务组织ID集合 */
	private String[] ids;

	/** 组织名称 */
	private String name;

	/** 组织性质ID */
	private String natureId;

	/** 组织维度ID */
	private String dimId;

	/** 组织性质类型 */
	private String type;

	/** 排序 */
	private String[] orderStr;

	/** 每页条数 */
	private int pageSize;

	/** 页码 */
	private int pageNo;

	/** 是否计算总数 */
	private boolean calculate;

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

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String[] getIds() {
		return ids;
	}

	/**
	 * The array is stored as given, not copied, so later changes the caller makes to it show
	 * through getIds.
	 */
	public void setIds(String[] ids) {
		this.ids = ids;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNatureId() {
		return natureId;
	}

	public void setNatureId(String natureId) {
		this.natureId = natureId;
	}

	public String getDimId() {
		return dimId;
	}

	public void setDimId(String dimId) {
		this.dimId = dimId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String[] getOrderStr() {
		return orderStr;
	}

	public void setOrderStr(String[] orderStr) {
		this.orderStr = orderStr;
	}

	/**
	 * Stays 0 until set, and no range check is made here; the same holds for pageNo.
	 */
	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public boolean isCalculate() {
		return calculate;
	}

	public void setCalculate(boolean calculate) {
		this.calculate = calculate;
	}
}
