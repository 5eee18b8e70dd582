/*
 * Declares organisation lookups returning single organisations, flat lists, top-down paths, one
 * tree node or Paging results. Paged methods take a conditions map, order fields, a page number, a
 * rows-per-page size and an isCount flag, while plain list methods take only conditions and order
 * fields.
 */
package com.garronia.pi6000.ua.integrate.service;

import com.garronia.pi6000.ua.integrate.vo.BusiOrgNode;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.OrganizationNature;
import com.garronia.pi6000.ua.integrate.vo.Paging;

import java.util.List;
import java.util.Map;

/**
	* 功能：组织管理
	* 
	*/
public interface IOrganizationService {
	
	/**
	 * Interface fields are implicitly static, so this label is readable as
	 * IOrganizationService.typeBusiorg without an implementation instance.
	 */
	public static final String typeBusiorg = "业务组织";
	
		/**
		* 分页查询指定业务组织的下级业务组织
		* 
		* @param orgId 所要查询的业务组织的ID
		* @return 分页结果
		*/	
		public Paging getSubBussOrgs(String orgId,Map<String,Object> conditions,String[] orderField,int page,int rowEachPage,boolean isCount) ;
		
		
		/**
		* 根据组织ID查询此组织所在组织路径
		* 
		* @param orgId 组织ID,接口参数为全局组织标识
		* 
		* @return List<BusinessOrganization>,返回组织路径列表，列表中的组织对象由上至下排列起止为系统根到此orgId
		* 范例：分类1:一体化变电站/自动化中心/开发部，orgId为开发部的标识
		*/	
		
		public List<BusinessOrganization> getOrgPathByOrgId(String orgId);
		/**
		 * 功能：取所勾选的业务组织
		 * @param orgId 全局组织标识
		 * @return 组织集合，包含被勾选的组织及其名称，标题为本组织的自定义组织类型
		 */

		public List<OrganizationNature> getOrgProperty(String orgId);
		/**
		 * 功能：根据勾选的组织获得其他被选中组织
		 * @param orgId 全局组织标识
		 * @param condition 组织查询条件
		 * @return 组织集合，包含被勾选的组织及其名称，标题为本组织的自定义组织类型
		 */

		public List<OrganizationNature> getOrgProperty(String orgId,Map<String,Object> condition);
		
		/**
		 * Returns one BusiOrgNode rather than a list, so the result's shape is set by that type.
		 */
		public BusiOrgNode getAllBusiOrgsById(String orgId);
		
		/**
		 * Takes the same arguments as getBusiOrgsByOrgName but returns a list of lists, one inner
		 * list per path.
		 */
		public List<List<BusinessOrganization>> getOrgsPathByOrgName(String orgName, String systemId) ;
		
		public List<BusinessOrganization> getBusiOrgByUserId(String userId, String busiAppId);
		
		/**
		 * Paged like getSubBussOrgs but takes no orgId, so it pages over organisations not scoped
		 * to a parent.
		 */
		public Paging getBussOrgs(String orderType,Map<String,Object> returnTypeCode,String[] orderField,int page,int rowEachPage,boolean isCount);
		
		public List<BusinessOrganization> getBusiOrgsByIds(String[] ids);
		
		public List<BusinessOrganization> getBusiOrgsByOrgName(String orgName,String systemId);
		
		public BusinessOrganization getUpperOrgBySystemIdAndUserId(String busAppId,String userId, String usrOrgId);
		
		/**
		 * Uses the same Object-valued conditions and order fields as the paged calls but returns a
		 * plain list with no paging.
		 */
		public List<BusinessOrganization> getChildOrgsBySystemId(String systemId, Map<String,Object> conditions,String[] orderField);
		 
		public List<BusinessOrganization> getChildBusiOrgsById(String orgId,Map<String,Object> conditions);
}
