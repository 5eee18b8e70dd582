/*
 * Persistent record of a business application, mapped to table PT_UA_APP. The annotations give
 * each field's column name, SQL type, size and nullability. Getters read the private fields
 * directly. Every setter instead hands its value to the inherited set under a key spelled exactly
 * like the field.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

@Table(cached = true, name = "PT_UA_APP")
public class App extends DynamicBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key of up to 32 characters with a framework-generated value. It uses strategy code
	 * 2, the same code AppOrgUnit uses for its id.
	 */
	@Column(caption = "业务应用唯一标识", dataType = Types.VARCHAR, isNullable = false, isPrimaryKey = true, name = "APP_ID", size = 32)
	@GeneratedValue(strategy = 2)
	private String id;

	@Column(caption = "业务应用名称", dataType = Types.VARCHAR, isNullable = false, name = "APP_NAME", size = 64)
	private String name;

	@Column(caption = "业务应用简称", dataType = Types.VARCHAR, isNullable = false, name = "APP_SHORTNAME", size = 64)
	private String shortName;

	@Column(caption = "业务应用编码", dataType = Types.VARCHAR, isNullable = true, name = "APP_CODE", size = 64)
	private String code;

	@Column(caption = "业务应用描述", dataType = Types.VARCHAR, isNullable = true, name = "APP_DESC", size = 512)
	private String desc;

	@Column(caption = "应用路径", dataType = Types.VARCHAR, isNullable = true, name = "APP_PATH", size = 512)
	private String path;

	/**
	 * ctime is flagged isCreateTime and mtime isModifyTime. Unlike the other columns, neither
	 * states isNullable.
	 */
	@Column(caption = "业务应用创建时间", dataType = Types.TIMESTAMP, name = "APP_CTIME", isCreateTime = true)
	private Timestamp ctime;

	@Column(caption = "业务应用修改时间", dataType = Types.TIMESTAMP, name = "APP_MTIME", isModifyTime = true)
	private Timestamp mtime;

	@Column(caption = "业务应用显示顺序", dataType = Types.INTEGER, isNullable = true, name = "APP_ORDER")
	@GeneratedValue(strategy = 1)
	private int order;

	public App() {
	}

	/**
	 * Builds an instance holding only the id; every other field keeps its default.
	 */
	public App(String id) {
		this.setId(id);
	}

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

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.set("shortName", shortName);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.set("code", code);
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.set("desc", desc);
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

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.set("order", order);
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.set("path", path);
	}

}
