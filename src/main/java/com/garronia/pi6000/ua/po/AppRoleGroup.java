/*
 * Maps one business role group row of PT_UA_APPROLEGROUP onto a DynamicBean. Groups form a tree
 * through pid and may be tied to a business application through the optional appId. AppRole rows
 * refer back to a group by this id. As in AppRole, getters read fields while setters go through
 * the inherited set keyed by the field name.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

@Table(cached = true, name = "PT_UA_APPROLEGROUP")
public class AppRoleGroup extends DynamicBean
{

	private static final long serialVersionUID = 1L;

	/**
	 * 32-character primary key with generation strategy 2, set up the same way as AppRole's id.
	 */
	@Column(caption = "业务角色分组唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, name = "APPROLEGROUP_ID", isPrimaryKey = true)
	@GeneratedValue(strategy = 2)
	private String id;

	/**
	 * Nullable, so a group need not be tied to an application.
	 */
	@Column(caption = "业务应用唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = true, name = "APPROLEGROUP_APPID")
	private String appId;

	@Column(caption = "业务角色分组名称", dataType = Types.VARCHAR, size = 64, isNullable = false, name = "APPROLEGROUP_NAME")
	private String name;

	@Column(caption = "业务角色分组描述", dataType = Types.VARCHAR, size = 512, isNullable = true, name = "APPROLEGROUP_DESC")
	private String desc;

	/**
	 * Parent group id; null leaves the group without a parent in this column.
	 */
	@Column(caption = "业务角色分组父节点唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = true, name = "APPROLEGROUP_PID")
	private String pid;

	@Column(caption = "业务角色分组创建时间", dataType = Types.TIMESTAMP, name = "APPROLEGROUP_CTIME", isCreateTime = true)
	private Timestamp ctime;

	@Column(caption = "业务角色分组修改时间", dataType = Types.TIMESTAMP, name = "APPROLEGROUP_MTIME", isModifyTime = true)
	private Timestamp mtime;

	public AppRoleGroup()
	{
	}

	/**
	 * Creates a group with only its id filled in, routed through setId.
	 */
	public AppRoleGroup(String groupId)
	{
		this.setId(groupId);
	}

	public String getId()
	{
		return id;
	}

	/**
	 * The string "id" must match the field name; the same holds for every setter below.
	 */
	public void setId(String id)
	{
		this.set("id", id);
	}

	public String getAppId()
	{
		return appId;
	}

	public void setAppId(String appId)
	{
		this.set("appId", appId);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.set("name", name);
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.set("desc", desc);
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

}
