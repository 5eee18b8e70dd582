/*
 * Groups a view's create, delete and modify permissions with the per-column settings, which are
 * held as ViewAttributeData entries. The three booleans start false, so nothing is allowed until a
 * setter turns it on.
 */
package com.garronia.pi6000.ua.integrate.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 视图元数据：增删改权限及各列的权限
 */
public class ViewMetaData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 可新增 */
	private boolean canCreate;

	/** 可删除 */
	private boolean canDel;

	/** 可修改 */
	private boolean canModify;

	/** 列 */
	private List<ViewAttributeData> columns;

	public boolean isCanCreate() {
		return canCreate;
	}

	public void setCanCreate(boolean canCreate) {
		this.canCreate = canCreate;
	}

	public boolean isCanDel() {
		return canDel;
	}

	public void setCanDel(boolean canDel) {
		this.canDel = canDel;
	}

	public boolean isCanModify() {
		return canModify;
	}

	public void setCanModify(boolean canModify) {
		this.canModify = canModify;
	}

	/**
	 * The list stays null until setColumns is called and is then kept by reference, not copied.
	 */
	public List<ViewAttributeData> getColumns() {
		return columns;
	}

	public void setColumns(List<ViewAttributeData> columns) {
		this.columns = columns;
	}
}
