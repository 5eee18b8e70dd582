package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.App;

import java.util.List;
import java.util.Set;

/**
 * 应用管理接口
 */
public interface IAppBizc {
    /**
     * 根据dds中的条件列出App信息
     *
     * @param dds
     * @param ds
     * @return List<App>
     */
    public List<App> getAppByDds(Set<String> dds, DataSourceEntity ds);

    /**
     * 输入参数为应用o对象，信息更新，记录不存在则生成。
     *
     * @param app
     * @param ds
     * @return boolean[]
     */
    public boolean[] saveAppByDs(List<App> app, DataSourceEntity ds);

    /**
     * 获取所有应用对象的列表。
     *
     * @return List<App>
     */

    public List<App> getAllApp();

    /**
     * 检测应用编码是否已存在。
     */
    public boolean checkAppCode(String appCode);

    /**
     * 检测应用属性值是否已存在。
     */
    public boolean checkAttrValueUnique(App app);

    /**
     * 分页查询应用列表。
     */
    public ObjectPageResult selectApp(QueryParam qryParam);

    /**
     * 查询应用。
     *
     * @param appId
     *            应用表主键。
     * @return 应用POJO对象。
     */
    public App getApp(String appId);

    /**
     * 保存应用。
     *
     * @param app
     * @return boolean 是否保存成功
     */
    public boolean saveApp(App app);

    /**
     * 删除应用。
     *
     * @param appId
     *            应用表主键。
     * @return boolean 是否删除成功
     */
    public boolean deleteApp(String appId);

    /**
     * 批量删除应用。
     *
     * @param appIds
     *            应用表主键数组。
     * @return boolean[] 是否删除成功
     */
    public boolean[] deleteApps(String[] appIds);

    /**
     * 拖动调整应用顺序。
     *
     * @param appIds
     * @param targetId
     */
    public void changeOrder(String appIds, String targetId);

    /*
     * 查找应用管理员所管理的应用对象
     */
    public List<App> getMgrAppByUserID(String userID);

    /**
     * 返回指定后台管理员所属的应用系
     *
     * @param userId
     *            String 管理员用户OID
     * @return List<App> 应用系列表
     */

    public List<App> getAppByUserId(String userId);

    /*
     * 获取指定应用角色所属的应用
     */
    public App getAppByAppRole(String appRoleId);

    /**
     * 根据应用名称获取应用id
     *
     * @param appName
     * @return String
     */

    public String getAppIdByName(String appName);
}
