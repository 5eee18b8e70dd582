/*
 * Gathers the shared constants of the user and authorization platform. These are string results,
 * resource type codes, tree node types with their icon paths, fixed ids of default apps, admins,
 * roles, org units and privileges, and int codes for the flags, types and states of users,
 * accounts, roles, menus, functions and logged user actions. Every field is a public static final
 * string or int, so it is a compile-time constant and the compiler copies its value into each
 * class that reads it. A changed value takes effect there only after those classes are recompiled.
 * No enum ties a group together, so the same number can mean different things in different groups,
 * and a value only has meaning alongside the field it is stored in.
 */
package com.garronia.pi6000.ua.constant;

/**
 * 平台常量定义
 */
public class UaConstant {
	/*平台直接使用的结果*/
	public static final String UA_RESULT_SUCCESS = "true";
	
	/**
	 * Results are kept as the text true and false rather than as booleans. Boolean.parseBoolean
	 * maps each back to the matching boolean value.
	 */
	public static final String UA_RESULT_FAILED = "false";
	
	/*本平台资源的编码，此编码唯一表征本平台资源*/
	public static final String UA_RESTYPECODE_MENU = "RES_MENU";
	
	/**
	 * The resource type codes share the RES_ prefix, and each of the six is a distinct string,
	 * which keeps each one a unique mark of a resource kind.
	 */
	public static final String UA_RESTYPECODE_CLS = "RES_CLS";
	
	public static final String UA_RESTYPECODE_FUNC = "RES_FUNC";
	
	public static final String UA_RESTYPECODE_ATTR = "RES_ATTR";
	
	public static final String UA_RESTYPECODE_OPER = "RES_OPER";
	
	public static final String UA_RESTYPECODE_PM = "RES_PM";
	
	
	/*列表树相关常量*/
	public final static String UA_TREE_TYPE_ROOT = "root";
	
	/**
	 * Icon paths are relative paths under icons/ with no leading slash.
	 */
	public final static String UA_TREE_ICON_ROOT = "icons/root.png";
	
	/**
	 * Tree node types are lowercase strings. Most pair by name with an icon constant below, for
	 * example UA_TREE_TYPE_APP with UA_TREE_ICON_APP, icons/application.png.
	 */
	public final static String UA_TREE_TYPE_APP = "app";
	
	public final static String UA_TREE_TYPE_APPROLE = "approle";
	
	public final static String UA_TREE_TYPE_APPROLEGROUP = "approlegroup";
	
	public final static String UA_TREE_TYPE_APPORGUNIT = "apporgunit";
	
	public final static String UA_TREE_TYPE_BASEORGUNIT = "baseorgunit";
	
	public final static String UA_TREE_TYPE_MENUGROUP = "menugroup";
	
	public final static String UA_TREE_TYPE_MENU = "menu";
	
	public final static String UA_TREE_TYPE_FUNCGROUP = "funcgroup";
	
	public final static String UA_TREE_TYPE_FUNC = "func";
	
	public final static String UA_TREE_TYPE_USER = "user";
	
	public final static String UA_TREE_TYPE_COMMONROLEGROUP = "commonrolegroup";
	
	public final static String UA_TREE_TYPE_COMMONROLE = "commonrole";
	
	public final static String UA_TREE_TYPE_ORGSYSTEM = "orgsystem";
	
	public final static String UA_TREE_TYPE_ORGROLE = "orgrole";	

	public final static String UA_TREE_ICON_APP = "icons/application.png";
	
	public final static String UA_TREE_ICON_APPROLE = "icons/role_m.png";
	
	public final static String UA_TREE_ICON_APPROLEGROUP = "icons/role_group.png";
	
	/**
	 * Choosing among these four org unit icons takes two inputs: whether the node is an app or a
	 * base org unit, and whether its unit type is BM or DW, as in UA_ORGUNIT_TYPE_BM and
	 * UA_ORGUNIT_TYPE_DW further down. The root org unit has its own icon.
	 */
	public final static String UA_TREE_ICON_APPORGUNIT_BM = "icons/bm_app.png";
	
	public final static String UA_TREE_ICON_BASEORGUNIT_BM = "icons/bm_base.png";
	
	public final static String UA_TREE_ICON_APPORGUNIT_DW = "icons/unit_app.png";
	
	public final static String UA_TREE_ICON_BASEORGUNIT_DW = "icons/unit_base.png";
	
	public final static String UA_TREE_ICON_ORGUNIT_ROOT = "icons/orgunit_root.png";
	
	public final static String UA_TREE_ICON_MENUGROUP = "icons/menu_group.png";
	
	public final static String UA_TREE_ICON_MENU = "icons/menu.png";
	
	public final static String UA_TREE_ICON_FUNCGROUP = "icons/func_group.png";
	
	public final static String UA_TREE_ICON_FUNC = "icons/func.png";
	
	public final static String UA_TREE_ICON_USER = "icons/user.png";
	
	public final static String UA_TREE_ICON_ORGSYSTEM = "icons/apporg.png";
	
	public final static String UA_TREE_ICON_ORGROLE = "icons/role_a.png";	
	/*默认系统应用、管理员账号、系统管理员的角色(功能、数据)的id*/
	//默认菜单组id
	public final static String UA_PORTAL_MENUGROUP_ID = "150ee4bf1b6e11e8997d54ee7536cc52";
	
	//默认应用id
	public final static String UA_APP_DEFAULT_ID = "1ae211c543a14cf6981274fec3281f0c";
	//默认管理员的id
	public final static String UA_PIADMIN_ID = "0914a7add15611e688cc54ee7536cc52";
	
	/**
	 * The default admin carries one app role id and one org role id, and the system admin below
	 * follows the same pattern. App roles and org roles are separate role kinds, codes 0 and 1 in
	 * UA_PRVROLE_TYPE_APPROLE and UA_PRVROLE_TYPE_ORGROLE.
	 */
	public final static String UA_PIADMIN_APPROLEID = "79391aceedce11e6a6ef54ee7536cc52";
	
	public final static String UA_PIADMIN_ORGROLEID = "ed02666fc04611e6b59554ee7536cc52";
	
	//本系统的管理员的id
	public final static String UA_APPADMIN_ID = "ff052a46dd1c11e6a10054ee7536cc52";
	
	public final static String UA_APPADMIN_APPROLEID = "7d3accefedce11e6a6ef54ee7536cc52";
	
	public final static String UA_APPADMIN_ORGROLEID = "a9ea89c0c04711e6b59554ee7536cc52";
	
	//安全管理员的编号
	public final static String UA_AUDIT_APPROLEID = "1c391aeddace11e6a1df54cc3257bb23";
	
	//用户管理系统管理员的id
	public final static String UA_UAADMIN_ORGROLEID = "e0d7d141c04711e6b59554ee7536cc52";
	
	//业务管理系统管理员的id
	public final static String UA_BPMADMIN_ORGROLEID = "03b3c482c04811e6b59554ee7536cc52";
	
	//任务管理系统管理员id
	public final static String UA_TASKADMIN_ORGROLEID = "1abed0c3c04811e6b59554ee7536cc52";
	
	/**
	 * These are the fixed ids of the root nodes of the org role, app role and common role trees,
	 * plus the default common role group. Like the ids above, they are 32-character strings
	 * compared as text.
	 */
	public final static String UA_ORGROLETREE_ROOT_ID = "4d5e85cbf67b11e7aacd705a0f27e254";
	
	public final static String UA_APPROLETREE_ROOT_ID = "468ceaadf67b11e7bdf5705a0f27e254";
	
	public final static String UA_COMMONROLEGROUP_DEFAULT_ID = "35dec207cf4a11e79a9b705a0f27e254";
	
	public final static String UA_COMMONROLETREE_ROOT_ID = "3ec9c437f67b11e790fa705a0f27e254";
	

	
	/*用户和角色之间关系类型*/
	//默认用户角色指针（关联）
	public final static int UA_USERORGROLE_ISDEFAULT_TRUE = 1;
	//不是用户默认角色指针
	public final static int UA_USERORGROLE_ISDEFAULT_FALSE = 0;
	
	
	/*组织机构部分*/
	//默认组织机构系统的id
	public final static String UA_ORGSYS_DEFAULT_ID = "70b7f3d2b5d3413fb3aed56e07fbe5fe";
	
	//默认组织机构的id
	public final static String UA_ORGUNIT_DEFAULT_ID = "f0bf8f1dc03e11e6b59554ee7536cc52";
	
	//部门类型
	public final static String UA_ORGUNIT_TYPE_BM = "BM";
	//单位类型
	public final static String UA_ORGUNIT_TYPE_DW = "DW";
	//根组织机构类型
	public final static String UA_ORGUNIT_TYPE_ROOT = "ROOT";
	
	//默认密码
	public final static String UA_USER_DEFAULT_PASSWORD = "1";
	
	//父类组织机构id
	public final static String UA_BASEORGUNIT_DEFAULT_ID = "35138f389adf4ebfb9e75f0696d682da";
	
	//基础组织机构是否有效
	public final static int UA_BASEORGUNIT_ISAVAILABLE_FALSE = 0;
	
	/**
	 * Validity flags use 1 for valid and 0 for invalid, and the account, menu and function flags
	 * further down do the same.
	 */
	public final static int UA_BASEORGUNIT_ISAVAILABLE_TRUE = 1;
	
	//子组织机构是否有效
	public final static int UA_APPORGUNIT_ISAVAILABLE_FALSE = 0;
	
	public final static int UA_APPORGUNIT_ISAVAILABLE_TRUE = 1;
	
	//用户性别
	public final static int UA_USER_SEX_MALE=0;
	
	public final static int UA_USER_SEX_FEMALE=1;
	
	//用户类型
	public final static int UA_USER_TYPE_FORMAL = 0;

	/**
	 * User type gives formal 0 and temp 1, the reverse of the account type codes below, where temp
	 * is 0 and formal is 1. A user type value therefore cannot be copied into an account type
	 * unchanged.
	 */
	public final static int UA_USER_TYPE_TEMP = 1;
	
	//用户状态
	public final static int UA_USER_STATUS_FORBIDDEN=0;
		
	/**
	 * User status runs 0 forbidden, 1 normal, 2 locked, 3 logged out. An int field left at its
	 * Java default of 0 therefore equals UA_USER_STATUS_FORBIDDEN, not normal.
	 */
	public final static int UA_USER_STATUS_NORMAL=1;
		
	public final static int UA_USER_STATUS_LOCKED=2;
		
	public final static int UA_USER_STATUS_LOGOUT=3;
	
	
	/**
	 * Net type is 0 inner, 1 outer, 2 both. The value 2 is a code of its own, not a bit mix of the
	 * other two, since 0 | 1 gives 1.
	 */
	public final static int UA_USER_NETTYPE_INNER = 0;
	
	public final static int UA_USER_NETTYPE_OUTER = 1;
	
	public final static int UA_USER_NETTYPE_ALL = 2;

	//账号是否有效
	public final static int UA_ACCOUNT_ISAVAILABLE_FALSE = 0;

	public final static int UA_ACCOUNT_ISAVAILABLE_TRUE = 1;

	//账号类型
	public final static int UA_ACCOUNT_TYPE_TEMP = 0;

	public final static int UA_ACCOUNT_TYPE_FORMAL = 1;

	/*权限部分常量*/
	public final static int UA_PRVROLE_TYPE_APPROLE = 0;
	
	/**
	 * Privilege role kinds are 0 app, 1 org and 2 common. UA_APPROLE_TYPE_APP and
	 * UA_APPROLE_TYPE_COMMON below use 0 and 1 instead, so common is 2 here but 1 there, and the
	 * two sets cannot be swapped.
	 */
	public final static int UA_PRVROLE_TYPE_ORGROLE = 1;
	
	public final static int UA_PRVROLE_TYPE_COMMONROLE = 2;
	
	
	/*应用权限模块常量*/
	//权限继承情况
	public final static int UA_PRVINHERIT_TYPE_TRUE = 1;
	
	public final static int UA_PRVINHERIT_TYPE_FALSE = 0;
/*===================================应用标准管理-BEGIN======================================*/
	//角色树类型
	public final static int UA_APPROLE_TYPE_COMMON = 1;
	
	public final static int UA_APPROLE_TYPE_APP = 0;
	
	//角色关系是否可以在子代组织机构中授权
	public final static int UA_ROLEENTRUST_TRANSFERABLE_TRUE=1;
	
	public final static int UA_ROLEENTRUST_TRANSFERABLE_FALSE=0;
	
	//基础角色关联类型
	public final static int UA_BASEAPP_TYPE_REL = 1;
	
	/**
	 * Base app relation codes start at 1, so a value of 0 matches neither REL nor REF.
	 */
	public final static int UA_BASEAPP_TYPE_REF = 2;
	
	//标准化管理授权相关常量
	public final static String UA_OPER_PRVNAME_VISUAL = "VISIBLE";
	
	/**
	 * Privileges come as an id (the _PRV_ constants, 32-character strings) and a name (the
	 * _PRVNAME_ constants, uppercase words). Operations, classes, attributes and menus all use the
	 * name VISIBLE, with distinct ids where an id is given, so a name alone does not tell which
	 * resource kind it belongs to.
	 */
	public final static String UA_OPER_PRV_VISUAL = "da6aa353f5a511e78e2e705a0f27e254";
	
	public final static String UA_OPER_PRV_READONLY = "3ea97900f74411e7910f705a0f27e254";
	
	/**
	 * Class privileges appear here by name only: DELETE, NEW, VISIBLE and READONLY.
	 */
	public final static String UA_CLS_PRVNAME_DELETE = "DELETE";
	
	public final static String UA_CLS_PRVNAME_NEW = "NEW";
	
	public final static String UA_CLS_PRVNAME_VISIUAL = "VISIBLE";
	
	public final static String UA_CLS_PRVNAME_READONLY = "READONLY";
	
	/**
	 * The execute id and UA_ATTR_PRV_VISUAL share all but their last character, so they must be
	 * compared in full, never by prefix.
	 */
	public final static String UA_FUNC_PRV_EXECUTE = "c95c8c429fa941889a6e0cb676d824e1";
	
	public final static String UA_FUNC_PRVNAME_EXECUTE = "EXECUTE";
	
	public final static String UA_ATTR_PRV_VISUAL = "c95c8c429fa941889a6e0cb676d824e5";
	
	public final static String UA_ATTR_PRVNAME_VISIUAL = "VISIBLE";
	
	public final static String UA_ATTR_PRV_READONLY = "6f1da8497fea4fe1ba3371f7d4a6412d";
	
	public final static String UA_ATTR_PRVNAME_READONLY = "READONLY";


	
/*
 * 菜单设计模块相关常量
 * */
	public final static int UA_MENU_TYPE_GROUP = 0;
	
	public final static int UA_MENU_TYPE_PLAIN = 1;
	
	public final static int UA_MENU_TYPE_SCRIPT = 2;
	
	public final static String UA_MENU_PRV_VISUAL = "54b12a071f7e4616b3e99dcc465a5f32";
	
	/**
	 * A menu has two privileges, visible and access, each given both as an id and as a name.
	 */
	public final static String UA_MENU_PRV_ACCESS = "61a6943f990e4169b6a1bed9bdc42a5e";
	
	public final static String UA_MENU_PRVNAME_ACCESS = "ACCESS";
	
	public final static String UA_MENU_PRVNAME_VISUAL = "VISIBLE";
	
	public final static int UA_MENU_ISAVAILABLE_TRUE = 1;
	
	public final static int UA_MENU_ISAVAILABLE_FALSE = 0;
	
	public final static int UA_MENU_OPENTYPE_SELF = 0;
	
	public final static int UA_MENU_OPENTYPE_BLANK = 1;
	
	public final static int UA_MENU_OPENTYPE_POPUP = 2;

/*==================================应用标准管理-END=====================================*/


	
/*
 * 功能模块相关常量
 */
	public final static int UA_FUNC_ISAVAILABLE_TRUE = 1;
	
	public final static int UA_FUNC_ISAVAILABLE_FALSE = 0;
	
	public final static int UA_FUNC_ISGROUP_TRUE = 1;
	
	public final static int UA_FUNC_ISGROUP_FALSE = 0;
	
	/** 用户功能的类型值 */
	public final static int UA_FUNC_TYPE_MENU = 0;
	
	/**
	 * Function type codes run 0 to 10. Codes 0 to 7 are single kinds, and 8 to 10 are the group
	 * forms of element, data class and report. A group code is not its single kind plus a fixed
	 * offset: element goes 2 to 8, data class 4 to 9, report 7 to 10.
	 */
	public final static int UA_FUNC_TYPE_PAGE = 1;
	
	public final static int UA_FUNC_TYPE_ELEM = 2;
	
	public final static int UA_FUNC_TYPE_SERVICE = 3;
	
	public final static int UA_FUNC_TYPE_DATACLS = 4;
	
	public final static int UA_FUNC_TYPE_DATAATTR = 5;
	
	public final static int UA_FUNC_TYPE_OPERATION = 6;
	
	public final static int UA_FUNC_TYPE_REPT = 7;
	
	public final static int UA_FUNC_TYPE_ELEM_GROUP = 8;
	
	public final static int UA_FUNC_TYPE_DATACLS_GROUP = 9;
	
	public final static int UA_FUNC_TYPE_REPT_GROUP = 10;
	
	/** 是否组 */
	public final static int UA_FUNC_TYPE_ISGROUP_TRUE = 0;
	
	public final static int UA_FUNC_TYPE_ISGROUP_FALSE = 1;
	
	
/*用户功能结束*/
	
	
/*用户行为模块相关常量*/
	//用户行为结果常量
	public final static int UA_USERACTION_RESULT_SUCCESS = 0;
	
	/**
	 * Action results put success at 0, 1 for failed and 2 for exception, unlike UA_RESULT_SUCCESS,
	 * which is the text true.
	 */
	public final static int UA_USERACTION_RESULT_FAILED = 1;
	
	public final static int UA_USERACTION_RESULT_EXCEPTION = 2;
	//用户行为级别
	public final static int UA_USERACTION_LEVEL_BUSSINESS = 0;
	
	public final static int UA_USERACTION_LEVEL_SYSTEM = 1;
	//用户行为类型
	public final static int UA_USERACTION_TYPE_LOGINFAILED = 0;
	
	/**
	 * Action type codes run from 0 to 11 with no gaps, one per kind of logged event, from a failed
	 * login at 0 to a timeout at 11.
	 */
	public final static int UA_USERACTION_TYPE_EXCEEDACCESS = 1;
	
	public final static int UA_USERACTION_TYPE_USERMODIFY = 2;
	
	public final static int UA_USERACTION_TYPE_BASEORGMODIFY = 3;
	
	public final static int UA_USERACTION_TYPE_PWDRESET = 4;
	
	public final static int UA_USERACTION_TYPE_OBJDELETE = 5;
	
	public final static int UA_USERACTION_TYPE_BACKUPLOG = 6;
	
	public final static int UA_USERACTION_TYPE_QUERYLOG = 7;
	
	public final static int UA_USERACTION_TYPE_ORDERLOG = 8;
	
	public final static int UA_USERACTION_TYPE_MODIFYCONF = 9;
	
	public final static int UA_USERACTION_TYPE_AUTH = 10;
	
	public final static int UA_USERACTION_TYPE_TIMEOUT = 11;
	
	//异常类型常量
	public final static int UA_USERACTION_EXCEPTION_WARN = 0;
	
	/**
	 * Exception severity rises with the number: 0 warn, 1 common, 2 fatal. A check such as level
	 * >= UA_USERACTION_EXCEPTION_COMMON picks out common and fatal.
	 */
	public final static int UA_USERACTION_EXCEPTION_COMMON = 1;
	
	public final static int UA_USERACTION_EXCEPTION_FATAL = 2;

	/**审计管理权限英文名*/
	public final static String UA_PM_PRVNAME_ACCESS = "ACCESS";

	/**审计管理权限ID*/
	public final static String UA_PM_PRV_ACCESS = "7eca82fe01a611e8a3ae705a0f27e254";

}
