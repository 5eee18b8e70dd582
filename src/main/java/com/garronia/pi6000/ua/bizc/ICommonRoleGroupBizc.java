package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.AppRoleGroup;

import java.util.List;

/**
 * 通用角色组业务执行接口
 */
public interface ICommonRoleGroupBizc {
    /**
     * 检测通用角色组名称是否已存在。
     *
     * @param commonRoleGroup
     */
    public boolean checkNameUnique(AppRoleGroup commonRoleGroup);

    /**
     * 分页查询通用角色组列表。名称模糊查询
     */
    public ObjectPageResult selectCommonRoleGroup(QueryParam qryParam);

    /**
     * 保存通用角色组。
     *
     * @param appRoleGroup
     *            应用角色组POJO对象。
     */
    public boolean saveCommonRoleGroup(AppRoleGroup appRoleGroup);

    /**
     * 查询通用角色组(通用角色使用)
     *
     * @param appRoleGroupId
     *            应用通用角色组表主键。
     * @return 角色组POJO对象。
     */
    public AppRoleGroup getCommonRoleGroup(String appRoleGroupId);

    /**
     * 获取所有通用角色组。
     *
     * @return List<AppRoleGroup>
     */
    public List<AppRoleGroup> getAllCommonRoleGroups();

    /**
     * 获取指定组下的通用角色组。
     *
     * @param groupId
     * @return List<AppRoleGroup>
     */
    public List<AppRoleGroup> getCommonRoleGroupsOfGroup(String groupId);

    /**
     * 获取指定组下的所有通用角色组。
     *
     * @param groupId
     * @return List<AppRoleGroup>
     */
    public List<AppRoleGroup> getAllCommonRoleGroupsOfGroup(String groupId);

    /**
     * 删除通用角色组。
     *
     * @param appRoleGroupId
     *            应用角色组表主键。
     * @return boolean 是否删除成功
     */
    public boolean deleteCommonRoleGroup(String appRoleGroupId);

    /**
     * 批量删除通用角色组。
     *
     * @param appRoleGroupIds
     *            应用角色组表主键数组。
     * @return boolean 是否删除成功
     */
    public boolean[] deleteCommonRoleGroups(String[] appRoleGroupIds);

    /**
     * Common role groups are AppRoleGroup objects, as in IAppRoleGroupBizc, and the path comes
     * back as one string.
     */
    public String getCommonRoleGroupPath(String commonRoleGroupId);
}
