/*
 * Represents rows linking a role, a resource and a privilege, whose three ids form a composite
 * primary key. Unlike the other entities here, @Table names no fixed table; it points to the class
 * DynamicPrvTableName. The column names also carry no table prefix. Getters return the fields, and
 * setters pass the field name as a key to set.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

/**
 * 角色-资源-权限三维关系的中间表
 */
@Table(tableClass = DynamicPrvTableName.class)
public class RoleResPrivilege extends DynamicBean {

	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 角色唯一标识，32字节字符串，主键
	 * <p/>
	 * 引用角色ID字段
	 */
	@Column(
	        name = "ROLEID",
	        caption = "角色唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	private String roleId;

	/**
	 * 资源唯一标识，32字节字符串，主键
	 * <p/>
	 * 引用资源ID字段
	 */
	@Column(
	        name = "RESID",
	        caption = "资源唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	private String resId;

	/**
	 * 权限唯一标识，32字节字符串，主键
	 * <p/>
	 * 引用权限ID字段
	 */
	@Column(
	        name = "PRVID",
	        caption = "权限唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	private String prvId;

	/**
	 * 角色类型，整型
	 */
	@Column(
	        name = "ROLETYPE",
	        caption = "角色类型",
	        dataType = Types.INTEGER,
	        isNullable = false)
	private int roleType;

	/**
	 * 授权是否从分组继承，0：不继承， 1：继承
	 */
	@Column(
	        name = "INHERIT",
	        caption = "授权是否从分组继承",
	        dataType = Types.INTEGER,
	        isNullable = false)
	private int inherit;

	/**
	 * Leaves inherit at 0, unlike the three-argument constructor, which sets it to 1.
	 */
	public RoleResPrivilege() {

	}

	/**
	 * Sets inherit to 1 by default; roleType stays at 0 and must be set separately.
	 */
	public RoleResPrivilege(String roleId, String resId, String prvId) {
		setRoleId(roleId);
		setResId(resId);
		setPrvId(prvId);
		// 默认继承
		setInherit(1);
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		set("roleId", roleId);
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		set("resId", resId);
	}

	public String getPrvId() {
		return prvId;
	}

	public void setPrvId(String prvId) {
		set("prvId", prvId);
	}

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		set("roleType", roleType);
	}

    public int getInherit() {
        return inherit;
    }

    /**
     * Accepts any int; only the field comment restricts inherit to 0 or 1.
     */
    public void setInherit(int inherit) {
        set("inherit", inherit);
    }

}
