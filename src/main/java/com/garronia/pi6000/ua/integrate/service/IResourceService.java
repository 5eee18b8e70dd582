package com.garronia.pi6000.ua.integrate.service;

import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.integrate.vo.FunctionContext;
import com.garronia.pi6000.ua.integrate.vo.FunctionTree;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.integrate.vo.UIPermission;
import com.garronia.pi6000.ua.integrate.vo.ViewMetaData;

import java.util.List;
import java.util.Map;

/**
 * 功能：资源信息管理
 * 
 */
public interface IResourceService {

	/**
	 * Implicitly a public static final constant, shared with every implementer.
	 */
	public static final String typeResource = "资源";	
	
	//获取功能根据功能id
	public List<Function> getFuncsByIds(String[] funIds)throws Exception;
	
	//根据根据角色id获取角色相关功能
	public List<Function> getFuncsByRoleId(String roleId,Map<String,String> conditions,String[] orderField)throws Exception;
		
	//获取功能树层次根据当前功能Id（funId）
	public FunctionTree getFuncTreeByFuncId(String loginUsrId, String funId, String funcCategory)throws Exception;
	
	//根据功能名称获取功能相关信息，模糊查询
	public List<Function> getFuncsByFuncName(String funcName, String systemId,String[] orderFiled)throws Exception;
	
	//根据功能代码获取功能信息
	public List<Function> getFuncsByFuncCode(String funcCode, String systemId)throws Exception;
	
	//根据功能名称获取功能树信息，模糊查询
	public FunctionTree getFuncTree(String sysId, String busiId, String funCode)throws Exception;
	
	/**
	 * Deprecated. The three-argument overload takes the same sysId, busiId and funCode without
	 * key. Prefer it for new calls.
	 */
	@Deprecated
	public FunctionTree getFuncTree(String sysId, String busiId, String funCode, boolean key)throws Exception;
	
	//根据功能父节点id，获取其子功能
	public List<Function> getFuncsByParentId(String funId,Map<String,String> conditions,String[] orderField)throws Exception;
	
	//根据功能父节点id，获取其子功能
	public List<Function> getFuncsByParentId(String systemId, String funId,Map<String,String> conditions,String[] orderField)throws Exception;
	
	//获取指定功能下的子功能
	public List<Function> getSubFuncs(String systemId, String funId,Map<String,Object> conditions,String[] orderField)throws Exception;
	
	//分页获取指定功能下的子功能
	public Paging<List<Function>> getSubFuncsByFuncId(String funId,Map<String,String> conditions,String[] orderField,int page,int rowEachPage,boolean isCount)throws Exception;
	
	/**
	 * Unlike getFuncTreeByFuncId, this takes only a role, no user or function.
	 */
	public FunctionTree getFuncTreeByRoleId(String roleId)throws Exception;
	
	/**
	 * The return-type map and the ordering follow the same argument order as getSubFuncsByFuncId.
	 */
	public Paging<List<Function>> getFuncs(String orderType,Map<String,String> returnTypeCode,String[] orderField,int page,int rowEachPage,boolean isCount)throws Exception;
	
	/**
	 * 功能描述：根据功能父节点，获取登录用户对应的子功能
	 * @param userId 登录用户id
	 * @param systemId 应用系统id
	 * @param parentId 父功能id
	 * @param conditions 查询条件
	 */
	public List<Function>   getUserPermitFuncs(String userId,String systemId,String parentId,Map<String,String> conditions)throws Exception;
	
	/**
	 * 功能描述：判断该功能节点是否在该登录用户的权限范围中
	 * @param sysID 应用系统id
	 * @param functionId 功能id
	 */
	public boolean hasPermitUserFuncId(String sysID,String functionId)throws Exception;
	
	/**
	 * 功能描述：判断该功能代码是否在该登录用户的权限范围中
	 * @param sysID 应用系统id
	 * @param loginUsrId 登录用户id
	 * @param funCode 功能代码
	 */
	public boolean hasPermitUserFuncCode(String sysID,String loginUsrId,String funCode)throws Exception;
	
	/**
	 * 功能描述：获取功能的子节点，不对结果进行分页
	 * @param functionId 功能id
	 * @param conditions 查询条件
	 * @param orderField 排序字段
	 */
	public List<FunctionContext> getFuncContextByParentId(String functionId,String unused,Map<String,String> conditions,String[] orderField)throws Exception;
	
	/**
	 * 功能描述：在添加顶层功能定义获取功能集时，还要获取功能树的上下文定义（是否有权限、hasPermit以及关联的菜单是否有效validity）
	 * @param sysId 应用系统id
	 * @param loginUsrId 登录用户id
	 * @param conditions 查询条件
	 * @param orderField 排序字段
	 * @return List 功能集
	 */
	public List<Function> getFirstLayerFuncs(String sysId, String loginUsrId, Map<String,String> conditions,String[] orderField)throws Exception;
	/**
	 * 功能：验证业务是否存在此页面
	 * @param loginUsrId 登录用户
	 * @param sysId 应用系统
	 * @param busiUrl 业务页面
	 * @return 业务是否存在此页面
	 */
	public boolean hasUrlByBusiId(String loginUsrId, String sysId, String busiUrl)throws Exception;
	/**
	 * 功能描述：获取所有界面的权限
	 */
	public UIPermission getUIPermissions(String loginUsrId, String funId)throws Exception;
	/**
	 * Overload without sysId; the three-argument form adds it before url.
	 */
	public ViewMetaData addPermInfoToMetaData(String url,ViewMetaData metaData)throws Exception;
	public ViewMetaData addPermInfoToMetaData(String sysId, String url,ViewMetaData metaData)throws Exception;
	
}
