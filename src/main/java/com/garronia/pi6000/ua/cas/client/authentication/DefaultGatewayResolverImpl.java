/*
 * Records in the session that a gateway redirect was already made, so it happens at most once per
 * round trip. storeGatewayInformation sets the flag, creating a session if needed;
 * hasGatewayedAlready reports it once and removes it.
 */
package com.garronia.pi6000.ua.cas.client.authentication;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 以会话属性记录是否已做过gateway跳转：跳转前记录，回来后取出并清除。
 */
public final class DefaultGatewayResolverImpl implements GatewayResolver {

    public static final String CONST_CAS_GATEWAY = "_const_cas_gateway_";

    public boolean hasGatewayedAlready(final HttpServletRequest request, final String serviceUrl) {
        // Passing false avoids creating a session just to look for the flag.
        final HttpSession session = request.getSession(false);
        if (session == null || session.getAttribute(CONST_CAS_GATEWAY) == null) {
            return false;
        }
        // Removing the flag makes it one-shot: a second call after the same store returns false.
        session.removeAttribute(CONST_CAS_GATEWAY);
        return true;
    }

    public String storeGatewayInformation(final HttpServletRequest request, final String serviceUrl) {
        // Only non-null is tested later, so the stored value itself carries no meaning; the
        // service URL is returned unchanged.
        request.getSession(true).setAttribute(CONST_CAS_GATEWAY, "yes");
        return serviceUrl;
    }
}
