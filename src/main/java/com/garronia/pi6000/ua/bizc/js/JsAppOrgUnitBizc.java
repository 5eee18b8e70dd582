/*
 * Implements IAppOrgUnitBizc by reading special orgs from the Appframe clients and converting each
 * one to an AppOrgUnit with JSObjectTransfer.transferSpecialOrg. Most lookups also fetch each
 * org's path with a separate getSpecialOrgPath call. Name searches filter with a plain substring
 * match in memory. The two paged queries build their full list first and then filter it by
 * ORG_NAME through pageOf, which hands the result to PageUtils. getOrgsPathByOrgName and
 * selectAppOrgUnitBySysIdAndName are built from the class's own lookups, getOrgPathByOrgId and
 * getAllAppOrgUnits/getAppOrgUnit.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.AppframePermissionClient;
import cn.com.jsepc.appframe.system.domain.SpecialOrg;
import cn.com.jsepc.appframe.system.domain.SysSpRole;
import cn.com.jsepc.appframe.system.domain.User;
import cn.com.jsepc.appframe.system.domain.UserSpOrg;
import cn.com.jsepc.appframe.system.service.AppframeOrg;
import cn.com.jsepc.appframe.system.service.AppframePermission;

import com.garronia.pi6000.framework.po.ClassMeta;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IAppOrgUnitBizc;
import com.garronia.pi6000.ua.integrate.vo.JSObjectTransfer;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.util.PageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class JsAppOrgUnitBizc  implements IAppOrgUnitBizc {
	/**
	 * The clients are fetched once per instance and shared by every lookup below.
	 */
	AppframeOrg appframeorg = AppframeOrgClient.getInstance();
	AppframePermission permission = AppframePermissionClient.getInstance();
	
	@Override
	public AppOrgUnit getAppOrgUnit(String orgUnitId) {
		SpecialOrg specialOrg = appframeorg.getSpecialOrgById(Long.valueOf(orgUnitId));
		if (specialOrg!=null){
			// The path is fetched in a second client call, and transferSpecialOrg combines the org
			// with its path.
			return JSObjectTransfer.transferSpecialOrg(specialOrg,appframeorg.getSpecialOrgPath(Long.valueOf(orgUnitId)));
		}
		return null;
	}

	@Override
	public List<AppOrgUnit> getAllAppOrgUnits(String appId) {
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		// The id is parsed to a long and used as the parent for getChildrenSpecialOrgsOfDept;
		// getSubBussOrgs reuses this method with a business-org id.
		SpecialOrg[] tmp = appframeorg.getChildrenSpecialOrgsOfDept(Long.valueOf(appId));
		if(tmp==null){
			return list;
		}
		for (SpecialOrg tmp2 :tmp){
			list.add(JSObjectTransfer.transferSpecialOrg(tmp2,appframeorg.getSpecialOrgPath(tmp2.getId())));
		}
		return list;
	}

	@Override
	public List<AppOrgUnit> getAppOrgUnitList(String[] orgUnitIds) {
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		// Input order is kept, and unknown ids are skipped without error. For example, ["5","9"]
		// where 9 does not exist yields a single unit for 5.
		for (int i=0;i<orgUnitIds.length;i++){
			SpecialOrg specialOrg = appframeorg.getSpecialOrgById(Long.valueOf(orgUnitIds[i]));
			if(specialOrg!=null){
				list.add(JSObjectTransfer.transferSpecialOrg(specialOrg, appframeorg.getSpecialOrgPath(specialOrg.getId())));
			}
		}
		return list;
	}

	@Override
	public List<AppOrgUnit> getChildAppOrgUnitsById(String appOrgUnitId, boolean isRecusive) {
		return null;
	}

	@Override
	public List<AppOrgUnit> saveAppOrgUnits(List<AppOrgUnit> appOrgUnit) {
		return null;
	}

	@Override
	public ObjectPageResult selectAppOrgUnit(QueryParam param) {
		return null;
	}

	@Override
	public ObjectPageResult selectAllAppOrgUnitByPid(String appOrgId) {
		return null;
	}

	@Override
	public List<AppOrgUnit> selectAppOrgUnitByAppRole(String appRoleId) {
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		// The role maps to zero or more SysSpRole links, and each link's special org id is then
		// resolved to a unit.
		SysSpRole[] sysSpRoles = appframeorg.getSpRolesByRole(Long.valueOf(appRoleId));
		if (sysSpRoles==null) return list;
		for(SysSpRole sysrole:sysSpRoles){
			SpecialOrg specialOrg = appframeorg.getSpecialOrgById(sysrole.getSpecialorgid());
			if(specialOrg!=null){
				list.add(JSObjectTransfer.transferSpecialOrg(specialOrg, appframeorg.getSpecialOrgPath(specialOrg.getId())));
			}
		}
		return list;
	}

	@Override
	public boolean checkAttrValueUnique(AppOrgUnit newOrg) {
		return false;
	}

	@Override
	public boolean deleteAppOrgUnit(String appOrgUnitId) {
		return false;
	}

	@Override
	public boolean[] deleteAppOrgUnits(String[] appOrgUnitIds) {
		return null;
	}

	@Override
	public List<AppOrgUnit> getAppOrgUnitByBaseOrgUintID(String baseOrgUnitId) {
		return null;
	}

	@Override
	public List<AppOrgUnit> getAppOrgUnitByDs(List<App> applist, DataSourceEntity dataSourceEntity) {
		return null;
	}

	@Override
	public boolean[] saveAppOrgUnitByDs(List<AppOrgUnit> appOrgUnitList, DataSourceEntity dataSourceEntity) {
		return null;
	}

	@Override
	public ClassMeta getAppOrgUnitMeta() {
		return null;
	}

	@Override
	public List<AppOrgUnit> queryAppOrgUnitByName(String name) {
		return null;
	}

	@Override
	public boolean isChildByPid(String appOrgId, String pidId) {
		return false;
	}

	@Override
	public List<AppOrgUnit> getBusiOrgByUserId(String personId, String appId) {
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		User user = appframeorg.getUserById(Long.valueOf(personId));
		if(user==null) return list;
		// getUserSpOrgById needs the user's system code, so the user record must be loaded first;
		// an unknown user yields an empty list.
		UserSpOrg[]   userSpOrgs = permission.getUserSpOrgById(user.getSysCode(), Long.valueOf(personId));
		if(userSpOrgs==null) return list;
		for(UserSpOrg userSpOrg:userSpOrgs){
			SpecialOrg specialOrg = appframeorg.getSpecialOrgById(userSpOrg.getSpCorpId());
			if(specialOrg!=null){
				AppOrgUnit orgUnit = JSObjectTransfer.transferSpecialOrg(specialOrg, appframeorg.getSpecialOrgPath(specialOrg.getId()));
				// transferSpecialOrg's result is null-checked here, so only converted units reach
				// the list.
				if(orgUnit!=null){
					list.add(orgUnit);
				}
			}
		}
		return list;
	}

	@Override
	public List<AppOrgUnit> queryAppOrgUnitByPid(String pid) {
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		SpecialOrg[] specialOrgs = appframeorg.getChildrenSpecialOrgs(Long.valueOf(pid));
		if(specialOrgs==null){
			return list;
		}
		for(SpecialOrg specialOrg:specialOrgs){
			// Children are converted with a null path, so these units carry no path, unlike the
			// other lookups.
			AppOrgUnit orgUnit = JSObjectTransfer.transferSpecialOrg(specialOrg, null);
			if(orgUnit!=null){
				list.add(orgUnit);
			}
		}
		return list;
	}

	@Override
	public List<AppOrgUnit> getOrgPathByOrgId(String orgId) {
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		// The parents keep the order the client returns; getOrgsPathByOrgName appends the org
		// itself after them.
		SpecialOrg[] specialOrgs = appframeorg.getParentSpecialOrgs(Long.valueOf(orgId));
		if(specialOrgs==null){
			return list;
		}
		for(SpecialOrg specialOrg:specialOrgs){
			list.add(JSObjectTransfer.transferSpecialOrg(specialOrg, appframeorg.getSpecialOrgPath(specialOrg.getId())));
		}
		return list;
	}

	/**
	 * 组织体系(其顶层业务组织)及其全部下级中名称含name的业务组织
	 */
	@Override
	public List<AppOrgUnit> selectAppOrgUnitBySysIdAndName(String appId, String name) {
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		List<AppOrgUnit> units = getAllAppOrgUnits(appId);
		// The org itself is placed at index 0, ahead of its subordinates. getAppOrgUnit may return
		// null for an unknown id, which the null check below filters out.
		units.add(0, getAppOrgUnit(appId));
		for(AppOrgUnit unit : units){
			// The match is a case-sensitive substring test. For example, name "财务" keeps "财务部" and
			// drops "人力部".
			if(unit != null && unit.getName().contains(name)){
				list.add(unit);
			}
		}
		return list;
	}

	@Override
	public List<List<AppOrgUnit>> getOrgsPathByOrgName(String orgName, String appId) {
		// 系统的业务组织中名称含orgName的，各取其由上至下的组织路径(上级路径后接本组织)
		List<List<AppOrgUnit>> list = new ArrayList<List<AppOrgUnit>>();
		// The first argument is null here, whereas getChildOrgsBySystemId passes 0L for the first
		// layer only.
		SpecialOrg[] orgs = appframeorg.getSpecialOrgOfSystem(null, Long.valueOf(appId));
		if(orgs==null) return list;
		for(SpecialOrg org : orgs){
			if(org.getName().contains(orgName)){
				// getOrgPathByOrgId builds a new ArrayList on each call, so appending the org
				// changes no list held elsewhere.
				List<AppOrgUnit> path = getOrgPathByOrgId(String.valueOf(org.getId()));
				path.add(JSObjectTransfer.transferSpecialOrg(org, appframeorg.getSpecialOrgPath(org.getId())));
				list.add(path);
			}
		}
		return list;
	}

	@Override
	public boolean hasChildUnit(String id) {
		return false;
	}

	@Override
	public boolean hasChildUnitByOrgSystemId(String[] orgSystemId) {
		return false;
	}

	@Override
	public ObjectPageResult getBussOrgs(String userId, Map<String, Object> query, String[] rootsArray, int pageNum,
			int pageSize, boolean useCache) {
		// 首参为系统id：系统的业务组织，按名称(ORG_NAME，模糊)过滤后在内存中分页
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		SpecialOrg[] orgs = appframeorg.getSpecialOrgOfSystem(null, Long.valueOf(userId));
		// With no orgs, an empty list is still paged, so this method returns a page result where
		// getAppOrgUnitsByApp returns null.
		if(orgs==null) return pageOf(list, query, pageNum, pageSize);
		for(SpecialOrg org : orgs){
			list.add(JSObjectTransfer.transferSpecialOrg(org, appframeorg.getSpecialOrgPath(org.getId())));
		}
		return pageOf(list, query, pageNum, pageSize);
	}

	@Override
	public boolean switchDispOrder(String appOrgId, String appOrgIdA, String appOrgIdB) {
		return false;
	}

	@Override
	public List<AppOrgUnit> getChildOrgsBySystemId(String systemId, String orgName, String orgType) {
		// 系统的第一层业务组织，名称含orgName，组织属性编码为orgType(为空时不限)
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		SpecialOrg[] orgs = appframeorg.getSpecialOrgOfSystem(0L, Long.valueOf(systemId));
		if(orgs==null) return list;
		for(SpecialOrg org : orgs){
			if((orgName == null || org.getName().contains(orgName)) && (StringUtil.isNullOrEmpty(orgType)
					|| orgType.equals(appframeorg.getAttributeById(org.getAttributeId()).getCode()))){
				list.add(JSObjectTransfer.transferSpecialOrg(org, appframeorg.getSpecialOrgPath(org.getId())));
			}
		}
		return list;
	}

	@Override
	public boolean checkNameUnique(String name, String parentId) {
		return false;
	}

	@Override
	public boolean pathRebuild() {
		return false;
	}

	@Override
	public ObjectPageResult getSubBussOrgs(String userId, Map<String, Object> query, String[] rootsArray, int pageNum,
			int pageSize, boolean useCache) {
		// 首参为业务组织id：其全部下级，按名称(ORG_NAME，模糊)过滤后在内存中分页
		return pageOf(getAllAppOrgUnits(userId), query, pageNum, pageSize);
	}

	/**
	 * 名称含ORG_NAME(为空时不限)的组织，取第pageIndex页
	 */
	private ObjectPageResult pageOf(List<AppOrgUnit> units, Map<String, Object> query, int pageIndex, int pageSize) {
		// The ORG_NAME value is cast to String. A missing, null or empty value keeps every unit,
		// and a non-String value throws ClassCastException.
		String orgName = query == null ? null : (String) query.get("ORG_NAME");
		List<AppOrgUnit> tmp = new ArrayList<AppOrgUnit>();
		for(AppOrgUnit unit : units){
			if(StringUtil.isNullOrEmpty(orgName) || unit.getName().contains(orgName)){
				tmp.add(unit);
			}
		}
		// Filtering happens before paging, so the page index and total reflect only the matching
		// units.
		return PageUtils.getPageResult(tmp, pageIndex, pageSize);
	}

	@Override
	public ObjectPageResult getAppOrgUnitsByApp(QueryParam param, String appId) {
		SpecialOrg[]  specialOrgs = appframeorg.getSpecialOrgOfSystem(null,  Long.valueOf(appId));
		// A null array from the client returns null rather than an empty page result.
		if(specialOrgs==null) return null;
		List<AppOrgUnit> tmp = new ArrayList<AppOrgUnit>();
		for(SpecialOrg specialOrg:specialOrgs){
			tmp.add(JSObjectTransfer.transferSpecialOrg(specialOrg, appframeorg.getSpecialOrgPath(specialOrg.getId())));
		}
		ObjectPageResult result = new ObjectPageResult();
		int pageIndex = param.getPageIndex();
		int pageSize = param.getPageSize();
		result.setPageIndex(pageIndex);
		result.setPageSize(pageSize);
		// The total and page size must be set before calcTotalPage, and getPageList then uses the
		// computed total page count.
		result.setTotal(tmp.size());
		result.calcTotalPage();
		// Rows are set only when orgs exist; an empty list leaves rows at ObjectPageResult's
		// default. Arrays.asList over toArray() wraps the page in a fixed-size list.
		if (tmp.size()> 0) result.setRows(Arrays.asList(PageUtils.getPageList(tmp, pageIndex, pageSize, result.getTotalPage()).toArray()));
		return result;
	}



}
