/*
 * Gives a table name at run time from the entity's Table annotation.
 */
package com.garronia.pi6000.framework.ormaping;

import com.garronia.pi6000.framework.ormaping.annotation.Table;

/**
 * 运行时给出表名（表名不固定的实体用）
 */
public interface TableProvider {

	String getTableName(Table table);
}
