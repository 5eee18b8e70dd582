/*
 * Binds user-authentication settings from px.ua.* and server.session properties, covering the
 * authentication mode, sessions, lockout and password policy. The authMode string drives the URL
 * helpers: "sso" and "js_sso" route login through the SsoProperties endpoints, and any other mode
 * falls back to the configured login page. getRedirectUrl and getJSLogoutURL take the return
 * target from the configured success URL and otherwise from the current request. init logs only
 * part of the values after injection.
 */
package com.garronia.pi6000.ua.config;

import com.jsepc.portal.sso.DES;
import com.garronia.pi6000.framework.util.StringUtil;

import javax.annotation.PostConstruct;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

@Configuration
@Component
public class UaProperties {
    static Logger log = LoggerFactory.getLogger(UaProperties.class);
    @Value("${px.ua.appID:APP_ID_PLACEHOLDER}")
	private String appID;

    /**
     * 认证模式，默认 workbench，可选 sso js_sso
     */
    @Value("${px.ua.authMode:workbench}")
    private String authMode;
    /**
     * 认证名称，默认值为 username
     */
    @Value("${px.ua.authName:username}")
    private String authName;
    @Value("${px.ua.loginMode:parallel}")
    private String loginMode;
    @Value("${px.ua.maxSession:100}")
    private int maxSession;
    @Value("${px.ua.actionAudit:false}")
    private String actionAudit;
    @Value("${px.ua.actionAlarm:false}")
    private String actionAlarm;
    /**
     * Injected by Spring; the URL helpers read the SSO server and success URL from it on every
     * call, so changes made through its setters take effect on the next call.
     */
    @Autowired
    SsoProperties ssoProp;


    /**
     * 登录页面地址
     */
    @Value("${px.ua.auth.loginURL:}")
    String uaLoginURL;

    /**
     * SESSION 最大空闲时间
     */
    @Value("${server.session.timeout:1800}")
    int maxSessionTimeout;

    /**
     * 策略最大容量
     */
    @Value("${px.ua.maxCapacity:100}")
    int maxCapacity;

    /**
     * 密码模式
     * 
     * 字符  / 字符/数字   /  字符/特殊字符 / 字符/数字/特殊字符
     */
    @Value("${px.ua.pwdPolicy:chart/special/number}")
    String pwdPolicy;
    /**
     * 密码是否需要定期更新
     */
    @Value("${px.ua.pwdCreCheck: false}")
    boolean pwdCreCheck;

    /**
     * 最大登录失败限制次数
     */
    @Value("${px.ua.maxLockCount:3}")
    int maxLockCount;

    /**
     *  用户锁定的时间限制，默认值300
     */
    @Value("${px.ua.maxLockTime:300}")
    Long LockTime;


    @PostConstruct
    public void init(){
        log.info("-----------------------------------");
        log.info("加载UaProperties配置");
        //授权id
        log.info("UaProperties.appID:{}",appID);
        //认证模式 workbench sso js_sso
        log.info("UaProperties.authMode:{}",authMode);
        //认证名称
        log.info("UaProperties.authName:{}",authName);
        log.info("UaProperties.loginMode:{}",loginMode);
        log.info("UaProperties.maxSession:{}",maxSession);
        log.info("UaProperties.actionAudit:{}",actionAudit);
        //登录页面地址
        log.info("UaProperties.uaLoginURL:{}",uaLoginURL);
        log.info("-----------------------------------");
    }

	/**
	 * The request argument is not used; the result depends only on authMode, giving the SSO login
	 * endpoint in either SSO mode and the local login page otherwise.
	 */
	public String getLoginUrl(ServletRequest request) {
		if (isSSO()) return ssoProp.getSsoURL();
		return uaLoginURL;
	}

	public String getRedirectUrl(ServletRequest request) {
		String ssoURL = ssoProp.getSsoSuccessURL();
		// Without a configured success URL the current request URL is used, which excludes the
		// query string, so the user returns to the same path after login.
		if (StringUtil.isNullOrEmpty(ssoURL)) ssoURL = ((HttpServletRequest) request).getRequestURL().toString();
        // js_sso is tested before isSSO because isSSO is also true for js_sso; that mode passes
        // the target as TRAGEURL, while plain sso passes it as service.
        if (isJsSSO()) return ssoProp.getSsoURL() + "?TRAGEURL=" + ssoURL;
		if (isSSO())
			return ssoProp.getSsoURL() + "?service=" + ssoURL;
		else
			return uaLoginURL;
	}

	public String getJSLogoutURL(ServletRequest request) {
		String ssoURL = ssoProp.getSsoSuccessURL();
		// Falls back to the Referer header when no success URL is configured, if it points into this
		// application; otherwise to the application root.
		if (StringUtil.isNullOrEmpty(ssoURL)) ssoURL = sameAppReferer((HttpServletRequest) request);
		// Uses the SSO login endpoint whatever authMode is, and adds a LOGOUT parameter holding
		// the DES-encrypted form of a fixed string.
		return ssoProp.getSsoURL() + "?TRAGEURL=" + ssoURL + "&LOGOUT=" + DES.encryptStr("appframe_logout");
	}

	private static String sameAppReferer(HttpServletRequest req) {
		String url = req.getRequestURL().toString();
		// The request URL is the origin followed by the request URI, so cutting off the URI's
		// length leaves the origin; with URI "/app/x" and context path "/app" the base becomes
		// origin + "/app/".
		String base = url.substring(0, url.length() - req.getRequestURI().length()) + req.getContextPath() + "/";
		String referer = req.getHeader("referer");
		// The referer is kept only when it starts with that base, compared case-sensitively; a
		// missing or foreign referer gives the application root instead.
		return referer != null && referer.startsWith(base) ? referer : base;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getAuthMode() {
		return authMode;
	}

	public void setAuthMode(String authMode) {
		this.authMode = authMode;
	}

	public String getAuthName() {
		return authName;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}

	public String getLoginMode() {
		return loginMode;
	}

	public void setLoginMode(String loginMode) {
		this.loginMode = loginMode;
	}

	public int getMaxSession() {
		return maxSession;
	}

	public void setMaxSession(int maxSession) {
		this.maxSession = maxSession;
	}

	public String getActionAudit() {
		return actionAudit;
	}

	public void setActionAudit(String actionAudit) {
		this.actionAudit = actionAudit;
	}

	public boolean isWorkbench() {
		return authMode.equalsIgnoreCase("workbench");
	}

	public boolean isSSO() {
		// Both SSO variants count as SSO, and case is ignored.
		return "sso".equalsIgnoreCase(authMode) || "js_sso".equalsIgnoreCase(authMode);
	}

	public boolean isJsSSO() {
		return StringUtil.equalsIgnoreCase("js_sso", authMode);
	}

	public boolean isActionAudit() {
		// Only the string "true", in any case, turns auditing on; any other text counts as off.
		return actionAudit.equalsIgnoreCase("true");
	}

	public String getActionAlarm() {

		return this.actionAlarm;
	}

	public void setActionAlarm(String actionAlarm) {

		this.actionAlarm = actionAlarm;
	}

	public int getMaxSessionTimeout() {

		return maxSessionTimeout;
	}

	public void setMaxSessionTimeout(int maxSessionTimeout) {

		this.maxSessionTimeout = maxSessionTimeout;
	}

	public int getMaxCapacity() {

		return maxCapacity;
	}

	public void setMaxCapacity(int maxCapacity) {

		this.maxCapacity = maxCapacity;
	}

	
	/**
	 * 密码安全策略模式 为提示信息描述使用
	 * 字符 字符/数字 字符/特殊字符 字符/数字/特殊字符
	 * @return the pwdPolicy
	 */
	public String getPwdPolicy() {

		return pwdPolicy;
	}

	
	/**
	 * @param pwdPolicy the pwdPolicy to set
	 */
	public void setPwdPolicy(String pwdPolicy) {

		this.pwdPolicy = pwdPolicy;
	}

	
	/**
	 * @return the pwdCreCheck
	 */
	public boolean isPwdCreCheck() {

		return pwdCreCheck;
	}

	
	/**
	 * @param pwdCreCheck the pwdCreCheck to set
	 */
	public void setPwdCreCheck(boolean pwdCreCheck) {

		this.pwdCreCheck = pwdCreCheck;
	}

	/**
	 * @return the maxLockCount
	 */
	public int getMaxLockCount() {

		return maxLockCount;
	}

	/**
	 * @param maxLockCount the maxLockCount to set
	 */
	public void setMaxLockCount(int maxLockCount) {

		this.maxLockCount = maxLockCount;
	}

	/**
	 * @return the lockTime
	 */
	public Long getLockTime() {

		return LockTime;
	}

	/**
	 * @param lockTime the lockTime to set
	 */
	public void setLockTime(Long lockTime) {

		LockTime = lockTime;
	}
}
