/*
 * Maps table PT_UA_ROLEMENUPRV, linking a role, a menu and a privilege. The three ids together
 * form the composite primary key, so a given triple can appear at most once. roleType and inherit
 * are required integers, and inherit is documented as 0 or 1. Getters return the fields, and
 * setters pass the field name as a key to the inherited set method.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

/**
 * 角色-菜单-权限三维关系的中间表
 */
@Table(name = "PT_UA_ROLEMENUPRV", cached = true)
public class RoleMenuPrivilege extends DynamicBean {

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
	        name = "ROLEMENUPRV_ROLEID",
	        caption = "角色唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	private String roleId;

	/**
	 * 菜单唯一标识，32字节字符串，主键
	 * <p/>
	 * 引用菜单ID字段
	 */
	@Column(
	        name = "ROLEMENUPRV_MENUID",
	        caption = "菜单唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	private String menuId;

	/**
	 * 权限唯一标识，32字节字符串，主键
	 * <p/>
	 * 引用权限ID字段
	 */
	@Column(
	        name = "ROLEMENUPRV_PRVID",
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
	        name = "ROLEMENUPRV_ROLETYPE",
	        caption = "角色类型",
	        dataType = Types.INTEGER,
	        isNullable = false)
	private int roleType;

	/**
	 * 授权是否从分组继承，0：不继承， 1：继承
	 */
	@Column(
	        name = "ROLEMENUPRV_INHERIT",
	        caption = "授权是否从分组继承",
	        dataType = Types.INTEGER,
	        isNullable = false)
	private int inherit;

	/**
	 * Leaves the ids null and both ints at 0, which already counts as not inherited under the
	 * documented encoding.
	 */
	public RoleMenuPrivilege() {

	}

	/**
	 * Takes inherit explicitly, so the caller chooses between 0 and 1; roleType is left at 0.
	 */
	public RoleMenuPrivilege(String roleId, String menuId, String prvId,
	        int inherit) {
		setRoleId(roleId);
		setMenuId(menuId);
		setPrvId(prvId);
		setInherit(inherit);
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		set("roleId", roleId);
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		set("menuId", menuId);
	}

	public String getPrvId() {
		return prvId;
	}

	public void setPrvId(String prvId) {
		set("prvId", prvId);
	}

	/**
	 * roleType is not part of the key, so it cannot tell apart two rows that have the same three
	 * ids.
	 */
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
     * Passes any int through to set, including values other than the documented 0 and 1.
     */
    public void setInherit(int inherit) {
        set("inherit", inherit);
    }

}
