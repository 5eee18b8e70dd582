package com.garronia.pi6000.ua.isc.service.adapter.factory.helper;

import com.garronia.pi6000.ua.integrate.vo.OrganizationalRole;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.integrate.vo.Role;
import com.garronia.pi6000.ua.integrate.vo.RoleGroup;
import com.garronia.pi6000.ua.isc.service.adapter.log.Log;

import java.util.List;
import java.util.Map;

/**
 * 角色服务接口.
 *
 */
public interface IRoleService {

    /**
     * 角色类型为: 业务角色.
     */
    String typeRole = "业务角色";

    /**
     * 角色类型为: 组织角色.
     */
    String typeOrgRole = "组织角色";

    /**
     * 角色类型为: 业务角色分组.
     */
    String typeRoleGroup = "业务角色分组";

    /**
     * <p/>
     * Discription:[根据业务系统ID分页查询业务组织角色集合]. <br/>
     *
     * @param businessSystemId    业务系统ID
     * @param filter              筛选条件key 为字段，value为对应字段值
     * @param orderBy             排序的字段集合
     * @param recordCountPerPage  页面记录条数
     * @param currentPageIndex    页面索引编号
     * @return Paging
     */
    @Log(code = "IDENTITY-012", name = "根据业务系统ID分页查询业务组织角色集合",
            params = {"业务系统ID", "业务组织角色信息参数", "业务组织角色排序字段  ", "页面记录条数", "页面索引编号"},
            type = typeOrgRole)
    Paging getOrgRoles(String businessSystemId,
                       Map<String, String> filter,
                       String[] orderBy,
                       int recordCountPerPage,
                       int currentPageIndex);
    /**
     * <p/>
     * Discription:[根据用户ID及业务组织角色信息获取业务组织角色信息]. <br/>
     *
     * @param userId             用户ID
     * @param businessSystemId           业务系统ID
     * @param roleFilter         业务组织角色信息参数
     * @return List<OrganizationalRole>
     */
    @Log(code = "IDENTITY-008", name = "根据用户ID及业务组织角色信息获取业务组织角色信息",
            params = {"用户ID", "业务系统ID", "业务组织角色信息参数  "},
            type = typeOrgRole)
    List<OrganizationalRole> getOrgRolesByUserId(String userId,String businessSystemId, Map<String, String> roleFilter);

    /**
     * <p/>
     * Discription:[根据业务组织单元ID及业务组织角色信息获取业务组织角色信息]. <br/>
     *
     * @param businessSystemId           业务系统ID
     * @param busiOrgId          业务组织单元ID
     * @param roleFilter         业务组织角色信息参数
     * @return List<OrganizationalRole>
     */
    @Log(code = "IDENTITY-009", name = "根据业务组织单元ID及业务组织角色信息获取业务组织角色信息",
            params = {"业务系统ID", "业务组织单元ID", "业务组织角色信息参数  ", "业务组织角色排序字段"},
            type = typeOrgRole)
    List<OrganizationalRole> getOrgRolesByBusiOrgId(String businessSystemId,
                                                    String busiOrgId,
                                                    Map<String, String> roleFilter,
                                                    String[] orderBy);

    /**
     * <p/>
     * Discription:[根据业务组织角色ID获取业务组织角色集合]. <br/>
     *
     * @param orgRoleIds      业务组织角色ID
     * @return List<OrganizationalRole>
     */
    List<OrganizationalRole> getOrgRolesByIds(String[] orgRoleIds);
    /**
     * <p/>
     * Discription:[根据业务角色标识获取业务组织角色集合]. <br/>
     *
     * @param roleId          业务角色标识
     * @param orgRoleFilter   过滤条件
     * @param orderBy         排序字段
     * @return List<OrganizationalRole>
     */
    List<OrganizationalRole> getOrgRolesByRoleId(String roleId, Map<String, String> orgRoleFilter, String[] orderBy);

    /**
     * <p/>
     * Discription:[根据业务角色ID获取业务角色信息]. <br/>
     *
     * @param roleId      业务角色ID
     * @return List<Role>
     */
    @Log(code = "IDENTITY-011", name = "根据业务角色ID获取业务角色信息",
            params = {"角色ID"},
            type = typeRole)
    List<Role> getRoleByRoleId(String roleId);

    /**
     * <p/>
     * Discription:[根据业务角色分组ID获取业务角色信息]. <br/>
     *
     * @param roleGroupId      业务角色分组ID
     * @param roleGroupInfo    业务角色信息参数
     * @param roleCode         业务角色编码
     * @return List<Role>
     */
    @Log(code = "IDENTITY-005", name = "根据业务角色分组ID获取业务角色信息",
            params = {"业务角色分组ID", "业务角色信息", "业务角色编码"},
            type = typeRole)
    List<Role> getRolesByRoleGroupID(String roleGroupId, String roleGroupInfo, String roleCode);

    /**
     * <p/>
     * Discription:[根据业务角色分组ID获取业务角色分组信息]. <br/>
     *
     * @param businessSystemId 业务系统ID
     * @param roleGroupInfo    业务角色分组信息参数
     * @return List<RoleGroup>
     */
    @Log(code = "IDENTITY-002", name = "根据业务角色分组ID获取业务角色分组信息",
            params = {"业务系统ID", "业务角色分组信息"},
            type = typeRoleGroup)
    List<RoleGroup> getRoleGroup(String businessSystemId, String roleGroupInfo);

    /**
     * <p/>
     * Discription:[根据业务角色分组ID获取业务角色分组信息]. <br/>
     *
     * @param roleGroupId 业务角色分组ID
     * @return List<RoleGroup>
     */
    @Log(code = "IDENTITY-001", name = "根据业务角色分组ID获取业务角色分组信息",
            params = {"业务角色分组ID"},
            type = typeRoleGroup)
    List<RoleGroup> getRoleGroupByRoleGroupId(String roleGroupId);
}
