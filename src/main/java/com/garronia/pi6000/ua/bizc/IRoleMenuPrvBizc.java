package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.RoleMenuPrivilege;
import com.garronia.pi6000.ua.vo.RoleMenuPrvContext;

import java.util.List;

/**
 * Menu counterpart of IRoleFuncPrvBizc. Here the delete-by-role methods take an appId, unlike
 * their IRoleFuncPrvBizc twins.
 */
public interface IRoleMenuPrvBizc {

	/**
	 * 根据功能编号获取拥有授权角色
	 * @param funcId 功能编号
	 * @return 返回的授权拥有者列表
	 */
	public List<RoleMenuPrivilege> getCommonRoleMenuPrvByMenuId(String funcId);
	
	/**
	 * 根据功能编号获取子系统角色拥有授权
	 * @param funcId 功能编号
	 * @return 返回的授权拥有者列表
	 */
	public List<RoleMenuPrivilege> getAppRoleMenuPrvByMenuId(String funcId);
	
	/**
	 * 根据角色编号获取所拥有的功能权限
	 * @param roleId 角色编号
	 * @return 功能信息列表
	 */
	public List<RoleMenuPrivilege> getRoleMenuPrv(String roleId, String funcId);
	
	/**
	 * 根据角色编号获取所拥有的功能权限
	 * @param roleId 角色编号
	 * @return 功能信息列表
	 */
	public List<RoleMenuPrivilege> getRoleMenuPrvByRoleId(String roleId);
	
	/**
	 * 根据角色编号获取所拥有的功能权限
	 * @param roleId 角色编号
	 * @return 功能信息列表
	 */
	public List<RoleMenuPrvContext> getRoleMenuPrvContextByRoleId(String roleId);
	
	/**
	 * Its result type matches what saveRoleMenuPrvByDs accepts.
	 */
	public List<RoleMenuPrivilege> getRoleMenuPrvByDds(List<AppRole> apps, DataSourceEntity ds);
	
	/**
	 * 根据角色编号获取该角色下功能点授权的功能编号
	 * @param roleId 角色编号
	 * @return 角色功能点授权的功能编号列表
	 */
	public List<String> getMenuIdByRoleId(String roleId);
	
	/**
	 * 根据功能编号获取所拥有的功能权限
	 * @param funcId 功能编号
	 * @return 功能信息列表
	 */
	@Deprecated
	public List<RoleMenuPrivilege> getRoleIdByMenuPrv(String funcId, String prv);

	/**
	 * 保存某一角色对某一功能的授权
	 * @param roleMenuPrv 授权
	 * @return 返回保存状态
	 */
	public RoleMenuPrvContext saveRoleMenuPrv(RoleMenuPrivilege roleMenuPrv);

	/**
	 * 删除某个功能对哪个角色的权限
	 * @param authUserId 角色编号
	 * @param roleId 角色编号
	 * @return 返回删除状态
	 */
	public int deleteRoleMenuPrvByRoleIdAndPrvId(String authUserId, String roleId, String prv);

	/**
	 * 删除某个功能对哪个角色的权限
	 * @param authUserId 角色编号
	 * @param roleId 角色编号
	 * @return 返回删除状态
	 */
	public int deleteAppRoleMenuPrvByMenuIdAndPrvId(String authUserId, String roleId);
	
	/**
	 * 删除某个功能对哪个角色的权限
	 * @param authUserId 角色编号
	 * @param roleId 角色编号
	 * @return 返回删除状态
	 */
	public int deleteCommonRoleMenuPrvByMenuIdAndPrvId(String authUserId, String roleId);
	
	/**
	 * 删除某个角色对哪个功能的权限
	 * @param roleId 角色编号
	 * @return 返回删除状态
	 */
	public int deleteAppRoleMenuPrvByRoleId(String roleId, String appId);
	
	/**
	 * 删除某个角色对哪个功能的权限
	 * @param roleId 角色编号
	 * @return 返回删除状态
	 */
	public int deleteCommonRoleMenuPrvByRoleId(String roleId, String appId);
	
	/**
	 * 删除某个角色对哪个功能的权限
	 * @param menuCode 功能编号
	 * @return 返回删除状态
	 */
	public int deleteCommonRoleMenuPrvByMenuId(String menuCode);
	
	/**
	 * 删除某个角色对哪个功能的权限
	 * @param menuCode 功能编号
	 * @return 返回删除状态
	 */
	public int deleteAppRoleMenuPrvByMenuId(String menuCode);

	/**
	 * 根据功能编号获取拥有授权角色
	 * @param funcId 功能编号
	 * @return 返回的授权拥有者列表
	 */
	public List<RoleMenuPrvContext> getCommonRoleMenuPrvContextByMenuId(String funcId);
	
	/**
	 * 根据功能编号获取子系统角色拥有授权
	 * @param funcId 功能编号
	 * @return 返回的授权拥有者列表
	 */
	public List<RoleMenuPrvContext> getAppRoleMenuPrvContextByMenuId(String funcId);

	/**
	 * Returns a boolean array rather than one flag.
	 */
	boolean[] saveRoleMenuPrvByDs(List<RoleMenuPrivilege> roleMenus,
			DataSourceEntity ds);
	
	/**
	 * Same name and signature as IRoleFuncPrvBizc.hasPermitUserFuncId. The plural-named arguments
	 * are single Strings.
	 */
	boolean hasPermitUserFuncId(String roleIds, String menuCodes);
	
	/**
	 * Code-based form of the check above, which also takes appId.
	 */
	boolean hasPermitUserMenusCode(String roleIds, String menuCode, String appId);
	
	/**
	 * Access and visual settings go through separate calls. Each takes a whole RoleMenuPrivilege
	 * and returns one flag.
	 */
	boolean setRoleMenuPrvAccess(RoleMenuPrivilege roleMenuPrivilege);
	
	boolean setRoleMenuPrvVisual(RoleMenuPrivilege roleMenuPrivilege);
}
