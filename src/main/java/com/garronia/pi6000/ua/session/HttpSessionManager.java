/*
 * Serves as a static entry point for session handling. A static initializer picks a Redis or
 * EHCache ISessionRepository once, when the class loads, and most methods forward to it. The class
 * also reads and writes HttpSession attributes directly, reads the CAS "CASTGC" cookie, and
 * manages the "_at" JWT cookie. It renders the SSO logout form and builds a per-request
 * ClientContext from either the session user or a "token" header. logout ties the repository and
 * the container session together.
 */
package com.garronia.pi6000.ua.session;

import com.garronia.pi6000.framework.platform.PXBeanFactory;
import com.garronia.pi6000.framework.util.AntPathMatcher;
import com.garronia.pi6000.framework.util.ClientContext;
import com.garronia.pi6000.framework.util.ClientContextHolder;
import com.garronia.pi6000.framework.util.JWTUtil;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.config.SsoProperties;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.util.WebUtil;

import io.jsonwebtoken.Claims;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.util.Assert;
import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.WebUtils;

/**
 * <h1>会话管理器</h1>
 * <p>
 * 用户登录后，根据配置使用Redis或EHCache会话存储来管理会话。
 * </p>
 *
 */
public class HttpSessionManager {

    final public static String AUTH_MENU_SESSION_KEY = "auth_menu";

    final public static String AUTH_URL_SESSION_KEY = "auth_url";

    final public static String AUTH_USER_KEY = "userName";// 在Session中保存认证用户名

    final public static String ISC_USER_OBJECT_KEY = "userObj";

    final public static String TICKET_ID = "ticketId";

    final public static String USER_ID_KEY = "userID";

    /**
     * Holds the User object written by saveUserSession and read back by saveClientContext.
     */
    final public static String USER_OBJECT_KEY = "auth_user";

    /**
     * Holds the weak-password flag as a string; saveISCUserSession always stores "false".
     */
    final public static String USER_WEAKPASSWORD_KEY = "isweakpwd";

    static Logger log = LoggerFactory.getLogger(HttpSessionManager.class);

    static AntPathMatcher matcher = new AntPathMatcher();

    /**
     * Set once by the static block below and not reassigned anywhere in this class.
     */
    static ISessionRepository sessionRepo = null;//真正的仓库

    static {

        //如果有redis bean并且参数配置优先使用redis
        Environment environment = PXBeanFactory.getBeanQuiet(Environment.class);

        String type = environment.getProperty("SESSION_REPOSITORY");

        // Redis is chosen only when SESSION_REPOSITORY equals "REDIS" in any case and a bean named
        // "sessionRepository" exists. An unset property or a missing bean falls back to EHCache.
        if (StringUtil.equalsIgnoreCase(type, "REDIS") && PXBeanFactory.getBeanQuiet("sessionRepository") != null) {
            sessionRepo = new RedisSessionRepository();
            log.info("初始化Redis会话存储");
        } else {
            sessionRepo = new EHCacheSessionRepository();
            log.info("初始化EHCache会话存储");
        }
    }

    /**
     * 判读用户是否认证
     *
     * @param request
     * @return
     */
    public static boolean isAuthc(ServletRequest request) {
        return sessionRepo.isAuthc(request);
    }

    public static List<OnlineUser> getAllOnlineUser() {
        return sessionRepo.getAllOnlineUser();
    }

    public static void kickOutUser(String userName) {
        sessionRepo.kickOutUser(userName);
    }

    public static void singleLogin(String userName) {
        sessionRepo.singleLogin(userName);
    }

    public static void saveUserSession(ServletRequest request, User user, String weakPwd) {
        sessionRepo.saveUserSession(request, user, weakPwd);
    }

    public static void limitedSession(int limitedSession) {
        sessionRepo.limitedSession(limitedSession);
    }

    public static OnlineUser getOnlineUser(ServletRequest request) {
        return sessionRepo.getOnlineUser(request);
    }

    /**
     * 所谓“摸”就是“触碰”， 用户在线时根据访问时间进行操作
     *
     * @param request
     */
    public static void touch(final ServletRequest request) {
        sessionRepo.touch(request);
    }

    public static void saveISCUserSession(ServletRequest request, com.garronia.pi6000.ua.integrate.vo.User u) {

        // The integration user is turned into a platform User that carries only its id and login
        // name.
        User newObj = new User(u.getId());
        newObj.setName(u.getUserName());
        saveUserSession(request, newObj, "false");
    }

    public static String getSessionId(ServletRequest request) {
        Assert.notNull(request, "Request对象不能为空!");
        // getSession(false) means asking for the id never creates a session; the result is null
        // when none exists.
        HttpSession session = ((HttpServletRequest) request).getSession(false);
        return session != null ? session.getId() : null;
    }

    public static String getTicketId(ServletRequest request) {
        Assert.notNull(request, "Request对象不能为空!");

        Cookie[] cookies = ((HttpServletRequest) request).getCookies();
        if (cookies != null) {
            for (Cookie c : cookies) {
                if ("CASTGC".equals(c.getName())) {
                    return c.getValue();
                }
            }
        }
        // Returns an empty string rather than null when there are no cookies or no CASTGC cookie.
        return "";
    }

    /**
     * 保存JWT Access Token
     *
     * @param response
     * @param user
     */
    public static void addAccessTokenCookie(HttpServletResponse response, User user) {
        // The token is built from the user's id and login name, with 86400 (60*60*24) as the third
        // argument. No max age is set, so under the servlet API this is a browser-session cookie,
        // and HttpOnly hides it from page scripts.
        Cookie c = new Cookie("_at", JWTUtil.createJWT(user.getId(), user.getName(), 60 * 60 * 24));
        c.setPath("/");
        c.setHttpOnly(true);
        response.addCookie(c);
    }

    public static void removeAccessTokenCookie(HttpServletRequest request, HttpServletResponse response) {
        Cookie c = WebUtils.getCookie(request, "_at");
        if (c != null) {
            // Max age 0 tells the browser to delete the cookie. The path is reset to "/" to match
            // addAccessTokenCookie, because a cookie read from the request carries no path.
            c.setMaxAge(0);
            c.setValue(null);
            c.setPath("/");
            response.addCookie(c);
        }
    }

    public static void addAttribute(ServletRequest request, String name, Object value) {
        Assert.notNull(request, "request 参数不能为空!");
        HttpServletRequest req = (HttpServletRequest) request;
        // A non-null value creates the session if needed, while a null value only removes the
        // attribute from an existing session and never creates one.
        if (value != null) {
            req.getSession().setAttribute(name, value);
            return;
        }
        // 参数为空，则清除属性
        HttpSession session = req.getSession(false);
        if (session != null) {
            session.removeAttribute(name);
        }
    }

    public static Object getAttribute(ServletRequest request, String name) {
        Assert.notNull(request, "request参数不能为空!");
        HttpSession session = ((HttpServletRequest) request).getSession(false);
        return session != null ? session.getAttribute(name) : null;
    }

    public static void removeAttribute(ServletRequest request, String name) {
        Assert.notNull(request, "request参数不能为空!");
        HttpSession session = ((HttpServletRequest) request).getSession(false);
        if (session != null) {
            session.removeAttribute(name);
        }
    }

    /**
     * Reads the attribute and then removes it, so a second call for the same name returns null.
     */
    public static Object popAttribute(ServletRequest request, String name) {
        Assert.notNull(request, "request参数不能为空!");
        HttpSession session = ((HttpServletRequest) request).getSession(false);
        if (session == null) {
            return null;
        }
        Object value = session.getAttribute(name);
        session.removeAttribute(name);// 删除属性
        return value;
    }

    public static boolean isTimeout(ServletRequest request) {
        return sessionRepo.isTimeout(request);
    }

    public static void logout(ServletRequest request) {
        Assert.notNull(request, "request 参数不能为空!");
        HttpSession session = ((HttpServletRequest) request).getSession(false);
        if (session != null) {
            log.info("退出会话:{}", session.getId());
            // The repository entry is dropped while the session id is still readable; after
            // invalidate the session object must not be touched again.
            clearOnlineUser(session.getId());
            session.invalidate();
        }
    }

    public static void ssoLogout(HttpServletRequest request, HttpServletResponse response) throws IOException {

        HttpSessionManager.getTicketId(request);

        // Same sequence as the servlet's SSO path, but without the outside-address rewriting or
        // the workbench and JS-SSO redirects.
        String ssoSuccessUrl = PXBeanFactory.getBean(SsoProperties.class).getSsoSuccessURL();
        if (StringUtil.isNullOrEmpty(ssoSuccessUrl)) {
            ssoSuccessUrl = request.getHeader("referer");
        }

        logout(request);

        removeAccessTokenCookie(request, response);

        PrintWriter writer = response.getWriter();

        writer.println("<html><head><script type='text/javascript'>function logout(){document.logoutForm.submit();}</script></head>");

        // The return address gets '&' replaced by %26 and the whole action is HTML-escaped, so
        // "a?x=1&y=2" travels as one service value.
        writer.println("<body onload='logout();'><form name='logoutForm' action='" + HtmlUtils.htmlEscape(PXBeanFactory.getBean(SsoProperties.class).getSsoLogoutURL()
            + "?service=" + String.valueOf(ssoSuccessUrl).replace("&", "%26")) + "' method='post'></form></body>");

        writer.println("</html>");

    }

    /**
     * With the EHCache store this value is in seconds and held in a static field shared by all
     * instances.
     */
    public static int getSessionTimeout() {
        return sessionRepo.getSessionTimeout();
    }

    public static void setSessionTimeout(int timeout) {
        sessionRepo.setSessionTimeout(timeout);
    }

    public static void clearOnlineUser(String sessionId) {
        sessionRepo.clearOnlineUser(sessionId);
    }

    public static String IGNORE_URLS[] = { "/**/*.js", "/**/*.jpg", "/**/*.gif", "/**/*.png", "/**/*.css", "/**/*.ttf", "/**/*.txt", "/**/*.xml", "/**/*.swf",
        "/**/*.fla", "/**/*.svg", "/**/*.jsp", "/**/*.htm", "/**/*.html", };

    public static void saveClientContext(ServletRequest request) {
        HttpServletRequest req = (HttpServletRequest) request;
        String path = WebUtil.getPathWithinApplication(req);

        for (String url : IGNORE_URLS) {
            // A matching request returns before any ClientContext is built or handed to
            // ClientContextHolder.
            if (matcher.matches(url, path)) {
                return;
            }
        }
        // 认证用户
        Object userObject = getAttribute(request, HttpSessionManager.USER_OBJECT_KEY);

        ClientContext cxt = new ClientContext(request);
        // The auth flag comes from the repository check, whichever branch below fills in the user.
        cxt.setAuth(isAuthc(request));
        cxt.setRemoteRequest(true);
        if (userObject != null) {
            User user = (User) userObject;
            cxt.setUserID(user.getId());
            cxt.setUserName(user.getName());
            cxt.setIp(WebUtil.getIpAddr(req));
            // A new JWT is created from the session user's id and login name on every non-ignored
            // request.
            cxt.setToken(JWTUtil.createJWT(user.getId(), user.getName()));
        } else { // 用于在CAS应用系统需要使用认证用户时获取
            // Without a session user, the "token" header is parsed: its id becomes the user id and
            // its subject the user name. A missing or unparsable token throws, leaving the context
            // with the raw header value and no user fields.
            String t = req.getHeader("token");
            cxt.setToken(t);
            try {
                Claims cz = JWTUtil.parseJWT(t);
                cxt.setUserID(cz.getId());
                cxt.setUserName(cz.getSubject());
            } catch (Exception e) {
                //不做任何处理
            }
        }
        ClientContextHolder.getInstance().setClientContext(cxt);
    }

    /**
     * With the EHCache store, this call and the three getters below do nothing or return null.
     */
    public static void deleteSession(String sessionId) {
        sessionRepo.deleteSession(sessionId);
    }

    public static String getAuthName(String userId) {
        return sessionRepo.getAuthName(userId);
    }

    public static String getAuthUserID(String userId) {
        return sessionRepo.getAuthUserID(userId);
    }

    public static String getSessionAttr(String sessionId, String attrName) {
        return sessionRepo.getSessionAttr(sessionId, attrName);
    }
}
