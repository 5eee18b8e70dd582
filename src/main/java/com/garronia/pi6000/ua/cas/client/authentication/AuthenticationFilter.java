/*
 * A servlet filter that lets a request continue down the chain when any of four things holds: the
 * session already has a CAS assertion, the request carries a ticket parameter, the resolver says
 * it was already gatewayed, or the session holds a WT for this path. Otherwise it redirects the
 * browser to the single sign-on login URL with this application's service URL attached. A WT
 * parameter in the URL is stored in the session first, followed by a redirect, so the next request
 * passes on the session check. When a request arrives through the configured portal outside
 * address, both the service URL and the login URL are rewritten to outside addresses.
 */
package com.garronia.pi6000.ua.cas.client.authentication;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.cas.client.util.AbstractCasFilter;
import com.garronia.pi6000.ua.cas.client.util.CommonUtils;
import com.garronia.pi6000.ua.cas.client.validation.Assertion;
import com.garronia.pi6000.ua.session.HttpSessionManager;
import com.garronia.pi6000.ua.util.WebUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AuthenticationFilter extends AbstractCasFilter {

    /**
     * Whether to send the renew request or not.
     */
    protected boolean renew = false;

    /**
     * Whether to send the gateway request or not.
     */
    protected boolean gateway = false;

    /**
     * Used for the gateway checks unless setGatewayStorage replaces it.
     */
    protected GatewayResolver gatewayStorage = new DefaultGatewayResolverImpl();

    private String etxuri = null;

    public String getEtxuri() {
        return etxuri;
    }

    public void setEtxuri(String etxuri) {
        this.etxuri = etxuri;
    }

    @Override
    public void init() {
        super.init();
    }


    @Override
    protected void initInternal(final FilterConfig filterConfig) throws ServletException {
    }

    public void doFilter(final ServletRequest servletRequest, final ServletResponse servletResponse, final FilterChain filterChain) throws IOException, ServletException {
        final HttpServletRequest request = (HttpServletRequest) servletRequest;
        final HttpServletResponse response = (HttpServletResponse) servletResponse;

        // Passing false means no session is created just for this check; with no session, the
        // assertion stays null and the remaining checks decide.
        final HttpSession session = request.getSession(false);
        Assertion assertion = null;
        if (session != null) {
            try {
                // A failed read or cast is swallowed, and the request is then handled as if it had
                // no assertion.
                assertion = (Assertion) session.getAttribute("_const_cas_assertion_");
            } catch (final Exception e) {
            }
        }


        if (assertion != null) {
            //不需要这个filter了，放行到下一个
            filterChain.doFilter(servletRequest, servletResponse);
            return;
        }

        String serviceUrl = this.constructServiceUrl(request, response);
        System.out.println("认证服务的url:" + serviceUrl);
        final String ticket = CommonUtils.safeGetParameter(request, getArtifactParameterName());
        final boolean wasGatewayed = this.gatewayStorage.hasGatewayedAlready(request, serviceUrl);

        //有 ST 或 某个属性，直接放行
        if (CommonUtils.isNotBlank(ticket) || wasGatewayed) {
            filterChain.doFilter(servletRequest, servletResponse);
            return;
        }


        //跳转到单点服务器登录口
        if (this.gateway) {
            // In gateway mode the resolver records this attempt and returns the service URL used
            // from here on, so that on the browser's return hasGatewayedAlready can let the
            // request through.
            serviceUrl = this.gatewayStorage.storeGatewayInformation(request, serviceUrl);
        }


        if (log.isDebugEnabled()) {
            log.debug("构造服务URL: {}", serviceUrl);
        }

        /**
         * 本地访问时，不需要更换地址，外网访问时才需要
         */
        String portalOutsideAddress = Platform.getProperty("PORTAL_OUTSIDE_ADDRESS");
        String requestUrl = request.getRequestURL().toString();
        // Rewriting happens only when PORTAL_OUTSIDE_ADDRESS is set and equals, ignoring case, the
        // ip and port of the current request URL. Local requests keep the service URL as built.
        if (StringUtil.isNullOrEmpty(portalOutsideAddress) == false && WebUtil.getIpAndPort(requestUrl).equalsIgnoreCase(portalOutsideAddress)) {
            //当门户外网地址存在并且跟当前访问的ip一致时（也就是说明是通过外网访问的），对回调地址中的ip和端口进行替换成外网ip和端口
            serviceUrl = WebUtil.replaceIpAndPort(serviceUrl, portalOutsideAddress);
        }

        //以下是通过WT来进行单点登录的处理方式
        String wt = CommonUtils.safeGetParameter(request, "WT");
        // The WT session key is "wt:" plus this path, so a stored WT only admits later requests to
        // the same path within the application.
        String wtUrl = WebUtil.getPathWithinApplication(request);

        if (CommonUtils.isNotBlank(wt)) {//如果url中包含WT，则存入会话
            HttpSessionManager.addAttribute(request, "wt:" + wtUrl, wt);
            //重定向浏览器到没有WT的初始访问的url
            response.sendRedirect(WebUtil.getPathAndQueryParam(request));
            return;
        }
        if (HttpSessionManager.getAttribute(request, "wt:" + wtUrl) != null) {//会话中已有该路径的WT，放行
            filterChain.doFilter(servletRequest, servletResponse);
            return;
        }

        // The redirect is built from the login URL, the service parameter name, the service URL,
        // and the renew and gateway flags.
        final String urlToRedirectTo = CommonUtils.constructRedirectUrl(this.getLoginUrl(request), this.getServiceParameterName(), serviceUrl, this.renew, this.gateway);
        //构造重定向URL

        String finalurl = urlToRedirectTo;
        // The loginURL parameter is joined with "&" when the URL already has a query and with "?"
        // otherwise. For example, ".../login?service=x" becomes ".../login?service=x&loginURL="
        // followed by the configured value appended as is.
        if (!StringUtil.isNullOrEmpty(sso().getAppLoginURL())) {
            //appLoginURL参数主要是用于，当单点系统登陆之后，需要direct的应用地址。
            finalurl += (finalurl.indexOf("?") != -1 ? "&" : "?") + "loginURL=" + sso().getAppLoginURL();
        }


        if (log.isInfoEnabled()) {
            log.info("重定向到 \"{}\"", finalurl);
        }

        // This ends the request without calling the filter chain.
        response.sendRedirect(finalurl);
    }


    /**
     * Starts from the configured SSO URL. When the request came in through the portal outside
     * address, its ip and port are replaced with SSO_OUTSIDE_ADDRESS rather than the portal
     * address.
     */
    public String getLoginUrl(HttpServletRequest request) {
        String requestUrl = request.getRequestURL().toString();
        String loginUrl = sso().getSsoURL();
        String portalOutsideAddress = Platform.getProperty("PORTAL_OUTSIDE_ADDRESS");
        String ssoOutsideAddress = Platform.getProperty("SSO_OUTSIDE_ADDRESS");
        if (!StringUtil.isNullOrEmpty(portalOutsideAddress) && WebUtil.getIpAndPort(requestUrl).equalsIgnoreCase(portalOutsideAddress)) {
            loginUrl = WebUtil.replaceIpAndPort(loginUrl, ssoOutsideAddress);
        }

        logger.info("单点登录URL:" + loginUrl);

        return loginUrl;
    }

    /**
     * Sets the value of the renew parameter that determines whether to send renew request or not.
     *
     * @param renew whether to send renew request or not.
     */
    public final void setRenew(final boolean renew) {
        this.renew = renew;
    }

    /**
     * sets the value of whether to send the gateway request or not.
     *
     * @param gateway whether to send the gateway request or not
     */
    public final void setGateway(final boolean gateway) {
        this.gateway = gateway;
    }

    /**
     * Sets the value of the gateway storage
     *
     * @param gatewayStorage an instance of GatewayStorage
     */
    public final void setGatewayStorage(final GatewayResolver gatewayStorage) {
        this.gatewayStorage = gatewayStorage;
    }

}
