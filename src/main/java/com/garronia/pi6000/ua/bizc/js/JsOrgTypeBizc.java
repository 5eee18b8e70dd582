/*
 * Converts appframe org attributes into OrgType objects, either one attribute by id or the
 * distinct attributes used by a special org and all its children, optionally filtered by name.
 * Both lookups go through the single org client held by the instance, and every other method makes
 * no call.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.domain.SpecialOrg;
import cn.com.jsepc.appframe.system.service.AppframeOrg;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IOrgTypeBizc;
import com.garronia.pi6000.ua.integrate.vo.JSObjectTransfer;
import com.garronia.pi6000.ua.po.OrgSystem;
import com.garronia.pi6000.ua.po.OrgType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only getOrgType and getOrgTypeBySysID reach the appframe org client. Every other method returns null or false
 * regardless of input.
 */
public class JsOrgTypeBizc implements IOrgTypeBizc {

	/**
	 * Obtained once per instance and used by getOrgType and getOrgTypeBySysID.
	 */
	AppframeOrg appframeorg = AppframeOrgClient.getInstance();
	
	@Override
	public boolean[] saveOrgTypeByDs(List<OrgType> newOrgTypes, DataSourceEntity ds) {
		return null;
	}

	@Override
	public boolean saveOrgType(OrgType orgType) {
		return false;
	}

	@Override
	public boolean deleteOrgType(String orgTypeId) {
		return false;
	}

	@Override
	public boolean[] deleteOrgTypes(String[] orgTypeIDs) {
		return null;
	}

	@Override
	public OrgType getOrgType(String id) {
		// id must parse as a long, or Long.valueOf throws NumberFormatException; whatever
		// transferSysOrgAttr returns for the fetched attribute is passed back unchanged.
		return JSObjectTransfer.transferSysOrgAttr(appframeorg.getAttributeById(Long.valueOf(id)));
	}

	@Override
	public List<OrgType> getOrgTypeByDs(List<OrgSystem> orgSystems,	DataSourceEntity ds) {
		return null;
	}

	@Override
	public ObjectPageResult selectOrgType(QueryParam param) {
		return null;
	}

	@Override
	public List<OrgType> getOrgTypeBySysID(String sysID,Map<String, Object> user) {
		// 组织体系(其顶层业务组织)及其全部下级所用的组织属性，按名称(ORG_PRO_NAME，模糊)过滤
		List<OrgType> list = new ArrayList<OrgType>();
		// The array is copied into an ArrayList because Arrays.asList gives a fixed-size list, and
		// the add at index 0 below would throw UnsupportedOperationException.
		List<SpecialOrg> orgs = new ArrayList<SpecialOrg>(Arrays.asList(appframeorg.getChildrenSpecialOrgsOfDept(Long.valueOf(sysID))));
		// The top org is put first, so its attribute comes first in the result; if it is null, the
		// check in the loop skips it.
		orgs.add(0, appframeorg.getSpecialOrgById(Long.valueOf(sysID)));
		// A null user map means no filter; a non-String ORG_PRO_NAME value throws
		// ClassCastException.
		String name = user == null ? null : (String) user.get("ORG_PRO_NAME");
		Set<Long> ids = new HashSet<Long>();
		for(SpecialOrg org : orgs){
			// Set.add returns false for an attribute id already seen, so each attribute is fetched
			// once. For example, orgs with attributes 5, 8 and 5 lead to lookups of 5 and 8 only,
			// even if 5 was then filtered out by name.
			if(org != null && ids.add(org.getAttributeId())){
				OrgType orgType = JSObjectTransfer.transferSysOrgAttr(appframeorg.getAttributeById(org.getAttributeId()));
				// An empty or null name keeps every attribute; otherwise the match is a
				// case-sensitive substring test on the OrgType name.
				if(orgType != null && (StringUtil.isNullOrEmpty(name) || orgType.getName().contains(name))){
					list.add(orgType);
				}
			}
		}
		return list;
	}

	@Override
	public List<OrgType> getOrgTypeByApp(String appID,Map<String, Object> user) {
		return null;
	}

	@Override
	public List<OrgType> getOrgTypes(String[] ControlLevelIDs) {
		return null;
	}

	@Override
	public boolean checkCodeUnique(OrgType orgType) {
		return false;
	}

	@Override
	public boolean checkNameUnique(OrgType orgType) {
		return false;
	}

	@Override
	public boolean checkAttrValueUnique(OrgType orgType) {
		return false;
	}

	@Override
	public List<OrgType> getOrgTypeByCode(String orgTypeCode) {
		return null;
	}

	@Override
	public List<OrgType> getOrgTypeByOrgSysId(String systemId) {
		return null;
	}

	@Override
	public boolean[] saveOrgTypes(List<OrgType> orgTypes) {
		return null;
	}


}
