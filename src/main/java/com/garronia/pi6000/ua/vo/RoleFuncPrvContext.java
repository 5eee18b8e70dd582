/*
 * Bean linking a role, a function and a privilege by id, together with a role type, role and
 * function paths, and an int group flag. Every setter, including those called by the
 * three-argument constructor, passes its value to the inherited set method under a key spelled
 * like the field. Getters return the private fields.
 */
package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.framework.po.DynamicBean;

public class RoleFuncPrvContext extends DynamicBean {

	private static final long serialVersionUID = 1L;
	private String roleId;
	private String funcId;
	private String prvId;
	private int roleType;
	private String rolePath;
	private String funcPath;
	private int isGroup;

	public RoleFuncPrvContext() {

	}
	
	/**
	 * The first argument is named orgRoleId but is stored under the key "roleId".
	 */
	public RoleFuncPrvContext(String orgRoleId, String funcId, String prvId) {
		setRoleId(orgRoleId);
		setFuncId(funcId);
		setPrvId(prvId);
	}
	
	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.set("roleId", roleId);
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.set("funcId", funcId);
	}

	public String getPrvId() {
		return prvId;
	}

	public void setPrvId(String prvId) {
		this.set("prvId", prvId);
	}

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		this.set("roleType", roleType);
	}

	public String getRolePath() {
		return rolePath;
	}

	public void setRolePath(String rolePath) {
		this.set("rolePath", rolePath);
	}

	public String getFuncPath() {
		return funcPath;
	}

	public void setFuncPath(String funcPath) {
		this.set("funcPath", funcPath);
	}

	public int getIsGroup() {
		return isGroup;
	}

	public void setIsGroup(int isGroup) {
		this.set("isGroup", isGroup);
	}
	
}
