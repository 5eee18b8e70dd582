/*
 * Servlet filter run once per request that decides whether the request reaches the rest of the
 * chain. Steps in order: log out on a matching logout path, pass white-listed requests, under SSO
 * copy the SSO user into a new session, honour a one-shot wait marker, then check the path against
 * login patterns (AuthAccessFilter) and menu-function patterns (MenuAccessFilter). A denied
 * request ends here, optionally with an audit record and alarm mail. Any exception during the
 * checks is logged and also ends the request. Configuration beans are fetched through
 * PXBeanFactory on each use.
 */
package com.garronia.pi6000.ua.filter;

import com.jsepc.portal.sso.Helper;
import com.garronia.pi6000.framework.platform.PXBeanFactory;
import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.framework.util.AntPathMatcher;
import com.garronia.pi6000.framework.util.DateUtil;
import com.garronia.pi6000.framework.util.JsonUtil;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IUserBizc;
import com.garronia.pi6000.ua.cas.client.util.AssertionHolder;
import com.garronia.pi6000.ua.config.AbstractAuthProperties;
import com.garronia.pi6000.ua.config.UaProperties;
import com.garronia.pi6000.ua.exception.LimitedSessionException;
import com.garronia.pi6000.ua.exception.SingleLoginException;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.session.HttpSessionManager;
import com.garronia.pi6000.ua.util.Mail;
import com.garronia.pi6000.ua.util.MailUtil;
import com.garronia.pi6000.ua.util.WebUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.Ordered;
import org.springframework.util.Assert;
import org.springframework.web.filter.OncePerRequestFilter;

/**用户访问认证过滤器*/
public class AuthFilter extends OncePerRequestFilter implements Ordered{
	/**
	 * Compared with UaProperties.getLoginMode() in checkLoginMode; any other mode triggers neither
	 * action.
	 */
	public static final String KICKOUT_MODE="kickout";
	public static final String SINGLE_MODE="single";
	static Logger log = LoggerFactory.getLogger(AuthFilter.class);

	/**
	 * Defaults to false when px.ua.actionAlarm is absent, and while false sendAlarmMail sends
	 * nothing.
	 */
	@Value("${px.ua.actionAlarm:false}")
	boolean actionAlarm;
	AntPathMatcher matcher = new AntPathMatcher();

	/**
	 * Returned by getOrder for Spring's Ordered sorting, where lower values come first.
	 */
	private int order=100;
	/**
	 * 1. 检查是否集成ISC/CAS,如果集成，检查Session中是否存在认证信息。如不存在，从ISC/CAS中获取登录用户，并将用户信息存放到用户会话中
	 * 2. 检查用户会话中是否存登录信息，如不存在，跳转到登录页面
	 * 3. 检查用户是否具有权限，如没有，跳转到登录页面
	 */
	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws ServletException, IOException {
		String requestURI = WebUtil.getPathWithinQueryParam(request);
		if(matcher.match("/*/logout", requestURI)) {
			// Logging out does not end processing; the request still goes through the white list
			// and authorization below.
			HttpSessionManager.logout(request);
		}
		// White-listed requests skip SSO session creation, the wait marker and all URL
		// authorization.
		if(PXBeanFactory.getBean(AbstractAuthProperties.class).validateWhiteList(request)) {
			chain.doFilter(request, response);
			return;
		}
		//保存CAS或者ISC的登录信息
		if(PXBeanFactory.getBean(UaProperties.class).isSSO()){
			try{
				saveSessionFromSSO(request, response);
			}catch(SingleLoginException se){
				HttpSessionManager.ssoLogout(request,response);
				return;
			}catch(LimitedSessionException le){
				HttpSessionManager.ssoLogout(request,response);
				return;
			}
		}
		// A session attribute named wt: plus the path grants one pass: it is removed, the path is
		// handed to addLoginAuthz, and the chain runs without URL checks. For /index.html the key
		// is wt:/index.html.
		String waitKey="wt:"+WebUtil.getPathWithinApplication(request);
		if(HttpSessionManager.getAttribute(request, waitKey)!=null) {
			HttpSessionManager.removeAttribute(request, waitKey);
			PXBeanFactory.getBean(AbstractAuthProperties.class).addLoginAuthz(WebUtil.getPathWithinApplication(request));
			chain.doFilter(request, response);
			return;
		}
		//保存登录用户相关操作到本地线程变量中
		HttpSessionManager.saveClientContext(request);

		log.info("---------------------开始保存AuthFilter 中登录用户上下文----------------------------");
		try {
			// False means the delegated guard has already produced the response, so this filter
			// only audits and returns.
			boolean authz=authzRequestURL(request, response);
			if(!authz){
				log.info("校验：{}：{}  sid:{}",new Object[]{requestURI,authz,HttpSessionManager.getSessionId(request)});
				//检测是否要进行越权访问的监控
				if(PXBeanFactory.getBean(UaProperties.class).isActionAudit()){
					// Unauthenticated denials are neither recorded nor mailed, because the audit
					// needs the session's userID and userName.
					if(HttpSessionManager.isAuthc(request)){
						//检查是否登录，否则有空指针异常
						String userId=(String)HttpSessionManager.getAttribute(request, "userID");
						String userName=(String)HttpSessionManager.getAttribute(request, "userName");
						String ip=WebUtil.getIpAddr(request);
						// One text naming the user, current time and path feeds both the audit log
						// call and the alarm mail.
						String message="用户["+ userName+"]于["+ DateUtil.formatLongTime(DateUtil.now())+"]越权访问地址["+WebUtil.getPathWithinApplication(request)+"]。";
						ServiceFactory.getUAService(IUserBizc.class).recordActionAuditLog(userId,
								PXBeanFactory.getBean(UaProperties.class).getAppID(),ip,userName,1,message);
						sendAlarmMail(message);
					}



				}
				return;
			}
		}catch (Exception e) {
			log.error("认证异常",e);
			return;
		}
		//认证通过
		chain.doFilter(request, response);
		log.info("---------------------结束AuthFilter 过滤器----------------------------");
	}

	/**
	 * Login patterns are tried first, in list order, and the first match decides via
	 * AuthAccessFilter. A matching pattern that starts with ! ends the login scan early but still
	 * lets the menu patterns apply. A path matching neither list is allowed.
	 */
	public boolean authzRequestURL(ServletRequest request, ServletResponse response) throws Exception {
		String requestURI = WebUtil.getPathWithinApplication((HttpServletRequest) request);
		//对登录认证url校验
		for (String antPath : PXBeanFactory.getBean(AbstractAuthProperties.class).getLoginAutzPath()) {
			// With list [!/pub/x, /pub/x] and path /pub/x, the first entry breaks the loop, so the
			// second is never tested.
			if(isReverseMatch(antPath,requestURI)) {
				break;
			}
			if(matcher.match(antPath, requestURI)) {
				boolean flag=PXBeanFactory.getBean(AuthAccessFilter.class).onPreHandle(request, response);
				if (!flag) {
					log.info("校验登录认证url:{} false",requestURI);
				}
				return flag;
			}
		}
		//对菜单功能url校验
		for (String antPath : PXBeanFactory.getBean(AbstractAuthProperties.class).getUrlAutzPath()) {
			if(matcher.match(antPath, requestURI)) {
				boolean flag=PXBeanFactory.getBean(MenuAccessFilter.class).onPreHandle(request, response);
				if (!flag) {
					log.info("校验菜单功能url:{} false",requestURI);
				}
				return flag;
			}
		}
		return true;
	}

	/**
	 * Only patterns prefixed with ! count; the prefix is stripped before matching, so !/a is
	 * tested as /a.
	 */
	public boolean isReverseMatch(String antPath, String url) {
		return (StringUtil.startsWithIgnoreCase(antPath,"!") &&
				matcher.match(antPath.substring(1), url)
		);

	}


	/**
	 * Does nothing once the session is authenticated, so the SSO lookup happens once per session.
	 * In the isJsSSO path, lookup failures are only logged and user stays null. In the CAS path, a
	 * missing user fails Assert.notNull with IllegalArgumentException, which is not among the
	 * exceptions doFilterInternal catches.
	 */
	private void saveSessionFromSSO(HttpServletRequest request, HttpServletResponse response) {
		if(HttpSessionManager.isAuthc(request)){
			return;
		}
		User user=null;
		String isWeak="false";
		if(PXBeanFactory.getBean(UaProperties.class).isJsSSO()){
			try{
				String userCode = Helper.newGenerateUserCode(request);
				if(StringUtil.isNotEmpty(userCode)){
					user = ServiceFactory.getUAService(IUserBizc.class).getUserById(userCode);
					log.info("单点登录用户代码:{}",userCode);
					// This runs inside the try, so a missing user only logs an error and no
					// session is created.
					Assert.notNull(user, "用户实体为空");
				}
			}catch (Exception e) {
				log.error("获取江苏权限用户代码出错",e);
			}
		}else{
			if(AssertionHolder.getAssertion()!=null){
				String userID = AssertionHolder.getAssertion().getPrincipal().getName();
				// isweak stays the string false when the principal has no such attribute.
				Object isWeakTemp=AssertionHolder.getAssertion().getPrincipal().getAttributes().get("isweak");
				if(isWeakTemp!=null){
					isWeak=(String)isWeakTemp;
				}
				if(userID!=null){
					try {
						// Decoding turns an encoded principal such as a%20b into a b before
						// lookup.
						userID = URLDecoder.decode(userID,"UTF-8");
					} catch (UnsupportedEncodingException e) {
						log.error("解码用户名出错",e);
					}
					log.info("获取凭证用户:{}",userID);
					// A JSON principal is looked up by its iscUserId field. Otherwise
					// px.ua.authName picks lookup by login name ("username") or by full name
					// (default "username").
					if(JsonUtil.isJsonObjectString(userID)){
						// A principal like {"iscUserId":"u1"} is looked up with getUser("u1").
						String iscUserId=(String) JsonUtil.parseMap(userID).get("iscUserId");
						log.info("iscUserId:{}",iscUserId);
						user = ServiceFactory.getUAService(IUserBizc.class).getUser(iscUserId);
					}else{
						if(StringUtil.equals(Platform.getProperty("px.ua.authName", "username"),"username")){
							user=ServiceFactory.getUAService(IUserBizc.class).getUserByLoginName(userID);
						}else{
							user=ServiceFactory.getUAService(IUserBizc.class).getUserByFullName(userID);
						}
					}
					if(user!=null){
						// The password is blanked before the user is stored in the session.
						user.setPwd("");
					}
					Assert.notNull(user, String.format("用户[%s]在PI6000权限系统中不存在，请确认权限服务使用的是用户登录名还是用户的中文名， 请与单点登录服务中的用户名保持一致。", userID));
				}
			}
		}
		// Order: session-count limit, login-mode handling, timeout, then storing the user and the
		// access-token cookie. If an earlier step throws SingleLoginException or
		// LimitedSessionException, nothing is stored and doFilterInternal logs out of SSO.
		if (user != null) {
			//限制会话数
			limitUserSessin();
			//该用户是否是单点登录
			checkLoginMode(user);
			setSessionTimeout(request.getSession());
			//保存用户会话
			HttpSessionManager.saveUserSession(request, user,isWeak);
			HttpSessionManager.addAccessTokenCookie(response, user);
		}
	}

	private void setSessionTimeout(HttpSession session) {
		// The servlet API takes seconds here; a negative value means the session never times out.
		session.setMaxInactiveInterval(PXBeanFactory.getBean(UaProperties.class).getMaxSessionTimeout());
		log.info("设置超时时间之后：{}",session.getMaxInactiveInterval());
	}

	private void checkLoginMode(User user) {
		String loginMode=PXBeanFactory.getBean(UaProperties.class).getLoginMode();

		// getLoginMode must return non-null, since equals is called on it; both actions are keyed
		// by user.getName().
		if (loginMode.equals(KICKOUT_MODE)) {
			HttpSessionManager.kickOutUser(user.getName());
		}else if (loginMode.equals(SINGLE_MODE)) {
			HttpSessionManager.singleLogin(user.getName());
		}
	}

	private void limitUserSessin() {
		// A maximum of zero or less disables the limit; a positive value goes to
		// HttpSessionManager.limitedSession.
		int maxSession=PXBeanFactory.getBean(UaProperties.class).getMaxSession();
		if (maxSession>0) {
			System.out.println("最大会话数:"+maxSession);
			if (maxSession>0) {
				HttpSessionManager.limitedSession(maxSession);
			}

		}
	}

	@Override
	public int getOrder() {
		return this.order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
	
    /**
     * Sends only when actionAlarm is true and the Mail bean has at least one receiver. The Mail
     * bean from PXBeanFactory is changed in place, with a fixed subject and the audit text as
     * message.
     */
    private void sendAlarmMail(String message) {
        if (actionAlarm) {
            new ArrayList<>();
            Mail mail = PXBeanFactory.getBean(Mail.class);
            List<String> receiver = mail.getReceiver();
            if (receiver != null && receiver.size() > 0) {
                mail.setReceiver(receiver);
				mail.setSubject("越权访问");
                mail.setMessage(message);
                MailUtil.send(mail);
            }
        }

    }

	public static void main(String[] args) {
		System.out.println("http://localhost:8083/pi6000-ua-web/ua-mgr".replace("ua-mgr","")     );
	}

}
