/*
 * Maps one row of PT_UA_USERAPPROLE, linking a user id to a business role id and recording a role
 * type code. The two id columns together form the composite primary key, and neither is generated.
 * roleType is a non-nullable integer outside the key. The table annotation is flagged as cached.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

/**
 * 用户业务角色关联表
 */
@Table(name = "PT_UA_USERAPPROLE", cached = true)
public class UserAppRole extends DynamicBean {
    private static final long serialVersionUID = 1L;

    @Column(name = "USERAPPROLE_USERID", caption = "用户唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String userId;//用户唯一标识

    @Column(name = "USERAPPROLE_APPROLEID", caption = "业务角色唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String appRoleId;//业务角色唯一标识

    /**
     * A primitive int, so the field reads 0 unless setRoleType is called; the column itself is
     * non-nullable.
     */
    @Column(name = "USERAPPROLE_ROLETYPE", caption = "角色类型", dataType = Types.INTEGER, isNullable = false)
    private int roleType;

    public UserAppRole() {

    }

    /**
     * Fills only the key pair; roleType stays 0 until setRoleType is called.
     */
    public UserAppRole(String userId, String appRoleId) {
        setUserId(userId);
        setAppRoleId(appRoleId);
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
     * 获取业务角色唯一标识
     *
     * @return
     */
    public String getAppRoleId() {
        return this.appRoleId;
    }

    /**
     * 设置业务角色唯一标识
     *
     * @param appRoleId 业务角色唯一标识
     */
    public void setAppRoleId(String appRoleId) {
        set("appRoleId", appRoleId);
    }

    public int getRoleType() {
        return roleType;
    }

    /**
     * Goes through set like the other setters, passing the field name "roleType" as the key.
     */
    public void setRoleType(int roleType) {
        set("roleType", roleType);

    }
}
