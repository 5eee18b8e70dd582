/*
 * Maps one row of PT_UA_ORGTYPE, an organization type that belongs to one organization system
 * through the required foreign key orgSysId. Name and code are both optional and capped at 64
 * characters. Getters return fields directly and setters write through the inherited set method
 * keyed by the field's own name, so a renamed field needs its setter string changed too.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * Cached like OrgSystem; the column names below carry the ORGTYPE_ prefix while the fields do not.
 */
@Table(name = "PT_UA_ORGTYPE", cached = true)
public class OrgType extends DynamicBean{
    
    private static final long serialVersionUID = 1L;
    /**
     * 组织类型唯一标识
     */
    @Column(name = "ORGTYPE_ID", dataType = Types.VARCHAR, size = 32, caption = "组织类型唯一标识", isPrimaryKey = true, isNullable = false)
    @GeneratedValue(strategy = 2)
    private String          id;

    /**
     * 组织体系唯一标识
     */
    @Column(name = "ORGTYPE_ORGSYSID", dataType = Types.VARCHAR, size = 32, caption = "组织体系唯一标识", isForeignKey = true, isNullable = false)
    private String          orgSysId;

    /**
     * 组织类型名称
     */
    @Column(name = "ORGTYPE_NAME", dataType = Types.VARCHAR, size = 64, caption = "组织类型名称", isNullable = true)
    private String          name;

    /**
     * 组织类型编码
     */
    @Column(name = "ORGTYPE_CODE", dataType = Types.VARCHAR, size = 64, caption = "组织类型编码", isNullable = true)
    private String          code;

    /**
     * 组织类型创建时间
     */
    @Column(name = "ORGTYPE_CTIME", dataType = Types.TIMESTAMP, caption = "组织类型创建时间", isCreateTime = true)
    private Timestamp       ctime;

    /**
     * 组织类型修改时间
     */
    @Column(name = "ORGTYPE_MTIME", dataType = Types.TIMESTAMP, caption = "组织类型修改时间", isModifyTime = true)
    private Timestamp       mtime;

    /**
     * Leaves every field null, since all of them are Strings or Timestamps.
     */
    public OrgType() {
    }

    /**
     * Sets only the key, through setId like any later write.
     */
    public OrgType(String id) {
        this.setId(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.set("id", id);
    }

    public String getOrgSysId() {
        return orgSysId;
    }

    /**
     * orgSysId is meant to hold an OrgSystem id; its column is VARCHAR 32, the same width as
     * ORGSYS_ID.
     */
    public void setOrgSysId(String orgSysId) {
        this.set("orgSysId", orgSysId);
    }

    public String getName() {
        return name;
    }

    /**
     * name is optional here, whereas OrgSystem requires its name.
     */
    public void setName(String name) {
        this.set("name", name);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.set("code", code);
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

}
