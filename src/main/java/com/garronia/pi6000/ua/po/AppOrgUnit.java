/*
 * Persistent record of a business organisation unit within an organisation system, mapped to table
 * PT_UA_APPORGUNIT. Its columns cover name, short name and codes, a parent id, level and path, and
 * an enabled flag. They also hold display order, create and modify times, and three free-text
 * extension fields. As in App, getters read fields directly and setters store through the
 * inherited set, using a key spelled like the field.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

@Table(cached = true, name = "PT_UA_APPORGUNIT")
public class AppOrgUnit extends DynamicBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated primary key of up to 32 characters, with the same strategy code as App's id.
	 */
	@Column(caption = "业务组织单元唯一标识", dataType = Types.VARCHAR, isNullable = false, isPrimaryKey = true, name = "APPORGUNIT_ID", size = 32)
	@GeneratedValue(strategy = 2)
	private String id;

	/**
	 * Required foreign key naming the organisation system of this unit.
	 */
	@Column(caption = "组织体系唯一标识", dataType = Types.VARCHAR, isNullable = false, isForeignKey = true, name = "APPORGUNIT_ORGSYSID", size = 32)
	private String orgSysId;

	/**
	 * Besides id and orgSysId, name is the only column marked not nullable. shortName and code
	 * below are optional and capped at 128 characters.
	 */
	@Column(caption = "业务组织单元名称", dataType = Types.VARCHAR, isNullable = false, name = "APPORGUNIT_NAME", size = 256)
	private String name;

	@Column(caption = "业务组织单元简称", dataType = Types.VARCHAR, isNullable = true, name = "APPORGUNIT_SHORTNAME", size = 128)
	private String shortName;

	@Column(caption = "业务组织单元编码", dataType = Types.VARCHAR, isNullable = true, name = "APPORGUNIT_CODE", size = 128)
	private String code;

	@Column(caption = "组织类型编码", dataType = Types.VARCHAR, isNullable = true, name = "APPORGUNIT_ORGTYPECODE", size = 32)
	private String orgTypeCode;

	@Column(caption = "业务组织单元描述", dataType = Types.VARCHAR, isNullable = true, name = "APPORGUNIT_DESC", size = 512)
	private String desc;

	/**
	 * Parent node id, per its caption. It is nullable, and its column allows 42 characters against
	 * id's 32.
	 */
	@Column(caption = "父节点唯一标识", dataType = Types.VARCHAR, isNullable = true, name = "APPORGUNIT_PID", size = 42)
	private String pid;

	/**
	 * level, isAvailable and order are primitive ints mapped to nullable INTEGER columns. An unset
	 * value reads as 0, not null.
	 */
	@Column(caption = "业务组织单元层级", dataType = Types.INTEGER, isNullable = true, name = "APPORGUNIT_LEVEL")
	private int level;

	@Column(caption = "业务组织单元路径", dataType = Types.VARCHAR, isNullable = true, name = "APPORGUNIT_PATH", size = 512)
	private String path;

	@Column(caption = "业务组织单元是否启用", dataType = Types.INTEGER, isNullable = true, name = "APPORGUNIT_ISAVAILABLE")
	private int isAvailable;

	@Column(caption = "业务组织单元显示顺序", dataType = Types.INTEGER, isNullable = true, name = "APPORGUNIT_ORDER")
	@GeneratedValue(strategy = 1)
	private int order;

	/**
	 * As in App, ctime is flagged isCreateTime and mtime isModifyTime.
	 */
	@Column(caption = "业务组织单元创建时间", dataType = Types.TIMESTAMP, name = "APPORGUNIT_CTIME", isCreateTime = true)
	private Timestamp ctime;

	@Column(caption = "业务组织单元修改时间", dataType = Types.TIMESTAMP, name = "APPORGUNIT_MTIME", isModifyTime = true)
	private Timestamp mtime;

	/**
	 * ext1 allows 4000 characters; ext2 and ext3 allow 512 each.
	 */
	@Column(caption = "业务组织单元扩展字段1", dataType = Types.VARCHAR, isNullable = true, name = "APPORGUNIT_EXT1", size = 4000)
	private String ext1;

	@Column(caption = "业务组织单元扩展字段2", dataType = Types.VARCHAR, isNullable = true, name = "APPORGUNIT_EXT2", size = 512)
	private String ext2;

	@Column(caption = "业务组织单元扩展字段3", dataType = Types.VARCHAR, isNullable = true, name = "APPORGUNIT_EXT3", size = 512)
	private String ext3;

	public AppOrgUnit() {
	}

	/**
	 * Builds an instance holding only the id.
	 */
	public AppOrgUnit(String id) {
		this.setId(id);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.set("id", id);
	}

	public String getOrgSysId() {
		return orgSysId;
	}

	public void setOrgSysId(String orgSysId) {
		this.set("orgSysId", orgSysId);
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

	public String getOrgTypeCode() {
		return orgTypeCode;
	}

	public void setOrgTypeCode(String orgTypeCode) {
		this.set("orgTypeCode", orgTypeCode);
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

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.set("level", level);
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.set("path", path);
	}

	public int getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(int isAvailable) {
		this.set("isAvailable", isAvailable);
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.set("order", order);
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

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.set("shortName", shortName);
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.set("ext1", ext1);
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.set("ext2", ext2);
	}

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.set("ext3", ext3);
	}

}
