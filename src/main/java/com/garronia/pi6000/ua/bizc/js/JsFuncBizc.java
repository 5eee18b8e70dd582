/*
 * Serves the function-point business interface from the appframe platform. The org client handles
 * structure lookups such as systems, functions by code or system code, and special roles. The
 * permission client answers what a user or role is granted. Every List<Func> result is built by
 * converting each SysFunc with JSObjectTransfer.transferFunc. Some lookups are fixed to
 * JSConstant.systemCode or JSConstant.appId, and others take the system from an appId, appID or
 * appCode argument. Direct children are found by scanning a system's whole function list and
 * comparing parentId strings, while the permission tree in getUserPermitSubFuncsByApp is built by
 * one permission query per group node.
 */
package com.garronia.pi6000.ua.bizc.js;

import cn.com.jsepc.appframe.system.AppframeOrgClient;
import cn.com.jsepc.appframe.system.AppframePermissionClient;
import cn.com.jsepc.appframe.system.domain.SysFunc;
import cn.com.jsepc.appframe.system.domain.SysSpRole;
import cn.com.jsepc.appframe.system.domain.SysSystem;
import cn.com.jsepc.appframe.system.service.AppframeOrg;
import cn.com.jsepc.appframe.system.service.AppframePermission;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.bizc.IFuncBizc;
import com.garronia.pi6000.ua.integrate.vo.JSObjectTransfer;
import com.garronia.pi6000.ua.po.Func;
import com.garronia.pi6000.ua.vo.PermissionObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JsFuncBizc implements IFuncBizc {

	/**
	 * Both clients are obtained once per instance; appframeorg answers structure lookups and
	 * permission answers grant queries, and no other state is kept.
	 */
	AppframeOrg appframeorg = AppframeOrgClient.getInstance();
	AppframePermission permission = AppframePermissionClient.getInstance();
	
	@Override
	public boolean[] saveFuncByDs(List<Func> newFuncs, DataSourceEntity ds) {
		return null;
	}
	@Override
	public boolean saveFunc(Func func) {
		return false;
	}
	@Override
	public boolean hasChildByPID(String ids) {
		return false;
	}
	@Override
	public boolean deleteFunc(String id) {
		return false;
	}
	@Override
	public boolean[] deleteFuncs(String[] ids) {
		return null;
	}
	@Override
	public List<Func> getFirstLayerFuncs(String appCode, int operation, Map<String,String> user, String type) {
		// appCode, operation and type are not used: the user id comes from the "userId" entry of
		// the user map, and Long.parseLong throws NumberFormatException if that entry is absent or
		// not numeric. No parent filter is applied, so the list holds whatever the permission
		// client returns for the whole system.
		SysFunc[] funcs = permission.getUserPermitFuncs(Long.parseLong(user.get("userId")), null, JSConstant.systemCode);
		List<Func> list = new ArrayList<Func>();
		if(funcs!=null){
			for(SysFunc fun:funcs){
				Func func = JSObjectTransfer.transferFunc(fun);
				list.add(func);
			}
		}
		return list;
	}
	@Override
	public Map<String, String> getFuncServicePrvByUsrID(String usrID, String resCategory) {
		// resCategory is dropped, so both overloads give the same map.
		return getFuncServicePrvByUsrID(usrID);
	}
	@Override
	public Map<String, String> getFuncServicePrvByUsrID(String usrID) {
		SysFunc[] sysfuncs = permission.getUserPermitFuncs(Long.parseLong(usrID), null, JSConstant.systemCode);
		Map<String, String> map = new HashMap<String, String>();
		if(sysfuncs!=null){
			for(SysFunc func: sysfuncs){
				// Keys are URLs and values are names; when two functions share a URL the later one
				// in the array wins, and, unlike the menu access map, functions without a URL are
				// kept.
				map.put(func.getUrl(), func.getName());
			}
		}
		return map;
	}
	@Override
	public List<Func> getFuncByCode(String code) {
		List<Func> list = new ArrayList<Func>();
		// Looked up under JSConstant.appId, so the result list has at most one element and is
		// empty when no function has that code.
		SysFunc sysFunc = appframeorg.getSysfuncBycode(JSConstant.appId, code);
		if(sysFunc == null){
			return list;
		}
		Func func = JSObjectTransfer.transferFunc(sysFunc);
		list.add(func);
		return list;
	}
	public List<Func> transferList(SysFunc[] funcs){
		List<Func> list = new ArrayList<Func>();
		// Unlike the other list builders here, a null or empty array yields null rather than an
		// empty list, so callers must check for null.
		if(funcs == null || funcs.length == 0){
			return null;
		}
		else{
			for(SysFunc fun:funcs){
				Func func = JSObjectTransfer.transferFunc(fun);
				list.add(func);
			}
			return  list; 
		}	
	}
	
	@Override
	public boolean checkNameUnique(String name, String parentId) {
		return false;
	}
	@Override
	public List<Func> getFuncByPid(String pid, Map<String,String> user, String type) {
		// user and type are ignored; only the direct children of pid in the fixed system are
		// returned.
		return childrenOf(pid);
	}
	@Override
	public List<Func> getFuncListByIDs(Object[] ids, String pid) {
		List<Func> list = new ArrayList<Func>();
		
		if(ids!=null && ids.length>0){
			for(Object id : ids){
				// pid is ignored and each id is used as a function code. The string concatenation
				// turns a null id into "null", codes with no function are skipped, and the output
				// keeps the order of ids.
				SysFunc sysfunc = appframeorg.getSysfuncBycode(""+JSConstant.systemCode, ""+id);
				if(sysfunc == null){
					continue;
				}
				Func f = JSObjectTransfer.transferFunc(sysfunc);
				list.add(f);
			}
		}
		return list;
	}
	/**
	 * 系统中编码为code的功能点，没有时为空列表
	 */
	@Override
	public List<Func> getFuncListByAppIdAndCode(String appCode, String code) {
		List<Func> list = new ArrayList<Func>();
		SysFunc sysFunc = appframeorg.getSysfuncBycode(appCode, code);
		if(sysFunc != null){
			list.add(JSObjectTransfer.transferFunc(sysFunc));
		}
		return list;
	}
	@Override
	public List<Func> getFuncsByFuncName(String funcName, String appId, String pId) {
		// 系统中名称含funcName的功能点，pId不为null时只取其直接下级
		List<Func> list = new ArrayList<Func>();
		// appId must parse as a long system id. An unknown system gives an empty array to loop
		// over, so the result is an empty list instead of an error.
		SysSystem sys = appframeorg.getSystemById(Long.parseLong(appId));
		for(SysFunc f : sys == null ? new SysFunc[0] : appframeorg.getFuncBySysCode(sys.getCode())){
			// String.contains is case-sensitive and an empty funcName matches every name; for
			// example, "Report" keeps "Daily Report" but not "daily report".
			if(f.getName().contains(funcName) && (pId == null || pId.equals(f.getParentId()))){
				list.add(JSObjectTransfer.transferFunc(f));
			}
		}
		return list;
	}
	/**
	 * 本系统(JSConstant.systemCode)中该id的功能点，没有时为null
	 */
	@Override
	public Func getFunc(String id) {
		// A linear scan of every function in the system, comparing id with the decimal string of
		// getId(). For example, "7" matches id 7 but "07" does not, and id must not be null.
		for(SysFunc sysFunc : appframeorg.getFuncBySysCode(JSConstant.systemCode)){
			if(id.equals(String.valueOf(sysFunc.getId()))){
				return JSObjectTransfer.transferFunc(sysFunc);
			}
		}
		return null;
	}
	@Override
	public ObjectPageResult selectFunc(QueryParam param) {
		return null;
	}
	@Override
	public boolean[] activeFuncs(String[] id) {
		return null;
	}
	@Override
	public boolean[] forbidFuncs(String[] id) {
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
	public boolean hasFuncByAppId(String[] appIds) {
		return false;
	}
	@Override
	public List<Func> getFuncListByOrgRoleId(String orgRoleCode, int operation, Map<String,String> user, String type) {
		return null;
	}
	@Override
	public String getAppNameByFuncId(String funcId) {
		return null;
	}
	@Override
	public List<Func> getFirstLayerTypedFuncs(String appID, String parent, Map<String,String> user, String type) {
		return null;
	}
	@Override
	public List<Func> getUserPermitFuncsListByApp(String appID, String usrID, Map<String,String> user, String type, int operation, String resCategory) {
	    //获得用户在指定app下的所有功能函数，不考虑层级关系
		SysFunc[] funcs = permission.getUserPermitFuncs(Long.parseLong(usrID), null, appID);	
		List<Func> list = new ArrayList<Func>();
		
		if(funcs!=null){
			for(SysFunc fun:funcs){
				Func func = JSObjectTransfer.transferFunc(fun);
				list.add(func);
			}
		}
	    return list;
	}
	@Override
	public List<Func> getUserPermitFuncsListByParent(String usrID, String parentID, Map<String,String> user, String type) {
		// Same query as getUserPermitSubFuncsByParams, but the system is fixed to
		// JSConstant.systemCode instead of coming from an argument; user and type are ignored.
		SysFunc[] funcs = permission.getUserPermitFuncs(Long.parseLong(usrID), null, JSConstant.systemCode, parentID);
		List<Func> list = new ArrayList<Func>();
		if(funcs!=null){
			for(SysFunc fun:funcs){
				Func func = JSObjectTransfer.transferFunc(fun);
				list.add(func);
			}
		}
		return list;
	}
	@Override
	public List<Func> getFuncListByRoleId(String roleId, int operation, Map<String,String> user, String type) {
		List<Func> list = new ArrayList<Func>();
		// roleId is resolved to its special roles, and all their ids go into a single permission
		// query. For example, special roles 11 and 12 give ids [11, 12] and one call. Operation,
		// user and type are not used.
		SysSpRole[] sproles = appframeorg.getSpRolesByRole(Long.parseLong(roleId));
		// With no special roles there is nothing to query, so an empty list is returned before any
		// permission call.
		if(sproles==null || sproles.length==0){
			return list;
		}
		Long[] ids = new Long[sproles.length];
		for(int i=0;i<sproles.length;i++){
			ids[i] = sproles[i].getId();
		}
		SysFunc[] funcs = permission.getSprolePermitFuncs(ids, String.valueOf(JSConstant.systemCode));
		if(funcs==null){
			return list;
		}
		for(SysFunc fun:funcs){
			Func func = JSObjectTransfer.transferFunc(fun);
			list.add(func);
		}
		return list;
	}
	@Override
	public boolean hasUrlByBusiId(String url,String busiCode,String id) {
		return false;
	}
	@Override
	public List<Func> getFuncsByParentId(String parentId, String rootId, Map<String,String> user, String type) {
		// rootId, user and type are ignored; the result is the same as getFuncByPid for that
		// parent.
		return childrenOf(parentId);
	}
	/**
	 * 本系统(JSConstant.systemCode)中直接挂在pid之下的功能点
	 */
	private List<Func> childrenOf(String pid) {
		List<Func> list = new ArrayList<Func>();
		for(SysFunc f : appframeorg.getFuncBySysCode(JSConstant.systemCode)){
			if(pid.equals(f.getParentId())){
				list.add(JSObjectTransfer.transferFunc(f));
			}
		}
		return list;
	}
	@Override
	public List<Func> getSubFuncs(String functionName, int start, Map<String,Object> user, String type) {
		List<Func> list = new ArrayList<Func>();
		// functionName is parsed as a numeric system id, so a non-numeric value throws
		// NumberFormatException; start, user and type are ignored.
		SysSystem sys = appframeorg.getSystemById(Long.parseLong(functionName));
		if(sys==null){
			return list;
		}
		SysFunc[] funcs = appframeorg.getFuncBySysCode(sys.getCode());
		if(funcs==null){
			return list;
		}
		for(SysFunc f:funcs){
			// Keeps every function of the system except those whose parentId is that same id
			// string. For example, with functionName "42", a function under parent "42" is dropped
			// and all others are kept.
			if(!functionName.equals(f.getParentId())){
				Func func = JSObjectTransfer.transferFunc(f);
				list.add(func);
			}
		}
		return list;
	}
	@Override
	public ObjectPageResult getFuncsByAppAndFilter(String appId,
			Map<String, String> user, String filter, int orderIndex,
			int recordCnt, int total) {
		return null;
	}
	@Override
	public ObjectPageResult getFuncsByParentAndFilter(String parentId,
			Map<String, String> user, String filter, int orderIndex,
			int recordCnt, int total) {
		return null;
	}

	/**
	 * 用户在系统中有权访问的功能点，parentID不为null时只取其直接下级
	 */
	@Override
	public List<Func> getUserPermitSubFuncsByParams(String parentID,
			String appID, String usrID, Map<String, String> user, String type) {
		// appID selects the system and parentID is passed as the extra argument of the
		// four-argument permission query.
		SysFunc[] funcs = permission.getUserPermitFuncs(Long.parseLong(usrID), null, appID, parentID);
		List<Func> list = new ArrayList<Func>();
		if(funcs!=null){
			for(SysFunc fun:funcs){
				list.add(JSObjectTransfer.transferFunc(fun));
			}
		}
		return list;
	}
	@Override
	public List<Func> getAllUserPermitSubFuncsByParams(String usrID,
			String parentID, String appID, Map<String, String> user, String type) {
		return null;
	}
	@Override
	public List<PermissionObject> getUserPermitSubFuncsByApp(String usrID,
			String parentID, String appID) {
		// parentID is not used; all functions the user may access in appID are fetched at once.
		SysFunc[] sysFuncs = permission.getUserPermitFuncs(Long.parseLong(usrID), null, appID);	
		List<Func> list = new ArrayList<Func>();
		if(sysFuncs!=null){
			for(SysFunc func: sysFuncs){
				Func f = JSObjectTransfer.transferFunc(func);
				list.add(f);
			}
			List<PermissionObject> pList = new ArrayList<PermissionObject>();
			// Only the first permitted function becomes a root node, so the returned list has zero
			// or one element. The result is null when the permission query returns null, and empty
			// when the query returns an empty array.
			if(list.size() > 0){
				Func func = list.get(0);
				PermissionObject p = new PermissionObject();
				p.setId(func.getId());
				p.setType(func.getType());
				p.setPid(func.getPid());
				p.setCode(func.getCode());
				p.setUrl(func.getUrl());
				// Only a group (isGroup == 1) gets its children filled in, and the recursive call
				// fills p itself, so its return value is not needed.
				if(func.getIsGroup() == 1){
					getUserPermitFuncsByCodeApp(usrID, func.getId(), appID, p);
				}
				pList.add(p);
			}
			return pList;
		}
		return null;
	}
	
	/**
	 * functionCode receives a Func id at every call site. The function fills p in place and
	 * returns p, or null when the permission query returns null.
	 */
	private PermissionObject getUserPermitFuncsByCodeApp(String usrID, String functionCode, String appCode,PermissionObject p) {
		//获得指定code和app下用户拥有的功能权限，并递归填充子节点
		SysFunc[] resultFuncs = permission.getUserPermitFuncs(Long.parseLong(usrID), null, appCode, functionCode);
		List<Func> list = new ArrayList<Func>();
		if(resultFuncs!=null){
			for(SysFunc fun:resultFuncs){
				Func func = JSObjectTransfer.transferFunc(fun);
				list.add(func);
			}
			List<PermissionObject> pList = new ArrayList<PermissionObject>();
			// p's child list is set only when at least one child is found, so a group with no
			// permitted children keeps whatever childNodes it had.
			if(list.size() > 0){
				for(Func func : list){
					PermissionObject pO = new PermissionObject();
					pO.setId(func.getId());
					pO.setType(func.getType());
					pO.setPid(func.getPid());
					pO.setCode(func.getCode());
					pO.setUrl(func.getUrl());
					pO.setIsAvaliable(func.getIsAvailable());
					pList.add(pO);
					// The tree is built depth-first with one permission call per group, so the
					// parent chain must not cycle or the recursion never ends. For example, with A
					// holding group B and function C, B's subtree is filled before C is appended,
					// giving A's children [B, C].
					if (func.getIsGroup() == 1) {
						getUserPermitFuncsByCodeApp(usrID, func.getId(),
								appCode, pO);
					}
				}
				p.setChildNodes(pList);
			}
			return p;
		}
		return null;
	}
	@Override
	public List<Func> getPermitFuncsByAppRoleId(String appRoleId) {
		Long[] ids = new Long[1];
		// appRoleId is treated as a single special-role id, which skips the role-to-special-role
		// lookup done by getFuncListByRoleId.
		ids[0] = Long.parseLong(appRoleId);
		SysFunc[] funcs = permission.getSprolePermitFuncs(ids, String.valueOf(JSConstant.systemCode));
		List<Func> list = new ArrayList<Func>();
		if(funcs!=null){
			for(int i=0;i<funcs.length;i++){
				list.add(JSObjectTransfer.transferFunc(funcs[i]));
			}
		}
		return list;
	}
	@Override
	public List<Func> getPermitFuncsByOrgRoleId(String orgRoleCode) {
		return null;
	}
	@Override
	public List<Func> getFuncsInheritByPid(String pid) {
		return null;
	}
	@Override
	public List<Func> getUserPermitFuncsByUrlApp(String usrID, String url, String appID) {
		return null;
	}
	@Override
	public List<Func> getAllFuncGroupsOfApp(String appCode) {
		return null;
	}
	@Override
	public List<Func> getFuncGroupsOfApp(String appCode) {
		return null;
	}
	@Override
	public List<Func> getAllFuncsOfApp(String appCode) {
		return null;
	}
	@Override
	public List<Func> getAllFuncsOfGroup(String groupID) {
		return null;
	}
	@Override
	public List<Func> getFirstLevFuncGroupByApp(String appCode, String type) {
		return null;
	}

	@Override
	public List<Func> getAllSubFuncsByPid(String pid, String appCode,
			String sType) {
		return null;
	}

	@Override
	public ObjectPageResult selectAllFuncsOfApp(QueryParam param,
			String configIP) {
		return null;
	}

	@Override
	public ObjectPageResult selectAllFuncsOfGroup(QueryParam param,
			String configIP) {
		return null;
	}


	@Override
	public List<Map> getFuncMenus() {
		return null;
	}
	@Override
	public boolean checkAttrValueUnique(Func srcObject) {
		return false;
	}
	@Override
	public List<Func> getFuncByDds(Set<String> set, DataSourceEntity ds) {
		return null;
	}

}
