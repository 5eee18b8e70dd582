package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.ua.po.BaseApp;

import java.util.List;

/**
 * 基础组织与应用组织关联关系的业务接口。
 */
public interface IBaseAppBizc {
    /**
     * 根据基础组织机构id查询所有相关应用的基础与应用组织机构的关联。
     *
     * @param baseOrgId
     *            基础组织机构id。
     * @return List<BaseApp>
     */
    public List<BaseApp> getBaseAppByBaseOrgID(String baseOrgId);

    /**
     * 根据应用组织机构id查询基础与应用组织机构的关联。
     *
     * @param appOrgUnitId
     *            应用组织机构id。
     * @return BaseApp
     */
    public BaseApp getBaseAppByAppOrgUnitId(String appOrgUnitId);

    /**
     * 保存基础组织与应用组织的关联关系。
     *
     * @param baseApps
     *            关联关系列表
     */
    public boolean[] saveBaseApps(List<BaseApp> baseApps);

    /**
     * 删除基础组织与应用组织的关联关系。
     *
     * @param baseOrgUnitId
     *            基础组织主键。
     * @param appOrgUnitId
     *            应用组织主键。
     * @return boolean
     */
    public boolean deleteBaseApp(String baseOrgUnitId, String appOrgUnitId);

}
