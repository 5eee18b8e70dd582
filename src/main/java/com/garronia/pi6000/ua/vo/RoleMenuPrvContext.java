/*
 * Bean linking a role, a menu and a privilege by id, together with a role type, an int inherit
 * flag, role and menu paths, and an int group flag. Setters pass their values to the inherited set
 * method under keys spelled like the fields, and getters return the private fields.
 */
package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.framework.po.DynamicBean;

public class RoleMenuPrvContext extends DynamicBean {
	private static final long serialVersionUID = 1L;
	private String roleId;
	private String menuId;
	private String prvId;
	private int roleType;
	private int inherit;
	private String rolePath;
	private String menuPath;
	private int isGroup;

	public RoleMenuPrvContext() {

	}

	/**
	 * Calls only the three id setters; the type, inherit, path and group values are left for the
	 * other setters.
	 */
	public RoleMenuPrvContext(String roleId, String menuId, String prvId) {
		setRoleId(roleId);
		setMenuId(menuId);
		setPrvId(prvId);
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String value) {
		this.set("roleId", value);
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String value) {
		this.set("menuId", value);
	}

	public String getPrvId() {
		return prvId;
	}

	public void setPrvId(String value) {
		this.set("prvId", value);
	}

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int value) {
		this.set("roleType", value);
	}

	public String getRolePath() {
		return rolePath;
	}

	public void setRolePath(String value) {
		this.set("rolePath", value);
	}

	public String getMenuPath() {
		return menuPath;
	}

	public void setMenuPath(String value) {
		this.set("menuPath", value);
	}

	public int getIsGroup() {
		return isGroup;
	}

	public void setIsGroup(int value) {
		this.set("isGroup", value);
	}

	public int getInherit() {
		return inherit;
	}

	/**
	 * Follows the same set path as the other setters, under the key "inherit".
	 */
	public void setInherit(int inherit) {
		this.set("inherit", inherit);
	}
}
