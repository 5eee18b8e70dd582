/*
 * Wraps the remote resource and permission interfaces behind IResourceService, one method per
 * remote call. Each method takes a fresh ResourceParams from the injected builder, validates its
 * arguments through ParameterUtil, and copies them into that object. It then hands everything to
 * the inherited process method: the remote path, a name string, the request, and a TypeReference
 * that tells process which Java type to produce from the response. The name string comes from
 * InterfNameConstants.bulidString, which combines the adapter manager's appid with a pattern whose
 * {n} placeholders take the call's arguments. Most methods pass the params object itself as the
 * request, but a few first serialize it with toJson and pass the string.
 */
package com.garronia.pi6000.ua.isc.service.adapter.factory.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.integrate.vo.FunctionContext;
import com.garronia.pi6000.ua.integrate.vo.FunctionNode;
import com.garronia.pi6000.ua.integrate.vo.FunctionTree;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.integrate.vo.PermissionObject;
import com.garronia.pi6000.ua.integrate.vo.ResourceParams;
import com.garronia.pi6000.ua.isc.service.adapter.builder.ResourceParamsBuilder;
import com.garronia.pi6000.ua.isc.service.adapter.constants.InterfNameConstants;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IResourceService;
import com.garronia.pi6000.ua.isc.service.adapter.utils.ParameterUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资源管理实现
 */
@Service
public class ResourceService extends AdapterBaseService implements IResourceService {
	/**
	 * Source of the ResourceParams each method fills. build() is called once per method call, so
	 * no request object is shared between calls.
	 */
	@Autowired
	private ResourceParamsBuilder resourceParamsBuilder;
	/**
	 * Target type for the permission-object list responses. It is an anonymous subclass so that
	 * the generic argument survives erasure and Jackson can read it, as the documented fields
	 * below do.
	 */
	private TypeReference<List<PermissionObject>> permissionObjectTypeRef = new TypeReference<List<PermissionObject>>() {
	};
	/**
	 * List<Function>类型引用，用于转换json
	 */
	private TypeReference<List<Function>> functionTypeRef = new TypeReference<List<Function>>() {};
	/**
	 * List<List<Function>>类型引用，用于转换json
	 */
	private TypeReference<List<List<Function>>> listFunctionTypeRef = new TypeReference<List<List<Function>>>() {};
	/**
	 * Boolean类型引用，用于转换json
	 */
	private TypeReference<Boolean> booleanTypeRef = new TypeReference<Boolean>() {};
	/**
	 * FunctionTree类型引用，用于转换json
	 */
	private TypeReference<FunctionTree> functionTreeTypeRef = new TypeReference<FunctionTree>() {};
	/**
	 * List&lt;FunctionContext&gt;类型引用，用于转换json
	 */
	private TypeReference<List<FunctionContext>> functionContextTypeRef = new TypeReference<List<FunctionContext>>() {};
	/**
	 * Paging&lt;List&lt;Function&gt;&gt;类型引用，用于转换json
	 */
	private TypeReference<Paging<List<Function>>> pagingFunctionTypeRef = new TypeReference<Paging<List<Function>>>() {};

    /**
     * Exposes the builder the methods call build() on.
     */
    public ResourceParamsBuilder getResourceParamsBuilder() {
        return resourceParamsBuilder;
    }

    /**
     * Replaces the builder. Every later call builds its params from the new instance, and a null
     * here makes each method fail with NullPointerException at build().
     */
    public void setResourceParamsBuilder(ResourceParamsBuilder resourceParamsBuilder) {
        this.resourceParamsBuilder = resourceParamsBuilder;
    }

	/**
	 * Fetches the permission objects for the given business codes within one application.
	 */
	@Override
	public List<PermissionObject> getPermObjectsByPerCodes(String appId, String[] busiCodes) throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		// Does its own check instead of ParameterUtil. appId is rejected when it is blank or
		// equals the literal text "null", and busiCodes when it is null or has zero elements. Any
		// of these cases throws before a request is sent.
		if (StringUtils.isBlank(appId) || "null".equals(appId) || busiCodes == null || busiCodes.length < 1) {
			throw new Exception("业务应用系统ID和权限对象业务编码是必填项，请输入！");
		}
		params.setAppId(appId);
		params.setBusiCodes(busiCodes);
		// The request goes to process as a JSON string rather than as the params object.
		// hasPermitUserPerObject and getFuncContextByParentId do the same.
		String json = params.toJson();
		List<PermissionObject> result = this.process("/resource/getPermObjectsByPerCodes",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getPermObjectsByPerCodes_1_{0}_2_{1}"
						,new Object[]{params.getAppId(),params.getBusiCodes()}),
				json, permissionObjectTypeRef);
		return result;
	}
	
	/**
     * 根据功能id查询允许的权限对象集合
     * @param funcId 功能id
     * @return 权限对象集合
     * @throws Exception
     */
    @Override
    public List<PermissionObject> getPermissionObjectsByfuncId(String funcId) throws Exception{
    	ResourceParams params = resourceParamsBuilder.build();
    	// Only funcId is validated; it is sent as resId, the same field other methods use for
    	// function and permission-object ids.
    	ParameterUtil.check("功能ID", funcId);
    	
    	params.setResId(funcId);
    	List<PermissionObject> result = this.process("/resource/getPermissionObjectsByFuncId",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getPermissionObjectsByfuncId_1_{0}"
						,new Object[]{params.getResId()}),
				params, permissionObjectTypeRef);
    	return result;
    }
    /**
     * 根据业务应用系统ID和功能分类标识获取系统第一层功能集合
     * @param appId 业务应用系统id
     * @param resType 功能分类标识
     * @param filterParam 过滤参数
     *      例:{"FUNC_NAME":"查询"}表示查找指定功能名称的功能
     *           {"FUNC_BUSI_CODE":"xxxxx"},表示查找指定业务编码的功能
     * @param orderStr 排序参数
     *        例：{"FIELD_1 asc","FIELD_1 desc"}
     * @return 返回值即为根节点集合
     * @throws Exception
     */
	@Override
	public List<Function> getFirstLayerFuncs(String appId, String resType,Map<String, String> filterParam,
			String[] orderStr) throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		ParameterUtil.check("业务应用ID", appId);
		// checkOrderArray validates orderStr before anything is sent. resType and filterParam are
		// copied through without any check, so either may be null.
		ParameterUtil.checkOrderArray(orderStr);
		
		params.setAppId(appId);
		params.setResType(resType);
		params.setFilterParam(filterParam);
		params.setOrderStr(orderStr);
		List<Function> result = this.process("/resource/getFirstLayerFuncs",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getFirstLayerFuncs_1_{0}_2_{1}_3_{2}_4_{3}",
				new Object[]{params.getAppId(),params.getResType(),params.getFilterParam(),params.getOrderStr()}),
				params, functionTypeRef);
		return result;
	}

	/**
     * 查询子功能集合
     * @param appId 业务应用系统id
     * @param resType 查询资源类型
     * @param filterParam 过滤参数，只取FUNC_NAME和FUNC_BUSI_CODE
     * @param orderStr 排序参数
     *        例：{"SORT asc"}
     * @return 子功能集合
     * @throws Exception
     */
	@Override
	public List<Function> getSubFuncs(String appId, String resType,
			Map<String, Object> filterParam, String[] orderStr)
			throws Exception {
		
		// Takes the filter as Map<String, Object>, unlike its siblings, and narrows it to a string
		// map below.
		ResourceParams params = resourceParamsBuilder.build();
		ParameterUtil.check("业务应用ID", appId);
		ParameterUtil.checkOrderArray(orderStr);
		
		params.setAppId(appId);
		params.setResType(resType);
		// With a null filter, setFilterParam is never called, so the request carries whatever
		// filter the builder produced.
		if(filterParam != null){
			// Keeps only FUNC_NAME and FUNC_BUSI_CODE and drops every other key. A missing key is
			// stored as a null value. A value that is not a String makes the cast throw
			// ClassCastException. For example, {"FUNC_NAME":"查询","X":1} becomes
			// {"FUNC_NAME":"查询","FUNC_BUSI_CODE":null}.
			Map<String,String> filter = new HashMap<String, String>();
			filter.put("FUNC_NAME",(String)filterParam.get("FUNC_NAME"));
			filter.put("FUNC_BUSI_CODE",(String)filterParam.get("FUNC_BUSI_CODE"));
			params.setFilterParam(filter);
		}
		params.setOrderStr(orderStr);
		List<Function> result = this.process("/resource/getSubFuncs",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getSubFuncs_1_{0}_2_{1}_3_{2}_4_{3}_5_{4}",
				new Object[]{params.getAppId(), params.getResType(),(params.getFilterParam()==null?
				 null:params.getFilterParam().get("FUNC_NAME")),
				 (params.getFilterParam()!=null?params.getFilterParam().get("FUNC_BUSI_CODE"):null),
				 params.getOrderStr()}),
				params, functionTypeRef);
		return result;
	}

	/**
     * 根据业务角色Id查询功能包装项集合
     * @param roleId 业务角色id
     * @return 功能包装类集合
     * @throws Exception
     */
	@Override
	public List<Function> getFuncsByRoleId(String roleId,Map<String, String> filterParam,String[] orderStr) throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		// Only roleId is required. filterParam may be null and is sent as given.
		ParameterUtil.check("业务角色ID", roleId);
    	ParameterUtil.checkOrderArray(orderStr);
    	
    	params.setRoleId(roleId);
    	params.setFilterParam(filterParam);
    	params.setOrderStr(orderStr);
    	
    	List<Function> result = this.process("/resource/getFuncsByRoleId",
    			InterfNameConstants.bulidString(getAdapterManager().getAppid(),
    					"getFuncsByRoleId_1_{0}_2_{1}_3_{2}",
    			new Object[]{params.getRoleId(),params.getFilterParam(),params.getOrderStr()}),
				params, functionTypeRef);
		return result;
	}
	/**
	 * 根据组织角色ID获取分配的功能信息
	 * @param roleId 组织角色ID
	 * @return 功能包装类集合
	 * @throws Exception
	 */
	@Override
	public List<Function> getFuncsByOrgRoleId(String roleId,Map<String, String> filterParam,String[] orderStr)
			throws Exception{
		ResourceParams params = resourceParamsBuilder.build();
		// Same request shape as getFuncsByRoleId, but it goes to the organization-role endpoint
		// and uses a different name pattern.
		ParameterUtil.check("组织角色ID", roleId);
		ParameterUtil.checkOrderArray(orderStr);
    	ParameterUtil.checkOrderArray(orderStr);
    	
    	params.setRoleId(roleId);
    	params.setFilterParam(filterParam);
    	params.setOrderStr(orderStr);
    	
    	List<Function> result = this.process("/resource/getFuncsByOrgRoleId",
    			InterfNameConstants.bulidString(getAdapterManager().getAppid(),
    					"getFuncsByOrgRoleId_1_{0}_2_{1}_3_{2}",
    			new Object[]{params.getRoleId(),params.getFilterParam(),params.getOrderStr()}),
				params, functionTypeRef);
		return result;
	}
	/**
	 * 根据业务应用系统ID、业务角色ID、功能ID获取权限点
	 * @param appId 业务应用系统ID
	 * @param roleId 业务角色ID
	 * @param funcId 功能ID
	 * @return 权限对象集合
	 * @throws Exception
	 */
	@Override
	public List<PermissionObject> getPermissionsBySysIdAndRoleIdAndFuncId(
			String appId, String roleId, String funcId) throws Exception{
		ResourceParams params = resourceParamsBuilder.build();
		// All three ids are required; funcId travels in the resId field.
		ParameterUtil.check("业务应用ID", appId);
    	ParameterUtil.check("业务角色ID", roleId);
		ParameterUtil.check("功能ID", funcId);
		
		params.setAppId(appId);
		params.setRoleId(roleId);
		params.setResId(funcId);
		
		List<PermissionObject> result = this.process("/resource/getPermissionsBySysIdAndRoleIdAndFuncId",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getPermissionsBySysIdAndRoleIdAndFuncId_1_{0}_2_{1}_3_{2}"
						,new Object[]{params.getAppId(),params.getRoleId(),params.getResId()}),
						params, permissionObjectTypeRef);
		return result;
	}
	/**
     * 获取用户有权限的指定功能分类功能集合
     * @param userId　用户ID
     * @param appId　业务应用系统ID
     * @param resType　功能分类标识
     * @param filterParam 过滤参数
     *      例:{"FUNC_NAME":"查询"}表示查找指定功能名称的功能
     *           {"FUNC_BUSI_CODE":"xxxxx"},表示查找指定业务编码的功能
     * @return 返回集合
     * @throws Exception
     */
	@Override
	public List<Function> getUserPermitFuncs(String userId, String appId,
			String resType,Map<String, String> filterParam) throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		// resType is required here, unlike in getFirstLayerFuncs and getFuncTreeByFuncId.
		// filterParam is optional, and no ordering is sent.
		ParameterUtil.check("用户ID", userId);
		ParameterUtil.check("业务系统ID", appId);
		ParameterUtil.check("功能分类", resType);
		
		params.setUserId(userId);
		params.setAppId(appId);
		params.setResType(resType);
		params.setFilterParam(filterParam);
		List<Function> result = this.process("/resource/getUserPermitFuncs",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getUserPermitFuncs_1_{0}_2_{1}_3_{2}_4_{3}",
				new Object[]{params.getUserId(),params.getAppId(),params.getResType(),params.getFilterParam()}),
				params, functionTypeRef);
		return result;
	}
	/**
     * 根据用户ＩＤ及父功能项ID查询子功能集合
     * @param userId 用户id
     * @param funcId  父功能项id
     * @param filterParam 过滤参数
     *		例:{"FUNC_NAME":"查询"}表示查找指定功能名称的功能
     *           {"FUNC_BUSI_CODE":"xxxxx"},表示查找指定业务编码的功能
     * @param orderStr 排序参数
     *        例：{"SORT asc"}
     * @return 子功能集合
     * @throws Exception
     */
	@Override
	public List<Function> getFuncsByParentId(String userId, String funcId,
			Map<String, String> filterParam, String[] orderStr)
			throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		// funcId is the parent function id and travels in resId.
		ParameterUtil.check("用户ID", userId);
		ParameterUtil.check("功能ID", funcId);
		ParameterUtil.checkOrderArray(orderStr);
		
		params.setUserId(userId);
		params.setResId(funcId);
		params.setFilterParam(filterParam);
		params.setOrderStr(orderStr);
		
		// The remote path is getFuncsByUserParentId, while the name pattern starts with
		// getFuncsByParentId. The two strings differ, so editing one does not change the other.
		List<Function> result = this.process("/resource/getFuncsByUserParentId",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getFuncsByParentId_1_{0}_2_{1}_3_{2}_4_{3}",
				new Object[]{params.getUserId(),params.getResId(),params.getFilterParam(),params.getOrderStr()}),
				params, functionTypeRef);
		return result;
	}
	/**
	 * 根据功能ID集合查询功能对象
	 * @param funcIds 功能ID集合
	 * @return 功能包装类集合
	 * @throws Exception
	 */
	@Override
	public List<Function> getFuncsByIds(String[] funcIds) throws Exception{
		
		ResourceParams params = resourceParamsBuilder.build();
		// The first argument is the label ParameterUtil reports for a failed check; here it reads
		// as a whole message about empty entries in the id array.
		ParameterUtil.check("功能ID集合中不能有空", funcIds);
		
		params.setResIds(funcIds);
		
		// The whole id array goes to placeholder {0} as one argument.
		List<Function> result = this.process("/resource/getFuncsByIds",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getFuncsByIds_1_{0}"
				,new Object[]{params.getResIds()}),
				params, functionTypeRef);
		return result;
	}
	
	/**
     * 根据业务应用系统ID获取系统下所有功能项节点的链路集合
     * 即：每个功能项对应的所有父功能项的功能对象集合(从根节点排列到当前功能对象)
     * @param appId 业务系统ID
     * @param filterParam 过滤参数
     *     例:{"FUNC_NAME":"查询"}表示查找指定功能名称的功能
     *           {"FUNC_BUSI_CODE":"xxxxx"},表示查找指定业务编码的功能
     * @param orderStr 排序参数：
     *        例：{"FIELD_1 asc","FIELD_1 desc"}
     * @return List<List<Function>> 所有路径的功能集合
     * @throws Exception
     */
	@Override
	public List<List<Function>> getFuncsPath(String appId,
			Map<String, String> filterParam, String[] orderStr) throws Exception {
		// The response is parsed as a list of lists through listFunctionTypeRef. Each inner list
		// is one path, ordered from the root down to a function.
		ResourceParams params = resourceParamsBuilder.build();
		ParameterUtil.check("业务应用ID", appId);
		ParameterUtil.checkOrderArray(orderStr);
		
		params.setAppId(appId);
		
		params.setFilterParam(filterParam);
		params.setOrderStr(orderStr);
		List<List<Function>> result = this.process("/resource/getFuncsPath",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getFuncsPath_1_{0}_2_{1}_3_{2}",
				new Object[]{params.getAppId(),params.getFilterParam(),params.getOrderStr()}),
				params, listFunctionTypeRef);
		return result;
	}
	/**
	 * 根据用户id，系统id，业务编码判断是否拥有相应权限
	 * @param userId 用户ID
	 * @param appId　业务应用系统ID
	 * @param busiCode　业务代码
	 * @return boolean true：有权限 false：无权限
	 * @throws Exception
	 */
	@Override
	public boolean hasPermitUserFuncCode(String userId, String appId,String busiCode)
			throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		// All three arguments are required before the permission check is sent.
		ParameterUtil.check("用户ID", userId);
		ParameterUtil.check("业务系统ID", appId);
		ParameterUtil.check("业务编码", busiCode);

		params.setUserId(userId);
		params.setAppId(appId);
		params.setBusiCode(busiCode);
		// The Boolean returned by process is unboxed, so a null response throws
		// NullPointerException instead of yielding false.
		boolean result = this.process("/resource/hasPermitUserFuncCode",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"hasPermitUserFuncCode_1_{0}_2_{1}_3_{2}",
				new Object[]{params.getUserId(),params.getAppId(),params.getBusiCode()}),
				params,booleanTypeRef);
		return result;
	}
	/**
	 * 根据用户ID与权限对象ID判断用户是否拥有该权限
	 * @param userId 用户ID
	 * @param permObjectId 权限对象ID
	 * @return boolean true：有权限 false：无权限
	 * @throws Exception
	 */
	@Override
	public boolean hasPermitUserPerObject(String userId, String permObjectId)
			throws Exception {
		// Checks one permission object for one user. The object id travels in resId, and the
		// request is sent as JSON text.
		ResourceParams params = resourceParamsBuilder.build();
		ParameterUtil.check("用户ID", userId);
		ParameterUtil.check("权限对象ID", permObjectId);

		params.setUserId(userId);
		params.setResId(permObjectId);
		String json = params.toJson();
		// As in hasPermitUserFuncCode, the Boolean from process is unboxed into a primitive, so a
		// null response throws NullPointerException.
		boolean result = this.process("/resource/hasPermitUserPerObject",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"hasPermitUserPerObject_1_{0}_2_{1}",
				new Object[]{params.getUserId(),params.getResId()}),
				json, booleanTypeRef);
		return result;
	}
	/**
     * 根据功能id,用户id及功能类型标识获取功能树的首个节点
     * @param userId 用户id
     * @param funcId 功能id
     * @param resType 功能分类标识
     * @return 功能树节点，无结果时为null
     * @throws Exception
     */
	@Override
	public FunctionNode getFuncTreeByFuncId(String userId,String funcId,String resType)
			throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		// userId and funcId are required. resType is not checked and may be null.
		ParameterUtil.check("用户ID", userId);
		ParameterUtil.check("功能ID", funcId);

		params.setUserId(userId);
		params.setResId(funcId);
		params.setResType(resType);
		FunctionTree result = this.process("/resource/getFuncTreeByFuncId",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getFuncTreeByFuncId_1_{0}_2_{1}_3_{2}",
				new Object[]{params.getUserId(),params.getResId(),params.getResType()}),
				params, functionTreeTypeRef);
		// Returns only the first node of the returned tree. Any further top-level nodes are
		// discarded.
		FunctionNode node = null;
		// A null tree, a null node list and an empty node list all lead to a null return. The
		// second condition below repeats the null test already done here.
		if(result==null){
			return null;
		}
		if(result!=null && result.getFuncNode()!=null && !result.getFuncNode().isEmpty()){
				node = result.getFuncNode().get(0);
		}
		return node;
	}
	/**
	 * 根据业务系统ID和业务编码获取对应功能的信息
	 * @param appid APPID
	 * @param busiCode 业务编码
	 * @return 功能信息
	 * @throws Exception
	 */
	@Override
	public List<Function> getFuncsByFuncCode(String appid, String busiCode)
			throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		// The parameter is named appid, but it is copied into the same appId field the other
		// methods use.
		ParameterUtil.check("业务系统ID", appid);
		ParameterUtil.check("业务编码", busiCode);
		
		params.setAppId(appid);
		params.setBusiCode(busiCode);
		
		List<Function> result = this.process("/resource/getFuncsByFuncCode",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getFuncsByFuncCode_1_{0}_2_{1}",
				new Object[]{params.getAppId(),params.getBusiCode()}),
				params, functionTypeRef);
		return result;
	}
	/**
	 * 根据业务应用系统ID和功能分类标识, 获取用户功能树
	 * @param userId 用户ID
	 * @param appId 业务系统ID
	 * @param resType 功能分类标识
	 * @return 用户的功能树集合
	 * @throws Exception
	 */
	@Override
	public FunctionTree getFuncTree(String userId,String appId,String resType)
			throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		ParameterUtil.check("用户ID", userId);
		ParameterUtil.check("业务系统ID", appId);

		params.setUserId(userId);
		params.setAppId(appId);
		params.setResType(resType);
		// superAdmin is always false on this path. Its value is also passed to the name pattern as
		// placeholder {3}.
		params.setSuperAdmin(false);

		FunctionTree result = this.process("/resource/getFuncTree",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getFuncTree_1_{0}_2_{1}_3_{2}_4_{3}",
				new Object[]{params.getUserId(),params.getAppId(),params.getResType(),params.isSuperAdmin()}),
				params, functionTreeTypeRef);
		return result;
	}
	/**
	 * Returns context objects for the children of parentId that the user may see. The request is
	 * sent as JSON text built after every field is set.
	 */
	@Override
	public List<FunctionContext> getFuncContextByParentId(String userId,
			String parentId, Map<String, String> filterParam, String[] orderStr)
			throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		ParameterUtil.check("用户ID", userId);
		// parentId is checked under the same label used for function ids elsewhere.
		ParameterUtil.check("功能ID", parentId);
		ParameterUtil.checkOrderArray(orderStr);
		
		params.setResId(parentId);
		params.setUserId(userId);
		params.setFilterParam(filterParam);
		params.setOrderStr(orderStr);
		// toJson runs after the last setter, so the string holds all four fields. Moving this call
		// earlier would drop any field set after it.
		String json = params.toJson();
		List<FunctionContext> result = this.process("/resource/getFuncContextByParentId",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getFuncContextByParentId_1_{0}_2_{1}_3_{2}_4_{3}",
				new Object[]{params.getResId(),params.getUserId(),params.getFilterParam(),params.getOrderStr()}),
				json, functionContextTypeRef);
		return result;
	}
	/**
	 * Returns the raw Paging type, although the response is parsed through pagingFunctionTypeRef
	 * as Paging<List<Function>>.
	 */
	@Override
	public Paging getFuncs(String appId, Map<String, String> filterParam,
			String[] orderStr, int pageSize, int pageNumber, boolean calculate)
			throws Exception {
		ResourceParams params = resourceParamsBuilder.build();
		ParameterUtil.check("业务系统ID", appId);

		// Page size and number are validated through the convert-json helper from the base class
		// before the ordering check runs. calculate is passed through unchanged.
		this.getConvertJson().checkPageArgs(pageSize, pageNumber);
		ParameterUtil.checkOrderArray(orderStr);
		
		params.setAppId(appId);
		params.setFilterParam(filterParam);
		params.setOrderStr(orderStr);
		params.setPageSize(pageSize);
		params.setPageNumber(pageNumber);
		params.setCalculate(calculate);
		
		// All six inputs fill the name pattern, so two requests that differ only in page or
		// calculate flag get different name strings.
		Paging result = this.process("/resource/getFuncs",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getFuncs_1_{0}_2_{1}_3_{2}_4_{3}_5_{4}_6_{5}",
				new Object[]{params.getAppId(),params.getFilterParam(),params.getOrderStr(),params.getPageSize(),params.getPageNumber(),params.isCalculate()}),
				params, pagingFunctionTypeRef);
		return result;
	}
	/**
	 * 调用接口【hasUrlByBusiId】，判断用户有没有权限访问指定url
	 * @param userId 用户id
	 * @param appId 业务系统ID
	 * @param url 业务处理连接
	 * @return Boolean true:有权限，false：无权限
	 * @throws Exception
	 */
	@Override
	public boolean hasUrlByBusiId(String userId, String appId, String url) throws Exception{
		// Checks whether a user may reach a URL within an application.
		ResourceParams params = resourceParamsBuilder.build();
		// Only appId and url are validated. userId is copied into the request as given, even when
		// null or blank.
		ParameterUtil.check("业务应用ID", appId);
		ParameterUtil.check("url(业务处理连接)", url);
		params.setUserId(userId);
		params.setAppId(appId);
		params.setUrl(url);
		
		// As in the other boolean checks, a null response throws NullPointerException when it is
		// unboxed.
		boolean result = this.process("/resource/hasUrlByBusiId",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"hasUrlByBusiId_1_{0}_2_{1}_3_{2}",
				new Object[]{params.getUserId(),params.getAppId(),params.getUrl()}),
				params, booleanTypeRef);
		return result;
	}
}
