/*
 * Maps one business role row of table PT_UA_APPROLE onto a DynamicBean, with each field's column
 * name, SQL type, size and nullability declared in its Column annotation. Getters read the fields
 * directly, while setters hand the value to the inherited set under the field's own name instead
 * of assigning the field. A role points to its group through groupId and to a parent role through
 * pid, and path holds text of up to 4000 characters.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

@Table(cached = true, name = "PT_UA_APPROLE")
public class AppRole extends DynamicBean
{

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key column APPROLE_ID: a 32-character string annotated with generation strategy 2.
	 */
	@Column(caption = "业务角色唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, name = "APPROLE_ID", isPrimaryKey = true)
	@GeneratedValue(strategy = 2)
	private String id;

	/**
	 * Required foreign key; its 32-character width matches the id of AppRoleGroup in this package.
	 */
	@Column(caption = "业务角色分组唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, name = "APPROLE_GROUPID", isForeignKey = true)
	private String groupId;

	@Column(caption = "业务角色名称", dataType = Types.VARCHAR, size = 128, isNullable = false, name = "APPROLE_NAME")
	private String name;

	@Column(caption = "业务角色编码", dataType = Types.VARCHAR, size = 128, isNullable = true, name = "APPROLE_CODE")
	private String code;

	@Column(caption = "业务角色描述", dataType = Types.VARCHAR, size = 512, isNullable = true, name = "APPROLE_DESC")
	private String desc;

	/**
	 * As a primitive int, type cannot hold null and reads 0 until set.
	 */
	@Column(caption = "业务角色类型", dataType = Types.INTEGER, isNullable = false, name = "APPROLE_TYPE")
	private int type;

	/**
	 * Optional parent role id; null leaves this column empty.
	 */
	@Column(caption = "业务角色父节点ID", dataType = Types.VARCHAR, size = 32, isNullable = true, name = "APPROLE_PID")
	private String pid;

	/**
	 * ctime and mtime carry the isCreateTime and isModifyTime flags and declare no nullability of
	 * their own.
	 */
	@Column(caption = "业务角色创建时间", dataType = Types.TIMESTAMP, name = "APPROLE_CTIME", isCreateTime = true)
	private Timestamp ctime;

	@Column(caption = "业务角色修改时间", dataType = Types.TIMESTAMP, name = "APPROLE_MTIME", isModifyTime = true)
	private Timestamp mtime;

	@Column(caption = "业务角色路径", dataType = Types.VARCHAR, size = 4000, isNullable = true, name = "APPROLE_PATH")
	private String path;

	public AppRole()
	{
	}

	/**
	 * Builds a role with only its key filled in, going through setId so the value reaches the bean
	 * the same way as with any other setter.
	 */
	public AppRole(String roleId)
	{
		this.setId(roleId);
	}

	public String getId()
	{
		return id;
	}

	/**
	 * The key "id" is the field's own name; every setter here follows this pattern, so renaming a
	 * field means changing its string too.
	 */
	public void setId(String id)
	{
		this.set("id", id);
	}

	public String getGroupId()
	{
		return groupId;
	}

	public void setGroupId(String groupId)
	{
		this.set("groupId", groupId);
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

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.set("type", type);
	}

	public String getPid()
	{
		return pid;
	}

	public void setPid(String pid)
	{
		this.set("pid", pid);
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

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.set("path", path);
	}
}
