/*
 * Declares the business contract for user login records used in security auditing: a capacity
 * check and a backup of login records, counts of current logins and of one user's visits, lookups
 * of users who logged in between two time strings, login patterns per application, and paged or
 * filtered queries by IP, user name or parent ID.
 */
package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.po.UserLogin;

import java.util.List;
import java.util.Map;

/**
 * selectUserLoginByApp is overloaded: the appId form returns a plain int array, while the
 * parameter-map form returns named values in a Map; selectUserLogin takes its paging switch as the
 * string isPage rather than a boolean.
 */
public interface IUserLoginBizc
{
    /**
     *收集数据,并且形成json报文所需要的键值对
     */
	public Object checkCapacity();
	
	/**
     *备份用户登录记录
     */
	public Object backup();

   /* ************************************************************************
    *安全审计处理
    ************************************************************************* */
    /**
   * 取所有用户登录列表
   */
   public abstract List<UserLogin> getAllUserLogin();

    /**
    * 取当前登录用户数
    */    
    public abstract int getLogonUserCount();

    /**
    * 取用户总共登录次数
    */    
    public abstract int getUserVisitCount(String userId);
    /**
    * 取某段时间内某应用有访问记录的用户数
    */
    public abstract int selectUserLoginCountOnDate(String smtime,String emtime);
    
    /**
    * 取某段时间内某应用有访问记录的用户
    */
    public abstract List<User> selectUserLoginOnDate(String smtime,String emtime);

    /**
    * 取某段时间内某应用的用户登录规律
    */
    public abstract int[] selectUserLoginByApp(String appId);
    
    /**
    * (特级使用)查询全部用户登录信息
    */    
    public abstract ObjectPageResult selectUserLogin(QueryParam queryParam,String isPage);

    /**
    * Directions: 取某段时间内某应用的用户登录规律
    * 
    */
    public abstract Map<String, Object> selectUserLoginByApp(Map<String, String> param);
    
    /**
    * Directions: 按IP查询用户登录情况
    */
    public abstract Object selectUserLoginByIP(Map<String, String> param);
    
    /**
    * Directions: 按用户名查询用户登录情况
    */ 
    public abstract Object selectUserLoginByUserName(Map<String, String> param);

    /**
     * 查询用户登录日志
     */
    public abstract ObjectPageResult selectAllUserLoginByPid(QueryParam queryParam,String pid);
}
