/*
 * Maps one row of PT_UA_ORGSYS, an organization system that OrgType rows point to through their
 * required orgSysId. Only id and name are declared non-nullable; name is capped at 64 characters,
 * description at 512 and number at 32. Getters return fields directly and setters write through
 * the inherited set method keyed by the field name.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * cached = true; the column names, not the Java field names, are what bind this class to the
 * table.
 */
@Table(name = "PT_UA_ORGSYS", cached = true)
public class OrgSystem extends DynamicBean{
    
    private static final long serialVersionUID = 1L;
    /**
     * 组织体系唯一标识
     */
    @Column(name = "ORGSYS_ID", dataType = Types.VARCHAR, size = 32, caption = "组织体系唯一标识", isPrimaryKey = true, isNullable = false)
    @GeneratedValue(strategy = 2)
    private String          id;

    /**
     * 组织体系名称
     */
    @Column(name = "ORGSYS_NAME", dataType = Types.VARCHAR, size = 64, caption = "组织体系名称", isNullable = false)
    private String          name;

    /**
     * 组织体系描述
     */
    @Column(name = "ORGSYS_DESC", dataType = Types.VARCHAR, size = 512, caption = "组织体系描述", isNullable = true)
    private String          desc;

    /**
     * 组织体系创建时间
     */
    @Column(name = "ORGSYS_CTIME", dataType = Types.TIMESTAMP, caption = "组织体系创建时间", isCreateTime = true)
    private Timestamp       ctime;

    /**
     * 组织体系修改时间
     */
    @Column(name = "ORGSYS_MTIME", dataType = Types.TIMESTAMP, caption = "组织体系修改时间", isModifyTime = true)
    private Timestamp       mtime;

    /**
     * 组织体系编号
     */
    @Column(name = "ORGSYS_NUMBER", dataType = Types.VARCHAR, size = 32, caption = "组织体系编号", isNullable = true)
    private String          number;

    /**
     * Leaves all fields null, since every field here is a String or Timestamp.
     */
    public OrgSystem() {
    }

    /**
     * Sets only the key, through setId like any later write.
     */
    public OrgSystem(String id) {
        this.setId(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.set("id", id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.set("name", name);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.set("desc", desc);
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

    public String getNumber() {
        return number;
    }

    /**
     * number is a VARCHAR column, so it is kept as text and may hold leading zeros or letters.
     */
    public void setNumber(String number) {
        this.set("number", number);
    }

}
