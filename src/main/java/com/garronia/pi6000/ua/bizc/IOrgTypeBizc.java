/*
 * Declares single and paged lookups, saves, deletes and uniqueness checks for OrgType records,
 * plus lookups by app, code and system and transfer through a DataSourceEntity. Batch save and
 * delete return a boolean array rather than one flag.
 */
package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.OrgSystem;
import com.garronia.pi6000.ua.po.OrgType;

import java.util.List;
import java.util.Map;

public interface IOrgTypeBizc {

	OrgType getOrgType(String orgTypeId);
	
	public ObjectPageResult selectOrgType(QueryParam qryParam);
	/**
	 * Fetches the types for an array of keys in one call instead of repeated getOrgType calls.
	 */
	public List<OrgType> getOrgTypes(String[] keys);

	public boolean deleteOrgType(String orgTypeId);
	public boolean[] deleteOrgTypes(String[] orgTypeIds);
	public boolean saveOrgType(OrgType orgType);
	public boolean[] saveOrgTypes(List<OrgType> orgTypes);
	boolean checkNameUnique(OrgType orgType);
	boolean checkCodeUnique(OrgType orgType);
	/**
	 * 根据指定的属性和值唯一性
	 * @param orgType
	 *            机构类型对象
	 * @return 成功返回true, 否则false
	 */
	public boolean checkAttrValueUnique(OrgType orgType);
	
	/**
	 * Takes the OrgSystem list that IOrgSystemBizc.getOrgSysByDs returns for a list of apps, so
	 * systems are read from the source before their types.
	 */
	List<OrgType> getOrgTypeByDs(List<OrgSystem> orgSystems, DataSourceEntity ds);
	boolean[] saveOrgTypeByDs(List<OrgType> orgTypes, DataSourceEntity ds);
	
	/**
	 * The second argument is a Map of String to Object, the same shape getOrgTypeBySysID takes.
	 */
	public List<OrgType> getOrgTypeByApp(String appId, Map<String, Object> name);
	
	List<OrgType> getOrgTypeByCode(String orgTypeCode);
	
	List<OrgType> getOrgTypeByOrgSysId(String orgTypeId);
	
	List<OrgType> getOrgTypeBySysID(String sysId, Map<String, Object> name);
	
}
