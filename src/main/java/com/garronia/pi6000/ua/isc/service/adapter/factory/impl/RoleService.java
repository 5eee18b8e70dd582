/*
 * Looks up role groups, roles and organizational roles through remote endpoints, with one public
 * method per lookup. Every method follows the same sequence. It checks the required arguments with
 * ParameterUtil and passes the optional ones through spaceFilter. It then fills a RoleParams from
 * the injected RoleParamsBuilder, serialises it with toJson, and hands four things to the
 * inherited process method: the endpoint path, a name string built from the app id and the
 * arguments, the JSON, and a Jackson TypeReference. Whatever process returns is returned
 * unchanged, and any exception along the way, including a failed argument check, is rethrown as an
 * ISCServiceAgentException.
 */
package com.garronia.pi6000.ua.isc.service.adapter.factory.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garronia.pi6000.ua.integrate.vo.OrganizationalRole;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.integrate.vo.Role;
import com.garronia.pi6000.ua.integrate.vo.RoleGroup;
import com.garronia.pi6000.ua.integrate.vo.RoleParams;
import com.garronia.pi6000.ua.isc.service.adapter.builder.RoleParamsBuilder;
import com.garronia.pi6000.ua.isc.service.adapter.constants.InterfNameConstants;
import com.garronia.pi6000.ua.isc.service.adapter.exception.ISCServiceAgentException;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IRoleService;
import com.garronia.pi6000.ua.isc.service.adapter.utils.ParameterUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 此类描述的是: 角色服务
 */
@Service
public class RoleService extends AdapterBaseService implements IRoleService {

	/**
	 * Every lookup dereferences this builder, so a RoleService created outside the container needs
	 * setRoleParamsBuilder before the first call; otherwise the resulting NullPointerException is
	 * caught and surfaces as an ISCServiceAgentException.
	 */
	@Autowired
	private RoleParamsBuilder roleParamsBuilder;  // Spring Param-Bean builder.
	
	/**
	 * Each TypeReference is an anonymous subclass so that Jackson can see the full generic type,
	 * such as List<RoleGroup>, at runtime. One of these is passed to process on each call to fix
	 * the type of the value it returns. They hold no per-call data, so one instance serves all
	 * requests.
	 */
	private TypeReference<List<RoleGroup>> roleGroupTypeRef = new TypeReference<List<RoleGroup>>() {}; 
	private TypeReference<List<Role>> roleTypeRef = new TypeReference<List<Role>>() {}; 
	private TypeReference<Role> roleRef = new TypeReference<Role>() {}; 
	private TypeReference<List<OrganizationalRole>> orgRoleTypeRef = new TypeReference<List<OrganizationalRole>>() {}; 
	private TypeReference<Paging<List<OrganizationalRole>>> pagingOrgRoleTypeRef = new TypeReference<Paging<List<OrganizationalRole>>>() {}; 
	

	public RoleParamsBuilder getRoleParamsBuilder() {
		return roleParamsBuilder;
	}
	public void setRoleParamsBuilder(RoleParamsBuilder roleParamsBuilder) {
		this.roleParamsBuilder = roleParamsBuilder;
	}
	
	
	//--------------------------------------------------------------------------
	//---------------------- IRoleService Interface Implements.  ---------------
	//--------------------------------------------------------------------------
	public List<RoleGroup> getRoleGroup(String systemId, String roleGroupName) {
		// The whole body sits in one try, so a failed check, a serialisation error or a failure
		// inside process all leave through the same catch.
		try {
			// 当前方法参数校验.
			ParameterUtil.check("业务系统ID", systemId);
			
			RoleParams params = roleParamsBuilder.build();
			params.setSystemId(systemId);
			// roleGroupName is optional and is only filtered, while systemId must pass check. The
			// name string below reads both values back from params, so it carries the filtered
			// name rather than the raw argument.
			params.setRoleGroupName(ParameterUtil.spaceFilter(roleGroupName));
			
			String _json = params.toJson();

			// The numbered slots in the pattern line up by index with the Object array, {0} with
			// systemId and {1} with the group name. Adding a parameter means extending both the
			// pattern and the array together.
			List<RoleGroup> resultVoList = this.process("/bizRoleGroup/findRoleGroup", InterfNameConstants.bulidString(this.getAdapterManager().getAppid(), "getRoleGroup_1_{0}_2_{1}", new Object[] { params.getSystemId(), params.getRoleGroupName() }), _json, this.roleGroupTypeRef);
			
			return resultVoList;
		} catch (Exception e) {
			// The method declares no checked exceptions, so what build returns must be unchecked;
			// callers see this one exception type whatever step failed.
			throw ISCServiceAgentException.build(e);
		}
	}
	
	
	//--------------------------------------------------------------------------
	//---------------------- IRoleService Interface Implements.  ---------------
	//--------------------------------------------------------------------------
	public List<Role> getRolesByRoleGroupID(String roleGroupId, String roleName, String roleCode) {
		try {
			// 当前方法参数校验.
			ParameterUtil.check("业务角色分组ID", roleGroupId);
			// roleName and roleCode are reassigned to their filtered values, so the JSON body and
			// the name string both carry the same filtered text.
			roleName = ParameterUtil.spaceFilter(roleName);
			roleCode = ParameterUtil.spaceFilter(roleCode);
			
			RoleParams _params = roleParamsBuilder.build();
			_params.setRoleGroupId(roleGroupId);
			_params.setRoleName(roleName);
			_params.setRoleCode(roleCode);
			
			String _json = _params.toJson();

			// The three slots take group id, role name and role code in that order, and
			// roleTypeRef makes process return the reply as a List of Role.
			List<Role> resultVoList = this.process("/bizRoleController/getRoleByRoleGroupId", InterfNameConstants.bulidString(this.getAdapterManager().getAppid(), "getRolesByRoleGroupID_1_{0}_2_{1}_3_{2}", new Object[] { _params.getRoleGroupId(), _params.getRoleName(), _params.getRoleCode() }), _json, this.roleTypeRef);
			
			return resultVoList;
		} catch (Exception e) {
			throw ISCServiceAgentException.build(e);
		}
	}

		
	//--------------------------------------------------------------------------
	//---------------------- IRoleService Interface Implements.  ---------------
	//--------------------------------------------------------------------------
	public Paging getOrgRoles(String systemId, Map<String, String> properties
			, String[] orderStr, int pageSize, int pageNo) 
	{
		try {
			// 当前方法参数校验.
			ParameterUtil.check("业务系统ID", systemId);
			// Paging arguments go through checkPageArgs before params are built, so values it
			// rejects never reach the remote call.
			this.getConvertJson().checkPageArgs(pageSize, pageNo);
			ParameterUtil.spaceFilter(properties);
			ParameterUtil.spaceFilter(orderStr);
				
			RoleParams _params = roleParamsBuilder.build();
			_params.setSystemId(systemId);
			_params.setPageNo(pageNo);
			_params.setPageSize(pageSize);
			// Ordering strings are converted by changeOrderStr before being stored. The converted
			// form is what goes into both the JSON and the name string.
			_params.setOrderStr(this.getConvertJson().changeOrderStr(orderStr));
			// Only the keys ORG_ROLE_NAME and ORG_ROLE_CODE are read, and any other key is
			// ignored. A null or empty map leaves both filters unset, and a missing key stores
			// null from get.
			if (properties != null && properties.size() > 0) 
			{
				_params.setOrgRoleName(properties.get("ORG_ROLE_NAME"));
				_params.setOrgRoleCode(properties.get("ORG_ROLE_CODE"));
			}
			
			String _json = _params.toJson();

			// process is generic in its result, here Paging<List<OrganizationalRole>>, and the raw
			// Paging cast matches the declared raw return type. The six slots follow systemId,
			// name, code, order, pageSize and pageNo; the two int values are boxed into the Object
			// array.
			Paging resultVo = (Paging) this.process("/orgRole/getOrgRoleBySystemId", InterfNameConstants.bulidString(this.getAdapterManager().getAppid(), "getOrgRoles_1_{0}_2_{1}_3_{2}_4_{3}_5_{4}_6_{5}", new Object[] { _params.getSystemId(), _params.getOrgRoleName(), _params.getOrgRoleCode(), _params.getOrderStr(), _params.getPageSize(), _params.getPageNo() }), _json, this.pagingOrgRoleTypeRef);
			
			return resultVo;
		} catch (Exception e) {
			throw ISCServiceAgentException.build(e);
		}
	}
	

	//--------------------------------------------------------------------------
	//---------------------- IRoleService Interface Implements.  ---------------
	//--------------------------------------------------------------------------
	public List<OrganizationalRole> getOrgRolesByUserId(String userId, String systemId, Map<String, String> properties) 
	{
		try {
			// 当前方法参数校验.
			ParameterUtil.check("业务系统ID", systemId);
			// This form pairs each value with the label at the same index, so the two arrays must
			// keep the same length and order.
			ParameterUtil.check( new String[] { "用户ID", "业务系统ID" }, new Object[] { userId, systemId });
			ParameterUtil.spaceFilter(properties);
			
			RoleParams _params = roleParamsBuilder.build();
			_params.setUserId(userId);
			_params.setSystemId(systemId);
			if (properties != null && properties.size() > 0) 
			{
				_params.setOrgRoleName(properties.get("ORG_ROLE_NAME"));
				_params.setOrgRoleCode(properties.get("ORG_ROLE_CODE"));
			}
			
			String _json = _params.toJson();

			// Four slots take userId, systemId, role name and role code, and orgRoleTypeRef makes
			// process return a list of OrganizationalRole.
			List<OrganizationalRole> resultVoList = this.process("/orgRole/getRolesByUser", InterfNameConstants.bulidString(this.getAdapterManager().getAppid(), "getOrgRolesByUserId_1_{0}_2_{1}_3_{2}_4_{3}", new Object[] { _params.getUserId(), _params.getSystemId(), _params.getOrgRoleName(), _params.getOrgRoleCode() }),  _json, this.orgRoleTypeRef);
			
			return resultVoList;
		} catch (Exception e) {
			throw ISCServiceAgentException.build(e);
		}
	}

	
	//--------------------------------------------------------------------------
	//---------------------- IRoleService Interface Implements.  ---------------
	//--------------------------------------------------------------------------
	public List<OrganizationalRole> getOrgRolesByBusiOrgId(String systemId, String orgId, Map<String, String> properties, String[] orderStr) {
		try {
			// 当前方法参数校验.
			ParameterUtil.check("业务组织单元Id", orgId);
			ParameterUtil.check("业务应用Id", systemId);
			// Here the filtered map and array replace the arguments, so every later read uses the
			// filtered values.
			properties = ParameterUtil.spaceFilter(properties);
			orderStr = ParameterUtil.spaceFilter(orderStr);
			
			RoleParams _params = roleParamsBuilder.build();
			_params.setSystemId(systemId);
			_params.setOrgId(orgId);
			// The filtered order array is stored as it is, without passing through changeOrderStr.
			_params.setOrderStr(orderStr);
			if (properties != null && properties.size() > 0) 
			{
				_params.setOrgRoleName(properties.get("ORG_ROLE_NAME"));
				_params.setOrgRoleCode(properties.get("ORG_ROLE_CODE"));
			}
			
			String _json = _params.toJson();

			// The slot order here is systemId, orgId, order, name, code, which places the order
			// strings before the role filters.
			List<OrganizationalRole> resultVoList = this.process("/orgRole/getIscRoleLayerByOrgId", InterfNameConstants.bulidString(this.getAdapterManager().getAppid(), "getOrgRolesByBusiOrgId_1_{0}_2_{1}_3_{2}_4_{3}_5_{4}", new Object[] { _params.getSystemId(), _params.getOrgId(), _params.getOrderStr(), _params.getOrgRoleName(), _params.getOrgRoleCode() }),  _json, this.orgRoleTypeRef);
			
			return resultVoList;
		} catch (Exception e) {
			throw ISCServiceAgentException.build(e);
		}		
	}

	
	//--------------------------------------------------------------------------
	//---------------------- IRoleService Interface Implements.  ---------------
	//--------------------------------------------------------------------------
	public List<RoleGroup> getRoleGroupByRoleGroupId(String roleGroupId) {
		try {
			// 当前方法参数校验.
			ParameterUtil.check("业务角色分组ID", roleGroupId);
			
			RoleParams _params = roleParamsBuilder.build();
			// Only roleGroupId is set on params, yet the reply is still decoded as a list of
			// RoleGroup.
			_params.setRoleGroupId(roleGroupId);
			
			String _json = _params.toJson();

			List<RoleGroup> resultVoList = this.process("/bizRoleGroup/getRoleGroup", InterfNameConstants.bulidString(this.getAdapterManager().getAppid(), "getRoleGroupByRoleGroupId_1_{0}", new Object[] { _params.getRoleGroupId() }), _json, this.roleGroupTypeRef);
			
			return resultVoList;
		} catch (Exception e) {
			throw ISCServiceAgentException.build(e);
		}
	}

	
	//--------------------------------------------------------------------------
	//---------------------- IRoleService Interface Implements.  ---------------
	//--------------------------------------------------------------------------
	public List<Role> getRoleByRoleId(String roleId)
	{
		try {
			// 当前方法参数校验.
			ParameterUtil.check("业务角色ID", roleId);
			
			RoleParams _params = roleParamsBuilder.build();
			// Only roleId is set on params, and the reply is decoded as a list of Role through
			// roleTypeRef.
			_params.setRoleId(roleId);
			
			String _json = _params.toJson();

			List<Role> resultVoList = this.process("/bizRoleController/getRoleById", InterfNameConstants.bulidString(this.getAdapterManager().getAppid(), "getRoleByRoleId_1_{0}", new Object[] { _params.getRoleId() }), _json, this.roleTypeRef);
			
			return resultVoList;
		} catch (Exception e) {
			throw ISCServiceAgentException.build(e);
		}
	}


	//--------------------------------------------------------------------------
	//---------------------- IRoleService Interface Implements.  ---------------
	//--------------------------------------------------------------------------
	public List<OrganizationalRole> getOrgRolesByIds(String[] organizationalRoleIds) {
		try {
			// 当前方法参数校验.
			ParameterUtil.check("业务组织角色ID集合", organizationalRoleIds);
			// check sees the array as passed in, but nullFilter produces the array actually sent.
			// The name string reads it back from params, so it matches the request body.
			organizationalRoleIds = ParameterUtil.nullFilter(organizationalRoleIds);
			
			RoleParams _params = roleParamsBuilder.build();
			_params.setOrgRoleIds(organizationalRoleIds);
			
			String _json = _params.toJson();

			// The whole id array is the single element of the Object array, filling slot {0}.
			List<OrganizationalRole> resultVoList = this.process("/orgRole/getIscRoleLayerByOrgsByIds", InterfNameConstants.bulidString(this.getAdapterManager().getAppid(), "getOrgRolesByIds_1_{0}", new Object[] { _params.getOrgRoleIds() }), _json, this.orgRoleTypeRef);
			
			return resultVoList;
		} catch (Exception e) {
			throw ISCServiceAgentException.build(e);
		}
	}


	//--------------------------------------------------------------------------
	//---------------------- IRoleService Interface Implements.  ---------------
	//--------------------------------------------------------------------------
	public List<OrganizationalRole> getOrgRolesByRoleId(String _roleId, Map<String, String> properties, String[] orderStr) {
		try {
			// 当前方法参数校验.
			ParameterUtil.check("业务角色ID", _roleId);
			properties = ParameterUtil.spaceFilter(properties);
			orderStr = ParameterUtil.spaceFilter(orderStr);
			
			RoleParams _params = roleParamsBuilder.build();
			_params.setRoleId(_roleId);
			// The order strings pass through changeOrderStr here before being stored on params.
			_params.setOrderStr(this.getConvertJson().changeOrderStr(orderStr));
			if (properties != null && properties.size() > 0) 
			{
				_params.setOrgRoleName(properties.get("ORG_ROLE_NAME"));
				_params.setOrgRoleCode(properties.get("ORG_ROLE_CODE"));
			}
			
			String _json = _params.toJson();

			// The slots follow roleId, name, code and order, matching the four numbered markers in
			// the pattern.
			List<OrganizationalRole> resultVoList = this.process("/orgRole/getIscRoleLayerByRoleId", InterfNameConstants.bulidString(this.getAdapterManager().getAppid(), "getOrgRolesByRoleId_1_{0}_2_{1}_3_{2}_4_{3}", new Object[] { _params.getRoleId(), _params.getOrgRoleName(), _params.getOrgRoleCode(),  _params.getOrderStr() }),  _json, this.orgRoleTypeRef);
			
			return resultVoList;
		} catch (Exception e) {
			throw ISCServiceAgentException.build(e);
		}
	}

	

}
