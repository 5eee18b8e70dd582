/*
 * Answers IAppRoleBizc queries from the ISC role service injected as roleService. Only
 * getAppRoleByUserId, getAppRole, getRolesByRoleGroupID and getAppRolesOfApp call that service,
 * each turning ISC Role objects into AppRole through toAppRole. These methods catch any exception,
 * log it, and return what they have gathered so far (a partial or empty list, or null from
 * getAppRole), so service exceptions do not reach callers. getAppRolesOfApp builds on
 * getRolesByRoleGroupID, one call per role group.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.bizc.IAppRoleBizc;
import com.garronia.pi6000.ua.integrate.vo.OrganizationalRole;
import com.garronia.pi6000.ua.integrate.vo.Role;
import com.garronia.pi6000.ua.integrate.vo.RoleGroup;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IRoleService;
import com.garronia.pi6000.ua.po.AppRole;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ISC模式的应用角色：用户的角色取自ISC角色服务中用户在本应用(px.ua.appID)下的角色。
 * 角色、应用的角色及角色组的角色亦取自ISC角色服务。
 * 角色的维护在ISC中进行，本类其余方法不提供。
 */
public class IscAppRoleBizc implements IAppRoleBizc {
	/**
	 * Shared by all instances for the error logs written in each catch block.
	 */
	static Logger log = LoggerFactory.getLogger(IscAppRoleBizc.class);
	@Autowired
	IRoleService roleService;

	/**
	 * 用户在本应用下的角色，每个角色一次。出错时记录日志，返回已取得的角色
	 */
	@Override
	public List<AppRole> getAppRoleByUserId(String userId) {
		// Created outside the try so roles gathered before an exception are still returned.
		List<AppRole> result = new ArrayList<AppRole>();
		try {
			List<String> roleIds = new ArrayList<String>();
			// The application comes from px.ua.appID on each call; the third argument is passed as
			// null.
			List<OrganizationalRole> orgRoles = roleService.getOrgRolesByUserId(userId, Platform.getProperty("px.ua.appID"), null);
			// No org roles means the user has no roles here, giving an empty list rather than
			// null.
			if (orgRoles == null) {
				return result;
			}
			for (OrganizationalRole orgRole : orgRoles) {
				// A user may hold the same role in several org units, for example R1 in units A
				// and B; only the first occurrence is looked up, so R1 appears once.
				if (roleIds.contains(orgRole.getRoleId())) continue;
				roleIds.add(orgRole.getRoleId());
				// Every Role returned for the ID is added; if the service returns null, iterating
				// it throws and the catch returns the roles gathered so far.
				for (Role r : roleService.getRoleByRoleId(orgRole.getRoleId())) {
					result.add(toAppRole(r));
				}
			}
		} catch (Exception e) {
			log.error("调用getAppRoleByUserId出错", e);
		}
		return result;
	}

	/**
	 * Copies ID, group ID, name and code; the role type arrives as a string and is parsed to an
	 * int.
	 */
	private static AppRole toAppRole(Role r) {
		AppRole role = new AppRole(r.getId());
		role.setGroupId(r.getRoleGroupId());
		role.setName(r.getName());
		role.setCode(r.getCode());
		// A null type leaves the AppRole type unset; a non-numeric value such as "x" throws
		// NumberFormatException, which the calling method's catch handles.
		if (r.getType() != null) {
			role.setType(Integer.parseInt(r.getType()));
		}
		return role;
	}

	@Override
	public boolean pathRebuild() {
		return false;
	}

	@Override
	public List<AppRole> getAppRoleByDds(Set<String> dds, DataSourceEntity ds) {
		return null;
	}

	@Override
	public ObjectPageResult getAppRolesByAppId(String appId, String orgSystemId, Map<String, String> conditions, String[] sortFields, int start, int limit) {
		return null;
	}

	@Override
	public List<AppRole> getAppRolesByUserId(String userId, String appId, Map<String, String> conditions) {
		return null;
	}

	@Override
	public List<AppRole> getAppRolesByRoleId(String appRoleId, Map<String, String> conditions, String[] sort) {
		return null;
	}

	@Override
	public boolean checkCodeUnique(AppRole appRole) {
		return false;
	}

	@Override
	public boolean checkNameUnique(AppRole appRole) {
		return false;
	}

	@Override
	public boolean checkAttrValueUnique(AppRole appRole) {
		return false;
	}

	@Override
	public ObjectPageResult selectAppRole(QueryParam qryParam) {
		return null;
	}

	@Override
	public List<AppRole> getAllAppRoles() {
		return null;
	}

	@Override
	public ObjectPageResult getAppRoles(String roleId, Map<String, String> conditions, String[] sort, int start, int limit) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppOrgUnitId(String appOrgUnitId, Map<String, String> conditions, String[] sortFields) {
		return null;
	}

	@Override
	public ObjectPageResult getAppRolesByApp(QueryParam queryParam, String appId) {
		return null;
	}

	@Override
	public ObjectPageResult selectAllAppRolesOfApp(QueryParam queryParam, String appId) {
		return null;
	}

	@Override
	public ObjectPageResult getAppRolesByAppSystem(QueryParam queryParam, String appSystemId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppId(String appId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppId(String appId, String groupId) {
		return null;
	}

	@Override
	public AppRole getAppRole(String appRoleId) {
		try {
			// Only the first Role returned is converted; an empty result falls through to null.
			for (Role r : roleService.getRoleByRoleId(appRoleId)) {
				return toAppRole(r);
			}
		} catch (Exception e) {
			log.error("调用getAppRole出错", e);
		}
		return null;
	}

	@Override
	public List<AppRole> getAllRolesByRoleGroupID(String groupId, String appId, String appOrgUnitId) {
		return null;
	}

	@Override
	public List<AppRole> getCommonRolesByRoleGroupID(String groupId, String appId, String appOrgUnitId) {
		return null;
	}

	@Override
	public List<AppRole> getRolesByRoleGroupID(String groupId, String appId, String appOrgUnitId) {
		// 同appframe实现，后两个参数按角色名称、角色编码过滤
		List<AppRole> result = new ArrayList<AppRole>();
		try {
			// Arguments are passed through unchanged; any failure logs and returns the roles
			// converted before it.
			for (Role r : roleService.getRolesByRoleGroupID(groupId, appId, appOrgUnitId)) {
				result.add(toAppRole(r));
			}
		} catch (Exception e) {
			log.error("调用getRolesByRoleGroupID出错", e);
		}
		return result;
	}

	@Override
	public String getAppRolePath(String appRoleId) {
		return null;
	}

	@Override
	public String getAppRolePathId(String appRoleId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppOrgUnitId(String appOrgUnitIds) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppOrgUnitId(String appOrgUnitId, String roleGroupId) {
		return null;
	}

	@Override
	public boolean saveAppRole(AppRole role) {
		return false;
	}

	@Override
	public boolean[] saveAppRoleByDs(List<AppRole> roles, DataSourceEntity ds) {
		return null;
	}

	@Override
	public boolean[] saveAppRoles(List<AppRole> roles) {
		return null;
	}

	@Override
	public boolean deleteAppRole(String roleId) {
		return false;
	}

	@Override
	public boolean[] deleteAppRoles(String[] appRoleIds) {
		return null;
	}

	@Override
	public String getAppIdByRoleId(String roleId) {
		return null;
	}

	@Override
	public String getAppId(AppRole appRole) {
		return null;
	}

	@Override
	public String getAppNameByRoleId(String appRoleId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppRoleId(String roleId, String groupId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppRoleId(String appRoleId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRolesByBusiAppId(String appIds, String appOrgSystemId, Map<String, String> conditions, String[] sort) {
		return null;
	}

	@Override
	public List<AppRole> getAppRolesOfGroup(String groupId) {
		return null;
	}

	@Override
	public ObjectPageResult selectAllAppRolesOfGroup(QueryParam queryParam, String groupId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRolesOfApp(String appId) {
		List<AppRole> result = new ArrayList<AppRole>();
		try {
			// Role groups of the application are fetched with a null second argument, then each
			// group's roles are added in turn, with duplicates across groups kept.
			for (RoleGroup group : roleService.getRoleGroup(appId, null)) {
				// getRolesByRoleGroupID catches its own errors, so a failing group adds nothing
				// and the loop moves on; only a failure in getRoleGroup ends this method early
				// with an empty list.
				result.addAll(getRolesByRoleGroupID(group.getId(), null, null));
			}
		} catch (Exception e) {
			log.error("调用getAppRolesOfApp出错", e);
		}
		return result;
	}
}
