/*
 * Holds the shared constant values of the unified permission module: status flags, role and
 * relation type codes, dictionary group codes, log settings, request and sort parameter names,
 * field length limits and small numeric literals. The class has no methods, so callers read these
 * static fields directly. Many Integer constants are not literals but aliases of earlier ones. A
 * single value such as 1 therefore flows through chains like AVALIABLE_TRUE to APP_ENABLE to
 * NODE_ENABLE to DEPLOY_ENABLE, and changing one link changes every constant after it. Those boxed
 * fields are initialised in textual order, so each alias may only name a field declared above it.
 */
package com.garronia.pi6000.ua.integrate.constants;

/**
 * String and primitive fields with literal values are compile-time constants that the compiler
 * copies into calling classes, so changing one requires recompiling its users. The boxed Integer,
 * Long, Short and Character fields are read at run time instead.
 */
public class Constants {
    //此处进行区分统一身份认证管理员的关键字段
    public static final String IS_SUPER_ADMIN_KEY = "is_isc_super_admin";
    //添加机构角色中判断机构属性类型 单位
    public static final String ORGATTRIBUTE_TYPE_NAME_ONE = "单位";
    //添加机构角色中判断机构属性类型 部门
    public static final String ORGATTRIBUTE_TYPE_NAME_TWO = "部门";
    //添加机构角色中判断机构属性状态 正常
    public static final String ORGATTRIBUTE_STATE_NAME_ONE = "正常";
    //添加机构角色中判断机构属性状态 禁用
    public static final String ORGATTRIBUTE_STATE_NAME_TWO = "禁用";
    //添加机构角色中判断机构授权修改权限是否开放
    public static final String ORGROLE_AUTH_UPDATE = "是";
    /*****************************************************************************************************/
    /*****************************************日志平台参数*************************************************/
    /*****************************************************************************************************/
    /**
     * 日志管理-系统ID
     */
    public static final String LOG_SYSTEM_ID = "1";
    /**
     * 日志管理-系统名称
     */
    public static final String LOG_SYSTEM_NAME = "统一权限";
    /**
     * 日志管理-日志等级-info
     */
    public static final String LOG_LEVEL_INFO = "info";
    /**
     * 日志管理-日志等级-debug
     */
    public static final String LOG_LEVEL_DEBUG = "debug";
    /**
     * 日志管理-日志等级-warning
     */
    public static final String LOG_LEVEL_WARING = "waring";
    /**
     * 日志管理-日志等级-error
     */
    public static final String LOG_LEVEL_ERROR = "error";
    /**
     * 日志管理-日志类型-定时采集
     */
    public static final String LOG_MODEL_USED = "2";
    /**
     * 日志管理-日志类型-接口调用
     */
    public static final String LOG_INTERFACE_SERVICE = "5";
    //导入日志类型
    public static final String IMPORT_LOGTYPE = "3";
    /**
     * 日志类型-邮件-日志前缀
     */
    public static final String LOG_SYS_NAME = "统一权限";
    /*****************************************************************************************************/
    public final static String CHAR_SET = "CHAR_SET_001";//文件导入字符集编码
    //业务角色是否分组
    public static final String BIZROLE_NOGROUP = "未分组";//业务角色未分组

    /**
     * 邮件模块
     */
    public static final String MAIL_TEMPLATE = "10";

    /** administrator **/
    public static final String SUPER_ADMIN = "SUPERADMIN";

    /**
     * 管理role
     */
    public static final Long MANAGE_ROLE = 1L;
    /**
     * Text form of MANAGE_ROLE: the same 1, but as a String, so it only matches string-typed role
     * fields and never the Long 1L.
     */
    public static final String ADMIN_ROLE_TYPE = "1";
    /**
     * Display label paired with ADMIN_ROLE_TYPE "1".
     */
    public static final String ADMIN_ROLE_NAME = "管理";

    /**
     * 使用 role
     */
    public static final Long USE_ROLE = 0L;
    /**
     * Text form of USE_ROLE (0L); with ADMIN_ROLE_TYPE it forms the role type pair "0" and "1".
     */
    public static final String USER_ROLE_TYPE = "0";
    public static final String USER_ROLE_NAME = "使用";

    /**
     * 系统应用实体运行状态：0：停用；1：启用
     */
    public static final Integer AVALIABLE_FALSE = 0;
    /**
     * Root of the alias chain for 1. APP_ENABLE, APP_ISAVALIABLE_YES, NODE_ENABLE, DEPLOY_ENABLE,
     * RES_RELATION_TYPE_PARENT, ACTOR_USER, ACTOR_TYPE_USER, ACTOR_ISDEFAULT_YES,
     * RULE_ELEMENT_TYPE_CHAR, RULE_STATE_ENABLE, RESOURCE_TYPE_CATEGORY_USER,
     * RESOURCE_TYPE_STATE_ENABLE and ASSOCIATE_RELATION all resolve to this value. Compare such
     * Integer values with equals, not with ==.
     */
    public static final Integer AVALIABLE_TRUE = 1;
    /**
     * A third value beside 0 and 1 for queries that take every state. RULE_ELEMENT_TYPE_SYMBOL
     * aliases it, so that type code is also 3.
     */
    public static final Integer AVALIABLE_ALL = 3;// 查询全部
    /**
     * 业务应用分组可用状态：1：可用，0：停用
     */
    public static final Character APPGROUP_ENABLE = '1';
    /**
     * These are Character flags, so they match the chars '1' and '0'. Calling equals between one
     * of them and the Integer 0 or 1 used for application states returns false.
     */
    public static final Character APPGROUP_DISABLE = '0';
    /**
     * 系统应用可用状态：1：可用，0：停用
     */
    public static final Integer APP_ENABLE = AVALIABLE_TRUE;
    /**
     * Root of the alias chain for 0 through AVALIABLE_FALSE. APP_ISAVALIABLE_NO, NODE_DISABLE,
     * DEPLOY_DISABLE, ACTOR_ISDEFAULT_NO, RULE_STATE_ALL, RESOURCE_TYPE_CATEGORY_SYS and
     * RESOURCE_INIT_ORDERNO all end up as 0.
     */
    public static final Integer APP_DISABLE = AVALIABLE_FALSE;
    public static final Integer APP_ISAVALIABLE_NO = APP_DISABLE;
    public static final Integer APP_ISAVALIABLE_YES = APP_ENABLE;

    /**
     * 节点状态：1:可用；0：停用
     */
    public static final Integer NODE_ENABLE = APP_ISAVALIABLE_YES;
    public static final Integer NODE_DISABLE = APP_ISAVALIABLE_NO;

    /**
     * 部署状态：1：可用，0：停用
     */
    public static final Integer DEPLOY_ENABLE = NODE_ENABLE;
    /**
     * Nodes and deployments reuse the application values, so applications, nodes and deployments
     * share one encoding: 1 enabled, 0 disabled.
     */
    public static final Integer DEPLOY_DISABLE = NODE_DISABLE;

    /**
     * 资源关系类型：1 父子子类
     */
    public static final Integer RES_RELATION_TYPE_PARENT = DEPLOY_ENABLE;
    /**
     * 资源关系类型：2 互斥类
     */
    public static final Integer RES_RELATION_TYPE_MUTEX = 2;
    /**
     * 业务机构状态：Y：正常；N：删除
     */
    public static final Character BASEORG_STATE_NORMAL = 'Y';
    /**
     * 是否为指定员工类型的任务：0-否，1-是
     */
    public static final Integer ACTOR_USER = RES_RELATION_TYPE_PARENT;
    /**
     * 系统用户的有效状态
     */
    public static final Short USER_ENABLE = 1;

    /**
     * 业务应用分组:可用状态
     */
    public static final Character DOMAIN_ENABLE = APPGROUP_ENABLE;

    /**
     * 指示参与者(采用方式平台的方式)
     */
    public static final Integer ACTOR_TYPE_USER = ACTOR_USER; // 指定用户，用户域中的用户
    /**
     * Resolves to 2 through RES_RELATION_TYPE_MUTEX. RULE_ELEMENT_TYPE_NUMBER, RULE_STATE_DISABLE
     * and RESOURCE_TYPE_STATE_DISABLE alias it in turn, so they are 2 as well.
     */
    public static final Integer ACTOR_TYPE_OTHER = RES_RELATION_TYPE_MUTEX; // 处理已关联域外用户
    /**
     * Resolves to 1 by following ACTOR_TYPE_USER back to AVALIABLE_TRUE.
     */
    public static final Integer ACTOR_ISDEFAULT_YES = ACTOR_TYPE_USER;// 任务分配
    /**
     * Resolves to 0 through DEPLOY_DISABLE; later rule and resource constants build on it.
     */
    public static final Integer ACTOR_ISDEFAULT_NO = DEPLOY_DISABLE;

    /**
     * 角色相关提示信息
     */
    public static final String BIZROLE_ORGROLE = "业务角色与组织角色有关联";//业务角色与组织角色有关联
    /**
     * Message text meant for display, not a code; it is compared or shown as a whole.
     */
    public static final String APPGROUP_NAMEREPEAT = "业务应用分组名称已存在！";//业务应用分组已存在

    /**
     * 规则字段类型
     */
    public static final Integer RULE_ELEMENT_TYPE_CHAR = ACTOR_ISDEFAULT_YES;
    /**
     * Equals 2, the same Integer as RULE_STATE_DISABLE and RESOURCE_TYPE_STATE_DISABLE, so a bare
     * 2 cannot show which of them is meant.
     */
    public static final Integer RULE_ELEMENT_TYPE_NUMBER = ACTOR_TYPE_OTHER;
    /**
     * Equals 3 through AVALIABLE_ALL.
     */
    public static final Integer RULE_ELEMENT_TYPE_SYMBOL = AVALIABLE_ALL;
    /**
     * The only literal in this group. If it were set to 1, 2 or 3, it would equal one of the other
     * element types.
     */
    public static final Integer RULE_ELEMENT_TYPE_HASH = 4;
    /**
     * 规则状态
     */
    public static final Integer RULE_STATE_ALL = ACTOR_ISDEFAULT_NO;
    /**
     * Rule states resolve as follows: RULE_STATE_ALL 0, RULE_STATE_ENABLE 1, RULE_STATE_DISABLE 2.
     * The "all" rule filter is 0, not the 3 of AVALIABLE_ALL.
     */
    public static final Integer RULE_STATE_ENABLE = RULE_ELEMENT_TYPE_CHAR;
    public static final Integer RULE_STATE_DISABLE = RULE_ELEMENT_TYPE_NUMBER;
    /**
     * Text label shown for the "all" choice, paired with the Integer RULE_STATE_ALL (0).
     */
    public static final String RULE_STATE_ALL_VALUE = "全部";

    /**
     * 资源类型分类
     */
    public static final Integer RESOURCE_TYPE_CATEGORY_SYS = RULE_STATE_ALL;
    /**
     * Resolves to 1, while RESOURCE_TYPE_CATEGORY_SYS resolves to 0 through RULE_STATE_ALL.
     */
    public static final Integer RESOURCE_TYPE_CATEGORY_USER = RULE_STATE_ENABLE;

    /**
     * 新建资源类型状态默认启用
     */
    public static final Integer RESOURCE_TYPE_STATE_ENABLE = RESOURCE_TYPE_CATEGORY_USER;
    /**
     * Resolves to 2; the enabled state above is 1.
     */
    public static final Integer RESOURCE_TYPE_STATE_DISABLE = RULE_STATE_DISABLE;

    /**
     * 资源类型初始化排序号
     */
    public static final Integer RESOURCE_INIT_ORDERNO = RESOURCE_TYPE_CATEGORY_SYS;

    /**
     * 功能树节点根节点
     */
    public static final String TREE_ROOT_NODE = String.valueOf(Constants.MAGIC_NUMBER_ZERO);
    /**
     * 节点是否含有子节点标志：1，有子节点，0，没有子节点
     */
    public static final String HAS_LEAF = "hasleaf";//有子节点
    /**
     * The values are the words hasleaf and noleaf. The "1" and "0" form of the leaf flag is held
     * separately in LEAF_TRUE and LEAF_FALSE.
     */
    public static final String NO_LEAF = "noleaf";//没子节点
    /**
     * 前台树节点是否含有子节点标志:是
     */
    public static final String LEAF_TRUE = "1";
    /**
     * 前台树节点是否含有子节点标志:否
     */
    public static final String LEAF_FALSE = "0";

    /**
     * 是否包含授权后的权限点
     * false:不需要；true:需要
     */
    public static final boolean FUNCNODE_INCLODE_PERMOBJ = false;

    /**
     * 节点类型：1，单位；2部门
     */
    public static final String ORG_UNIT_STATE_ENABLE = "Y";
    /**
     * The Y and N letters here are Strings. BASEORG_STATE_NORMAL above is the Character 'Y', and
     * equals between a String and a Character returns false.
     */
    public static final String ORG_UNIT_STATE_DISABLE = "N";
    /**
     * Node type codes held as text: "1" for a unit, "2" for a department.
     */
    public static final String ORGANIZATION_UNIT = "1";
    public static final String ORGANIZATION_DEPARTMENT = "2";
    /**
     * 单位正常状态
     */
    public static final String UNIT_STATE_NORMAL = "Y";
    /**
     * 数据同步类型
     */
    public static final String SYNC_DATATYPE_GROUPCODE = "ISC0000002";
    /**
     * 数据同步状态
     */
    public static final String SYNC_SYNCSTATUS_GROUPCODE = "ISC0000003";
    /**
     * 运行环境-运行状态-groupCode
     */
    public static final String ENABLE_STATE = "ENABLE_STATE_001";

    /**
     * ORG_ATTRIBUTE的属性状态：Y：正常；N：删除
     */
    public static final String ORG_ATTRIBUTE_STATE_ENABLE = "Y";
    /**
     * Same Y and N letters as ORG_UNIT_STATE_ENABLE and ORG_UNIT_STATE_DISABLE, kept as separate
     * constants for organization attribute records.
     */
    public static final String ORG_ATTRIBUTE_STATE_DISABLE = "N";
    /**
     * 界面元素权限key值
     */
    public static final String UI_PERM_READWRITE = "EDCBA1234567890ABCD1";//编辑
    public static final String UI_PERM_READONLY = "EDCBA1234567890ABCD2";//只读
    /**
     * The three UI permission keys share a prefix and differ only in their last character.
     */
    public static final String UI_PERM_UNVISIABLE = "EDCBA1234567890ABCD3";//不可见
    /**
     * 数据权限
     */
    public static final String DATACLASS_PERM_UNVISIABLE = "12345678901234567303"; //不可见
    /**
     * The data permission keys are 20-character strings sharing a prefix. The visibility keys end
     * in 301 to 303, the add keys in 101 and 102, and the delete keys in 201 and 202.
     */
    public static final String DATACLASS_PERM_READWRITE = "12345678901234567301"; //编辑
    public static final String DATACLASS_PERM_READONLY = "12345678901234567302"; //只读
    public static final String DATACLASS_PERM_ALLOW_ADD = "12345678901234567101"; //允许添加
    public static final String DATACLASS_PERM_DISALLOW_ADD = "12345678901234567102"; //不允许添加
    public static final String DATACLASS_PERM_ALLOW_DELETE = "12345678901234567201"; //允许删除
    public static final String DATACLASS_PERM_DISALLOW_DELETE = "12345678901234567202"; //不允许删除
    /**
     * 节点类型：业务应用
     */
    public static final String NODE_TYPE_APP = "APP";
    // 功能分类
    public static final String NODE_TYPE_CATE = "CATE";
    // 数据分类和数据项
    public static final String NODE_TYPE_DIM = "DIM";
    /**
     * Node type codes are upper-case words next to APP, CATE and DIM; all four values differ.
     */
    public static final String NODE_TYPE_ORG = "ORG";
    //关联关系
    public static final Integer ASSOCIATE_RELATION = RESOURCE_TYPE_STATE_ENABLE;
    //获取可用的业务应用分组
    public static Character IS_AVALIABLE = DOMAIN_ENABLE;//业务应用分组可用

    /**
     * 1：关联， 2引用
     */
    public static final String RELATION_QUOTE = "2";
    public static final String RELATION_ASSOCIATION = "1";
    /**
     * ASSOCIATION_RELATION and QUOTE_RELATION repeat RELATION_ASSOCIATION and RELATION_QUOTE with
     * the same values "1" and "2", so either name matches the same stored value.
     */
    public static final String ASSOCIATION_RELATION = "1";
    public static final String QUOTE_RELATION = "2";
    //用户分页数据是否取总共条数
    public static final String CON_GET_COUNT_YES = "TRUE";//是
    /**
     * The paging count flags are the upper-case strings TRUE and FALSE, not booleans. Comparing
     * them with String.equals is case-sensitive.
     */
    public static final String CON_GET_COUNT_NO = "FALSE";//否
    //用户分页数量
    public static final String CON_PAGE_PER_SIZE = "20";
    //用户接口返回参数需传递的参数名称
    public static final String PARAM_USER_IDENTITY_ID = "ID";
    public static final String PARAM_USER_NAME = "USER_NAME";
    /**
     * The key text is USER_FULLNAME even though the constant is named for the login name; code
     * that builds or reads the map should use the constant rather than a literal.
     */
    public static final String PARAM_USER_LOGIN_NAME = "USER_FULLNAME";
    public static final String PARAM_USER_LOGIN_PASSWORD = "USER_LOGIN_PASSWORD";
    //用户接口信息查询参数
    public static final String PARAM_ISAVALIABLE = "isAvaliable";
    /**
     * A not-found message string placed among the query parameter names.
     */
    public static final String SELECT_NULL="未查询到该数据";
    //用户接口信息排序
    public static final String PARAM_ORDER_USER_NAME = "name";

    //授权用户字段名
    public static final String ACCREDIT_USER_ID = "id";
    public static final String ACCREDIT_USER_NAME = "name";
    public static final String ACCREDIT_LOGIN_NAME = "loginName";
    public static final String ACCREDIT_DISP_ORDER = "dispOrder";
    /**
     * ACCREDIT_USER_NAME, ACCREDIT_USER_NAME_ORDER and PARAM_ORDER_USER_NAME all hold "name".
     */
    public static final String ACCREDIT_USER_NAME_ORDER = "name";

    /**
     * 角色类型
     */
    public static final String SP_ROLE = "0";

    public static final String USER = "U";
    /**
     * Participant type codes mix forms: SP_ROLE is "0" and ORG_ROLE is "1", while the others are
     * single letters.
     */
    public static final String ORG_ROLE = "1";
    public static final String BUSINESS_ROLE = "R";
    public static final String BUSINESS_ORG_ROLE = "P";
    public static final String FUNCTION = "F";
    public static final String PERMISSION_OBJECT = "W";
    public static final String BUSINESS_ORG = "O";

    //业务角色关系类型
    public static final String BUSINESS_ROLE_FUNCTION_RELATION = "RF";
    /**
     * Each relation code is the two letters of the types it links. RF joins R (BUSINESS_ROLE) and
     * F (FUNCTION), UR joins U and R, and PW joins P (BUSINESS_ORG_ROLE) and W
     * (PERMISSION_OBJECT).
     */
    public static final String BUSINESS_ROLE_USER_RELATION = "UR";
    public static final String BUSINESS_ROLE_PERMISSION_OJECT_RELATION = "RW";
    public static final String BUSINESS_ORG_ROLE_RELATION = "UP";
    public static final String BUSINESS_ORG_ROLE_FUNCTION_RELATION = "PF";
    public static final String BUSINESS_ORG_ROLE_PERMISSION_OBJECT_RELATION = "PW";
    //业务角色分组
    public static final String BUSINESS_ROLE_GROUP = "RG";

    //业务功能树添加已授权按钮常量
    public static final String HAS_RES_RELATION = "hasRelation";

    //角色授权，删除角色，统计授权用户时使用的参数名
    public static final String PARAM_ORG_NAME = "ORG_NAME";
    /**
     * Parameter names written in upper case with underscores, unlike the lower-case sort keys
     * further down.
     */
    public static final String PARAM_ORG_ROLE_NAME = "ORG_ROLE_NAME";
    public static final String PARAM_ORG_PRO_NAME = "ORG_PRO_NAME";
    public static final String PARAM_ORG_ROLE_CODE = "ORG_ROLE_CODE";
    public static final String PARAM_ORG_PRO_TYPE = "ORG_PRO_TYPE";
    public static final String PARAM_ORG_PROPERTY = "ORG_PROP";
    public static final String PARAM_FUNC_NAME = "FUNC_NAME";
    public static final String PARAM_FUNC_BUSI_CODE = "FUNC_BUSI_CODE";
    public static final String PARAM_FUNC_CATEGORY = "FUNC_CATEGORY";
    /**
     * 组织机构属性层级
     */
    public static final String DEPARTMENT_PROPERTY_CORPORATION = "CORP";
    /**
     * Organization property levels written as upper-case abbreviations, CORP and DEPT.
     */
    public static final String DEPARTMENT_PROPERTY_DEPARTMENT = "DEPT";

    public static final String PARAM_ORDER_FUNC_NAME = "conent";
    public static final String PARAM_ORDER_FUNC_BUSI_CODE = "busicode";
    public static final String PARAM_ORDER_FUNC_CATEGORY = "type";

    /**
     * 功能字段长度
     */
    public static final int FUNCTION_FUNC_ID_LENGTH = 18;
    /**
     * These ints are compile-time constants, so they can be used in annotations and switch labels.
     * The function type limit is 1, while the ID, name and business code limits are 18, 60 and 60.
     */
    public static final int FUNCTION_FUNC_NAME_LENGTH = 60;
    public static final int FUNCTION_FUNC_BUSI_CODE_LENGTH = 60;
    public static final int FUNCTION_FUNC_TYPE_LENGTH = 1;
    /**
     * 权限对象字段长度
     */
    public static final int PERMISSIONOBJECT_NAME_LENGTH = 150;
    /**
     * Permission object names may be 150 long, against 60 for function names; a value that fits
     * one limit need not fit the other.
     */
    public static final int PERMISSIONOBJECT_BUSI_CODE_LENGTH = 100;

    //组织角色分页排序
    public static final String PARAM_ORDER_ORG_DISP_ORDER = "code";
    /**
     * Sort keys for organization role pages. The display order column is sorted by "code", and the
     * role columns by the relation_ keys.
     */
    public static final String PARAM_ORDER_ORG_NAME = "name";
    public static final String PARAM_ORDER_ORG_ROLE_CODE = "relation_code";
    public static final String PARAM_ORDER_ORG_ROLE_NAME = "relation_name";

    //数字常量
    public static final int MAGIC_NUMBER_ZERO = 0;
    /**
     * These ints are compile-time constants. That is why TREE_ROOT_NODE above can read
     * MAGIC_NUMBER_ZERO before its declaration and still get "0"; a boxed Integer read that way
     * through the class name would still be null.
     */
    public static final int MAGIC_NUMBER_ONE = 1;
    public static final int MAGIC_NUMBER_TWO = 2;
    public static final int MAGIC_NUMBER_THREE = 3;
    public static final int MAGIC_NUMBER_FOUR = 4;
    public static final int MAGIC_NUMBER_FIVE = 5;
    public static final int MAGIC_NUMBER_SIX = 6;
    public static final int MAGIC_NUMBER_SEVEN = 7;
    public static final int MAGIC_NUMBER_EIGHT = 8;
    public static final int MAGIC_NUMBER_NINE = 9;
    public static final int MAGIC_NUMBER_TEN = 10;
    public static final int MAGIC_NUMBER_ELEVEN = 11;
    public static final int MAGIC_NUMBER_TWELVE = 12;
    public static final int MAGIC_NUMBER_THIRTEEN = 13;
    public static final int MAGIC_NUMBER_FOURTEEN = 14;
    public static final int MAGIC_NUMBER_FIFTEEN = 15;
    public static final int MAGIC_NUMBER_SIXTEEN = 16;
    public static final int MAGIC_NUMBER_SEVENTEEN = 17;
    public static final int MAGIC_NUMBER_EIGHTEEN = 18;
    public static final int MAGIC_NUMBER_NINETEEN = 19;
    public static final int MAGIC_NUMBER_TWENTY = 20;
    public static final int MAGIC_NUMBER_HUNDRED = 100;
    public static final int MAGIC_TWO_HUNDRED = 200;
    /**
     * The numbers are not in ascending order: 3000 comes before 1000 and 800. MAGIC_NUMBER_ONE_KB
     * is 1024, not 1000.
     */
    public static final int MAGIC_THREE_THOUSAND = 3000;
    public static final int MAGIC_NUMBER_THOUSAND = 1000;
    public static final int MAGIC_NUMBER_EIGHT_HUNDRED = 800;
    public static final int MAGIC_NUMBER_ONE_KB = 1024;
    /**
     * 代码规则
     */
    public static final String CON_SQL_LIKE_ESCAPE = "/"; //自定义的SQL转义符合
    /**
     * Placeholders in {n} form, where the index is one less than the digit in the name. For
     * example, CON_MSG_REPLACE1 is {0} and CON_MSG_REPLACE3 is {2}.
     */
    public static final String CON_MSG_REPLACE1 = "{0}";
    public static final String CON_MSG_REPLACE2 = "{1}";
    public static final String CON_MSG_REPLACE3 = "{2}";
    /**
     * Only a file name with no directory part.
     */
    public static final String APPLICATION_CONFIG_FILENAME = "app.ua.properties";
    /**
     * 数据集类型ID
     */
    public static final String DATASET_TYPE_ID = "003";
    /**
     * 菜单类型ID
     */
    public static final String MENU_TYPE_CODE = "001";
    /**
     * 功能类型ID
     */
    public static final String FUNC_TYPE_ID = "002";
    /**
     * 权限对象类型ID
     */
    public static final String PERMOBJECT_TYPE_ID = "002";
    /**
     * 数据规则类型ID
     */
    public static final String DATARULE_TYPE_ID = "004";
    /**
     * 查询参数名
     */
    public static final String REST_PARAM_QUERY_NAME = "queryString";
    /**
     * 参数常量
     */
    public static final String PARAM_ORDER_ASC = "asc";
    public static final String PARAM_ORDER_DESC = "desc";
    /**
     * Sort values are lower-case asc and desc; systemId is a field name, not a direction.
     */
    public static final String PARAM_ORDER_BUSINESSAPP_ID = "systemId";
    /**
     * 返回结果，异常返回现象
     */
    public static final boolean CON_REST_RESULT_NORMAL = true;
    /**
     * Boolean result flags: true marks a normal result, false an abnormal one.
     */
    public static final boolean CON_REST_RESULT_ABNORMAL = false;

    /**
     * 是否可用
     */
    public static final boolean ISAVALIABLE_TRUE = true;
    public static final boolean ISAVALIABLE_FALSE = false;

    /**
     * Service names held as plain strings. Renaming a service elsewhere does not update these
     * values.
     */
    public static final String CLASS_ROLE = "roleService";
    public static final String CLASS_DOMAIN = "domainService";
    public static final String CLASS_ORGANIZATION = "organizationService";
    public static final String CLASS_IDENTITY = "identityService";
    public static final String CLASS_RESOURCE = "resourceService";

    /**
     * A fully qualified class name held as text. The class is not imported here, so the compiler
     * does not catch a rename or move of it.
     */
    public static final String THREADLOCALCLASS = "com.sgcc.isc.framework.context.CurrentThreadContext";

    /**
     * 参与者类型
     */
    public static final String SP_ROLE_TYPE = "SP_ROLE_TYPE";

    /**
     * 国籍
     */
    public static final String USER_NATION_GROUPCODE = "USER_NATION_001";
    /**
     * 扩展属性数据类型
     */
    public static final String EXTATTR_DATATYPE_GROUPCODE = "DATA_FIELD_TYPE_001";
    /**
     * 扩展属性操作类型
     */
    public static final String EXTATTR_OPERTYPE_GROUPCODE = "ISC0000004";

    /**
     * 规则元素类型
     */
    public static final String RULE_ELEMENT_TYPE_GROUPCODE = "CODE_RULE_ELEMENT_TYPE_001";

    /**
     * 规则策略类型
     */
    public static final String STRATEGY_TYPE = "STRATEGY_TYPE_001";

    /**
     * 规则启用状态
     */
    public static final String RULE_STATE_GROUPCODE = "ENABLE_STATE_001";

    /**
     * 用户状态
     */
    public static final String USER_STATE = "USER_STATE_001";
    /**
     * USER_STATE_ALL holds the same group code as USER_STATE, not a state value. ENABLE_STATE and
     * RULE_STATE_GROUPCODE likewise share one code.
     */
    public static final String USER_STATE_ALL = "USER_STATE_001";
    /**
     * User states are the strings "1" (enabled) and "2" (disabled), unlike the Integer 1 and 0
     * used for applications.
     */
    public static final String USER_STATE_ENABLE = "1";
    public static final String USER_STATE_DISABLE = "2";
    /**
     * Operation names are lower-case words, so comparisons with String.equals are case-sensitive.
     */
    public static final String USER_OPT_ADD = "add";
    public static final String USER_OPT_UPDATE = "update";
    public static final String USER_OPT_DELETE = "delete";
    /**
     * Mail group codes are numeric strings: 1001 here, and 1003 and 1004 for the expiry mails
     * below.
     */
    public static final String USER_REGISTER_MAIL_GROUPCODE = "1001";
    public static final String USER_REGISTER_MAIL_USER = "user";
    /**
     * Field names, user and password, that go with the 1001 registration mail group code.
     */
    public static final String USER_REGISTER_MAIL_PASSWORD = "password";
    /**
     * 用戶密碼即将过期邮件
     */
    public static final String USER_EXPIRE_MAIL_PASSWORD_GROUPCODE = "1003";
    /**
     * Field names, name and overtime, that go with the 1003 password-expiry mail group code.
     */
    public static final String USER_EXPIRE_MAIL_USERNAME = "name";
    public static final String USER_EXPIRE_MAIL_EXPIREDATE = "overtime";
    /**
     * 密码本身过期发送给用户邮件
     */
    public static final String USER_EXPIRE_MAIL_ACCOUNT_GROUPCODE = "1004";
    /**
     * Field name, account, that goes with the 1004 account-expiry mail group code.
     */
    public static final String USER_EXPIRE_MAIL_ACCOUNTID = "account";
    //是否启用
    public static final String IS_SPORGUNIT_ENABLE = "Y";
    /**
     * Enabled and disabled are the String letters Y and N, the same letters as
     * ORG_UNIT_STATE_ENABLE and ORG_UNIT_STATE_DISABLE.
     */
    public static final String IS_NOT_SPORGUNIT_DISABLE = "N";
    //角色是否为默认角色
    public static final String IS_DEFAULT_ROLE = "Y";//是默认角色
    /**
     * The default-role flag uses the same Y and N String letters.
     */
    public static final String IS_NOT_DEFAULT_ROLE = "N";//不是默认
}
