/*
 * Adds no fields of its own; every value lives in the inherited ExtProperty.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 组织维度，属性放在扩展字段中
 */
public class Dimensionality extends ExtProperty {

	private static final long serialVersionUID = 1L;
}
