/*
 * Serves organization data from the UA business components to integrating callers, turning
 * persistence objects (OrgType, AppOrgUnit) into view objects through OrganizationTransfer.toVO or
 * BusinessOrganization.transfer. Most methods check their key string arguments first and return
 * null when they are blank. They then hand the lookup to the bizc services held in the fields and
 * map each row to a view object. Lookups by application id first resolve that application's org
 * systems through appOrgSystemBizc and query once per system. The paging methods wrap a page
 * result into Paging, and getAllBusiOrgsById builds a whole subtree breadth-first.
 */
package com.garronia.pi6000.ua.integrate.service.impl;

import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IAppOrgSystemBizc;
import com.garronia.pi6000.ua.bizc.IAppOrgUnitBizc;
import com.garronia.pi6000.ua.bizc.IBaseOrgUnitBizc;
import com.garronia.pi6000.ua.bizc.IOrgTypeBizc;
import com.garronia.pi6000.ua.bizc.IUserAppRoleBizc;
import com.garronia.pi6000.ua.bizc.IUserBizc;
import com.garronia.pi6000.ua.integrate.service.IOrganizationService;
import com.garronia.pi6000.ua.integrate.vo.BusiOrgNode;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.OrganizationNature;
import com.garronia.pi6000.ua.integrate.vo.OrganizationTransfer;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.po.AppOrgSystem;
import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.po.OrgType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class OrganizationService implements IOrganizationService{

	/**
	 * Each business component is fetched from ServiceFactory once, when the instance is created,
	 * and is then shared by every method call on that instance.
	 */
	IOrgTypeBizc orgTypeBizc = ServiceFactory.getUAService(IOrgTypeBizc.class);
	IBaseOrgUnitBizc baseOrgUnitBizc = ServiceFactory.getUAService(IBaseOrgUnitBizc.class);
	IAppOrgUnitBizc appOrgUnitBizc = ServiceFactory.getUAService(IAppOrgUnitBizc.class);
	IUserAppRoleBizc userOrgRoleBizc = ServiceFactory.getUAService(IUserAppRoleBizc.class);
	IAppOrgSystemBizc appOrgSystemBizc = ServiceFactory.getUAService(IAppOrgSystemBizc.class);

	IUserBizc userBizc = ServiceFactory.getUAService(IUserBizc.class);

	@Override
	public List<OrganizationNature> getOrgProperty(String orgTypeId) {
		// A blank id yields null rather than an empty list, so callers must check for null.
		if(StringUtil.isNullOrEmpty(orgTypeId)){
			return null;
		}
		List<OrganizationNature> orgProps = new ArrayList<OrganizationNature>();
		OrgType orgType = orgTypeBizc.getOrgType(orgTypeId);
		// The result always holds exactly one element, the converted type for the given id.
		orgProps.add(OrganizationTransfer.toVO(orgType));
		return orgProps;
	}

	@Override
	public List<OrganizationNature> getOrgProperty(String systemId, Map<String, Object> property) {
		if(StringUtil.isNullOrEmpty(systemId)){
			return null;
		}
		// One application can map to several org systems. The types of all of them are
		// concatenated in system order, and a type found under two systems appears twice. The
		// property map is passed unchanged to each per-system query.
		List<AppOrgSystem> appOrgSystems = appOrgSystemBizc.getAppOrgSystemByAppId(systemId);
		List<OrganizationNature> orgProps = new ArrayList<OrganizationNature>();
		List<OrgType> orgTypes = new ArrayList<OrgType>();
		// 查询信任应用系统下的全部组织类型
		for(AppOrgSystem aos : appOrgSystems){
			orgTypes.addAll(orgTypeBizc.getOrgTypeBySysID(aos.getOrgSystemId(), property));
		}
		// 转换
		for(OrgType ot : orgTypes){
			orgProps.add(OrganizationTransfer.toVO(ot));
		}
		return orgProps;
	}

	@Override
	public List<BusinessOrganization> getBusiOrgsByIds(String[] ids) {
		if(ids == null || ids.length == 0){
			return null;
		}
		List<BusinessOrganization> busiOrgs = new ArrayList<BusinessOrganization>();
		List<AppOrgUnit> appOrgUnits = appOrgUnitBizc.getAppOrgUnitList(ids);
		for(AppOrgUnit aou : appOrgUnits){
			busiOrgs.add(OrganizationTransfer.toVO(aou));
		}
		return busiOrgs;
	}

	@Override
	public List<BusinessOrganization> getBusiOrgsByOrgName(String orgName,
			String systemId) {
		if(StringUtil.isNullOrEmpty(systemId) || StringUtil.isNullOrEmpty(orgName)){
			return null;
		}
		List<BusinessOrganization> busiOrgs = new ArrayList<BusinessOrganization>();
		List<AppOrgSystem> appOrgSystems = appOrgSystemBizc.getAppOrgSystemByAppId(systemId);
		// An application with no mapped org systems yields null, not an empty list, unlike
		// getOrgProperty.
		if(appOrgSystems == null || appOrgSystems.size() <= 0){
			return null;
		}
		for(AppOrgSystem aos : appOrgSystems){
			List<AppOrgUnit> aous = appOrgUnitBizc.selectAppOrgUnitBySysIdAndName(aos.getOrgSystemId(), orgName);
			for(AppOrgUnit aou : aous){
				busiOrgs.add(OrganizationTransfer.toVO(aou));
			}
		}
		return busiOrgs;
	}

	@Override
	public List<BusinessOrganization> getBusiOrgByUserId(String userId,
			String sysId) {
		if(StringUtil.isNullOrEmpty(userId) || StringUtil.isNullOrEmpty(sysId)){
			return null;
		}
		List<BusinessOrganization> busiOrgs = new ArrayList<BusinessOrganization>();
		List<AppOrgUnit> appOrgUnits = appOrgUnitBizc.getBusiOrgByUserId(userId, sysId);
		// An empty result is also reported as null rather than as an empty list.
		if(appOrgUnits == null || appOrgUnits.size() <= 0){
			return null;
		}
		for(AppOrgUnit aou : appOrgUnits){
			busiOrgs.add(OrganizationTransfer.toVO(aou));
		}
		return busiOrgs;
	}

	@Override
	public List<BusinessOrganization> getChildOrgsBySystemId(String systemId,
			Map<String, Object> condition, String[] filter) {
		if(StringUtil.isNullOrEmpty(systemId)){
			return null;
		}
		List<BusinessOrganization> busiOrgs = new ArrayList<BusinessOrganization>();
		// 属性过滤
		String orgPropID = "";
		String orgName = "";
		// Filters come from the keys ORG_NAME and ORG_PROP. A missing key gives null, which the
		// later blank checks treat the same as an empty string.
		if(condition != null){
			orgName = (String)condition.get("ORG_NAME");
			orgPropID = (String)condition.get("ORG_PROP");
		}

		String orgTypeCode = "";
		// ORG_PROP holds a type id, but the child query filters by type code, so the id is first
		// resolved to its OrgType code. The code stays blank when no ORG_PROP is given.
		if(!StringUtil.isNullOrEmpty(orgPropID)){
			OrgType ot = orgTypeBizc.getOrgType(orgPropID);
			orgTypeCode = ot.getCode();
		}
		List<AppOrgUnit> aous = appOrgUnitBizc.getChildOrgsBySystemId(systemId, orgName, orgTypeCode);
		for(AppOrgUnit aou : aous){
			busiOrgs.add(OrganizationTransfer.toVO(aou));
		}
		return busiOrgs;
	}

	@Override
	public List<BusinessOrganization> getChildBusiOrgsById(String id,
			Map<String, Object> condition) {
		if(StringUtil.isNullOrEmpty(id)){
			return null;
		}
		List<BusinessOrganization> busiOrgs = new ArrayList<BusinessOrganization>();
		// 组织过滤
		String orgName = "";
		if(condition != null){
			orgName = (String)condition.get("ORG_NAME");
		}
		List<AppOrgUnit> aous = appOrgUnitBizc.queryAppOrgUnitByPid(id);
		// 子组织过滤
		for(AppOrgUnit aou : aous){
			// The name filter runs in memory as a case-sensitive substring match. For example,
			// "Sales" keeps "North Sales Dept" but not "north sales dept".
			if(StringUtil.isNullOrEmpty(orgName)){
				busiOrgs.add(OrganizationTransfer.toVO(aou));
			}else{
				if(aou.getName().contains(orgName)){
					busiOrgs.add(OrganizationTransfer.toVO(aou));
				}
			}
		}
		return busiOrgs;
	}

	@Override
	public List<BusinessOrganization> getOrgPathByOrgId(String orgId) {
		if(StringUtil.isNullOrEmpty(orgId)){
			return null;
		}
		List<BusinessOrganization> busiOrgs = new ArrayList<BusinessOrganization>();
		List<AppOrgUnit> aous = appOrgUnitBizc.getOrgPathByOrgId(orgId);
		// The path is copied in reverse order. For example, a returned list [C, B, A] becomes [A,
		// B, C].
		for(int i = aous.size() -1; i >= 0; i--){
			busiOrgs.add(OrganizationTransfer.toVO(aous.get(i)));
		}
		return busiOrgs;
	}

	@Override
	public Paging getBussOrgs(String appId, Map<String, Object> propFilter,
			String[] propName, int pageNo, int pageSize, boolean isQueryTotal) {
		if(StringUtil.isNullOrEmpty(appId)){
			return null;
		}
		Paging paging = new Paging();

		ObjectPageResult objectPageResult = appOrgUnitBizc.getBussOrgs(appId, propFilter, propName, pageNo, pageSize, isQueryTotal);
		// The total page count is only computed when a total was requested. The count is still
		// copied from getTotal in either case.
		if(isQueryTotal){
			objectPageResult.calcTotalPage();
		}
		List<BusinessOrganization> businessOrganizations = new ArrayList<BusinessOrganization>();
		// 转换为VO
		List<AppOrgUnit> appOrgUnits = objectPageResult.getRows();
		if(appOrgUnits != null && appOrgUnits.size() > 0){
			for(AppOrgUnit aou : appOrgUnits){
				// Rows are converted with BusinessOrganization.transfer, the same converter
				// getAllBusiOrgsById uses, rather than OrganizationTransfer.toVO.
				BusinessOrganization busiOrg = BusinessOrganization.transfer(aou);
				businessOrganizations.add(busiOrg);
			}
		}

		paging.setCount(objectPageResult.getTotal());
		paging.setData(businessOrganizations);
		return paging;
	}

	@Override
	public List<List<BusinessOrganization>> getOrgsPathByOrgName(
			String orgName, String appId) {
		List<List<BusinessOrganization>> result = new ArrayList<List<BusinessOrganization>>();
		// Each inner list is one path, and the order of both the paths and the units within each
		// path is kept as the bizc returns them.
		List<List<AppOrgUnit>> orgs = appOrgUnitBizc.getOrgsPathByOrgName(orgName, appId);
		for(List<AppOrgUnit> current : orgs){
			List<BusinessOrganization> pathList = new ArrayList<BusinessOrganization>();
			for(AppOrgUnit org : current){
				pathList.add(OrganizationTransfer.toVO(org));
			}
			result.add(pathList);
		}
		return result;
	}

	@Override
	public Paging getSubBussOrgs(String appId, Map<String, Object> propFilter,
			String[] propName, int pageNo, int pageSize, boolean isQueryTotal) {
		if(StringUtil.isNullOrEmpty(appId)){
			return null;
		}
		Paging paging = new Paging();

		// This follows the same steps as getBussOrgs, but takes its rows from the getSubBussOrgs
		// query.
		ObjectPageResult objectPageResult = appOrgUnitBizc.getSubBussOrgs(appId, propFilter, propName, pageNo, pageSize, isQueryTotal);
		if(isQueryTotal){
			objectPageResult.calcTotalPage();
		}
		List<BusinessOrganization> businessOrganizations = new ArrayList<BusinessOrganization>();
		// 转换为VO
		List<AppOrgUnit> appOrgUnits = objectPageResult.getRows();
		if(appOrgUnits != null && appOrgUnits.size() > 0){
			for(AppOrgUnit aou : appOrgUnits){
				BusinessOrganization busiOrg = BusinessOrganization.transfer(aou);
				businessOrganizations.add(busiOrg);
			}
		}

		paging.setCount(objectPageResult.getTotal());
		paging.setData(businessOrganizations);
		return paging;
	}

	@Override
	public BusinessOrganization getUpperOrgBySystemIdAndUserId(
			String systemId, String userId, String orgTypeId) {
		if(StringUtil.isNullOrEmpty(systemId)||StringUtil.isNullOrEmpty(userId)||StringUtil.isNullOrEmpty(orgTypeId)){
			return null;
		}
		BusinessOrganization toReturn = null;
		List<AppOrgUnit> appOrgUnits = appOrgUnitBizc.getBusiOrgByUserId(userId, systemId);
		if(appOrgUnits != null && appOrgUnits.size() > 0){
			List<AppOrgUnit> qualifyOUs = new ArrayList<AppOrgUnit>();
			for(AppOrgUnit aou : appOrgUnits){
				// The unit's orgTypeCode is passed to getOrgType as the key, and the resulting
				// type's code is then compared with orgTypeId.
				OrgType ot = orgTypeBizc.getOrgType(aou.getOrgTypeCode());
				// 各个系统都是这个逻辑么？暂时取出当前业务组织路径上类型为orgTypeId的前面一个
				if(ot.getCode().equals(orgTypeId)){
					// Inserting at index 0 reverses the order of the matches, so get(0) picks the
					// last matching unit in the bizc's order. For example, matches U1, U2, U3
					// become [U3, U2, U1], and U3 is returned. When nothing matches, the method
					// returns null.
					qualifyOUs.add(0, aou);
				}
			}
			if(qualifyOUs.size() > 0){
				toReturn = OrganizationTransfer.toVO(qualifyOUs.get(0));
			}
		}

		return toReturn;
	}

	@Override
	public BusiOrgNode getAllBusiOrgsById(String id) {
		// The tree is built breadth-first. Each node taken from the queue has its children loaded
		// by parent id, and those children are converted, attached and queued in turn, so there is
		// one query per node in the subtree. An unknown id returns a bare root with no current
		// node.
		Queue<BusiOrgNode> queue = new LinkedList<BusiOrgNode>();
		BusiOrgNode root = new BusiOrgNode();

		AppOrgUnit aou = appOrgUnitBizc.getAppOrgUnit(id);
		if(aou == null){
			return root;
		}
		BusinessOrganization current = BusinessOrganization.transfer(aou);
		root.setCurrentNode(current);
		queue.offer(root);

		while(queue.size() > 0){
			BusiOrgNode temp = queue.poll();

			List<AppOrgUnit> child = appOrgUnitBizc.queryAppOrgUnitByPid(temp.getCurrentNode().getId());
			List<BusiOrgNode> childNodes = new ArrayList<BusiOrgNode>();
			for(AppOrgUnit childOU : child){
				BusiOrgNode nextNode = new BusiOrgNode();
				BusinessOrganization nextOrgUnit = BusinessOrganization.transfer(childOU);
				nextNode.setCurrentNode(nextOrgUnit);
				childNodes.add(nextNode);
				queue.offer(nextNode);
			}

			// A leaf gets an empty child list, not null, so consumers can iterate getNextNode
			// without a null check.
			temp.setNextNode(childNodes);
		}

		return root;
	}

}
