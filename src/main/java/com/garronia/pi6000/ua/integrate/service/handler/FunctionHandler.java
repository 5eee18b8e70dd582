/*
 * Builds function trees and permission lists by querying the function and menu services and
 * turning their Func and Menu records into Function values. Trees are built in two ways. In the
 * first, child lists are already grouped by parent id, either passed in as a map or made from a
 * flat list by getResPidRelation, and recursive methods walk that map. In the second,
 * buildFunctionNodeSub and buildFunctionNode(Function, Map) ask the services for children at every
 * level. Permissions are attached by looking up each node's id in a map from funcId to
 * PermissionNode lists built by buildPermNodeMap. The two service references are set in the
 * constructor and shared by every method, and the class keeps no other state.
 */
package com.garronia.pi6000.ua.integrate.service.handler;

import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IFuncBizc;
import com.garronia.pi6000.ua.bizc.IMenuBizc;
import com.garronia.pi6000.ua.integrate.vo.BusinessApplication;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.integrate.vo.FunctionContext;
import com.garronia.pi6000.ua.integrate.vo.FunctionNode;
import com.garronia.pi6000.ua.integrate.vo.FunctionTree;
import com.garronia.pi6000.ua.integrate.vo.PermissionNode;
import com.garronia.pi6000.ua.integrate.vo.PermissionObject;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.Func;
import com.garronia.pi6000.ua.po.Menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 功能处理工具类
 *
 */
public class FunctionHandler {
    //业务功能服务接口
    IFuncBizc funcBizc;
    //业务菜单服务接口
    IMenuBizc menuBizc;

    /**
     * 构造方法
     */
    public FunctionHandler() {
        // Both services are fetched once per handler, so each new FunctionHandler makes its own
        // pair of lookups.
        this.funcBizc = ServiceFactory.getUAService(IFuncBizc.class);
        this.menuBizc = ServiceFactory.getUAService(IMenuBizc.class);
    }

    /**
     * 取用户功能权限列表
     *
     * @param userId    用户代码
     * @param appId     子系统代码
     * @return Map<功能代码 ， 权限列表>
     */
    public Map<String, List<PermissionNode>> buildFuncPermMap(String userId, String appId) {
        // The arguments shift one place here: userId, null as appId, this method's appId as
        // sysCode, and "6" as appType. getPermObjectByUserId then passes sysCode first to the
        // service, so the caller's appId still reaches the service first.
        List<Function> list = getPermObjectByUserId( userId, null, appId, String.valueOf(6), null, null);
        // The list is null only if getPermObjectByUserId returns null, and as shown it always
        // returns a list.
        if (list == null)
            return null;
        return this.buildPermNodeMap(list);
    }

   /**
     * 生成功能树，从功能后台直接取权限数据，然后动态组装功能树返回给客户端
     * @param app 平台
     * @param funcTiles  根节点为平台 ， 后面为通过平台，功能代码能查到的所有power数据
     * @param permtMap   功能代码下的权限列表
     * @return
     */
    public FunctionTree buildFunctionTree(App app,
                                   Map<String, List<Function>> funcTiles,
                                   Map<String, List<PermissionNode>> permtMap) {
        //构造返回FuncNode列表
        FunctionTree tree = new FunctionTree();
        // funcTiles must hold a list keyed by the app id. Without one, tmp is null and the tree is
        // returned with an empty node list.
        tree.setBusiApp(BusinessApplication.transfer(app));
        List<Function> tmp = funcTiles.get(app.getId());

        List<FunctionNode> flist = new ArrayList<FunctionNode>();
        //构造树
        this.buildFunctionNode(flist, tmp, funcTiles, permtMap);
        tree.setFuncNode(flist);
        return tree;
    }

    /**
     * 获取功能树，平台 --》 功能组 --》 子功能组 --》子功能
     * @param list
     * @param tmpList
     * @param funcTiles  根节点为平台 ， 后面为通过平台，功能代码能查到的所有power数据
     * @param permtMap
     */
    public void buildFunctionNode(List<FunctionNode> list,  List<Function> tmpList,
                                   Map<String, List<Function>> funcTiles,
                                   Map<String, List<PermissionNode>> permtMap) {
        if (tmpList != null) {
            Iterator<Function> it = tmpList.iterator();
            while (it.hasNext()) {
                Function fvo = it.next();
                //构造子根节点
                FunctionNode node = this.buildFunctionNode(list, fvo, permtMap);
                // Children of fvo are looked up by fvo's own id and appended to the list from
                // node.getNextNode(), so that list must be non-null and mutable. The recursion
                // ends when funcTiles has no entry for an id.
                this.buildFunctionNode(node.getNextNode(), funcTiles.get(fvo.getId()), funcTiles, permtMap);

            }
        }
    }

    /**
     * 功能权限列表
     * @param fnodeList
     * @param fvo
     * @param permtMap
     */
    public FunctionNode buildFunctionNode(List<FunctionNode> fnodeList, Function fvo, Map<String, List<PermissionNode>> permtMap) {
        FunctionNode currentNode = new FunctionNode();
        //设置根节点
        currentNode.setCurrentNode(fvo);
        //如果permtMap不为空，取当前功能代码所绑定的权限列表
        if (permtMap != null && !permtMap.isEmpty()) {
            // permtMap is keyed by the funcId of permission entries, and here it is probed with
            // the node's id. A node gets the permissions whose funcId equals its id, and null when
            // there are none. An empty or null map leaves the permission node unset.
            currentNode.setCurrentPermissionNode(permtMap.get(fvo.getId()));
        }
        // The new node is both appended to the caller's list and returned, so callers can hang
        // children on it.
        fnodeList.add(currentNode);
        return currentNode;
    }

    /**
     * 构造功能树，递归
     * @param fnodeList
     * @param fvo
     * @param permtMap
     * @return
     */
    public FunctionNode buildFunctionNodeSub(List<FunctionNode> fnodeList, Function fvo, Map<String, List<PermissionNode>> permtMap) {
        FunctionNode currentNode = new FunctionNode();
        //设置根节点
        currentNode.setCurrentNode(fvo);
        //如果permtMap不为空，取当前功能代码所绑定的权限列表
        if (permtMap != null && !permtMap.isEmpty()) {
            currentNode.setCurrentPermissionNode(permtMap.get(fvo.getId()));
        }
        // Only this top node goes into fnodeList. Its descendants live only under setNextNode.
        fnodeList.add(currentNode);
        //取当前功能的子功能列表
        List<Function> funcList = this.getSubFunctions(fvo.getId());
        List<FunctionNode> fnlist = new ArrayList<FunctionNode>();
        if (funcList.size() > 0) {
            Iterator<Function> it = funcList.iterator();
            while (it.hasNext()) {
                Function f = it.next();
                // Recursion stops only when getSubFunctions returns an empty list for an id.
                fnlist.add(this.buildFunctionNode(f, permtMap));
            }
        }
        currentNode.setNextNode(fnlist);
        return currentNode;
    }

    /**
     * 构造功能树，递归
     * @param fvo
     * @param permtMap
     * @return
     */
    public FunctionNode buildFunctionNode(Function fvo, Map<String, List<PermissionNode>> permtMap) {
        FunctionNode currentNode = new FunctionNode();
        //设置根节点
        currentNode.setCurrentNode(fvo);
        //如果permtMap不为空，取当前功能代码所绑定的权限列表
        if (permtMap != null && !permtMap.isEmpty()) {
            currentNode.setCurrentPermissionNode(permtMap.get(fvo.getId()));
        }
        //取当前功能的子功能列表
        List<Function> funcList = this.getSubFunctions(fvo.getId());
        List<FunctionNode> fnlist = new ArrayList<FunctionNode>();
        if (funcList.size() > 0) {
            Iterator<Function> it = funcList.iterator();
            while (it.hasNext()) {
                Function f = it.next();
                fnlist.add(this.buildFunctionNode(f, permtMap));
            }
        }
        currentNode.setNextNode(fnlist);
        return currentNode;
    }

    /**
     * 取子功能列表
     * @param fid 父功能代码
     * @return
     */
    private List<Function> getSubFunctions(String fid) {
        // Never returns null. Menus for the parent come first and funcs after, so the children
        // keep that order.
        List<Function> fvolist = new ArrayList<Function>();
        //取所有的子菜单
        List<Menu> menus = this.menuBizc.getMenusByPid(fid, null, null);
        if (menus != null && menus.size() > 0) {
            fvolist.addAll(Function.transferMenuToFunction(menus));
        }
        //取所有的子功能
        List<Func> funcs = this.funcBizc.getFuncByPid(fid, null, null);
        if (funcs != null && funcs.size() > 0) {
            fvolist.addAll(Function.transferFuncToFunction(funcs));
        }
        return fvolist;
    }

    /**
     * 构造某个功能代码下的资源列表
     * @param resList
     * @return
     */
    public Map<String, List<Function>> getResPidRelation(List<Function> resList){
        Map<String, List<Function>> pidMap = new HashMap<String, List<Function>>();

        // The entries are copies made with copyLeafFlag false, so the grouped Functions carry no
        // ISLEAF value. funcCategory is copied from funcType, which appendSubtreeForResType
        // depends on.
        List<Function>resources = this.buildFuncListFromCache(resList, false);
        String pid;
        Iterator<Function> iter1 = resources.iterator();
        while (iter1.hasNext()) {
            Function resvo = iter1.next();
            // Grouping is by funcId, the parent id. Entries with a null funcId land under the null
            // key, which HashMap allows. A null resList yields an empty map.
            pid = resvo.getFuncId();
            List<Function> funcs = pidMap.get(pid);
            if (funcs == null) {
                funcs = new ArrayList<Function>();
                pidMap.put(pid, funcs);
            }
            funcs.add(resvo);
        }
        return pidMap;
    }

    /**
     * 生成功能代码下的权限列表
     * @param funcList
     * @return
     */
    public Map<String, List<PermissionNode>> buildPermNodeMap(List<Function> funcList) {
        Map<String, List<PermissionNode>> pidMap = new HashMap<String, List<PermissionNode>>();

        // funcList must not be null, since size() is called on it directly.
        if (funcList.size() > 0) {
            Iterator<Function> iter1 = funcList.iterator();
            while (iter1.hasNext()) {
                Function resvo = iter1.next();
                String pid = resvo.getFuncId();
                List<PermissionNode> funcs = pidMap.get(pid);
                if (funcs == null) {
                    funcs = new ArrayList<PermissionNode>();
                    pidMap.put(pid, funcs);
                }
                // Each Function becomes its own PermissionNode wrapping one PermissionObject. For
                // example, three entries with funcId "A" give map "A" → three nodes.
                PermissionNode po = new PermissionNode();
                po.setCurrentPOs(this.buildPermissionObject(resvo));
                funcs.add(po);
            }
        }
        return pidMap;
    }

    /**
     * 从缓存取资源信息
     * @param funcList 资源信息列表
     * @param copyLeafFlag
     * @return
     */
    public  List<Function>buildFuncListFromCache(List<Function>funcList,boolean copyLeafFlag){
        // Only delegates to buildFuncList. There is no separate lookup here.
        return  buildFuncList(funcList, copyLeafFlag);
    }

    /**
     * 构造资源列表
     * @param newFunclist
     * @param copyLeafFlag
     * @return
     */
    private List<Function> buildFuncList(List<Function> newFunclist,boolean copyLeafFlag) {

    	// Returns an empty list for null input. The entries are new Function objects, so changes
    	// to them do not touch the input.
    	List<Function> funcList = new LinkedList<Function>();
        if (newFunclist != null) {
            Iterator<Function> iter = newFunclist.iterator();
            while (iter.hasNext()) {
               Function res = iter.next();
               funcList.add(this.buildFunction(res, copyLeafFlag));
            }
        }
        return funcList;
    }

    /**
     * 取角色下的功能及菜单
     * @param roleId
     * @return
     */
    public List<Function> getFunctionByAppRole(String roleId){
		//取角色的功能列表及菜单列表
		List<Func> funcList = this.funcBizc.getFuncListByRoleId(roleId, -1 , null, null);
		// Funcs are fetched with -1 as the second argument, and the results list funcs before
		// menus.
		List<Menu> menuList = this.menuBizc.getMenuListByRoleId(roleId, null, null);
		List<Function> funcs = new LinkedList<Function>();
		if(funcList != null && funcList.size() > 0)
	        funcs.addAll(Function.transferFuncToFunction(funcList));
		if(menuList != null && menuList.size() > 0)
		    funcs.addAll(Function.transferMenuToFunction(menuList));
	    return funcs;
	}

    /**
     * 构造功能对象
     * @param func
     * @param copyLeafFlag
     * @return
     */
    private Function buildFunction(Function func, boolean copyLeafFlag) {
        // Fields not copied below keep whatever a new Function holds, so the copy does not carry
        // the source's funcType under that name.
        Function copy = new Function();
        copy.setBusiCode(func.getBusiCode());
        copy.setId(func.getId());
        copy.setSystemId(func.getSystemId());
        copy.setName(func.getName());
        // The source's type becomes the copy's category. ISLEAF is copied only when copyLeafFlag is true,
        // both as an ext value and as the field.
        copy.setFuncCategory(func.getFuncType());
        copy.setFuncId(func.getFuncId());
        copy.setNodeId(func.getNodeId());
        copy.setResExt(func.getResExt());
        if (copyLeafFlag) {
        	copy.setExtValue("ISLEAF", func.getIsLeaf());
        	copy.setIsLeaf(func.getIsLeaf());
        }
        return copy;
    }

    /**
     * 构造功能树，递归方法
     * @param resfilesTmp
     * @param permtMap
     * @param funcNode
     * @param apid
     * @param userid
     * @param resType
     */
    public void appendSubtreeForResType(Map<String, List<Function>> resfilesTmp,
                             Map<String, List<PermissionNode>> permtMap,
                             FunctionNode funcNode,String apid,String userid,String resType) {
        //取根节点下的子功能列表
        List<FunctionNode> fnodeList = funcNode.getNextNode();

        // Children come from the grouped map by the current node's id. A missing entry means the
        // node is a leaf.
        List<Function> tmpList = resfilesTmp.get(funcNode.getCurrentNode().getId());
        //如果没有下一节点，则返回
        if (tmpList != null) {
            Iterator<Function> it = tmpList.iterator();
            while (it.hasNext()) {
                Function fvo = it.next();

                // resType must be non-null, since equals is called on it. Any value other than
                // "01" adds every child.
                if(!resType.equals("01")){
                	 //构造子根节点
                    FunctionNode node = this.buildFunctionNode(fnodeList, fvo, permtMap);
                    this.appendSubtreeForResType(resfilesTmp, permtMap, node,apid,userid,resType);
                }else{
                	if(resType.equals("01")){
                		// With resType "01", a child whose funcCategory is "9" or "3" is skipped
                		// together with its whole subtree. A child in category "8" is still added
                		// and recursed into. A null funcCategory would throw here.
                		if(!fvo.getFuncCategory().equals(String.valueOf(9))&&
                				!fvo.getFuncCategory().equals(String.valueOf(3)))
                		{
                			//构造子根节点
                	        FunctionNode node = this.buildFunctionNode(fnodeList, fvo, permtMap);
                	        this.appendSubtreeForResType(resfilesTmp, permtMap, node,apid,userid,resType);
                		}
                	}
                }




            }
        }
    }

    /**
     * 构造功能树
     * @param apt 平台
     * @param funcTiles 第一层功能资源
     * @param files 各层的资源列表
     * @param userid 功能资源的用户ID
     * @param apid 根平台
     * @param resType 资源类型
     */
	public FunctionTree buildFuncTree(
			App apt,
			List<Function> funcTiles,
			List<Function> files,
			String userid,
			String apid,
			String resType) throws Exception {
		 // permtMap stays null for resType "01", so menu trees get no permission nodes. resType
		 // must be non-null.
		 Map<String, List<PermissionNode>> permtMap = null;
	        if (funcTiles == null)
	            return null;
	        FunctionTree tree = new FunctionTree();
	        List<FunctionNode> flist = new ArrayList<FunctionNode>();

	        //按父功能代码对资源分组
	        Map<String, List<Function>> resfilesTmp = this.getResPidRelation(files);
	        //取用户功能权限列表
	        if(!resType.equals("01")){
	            permtMap = this.buildFuncPermMap(userid, apt.getId());
	        }

	        Iterator<Function> it = funcTiles.iterator();
	        while (it.hasNext()) {
	            // Root entries from funcTiles are used as they are, not copied the way the grouped
	            // children are.
	            Function vo = it.next();
	            //构造根节点
	            FunctionNode node = this.buildFunctionNode(flist, vo, permtMap);

	            // This uses appendSubtree, so the "01" category filter in appendSubtreeForResType is not
	            // applied here.
	            this.appendSubtree(resfilesTmp, permtMap, node,userid,apid);
	        }
	        // The business application is set only after all nodes are built. apt must be non-null
	        // here and, for non-"01" types, earlier as well.
	        tree.setBusiApp(BusinessApplication.transfer(apt));
	        tree.setFuncNode(flist);
	        return tree;
	}

    /**
     * 构造功能树，递归方法
     * @param resfilesTmp
     * @param permtMap
     * @param funcNode
     * @param userid
     * @param apid
     */
    public void appendSubtree(Map<String, List<Function>> resfilesTmp,
                            Map<String, List<PermissionNode>> permtMap,
                            FunctionNode funcNode,String userid,String apid) {
        //取根节点下的子功能列表
        List<FunctionNode> fnodeList = funcNode.getNextNode();

        // Same walk as appendSubtreeForResType but with no category filter. Every grouped child
        // under the node's id is added, depth first.
        List<Function> tmpList = resfilesTmp.get(funcNode.getCurrentNode().getId());
        //如果没有下一节点，则返回
        if (tmpList != null) {
            Iterator<Function> it = tmpList.iterator();
            while (it.hasNext()) {
                Function fvo = it.next();
                //构造子根节点
                FunctionNode node = this.buildFunctionNode(fnodeList, fvo, permtMap);
                this.appendSubtree(resfilesTmp, permtMap, node,userid,apid);
            }
        }
    }

    /**
     * 取平台下的第一级功能
     * @param app 平台代码
     * @param resType 资源类型
     * @param folderMap
     * @param folderId
     */
	public List<Function> getFirstLayerResource(String app,String resType,Map<String,String> folderMap,String[] folderId) {
		List<Func> resources=null;
		List<Function> funcs = new ArrayList<Function>();
		//取所有菜单下的各级功能
		String type ="";
		// "01" asks for first-level menu groups. Any other value asks for first-level funcs
		// filtered by type.
		if("01".equals(resType)){
		   List<Menu>folders = this.menuBizc.getFirstLevMenuGroupByApp(app);
		   if(folders == null) return null;
		   for(Menu menu:folders){
			   funcs.add(Function.transferFunction(menu));
		   }
		}else{
		    if(StringUtil.isNullOrEmpty(resType)){
		        // A null or empty resType falls back to type "6" instead of running the code
		        // conversion.
		        type = String.valueOf(6); //功能
		    }else{
		        // For example, "07" becomes 8 and so "8", while an unknown code such as "99"
		        // becomes "-1", which the next check turns into null.
		        type = String.valueOf(this.convertFuncCategory(resType)); //具体的功能类型：菜单、面板、视窗等
		    }
			if(type.equals("-1")){
				type = null;
			}

			// A null type is passed through, which leaves the type filter to the service. A null
			// result returns null rather than an empty list.
			resources = funcBizc.getFirstLevFuncGroupByApp(app, type);
			if(resources == null) return null;

			for(Func res:resources){
				funcs.add(Function.transferFunction(res));
		    }
		}

		return funcs;
	}



    /**
     * 取平台下的第一级功能
     * @param userId 用户代码
     * @param appId 平台代码
     * @param resType 资源类型
     */
	public  List<Function> getFirstFloorRes(String userId,String appId,String resType){
		// A null or empty userId returns null before any service call.
		if(StringUtil.isNullOrEmpty(userId)) return null;

		List<Function> funcs = new ArrayList<Function>();

		// resType must be non-null. For "01", appId is passed as both of the first two arguments
		// to the menu service.
		if(resType.equals("01")){
			//取所有的顶级权限菜单叶子节点
			List<Menu> menus = this.menuBizc.getUserPermitSubMenusByParams(appId, appId, userId, null, null);
			if(menus != null)
			    funcs.addAll(Function.transferMenuToFunction(menus));
		}else{
		    String type = String.valueOf(this.convertFuncCategory(resType));

			if(type.equals("-1")){
				type = null;
			}

			// The func query takes the same arguments whatever resType is. The type worked out
			// above is not passed to it.
			List<Func> functions =this.funcBizc.getUserPermitSubFuncsByParams(appId, appId, userId, null, null);
			if(functions != null)
			    funcs.addAll(Function.transferFuncToFunction(functions));
		}

		return funcs;
	}




    /**
     * 取第一层功能资源列表
     * @param appId
     * @param resType 功能类型，即 02，06等功能，或01：表示菜单
     * @param folderMap
     * @param folderId
     * @return
     */
	public List<Function> getSubResourceVoFuncs(String appId,String resType,Map<String,String> folderMap,String[] folderId) {
		// Unlike most methods here, this returns null when the service returns null, not an empty
		// list.
		List<Function> funcs = null;

		List<Func> resources = null;
		String type ="";
		if(resType.equals("01")){
			String topId = null;
			// Only the first folderId element is used as topId. A null or empty array sends null.
			if(folderId != null && folderId.length > 0)
				topId = folderId[0];
			List<Menu> folders = this.menuBizc.getFirstLayerMenus(appId, folderMap, topId);
			if(folders != null)
				funcs = Function.transferMenuToFunction(folders);
		}else{
			type = String.valueOf(this.convertFuncCategory(resType));

			String topId = null;
			if(folderId != null && folderId.length > 0)
				topId = folderId[0];
			if(type.equals("-1")){
				type = null;
			}
			// The converted type, null for unknown codes, goes to the service together with
			// folderMap and topId.
			resources = this.funcBizc.getFirstLayerTypedFuncs(type, appId, folderMap, topId);


			if(resources != null)
				funcs = Function.transferFuncToFunction(resources);
		}

		return funcs;
	}


	/**
     * 取第一层功能资源列表
     * @param userId
     * @param appId
     * @param resType 功能类型，即 02，06等功能，或01：表示菜单
     * @return
     */
	public  List<Function> getSubResourceVoByAppId(String userId, String appId, String resType){

		// Returns null when the service gives null. The first argument to the permission query is
		// null, unlike getFirstFloorRes, which passes appId there.
		List<Function> funcs = null;
		if(resType.equals("01")){
		    //取用户个Menu功能权限列表
		    List<Menu> menus = this.menuBizc.getUserPermitSubMenusByParams(null, appId, userId, null, null);
		    if(menus != null)
		        funcs = Function.transferMenuToFunction(menus);
		}else{
		    int fid = this.convertFuncCategory(resType);
		    //取第一层功能授权功能
		    String funcId = String.valueOf(fid);
		    if(funcId.equals("-1")){
				funcId = null;
			}
		    // The func query does not depend on the type code worked out above, so every non-"01"
		    // resType gives the same list.
		    List<Func> funclist = this.funcBizc.getUserPermitSubFuncsByParams(null, appId, userId, null, null);
		    if(funclist != null)
		        funcs = Function.transferFuncToFunction(funclist);
		}

		return funcs;
	}


	/**
	 * 转换功能类型
	 * @param type 资源类型编码
	 * @return 功能类型，未知编码返回-1
	 */
	public int convertFuncCategory(String type){
		// type must be non-null, since equals is called on it. Matching is exact string
		// comparison, so "7" or " 07" fall through to -1.
		int groupType = 0;
		if(type.equals("07")){//面板
			groupType = 8;
		}else if(type.equals("02")){  //Tab页
			groupType = 9;
		}else if(type.equals("05")){ //树
			groupType = 10;
		}else if(type.equals("001")){ //普通页面
			// The three-character codes "001" and "002" are checked separately from the
			// two-character ones. "002" maps to 3 and "001" to 1.
			groupType = 1;
		}else if(type.equals("002")){//  iframe
			groupType = 3;
		}else if(type.equals("08")){
			groupType = 2; // 视窗
		}else if(type.equals("03")){
			groupType = 4; // 逻辑
		}else if(type.equals("04")){
			groupType = 5; // 按钮
		}else if(type.equals("06")){
			groupType = 7; // 数据模型
		}else if(type.equals("01")){  // 菜单
			// "01" yields 0, the same value as the initial default. Callers such as
			// getSubResourceVoByPid test for "0" to pick menus.
			groupType = 0;
		}
		else{
			// Callers turn the resulting "-1" into a null type filter.
			groupType = -1;
		}
		return groupType;
	}

	/**
	 * 根据功能对用户授权，构造功能节点对象
	 * @param userId
	 * @param appId
	 * @param function
	 * @return
	 */
	public FunctionContext buildFunctionContext(String userId, String appId, Function function){
		FunctionContext fc = new FunctionContext();
		FunctionNode node = new FunctionNode();
		//取功能vo
		node.setCurrentNode(buildFunction(function, false));
		//取功能代码下的用户权限列表
		fc.setPerObjs(getPermObjByUserId(userId, appId, function.getId()));
		fc.setFuncNode(node);
		return fc;
	}

	/**
	 * 根据功能代码取功能代码下的权限
	 * @param userId
	 * @param appId
	 * @param fid
	 * @return
	 */
	private  List<PermissionObject> getPermObjByUserId(String userId, String appId, String fid){

		//取用户功能权限列表
		List<Func> funcList = this.funcBizc.getUserPermitSubFuncsByParams(fid, appId, userId, null, null);
		// A null service result gives null, while an empty one gives an empty list.
		if(funcList != null)
            return this.buildPermissionList(Function.transferFuncToFunction(funcList));
		return null;
	}

	/**
	 *构造权限列表
	 * @param functions
	 * @return
	 */
	private  List<PermissionObject> buildPermissionList(List<Function> functions){
		List<PermissionObject> pos = new ArrayList<PermissionObject>();
		if(functions != null && !functions.isEmpty()){
			Iterator<Function> iter = functions.iterator();
			while(iter.hasNext()){
				pos.add(buildPermissionObject(iter.next()));
			}
		}
		return pos;
	}

	/**
	 * 构造权限对象
	 * @param func
	 * @return
	 */
	private PermissionObject buildPermissionObject(Function func) {
		PermissionObject po = new PermissionObject();
		po.setBusiCode(func.getBusiCode());
		po.setId(func.getId());
		po.setSystemId(func.getSystemId());
		po.setName(func.getName());
		po.setResExt(func.getResExt());
		// The source's funcType is kept under the extension key "006", since PermissionObject is
		// not given a type field here.
		po.setExtValue("006", func.getFuncType());
		po.setFuncId(func.getFuncId());
		return po;
	}

	//根据userId查询所属平台下User拥有的功能、菜单权限
	public List<Function> getResourceVoByUserId(String userId,String appId,String sysCode,String appType,Map<String,String> resultMap,String[] appIds){
		String firstAppId;
		// Only the first appIds element is forwarded. A null or empty array sends "" rather than
		// null.
		if(appIds!=null && appIds.length>0){
			firstAppId = appIds[0];
		}else{
			firstAppId = "";
		}
		List<Function> menuFuncs = new ArrayList<Function>();
		// With appType null, every permitted func and then every permitted menu is returned, funcs
		// first.
		if(appType == null){
			List<Func> resources = this.funcBizc.getUserPermitSubFuncsByParams(appId, sysCode, userId, resultMap, firstAppId);
			if(null!=resources && resources.size()>0){
				menuFuncs.addAll(Function.transferFuncToFunction(resources));
			}

			List<Menu> menus = this.menuBizc.getUserPermitSubMenusByParams(appId, sysCode, userId, resultMap, firstAppId);
			if(null!=menus && menus.size()>0){
				menuFuncs.addAll(Function.transferMenuToFunction(menus));
			}
		}else{
			//只取数据模型权限
			List<Func> resources = this.funcBizc.getUserPermitSubFuncsByParams(appId, sysCode, userId, resultMap, firstAppId);
			if(null!=resources && resources.size()>0){
				for(Func f : resources){
					// With any non-null appType, only funcs of type 6 are kept. Menus are added
					// only when appType is exactly "01".
					if(f.getType()==6){
						menuFuncs.add(Function.transferFunction(f));
					}
				}
			}
			if(appType.equals("01")){
				List<Menu> menus = this.menuBizc.getUserPermitSubMenusByParams(appId, sysCode, userId, resultMap, firstAppId);
				if(null!=menus && menus.size()>0){
					menuFuncs.addAll(Function.transferMenuToFunction(menus));
				}
			}
		}
		return menuFuncs;
	}

	/**
	 * 根据userId查询User所拥有的第二层数据模型权限
	 * @param userId
	 * @param appId
	 * @param sysCode
	 * @param appType
	 * @param resultMap
	 * @param appIds
	 * @return
	 */
	public List<Function> getPermObjectByUserId(String userId,String appId,String sysCode,String appType,Map<String,String> resultMap,String[] appIds){
		// The same default for appIds as in getResourceVoByUserId, but this method calls the "all"
		// variant of the service, with sysCode as the first argument.
		String firstAppId = "";
		if(appIds!=null && appIds.length>0){
			firstAppId = appIds[0];
		}
		List<Function> returnlist = new ArrayList<Function>();
		List<Func> resources = null;
		resources = this.funcBizc.getAllUserPermitSubFuncsByParams(sysCode, appId, userId, resultMap, firstAppId);
		if(null!=resources && resources.size()>0){
			for(Func f : resources){
				// Only type 6 funcs are kept, whatever appType holds. The result is never null.
				if(f.getType()==6){
					returnlist.add(Function.transferFunction(f));
				}
			}
		}
		return returnlist;
	}


	//根据角色ID查询功能权限
	public List<Function> getPermObjectByRoleId(String roleId){
		List<Function> returnlist = new ArrayList<Function>();
		List<Func> resources = null;
		// -1 is passed as the second argument, and every returned func is kept with no type
		// filter.
		resources = this.funcBizc.getFuncListByRoleId(roleId, -1, null, null);
		if(null!=resources && resources.size()>0){
			for(Func f : resources){
				returnlist.add(Function.transferFunction(f));
			}
		}
		return returnlist;
	}

	//根据appId查询POWER_MENU信息
	public List<Function> getMenuVoByUserId(String userId,String appId,Map<String,String> resultMap){
		List<Menu> menus = null;
        List<Function> menuFuncs = new ArrayList<Function>();
		// The first and last service arguments are null. The result is empty, never null, when the
		// service finds nothing.
		menus = this.menuBizc.getUserPermitSubMenusByParams(null, appId, userId, resultMap, null);
		if(null!=menus && menus.size()>0){
			menuFuncs.addAll(Function.transferMenuToFunction(menus));
		}
		return menuFuncs;
	}

	//根据appId查询POWER_FUNC信息
	public List<Function> getFuncVoByUserId(String userId,String appId,Map<String,String> resultMap){
        List<Func> resources = null;
        List<Function> menuFuncs = new ArrayList<Function>();

        resources = this.funcBizc.getUserPermitSubFuncsByParams(null, appId, userId, resultMap, null);
        if(null!=resources && resources.size()>0){
        	for(Func r :resources){
        		// The filter is the opposite of getPermObjectByUserId: every func except type 6 is
        		// kept.
        		if(r.getType()!=6){
        			menuFuncs.add(Function.transferFunction(r));
        		}
        	}
        }

		return menuFuncs;
	}

	/**
	 * 根据pid拥有的子权限
	 * @param app
	 * @param pid
	 * @param resType
	 * @return
	 */
	public List<Function> getSubResourceVoByPid(String app, String pid, String resType) {
		// resType must be non-null. An unknown code becomes null, and the method then returns an
		// empty list without any service call.
		String type = String.valueOf(this.convertFuncCategory(resType));
		if(type.equals("-1")){
			type = null;
		}

		List<Function> funcs = new ArrayList<Function>();

		if( type != null){
		    // Code "01" converts to 0, which selects the menu service. For example, "04" becomes
		    // "5" and is passed to the func query as the type filter.
		    if(type.equals(String.valueOf(0))){	// 菜单数据
				List<Menu>folders = this.menuBizc.getAllSubMenusByPid(pid, app);
				if(folders != null){
                    funcs.addAll(Function.transferMenuToFunction(folders));
				}
		    }
			else {
				List<Func> resources = this.funcBizc.getAllSubFuncsByPid(pid, app, type);
				if(resources != null)
		    	    funcs.addAll(Function.transferFuncToFunction(resources));
			}
		}

		return funcs;
	}
}
