/*
 * Records signed-in users in the EHCache cache "userSessionCache", keyed by HTTP session id with
 * an OnlineUser value, alongside attributes in the HttpSession itself. saveUserSession writes
 * both, and isAuthc needs both the session's user-name attribute and a cache entry. The listing,
 * kick-out, single-login and session-limit operations each scan every cache key. isTimeout
 * compares an entry's last access time with a timeout held in a static field. When that time has
 * passed, it logs out through HttpSessionManager; otherwise it touches the entry.
 */
package com.garronia.pi6000.ua.session;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.util.DateUtil;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.cache.PXCacheManager;
import com.garronia.pi6000.ua.exception.LimitedSessionException;
import com.garronia.pi6000.ua.exception.SingleLoginException;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.util.WebUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class EHCacheSessionRepository implements ISessionRepository {

	static Logger log = LoggerFactory.getLogger(HttpSessionManager.class);

	/**
	 * Counted in seconds, because it is compared with DateUtil.getDiffSeconds; 60 is one minute.
	 * Being static, a change through setSessionTimeout applies to every instance.
	 */
	private static int sessionTimeout = 60;// 会话超时为1分钟，不检查则无效

	public EHCacheSessionRepository() {

	}

	@Override
	public boolean isAuthc(ServletRequest request) {
		Assert.notNull(request, "request 参数不能为空!");
		HttpSession session = ((HttpServletRequest) request).getSession(false);
		if (session == null) {
			return false;
		}
		// 会话中需保存认证用户名，且会话缓存中存在该会话
		if (session.getAttribute(HttpSessionManager.AUTH_USER_KEY) == null) {
			return false;
		}
		// A session can still carry the user-name attribute after its cache entry is removed, for
		// example by kickOutUser or clearOnlineUser; such a request is then treated as not
		// authenticated.
		return getUserSessionCache().get(session.getId()) != null;
	}

	@Override
	public void limitedSession(int maxSessions) {
		// Uses >=, so with maxSessions 100 and 100 cached sessions the next login is refused.
		// Sessions are counted, not distinct users, so one user with two sessions counts twice.
		if (getAllOnlineUser().size() >= maxSessions) {
			throw new LimitedSessionException("UA-305", "登录用户数超出最大会话数" + maxSessions + "的限制");
		}
	}

	@Override
	public List<OnlineUser> getAllOnlineUser() {
		Cache cache = getUserSessionCache();
		List<OnlineUser> list = new ArrayList<OnlineUser>();
		for (Object k : cache.getKeys()) {
			Element element = cache.get(k);
			// A key returned by getKeys may have no element by the time it is read, so null
			// elements are skipped here and in the scans below.
			if (element == null) {
				continue;
			}
			OnlineUser onlineUser = (OnlineUser) element.getObjectValue();
			// The session id comes from the cache key, so callers get an id they can pass to
			// clearOnlineUser.
			onlineUser.setSessionId(k.toString());
			list.add(onlineUser);
		}
		return list;
	}

	@Override
	public void kickOutUser(String userName) {
		Cache cache = getUserSessionCache();
		for (Object k : cache.getKeys()) {
			Element element = cache.get(k);
			if (element == null) {
				continue;
			}
			OnlineUser onlineUser = (OnlineUser) element.getObjectValue();
			// Removes every cached session with that login name but leaves the HttpSessions in
			// place; their next isAuthc check returns false.
			if (userName.equals(onlineUser.getUserName())) {
				cache.remove(k);
			}
		}
	}

	@Override
	public void singleLogin(String userName) {
		Cache cache = getUserSessionCache();
		for (Object k : cache.getKeys()) {
			Element element = cache.get(k);
			if (element == null) {
				continue;
			}
			OnlineUser onlineUser = (OnlineUser) element.getObjectValue();
			if (userName.equals(onlineUser.getUserName())) {
				// Throws on the first session found for the name. It has to run before
				// saveUserSession for the new login, or it would find the user's own fresh entry.
				throw new SingleLoginException("UA-307", "用户在其它地点登录");
			}
		}
	}

	@Override
	public void saveUserSession(ServletRequest request, User user, String weakPwd) {
		HttpServletRequest httpRequest = (HttpServletRequest) request;

		// 更新登录用户信息
		if (StringUtil.equals(Platform.getProperty("px.ua.authName", "username"), "username")) {
			addAttribute(request, HttpSessionManager.AUTH_USER_KEY, user.getName());
		} else {
			addAttribute(request, HttpSessionManager.AUTH_USER_KEY, user.getFullName());
		}

		addAttribute(request, HttpSessionManager.USER_ID_KEY, user.getId());
		addAttribute(request, HttpSessionManager.USER_OBJECT_KEY, user);
		// 是否为弱密码
		addAttribute(request, HttpSessionManager.USER_WEAKPASSWORD_KEY, weakPwd);
		// The addAttribute calls above create the session if it is absent, so the
		// getSession(false) inside HttpSessionManager.getSessionId finds one and the cache key is
		// not null.
		Cache cache = PXCacheManager.getInstance().getCache("userSessionCache");
		OnlineUser onlineUser = new OnlineUser(user.getId(), user.getName(), WebUtil.getIpAddr(httpRequest));
		cache.put(new Element(HttpSessionManager.getSessionId(httpRequest), onlineUser));
	}

	@Override
	public OnlineUser getOnlineUser(ServletRequest request) {
		HttpSession session = ((HttpServletRequest) request).getSession(false);
		if (session == null) {
			return null;
		}
		Element element = getUserSessionCache().get(session.getId());
		return element != null ? (OnlineUser) element.getObjectValue() : null;
	}

	@Override
	public void touch(final ServletRequest request) {
		OnlineUser ou = getOnlineUser(request);
		if (ou != null) {
			ou.setLastAccessTime(DateUtil.now());
		}
	}

	@Override
	public boolean isTimeout(ServletRequest request) {
		OnlineUser ou = getOnlineUser(request);
		if (ou != null) {
			// Timed out only when more than sessionTimeout seconds have passed: with 60, a gap of
			// 61 seconds expires the session and a gap of exactly 60 does not.
			if (DateUtil.getDiffSeconds(DateUtil.now(), ou.getLastAccessTime()) > sessionTimeout) {
				log.info(String.format("用户[%s]的会话已超时，最后访问时间[%s]", ou.getUserId(), DateUtil.formatLongTime(ou.getLastAccessTime())));
				// logout removes the cache entry and invalidates the HttpSession.
				HttpSessionManager.logout(request);
				return true;
			} else {
				// A live session is touched here, so the timeout counts from the last request that
				// was checked.
				touch(request);
			}
		}
		return false;
	}

	/**
	 * Unlike HttpSessionManager.addAttribute, this creates a session when none exists and hands a
	 * null value straight to setAttribute, which under the servlet API removes the attribute.
	 */
	@Override
	public void addAttribute(ServletRequest request, String name, Object value) {
		((HttpServletRequest) request).getSession().setAttribute(name, value);
	}

	@Override
	public int getSessionTimeout() {
		return sessionTimeout;
	}

	@Override
	public void setSessionTimeout(int timeout) {
		sessionTimeout = timeout;
	}

	private Cache getUserSessionCache() {
		// Looked up through PXCacheManager on every call instead of being kept in a field.
		return PXCacheManager.getInstance().getCache("userSessionCache");
	}

	@Override
	public void clearOnlineUser(String sessionId) {
		getUserSessionCache().remove(sessionId);
	}

	//---------------------none methods for interface implements------------------

	public String getAuthName(String userId) {
		// In this store getAuthName, getAuthUserID and getSessionAttr return null for any input,
		// and deleteSession does nothing.
		return null;
	}

	public String getAuthUserID(String userId) {
		return null;
	}

	public void deleteSession(String sessionId) {

	}

	public  String getSessionAttr(String sessionId,String attrName){
		return null;
	}

}
