/*
 * Maps table PT_UA_PRV, with caching turned on in @Table. Each privilege has a generated
 * 32-character id, a resource type code and a name, both limited to 64 characters and declared
 * non-nullable, plus creation and modification timestamps. Getters return the fields, and setters
 * pass the field name as a key to the inherited set method.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * 权限信息实体类
 */
@Table(name = "PT_UA_PRV", cached = true)
public class Privilege extends DynamicBean {

    /**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 权限唯一标识，32字节字符串，主键，自动生成
	 */
	@Column(
	        name = "PRV_ID",
	        caption = "权限唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	@GeneratedValue(strategy = 2)
	private String id;

	/**
	 * Refers to a resource type by its code string rather than by its id, and matches the size 64
	 * and non-null setting of the code column declared in ResType.
	 */
	@Column(
	        name = "PRV_RESTYPECODE",
	        caption = "资源类型编码",
	        size = 64,
	        dataType = Types.VARCHAR,
	        isNullable = false)
	private String resTypeCode;

	/**
	 * 权限名称，长度64位字符串
	 */
	@Column(name = "PRV_NAME", caption = "权限名称", size = 64, dataType = Types.VARCHAR, isNullable = false)
	private String name;

	/**
	 * 权限创建时间，自动生成
	 */
	@Column(name = "PRV_CTIME", caption = "权限创建时间", dataType = Types.TIMESTAMP, isCreateTime = true)
	private Timestamp ctime;

	/**
	 * 权限修改时间，自动维护，
	 */
	@Column(name = "PRV_MTIME", caption = "权限修改时间", dataType = Types.TIMESTAMP, isModifyTime = true)
	private Timestamp mtime;

	/**
	 * Leaves every field null, so id, resTypeCode and name must be filled in before a row can
	 * satisfy the non-null columns.
	 */
	public Privilege() {

	}

	/**
	 * 根据Privilege的id，创建Privilege对象 . <br/>
	 * 
	 * @param id Privilege的id
	 */
	public Privilege(String id) {
		// Goes through setId, so construction takes the same set path as any later update of the
		// id.
		setId(id);
	}

	/**
	 * 获取Privilege的ID
	 * 
	 * @return Privilege的ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置Privilege的ID
	 * 
	 * @param id Privilege的ID
	 */
	public void setId(String id) {
		set("id", id);
	}

	public String getResTypeCode() {
		return resTypeCode;
	}

	/**
	 * The 64-character limit appears only in the column annotation; this setter itself accepts a
	 * string of any length, and null.
	 */
	public void setResTypeCode(String resTypeCode) {
		set("resTypeCode", resTypeCode);
	}

	/**
	 * 获取Privilege的名称
	 * 
	 * @return Privilege的名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置Privilege的名称
	 * 
	 * @param name Privilege的名称
	 */
	public void setName(String name) {
		set("name", name);
	}

	/**
	 * 获取Privilege的创建时间
	 * 
	 * @return Privilege的创建时间
	 */
	public Timestamp getCtime() {
		return ctime;
	}

	/**
	 * 设置Privilege的创建时间
	 * 
	 * @param ctime Privilege的创建时间
	 */
	public void setCtime(Timestamp ctime) {
		set("ctime", ctime);
	}

	/**
	 * 获取Privilege的修改时间
	 * 
	 * @return Privilege的修改时间
	 */
	public Timestamp getMtime() {
		return mtime;
	}

	/**
	 * 设置Privilege的修改时间
	 * 
	 * @param mtime Privilege的修改时间
	 */
	public void setMtime(Timestamp mtime) {
		set("mtime", mtime);
	}

}
