/*
 * Declares import entry points: two pull records through a JdbcDataAccess source and return
 * nothing, and one takes a DataSourceEntity and an app id and returns a boolean.
 */
package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.data.JdbcDataAccess;
import com.garronia.pi6000.framework.po.DataSourceEntity;

/**
 * 导入og数据
 */
public interface IImportBizc {
	
	/**
	 * 导入组织机构
	 */
	public void importDeps(JdbcDataAccess fromDataSource, String sysId);
	
	public void importEmp(JdbcDataAccess fromDataSource);
	
	public boolean importData(DataSourceEntity ds, String appId);
}
