/*
 * Base for the request guards in this package. onPreHandle asks the subclass's isAccessAllowed
 * first and calls onAccessDenied only when that returns false. The denial handler's return value
 * then becomes the result, so it could still let a request through. Shared helpers match the
 * application-relative request path against Ant-style patterns with one matcher instance, and
 * store the request before redirecting to the login URL taken from UaProperties. The property
 * fields are filled by Spring injection, so only container-built instances have them set.
 */
package com.garronia.pi6000.ua.filter;

import com.garronia.pi6000.framework.util.AntPathMatcher;
import com.garronia.pi6000.ua.config.AbstractAuthProperties;
import com.garronia.pi6000.ua.config.SsoProperties;
import com.garronia.pi6000.ua.config.UaProperties;
import com.garronia.pi6000.ua.util.WebUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class AccessControlFilter{
	@Autowired
	AbstractAuthProperties auth;
	@Autowired
	SsoProperties sso;
	@Autowired
	UaProperties ua;
	
    AntPathMatcher matcher = new AntPathMatcher();

    public AccessControlFilter() {
    }

    /**
     * Short-circuit OR, so a true from isAccessAllowed skips onAccessDenied entirely. AuthFilter
     * treats the result as whether the chain may continue.
     */
    public boolean onPreHandle(ServletRequest request, ServletResponse response) throws Exception {
        return isAccessAllowed(request, response) || onAccessDenied(request, response);
    }

    protected abstract boolean isAccessAllowed(ServletRequest request, ServletResponse response) throws Exception;
    
    protected abstract boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception ;

    /**
     * Compares the application-relative path with the login URL that UaProperties gives for this
     * request, using that URL as the pattern.
     */
    protected  boolean isLoginRequest(ServletRequest request, ServletResponse response) throws UnsupportedEncodingException {
        return pathsMatch(ua.getLoginUrl(request), request);
    }
    
    protected boolean pathsMatch(String pattern, ServletRequest request) {
        // The cast requires an HTTP request; any other ServletRequest fails with
        // ClassCastException.
        String path=WebUtil.getPathWithinApplication((HttpServletRequest) request);
        return pathsMatch(pattern, path);
    }

    /**
     * 路径匹配
     */
    protected boolean pathsMatch(String pattern, String path) {
        return matcher.matches(pattern, path);
    }

    protected void saveRequest(ServletRequest request) {
    	WebUtil.saveRequest(request);
    }

    protected void saveRequestAndRedirectToLogin(ServletRequest request, ServletResponse response) throws IOException {
        // The request is saved before the redirect is sent, because sendRedirect commits the
        // response.
        saveRequest(request);
        redirectToLogin(request, response);
    }

    
    public void redirectToLogin(ServletRequest request, ServletResponse response) throws IOException {
        String loginUrl = ua.getRedirectUrl(request);
        // A URL not starting with http is treated as application-relative and gets the context
        // path prepended; for example, context path /app and login URL /login give /app/login.
        if(!loginUrl.startsWith("http") && !loginUrl.startsWith("https")){
        	loginUrl=WebUtil.getContextPath((HttpServletRequest) request)+loginUrl;
        }
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        httpResponse.sendRedirect(loginUrl);
        // Flushing commits the redirect at once, so status and headers can no longer be changed by
        // later code.
        httpResponse.flushBuffer();
    }
}
