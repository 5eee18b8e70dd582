/*
 * Maps table PT_UA_ROLEENTRUST, where each row records one delegation of an organization role from
 * a trustor user to a trustee user. The role, trustor and trustee ids are declared as non-null
 * foreign keys of up to 32 characters. pid links a row to another entrustment row and may be null,
 * and appId and transferable are nullable too. The creation time column is flagged isCreateTime.
 * Getters return the fields, and setters pass the field name as a key to the inherited set method.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * 角色委托信息实体类，即用户将自己拥有的角色授权给其他用户，以代理其某些工作或责任的授权机制
 */
@Table(name = "PT_UA_ROLEENTRUST", cached = true)
public class RoleEntrust extends DynamicBean {

    /**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 角色委托唯一标识，32字节字符串，主键，自动生成
	 */
	@Column(
	        name = "ROLEENTRUST_ID",
	        caption = "角色委托唯一标识",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	@GeneratedValue(strategy = 2)
	private String id;

	/**
	 * 角色委托父ID，委托链
	 */
	@Column(
	        name = "ROLEENTRUST_PID",
	        caption = "角色委托父ID",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isNullable = true)
	private String pid;

	/**
	 * 被委托组织角色，32字节字符串，被授权的角色
	 */
	@Column(
	        name = "ROLEENTRUST_ORGROLEID",
	        caption = "委托组织角色ID",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isForeignKey = true,
	        isNullable = false)
	private String orgRoleId;

	/**
	 * 委托用户，32字节字符串，委托人，拥有真实角色的用户
	 */
	@Column(
	        name = "ROLEENTRUST_TRUSTORID",
	        caption = "委托用户ID",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isForeignKey = true,
	        isNullable = false)
	private String trustorId;

	/**
	 * 受托用户，32字节字符串，代理人，受托获得临时角色的用户
	 */
	@Column(
	        name = "ROLEENTRUST_TRUSTEEID",
	        caption = "受托用户ID",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isForeignKey = true,
	        isNullable = false)
	private String trusteeId;

	/**
	 * 角色委托时间
	 */
	@Column(name = "ROLEENTRUST_CTIME", caption = "委托时间", dataType = Types.TIMESTAMP, isCreateTime = true)
	private Timestamp ctime;

	/**
	 * Ties the entrustment to a business application id of up to 32 characters; the column is
	 * nullable, so an entrustment may carry no application at all.
	 */
	@Column(
	        name = "ROLEENTRUST_APPID",
	        caption = "业务应用ID",
	        size = 32,
	        dataType = Types.VARCHAR,
	        isNullable = true)
	private String appId;

	/**
	 * transferable is a primitive int, so the field starts at 0 and cannot hold null, even though
	 * the column is declared nullable.
	 */
	@Column(name = "ROLEENTRUST_TRANSFERABLE", caption = "委托是否可传递", dataType = Types.INTEGER, isNullable = true)
	private int transferable;

	/**
	 * Leaves every field at its default: null for the strings and timestamp, and 0 for
	 * transferable.
	 */
	public RoleEntrust() {

	}

	/**
	 * 根据RoleEntrust的id，创建RoleEntrust对象 <br/>
	 * 
	 * @param id RoleEntrust的id
	 */
	public RoleEntrust(String id) {
		// Sets only the id, through setId, and leaves the three required foreign keys null.
		setId(id);
	}

	/**
	 * 获取RoleEntrust的ID
	 * 
	 * @return RoleEntrust的ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置RoleEntrust的ID
	 * 
	 * @param id RoleEntrust的ID
	 */
	public void setId(String id) {
		set("id", id);
	}

	/**
	 * 获取RoleEntrust的父ID
	 * 
	 * @return RoleEntrust的父ID
	 */
	public String getPid() {
		// A null pid marks an entrustment with no parent row in the chain.
		return pid;
	}

	/**
	 * 设置RoleEntrust的父ID
	 * 
	 * @param pid RoleEntrust的父ID
	 */
	public void setPid(String pid) {
		set("pid", pid);
	}

	/**
	 * 获取RoleEntrust被授权角色ID
	 * 
	 * @return RoleEntrust被授权角色ID
	 */
	public String getOrgRoleId() {
		// Returns the id of the organization role that is being handed over, not a user id.
		return orgRoleId;
	}

	/**
	 * 设置RoleEntrust被授权角色ID
	 * 
	 * @param orgRoleId RoleEntrust被授权角色ID
	 */
	public void setOrgRoleId(String orgRoleId) {
		set("orgRoleId", orgRoleId);
	}

	/**
	 * 获取RoleEntrust委托人ID
	 * 
	 * @return RoleEntrust委托人ID
	 */
	public String getTrustorId() {
		// The trustor is the user who gives the role; getTrusteeId below returns the receiving
		// user, and the two columns have the same type, so swapping them raises no error at this
		// level.
		return trustorId;
	}

	/**
	 * 设置RoleEntrust委托人ID
	 * 
	 * @param trustorId RoleEntrust委托人ID
	 */
	public void setTrustorId(String trustorId) {
		set("trustorId", trustorId);
	}

	/**
	 * 获取RoleEntrust受托人ID
	 * 
	 * @return RoleEntrust受托人ID
	 */
	public String getTrusteeId() {
		return trusteeId;
	}

	/**
	 * 设置RoleEntrust受托人ID
	 * 
	 * @param trusteeId RoleEntrust受托人ID
	 */
	public void setTrusteeId(String trusteeId) {
		set("trusteeId", trusteeId);
	}

	/**
	 * 获取RoleEntrust委托时间
	 * 
	 * @return RoleEntrust委托时间
	 */
	public Timestamp getCtime() {
		// Creation time serves as the entrustment time, since the class has no other timestamp
		// column.
		return ctime;
	}

	/**
	 * 设置RoleEntrust委托时间
	 * 
	 * @param ctime RoleEntrust委托时间
	 */
	public void setCtime(Timestamp ctime) {
		set("ctime", ctime);
	}

	/**
	 * 获取RoleEntrust委托业务应用ID
	 * 
	 * @return RoleEntrust委托业务应用ID
	 */
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		set("appId", appId);
	}

	/**
	 * The meaning of individual int values is not defined in this class; only the column caption
	 * says it relates to whether the entrustment may be passed on.
	 */
	public int getTransferable() {
		return transferable;
	}

	/**
	 * Accepts any int, and the value goes through set under the key transferable.
	 */
	public void setTransferable(int transferable) {
		set("transferable", transferable);
	}

}
