/*
 * Holds single sign-on settings injected from px.ua.sso.* properties and derives the login and
 * logout endpoints from the server address; UaProperties reads it to build its login and redirect
 * URLs.
 */
package com.garronia.pi6000.ua.config;

import com.garronia.pi6000.framework.util.StringUtil;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

/**
 * Sso登录配置
 */
@Configuration
@Component
public class SsoProperties {
    static Logger log = LoggerFactory.getLogger(SsoProperties.class);

	/**
	 * SSO 服务地址 sso.ssoServer
	 */
	@Value("${px.ua.sso.ssoServer:}")
	private String ssoServer;

	/**
	 * 登录成功地址, sso.ssoSuccessURL
	 */
	@Value("${px.ua.sso.ssoSuccessURL:}")
	private String ssoSuccessURL;

	/**
	 * 登出地址，默认为ssoServer + /logout
	 */
	@Value("${px.ua.sso.ssoLogoutURL:}")
	private String ssoLogoutURL;

	/**
	 * 服务名 sso.serverName
	 */
	@Value("${px.ua.sso.serverName:}")
	private String serverName;

	@Value("${px.ua.sso.appLoginURL:}")
	private String appLoginURL;

	/**
	 * sso.key
	 */
	@Value("${px.ua.sso.key:}")
	private String key;

	/**
	 * Appends "/login" to the server address as it stands, so a value ending in "/" gives
	 * "//login" and an empty value gives just "/login".
	 */
	public String getSsoURL() {

		return this.getSsoServer() + "/login";
	}

	public String getSsoLogoutURL() {

		// An explicitly configured logout URL wins; only when it is null or empty is "/logout"
		// appended to the server address.
		if (!StringUtil.isNullOrEmpty(this.ssoLogoutURL)) return this.ssoLogoutURL;
		return this.getSsoServer() + "/logout";
	}

	// get set 方法

	public String getSsoServer() {

		return ssoServer;
	}

	public void setSsoServer(String ssoServer) {

		this.ssoServer = ssoServer;
	}

	public String getSsoSuccessURL() {

		return ssoSuccessURL;
	}

	public void setSsoSuccessURL(String ssoSuccessURL) {

		this.ssoSuccessURL = ssoSuccessURL;
	}

	public String getServerName() {

		return serverName;
	}

	public void setServerName(String serverName) {

		this.serverName = serverName;
	}


	public String getAppLoginURL() {
		return appLoginURL;
	}

	public void setAppLoginURL(String appLoginURL) {
		this.appLoginURL = appLoginURL;
	}

	public String getKey() {

		return key;
	}

	public void setKey(String key) {

		this.key = key;
	}

	/**
	 * SsoProperties初始化
	 */
	@PostConstruct
	public void init(){
		// Logs only the server, success URL and service name; the logout URL, application login
		// URL and key are not written out.
		log.info("-----------------------------------");
		log.info("加载SsoProperties配置");
		//SSO 服务地址
		log.info("SsoProperties.ssoServer:{}",ssoServer);
		//登录成功地址
		log.info("SsoProperties.ssoSuccessURL:{}",ssoSuccessURL);
		//服务名
		log.info("SsoProperties.serverName:{}",serverName);
		log.info("-----------------------------------");
	}
}
