/*
 * Reads base organisation units from the AppframeOrg client and converts each BaseOrg to a
 * BaseOrgUnit with JSObjectTransfer.transferBaseOrg. Two private helpers carry the tree logic:
 * quoted maps an application org id to the base org it references, and dw climbs the parent chain
 * to the nearest org whose unicode is "DW". getParentDW, getQuoteBaseOrgByAppOrgId and
 * getRelationBaseOrgByAppOrgId are compositions of these helpers. Ids are parsed with
 * Long.valueOf, so non-numeric ids throw NumberFormatException.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.domain.BaseOrg;
import cn.com.jsepc.appframe.system.domain.User;
import cn.com.jsepc.appframe.system.service.AppframeOrg;

import com.garronia.pi6000.framework.po.ClassMeta;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.bizc.IBaseOrgUnitBizc;
import com.garronia.pi6000.ua.integrate.vo.JSObjectTransfer;
import com.garronia.pi6000.ua.po.BaseOrgUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 用户所在机构
 */
public class JsBaseOrgUnitBizc implements IBaseOrgUnitBizc {
	/**
	 * Client obtained from AppframeOrgClient.getInstance() when the object is built and used by
	 * the helpers and lookups.
	 */
	AppframeOrg appframeorg = AppframeOrgClient.getInstance();
	@Override
	public boolean checkAttrValueUnique(BaseOrgUnit baseOrgUnit) {
		return false;
	}

	@Override
	public boolean changeOrder(String[] ids) {
		return false;
	}

	@Override
	public boolean checkNameUnique(String id, String name) {
		return false;
	}

	@Override
	public boolean deleteBaseOrgUnit(String id) {
		return false;
	}

	@Override
	public boolean[] deleteBaseOrgUnits(String[] ids) {
		return null;
	}

	@Override
	public List<BaseOrgUnit> getBaseOrgUnitByDds(Set<String> ids, DataSourceEntity ds) {
		return null;
	}

	@Override
	public BaseOrgUnit getBaseOrgUnitByUsrIdAndOrgType(String usrId, String orgType) {
		return null;
	}

	@Override
	public ClassMeta getBaseOrgUnitMeta() {
		return null;
	}

	@Override
	public BaseOrgUnit getParentBaseOrgUnit(String baseOrgUnitId) {
		return null;
	}

	@Override
	public BaseOrgUnit getParentDW(String busiOrgId) {
		BaseOrg org = appframeorg.getBaseOrgById(Long.valueOf(busiOrgId));
		// The climb starts at the parent, so the org itself is never returned even when it is a
		// DW. For example, for team → dept → company(DW), both team and dept yield company, while
		// company yields its nearest DW ancestor.
		return org == null ? null : JSObjectTransfer.transferBaseOrg(dw(appframeorg.getBaseOrgById(org.getParent_id())));
	}

	@Override
	public BaseOrgUnit getQuoteBaseOrgByAppOrgId(String appOrgId) {
		return JSObjectTransfer.transferBaseOrg(quoted(appOrgId));
	}

	@Override
	public BaseOrgUnit getRelationBaseOrgByAppOrgId(String appOrgId) {
		// Unlike getParentDW, the climb starts at the referenced org itself, so a referenced org
		// that is already a DW is returned unchanged.
		return JSObjectTransfer.transferBaseOrg(dw(quoted(appOrgId)));
	}

	/** 应用(专业)组织引用的基础组织 */
	private BaseOrg quoted(String appOrgId) {
		String bizOrgId = appframeorg.getBizOrgIdBySpOrg(Long.valueOf(appOrgId));
		// A null or empty business org id short-circuits to null without a second lookup.
		return bizOrgId == null || bizOrgId.isEmpty() ? null : appframeorg.getBaseOrgById(Long.valueOf(bizOrgId));
	}

	/** 基础组织本身或其最近的上级中的单位(DW) */
	private BaseOrg dw(BaseOrg org) {
		// The loop stops at the first org whose unicode equals "DW", or when a lookup returns
		// null; comparing from the literal side keeps a null unicode from throwing.
		while (org != null && !"DW".equals(org.getUnicode())) {
			org = appframeorg.getBaseOrgById(org.getParent_id());
		}
		return org;
	}

	@Override
	public boolean hasChildUnitUser(String busiOrgId) {
		return false;
	}

	@Override
	public boolean isChildByPid(String busiOrgId, String unitId) {
		return false;
	}

	@Override
	public boolean pathRebuild() {
		return false;
	}

	@Override
	public boolean saveBaseOrgUnit(BaseOrgUnit baseOrgUnit) {
		return false;
	}

	@Override
	public boolean[] saveBaseOrgUnitByDs(List<BaseOrgUnit> units,
			DataSourceEntity ds) {
		return null;
	}

	@Override
	public boolean[] saveBaseOrgUnits(List<BaseOrgUnit> units) {
		return null;
	}

	@Override
	public ObjectPageResult selectAllBaseOrgUnitByPid(QueryParam qp, String pid) {
		return null;
	}
	
	@Override
	public List<BaseOrgUnit> selectAllBaseOrgUnitByPid(String pid) {
		return null;
	}

	@Override
	public ObjectPageResult selectBaseOrgUnit(QueryParam qp) {
		return null;
	}

	@Override
	public List<BaseOrgUnit> queryBaseOrgUnitByPid(String pid, String type) {
		List<BaseOrgUnit> units = new ArrayList<BaseOrgUnit>();
		// Converts each child of the numeric parent id; a null child array from the client yields
		// an empty list.
		BaseOrg[] orgs = appframeorg.getChildrenBaseOrgs(Long.valueOf(pid));
		if(orgs == null)return units;
		for(BaseOrg org:orgs){
			units.add(JSObjectTransfer.transferBaseOrg(org));
		}
		return units;
	}

	@Override
	public List<BaseOrgUnit> queryBaseOrgUnitByPathName(String pathName) {
		return null;
	}

	@Override
	public BaseOrgUnit getBusiOrgByUserId(String userId) {
		// Fetches its own client through getInstance instead of using the field.
		AppframeOrg appframeorg = AppframeOrgClient.getInstance();
		User user = appframeorg.getUserById(Long.valueOf(userId));
		if(user == null)return null;
		// Resolves in two steps: user, then the user's base org id, then that base org; only a
		// missing user is checked before conversion.
		Long baseOrgId = user.getBaseorg_id();
		BaseOrg baseorg = appframeorg.getBaseOrgById(baseOrgId);
		return JSObjectTransfer.transferBaseOrg(baseorg);
	}

	@Override
	public BaseOrgUnit getBaseOrgUnit(String busiOrgId) {
		// The lookup result is passed to transferBaseOrg without a null check.
		BaseOrg baseOrg = appframeorg.getBaseOrgById(Long.valueOf(busiOrgId));
		return JSObjectTransfer.transferBaseOrg(baseOrg);
	}
}
