package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.ClassMeta;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.BaseOrgUnit;

import java.util.List;
import java.util.Set;

/**
 * 基础组织单元业务执行接口
 */
public interface IBaseOrgUnitBizc {

    /**
     * 输入参数为基础组织机构单位o对象，信息更新，记录不存在则生成。
     *
     * @param orgUnits
     * @param ds
     */
    public boolean[] saveBaseOrgUnitByDs(List<BaseOrgUnit> orgUnits, DataSourceEntity ds);

    /**
     * 分页查找组织机构
     *
     * @param queryParam
     * @return ObjectPageResult
     */
    public ObjectPageResult selectBaseOrgUnit(QueryParam queryParam);

    /**
     * 根据父组织id查询下属组织
     *
     * @param parentId
     * @return List<BaseOrgUnit>
     */
    public List<BaseOrgUnit> selectAllBaseOrgUnitByPid(String parentId);

    /**
     * 根据父组织id查询下属组织,分页
     *
     * @param queryParam
     * @param parentId
     * @return ObjectPageResult
     */
    public ObjectPageResult selectAllBaseOrgUnitByPid(QueryParam queryParam, String parentId);

    /**
     * 获取基础组织单元的meta信息。
     *
     * @return ClassMeta
     */
    public ClassMeta getBaseOrgUnitMeta();

    /**
     * 增加基础组织单元的坐标系，该接口调用后不必再调用
     *
     * @return boolean
     */
    public boolean pathRebuild();

    /**
     * 获取业务指定的组织单元
     *
     * @param dds
     * @param ds
     * @return List<BaseOrgUnit>
     */
    public List<BaseOrgUnit> getBaseOrgUnitByDds(Set<String> dds, DataSourceEntity ds);

    /**
     * 获取上级组织单位
     *
     * @param orgUnitId
     *            当前组织机构单位ID
     * @return 上级组织机构单位 BaseOrgUnit
     */
    public BaseOrgUnit getParentBaseOrgUnit(String orgUnitId);

    /**
     * 获取上级单位
     *
     * @param orgUnitId
     *            当前组织机构单位ID
     * @return 上级单位 BaseOrgUnit
     */
    public BaseOrgUnit getParentDW(String orgUnitId);

    /**
     * 根据父id和名称模糊查询对应的部门或科室
     *
     * @param pId
     *            父组织id。
     * @param dispName
     *            显示名；允许为空;允许 父、子冒号结构查询.
     * @return List<BaseOrgUnit>
     */
    public List<BaseOrgUnit> queryBaseOrgUnitByPid(String pId, String dispName);

    /**
     * 根据path和名称精确查询组织机构路径。
     *
     * @param dispPath
     *            完整路径
     * @return List<BaseOrgUnit>
     */
    public List<BaseOrgUnit> queryBaseOrgUnitByPathName(String dispPath);

    /**
     * 根据应用组织id查找引用的基础组织。
     *
     * @param BaseOrgUnitId
     *            应用组织id
     * @return BaseOrgUnit
     */
    public BaseOrgUnit getQuoteBaseOrgByAppOrgId(String BaseOrgUnitId);

    /**
     * 根据应用组织id查找直属的基础组织。
     *
     * @param BaseOrgUnitId
     *            应用组织id
     * @return BaseOrgUnit
     */
    public BaseOrgUnit getRelationBaseOrgByAppOrgId(String BaseOrgUnitId);

    /**
     * 检测基础组织属性值是否已存在。
     */
    public boolean checkAttrValueUnique(BaseOrgUnit baseOrgUnit);

    /**
     * 删除基础组织单元
     *
     * @param id
     *            要删除的基础组织单元ID
     */
    public boolean deleteBaseOrgUnit(String id);

    /**
     * 批量删除基础组织单元
     *
     * @param ids
     *            要删除的基础组织单元ID组。
     */
    public boolean[] deleteBaseOrgUnits(String[] ids);

    /**
     * 输入参数为基础组织机构单位o对象，信息更新，记录不存在则生成。
     *
     * @param baseOrgUnits
     */
    public boolean[] saveBaseOrgUnits(List<BaseOrgUnit> baseOrgUnits);

    /**
     * Saves one unit and returns a single flag. saveBaseOrgUnits and saveBaseOrgUnitByDs take
     * lists and return arrays, the latter writing to a given DataSourceEntity.
     */
    public boolean saveBaseOrgUnit(BaseOrgUnit baseOrgUnit);

    /**
     * 查询基础组织单位。
     *
     * @param baseOrgUnitId
     *            基础组织单位表主键。
     * @return 基础组织POJO对象。
     */
    public BaseOrgUnit getBaseOrgUnit(String baseOrgUnitId);

    /**
     * 是否需要改名
     *
     * @param orgUnitName
     * @param orgUnitId
     *            组织机构ID （编辑时有，新增时没有）
     * @return 是否需要改名
     */
    public boolean checkNameUnique(String orgUnitName, String orgUnitId);

    /**
     * 获取用户所属的业务单位
     *
     * @param userId
     */
    public BaseOrgUnit getBusiOrgByUserId(String userId);

    /**
     * 查询基础组织单元是否有下属单位
     *
     * @return boolean 是否有下属单位
     */
    public boolean hasChildUnitUser(String baseOrgUnitId);

    /**
     * 交换子节点序号
     *
     * @param baseOgrUnitIds
     *            选中的节点
     */
    public boolean changeOrder(String[] baseOgrUnitIds);

    /**
     * 根据人员id和单位类型查询基础组织
     *
     * @param userId
     * @param orgUnitType
     */
    public BaseOrgUnit getBaseOrgUnitByUsrIdAndOrgType(String userId, String orgUnitType);

    /**
     * 判断组织是否为某组织的下级
     *
     * @param childUnitID
     * @param parentUnitID
     */
    public boolean isChildByPid(String childUnitID, String parentUnitID);

}
