package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.ClassMeta;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.vo.UserVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ClassName:IUserBizc Description: 用户业务接口 Function: 方法定义
 */
public interface IUserBizc
{
	/**
	 * 查询操作
	 * 
	 * @param queryParam
	 * @return
	 */
	public abstract ObjectPageResult selectUser(QueryParam queryParam);

	/**
	 * 查询操作
	 * 查询未登录的用户
	 * @param queryParam
	 * @param categoryId
	 * @return
	 */
	public abstract ObjectPageResult selectUnloginUser(QueryParam queryParam, String categoryId);

	/**
	 * 查询应用机构下的用户
	 * 
	 * @param queryParam
	 * @param appId
	 * @return
	 */
	public abstract ObjectPageResult selectUserByAppOrgUnit(QueryParam queryParam, String appId);

	/**
	 * 判断用户登录时输入的用户信息是否有效
	 * 
	 * @param loginName
	 *            用户登录名或用户编码
	 * @param pwd 用户密码
	 * @return String 用户有效时，返回用户Id，否则返回String类型<br>
	 *         1. LoginInfo_LoginName or UserCode is wrong.<br>
	 *         2. LoginInfo_LoginPwd is wrong.<br>
	 *         3. LoginInfo_LoginID is not effective.<br>
	 *         4. LoginInfo_IP is illegal.<br>
	 *         5. According to your multi-login-setting,this operation should be 'queue-current-user' mode.
	 */
	public abstract String confirmUserAndGetId(String loginName, String pwd);

	/**
	 * 判断用户登录时输入的用户信息是否有效
	 * @param loginName 用户登录名或用户编码
	 * @param pwd 用户密码
	 * @param ads 用户登陆地址
	 * @return  <br>
	 *         1. LoginInfo_LoginName or UserCode is wrong.<br>
	 *         2. LoginInfo_LoginPwd is wrong.<br>
	 *         3. LoginInfo_LoginID is not effective.<br>
	 *         4. LoginInfo_IP is illegal.<br>
	 *         5. According to your multi-login-setting,this operation should be 'queue-current-user' mode.
	 */
	public abstract User validateUserIP(String loginName, String pwd, String ads);

	/**
	 * 判断用户登录时输入的用户信息是否有效
	 * @param loginName 用户全名
	 * @param pwd 用户密码
	 * @param ads 用户登陆地址
	 * @return  <br>
	 *         1. LoginInfo_LoginName or UserCode is wrong.<br>
	 *         2. LoginInfo_LoginPwd is wrong.<br>
	 *         3. LoginInfo_LoginID is not effective.<br>
	 *         4. LoginInfo_IP is illegal.<br>
	 *         5. According to your multi-login-setting,this operation should be 'queue-current-user' mode.
	 */
	public abstract User validateUserIPByFullName(String loginName, String pwd, String ads);

	/**
	 * 判断用户登录时输入的用户信息是否有效
	 * 
	 * @param loginName
	 *            用户登录名或用户编码
	 * @param pwd
	 *            用户密码
	 * @return User 用户有效时返回用户对象
	 */
	public abstract User getLogingAuth(String loginName, String pwd);

	/**
	 * 记录用户登录日志信息
	 * 
	 * @param userId
	 *            用户登录Id
	 */
	public abstract void recordLoginLog(String userId, String userName, String ip, String appId, String sessionId);

	/**
	 * 记录用户登出日志信息
	 * 
	 * @param userId
	 *            用户登录Id
	 */
	public abstract void recordLogoutLog(String userId);

	/**
	 * 记录用户超时日志信息
	 * 
	 * @param userId
	 *            用户登录Id
	 */
	public abstract void recordTimeoutLog(String userId);

	/**
	 * 记录用户操作日志信息
	 * 
	 * @param userId
	 *            用户Id
	 * @param module
	 *            操作模块
	 * @param ip
	 *            操作主机
	 * @param operation
	 *            操作内容
	 * @param result
	 *            记录操作结果
	 * @param meg
	 *            记录附加消息
	 */
	public abstract void recordActionAuditLog(String userId, String module, String ip, String operation, int result, String meg);

	/**
	 * 给用户重新设置密码
	 */
	public abstract boolean setUserPw(String userId, String pwd);

	/**
	 * 修改用户密码
	 */
	public abstract boolean changeUserPwd(String userId, String pwd);

	/**
	 * 得到业务系统用户数
	 */
	public abstract int getBusinessSystemSessionNum();
	
	/**
	 * 取业务系统用户总数
	 */
	public abstract int getBusinessUserRegNum();

	/**
	 * 取业务当日用户登录数
	 */
	public abstract int getBusinessDayLoginNum();

	/**
	 * 取业务总体在线用户列表
	 */
	public abstract List<User> getBusinessSystemOnlineUser();
	
	/**
	 * 取业务总体在线用户数量
	 */
	public abstract int getBusinessSystemOnlineNum();
	
	/**
	 * 取业务系统运行时间
	 */
	public abstract int getBusinessSystemRunningTime();
	
	/**
	 * 取业务总体访问量
	 */
	public abstract int getBusinessVisitCount();

	/**
	 * 得到缺省密码
	 * 
	 * @return
	 */
	public abstract String getDefaultPwd();

	/**
	 * 取得用户身份认证模式
	 * 
	 * @return String
	 */
	public abstract String getUserAuthModel();

	/**
	 * 判断输入的密码是否符合当前系统的密码策略
	 * 
	 * @return String 校验结果
	 */
	public abstract String checkPwd(String pwd);

	/**
	 * 取得登陆密码创建时判断的密码模式
	 * 
	 * @return String
	 */
	public abstract String getPwdCreCheck();

	/**
	 * Directions: 用户已登录信息表内的用户记录清除
	 */
	public abstract int resetLoginLog();

	/**
	 * 更新用户登录时间
	 * 
	 * @param userId
	 *            用户Id
	 */
	public abstract boolean updateLoginTime(String userId);

	/**
	 * 验证用户名密码是否正确
	 * @param loginName
	 * @param pwd
	 * @return
	 */
	public abstract boolean checkUserPw(String loginName, String pwd);
	/**
	 * 得到登陆日志信息
	 */
	public abstract int getLogUserCount();

	/**
	 * 某应用的所有角色
	 * 
	 * @return
	 */
	public Set<String> getRoleSet(String appId);

	/**
	 * 获取某应用的管理员用户
	 * 
	 */
	public List<User> getMgrUserByAppId(String appId);
	/**
	 * 获取所有管理器身份的用户
	 * 
	 */
	public abstract List<User> getAllMgrUser();

	/**
	 * 取得用户所属上级机构名称
	 * @param userId
	 * @return
	 */
	public abstract String  getUserParentUnitName(String userId);

	/**
	 * 按功能获取用户集合
	 * @return
	 */
	public Set<String> getUsrSetByFunc(String vergroup);

	/**
	 * 通过数据源保存用户
	 * @param users 用户列表
	 * @param ds 数据源对象
	 * @return boolean[] 保存结果
	 */
	public abstract boolean[] saveUserByDs(List<User> users, DataSourceEntity ds);

	/**
	 * 通过用户生效时间得到用户信息
	 * @param mtime
	 * @param ds
	 * @return
	 */
	public abstract List<User> getUserByMtime(String mtime, DataSourceEntity ds);
	
	/**
	 * 获得登录用户所在的上级应用路径
	 * @param userid 用于查询的用户的ID值
	 * @param id  应用id
	 */
	public abstract List<AppOrgUnit> getUserOrgPathByUserId(String userid,String id);

	/**
	 * 通过行政机构主键，得到该机构的所有用户model
	 * @param appOrgUnitId
	 * @return
	 */
	public abstract List<User> getUserByAppOrgUnit(String appOrgUnitId);

	/**
	 * 保存多个用户对象
	 * @param users
	 * @return
	 */
	public abstract boolean[] saveUsers(List<User> users);

	/**
	 * (特级用) 保存机构下的用户
	 * @param users
	 * @param orgUnitId
	 * @return
	 */
	public abstract boolean[] saveUsersOfOrgUnit(List<UserVO> users, Serializable orgUnitId);

	/**
	 * 禁用用户
	 * @param userIds
	 * @return
	 */
	public abstract boolean[] forbidUsers(String[] userIds);

    /**
     * 启用用户
     * @param userIds 要启用的用户的用户ID
     * @return 表示启用结果的布尔数组
     */    
     public abstract boolean[] enableUsers(String[] userIds);

	/**
	 * 删除用户
	 * @param userId
	 * @return
	 */
	public abstract boolean deleteUser(String userId);

	/**
	 * 删除多个用户
	 * @param userIds
	 * @return
	 */
	public abstract boolean[] deleteUsers(String[] userIds);

	/**
	 * 检查用户状态
	 * @param userId
	 * @return
	 */
	public abstract boolean checkUserStatus(String userId);

	/**
	 * 根据用户全名查询用户
	 * @param userFullName
	 * @return
	 */
	public abstract User getUserByFullName(String userFullName);
	/**
	 * 根据多个用户ID得到用户list的信息
	 * @param userIds
	 * @return
	 */
	public abstract List<User> getUserList(String[] userIds);
	/**
	 * 强制解锁用户密码
	 * 
	 * @param userIds
	 * 
	 * @return
	 */
	public abstract boolean changeUnlockStatus(String userIds);

	/*************************************
	 * 以下为流程相关业务接口
	 **************************************/
	public List<String> filterUserByBaseOrgUnit(List<String> userList,
			String orgId);
	/**
	 * Variant of filterUserByBaseOrgUnit keyed by an application org unit ID instead of a base org
	 * unit ID. Both take a list of user ID strings plus one org ID and return a List<String>.
	 * Callers should read the returned list rather than expect the argument to be changed.
	 */
	public List<String> filterUserByAppOrgUnit(List<String> userList,
			String orgId);
	/**
	 * Role filter against a base org unit. Its first parameter is named userList, while
	 * filterRoleByAppOrgUnit names the same position roleList. Both accept a list of string IDs
	 * and one org unit ID, and both return a List<String>.
	 */
	public List<String> filterRoleByBaseOrgUnit(List<String> userList,
			String orgId);
	/**
	 * Application org unit counterpart of filterRoleByBaseOrgUnit. The four filter methods share
	 * one signature shape and differ only in name. The org ID passed must therefore match the kind
	 * of unit the chosen method names, base or application.
	 */
	public List<String> filterRoleByAppOrgUnit(List<String> roleList,
			String orgId);
	
	/**
	 * 获取流程待审用户队列
	 * @return
	 */
	public List<String> getAuditUser();
	/**
	 * Lookup by login name alone. Unlike confirmUserAndGetId and getLogingAuth, it takes no
	 * password, so it has nothing to verify credentials with and only returns the User for that
	 * name.
	 */
	public User getUserByLoginName(String loginName);
	/**
	 * getUser below takes the same single user ID and returns the same type. They are separate
	 * members, so an implementation is free to treat them differently, and callers should not swap
	 * one for the other without checking.
	 */
	public User getUserById(String userId);
	/**
	 * 取得用户信息
	 * @param userId
	 * @return
	 */
	public User getUser(String userId);
	/**
	 * 通过用户编码得到用户信息
	 * @param code
	 * @return
	 */
	public User getUserByCode(String code);
	/**
	 * The only member of this interface that returns ClassMeta. It takes no argument and describes
	 * a type rather than returning a user record.
	 */
	public ClassMeta getUserMeta();

	/**
	 * 更新用户
	 * @param user
	 * @return
	 */
	public abstract boolean updateUser(User user);

	/**
	 * 校验并保存用户
	 * @param params
	 * @return
	 */
	public abstract boolean validAndSaveUser(Map params);

	/**
	 * 全名是否已经存在
	 * only for validation
	 * @param fullName
	 * @param selfId
	 * @return
	 */
	public abstract boolean fullNameExist(String fullName, String selfId);

	/**
	 * 登录名是否已经存在
	 * only for validation
	 * @param loginName
	 * @param selfId
	 * @return
	 */
	public abstract boolean loginNameExist(String loginName, String selfId);
	/**
	 * 校验身份证号是否合法
	 * @param code
	 * @return
	 */
	public abstract boolean isValidIdNo(String code);
	/**
	 * Changes one user's base org unit and reports success as a single boolean. This differs from
	 * forbidUsers, enableUsers and deleteUsers, which take arrays of user IDs and return boolean
	 * arrays.
	 */
	public abstract boolean updateUserBaseOrgUnitId(String userId,String BaseOrgUnitId);
	/**
	 * 通过基层机构查用户
	 * @param baseOrgUnitId
	 * @return
	 */
	public List<User> queryUserByBaseOrgUnitId(String baseOrgUnitId);
	/**
	 * 通过父部门及角色关系查询用户
	 * @param orgRoleId
	 */
	public List<User> getUsersByOrgRole(String orgRoleId, Map<String, String> command, String platformId);
	/**
	 * 通过父部门查询用户。如果有角色条件也可查询出来
	 * @param orgId
	 */
	public List<User> getUsersByOrg(String orgId, Map<String, String> command, String platformId);
	/**
	 * 通过角色关系查询用户
	 * @param platFormId
	 */
	public List<User> getUsersByAppRole(String AppRoleId, Map<String, String> command, String platFormId);

	/**
	 * 获取用户列表
	 * @param orgSearch 查询条件
	 * @param command 查询条件值
	 * @param userIds 用户ID
	 * @param start 起始位置
	 * @param limit 每页条数
	 * @param needPage 是否分页
	 * @return
	 */
	public abstract ObjectPageResult getUsers(String orgSearch,Map<String, String> command, String[] userIds, int start, int limit,boolean needPage);
	
	/**
	 * 导入pi3000的用户
	 * @return
	 */
	public abstract boolean importPi3000User(DataSourceEntity ds,String platformId);

	/**
	 * 根据用户名查询用户
	 * @param userName
	 * @return
	 */
	public abstract List<User> queryUserByName(String userName);

	/**
	 * 测试数据源连接
	 * @param ds
	 * @return
	 */
	public abstract boolean testDSByEntity(DataSourceEntity ds);
}
