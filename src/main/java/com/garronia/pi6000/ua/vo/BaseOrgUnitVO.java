/*
 * Bean for an organisational unit holding id, organisation type code, name, description, a parent
 * id for tree structure, and creation and modification timestamps. Setters pass their values to
 * the inherited set method under keys spelled like the fields, and getters return the private
 * fields. The id constructor goes through setId, so it takes the same set path as any other write.
 */
package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;

public class BaseOrgUnitVO extends DynamicBean {
	private static final long serialVersionUID = 1L;
	private String id;
	private String orgTypeCode;
	private String name;
	private String desc;
	private String pid; // 树结构的父ID
	private Timestamp ctime;
	private Timestamp mtime;
	
	public BaseOrgUnitVO() {

	}
	
	public BaseOrgUnitVO(String id){
		this.setId(id);
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.set("id", id);
	}
	public String getOrgTypeCode() {
		return orgTypeCode;
	}
	public void setOrgTypeCode(String orgTypeCode) {
		this.set("orgTypeCode", orgTypeCode);
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.set("name", name);
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.set("desc", desc);
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.set("pid", pid);
	}
	public Timestamp getCtime() {
		return ctime;
	}
	public void setCtime(Timestamp ctime) {
		this.set("ctime", ctime);
	}
	public Timestamp getMtime() {
		return mtime;
	}
	public void setMtime(Timestamp mtime) {
		this.set("mtime", mtime);
	}
}
