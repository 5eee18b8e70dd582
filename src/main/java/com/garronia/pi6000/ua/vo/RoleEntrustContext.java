/*
 * Bean for one role entrustment: an org role id, trustor and trustee ids, a creation time, an int
 * transferable flag, and names for the role and both parties. Unlike the other DynamicBean
 * subclasses here, its setters assign the fields directly and never call the inherited set method.
 */
package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;

public class RoleEntrustContext extends DynamicBean {

	private static final long serialVersionUID = 1L;
	private String id;
	private String orgRoleId;
	private String trustorId;
	private String trusteeId;
	private Timestamp ctime;
	private int transferable;
	/**
	 * The three name fields sit beside the ids they accompany, and nothing in this class keeps a
	 * name matched to its id.
	 */
	private String orgRoleName;
	private String trustorName;
	private String trusteeName;
	
	public RoleEntrustContext() {

	}
	
	/**
	 * Builds a context that carries only the id; every other field keeps its Java default.
	 */
	public RoleEntrustContext(String id) {
		this.setId(id);
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrgRoleId() {
		return orgRoleId;
	}
	public void setOrgRoleId(String orgRoleId) {
		this.orgRoleId = orgRoleId;
	}
	public String getTrustorId() {
		return trustorId;
	}
	public void setTrustorId(String trustorId) {
		this.trustorId = trustorId;
	}
	public String getTrusteeId() {
		return trusteeId;
	}
	public void setTrusteeId(String trusteeId) {
		this.trusteeId = trusteeId;
	}
	public Timestamp getCtime() {
		return ctime;
	}
	public void setCtime(Timestamp ctime) {
		this.ctime = ctime;
	}
	public int getTransferable() {
		return transferable;
	}
	public void setTransferable(int transferable) {
		this.transferable = transferable;
	}
	public String getOrgRoleName() {
		return orgRoleName;
	}
	public void setOrgRoleName(String orgRoleName) {
		this.orgRoleName = orgRoleName;
	}
	public String getTrustorName() {
		return trustorName;
	}
	public void setTrustorName(String trustorName) {
		this.trustorName = trustorName;
	}
	public String getTrusteeName() {
		return trusteeName;
	}
	public void setTrusteeName(String trusteeName) {
		this.trusteeName = trusteeName;
	}
}
