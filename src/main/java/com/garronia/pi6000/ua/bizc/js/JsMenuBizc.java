/*
 * Builds the menu access map: a table from URL to name of the functions a user is granted in the
 * fixed system JSConstant.systemCode, taken from the permission client. Functions without a URL
 * are dropped, so only addressable entries become keys.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.AppframePermissionClient;
import cn.com.jsepc.appframe.system.domain.SysFunc;
import cn.com.jsepc.appframe.system.service.AppframeOrg;
import cn.com.jsepc.appframe.system.service.AppframePermission;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IMenuBizc;
import com.garronia.pi6000.ua.po.Menu;
import com.garronia.pi6000.ua.vo.PermissionObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Menu side of the appframe integration. Apart from the menu access map, every method returns a
 * fixed value without calling the appframe clients: null or false.
 */
public class JsMenuBizc implements IMenuBizc {
    /**
     * Obtained once per instance; only permission is called by the map lookup.
     */
    AppframeOrg appframeorg = AppframeOrgClient.getInstance();
    AppframePermission permission = AppframePermissionClient.getInstance();
    
	@Override
	public boolean[] saveMenuByDs(List<Menu> newMenus, DataSourceEntity ds) {
		return null;
	}
	@Override
	public boolean saveMenu(Menu menu) {
		return false;
	}
	@Override
	public boolean hasChildByPID(String ids) {
		return false;
	}
	@Override
	public boolean deleteMenu(String id) {
		return false;
	}
	@Override
	public boolean[] deleteMenus(String[] ids) {
		return null;
	}
	@Override
	public List<Menu> getFirstLayerMenus(String appCode, Map<String,String> user, String sType) {
		return null;
	}
	@Override
	public List<Menu> getMenuListByIDs(Object[] ids, String appCode) {
		return null;
	}
	@Override
	public List<Menu> getMenusByMenuName(String menuName, String menuID, String appID) {
		return null;
	}
	@Override
	public Menu getMenu(String id) {
		return null;
	}
	@Override
	public List<Menu> getMenuByDds(Set<String> set, DataSourceEntity ds) {
		return null;
	}
	@Override
	public ObjectPageResult selectMenu(QueryParam param) {
		return null;
	}
	@Override
	public boolean checkNameUnique(String name, String parentId) {
		return false;
	}
	@Override
	public boolean checkAttrValueUnique(Menu srcObject) {
		return false;
	}
	@Override
	public boolean[] activeMenus(String[] id) {
		return null;
	}
	@Override
	public boolean[] forbidMenus(String[] id) {
		return null;
	}
	@Override
	public Object changeOrder(String sourceID, String targetID, String type) {
		return null;
	}
	@Override
	public boolean pathRebuild() {
		return false;
	}
	@Override
	public boolean hasMenuByAppId(String[] appIds) {
		return false;
	}
	@Override
	public List<Menu> getMenuListByOrgRoleId(String orgRoleCode,Map<String, String> user, String type) {
		return null;
	}
	@Override
	public List<Menu> getFuncsByParentId(String usrID, String parentId,Map<String, String> user, String type) {
		return null;
	}
	@Override
	public List<Menu> getSubFuncs(String functionName, Map<String, Object> user, String type) {
		return null;
	}
	@Override
	public ObjectPageResult getMenusByAppAndFilter(String appId,Map<String, String> user, String filter, int orderIndex,int recordCnt) {
		return null;
	}
	@Override
	public ObjectPageResult getMenusByParentAndFilter(String parentId,Map<String, String> user, String filter, int orderIndex,int recordCnt) {
		return null;
	}
	@Override
	public Map<String, String> getMenusAcePrvByUsrID(String usrID,String sType) {
		// sType is dropped, so both overloads give the same map.
		return getMenusAcePrvByUsrID(usrID);
	}
	@Override
	public Map<String, String> getMenusAcePrvByUsrID(String usrID) {
		// 用户在本系统中授权的、有地址的功能点：地址 -> 名称
		SysFunc[] funcs = permission.getUserPermitFuncs(Long.parseLong(usrID), null, JSConstant.systemCode);
		Map<String, String> map = new HashMap<String, String>();
		// A null array from the permission client yields an empty map rather than null.
		if(funcs!=null){
			for(SysFunc func: funcs){
				// Entries whose URL StringUtil.isNullOrEmpty reports as null or empty are skipped,
				// unlike JsFuncBizc.getFuncServicePrvByUsrID, which keeps them.
				if(!StringUtil.isNullOrEmpty(func.getUrl())){
					// When two granted functions share a URL, the one later in the array
					// overwrites the earlier name; for example, two entries for the same URL named
					// "Edit" then "View" leave "View".
					map.put(func.getUrl(), func.getName());
				}
			}
		}
		return map;
	}
	@Override
	public List<Menu> getUserPermitMenusListByApp(String usrID, String appID,Map<String, String> user, String type, String sType) {
		return null;
	}
	@Override
	public List<Menu> getUserPermitMenusListByParent(String usrID, String parentID, Map<String, String> user, String type) {
		return null;
	}
	@Override
	public List<Menu> getMenuListByRoleId(String roleId, Map<String,String> user, String type) {
		return null;
	}
	@Override
	public List<Menu> getUserPermitSubMenusByParams(String usrID,String parentID, String appID, Map<String, String> user, String type) {
		return null;
	}
	@Override
	public List<PermissionObject> getUserPermitSubMenusByApp(String usrID,String parentID, String appID) {
		return null;
	}
	@Override
	public List<Menu> getAllSubMenusByPid(String pid, String appCode) {
		return null;
	}
	@Override
	public List<Menu> getMenuListByAppIdAndCode(String appCode, String code) {
		return null;
	}
	@Override
	public boolean menuToGroup(String spID) {
		return false;
	}
	@Override
	public ObjectPageResult selectAllMenusOfApp(QueryParam param, String configIP) {
		return null;
	}
	@Override
	public List<Menu> getAllMenusOfGroup(String groupID) {
		return null;
	}
	@Override
	public List<Menu> getMenuGroupsOfApp(String appCode) {
		return null;
	}
	@Override
	public String getAppNameByMenuId(String menuId) {
		return null;
	}
	@Override
	public List<Menu> getFirstLevMenuGroupByApp(String appCode) {
		return null;
	}
	@Override
	public ObjectPageResult selectAllMenusOfGroup(QueryParam param, String configIP) {
		return null;
	}
	@Override
	public List<Menu> getMenusInheritByPid(String pid) {
		return null;
	}
	@Override
	public List<Map> getFuncMenus() {
		return null;
	}
	@Override
	public List<Menu> getMenusByPid(String pid, Map<String,String> user, String type) {
		return null;
	}
	@Override
	public List<Menu> getAllMenuGroupsOfApp(String appCode) {
		return null;
	}
	@Override
	public List<Menu> getMenusPrvByUsrID(String usrID) {
		return null;
	}
	@Override
	public Map<String, String> getMenusVisPrvByUsrID(String usrID) {
		return null;
	}
	@Override
	public List<Menu> getAllMenusOfApp(String appCode) {
		return null;
	}
	@Override
	public Menu getMenuByCode(String code) {
		return null;
	}
	@Override
	public Menu getDefaultMenuGroup(String appCode) {
		return null;
	}

}
