package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.po.UserAppOrgUnit;

import java.util.List;

/**
 * Manages which application org units a user may administer. Deletion comes in two forms. The
 * array forms take one owner ID plus several counterpart IDs and return a boolean array. The
 * singular forms remove every link for one user or one org unit and return an int. Import goes
 * through a DataSourceEntity rather than the default store.
 */
public interface IUserAppOrgUnitBizc
{
	/**
	 * 得到用户节点树tree
	 * @param appOrgUnitId
	 * @return
	 */
	public abstract List<UserAppOrgUnit> getUserAppOrgUnitByAppOrgUnitId(String appOrgUnitId);

	/**
	 * 得到一个行政机构下的所有用户ID
	 * @param appOrgUnitId
	 * @return
	 */
	public abstract String[] getUserByAppOrgUnitId(String appOrgUnitId);

	/**
	 * 得到该用户可以管理的所有业务机构
	 * @param userId
	 * @return
	 */
	public abstract List<UserAppOrgUnit> getUserAppOrgUnitByUserId(String userId);

	/**
	 * 通过用户列表和数据对象得到该列表中的用户与业务机构的树关系
	 * @param users
	 * @param ds
	 * @return
	 */
	public abstract List<UserAppOrgUnit> getUserAppOrgUnitByDs(List<User> users, DataSourceEntity ds);

	/**
	 * 删除用户用户机构关系
	 * @param userId
	 * @param appOrgUnitIds
	 * @return
	 */
	public abstract boolean[] deleteUserAppOrgUnitsByUserId(String userId, String[] appOrgUnitIds);

	/**
	 * 删除用户用户机构关系
	 * @param appOrgUnitId
	 * @param userIds
	 * @return
	 */
	public abstract boolean[] deleteUserAppOrgUnitsByAppOrgUnitId(String appOrgUnitId, String[] userIds);

	/**
	 * 删除用户管理应用机构关系通过用户id
	 * @param userId
	 * @return
	 */
	public abstract int deleteUserAppOrgUnitByUserId(String userId);
	
	/**
	 * 删除用户管理应用机构关系通过应用机构id
	 * @param appOrgUnitId
	 * @return
	 */
	public abstract int deleteUserAppOrgUnitByAppOrgUnitId(String appOrgUnitId);

	/**
	 * select 用户对应业务机构
	 * @param queryParam
	 * @param appOrgUnitId
	 */
	public abstract ObjectPageResult selectUserByAppOrgUnitId(QueryParam queryParam, String appOrgUnitId);

	/**
	 * 保存用户可以管理的业务机构
	 * @param userAppOrgUnit
	 * @return
	 */
	public abstract boolean saveUserAppOrgUnit(UserAppOrgUnit userAppOrgUnit);

	/**
	 * 通过数据源导入用户与机构的关系
	 * @param userAppOrgUnits
	 * @param ds
	 * @return
	 */
	public abstract boolean[] saveUserAppOrgUnitByDs(List<UserAppOrgUnit> userAppOrgUnits, DataSourceEntity ds);
}
