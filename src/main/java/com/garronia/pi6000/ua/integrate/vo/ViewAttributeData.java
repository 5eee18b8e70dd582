/*
 * Describes one view column by name with two independent flags, readOnly and visible. Both start
 * false, so a new column is hidden and not read-only until set; ViewMetaData holds a list of
 * these.
 */
package com.garronia.pi6000.ua.integrate.vo;

import java.io.Serializable;

/**
 * 视图列：按权限设置是否只读、是否可见
 */
public class ViewAttributeData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 列名 */
	private String name;

	/** 只读 */
	private boolean readOnly;

	/** 可见 */
	private boolean visible;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
