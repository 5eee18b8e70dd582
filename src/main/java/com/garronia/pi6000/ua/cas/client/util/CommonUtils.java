/*
 * Static helpers for the CAS client: blank tests, reading a parameter without consuming a POST
 * body, building the login redirect and UTF-8 URL encoding.
 */
package com.garronia.pi6000.ua.cas.client.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

/**
 * CAS客户端公共方法。
 */
public class CommonUtils {

    public static boolean isNotBlank(final String string) {
        // Whitespace-only strings count as blank, e.g. "  " gives false.
        return string != null && string.trim().length() > 0;
    }

    /**
     * 取请求参数。POST请求只从查询串中取，避免读取请求体（如单点登出的logoutRequest）。
     */
    public static String safeGetParameter(final HttpServletRequest request, final String parameter) {
        // Any non-POST method goes to getParameter, which may read a form body.
        if (!"POST".equalsIgnoreCase(request.getMethod())) {
            return request.getParameter(parameter);
        }
        String queryString = request.getQueryString();
        if (queryString == null) {
            return null;
        }
        // Returns the first occurrence; names are compared undecoded, and a value such as "x%20y"
        // is decoded to "x y".
        for (String param : queryString.split("&")) {
            int idx = param.indexOf('=');
            String name = idx > -1 ? param.substring(0, idx) : param;
            if (name.equals(parameter)) {
                // A bare name without "=", e.g. "ticket", yields an empty string rather than null.
                return idx > -1 ? urlDecode(param.substring(idx + 1)) : "";
            }
        }
        return null;
    }

    /**
     * 构造跳转到CAS登录页的地址，如 https://sso/login?service=http%3A%2F%2Fapp%2Fpage&renew=true
     */
    public static String constructRedirectUrl(final String casServerLoginUrl, final String serviceParameterName, final String serviceUrl,
            final boolean renew, final boolean gateway) {
        // Uses "&" when the login URL already has a query string; renew and gateway are appended
        // only when true.
        return casServerLoginUrl + (casServerLoginUrl.indexOf("?") != -1 ? "&" : "?") + serviceParameterName + "="
                + urlEncode(serviceUrl) + (renew ? "&renew=true" : "") + (gateway ? "&gateway=true" : "");
    }

    public static String urlEncode(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 must be supported on every Java platform, so this wrap to an unchecked
            // exception is not expected to run.
            throw new RuntimeException(e);
        }
    }

    private static String urlDecode(final String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
