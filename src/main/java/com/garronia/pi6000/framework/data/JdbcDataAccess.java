package com.garronia.pi6000.framework.data;

/**
 * JDBC 数据访问（导入用的外部数据源）
 */
public class JdbcDataAccess {
}
