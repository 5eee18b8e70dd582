/*
 * Base for the CAS servlet filters: manages init order, builds the service URL sent to and checked
 * against the CAS server, and reads single sign-on settings. Settings come from PXBeanFactory on
 * every call to sso(), auth() or ua(), so a changed bean is seen on the next request.
 * init(FilterConfig) runs initInternal unless told to ignore init parameters, then always calls
 * the no-argument init hook.
 */
package com.garronia.pi6000.ua.cas.client.util;

import com.garronia.pi6000.framework.platform.PXBeanFactory;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.config.AbstractAuthProperties;
import com.garronia.pi6000.ua.config.SsoProperties;
import com.garronia.pi6000.ua.config.UaProperties;

import javax.servlet.Filter;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CAS过滤器基类。
 * <p>单点配置取自Spring中的SsoProperties/UaProperties/AbstractAuthProperties，不依赖过滤器初始化参数。</p>
 */
public abstract class AbstractCasFilter implements Filter {

    /** 票据参数名 */
    public static final String ARTIFACT_PARAMETER_NAME = "ticket";

    /** 服务地址参数名 */
    public static final String SERVICE_PARAMETER_NAME = "service";

    /** 会话中保存CAS凭证的属性名 */
    public static final String CONST_CAS_ASSERTION = "_const_cas_assertion_";

    protected final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Same instance as log, exposed under a second name.
     */
    protected final Logger logger = log;

    /** 为true时不读取过滤器初始化参数 */
    private boolean ignoreInitConfiguration = false;

    /**
     * 初始化完成后的扩展点
     */
    public void init() {
    }

    /**
     * ignoreInitConfiguration must be set before the container calls this method for the skip to
     * take effect.
     */
    public void init(final FilterConfig filterConfig) throws ServletException {
        if (!this.ignoreInitConfiguration) {
            initInternal(filterConfig);
        }
        init();
    }

    /**
     * 读取过滤器初始化参数，子类按需实现
     */
    protected void initInternal(final FilterConfig filterConfig) throws ServletException {
    }

    public void destroy() {
    }

    public final void setIgnoreInitConfiguration(final boolean ignoreInitConfiguration) {
        this.ignoreInitConfiguration = ignoreInitConfiguration;
    }

    /**
     * 构造回调服务地址：服务名(px.ua.sso.serverName，未配置时取请求的协议、主机和端口) + 请求URI + 去掉票据参数后的查询串
     */
    protected String constructServiceUrl(final HttpServletRequest request, final HttpServletResponse response) {
        StringBuilder buffer = new StringBuilder();
        // Fetched from the bean factory on each call, so no value is cached in the filter.
        String serverName = sso().getServerName();
        if (StringUtil.isNullOrEmpty(serverName)) {
            buffer.append(request.getScheme()).append("://").append(request.getServerName());
            int port = request.getServerPort();
            // Default ports are left out (http 80, https 443); any other port, e.g. 8080, is
            // appended as ":8080".
            if (!(("http".equals(request.getScheme()) && port == 80) || ("https".equals(request.getScheme()) && port == 443))) {
                buffer.append(':').append(port);
            }
        } else {
            // A configured name without a scheme gets the request's scheme; no port is added on
            // this branch, so a needed port must be part of serverName.
            if (!serverName.startsWith("http://") && !serverName.startsWith("https://")) {
                buffer.append(request.getScheme()).append("://");
            }
            // Exactly one trailing slash is dropped because getRequestURI starts with "/", which
            // would otherwise give "//".
            buffer.append(serverName.endsWith("/") ? serverName.substring(0, serverName.length() - 1) : serverName);
        }
        buffer.append(request.getRequestURI());

        String queryString = request.getQueryString();
        if (CommonUtils.isNotBlank(queryString)) {
            StringBuilder query = new StringBuilder();
            for (String param : queryString.split("&")) {
                // Removes both "ticket" and "ticket=..." so the URL matches the one sent to CAS
                // before the ticket was appended; a parameter such as "tickets=1" is kept.
                if (param.equals(getArtifactParameterName()) || param.startsWith(getArtifactParameterName() + "=")) {
                    continue;
                }
                query.append(query.length() == 0 ? "" : "&").append(param);
            }
            // If every parameter was the ticket, no "?" is added.
            if (query.length() > 0) {
                buffer.append('?').append(query);
            }
        }
        // encodeURL may add the session id to the URL when the container tracks sessions that way.
        return response.encodeURL(buffer.toString());
    }

    public String getArtifactParameterName() {
        return ARTIFACT_PARAMETER_NAME;
    }

    public String getServiceParameterName() {
        return SERVICE_PARAMETER_NAME;
    }

    /**
     * 是否为单点登录模式(sso或js_sso)
     */
    protected boolean isSso() {
        // Delegates to UaProperties, read fresh from the bean factory on each call.
        return ua().isSSO();
    }

    protected SsoProperties sso() {
        return PXBeanFactory.getBean(SsoProperties.class);
    }

    protected AbstractAuthProperties auth() {
        return PXBeanFactory.getBean(AbstractAuthProperties.class);
    }

    protected UaProperties ua() {
        return PXBeanFactory.getBean(UaProperties.class);
    }
}
