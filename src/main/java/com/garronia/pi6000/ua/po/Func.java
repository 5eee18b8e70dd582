/*
 * Maps one row of the PT_UA_FUNC table onto a bean: the @Column annotation on each private field
 * binds it to a column with its SQL type, length and nullability, and @Table marks the whole table
 * as cached. Getters return the private field directly, while every setter writes through the
 * inherited set method keyed by the field's own name, so that string and the field name have to
 * change together on any rename. A function belongs to an application through the required appId
 * and may point at a parent function through pid.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * The table name here and the column names below are what bind this class to the database, so the
 * Java field names can differ from them, as id does from FUNC_ID.
 */
@Table(name = "PT_UA_FUNC", cached = true)
public class Func extends DynamicBean{
    
    private static final long serialVersionUID = 1L;
    /**
     * 功能唯一标识
     */
    @Column(name = "FUNC_ID", dataType = Types.VARCHAR, size = 32, caption = "功能唯一标识", isPrimaryKey = true, isNullable = false)
    @GeneratedValue(strategy = 2)
    private String          id;

    /**
     * 业务应用唯一标识
     */
    @Column(name = "FUNC_APPID", dataType = Types.VARCHAR, size = 32, caption = "业务应用唯一标识", isForeignKey = true, isNullable = false)
    private String          appId;

    /**
     * 功能名称
     */
    @Column(name = "FUNC_NAME", dataType = Types.VARCHAR, size = 256, caption = "功能名称", isNullable = false)
    private String          name;

    /**
     * 功能编码
     */
    @Column(name = "FUNC_CODE", dataType = Types.VARCHAR, size = 128, caption = "功能编码", isNullable = true)
    private String          code;

    /**
     * 功能描述
     */
    @Column(name = "FUNC_DESC", dataType = Types.VARCHAR, size = 512, caption = "功能描述", isNullable = true)
    private String          desc;

    /**
     * 功能类型
     */
    @Column(name = "FUNC_TYPE", dataType = Types.INTEGER, caption = "功能类型", isNullable = false)
    private int             type;

    /**
     * 功能链接
     */
    @Column(name = "FUNC_URL", dataType = Types.VARCHAR, size = 512, caption = "功能链接", isNullable = true)
    private String          url;

    /**
     * 上级功能唯一标识
     */
    @Column(name = "FUNC_PID", dataType = Types.VARCHAR, size = 32, caption = "上级功能唯一标识", isNullable = true)
    private String          pid;

    /**
     * 功能创建时间
     */
    @Column(name = "FUNC_CTIME", dataType = Types.TIMESTAMP, caption = "功能创建时间", isCreateTime = true)
    private Timestamp       ctime;

    /**
     * 功能修改时间
     */
    @Column(name = "FUNC_MTIME", dataType = Types.TIMESTAMP, caption = "功能修改时间", isModifyTime = true)
    private Timestamp       mtime;

    /**
     * 功能扩展字段
     */
    @Column(name = "FUNC_EXT", caption = "功能扩展字段", dataType = Types.VARCHAR, isNullable = true)
    private String          ext;

    /**
     * 功能路径
     */
    @Column(name = "FUNC_PATH", size = 4000, caption = "功能路径", dataType = Types.VARCHAR, isNullable = true)
    private String          path;

    /**
     * 是否为分组
     */
    @Column(name = "FUNC_ISGROUP", dataType = Types.INTEGER, caption = "是否为分组", isNullable = true)
    private int             isGroup;

    /**
     * 功能是否启用
     */
    @Column(name = "FUNC_ISAVAILABLE", dataType = Types.INTEGER, caption = "功能是否启用", isNullable = true)
    private int             isAvailable;

    /**
     * 功能显示顺序
     */
    @Column(name = "FUNC_ORDER", dataType = Types.INTEGER, caption = "功能显示顺序", isNullable = true)
    @GeneratedValue(strategy = 1)
    private int             order;

    /**
     * Leaves every field at its Java default: null for the strings and timestamps, 0 for type,
     * isGroup, isAvailable and order.
     */
    public Func() {
    }

    /**
     * Sets the key through setId rather than the field, so it is recorded the same way as any
     * later write.
     */
    public Func(String id) {
        this.setId(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.set("id", id);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.set("appId", appId);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.set("name", name);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.set("code", code);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.set("desc", desc);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // type is a primitive int on a non-nullable column, so a bean that never calls this holds
        // type 0.
        this.set("type", type);
    }

    
    /**
     * The only getter that replaces null: a function whose url was never set returns "" rather
     * than null, so callers can join or compare it without a null check, while the field itself
     * stays null.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.set("url", url);
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.set("pid", pid);
    }

    public Timestamp getCtime() {
        return ctime;
    }

    public void setCtime(Timestamp ctime) {
        this.set("ctime", ctime);
    }

    public Timestamp getMtime() {
        return mtime;
    }

    public void setMtime(Timestamp mtime) {
        this.set("mtime", mtime);
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.set("ext", ext);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.set("path", path);
    }

    public int getIsGroup() {
        return isGroup;
    }

    /**
     * isGroup and isAvailable are ints on INTEGER columns rather than booleans; being primitives
     * they read as 0 when unset, even though both columns allow null.
     */
    public void setIsGroup(int isGroup) {
        this.set("isGroup", isGroup);
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.set("isAvailable", isAvailable);
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.set("order", order);
    }
}
