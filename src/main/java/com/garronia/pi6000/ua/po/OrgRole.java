/*
 * Maps one row of PT_UA_ORGROLE, which pairs a business role (appRoleId) with a business
 * organization unit (appOrgUnitId) and gives the pairing its own name, code, type and path. Both
 * link ids, the name and the type are declared non-nullable. Getters return fields directly and
 * setters write through the inherited set method keyed by the field's own name.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * cached = false, unlike Func, Menu, HisMenu, OrgSystem and OrgType, so rows of this table are not
 * flagged for caching.
 */
@Table(name = "PT_UA_ORGROLE", cached = false)
public class OrgRole extends DynamicBean{
    
    private static final long serialVersionUID = 1L;
    /**
     * 组织角色唯一标识
     */
    @Column(name = "ORGROLE_ID", dataType = Types.VARCHAR, size = 32, caption = "组织角色唯一标识", isPrimaryKey = true, isNullable = false)
    @GeneratedValue(strategy = 2)
    private String          id;

    /**
     * 业务角色唯一标识
     */
    @Column(name = "ORGROLE_APPROLEID", dataType = Types.VARCHAR, size = 32, caption = "业务角色唯一标识", isNullable = false)
    private String          appRoleId;

    /**
     * 业务组织单元唯一标识
     */
    @Column(name = "ORGROLE_APPORGUNITID", dataType = Types.VARCHAR, size = 32, caption = "业务组织单元唯一标识", isNullable = false)
    private String          appOrgUnitId;

    /**
     * 组织角色名称
     */
    @Column(name = "ORGROLE_NAME", dataType = Types.VARCHAR, size = 256, caption = "组织角色名称", isNullable = false)
    private String          name;

    /**
     * 组织角色编码
     */
    @Column(name = "ORGROLE_CODE", dataType = Types.VARCHAR, size = 128, caption = "组织角色编码", isNullable = true)
    private String          code;

    /**
     * 组织角色描述
     */
    @Column(name = "ORGROLE_DESC", dataType = Types.VARCHAR, size = 512, caption = "组织角色描述", isNullable = true)
    private String          desc;

    /**
     * 组织角色类型
     */
    @Column(name = "ORGROLE_TYPE", dataType = Types.INTEGER, caption = "组织角色类型", isNullable = false)
    private int             type;

    /**
     * 组织角色创建时间
     */
    @Column(name = "ORGROLE_CTIME", dataType = Types.TIMESTAMP, caption = "组织角色创建时间", isCreateTime = true)
    private Timestamp       ctime;

    /**
     * 组织角色修改时间
     */
    @Column(name = "ORGROLE_MTIME", dataType = Types.TIMESTAMP, caption = "组织角色修改时间", isModifyTime = true)
    private Timestamp       mtime;

    /**
     * 组织角色路径
     */
    @Column(name = "ORGROLE_PATH", size = 4000, caption = "组织角色路径", dataType = Types.VARCHAR, isNullable = true)
    private String          path;

    /**
     * Leaves every field at its default: null for strings and timestamps, 0 for type.
     */
    public OrgRole() {
    }

    /**
     * Sets only the key, through setId like any later write.
     */
    public OrgRole(String id) {
        this.setId(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.set("id", id);
    }

    public String getAppRoleId() {
        return appRoleId;
    }

    /**
     * appRoleId and appOrgUnitId are required but, unlike appId on Func and Menu, their columns
     * are not flagged isForeignKey.
     */
    public void setAppRoleId(String appRoleId) {
        this.set("appRoleId", appRoleId);
    }

    public String getAppOrgUnitId() {
        return appOrgUnitId;
    }

    public void setAppOrgUnitId(String appOrgUnitId) {
        this.set("appOrgUnitId", appOrgUnitId);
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
     * type is a primitive int on a non-nullable column, so it reads 0 until set.
     */
    public void setType(int type) {
        this.set("type", type);
    }

    public Timestamp getCtime() {
        return ctime;
    }

    /**
     * ctime and mtime carry the isCreateTime and isModifyTime column flags and, unlike the other
     * columns here, no nullability setting.
     */
    public void setCtime(Timestamp ctime) {
        this.set("ctime", ctime);
    }

    public Timestamp getMtime() {
        return mtime;
    }

    public void setMtime(Timestamp mtime) {
        this.set("mtime", mtime);
    }

    public String getPath() {
        return path;
    }

    /**
     * path allows up to 4000 characters, the same width as the path columns of Func and Menu.
     */
    public void setPath(String path) {
        this.set("path", path);
    }

}
