/*
 * Links a business organization unit to a standard organization unit as one row of PT_UA_BASEAPP.
 * The two ids together form a composite primary key, and type records how the unit was created.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

@Table(cached = true, name = "PT_UA_BASEAPP")
public class BaseApp extends DynamicBean
{

	private static final long serialVersionUID = 1L;

	/**
	 * Both id columns are primary and foreign keys at once, so it is the pair, not either id
	 * alone, that identifies a row.
	 */
	@Column(caption = "业务组织单元唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, name = "BASEAPP_APPORGUNITID", isPrimaryKey = true, isForeignKey = true)
	private String appOrgUnitId;

	@Column(caption = "标准组织单元唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, name = "BASEAPP_BASEORGUNITID", isPrimaryKey = true, isForeignKey = true)
	private String baseOrgUnitId;

	/**
	 * Required int column; as a primitive it reads 0 until set.
	 */
	@Column(caption = "组织单元创建类型", dataType = Types.INTEGER, isNullable = false, name = "BASEAPP_TYPE")
	private int type;

	public BaseApp()
	{

	}

	/**
	 * Arguments come base id first, then app id, the reverse of the field order above, so callers
	 * must not swap them.
	 */
	public BaseApp(String baseOrgUnitId, String appOrgUnitId)
	{
		this.setBaseOrgUnitId(baseOrgUnitId);
		this.setAppOrgUnitId(appOrgUnitId);
	}

	public String getBaseOrgUnitId()
	{
		return baseOrgUnitId;
	}

	public void setBaseOrgUnitId(String baseOrgUnitId)
	{
		this.set("baseOrgUnitId", baseOrgUnitId);
	}

	public String getAppOrgUnitId()
	{
		return appOrgUnitId;
	}

	public void setAppOrgUnitId(String appOrgUnitId)
	{
		this.set("appOrgUnitId", appOrgUnitId);
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.set("type", type);
	}
}
