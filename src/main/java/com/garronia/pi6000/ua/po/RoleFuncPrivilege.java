/*
 * Maps table PT_UA_ROLEFUNCPRV, linking a role, a function and a privilege. All three ids are
 * declared as primary key columns, so together they form a composite key and one row exists for
 * each triple. roleType and inherit are non-nullable integer columns held in primitive int fields.
 * Getters return the fields, and setters pass the field name as a key to the inherited set method.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

/**
 * Has the same layout as RoleMenuPrivilege, with funcId in place of menuId.
 */
@Table(name = "PT_UA_ROLEFUNCPRV", cached = true)
public class RoleFuncPrivilege extends DynamicBean {
    /**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

    @Column(
            name = "ROLEFUNCPRV_ROLEID",
            caption = "角色唯一标识",
            size = 32,
            dataType = Types.VARCHAR,
            isPrimaryKey = true,
            isNullable = false)
    private String roleId;

    @Column(
            name = "ROLEFUNCPRV_FUNCID",
            caption = "功能唯一标识",
            size = 32,
            dataType = Types.VARCHAR,
            isPrimaryKey = true,
            isNullable = false)
    private String funcId;

    @Column(
            name = "ROLEFUNCPRV_PRVID",
            caption = "权限唯一标识",
            size = 32,
            dataType = Types.VARCHAR,
            isPrimaryKey = true,
            isNullable = false)
    private String prvId;

    /**
     * A primitive int that is not part of the key, so two rows with the same ids but different
     * role types would clash on the key.
     */
    @Column(
            name = "ROLEFUNCPRV_ROLETYPE",
            caption = "角色类型",
            dataType = Types.INTEGER,
            isNullable = false)
    private int roleType;

    @Column(
            name = "ROLEFUNCPRV_INHERIT",
            caption = "授权是否从分组继承",
            dataType = Types.INTEGER,
            isNullable = false)
    private int inherit;

    public RoleFuncPrivilege() {

	}

	/**
	 * Sets only the three key columns; roleType and inherit stay at 0, while the RoleResPrivilege
	 * constructor sets inherit to 1.
	 */
	public RoleFuncPrivilege(String roleId, String funcId, String prvId) {
		setRoleId(roleId);
		setFuncId(funcId);
		setPrvId(prvId);
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		set("roleId", roleId);
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		set("funcId", funcId);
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
     * Accepts any int, so nothing here limits inherit to 0 or 1.
     */
    public void setInherit(int inherit) {
        set("inherit", inherit);
    }
}
