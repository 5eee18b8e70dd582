/*
 * Maps one row of PT_UA_USERLOGIN, a record of a login: the user and application, the session id,
 * login name and IP, and the login and logout times. The id is the generated primary key, userId
 * is a non-null foreign key, and name is non-null. The table annotation has no cached flag. Both
 * times are nullable, so a row can exist with either one absent. Setters pass each field's name to
 * the inherited set, and getters read the fields directly.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * 用户登录信息表
 */
@Table(name = "PT_UA_USERLOGIN")
public class UserLogin extends DynamicBean {
    private static final long serialVersionUID = 1L;

    /**
     * Generated primary key, 32 characters, with the same strategy value as the other generated
     * ids in this package.
     */
    @GeneratedValue(strategy = 2)
    @Column(name = "USERLOGIN_ID", caption = "用户登录唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String id;//用户登录唯一标识

    /**
     * Marked foreign key and non-null; the annotation does not name the table it refers to.
     */
    @Column(name = "USERLOGIN_USERID", caption = "用户唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, isForeignKey = true)
    private String userId;//用户唯一标识

    @Column(name = "USERLOGIN_APPID", caption = "业务应用唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = true)
    private String appId;//业务应用唯一标识

    /**
     * Width 64, twice the 32 used for the id columns.
     */
    @Column(name = "USERLOGIN_SESSIONID", caption = "会话唯一标识", dataType = Types.VARCHAR, size = 64, isNullable = true)
    private String sessionId;//会话唯一标识

    /**
     * Required, unlike most columns in this class.
     */
    @Column(name = "USERLOGIN_NAME", caption = "用户登录名称", dataType = Types.VARCHAR, size = 128, isNullable = false)
    private String name;//用户名称

    @Column(name = "USERLOGIN_IP", caption = "用户登录IP", dataType = Types.VARCHAR, size = 128, isNullable = true)
    private String ip;//登录IP

    /**
     * Login time; nullable, the same as etime.
     */
    @Column(name = "USERLOGIN_STIME", caption = "用户登录时间", dataType = Types.TIMESTAMP, isNullable = true)
    private Timestamp stime;//登录时间

    /**
     * Logout time; being nullable, a row may carry a login time with no logout time.
     */
    @Column(name = "USERLOGIN_ETIME", caption = "用户登出时间", dataType = Types.TIMESTAMP, isNullable = true)
    private Timestamp etime;//登出时间

    public UserLogin() {

    }

    /**
     * Sets the key through setId, the same path any later update takes.
     */
    public UserLogin(String id) {
        setId(id);
    }

    /**
     * 获取用户登录唯一标识
     *
     * @return
     */
    public String getId() {
        return this.id;
    }

    /**
     * 设置用户登录唯一标识
     *
     * @param id 用户登录唯一标识
     */
    public void setId(String id) {
        set("id", id);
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

    /**
     * 获取会话唯一标识
     *
     * @return
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * 设置会话唯一标识
     *
     * @param sessionId 会话唯一标识
     */
    public void setSessionId(String sessionId) {
        set("sessionId", sessionId);
    }

    /**
     * 获取用户登录名称
     *
     * @return
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置用户登录名称
     *
     * @param name 用户登录名称
     */
    public void setName(String name) {
        set("name", name);
    }

    /**
     * 获取登录IP
     *
     * @return
     */
    public String getIp() {
        return this.ip;
    }

    /**
     * 设置登录IP
     *
     * @param ip 登录IP
     */
    public void setIp(String ip) {
        set("ip", ip);
    }

    /**
     * 获取登录时间
     *
     * @return
     */
    public Timestamp getStime() {
        return this.stime;
    }

    /**
     * 设置登录时间
     *
     * @param stime 登录时间
     */
    public void setStime(Timestamp stime) {
        set("stime", stime);
    }

    /**
     * 获取登出时间
     *
     * @return
     */
    public Timestamp getEtime() {
        return this.etime;
    }

    /**
     * 设置登出时间
     *
     * @param etime 登出时间
     */
    public void setEtime(Timestamp etime) {
        set("etime", etime);
    }
}
