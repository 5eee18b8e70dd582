/*
 * Maps table PT_UA_RESTYPE, which describes a kind of resource by a generated id, a code and a
 * name, all declared non-nullable. Two further nullable columns hold the names of a resource table
 * and a privilege table, each up to 64 characters. Creation and modification times are flagged
 * isCreateTime and isModifyTime. Getters return the fields, and each setter hands its field name
 * and value to the inherited set method.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * 资源类型信息实体类
 */
@Table(name = "PT_UA_RESTYPE", cached = true)
public class ResType extends DynamicBean {

	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 资源类型唯一标识，32字节字符串，主键，自动生成
	 */
	@Column(
	        name = "RESTYPE_ID",
	        caption = "资源类型唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	@GeneratedValue(strategy = 2)
	private String id;

	/**
	 * 资源类型编码，长度64位字符串
	 */
	@Column(name = "RESTYPE_CODE", caption = "资源类型编码", size = 64, dataType = Types.VARCHAR, isNullable = false)
	private String code;

	/**
	 * 资源类型名称，长度64位字符串
	 */
	@Column(name = "RESTYPE_NAME", caption = "资源类型名称", size = 64, dataType = Types.VARCHAR, isNullable = false)
	private String name;

	/**
	 * 资源类型资源存储表，长度64位字符串
	 */
	@Column(
	        name = "RESTYPE_RESTABLE",
	        caption = "资源存储表",
	        size = 64,
	        dataType = Types.VARCHAR,
	        isNullable = true)
	private String resTable;

	/**
	 * 资源类型权限存储表，长度64位的字符串
	 */
	@Column(
	        name = "RESTYPE_PRVTABLE",
	        caption = "权限存储表",
	        size = 64,
	        dataType = Types.VARCHAR,
	        isNullable = true)
	private String prvTable;

	/**
	 * 资源类型创建时间，自动生成
	 */
	@Column(name = "RESTYPE_CTIME", caption = "资源类型创建时间", dataType = Types.TIMESTAMP, isCreateTime = true)
	private Timestamp ctime;

	/**
	 * 资源类型修改时间，自动维护
	 */
	@Column(name = "RESTYPE_MTIME", caption = "资源类型修改时间", dataType = Types.TIMESTAMP, isModifyTime = true)
	private Timestamp mtime;

	/**
	 * Leaves all fields null; code and name must be set before a row can meet their non-null
	 * column rules.
	 */
	public ResType() {

	}

	/**
	 * 根据ResType的id，创建ResType对象 <br/>
	 * 
	 * @param id ResType的id
	 */
	public ResType(String id) {
		// Uses setId rather than assigning the field, so the value takes the same set path as
		// later updates.
		setId(id);
	}

	/**
	 * 获取ResType的ID
	 * 
	 * @return ResType的ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置ResType的ID
	 * 
	 * @param id ResType的ID
	 */
	public void setId(String id) {
		set("id", id);
	}

	/**
	 * 获取ResType的编码
	 * 
	 * @return ResType的编码
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 设置ResType的编码
	 * 
	 * @param code ResType的编码
	 */
	public void setCode(String code) {
		set("code", code);
	}

	/**
	 * 获取ResType的名称
	 * 
	 * @return ResType的名称
	 */
	public String getName() {
		// name has a 64-character limit in its annotation, and the paired setter applies no check
		// of its own.
		return name;
	}

	/**
	 * Passes the key name, which must stay spelled the same as the field.
	 */
	public void setName(String name) {
		set("name", name);
	}

	/**
	 * 获取ResType的资源存储表
	 * 
	 * @return ResType的资源存储表
	 */
	public String getResTable() {
		// Holds a table name as a plain string; it may be null because the column is nullable, and
		// nothing here checks that such a table exists.
		return resTable;
	}

	/**
	 * 设置ResType的资源存储表
	 * 
	 * @param resTable ResType的资源存储表
	 */
	public void setResTable(String resTable) {
		set("resTable", resTable);
	}

	/**
	 * 获取ResType的权限存储表
	 * 
	 * @return ResType的权限存储表
	 */
	public String getPrvTable() {
		// Like resTable, a nullable name of up to 64 characters, kept separately so that resources
		// and privileges can name different tables.
		return prvTable;
	}

	/**
	 * 设置ResType的权限存储表
	 * 
	 * @param prvTable ResType的权限存储表
	 */
	public void setPrvTable(String prvTable) {
		set("prvTable", prvTable);
	}

	/**
	 * 获取ResType的创建时间
	 * 
	 * @return ResType的创建时间
	 */
	public Timestamp getCtime() {
		// Creation time comes from a column flagged isCreateTime, but this setter still accepts an
		// explicit value.
		return ctime;
	}

	/**
	 * 设置ResType的创建时间
	 * 
	 * @param ctime ResType的创建时间
	 */
	public void setCtime(Timestamp ctime) {
		set("ctime", ctime);
	}

	/**
	 * 获取ResType的修改时间
	 * 
	 * @return ResType的修改时间
	 */
	public Timestamp getMtime() {
		// Modification time comes from a column flagged isModifyTime, and the setter below can
		// overwrite it directly.
		return mtime;
	}

	/**
	 * 设置ResType的修改时间
	 * 
	 * @param mtime ResType的修改时间
	 */
	public void setMtime(Timestamp mtime) {
		set("mtime", mtime);
	}
}
