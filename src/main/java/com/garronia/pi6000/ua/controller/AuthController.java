/*
 * Serves the /ua/auth endpoints for a two-step login. validateUser checks a username and
 * Base64-encoded password through the remote user service and parks the resulting user in the
 * session; login then pops that parked user (or validates again), stores the user session, writes
 * a login log and redirects. Both paths go through authUserPolicy, which applies the configured
 * login mode and session cap after the remote check. The other endpoints check a captcha, log out
 * in three ways, list online users and pass through statistics from the same remote service.
 */
package com.garronia.pi6000.ua.controller;

import com.garronia.pi6000.framework.crypto.Base64Util;
import com.garronia.pi6000.framework.exception.AuthenticatedException;
import com.garronia.pi6000.framework.po.ResponseResult;
import com.garronia.pi6000.framework.remoting.HessianClient;
import com.garronia.pi6000.framework.util.DateUtil;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IUserBizc;
import com.garronia.pi6000.ua.config.AbstractAuthProperties;
import com.garronia.pi6000.ua.config.UaProperties;
import com.garronia.pi6000.ua.exception.UserNamePasswordNullException;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.session.HttpSessionManager;
import com.garronia.pi6000.ua.util.SavedRequest;
import com.garronia.pi6000.ua.util.WebUtil;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping(value = "/ua/auth")
@RestController
public class AuthController {
	/**
	 * Request and JSON field names; USERNAME_PARAM is also the cookie name, and VALIDATED_USER_KEY
	 * holds a user from validateUser until login pops it.
	 */
	public final static String USERNAME_PARAM = "username";
	public final static String PASSWORD_PARAM = "upwd";
	public final static String CODE_PARAM = "code";
	public final static String REMEMBER_ME_PARAM = "rememberMe";
	public final static String MESSAGE_PARAM = "message";
	public final static String VALIDATED_USER_KEY = "validatedUser";
	static Logger log = LoggerFactory.getLogger(AuthController.class);

	/**
	 * Seven days in seconds: 7 * 24 * 3600 = 604800, the max age of the remembered-username
	 * cookie.
	 */
	public final static int COOKIE_EXPIRE = 7 * 24 * 3600;

	public final static String LOGIN_MODEL_KEY = "LOGIN_MODE";
	public final static String MAX_SESSION_KEY = "MAX_SESSION";
	/**
	 * Matched against uaProp.getLoginMode() (single, kickout) and against authName (username).
	 */
	public final static String SINGLE_MODE = "single";
	public final static String KICKOUT_MODE = "kickout";
	public final static String USERNAME_MODE = "username";
	public final static String FULLNAME_MODE = "fullname";
	public final static String USERNAME_AUTH_MODEL_KEY = "USERNAME_AUTH_MODE";

	/**
	 * Only the exact value "username", which is the default, validates by login name; any other
	 * value uses the full-name lookup.
	 */
	@Value("${px.ua.authName:" + USERNAME_MODE + "}")
	String authName;
	@Autowired
	AbstractAuthProperties authProp;
	@Autowired
	UaProperties uaProp;
	/**
	 * Remote user service over Hessian; every validation, log write and statistic in this class
	 * goes through it.
	 */
	@HessianClient("pi6000-ua-web")
	IUserBizc userBizc;

	/**
	 * 用户登录成功跳转(系统服务)
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping(value = "/login")
	public void login(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Both target URLs are computed before the try so the failure redirect is ready whatever
		// throws; getRedirectUrl also clears any saved request.
		String errorUrl = getLoginUrl(request);
		String successUrl = getRedirectUrl(request);
		String isWeakPwd = request.getParameter("isweakpwd");
		String username = request.getParameter(USERNAME_PARAM);
		String password = request.getParameter(PASSWORD_PARAM);
		String rememberMe = request.getParameter(REMEMBER_ME_PARAM);
		String ipAddr = WebUtil.getIpAddr(request);
		try {
			// 取出已校验过的用户信息

			Object suser = HttpSessionManager.popAttribute(request, VALIDATED_USER_KEY);
			User user = null;
			// popAttribute reads and removes the parked user, so a repeated login on the same
			// session must validate again; when one is found its stored name replaces the
			// request's username.
			if (suser != null) {
				user = (User) suser;
				username = user.getName();
			} else {
				// 校验用户自定义策略
				user = authUserPolicy(request, username, new String(Base64Util.decode((password))));
			}
			// A missing value or anything other than a case-insensitive "true" clears the
			// remembered username; only "true" sets it.
			if (StringUtil.isNullOrEmpty(rememberMe) || (!rememberMe.equalsIgnoreCase("true"))) {
				delCookies(request, response);
			} else {
				// The password is passed along but addCookies writes only the username.
				addCookies(request, response, username, password);
			}
			// 用户登录成功,cook用户信息到session中去
			HttpSessionManager.saveUserSession(request, user, isWeakPwd);
			// The session ID is read after saveUserSession has stored the user in it.
			userBizc.recordLoginLog(user.getId(), username, ipAddr, uaProp.getAppID(), request.getSession().getId());
			response.sendRedirect(successUrl);
			response.flushBuffer();
			return;
		} catch (AuthenticatedException e) {
			// Authentication failures are logged by message only; both catches fall through to the
			// redirect to the login page below.
			log.info(e.getMessage());
		} catch (Exception e) {
			log.info("用户认证失败:", e);
			// 系统异常,返回登录页
		}
		// Reached only when the try threw, since the success path returns.
		response.sendRedirect(errorUrl);
		response.flushBuffer();
	}

	/**
	 * The cookie path is the context path, so the browser sends it only to this application.
	 */
	private void addCookies(HttpServletRequest request, HttpServletResponse response, String username, String password) {
		String contextPath = WebUtil.getContextPath(request);
		// 只记住用户名
		Cookie cookie3 = new Cookie(USERNAME_PARAM, username);
		cookie3.setMaxAge(COOKIE_EXPIRE);
		cookie3.setPath(contextPath);
		// 将这个Cookie 对象添加到该HttpServletResponse 实例中
		response.addCookie(cookie3);
	}

	/**
	 * Uses the same name and path as addCookies so the browser matches and discards the stored
	 * cookie.
	 */
	private void delCookies(HttpServletRequest request, HttpServletResponse response) {
		Cookie cookie3 = new Cookie(USERNAME_PARAM, null);
		// 有效期为0即删除该Cookie
		cookie3.setMaxAge(0);
		cookie3.setPath(WebUtil.getContextPath(request));
		// 将这个Cookie 对象添加到该HttpServletResponse 实例中
		response.addCookie(cookie3);
	}

	/**
	 * 登录校验
	 * 
	 * @param entity
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/validateUser")
	@ResponseBody
	public ResponseResult validateUser(@RequestBody Map<String, String> entity, HttpServletRequest request,
			HttpServletResponse response) {
		String username = entity.get(USERNAME_PARAM);
		String password = entity.get(PASSWORD_PARAM);
		// The exception is thrown outside the try below, so it is not turned into a failed result
		// here.
		if (StringUtil.isNullOrEmpty(username) || StringUtil.isNullOrEmpty(password)) {
			throw new UserNamePasswordNullException();
		}
		// Decodes Base64 to bytes, then builds the String with the platform default charset.
		password = new String(Base64Util.decode(password));
		String remoteIP = request.getRemoteHost();
		try {
			//校验用户自定义策略
			User user = authUserPolicy(request, username, password);
			// Only a non-null user is parked for the following login call; the result carries the
			// user either way.
			if (user != null) {
				HttpSessionManager.addAttribute(request, VALIDATED_USER_KEY, user);
			}
			return ResponseResult.successResult(user);
		} catch (AuthenticatedException ae) {
			// With action auditing on, a failed attempt is logged against the user found by the
			// same name rule authName selects, with a timestamped message.
			if (uaProp.isActionAudit()) {
				String ipAddr = WebUtil.getIpAddr(request);
				String message = "用户[" + username + "]于[" + DateUtil.formatLongTime(DateUtil.now()) + "]尝试登录失败。";
				User user = null;
				if (StringUtil.equals(authName,USERNAME_MODE))
					user = userBizc.getUserByLoginName(username);
				else
					user = userBizc.getUserByFullName(username);
				userBizc.recordActionAuditLog(user.getId(), uaProp.getAppID(), ipAddr, username, 0, message);
			}
			log.info(ae.getMessage(), ae);
			return ResponseResult.failedResult(ae.getMessage());
		} catch (Exception e) {
			// Unexpected errors reach the client only as a fixed message; the detail goes to the
			// log.
			log.error("用户认证失败:", e);
			return ResponseResult.failedResult("用户认证异常");
		}
	}

	/**
	 * 验证码校验
	 * 
	 * @param entity
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/validateCode")
	public ResponseResult validateCode(@RequestBody Map<String, String> entity, HttpServletRequest request,
			HttpServletResponse response) {
		String code = entity.get(CODE_PARAM);
		// Compares with the captcha text in the session, ignoring case; if none is stored the
		// answer is false, and this method leaves the stored code in place.
		String correctCode = (String) request.getSession().getAttribute("KAPTCHA_SESSION_KEY");
		return ResponseResult.successResult(correctCode != null && correctCode.equalsIgnoreCase(code));
	}

	/**
	 * 注销
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping(value = "/logoff")
	public ResponseResult logoff(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Same session logout as logout, but answers with a result instead of redirecting.
		HttpSessionManager.logout(request);
		return ResponseResult.successResult();
	}

	/**
	 * 注销
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping(value = "/logout")
	public void logout(HttpServletRequest request, HttpServletResponse response) throws IOException {
		HttpSessionManager.logout(request);
		response.sendRedirect(getLoginUrl(request));
		response.flushBuffer();
	}

	/**
	 * sso单点登录-注销
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping(value = "/ssologout")
	public void ssologout(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// Acts only when SSO is on and the login mode is single; otherwise the request ends with
		// no action.
		if (uaProp.isSSO()&&uaProp.getLoginMode().equals(SINGLE_MODE)) {
			HttpSessionManager.ssoLogout(request, response);
		}
	}

	/**
	 * 测试是否在线
	 * 
	 * @return
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/test")
	public ResponseResult test() {
		return ResponseResult.successResult(true);
	}

	/**
	 * 查询在线用户
	 * 
	 * @return
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/online")
	public ResponseResult onlineUser() {
		return ResponseResult.successResult(HttpSessionManager.getAllOnlineUser());
	}

	/**
	 * 其他自定义校验策略
	 * 
	 * @param request
	 * @param username
	 * @param password
	 */
	private User authUserPolicy(HttpServletRequest request, String username, String password) {
		String remoteIP = WebUtil.getIpAddr(request);
		User user = null;
		// The remote call checks the password and the client IP together; authName picks
		// login-name or full-name lookup.
		if (StringUtil.equals(authName,USERNAME_MODE)) {
			user = userBizc.validateUserIP(username, password, remoteIP);
		} else {
			user = userBizc.validateUserIPByFullName(username, password, remoteIP);
		}
		// 根据配置的登录模式处理该用户已有的会话
		if (uaProp.getLoginMode().equals(KICKOUT_MODE)) {
			// Existing sessions are handled by user name after validation; a login mode other than
			// kickout or single leaves them alone.
			HttpSessionManager.kickOutUser(user.getName());
		} else if (uaProp.getLoginMode().equals(SINGLE_MODE)) {
			HttpSessionManager.singleLogin(user.getName());
		}
		// 配置了最大允许会话数量时,限制会话数
		int maxSession = uaProp.getMaxSession();
		// A max session value of 0 or less means no cap.
		if (maxSession > 0) {
			System.out.println("最大会话数:" + maxSession);
			if (maxSession > 0) {
				HttpSessionManager.limitedSession(maxSession);
			}
		}
		return user;
	}

	private String getRedirectUrl(HttpServletRequest req) {
		String contextPath = WebUtil.getContextPath(req);
		SavedRequest _savedRequest = WebUtil.getSavedRequest(req);
		String successUrl = null;
		// Prefers the request saved before the redirect to login and clears it once used, so a
		// later login goes to the configured success URL.
		if (_savedRequest == null) {
			successUrl = getSuccessUrl(req);
		} else {
			// 跳回保存的请求地址,并清除已保存的请求
			successUrl = _savedRequest.getRequestUrl();
			WebUtil.clearSavedRequest(req);
		}
		return successUrl;
	}

	private String getLoginUrl(HttpServletRequest req) {
		String contextPath = req.getContextPath();
		// Strips one trailing slash before joining, e.g. context "/app/" with login URL
		// "/login.html" gives "/app/login.html".
		String suffix = contextPath.endsWith("/") ? contextPath.substring(0, contextPath.length() - 1)
				: req.getContextPath();
		return suffix + authProp.getLoginURL();
	}

	private String getSuccessUrl(HttpServletRequest req) {
		// Same slash handling as getLoginUrl, joined with the configured success URL.
		String contextPath = req.getContextPath();
		String suffix = contextPath.endsWith("/") ? contextPath.substring(0, contextPath.length() - 1)
				: req.getContextPath();
		return suffix + authProp.getSuccessURL();
	}

	/**
	 * 基于session的会话超时
	 */
	@RequestMapping(value = "/timeout")
	@ResponseBody
	public ResponseResult checkSessionTimeout(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		// True means timed out, i.e. the session has no userName attribute; request.getSession()
		// creates a session if none exists.
		return ResponseResult.successResult(request.getSession().getAttribute("userName") != null ? false : true);
	}

	/**
	 * 接入UA子系统总数
	 * 
	 * @return
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/regnum")
	public ResponseResult getBusinessUserRegNum() {
		// The statistics endpoints below wrap the remote service's value in a success result
		// unchanged.
		return ResponseResult.successResult(userBizc.getBusinessUserRegNum());
	}

	/**
	 * 接入UA子系统总数
	 * 
	 * @return
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/onlinenum")
	public ResponseResult getBusinessSystemOnlineNum() {
		return ResponseResult.successResult(userBizc.getBusinessSystemOnlineNum());
	}

	/**
	 * 今日登录人数
	 * 
	 * @return
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/dayloginnum")
	public ResponseResult getBusinessDayLoginNum() {
		return ResponseResult.successResult(userBizc.getBusinessDayLoginNum());
	}

	/**
	 * 服务访问总量
	 * 
	 * @return
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/visitcount")
	public ResponseResult getBusinessVisitCount() {
		return ResponseResult.successResult(userBizc.getBusinessVisitCount());
	}

	/**
	 * 当前活动会话总数
	 * 
	 * @return
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/sessionnum")
	public ResponseResult getBusinessSystemSessionNum() {
		return ResponseResult.successResult(userBizc.getBusinessSystemSessionNum());
	}

	/**
	 * ua服务运行时长
	 * 
	 * @return
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/runningtime")
	public ResponseResult getBusinessSystemRunningTime() {
		// Like the other statistics, any remote failure propagates out of the handler.
		return ResponseResult.successResult(userBizc.getBusinessSystemRunningTime());
	}
}
