/*
 * Static helpers for servlet requests: they derive the decoded, normalized request path with or
 * without the context path, and rewrite query strings. They also keep a request in the HTTP
 * session, pick a client IP from proxy headers, and edit the host part of URL strings. The path
 * methods share one pipeline. getRequestUri and getContextPath prefer the include attributes over
 * the request's own values and decode with the request's encoding through decodeRequestString,
 * then the URI is cut at ';' and normalized. getPathWithinApplication therefore compares two
 * strings built the same way. saveRequest, getSavedRequest and clearSavedRequest share the session
 * attribute named by SAVED_REQUEST_KEY.
 */
package com.garronia.pi6000.ua.util;

import com.garronia.pi6000.framework.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebUtil {
	/**
	 * The default character encoding to use for decoding requests:
	 * ISO-8859-1, according to the Servlet spec.
	 * @see javax.servlet.ServletRequest#getCharacterEncoding()
	 */
	public static final String DEFAULT_CHARACTER_ENCODING = "ISO-8859-1";

	/**
	 * The name of the {@link HttpServletRequest} attribute that holds
	 * the context path for each request.
	 */
	public static final String INCLUDE_CONTEXT_PATH_ATTRIBUTE =
			"javax.servlet.include.context_path";

	/**
	 * The name of the {@link HttpServletRequest} attribute that holds
	 * the request URI for each request.
	 * @see javax.servlet.RequestDispatcher#include(javax.servlet.ServletRequest, javax.servlet.ServletResponse)
	 */
	public static final String INCLUDE_REQUEST_URI_ATTRIBUTE =
			"javax.servlet.include.request_uri";

	/**
	 * Session attribute name shared by saveRequest, clearSavedRequest and getSavedRequest.
	 */
	public static final String SAVED_REQUEST_KEY = "pxSavedRequest";
	
	static Logger log = LoggerFactory.getLogger(WebUtil.class);
	
	/**
	 * Strips the context path from the request URI when the URI begins with it, ignoring case. For
	 * context "/app", URI "/app/users" gives "/users", and URI "/app" leaves an empty string that
	 * becomes "/". A URI that does not begin with the context path is returned whole.
	 */
	public static String getPathWithinApplication(HttpServletRequest request){
		String contextPath = getContextPath(request);
		String requestUri = getRequestUri(request);
		if (StringUtil.startsWithIgnoreCase(requestUri, contextPath)) {
			// Normal case: URI contains context path.
			requestUri = requestUri.substring(contextPath.length());
			if(!StringUtil.hasText(requestUri)){
				requestUri = "/";
			}
		}
		return requestUri;
	}
	
	/**
	 * Rebuilds the request URI, decoded and normalized with the context path kept, plus the raw
	 * query string without its first WT parameter. The result has no "?" when nothing of the query
	 * remains.
	 */
	public static String getPathAndQueryParam(HttpServletRequest request){
		String requestUri = getRequestUri(request);
		String queryString = request.getQueryString();
		if(!StringUtil.isNullOrEmpty(queryString)){
			// Index 0 means WT is the first parameter. Otherwise index points at the '&' before
			// WT, or is -1 when WT is absent and the query is kept as is.
			int index = queryString.startsWith("WT=") ? 0 : queryString.indexOf("&WT=");
			if(index==0){
				// Drops everything through the first '&', so "WT=x&b=2" becomes "b=2"; a lone
				// "WT=x" leaves no query.
				int end = queryString.indexOf("&");
				queryString = end<0 ? null : queryString.substring(end+1);
			}
			else if(index>0){
				// Cuts from the '&' before WT up to, but not including, the next '&', so the
				// separator of the following parameter survives: "a=1&WT=x&b=2" gives index 3 and
				// end 8, then "a=1" + "&b=2".
				int end = queryString.indexOf("&", index+1);
				queryString = queryString.substring(0,index) + (end<0 ? "" : queryString.substring(end));
			}
		}
		return !StringUtil.isNullOrEmpty(queryString) ? requestUri + "?" + queryString : requestUri;
	}
	
	/**
	 * Joins the path within the application with the query string decoded as UTF-8. If decoding
	 * throws, the error is logged and the raw query is used, because it was assigned before the
	 * decode call.
	 */
	public static String getPathWithinQueryParam(HttpServletRequest request){
		String requestUri = getPathWithinApplication(request);
		String queryString = null;
		try {
			queryString = request.getQueryString();
			if(!StringUtil.isNullOrEmpty(queryString)){
				queryString = URLDecoder.decode(queryString, "UTF-8");	
			}
		} catch (UnsupportedEncodingException e) {
			log.error("解码URL参数出错", e);
		}
		return !StringUtil.isNullOrEmpty(queryString) ? requestUri + "?" + queryString : requestUri;
	}
	
	/**
	 * The include attribute takes priority over the request's own context path. A root context "/"
	 * becomes "", so the prefix stripping in getPathWithinApplication removes nothing from the
	 * URI.
	 */
	public static String getContextPath(HttpServletRequest request) {
		String contextPath = (String) request.getAttribute(INCLUDE_CONTEXT_PATH_ATTRIBUTE);
		if (contextPath == null) {
			contextPath = request.getContextPath();
		}
		return decodeRequestString(request, "/".equals(contextPath) ? "" : contextPath);
	}
	
	/**
	 * Decodes with the request's character encoding, or ISO-8859-1 when none is set. If that
	 * encoding name is unsupported, a warning is logged and the one-argument URLDecoder.decode,
	 * which uses the platform default encoding, is used instead.
	 */
	public static String decodeRequestString(HttpServletRequest request, String source) {
		String enc = determineEncoding(request);
		try {
			return URLDecoder.decode(source, enc);
		}
		catch (UnsupportedEncodingException ex) {
			if (log.isWarnEnabled()) {
				log.warn(String.format("Could not decode request string [%s] with encoding '%s':" +
						"falling back to platform default encoding", source, enc), ex);
			}
			return URLDecoder.decode(source);
		}
	}
	
	/**
	 * Removes parameters from a URL's query. A null url, null or empty params, or a URL without
	 * '?' comes back unchanged. With several parameters, a segment is dropped when it starts with
	 * any given key, so key "a" removes both "a=1" and "ab=2": "/p?a=1&ab=2&c=3" becomes "/p?c=3",
	 * or just "/p" when every segment is removed. With a single parameter, its name must equal a
	 * key exactly, and then the whole query is dropped.
	 */
	public static String removeURLParam(String url, String ... params){
		if(params != null && params.length != 0 && url != null){
			int urlLen = url.length();
			int index = url.indexOf("?");
			if(index>-1){
				String paramStr = url.substring(index+1,urlLen);
				String[] tmp;
				if(paramStr.indexOf("&")>-1){
					tmp = paramStr.split("&");
					for(String paramKey:params){
						for(int i=0;i<tmp.length;i++){
							// The i-- makes the loop look again at the index the removal has just
							// shifted the next segment into.
							if(tmp[i].startsWith(paramKey))
								tmp = ArrayUtils.remove(tmp, i--);
						}
					}
					url = url.substring(0, index);
					if(tmp.length>0){
						url+="?" + StringUtil.join(tmp, "&");
					}
				}else{
					tmp = paramStr.split("=");
					for(String paramKey:params){
						if(tmp[0].equals(paramKey))
							return url.substring(0, index);
					}
				}
			}
		}
		return url;
	}
	
	/**
	 * Keeps only the query segments that start with one of the given keys, in key order and then
	 * in query order. "/p?a=1&b=2&c=3" with keys "c","a" gives "/p?c=3&a=1", and "/p" when nothing
	 * matches. Null or empty inputs, a URL without '?', and a query holding a single parameter are
	 * all returned unchanged.
	 */
	public static String extractURLParam(String url, String... params) {
		if (params == null || params.length == 0 || url == null) {
			return url;
		}
		int urlLen = url.length();
		int index = url.indexOf("?");
		List<String> list = new ArrayList<String>();
		if (index > -1) {
			String paramStr = url.substring(index + 1, urlLen);
			String[] tmp;
			if (paramStr.indexOf("&") > -1) {
				tmp = paramStr.split("&");
				for (String paramKey : params) {
					for (int i = 0; i < tmp.length; i++) {
						if (tmp[i].startsWith(paramKey)) {
							list.add(tmp[i]);
						}
					}
				}
				url = url.substring(0, index);
				if (list.size() > 0) {
					url += "?" + StringUtil.join(list.toArray(), "&");
				}
			} else {
				tmp = paramStr.split("=");
				for (String paramKey : params) {
					if (tmp[0].equals(paramKey))
						return url;
				}
			}
		}
		return url;
	}

	/**
	 * Falls back to ISO-8859-1 when the request declares no character encoding.
	 */
	protected static String determineEncoding(HttpServletRequest request) {
		String enc = request.getCharacterEncoding();
		if (enc == null) {
			enc = DEFAULT_CHARACTER_ENCODING;
		}
		return enc;
	}

	/**
	 * Prefers the include request URI attribute over the request's own URI, then decodes it, cuts
	 * it at the first ';' to drop path parameters, and normalizes it. The result is null when
	 * normalize rejects the path.
	 */
	public static String getRequestUri(HttpServletRequest request) {
		String uri = (String) request.getAttribute(INCLUDE_REQUEST_URI_ATTRIBUTE);
		if (uri == null) {
			uri = request.getRequestURI();
		}
		return normalize(decodeAndCleanUriString(request, uri));
	}
	
	/**
	 * Decoding happens before the cut, so an encoded %3B also becomes ';' and ends the path.
	 */
	private static String decodeAndCleanUriString(HttpServletRequest request, String uri) {
		uri = decodeRequestString(request, uri);
		int semicolonIndex = uri.indexOf(';');
		return (semicolonIndex != -1 ? uri.substring(0, semicolonIndex) : uri);
	}
	
	public static String normalize(String path) {
		return normalize(path, true);
	}
	
	/**
	 * Returns null for null input and for a path whose "/../" would climb above the root.
	 */
	private static String normalize(String path, boolean replaceBackSlash) {
		if (path == null) {
			return null;
		}
		String normalized = path;
		// Backslashes become slashes first, so the later steps only deal with '/'.
		if (replaceBackSlash && normalized.indexOf('\\') >= 0) {
			normalized = normalized.replace('\\', '/');
		}
		if (normalized.equals("/.")) {
			return "/";
		}
		if (!normalized.startsWith("/")) {
			normalized = "/" + normalized;
		}
		// Collapses each "//" one at a time, so "a///b" (after gaining its leading slash) shrinks
		// twice to "/a/b".
		while (true) {
			int i = normalized.indexOf("//");
			if (i < 0) {
				break;
			}
			normalized = normalized.substring(0, i) + normalized.substring(i + 1);
		}
		// Drops each "/./" but keeps its trailing slash: "/a/./b" becomes "/a/b".
		while (true) {
			int i = normalized.indexOf("/./");
			if (i < 0) {
				break;
			}
			normalized = normalized.substring(0, i) + normalized.substring(i + 2);
		}
		// Resolves each "/../" against the segment before it, found by searching back for the
		// previous '/'. For "/a/b/../c", j is 4 and k is 2, and "/a" + "/c" gives "/a/c".
		while (true) {
			int j = normalized.indexOf("/../");
			if (j < 0) {
				break;
			}
			if (j == 0) {
				return null;  // produces leading '/../', which is an error
			}
			int k = normalized.lastIndexOf('/', j - 1);
			normalized = normalized.substring(0, k) + normalized.substring(j + 3);
		}
		return normalized;
	}
	
	/**
	 * Stores a SavedRequest built from this request in the session, replacing any earlier one.
	 * getSession() creates a session when none exists, and the cast in toHttp fails for a non-HTTP
	 * request.
	 */
	public static void saveRequest(ServletRequest request) {
		HttpServletRequest req = toHttp(request);
		SavedRequest savedRequest = new SavedRequest(req);
		req.getSession().setAttribute(SAVED_REQUEST_KEY, savedRequest);
	}
	
	/**
	 * Calls getSession(), which creates a session if the request had none, the same as
	 * getSavedRequest does.
	 */
	public static void clearSavedRequest(ServletRequest request) {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpSession session = httpRequest.getSession();
		if (session != null) {
			session.removeAttribute(SAVED_REQUEST_KEY);
		}
	}
	
	/**
	 * Returns the object stored by saveRequest, or null when none was stored in this session.
	 */
	public static SavedRequest getSavedRequest(ServletRequest request) {
		SavedRequest savedRequest = null;
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpSession session = httpRequest.getSession();
		if (session != null) {
			savedRequest = (SavedRequest) session.getAttribute(SAVED_REQUEST_KEY);
		}
		return savedRequest;
	}

	/**
	 * Plain cast: a request that is not an HttpServletRequest throws ClassCastException.
	 */
	public static HttpServletRequest toHttp(ServletRequest request) {
		return (HttpServletRequest) request;
	}

	/**
	 * Tries sources in a fixed order: X-Real-IP, then X-Forwarded-For only when RegExUtil.IsIp
	 * accepts it, then Proxy-Client-IP, WL-Proxy-Client-IP, the remote address, http_client_ip and
	 * HTTP_X_FORWARDED_FOR. Each step runs only while the current value is null, empty or
	 * "unknown" in any letter case. The final value must pass RegExUtil.IsIp or null is returned,
	 * and a comma list keeps its first entry, trimmed.
	 */
	public static String getIpAddr(HttpServletRequest request){
		String ip=request.getHeader("X-Real-IP");
		// The info logs record the candidate after each stage. The second log prints whatever the
		// X-Forwarded-For step left, which may still be the X-Real-IP value.
		log.info("X-Real-IP:{}",ip);
		if(ip==null||ip.length()==0 || "unknown".equalsIgnoreCase(ip)){
			if(RegExUtil.IsIp(request.getHeader("X-Forwarded-For")))
				ip=request.getHeader("X-Forwarded-For");
			else
				ip = null;
		}
		log.info("X-Forwarded-For:{}",ip);
		if(ip==null||ip.length()==0 || "unknown".equalsIgnoreCase(ip)){
			ip=request.getHeader("Proxy-Client-IP");
		}
		if(ip==null||ip.length()==0 || "unknown".equalsIgnoreCase(ip)){
			ip=request.getHeader("WL-Proxy-Client-IP");
		}
		if(ip==null||ip.length()==0 || "unknown".equalsIgnoreCase(ip)){
			ip=request.getRemoteAddr();
		}
		log.info("getRemoteAddr:{}",ip);
		if(ip==null||ip.length()==0 || "unknown".equalsIgnoreCase(ip)){
			ip=request.getHeader("http_client_ip");
		}
		if(ip==null||ip.length()==0 || "unknown".equalsIgnoreCase(ip)){
			ip=request.getHeader("HTTP_X_FORWARDED_FOR");
		}
		if(!RegExUtil.IsIp(ip))
			ip = null;
		// 多个代理会把一系列IP地址显示出来，客户端在前面的代理在后面,用,隔开
		if(ip!=null&&ip.indexOf(",")!=-1){
			ip=ip.substring(0, ip.indexOf(",")).trim();
		}
		return ip;
	}

	/**
	 * 获取url中的ip及端口 
	 */
	public static String getIpAndPort(String url){
		int from = url.indexOf("//") + 2;
		int to = url.indexOf("/",from);
		if(to<0) to = url.length();
		return url.substring(from, to);
	}

	/**
	 * 替换url的ip及端口 
	 */
	public static String replaceIpAndPort(String url,String newIpAndPort){
		int from = url.indexOf("//") + 2;
		int to = url.indexOf("/",from);
		if(to<0)
			to = url.length();
		return url.substring(0, from) + newIpAndPort + url.substring(to);
	}

	public static void main(String[] args) {

	}
}
