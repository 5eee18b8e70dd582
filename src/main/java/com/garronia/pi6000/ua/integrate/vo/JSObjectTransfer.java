/*
 * Converts domain objects from the cn.com.jsepc appframe system into this module's persistence
 * objects. The sources are special and base organizations, users, functions, systems, roles, role
 * groups, org properties and org attributes. A few methods build link records from plain id
 * strings instead. Every method is static and independent, so there is no shared state and no
 * required call order. Most return null for a null source; otherwise they copy fields, turn
 * numeric ids into text, fold "Y" flags to 1 or 0 and stamp times with DateUtil.now().
 * transferSysFunc builds a TreeNode for a function tree rather than a persistence object.
 */
package com.garronia.pi6000.ua.integrate.vo;

import cn.com.jsepc.appframe.system.domain.BaseOrg;
import cn.com.jsepc.appframe.system.domain.SpecialOrg;
import cn.com.jsepc.appframe.system.domain.SpecialOrgProp;
import cn.com.jsepc.appframe.system.domain.SysFunc;
import cn.com.jsepc.appframe.system.domain.SysOrgAttribute;
import cn.com.jsepc.appframe.system.domain.SysRole;
import cn.com.jsepc.appframe.system.domain.SysRoleGroup;
import cn.com.jsepc.appframe.system.domain.SysSystem;

import com.garronia.pi6000.framework.po.TreeNode;
import com.garronia.pi6000.framework.util.DateUtil;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.AppRoleGroup;
import com.garronia.pi6000.ua.po.BaseApp;
import com.garronia.pi6000.ua.po.BaseOrgUnit;
import com.garronia.pi6000.ua.po.Func;
import com.garronia.pi6000.ua.po.OrgType;
import com.garronia.pi6000.ua.po.UserAppOrgUnit;
import com.garronia.pi6000.ua.po.UserAppRole;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class JSObjectTransfer {
	
	
	//组织机构
	public static AppOrgUnit transferSpecialOrg(SpecialOrg specialOrg, String specialOrgPath){
		// A null source yields null rather than an empty unit, so callers must check the result.
		if(specialOrg == null){
			return null;
		}
		AppOrgUnit myOrgUnit = new AppOrgUnit();
		myOrgUnit.setId(specialOrg.getGuId());
		myOrgUnit.setName(specialOrg.getName());
		myOrgUnit.setCode(specialOrg.getCode());
		// If getParentId returns a null reference, String.valueOf stores the text "null", not a
		// Java null.
		myOrgUnit.setPid(String.valueOf(specialOrg.getParentId()));
		myOrgUnit.setOrgSysId(String.valueOf(specialOrg.getOrgSysId()));
		// Unlike the String.valueOf conversions around it, toString here needs a non-null
		// attribute id.
		myOrgUnit.setOrgTypeCode(specialOrg.getAttributeId().toString());
		myOrgUnit.setPath(specialOrgPath);
		myOrgUnit.setCtime(DateUtil.now());
		// Only the exact text "Y" marks the unit available; null, "N" or a lowercase "y" all give
		// 0.
		if("Y".equals(specialOrg.getState())){
			myOrgUnit.setIsAvailable(1);
		} else {
			myOrgUnit.setIsAvailable(0);
		}
		// If reading the level throws NumberFormatException, the level stays unset and the unit is
		// still returned.
		try{
			myOrgUnit.setLevel(specialOrg.getLevel());
		} catch(NumberFormatException e){
		}
		return myOrgUnit;
	}
	
	
	//用户
	public static com.garronia.pi6000.ua.po.User transferUser(cn.com.jsepc.appframe.system.domain.User jsUser){
		if(jsUser == null){
			return null;
		}
		com.garronia.pi6000.ua.po.User myUser = new com.garronia.pi6000.ua.po.User();
		myUser.setId(String.valueOf(jsUser.getId()));
		myUser.setBaseOrgUnitId(String.valueOf(jsUser.getBaseorg_id()));
		myUser.setEmail(jsUser.getEmail());
		myUser.setFullName(jsUser.getName());
		// The login name comes from namecode, while the full display name comes from name.
		myUser.setName(jsUser.getNamecode());
		myUser.setPwd(jsUser.getPassword());
		myUser.setPhone(jsUser.getTel());
		myUser.setCard(jsUser.getSfzh());
		myUser.setNumber(jsUser.getCode());
		String userType = jsUser.getUserType();
		// A blank or null user type maps to 1; any non-blank value, whatever it says, maps to 0.
		if(StringUtil.isBlank(userType)) {//0外调用户, 1内部用户
			myUser.setType(1);
		} else {
			myUser.setType(0);
		}
		// Sex is fixed at 1 whatever the source user holds.
		myUser.setSex(1);
		// Only state 1 gives status 1; -1 and every other state give 0, so the middle branch is
		// the only way to get an active user.
		if(jsUser.getState() == -1) {
			myUser.setStatus(0);
		} else if (jsUser.getState() == 1) {
			myUser.setStatus(1);
		} else {
			myUser.setStatus(0);
		}
		
		//起止日期最晚取2037-12-31
		if(StringUtil.isNotBlank(jsUser.getStartUsefulLife())) {
			String stimeStr = jsUser.getStartUsefulLife();
			if(stimeStr.compareTo("2037-12-31") > 0) {
				stimeStr = "2037-12-31";
			}
			// Appending midnight gives the "yyyy-mm-dd hh:mm:ss" form that Timestamp.valueOf
			// parses; text in any other shape makes it throw IllegalArgumentException to the
			// caller.
			myUser.setStime(Timestamp.valueOf(stimeStr.concat(" 00:00:00")));
		} else {
			myUser.setStime(null);
		}
		// The end date follows the same blank check, cap and parsing as the start date.
		if(StringUtil.isNotBlank(jsUser.getEndUsefulLife())) {
			String etimeStr = jsUser.getEndUsefulLife();
			if(etimeStr.compareTo("2037-12-31") > 0) {
				etimeStr = "2037-12-31";
			}
			myUser.setEtime(Timestamp.valueOf(etimeStr.concat(" 00:00:00")));
		} else {
			myUser.setEtime(null);
		}
		return myUser;
	}
	
	
	//功能点
	public static Func transferFunc(SysFunc sysFunc) {
		if(sysFunc == null) {
			return null;
		}
		Func myFunc = new Func();
		myFunc.setAppId(""+String.valueOf(sysFunc.getSystem_id()));
		myFunc.setCode(sysFunc.getBusicode());
		myFunc.setId(""+String.valueOf(sysFunc.getId()));
		// Availability again counts only the exact "Y" as 1.
		myFunc.setIsAvailable("Y".equals(sysFunc.getIsAvaliable())? 1 : 0);
		myFunc.setName(sysFunc.getName());
		// The parent id is passed through unconverted, unlike the stringified app id and id.
		myFunc.setPid(sysFunc.getParentId());
		myFunc.setUrl(sysFunc.getUrl());
		return myFunc;
	}
	
	
	//应用系统
	public static App transferSysSystem(SysSystem sysSystem) {
		if(sysSystem == null) {
			return null;
		}
		App myApp = new App();
		myApp.setId(String.valueOf(sysSystem.getId()));
		myApp.setName(sysSystem.getName());
		myApp.setCode(sysSystem.getCode());
		// The system memo becomes the app description.
		myApp.setDesc(sysSystem.getMemo());
		return myApp;
	}
	
	
	//角色
	public static AppRole transferSysRole(SysRole sysRole) {
		if(sysRole == null) {
			return null;
		}
		AppRole myAppRole = new AppRole();
		myAppRole.setId(String.valueOf(sysRole.getId()));
		myAppRole.setGroupId(String.valueOf(sysRole.getRolegroup_id()));
		myAppRole.setName(sysRole.getName());
		myAppRole.setCode(sysRole.getCode());
		myAppRole.setDesc(null);
		// The parent id is the role group id, the same value stored as groupId.
		myAppRole.setPid(String.valueOf(sysRole.getRolegroup_id()));
		myAppRole.setCtime(DateUtil.now());
		myAppRole.setMtime(DateUtil.now());
		return myAppRole;
	}
	
	
	//组织性质
	public static OrgType transferSpecialOrgProp(SpecialOrgProp specialOrgProp) {
		if(specialOrgProp == null) {
			return null;
		}
		OrgType myOrgType = new OrgType();
		myOrgType.setCode(specialOrgProp.getCode());
		myOrgType.setCtime(DateUtil.now());
		myOrgType.setId(String.valueOf(specialOrgProp.getId()));
		myOrgType.setMtime(DateUtil.now());
		myOrgType.setName(specialOrgProp.getName());
		// The org system id is filled from the property's org type id.
		myOrgType.setOrgSysId(String.valueOf(specialOrgProp.getOrgTypeId()));
		return myOrgType;
	}
	
	
	//角色组
	public static AppRoleGroup transferSysRoleGroup(SysRoleGroup sysRoleGroup) {
		if(sysRoleGroup == null) {
			return null;
		}
		AppRoleGroup myAppRoleGroup = new AppRoleGroup();
		myAppRoleGroup.setAppId(String.valueOf(sysRoleGroup.getSystem_id()));
		myAppRoleGroup.setCtime(DateUtil.now());
		myAppRoleGroup.setDesc(null);
		myAppRoleGroup.setId(String.valueOf(sysRoleGroup.getId()));
		myAppRoleGroup.setMtime(DateUtil.now());
		myAppRoleGroup.setName(sysRoleGroup.getName());
		// The parent id is the system id, the same value stored as appId.
		myAppRoleGroup.setPid(String.valueOf(sysRoleGroup.getSystem_id()));
		return myAppRoleGroup;
	}
	
	
	//功能树节点
	public static TreeNode transferSysFunc(SysFunc sysFunc) {
		if(sysFunc == null) {
			return null;
		}
		// Non-leaf functions become expandable "funcgroup" nodes with the group icon. Leaves
		// become "func" nodes with the function icon. Apart from that, both branches set the same
		// fields and props.
		if(!sysFunc.getIsleafbool()) {
			TreeNode treeNode = new TreeNode(String.valueOf(sysFunc.getId()), sysFunc.getName(), 0);
			treeNode.setIsLeaf(false);
			treeNode.setNodeType("funcgroup");
			treeNode.setExpanded(false);
			treeNode.setIconUrl("icons/func_group.png");
			treeNode.setPid(sysFunc.getParentId());
			treeNode.setUrl(sysFunc.getUrl());
			treeNode.setExt(sysFunc.getFuncOtherInfo());
			// The props map repeats the function's fields under the keys appId, name, code, url,
			// ext and pid; pid stays unconverted.
			Map<String, Object> props = new HashMap<String, Object>();
			props.put("appId", String.valueOf(sysFunc.getSystem_id()));
			props.put("name", sysFunc.getName());
			props.put("code", sysFunc.getBusicode());
			props.put("url", sysFunc.getUrl());
			props.put("ext", sysFunc.getFuncOtherInfo());
			props.put("pid", sysFunc.getParentId());
			treeNode.setProps(props);
			return treeNode;
		} else {
			TreeNode treeNode = new TreeNode(String.valueOf(sysFunc.getId()), sysFunc.getName(), 0);
			treeNode.setIsLeaf(true);
			treeNode.setNodeType("func");
			treeNode.setExpanded(false);
			treeNode.setIconUrl("icons/func.png");
			treeNode.setPid(sysFunc.getParentId());
			treeNode.setUrl(sysFunc.getUrl());
			treeNode.setExt(sysFunc.getFuncOtherInfo());
			Map<String, Object> props = new HashMap<String, Object>();
			props.put("appId", String.valueOf(sysFunc.getSystem_id()));
			props.put("name", sysFunc.getName());
			props.put("code", sysFunc.getBusicode());
			props.put("url", sysFunc.getUrl());
			props.put("ext", sysFunc.getFuncOtherInfo());
			props.put("pid", sysFunc.getParentId());
			treeNode.setProps(props);
			return treeNode;
		}
	}
	
	//关联关系
	public static BaseApp transferBaseOrgSpOrg(String jsOrgId, String jsSpOrgId) {
		// There is no null check; the first argument is the base org id, the second the special
		// org id, and the type is fixed at 2.
		BaseApp baseApp = new BaseApp();
		baseApp.setAppOrgUnitId(jsSpOrgId);
		baseApp.setBaseOrgUnitId(jsOrgId);
		baseApp.setType(2);
		return baseApp;
	}
	
	
	//基础组织机构
	public static BaseOrgUnit transferBaseOrg(BaseOrg baseOrg) {
		if(baseOrg == null) {
			return null;
		}
		BaseOrgUnit baseOrgUnit = new BaseOrgUnit();
		baseOrgUnit.setCode(baseOrg.getCode());
		baseOrgUnit.setCtime(DateUtil.now());
		// Description, start and end times, ext1 and path are set to null explicitly.
		baseOrgUnit.setDesc(null);
		baseOrgUnit.setEtime(null);
		baseOrgUnit.setExt1(null);
		// Both the id and the parent id use toString, so each must be non-null.
		baseOrgUnit.setId(baseOrg.getId().toString());
		if("Y".equals(baseOrg.getState())) {
			baseOrgUnit.setIsAvailable(1);
		} else {
			baseOrgUnit.setIsAvailable(0);
		}
		baseOrgUnit.setMtime(DateUtil.now());
		baseOrgUnit.setName(baseOrg.getName());
		// The org type code is taken from the base org's unicode.
		baseOrgUnit.setOrgTypeCode(baseOrg.getUnicode());
		baseOrgUnit.setPath(null);
		baseOrgUnit.setPid(baseOrg.getParent_id().toString());
		// The short name is a copy of the full name.
		baseOrgUnit.setShortName(baseOrg.getName());
		baseOrgUnit.setStime(null);
		return baseOrgUnit;
	}
	
	
	//角色关联
	public static UserAppRole transferUserAppRole(String userId, String appRoleId) {
		// There is no null check, and the role type is always 0.
		UserAppRole userAppRole = new UserAppRole();
		userAppRole.setAppRoleId(appRoleId);
		userAppRole.setRoleType(0);
		userAppRole.setUserId(userId);
		return userAppRole;
	}
	
	
	//组织类型
	public static OrgType transferSysOrgAttr(SysOrgAttribute sysOrgAttribute) {
		if(sysOrgAttribute == null) {
			return null;
		}
		OrgType baseOrgType = new OrgType();
		baseOrgType.setCode(sysOrgAttribute.getCode());
		// The id and org type id must be non-null for toString; no ctime or mtime is set here,
		// unlike transferSpecialOrgProp.
		baseOrgType.setId(sysOrgAttribute.getId().toString());
		baseOrgType.setName(sysOrgAttribute.getName());
		baseOrgType.setOrgSysId(sysOrgAttribute.getOrgTypeId().toString());
		return baseOrgType;
	}
	
	//用户组织单元关联关系
	public static UserAppOrgUnit transferUserAppOrgUnit(String spOrgId, String userId) {
		// Returns null when either id is null or empty, so callers must check before saving; note
		// the org id comes first.
		if(StringUtil.isNullOrEmpty(spOrgId) || StringUtil.isNullOrEmpty(userId)) {
			return null;
		}
		UserAppOrgUnit userAppOrgUnit = new UserAppOrgUnit();
		userAppOrgUnit.setAppOrgUnitId(spOrgId);
		userAppOrgUnit.setUserId(userId);
		return userAppOrgUnit;
	}
}
