/*
 * Names the cache manager bean and each named cache, used for login data, login retry counts,
 * sessions, URL permissions, menus, function privileges, data sync and org roles. The URL, menu
 * and function constants keep a USER_ prefix that their cache names drop.
 */
package com.garronia.pi6000.ua.constant;

public class CacheConstant {
	public final static String CACHE_MANAGER_BEAN = "cacheManager";
	
	/**
	 * 用户登录信息缓存
	 */
	public final static String USER_LOGIN_CACHE = "userLoginCache";
	
	/**
	 * 用户重试次数缓存：记录一定时间内用户登录失败的次数，用来判断是否锁定用户
	 */
	public final static String RETRY_LOGIN_CACHE = "retryLoginCache";
	
	/**
	 * 用户session缓存：记录用户登陆所生成的session
	 */
	public final static String USER_SESSION_CACHE = "userSessionCache";
	
	public final static String USER_URL_PERMISSION_CACHE = "urlPermissionCache";
	
	public final static String USER_MENU_CACHE = "menuCache";
	
	public final static String USER_FUNC_CACHE = "funcPrvlgCache";

	public final static String DATA_SYNC_CACHE = "dataSyncCache";
	
	public final static String ORG_ROLE_CACHE = "orgRoleCache";
}
