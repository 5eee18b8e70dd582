/*
 * Collects the parameters of an identity-service call: user and organisation ids, passwords,
 * paging, ordering and dynamic query strings. It serializes the whole object to JSON through
 * JsonUtil. The constructor seeds the invoking system id and name from InterfaceSource's default,
 * which leaves both null, so callers must set them themselves. toJson URL-encodes the JSON, while
 * toJsonNoEncoder returns it unencoded.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.ua.isc.service.adapter.utils.JsonUtil;

import java.net.URLEncoder;

/**
 * 功能 <接口参数实体>
 *  
 * @see com.garronia.pi6000.ua.integrate.vo.InterfaceSource
 */
public class IdentityParams extends ExtProperty{

	private static final long serialVersionUID = 1L;
	
	public String getNewPassword() {
  		return newPassword;
  	}

  	public void setNewPassword(String newPassword) {
  		this.newPassword = newPassword;
  	}

  	/**
  	 * These fields are public, so callers can set them directly as well as through the setters;
  	 * both routes change the same field.
  	 */
  	public String userId;
  	public String password;
  	public String newPassword;
  	public String busiId;
  	public String clientIdentify;
  	public String orgId;
  	public String orgRoleId;
  	public String deptId;
  	public String orgAttr;
  	
  	public String nameCode;
  	public String name;
  	public String[] userIds;
  	public String[] orderStr;
  	/**
  	 * With no setter call, pageSize and pageNo stay 0 and isCalculate stays false, since the
  	 * constructor does not touch them.
  	 */
  	public int pageSize;
  	public int pageNo;
  	public boolean isCalculate;
	
	private String invokeSysId;
	private String invokeSysName;
	
	private String dynamicQueryStr;
	
	private String dynamicOrderStr;
	
	/**
	 * Copies from a freshly created default InterfaceSource, whose id and name are null, so both
	 * fields start null until set.
	 */
	public IdentityParams(){
		//设置默认值
		InterfaceSource is = InterfaceSource.createDefaultInterfaceSource();
		this.setInvokeSysId(is.getInvokeSysId());
		this.setInvokeSysName(is.getInvokeSysName());
	}

	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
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

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgRoleId() {
		return orgRoleId;
	}

	public void setOrgRoleId(String orgRoleId) {
		this.orgRoleId = orgRoleId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getOrgAttr() {
		return orgAttr;
	}

	public void setOrgAttr(String orgAttr) {
		this.orgAttr = orgAttr;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNameCode() {
		return nameCode;
	}

	public void setNameCode(String nameCode) {
		this.nameCode = nameCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getUserIds() {
		return userIds;
	}

	public void setUserIds(String[] userIds) {
		this.userIds = userIds;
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

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * Named getIsCalculate rather than isIsCalculate, so JavaBeans introspection sees the property
	 * as isCalculate.
	 */
	public boolean getIsCalculate() {
		return isCalculate;
	}

	public void setIsCalculate(boolean isCalculate) {
		this.isCalculate = isCalculate;
	}

	public String getClientIdentify() {
		return clientIdentify;
	}

	public void setClientIdentify(String clientIdentify) {
		this.clientIdentify = clientIdentify;
	}
	
	
	public String getDynamicQueryStr() {
		return dynamicQueryStr;
	}

	public void setDynamicQueryStr(String dynamicQueryStr) {
		this.dynamicQueryStr = dynamicQueryStr;
	}
	
	public String getDynamicOrderStr() {
		return dynamicOrderStr;
	}

	public void setDynamicOrderStr(String dynamicOrderStr) {
		this.dynamicOrderStr = dynamicOrderStr;
	}
	
	/**
	 * Serializes this object, then URL-encodes the JSON as UTF-8, so braces become %7B and %7D and
	 * spaces become +. Serialization or encoding failures propagate to the caller.
	 */
	public String toJson() throws Exception{
		return URLEncoder.encode(JsonUtil.toJson(this), "UTF-8");

	}
	
	/**
	 * Same JSON as toJson, without the URL-encoding step.
	 */
	public String toJsonNoEncoder() throws Exception{
		return JsonUtil.toJson(this);
	}
}
