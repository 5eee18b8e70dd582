package com.garronia.pi6000.ua.integrate.service;

import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.Department;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.integrate.vo.User;

import java.util.List;
import java.util.Map;

/**
* 功能：用户域管理，包括用户和部门
* 
*/
public interface IIdentityService {
	
	/**
	* 根据用户ID集，将对应用户查询出来构成用户集返回
	* 
	* @param userIds String[] 用户ID集合
	* @return 用户集
	*/
	
	public List<User> getUserByIds(String[] userIds) ;
	
	/**
	 * 查询部门业务标识为departmentId的部门
	 * @param departmentId 部门业务标识
	 * @return Department
	 */ 
	public Department getDepartmentById(String departmentId); 
	
	/**
	* 根据当前用户所在部门，查询出当前用户所在部门下面的所有同级子部门集
	* 
	* @param userId  String 用户ID
	* @return List 返回部门集
	*/

	public List<Department> getSubDepartment(String userId,String parameter);
	
	
	/**
	* 根据用户登录帐号，查询得到对应用户
	* 
	* @param loginCode String 用户登录账户
	* @return List 返回用户集，返回0个或多个用户对象
	*/	
	
	public List<User> getUsersByLoginCode(String loginCode);
	
	
	/**
	* 根据用户名称，查询得到对应用户，用户名称即用户真实姓名
	* 
	* @param userName String 用户名称，即用户真实姓名
	* 
	* @return List 返回用户集，返回0个或多个用户对象
	*/	
	
	public List<User> getUsersByName(String userName);
	
	
	/**
	 * Unlike the other services, methods here declare no checked exceptions. The filter map is
	 * typed Map<String,String>, where the organization service uses Map<String,Object>.
	 */
	public  List<User> getUsersByOrg(String sysId,String orgId,Map<String,String> parameter,String[] orderField);
	
	/**
	* 用户身份认证
	* 
	* @param loginCode String 用户登录账号
	* @param loginPassword String 用户登录密码
	* @return User 认证通过的用户
	*/	
	public User userLoginAuth(String loginCode,String loginPassword);
	
	
	/**
	* 根据用户ID，查询出用户所在组织机构路径
	* 
	* @param userId String 用户ID
	* @return List 返回业务组织集合,包含userId所在组织机构及上级为组织机构
	*/	
	
	public List<BusinessOrganization> getUserOrgPathByUserId(String userId,String userType);
	
	
	/**
	 * The return-type map is Map<String,String>, unlike getBussOrgs in the organization service,
	 * so the two cannot share one map instance.
	 */
	public Paging getUsers(String orderType,Map<String,String> returnTypeCode,String[] orderField,int page,int rowEachPage,boolean isCount);

	
	/**
	* 根据组织ID，查询出对应的部门
	* 
	* @param orgId String 组织ID
	* @return Department 部门信息，包括部门关联的组织机构标识
	*/	
	public Department getQuoteDepartmentByOrgId(String orgId) ;
	
	/**
	* 根据部门ID，查询出部门对应的有效业务组织
	* 
	* @param deptId String 部门ID
	* @return Department 部门信息，包括部门关联的业务组织标识
	*/	
	public Department getRelationDepartmentByOrgId(String deptId);
   
    
}
