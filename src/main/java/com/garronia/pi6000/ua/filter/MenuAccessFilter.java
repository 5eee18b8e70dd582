/*
 * Decides whether a request may reach a URL by combining login state with per-user permission
 * sets. isAccessAllowed lets ignored URLs through, then in SSO mode relies on the CAS assertion or
 * the session user, and otherwise falls back to the login-request and session-authentication
 * checks before calling checkUrlPerm. checkUrlPerm tries three grant sources in order: PM URLs and
 * menu paths compared by exact string equality, then function URL patterns through matcher. Each
 * set is read from the shared "urlPermissionCache" under a prefix plus the session id, and on a
 * miss is loaded by user ID and application ID from a remote service and stored. onAccessDenied
 * answers Ajax requests with headers and other requests with a redirect.
 */
package com.garronia.pi6000.ua.filter;

import com.garronia.pi6000.framework.remoting.HessianClient;
import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IFuncBizc;
import com.garronia.pi6000.ua.bizc.IMenuBizc;
import com.garronia.pi6000.ua.bizc.IRoleResPrvBizc;
import com.garronia.pi6000.ua.cache.PXCacheManager;
import com.garronia.pi6000.ua.cas.client.util.AssertionHolder;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.session.HttpSessionManager;
import com.garronia.pi6000.ua.util.WebUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 菜单访问控制权限过滤器
 */
@Component
public class MenuAccessFilter extends AccessControlFilter {
	static Logger log = LoggerFactory.getLogger(MenuAccessFilter.class);
	/**
	 * Function URL grants come from funcBizc and menu grants from menuBizc, both queried by user
	 * ID and application ID.
	 */
	@HessianClient("pi6000-ua-web")
	IFuncBizc funcBizc;
	@HessianClient("pi6000-ua-web")
	IMenuBizc menuBizc;

	@Override
	protected boolean isAccessAllowed(ServletRequest request, ServletResponse response) throws Exception {
		String url = WebUtil.getPathWithinApplication((HttpServletRequest) request);
		// 忽略的URL不做过滤
		if (auth.isIgnoreUrl(url)) {
			return true;
		}
		User userObj;
		// 判断是否是SSO登录
		if (ua.isSSO()) {
			// In SSO mode an assertion whose principal has a name decides the request on its own;
			// if that name is null, control falls through to the login and session checks below.
			if (AssertionHolder.getAssertion() != null) {
				if (AssertionHolder.getAssertion().getPrincipal().getName() != null) {
					// CAS登录成功后校验URL访问权限
					boolean checkUrlPerm = checkUrlPerm(url, request);
					if (!checkUrlPerm) {
						// The redirect is sent before returning false, so a denied SSO user lands
						// on the unauthorized page.
						redirectToUnauthorized(request, response);
					}
					return checkUrlPerm;
				}
			} else {
				// 判断session中的用户登录状态
				userObj = (User) ((HttpServletRequest) request).getSession().getAttribute(HttpSessionManager.USER_OBJECT_KEY);
				if (userObj != null) {
					boolean checkUrlPerm = checkUrlPerm(url, request);
					if (!checkUrlPerm) {
						redirectToUnauthorized(request, response);
					}
					return checkUrlPerm;
				}
			}
		}
		// Login requests pass without a URL check so the login page itself stays reachable.
		if (isLoginRequest(request, response)) {
			return true;
		} else {
			boolean isAuth = HttpSessionManager.isAuthc(request);
			if (!isAuth) {
				// An unauthenticated request is refused here before any permission lookup.
				return false;
			}
			return checkUrlPerm(url, request);
		}
	}

	@SuppressWarnings("unchecked")
	private Set<String> getMenuPermission(HttpServletRequest request) {
		// The key is per session, not per user; for example, session id "abc" uses "MENU_abc", so
		// grants stay fixed until this entry leaves the cache.
		String cacheKey = "MENU_" + HttpSessionManager.getSessionId(request);
		Cache cache = getCache();
		Element element = null;
		if (cache != null) {
			element = cache.get(cacheKey);
		}
		// With no userID in the session, null is returned, and checkUrlPerm treats that as no menu
		// access.
		String userID = getUserIDFromSession(request);
		if (userID != null) {
			if (element == null) {
				Map<String, String> map = menuBizc.getMenusAcePrvByUsrID(userID, ua.getAppID());
				cache.put(new Element(cacheKey, map));
				if (log.isInfoEnabled()) {
					for (Map.Entry<String, String> entry : map.entrySet()) {
						log.info("已授权的菜单：{}", entry.getKey());
					}
				}
				// Only the map keys are used as grants; the values are ignored.
				return map.keySet();
			} else {
				return ((Map<String, List<String>>) element.getObjectValue()).keySet();
			}
		} else {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private Set<String> getURLPermission(HttpServletRequest request) {
		// 从缓存中取出功能的URL许可
		String cacheKey = "URL_" + HttpSessionManager.getSessionId(request);
		Cache cache = getCache();
		Element element = cache.get(cacheKey);
		String userID = getUserIDFromSession(request);
		if (userID != null) {
			if (element == null) {
				Map<String, String> map = funcBizc.getFuncServicePrvByUsrID(userID, ua.getAppID());
				cache.put(new Element(cacheKey, map));
				if (log.isInfoEnabled()) {
					for (Map.Entry<String, String> entry : map.entrySet()) {
						log.info("已授权的URL：{}", entry.getKey());
					}
				}
				return map.keySet();
			} else {
				return ((Map<String, List<String>>) element.getObjectValue()).keySet();
			}
		} else {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public Set<String> getPMUrlPermission(HttpServletRequest request) {
		// 从缓存中取出PM的URL许可
		String cacheKey = "PMURL_" + HttpSessionManager.getSessionId(request);
		Cache cache = getCache();
		Element element = cache.get(cacheKey);
		String userID = getUserIDFromSession(request);
		if (userID != null) {
			if (element == null) {
				// The PM service is looked up through ServiceFactory on each cache miss instead of
				// being held in a field.
				IRoleResPrvBizc roleResPrvBizc = ServiceFactory.getUAService(IRoleResPrvBizc.class);
				Map<String, String> map = roleResPrvBizc.getPMServicePrvByUsrID(userID, ua.getAppID());
				cache.put(new Element(cacheKey, map));
				if (log.isDebugEnabled()) {
					for (Map.Entry<String, String> entry : map.entrySet()) {
						log.info("已授权的PMURL：{}", entry.getKey());
					}
				}
				return map.keySet();
			} else {
				return ((Map<String, List<String>>) element.getObjectValue()).keySet();
			}
		} else {
			return null;
		}
	}

	private Cache getCache() {
		// All three permission sets share this one cache and are kept apart only by the key
		// prefixes "MENU_", "URL_" and "PMURL_".
		return PXCacheManager.getInstance().getCache("urlPermissionCache");
	}

	private String getUserIDFromSession(HttpServletRequest request) {
		// The "userID" session attribute is turned into a string with toString, so any non-null
		// object is accepted.
		Object obj = HttpSessionManager.getAttribute(request, "userID");
		if (obj != null) {
			return obj.toString();
		} else {
			return null;
		}
	}

	private boolean checkUrlPerm(String url, ServletRequest request) {
		// 依次按PM授权、菜单授权、功能URL模式校验访问权限
		try {
			// Any exception from the PM lookup is caught and dropped, so a failing PM service
			// falls back to the menu and function checks.
			Set<String> pmPremSet = getPMUrlPermission((HttpServletRequest) request);
			if (pmPremSet != null && checkMenuPathAccess(pmPremSet, url)) {
				return true;
			}
		} catch (Exception ignored) {
		}

		Set<String> menuPremSet = getMenuPermission((HttpServletRequest) request);
		if (menuPremSet != null && checkMenuPathAccess(menuPremSet, url)) {
			return true;
		}
		Set<String> funcPremSet = getURLPermission((HttpServletRequest) request);
		if (funcPremSet != null) {
			for (String pattern : funcPremSet) {
				// Function grants are patterns, so one entry can cover many URLs; the first match
				// grants access.
				if (matcher.matches(pattern, url)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception {
		HttpServletResponse res = (HttpServletResponse) response;
		String xmlHttp = ((HttpServletRequest) request).getHeader("X-Requested-With");
		boolean auth = HttpSessionManager.isAuthc(request);
		if (!auth) {
			// An Ajax request gets headers instead of a redirect, because the XHR would follow a
			// redirect itself; "timeout" marks a missing login, and "authfailed" marks a logged-in
			// user without rights.
			if (StringUtil.equalsIgnoreCase(xmlHttp, "XMLHttpRequest")) {
				res.setHeader("sessionstate", "timeout");
				res.setHeader("redirecturl", ua.getRedirectUrl(request));
			} else {
				// The current request is saved before redirecting to login.
				this.saveRequestAndRedirectToLogin(request, response);
			}
		} else {
			if (StringUtil.equalsIgnoreCase(xmlHttp, "XMLHttpRequest")) {
				res.setHeader("sessionstate", "authfailed");
				res.setHeader("redirecturl", ua.getRedirectUrl(request));
			} else {
				redirectToUnauthorized(request, response);
			}
		}
		// Every branch returns false, after the headers or the redirect have been set.
		return false;
	}

	public void redirectToUnauthorized(ServletRequest request, ServletResponse response) throws IOException {
		WebUtil.clearSavedRequest(request);

		HttpServletResponse httpResponse = (HttpServletResponse) response;
		// The redirect is skipped on a committed response, since sendRedirect would throw
		// IllegalStateException there.
		if (!httpResponse.isCommitted()) {
			String unauthorizedUrl = getUnauthorizedUrl(request);
			// The target is the context path plus auth.getUnauthURL(), for example "/app" +
			// "/unauth".
			httpResponse.sendRedirect(WebUtil.getContextPath((HttpServletRequest) request) + unauthorizedUrl);
			response.flushBuffer();
		}
	}

	public String getUnauthorizedUrl(ServletRequest request) {
		return auth.getUnauthURL();
	}

	private boolean checkMenuPathAccess(Set<String> menupermSet, String url) {
		// Only exact string equality counts, and an empty set or a null url is denied; for
		// example, grant "/user/list" matches "/user/list" but not "/user/list/1".
		if (menupermSet.size() > 0 && url != null) {
			for (String menuCode : menupermSet) {
				if (menuCode.equals(url)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

}
