/*
 * Guard for URLs that require login. A request passes when it is the login request itself or when
 * HttpSessionManager reports an authenticated session. Otherwise it is answered here and the chain
 * does not continue. AuthFilter fetches this bean from the factory and calls onPreHandle on it.
 */
package com.garronia.pi6000.ua.filter;

import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.session.HttpSessionManager;
import com.garronia.pi6000.ua.util.WebUtil;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**认证过滤器
 * 对登录认证、用户身份认证的URL进行登录认证
 */
@Component
public class AuthAccessFilter extends AccessControlFilter {
	static Logger log = LoggerFactory.getLogger(AuthAccessFilter.class);

	//判断是否为登录请求或已登录
	@Override
	protected boolean isAccessAllowed(ServletRequest request, ServletResponse response) throws Exception {
		// Checked first so the login URL is never denied; otherwise a denied login request would
		// redirect to itself again.
		if(isLoginRequest(request, response)){
			return true;
		}
		if(HttpSessionManager.isAuthc(request)){
			return true;
		}
		log.info("AuthAccessFilter认证失败,{}  sid:{}",WebUtil.getPathWithinApplication((HttpServletRequest) request),HttpSessionManager.getSessionId(request));
		return false;
	}

	@Override
	protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception {
		HttpServletResponse httpResponse=(HttpServletResponse) response;
		// Ajax calls get no redirect; the sessionstate and redirecturl headers tell the client
		// script that the session timed out and where to go. All other requests are saved and
		// redirected.
		if (StringUtil.equalsIgnoreCase(((HttpServletRequest) request).getHeader("X-Requested-With"),"XMLHttpRequest")) {
			//Ajax请求check session
			httpResponse.setHeader("sessionstate", "timeout");
			httpResponse.setHeader("redirecturl", ua.getRedirectUrl(request));

		} else {
			saveRequestAndRedirectToLogin(request, response);
		}
		// Always false, so the caller stops the chain in both branches.
		return false;
	}


}
