/*
 * Records one commonly used menu for one user as a row of PT_UA_FAVMENU, keyed by the user id and
 * menu id together. Setters go through the inherited set under the field's name, while getters
 * read the fields.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Types;

@Table(cached = true, name = "PT_UA_FAVMENU")
public class FavMenu extends DynamicBean
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both columns are primary and foreign keys, so only the user and menu pair identifies a row.
	 */
	@Column(caption = "用户唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, name = "FAVMENU_USERID", isPrimaryKey = true, isForeignKey = true)
	private String userId;
	
	/**
	 * menuId belongs to the composite key and is a foreign key, yet it also carries generation
	 * strategy 2.
	 */
	@Column(caption = "常用菜单唯一标识", dataType = Types.VARCHAR, size = 32, isNullable = false, name = "FAVMENU_MENUID", isPrimaryKey = true, isForeignKey = true)
	@GeneratedValue(strategy = 2)
	private String menuId;
	
	public FavMenu(){}
	
	/**
	 * Takes the user id first, then the menu id, matching the field order above.
	 */
	public FavMenu(String userId, String menuId)
	{
		this.setUserId(userId);
		this.setMenuId(menuId);
	}
	
	public String getMenuId()
	{
		return menuId;
	}

	public void setMenuId(String menuId)
	{
		this.set("menuId", menuId);
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.set("userId", userId);
	}
}
