/*
 * Adapts the user-business interface to the ISC identity, domain and run-monitor services. Lookups
 * delegate to the identity service, then convert each returned integrate-layer user into the
 * platform User via transferUser. Most lookups catch every exception, log it, and return what was
 * gathered so far, an empty list, zero or null. Login validation is the exception: it throws
 * UserAuthenticationException. Statistics methods walk the applications listed by the domain
 * service and add up per-application figures from the run-monitor service. Search conditions are
 * built as JSON-like strings whose user-supplied values pass through escapeJsonValue first.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.po.ClassMeta;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.framework.po.Rule;
import com.garronia.pi6000.framework.util.DateUtil;
import com.garronia.pi6000.framework.util.JsonUtil;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IUserBizc;
import com.garronia.pi6000.ua.exception.UserAuthenticationException;
import com.garronia.pi6000.ua.integrate.vo.BusinessApplication;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.OrganizationalRole;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IDomainService;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IIdentityService;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IRunMonitorService;
import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.session.HttpSessionManager;
import com.garronia.pi6000.ua.util.PageUtils;
import com.garronia.pi6000.ua.vo.UserVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class IscUserBizc implements IUserBizc {

	static Logger log = LoggerFactory.getLogger(IscUserBizc.class);

	/**
	 * Used only to list the business applications that the aggregate statistics methods iterate
	 * over.
	 */
	@Autowired
	IDomainService domainService;

	/**
	 * Backs every user, organization and role lookup as well as login authentication.
	 */
	@Autowired
	IIdentityService identityService;

	/**
	 * Receives login and audit log records and supplies the per-application login, visit and
	 * registration figures.
	 */
	@Autowired
	IRunMonitorService runMonitorService;

	@Override
	public boolean[] saveUsers(List<User> users) {
		return null;
	}

	@Override
	public boolean[] saveUsersOfOrgUnit(List<UserVO> userList,
			Serializable baseOrgUnitID) {
		return null;
	}

	/**
	 * 从ISC按人员Id集合获取人员，出错时返回已取得的部分
	 */
	@Override
	public List<User> getUserList(String[] userIds) {
		List<User> users = new ArrayList<User>();
		try {
			// A single batch call fetches all ids, and results are converted in the order the
			// service returns them; an exception part-way through keeps the users already added.
			for (com.garronia.pi6000.ua.integrate.vo.User user : this.identityService.getUserByIds(userIds)) {
				users.add(com.garronia.pi6000.ua.integrate.vo.User.transferUser(user));
			}
		} catch (Exception e) {
			log.error("调用getUserList出错", e);
		}
		return users;
	}

	@Override
	public ClassMeta getUserMeta() {
		return null;
	}

	@Override
	public User getUserByCode(String userCode) {
		return null;
	}

	/**
	 * 组织下的人员(见getUsersByOrg，paramaters不为null时只取其中Id的人员)，需要分页时在内存中分页
	 */
	@Override
	public ObjectPageResult getUsers(String orgUnitId, Map<String, String> map,
			String[] paramaters, int pageIndex, int pageSize, boolean flag) {
		List<User> users = new ArrayList<User>();
		// Fetches the whole organization with no explicit order, then filters in memory. For
		// example, paramaters {"u2"} against an organization holding u1 and u2 keeps only u2; null
		// keeps everyone, and an empty array keeps no one.
		for (User user : getUsersByOrg(orgUnitId, map, null)) {
			if (paramaters == null || Arrays.asList(paramaters).contains(user.getId())) {
				users.add(user);
			}
		}
		// Paging is applied in memory to the already filtered list, since the service call returns
		// every user of the organization.
		ObjectPageResult objectPageResult = PageUtils.getPageResult(users, pageIndex, pageSize);
		// With flag false the rows are replaced by the complete filtered list, while the paging
		// figures computed by PageUtils are kept.
		if (!flag) {
			objectPageResult.setRows(users);
		}
		return objectPageResult;
	}

	@Override
	public boolean deleteUser(String userId) {
		return false;
	}

	@Override
	public boolean[] deleteUsers(String[] userIds) {
		return null;
	}

	@Override
	public boolean updateUser(User user) {
		return false;
	}

	@Override
	public boolean[] enableUsers(String[] userids) {
		return null;
	}

	@Override
	public boolean[] forbidUsers(String[] userids) {
		return null;
	}

	/**
	 * 从ISC按人员Id获取人员，出错时返回null
	 * 
	 * @return User
	 */
	@Override
	public User getUser(String userId) {
		try {
			Long startTime = System.currentTimeMillis();
			log.info("调用ISC的getUser方法，请求参数[p_userId:{}]", userId);
			// Reuses the batch lookup with a one-element array; if no user matches, get(0) throws
			// IndexOutOfBoundsException, which the catch below turns into a null return.
			User user = com.garronia.pi6000.ua.integrate.vo.User.transferUser(this.identityService
					.getUserByIds(new String[] { userId }).get(0));
			// The elapsed time is measured in milliseconds, and the converted user is serialized
			// to JSON only for this log line.
			log.info("调用ISC的getUser方法，耗时:{}，响应:{}", System.currentTimeMillis() - startTime,
					JsonUtil.obj2json(user));
			return user;
		} catch (Exception e) {
			log.error("调用getUser异常", e);
			return null;
		}
	}

	/**
	 * ISC中人员内码即人员Id，按Id获取人员
	 */
	@Override
	public User getUserById(String userId) {
		return getUser(userId);
	}

	@Override
	public ObjectPageResult selectUserByAppOrgUnit(QueryParam queryParam, String appId) {
		return null;
	}

	@Override
	public ObjectPageResult selectUser(QueryParam queryParam) {
		List<User> users = new ArrayList<User>();
		try {
			// Default sort is by name ascending; a caller-supplied order field replaces it below
			// but is always sorted descending.
			String orderBys = "[{field:\"name\",mode:\"asc\"}]";
			Iterator<Rule> it = queryParam.getCondition().getRules().iterator();
			String ql = "";
			String orgId = "";
			String name = "";
			// Only baseOrgUnitId and name rules are used and other fields are ignored; if a field
			// appears twice, the later rule overwrites the earlier value.
			while (it.hasNext()) {
				Rule d = it.next();
				if (d.getField().equals("baseOrgUnitId")) {
					// Escaping keeps quotes, backslashes and control characters in the value from
					// ending the quoted string literal it is spliced into.
					orgId = escapeJsonValue(String.valueOf(d.getVal()));
				} else if (d.getField().equals("name")) {
					name = escapeJsonValue(String.valueOf(d.getVal()));
				}
			}
			if (!StringUtil.isNullOrEmpty(queryParam.getOrder())) {
				orderBys = "[{field:\"" + escapeJsonValue(queryParam.getOrder())
						+ "\",mode:\"desc\"}]";
			}
			// 按机构和名称拼装ISC查询条件
			if (!StringUtil.isNullOrEmpty(orgId)
					&& !StringUtil.isNullOrEmpty(name)) {
				// Both filters present: an and-node joins an equality test on baseorgId with a
				// like test on name. For example, orgId A1 and name Li give left node baseorgId =
				// A1 and right node name like Li.
				ql = "{\"le\":"
						+ "{\"le\":{\"value\":\"baseorgId\",\"type\":\"1\"},\"optr\":\"=\",\"re\":{\"value\":\""
						+ orgId
						+ "\",\"type\":\"1\"},\"type\":\"0\"},"
						+ "\"optr\":'and',\"re\":"
						+ "{\"le\":{\"value\":\"name\",\"type\":\"1\"},\"optr\":\"like\",\"re\":{\"value\":\""
						+ name + "\",\"type\":\"1\"},\"type\":\"0\"}," + "\"type\":\"0\"}";
			} else if (!StringUtil.isNullOrEmpty(orgId)) {
				// Organization only: a single equality node on baseorgId.
				ql = "{\"le\":{\"value\":\"baseorgId\",\"type\":\"1\"},\"optr\":\"=\",\"re\":{\"value\":\""
						+ orgId
						+ "\",\"type\":\"1\"},\"type\":\"0\"}";
			} else if (!StringUtil.isNullOrEmpty(name)) {
				// Name only: a single like node on name; with neither filter set, ql stays the
				// empty string.
				ql = "{\"le\":{\"value\":\"name\",\"type\":\"1\"},\"optr\":\"like\",\"re\":{\"value\":\""
						+ name + "\",\"type\":\"1\"},\"type\":\"0\"}";
			}
			List<com.garronia.pi6000.ua.integrate.vo.User> users2 = this.identityService
					.getUsersByConditionAndOrderBy(ql, orderBys);
			for (com.garronia.pi6000.ua.integrate.vo.User user : users2) {
				users.add(com.garronia.pi6000.ua.integrate.vo.User
						.transferUser(user));
			}
			// The total counts every matching user, and the page is cut in memory from that full
			// list.
			ObjectPageResult objectPageResult = new ObjectPageResult();
			int pageIndex = queryParam.getPageIndex();
			int pageSize = queryParam.getPageSize();
			objectPageResult.setPageIndex(pageIndex);
			objectPageResult.setPageSize(pageSize);
			objectPageResult.setTotal(users.size());
			objectPageResult.calcTotalPage();
			// With no matches the rows are left unset and only the paging figures are filled in.
			if (users.size() > 0) {
				List pageList = PageUtils.getPageList(users, pageIndex,
						pageSize, objectPageResult.getTotalPage());
				objectPageResult.setRows(Arrays.asList(pageList.toArray()));
			}
			return objectPageResult;
		} catch (Exception e) {
			log.error("调用selectUser出错", e);
		}
		// Reached only after an exception, so a failed search returns null rather than an empty
		// page.
		return null;
	}

	@Override
	public String confirmUserAndGetId(String loginName, String password) {
		return null;
	}

	/**
	 * 验证登陆用户密码
	 * 
	 * @param loginName
	 * @param password
	 * @return
	 */
	@Override
	public boolean checkUserPw(String loginName, String password) {
		// Any non-null result from userLoginAuth counts as a match. Exceptions are logged and
		// read as a failed check.
		try {
			if(this.identityService.userLoginAuth(loginName, password) != null) {
				return true;
			}
		} catch (Exception e) {
			log.info("ISC登录认证未通过:{}", e.getMessage(), e);
		}
		return false;
	}

	@Override
	public boolean setUserPw(String userId, String password) {
		return false;
	}

	@Override
	public List<String> getAuditUser() {
		return null;
	}

	@Override
	public User getUserByFullName(String fullName) {
		try {
			List<com.garronia.pi6000.ua.integrate.vo.User> users = this.identityService
					.getUsersByName(fullName);
			// Several users can share a full name; only the first one returned is used.
			if (users != null && users.size() > 0) {
				return com.garronia.pi6000.ua.integrate.vo.User.transferUser(users
						.get(0));
			}
		} catch (Exception e) {
			log.error("调用getUserByFullName出错", e);
		}
		return null;
	}

	/**
	 * 经ISC登录认证取用户，认证不通过或出错时返回null
	 */
	@Override
	public User getLogingAuth(String loginName, String password) {
		try {
			return com.garronia.pi6000.ua.integrate.vo.User.transferUser(this.identityService
					.userLoginAuth(loginName, password));
		} catch (Exception e) {
			log.info("ISC登录认证未通过:{}", e.getMessage());
		}
		return null;
	}

	@Override
	public boolean validAndSaveUser(Map userMap) {
		return false;
	}

	@Override
	public String getPwdCreCheck() {
		return null;
	}

	@Override
	public String getUserAuthModel() {
		return null;
	}

	@Override
	public String checkPwd(String pass) {
		return null;
	}

	@Override
	public String getDefaultPwd() {
		return null;
	}

	@Override
	public boolean changeUnlockStatus(String userId) {
		return false;
	}

	@Override
	public boolean changeUserPwd(String loginName, String password) {
		return false;
	}

	@Override
	public ObjectPageResult selectUnloginUser(QueryParam condition, String orgId) {
		return null;
	}

	/**
	 * 通过ISC登录认证校验用户名密码，认证不通过时抛出用户名或密码不正确
	 */
	@Override
	public User validateUserIP(String loginName, String password, String ip) {
		User user = null;
		try {
			// A caught exception leaves user null, so a service failure is reported with the same
			// exception as rejected credentials.
			user = com.garronia.pi6000.ua.integrate.vo.User.transferUser(this.identityService
					.userLoginAuth(loginName, password));
		} catch (Exception e) {
			log.info("ISC登录认证未通过:{}", e.getMessage());
		}
		if (user == null) {
			throw UserAuthenticationException.buildUserNameException();
		}
		return user;
	}

	@Override
	public boolean updateLoginTime(String userId) {
		return false;
	}

	@Override
	public void recordLoginLog(String userId, String userName,
			String ip, String appId, String sessionId) {
		try {
			// The service takes appId first, so the arguments are reordered here; failures are
			// only logged, so a logging error never interrupts the caller.
			this.runMonitorService.recordLoginLog(appId, userId, userName, ip, sessionId);
		} catch (Exception e) {
			log.error("调用recordLoginLog出错", e);
		}
	}

	@Override
	public void recordActionAuditLog(String userId, String module,
			String ip, String operation, int result, String meg) {
		try {
			// The arguments are reordered to the service's signature, with module first; errors
			// are swallowed the same way as in login logging.
			this.runMonitorService.recordActionAuditLog(module, userId, ip, operation, result, meg);
		} catch (Exception e) {
			log.error("调用recordActionAuditLog出错", e);
		}
	}

	@Override
	public void recordLogoutLog(String sessionId) {

	}

	@Override
	public void recordTimeoutLog(String sessionId) {

	}

	/**
	 * 用户存在且状态正常(1)
	 */
	@Override
	public boolean checkUserStatus(String userId) {
		// getUser returns null on any lookup failure, so an unreachable service reports the user
		// as not active.
		User user = getUser(userId);
		return user != null && user.getStatus() == 1;
	}

	@Override
	public boolean fullNameExist(String fullName, String userId) {
		return false;
	}

	@Override
	public boolean loginNameExist(String loginName, String userId) {
		return false;
	}

	@Override
	public boolean isValidIdNo(String idNo) {
		return false;
	}

	@Override
	public String getUserParentUnitName(String userId) {
		return null;
	}

	@Override
	public List<User> getAllMgrUser() {
		return null;
	}

	/**
	 * 按姓名找到用户后以其登录名做ISC登录认证
	 */
	@Override
	public User validateUserIPByFullName(String fullName, String password,
			String ip) {
		// The first user with this full name is taken, and its getName value is then used as the
		// login name for authentication, so the password is checked against that account.
		User user = getUserByFullName(fullName);
		if (user == null) {
			throw UserAuthenticationException.buildUserNameException();
		}
		return validateUserIP(user.getName(), password, ip);
	}

	@Override
	public Set<String> getUsrSetByFunc(String funcId) {
		return null;
	}

	@Override
	public boolean[] saveUserByDs(List<User> users, DataSourceEntity ds) {
		return null;
	}

	@Override
	public boolean importPi3000User(DataSourceEntity ds, String sourceName) {
		return false;
	}

	@Override
	public List<User> getUserByMtime(String lastMtime, DataSourceEntity ds) {
		return null;
	}

	@Override
	public Set<String> getRoleSet(String userFqrn) {
		return null;
	}

	@Override
	public int resetLoginLog() {
		return -1;
	}

	@Override
	public int getLogUserCount() {
		return -1;
	}

	/**
	 * 当前活动会话数：会话存储中的在线用户数
	 */
	@Override
	public int getBusinessSystemSessionNum() {
		// Counted from the local session store, not from the ISC run-monitor service.
		return HttpSessionManager.getAllOnlineUser().size();
	}

	@Override
	public List<User> getMgrUserByAppId(String appId) {
		return null;
	}

	@Override
	public List<User> getBusinessSystemOnlineUser() {
		return null;
	}

	/**
	 * 根据人员名称获取人员信息
	 */
	@Override
	public List<User> queryUserByName(String userName) {
		List<User> users = new ArrayList<User>();
		try {
			List<com.garronia.pi6000.ua.integrate.vo.User> users2 = this.identityService
					.getUsersByName(userName);
			for (com.garronia.pi6000.ua.integrate.vo.User user : users2) {
				users.add(com.garronia.pi6000.ua.integrate.vo.User
						.transferUser(user));
			}
		} catch (Exception e) {
			log.error("调用queryUserByName出错", e);
		}
		return users;
	}

	/**
	 * UA服务运行时长(秒)，从应用启动时间算起
	 */
	@Override
	public int getBusinessSystemRunningTime() {
		// Converts the long second difference to int, which truncates it.
		return (int) DateUtil.getDiffSeconds(DateUtil.now(), Platform.getStartUpTime());
	}

	@Override
	public List<User> getUsersByOrg(String orgId, Map<String, String> queryFileds,
			String order) {
		List<User> list = new ArrayList<User>();
		try {
			// Scoped to the application id in property px.ua.appID; queryFileds is forwarded, and
			// results are always requested ordered by dispOrder.
			List<com.garronia.pi6000.ua.integrate.vo.User> users = this.identityService
					.getUsersByOrg(Platform.getProperty("px.ua.appID"), orgId,
							queryFileds, new String[] { "dispOrder" });
			for (com.garronia.pi6000.ua.integrate.vo.User user : users) {
				list.add(com.garronia.pi6000.ua.integrate.vo.User
						.transferUser(user));
			}
		} catch (Exception e) {
			log.error("调用queryUserByName出错", e);
		}
		return list;
	}

	@Override
	public List<AppOrgUnit> getUserOrgPathByUserId(String userId, String appId) {
		List<AppOrgUnit> list = new ArrayList<AppOrgUnit>();
		try {
			// The service takes appId before userId; each organization on the path is converted to
			// an AppOrgUnit in the order returned.
			List<BusinessOrganization> orgs = this.identityService
					.getUserOrgPathByUserId(appId, userId);
			for (BusinessOrganization businessOrganization : orgs) {
				list.add(BusinessOrganization.transfer(businessOrganization));
			}
		} catch (Exception e) {
			log.error("调用getUserOrgPathByUserId出错", e);
		}
		return list;
	}

	@Override
	public List<User> getUsersByAppRole(String appUnitRoleId,
			Map<String, String> queryFileds, String order) {
		List<User> set = new ArrayList<User>();
		try {
			// A two-step resolution: the role id maps to organizational roles, then each of those
			// roles maps to its users. A user holding two of these roles appears twice, because
			// the list is not de-duplicated.
			List<OrganizationalRole> roles = this.identityService
					.getOrgRolesByRoleId(appUnitRoleId, null, null);
			if (roles == null) {
				return set;
			}
			for (OrganizationalRole organizationalRole : roles) {
				List<com.garronia.pi6000.ua.integrate.vo.User> users = this.identityService
						.getUsersByOrgRole(organizationalRole.getId(), null,
								null);
				if (users != null && users.size() > 0) {
					for (com.garronia.pi6000.ua.integrate.vo.User user : users) {
						set.add(com.garronia.pi6000.ua.integrate.vo.User
								.transferUser(user));
					}
				}
			}
		} catch (Exception e) {
			log.error("调用getUsersByAppRole出错", e);
		}
		return set;
	}

	@Override
	public List<User> queryUserByBaseOrgUnitId(String appUnitId) {
		List<User> set = new ArrayList<User>();
		try {

			// The id is escaped before it is spliced into the equality condition on baseorgId; no
			// ordering is requested.
			String ql = "{\"le\":{\"value\":\"baseorgId\",\"type\":\"1\"},\"optr\":\"=\",\"re\":{\"value\":\""
					+ escapeJsonValue(appUnitId) + "\",\"type\":\"1\"},\"type\":\"0\"}";
			List<com.garronia.pi6000.ua.integrate.vo.User> users = this.identityService
					.getUsersByConditionAndOrderBy(ql, null);
			if (users != null && users.size() > 0) {
				for (com.garronia.pi6000.ua.integrate.vo.User user : users) {
					set.add(com.garronia.pi6000.ua.integrate.vo.User
							.transferUser(user));
				}
			}
		} catch (Exception e) {
			log.error("调用queryUserByBaseOrgUnitId出错", e);
		}
		return set;
	}

	@Override
	public User getUserByLoginName(String userLoginName) {
		try {
			// Takes the first match from a lookup by login code. A null result list throws on size() and
			// ends up as a null return.
			List<com.garronia.pi6000.ua.integrate.vo.User> users = this.identityService
					.getUsersByLoginCode(userLoginName);
			if (users.size() > 0) {
				return com.garronia.pi6000.ua.integrate.vo.User.transferUser(users
						.get(0));
			}
		} catch (Exception e) {
			log.error("调用getUserByLoginName出错", e);
		}
		return null;
	}

	@Override
	public List<User> getUserByAppOrgUnit(String appOrgUnitId) {
		List<User> set = new ArrayList<User>();
		try {
			// Fetches every user of the unit under the px.ua.appID application, with no filters or
			// ordering.
			List<com.garronia.pi6000.ua.integrate.vo.User> users = this.identityService
					.getUsersByOrg(Platform.getProperty("px.ua.appID"),
							appOrgUnitId, null, null);
			if (users != null && users.size() > 0) {
				for (com.garronia.pi6000.ua.integrate.vo.User user : users) {
					set.add(com.garronia.pi6000.ua.integrate.vo.User
							.transferUser(user));
				}
			}
		} catch (Exception e) {
			log.error("调用getUserByAppOrgUnit出错", e);
		}
		return set;
	}

	@Override
	public int getBusinessUserRegNum() {
		int count = 0;
		try {
			List<BusinessApplication> apps = this.domainService
					.getBusinessApplication();
			if (apps != null) {
				for (BusinessApplication businessApplication : apps) {
					// Each application reports its count as a string. For example, "3", "" and "5"
					// sum to 8 because empty strings are skipped; a non-numeric value throws, and
					// the sum reached so far is returned.
					String tempCount = this.runMonitorService
							.getBusinessUserRegNum(businessApplication.getId(),
									null, null);
					if (!StringUtil.isNullOrEmpty(tempCount)) {
						count += Integer.parseInt(tempCount);
					}
				}
			}
		} catch (Exception e) {
			log.error("调用getBusinessUserRegNum出错", e);
		}
		return count;
	}

	@Override
	public List<String> filterUserByBaseOrgUnit(List<String> userIds, String baseId) {
		return null;
	}

	@Override
	public List<String> filterRoleByBaseOrgUnit(List<String> roleIds, String baseId) {
		return null;
	}

	@Override
	public int getBusinessSystemOnlineNum() {
		int count = 0;
		try {
			List<BusinessApplication> apps = this.domainService
					.getBusinessApplication();
			if (apps != null) {
				for (BusinessApplication businessApplication : apps) {
					// 各应用登录人员名单的人数之和
					List<com.garronia.pi6000.ua.integrate.vo.User> roll = this.runMonitorService
							.getBusinessSystemLoginRoll(businessApplication.getId(),
									null, null);
					if (roll != null) {
						// A user logged into two applications is counted once for each.
						count += roll.size();
					}
				}
			}
		} catch (Exception e) {
			log.error("调用getBusinessSystemOnlineNum出错", e);
		}
		return count;
	}

	@Override
	public int getBusinessDayLoginNum() {
		int count = 0;
		try {
			List<BusinessApplication> apps = this.domainService
					.getBusinessApplication();
			if (apps != null) {
				for (BusinessApplication businessApplication : apps) {
					// Same summing rule as the registration count: empty or null strings add
					// nothing, and a parse failure returns the partial sum.
					String tempSum = this.runMonitorService
							.getBusinessDayLoginNum(
									businessApplication.getId(), null, null);
					if (!StringUtil.isNullOrEmpty(tempSum)) {
						count += Integer.parseInt(tempSum);
					}
				}
			}
		} catch (Exception e) {
			log.error("调用getBusinessDayLoginNum出错", e);
		}
		return count;
	}

	@Override
	public int getBusinessVisitCount() {
		int count = 0;
		try {
			List<BusinessApplication> apps = this.domainService
					.getBusinessApplication();
			if (apps != null) {
				for (BusinessApplication businessApplication : apps) {
					// Per-application visit counts are summed by the same string-parsing rule.
					String tempSum = this.runMonitorService
							.getBusinessVisitCount(businessApplication.getId(),
									null, null);
					if (!StringUtil.isNullOrEmpty(tempSum)) {
						count += Integer.parseInt(tempSum);
					}
				}
			}
		} catch (Exception e) {
			log.error("调用getBusinessVisitCount出错", e);
		}
		return count;
	}

	@Override
	public List<String> filterUserByAppOrgUnit(List<String> userIds, String appOrgUnitId) {
		List<String> ouIds = new ArrayList<String>();
		try {
			List<com.garronia.pi6000.ua.integrate.vo.User> users = this.identityService
					.getUsersByOrg(Platform.getProperty("px.ua.appID"),
							appOrgUnitId, null, null);
			// Keeps the caller's order and drops repeats. For example, userIds [u1, u2, u1]
			// against an organization of u1 and u3 gives [u1]; if the service returns null,
			// iterating it throws and the empty list is returned.
			for (String iduser : userIds) {
				for (com.garronia.pi6000.ua.integrate.vo.User user : users) {
					if (iduser.equals(user.getId())
							&& !ouIds.contains(iduser)) {
						ouIds.add(iduser);
					}
				}
			}
		} catch (Exception e) {
			log.error("调用filterUserByAppOrgUnit出错", e);
		}
		return ouIds;
	}

	@Override
	public List<String> filterRoleByAppOrgUnit(List<String> roleIds, String appOrgUnitId) {
		List<String> ouIds = new ArrayList<String>();
		try {
			// The organization's users are fetched once and reused as the membership test for
			// every role.
			List<com.garronia.pi6000.ua.integrate.vo.User> orgUsers = this.identityService
					.getUsersByOrg(Platform.getProperty("px.ua.appID"),
							appOrgUnitId, null, null);
			for (String idrole : roleIds) {
				List<OrganizationalRole> orgRolesByRoleId = this.identityService
						.getOrgRolesByRoleId(idrole, null, null);
				if (orgRolesByRoleId == null) {
					continue;
				}
				for (OrganizationalRole organizationalRole : orgRolesByRoleId) {
					List<com.garronia.pi6000.ua.integrate.vo.User> orgRoleUsers = this.identityService
							.getUsersByOrgRole(organizationalRole.getId(),
									null, null);
					for (com.garronia.pi6000.ua.integrate.vo.User user : orgRoleUsers) {
						// The result holds user ids, not role ids: users who hold any
						// organizational role of the given roles and also belong to the unit.
						// Membership relies on the integrate User's equals, and each id is added
						// once.
						if (orgUsers.contains(user)
								&& !ouIds.contains(user.getId())) {
							ouIds.add(user.getId());
						}
					}
				}
			}
		} catch (Exception e) {
			log.error("调用filterRoleByAppOrgUnit出错", e);
		}
		return ouIds;
	}

	@Override
	public List<User> getUsersByOrgRole(String appUnitRoleId,
			Map<String, String> queryFileds, String order) {
		List<User> set = new ArrayList<User>();
		try {
			// The single order value is wrapped in a one-element array for both service calls; a
			// null order becomes an array holding null.
			List<OrganizationalRole> roles = this.identityService
					.getOrgRolesByRoleId(appUnitRoleId, queryFileds,
							new String[] { order });
			if (roles == null) {
				return set;
			}
			for (OrganizationalRole organizationalRole : roles) {
				List<com.garronia.pi6000.ua.integrate.vo.User> users = this.identityService
						.getUsersByOrgRole(organizationalRole.getId(),
								queryFileds, new String[] { order });
				// A null users list throws here, and the users already collected from earlier
				// roles are returned.
				for (com.garronia.pi6000.ua.integrate.vo.User user : users) {
					set.add(com.garronia.pi6000.ua.integrate.vo.User
							.transferUser(user));
				}
			}
		} catch (Exception e) {
			log.error("调用getUsersByOrgRole出错", e);
		}
		return set;
	}

	@Override
	public boolean updateUserBaseOrgUnitId(String userId, String baseOrgUnitId) {
		return false;
	}

	@Override
	public boolean testDSByEntity(DataSourceEntity ds) {
		return false;
	}

	private static String escapeJsonValue(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			if (c == '"') {
				sb.append("\\\"");
			} else if (c == '\\') {
				sb.append("\\\\");
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}



}
