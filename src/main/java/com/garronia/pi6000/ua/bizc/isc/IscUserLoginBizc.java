/*
 * Serves login statistics from the run-monitor service; three methods consult it, and the rest
 * return fixed empty values. The date-range queries are scoped to the application id in property
 * px.ua.appID, while the visit count uses the caller's appId with no date range. Errors are logged
 * and fall back to an empty list or zero.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IUserLoginBizc;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IRunMonitorService;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.po.UserLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class IscUserLoginBizc implements IUserLoginBizc {

	static Logger log = LoggerFactory.getLogger(IscUserLoginBizc.class);

	@Autowired
	IRunMonitorService runMonitorService;

	@Override
	public List<UserLogin> getAllUserLogin() {
		return null;
	}

	@Override
	public int getLogonUserCount() {
		return 0;
	}

	@Override
	public Object selectUserLoginByUserName(Map<String, String> condition) {
		return null;
	}

	@Override
	public ObjectPageResult selectUserLogin(QueryParam condition, String userId) {
		return null;
	}

	@Override
	public Map<String, Object> selectUserLoginByApp(Map<String, String> condition) {
		return null;
	}

	@Override
	public ObjectPageResult selectAllUserLoginByPid(QueryParam temp, String condition) {
		return null;
	}

	@Override
	public Object selectUserLoginByIP(Map<String, String> condition) {
		return null;
	}

	@Override
	public int[] selectUserLoginByApp(String appId) {
		return null;
	}

	@Override
	public Object backup() {
		return null;
	}

	@Override
	public Object checkCapacity() {
		return null;
	}

	@Override
	public List<User> selectUserLoginOnDate(String smtime, String emtime) {
		List<User> set = new ArrayList<User>();
		try {
			// 本应用(px.ua.appID)在该时段内的登录人员
			List<com.garronia.pi6000.ua.integrate.vo.User> users = this.runMonitorService
					.getBusinessSystemLoginRoll(Platform.getProperty("px.ua.appID"), smtime, emtime);
			// A null roll gives an empty list; an exception part-way through keeps the users
			// already converted.
			if (users != null) {
				for (com.garronia.pi6000.ua.integrate.vo.User user : users) {
					set.add(com.garronia.pi6000.ua.integrate.vo.User.transferUser(user));
				}
			}
		} catch (Exception e) {
			log.error("调用selectUserLoginOnDate出错", e);
		}
		return set;
	}

	@Override
	public int selectUserLoginCountOnDate(String smtime, String emtime) {
		int count = 0;
		try {
			String tempCount = this.runMonitorService
					.getBusinessDayLoginNum(Platform.getProperty("px.ua.appID"), smtime, emtime);
			// A null or empty count reads as zero; a non-numeric string throws
			// NumberFormatException, which is caught, so zero is returned.
			if (StringUtil.isNullOrEmpty(tempCount)) {
				count = 0;
			} else {
				count = Integer.parseInt(tempCount);
			}
		} catch (Exception e) {
			log.error("调用selectUserLoginCountOnDate出错", e);
		}
		return count;
	}

	@Override
	public int getUserVisitCount(String appId) {
		int count = 0;
		try {
			// The app id comes from the caller, and null bounds request no date range; the parsing
			// rules match the date-range count.
			String tempCount = this.runMonitorService.getBusinessVisitCount(
					appId, null, null);
			if (StringUtil.isNullOrEmpty(tempCount)) {
				count = 0;
			} else {
				count = Integer.parseInt(tempCount);
			}
		} catch (Exception e) {
			log.error("调用getUserVisitCount出错", e);
		}
		return count;
	}

}
