package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.RoleFuncPrivilege;
import com.garronia.pi6000.ua.vo.RoleFuncPrvContext;

import java.util.List;

/**
 * Each Common method has an AppRole twin with the same arguments, so a caller that must cover both
 * kinds calls both.
 */
public interface IRoleFuncPrvBizc {

	/**
	 * 根据功能编号获取拥有授权角色
	 * @param funcId 功能编号
	 * @return 返回的授权拥有者列表
	 */
	public List<RoleFuncPrivilege> getCommonRoleFuncPrvByFuncId(String funcId);
	
	/**
	 * 根据功能编号获取子系统角色拥有授权
	 * @param funcId 功能编号
	 * @return 返回的授权拥有者列表
	 */
	public List<RoleFuncPrivilege> getAppRoleFuncPrvByFuncId(String funcId);
	
	/**
	 * 根据角色编号获取所拥有的功能权限
	 * @param roleId 角色编号
	 * @return 功能信息列表
	 */
	public List<RoleFuncPrivilege> getRoleFuncPrv(String roleId, String funcId);
	
	/**
	 * 根据角色编号获取所拥有的功能权限
	 * @param roleId 角色编号
	 * @return 功能信息列表
	 */
	public List<RoleFuncPrivilege> getRoleFuncPrvByRoleId(String roleId);
	
	/**
	 * 根据角色编号获取所拥有的功能权限
	 * @param roleId 角色编号
	 * @return 功能信息列表
	 */
	public List<RoleFuncPrvContext> getRoleFuncPrvContextByRoleId(String roleId);
	
	/**
	 * Its result type matches what saveRoleFuncPrvByDs accepts.
	 */
	public List<RoleFuncPrivilege> getRoleFuncPrvByDds(List<AppRole> apps, DataSourceEntity ds);
	
	/**
	 * 根据角色编号获取该角色下功能点授权的功能编号
	 * @param roleId 角色编号
	 * @return 角色功能点授权的功能编号列表
	 */
	public List<String> getFuncIdByRoleId(String roleId);
	
	/**
	 * 根据功能编号获取所拥有的功能权限
	 * @param funcId 功能编号
	 * @return 功能信息列表
	 */
	@Deprecated
	public List<RoleFuncPrivilege> getRoleIdByFuncPrv(String funcId, String prv);

	/**
	 * 保存某一角色对某一功能的授权
	 * @param roleFuncPrv 授权
	 * @return 返回保存状态
	 */
	public RoleFuncPrvContext saveRoleFuncPrv(RoleFuncPrivilege roleFuncPrv);

	/**
	 * 删除某个功能对哪个角色的权限
	 * @param authUserId 角色编号
	 * @param roleId 角色编号
	 * @return 返回删除状态
	 */
	public int deleteCommonRoleFuncPrvByFuncRole(String authUserId, String roleId);
	
	/**
	 * 删除某个功能对哪个角色的权限
	 * @param authUserId 角色编号
	 * @param roleId 角色编号
	 * @return 返回删除状态
	 */
	public int deleteAppRoleFuncPrvByFuncRole(String authUserId, String roleId);
	
	/**
	 * 删除某个角色对哪个功能的权限
	 * @param roleId 角色编号
	 * @return 返回删除状态
	 */
	public int deleteCommonRoleFuncPrvByRoleId(String roleId);
	
	/**
	 * 删除某个角色对哪个功能的权限
	 * @param roleId 角色编号
	 * @return 返回删除状态
	 */
	public int deleteAppRoleFuncPrvByRoleId(String roleId);
	
	/**
	 * 删除某个角色对哪个功能的权限
	 * @param menuCode 功能编号
	 * @return 返回删除状态
	 */
	public int deleteCommonRoleFuncPrvByFuncId(String menuCode);
	
	/**
	 * 删除某个角色对哪个功能的权限
	 * @param menuCode 功能编号
	 * @return 返回删除状态
	 */
	public int deleteAppRoleFuncPrvByFuncId(String menuCode);

	/**
	 * 根据功能编号获取拥有授权角色
	 * @param funcId 功能编号
	 * @return 返回的授权拥有者列表
	 */
	public List<RoleFuncPrvContext> getCommonRoleFuncPrvContextByFuncId(String funcId);
	
	/**
	 * 根据功能编号获取子系统角色拥有授权
	 * @param funcId 功能编号
	 * @return 返回的授权拥有者列表
	 */
	public List<RoleFuncPrvContext> getAppRoleFuncPrvContextByFuncId(String funcId);

	/**
	 * Returns a boolean array rather than one flag.
	 */
	boolean[] saveRoleFuncPrvByDs(List<RoleFuncPrivilege> roleFuncs,
			DataSourceEntity ds);
	
	/**
	 * Both arguments are single Strings despite plural names. This signature does not fix how
	 * several ids are packed into them.
	 */
	boolean hasPermitUserFuncId(String roleIds, String menuCodes);
	
	/**
	 * Code-based form of the check above, which also takes appId.
	 */
	boolean hasPermitUserFuncCode(String roleIds, String funcCode, String appId);
}
