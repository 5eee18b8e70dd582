package com.garronia.pi6000.ua.isc.service.adapter.factory.helper;

import com.garronia.pi6000.ua.integrate.vo.BusiOrgNode;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.Dimensionality;
import com.garronia.pi6000.ua.integrate.vo.OrganizationNature;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.isc.service.adapter.log.Log;

import java.util.List;
import java.util.Map;

/**
 * 业务组织接口
 */
public interface IOrganizationService {
    
    static final String typeBusiorg = "业务组织";
    /**
     * 取得所有一级业务组织列表
     * 
     * @param businessSystemId
     *            业务系统Id
     * @param contextParams
     *            业务组织信息参数
     * @param ascendingFields
     *            业务组织排序字段 
     * @return 业务组织单元信息列表
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-010", name = "获取业务系统业务组织机构树的第一层组织单元集合", type = "业务组织", params={"业务系统ID","业务组织信息参数","业务组织排序字段 "})
    List<BusinessOrganization> getChildOrgsBySystemId(String businessSystemId,
            Map<String, Object> contextParams, String[] ascendingFields) throws Exception;

    /**
     * 取得下一层业务组织列表
     * 
     * @param organizationUnitId
     *            业务组织Id
     * @param contextParams
     *            业务组织信息参数
     * @return 业务组织单元信息列表
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-012", name = "根据业务组织单元标识获取下一层业务组织单元集合", type = "业务组织", params={"业务组织单元ID","业务组织信息参数 "})
    List<BusinessOrganization> getChildBusiOrgsById(String organizationUnitId,
            Map<String, Object> contextParams) throws Exception;

    /**
     * 取得所有业务组织列表 批量操作使用
     * 
     * @param organizationUnitIds
     *            业务组织Id集合
     * @return 业务组织单元信息列表
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-006", name = "根据业务组织单元标识集合批量获取业务组织单元信息", type = typeBusiorg, params={"业务组织ID集合"})
    List<BusinessOrganization> getBusiOrgsByIds(String[] organizationUnitIds) throws Exception;

    /**
     * 根据用户ID获取用户所在的业务组织单元信息
     * 
     * @param userId
     *            用户ID
     * @param sysId
     *            业务系统主键Id
     * @return 业务组织单元信息列表 业务组织单元信息中只包含以下字段： organizationUnitCode
     *         organizationUnitName organizationId businessSystemId
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-008", name = "根据用户ID获取用户所在的业务组织单元信息", type = typeBusiorg, params={"用户ID","业务系统Id"})
    List<BusinessOrganization> getBusiOrgByUserId(String userId, String sysId)
            throws Exception;

    /**
     * 根据业务系统ID获取维度信息
     * 
     * @param businessSystemId
     *            业务系统ID
     * @return 
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-001", name = "根据业务系统ID获取维度信息", params="业务系统ID", type = typeBusiorg)
    List<Dimensionality> getDimensionality(String businessSystemId)
            throws Exception;
    
    /**
     * 取得业务组织单元性质信息
     * 
     * @param organizationNatureId
     *            业务组织单元性质ID
     * @return 业务组织单元性质信息
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-002", name = "根据业务组织单元性质ID获取业务组织单元性质信息", params="业务组织单元性质ID", type = typeBusiorg)
    List<OrganizationNature> getOrgProperty(String organizationNatureId)
            throws Exception;
    
    /**
     * 取得业务组织单元性质信息
     * 
     * @param businessSystemId
     *            业务系统ID
     * @param queryParams
     *            业务组织单元性质信息参数
     * @return 业务组织单元性质信息列表
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-003", name = "根据业务系统ID及业务组织单元性质信息获取业务组织属性信息", params={"业务系统ID", "业务组织单元性质信息"}, type = typeBusiorg)
    List<OrganizationNature> getOrgProperty(String businessSystemId,
            Map<String, Object> queryParams) throws Exception;

    /**
     * 分页查询业务组织单元
     * 
     * @param systemId
     *            业务系统主键Id
     * @param params
     *            业务组织信息参数
     * @param orderbyField
     *            业务组织排序字段
     * @param pageSize
     *            页面记录条数
     * @param pageIndex
     *            页面索引编号
     * @param needCountTotal
     *            是否需要计算总数
     * @return 查询结果表
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-015", name = "根据业务系统ID分页查询业务组织集合", type = typeBusiorg, params={"业务系统ID","业务组织信息参数","业务组织排序字段 ","页面记录条数","页面索引编号","是否需要计算总数"})
    Paging getBussOrgs(String systemId, Map<String, Object> params,
            String[] orderbyField, int pageSize, int pageIndex,
            boolean needCountTotal) throws Exception;
    
    
    /**根据业务组织Id 获取其所在节点路径的层片数据
     * @param businessOrgId 业务组织Id
     * @return  业务组织实体
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-014", name = "根据当前节点返回完整路径的业务组织单元集合", type = typeBusiorg, params={"业务组织ID"})
    List<BusinessOrganization> getOrgPathByOrgId(String businessOrgId) throws Exception;

    /**
     * 通过组织ID获取其下的全量节点信息
     * 
     * @param organizationUnitId
     *            业务组织单元ID
     * @return 封装好的业务组织树形数据
     * @throws Exception
     */
    @Log(code = "ORGANIZATION-013", name = "根据业务组织单元标识递归地获取下层业务组织单元集合", type = typeBusiorg, params={"业务组织单元ID"})
    BusiOrgNode getAllBusiOrgsById(String organizationUnitId)
            throws Exception;
}
