/*
 * Answers permission checks and resource lookups for applications by combining two kinds of
 * resource, menus and funcs, fetched through the remote business services held in the fields. Most
 * lookups branch on a category string: "01" selects menus, and other values select funcs, often
 * after FunctionHandler converts them to an integer type; in some lookups a blank category queries
 * both kinds. Menu and Func records are turned into Function value objects, which the tree methods
 * hand to FunctionHandler to group by parent id and attach permission nodes. The metadata methods
 * first build such a tree and then pass its root node to PermissionHandler. Most methods return
 * null or false for blank required arguments instead of throwing.
 */
package com.garronia.pi6000.ua.integrate.service.impl;

import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.framework.util.ClientContextHolder;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IAppBizc;
import com.garronia.pi6000.ua.bizc.IFuncBizc;
import com.garronia.pi6000.ua.bizc.IMenuBizc;
import com.garronia.pi6000.ua.bizc.IRoleFuncPrvBizc;
import com.garronia.pi6000.ua.bizc.IRoleMenuPrvBizc;
import com.garronia.pi6000.ua.bizc.IUserAppRoleBizc;
import com.garronia.pi6000.ua.bizc.IUserBizc;
import com.garronia.pi6000.ua.integrate.service.IResourceService;
import com.garronia.pi6000.ua.integrate.service.handler.FunctionHandler;
import com.garronia.pi6000.ua.integrate.service.handler.PermissionHandler;
import com.garronia.pi6000.ua.integrate.vo.BusinessApplication;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.integrate.vo.FunctionContext;
import com.garronia.pi6000.ua.integrate.vo.FunctionNode;
import com.garronia.pi6000.ua.integrate.vo.FunctionTree;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.integrate.vo.PermissionNode;
import com.garronia.pi6000.ua.integrate.vo.UIPermission;
import com.garronia.pi6000.ua.integrate.vo.ViewMetaData;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.Func;
import com.garronia.pi6000.ua.po.Menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResourceService implements IResourceService {
	/**
	 * Each service is obtained from ServiceFactory when the instance is created; no method
	 * reassigns these fields, so every call on one instance uses the same service objects.
	 */
	IMenuBizc menuBizc = ServiceFactory.getUAService(IMenuBizc.class);
	IFuncBizc funcBizc = ServiceFactory.getUAService(IFuncBizc.class);
	IRoleMenuPrvBizc roleMenuPrvBizc = ServiceFactory.getUAService(IRoleMenuPrvBizc.class);
	IRoleFuncPrvBizc roleFuncPrvBizc = ServiceFactory.getUAService(IRoleFuncPrvBizc.class);
	IUserAppRoleBizc userOrgRoleBizc = ServiceFactory.getUAService(IUserAppRoleBizc.class);
	IAppBizc appBizc = ServiceFactory.getUAService(IAppBizc.class);
	IUserBizc userBizc = ServiceFactory.getUAService(IUserBizc.class);

	/**
	 * Both handlers are created directly instead of through ServiceFactory.
	 */
	FunctionHandler functionHandler = new FunctionHandler();
	PermissionHandler permissionHandler = new PermissionHandler();
	
	@Override
	public boolean hasPermitUserFuncId(String userId, String funcId)
			throws Exception {
		if(StringUtil.isEmpty(userId) || (StringUtil.isEmpty(funcId))){
			return false;
		}
		// The menu-level grant is checked first; the id is only looked up as a func when that
		// grant is absent.
		boolean navPermit = roleMenuPrvBizc.hasPermitUserFuncId(userId, funcId);
		if(!navPermit){
			Func func = funcBizc.getFunc(funcId);
			// A missing func, or one of type 6, denies access; for any other func the role-func
			// grant decides and its answer is returned directly.
			if(func==null|| func.getType() ==6){
				navPermit = false;
			}else{
				return roleFuncPrvBizc.hasPermitUserFuncId(userId, funcId);
			}
		}
		return navPermit;
	}

	@Override 
	public boolean hasPermitUserFuncCode(String appId, String userId, String funcCode) throws Exception {
		
		if(StringUtil.isEmpty(userId) || StringUtil.isEmpty(appId) || (StringUtil.isEmpty(funcCode))){
			return false;
		}
		// A code may match several funcs in the app, so when the menu grant is absent each func is
		// tried in turn, and the first granted one returns true.
		boolean navPermit = roleMenuPrvBizc.hasPermitUserMenusCode(userId, funcCode, appId);
		if(!navPermit){
			
			List<Func> funcs = funcBizc.getFuncListByAppIdAndCode(appId, funcCode);
			for(Func func:funcs){
				if(func.getType() == 6){
					continue;
				}
				navPermit= roleFuncPrvBizc.hasPermitUserFuncId(userId, func.getId());
				if(true == navPermit){
					return navPermit;
				}
			}
			return false;
		}
		return navPermit;
	}

	@Override
	public List<Function> getFuncsByIds(String[] ids) throws Exception {
		// A null or empty array gives null, while ids that all fail to resolve give an empty list.
		if(ids==null||ids.length==0){
			return null;
		}
		List<Function> list = new ArrayList<Function>();
		for(int i=0;i<ids.length;i++){
			
			// Each id is tried as a menu first and only looked up as a func when no menu matches,
			// so one id adds at most one entry; unknown ids are skipped and output follows input
			// order. Example: {"a","b"}, where a is a menu and b matches nothing, yields one
			// Function.
			Menu menu = menuBizc.getMenu(ids[i]);
			if(menu!=null){
				list.add(Function.transferFunction(menu));
				continue;
			}
			Func func = funcBizc.getFunc(ids[i]);
			if(func!=null){
				list.add(Function.transferFunction(func));
			}
		}
		return list;
	}
	
	@Override
	public List<Function> getFuncsByFuncCode(String funcCode, String appId) throws Exception {
		if (StringUtil.isEmpty(appId) || StringUtil.isEmpty(funcCode)) {
			return null;
		}
		
		List<Function> list = new ArrayList<Function>();
		// Menus and funcs with the code are both collected, menus first; a null list from either
		// service counts as none.
		List<Menu> menuListByAppIdAndCode = menuBizc.getMenuListByAppIdAndCode(appId, funcCode);
		List<Func> funcListByAppIdAndCode = funcBizc.getFuncListByAppIdAndCode(appId, funcCode);
		
		if(menuListByAppIdAndCode!=null){
			for(Menu menu:menuListByAppIdAndCode){
				list.add(Function.transferFunction(menu));
			}
		}
		if(funcListByAppIdAndCode!=null){
			for(Func func:funcListByAppIdAndCode){
				list.add(Function.transferFunction(func));
			}
		}
		return list;
	}
 
	/**
	 * Returns null for blank arguments and also for a user whose status check fails. Category "01"
	 * (FUNC_CATEGORY of depictors) selects menus; any other value selects funcs. Only the direct
	 * children of parentId are kept.
	 */
	@Override
	public List<Function> getUserPermitFuncs(String userId, String appId,
			String parentId, Map<String, String> depictors)
			throws Exception {
		
		if(StringUtil.isNullOrEmpty(userId) || StringUtil.isNullOrEmpty(appId)
				|| StringUtil.isNullOrEmpty(parentId)){
			return null;
		}
		
		if(!userBizc.checkUserStatus(userId)){
			return null;
		}
		
		// With null depictors the category is null, which is not "01", so funcs are queried and
		// the null map is passed to the handler.
		String funcCategory = depictors == null ? null : depictors.get("FUNC_CATEGORY");
		List<Function> subFuncs = new ArrayList<Function>();
		for(Function funcVo : "01".equals(funcCategory) ? functionHandler.getMenuVoByUserId(userId, appId, depictors)
				: functionHandler.getFuncVoByUserId(userId, appId, depictors)){
			if(parentId.equals(funcVo.getFuncId())){
				subFuncs.add(funcVo);
			}
		}
		return subFuncs;
	}

	@Override
	public List<Function> getFuncsByParentId(String appId, String pid, Map<String, String> depictors, String[] orderByColumnNames)
			throws Exception {
		if(StringUtil.isNullOrEmpty(appId) || StringUtil.isNullOrEmpty(pid)){
			return null;
		}
		List<Function> functions = new ArrayList<Function>();
		List<Menu> menuNodes = new ArrayList<Menu>();
		List<Func> funcNodes = new ArrayList<Func>();
		String funcCategory = "";
		String orderByColumnName = "";
		if (depictors != null) {
			funcCategory = depictors.get("FUNC_CATEGORY");
		}
		if (orderByColumnNames != null) {
			// Only the first order column is used, so a non-null array must hold at least one
			// element.
			orderByColumnName = orderByColumnNames[0];
		}

		// A blank or missing category queries both kinds, menus before funcs; "01" queries only
		// menus; any other value queries only funcs, and here the category is not converted to an
		// int, unlike in getFuncsByRoleId.
		if (StringUtil.isNullOrEmpty(funcCategory)) {
			menuNodes = menuBizc.getFuncsByParentId(pid, appId, depictors, orderByColumnName);// menu
			funcNodes = funcBizc.getFuncsByParentId(pid, appId, depictors, orderByColumnName);// func
			if(menuNodes!=null){
				functions.addAll(Function.transferMenuToFunction(menuNodes));
			}
			if(funcNodes!=null){
				functions.addAll(Function.transferFuncToFunction(funcNodes));
			}
		} else {
			if (funcCategory.equals("01")) {
				menuNodes = menuBizc.getFuncsByParentId(pid, appId, depictors, orderByColumnName);
				if(menuNodes!=null){
					functions.addAll(Function.transferMenuToFunction(menuNodes));
				}
			} else  {
				funcNodes = funcBizc.getFuncsByParentId(pid, appId, depictors, orderByColumnName);
				if(funcNodes!=null){
					functions.addAll(Function.transferFuncToFunction(funcNodes));
				}
			}
		}
		return functions;
	}

	/**
	 * Maps the first token that StringUtil.split returns for the first order entry to a column:
	 * "conent" to FUNC_NAME, "busicode" to FUNC_CODE, "type" to FUNC_TYPE; any other token, or a
	 * null or empty array, gives null.
	 */
	private String convertMenuOrder(String[] orderArr) {
		String first = null;
		if (orderArr != null && orderArr.length > 0) {
			String[] split = StringUtil.split(orderArr[0]);
			String orderItem1 = split[0];
			if (orderItem1.equals("conent")) {
				first = "FUNC_NAME";
			} else if (orderItem1.equals("busicode")) {
				first = "FUNC_CODE";
			} else if (orderItem1.equals("type")) {
				first = "FUNC_TYPE";
			}
		}
		return first;
	}

	/**
	 * Applies the same token-to-column mapping as convertMenuOrder.
	 */
	private String convertFuncOrder(String[] orderArr) {
		String first = null;
		if (orderArr != null && orderArr.length > 0) {
			String[] split = StringUtil.split(orderArr[0]);
			String orderItem1 = split[0];
			if (orderItem1.equals("conent")) {
				first = "FUNC_NAME";
			} else if (orderItem1.equals("busicode")) {
				first = "FUNC_CODE";
			} else if (orderItem1.equals("type")) {
				first = "FUNC_TYPE";
			}
		}
		return first;
	}

	@Override
	public List<Function> getFuncsByRoleId(String roleId,
			Map<String, String> depictors, String[] orderByColumnName) throws Exception {
		if (StringUtil.isNullOrEmpty(roleId)) {
			return null;
		}
		
		List<Function> functions = new ArrayList<Function>();
		List<Menu> menuNodes = new ArrayList<Menu>();
		List<Func> funcNodes = new ArrayList<Func>();
		String funcCategory = "";
		String firstColumnName = "";
		if (depictors != null) {
			funcCategory = depictors.get("FUNC_CATEGORY");
		}
		if (orderByColumnName != null) {
			// A non-null order array must not be empty, because element 0 is read without a length
			// check.
			firstColumnName = orderByColumnName[0];
		}
		if (StringUtil.isNullOrEmpty(funcCategory)) {
			menuNodes = menuBizc.getMenuListByRoleId(roleId, depictors, firstColumnName);// menu
			// With no category, funcs are fetched with the fixed type 6, whereas the category
			// branch passes the converted category.
			funcNodes = funcBizc.getFuncListByRoleId(roleId, 6, depictors, firstColumnName);// func
			if(menuNodes!=null){
				functions.addAll(Function.transferMenuToFunction(menuNodes));
			}
			if(funcNodes!=null){
				functions.addAll(Function.transferFuncToFunction(funcNodes));
			}
		} else {
			if (funcCategory.equals("01")) {
				menuNodes = menuBizc.getMenuListByRoleId(roleId, depictors, firstColumnName);
				if(menuNodes!=null){
					functions.addAll(Function.transferMenuToFunction(menuNodes));
				}
			} else {
				// Any category other than "01" is converted to the integer type that the func
				// query expects.
				int funcCategoryInt = functionHandler.convertFuncCategory(funcCategory);
				funcNodes = funcBizc.getFuncListByRoleId(roleId, funcCategoryInt, depictors, firstColumnName);
				if(funcNodes!=null){
					functions.addAll(Function.transferFuncToFunction(funcNodes));
				}
			}
		}
		return functions;
	}

	@Override
	public List<Function> getFuncsByFuncName(String funcName, String appId,
			String[] orderByColumnName) throws Exception {
		if (StringUtil.isNullOrEmpty(appId) || StringUtil.isNullOrEmpty(funcName)) {
			return null;
		}
		// A non-null array must not be empty. The order is not passed on: the menu and func lookups
		// take (name, app id, parent id) and return the app's order.
		String orderBy = orderByColumnName != null ? orderByColumnName[0]:"";
		List<Function> list = new ArrayList<Function>();
		List<Menu> menus = new ArrayList<Menu>();
		List<Func> funcs = new ArrayList<Func>();
		menus = menuBizc.getMenusByMenuName(funcName, appId, null);// menu
		funcs = funcBizc.getFuncsByFuncName(funcName, appId, null);// func
		if(menus!=null){
			list.addAll(Function.transferMenuToFunction(menus));
		}
		if(funcs!=null){
			list.addAll(Function.transferFuncToFunction(funcs));
		}
		return list;
	}
	
	@Override
	public Paging<List<Function>> getFuncs(String userId, Map<String, String> filters,
			String[] orderByColumnName, int pageNo, int pageSize,
			boolean isResultBeenCount) throws Exception {
		List<Function> functionList = new ArrayList<Function>();
		// The page starts with count 0 and the list that is filled in place later, so the early
		// returns give an empty page.
		Paging<List<Function>> paging = new Paging<List<Function>>();
		paging.setCount(0);
		paging.setData(functionList);
		// Both orderByColumnName and filters must be non-null here, since they are used without a
		// null check.
		String firstOrder = orderByColumnName.length > 0 ? orderByColumnName[0] : "";
		if(!filters.containsKey("FUNC_CATEGORY")){
			return paging;
		}
		String funcCategory = filters.get("FUNC_CATEGORY");
		// Category "006" always yields the empty page, before any query is made.
		if (funcCategory.equals("006")) {
			return paging;
		}
		ObjectPageResult objectPageResult = null;
		if (funcCategory.equals("01")) {
			objectPageResult = menuBizc.getMenusByAppAndFilter(userId, filters, firstOrder, pageNo, pageSize);
			if (objectPageResult != null && objectPageResult.getRows() != null) {
				// Rows come back untyped and are cast to the element type of the query that
				// produced them.
				for (Menu menu : (List<Menu>) objectPageResult.getRows()) {
					functionList.add(Function.transferFunction(menu));
				}
			}
		} else {
			int funcCategoryInt = functionHandler.convertFuncCategory(funcCategory);
			objectPageResult = funcBizc.getFuncsByAppAndFilter(userId, filters, firstOrder, pageNo, pageSize, funcCategoryInt);
			if (objectPageResult != null && objectPageResult.getRows() != null) {
				for (Func func : (List<Func>) objectPageResult.getRows()) {
					functionList.add(Function.transferFunction(func));
				}
			}
		}
		// The total is only copied when the caller asks for it; otherwise the count stays 0, even
		// when rows were returned.
		if(isResultBeenCount && objectPageResult != null){
			paging.setCount(objectPageResult.getTotal());
		}
		return paging;
	}

	/**
	 * Follows the same steps as getFuncs, but the menu and func queries select by parent through
	 * the filters.
	 */
	@Override
	public Paging<List<Function>> getSubFuncsByFuncId(String userId, Map<String, String> filters,
			String[] orderByColumnName, int pageNo, int pageSize,
			boolean isResultBeenCount) throws Exception {
		List<Function> functionList = new ArrayList<Function>();
		Paging<List<Function>> paging = new Paging<List<Function>>();
		paging.setCount(0);
		paging.setData(functionList);
		String firstOrder = orderByColumnName.length > 0 ? orderByColumnName[0] : "";
		if(!filters.containsKey("FUNC_CATEGORY")){
			return paging;
		}
		String funcCategory = filters.get("FUNC_CATEGORY");

		if (funcCategory.equals("006")) {
			return paging;
		}
		
		ObjectPageResult objectPageResult = null;
		if (funcCategory.equals("01")) {
			objectPageResult = menuBizc.getMenusByParentAndFilter(userId, filters, firstOrder, pageNo, pageSize);
			if (objectPageResult != null && objectPageResult.getRows() != null) {
				for (Menu menu : (List<Menu>) objectPageResult.getRows()) {
					functionList.add(Function.transferFunction(menu));
				}
			}
		} else {
			int funcCategoryInt = functionHandler.convertFuncCategory(funcCategory);
			objectPageResult = funcBizc.getFuncsByParentAndFilter(userId, filters, firstOrder, pageNo, pageSize, funcCategoryInt);
			if (objectPageResult != null && objectPageResult.getRows() != null) {
				for (Func func : (List<Func>) objectPageResult.getRows()) {
					functionList.add(Function.transferFunction(func));
				}
			}
		}
		if(isResultBeenCount && objectPageResult != null){
			paging.setCount(objectPageResult.getTotal());
		}
		return paging;
	}



	@Override
	public List<FunctionContext> getFuncContextByParentId(String userId,
			String parentId, Map<String, String> depictors, String[] orders)
			throws Exception {
		
		// Blank arguments and a user failing the status check both give null, while a null handler
		// result gives an empty list.
		if (StringUtil.isNullOrEmpty(userId) || StringUtil.isNullOrEmpty(parentId)) {
			return null;
		}
		
		if (!userBizc.checkUserStatus(userId)) {
			return null;
		}
		
		// 父节点所在的应用，父节点为应用本身时即其id
		Func parent = funcBizc.getFunc(parentId);
		// parentId is resolved as a func; when none exists, the id itself is used as the app id.
		String appId = parent == null ? parentId : parent.getAppId();
		List<Function> funcVoList = functionHandler.getResourceVoByUserId(userId, parentId, appId, null, depictors, orders);
		List<FunctionContext> funcContexts = new ArrayList<FunctionContext>();
		if(funcVoList == null){
			return funcContexts;
		}
		
		for (Function funcVo : funcVoList) {
			// One context is built per Function, in the handler's order, each against the same app
			// id.
			FunctionContext context = functionHandler.buildFunctionContext(userId, appId, funcVo);
			funcContexts.add(context);
		}
		
		return funcContexts;
	}

	@Override
	public FunctionTree getFuncTreeByFuncId(String userId, String parentId, String funcCategory)
			throws Exception {
		
		if (StringUtil.isNullOrEmpty(userId) 
				|| StringUtil.isNullOrEmpty(parentId)
				|| StringUtil.isNullOrEmpty(funcCategory)) {
			return null;
		}
		
		List<FunctionNode> funcNodes = new ArrayList<FunctionNode>();
		App app = null;
		Function funcVo = null;
		
		// "01" reads the root as a menu and any other category reads it as a func; a missing root
		// gives null.
		if(funcCategory.equals("01")){
			Menu menu = menuBizc.getMenu(parentId);
			if(menu==null){
				return null;
			}
			app = appBizc.getApp(menu.getAppId());
			funcVo = Function.transferFunction(menu);
		}else{
			Func func = funcBizc.getFunc(parentId);
			if(func==null){
				return null;
			}
			app = appBizc.getApp(func.getAppId());
			funcVo = Function.transferFunction(func);
		}
		
		// All resources under the root in this app are loaded for the category, regardless of the
		// user; the user is applied through the permission map.
		List<Function> funcVoList = functionHandler.getSubResourceVoByPid(app.getId(), parentId, funcCategory);
		
		// The permission map is built once per user and app, and is shared by the root node and
		// every subtree node.
		Map<String, List<PermissionNode>> permMap = functionHandler.buildFuncPermMap(userId, app.getId());
		// funcNodes is passed to buildFunctionNode and later set on the tree, so the tree's node
		// list is whatever the handler places in it.
		FunctionNode funcNode = functionHandler.buildFunctionNode(funcNodes, funcVo, permMap);
		// Children are grouped by parent id before the subtree is appended below the root node.
		Map<String, List<Function>> pIdRelation = functionHandler.getResPidRelation(funcVoList);
		functionHandler.appendSubtreeForResType(pIdRelation, permMap, funcNode, app.getId(), userId, funcCategory);
		
		FunctionTree functionTree = new FunctionTree();
		functionTree.setBusiApp(BusinessApplication.transfer(app));
		functionTree.setFuncNode(funcNodes);
		return functionTree;
	}

	@Override
	public FunctionTree getFuncTree(String userId, String appId,
			String funcCategory, boolean fullScope) throws Exception {
		
		if(StringUtil.isNullOrEmpty(userId) || StringUtil.isNullOrEmpty(appId)
				|| StringUtil.isNullOrEmpty(funcCategory)){
			return null;
		}
		
		if(!userBizc.checkUserStatus(userId)){
			return null;
		}
		
		// The App is passed to buildFuncTree together with both lists.
		App app = appBizc.getApp(appId);
		List<Function> firstFloorFuncVoList = null;
		List<Function> restFuncVoList =null;
		if(fullScope){//获取全部功能树
			// Full scope loads the first layer and the rest of the app's resources without
			// reference to the user.
			firstFloorFuncVoList = functionHandler.getFirstLayerResource(appId, funcCategory,null,null);
			// A null first layer gives null, but a null rest list is passed on to buildFuncTree.
			if(firstFloorFuncVoList == null){
				return null;
			}
			restFuncVoList = functionHandler.getSubResourceVoFuncs(appId, funcCategory,null,null);
		}else{//获取用户功能树
			// User scope loads only what this user's grants reach.
			firstFloorFuncVoList = functionHandler.getFirstFloorRes(userId, appId, funcCategory);
			if(firstFloorFuncVoList == null){
				return null;
			}
			restFuncVoList = functionHandler.getSubResourceVoByAppId(userId, appId, funcCategory);
		}
		
		FunctionTree tree = functionHandler.buildFuncTree(app, firstFloorFuncVoList, restFuncVoList, userId, appId, funcCategory);
		return tree;
	}

	@Override
	public FunctionTree getFuncTree(String userId, String appId,
			String funcCategory) throws Exception {
		// This overload defaults to the user-scoped tree.
		return getFuncTree(userId, appId, funcCategory, false);
	}

	@Override
	public FunctionTree getFuncTreeByRoleId(String roleId) throws Exception {
		if(StringUtil.isNullOrEmpty(roleId)){
			return null;
		}
		
		// The role must resolve to an app; otherwise the result is null.
		App app = appBizc.getAppByAppRole(roleId);
		if(app == null){
			return null;
		}
		
		// The role's resources are grouped by parent id, and its permission objects are keyed
		// separately, before the tree is assembled from both.
		List<Function> funcVoList = functionHandler.getFunctionByAppRole(roleId);
		Map<String, List<Function>> restFuncNodes = functionHandler.getResPidRelation(funcVoList);
		
		List<Function> funcPermVoList = functionHandler.getPermObjectByRoleId(roleId);
		Map<String, List<PermissionNode>> permMap = functionHandler.buildPermNodeMap(funcPermVoList);
		
		FunctionTree tree = functionHandler.buildFunctionTree(app, restFuncNodes, permMap);
		return tree;
	}
	
	@Override
	public List<Function> getFirstLayerFuncs(String userId, String funcCategory,
			Map<String, String> depictors, String[] orderByColumnName)
			throws Exception {
		// Category "006" is treated like a blank argument and gives null.
		if(StringUtil.isNullOrEmpty(userId) || StringUtil.isNullOrEmpty(funcCategory)
				|| funcCategory.equals("006")){
			return null;
		}
		
		List<Function> list = new ArrayList<Function>();
		List<Menu> menus = new ArrayList<Menu>();
		List<Func> funcs = new ArrayList<Func>();
		String firstColumnName = "";
		if (orderByColumnName != null) {
			firstColumnName = orderByColumnName[0];
		}
		if(funcCategory.equals("01")){
			menus = menuBizc.getFirstLayerMenus(userId, depictors, firstColumnName);
			if(menus!=null){
				// The empty list is replaced by the converted one; a null service result leaves it
				// empty.
				list = Function.transferMenuToFunction(menus);
			}
		}else{
			int funcCategoryInt = functionHandler.convertFuncCategory(funcCategory);
			funcs = funcBizc.getFirstLayerFuncs(userId, funcCategoryInt, depictors, firstColumnName);
			if(funcs!=null){
				list = Function.transferFuncToFunction(funcs);
			}
		}
		return list;
	}

	@Override
	public List<Function> getSubFuncs(String userId, String funcCategory,
			Map<String, Object> depictors, String[] orderByColumnName)
			throws Exception {
		
		if(StringUtil.isNullOrEmpty(userId)){
			return null;
		}
		
		String firstColumnName = "";
		if (orderByColumnName != null) {
			firstColumnName = orderByColumnName[0];
		}
		
		List<Menu> menus = null;
		List<Func> funcs = null;
		List<Function> list = new ArrayList<Function>();
		// funcCategory must be non-null, since equals is called on it without a check, and the
		// service results are passed to the converters without a null test.
		if(funcCategory.equals("01")){
			menus = menuBizc.getSubFuncs(userId, depictors, firstColumnName);
			list = Function.transferMenuToFunction(menus);
		}else{
			int funcCategoryInt = functionHandler.convertFuncCategory(funcCategory);
			funcs = funcBizc.getSubFuncs(userId, funcCategoryInt, depictors, firstColumnName);
			list = Function.transferFuncToFunction(funcs);
		}
		return list;
	}

	/**
	 * True as soon as any permitted menu has the url. Otherwise the permitted funcs are searched.
	 */
	@Override
	public boolean hasUrlByBusiId(String userId, String appId, String url)
			throws Exception {
		if(StringUtil.isNullOrEmpty(userId) || StringUtil.isNullOrEmpty(appId)
				|| StringUtil.isNullOrEmpty(url)){
			return false;
		}
		
		if(!userBizc.checkUserStatus(userId)){
			return false;
		}
		
		List<Menu> menuList = menuBizc.getUserPermitMenusListByApp(appId, userId, null, null, null);
		// The loop condition also guards a null list, which counts as no match.
		for (int i = 0; menuList != null && i < menuList.size(); i++) {
			if (url.equals(menuList.get(i).getUrl())) {
				return true;
			}
		}
		// Funcs are checked only after no permitted menu carried the url.
		List<Func> funcsList = funcBizc.getUserPermitSubFuncsByParams(null, appId, userId, null, null);
		for (int i = 0; funcsList != null && i < funcsList.size(); i++) {
			if (url.equals(funcsList.get(i).getUrl())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public List<Function> getFuncsByParentId(String userId, 
			Map<String, String> depictors, String[] orderByColumnName)
			throws Exception {
		if(StringUtil.isNullOrEmpty(userId)){
			return null;
		}
		
		List<Function> list = new ArrayList<Function>();
		List<Menu> menus = null;
		List<Func> funcs = null;
		String firstColumnName = "";
		if (orderByColumnName != null) {
			firstColumnName = orderByColumnName[0];
		}

		// Menus and funcs under the parent are merged, menus first, and entries sharing an id are
		// then reduced to one.
		menus = menuBizc.getMenusByPid(userId, depictors, firstColumnName);
		funcs = funcBizc.getFuncByPid(userId, depictors, firstColumnName);
		if(menus!=null){
			list.addAll(Function.transferMenuToFunction(menus));
		}
		if(funcs!=null){
			list.addAll(Function.transferFuncToFunction(funcs));
		}
		list = removeDuList(list);
		return list;
	}
	
	/**
	 * Walks from the end and removes an element when any earlier element has the same id, so the
	 * first occurrence survives and order is kept. Removing index i while moving downward leaves
	 * the lower indices unchanged. Example: ids [a,b,a,c,b] lose index 4 (matches 1) and index 2
	 * (matches 0), leaving [a,b,c]. The list is changed in place, and every id must be non-null.
	 */
	private List<Function> removeDuList(List<Function> list){
		for(int i=list.size()-1;i>0;i--){
			Function function = list.get(i);
			for(int j=i-1;j>=0;j--){
				Function function2 = list.get(j);
				if(function2.getId().equals(function.getId())){
					list.remove(i);
					break;
				}
			}
		}
		return list;
	}

	@Override
	public UIPermission getUIPermissions(String userId, String funcId) {

		if (StringUtil.isNullOrEmpty(userId) || StringUtil.isNullOrEmpty(funcId)) {
			return null;
		}
		
		FunctionNode root = null;
		try {
			// The category passed is "1", which is not "01", so the root is read as a func. Any
			// exception, including one from a null tree or an empty node list, is printed and
			// leads to null.
			FunctionTree funcTree = getFuncTreeByFuncId(userId, funcId, String.valueOf(1));
			List<FunctionNode> funcNodes = funcTree.getFuncNode();
			// The first node of the tree is taken as the root for the permission conversion.
			root = funcNodes.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null == root) {
			return null;
		}

		return permissionHandler.convertToPermInfoTree(userId, root);
	}

	@Override
	public ViewMetaData addPermInfoToMetaData(String funcId, ViewMetaData meta) {
		
		// "-1" returns meta unchanged before any lookup; funcId must be non-null.
		if(funcId.equals("-1")){
			return meta;
		}
		
		// The user comes from the current client context, not from an argument.
		String userId = ClientContextHolder.getInstance().getClientContext().getUserID();
		FunctionNode root = null;
		try {
			// Category "04" is not "01", so the root is read as a func.
			FunctionTree funcTree = getFuncTreeByFuncId(userId, funcId, "04");
			List<FunctionNode> funcNodes = funcTree.getFuncNode();
			root = funcNodes.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The non-short-circuit | evaluates both null tests; since both are plain comparisons, the
		// result is the same as with ||.
		boolean flag = (meta == null) | (root == null);
		if (flag) {
			return meta;
		}

		return permissionHandler.setAttrDatasPermTypeWrapper(root, meta);
	}
	
	@Override
	public ViewMetaData addPermInfoToMetaData(String roleId,String funcId, ViewMetaData meta) {
		
		if(funcId.equals("-1")){
			return meta;
		}
		
		FunctionTree funcTree = null;
		try {
			funcTree = getFuncTreeByRoleId(roleId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A missing tree, an empty node list or null meta returns meta as given.
		if (funcTree==null || funcTree.getFuncNode().size() <= 0 || meta == null) {
			return meta;
		}

		// The role tree's first node is used as the root when permissions are applied to meta.
		FunctionNode root = funcTree.getFuncNode().get(0);
		return permissionHandler.setAttrDatasPermTypeWrapper(root, meta);
	}

}
