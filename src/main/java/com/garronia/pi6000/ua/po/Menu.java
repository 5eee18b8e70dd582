/*
 * Maps one row of PT_UA_MENU onto a bean with the same layout as Func, plus an opentype column and
 * without an isGroup column. Each private field is bound to its column by @Column; getters return
 * the field directly and setters write through the inherited set method keyed by the field's own
 * name, so that string must follow any rename of the field. A menu belongs to an application
 * through the required appId and may point at a parent menu through pid, and HisMenu rows refer to
 * a menu by its id.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * cached = true, as for Func; the column names below, not the field names, are what the table
 * binding uses.
 */
@Table(name = "PT_UA_MENU", cached = true)
public class Menu extends DynamicBean{
    
    private static final long serialVersionUID = 1L;
    /**
     * 菜单唯一标识
     */
    @Column(name = "MENU_ID", dataType = Types.VARCHAR, size = 32, caption = "菜单唯一标识", isPrimaryKey = true, isNullable = false)
    @GeneratedValue(strategy = 2)
    private String          id;

    /**
     * 业务应用唯一标识
     */
    @Column(name = "MENU_APPID", dataType = Types.VARCHAR, size = 32, caption = "业务应用唯一标识", isForeignKey = true, isNullable = false)
    private String          appId;

    /**
     * 菜单名称
     */
    @Column(name = "MENU_NAME", dataType = Types.VARCHAR, size = 256, caption = "菜单名称", isNullable = false)
    private String          name;

    /**
     * 菜单编码
     */
    @Column(name = "MENU_CODE", dataType = Types.VARCHAR, size = 128, caption = "菜单编码", isNullable = true)
    private String          code;

    /**
     * 菜单描述
     */
    @Column(name = "MENU_DESC", dataType = Types.VARCHAR, size = 512, caption = "菜单描述", isNullable = true)
    private String          desc;

    /**
     * 菜单类型
     */
    @Column(name = "MENU_TYPE", dataType = Types.INTEGER, caption = "菜单类型", isNullable = false)
    private int             type;
    
    /**
     * 菜单打开方式
     */
    @Column(name = "MENU_OPENTYPE", dataType = Types.INTEGER, caption = "菜单打开方式", isNullable = true)
    private int             opentype;

    /**
     * 菜单链接
     */
    @Column(name = "MENU_URL", dataType = Types.VARCHAR, size = 512, caption = "菜单链接", isNullable = true)
    private String          url;

    /**
     * 父菜单唯一标识
     */
    @Column(name = "MENU_PID", dataType = Types.VARCHAR, size = 32, caption = "父菜单唯一标识", isNullable = true)
    private String          pid;

    /**
     * 菜单创建时间
     */
    @Column(name = "MENU_CTIME", dataType = Types.TIMESTAMP, caption = "菜单创建时间", isCreateTime = true)
    private Timestamp       ctime;

    /**
     * 菜单修改时间
     */
    @Column(name = "MENU_MTIME", dataType = Types.TIMESTAMP, caption = "菜单修改时间", isModifyTime = true)
    private Timestamp       mtime;

    /**
     * 菜单扩展字段
     */
    @Column(name = "MENU_EXT", caption = "菜单扩展字段", dataType = Types.VARCHAR, isNullable = true)
    private String          ext;

    /**
     * 菜单路径
     */
    @Column(name = "MENU_PATH", size = 4000, caption = "菜单路径", dataType = Types.VARCHAR, isNullable = true)
    private String          path;

    /**
     * 菜单是否启用
     */
    @Column(name = "MENU_ISAVAILABLE", dataType = Types.INTEGER, caption = "菜单是否启用", isNullable = true)
    private int             isAvailable;

    /**
     * 菜单显示顺序
     */
    @Column(name = "MENU_ORDER", dataType = Types.INTEGER, caption = "菜单显示顺序", isNullable = true)
    @GeneratedValue(strategy = 1)
    private int             order;

    /**
     * Leaves every field at its Java default: null for strings and timestamps, 0 for type,
     * opentype, isAvailable and order.
     */
    public Menu() {
    }

    /**
     * Sets only the key, routed through setId like any later write.
     */
    public Menu(String id) {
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

    /**
     * type is a primitive int on a non-nullable column, so a menu built without calling this holds
     * 0.
     */
    public void setType(int type) {
        this.set("type", type);
    }
    
    public int getOpentype() {
        return opentype;
    }

    /**
     * opentype is a plain int; its column allows null, but the field cannot hold null and reads 0
     * until set.
     */
    public void setOpentype(int opentype) {
        this.set("opentype", opentype);
    }

    /**
     * Returns "" in place of null: a menu with no url yields an empty string, so link building
     * needs no null check; the field keeps null.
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

    public int getIsAvailable() {
        return isAvailable;
    }

    /**
     * isAvailable is an int flag on an INTEGER column, not a boolean, and reads 0 when never set.
     */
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
