/*
 * Maps one row of PT_UA_HISMENU, which records, for one user and one menu, how many times it was
 * opened and when it was last opened. The key is composite: id and userId are both primary and
 * foreign keys, so each row stands for one menu and user pair. Getters return fields directly and
 * setters write through the inherited set method keyed by the field name.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

@Table(name = "PT_UA_HISMENU", cached = true)
public class HisMenu extends DynamicBean{
    
    private static final long serialVersionUID = 1L;
    /**
     * 历史菜单唯一标识
     */
    @Column(name = "HISMENU_MENUID", dataType = Types.VARCHAR, size = 32, caption = "历史菜单唯一标识", isPrimaryKey = true, isForeignKey = true, isNullable = false)
    @GeneratedValue(strategy = 2)
    private String          id;

    /**
     * 用户唯一标识
     */
    @Column(name = "HISMENU_USERID", dataType = Types.VARCHAR, size = 32, caption = "用户唯一标识", isPrimaryKey = true, isForeignKey = true, isNullable = false)
    private String          userId;

    /**
     * 菜单访问次数
     */
    @Column(name = "HISMENU_COUNT", size = 11, dataType = Types.INTEGER, caption = "菜单访问次数", isNullable = true)
    private int          count;

    /**
     * 菜单最后访问时间
     */
    @Column(name = "HISMENU_TIME", dataType = Types.TIMESTAMP, caption = "菜单最后访问时间", isNullable = true)
    private Timestamp          time;

    /**
     * 历史菜单扩展字段
     */
    @Column(name = "HISMENU_EXT", caption = "历史菜单扩展字段", dataType = Types.VARCHAR, isNullable = true)
    private String          ext;

    public HisMenu() {
    }

    /**
     * Fills in only the menu half of the key; userId also has to be set before the bean names a
     * single row.
     */
    public HisMenu(String id) {
        this.setId(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.set("id", id);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.set("userId", userId);
    }

    public int getCount() {
        return count;
    }

    /**
     * Stores the whole total passed in and does not add to the current count; as a primitive int
     * the count reads 0 before any write.
     */
    public void setCount(int count) {
        this.set("count", count);
    }

    public Timestamp getTime() {
        return time;
    }

    public void setTime(Timestamp time) {
        this.set("time", time);
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.set("ext", ext);
    }

}
