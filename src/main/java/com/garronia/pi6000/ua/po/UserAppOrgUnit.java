/*
 * Maps one row of PT_UA_USERAPPORGUNIT, linking a user id to a business org unit id. Both columns
 * are marked primary key, so only the pair together identifies a row. No generated value is
 * declared, so the caller supplies both ids. The table annotation is flagged as cached.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

/**
 * 用户业务组织机构关联表
 */
@Table(name = "PT_UA_USERAPPORGUNIT", cached = true)
public class UserAppOrgUnit extends DynamicBean {
    private static final long serialVersionUID = 1L;

    @Column(name = "USERAPPORGUNIT_USERID", caption = "用户唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String userId;//用户唯一标识

    @Column(name = "USERAPPORGUNIT_APPORGUNITID", caption = "业务组织机构唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String appOrgUnitId;//业务组织机构唯一标识

    public UserAppOrgUnit() {

    }

    /**
     * Sets both halves of the composite key; the no-argument constructor leaves both null until
     * the setters run.
     */
    public UserAppOrgUnit(String userId, String appOrgUnitId) {
        setUserId(userId);
        setAppOrgUnitId(appOrgUnitId);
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
     * 获取业务组织机构唯一标识
     *
     * @return
     */
    public String getAppOrgUnitId() {
        return this.appOrgUnitId;
    }

    /**
     * 设置业务组织机构唯一标识
     *
     * @param appOrgUnitId 业务组织机构唯一标识
     */
    public void setAppOrgUnitId(String appOrgUnitId) {
        set("appOrgUnitId", appOrgUnitId);
    }
}
