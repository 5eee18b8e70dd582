/*
 * Holds authentication settings: the login, success and unauthorized URLs injected from
 * px.ua.auth.* properties, plus three path lists that subclasses supply through the abstract
 * getters. validateWhiteList scans the anonymous list in order with one shared ant matcher to
 * decide whether a path may pass without login, and isIgnoreUrl sorts URLs by suffix. The init
 * hook logs the settings after injection, and because it calls the getters, subclasses build their
 * lists at that point.
 */
package com.garronia.pi6000.ua.config;

import com.garronia.pi6000.framework.util.AntPathMatcher;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.util.WebUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 鉴权配置类
 */
public abstract class AbstractAuthProperties {
	static Logger log = LoggerFactory.getLogger(AbstractAuthProperties.class);
	/**
	 * 登录地址 , 静态配置 auth.loginURL
	 */
	@Value("${px.ua.auth.loginURL:}")
	protected String loginURL;

	/**
	 * 登录成功地址, auth.successURL
	 */
	@Value("${px.ua.auth.successURL:}")
	protected String successURL;

	/**
	 * 错误地址 auth.unauthURL
	 */
	@Value("${px.ua.auth.unauthURL:}")
	protected String unauthURL;

	/**
	 * 排除登录路径 auth.annoAutzPath
	 */
	protected List<String> annoAutzPath;

	/**
	 * 鉴权路径 auth.loginAutzPath
	 */
	protected List<String> loginAutzPath;

	/**
	 * 地址授权值
	 */
	protected List<String> urlAutzPath;

	/**
	 * ant表达式匹配
	 */
	protected AntPathMatcher matcher = new AntPathMatcher();

	/**
	 * url不忽略的后缀
	 */
	protected List<String> blackList = new ArrayList<String>() {
		{
			// These suffixes are looked for anywhere in the URL, not only at its end, so ".htm"
			// also covers ".html" and "/a.jsp/b.png" counts as a page.
			add(".jsp");
			add(".htm");
			add(".html");
		}
	};

	/**
	 * 基础白名单
	 */
	protected List<String> whiteLists = new ArrayList<String>() {
		{
			// Built-in anonymous patterns for static resources, error and login pages, login and
			// logout endpoints and some path prefixes.
			add("/**/*.js");
			add("/**/*.jpg");
			add("/**/*.gif");
			add("/**/*.ico");
			add("/**/*.png");
			add("/**/*.css");
			add("/**/*.woff2");
			add("/**/*.ttf");

			add("/**/*.txt");
			add("/**/*.xml");
			add("/**/*.xsd");
			add("/**/*.jar");
			add("/**/*.swf");
			add("/**/*.fla");
			add("/**/*.properties");
			add("/**/*.ini");
			add("/**/*.eot");
			add("/**/*.htc");
			add("/**/*.gz");
			add("/**/*.rar");
			add("/**/*.zip");
			add("/**/*.msi");
			add("/**/*.cab");
			add("/**/*.amap");
			add("/**/*.json");
			add("/**/*.svg");
			add("/**/*.woff");

			add("/webext/detailerror.jsp");
			add("/webext/error.jsp");
			add("/**/login.jsp");
			// 首页
			add("/**/portal/isanonymous");
			add("/**/workbench/default.jsp");
			add("/**/auth/login");
			add("/**/auth/validateUser");
			add("/**/servlets/**");
			add("/**/logout");
			add("/**/jcaptcha");
			add("/**/common/loginuser/validate");
			// 允许portal页面访问
			add("/**/portal/main/index.jsp");
			add("/**/portal/default.jsp");

			add("/pi6000-ua-sso/**");
			add("/isc_sso/**");
			add("/**/druid/**");
		}
	};


	/**
	 * AbstractAuthProperties初始化
	 */
	@PostConstruct
	public void init(){
		log.info("-----------------------------------");
		log.info("加载AbstractAuthProperties配置");
		//登录地址
		log.info("AbstractAuthProperties.loginURL:{}",loginURL);
		//登录成功地址, auth.successURL
		log.info("AbstractAuthProperties.successURL:{}",successURL);
		//错误地址 auth.unauthURL
		log.info("AbstractAuthProperties.unauthURL:{}",unauthURL);
		//排除登录路径
		log.info("AbstractAuthProperties.annoAutzPath:{}",getAnnoAutzPath());
		//  鉴权路径 
		log.info("AbstractAuthProperties.loginAutzPath:{}",getLoginAutzPath());
		//地址授权值
		log.info("AbstractAuthProperties.urlAutzPath:{}",getUrlAutzPath());
		log.info("-----------------------------------");
	}
	
	public boolean isIgnoreUrl(String url) {
		// A URL with no dot is never ignored; otherwise any blacklisted suffix found past index 0
		// makes it not ignored, so "/a/b.js" gives true and "/a/b.jsp" gives false.
		if (url.indexOf('.') < 0) return false;

		for (String suffix : this.blackList) {
			if (url.lastIndexOf(suffix) > 0) return false;
		}
		return true;
	}

	/**
	 * 白名单验证
	 *
	 * @param original_request
	 * 		HttpServletRequest
	 * @return true 允许通过
	 */
	public boolean validateWhiteList(ServletRequest original_request) {
		String uri = WebUtil.getPathWithinApplication((HttpServletRequest) original_request);
		// 登录验证
		for (String pattern : getAnnoAutzPath()) {
			// 如果匹配到反向配置，停止查找
			if (isReverseMatch(pattern, uri)) break;
			if (this.matcher.match(pattern, uri)) return true;
		}
		// Reached when the list runs out or an exclusion stopped the scan; either way the request
		// is not whitelisted.
		return false;
	}

	/**
	 * Only patterns starting with "!" can reverse-match, and the "!" is stripped before the rest
	 * is matched against the URI.
	 */
	public boolean isReverseMatch(String pattern, String uri) {
		return StringUtil.startsWithIgnoreCase(pattern, "!") && matcher.match(pattern.substring(1), uri);
	}
	public abstract List<String> getAnnoAutzPath();

	public abstract List<String> getLoginAutzPath();

	public abstract List<String> getUrlAutzPath();

	public String getLoginURL() {

		return loginURL;
	}

	public String getSuccessURL() {

		return successURL;
	}

	public String getUnauthURL() {

		return unauthURL;
	}

	public void setAnnoAutzPath(List<String> annoAutzPath) {

		this.annoAutzPath = annoAutzPath;
	}

	public void setLoginAutzPath(List<String> loginAutzPath) {

		this.loginAutzPath = loginAutzPath;
	}

	public void setUrlAutzPath(List<String> urlAutzPath) {

		this.urlAutzPath = urlAutzPath;
	}

	public void addLoginAuthz(String path) {
		// Reads the field directly rather than through getLoginAutzPath, so the list must already
		// be set; paths already present are skipped, which keeps entries unique.
		if (this.loginAutzPath.contains(path)) return;
		loginAutzPath.add(path);
	}
}
