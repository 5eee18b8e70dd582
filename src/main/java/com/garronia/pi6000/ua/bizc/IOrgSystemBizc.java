package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.OrgSystem;

import java.util.List;

/**
 * The ByDs methods chain by type. getOrgSysByDs turns a List of App into a List of OrgSystem. That
 * list is what saveOrgSystemByDs accepts and what IOrgTypeBizc.getOrgTypeByDs takes as input.
 */
public interface IOrgSystemBizc {

	/**
	 * Takes an org type id and returns a list, which may hold several systems.
	 */
	public List<OrgSystem> getAvlOrgSystems(String orgTypeId);
	
	/**
	 * 获取组织机构系统信息根据编号
	 * 
	 * @param orgSystemId
	 *            组织机构系统编号
	 * @return 组织机构系统信息
	 */
	public OrgSystem getOrgSystem(String orgSystemId);

	/**
	 * 获取所有组织机构系统
	 * @return 返回组织机构系统列表 {@link List }
	 */
	public List<OrgSystem> getAllOrgSystem();
	
	/**
	 * 查询组织机构系统信息列表
	 * 
	 * @param qryParam
	 *            查询对象
	 * @return ObjectPageResult 组织机构系统结果分页对象
	 */
	public ObjectPageResult selectOrgSystem(QueryParam qryParam);

	/**
	 * 保存组织机构系统信息到数据据库
	 * 
	 * @param orgSystem
	 *            机构系统对象
	 * @return 返回保存结果{@link Boolean }
	 */
	public boolean saveOrgSystem(OrgSystem orgSystem);
	
	/**
	 * Returns a boolean array rather than a single flag.
	 */
	public boolean[] saveOrgSystems(List<OrgSystem> orgSystems);

	/**
	 * 删除某一组织机构系统
	 * 
	 * @param orgId
	 *            组织机构系统编号
	 * @return 返回删除结果 {@link Boolean}
	 */
	public boolean deleteOrgSystem(String orgId);
	
	/**
	 * 删除多个组织机构系统
	 * 
	 * @param orgIds
	 *               机构编号
	 * @return 返回删除结果 {@link Boolean}
	 */
	public boolean[] deleteOrgSystems(String[] orgIds);
	
	/**
	 * 根据指定的属性和值唯一性
	 * @param orgSys
	 *            机构系统对象
	 * @return 成功返回true, 否则false
	 */
	public boolean checkAttrValueUnique(OrgSystem orgSys);
	
	List<OrgSystem> getOrgSysByDs(List<App> apps, DataSourceEntity ds);
	boolean[] saveOrgSystemByDs(List<OrgSystem> orgSystems, DataSourceEntity ds);
	
}
