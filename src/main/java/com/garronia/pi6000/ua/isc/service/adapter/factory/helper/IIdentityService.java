package com.garronia.pi6000.ua.isc.service.adapter.factory.helper;

import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.Department;
import com.garronia.pi6000.ua.integrate.vo.OrganizationalRole;
import com.garronia.pi6000.ua.integrate.vo.User;
import com.garronia.pi6000.ua.isc.service.adapter.log.Log;

import java.util.List;
import java.util.Map;

/**
 * 身份认证接口 （包含用户、基准组织机构）
 */
public interface IIdentityService {

	static final String typeIdentity = "身份认证";
	/**
	 * 根据用户Id获取在指定的业务系统下的业务组织路径
	 * 
	 * @param businessSystemId
	 *            业务系统ID
	 * @param userId
	 *            用户ID
	 * @return 业务组织路径
	 * @throws Exception
	 */
	@Log(code = "IDENTITY-005", type = typeIdentity, name = "根据用户Id获取在指定的业务系统下的业务组织路径" , params={"业务系统ID","用户ID"})
	List<BusinessOrganization> getUserOrgPathByUserId(String businessSystemId,
			String userId) throws Exception;

	/**
	 * 用户登陆鉴权
	 * 
	 * @param userName
	 *            用户名
	 * @param password
	 *            密码
	 * @return 用户信息
	 * @throws Exception
	 */
	@Log(code = "IDENTITY-009", name = "根据用户名和密码验证用户登录", type = typeIdentity, params={"用户名","密码"})
	User userLoginAuth(String userName, String password) throws Exception;

	/**
	 * 按基准组织机构id获取所在的单位
	 * 
	 * @param id
	 *            基准组织机构id
	 * 
	 * @return 单位
	 * @throws Exception
	 */
	@Log(code = "IDENTITY-011", name = "取得基准组织所在的单位", type = typeIdentity, params={"基准组织ID"})
	Department getDepartmentById(String id)
			throws Exception;

	/**
	 * 根据业务角色ID或者标识取得业务组织角色信息
	 * 
	 * @param businessRoleId
	 *            业务角色ID
	 * 
	 * @prarm queryParams 业务组织角色信息参数
	 * @prarm ascendingFields 业务组织角色排序字段
	 * 
	 * @return 业务角色信息
	 * @throws Exception
	 */
	@Log(code = "IDENTITY-010", name = "根据业务角色ID获取业务组织角色信息", type = "组织角色" , params={"业务角色ID","业务组织角色信息参数  ","业务组织角色排序字段 "})
	List<OrganizationalRole> getOrgRolesByRoleId(
			String businessRoleId, Map<String, String> queryParams,
			String[] ascendingFields) throws Exception;

	/**
	 * 取得业务组织引用的基准组织信息
	 * 
	 * @param organizationId
	 *            业务组织id
	 * @return 基准组织信息
	 * @throws Exception
	 */
	@Log(code = "IDENTITY-013", name = "取得业务组织引用的基准组织信息", type = typeIdentity, params={"业务组织ID"})
	Department getQuoteDepartmentByOrgId(String organizationId)
			throws Exception;

	/**
	 *  根据过滤条件和排序参数动态查询基准组织
	 * @param conditionSql
	 *            组装的sql条件语句
	 * 
	 * @param orderbyString
	 *            排序字段名
	 * @return 基准组织列表
	 * @throws Exception
	 */
	@Log(code = "IDENTITY-014", name = "根据过滤参数和排序参数动态查询基准组织", type = typeIdentity, params={"过滤条件表达式","排序参数"})
	List<Department> getQuoteDepartmentsByConditionAndOrderBy(String conditionSql,
			String orderbyString) throws Exception;

	/**
	 * 取得业务组织关联的基准组织信息 比如 业务组织A 关联的基准组织为多个:C,T,Q,M,K
	 * 
	 * @param organizationId
	 *            业务组织id
	 * @return 基准组织列表信息
	 * @throws Exception
	 */
	@Log(code = "IDENTITY-012", name = "取得业务组织关联的基准组织信息", type = typeIdentity, params={"业务组织ID"})
	List<Department> getRelationDepartmentByOrgId(String organizationId)
			throws Exception;
	
	/**
	 * 根据基准组织ID、基准组织属性获取下一级基准组织信息
	 * @param departmentId 基准组织ID
	 * @param departmentPrpetyCode 基准组织单元的性质类别
	 * @return
	 * @throws Exception
	 */
	@Log(code ="IDENTITY-010" ,name="根据基准组织ID、基准组织属性获取下一级基准组织信息",type=typeIdentity , params={"基准组织ID", "基准组织单元的性质类别"})
	List<Department> getSubDepartment(String departmentId,String departmentPrpetyCode) throws Exception;
	
	/**
	 * 根据用户ID集合批量获取用户信息
	 * @param userIds 用户ID集合
	 * @return
	 * @throws Exception
	 */
	@Log(code ="IDENTITY-001",name="根据用户ID集合批量获取用户信息",type=typeIdentity , params={"用户ID集合"})
	List<User> getUserByIds(String[] userIds) throws Exception;
	
	/**
	 * 根据用户姓名获取用户信息
	 * @param userName  用户姓名
	 * @return
	 * @throws Exception
	 */
	@Log(code ="IDENTITY-002", name="根据用户姓名获取用户信息",type=typeIdentity , params={"用户姓名"})
	List<User> getUsersByName(String userName) throws Exception;
	
	/**
	 * 根据用户登陆名获取用户信息
	 * @param loginCode   用户登陆名
	 * @return
	 * @throws Exception
	 */
	@Log(code ="IDENTITY-003",name="根据用户登陆名获取用户信息" ,type=typeIdentity , params={"用户登陆名"})
	List<User> getUsersByLoginCode(String loginCode) throws Exception;
	
	/**
	 * 根据业务组织角色标识及用户过滤条件获取业务组织角色下的用户信息
	 * @param businessRoleId  业务角色ID或标识
     * @param userConditions  用户信息参数
     * @param orderFields     排序字段
	 * @return
	 * @throws Exception
	 */
	@Log(code ="IDENTITY-004", name="根据业务组织角色标识及用户过滤条件获取业务组织角色下的用户信息",type=typeIdentity , params={"业务角色ID","用户信息参数","排序字段"})
	List<User> getUsersByOrgRole(String businessRoleId,
			Map<String, String> userConditions, String[] orderFields) throws Exception;
	
	/**
	 * 根据业务组织ID及用户过滤条件获取当前业务组织的用户信息
	 * @param orgUnitId  业务组织ID
     * @param userField  用户过滤条件
     * @param userConditions 用户信息参数
	 * @return
	 * @throws Exception
	 */
	@Log(code ="IDENTITY-006" , name="根据业务组织ID及用户过滤条件获取当前业务组织的用户信息",type=typeIdentity , params={"业务组织ID","用户信息参数","排序字段"})
	List<User> getUsersByOrg(String orgUnitId, String userField,
			Map<String, String> userConditions, String[] orderFields) throws Exception;
	/**
	 * 根据过滤条件以及排序参数查询用户
	 * @param conditionSql
	 * @param orderFieldString
	 * @return
	 * @throws Exception
	 */
	@Log(code = "IDENTITY-015", name = "用户动态查询接口", type = typeIdentity, params={"过滤条件表达式","排序参数"})
	public List<User> getUsersByConditionAndOrderBy(String conditionSql , String orderFieldString)
			throws Exception;
}
