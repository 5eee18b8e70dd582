/*
 * Maps one standard organization unit row of PT_UA_BASEORGUNIT onto a DynamicBean. Units form a
 * tree through pid and path, carry optional founding and revocation times in stime and etime, an
 * enable flag and a display order, plus three free-form extension columns. Getters read fields
 * directly; setters pass values to the inherited set under the field's name. Only id and name are
 * declared with isNullable = false.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

@Table(cached = true, name = "PT_UA_BASEORGUNIT")
public class BaseOrgUnit extends DynamicBean
{

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key, 32 characters, with generation strategy 2 like the other entities here.
	 */
	@Column(caption = "标准组织单元唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, name = "BASEORGUNIT_ID", isPrimaryKey = true)
	@GeneratedValue(strategy = 2)
	private String id;

	@Column(caption = "标准组织单元名称", dataType = Types.VARCHAR, size = 128, isNullable = false, name = "BASEORGUNIT_NAME")
	private String name;

	@Column(caption = "标准组织单元编码", dataType = Types.VARCHAR, size = 128, isNullable = true, name = "BASEORGUNIT_CODE")
	private String code;

	@Column(caption = "标准组织单元描述", dataType = Types.VARCHAR, size = 512, isNullable = true, name = "BASEORGUNIT_DESC")
	private String desc;

	/**
	 * Holds an organization type code as text; nothing here checks it against a fixed list.
	 */
	@Column(caption = "组织类型编码", dataType = Types.VARCHAR, size = 32, isNullable = true, name = "BASEORGUNIT_ORGTYPECODE")
	private String orgTypeCode;

	@Column(caption = "标准组织单元简称", dataType = Types.VARCHAR, size = 128, isNullable = true, name = "BASEORGUNIT_SHORTNAME")
	private String shortName;

	/**
	 * Parent unit id; null leaves this column empty.
	 */
	@Column(caption = "父节点唯一标识", dataType = Types.VARCHAR, size = 42, isNullable = true, name = "BASEORGUNIT_PID")
	private String pid;

	/**
	 * stime and etime are the founding and revocation times, both optional.
	 */
	@Column(caption = "标准组织单元成立时间", dataType = Types.TIMESTAMP, isNullable = true, name = "BASEORGUNIT_STIME")
	private Timestamp stime;

	@Column(caption = "标准组织单元撤销时间", dataType = Types.TIMESTAMP, isNullable = true, name = "BASEORGUNIT_ETIME")
	private Timestamp etime;

	/**
	 * The column is nullable, but as a primitive int this field cannot hold null and reads 0 until
	 * set.
	 */
	@Column(caption = "标准组织单元是否启用", dataType = Types.INTEGER, isNullable = true, name = "BASEORGUNIT_ISAVAILABLE")
	private int isAvailable;

	/**
	 * order uses generation strategy 1, unlike the string keys, which use 2; it is also a
	 * primitive int.
	 */
	@Column(caption = "标准组织单元显示顺序", dataType = Types.INTEGER, isNullable = true, name = "BASEORGUNIT_ORDER")
	@GeneratedValue(strategy = 1)
	private int order;

	/**
	 * Creation and modification timestamps, flagged through isCreateTime and isModifyTime.
	 */
	@Column(caption = "标准组织单元创建时间", dataType = Types.TIMESTAMP, name = "BASEORGUNIT_CTIME", isCreateTime = true)
	private Timestamp ctime;

	@Column(caption = "标准组织单元修改时间", dataType = Types.TIMESTAMP, name = "BASEORGUNIT_MTIME", isModifyTime = true)
	private Timestamp mtime;

	/**
	 * ext1 allows up to 4000 characters, while ext2 and ext3 allow 512.
	 */
	@Column(caption = "标准组织单元扩展字段1", dataType = Types.VARCHAR, size = 4000, isNullable = true, name = "BASEORGUNIT_EXT1")
	private String ext1;

	@Column(caption = "标准组织单元扩展字段2", dataType = Types.VARCHAR, size = 512, isNullable = true, name = "BASEORGUNIT_EXT2")
	private String ext2;

	@Column(caption = "标准组织单元扩展字段3", dataType = Types.VARCHAR, size = 512, isNullable = true, name = "BASEORGUNIT_EXT3")
	private String ext3;

	/**
	 * Path text of up to 512 characters, shorter than AppRole's 4000-character path.
	 */
	@Column(caption = "标准组织单元路径", dataType = Types.VARCHAR, size = 512, isNullable = true, name = "BASEORGUNIT_PATH")
	private String path;

	public BaseOrgUnit()
	{
	}

	/**
	 * Creates a unit with only its id filled in, through setId.
	 */
	public BaseOrgUnit(String baseOrgUnitId)
	{
		this.setId(baseOrgUnitId);
	}

	public String getId()
	{
		return id;
	}

	/**
	 * Each setter passes its own field name as the key, so the string and the field name must stay
	 * in step.
	 */
	public void setId(String id)
	{
		this.set("id", id);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.set("name", name);
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.set("code", code);
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.set("desc", desc);
	}

	public String getOrgTypeCode()
	{
		return orgTypeCode;
	}

	public void setOrgTypeCode(String orgTypeCode)
	{
		this.set("orgTypeCode", orgTypeCode);
	}

	public String getShortName()
	{
		return shortName;
	}

	public void setShortName(String shortName)
	{
		this.set("shortName", shortName);
	}

	public String getPid()
	{
		return pid;
	}

	public void setPid(String pid)
	{
		this.set("pid", pid);
	}

	public Timestamp getStime()
	{
		return stime;
	}

	public void setStime(Timestamp stime)
	{
		this.set("stime", stime);
	}

	public Timestamp getEtime()
	{
		return etime;
	}

	public void setEtime(Timestamp etime)
	{
		this.set("etime", etime);
	}

	public int getIsAvailable()
	{
		return isAvailable;
	}

	/**
	 * Takes the enable flag as a plain int; no range is checked here.
	 */
	public void setIsAvailable(int isAvailable)
	{
		this.set("isAvailable", isAvailable);
	}

	public int getOrder()
	{
		return order;
	}

	public void setOrder(int order)
	{
		this.set("order", order);
	}

	public Timestamp getCtime()
	{
		return ctime;
	}

	public void setCtime(Timestamp ctime)
	{
		this.set("ctime", ctime);
	}

	public Timestamp getMtime()
	{
		return mtime;
	}

	public void setMtime(Timestamp mtime)
	{
		this.set("mtime", mtime);
	}

	public String getExt1()
	{
		return ext1;
	}

	public void setExt1(String ext1)
	{
		this.set("ext1", ext1);
	}

	public String getExt2()
	{
		return ext2;
	}

	public void setExt2(String ext2)
	{
		this.set("ext2", ext2);
	}

	public String getExt3()
	{
		return ext3;
	}

	public void setExt3(String ext3)
	{
		this.set("ext3", ext3);
	}

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.set("path", path);
	}

}
