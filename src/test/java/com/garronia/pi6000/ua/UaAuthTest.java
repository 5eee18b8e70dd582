/*
 * Runs a UA server with loopback ISC, sign-in (CAS and portal) and SMTP servers, then checks URL
 * access control, audit and alarm mail, single sign-on, annotation checks on methods, session
 * limits, and several URL and IP helpers. The servers and the context are static and shared,
 * started once in @BeforeClass. Tests change UaProperties and SsoProperties on the running
 * context, and reset puts them back before each test. The session test also starts Redis and a
 * second UA server process, and runs the same kickout and limit steps against them. Each Client is
 * a separate browser with its own cookies, and its login goes through validateUser and then the
 * login endpoint.
 */
package com.garronia.pi6000.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garronia.pi6000.framework.exception.AuthorizationException;
import com.garronia.pi6000.framework.util.ClientContext;
import com.garronia.pi6000.framework.util.ClientContextHolder;
import com.garronia.pi6000.framework.util.JWTUtil;
import com.garronia.pi6000.ua.authz.annotation.AllowFunc;
import com.garronia.pi6000.ua.authz.annotation.AllowLogin;
import com.garronia.pi6000.ua.authz.annotation.AllowRole;
import com.garronia.pi6000.ua.authz.annotation.AllowUser;
import com.garronia.pi6000.ua.authz.interceptor.AuthzAttributeSourceAdvisor;
import com.garronia.pi6000.ua.bizc.js.JSConstant;
import com.garronia.pi6000.ua.bizc.js.JsMenuBizc;
import com.garronia.pi6000.ua.cache.PXCacheManager;
import com.garronia.pi6000.ua.config.SsoProperties;
import com.garronia.pi6000.ua.config.UaProperties;
import com.garronia.pi6000.ua.filter.MenuAccessFilter;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.session.HttpSessionManager;
import com.garronia.pi6000.ua.util.WebUtil;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.net.CookieManager;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.servlet.context.ServletWebServerApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import redis.clients.jedis.Jedis;
import standin.isc.IscServer;
import standin.sso.SsoServer;

/**
 * Access control, single sign-on, annotated methods and sessions in the started UA server (EHCache sessions) on requests made here, and for sessions also in a second UA
 * server process with Redis sessions (Debian's redis-server); against the ISC, sign-in (CAS and portal) and mail
 * (GreenMail) stand-ins, all on free loopback ports. In stubs/data/isc.json only admin holds rights in the UA
 * application: the menu /ua-mgr/user.html and the presentation model /ua-mgr/audit.html.
 */
public class UaAuthTest {

	/**
	 * Shared parser for the JSON bodies read by Client.json and Client.validate.
	 */
	static final ObjectMapper JSON = new ObjectMapper();
	static IscServer isc;
	static SsoServer sso;
	static GreenMail mail;
	static ServletWebServerApplicationContext ctx;
	/**
	 * base includes the /pi6000-ua-web context path; iscUrl and ssoBase are the roots of the local
	 * servers.
	 */
	static String base, iscUrl, ssoBase;

	/** Stands for a UA service whose methods carry the authorization annotations; served at /api/probe. */
	@RequestMapping("/probe")
	@ResponseBody
	public static class AuthzProbe {
		/**
		 * Only this method has a mapping (/api/probe/admin); the test reaches the other three by
		 * calling the bean directly, so only the method interceptor guards them.
		 */
		@AllowUser("admin")
		@RequestMapping("/admin")
		public String admin() {
			return "admin";
		}

		@AllowLogin
		public String loggedIn() {
			return "ok";
		}

		@AllowFunc("UA_ROLE")
		public String roleFunc() {
			return "func";
		}

		@AllowRole("APPADMIN")
		public String appAdmin() {
			return "role";
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		isc = new IscServer(new File("stubs/data/isc.json"), "pi6000-isc");
		iscUrl = "http://127.0.0.1:" + isc.start(0);
		sso = new SsoServer(new File("stubs/data/isc.json"));
		ssoBase = "http://127.0.0.1:" + sso.start(0);
		mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());
		mail.start();
		// Passing AuthzProbe as a source makes it a bean, so the authorization advisor can wrap
		// its methods.
		ctx = (ServletWebServerApplicationContext) SpringApplication.run(new Class<?>[] { UaApplication.class, AuthzProbe.class },
				new String[] { "--server.port=0", "--px.ua.iscAdapterUrl=" + iscUrl, "--px.ua.actionAudit=true", "--px.ua.actionAlarm=true",
						"--px.ua.mail.port=" + mail.getSmtp().getPort(), "--px.ua.mail.receiver=security@localhost" });
		base = "http://127.0.0.1:" + ctx.getWebServer().getPort() + "/pi6000-ua-web";
	}

	@AfterClass
	public static void stop() {
		ctx.close();
		mail.stop();
		sso.stop();
		isc.stop();
	}

	@Before
	public void reset() {
		// Clears user sessions left by earlier tests, so the session count and kickout checks
		// start from zero, and restores the settings that tests change on the shared beans.
		PXCacheManager.getInstance().getCache("userSessionCache").removeAll();
		UaProperties ua = ctx.getBean(UaProperties.class);
		ua.setAuthMode("workbench");
		ua.setLoginMode("parallel");
		ua.setMaxSession(100);
		ctx.getBean(SsoProperties.class).setSsoServer("");
	}

	@Test
	public void protectedUrlNeedsLoginAndTheRightAndDenialIsAuditedAndMailed() throws Exception {
		// An anonymous request for a protected menu is redirected to the login page.
		assertEquals(base + "/login.jsp", location(new Client(base).get("/ua-mgr/user.html")));
		Client lisi = new Client(base).login("lisi");
		// The audit count is taken before the denied request, so the new entry is read at that
		// index.
		int audits = isc.auditLogs().size();
		// The mailboxes are emptied first, so the alarm is the first received message.
		mail.purgeEmailFromAllMailboxes();
		assertEquals(base + "/webext/error.jsp", location(lisi.get("/ua-mgr/user.html")));
		// The same denial on an AJAX request is reported in a sessionstate header instead of a
		// redirect.
		assertEquals("authfailed", lisi.ajax("/ua-mgr/user.html").headers().firstValue("sessionstate").get());
		JsonNode audit = isc.auditLogs().get(audits);
		// The audit names the denied user by id (3) and uses action type 1.
		assertEquals("3", audit.get("userId").asText());
		assertEquals(1, audit.get("actionType").asInt());
		// The alarm is checked only after waiting up to 10 s for one message.
		assertTrue(mail.waitForIncomingEmail(10000, 1));
		MimeMessage alarm = mail.getReceivedMessages()[0];
		assertEquals("越权访问", alarm.getSubject());
		assertEquals("security@localhost", alarm.getAllRecipients()[0].toString());
		assertTrue(((String) alarm.getContent()).contains("用户[lisi]") && ((String) alarm.getContent()).contains("[/ua-mgr/user.html]"));
		// 有权限：菜单授权、展现模型授权的地址放行(地址上没有页面，404)
		Client admin = new Client(base).login("admin");
		// A 404 means the access filter passed the request: no page exists at these addresses.
		assertEquals(404, admin.get("/ua-mgr/user.html").statusCode());
		assertEquals(404, admin.get("/ua-mgr/audit.html").statusCode());
		// appframe模式的菜单许可：用户岗位授权的、有地址的功能点
		String systemCode = JSConstant.systemCode;
		// JSConstant.systemCode is a static setting, switched to APPFRAME only for this menu
		// lookup and then restored.
		JSConstant.systemCode = "APPFRAME";
		assertEquals(new HashSet<>(Arrays.asList("/plan/month", "/scene/work", "/scene/peccancy")),
				new JsMenuBizc().getMenusAcePrvByUsrID("2").keySet());
		JSConstant.systemCode = systemCode;
	}

	@Test
	public void singleSignOnThroughCasAndThePortal() throws Exception {
		UaProperties ua = ctx.getBean(UaProperties.class);
		SsoProperties ssoProp = ctx.getBean(SsoProperties.class);
		String page = base + "/ua-mgr/user.html";
		ua.setAuthMode("sso");
		ssoProp.setSsoServer(ssoBase + "/cas");
		Client b = new Client(base);
		String login = location(b.get("/ua-mgr/user.html"));
		// The redirect to CAS carries the protected page, URL-encoded, as the service.
		assertEquals(ssoBase + "/cas/login?service=" + URLEncoder.encode(page, "UTF-8"), login);
		String back = location(b.post(login, "username=admin&password=123456"));
		// CAS sends the browser back to the page with an ST- ticket.
		assertTrue(back, back.startsWith(page + "?ticket=ST-"));
		HttpResponse<String> r = b.send(HttpRequest.newBuilder(URI.create(back)).build());
		assertEquals(404, r.statusCode()); // 票据校验通过、admin已登录且有此菜单权限
		String at = r.headers().allValues("Set-Cookie").stream().filter(c -> c.startsWith("_at=")).findFirst().get();
		// The _at cookie is a JWT: substring removes the "_at=" prefix and the cookie attributes
		// after ';', and its subject must be admin.
		assertEquals("admin", JWTUtil.parseJWT(at.substring(4, at.indexOf(';'))).getSubject());
		// Replaying the same ticket from a fresh client is refused with 403, so a ticket works
		// only once.
		assertEquals(403, new Client(base).get("/ua-mgr/user.html?ticket=" + back.substring(back.indexOf("ST-"))).statusCode());
		// 一次性WT通行
		Client w = new Client(base);
		// WT=t1 is accepted once: the redirect drops the parameter, the next request passes (404,
		// no page), and the one after that is sent to CAS login.
		assertEquals(base + "/ua-mgr/wt.html", location(w.get("/ua-mgr/wt.html?WT=t1")));
		assertEquals(404, w.get("/ua-mgr/wt.html").statusCode());
		assertTrue(location(w.get("/ua-mgr/wt.html")).startsWith(ssoBase + "/cas/login"));
		// 单点退出：页面把退出表单提交到CAS
		String out = b.send(HttpRequest.newBuilder(URI.create(base + "/logout")).header("Referer", page).build()).body();
		assertTrue(out, out.contains("action='" + ssoBase + "/cas/logout?service=" + page + "'"));
		// 来源页地址的多个参数留在service值里
		out = b.send(HttpRequest.newBuilder(URI.create(base + "/logout")).header("Referer", page + "?a=1&b=2").build()).body();
		// The '&' of the Referer is written as %26, so both parameters stay inside the service
		// value instead of splitting the logout URL.
		assertTrue(out, out.contains("action='" + ssoBase + "/cas/logout?service=" + page + "?a=1%26b=2'"));
		assertEquals(page, location(b.post(ssoBase + "/cas/logout?service=" + page, "")));
		assertEquals(login, location(b.get("/ua-mgr/user.html")));
		// After CAS logout, the protected page redirects to login again, and CAS now serves the
		// login form instead of issuing a ticket.
		assertEquals(200, b.send(HttpRequest.newBuilder(URI.create(login)).build()).statusCode()); // CAS登录已结束：登录表单

		// 江苏门户单点登录(js_sso)：门户带回加密的用户代码
		ua.setAuthMode("js_sso");
		ssoProp.setSsoServer(ssoBase + "/portal");
		Client p = new Client(base);
		// Follows the portal login redirect and posts the credentials; the portal returns to the
		// page with a USERCODE parameter.
		back = location(p.post(location(p.get("/ua-mgr/user.html")), "username=zhangsan&password=123456"));
		assertTrue(back, back.startsWith(page + "?USERCODE="));
		assertEquals(base + "/webext/error.jsp", location(p.send(HttpRequest.newBuilder(URI.create(back)).build()))); // 张三无此权限
		// The session created by the portal sign-in has not timed out, even though the page itself
		// was denied.
		assertEquals("false", p.json("/api/ua/auth/timeout").get("data").asText());
		String portalOut = location(p.get("/logout"));
		assertTrue(portalOut, portalOut.startsWith(ssoBase + "/portal/login?TRAGEURL=") && portalOut.contains("&LOGOUT="));
		// Without a Referer, the portal logout target is the application root.
		assertTrue(portalOut, portalOut.startsWith(ssoBase + "/portal/login?TRAGEURL=" + base + "/&LOGOUT=")); // 无来源页：回应用根
		assertTrue(location(p.get("/api/ua/auth/online")).startsWith(ssoBase + "/portal/login"));
	}

	@Test
	public void annotatedMethodsFollowTheRuleTheirAnnotationNames() throws Exception {
		assertEquals("admin", new Client(base).login("admin").get("/api/probe/admin").body());
		// A denied call on a mapped method surfaces to the HTTP client as status 500.
		assertEquals(500, new Client(base).login("lisi").get("/api/probe/admin").statusCode());
		// 本地调用只在 px.ua.methodAuthz.enabled 时检查
		AuthzProbe probe = ctx.getBean(AuthzProbe.class);
		// The advisor's advice is the interceptor; its enabled field is switched by reflection,
		// because local calls are checked only while it is true.
		Object interceptor = ctx.getBean(AuthzAttributeSourceAdvisor.class).getAdvice();
		// A null client context stands for "not logged in".
		ClientContextHolder.getInstance().setClientContext(null);
		assertEquals("ok", probe.loggedIn());
		ReflectionTestUtils.setField(interceptor, "enabled", true);
		try {
			probe.loggedIn();
			fail("未登录的本地调用应被拒绝");
		} catch (AuthorizationException expected) {
		}
		ClientContext cxt = new ClientContext(new MockHttpServletRequest());
		cxt.setUserID("3");
		ClientContextHolder.getInstance().setClientContext(cxt);
		assertEquals("ok", probe.loggedIn());
		// ISC中的功能(UA_ROLE)和角色(APPADMIN)：admin有，张三没有
		cxt.setUserID("2");
		for (java.util.concurrent.Callable<String> call : Arrays.<java.util.concurrent.Callable<String>>asList(probe::roleFunc, probe::appAdmin)) {
			try {
				call.call();
				fail("张三无此功能、角色");
			} catch (AuthorizationException expected) {
			}
		}
		cxt.setUserID("1");
		assertEquals("func", probe.roleFunc());
		assertEquals("role", probe.appAdmin());
		// Disables the check and clears the context again, so later tests and calls on this thread
		// start unchecked and logged out.
		ReflectionTestUtils.setField(interceptor, "enabled", false);
		ClientContextHolder.getInstance().setClientContext(null);
	}

	@Test
	public void sessionsAreKickedOutAndLimitedInEhcacheAndInRedis() throws Exception {
		ctx.getBean(UaProperties.class).setLoginMode("kickout");
		ctx.getBean(UaProperties.class).setMaxSession(2);
		// Runs the session steps first against this server's EHCache sessions.
		kickoutAndLimit(base);

		// Each port is found free by briefly binding it and then closing the socket before the
		// child process takes it.
		int redisPort = freePort(), uaPort = freePort();
		// Redis runs with no snapshots and no append-only file, so it keeps nothing between runs;
		// its output goes to a temp log.
		Process redis = new ProcessBuilder("/usr/bin/redis-server", "--port", "" + redisPort, "--bind", "127.0.0.1", "--save", "",
				"--appendonly", "no").redirectOutput(new File(System.getProperty("java.io.tmpdir"), "ua-redis.log")).start();
		File log = new File(System.getProperty("java.io.tmpdir"), "ua-redis-server.log");
		// The second UA server runs in a new JVM on this test's class path (surefire's when
		// present), with Redis sessions and the same kickout and limit settings.
		Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), UaApplication.class.getName(),
				"--server.port=" + uaPort, "--px.ua.iscAdapterUrl=" + iscUrl, "--SESSION_REPOSITORY=redis", "--spring.autoconfigure.exclude=",
				"--spring.redis.port=" + redisPort, "--px.ua.loginMode=kickout", "--px.ua.maxSession=2").redirectErrorStream(true)
						.redirectOutput(log).start();
		try (Jedis jedis = new Jedis("127.0.0.1", redisPort)) {
			String redisBase = "http://127.0.0.1:" + uaPort + "/pi6000-ua-web";
			// Polls every 500 ms for up to 120 s, failing early if the process has died.
			for (long end = System.currentTimeMillis() + 120000; !up(redisBase);) {
				assertTrue("UA server with Redis sessions did not start, see " + log, server.isAlive() && System.currentTimeMillis() < end);
				Thread.sleep(500);
			}
			kickoutAndLimit(redisBase);
			// After kickoutAndLimit, two user sessions remain (lisi and wangwu); zhangsan's was
			// kicked out and the other logged off.
			assertEquals(2, jedis.keys("userSessionCache:*").size());
			assertTrue(jedis.keys("spring:session:sessions:*").size() >= 2);
		} finally {
			// Both child processes are stopped and awaited even when an assertion fails.
			server.destroy();
			server.waitFor();
			redis.destroy();
			redis.waitFor();
		}
	}

	/** Login mode kickout and at most 2 sessions. */
	static void kickoutAndLimit(String base) throws Exception {
		// In kickout mode, the second login of the same user ends the first session, so the first
		// client is redirected (302) and one online entry remains.
		Client first = new Client(base).login("zhangsan"), second = new Client(base).login("zhangsan");
		assertEquals(302, first.get("/api/ua/auth/online").statusCode());
		assertEquals(1, second.json("/api/ua/auth/online").get("data").size());
		new Client(base).login("lisi");
		// With zhangsan and lisi signed in, the limit of 2 is reached, so validating a third user
		// fails with the limit message.
		assertEquals("登录用户数超出最大会话数2的限制", new Client(base).validate("wangwu").get("message").asText());
		second.json("/api/ua/auth/logoff");
		// After zhangsan logs off, one slot is free and wangwu can log in.
		new Client(base).login("wangwu");
	}

	@Test
	public void menuAccessUrlParamAndClientIpRulesHold() throws Exception {
		// 菜单地址须与请求地址相同，不能只是包含它
		assertEquals(base + "/webext/error.jsp", location(new Client(base).login("admin").get("/user.html")));
		// URL参数的最后一个字符不丢，相邻的同名参数都删掉
		assertEquals("/a?pmID=12", WebUtil.extractURLParam("/a?x=2&pmID=12", "pmID"));
		// Removing WT keeps the last character of the neighbouring value (22), and adjacent WT
		// parameters are all removed.
		assertEquals("/a?x=1&y=22", WebUtil.removeURLParam("/a?x=1&WT=5&y=22", "WT"));
		assertEquals("/a?y=3", WebUtil.removeURLParam("/a?WT=1&WT=2&y=3", "WT"));
		// 经多个代理时取最前面的客户端地址
		MockHttpServletRequest proxied = new MockHttpServletRequest();
		proxied.addHeader("X-Forwarded-For", "203.0.113.5, 198.51.100.7");
		// With several proxies, the first (client) address in X-Forwarded-For is taken.
		assertEquals("203.0.113.5", WebUtil.getIpAddr(proxied));
		// 单点登录无凭证时按会话中的登录用户(auth_user)校验地址权限
		ctx.getBean(UaProperties.class).setAuthMode("sso");
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/ua-mgr/user.html");
		// No ticket or token is sent; the filter must accept the request using the session's user
		// object and id alone.
		request.getSession().setAttribute(HttpSessionManager.USER_OBJECT_KEY, new User("1"));
		request.getSession().setAttribute(HttpSessionManager.USER_ID_KEY, "1");
		assertTrue(ctx.getBean(MenuAccessFilter.class).onPreHandle(request, new MockHttpServletResponse()));
	}

	static boolean up(String base) {
		try {
			// Any failure, such as a refused connection while the server starts, counts as not up.
			return new Client(base).get("/api/ua/auth/test").statusCode() == 200;
		} catch (Exception e) {
			return false;
		}
	}

	static int freePort() throws Exception {
		// Port 0 makes the system choose a free port; the socket closes on return, so the port is
		// only likely to be still free.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	static String location(HttpResponse<?> r) {
		// Returns null when the response has no Location header, so a non-redirect fails the
		// equality checks.
		return r.headers().firstValue("Location").orElse(null);
	}

	/** A browser with its own cookies, not following redirects. */
	static class Client {
		final String base;
		/**
		 * Each Client has its own cookie store and never follows redirects, so tests read each
		 * Location header themselves.
		 */
		final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NEVER).build();

		Client(String base) {
			this.base = base;
		}

		HttpResponse<String> send(HttpRequest request) throws Exception {
			return http.send(request, HttpResponse.BodyHandlers.ofString());
		}

		HttpResponse<String> get(String path) throws Exception {
			return send(HttpRequest.newBuilder(URI.create(base + path)).build());
		}

		HttpResponse<String> ajax(String path) throws Exception {
			return send(HttpRequest.newBuilder(URI.create(base + path)).header("X-Requested-With", "XMLHttpRequest").build());
		}

		JsonNode json(String path) throws Exception {
			return JSON.readTree(get(path).body());
		}

		/** A form post to a full URL. */
		HttpResponse<String> post(String url, String form) throws Exception {
			return send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(form)).build());
		}

		JsonNode validate(String user) throws Exception {
			// The JSON body sends the password Base64-encoded; every test user signs in with the
			// same password.
			String body = "{\"username\":\"" + user + "\",\"upwd\":\"" + Base64.getEncoder().encodeToString("123456".getBytes(StandardCharsets.UTF_8)) + "\"}";
			return JSON.readTree(send(HttpRequest.newBuilder(URI.create(base + "/api/ua/auth/validateUser"))
					.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build()).body());
		}

		Client login(String user) throws Exception {
			// Login takes two steps: validateUser must succeed, and then the login endpoint
			// answers 302, leaving the session cookie in this client.
			assertTrue(validate(user).get("successful").asBoolean());
			assertEquals(302, get("/api/ua/auth/login").statusCode());
			return this;
		}
	}
}
