/*
 * Maps table PT_UA_ROLEMUTEX, which records that two roles exclude each other. The source and
 * target role ids together form the composite primary key. Because the key is ordered, (A, B) and
 * (B, A) count as different rows. Getters return the fields, and setters pass the field name as a
 * key to set.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

/**
 * 角色-角色的互斥关系表
 */
@Table(name = "PT_UA_ROLEMUTEX", cached = true)
public class RoleMutex extends DynamicBean {

	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 源角色ID，32字节字符串，主键
	 * <p/>
	 * 引用角色ID字段
	 */
	@Column(
	        name = "ROLEMUTEX_SROLEID",
	        caption = "角色唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	private String sroleId;

	/**
	 * 目的角色ID，32字节字符串，主键
	 * <p/>
	 * 引用角色ID字段
	 */
	@Column(
	        name = "ROLEMUTEX_DROLEID",
	        caption = "角色唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	private String droleId;

	/**
	 * 角色类型，整型
	 */
	@Column(
	        name = "ROLEMUTEX_ROLETYPE",
	        caption = "角色类型",
	        dataType = Types.INTEGER,
	        isNullable = false)
	private int roleType;

	public RoleMutex() {

	}

	/**
	 * Sets only the two role ids; roleType stays at 0 until setRoleType is called.
	 */
	public RoleMutex(String sroleId, String droleId) {
		setSroleId(sroleId);
		setDroleId(droleId);
	}

	public String getSroleId() {
		return sroleId;
	}

	public void setSroleId(String sroleId) {
		set("sroleId", sroleId);
	}

	public String getDroleId() {
		return droleId;
	}

	public void setDroleId(String droleId) {
		set("droleId", droleId);
	}

	/**
	 * A single roleType covers both roles of the pair, because the table has one type column.
	 */
	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		set("roleType", roleType);
	}

}
