/*
 * Ends a user's session on GET or POST and sends the browser on to the next step of sign-out. It
 * takes the return address from the SSO settings, or from the Referer header when that setting is
 * empty. It then clears the local session and the access-token cookie through HttpSessionManager.
 * In workbench mode it redirects to the local login page, and in JS-SSO mode to the configured JS
 * logout URL. Otherwise it writes an auto-submitting HTML form that posts to the SSO logout URL
 * with the return address as the service parameter.
 */
package com.garronia.pi6000.ua.servlet;

import com.garronia.pi6000.framework.platform.PXBeanFactory;
import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.config.AbstractAuthProperties;
import com.garronia.pi6000.ua.config.SsoProperties;
import com.garronia.pi6000.ua.config.UaProperties;
import com.garronia.pi6000.ua.session.HttpSessionManager;
import com.garronia.pi6000.ua.util.WebUtil;

import java.io.IOException;
import java.io.PrintWriter;

import org.springframework.web.util.HtmlUtils;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 单点退出
 */
public class UASingleSignOutServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /**
     * GET runs the same handling as POST, so a plain link or redirect can trigger sign-out.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        this.doPost(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        SsoProperties p = PXBeanFactory.getBean(SsoProperties.class);
        String ssoSuccessUrl = p.getSsoSuccessURL();
        if (StringUtil.isNullOrEmpty(ssoSuccessUrl)) {
            ssoSuccessUrl = request.getHeader("referer");
        }
        // The local session and cookie are cleared before any branch is chosen, so each of the
        // three exits below leaves the user signed out locally.
        HttpSessionManager.logout(request);

        HttpSessionManager.removeAccessTokenCookie(request, response);

        //如果用户名密码认证模式，直接回跳到登录页面
        if (PXBeanFactory.getBean(UaProperties.class).isWorkbench()) {
            // getLoginUrl joins the context path and the configured login URL, for example "/app"
            // and "/login.jsp" give "/app/login.jsp".
            response.sendRedirect(getLoginUrl(request));
            response.flushBuffer();
            return;
        }

        //如果是使用提供的js单点登录 退出地址跳到前置机的退出
        if (PXBeanFactory.getBean(UaProperties.class).isJsSSO()) {
            response.sendRedirect(PXBeanFactory.getBean(UaProperties.class).getJSLogoutURL(request));
            response.flushBuffer();
            return;
        }

        String externalIP = Platform.getProperty("PORTAL_OUTSIDE_ADDRESS");
        String sso_outside_address = Platform.getProperty("SSO_OUTSIDE_ADDRESS");
        String ssoLogoutURL = p.getSsoLogoutURL();
        if (StringUtil.isNullOrEmpty(ssoSuccessUrl)) {
            ssoSuccessUrl = request.getHeader("referer");
        }
        String url = request.getRequestURL().toString();
        if (!StringUtil.isNullOrEmpty(externalIP)) {
            // When the host and port of the request URL, as extracted by WebUtil, equal
            // PORTAL_OUTSIDE_ADDRESS, the return URL is rewritten to that portal address and the
            // SSO logout URL to SSO_OUTSIDE_ADDRESS.
            if (WebUtil.getIpAndPort(url).equalsIgnoreCase(externalIP)) {
                ssoSuccessUrl = WebUtil.replaceIpAndPort(ssoSuccessUrl, externalIP);
                ssoLogoutURL = WebUtil.replaceIpAndPort(ssoLogoutURL, sso_outside_address);
            }
        }
        PrintWriter writer = response.getWriter();

        writer.println("<html><head><script type='text/javascript'>function logout(){document.logoutForm.submit();}</script></head>");

        writer.println("<body onload='logout();'><form name='logoutForm' action='" + HtmlUtils.htmlEscape(ssoLogoutURL + "?service=" + String.valueOf(ssoSuccessUrl).replace("&", "%26"))
            + "' method='post'></form></body>");

        writer.println("</html>");

    }

    private String getLoginUrl(HttpServletRequest request) {

        String loginUrl = "";

        String contextPath = request.getContextPath();
        // Drops one trailing slash from the context path before the login URL is appended, so
        // "/app/" becomes "/app"; the else branch keeps the value as returned.
        if (contextPath.endsWith("/")) {
            contextPath = contextPath.substring(0, contextPath.length() - 1);
        } else {
            contextPath = request.getContextPath();
        }

        AbstractAuthProperties p = PXBeanFactory.getBean(AbstractAuthProperties.class);
        loginUrl = contextPath + p.getLoginURL();

        return loginUrl;
    }
}
