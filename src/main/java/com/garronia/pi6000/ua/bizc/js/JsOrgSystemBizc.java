/*
 * Answers the org-system business interface without calling any data source: each boolean method
 * returns false and every other method returns null, whatever the input.
 */
package com.garronia.pi6000.ua.bizc.js;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.bizc.IOrgSystemBizc;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.OrgSystem;

import java.util.List;

public class JsOrgSystemBizc implements IOrgSystemBizc {

	@Override
	public boolean[] saveOrgSystemByDs(List<OrgSystem> newOrgSystems, DataSourceEntity ds) {
		return null;
	}

	@Override
	public boolean saveOrgSystem(OrgSystem orgSystem) {
		return false;
	}

	@Override
	public boolean deleteOrgSystem(String ids) {
		return false;
	}

	@Override
	public boolean[] deleteOrgSystems(String[] ids) {
		return null;
	}

	@Override
	public OrgSystem getOrgSystem(String id) {
		return null;
	}

	@Override
	public ObjectPageResult selectOrgSystem(QueryParam param) {
		return null;
	}

	@Override
	public List<OrgSystem> getAvlOrgSystems(String appCode) {
		return null;
	}

	@Override
	public List<OrgSystem> getOrgSysByDs(List<App> apps, DataSourceEntity ds) {
		return null;
	}

	@Override
	public boolean checkAttrValueUnique(OrgSystem srcObject) {
		return false;
	}

	@Override
	public List<OrgSystem> getAllOrgSystem() {
		return null;
	}

	/**
	 * Returns null rather than a per-item result array, so callers must check for null before
	 * indexing it.
	 */
	@Override
	public boolean[] saveOrgSystems(List<OrgSystem> newOrgSystems) {
		return null;
	}

}
