package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.AppRoleGroup;

import java.util.List;
import java.util.Set;

/**
 * 应用角色组业务执行接口
 */
public interface IAppRoleGroupBizc {
    /**
     * 根据路径列出应用功能组
     *
     * @param dds
     * @param ds
     * @return List<AppRoleGroup>
     */
    public List<AppRoleGroup> getAppRoleGroupByDds(Set<String> dds, DataSourceEntity ds);

    /**
     * 输入参数为应用角色组o对象，信息更新，记录不存在则生成。
     *
     * @param appRoleGroup
     * @param ds
     */
    public boolean[] saveAppRoleGroupByDs(List<AppRoleGroup> appRoleGroup, DataSourceEntity ds);

    /**
     * 分页查询应用角色组列表。名称模糊查询
     */
    public ObjectPageResult selectAppRoleGroup(QueryParam qryParam);

    /**
     * Takes the whole group object rather than a name string.
     */
    public boolean checkNameUnique(AppRoleGroup appRoleGroup);

    /**
     * 查询应用角色组。
     *
     * @param appRoleGroupId
     *            应用角色组表主键。
     * @return 应用角色组POJO对象。
     */
    public AppRoleGroup getAppRoleGroup(String appRoleGroupId);

    /**
     * 查询指定角色组下的所有应用角色组。
     *
     * @return List<AppRoleGroup>
     */
    public List<AppRoleGroup> getAllAppRoleGroupsOfGroup(String appId);

    /**
     * 获取指定应用的所有应用角色组。
     *
     * @return List<AppRoleGroup>
     */
    public List<AppRoleGroup> getAllAppRoleGroupsOfApp(String AppId);

    /**
     * 获取指定角色组下的角色组。
     *
     * @param appIds
     *            String
     * @return List<AppRoleGroup>
     */
    public List<AppRoleGroup> getAppRoleGroupsOfGroup(String appIds);

    /**
     * 获取指定应用的所有角色组。
     *
     * @param appIds
     *            String
     * @return List<AppRoleGroup>
     */
    public List<AppRoleGroup> getAppRoleGroupsOfApp(String appIds);

    /**
     * 保存应用角色组。
     *
     * @param appRoleGroup
     *            应用角色组POJO对象。
     */
    public boolean saveAppRoleGroup(AppRoleGroup appRoleGroup);

    /**
     * 删除应用角色组。
     *
     * @param appRoleGroupId
     *            应用角色组表主键。
     * @return boolean 是否删除成功
     */
    public boolean deleteAppRoleGroup(String appRoleGroupId);

    /**
     * 批量删除应用角色组。
     *
     * @param appRoleGroupIds
     *            应用角色组表主键数组。
     * @return boolean 是否删除成功
     */
    public boolean[] deleteAppRoleGroups(String[] appRoleGroupIds);

    /**
     * Returns the group's path as a single string, like getAppRolePath in IAppRoleBizc.
     */
    public String getAppRoleGroupPath(String appRoleGroupId);

    /**
     * Takes an array of group ids and returns one boolean for the whole array, not one per id.
     */
    public boolean hasAppRoleGroupByAppId(String[] appRoleGroupIds);

}
