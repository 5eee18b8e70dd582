/*
 * Queries departments, users, business organizations and organizational roles, and checks logins,
 * all through the base process call. Most methods validate required arguments with
 * ParameterUtil.check, fill a fresh IdentityParams from IdentityParamsBuilder, serialize it with
 * toJsonNoEncoder and post that JSON string; getUsersByConditionAndOrderBy posts the params object
 * instead, and getOrgRolesByRoleId uses RoleParams with toJson. The interface name passed along is
 * built by bulidString from the app id, a method-specific pattern and the values read back from
 * the params. Each TypeReference field fixes the result shape, either a single object or a list.
 */
package com.garronia.pi6000.ua.isc.service.adapter.factory.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.Department;
import com.garronia.pi6000.ua.integrate.vo.IdentityParams;
import com.garronia.pi6000.ua.integrate.vo.OrganizationalRole;
import com.garronia.pi6000.ua.integrate.vo.RoleParams;
import com.garronia.pi6000.ua.integrate.vo.User;
import com.garronia.pi6000.ua.isc.service.adapter.builder.IdentityParamsBuilder;
import com.garronia.pi6000.ua.isc.service.adapter.builder.RoleParamsBuilder;
import com.garronia.pi6000.ua.isc.service.adapter.constants.InterfNameConstants;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IIdentityService;
import com.garronia.pi6000.ua.isc.service.adapter.utils.AESUtils;
import com.garronia.pi6000.ua.isc.service.adapter.utils.ParameterUtil;
import com.garronia.pi6000.ua.isc.service.adapter.utils.StandardMd5EncyptUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *统一身份认证业务处理服务类
 *
 *
 */

@Service("uaIdengityService")
public class IdentityService extends AdapterBaseService implements IIdentityService {

	@Autowired
	private IdentityParamsBuilder identityParamsBuilder;

	@Autowired
	private RoleParamsBuilder roleParamsBuilder;
	
	/**
	 * These TypeReferences are shared by all calls; each anonymous subclass keeps its generic type
	 * so the reply converts to the declared element type rather than to raw maps.
	 */
	private TypeReference<List<Department>> deptListTypeRef = new TypeReference<List<Department>>(){};
	private TypeReference<List<User>> userListTypeRef = new TypeReference<List<User>>(){};
	private TypeReference<Department> departmentTypeRef = new TypeReference<Department>(){};
	private TypeReference<List<BusinessOrganization>> busiorgListTypeRef = new TypeReference<List<BusinessOrganization>>(){};
	private TypeReference<User> userTypeRef = new TypeReference<User>(){};
	private TypeReference<List<OrganizationalRole>> orgRoleTypeRef = new TypeReference<List<OrganizationalRole>>(){};

	public IdentityParamsBuilder getIdentityParamsBuilder() {
		return identityParamsBuilder;
	}


	public RoleParamsBuilder getRoleParamsBuilder() {
		return roleParamsBuilder;
	}


	public void setRoleParamsBuilder(RoleParamsBuilder roleParamsBuilder) {
		this.roleParamsBuilder = roleParamsBuilder;
	}


	public void setIdentityParamsBuilder(IdentityParamsBuilder identityParamsBuilder) {
		this.identityParamsBuilder = identityParamsBuilder;
	}


	/**
	 * 通过业务组织ID获取关联业务组织下的引用部门 <br>
	 * 在部门管理界面里的，左边树结构的顶级节点为关联业务组织节点，在该节点里，基准部门以下的组织，都是该业务组织相关的
	 * @param orgId 业务组织ID
	 * @return 部门集合
	 * @throws Exception
	 */
	@Override
	public List<Department> getRelationDepartmentByOrgId(String orgId) throws Exception
	{
		// The check runs on the untrimmed orgId, and the trim comes only after it.
		ParameterUtil.check("业务组织ID", orgId);
		IdentityParams params = identityParamsBuilder.build();
		params.setOrgId(orgId.trim());
		String json = params.toJsonNoEncoder();
		// The serialized JSON string, not the params object, is the request body here.
		return process("/baseorg/getNDepartmentBySpecialOrgId", 
	     					   InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getRelationDepartmentByOrgId_1_{0}",
												 params.getOrgId()),
											json,  
											deptListTypeRef);
	}

	/**
	 * 通过业务组织ID获取关联业务组织的根部门，可以为为null <br>
	 * 在部门管理界面里的，左边树结构的顶级节点为关联业务组织节点，该部门服务于该关联业务组织
	 *
	 * @param orgId 业务组织ID
	 * @throws Exception
	 */
	@Override
	public Department getQuoteDepartmentByOrgId(String orgId) throws Exception
	{
		ParameterUtil.check("业务组织ID", orgId);
		IdentityParams params = identityParamsBuilder.build();
		params.setOrgId(orgId.trim());
		String json = params.toJsonNoEncoder();
		// departmentTypeRef makes the reply a single Department rather than a list.
		return process("/baseorg/getYDepartmentBySpecialOrgId",
									InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getQuoteDepartmentByOrgId_1_{0}",
												params.getOrgId()),
									json, 
									departmentTypeRef);
	}
	
	/**
	 * 通过动态查询和排序条件，获取服务所引用的部门
	 *
	 * @param queryStr 动态查询条件
	 * @param orderStr 排序条件
	 * @throws Exception
	 */
	@Override
	public List<Department> getQuoteDepartmentsByConditionAndOrderBy(String queryStr, String orderStr) throws Exception
	{
		// Neither condition is checked or trimmed; both strings, null included, go into the params
		// unchanged.
		IdentityParams params = identityParamsBuilder.build();
		params.setDynamicQueryStr(queryStr);
		params.setDynamicOrderStr(orderStr);
		String json = params.toJsonNoEncoder();
		return process("/baseorg/getQuoteDepartmentsByConditionAndOrderBy", 
									InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getQuoteDepartmentsByConditionAndOrderBy_1_{0}_2_{1}",
												params.getDynamicQueryStr(),
												params.getDynamicOrderStr()),
									json, 
									deptListTypeRef);
	}

	/**
	 * 通过查询条件和排序条件，获取用户信息集合
	 *
	 * @param condition 过滤条件表达式
	 * @param orderByCondition 排序表达式
	 * @throws Exception
	 */
	@Override
	public List<User> getUsersByConditionAndOrderBy(String condition, String orderByCondition)
			throws Exception
	{
		// Only the filter condition is required; orderByCondition may be null and is stored as
		// given.
		ParameterUtil.check("用户过滤条件", condition);
		IdentityParams params = identityParamsBuilder.build();
		// Both values travel as ext values, and the params object itself rather than a JSON string
		// is posted.
		params.setExtValue("condition", condition);
		params.setExtValue("orderByCondition", orderByCondition);
		return process("/user/getUsersByConditionAndOrderBy",
						            InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getUsersByConditionAndOrderBy_1_{0}_2_{1}",
											 		params.getExtValue("condition"),
											 		params.getExtValue("orderByCondition")),
                                    params, 
                                    userListTypeRef);
	}

	/**
	 * 通过用户主键ID集合获取用户信息
	 *
	 * @param userIds 用户ID集合
	 * @throws Exception
	 */
	@Override
	public List<User> getUserByIds(String[] userIds) throws Exception {
		// The id array is stored as given, without trimming its elements.
		ParameterUtil.check("用户ID集合", userIds);

		IdentityParams params = identityParamsBuilder.build();
		params.setUserIds(userIds);
		String json = params.toJsonNoEncoder();

		return process("/user/getBulkUserInfo", 
							InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getUserByIds_1_{0}",
										params.getUserIds()),
							json, 
							userListTypeRef);
	}

	/**
	 * 通过业务组织角色Id获取信息集合，可以根据用户名、登陆名和用户id的值定位相关的用户
	 *
	 * @param orgRoleId 角色ID
	 * @param extValues 过滤条件字段
	 * @param orderStr 排序字段
	 * @throws Exception
	 */
	@Override
	public List<User> getUsersByOrgRole(String orgRoleId, Map<String,String> extValues, String[] orderStr) throws Exception {
		ParameterUtil.check("业务组织角色ID", orgRoleId);
		IdentityParams params = identityParamsBuilder.build();
		params.setOrgRoleId(orgRoleId.trim());
		params.setOrderStr(orderStr);
		// Only the keys NAME, LOGIN_NAME and ID are read; other keys are ignored, and a null or
		// empty map leaves the name, login name and user id fields as built.
		if (extValues!=null && extValues.size()>0) {
			String nameValue = extValues.get("NAME");
			// A name that passes notNullAndTrim is trimmed and then URL-encoded as UTF-8, so " a b
			// " is sent as "a+b" and "张" as "%E5%BC%A0"; the encoded form also appears in the
			// interface name.
			if (ParameterUtil.notNullAndTrim(nameValue)) {
				//按接口要求进行汉字编码
				params.setName(URLEncoder.encode(nameValue.trim(),"UTF-8"));
			}
			
			String loginNameValue =  extValues.get("LOGIN_NAME");
			// Login name and id are only trimmed, not URL-encoded.
			if (ParameterUtil.notNullAndTrim(loginNameValue)) {
				params.setNameCode(loginNameValue.trim()); 
			}
			
			String idValue = extValues.get("ID");
			if (ParameterUtil.notNullAndTrim(idValue)) {
				params.setUserId(idValue.trim());
			}
		}

		String json = params.toJsonNoEncoder();

		// The five placeholders take role id, encoded name, login name, user id and the order
		// array, in that order.
		return process("/user/getUsersByOrgRole", 
							InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getUsersByOrgRole_1_{0}_2_{1}_3_{2}_4_{3}_5_{4}",
										params.getOrgRoleId(),
										params.getName(),
										params.getNameCode(),
										params.getUserId(),
										params.getOrderStr()),
							json, 
							userListTypeRef);

	}

	/**
	 * 根据登录用户名查询用户信息
	 *
	 * @param loginCode 用户登陆名
	 * @return 用户信息集合
	 * @throws Exception
	 */
	@Override
	public List<User> getUsersByLoginCode(String loginCode) throws Exception {
		ParameterUtil.check("用户登陆名", loginCode);
		IdentityParams params = identityParamsBuilder.build();
		params.setNameCode(loginCode.trim());
		String json = params.toJsonNoEncoder();

		return process("/user/getUsersByLoginCode",
								InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getUsersByLoginCode_1_{0}",
		 								params.getNameCode()),
                                json, 
                                userListTypeRef);
	}

	/**
	 * 根据用户姓名查询用户信息
	 *
	 * @param name 用户姓名
	 * @return 用户信息集合
	 * @throws Exception
	 */
	@Override
	public List<User> getUsersByName(String name) throws Exception {
		ParameterUtil.check("用户姓名", name);
		IdentityParams params = identityParamsBuilder.build();
		// Unlike the NAME filter in getUsersByOrgRole and getUsersByOrg, the name here is only
		// trimmed, not URL-encoded.
		params.setName(name.trim());
		String json = params.toJsonNoEncoder();
		
		return process("/user/getUserByObject", 													
								InterfNameConstants.bulidString(getAdapterManager().getAppid(), "getUsersByName_1_{0}",
		 						params.getName()),
								json, 
								userListTypeRef);
	}

	/**
	 * 根据用户信息获取用户所处的组织路径，因为用户可能在多个业务组织下存在，所以返回的是一个集合
	 *
	 * @param busiId 业务ID（业务系统配置时，系统自动生成的）
	 * @param userId 主键ID
	 * @throws Exception
	 */
	@Override
	public List<BusinessOrganization> getUserOrgPathByUserId(String busiId, String userId) throws Exception
	{
		ParameterUtil.check("业务系统ID", busiId);
		// Both ids are required; each is checked before either is trimmed.
		ParameterUtil.check("用户ID不能为空", userId);
		IdentityParams params = identityParamsBuilder.build();
		params.setBusiId(busiId.trim());
		params.setUserId(userId.trim());
		String json = params.toJsonNoEncoder();
		return process("/user/getUserOrgPathByUserId", 
									InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getUserOrgPathByUserId_1_{0}_2_{1}",
												params.getBusiId(),
												params.getUserId()),
									json, 
									busiorgListTypeRef);
	}

	/**
	 * 通过业务组织id，获取该组织下的用户信息<br>
	 * 此处查询主要是通过关联业务组织下用户的全称路径进行模糊查询，所以不能够使企业组织，在查询过程中可以有三种方式：<br>
	 * 1、根据用户名查询；2、通过用户登陆名查询；3、通过用户id查询 <br>
	 *
	 * @param busiId 业务ID（业务系统配置时，系统自动生成的）
	 * @param orgId 业务组织ID
	 * @param extValues 过滤条件字段
	 * @param orderStr 排序字段
	 * @throws Exception
	 */
	@Override
	public List<User> getUsersByOrg(String busiId, String orgId, Map<String,String> extValues, String[] orderStr) throws Exception
	{
		ParameterUtil.check("业务系统ID", busiId);
		ParameterUtil.check("业务组织ID", orgId);
		IdentityParams params = identityParamsBuilder.build();
		params.setBusiId(busiId.trim());
		params.setOrgId(orgId.trim());
		params.setOrderStr(orderStr);
		// Same NAME, LOGIN_NAME and ID handling as getUsersByOrgRole: NAME is trimmed and
		// URL-encoded, the other two only trimmed.
		if (extValues!=null && extValues.size()>0) {
			String nameValue = extValues.get("NAME");
			if (ParameterUtil.notNullAndTrim(nameValue)) {
				//按接口要求进行汉字编码
				params.setName(URLEncoder.encode(nameValue.trim(),"UTF-8"));
			}
			
			String loginNameValue =  extValues.get("LOGIN_NAME");
			if (ParameterUtil.notNullAndTrim(loginNameValue)) {
				params.setNameCode(loginNameValue.trim()); 
			}
			
			String idValue = extValues.get("ID");
			if (ParameterUtil.notNullAndTrim(idValue)) {
				params.setUserId(idValue.trim());
			}
		}
		String json = params.toJsonNoEncoder();
		// The six placeholders take business id, org id, encoded name, login name, user id and the
		// order array.
		return process("/user/getUsersByOrg", 
								   InterfNameConstants.bulidString(getAdapterManager().getAppid(),
										         "getUsersByOrg_1_{0}_2_{1}_3_{2}_4_{3}_5_{4}_6_{5}",
												 params.getBusiId(),
												 params.getOrgId(),
												 params.getName(),
										         params.getNameCode(),
										         params.getUserId(),
										         params.getOrderStr()),
								   json, 
								   userListTypeRef);
	}

	/**
	 * 验证用户登录信息
	 *
	 * @param userName 用户登陆名
	 * @param password 密码
	 * @return 用户信息对象
	 * @throws Exception
	 */
	@Override
	public User userLoginAuth(String userName, String password) throws Exception
	{
		// 校验用户名密码有效性
		ParameterUtil.check("用户名", userName);
		// Both checks run on the raw values, and userName and password are used untrimmed from
		// here on.
		ParameterUtil.check("密码", password);

		IdentityParams params = identityParamsBuilder.build();

		// 进行第一次加密，取用户名密码的摘要,将摘要进行AES加密
		String userNameMd5 = StandardMd5EncyptUtil.MD5(userName);
		String passwordMd5 = StandardMd5EncyptUtil.MD5(password);

		// One random string is shared by both encrypted values and resExt, so the three match
		// within a call and differ between calls.
		String randomStr = StandardMd5EncyptUtil.getRandomString(10);// 10位的随机字符串

		// Each plaintext joins digest, random string and raw value with commas; for user name "u"
		// this gives "<MD5 of u>,<10 random chars>,u" before encryption.
		String StrA1 = userNameMd5 + "," + randomStr + "," + userName;
		String StrA2 = passwordMd5 + "," + randomStr + "," + password;

		// Both strings are encrypted with AESUtils.keySeed, and the ciphertexts take the place of
		// the login name and password fields.
		String userNameAes = AESUtils.encrypt(StrA1, AESUtils.keySeed);
		String passwordAes = AESUtils.encrypt(StrA2, AESUtils.keySeed);

		// 加密后用户名密码
		params.setNameCode(userNameAes);
		params.setPassword(passwordAes);

		// resExt carries the two digests, the random string and the raw user name and password
		// next to the encrypted fields.
		Map<String, Object> resExtMap = new HashMap<>();
		resExtMap.put("userNameSummary", userNameMd5);
		resExtMap.put("randomStr", randomStr);
		resExtMap.put("userName", userName);

		resExtMap.put("passwordSummary", passwordMd5);
		resExtMap.put("password", password);

		params.setResExt(resExtMap);

		String json = params.toJsonNoEncoder();

		// The interface name is built from the ciphertexts, and since the random string changes
		// per call, it normally differs between login attempts.
		return process("/user/getLoginUser",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),"userLoginAuth_1_{0}_2_{1}",
				params.getNameCode(),
				params.getPassword()),
				                json, 
				                userTypeRef);
	}

	/**
	 * 根据部门id和部门级别获取子部门信息
	 * @param baseOrgId 基准组织ID
	 * @param orgAttr 组织属性
	 * @throws Exception
	 */
	@Override
	public List<Department> getSubDepartment(String baseOrgId, String orgAttr) throws Exception {
		// Only baseOrgId is checked; it is stored untrimmed, and orgAttr may be null.
		ParameterUtil.check("基准组织ID", baseOrgId);
		IdentityParams params = identityParamsBuilder.build();
		params.setDeptId(baseOrgId);
		params.setOrgAttr(orgAttr);
		String json = params.toJsonNoEncoder();
		return process("/baseorg/getDepartmentsById", 
									   InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getSubDepartment_1_{0}_2_{1}",
											 		params.getDeptId(),
											 		params.getOrgAttr()),
									   json, 
									   deptListTypeRef);
	}

	/**
	 * 根据部门id获取相应的部门信息
	 * @param deptId 部门ID
	 * @throws Exception
	 */
	@Override
	public Department getDepartmentById(String deptId) throws Exception {
		// Here the params object is built before the check, unlike the other methods; the id is
		// trimmed after the check.
		IdentityParams params = identityParamsBuilder.build();
		ParameterUtil.check("基准组织ID", deptId);
		params.setDeptId(deptId.trim());
		String json = params.toJsonNoEncoder();
		return process("/baseorg/getCoryDepartmentById",
										   InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getDepartmentById_1_{0}",
													 	 params.getDeptId()),
										   json, 
										   departmentTypeRef);
	}

	/**
	 * 通过业务角色ID查询其对应的组织角色
	 *
	 * @param roleId 业务角色ID
	 * @param filterMap 过滤条件集合
	 * @param orderStr 排序条件集合
	 * @return 角色信息集合
	 * @throws Exception
	 */
	@Override
	public List<OrganizationalRole> getOrgRolesByRoleId(String roleId, Map<String, String> filterMap, String[] orderStr)
			throws Exception
	{
		ParameterUtil.check("业务角色ID", roleId);

		// The spaceFilter results replace both arguments, so everything below sees the filtered
		// map and order array.
		filterMap = ParameterUtil.spaceFilter(filterMap);
		orderStr = ParameterUtil.spaceFilter(orderStr);

		RoleParams params = roleParamsBuilder.build();
		// Unlike the identity lookups, roleId is stored without trimming.
		params.setRoleId(roleId);
		// The order array is converted by ConvertJson.changeOrderStr into the form stored on
		// RoleParams.
		params.setOrderStr(getConvertJson().changeOrderStr(orderStr));

		// Only ORG_ROLE_NAME and ORG_ROLE_CODE are read from the filter map; a missing key sets
		// that field to null, since Map.get returns null for it.
		if (filterMap !=null && filterMap.size()>0) {
			params.setOrgRoleName(filterMap.get("ORG_ROLE_NAME"));
			params.setOrgRoleCode(filterMap.get("ORG_ROLE_CODE"));
		}

		// RoleParams are serialized with toJson, not toJsonNoEncoder as elsewhere in this class.
		String json = params.toJson();

		return process("/orgRole/getIscRoleLayerByRoleId", 
												InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getOrgRolesByRoleId_1_{0}_2_{1}_3_{2}_4_{3}",
														 params.getRoleId(),
														 params.getOrgRoleName(),
														 params.getOrgRoleCode(),
														 params.getOrderStr()),
												json, 
												orgRoleTypeRef);
	}
}
