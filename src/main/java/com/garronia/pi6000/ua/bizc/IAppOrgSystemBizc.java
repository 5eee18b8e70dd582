package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.AppOrgSystem;

import java.util.List;

/**
 * 应用绑定组织系统信息接口。
 */
public interface IAppOrgSystemBizc {
    /**
     * 根据应用ID查找应用下选用的组织系统
     *
     * @param appId
     *            应用ID
     * @return List 应用的所有组织系统关系
     *
     */
    public List<AppOrgSystem> getAppOrgSystemByAppId(String appId);

    /**
     * 根据组织系统ID查找引用此组织系统的应用
     *
     * @param orgSystemId
     *            组织系统ID
     * @return List 引用此组织系统的所有的应用
     *
     */
    public List<AppOrgSystem> getAppOrgSystemByOrgSystemId(String orgSystemId);

    /**
     * 根据dds中的条件列出所选应用和组织系统的信息
     *
     * @param dds
     *            查询条件集合
     * @param dateSource
     *            数据源
     * @return List<AppOrgSystem> 所有符合条件的应用和组织系统
     */
    public List<AppOrgSystem> getAppOrgSystemByDs(List<App> dds, DataSourceEntity dateSource);

    /**
     * 删除指定应用与组织系统的关系对象。
     *
     * @param appId
     *            应用ID
     * @param orgSystemId
     *            组织系统ID
     * @return boolean 是否删除成功。
     */
    public boolean deleteAppOrgSystem(String appId, String orgSystemId);

    /**
     * 增加应用与组织系统的关联关系
     * 
     * @param appOrgSystems
     */
    public boolean[] addAppOrgSystems(List<AppOrgSystem> appOrgSystems);

    /**
     * 根据应用ID和组织系统ID批量保存应用和组织系统的信息。
     *
     * @param appOrgSystems
     *            应用和组织系统的信息集合
     * @param dateSource
     *            数据源
     * @return boolean 是否保存成功。
     */
    public boolean[] saveAppOrgSystemByDs(List<AppOrgSystem> appOrgSystems, DataSourceEntity dateSource);
}
