/*
 * Answers function-resource queries for the IFuncBizc contract by calling the injected
 * IResourceService and turning each returned Function into a Func through Function's static
 * transfer helpers. Category "002" goes through the service-function converter, and the other
 * categories go through the element-function converter. Most working methods follow one pattern:
 * call the service, convert each result, then log any exception and return what was gathered. That
 * result is an empty or partly filled list, or null for single results. Tree queries share
 * funcsInPaths, which fetches the resource paths of an application and keeps those that pass a
 * predicate given by the caller. getFuncByPid calls getFunc first to learn the parent's
 * application.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.framework.util.AppConfigUtils;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IFuncBizc;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.integrate.vo.FunctionContext;
import com.garronia.pi6000.ua.integrate.vo.FunctionNode;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IResourceService;
import com.garronia.pi6000.ua.po.Func;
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

public class IscFuncBizc implements IFuncBizc {
	static Logger log = LoggerFactory.getLogger(IscFuncBizc.class);
	@Autowired
	IResourceService resourceService;
	
	@Override
	public boolean saveFunc(Func func) {
		return false;
	}

	@Override
	public boolean[] saveFuncByDs(List<Func> rows, DataSourceEntity ds) {
		return null;
	}

	@Override
	public boolean deleteFunc(String pk) {
		
		return false;
	}

	@Override
	public boolean[] deleteFuncs(String[] pks) {
		
		return null;
	}

	@Override
	public Object changeOrder(String pk, String act, String context) {
		
		return null;
	}

	@Override
	public boolean[] activeFuncs(String[] pks) {
		
		return null;
	}

	@Override
	public boolean[] forbidFuncs(String[] pks) {
		
		return null;
	}

	@Override
	public List<Func> getFuncByDds(Set<String> ids, DataSourceEntity ds) {
		
		return null;
	}

	@Override
	public ObjectPageResult selectFunc(QueryParam qp) {
		
		return null;
	}

	@Override
	public boolean checkNameUnique(String name, String pk) {
		
		return false;
	}

	@Override
	public boolean hasFuncByAppId(String[] ids) {
		
		return false;
	}

	@Override
	public List<Map> getFuncMenus() {
		
		return null;
	}

	//获取功能运行设计态全部模块属性信息
	@Override
	public Func getFunc(String funcId) {
		// Only the first entry of the id lookup is used. An empty result list throws inside the
		// try, so the method logs the error and returns null instead of a Func.
		try{
			Function function = resourceService.getFuncsByIds(new String[] { funcId }).get(0);
			Func func; 
			// "08" and any other category both reach the element converter, so the last two
			// branches give the same result. A null category throws here and ends in the null
			// return.
			if(function.getFuncCategory().equals("002")) {
				func = Function.transferFunctionToServiceFunc(function);
			} else if(function.getFuncCategory().equals("08")) {
				func = Function.transferFunctionToElemFunc(function);
			} else {//其他类别同样按元素功能转换
				func = Function.transferFunctionToElemFunc(function);
			}
			Map<String,String> filter = new HashMap<String, String>();
			filter.put("FUNC_NAME", function.getName());
			// The name filter can return paths for several resources within the function's system.
			// containsFunc picks the path whose last node has this function's id.
			List<List<Function>> parents  = resourceService.getFuncsPath(function.getSystemId(), filter , null);
			StringBuffer path = new StringBuffer();
			if(parents != null && parents.size() > 0){
				for(List<Function> parent : parents){
					if(containsFunc(parent,function)){
						// Joins node names from the top down with "/" between them and none after
						// the last. For example, nodes A, B, C give "A/B/C". Only the first
						// matching path is used. If no path matches, the Func gets an empty string
						// as its path.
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
			func.setPath(path.toString());
			return func;
		}catch(Exception e){
			log.error("调用getFunc出错",e);
			return null;
		}
		 
		
	}

	/**
	 * A path belongs to func when its last node, which is the resource itself, has func's id. An
	 * empty path throws IndexOutOfBoundsException, and getFunc catches it.
	 */
	private boolean containsFunc(List<Function> parent, Function func) {
		if(parent.get(parent.size()-1).getId().equals(func.getId())){
			return true;
		}
		return false;
	}

	@Override
	public List<Func> getFirstLevFuncGroupByApp(String appId, String userId) {
		
		return null;
	}

	@Override
	public List<Func> getFuncGroupsOfApp(String appId) {
		
		return null;
	}

	@Override
	public String getAppNameByFuncId(String funcId) {
		
		return null;
	}

	@Override
	public List<Func> getAllFuncsOfApp(String appId) {
		
		return null;
	}

	@Override
	public List<Func> getAllFuncGroupsOfApp(String appId) {
		
		return null;
	}

	@Override
	public List<Func> getFuncsInheritByPid(String parentFuncId) {
		
		return null;
	}

	@Override
	public boolean hasChildByPID(String parentFuncId) {
		
		return false;
	}

	@Override
	public boolean checkAttrValueUnique(Func func) {
		
		return false;
	}

	@Override
	public List<Func> getAllFuncsOfGroup(String groupId) {
		
		return null;
	}

	@Override
	public ObjectPageResult selectAllFuncsOfGroup(QueryParam qp, String groupId) {
		
		return null;
	}

	@Override
	public boolean pathRebuild() {
		
		return false;
	}

	@Override
	public ObjectPageResult selectAllFuncsOfApp(QueryParam qp, String appId) {
		
		return null;
	}

	/**
	 * With pId null every path passes, so the name filter alone decides what is returned. The
	 * parent test compares pId with getFuncId of the path's last node, not with its id.
	 */
	@Override
	public List<Func> getFuncsByFuncName(String funcName, String appId,
			String pId) {
		// 名称含funcName的功能，pId不为null时只取其直接下级
		return funcsInPaths(appId, Collections.singletonMap("FUNC_NAME", funcName), null,
				path -> pId == null || pId.equals(path.get(path.size() - 1).getFuncId()));
	}
//	获取用户主菜单功能菜单权限
	@Override
	public List<Func> getUserPermitSubFuncsByParams(String parentFuncId,
			String appId, String userId, Map<String, String> filter,
			String funcCategory) {
		// 用户在应用下有权访问的服务功能(002)和元素功能(08)，parentFuncId不为null时只取其直接下级(父节点即funcId)
		List<Func> func_list = new ArrayList<Func>();
		try {
			// Service functions are fetched and added before element functions, so the list keeps
			// that order. funcCategory is not used. If the second query fails, the service
			// functions already added are still returned.
			for (String category : new String[] { "002", "08" }) {
				for (Function function : resourceService.getUserPermitFuncs(userId, appId, category, filter)) {
					if (parentFuncId == null || parentFuncId.equals(function.getFuncId())) {
						func_list.add(category.equals("002") ? Function.transferFunctionToServiceFunc(function)
								: Function.transferFunctionToElemFunc(function));
					}
				}
			}
		} catch (Exception e) {
			log.error("调用getUserPermitSubFuncsByParams出错", e);
		}
		return func_list;
	}
	
	//获取功能菜单下所有子节点的用户权限
	@Override
	public List<Func> getAllUserPermitSubFuncsByParams(String userId,
			String appId, String parentFuncId, Map<String, String> filter,
			String funcCategory) {
		
		return null;
	}

//	获取用户主菜单功能菜单权限
	@Override
	public List<PermissionObject> getUserPermitSubFuncsByApp(String userId,
			String appId, String parentFuncId) {
		
		return null;
	}

	@Override
	public List<Func> getFirstLayerTypedFuncs(String appId, String funcType,
			Map<String, String> condition, String funcCategory) {
		return null;
	}

	@Override
	public ObjectPageResult getFuncsByParentAndFilter(String parentFuncId,
			Map<String, String> filter, String funcCategory, int pageNum,
			int pageSize, int columnNum) {
		
		return null;
	}
	
	
	
	
	@Override
	public List<Func> getPermitFuncsByOrgRoleId(String orgRoleId) {
		
		return null;
	}

	@Override
	public List<Func> getPermitFuncsByAppRoleId(String appRoleId) {
		
		return null;
	}

	@Override
	public List<Func> getUserPermitFuncsByUrlApp(String url, String userPk,
			String appName) {
		
		return null;
	}

	@Override
	public ObjectPageResult getFuncsByAppAndFilter(String appId,
			Map<String, String> filter, String funcCategory, int pageNum,
			int pageSize, int columnNum) {
		// The service receives pageSize before pageNum, the reverse of this method's parameter
		// order. funcCategory is always wrapped in a one-element array, even when it is null.
		try {
			Paging paging = resourceService.getFuncs(appId, filter,
					new String[] { funcCategory }, pageSize, pageNum, true);

			ObjectPageResult result = new ObjectPageResult();
			result.setPageIndex(pageNum);
			result.setPageSize(pageSize);

			// A null paging or a count of zero leaves total and rows unset, so the result carries
			// only the page index and page size.
			if (paging != null) {
				if (paging.getCount() > 0) {
					result.setTotal(paging.getCount());
					result.calcTotalPage();
					List<Func> rows = new ArrayList<Func>();
					// Every row is converted as an element function, whatever category was asked
					// for.
					for (Function function : (List<Function>) paging.getData()) {
						rows.add(Function.transferFunctionToElemFunc(function));
					}
					result.setRows(rows);
				}
			}
			return result;
		} catch (Exception e) {
			log.error("调用getFuncsByAppAndFilter出错", e);
			// Unlike the list methods here, a failure gives null rather than an empty result.
			return null;
		}
	}

	@Override
	public List<Func> getFirstLayerFuncs(String appId, int layerIndex,
			Map<String, String> condition, String funcCategory) {
		List<Func> func_list = new ArrayList<Func>();
		// No function category is sent, so every category of the first layer comes back. Every
		// returned function is converted as an element function whatever its category. On failure
		// the list holds whatever was converted before the exception.
		try {
			// layerIndex is not forwarded; the second argument is always null. funcCategory is
			// sent as a one-element array only when it is non-empty; otherwise null is sent.
			List<Function> funcList = resourceService.getFirstLayerFuncs(appId,
					null, condition,
					StringUtil.isNullOrEmpty(funcCategory) ? null : new String[] { funcCategory });
			if (funcList != null) {
				for (Function function : funcList) {
					func_list.add(Function.transferFunctionToElemFunc(function));
				}
			}
		} catch (Exception e) {
			log.error("调用getFirstLayerFuncs出错", e);
		}
		return func_list;
	}

	@Override
	public List<Func> getUserPermitFuncsListByApp(String appId, String userId,
			Map<String, String> condition, String roleId, int user_type,
			String type) {
		List<Func> func_list = new ArrayList<Func>();
		try {
			// user_type is turned into a string and sent where other callers pass a category.
			// roleId and type are not used.
			List<Function> funcList = resourceService.getUserPermitFuncs(
					userId, appId, String.valueOf(user_type), condition);
			if (funcList != null) {
				for (Function function : funcList) {
					func_list.add(Function.transferFunctionToElemFunc(function));
				}
			}
		} catch (Exception e) {
			log.error("调用getUserPermitFuncsListByApp出错", e);
		}
		return func_list;
	}

	@Override
	public List<Func> getUserPermitFuncsListByParent(String appId,
			String userId, Map<String, String> condition, String parentFuncId) {
		List<Func> func_list = new ArrayList<Func>();
		try {
			// Each context's node tree is flattened by FunctionNode.transfor, and the results of
			// all contexts are merged into one list.
			List<FunctionContext> funcContexts = resourceService
					.getFuncContextByParentId(userId, parentFuncId, condition,
							null);
			if (funcContexts != null) {
				for (FunctionContext context : funcContexts) {
					for (Func func : FunctionNode.transfor(context.getFuncNode())){
						// Duplicates are dropped by Func.equals, and the first occurrence keeps
						// its place. Because contains scans the list each time, the cost grows
						// with the square of the result size.
						if(!func_list.contains(func)){
							func_list.add(func);
						}
					}
				}
			}
		} catch (Exception e) {
			log.error("调用getUserPermitFuncsListByParent出错", e);
		}
		return func_list;
	}

	@Override
	public List<Func> getFuncListByRoleId(String roleId, int user_type,
			Map<String, String> condition, String sqlWhere) {
		List<Func> func_list = new ArrayList<Func>();
		try {
			// sqlWhere is passed to the role lookup as a one-element sort array.
			List<Function> functions = resourceService
					.getFuncsByRoleId(roleId, condition,
							StringUtil.isNullOrEmpty(sqlWhere) ? null : new String[] { sqlWhere });
			if (functions != null) {
				for (Function function : functions) {
					func_list.add(Function.transferFunctionToElemFunc(function));
				}
			}
		} catch (Exception e) {
			log.error("调用getFuncListByRoleId出错", e);
		}
		return func_list;
	}

	@Override
	public List<Func> getFuncListByOrgRoleId(String appId, int user_type,
			Map<String, String> condition, String user_id) {
		return null;
	}

	/**
	 * 应用下业务编码为code的功能(菜单以外的分类)，出错时返回空列表
	 */
	@Override
	public List<Func> getFuncListByAppIdAndCode(String appId, String code) {
		List<Func> func_list = new ArrayList<Func>();
		try {
			// A null list from getFuncsByFuncCode throws in the for-each, and the method returns
			// an empty list.
			for (Function function : resourceService.getFuncsByFuncCode(appId, code)) {
				if (function.getFuncCategory().equals("002")) {
					func_list.add(Function.transferFunctionToServiceFunc(function));
				} else if (!IscRoleMenuPrvBizc.MENU_CATEGORIES.contains(function.getFuncCategory())) {
					func_list.add(Function.transferFunctionToElemFunc(function));
				}
			}
		} catch (Exception e) {
			log.error("调用getFuncListByAppIdAndCode出错", e);
		}
		return func_list;
	}

	/**
	 * unit_id is the application passed to funcsInPaths, and appName is compared with each path's
	 * last-node funcId as the parent.
	 */
	@Override
	public List<Func> getFuncsByParentId(String appName, String unit_id,
			Map<String, String> condition, String category) {
		// 应用unit_id下直接挂在appName之下(父节点即funcId)的功能，category为排序
		return funcsInPaths(unit_id, condition, category, path -> appName.equals(path.get(path.size() - 1).getFuncId()));
	}

	/**
	 * getFunc runs its full lookup, path building included, only to give the parent's application.
	 * A null from it gives an empty list. pars is sent as the condition and sqlWhere as the order.
	 */
	@Override
	public List<Func> getFuncByPid(String parentId, Map<String, String> pars, String sqlWhere) {
		// 父节点所在应用中直接挂在parentId之下的功能
		Func parent = getFunc(parentId);
		return parent == null ? new ArrayList<Func>()
				: funcsInPaths(parent.getAppId(), pars, sqlWhere, path -> parentId.equals(path.get(path.size() - 1).getFuncId()));
	}

	/**
	 * 应用appId中路径满足keep的功能(菜单组、菜单以外)：ISC按FUNC_NAME条件返回各资源自顶层起的路径，末端为该资源。
	 * order为排序，出错时记录日志，返回已取得的功能
	 */
	private List<Func> funcsInPaths(String appId, Map<String, String> condition, String order, Predicate<List<Function>> keep) {
		List<Func> func_list = new ArrayList<Func>();
		try {
			// A null path list from the service throws in the for-each and is logged, so the
			// method returns an empty list.
			for (List<Function> path : resourceService.getFuncsPath(appId, condition,
					StringUtil.isNullOrEmpty(order) ? null : new String[] { order })) {
				// An empty path throws here and ends the loop, keeping only the functions gathered
				// so far.
				Function function = path.get(path.size() - 1);
				// keep is tested first. Categories "00" and "01" are then excluded, and every
				// remaining category, "002" included, goes through the element converter.
				if (keep.test(path) && !function.getFuncCategory().equals("00") && !function.getFuncCategory().equals("01")) {
					func_list.add(Function.transferFunctionToElemFunc(function));
				}
			}
		} catch (Exception e) {
			log.error("调用getFuncsPath出错", e);
		}
		return func_list;
	}

	/**
	 * Keeps each path that passes through parentId without ending at it, so descendants at any
	 * depth are returned. For example, with parentId P, path [R, P, X, Y] keeps Y, and path [R, P]
	 * is skipped. This predicate matches on getId, while the direct-child queries match on
	 * getFuncId. sqlWhere is not used.
	 */
	@Override
	public List<Func> getAllSubFuncsByPid(String parentId,
			String rootId, String sqlWhere) {
		// 应用rootId中parentId之下各层的功能
		return funcsInPaths(rootId, null, null, path -> !parentId.equals(path.get(path.size() - 1).getId())
				&& path.stream().anyMatch(f -> parentId.equals(f.getId())));
	}

	@Override
	public List<Func> getSubFuncs(String appName, int layerIndex,
			Map<String, Object> condition, String funcCategory) {
		List<Func> func_list = new ArrayList<Func>();
		try {
			// 与getFirstLayerFuncs相同，不送功能分类(layerIndex为本平台的功能类型)，取各分类的下层功能
			List<Function> functions = resourceService.getSubFuncs(appName,
					null, condition,
					StringUtil.isNullOrEmpty(funcCategory) ? null : new String[] { funcCategory });

			if (functions != null) {
				for (Function function : functions) {
					func_list.add(Function.transferFunctionToElemFunc(function));
				}
			}
		} catch (Exception e) {
			log.error("调用getSubFuncs出错", e);
		}
		return func_list;
	}

	@Override
	public Map<String, String> getFuncServicePrvByUsrID(String user_id) {
		return null;
	}

	@Override
	public Map<String, String> getFuncServicePrvByUsrID(String user_id,
			String appId) {
		try {
			List<Func> func_list = new ArrayList<Func>();
			
			// Both service calls send a null filter. If either call fails, everything gathered is
			// discarded and an empty map is returned.
			List<Function> serviceList = resourceService.getUserPermitFuncs(
					user_id, appId, "002", null);
			for (Function service : serviceList) {
				func_list.add(Function.transferFunctionToServiceFunc(service));
			}
			
			List<Function> elemList = resourceService.getUserPermitFuncs(
					user_id, appId, "08", null);
			for (Function function : elemList) {
				func_list.add(Function.transferFunctionToElemFunc(function));
			}
			
			return funcListToMap(func_list);
		} catch (Exception e) {
			log.error("调用getFuncServicePrvByUsrID出错", e);
			return new HashMap<String, String>();
		}
	}

	@Override
	public List<Func> getFuncByCode(String code) {
		List<Func> func_list = new ArrayList<Func>();
		try {
			// The application id comes from the APP_ID setting read through AppConfigUtils, not
			// from a parameter.
			List<Function> functions = resourceService.getFuncsByFuncCode(
					AppConfigUtils.getInstance().getString("APP_ID"), code);
			if (functions != null) {
				for (Function f : functions) {
					func_list.add(Function.transferFunctionToElemFunc(f));
				}
			}
			return func_list;
		} catch (Exception e) {
			log.error("调用getFuncByCode出错", e);
		}
		return func_list;
	}

	@Override
	public List<Func> getFuncListByIDs(Object[] ids, String appId) {
		List<Func> func_list = new ArrayList<Func>();
		try {
			// String.valueOf turns a null element into the text "null". A null ids array throws,
			// and the method returns an empty list.
			String[] funcIds = new String[ids.length];
			for (int i = 0; i < ids.length; i++) {
				funcIds[i] = String.valueOf(ids[i]);
			}
			List<Function> functions = resourceService.getFuncsByIds(funcIds);
			if (functions != null) {
				for (Function f : functions) {
					func_list.add(Function.transferFunctionToElemFunc(f));
				}
			}
			return func_list;
		} catch (Exception e) {
			log.error("调用getFuncListByIDs出错", e);
		}
		return func_list;
	}

	/**
	 * Keys are URLs with the query string removed, so functions whose URLs differ only after "?"
	 * collide and the later one's name wins. For example, "/a/b?x=1" and "/a/b" both become
	 * "/a/b". Entries with a null or empty URL are left out.
	 */
	private Map<String, String> funcListToMap(List<Func> funcs) {
		Map<String, String> result = new HashMap<String, String>();
		for (Func func : funcs) {
			String url = func.getUrl();
			// 若路径为空则跳过该条资源
			if (StringUtil.isNullOrEmpty(url)) {
				continue;
			}
			// 截取问号之前部分
			int idx = url.indexOf("?");
			if (idx != -1) {
				url = url.substring(0, idx);
			}
			result.put(url, func.getName());
		}
		return result;
	}

	@Override
	public boolean hasUrlByBusiId(String busiId, String url, String appId) {
		try {
			 // Any exception yields false.
			 return resourceService.hasUrlByBusiId(busiId, appId, url);
		} catch (Exception e) {
			log.error("调用hasUrlByBusiId出错", e);
		}
		return false;
	}

}
