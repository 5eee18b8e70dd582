package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.po.UserAppRole;

import java.util.List;

/** 
 * ClassName:IUserAppRoleBizc 
 * Description: 用户应用角色管理业务接口 
 */
public interface IUserAppRoleBizc
{
    /**
    * Directions: 初始化用户赋权
    */
    public abstract List<UserAppRole> getUserAppRoleByUserId(String userId);
    
    /**
    * Directions: 查询用户角色授权表中，用户是否重复
    */
    public abstract boolean isContain(UserAppRole readAppRole);

    /**
    * Directions: 取得用户拥有公用角色权限
    */
    public abstract List<UserAppRole> getUserRoleByUserId(String userId);
    /**
     * 得到用户编码拥有公用角色权限
     * @param userId
     * @return
     */
    public abstract List<UserAppRole> getUserCommonRoleByUserId(String userId);
    
    /**
    * Directions: 初始化角色赋权
    */
    public abstract List<UserAppRole> getUserAppRoleByRoleId(String roleId);
    
    /**
    * Directions: 给用户赋权 param: roleId(角色编码),userId(用户编码)
    */
    public abstract boolean saveUserAppRole(UserAppRole readAppRole);
    
    /**
    * Directions: 删除角色对用户的授权 param:AppRoleId(角色编码), userId(用户编码)
    */
    public abstract boolean[] deleteUserAppRolesByAppRoleId(String AppRoleId, String[] userId);
    
    /**
    * Directions: 删除用户的角色授权 param:userId(用户编码), AppRoleId(角色编码)
    */
    public abstract boolean[] deleteUserAppRolesByUserId(String userId,String[] AppRoleId);
    
    /**
     * 删除用户角色关系通过角色id
     * @param roleId
     * @return
     */
    public abstract int deleteUserAppRoleByRoleId(String roleId);
    
    /**
     * 删除用户角色关系通过用户id
     * @param userId
     * @return
     */
    public abstract int deleteUserAppRoleByUserId(String userId);
    
    /**
     * 根据用户权限，select 角色，用户
     */
    public abstract Object getUserAppRoleByUserIds(String[] userIds);
    
    /**
     * 删除多个用户的角色授权
     * @param userIds 用户列表
     * @param appRoleIds 角色列表
     */
    public abstract Object deleteUserAppRolesByUserIds(String[] userIds,String[] appRoleIds);
    
    /**
     * 得到组织角色与用户的关系类
     * @param users 用户列表
     * @param ds 数据源对象
     * @return
     */
    public abstract List<UserAppRole> getUserAppRoleByDds(List<User> users, DataSourceEntity ds);

    /**
     * select 用户对应角色
     * @param queryParam
     * @param appRoleId
     */
    public abstract ObjectPageResult selectUserByAppRoleId(QueryParam  queryParam, String appRoleId);
    
    /**
     * 通过数据源导入组织角色与用户之间的关系
     * @param users
     * @param ds
     * @return
     */
    public abstract boolean[] saveUserAppRoleByDs(List<UserAppRole> users, DataSourceEntity ds);

    /**
     * 得到拥有该角色的所有用户ID
     * @param roleId
     */
    public abstract String[] getUserByRoleId(String roleId);
}
