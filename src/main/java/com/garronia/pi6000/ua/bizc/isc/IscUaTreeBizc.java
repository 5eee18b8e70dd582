/*
 * Builds menu and function trees for a user from the resource and domain services and returns them
 * as framework TreeNode lists. getUserAllMenuTreeByAppOrPcode finds a top menu by business code
 * among the configured application's first-layer functions. It then walks downward through the
 * private recursive helper, which calls getUserFullPathAllMenuTreeByStr on each node to fetch that
 * node's direct children. getUserFullPathAllMenuTreeByStr converts service Function records to
 * Menu objects and then to TreeNodes, prefixing relative URLs with the owning application's path.
 * getUserFullPathFuncTreeByStr instead fetches a function tree in a single service call. The three
 * public methods that call the services catch any exception, log it and return a list instead of
 * throwing.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.po.TreeNode;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IUaTreeBizc;
import com.garronia.pi6000.ua.integrate.vo.BusinessApplication;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.integrate.vo.FunctionNode;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IDomainService;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IResourceService;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.Func;
import com.garronia.pi6000.ua.po.Menu;
import com.garronia.pi6000.ua.vo.TreeNodeTransfer;
import com.garronia.pi6000.ua.vo.TreeVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 *  将 bizc 层的接口通过适配器委托给 服务层组装成 不通的 VO 返回去
 * 
 */
public class IscUaTreeBizc implements IUaTreeBizc
{
    /**
     * Shared by all instances; the error paths log the message together with the stack trace.
     */
    static Logger log = LoggerFactory.getLogger(IscUaTreeBizc.class);
    /**
     * Spring fills this from property px.ua.appID; it scopes the first-layer function lookup in
     * getUserAllMenuTreeByAppOrPcode.
     */
    @Value("${px.ua.appID}")
    String appID;
    
    /**
     * Supplies business application records, used both to enumerate applications when no parent id
     * is given and to resolve an application's path for URL prefixing.
     */
    @Autowired
    IDomainService domainService;
    
    /**
     * Source of all function records: first-layer functions, children by parent id, functions a
     * user may access per application, and function trees.
     */
    @Autowired
    IResourceService resourceService;
    
	@Override
	public List<TreeNode> getAllAppOrgUnit(String userid) {
		return null;
	}
	
	@Override
	public List<TreeVO> getAllAppRoleByAppId(String userid) {
		return null;
	}
	
	@Override
	public List<TreeVO> getAllAppRoleByUserID(String userid) {
		return null;
	}

	@Override
	public List<TreeVO> getAllBaseOrgUnitNode() {
		return null;
	}

	@Override
	public List<TreeVO> getAllCommonRoleByUserID(String userid) {
		return null;
	}

	@Override
	public List<TreeNode> getAllFuncByAppId(String userid) {
		return null;
	}
	
	@Override
	public List<TreeVO> getAllFuncByAppId2(String userid) {
		return null;
	}

	@Override
	public List<TreeNode> getAllFuncByUserID(String userid) {
		return null;
	}

	@Override
	public List<TreeVO> getAllFuncByUserID2(String userid) {
		return null;
	}

	@Override
	public List<TreeNode> getAllMenuByAppId(String userid) {
		return null;
	}
	
	@Override
	public List<TreeVO> getAllMenuByAppId2(String userid) {
		return null;
	}
	
	@Override
	public List<TreeNode> getAllMenuByUserID(String userid) {
		return null;
	}
	
	@Override
	public List<TreeVO> getAllMenuByUserID2(String userid) {
		return null;
	}

	@Override
	public List<TreeVO> getAllOrgSys() {
		return null;
	}

	@Override
	public List<TreeVO> getAllUserFuncTree(String userid) {
		return null;
	}

	@Override
	public List<TreeVO> getAllUserMenuTree(String userid) {
		return null;
	}

	@Override
	public List<TreeVO> getAllUserNode() {
		return null;
	}

	@Override
	public List<TreeVO> getAppNode() {
		return null;
	}

	@Override
	public List<TreeNode> getAppOrgUnitNode(String appId,
			Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getAppRoleNode(Map<String, String> params) {
		return null;
	}
	
	@Override
	public List<TreeNode> getAppRoleNodeByUserId(String userid,
			Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getAppRoleNodeOfApp(String appId,
			Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getAppRoleTree() {
		return null;
	}
	
	@Override
	public List<TreeNode> getAppRoleTree(String userid) {
		return null;
	}

	@Override
	public List<TreeNode> getBaseOrgUnitNode(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getCommonRoleNode(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getCommonRoleTree() {
		return null;
	}

	@Override
	public List<TreeNode> getFuncNode(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getFuncNodeOfApp(String appId, Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getMenuNode(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getMenuNodeOfApp(String appId,
			Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getRoleFuncTree(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getRoleMenuTree(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getRoleNodeByAppId(String userid) {
		return null;
	}

	@Override
	public List<TreeNode> getRoleTree() {
		return null;
	}

	@Override
	public List<TreeNode> getRoleUserTree(Map<String, String> params) {
		return null;
	}
	
	@Override
	public List<TreeNode> getUserAllFuncTree(Map<String, String> params)
	{
		return null;
	}

	@Override
	public List<TreeNode> getUserAllMenuTree(Map<String, String> params) {
		return null;
	}
	
	@Override
	public List<TreeNode> getUserFullPathAllFuncTree(Map<String, String> params){
		return null;
	}
	
	@Override
	public List<TreeNode> getUserFullPathAllMenuTree(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getUserFullPathFuncTree(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getUserFullPathMenuTree(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getUserFuncTree(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getUserMenuTree(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getUserNode(Map<String, String> params) {
		return null;
	}

	@Override
	public List<TreeNode> getUserAllFuncTreeByStr(String userid, String topPathSign) {
			return null;
	}

	@Override
	public List<TreeNode> getUserAllMenuTreeByStr(String userid, String topPathSign) {
		return null;
	}

	@Override
	public List<TreeNode> getUserAllMenuTreeByAppOrPid(String userid, String topPathSign) {
		return null;
	}

	@Override
	public List<TreeNode> getUserFullPathAllFuncTreeByStr(String userid, String topPathSign) {
		return null;
	}

	@Override
	public List<TreeNode> getUserFullPathFuncTreeByStr(String userid, String topPathSign) {
		// Created before the try, so the caller receives a list even on failure, possibly partly
		// filled if conversion stops mid-loop.
		List<TreeNode> treeInfo=new ArrayList<TreeNode>();
		try
        {
        	// topPathSign is passed as the function-id argument of getFuncTreeByFuncId for this
        	// userid; the third argument "002" is passed unchanged.
        	IResourceService service=resourceService;
            // 查询功能
            FunctionNode functionNode=service.getFuncTreeByFuncId(userid,topPathSign,"002");
			// A null tree from the service gives an empty list rather than an error.
			if(functionNode!=null)
			{
				// FunctionNode.transfor turns the returned tree into Func objects, and each
				// becomes one TreeNode in the order returned.
				for (Func func:FunctionNode.transfor(functionNode))
				{
					treeInfo.add(TreeNodeTransfer.toTreeNode(func));
				}
			}
        }
        catch (Exception e)
        {
            // Logged and not rethrown, so a failure looks like an empty or partial result to
            // callers.
            log.error("调用getUserFullPathFuncTreeByStr出错", e);
        }
        return treeInfo;
	}

	@Override
	public List<TreeNode> getUserFullPathMenuTreeByStr(String userid, String funcIds) {
		return null;
	}

	@Override
	public List<TreeNode> getUserFuncTreeByStr(String userid, String funcIds) {
		return null;
	}

	@Override
	public List<TreeNode> getUserMenuTreeByStr(String userid, String funcIds) {
		return null;
	}
	
	  // 根据系统标识查询系统下所有派出来的业务编码
	@Override
	public List<TreeNode> getUserAllMenuTreeByAppOrPcode(String userid, String appCodeOrPcode)
    {
        try
        {
            // Joins first-layer functions of the configured appID under codes "00" then "01", so a
            // matching "00" entry is found before a "01" one.
            List<Function> list = resourceService.getFirstLayerFuncs(appID, "00", null, null);
            list.addAll(resourceService.getFirstLayerFuncs(appID, "01", null, null));
            
            Menu menuRoot = null;
            if(list != null && list.size() > 0)
            {
                for(Function function : list)
                {
                    // The first function whose business code equals appCodeOrPcode becomes the
                    // root; a null appCodeOrPcode never matches and ends in an empty list.
                    if(function.getBusiCode().equals(appCodeOrPcode))
                    {
                        menuRoot = Function.transferFunctionToMenu(function);
                        break;
                    }
                }
            }
            // 未找到顶层业务菜单节点
            if(menuRoot == null)
            {
                return new ArrayList<TreeNode>();
            }
            // treeRoot only holds children, so the matched top menu itself is left out of the
            // result and its children become the top-level nodes.
            TreeNode treeRoot = new TreeNode();// 查询余下的子菜菜单
            // Fills the holder depth-first, starting from the matched menu's id.
            getUserAllMenuTreeByAppOrPid(userid, menuRoot.getId(), treeRoot);
            return treeRoot.getChildren().size() > 0 ? treeRoot.getChildren() : new ArrayList<TreeNode>();
        }
        catch (Exception e)
        {
            // Errors from the first-layer lookups land here; failures deeper in the tree are
            // already caught by getUserFullPathAllMenuTreeByStr.
            log.error(e.getMessage(), e);
        }
        return new ArrayList<TreeNode>();
    }
	
	/**
	 * Fetches the direct children of pid, attaches each to parentrTree, then recurses with that
	 * child's id as the new parent. Recursion stops at a node whose child fetch returns an empty
	 * list, which also happens when that fetch fails, because the callee catches the error.
	 * Example: root R has children A and B, and A has child C; the build adds A, then C under A,
	 * then B.
	 */
	private void getUserAllMenuTreeByAppOrPid(String userid, String pid, TreeNode parentrTree)
    {
        List<TreeNode> list = getUserFullPathAllMenuTreeByStr(userid, pid);
        for (TreeNode tree : list)
        {
            // Null entries are skipped and get no subtree.
            if (null != tree)
            {
                parentrTree.addChild(tree);
                getUserAllMenuTreeByAppOrPid(userid, tree.getId(), tree);
            }
        }
    }
	
	/**
	 * Returns the direct children of pid as TreeNodes. With an empty pid it instead returns every
	 * menu the user may access across all business applications, as one flat list.
	 */
	@Override
	public List<TreeNode> getUserFullPathAllMenuTreeByStr(String userid, String pid) {
		 // 根据上级获取自己菜单
        try
        {
            List<TreeNode> chidrenlist = new ArrayList<TreeNode>();
            List<Menu> list = new ArrayList<Menu>();
            // StringUtil.isNotEmpty picks the branch, so a null or empty pid takes the
            // all-applications path.
            if(StringUtil.isNotEmpty(pid))
            {        	
	            // Child functions of pid visible to userid; the two trailing arguments are passed
	            // as null.
	            List<Function> result = resourceService.getFuncsByParentId(userid, pid, null, null);
	            
	            for(Function function : result)
	            {
	                list.add(Function.transferFunctionToMenu(function));
	            }
            }
            else
            {
            	List<App> appList = new ArrayList<App>();
            	// Each business application is converted to App so that its id and path can be
            	// used below.
            	List<BusinessApplication> domainList = domainService.getBusinessApplication();
        		if (domainList != null && domainList.size() > 0) {
        			for (BusinessApplication d : domainList) {
        				appList.add(BusinessApplication.transfer(d));
        			}
        		}
            	
            	for (App app : appList) {
        			
            		// Functions this user may access within the current application.
            		List<Function> result  = resourceService.getUserPermitFuncs(userid, app.getId(), null, null);
            		List<Menu> appMenus = new ArrayList<Menu>();
        			
        			for(Function function : result)
    	            {
    	                appMenus.add(Function.transferFunctionToMenu(function));
    	            }
        			
        			// 封装树
        			for (Menu menu : appMenus) {
        				TreeNode tree = TreeNodeTransfer.toTreeNode(menu);
        				// URLs starting with "http" (which also covers "https") keep the value
        				// from conversion. Other URLs get this application's path prefixed when it
        				// is non-empty; for example, path "/portal" and URL "/x/list.do" give
        				// "/portal/x/list.do".
        				if(!menu.getUrl().startsWith("http")) {
                        	String url = app.getPath();
                              if(StringUtil.isNotEmpty(url)) {
                            	  tree.setUrl(url + menu.getUrl());
                              }
                              else{
                            	  tree.setUrl(menu.getUrl());
                              }
                        }
        				chidrenlist.add(tree);
        			}
        			
        		}
        		
        		// Returns here, so the parent-id handling below runs only for a non-empty pid.
        		return chidrenlist;
            }
            
            // 获取自己节点
            App config = null;
            // The application is looked up once, from the first menu's appId, taking the first
            // BusinessApplication the domain service returns. Its path is then applied to every
            // menu in this list.
            for (Menu menu : list)
            {
            	if(config == null) {
            		config = BusinessApplication.transfer(domainService.getBusinessApplication(menu.getAppId(), null, null).get(0));
                }
                TreeNode tree = TreeNodeTransfer.toTreeNode(menu);
                // Same prefixing rule as the all-applications branch, using the single looked-up
                // application.
                if(!menu.getUrl().startsWith("http")) {
                	String url = config.getPath();
                      if(StringUtil.isNotEmpty(url)) {
                    	  tree.setUrl(url + menu.getUrl());
                      }
                      else{
                    	  tree.setUrl(menu.getUrl());
                      }
                }
                chidrenlist.add(tree);
            }
            return chidrenlist;
        }
        catch (Exception e)
        {
            log.error(e.getMessage(), e);
        }
        // Reached only after an exception; the empty list also makes the recursive helper stop
        // descending at this node.
        return new ArrayList<TreeNode>();	
	}

}
