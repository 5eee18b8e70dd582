/*
 * Snapshots a servlet request's method, URI and query string at construction and later rebuilds
 * the relative URL from them. Only those three strings are kept, not the request itself.
 */
package com.garronia.pi6000.ua.util;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

/**
 * 登录前被拦截的请求，登录成功后跳回该地址
 */
public class SavedRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String method;

	private String queryString;

	private String requestURI;

	public SavedRequest(HttpServletRequest request) {
		this.method = request.getMethod();
		this.queryString = request.getQueryString();
		this.requestURI = request.getRequestURI();
	}

	public String getMethod() {
		return method;
	}

	/**
	 * 请求地址（含上下文路径及查询串），如 /app/page?id=1
	 */
	public String getRequestUrl() {
		StringBuilder requestUrl = new StringBuilder(requestURI);
		// A null query string yields the bare URI, with no trailing "?".
		if (queryString != null) {
			requestUrl.append("?").append(queryString);
		}
		return requestUrl.toString();
	}
}
