/*
 * Validates and tidies caller-supplied arguments: null and blank checks that throw with a message
 * naming the parameter, paging bounds, required fields and length limits on Function and
 * PermissionObject values, and sort expressions checked against a fixed allow list. Validators
 * return normally or throw, while the trim helpers return values. checkFuncNode walks a
 * FunctionNode tree depth first, passing each function to checkFunc and its permission objects to
 * checkFuncObj. checkOrderArray sends each sort expression to checkOrder, which normalises it with
 * filterOrderParam and then needs an exact match here.
 */
package com.garronia.pi6000.ua.isc.service.adapter.utils;

import com.garronia.pi6000.ua.integrate.constants.Constants;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.integrate.vo.FunctionNode;
import com.garronia.pi6000.ua.integrate.vo.PermissionNode;
import com.garronia.pi6000.ua.integrate.vo.PermissionObject;
import com.garronia.pi6000.ua.isc.service.adapter.common.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 验证外部传入参数的工具类
 */
public abstract class ParameterUtil {

	/**
	 * Allowed sort expressions in normalised form: a field, one space, then asc or desc in lower
	 * case. checkOrder compares with equals, so these six strings are the whole vocabulary.
	 */
	private static List<String> resOrderList = new ArrayList<String>();
	static {
		resOrderList.add("conent asc");
		resOrderList.add("conent desc");
		resOrderList.add("type asc");
		resOrderList.add("type desc");
		resOrderList.add("busicode asc");
		resOrderList.add("busicode desc");
	}

	@Deprecated
	public static void check(String[] paramName, Object[] paramValue) 
			throws Exception {
		// Runs over paramValue's length and pairs each value with the name at the same index. It
		// stops at the first failure.
		for (int i = 0; i < paramValue.length; i++) {
			check(paramName[i], paramValue[i]);
		}
	}

	public static void check(String paramName, Object paramValue) 
			throws Exception {
		// A null value throws a plain Exception, but a blank String throws
		// IllegalArgumentException from the String overload. Non-null values of other types pass
		// unchecked.
		if (paramValue == null) {
			throw new Exception(Common.getMessage("{0}不能为空！", paramName));
		} else if (paramValue != null && paramValue instanceof String) {
			check(paramName, (String) paramValue);
		}
	}

	public static void check(String paramName, String paramValue) 
			throws Exception {
		if (paramValue == null || "".equals(paramValue.trim())) {
			throw new IllegalArgumentException(Common.getMessage("{0}不能为空！", paramName));
		}
	}
	
	public static void check(String paramName, Object[] paramValue) 
			throws Exception {
		if (paramValue == null || paramValue.length < 1) {
			throw new IllegalArgumentException(Common.getMessage("{0}不能为空！", paramName));		
		} else {
			// Elements go to the Object overload, so a null element throws under the array's name.
			// An element that is itself an array is not looked into.
			for (int i = 0; i < paramValue.length; i++) {
				check(paramName, paramValue[i]);
			}
		}
	}
	
	/**
	 * Null and "" come back unchanged, while "  " becomes "". Compare spaceFilter, which maps ""
	 * to null.
	 */
	public static String checkString(String paramValue) {
		if(!StringUtils.isEmpty(paramValue)) {
			return paramValue.trim();
		} else {
			return paramValue;
		}
	}

	public static void check(int pageSize, int pageNum) throws Exception {
		// pageSize is tested first, so when both are bad only the size error is reported.
		if (pageSize <= 0) {
			throw new IllegalArgumentException("分页大小不能小于等于0！");
		} else if (pageNum <= 0) {
			throw new IllegalArgumentException("分页页码不能小于等于0！");
		}
	}
	
	/**
	 * 检查外部传入的function参数是否合法
	 * 
	 * @throws Exception
	 */
	public static void checkFunc(Function func) throws Exception {
		if(func == null) {
			throw new Exception("'功能'不能为空！");
		}
		
		String name = func.getName();
		if(StringUtils.isEmpty(name) || StringUtils.isBlank(name)) {
			throw new Exception(func.toString() + "此功能中  name(功能名称) 不能为空！");
		}
		
		String funcCategory = func.getFuncCategory();
		if(StringUtils.isEmpty(funcCategory) || StringUtils.isBlank(funcCategory)) {
			throw new Exception(func.toString() + "此功能中  funcType(功能类别) 不能为空！");
		}
		
		String busiCode = func.getBusiCode();
		if(StringUtils.isEmpty(busiCode) || StringUtils.isBlank(busiCode)) {
			throw new Exception(func.toString() + "此功能中  busiCode(业务编码) 不能为空！");
		}
		
		// Lengths are checked only after all three blank checks pass, and on untrimmed values, so
		// surrounding spaces count toward the limit.
		if(name.length() > Constants.FUNCTION_FUNC_NAME_LENGTH) {
			throw new Exception(func.toString() + "此功能中  name('功能名称) 参数长度不能超过60");
		}
		
		if(busiCode.length() > Constants.FUNCTION_FUNC_BUSI_CODE_LENGTH) {
			throw new Exception(func.toString() + "此功能中  busiCode(业务编码) 参数长度不能超过60");
		}
	}
	
	/**
	 * 检查外部传入的PermissionObject参数是否合法
	 * 
	 * @throws Exception
	 */
	public static void checkFuncObj(Function func, List<PermissionObject> perObjs) throws Exception {
		if(perObjs != null && perObjs.size() > 0) {
			for (PermissionObject perObj : perObjs) {
				// Null entries are skipped. The first object with a blank or overlong field stops
				// the loop with an exception quoting its toString.
				if (perObj == null) {
					continue;
				}
				
				String name = perObj.getName();
				if(StringUtils.isEmpty(name) || StringUtils.isBlank(name)) {
					throw new Exception(perObj.toString() + "此权限对象中  name(权限对象名称)不能为空！");
				}
				
				String busiCode = perObj.getBusiCode();
				if(StringUtils.isEmpty(busiCode) || StringUtils.isBlank(busiCode)) {
					throw new Exception(perObj.toString() + "此权限对象中  busiCode(权限对象业务编码)不能为空！");
				}
				
				if(name.length() > Constants.PERMISSIONOBJECT_NAME_LENGTH) {
					throw new Exception(perObj.toString() + "此权限对象中  name(权限对象名称)参数长度不能超过150");
				}
				
				if(busiCode.length() > Constants.PERMISSIONOBJECT_BUSI_CODE_LENGTH) {
					throw new Exception(perObj.toString() + "此权限对象中  busiCode(权限对象名称)参数长度不能超过100");
				}
			}
		}
	}
	
	/**
	 * 检查外部传入的FunctionNode参数是否合法
	 * 
	 * @throws Exception
	 */
	public static void checkFuncNode(FunctionNode node) throws Exception {
		// node must be non-null, and its function is validated before any child is visited.
		checkFunc(node.getCurrentNode());
		
		List<PermissionNode> perNodes = node.getCurrentPermissionNode();
		List<PermissionObject> perObjs = new ArrayList<PermissionObject>();
		if(perNodes != null && !perNodes.isEmpty()) {
			for (PermissionNode perNode : perNodes) {
				// Each permission node adds one permission object. A null result is added here and
				// later skipped by checkFuncObj.
				perObjs.add(perNode.getCurrentPOs());
			}
			checkFuncObj(node.getCurrentNode(), perObjs);
		}
		
		List<FunctionNode> nodes = node.getNextNode();
		if(nodes != null && nodes.size() > 0) {
			for (FunctionNode node_te : nodes) {
				checkFuncNode(node_te);
			}
		}
	}
	
	/**
	 * 字符串首尾去空格
	 * @param str
	 * @return
	 */
	public static String spaceFilter(String str){
		// Null and "" both return null; " a " returns "a" and "   " returns "".
		if(StringUtils.isNotEmpty(str)){
			return str.trim();
		}
		return null;
	}
	
	/**
	 * Map除key外的字符串元素首尾去空格
	 * @param map
	 * @return
	 */
	public static Map<String,String> spaceFilter(Map<String,String> map){
		if(map != null && map.size() > 0){
			for(String key : map.keySet()){
				String s = map.get(key);
				if(s != null){
					// Values are trimmed in place in the caller's map, which is also returned.
					// Keys and null values are left as they are.
					map.put(key, s.trim());
				}
			}
		}
		return map;
	}
	
	/**
	 * 字符串数组去去空格
	 * @param str
	 * @return
	 */
	public static String[] spaceFilter(String[] str){
		if(str != null && str.length > 0){
			for(int i = 0;i < str.length ; i++){
				String s = str[i];
				if(s != null){
					str[i] = s.trim();
				}
			}
		}
		return str;
	}
	
	/**
	 * 数组去空
	 * @param str
	 * @return
	 */
	public static String[] nullFilter(String[] str){
		List<String> list = new ArrayList<String>();
		if(str != null && str.length > 0){
			for(int i = 0;i < str.length ; i++){
				String s = str[i];
				if(s != null){
					list.add(s);
				}
			}
		}
		// Returns a new array with nulls dropped and order kept. Null input gives an empty array,
		// and empty strings are kept.
		return list.toArray(new String[0]);
	}
	
	/**
	 * 字符串非空且去空格后长度大于0 验证
	 * @param str
	 * @return
	 */
	public static boolean notNullAndTrim(String str){
		// True only when str holds a character that trim keeps, e.g. " x " gives true and "  "
		// gives false.
		if(str == null){
			return false;
		}else if("".equals(str.trim())){
			return false;
		}
		return true;
	}
	
	/**
	 * 排序验证
	 * @param params
	 * @return
	 */
	public static boolean checkOrderArray(String[] params) {
		if (params == null || params.length == 0) { return true; }
		for (String param : params) {
			// Only null and "" get this message. A whitespace-only entry reaches checkOrder and
			// fails there as an invalid sort parameter.
			if (param == null || "".equals(param)) {
				throw new IllegalArgumentException("排序字段不能为空");
			}
			checkOrder(param);
		}
		return true;
	}
	
	/**
	 * fornet 排序验证
	 * @param param
	 * @return
	 */
	public static boolean checkOrder(String param) {
		// filterOrderParam never returns null, so the method either returns true or throws. A null
		// param fails inside it with NullPointerException. The match is case-sensitive, so "Type
		// DESC" is rejected.
		String orderParam = filterOrderParam(param);
		boolean is = false;
		if (orderParam != null) {
			for (String orderstr : resOrderList) {
				if (orderstr != null && !"".equals(orderstr)) {
					if (orderstr.equals(orderParam)) {
						is = true;
						break;
					}
				}
			}
			if (!is) {
				throw new IllegalArgumentException("输入的排序参数[" + param + "]无效");
			}
		}
		return is;
	}

	/**
	 * fornet 排序验证
	 * @param param
	 * @return
	 */
	public static String filterOrderParam(String param) {
		// Splits on whitespace runs: "  type   desc " gives [type, desc] and becomes "type desc".
		// Any other token count, such as "type" or "a b c", returns the trimmed input, which then
		// fails the allow-list check.
		String[] str = param.trim().split("\\s{1,}");
		if (str.length != 2) {
			return param.trim();
		} else {
			return new StringBuffer().append(str[0]).append(" ")
					.append(str[1]).toString();
		}
	}
}
