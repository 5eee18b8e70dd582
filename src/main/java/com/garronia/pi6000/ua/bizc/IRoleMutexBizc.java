/*
 * Declares role mutex handling: lookup by an applying role code, a save that returns a String map,
 * batch delete, a check over role codes, and DataSourceEntity transfer.
 */
package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.po.RoleMutex;

import java.util.List;
import java.util.Map;

/**
 * 角色互斥逻辑处理
 */
public interface IRoleMutexBizc {
	
	List<RoleMutex> getRoleMutex(String applyRoleCode);
	public Map<String, String> saveRoleMutex(RoleMutex roleMutex);
	public boolean[] deleteRoleMutex(List<RoleMutex> roleMutex);
	/**
	 * Takes an array of role codes, the key type getRoleMutex is looked up by.
	 */
	boolean checkRoleMutex(String[] roleCodes);
	boolean[] saveRoleMutexByDs(List<RoleMutex> mutexs, DataSourceEntity ds);
	List<RoleMutex> geRoleMutexByDs(DataSourceEntity ds);
}
