/*
 * Holds one key/value pair as a row of PT_UA_DATASYNCATTR, with the key as primary key and a
 * string value of up to 256 characters. Unlike the other entities in this package, its setters
 * assign the fields directly instead of calling the inherited set.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

@Table(cached = true, name = "PT_UA_DATASYNCATTR")
public class DataSyncAttribute extends DynamicBean
{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Key column of 32 characters, annotated with generation strategy 2.
	 */
	@Column(caption = "数据同步属性键", dataType = Types.VARCHAR, size = 32, isNullable = true, name = "DATASYNCATTR_KEY", isPrimaryKey = true)
	@GeneratedValue(strategy = 2)
	private String dataSyncAttrKey;
	
	@Column(caption = "数据同步属性值", dataType = Types.VARCHAR, size = 256, isNullable = true, name = "DATASYNCATTR_VALUE")
	private String dataSyncAttrValue;
	
	public DataSyncAttribute()
	{
	}
	
	/**
	 * Fills in only the key, through setDataSyncAttrKey; the value stays null.
	 */
	public DataSyncAttribute(String dataSyncAttrKey)
	{
		this.setDataSyncAttrKey(dataSyncAttrKey);
	}

	public String getDataSyncAttrKey()
	{
		return dataSyncAttrKey;
	}

	public void setDataSyncAttrKey(String dataSyncAttrKey)
	{
		this.dataSyncAttrKey = dataSyncAttrKey;
	}

	public String getDataSyncAttrValue()
	{
		return dataSyncAttrValue;
	}

	public void setDataSyncAttrValue(String dataSyncAttrValue)
	{
		this.dataSyncAttrValue = dataSyncAttrValue;
	}
	
}
