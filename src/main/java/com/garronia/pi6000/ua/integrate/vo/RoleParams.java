/*
 * Holds the parameters for the ISC role interfaces. These are the calling system, business system,
 * business role id, name and code, role group id and name, organizational role name, code and id
 * list, organization, user, sort strings and paging. Callers set only the fields a given call
 * needs and then call toJson, which serializes the whole bean through JsonUtil and URL-encodes it.
 * Properties left unset still appear in the JSON with their defaults.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.ua.isc.service.adapter.utils.JsonUtil;

import java.net.URLEncoder;

/**
 * 调用ISC角色接口的参数
 */
public class RoleParams extends ExtProperty {

	private static final long serialVersionUID = 1L;

	/** 调用系统ID */
	private String invokeSysId;

	/** 调用系统名称 */
	private String invokeSysName;

	/** 业务系统ID */
	private String systemId;

	/** 业务角色ID */
	private String roleId;

	/** 业务角色名称 */
	private String roleName;

	/** 业务角色编码 */
	private String roleCode;

	/** 角色分组ID */
	private String roleGroupId;

	/** 角色分组名称 */
	private String roleGroupName;

	/** 组织角色名称 */
	private String orgRoleName;

	/** 组织角色编码 */
	private String orgRoleCode;

	/** 组织角色ID集合 */
	private String[] orgRoleIds;

	/** 业务组织ID */
	private String orgId;

	/** 用户ID */
	private String userId;

	/** 排序 */
	private String[] orderStr;

	/** 页码 */
	private int pageNo;

	/** 每页条数 */
	private int pageSize;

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

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleGroupId() {
		return roleGroupId;
	}

	public void setRoleGroupId(String roleGroupId) {
		this.roleGroupId = roleGroupId;
	}

	public String getRoleGroupName() {
		return roleGroupName;
	}

	public void setRoleGroupName(String roleGroupName) {
		this.roleGroupName = roleGroupName;
	}

	public String getOrgRoleName() {
		return orgRoleName;
	}

	public void setOrgRoleName(String orgRoleName) {
		this.orgRoleName = orgRoleName;
	}

	public String getOrgRoleCode() {
		return orgRoleCode;
	}

	public void setOrgRoleCode(String orgRoleCode) {
		this.orgRoleCode = orgRoleCode;
	}

	/**
	 * The array is stored and returned by reference, so later changes by the caller are visible
	 * here and in toJson output.
	 */
	public String[] getOrgRoleIds() {
		return orgRoleIds;
	}

	public void setOrgRoleIds(String[] orgRoleIds) {
		this.orgRoleIds = orgRoleIds;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String[] getOrderStr() {
		return orderStr;
	}

	public void setOrderStr(String[] orderStr) {
		this.orderStr = orderStr;
	}

	/**
	 * pageNo and pageSize default to 0 and are not range-checked; the receiving interface decides
	 * what 0 means.
	 */
	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * 参数转为JSON并按UTF-8做URL编码
	 */
	public String toJson() throws Exception {
		// JsonUtil writes Long values as strings and Timestamps as dates before the whole JSON
		// string is percent-encoded in UTF-8, so the result can be placed directly in a request
		// parameter.
		return URLEncoder.encode(JsonUtil.toJson(this), "UTF-8");
	}
}
