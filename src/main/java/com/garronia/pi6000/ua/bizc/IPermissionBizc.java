/*
 * Declares yes-or-no permission checks of a user against functions and menus, by id or by code.
 * The batch forms take an array of codes and return a boolean array.
 */
package com.garronia.pi6000.ua.bizc;

/**
 * 权限工具类接口定义
 */
public interface IPermissionBizc {

	/**
	 * 判断用户是否有某功能点权限
	 * 
	 * @param userId
	 * @param funcId 功能编号
	 * @return
	 */
	public boolean hasFuncPrv(String userId, String funcId, String appId);

	/**
	 * Takes menu codes, the same argument shape as hasBatchMenuPrv, and an app id as the single
	 * checks do.
	 */
	public boolean[] hasBatchFuncPrv(String[] menuCodes, String userId, String appId);
	
	public boolean hasFuncPrvByCode(String userId, String funcCode, String appId);

	/**
	 * 批量判断用户是否有菜单权限
	 * 
	 * @param menuCodes 菜单编码
	 * @param userId
	 * @return
	 */
	public boolean[] hasBatchMenuPrv(String[] menuCodes, String userId, String appId);
	
	public boolean hasMenuPrv(String userId, String menuId, String appId);
	
	public boolean hasMenuPrvByCode(String userId, String menuCode, String appId);
	/**
	 * 判断用户是否有某功能可操作执行权限
	 * 
	 * @param userId
	 * @param funcId
	 * @return
	 */
	public boolean hasFuncExecutePrv(String userId, String funcId);
	
	/**
	 * The execute, access and visibility checks from here on take no app id, unlike the function
	 * and menu checks above.
	 */
	public boolean hasExecutePrvByCode(String userId, String code);
	
	public boolean hasMenuAcePrv(String userId, String menuId);
	
	public boolean hasMenuAcePrvByCode(String userId, String menuCode);
	
	public boolean hasMenuVisPrv(String userId, String menuId);
	
	boolean hasMenuVisPrvByCode(String userId, String menuCode);

}
