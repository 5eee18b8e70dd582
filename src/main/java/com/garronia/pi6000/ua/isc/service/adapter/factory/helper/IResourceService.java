package com.garronia.pi6000.ua.isc.service.adapter.factory.helper;

import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.integrate.vo.FunctionContext;
import com.garronia.pi6000.ua.integrate.vo.FunctionNode;
import com.garronia.pi6000.ua.integrate.vo.FunctionTree;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.integrate.vo.PermissionObject;
import com.garronia.pi6000.ua.isc.service.adapter.log.Log;

import java.util.List;
import java.util.Map;

/**
 * 资源服务接口.
 */
public interface IResourceService {

    /**
     * 资源类型为: 资源.
     */
    String typeResource = "资源";

    /**
     * <p/>
     * Discription:[getFuncContextByParentId(取得功能节点及功能节点的权限对象)]. <br/>
     *
     * @return [List<FunctionContext>: 功能上下文集合]
     */
    @Log(code = "RESOURCE-022", name = "取得功能节点及功能节点的权限对象",
            params = {"用户ID", "功能ID", "过滤条件 ", "排序条件"}, type = typeResource)
    public List<FunctionContext> getFuncContextByParentId(String userId, String funcParentId, Map<String, String> filter, String[] sort)
            throws Exception;

    /**
     * <p/>
     * Discription:[getFuncsByOrgRoleId(根据业务组织角色标识获取功能集合)]. <br/>
     *
     * @return List<Function>: 功能集合
     */
    @Log(code = "RESOURCE-012", name = "根据业务组织角色标识获取功能集合",
            params = {"业务组织角色ID", "过滤条件", "排序条件 "}, type = typeResource)
    List<Function> getFuncsByOrgRoleId(String orgRoleId, Map<String, String> filter, String[] sort) throws Exception;

    /**
     * <p/>
     * Discription:[getFuncsByRoleId(根据业务角色标识获取功能集合)]. <br/>
     *
     * @param roleId [业务角色ID]
     * @param filter [过滤条件]
     * @param sort   [排序条件]
     * @return List<Function>: 功能集合
     */
    @Log(code = "RESOURCE-013", name = "根据业务角色标识获取功能集合",
            params = {"业务角色ID", "过滤条件", "排序条件 "}, type = typeResource)
    List<Function> getFuncsByRoleId(String roleId, Map<String, String> filter, String[] sort) throws Exception;

    /**
     * <p/>
     * Discription:[getFuncsByFuncCode(根据功能标识集合批量获取功能集合)]. <br/>
     *
     * @param businessSystemId 业务系统ID
     * @param businessCode     业务编码
     * @return List<Function>: 功能集合
     */
    @Log(code = "RESOURCE-009", name = "根据功能标识集合批量获取功能集合",
            params = {"业务系统ID", "业务编码"}, type = typeResource)
    List<Function> getFuncsByFuncCode(String businessSystemId, String businessCode) throws Exception;

    /**
     * <p/>
     * Discription:[getFuncsByIds(根据功能标识集合批量获取功能集合)]. <br/>
     *
     * @param funcIds [功能ID数组]
     * @return List<Function>: 功能集合
     */
    @Log(code = "RESOURCE-008", name = "根据功能标识集合批量获取功能集合",
            params = "功能ID集合", type = typeResource)
    List<Function> getFuncsByIds(String[] funcIds) throws Exception;

    /**
     * <p/>
     * Discription:[getFuncTreeByFuncId(递归地获取当前用户在指定功能下的功能子树)]. <br/>
     *
     * @param userId    [用户ID]
     * @param funcId    [功能ID]
     * @param funcGroup [功能分类]
     * @return FunctionNode: 功能子树节点
     */
    @Log(code = "RESOURCE-025", name = "递归地获取当前用户在指定功能下的功能子树",
            params = {"用户ID", "功能ID", "功能分类"}, type = typeResource)
    FunctionNode getFuncTreeByFuncId(String userId, String funcId, String funcGroup) throws Exception;

    /**
     * <p/>
     * Discription:[getFuncsByParentId(根据功能父节点标识和用户标识获取当前用户有权限访问的子功能集)]. <br/>
     *
     * @param userId         [用户ID]
     * @param funcParentId   [父功能ID]
     * @param filterSql      [过滤条件]
     * @param sortConditions [排序条件]
     * @return List<Function>: 功能集合
     */
    @Log(code = "RESOURCE-011", name = "根据功能父节点标识和用户标识获取当前用户有权限访问的子功能集",
            params = {"用户ID", "功能ID", "过滤条件", "排序条件 "}, type = typeResource)
    List<Function> getFuncsByParentId(String userId, String funcParentId, Map<String, String> filterSql, String[] sortConditions)
            throws Exception;

    /**
     * <p/>
     * Discription:[getFuncTree(获取当前用户在指定业务系统下的功能子树)]. <br/>
     *
     * @param userId          [用户ID]
     * @param businessSysId   [业务系统ID]
     * @param belongCategory  [功能分类]
     * @return FunctionTree: 功能树
     */
    @Log(code = "RESOURCE-026", name = "获取当前用户在指定业务系统下的功能子树",
            params = {"用户ID", "业务系统ID", "功能分类"}, type = typeResource)
    FunctionTree getFuncTree(String userId, String businessSysId, String belongCategory) throws Exception;

    /**
     * <p/>
     * Discription:[权限对象]. <br/>
     *
     * @param funcId [功能ID]
     * @return List<PermissionObject>: 权限对象集合
     */
    @Log(code = "RESOURCE-003", name = "根据功能ID获取权限对象",
            params = {"功能ID"}, type = typeResource)
    List<PermissionObject> getPermissionObjectsByfuncId(String funcId) throws Exception;

    /**
     * <p/>
     * Discription:[getSubFuncs(获取在指定业务系统下的除第一层外的功能)]. <br/>
     *
     * @param businessSystemId [业务系统ID]
     * @param funcCategory     [功能分类]
     * @param filter           [过滤条件  key为过滤字段名,value为过滤值]
     * @param sort             [排序条件 key为排序字段名,value为ASC为升序，DESC为降序] eg: ["F_FUNC_NAME","ASC"]
     * @return List<Function>: 功能集合
     */
    @Log(code = "RESOURCE-038", name = "获取在指定业务系统下的除第一层外的功能",
            params = {"业务系统ID", "功能分类", "过滤条件 ", "排序条件 "}, type = typeResource)
    List<Function> getSubFuncs(String businessSystemId,
                               String funcCategory,
                               Map<String, Object> filter,
                               String[] sort) throws Exception;

    /**
     * <p/>
     * Discription:[getFirstLayerFuncs(获取在指定业务系统下的第一层功能)]. <br/>
     *
     * @param businessSystemId [业务系统ID]
     * @param funcCategory     [功能分类]
     * @param filter           [过滤条件  key为过滤字段名,value为过滤值]
     * @param sort             [排序条件 key为排序字段名,value为ASC为升序，DESC为降序] eg: ["F_FUNC_NAME","ASC"]
     * @return List<Function>: 功能集合
     */
    @Log(code = "RESOURCE-037", name = "获取在指定业务系统下的第一层的功能",
            params = {"业务系统ID", "功能分类", "过滤条件 ", "排序条件 "}, type = typeResource)
    List<Function> getFirstLayerFuncs(String businessSystemId,
                                      String funcCategory,
                                      Map<String, String> filter,
                                      String[] sort) throws Exception;

    /**
     * <p/>
     * Discription:[hasUrlByBusiId(URL(即功能)在指定SystemId下判断)]. <br/>
     *
     * @param userId      [用户ID]
     * @param funcSysId   [功能分类(既系统ID)]
     * @param accessUrl   [访问路径]
     * @return boolean: 判断结果
     */
    @Log(code = "RESOURCE-039", name = "URL(即功能)在指定SystemId下判断",
            params = {"用户ID", "功能分类", "业务处理连接"}, type = typeResource)
    boolean hasUrlByBusiId(String userId, String funcSysId, String accessUrl) throws Exception;

    /**
     * <p/>
     * Discription:[hasPermitUserFuncCode(用户访问功能鉴别)]. <br/>
     *
     * @param userId           [用户ID]
     * @param businessSystemId [业务系统ID]
     * @param businessCode     [业务编码]
     * @return boolean: 鉴别结果
     */
    @Log(code = "RESOURCE-007", name = "用户访问功能鉴别",
            params = {"用户ID", "业务系统ID", "业务编码"}, type = typeResource)
    boolean hasPermitUserFuncCode(String userId, String businessSystemId, String businessCode) throws Exception;

    /**
     * <p/>
     * Discription:[hasPermitUserPerObject(用户访问权限对象鉴别)]. <br/>
     *
     * @param userId       [用户ID]
     * @param permObjectId [权限对象ID]
     * @return boolean: 鉴别结果
     */
    @Log(code = "RESOURCE-006", name = "用户访问权限对象鉴别",
            params = {"用户ID", "权限对象ID"}, type = typeResource)
    boolean hasPermitUserPerObject(String userId, String permObjectId) throws Exception;

    /**
     * <p/>
     * Discription:[getUserPermitFuncs(获取当前用户在指定业务系统和功能分类下的功能集合)]. <br/>
     *
     * @param userId           [用户ID]
     * @param businessSystemId [业务系统ID]
     * @param aliasIn          [别名]
     * @param filter           [过滤条件  key为过滤字段名,value为过滤值]
     * @return List<Function>: 功能集合
     */
    @Log(code = "RESOURCE-010", name = "获取当前用户在指定业务系统和功能分类下的功能集合",
            params = {"业务系统ID", "功能分类", "过滤条件"}, type = typeResource)
    List<Function> getUserPermitFuncs(String userId,
                                      String businessSystemId,
                                      String aliasIn,
                                      Map<String, String> filter) throws Exception;

    /**
     * <p/>
     * Discription:[getPermissionsBySysIdAndRoleIdAndFuncId(获取业务角色拥有当前功能的权限对象)]. <br/>
     *
     * @param systemId         [业务系统ID]
     * @param roleId           [业务角色Id]
     * @param funcId           [功能Id]
     * @return List<PermissionObject>: 权限对象集合
     */
    @Log(code = "RESOURCE-040", name = "获取业务角色拥有当前功能的权限对象",
            params = {"业务系统ID", "业务角色Id", "功能Id"}, type = typeResource)
    List<PermissionObject> getPermissionsBySysIdAndRoleIdAndFuncId(String systemId, String roleId, String funcId) throws Exception;

    /**
     * <p/>
     * Discription:[getPermObjectsByPerCodes(根据权限对象业务编码集合返回对应权限对象集合)]. <br/>
     *
     * @param businessSystemId [业务系统ID]
     * @param aliasIn          [业务编号]
     * @return List<PermissionObject>: 权限对象集合
     */
    @Log(code = "RESOURCE-019", name = "根据权限对象业务编码集合返回对应权限对象集合",
            params = {"业务系统ID", "业务编号"}, type = typeResource)
    List<PermissionObject> getPermObjectsByPerCodes(String businessSystemId, String[] aliasIn) throws Exception;

    /**
     * <p/>
     * Discription:[getFuncsPath(查询功能到功能根节点的路径)]. <br/>
     *
     * @param businessSystemId [业务系统ID]
     * @param filter           [过滤条件  key为过滤字段名,value为过滤值]
     * @param sort             [排序条件 key为排序字段名,value为ASC为升序，DESC为降序] eg: ["F_FUNC_NAME","ASC"]
     * @return List<List<Function>>: 功能集合
     */
    @Log(code = "RESOURCE-040", name = "查询功能到功能根节点的路径",
            params = {"业务系统ID", "过滤条件", "排序条件 "}, type = typeResource)
    List<List<Function>> getFuncsPath(String businessSystemId, Map<String, String> filter, String[] sort) throws Exception;

    /**
     * <p/>
     * Discription:[getFuncs(根据业务系统ID分页查询功能集合)]. <br/>
     *
     * @param businessSystemId [业务系统ID]
     * @param filter           [过滤条件  key为过滤字段名,value为过滤值]
     * @param sort             [排序条件 key为排序字段名,value为ASC为升序，DESC为降序] eg: ["F_FUNC_NAME","ASC"]
     * @param pageSize         [页面纪录条数]
     * @param pageIndex        [页面索引编号]
     * @param needTotal        [是否需要计算总数] true为需要，false为不需要
     * @return Paging: 分页对象
     */
    @Log(code = "RESOURCE-015", name = "根据业务系统ID分页查询功能集合",
            params = {"业务系统ID", "业务系统ID", "排序条件", "页面记录条数", "页面索引编号", "是否需要计算总数"}, type = typeResource)
    Paging getFuncs(String businessSystemId,
                    Map<String, String> filter,
                    String[] sort,
                    int pageSize,
                    int pageIndex,
                    boolean needTotal) throws Exception;
}
