/*
 * Maps one row of PT_UA_USERACTION, a record of one user action: which user, from which
 * application, under what login name and IP, its type code, a description and when it happened.
 * The id column is the generated primary key, and userId is flagged as a non-null foreign key, so
 * each row points at one user id. Unlike User, the table annotation sets no cached flag. Setters
 * pass each field's own name to the inherited set, and getters read the fields back directly.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * 用户操作表
 */
@Table(name = "PT_UA_USERACTION")
public class UserAction extends DynamicBean {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, 32 characters, with the same GeneratedValue strategy value as User's id.
     */
    @GeneratedValue(strategy = 2)
    @Column(name = "USERACTION_ID", caption = "用户关键操作唯一标识", dataType = Types.VARCHAR, size = 32, isPrimaryKey = true, isNullable = false)
    private String id;//用户关键操作唯一标识

    /**
     * Marked isForeignKey and non-nullable; the annotation does not name the table it refers to.
     */
    @Column(name = "USERACTION_USERID", caption = "用户唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, isForeignKey = true)
    private String userId;//用户唯一标识

    @Column(name = "USERACTION_APPID", caption = "业务应用唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = true)
    private String appId;//业务应用唯一标识

    /**
     * Non-nullable, with the same width of 128 as User's name column, and stored in this row as
     * its own column.
     */
    @Column(name = "USERACTION_NAME", caption = "用户登录名称", dataType = Types.VARCHAR, size = 128, isNullable = false)
    private String name;//用户登录名称

    @Column(name = "USERACTION_IP", caption = "用户登录IP", dataType = Types.VARCHAR, size = 128, isNullable = true)
    private String ip;//用户登录的IP地址

    /**
     * A primitive int, so it reads 0 until setType is called; this class defines no meaning for
     * the codes.
     */
    @Column(name = "USERACTION_TYPE", caption = "用户操作类型", dataType = Types.INTEGER, isNullable = true)
    private int type;//用户操作动作类型

    /**
     * Limited to 512 characters by the column size.
     */
    @Column(name = "USERACTION_DESC", caption = "用户操作描述", dataType = Types.VARCHAR, size = 512, isNullable = true)
    private String desc;//用户操作的动作描述

    /**
     * Nullable, so a row can be stored without an action time.
     */
    @Column(name = "USERACTION_TIME", caption = "用户操作时间", dataType = Types.TIMESTAMP, isNullable = true)
    private Timestamp time;//用户操作时间

    public UserAction() {

    }

    /**
     * Sets the key through setId, the same path later updates take.
     */
    public UserAction(String id) {
        setId(id);
    }

    /**
     * 获取用户关键操作唯一标识
     *
     * @return
     */
    public String getId() {
        // Getters here read fields directly; setters write by field name through the inherited
        // set.
        return this.id;
    }

    /**
     * 设置用户关键操作唯一标识
     *
     * @param id 用户关键操作唯一标识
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
     * 获取用户登录的IP地址
     *
     * @return
     */
    public String getIp() {
        return this.ip;
    }

    /**
     * 设置用户登录的IP地址
     *
     * @param ip 用户登录的IP地址
     */
    public void setIp(String ip) {
        set("ip", ip);
    }

    /**
     * 获取用户操作动作类型
     *
     * @return
     */
    public int getType() {
        return this.type;
    }

    /**
     * 设置用户操作动作类型
     *
     * @param type 用户操作动作类型
     */
    public void setType(int type) {
        set("type", type);
    }

    /**
     * 获取用户操作的动作描述
     *
     * @return
     */
    public String getDesc() {
        return this.desc;
    }

    /**
     * 设置用户操作的动作描述
     *
     * @param desc 用户操作的动作描述
     */
    public void setDesc(String desc) {
        set("desc", desc);
    }

    /**
     * 获取用户操作时间
     *
     * @return
     */
    public Timestamp getTime() {
        return this.time;
    }

    /**
     * 设置用户操作时间
     *
     * @param time 用户操作时间
     */
    public void setTime(Timestamp time) {
        set("time", time);
    }
}
