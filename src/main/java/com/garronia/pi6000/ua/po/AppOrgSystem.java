/*
 * Link record joining a business application to an organisation system in table PT_UA_APPORGSYS,
 * plus the system's display order. As in App, getters read fields directly and setters store
 * through the inherited set.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

@Table(cached = true, name = "PT_UA_APPORGSYS")
public class AppOrgSystem extends DynamicBean {

	private static final long serialVersionUID = 1L;

	/**
	 * appId and orgSystemId are both primary-key and foreign-key columns, so the pair forms the
	 * key. There is no generated id.
	 */
	@Column(caption = "业务应用唯一标识", dataType = Types.VARCHAR, isNullable = false, isForeignKey = true, isPrimaryKey = true, name = "APPORGSYS_APPID", size = 32)
	private String appId;

	@Column(caption = "组织体系唯一标识", dataType = Types.VARCHAR, isNullable = false, isForeignKey = true, isPrimaryKey = true, name = "APPORGSYS_ORGSYSID", size = 32)
	private String orgSystemId;

	@Column(caption = "组织体系显示顺序", dataType = Types.INTEGER, isNullable = true, name = "APPORGSYS_ORGSYSORDER")
	private int order;

	public AppOrgSystem() {
	}

	/**
	 * Fills both key columns; order stays 0 until set.
	 */
	public AppOrgSystem(String appId, String orgSystemId) {
		this.setAppId(appId);
		this.setOrgSystemId(orgSystemId);
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.set("appId", appId);
	}

	public String getOrgSystemId() {
		return orgSystemId;
	}

	public void setOrgSystemId(String orgSystemId) {
		this.set("orgSystemId", orgSystemId);
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.set("order", order);
	}

}
