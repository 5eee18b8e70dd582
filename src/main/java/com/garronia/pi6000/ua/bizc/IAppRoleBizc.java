package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.AppRole;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 应用角色业务执行接口
 */
public interface IAppRoleBizc {
    /**
     * 增加应用用户和应用角色的坐标系，该接口调用后不必再调用
     */
    public boolean pathRebuild();

    /**
     * 根据角色路径列出应用下的所有角色
     *
     * @param dds
     * @param ds
     * @return List<AppRole>
     */
    public List<AppRole> getAppRoleByDds(Set<String> dds, DataSourceEntity ds);

    /**
     * 分页查询指定应用下的角色。
     *
     * @param appId
     * @return ObjectPageResult
     */
    public ObjectPageResult getAppRolesByAppId(String appId, String orgSystemId, Map<String, String> conditions,
            String[] sortFields, int start, int limit);

    /**
     * Roles of a user, scoped by appId and filtered by conditions. getAppRoleByUserId(String)
     * takes only the user id.
     */
    public List<AppRole> getAppRolesByUserId(String userId, String appId, Map<String, String> conditions);

    /**
     * 根据角色id查询应用角色。
     *
     * @param appRoleId
     * @return List<AppRole>
     */
    public List<AppRole> getAppRolesByRoleId(String appRoleId, Map<String, String> conditions, String[] sort);

    /**
     * 检测应用角色编码是否存在
     *
     * @param appRole
     * @return boolean
     */

    public boolean checkCodeUnique(AppRole appRole);

    /**
     * 检测应用角色名称是否存在。当id存在的情况下，排除id名称相同的数据
     *
     * @param appRole
     * @return boolean
     */
    public boolean checkNameUnique(AppRole appRole);

    /**
     * 检测角色属性值是否已存在。
     */
    public boolean checkAttrValueUnique(AppRole appRole);

    /**
     * 分页查询应用的角色列表。名称模糊查询
     */
    public ObjectPageResult selectAppRole(QueryParam qryParam);

    /**
     * 获取所有应用角色。
     *
     * @return List<AppRole>
     */
    public List<AppRole> getAllAppRoles();

    /**
     * 分页查询应用角色。
     *
     * @return ObjectPageResult
     */
    public ObjectPageResult getAppRoles(String roleId, Map<String, String> conditions, String[] sort, int start,
            int limit);

    /**
     * 获取指定用户的所有分配得的角色
     *
     * @param userId
     *            String 用户ID
     * @return List<AppRole> 应用角色列表
     */
    public List<AppRole> getAppRoleByUserId(String userId);

    /**
     * 根据指定组织机构获取其对应的角色
     *
     * @param appOrgUnitId
     *            String 应用组织ID
     * @return List<AppRole> 应用角色列表
     */
    public List<AppRole> getAppRoleByAppOrgUnitId(String appOrgUnitId, Map<String, String> conditions,
            String[] sortFields);

    /**
     * 分页查询指定应用下的角色。 名称模糊查询
     */
    public ObjectPageResult getAppRolesByApp(QueryParam queryParam, String appId);

    /**
     * 分页查询指定应用下的所有子集角色。 名称模糊查询
     */
    public ObjectPageResult selectAllAppRolesOfApp(QueryParam queryParam, String appId);

    /**
     * 分页查询应用系下所有应用的角色
     *
     * @param queryParam
     * @param appSystemId
     * @return ObjectPageResult
     */
    public ObjectPageResult getAppRolesByAppSystem(QueryParam queryParam, String appSystemId);

    /**
     * 获取指定应用的角色。
     *
     * @return List<AppRole>
     */
    public List<AppRole> getAppRoleByAppId(String appId);

    /**
     * 搜索指定应用的角色信息
     *
     * @param appId
     *            String 应用ID
     * @param groupId
     *            String 角色组ID
     * @return List<AppRole> 对应的角色列表
     */
    public List<AppRole> getAppRoleByAppId(String appId, String groupId);

    /**
     * 查询应用角色。
     *
     * @param appRoleId
     *            应用角色表主键。
     * @return 应用角色POJO对象。
     */
    public AppRole getAppRole(String appRoleId);

    /**
     * The three group lookups below share this parameter list and order: groupId, appId,
     * appOrgUnitId.
     */
    public List<AppRole> getAllRolesByRoleGroupID(String groupId, String appId, String appOrgUnitId);

    /**
     * Same arguments as getAllRolesByRoleGroupID, returning the common roles.
     */
    public List<AppRole> getCommonRolesByRoleGroupID(String groupId, String appId, String appOrgUnitId);

    /**
     * Same arguments as getAllRolesByRoleGroupID.
     */
    public List<AppRole> getRolesByRoleGroupID(String groupId, String appId, String appOrgUnitId);

    /**
     * 获取指定的角色路径
     *
     * @param appRoleId
     *            应用角色ID
     * @return String 路径（中文全路径）
     */
    public String getAppRolePath(String appRoleId);

    /**
     * 获取指定的角色路径（ID 路径）
     *
     * @param appRoleId
     *            应用角色ID
     * @return String 路径（ID 路径）
     */
    public String getAppRolePathId(String appRoleId);

    /**
     * 获取指定应用组织下的角色
     *
     * @param appOrgUnitIds
     * @return List<AppRole> 应用角色列表
     */
    public List<AppRole> getAppRoleByAppOrgUnitId(String appOrgUnitIds);

    /**
     * 根据组织机构id和角色组id得到角色
     *
     * @param appOrgUnitId
     * @param roleGroupId
     */
    public List<AppRole> getAppRoleByAppOrgUnitId(String appOrgUnitId, String roleGroupId);

    /**
     * Saves one role and returns one flag. The list forms below return an array of flags.
     */
    public boolean saveAppRole(AppRole role);

    /**
     * Batch save into the given DataSourceEntity rather than the default one used by saveAppRoles.
     */
    public boolean[] saveAppRoleByDs(List<AppRole> roles, DataSourceEntity ds);

    public boolean[] saveAppRoles(List<AppRole> roles);

    /**
     * Deletes one role by id. deleteAppRoles is the array form.
     */
    public boolean deleteAppRole(String roleId);

    /**
     * 批量删除应用角色。
     *
     * @param appRoleIds
     *            应用角色表主键数组。
     */
    public boolean[] deleteAppRoles(String[] appRoleIds);

    /**
     * Resolves the application id from a role id. getAppId does the same from a role object.
     */
    public String getAppIdByRoleId(String roleId);

    public String getAppId(AppRole appRole);

    /**
     * Returns the application name, not its id.
     */
    public String getAppNameByRoleId(String appRoleId);

    /**
     * Overload of getAppRoleByAppRoleId(String) that also takes a groupId.
     */
    public List<AppRole> getAppRoleByAppRoleId(String roleId, String groupId);

    /**
     * 根据应用角色id得到角色
     *
     * @param appRoleId
     */
    public List<AppRole> getAppRoleByAppRoleId(String appRoleId);

    /**
     * 根据应用id得到角色集合
     *
     * @param appIds
     * @param appOrgSystemId
     */
    public List<AppRole> getAppRolesByBusiAppId(String appIds, String appOrgSystemId, Map<String, String> conditions,
            String[] sort);

    /**
     * 获取指定角色组下的角色
     * 
     * @param groupId
     */
    public List<AppRole> getAppRolesOfGroup(String groupId);

    /**
     * Paged form driven by QueryParam. getAppRolesOfGroup returns an unpaged list.
     */
    public ObjectPageResult selectAllAppRolesOfGroup(QueryParam queryParam, String groupId);

    /**
     * Unpaged list of roles for one application.
     */
    public List<AppRole> getAppRolesOfApp(String appId);
}
