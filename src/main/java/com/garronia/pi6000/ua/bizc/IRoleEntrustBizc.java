/*
 * Declares role entrust access: lookup by id, paged queries filtered by trustee, by trustor or by
 * both, deletion, batch save, and reading and writing through a DataSourceEntity.
 */
package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.RoleEntrust;

import java.util.List;

/**
 * 角色授权逻辑
 */
public interface IRoleEntrustBizc {
	
	RoleEntrust getRoleEntrust(String entrustId);
	ObjectPageResult selectRoleEntrust(QueryParam queryPram);
	ObjectPageResult selectRoleEntrustContext(QueryParam queryPram);
	ObjectPageResult selectRoleEntrustContextByTrustee(QueryParam queryPram, String trusteeId);
	ObjectPageResult selectRoleEntrustContextByTrustor(QueryParam queryPram, String trustorId);
	ObjectPageResult selectRoleEntrustContextByTrustorAndTrustee(QueryParam queryPram, String trustorId, String trusteeId);
	public boolean deleteRoleEntrust(String entrustId);
	/**
	 * The batch save returns a String, while saveRoleEntrustByDs returns a boolean array.
	 */
	String saveRoleEntrusts(List<RoleEntrust> roleEntrusts);
	boolean[] saveRoleEntrustByDs(List<RoleEntrust> entrusts, DataSourceEntity ds);
	/**
	 * Reads all entrusts from the given source with no further filter, the list that
	 * saveRoleEntrustByDs can write.
	 */
	List<RoleEntrust> geRoleEntrustByDs(DataSourceEntity ds);
	ObjectPageResult selectRoleEntrustContextByPid(QueryParam queryPram, String trusteeId);
	/**
	 * Returns a plain list for one trustee, where selectRoleEntrustContextByTrustee returns a
	 * paged result.
	 */
	List<RoleEntrust> getRoleEntrustByTrusteeId(String trusteeId);
}
