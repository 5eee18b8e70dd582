/*
 * Turns a returned login ticket into a session-scoped assertion and exposes that assertion to the
 * rest of the request. In SSO mode a js_sso request gets its user code from Helper, otherwise a
 * "ticket" parameter is validated against the configured CAS server; a result is stored in the
 * session. Any exception there ends the request with 403. Then the session assertion, possibly
 * from an earlier request, is put in AssertionHolder for the downstream chain and cleared
 * afterwards.
 */
package com.garronia.pi6000.ua.cas.client.validation;

import com.garronia.pi6000.ua.cas.client.authentication.AttributePrincipalImpl;
import com.garronia.pi6000.ua.cas.client.util.AbstractCasFilter;
import com.garronia.pi6000.ua.cas.client.util.AssertionHolder;
import com.garronia.pi6000.ua.cas.client.util.CommonUtils;
import com.jsepc.portal.sso.Helper;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 单点登录票据校验过滤器，排在SSOAuthFilter之前。
 * <p>单点登录模式下，请求带回的票据校验通过后，凭证保存在会话属性_const_cas_assertion_中：
 * sso模式的票据为CAS服务票据(ticket参数)，经CAS服务(px.ua.sso.ssoServer)校验；
 * js_sso模式的票据为门户带回的用户代码，经门户单点登录客户端(Helper)解出，凭证用户名即用户代码。
 * 校验失败时返回403。每个请求处理期间，会话中的凭证放在AssertionHolder中。</p>
 */
public class TicketValidationFilter extends AbstractCasFilter {

    public void doFilter(final ServletRequest servletRequest, final ServletResponse servletResponse, final FilterChain filterChain) throws IOException, ServletException {
        final HttpServletRequest request = (HttpServletRequest) servletRequest;
        final HttpServletResponse response = (HttpServletResponse) servletResponse;

        // Outside SSO mode no ticket is read, but an assertion already in the session is still
        // exposed below.
        if (isSso()) {
            try {
                Assertion assertion = null;
                if (ua().isJsSSO()) {
                    // A blank result leaves assertion null, and the request continues with
                    // whatever the session holds.
                    String userCode = Helper.newGenerateUserCode(request);
                    if (CommonUtils.isNotBlank(userCode)) {
                        assertion = new AssertionImpl(new AttributePrincipalImpl(userCode));
                    }
                } else {
                    // Read with safeGetParameter so a POST body is not consumed by this filter.
                    String ticket = CommonUtils.safeGetParameter(request, getArtifactParameterName());
                    if (CommonUtils.isNotBlank(ticket)) {
                        // The service URL is rebuilt without the ticket parameter so it matches
                        // the one sent to the login page, as CAS requires for validation.
                        assertion = new Cas20ServiceTicketValidator(sso().getSsoServer()).validate(ticket, constructServiceUrl(request, response));
                    }
                }
                // With no new ticket the existing session assertion is left as is; a new one
                // replaces it.
                if (assertion != null) {
                    log.info("单点登录用户:{}", assertion.getPrincipal().getName());
                    request.getSession(true).setAttribute(CONST_CAS_ASSERTION, assertion);
                }
            } catch (Exception e) {
                log.warn("单点登录票据校验失败", e);
                // The exception message becomes the error text, and the chain is not called.
                response.sendError(HttpServletResponse.SC_FORBIDDEN, e.getMessage());
                return;
            }
        }

        // getSession(false) so requests without a session do not create one here.
        final HttpSession session = request.getSession(false);
        AssertionHolder.setAssertion(session != null ? (Assertion) session.getAttribute(CONST_CAS_ASSERTION) : null);
        try {
            filterChain.doFilter(servletRequest, servletResponse);
        } finally {
            // Cleared in finally so a thread reused for another request never sees this request's
            // assertion.
            AssertionHolder.clear();
        }
    }
}
