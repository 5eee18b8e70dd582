package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.AppRole;

import java.util.List;

/**
 * 通用角色业务执行接口
 */
public interface ICommonRoleBizc {
    /**
     * 增加通用角色的坐标系，该接口调用后不必再调用
     */
    public boolean pathRebuild();

    /**
     * 检测通用角色编码是否存在
     *
     * @param appRole
     * @return boolean
     */
    public boolean checkCodeUnique(AppRole appRole);

    /**
     * 检测通用角色名称是否存在。当id存在的情况下，排除id名称相同的数据
     *
     * @param appRole
     * @return boolean
     */
    public boolean checkNameUnique(AppRole appRole);

    /**
     * 分页查询通用角色列表。名称模糊查询
     */
    public ObjectPageResult selectCommonRole(QueryParam qryParam);

    /**
     * 分页查询指定组下的通用角色。 名称模糊查询
     */
    public ObjectPageResult selectAllCommonRolesOfGroup(QueryParam queryParam, String GroupId);

    /**
     * 保存通用角色。
     *
     * @param commonRole
     * @return boolean 是否保存成功
     */
    public boolean saveCommonRole(AppRole commonRole);

    /**
     * 删除通用角色。
     *
     * @param appRoleId
     * @return boolean 是否删除成功
     */
    public boolean deleteCommonRole(String appRoleId);

    /**
     * 批量删除通用角色。
     *
     * @param appRoleId
     * @return boolean 是否删除成功
     */
    public boolean[] deleteCommonRoles(String[] appRoleId);

    /**
     * 查询通用角色。
     *
     * @param appRoleId
     *            应用通用角色表主键。
     * @return 通用角色POJO对象。
     */
    public AppRole getCommonRole(String appRoleId);

    /**
     * Unpaged list. The paged counterpart, selectAllCommonRolesOfGroup, takes a QueryParam.
     */
    public List<AppRole> getCommonRolesOfGroup(String appId);

    /**
     * Common roles use the AppRole type, so this path lookup takes the same kind of id as
     * getAppRolePath.
     */
    public String getCommonRolePath(String appRoleId);
}
