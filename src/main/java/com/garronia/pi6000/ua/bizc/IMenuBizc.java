package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.Menu;
import com.garronia.pi6000.ua.vo.PermissionObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Menu counterpart of IFuncBizc, but several signatures differ from their twins. For example,
 * getMenuByCode returns one Menu, where getFuncByCode returns a list.
 */
public interface IMenuBizc {

	/**
	 * 根据角色编号获取所拥有的功能权限
	 * @param roleId 角色编号
	 * @return 功能信息列表
	 */
	List<Menu> getMenuListByRoleId(String roleId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 根据角色编号获取所拥有的功能权限
	 * @param orgRoleId 角色编号
	 * @return 功能信息列表
	 */
	List<Menu> getMenuListByOrgRoleId(String orgRoleId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取功能内码和名称列表
	 * @param pars
	 * @param sqlWhere
	 * @return 子节点编号和名称列表
	 */
	List<Menu> getMenusByPid(String parentId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取功能内码和名称列表
	 * @param pars
	 * @param sqlWhere
	 * @return 子节点编号和名称列表
	 */
	List<Menu> getFuncsByParentId(String parentId, String appId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取功能内码和名称列表
	 * @param pars
	 * @param sqlWhere
	 * @return 子节点编号和名称列表
	 */
	ObjectPageResult getMenusByParentAndFilter(String parentId, Map<String, String> pars,String sqlWhere, int pageNo, int pageSize);
	
	/**
	 * 根据应用获取功能内码和名称列表
	 * @param pars
	 * @param sqlWhere
	 * @return 子节点编号和名称列表
	 */
	ObjectPageResult getMenusByAppAndFilter(String appId, Map<String, String> pars,String sqlWhere, int pageNo, int pageSize);

	/**
	 * 获取某节点下的所有子节点，按deep重新建立树
	 * @param parentId 父节点
	 * @return
	 */
	@Deprecated
	List<Menu> getMenusInheritByPid(String parentId);
	
	/**
	 * 获取某节点下的所有子节点并排序（内部）
	 */
	List<Menu> getAllSubMenusByPid(String parentId, String rootId);
	
	/**
	 * 获取某泛型下的所有子节点并排序（无返回）
	 */
	List<Menu> getSubFuncs(String parentId, Map<String, Object> pars, String sqlWhere);
	

	/**
	 * 获取用户某父节点下的有权限的所有子节点（无返回）
	 */
	List<Menu> getUserPermitSubMenusByParams(String fucId, String appId, String userId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取用户在系统下有权限的所有第一层级功能
	 * @param appId 应用内码
	 * @param userId 用户内码
	 * @param sqlWhere 排序字串
	 */
	List<Menu> getUserPermitMenusListByParent(String appId, String userId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取用户在系统下有权限的所有第一层级功能
	 * @param appId 应用内码
	 * @param userId 用户内码
	 * @param funcType 功能类型：0--菜单；1--功能点；2--制作组
	 * @param sqlWhere 排序字串
	 */
	List<Menu> getUserPermitMenusListByApp(String appId, String userId, Map<String, String> pars, String sqlWhere, String funcType);
	
	/**
	 * 根据应用程序内码获取所有功能信息
	 * @param appId 应用内码
	 * @return 功能列表
	 */
	List<Menu> getFirstLayerMenus(String appId, Map<String, String> pars, String sqlWhere);

	/**
	 * 获取某应用下的功能内码和名称列表
	 * @return 子节点编号和名称列表
	 */
	List<Menu> getAllMenusOfApp(String appId);
	
	/**
	 * 获取某应用下的功能制作组内码和名称列表
	 * @return 子节点编号和名称列表
	 */
	List<Menu> getMenuGroupsOfApp(String appId);
	
	/**
	 * 获取某应用下的所有功能制作组内码和名称列表
	 * @return 子节点编号和名称列表
	 */
	List<Menu> getAllMenuGroupsOfApp(String appId);
	
	/**
	 * 获取某制作组下的所有的功能内码和名称列表
	 * @return 功能列表
	 */
	List<Menu> getAllMenusOfGroup(String groupId);
	
	/**
	 * 获取某制作组下的功能内码和名称列表
	 * @return 功能列表
	 */
	ObjectPageResult selectAllMenusOfGroup(QueryParam queryParam, String groupId);
	
	/**
	 * 获取某应用下的所有的功能内码和名称列表
	 * @return 功能列表
	 */
	ObjectPageResult selectAllMenusOfApp(QueryParam queryParam, String appId);
	
	/**
	 * ids is an Object array, so any element type compiles.
	 */
	List<Menu> getMenuListByIDs(Object[] ids, String order);
	/**
	 * Returns a list, so one code within an app may match several menus.
	 */
	List<Menu> getMenuListByAppIdAndCode(String appId, String functionCode);
	/**
	 * Codes arrive as a Set, so duplicates collapse before the lookup.
	 */
	List<Menu> getMenuByDds(Set<String> codeSet, DataSourceEntity ds);

	/**
	 * 检验同一节点的功能名称唯一
	 * @param name 菜单名称
	 * @param parentId 父节点
	 * @return 是否可以
	 */
	boolean checkNameUnique(String name, String parentId);
	
	/**
	 * 获取功能信息根据功能编号
	 * @param funcId
	 *            功能编号
	 * @return 功能信息
	 */
	Menu getMenu(String funcId);

	/**
	 * 查询功能信息列表
	 * 
	 * @param qryParam
	 *            查询对象
	 * @return ObjectPageResult 功能结果分页对象
	 */
	ObjectPageResult selectMenu(QueryParam qryParam);
	
	/**
	 * 获取用户功能操作(访问/暂未使用)权限，并保存
	 * @param userId 用户内码
	 * @return Map
	 */
	Map<String, String> getMenusAcePrvByUsrID(String userId);
	/**
	 * Overload of the previous method with an extra appId argument.
	 */
	Map<String, String> getMenusAcePrvByUsrID(String userId, String appId);
	
	/**
	 * 启用多个功能
	 * @param menuIds 功能内码
	 * @return 是否成功
	 */
	boolean[] activeMenus(String[] menuIds);
	
	/**
	 * 禁用多个功能
	 * @param menuIds 功能内码
	 * @return 是否成功
	 */
	boolean[] forbidMenus(String[] menuIds);
	
	/**
	 * 删除某功能
	 * @param menuId 功能内码
	 * @return 是否成功
	 */
	boolean deleteMenu(String menuId);
	
	/**
	 * 删除多个功能
	 * @param menuIds 功能内码
	 * @return 是否成功
	 */
	boolean[] deleteMenus(String[] menuIds);
	/**
	 * The result is a boolean array rather than one flag; callers have to check its elements.
	 */
	boolean[] saveMenuByDs(List<Menu> menus, DataSourceEntity ds);
	
	/**
	 * 保存功能
	 * @param menu
	 * @return
	 */
	boolean saveMenu(Menu menu);
	
	/**
	 * Returns only the app name string, not the App object.
	 */
	String getAppNameByMenuId(String menuId);
	/**
	 * Returns a single Menu and takes no appId, unlike getMenuListByAppIdAndCode, which returns a
	 * list.
	 */
	Menu getMenuByCode(String code);
	
	/**
	 * 调整某一功能的顺序
	 * @param menuId 功能编号
	 * @return 执行结果
	 */
	Object changeOrder(String menuId, String sibId, String direct);
	
	/**
	 * 根据指定的属性和值唯一性
	 * 
	 * @param menu
	 *            功能对象
	 * @return 成功返回true, 否则false
	 */
	boolean checkAttrValueUnique(Menu menu);
	
	/**
	 * 检查指定的功能是否有子功能
	 * @param menuId
	 * @return 是否有子功能
	 */
	boolean hasChildByPID(String menuId);
	
	/**
	 * One boolean answers for all the given app ids together.
	 */
	boolean hasMenuByAppId(String[] appIds);
	/**
	 * Returns one Menu for the app id, not a list.
	 */
	Menu getDefaultMenuGroup(String appId);
	/**
	 * Argument order is name, app id, parent id. All three are Strings, so a swap still compiles.
	 */
	List<Menu> getMenusByMenuName(String menuName, String appId, String parentId);
	
	/**
	 * 获取用户某父节点下的有权限的所有子节点（无返回）
	 */
	List<PermissionObject> getUserPermitSubMenusByApp(String fucId, String appId, String userId);
	
	/**
	 * 重建菜单路径
	 * @return
	 */
	boolean pathRebuild();
	
	/**
	 * Unlike getMenusAcePrvByUsrID, there is no overload here that takes appId.
	 */
	Map<String, String> getMenusVisPrvByUsrID(String userId);
	
	/**
	 * Returns raw Maps. IFuncBizc declares the same method.
	 */
	List<Map> getFuncMenus();
	
	/**
	 * 设置默认为菜单分组（开发时使用）
	 */
	@Deprecated
	boolean menuToGroup(String appId);
	
	/**
	 * Takes only appId; the IFuncBizc counterpart also takes a userId.
	 */
	List<Menu> getFirstLevMenuGroupByApp(String appId);
	
	/**
	 * 根据菜单访问权限）
	 */
	List<Menu> getMenusPrvByUsrID(String userId);
	
	
}
