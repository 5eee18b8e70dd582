package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.Func;
import com.garronia.pi6000.ua.vo.PermissionObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Many lookups here take several String ids in a row, and the order differs between methods. For
 * example, getUserPermitSubFuncsByParams takes fucId first, while getAllUserPermitSubFuncsByParams
 * takes appId first. A swapped pair still compiles.
 */
public interface IFuncBizc {

	/**
	 * 根据角色编号获取所拥有的功能权限
	 * @param roleId 角色编号
	 * @param funcType 1--菜单功能；2--操作功能
	 * @param pars 参数过虑
	 * @param sqlWhere 排序字串
	 * @return 功能信息列表
	 */
	List<Func> getFuncListByRoleId(String roleId, int funcType, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 根据岗位角色编号获取所拥有的功能权限
	 * @param orgRoleId 角色编号
	 * @param funcType 1--菜单功能；2--操作功能
	 * @param pars 参数过虑
	 * @param sqlWhere 排序字串
	 * @return 功能信息列表
	 */
	List<Func> getFuncListByOrgRoleId(String orgRoleId, int funcType, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取有某个功能权限的所有功能
	 * @param roleId 角色编号
	 * @return 拥有的功能
	 */
	List<Func> getPermitFuncsByAppRoleId(String roleId);
	
	/**
	 * 获取有某个岗位角色功能权限的所有功能
	 * @param orgRoleId 岗位角色编号
	 * @return 拥有的功能
	 */
	List<Func> getPermitFuncsByOrgRoleId(String orgRoleId);
	
	/**
	 * 获取功能内码和名称列表
	 * @param parentId 父节点
	 * @param pars
	 * @param sqlWhere
	 * @return 子节点编号和名称列表
	 */
	List<Func> getFuncsByParentId(String parentId, String rootId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取功能内码和名称列表
	 * @param appId 应用编号
	 * @param pars 参数
	 * @param orderBy 排序
	 * @param pageNo 当前页
	 * @param pageSize 每页记录数
	 * @param type 操作功能标记
	 * @return 功能内码和名称列表
	 */
	ObjectPageResult getFuncsByParentAndFilter(String appId, Map<String, String> pars,String orderBy, int pageNo, int pageSize, int type);
	
	/**
	 * 根据应用获取功能内码和名称列表
	 * @param appId 应用编号
	 * @param pars 参数
	 * @param orderBy 排序
	 * @param pageNo 当前页
	 * @param pageSize 每页记录数
	 * @param type 操作功能标记
	 * @return 功能内码和名称列表
	 */
	ObjectPageResult getFuncsByAppAndFilter(String appId, Map<String, String> pars,String orderBy, int pageNo, int pageSize, int type);
	
	/**
	 * 获取功能内码和名称列表
	 * @param parentId 父节点
	 * @param pars 参数
	 * @param sqlWhere 排序
	 * @return 子节点编号和名称列表
	 */
	List<Func> getFuncByPid(String parentId, Map<String, String> pars, String sqlWhere);

	/**
	 * 获取某节点下的所有子节点，按deep重新建立树
	 * @param parentId 父节点
	 * @return
	 */
	@Deprecated
	List<Func> getFuncsInheritByPid(String parentId);
	
	/**
	 * 获取某节点下的所有子节点并排序（无返回）
	 */
	List<Func> getAllSubFuncsByPid(String parentId, String rootId, String sqlWhere);
	
	/**
	 * 获取某泛型下的所有子节点并排序（无返回）
	 */
	List<Func> getSubFuncs(String parentId, int deep, Map<String, Object> pars, String sqlWhere);
	
	/**
	 * 获取某节点下的所有子节点并排序（无返回）
	 */
	List<PermissionObject> getUserPermitSubFuncsByApp(String fucId, String appId, String userId);
	
	/**
	 * 获取用户某父节点下的有权限的所有子节点（无返回）
	 */
	List<Func> getUserPermitSubFuncsByParams(String fucId, String appId, String userId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取用户某父节点下的有权限的所有子节点
	 */
	List<Func> getAllUserPermitSubFuncsByParams(String appId, String fucId, String userId, Map<String, String> pars,String sqlWhere);
	
	/**
	 * 获取用户在系统下有权限的所有第一层级功能
	 * @param appId 应用内码
	 * @param userId 用户内码
	 * @param sqlWhere 排序字串
	 */
	List<Func> getUserPermitFuncsListByParent(String appId, String userId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取用户在系统下有权限的所有第一层级功能
	 * @param appId 应用内码
	 * @param userId 用户内码
	 * @param funcType 功能类型：0--菜单；1--功能点；2--制作组
	 * @param sqlWhere 排序字串
	 */
	List<Func> getUserPermitFuncsListByApp(String appId, String userId, Map<String, String> pars, String sqlWhere, int level, String funcType);
	
	/**
	 * 根据应用程序内码获取所有功能信息
	 * @param appId 应用内码
	 * @param level 第一层
	 * @return 功能列表
	 */
	List<Func> getFirstLayerFuncs(String appId, int level, Map<String, String> pars, String sqlWhere);

	/**
	 * 获取某应用下的功能内码和名称列表
	 * @return 子节点编号和名称列表
	 */
	List<Func> getAllFuncsOfApp(String appId);
	
	/**
	 * 获取某应用下的功能制作组内码和名称列表
	 * @return 子节点编号和名称列表
	 */
	List<Func> getFuncGroupsOfApp(String appId);
	
	/**
	 * 获取某应用下的所有功能制作组内码和名称列表
	 * @return 子节点编号和名称列表
	 */
	List<Func> getAllFuncGroupsOfApp(String appId);
	
	/**
	 * 获取某应用下的功能内码和名称列表
	 * @param pars
	 * @param sqlWhere
	 * @return 子节点编号和名称列表
	 */
	List<Func> getFirstLayerTypedFuncs(String funcType, String appId, Map<String, String> pars, String sqlWhere);
	
	/**
	 * 获取某制作组下的所有的功能内码和名称列表
	 * @return 功能列表
	 */
	List<Func> getAllFuncsOfGroup(String groupId);
	
	/**
	 * 获取某制作组下的功能内码和名称列表
	 * @return 功能列表
	 */
	ObjectPageResult selectAllFuncsOfGroup(QueryParam queryParam, String groupId);
	
	/**
	 * 获取某应用下的所有的功能内码和名称列表
	 * @return 功能列表
	 */
	ObjectPageResult selectAllFuncsOfApp(QueryParam queryParam, String appId);
	
	/**
	 * Returns a list, so one code may match zero or several functions. IMenuBizc.getMenuByCode
	 * returns a single Menu instead.
	 */
	List<Func> getFuncByCode(String code);
	/**
	 * Codes arrive as a Set, so duplicates collapse before the lookup. The data source is passed
	 * in explicitly rather than an app id.
	 */
	List<Func> getFuncByDds(Set<String> codeSet, DataSourceEntity ds);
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
	public Func getFunc(String funcId);

	/**
	 * 查询功能信息列表
	 * 
	 * @param qryParam
	 *            查询对象
	 * @return ObjectPageResult 功能结果分页对象
	 */
	public ObjectPageResult selectFunc(QueryParam qryParam);
	
	/**
	 * 启用多个功能
	 * @param funcIds 功能内码
	 * @return 是否成功
	 */
	boolean[] activeFuncs(String[] funcIds);
	
	/**
	 * 禁用多个功能
	 * @param funcIds 功能内码
	 * @return 是否成功
	 */
	boolean[] forbidFuncs(String[] funcIds);
	
	/**
	 * 删除某功能
	 * @param funcId 功能内码
	 * @return 是否成功
	 */
	boolean deleteFunc(String funcId);
	
	/**
	 * 删除多个功能
	 * @param funcIds 功能内码
	 * @return 是否成功
	 */
	boolean[] deleteFuncs(String[] funcIds);
	
	/**
	 * 保存功能
	 * @param func
	 * @return
	 */
	boolean saveFunc(Func func);
	
	/**
	 * 保存功能列表到数据库
	 * @param funcs 功能列表
	 * @return 
	 */
	boolean[] saveFuncByDs(List<Func> funcs, DataSourceEntity ds);
	
	/**
	 * 调整某一功能的顺序
	 * @param funcId 功能编号
	 * @return 执行结果
	 */
	Object changeOrder(String funcId, String sibId, String direct);
	
	/**
	 * 根据指定的属性和值唯一性
	 * 
	 * @param func
	 *            功能对象
	 * @return 成功返回true, 否则false
	 */
	boolean checkAttrValueUnique(Func func);
	
	/**
	 * 检查指定的功能是否有子功能
	 * @param funcId
	 * @return 是否有子功能
	 */
	boolean hasChildByPID(String funcId);
	
	/**
	 * Takes several app ids in one call and answers with one boolean, not one flag per app.
	 */
	boolean hasFuncByAppId(String[] appIds);
	
	/**
	 * Takes no scope argument, so this signature gives no way to limit the rebuild to one app or
	 * parent.
	 */
	boolean pathRebuild();
	
	/**
	 * Overloaded by the next method; this form has no appId argument.
	 */
	Map<String, String> getFuncServicePrvByUsrID(String userId);
	/**
	 * Same map result as the form above, with an extra appId argument.
	 */
	Map<String, String> getFuncServicePrvByUsrID(String userId, String appId);
	
	/**
	 * 根据URL首先模糊查找这个应用的所有功能列表，然后利用数据库游标查找用户有权限的功能列表
	 * @param url
	 * @param userId
	 * @return
	 */
	List<Func> getUserPermitFuncsByUrlApp(String url, String appId, String userId);
	
	/**
	 * 根据实体id和url模糊判断是否存在带模糊查询的url
	 * @param url
	 * @param busiId
	 * @return
	 */
	boolean hasUrlByBusiId(String busiId, String url, String appId);
	
	/**
	 * Returns raw Maps, so callers read entries by key with no type checks. IMenuBizc declares the
	 * same method.
	 */
	List<Map> getFuncMenus();
	
	/**
	 * Takes a userId, unlike IMenuBizc.getFirstLevMenuGroupByApp, which takes only appId.
	 */
	List<Func> getFirstLevFuncGroupByApp(String appId, String userId);
	
	/**
	 * Returns only the name string, not the App object.
	 */
	String getAppNameByFuncId(String funcId);
	
	/**
	 * 查询指定父结点下的所有功能及等级名称
	 * @param pId
	 * @return
	 */
	public List<Func> getFuncsByFuncName(String funcName, String appId, String pId);
	
	/**
	 * ids is an Object array, so any element type compiles. Ordering is passed separately as a
	 * string.
	 */
	List<Func> getFuncListByIDs(Object[] ids, String order);
	
	/**
	 * Returns a list, so one code within an app may match several functions.
	 */
	List<Func> getFuncListByAppIdAndCode(String appId, String functionCode);
	
	
}
