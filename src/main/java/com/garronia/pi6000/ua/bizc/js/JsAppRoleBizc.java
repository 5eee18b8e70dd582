/*
 * Adapts role queries to the AppframeOrg client: each implemented lookup reads SysRole or
 * SysSpRole records through the shared appframeorg client and converts every SysRole to an AppRole
 * with JSObjectTransfer.transferSysRole. getRolesByRoleGroupID is the central group lookup, reused
 * by getAppRolesOfApp, getAppRolesOfGroup, getAllRolesByRoleGroupID and selectAppRole.
 * selectAppRole turns QueryParam rules into one of three lookups, then pages the full result in
 * memory with PageUtils. Ids arrive as strings and are parsed with Long.valueOf, so a null or
 * non-numeric id throws NumberFormatException before any client call.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.domain.SysRole;
import cn.com.jsepc.appframe.system.domain.SysRoleGroup;
import cn.com.jsepc.appframe.system.domain.SysSpRole;
import cn.com.jsepc.appframe.system.service.AppframeOrg;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.framework.po.Rule;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IAppRoleBizc;
import com.garronia.pi6000.ua.integrate.vo.JSObjectTransfer;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.util.PageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 资源角色
 */
public class JsAppRoleBizc implements IAppRoleBizc {
	/**
	 * Client obtained from AppframeOrgClient.getInstance() when the object is built and shared by
	 * every implemented method of this class.
	 */
	AppframeOrg appframeorg = AppframeOrgClient.getInstance();
	@Override
	public boolean checkAttrValueUnique(AppRole role) {
		return false;
	}

	@Override
	public boolean checkCodeUnique(AppRole role) {
		return false;
	}

	@Override
	public boolean checkNameUnique(AppRole role) {
		return false;
	}

	@Override
	public boolean deleteAppRole(String roleId) {
		return false;
	}

	@Override
	public boolean[] deleteAppRoles(String[] roleIds) {
		return null;
	}

	@Override
	public List<AppRole> getAllAppRoles() {
		return null;
	}

	@Override
	public String getAppId(AppRole role) {
		return null;
	}

	@Override
	public String getAppIdByRoleId(String roleId) {
		return null;
	}

	@Override
	public String getAppNameByRoleId(String roleId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppId(String appId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppId(String appId, String name) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppOrgUnitId(String appOrgUnitId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppOrgUnitId(String appOrgUnitId, String appId) {
		return null;
	}

	/**
	 * Each SysSpRole link for the org unit within the JSConstant.appId system holds only a role
	 * id, so each link costs a second getRoleById call to fetch the full role; links whose role is
	 * not found are dropped.
	 */
	@Override
	public List<AppRole> getAppRoleByAppOrgUnitId(String appOrgUnitId,
			Map<String, String> roleAttributes, String[] paths) {
		List<AppRole> appRoles = new ArrayList<AppRole>();
		SysSpRole[] roles = appframeorg.getSpRolesBySpecialOrg(Long.valueOf(appOrgUnitId), Long.valueOf(JSConstant.appId));
		// A null answer from the client yields an empty list rather than null, so callers can
		// iterate the result directly.
		if(roles==null)return appRoles;
		for(SysSpRole sprole : roles){
			Long roleId = sprole.getRole_id();
			SysRole role = appframeorg.getRoleById(roleId);
			if(role!=null){
				AppRole appRole = JSObjectTransfer.transferSysRole(role);
				appRoles.add(appRole);
			}
		}
		return appRoles;
	}

	@Override
	public List<AppRole> getAppRoleByAppRoleId(String roleId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByAppRoleId(String roleId, String name) {
		return null;
	}

	/**
	 * Returns null when the client has no role with this id; a non-numeric id throws
	 * NumberFormatException instead.
	 */
	@Override
	public AppRole getAppRole(String roleId) {
		SysRole role = appframeorg.getRoleById(Long.valueOf(roleId));
		if(role != null){
			return JSObjectTransfer.transferSysRole(role);
		}
		return null;
	}

	@Override
	public List<AppRole> getAppRoleByDds(Set<String> relationIds, DataSourceEntity ds) {
		return null;
	}

	@Override
	public String getAppRolePath(String roleId) {
		return null;
	}

	@Override
	public ObjectPageResult getAppRoles(String roleGroupId,
			Map<String, String> roleAttributes, String[] paths, int page,
			int rows) {
		return null;
	}

	@Override
	public ObjectPageResult getAppRolesByApp(QueryParam qp, String appId) {
		return null;
	}

	@Override
	public ObjectPageResult getAppRolesByAppId(String name,String filter, Map<String, String> MapAttrFilter, String[] paths,
			int page, int rows) {
		return null;
	}

	@Override
	public ObjectPageResult getAppRolesByAppSystem(QueryParam qp, String appId) {
		return null;
	}

	@Override
	public List<AppRole> getAppRolesByBusiAppId(String appName,String filter, Map<String, String> MapAttrFilter, String[] paths) {
		return null;
	}

	@Override
	public List<AppRole> getAppRolesByRoleId(String roleId,
			Map<String, String> roleAttributes, String[] parentMeta) {
		return null;
	}

	@Override
	public List<AppRole> getAppRolesByUserId(String userId, String appName,Map<String, String> roleAttributes) {
		return null;
	}

	@Override
	public List<AppRole> getCommonRolesByRoleGroupID(String appOrgUnitId, String appId,
			String appGroupId) {
		return null;
	}

	@Override
	public boolean pathRebuild() {
		return false;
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
	public ObjectPageResult selectAllAppRolesOfApp(QueryParam qp, String rootOrg) {
		return null;
	}

	@Override
	public ObjectPageResult selectAllAppRolesOfGroup(QueryParam qp, String groupId) {
		return null;
	}

	@Override
	public ObjectPageResult selectAppRole(QueryParam qp) {
		// Empty strings mean "not supplied"; each matching rule overwrites the value, so when a
		// field appears twice the later rule wins.
		String idStr = "";
		String appOrgId = "";
		String groupId = "";
		String nameFilter="";
		String codeFilter="";
		// Field "id" is read two ways by operator: "in" carries a comma-separated id list and "eq"
		// a single id; an "id" rule with any other operator is ignored.
		for(Rule r:qp.getCondition().getRules()){
			if(r.getField().equals("groupId")){
				groupId=String.valueOf(r.getVal());
			}else if(r.getField().equals("name")){
				nameFilter=String.valueOf(r.getVal());
			}else if(r.getField().equals("code")){
				codeFilter=String.valueOf(r.getVal());
			}else if(r.getField().equals("id")){
				if(r.getOp().equals("in")){
					idStr=String.valueOf(r.getVal());
				}else if(r.getOp().equals("eq")){
					appOrgId=String.valueOf(r.getVal());
				}
			}
		}
		List<AppRole> roles = new ArrayList<AppRole>();
		// Only one lookup runs, in this precedence: id list, then single id, then group. For
		// example, rules id in "3,7" plus groupId "5" look up roles 3 and 7 only. The name and
		// code filters apply only on the group branch.
		if (!StringUtil.isNullOrEmpty(idStr)){
			// The split does not trim, so "3, 7" yields " 7", which Long.valueOf rejects with
			// NumberFormatException; ids with no matching role are skipped.
			String[] ids = idStr.split(",");
			for(int i=0;i<ids.length;i++){
				AppRole role = getAppRole(ids[i]);
				if(role != null){
					roles.add(role);
				}
			}
		}else if(!StringUtil.isNullOrEmpty(appOrgId)){
			AppRole role = getAppRole(appOrgId);
			if(role != null){
				roles.add(role);
			}
		}else if(!StringUtil.isNullOrEmpty(groupId)){
			roles.addAll(getRolesByRoleGroupID(groupId, nameFilter, codeFilter));
		}
		// The total is the size of the whole unpaged list, and paging is done afterwards on that
		// in-memory list, so every matching role is loaded for each page request.
		ObjectPageResult rst = new ObjectPageResult();
		int pageIndex=qp.getPageIndex();
		int pageSize=qp.getPageSize();
		rst.setPageIndex(pageIndex);
		rst.setPageSize(pageSize);
		rst.setTotal(roles.size());
		rst.calcTotalPage();
		// With no roles found, rows are left unset and only the paging fields and a total of zero
		// are filled in.
		if(roles.size()>0){
			List<AppRole> sroles = PageUtils.getPageList(roles, pageIndex, pageSize, rst.getTotalPage());
			rst.setRows(Arrays.asList(sroles.toArray()));
		}
		return rst;
	}

	@Override
	public List<AppRole> getAppRolesOfApp(String appId) {
		List<AppRole> roles = new ArrayList<AppRole>();
		// Collects the roles of every role group of the given system by querying each group in
		// turn, with no name or code filter; a null group array gives an empty list.
		SysRoleGroup[] groups = appframeorg.getRoleGroupsBySystem(Long.valueOf(appId));
		if(groups==null)return roles;
		for(SysRoleGroup group:groups){
			roles.addAll(getRolesByRoleGroupID(group.getId().toString(), null, null));
		}
		return roles;
	}

	@Override
	public List<AppRole> getAppRolesOfGroup(String groupId) {
		return this.getRolesByRoleGroupID(groupId, null, null);
	}

	@Override
	public List<AppRole> getRolesByRoleGroupID(String roleGroupId,
			String nameFilter, String codeFilter) {
		List<AppRole> roles = new ArrayList<AppRole>();
		// The first argument to getRolesByGroup is passed as null; the group id must be numeric.
		SysRole[] sroles = appframeorg.getRolesByGroup(null, Long.valueOf(roleGroupId));
		
		// A null or empty filter disables it. Name matches by case-sensitive substring and code by
		// exact equality; with both set, a role must pass both. For example, nameFilter "adm"
		// keeps "sysadmin", while codeFilter "A1" rejects "A10".
		boolean findByCode=!StringUtil.isNullOrEmpty(codeFilter);
		boolean findByName= !StringUtil.isNullOrEmpty(nameFilter);
		if(findByName&&findByCode){
			for(SysRole role:sroles){
				if(role.getName().contains(nameFilter)&&role.getCode().equals(codeFilter)){
					roles.add(JSObjectTransfer.transferSysRole(role));
				}
			}
		}else if(findByName){
			for(SysRole role:sroles){
				if(role.getName().contains(nameFilter)){
					roles.add(JSObjectTransfer.transferSysRole(role));
				}
			}
		}else if(findByCode){
			for(SysRole role:sroles){
				if(role.getCode().equals(codeFilter)){
					roles.add(JSObjectTransfer.transferSysRole(role));
				}
			}
		}else{
			for(SysRole role:sroles){
				roles.add(JSObjectTransfer.transferSysRole(role));
			}
		}
		return roles;
	}

	@Override
	public List<AppRole> getAppRoleByUserId(String userId) {
		List<AppRole> appRoles = new ArrayList<AppRole>();
		// Same two-step resolution as the org-unit lookup above, keyed by user id: each SysSpRole
		// link is resolved to its SysRole, and missing roles are skipped.
		SysSpRole[] roles = appframeorg.getSpRolesByUser(Long.valueOf(userId), Long.valueOf(JSConstant.appId));
		if(roles==null)return appRoles;
		for(SysSpRole sprole : roles){
			Long roleId = sprole.getRole_id();
			SysRole role = appframeorg.getRoleById(roleId);
			if(role!=null){
				AppRole appRole = JSObjectTransfer.transferSysRole(role);
				appRoles.add(appRole);
			}
		}
		return appRoles;
	}

	@Override
	public String getAppRolePathId(String id) {
		// Requires the role to exist, since the role group id is read directly from the lookup
		// result. For role 42 in group 7 the path is "7/42".
		Long roleGroupId = appframeorg.getRoleById(Long.valueOf(id)).getRolegroup_id();
		String path = roleGroupId.toString()+"/"+id;
		return path;
	}

	@Override
	public List<AppRole> getAllRolesByRoleGroupID(String roleGroupId,
			String nameFilter, String codeFilter) {
		// Delegates to getRolesByRoleGroupID with the same filters, so both methods return the
		// same list.
		return this.getRolesByRoleGroupID(roleGroupId, nameFilter, codeFilter);
	}
}
