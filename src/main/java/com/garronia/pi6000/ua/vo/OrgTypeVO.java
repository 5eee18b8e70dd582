/*
 * Bean for an organisation type holding id, name, code, and creation and modification timestamps.
 * Setters write through the inherited set method under keys spelled like the fields, and getters
 * return the private fields.
 */
package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;

public class OrgTypeVO extends DynamicBean {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String code;
	private Timestamp ctime;
	private Timestamp mtime;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.set("id", id);
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.set("name", name);
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.set("code", code);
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
