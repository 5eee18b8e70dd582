/*
 * Maps one row of PT_UA_USERORGROLE, linking a user id to an org role id with an isDefault marker.
 * The two ids form the composite primary key, and isDefault is a nullable int outside the key. The
 * table is explicitly flagged cached = false, whereas the other link tables in this package set
 * cached to true.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

/**
 * 用户组织角色关联表
 */
@Table(name = "PT_UA_USERORGROLE", cached = false)
public class UserOrgRole extends DynamicBean {
    private static final long serialVersionUID = 1L;

    @Column(name = "USERORGROLE_USERID", caption = "用户唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String userId;//用户唯一标识

    @Column(name = "USERORGROLE_ORGROLEID", caption = "组织角色唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String orgRoleId;//组织角色唯一标识

    /**
     * Stored as an integer rather than a boolean. The field reads 0 until setIsDefault is called,
     * and nothing in this class limits how many rows for one user carry a given value.
     */
    @Column(name = "USERORGROLE_ISDEFAULT", caption = "是否为用户缺省组织角色", dataType = Types.INTEGER, isNullable = true)
    private int isDefault;//是否为该用户的缺省组织角色

    public UserOrgRole() {

    }

    /**
     * Sets just the key pair; isDefault is left at 0.
     */
    public UserOrgRole(String userId, String orgRoleId) {
        setUserId(userId);
        setOrgRoleId(orgRoleId);
    }

    /**
     * 获取用户唯一标识
     *
     * @return
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * 设置用户唯一标识
     *
     * @param userId 用户唯一标识
     */
    public void setUserId(String userId) {
        set("userId", userId);
    }

    /**
     * 获取组织角色唯一标识
     *
     * @return
     */
    public String getOrgRoleId() {
        return this.orgRoleId;
    }

    /**
     * 设置组织角色唯一标识
     *
     * @param orgRoleId 组织角色唯一标识
     */
    public void setOrgRoleId(String orgRoleId) {
        set("orgRoleId", orgRoleId);
    }

    /**
     * 获取是否为该用户的缺省组织角色
     *
     * @return
     */
    public int getIsDefault() {
        return this.isDefault;
    }

    /**
     * 设置是否为该用户的缺省组织角色
     *
     * @param isDefault 是否为该用户的缺省组织角色
     */
    public void setIsDefault(int isDefault) {
        set("isDefault", isDefault);
    }
}
