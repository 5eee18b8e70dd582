/*
 * Holds the parameters for ISC application resource calls on functions and permission objects:
 * call source, business system and user, single or multiple resource ids and business codes,
 * resource type, role, url, a free-form filter map, sort strings, paging and counting flags, and a
 * total. Callers fill it through setters and then call toJson, which turns the whole bean into
 * URL-encoded JSON. No field is validated, so values left unset are serialized with their defaults
 * (null, 0 or false).
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.ua.isc.service.adapter.utils.JsonUtil;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 调用ISC应用资源(功能、权限对象)接口的参数
 */
public class ResourceParams extends ExtProperty {

	private static final long serialVersionUID = 1L;

	/** 调用来源 */
	private InterfaceSource interfaceSource;

	/** 业务系统ID */
	private String appId;

	/** 用户ID */
	private String userId;

	/** 资源ID */
	private String resId;

	/** 资源ID集合 */
	private String[] resIds;

	/** 资源类型(功能分类) */
	private String resType;

	/** 角色ID */
	private String roleId;

	/** 业务编码 */
	private String busiCode;

	/** 业务编码集合 */
	private String[] busiCodes;

	/** 访问地址 */
	private String url;

	/** 过滤条件 */
	private Map<String, String> filterParam;

	/** 排序 */
	private String[] orderStr;

	/** 每页条数 */
	private int pageSize;

	/** 页码 */
	private int pageNumber;

	/** 是否计算总数 */
	private boolean calculate;

	/** 是否超级管理员 */
	private boolean superAdmin;

	/** 是否自动统计总数 */
	private boolean autoCount;

	/** 总记录数 */
	private long total;

	public InterfaceSource getInterfaceSource() {
		return interfaceSource;
	}

	public void setInterfaceSource(InterfaceSource interfaceSource) {
		this.interfaceSource = interfaceSource;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String[] getResIds() {
		return resIds;
	}

	public void setResIds(String[] resIds) {
		this.resIds = resIds;
	}

	public String getResType() {
		return resType;
	}

	public void setResType(String resType) {
		this.resType = resType;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String[] getBusiCodes() {
		return busiCodes;
	}

	public void setBusiCodes(String[] busiCodes) {
		this.busiCodes = busiCodes;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Map<String, String> getFilterParam() {
		return filterParam;
	}

	/**
	 * The map is kept by reference, so entries the caller adds after this call still appear in a
	 * later toJson result.
	 */
	public void setFilterParam(Map<String, String> filterParam) {
		this.filterParam = filterParam;
	}

	public String[] getOrderStr() {
		return orderStr;
	}

	public void setOrderStr(String[] orderStr) {
		this.orderStr = orderStr;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Named pageNumber here, unlike pageNo in OrganizationParams and RoleParams, so the JSON key
	 * written by toJson differs between them.
	 */
	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public boolean isCalculate() {
		return calculate;
	}

	public void setCalculate(boolean calculate) {
		this.calculate = calculate;
	}

	public boolean isSuperAdmin() {
		return superAdmin;
	}

	public void setSuperAdmin(boolean superAdmin) {
		this.superAdmin = superAdmin;
	}

	public boolean isAutoCount() {
		return autoCount;
	}

	public void setAutoCount(boolean autoCount) {
		this.autoCount = autoCount;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	/**
	 * 参数转为JSON并按UTF-8做URL编码
	 */
	public String toJson() throws Exception {
		// The bean's properties, including what ExtProperty contributes, are serialized through
		// JsonUtil and then percent-encoded as UTF-8 for use in a query string. For example, a
		// fragment {"appId":"x"} becomes %7B%22appId%22%3A%22x%22%7D, and spaces become +.
		// Serialization or encoding failures surface through the declared Exception.
		return URLEncoder.encode(JsonUtil.toJson(this), "UTF-8");
	}
}
