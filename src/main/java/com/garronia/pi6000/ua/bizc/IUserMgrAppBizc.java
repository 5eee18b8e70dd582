package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.po.UserMgrApp;

import java.util.List;

/**
 * Links users to the applications they manage. deleteUserMgrApps takes the relation objects
 * themselves, not IDs, and returns an untyped Object.
 */
public interface IUserMgrAppBizc
{
	/**
	 * 保存用户管理应用关系对象
	 * @param userMgrApp
	 * @return
	 */
	public abstract boolean saveUserMgrApp(UserMgrApp userMgrApp);

	/**
	 * 得到用户可以管理的应用关系
	 * @param users
	 * @param ds
	 * @return
	 */
	public abstract List<UserMgrApp> getUserMgrAppByDs(List<User> users, DataSourceEntity ds);

	/**
	 * 通过数据源导入
	 * @param users
	 * @param ds
	 * @return
	 */
	public abstract boolean[] saveUserMgrAppByDs(List<UserMgrApp> users, DataSourceEntity ds);

	/**
	 * 删除用户相关联的管理应用
	 * @param umas
	 * @return
	 */
	public abstract Object deleteUserMgrApps(List<UserMgrApp> umas);

}
