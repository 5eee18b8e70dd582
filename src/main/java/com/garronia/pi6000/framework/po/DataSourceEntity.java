/*
 * Serializable class with no state of its own besides serialVersionUID.
 */
package com.garronia.pi6000.framework.po;

import java.io.Serializable;

/**
 * 外部数据源描述（同步、导入用）
 */
public class DataSourceEntity implements Serializable {

	private static final long serialVersionUID = 1L;
}
