package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.ClassMeta;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.AppOrgUnit;

import java.util.List;
import java.util.Map;

/**
 * 应用组织业务执行接口
 */
public interface IAppOrgUnitBizc {
    /**
     * 增加应用组织的坐标系，该接口调用后不必再调用
     */
    public boolean pathRebuild();

    /**
     * 根据组织路径列出应用组织机构
     *
     * @param ds
     * @return List<AppOrgUnit>
     */
    public List<AppOrgUnit> getAppOrgUnitByDs(List<App> ds, DataSourceEntity dataSource);

    /**
     * 输入参数为应用组织o对象，信息更新，记录不存在则生成。
     *
     * @param appOrgUnits
     * @param ds
     */
    public boolean[] saveAppOrgUnitByDs(List<AppOrgUnit> appOrgUnits, DataSourceEntity ds);

    /**
     * Lookup by parent id that returns a plain list. getChildAppOrgUnitsById takes the same kind
     * of id plus a recursion flag.
     */
    public List<AppOrgUnit> queryAppOrgUnitByPid(String pId);

    /**
     * isRecursive chooses between the direct children of parentId and everything beneath it.
     */
    public List<AppOrgUnit> getChildAppOrgUnitsById(String parentId, boolean isRecursive);

    /**
     * The result is a list, so several units sharing a display name can come back.
     */
    public List<AppOrgUnit> queryAppOrgUnitByName(String dispName);

    /**
     * 分页查找组织机构
     *
     * @param queryParam
     * @param appId
     */
    public ObjectPageResult getAppOrgUnitsByApp(QueryParam queryParam, String appId);

    /**
     * 根据父组织id查询下属组织，包括下属组织关系
     *
     * @param parentId
     * @return ObjectPageResult
     */
    public ObjectPageResult selectAllAppOrgUnitByPid(String parentId);

    /**
     * 检测组织属性值是否已存在。
     */
    public boolean checkAttrValueUnique(AppOrgUnit appOrgUnit);

    /**
     * 分页查询组织列表。名称模糊查询
     */
    public ObjectPageResult selectAppOrgUnit(QueryParam qryParam);

    /**
     * 获取所有应用组织对象的列表.层级名称支持按 父、子冒号结构查询.
     *
     * @param appId
     *            List<AppOrgUnit>
     */
    public List<AppOrgUnit> getAllAppOrgUnits(String appId);

    /**
     * 查询应用组织。
     *
     * @param appOrgUnitId
     *            应用组织表主键。
     * @return 应用组织POJO对象。
     */
    public AppOrgUnit getAppOrgUnit(String appOrgUnitId);

    /**
     * 保存应用组织。
     *
     * @param orgUnit
     *            应用组织POJO对象。
     */
    public List<AppOrgUnit> saveAppOrgUnits(List<AppOrgUnit> orgUnit);

    /**
     * 删除应用组织。
     *
     * @param appOrgUnitId
     *            应用组织表主键。
     * @return boolean 是否删除成功
     */
    public boolean deleteAppOrgUnit(String appOrgUnitId);

    /**
     * 批量删除应用组织。
     *
     * @param appOrgUnitIds
     *            应用组织表主键数组。
     * @return boolean 是否删除成功
     */
    public boolean[] deleteAppOrgUnits(String[] appOrgUnitIds);

    /**
     * 按照主键数组返回AppOrgUnit清单
     *
     * @param appOrgUnitids
     *            应用组织表主键数组。
     * @return List<AppOrgUnit> 列表
     */
    public List<AppOrgUnit> getAppOrgUnitList(String[] appOrgUnitids);

    /**
     * One base unit id can lead to several application units, so the result is a list.
     */
    public List<AppOrgUnit> getAppOrgUnitByBaseOrgUintID(String baseOrgUnitId);

    /**
     * Takes no arguments and returns metadata for the application unit type, not for any single
     * unit.
     */
    public ClassMeta getAppOrgUnitMeta();

    /**
     * 是否需要改名称。
     *
     * @param appOrgUnitId
     *            应用组织表主键。
     * @return 是否需要改名称。
     */
    public boolean checkNameUnique(String name, String appOrgUnitId);

    /**
     * 查询应用组织单元是否有下属单元
     *
     * @return boolean 是否有下属单元
     */
    public boolean hasChildUnit(String appOrgUnitId);

    /**
     * 根据ID查询所有的所属组织路径。
     * 
     * @param orgId
     */
    public List<AppOrgUnit> getOrgPathByOrgId(String orgId);

    /**
     * 交换子节点序号
     *
     * @param appOgrUnitId
     *            当前节点
     * @param targetId
     *            目标节点
     * @param parentId
     *            父节点
     */
    public boolean switchDispOrder(String appOgrUnitId, String targetId, String parentId);

    /**
     * 查询应用组织角色的部门/科室
     *
     * @param appRoleId
     *            应用角色id
     */
    public List<AppOrgUnit> selectAppOrgUnitByAppRole(String appRoleId);

    /**
     * 根据组织机构系统id列出组织机构以及根据组织机构名称列出组织机构
     * 
     * @param orgSystemId
     * @param userInputOrgName
     */
    public List<AppOrgUnit> selectAppOrgUnitBySysIdAndName(String orgSystemId, String userInputOrgName);

    /**
     * Argument order matters: the first id is the candidate child and the second is the parent it
     * is tested against. IBaseOrgUnitBizc declares the same signature for base units.
     */
    public boolean isChildByPid(String childUnitID, String parentUnitID);

    /**
     * 判断始原单位下面是否存在子单位
     * 
     * @param quoteOrgUnitIds
     */
    public boolean hasChildUnitByOrgSystemId(String[] quoteOrgUnitIds);

    /**
     * 得到组织机构和组织机构路径
     * 
     * @param OrgName
     * @param appId
     */
    public List<List<AppOrgUnit>> getOrgsPathByOrgName(String OrgName, String appId);

    /**
     * 分页查询组织机构信息 并把所有的上级组织机构也附带查询出来
     * 
     * @param parentId
     *            上级组织机构id
     * @param conditions
     *            查询条件
     * @param sortFields
     *            排序字段
     * @param limit
     *            每页记录数
     * @param start
     *            开始页
     * @param withRecursive
     *            是否递归所有下级
     */
    public ObjectPageResult getBussOrgs(String parentId, Map<String, Object> conditions, String[] sortFields,
            int limit, int start, boolean withRecursive);

    /**
     * 分页查询组织机构信息 并把所有的下级组织机构也附带查询出来
     * 
     * @param parentId
     *            上级组织机构id
     * @param conditions
     *            查询条件
     * @param sortFields
     *            排序字段
     * @param limit
     *            每页记录数
     * @param start
     *            开始页
     * @param withRecursive
     *            是否递归所有下级
     */
    public ObjectPageResult getSubBussOrgs(String parentId, Map<String, Object> conditions, String[] sortFields,
            int limit, int start, boolean withRecursive);

    /**
     * 获取用户所属的业务单位
     *
     * @param userId
     */
    public List<AppOrgUnit> getBusiOrgByUserId(String userId, String tempFlag);

    /**
     * All three strings narrow the result: the org system, the unit name and the unit type.
     */
    public List<AppOrgUnit> getChildOrgsBySystemId(String orgSystemId, String orgName, String orgType);
}
