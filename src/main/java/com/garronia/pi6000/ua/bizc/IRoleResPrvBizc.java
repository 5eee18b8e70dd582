/*
 * Declares how role-to-resource privileges are granted, revoked and read. Grants and revocations
 * come in three keyings: a privilege id on a resource, a resource code within an app, and value
 * objects or role-privilege maps. Reads return RoleResPrivilege rows, role or user value objects,
 * or string maps. Batch saves return boolean arrays, deletes return an int.
 */
package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.RoleResPrivilege;
import com.garronia.pi6000.ua.vo.RolePrvVO;
import com.garronia.pi6000.ua.vo.RoleResPrvVO;
import com.garronia.pi6000.ua.vo.UserResPrvVO;

import java.util.List;
import java.util.Map;

/**
 * 角色资源权限逻辑处理
 */
public interface IRoleResPrvBizc {
	/**
	 * Here a resource is addressed by both resId and resCode, and prvId names the privilege.
	 */
	boolean saveRoleResPrvByPrvId(String roleId, String resId, String resCode, String prvId);
	boolean[] saveRoleResPrvsByPrvId(List<String> roleIds, List<String> resIds, String resCode, String prvId);
	int deleteRoleResPrvByPrvId(String roleId, String resId, String resCode, String prvId);
	
	boolean saveRoleResPrvByResCode(String roleId, String resCode, String appId);
	boolean[] saveRoleResPrvsByResCode(List<String> roleIds, List<String> resCodes, String appId);
	/**
	 * The two overloads differ only in taking one resource code or a list of them.
	 */
	int deleteRoleResPrvsByResCode(String roleId, String resCode, String appId);
	int deleteRoleResPrvsByResCode(String roleId, List<String> resCodes, String appId);
	
	/**
	 * The list form returns one boolean, while the single-object form below returns a boolean
	 * array.
	 */
	boolean saveRoleResPrvsByRoleResPrvVO(List<RoleResPrvVO> roleResPrv, String appId);
	boolean[] saveRoleResPrvsByRoleResPrvVO(RoleResPrvVO roleResPrv, String appId);
	boolean[] saveRoleResPrvsByRolePrvMap(String resId, Map<String, List<String>> rolePrv, String resCode);
	int deleteRoleResPrvsByResId(String roleId, String resId);
	int deleteRoleResPrvsByResIdList(List<String> resIds, String roleId);
	List<RoleResPrvVO> getRoleResPrvByUserIdAndResCode(String userId, String resCode, String appId);
	/**
	 * Takes a list of resource ids and returns a list of RolePrvVO lists.
	 */
	List<List<RolePrvVO>> getRolePrvVoListByResIdAndResCode(List<String> resIds, String resCode);
	List<UserResPrvVO> getUserPrvsByResIdList(String resId, List<String> resCode, String prvId);
	List<RoleResPrvVO> getRoleResPrvsByUserIdAndResCode(String userId, List<String> resCode, String appId);
	
	/**
	 * resCode scopes each transfer through a DataSourceEntity; getRoleResPrvByDs takes an AppRole
	 * list, so roles are read first.
	 */
	boolean[] saveRoleResPrvByDs(List<RoleResPrivilege> roleResPrvs, DataSourceEntity ds, String resCode);
	/**
	 * Returns the same Map of String to List of String that saveRoleResPrvsByRolePrvMap takes for
	 * a resId and resCode.
	 */
	Map<String, List<String>> getRoleResPrvByResIdAndResCode(String resId, String resCode);
	Map<String, String> getPMServicePrvByUsrID(String userId, String appId);
	List<RoleResPrivilege> getRoleResPrvByDs(List<AppRole> apps, DataSourceEntity ds, String resCode);
	List<RolePrvVO> getRolePrvVoByResIdAndResCode(String resId, String resCode);
	List<RoleResPrivilege> getRoleResPrvByResCode(String resId, String resCode, String appId);
	List<UserResPrvVO> getUserPrvsByResId(String resId, String resCode, String appId);
	List<RoleResPrivilege> getRoleResPrvByPrvId(String roleId, String resId, String resCode, String prvId);
	List<RoleResPrivilege> getRoleResPrvByUserIdAndPrvId(String userId, String resId, String resCode, String prvId);
}
