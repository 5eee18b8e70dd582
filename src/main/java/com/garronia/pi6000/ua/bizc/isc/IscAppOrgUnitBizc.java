/*
 * Serves application organization-unit queries by delegating to the injected IOrganizationService
 * and converting its results into AppOrgUnit objects. Most read methods catch any exception, log
 * it, and return the list built so far, or null for paged results and single lookups. Several
 * methods build on each other: getOrgsPathByOrgName uses selectAppOrgUnitBySysIdAndName, which
 * finds roots with queryAppOrgUnitByPid, walks each tree with getAllAppOrgUnits, and then asks
 * getOrgPathByOrgId for each match. The properties px.ua.orgSysID and px.ua.rootAppOrgUnitID link
 * the organization system id to its root unit. The management methods return a fixed false or
 * null.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.po.ClassMeta;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.framework.po.Rule;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IAppOrgUnitBizc;
import com.garronia.pi6000.ua.integrate.vo.BusiOrgNode;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IOrganizationService;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.util.PageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class IscAppOrgUnitBizc implements IAppOrgUnitBizc {
	
	/**
	 * Shared logger used by the catch blocks of the query methods.
	 */
	static Logger log = LoggerFactory.getLogger(IscAppOrgUnitBizc.class);
	
	/**
	 * Set only by field injection; no setter is provided.
	 */
	@Autowired
	IOrganizationService organizationService;
	
	@Override
	public boolean checkAttrValueUnique(AppOrgUnit appOrgUnit) {
		//该逻辑服务中没有用到
		return false;
	}

	@Override
	public boolean checkNameUnique(String orgName, String orgSystemId) {
		//该逻辑服务中没有用到
		return false;
	}

	@Override
	public boolean deleteAppOrgUnit(String lindOrgId) {
		//该逻辑应用集成不管，应用业务中没控制
		return false;
	}

	@Override
	public boolean[] deleteAppOrgUnits(String[] appOrgUnitIds) {
		//该逻辑应用集成不管，应用业务中没控制
		return null;
	}

	@Override
	public List<AppOrgUnit> getAppOrgUnitByBaseOrgUintID(String baseOrgUnitID) {
		//该逻辑应用集成不管，应用业务中没控制
		return null;
	}

	@Override
	public List<AppOrgUnit> getAppOrgUnitByDs(List<App> apps, DataSourceEntity ds) {
		return null;
	}

	@Override
	public ClassMeta getAppOrgUnitMeta() {
		return null;
	}

	@Override
	public ObjectPageResult getBussOrgs(String appID, Map<String, Object> conditions, String[] orderBy,
			int pageIndex, int pageSize, boolean containSub) {
		// 应用下的业务组织，经ISC分页查询(ISC参数每页条数在前，末参为是否计算总数)，出错时返回null
		try
		{
			Paging paging = organizationService.getBussOrgs(appID, conditions, orderBy, pageSize, pageIndex, containSub);
			List<AppOrgUnit> units = new ArrayList<AppOrgUnit>();
			// paging.getData() is cast unchecked. An element that is not a BusinessOrganization
			// throws ClassCastException, which is caught below, so the method returns null.
			for(BusinessOrganization org : (List<BusinessOrganization>) paging.getData())
			{
				units.add(BusinessOrganization.transfer(org));
			}
			ObjectPageResult result = new ObjectPageResult();
			result.setPageIndex(pageIndex);
			result.setPageSize(pageSize);
			// The total comes from the service's count, not from units.size(), so it covers every
			// match and not just this page.
			result.setTotal(paging.getCount());
			result.setRows(units);
			return result;
		}
		catch(Exception ex)
		{
			log.error("调用getBussOrgs出错", ex);
		}
		return null;
	}

	@Override
	public List<AppOrgUnit> getChildOrgsBySystemId(String orgSystemId, String orgName, String orgType) {
		// 应用的第一层业务组织，按名称(模糊)和组织类型编码过滤，出错时返回已取得的组织
		List<AppOrgUnit> units = new ArrayList<AppOrgUnit>();
		// Both keys are put even when orgName or orgType is null.
		Map<String, Object> conditions = new HashMap<String, Object>();
		conditions.put("ORG_NAME", orgName);
		conditions.put("ORG_PROP", orgType);
		try
		{
			// A null list from the service throws in the for-each. That is caught, and the units
			// converted so far are returned.
			for (BusinessOrganization org : organizationService.getChildOrgsBySystemId(orgSystemId, conditions, null))
			{
				units.add(BusinessOrganization.transfer(org));
			}
		}
		catch(Exception ex)
		{
			log.error("调用getChildOrgsBySystemId出错", ex);
		}
		return units;
	}

	@Override
	public List<List<AppOrgUnit>> getOrgsPathByOrgName(String orgName, String orgSystemId) {
		// 组织体系(取自平台配置)中名称含orgName的业务组织，各取其由上至下的组织路径(ISC路径自本组织向上)
		List<List<AppOrgUnit>> retval = new ArrayList<List<AppOrgUnit>>();
		for(AppOrgUnit unit : selectAppOrgUnitBySysIdAndName(Platform.getProperty("px.ua.orgSysID"), orgName))
		{
			// getOrgPathByOrgId returns an empty list on failure, so a failed lookup adds an empty
			// path instead of skipping the unit.
			List<AppOrgUnit> path = getOrgPathByOrgId(unit.getId());
			// Turns the service's self-to-top order into top-down order; for example, [dept,
			// company, group] becomes [group, company, dept].
			Collections.reverse(path);
			retval.add(path);
		}
		return retval;
	}

	@Override
	public ObjectPageResult getSubBussOrgs(String appID, Map<String, Object> conditions, String[] orderBy,
			int pageIndex, int pageSize, boolean containSub) {
		// 业务组织(首参)的全部下级，按名称(ORG_NAME，模糊)过滤后在内存中分页
		List<AppOrgUnit> units = new ArrayList<AppOrgUnit>();
		// conditions may be null, in which case no name filter applies.
		String orgName = conditions == null ? null : (String) conditions.get("ORG_NAME");
		// The id comparison below drops appID's own node if the returned tree includes it.
		for(AppOrgUnit unit : getAllAppOrgUnits(appID))
		{
			// The name match is a case-sensitive substring test; a null or empty orgName keeps
			// every unit.
			if(!unit.getId().equals(appID) && (StringUtil.isNullOrEmpty(orgName) || unit.getName().contains(orgName)))
			{
				units.add(unit);
			}
		}
		// The full subtree is loaded and filtered before paging, so each page request walks the
		// whole tree.
		return PageUtils.getPageResult(units, pageIndex, pageSize);
	}

	@Override
	public boolean hasChildUnit(String selectedUnitId) {
		//该逻辑应用集成不管，应用业务中没控制
		return false;
	}

	@Override
	public boolean hasChildUnitByOrgSystemId(String[] orgSystemIds) {
		//该逻辑服务中没有用到
		return false;
	}

	@Override
	public boolean isChildByPid(String orgId, String compOrgId) {
		//该逻辑应用集成不管，应用业务中没控制
		return false;
	}

	@Override
	public boolean pathRebuild() {
		//该逻辑不在应用集成服务中
		return false;
	}

	@Override
	public AppOrgUnit getAppOrgUnit(String unitId) {
		AppOrgUnit retval = null;
		
		try
		{
			List<BusinessOrganization> listOrgs = organizationService.getBusiOrgsByIds(new String[]{unitId});
			// An empty result makes get(0) throw. That is caught and logged, so an unknown id
			// returns null.
			retval = BusinessOrganization.transfer(listOrgs.get(0));
		}
		catch(Exception ex)
		{
			log.error("调用getAppOrgUnit出错", ex);
		}
		
		return retval;
	}

	@Override
	public List<AppOrgUnit> getAllAppOrgUnits(String parentUnitId) {
		List<AppOrgUnit> retval = new ArrayList<AppOrgUnit>();
		
		try
		{
			// The whole subtree arrives as one node and is flattened by BusiOrgNode.transfor. On
			// failure the initial empty list is returned.
			BusiOrgNode listOrgs = organizationService.getAllBusiOrgsById(parentUnitId);
			retval = BusiOrgNode.transfor(listOrgs);
		}
		catch(Exception ex)
		{
			log.error("调用getAllAppOrgUnits出错", ex);
		}
		
		return retval;
	}

	@Override
	public List<AppOrgUnit> getAppOrgUnitList(String[] unitIds) {
		List<AppOrgUnit> retval = new ArrayList<AppOrgUnit>();
		
		try
		{
			// A null list makes size() throw, which is caught, so the method returns an empty
			// list.
			List<BusinessOrganization> listOrgs = organizationService.getBusiOrgsByIds(unitIds);
		
			if(listOrgs.size() > 0)
			{
				for(BusinessOrganization busiOrg : listOrgs)
				{
					retval.add(BusinessOrganization.transfer(busiOrg));
				}
			}
		}
		catch(Exception ex)
		{
			log.error("调用getAppOrgUnitList出错", ex);
		}
		
		return retval;
	}

	@Override
	public List<AppOrgUnit> getBusiOrgByUserId(String userId, String orgSystemId) {
		List<AppOrgUnit> retval = new ArrayList<AppOrgUnit>();
		
		try
		{
			// A null list from the service ends in the catch below, and the method returns an
			// empty list.
			List<BusinessOrganization> listOrgs = organizationService.getBusiOrgByUserId(userId, orgSystemId);
			if(listOrgs.size() > 0)
			{
				for(BusinessOrganization busiOrg : listOrgs)
				{
					retval.add(BusinessOrganization.transfer(busiOrg));
				}
			}
		}
		catch(Exception ex)
		{
			log.error("调用getBusiOrgByUserId出错", ex);
		}
		
		return retval;
	}

	@Override
	public List<AppOrgUnit> queryAppOrgUnitByPid(String parentUnitId) {
		List<AppOrgUnit> retval = new ArrayList<AppOrgUnit>();
		// Logged at info level on every call, including the root lookups made by
		// selectAppOrgUnitBySysIdAndName.
		log.info("调用queryAppOrgUnitByPid方法，busiOrgId:{}", parentUnitId);
		try
		{
			//先判断是不是系统获得根节点，如果是，需要特殊处理
			if(parentUnitId.equals(Platform.getProperty("px.ua.orgSysID")))
			{
				//返回系统根节点
				parentUnitId = Platform.getProperty("px.ua.rootAppOrgUnitID");
				
				// Only a result of exactly one unit returns early. Zero or several results fall
				// through, and the children of the root unit id are listed instead.
				List<BusinessOrganization> listOrgs = organizationService.getBusiOrgsByIds(new String[]{parentUnitId});
				
				if(listOrgs != null && listOrgs.size() == 1)
				{						
					retval.add(BusinessOrganization.transfer(listOrgs.get(0)));
					//直接返回，不调下面
					return retval;
				}
			}
				
			// Reached both for ordinary ids and for the root fallback, where parentUnitId now
			// holds px.ua.rootAppOrgUnitID.
			List<BusinessOrganization> listOrgs = organizationService.getChildBusiOrgsById(parentUnitId, null);
			
			if(listOrgs != null)
			{
				for(BusinessOrganization busiOrg : listOrgs)
				{
					retval.add(BusinessOrganization.transfer(busiOrg));
				}
			}
			
		}
		catch(Exception ex)
		{
			log.error("调用queryAppOrgUnitByPid出错", ex);
		}
		
		return retval;
	}
	
	@Override
	public List<AppOrgUnit> queryAppOrgUnitByName(String orgName) {
		//该逻辑应用集成不管，应用业务中没控制
		return null;
	}

	@Override
	public boolean[] saveAppOrgUnitByDs(List<AppOrgUnit> appOrgUnits, DataSourceEntity ds) {
		//该逻辑应用集成不管，应用业务中没控制
		return null;
	}

	@Override
	public List<AppOrgUnit> saveAppOrgUnits(List<AppOrgUnit> appOrgUnits) {
		//该逻辑应用集成不管，应用业务中没控制
		return null;
	}

	@Override
	public ObjectPageResult selectAllAppOrgUnitByPid(String parentId) {
		//该逻辑应用集成不管，应用业务中没控制
		return null;
	}

	@Override
	public ObjectPageResult selectAppOrgUnit(QueryParam queryParam) {
		//该逻辑应用集成不管，应用业务中没控制
		return null;
	}

	@Override
	public List<AppOrgUnit> selectAppOrgUnitByAppRole(String appRole) {
		//该逻辑应用集成不管，应用业务中没控制
		return null;
	}

	/**
	 * 组织体系下名称含name的业务组织：在组织体系根组织的整棵组织树中查找
	 */
	@Override
	public List<AppOrgUnit> selectAppOrgUnitBySysIdAndName(String systemId, String name) {
		List<AppOrgUnit> retval = new ArrayList<AppOrgUnit>();
		// When systemId equals px.ua.orgSysID this yields the configured root unit; any other id
		// yields its direct children, and each of those is then expanded.
		for(AppOrgUnit root : queryAppOrgUnitByPid(systemId))
		{
			// Each root's whole subtree is scanned, and nothing is de-duplicated across roots.
			for(AppOrgUnit unit : getAllAppOrgUnits(root.getId()))
			{
				// name must not be null, since contains(null) throws, and nothing in this method
				// catches it.
				if(unit.getName().contains(name))
				{
					retval.add(unit);
				}
			}
		}
		return retval;
	}

	@Override
	public boolean switchDispOrder(String fromOrgUnitId, String toOrgUnitId, String systemId) {
		//该逻辑应用集成不管，应用业务中没控制
		return false;
	}

	@Override
	public List<AppOrgUnit> getOrgPathByOrgId(String orgId) {
		List<AppOrgUnit> retval = new ArrayList<AppOrgUnit>();
		try
		{
			List<BusinessOrganization> listOrgs = organizationService.getOrgPathByOrgId(orgId);
			
			// A null list throws inside the try, so the method returns an empty list.
			for(BusinessOrganization busiOrg : listOrgs)
			{
				retval.add(BusinessOrganization.transfer(busiOrg));
			}
		}
		catch(Exception ex)
		{
			log.error("调用getOrgPathByOrgId出错", ex);
		}
		
		return retval;
	}

	@Override
	public ObjectPageResult getAppOrgUnitsByApp(QueryParam queryParam, String systemId) {
		//直接获得应用系统下的组织
		try
		{
			List<AppOrgUnit> units = new ArrayList<AppOrgUnit>();
			
			//queryParam中的condition变成ruleMap
			Map<String, Object> ruleMap = new HashMap<String, Object>();
			// The rules are cast raw to Rule; when a field appears twice, the later value
			// overwrites the earlier one in ruleMap.
			for(Rule rule : (List<Rule>) (List) queryParam.getCondition().getRules())
			{
				ruleMap.put(rule.getField(), rule.getVal());
			}
			
			// The single sort key from queryParam.getOrder() is passed as a one-element orderBy
			// array.
			List<BusinessOrganization> listOrgs = organizationService.getChildOrgsBySystemId(systemId, ruleMap, new String[]{queryParam.getOrder()});
			
			if(listOrgs != null && listOrgs.size() > 0)
			{
				for(BusinessOrganization org : listOrgs)
				{
					units.add(BusinessOrganization.transfer(org));
				}				
			}
			
			ObjectPageResult result = new ObjectPageResult();
			int index = queryParam.getPageIndex();
			int pageSize = queryParam.getPageSize();
			result.setPageIndex(index);
			result.setPageSize(pageSize);
			
			// The total must be set before calcTotalPage, which derives the page count from it.
			result.setTotal(listOrgs.size());
			result.calcTotalPage();
			
			// Rows are set only when there is at least one unit; otherwise they keep the
			// ObjectPageResult default.
			if(listOrgs.size() > 0)
			{
				// Paging happens in memory over the full list, using the total page count computed
				// above.
				List<AppOrgUnit> pageApps = PageUtils.getPageList(units, index, pageSize, result.getTotalPage());
				// toArray copies the page, and Arrays.asList wraps that copy in a fixed-size list.
				result.setRows(Arrays.asList(pageApps.toArray()));
			}
			
			return result;
		}
		catch(Exception ex)
		{
			log.error("调用getAppOrgUnitsByApp出错", ex);
		}
		
		return null;
	}

	@Override
	public List<AppOrgUnit> getChildAppOrgUnitsById(String unitId, boolean containSelf) {
		List<AppOrgUnit> retval = new ArrayList<AppOrgUnit>();
		
		try
		{
			// Passes null conditions, so all direct children are requested.
			List<BusinessOrganization> listOrgs = organizationService.getChildBusiOrgsById(unitId, null);
			//如果包含自己的话，加上自己的组织
			if(containSelf)
			{
				List<BusinessOrganization> listSelfOrgs = organizationService.getBusiOrgsByIds(new String[]{unitId});
				if(listSelfOrgs.size() > 0)
				{
					// The unit itself is appended after its children, and only the first match is
					// taken. This needs listOrgs to be modifiable; an add that throws is caught,
					// and the method returns an empty list.
					listOrgs.add(listSelfOrgs.get(0));
				}
			}
			
			for(BusinessOrganization busiOrg : listOrgs)
			{
				retval.add(BusinessOrganization.transfer(busiOrg));
			}
		}
		catch(Exception ex)
		{
			log.error("调用getChildAppOrgUnitsById出错", ex);
		}
		
		return retval;
	}

}
