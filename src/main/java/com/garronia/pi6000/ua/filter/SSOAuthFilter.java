/*
 * Applies SSO authentication only when isSso() is true and passes every request straight down the
 * chain otherwise. Requests without X-Requested-With go through the parent authentication logic
 * unless whitelisted. Requests with that header pass when whitelisted or when a named CAS
 * principal is present; otherwise genuine XMLHttpRequest calls get timeout headers instead of a
 * redirect.
 */
package com.garronia.pi6000.ua.filter;

import com.garronia.pi6000.ua.cas.client.authentication.AuthenticationFilter;
import com.garronia.pi6000.ua.cas.client.util.AssertionHolder;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SSOAuthFilter extends AuthenticationFilter {

	@Override
	public void init(FilterConfig filterConfig) {
		// The filterConfig argument is not passed on, and configuration is marked as ignored
		// before the parameterless super.init() runs.
		this.setIgnoreInitConfiguration(true);
		super.init();
	}

	@Override
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
			throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) servletRequest;
		HttpServletResponse httpResponse = (HttpServletResponse) servletResponse;
		if (isSso()) {
			String xmlHttp = httpRequest.getHeader("X-Requested-With");
			if (xmlHttp == null) {
				if (!auth().validateWhiteList(servletRequest)) {
					super.doFilter(servletRequest, servletResponse, filterChain);
				} else {
					filterChain.doFilter(httpRequest, httpResponse);
				}
			} else {
				if (auth().validateWhiteList(servletRequest) || hasAuthenticatedPrincipal()) {
					filterChain.doFilter(httpRequest, httpResponse);
				} else if ("XMLHttpRequest".equalsIgnoreCase(xmlHttp)) {
					httpResponse.setHeader("sessionstate", "timeout");
					httpResponse.setHeader("redirecturl", ua().getRedirectUrl(httpRequest));
				} else {
					super.doFilter(servletRequest, servletResponse, filterChain);
				}
			}
		}else{
			filterChain.doFilter(httpRequest, httpResponse);
		}
	}

	private boolean hasAuthenticatedPrincipal() {
		// Each null check guards the following call on the assertion or its principal.
		return null != AssertionHolder.getAssertion() && null != AssertionHolder.getAssertion().getPrincipal()
				&& null != AssertionHolder.getAssertion().getPrincipal().getName();
	}
}
