/*
 * Answers menu queries for the IMenuBizc contract by calling the injected IResourceService. It
 * keeps only menu groups ("00") and menus ("01"), converting each with Function's menu-group or
 * menu helper. Tree queries share menusInPaths, which fetches an application's resource paths and
 * keeps those that pass a predicate given by the caller. getMenusByPid calls getMenu first to
 * learn the parent's application. Permission queries ask the service once per category, groups
 * before menus, and failures are logged and give null, an empty map or whatever was collected
 * before the error.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IMenuBizc;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IResourceService;
import com.garronia.pi6000.ua.po.Menu;
import com.garronia.pi6000.ua.vo.PermissionObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class IscMenuBizc implements IMenuBizc {
	static Logger log = LoggerFactory.getLogger(IscMenuBizc.class);
	@Autowired
	IResourceService resourceService;
	
	//获取功能运行设计态全部模块属性信息
	@Override
	public Menu getMenu(String menuId) {
		// Only the first entry is used. An empty lookup throws, which leads to the logged null
		// return.
		try{
			Function function = resourceService.getFuncsByIds(new String[] { menuId })
					.get(0);
			// menu stays null for any category other than "00" or "01". The later setPath call
			// then throws NullPointerException, and the catch turns it into null, so only groups
			// and menus are ever returned.
			Menu menu = null;
			if (function.getFuncCategory().equals("00"))// 若为菜单组
				menu = Function.transferFunctionToMenuGroup(function);
			else if (function.getFuncCategory().equals("01")) {// 若为菜单
				menu = Function.transferFunctionToMenu(function);
			}
			
			Map<String,String> filter = new HashMap<String, String>();
			filter.put("FUNC_NAME", function.getName());
			// The name filter can return several paths. containsMenu keeps the one whose last node
			// has this menu's id.
			List<List<Function>> parents  = resourceService.getFuncsPath(function.getSystemId(), filter , null);
			StringBuffer path = new StringBuffer();
			if(parents != null && parents.size() > 0){
				for(List<Function> parent : parents){
					if(containsMenu(parent,function)){
						// Joins names from the top down with "/" between them. For example, G, M
						// gives "G/M". Only the first matching path counts, and if none matches
						// the path is empty.
						for(int i=0;i<parent.size();i++){
							if(i == parent.size()-1){
								path.append(parent.get(i).getName());
							}else{
								path.append(parent.get(i).getName());
								path.append("/");
							}
							
						}
						break;
					}
				}
			}
			menu.setPath(path.toString());
			return menu;
		}catch(Exception e){
			log.error("调用getMenu出错",e);
			return null;
		}
	}

	/**
	 * Compares the last node's id with func's id. An empty path throws, and getMenu catches it.
	 */
	private boolean containsMenu(List<Function> parent, Function func) {
		if(parent.get(parent.size()-1).getId().equals(func.getId())){
			return true;
		}
		return false;
	}

	@Override
	public List<Menu> getAllMenuGroupsOfApp(String appId) {
		
		return null;
	}

	@Override
	public List<Menu> getAllMenusOfGroup(String parentMenuId) {
		
		return null;
	}

	@Override
	public List<Menu> getFirstLevMenuGroupByApp(String appId) {
		
		return null;
	}

	@Override
	public List<Menu> getMenuGroupsOfApp(String appId) {
		
		return null;
	}

	@Override
	public List<Menu> getFirstLayerMenus(String appId,
			Map<String, String> condition, String btype) {
		// A path of size 1 means the resource has no ancestor, so only the top layer is kept.
		// btype is sent as the order.
		return menusInPaths(appId, condition, btype, path -> path.size() == 1);
	}

	@Override
	public List<Menu> getMenusByPid(String pmenuId,
			Map<String, String> condition, String btype) {
		// 父节点所在应用中直接挂在pmenuId之下的菜单组和菜单
		Menu parent = getMenu(pmenuId);
		// getMenu runs only to learn the parent's application. A null from it gives an empty list.
		return parent == null ? new ArrayList<Menu>()
				: menusInPaths(parent.getAppId(), condition, btype, path -> pmenuId.equals(path.get(path.size() - 1).getFuncId()));
	}

	@Override
	public String getAppNameByMenuId(String menuId) {
		
		return null;
	}

	@Override
	public List<Menu> getAllMenusOfApp(String appId) {
		
		return null;
	}

	/**
	 * Keeps each path that passes through parentId without ending at it. For example, with
	 * parentId P, [R, P, M] keeps M and [R, P] is skipped. Matching here uses getId, not
	 * getFuncId.
	 */
	@Override
	public List<Menu> getAllSubMenusByPid(String parentId, String rootId) {
		// 应用rootId中parentId之下各层的菜单组和菜单
		return menusInPaths(rootId, null, null, path -> !parentId.equals(path.get(path.size() - 1).getId())
				&& path.stream().anyMatch(f -> parentId.equals(f.getId())));
	}

	@Override
	public List<Menu> getMenusByMenuName(String menuName, String appId, String parentId) {
		// 名称含menuName的菜单组和菜单，parentId不为null时只取其直接下级
		return menusInPaths(appId, Collections.singletonMap("FUNC_NAME", menuName), null,
				path -> parentId == null || parentId.equals(path.get(path.size() - 1).getFuncId()));
	}

	@Override
	public List<Menu> getMenusInheritByPid(String pmenuId) {
		
		return null;
	}

	@Override
	public boolean hasChildByPID(String parentMenuId) {
		
		return false;
	}

	@Override
	public boolean checkAttrValueUnique(Menu menu) {
		
		return false;
	}

	@Override
	public boolean checkNameUnique(String name, String pk) {
		
		return false;
	}

	@Override
	public boolean[] activeMenus(String[] pks) {
		
		return null;
	}

	@Override
	public Object changeOrder(String pk, String act, String context) {
		
		return null;
	}

	@Override
	public boolean deleteMenu(String pk) {
		
		return false;
	}

	@Override
	public boolean[] deleteMenus(String[] pks) {
		
		return null;
	}

	@Override
	public boolean[] forbidMenus(String[] pks) {
		
		return null;
	}

	/**
	 * unit_id is the application, appName is compared with the last node's funcId as the parent,
	 * and category is sent as the order.
	 */
	@Override
	public List<Menu> getFuncsByParentId(String appName, String unit_id,
			Map<String, String> condition, String category) {
		// 应用unit_id下直接挂在appName之下(父节点即funcId)的菜单组和菜单，category为排序
		return menusInPaths(unit_id, condition, category, path -> appName.equals(path.get(path.size() - 1).getFuncId()));
	}

	/**
	 * 应用appId中路径满足keep的菜单组(00)和菜单(01)：ISC按FUNC_NAME条件返回各资源自顶层起的路径，末端为该资源。
	 * order为排序，出错时记录日志，返回已取得的菜单
	 */
	private List<Menu> menusInPaths(String appId, Map<String, String> condition, String order, Predicate<List<Function>> keep) {
		List<Menu> menu_list = new ArrayList<Menu>();
		try {
			// A null path list from the service throws in the for-each, and the method returns an
			// empty list.
			for (List<Function> path : resourceService.getFuncsPath(appId, condition,
					StringUtil.isNullOrEmpty(order) ? null : new String[] { order })) {
				// The last node is read before the keep test, so an empty path throws here and
				// stops the loop with the menus gathered so far.
				Function function = path.get(path.size() - 1);
				if (!keep.test(path)) {
					continue;
				}
				// Paths that pass keep but end at any other category are dropped without a log
				// entry.
				if (function.getFuncCategory().equals("00")) {
					menu_list.add(Function.transferFunctionToMenuGroup(function));
				} else if (function.getFuncCategory().equals("01")) {
					menu_list.add(Function.transferFunctionToMenu(function));
				}
			}
		} catch (Exception e) {
			log.error("调用getFuncsPath出错", e);
		}
		return menu_list;
	}

	@Override
	public Menu getDefaultMenuGroup(String appId) {
		
		return null;
	}

	@Override
	public List<Menu> getMenuListByOrgRoleId(String appName,
			Map<String, String> condition, String category) {
		
		return null;
	}

	@Override
	public List<Menu> getMenuListByRoleId(String appName,
			Map<String, String> level, String category) {
		
		return null;
	}

	@Override
	public List<Menu> getMenuListByAppIdAndCode(String appId, String appCode) {
		// 应用下业务编码为appCode的菜单组和菜单，出错时返回空列表
		List<Menu> menu_list = new ArrayList<Menu>();
		try {
			// A null list from the service throws and is logged, and the method returns an empty
			// list.
			for (Function function : resourceService.getFuncsByFuncCode(appId, appCode)) {
				if (function.getFuncCategory().equals("00")) {
					menu_list.add(Function.transferFunctionToMenuGroup(function));
				} else if (function.getFuncCategory().equals("01")) {
					menu_list.add(Function.transferFunctionToMenu(function));
				}
			}
		} catch (Exception e) {
			log.error("调用getMenuListByAppIdAndCode出错", e);
		}
		return menu_list;
	}

	@Override
	public ObjectPageResult getMenusByParentAndFilter(String parentMenuId,
			Map<String, String> condition, String btype, int itemsPerPage,
			int pageNum) {
		
		return null;
	}

	@Override
	public List<Menu> getMenuByDds(Set<String> pks, DataSourceEntity ds) {
		
		return null;
	}

	@Override
	public ObjectPageResult selectMenu(QueryParam qp) {
		
		return null;
	}

	@Override
	public boolean pathRebuild() {
		
		return false;
	}

	@Override
	public boolean saveMenu(Menu menu) {
		
		return false;
	}

	@Override
	public boolean[] saveMenuByDs(List<Menu> funcs, DataSourceEntity ds) {
		
		return null;
	}

	@Override
	public boolean hasMenuByAppId(String[] appId) {
		
		return false;
	}

	@Override
	public List<Menu> getMenusPrvByUsrID(String user_id) {
		
		return null;
	}

	@Override
	public Map<String, String> getMenusVisPrvByUsrID(String user_id) {
		
		return null;
	}

	@Override
	public Menu getMenuByCode(String code) {
		
		return null;
	}

	@Override
	public boolean menuToGroup(String id) {
		
		return false;
	}

	@Override
	public List<Map> getFuncMenus() {
		
		return null;
	}

	@Override
	public ObjectPageResult selectAllMenusOfApp(QueryParam qp, String appId) {
		
		return null;
	}

	@Override
	public ObjectPageResult selectAllMenusOfGroup(QueryParam qp,
			String parentMenuId) {
		
		return null;
	}

	@Override
	public List<Menu> getMenuListByIDs(Object[] menuIds, String appId) {
		
		return null;
	}

	@Override
	public ObjectPageResult getMenusByAppAndFilter(String appId,
			Map<String, String> condition, String btype, int itemsPerPage,
			int pageNum) {
		
		return null;
	}

	@Override
	public List<Menu> getUserPermitMenusListByApp(String appId, String userId,
			Map<String, String> condition, String roleId, String type) {
		// roleId and type are not used. A null parent means every permitted group and menu is
		// returned.
		return getUserPermitSubMenusByParams(null, appId, userId, condition, null);
	}

	@Override
	public List<PermissionObject> getUserPermitSubMenusByApp(String userId,
			String appId, String parentMenuId) {
		
		return null;
	}

	// 获取用户主菜单功能菜单权限
	@Override
	public List<Menu> getUserPermitSubMenusByParams(String parentMenuId,
			String appId, String userId, Map<String, String> condition,
			String btype) {
		// 用户在应用下有权访问的菜单组(00)和菜单(01)，parentMenuId不为null时只取其直接下级(父节点即funcId)
		List<Menu> menu_list = new ArrayList<Menu>();
		try {
			// Groups are queried and added before menus, so that order is kept. btype is not used.
			// A failure in the menu query still returns the groups already added.
			for (String category : new String[] { "00", "01" }) {
				for (Function function : resourceService.getUserPermitFuncs(userId, appId, category, condition)) {
					if (parentMenuId == null || parentMenuId.equals(function.getFuncId())) {
						menu_list.add(category.equals("00") ? Function.transferFunctionToMenuGroup(function)
								: Function.transferFunctionToMenu(function));
					}
				}
			}
		} catch (Exception e) {
			log.error("调用getUserPermitSubMenusByParams出错", e);
		}
		return menu_list;
	}

	@Override
	public List<Menu> getUserPermitMenusListByParent(String userId,
			String appId, Map<String, String> condition, String parentMenuId) {
		
		return null;
	}

	@Override
	public List<Menu> getSubFuncs(String appId, Map<String, Object> condition,
			String category) {
		// 第一层以外的菜单组和菜单
		return menusInPaths(appId, (Map) condition, category, path -> path.size() > 1);
	}

	@Override
	public Map<String, String> getMenusAcePrvByUsrID(String user_id) {
		
		return null;
	}

	@Override
	public Map<String, String> getMenusAcePrvByUsrID(String user_id,
			String appId) {
		try {
			List<Menu> menu_list = new ArrayList<Menu>();
			// Both queries send a null filter. A failure in either one discards everything and
			// returns an empty map.
			List<Function> menuGroupList = resourceService.getUserPermitFuncs(
					user_id, appId, "00", null);
			for (Function function : menuGroupList) {
				menu_list.add(Function.transferFunctionToMenuGroup(function));
			}
			List<Function> menuList = resourceService.getUserPermitFuncs(
					user_id, appId, "01", null);
			for (Function function : menuList) {
				menu_list.add(Function.transferFunctionToMenu(function));
			}
			return menuListToMap(menu_list);
		} catch (Exception e) {
			log.error("调用getMenusAcePrvByUsrID出错", e);
			return new HashMap<String, String>();
		}
	}

	/**
	 * URLs lose everything from "?" onward before they become keys, so colliding URLs keep the
	 * last menu's name. For example, "/m?id=2" and "/m" share the key "/m". Entries with a null or
	 * empty URL are skipped.
	 */
	private Map<String, String> menuListToMap(List<Menu> menus) {
		Map<String, String> result = new HashMap<String, String>();
		for (Menu menu : menus) {
			String url = menu.getUrl();
			//若路径为空则跳过该条资源
			if(StringUtil.isNullOrEmpty(url)) {
				continue;
			}
			//截取问号之前部分
			int idx = url.indexOf("?");
			if (idx != -1) {
				url = url.substring(0, idx);
			}
			result.put(url, menu.getName());
		}
		return result;
	}
}
