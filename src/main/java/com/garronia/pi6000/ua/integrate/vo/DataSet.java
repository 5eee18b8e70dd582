/*
 * Adds no fields of its own; every value lives in the inherited ExtProperty.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 数据权限集合，属性放在扩展字段中
 */
public class DataSet extends ExtProperty {

	private static final long serialVersionUID = 1L;
}
