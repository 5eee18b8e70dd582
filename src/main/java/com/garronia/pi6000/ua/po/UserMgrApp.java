/*
 * Maps one row of PT_UA_USERMGRAPP, pairing a user id with a business application id. Both columns
 * are part of the composite primary key, and neither is generated. The table annotation is flagged
 * as cached. The two-argument constructor fills both key columns through the same setters used
 * afterward.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

/**
 * 用户管理应用表
 */
@Table(name = "PT_UA_USERMGRAPP", cached = true)
public class UserMgrApp extends DynamicBean {
    private static final long serialVersionUID = 1L;

    @Column(name = "USERMGRAPP_USERID", caption = "用户唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String userId;//用户唯一标识

    @Column(name = "USERMGRAPP_APPID", caption = "业务应用唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String appId;//业务应用唯一标识

    public UserMgrApp() {

    }

    /**
     * Fills both key columns; the no-argument constructor leaves both null until the setters are
     * called.
     */
    public UserMgrApp(String userId, String appId) {
        setUserId(userId);
        setAppId(appId);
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
     * 获取业务应用唯一标识
     *
     * @return
     */
    public String getAppId() {
        return this.appId;
    }

    /**
     * 设置业务应用唯一标识
     *
     * @param appId 业务应用唯一标识
     */
    public void setAppId(String appId) {
        set("appId", appId);
    }
}
