/*
 * Drives the running application over HTTP, with each Browser keeping its own cookies and so
 * standing for one browser session. start brings up the IscServer and the application on free
 * loopback ports and builds base from the real port and the /pi6000-ua-web context path. Before
 * each test, reset empties the session cache and puts back the settings that tests change on the
 * shared beans: login mode, session limit, audit flag and AuthController.authName. Logging in
 * takes two requests: validateUser posts the name and Base64 password, then /api/ua/auth/login on
 * the same session completes it and redirects.
 */
package com.garronia.pi6000.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garronia.pi6000.ua.cache.PXCacheManager;
import com.garronia.pi6000.ua.config.UaProperties;
import com.garronia.pi6000.ua.controller.AuthController;

import java.io.File;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.List;

import org.apache.catalina.Context;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.embedded.tomcat.TomcatWebServer;
import org.springframework.boot.web.servlet.context.ServletWebServerApplicationContext;
import org.springframework.test.util.ReflectionTestUtils;

import standin.isc.IscServer;

/**
 * The UA server through HTTP (user check, login, captcha, logout, monitoring, configuration and the login rules), against the ISC stand-in: both on free
 * loopback ports, the users of stubs/data/isc.json (password 123456).
 */
public class UaServerTest {

	/**
	 * One mapper shared by every Browser for reading response bodies.
	 */
	static final ObjectMapper JSON = new ObjectMapper();
	static IscServer isc;
	static ServletWebServerApplicationContext ctx;
	static String base;

	@BeforeClass
	public static void start() throws Exception {
		isc = new IscServer(new File("stubs/data/isc.json"), "pi6000-isc");
		int iscPort = isc.start(0);
		// The cast exposes getWebServer, which gives the port actually bound after server.port=0.
		ctx = (ServletWebServerApplicationContext) SpringApplication.run(UaApplication.class, "--server.port=0",
				"--px.ua.iscAdapterUrl=http://127.0.0.1:" + iscPort, "--px.ua.iscKeySeed=pi6000-isc");
		// Every request path is appended to this, so it includes the context path.
		base = "http://127.0.0.1:" + ctx.getWebServer().getPort() + "/pi6000-ua-web";
	}

	@AfterClass
	public static void stop() {
		ctx.close();
		isc.stop();
	}

	@Before
	public void reset() {
		// Sessions left from earlier tests would otherwise count toward online totals, the
		// single-login rule and the session limit.
		PXCacheManager.getInstance().getCache("userSessionCache").removeAll();
		UaProperties ua = ctx.getBean(UaProperties.class);
		ua.setLoginMode("parallel");
		ua.setMaxSession(100);
		ua.setActionAudit("false");
		// authName is set by reflection on the controller bean; tests switch it to fullname, so it
		// is restored here.
		ReflectionTestUtils.setField(ctx.getBean(AuthController.class), "authName", "username");
	}

	@Test
	public void validateUserAnswersTheUserAndRefusesAWrongPassword() throws Exception {
		JsonNode ok = new Browser().validate("zhangsan", "123456");
		assertTrue(ok.get("successful").asBoolean());
		assertEquals("2", ok.at("/data/id").asText());
		assertEquals("张三", ok.at("/data/fullName").asText());
		// The response carries the user's id, full name and base organization.
		assertEquals("C01", ok.at("/data/baseOrgUnitId").asText());
		// px.ua.authName=fullname：按姓名登录
		ReflectionTestUtils.setField(ctx.getBean(AuthController.class), "authName", "fullname");
		assertEquals("zhangsan", new Browser().validate("张三", "123456").at("/data/name").asText());
		ReflectionTestUtils.setField(ctx.getBean(AuthController.class), "authName", "username");

		ctx.getBean(UaProperties.class).setActionAudit("true");
		// Size before the refused attempt, so get(audits) afterwards is the entry this attempt
		// wrote.
		int audits = isc.auditLogs().size();
		JsonNode refused = new Browser().validate("zhangsan", "654321");
		assertFalse(refused.get("successful").asBoolean());
		assertEquals("用户名或密码不正确", refused.get("message").asText());
		JsonNode audit = isc.auditLogs().get(audits);
		assertEquals("2", audit.get("userId").asText());
		// The refused attempt is recorded with action type 0 and the login name as the operation.
		assertEquals(0, audit.get("actionType").asInt());
		assertEquals("zhangsan", audit.get("operation").asText());
	}

	@Test
	public void loginKeepsTheSessionLogsInAndRedirects() throws Exception {
		Browser b = new Browser();
		// 未登录访问受保护地址：保存请求并转登录页，登录后回到该地址
		HttpResponse<String> denied = b.get("/api/ua/auth/online");
		assertEquals(302, denied.statusCode());
		assertEquals(base + "/login.jsp", location(denied));
		b.validate("zhangsan", "123456");
		// Log count before the login step, so get(logs) is this login's record.
		int logs = isc.loginLogs().size();
		HttpResponse<String> login = b.get("/api/ua/auth/login?rememberMe=true");
		assertEquals(302, login.statusCode());
		assertEquals(base + "/api/ua/auth/online", location(login));
		// rememberMe=true makes the login response set a username cookie.
		assertTrue(login.headers().allValues("Set-Cookie").stream().anyMatch(c -> c.startsWith("username=zhangsan")));
		// The timeout endpoint answers false while the session is live.
		assertEquals("false", b.json("/api/ua/auth/timeout").get("data").asText());
		JsonNode log = isc.loginLogs().get(logs);
		assertEquals("2", log.get("userId").asText());
		assertEquals("127.0.0.1", log.get("ip").asText());
		// The logged session id matches the JSESSIONID cookie this client holds.
		assertEquals(b.sessionId(), log.get("sessionId").asText());
		assertEquals(ctx.getEnvironment().getProperty("px.ua.appID"), log.get("appId").asText());
		// 不记住用户名时删除先前记住的Cookie
		b.validate("zhangsan", "123456");
		assertEquals(302, b.get("/api/ua/auth/login").statusCode());
		assertFalse(b.cookies.getCookieStore().getCookies().stream().anyMatch(c -> c.getName().equals("username")));

		Browser other = new Browser();
		// One-step login with the name and Base64 password in the query goes to the workbench; a
		// wrong password goes back to the login page.
		assertEquals(base + "/workbench/default.jsp",
				location(other.get("/api/ua/auth/login?username=lisi&upwd=" + b64("123456"))));
		assertEquals(base + "/login.jsp", location(other.get("/api/ua/auth/login?username=lisi&upwd=" + b64("x"))));
	}

	@Test
	public void captchaIsCheckedAgainstTheImageText() throws Exception {
		Browser b = new Browser();
		HttpResponse<String> image = b.get("/jcaptcha");
		assertEquals(200, image.statusCode());
		assertEquals("image/jpeg", image.headers().firstValue("Content-Type").get());
		// Reaches Tomcat's first child context to read the session directly; the captcha text is
		// not exposed over HTTP.
		Context tomcat = (Context) ((TomcatWebServer) ctx.getWebServer()).getTomcat().getHost().findChildren()[0];
		String text = (String) tomcat.getManager().findSession(b.sessionId()).getSession().getAttribute("KAPTCHA_SESSION_KEY");
		// The upper-cased text is accepted, so the check ignores case; the same text with an extra
		// character is refused.
		assertTrue(b.post("/api/ua/auth/validateCode", "{\"code\":\"" + text.toUpperCase() + "\"}").get("data").asBoolean());
		assertFalse(b.post("/api/ua/auth/validateCode", "{\"code\":\"" + text + "x\"}").get("data").asBoolean());
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		Browser b = new Browser().login("zhangsan");
		// logoff answers with JSON, after which the session reports timed out and the session
		// cache is empty.
		assertTrue(b.json("/api/ua/auth/logoff").get("successful").asBoolean());
		assertEquals("true", b.json("/api/ua/auth/timeout").get("data").asText());
		assertEquals(0, onlineCount());

		// The logout endpoint redirects to the login page; /logout outside the api path does the
		// same and ends the session.
		assertEquals(base + "/login.jsp", location(new Browser().login("zhangsan").get("/api/ua/auth/logout")));
		Browser sso = new Browser().login("lisi");
		assertEquals(base + "/login.jsp", location(sso.get("/logout")));
		assertEquals(302, sso.get("/api/ua/auth/online").statusCode());
		// 非单点登录模式下ssologout不做任何事
		Browser c = new Browser().login("wangwu");
		assertEquals(200, c.get("/api/ua/auth/ssologout").statusCode());
		assertEquals(200, c.get("/api/ua/auth/online").statusCode());
	}

	@Test
	public void monitoringCountsFromTheSessionsAndTheIscData() throws Exception {
		// Two sessions, so the online list and session count are exactly 2.
		Browser b = new Browser().login("admin");
		new Browser().login("zhangsan");
		assertTrue(b.json("/api/ua/auth/test").get("data").asBoolean());
		JsonNode online = b.json("/api/ua/auth/online").get("data");
		assertEquals(2, online.size());
		assertEquals(2, b.json("/api/ua/auth/sessionnum").get("data").asInt());
		// 注册数：各应用中持有其角色的用户，UA应用1人(admin)，业务应用6人
		assertEquals(7, b.json("/api/ua/auth/regnum").get("data").asInt());
		// Only lower bounds, since logins from other tests accumulate in the same server.
		assertTrue(b.json("/api/ua/auth/dayloginnum").get("data").asInt() >= 2);
		assertTrue(b.json("/api/ua/auth/visitcount").get("data").asInt() >= 2);
		assertTrue(b.json("/api/ua/auth/onlinenum").get("data").asInt() >= 2);
		assertTrue(b.json("/api/ua/auth/runningtime").get("data").asInt() >= 0);
		// An AJAX request without a session is marked by a sessionstate: timeout header instead of
		// being judged by its status.
		HttpResponse<String> ajax = new Browser().send(HttpRequest.newBuilder(URI.create(base + "/api/ua/auth/regnum"))
				.header("X-Requested-With", "XMLHttpRequest").build());
		assertEquals("timeout", ajax.headers().firstValue("sessionstate").get());
	}

	@Test
	public void configUpdateChangesTheSessionTimeout() throws Exception {
		// The new timeout goes in the query string of a bodyless POST, and the answer is the plain
		// text success.
		HttpResponse<String> r = new Browser().send(HttpRequest.newBuilder(
				URI.create(base + "/api/ua/config/update?maxTimeToLiveInSeconds=600")).POST(HttpRequest.BodyPublishers.noBody()).build());
		assertEquals("success", r.body());
		assertEquals(600, ctx.getBean(UaProperties.class).getMaxSessionTimeout());
	}

	@Test
	public void loginModesAndMaxSessions() throws Exception {
		UaProperties ua = ctx.getBean(UaProperties.class);
		// kickout：同一用户再次登录时踢掉先前的会话
		ua.setLoginMode("kickout");
		Browser first = new Browser().login("zhangsan");
		Browser second = new Browser().login("zhangsan");
		// The earlier session was kicked out, so its request is redirected to log in again.
		assertEquals(302, first.get("/api/ua/auth/online").statusCode());
		assertEquals(200, second.get("/api/ua/auth/online").statusCode());
		// single：已在别处登录则拒绝，退出后可再登录
		ua.setLoginMode("single");
		assertEquals("用户在其它地点登录", new Browser().validate("zhangsan", "123456").get("message").asText());
		// The single-login refusal also applies when logging in by full name.
		ReflectionTestUtils.setField(ctx.getBean(AuthController.class), "authName", "fullname");
		assertEquals("用户在其它地点登录", new Browser().validate("张三", "123456").get("message").asText());
		ReflectionTestUtils.setField(ctx.getBean(AuthController.class), "authName", "username");
		// Logging off the remaining session frees the user to log in again.
		second.json("/api/ua/auth/logoff");
		assertTrue(new Browser().validate("zhangsan", "123456").get("successful").asBoolean());
		// 最大会话数：在线会话达到上限时拒绝，有人退出后可登录
		ua.setLoginMode("parallel");
		// Clears the sessions of the login-mode checks so that only the two logins below count
		// toward the limit of 2.
		PXCacheManager.getInstance().getCache("userSessionCache").removeAll();
		ua.setMaxSession(2);
		Browser lisi = new Browser().login("lisi");
		new Browser().login("wangwu");
		// The third user is refused with a message that names the limit, 2.
		assertEquals("登录用户数超出最大会话数2的限制", new Browser().validate("zhaoliu", "123456").get("message").asText());
		lisi.json("/api/ua/auth/logoff");
		// After one logoff, one session is free and the third user passes validation.
		assertTrue(new Browser().validate("zhaoliu", "123456").get("successful").asBoolean());
	}

	static int onlineCount() {
		// The entry count of the session cache is what the tests treat as the number of users
		// online.
		return PXCacheManager.getInstance().getCache("userSessionCache").getSize();
	}

	static String b64(String s) {
		// getBytes uses the platform charset; the passwords here are plain ASCII.
		return Base64.getEncoder().encodeToString(s.getBytes());
	}

	static String location(HttpResponse<?> r) {
		// Null when the response has no Location header.
		return r.headers().firstValue("Location").orElse(null);
	}

	/** A client with its own cookies (session), not following redirects. */
	static class Browser {
		final CookieManager cookies = new CookieManager();
		/**
		 * Redirects are not followed, so tests can assert the 302 status and its Location.
		 */
		final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).followRedirects(HttpClient.Redirect.NEVER).build();

		HttpResponse<String> send(HttpRequest request) throws Exception {
			return client.send(request, HttpResponse.BodyHandlers.ofString());
		}

		HttpResponse<String> get(String path) throws Exception {
			return send(HttpRequest.newBuilder(URI.create(base + path)).build());
		}

		JsonNode json(String path) throws Exception {
			return JSON.readTree(get(path).body());
		}

		JsonNode post(String path, String body) throws Exception {
			// Sends the body as JSON and parses the JSON reply.
			return JSON.readTree(send(HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
					.POST(HttpRequest.BodyPublishers.ofString(body)).build()).body());
		}

		/** Login step 1, as the app sends it. */
		JsonNode validate(String user, String password) throws Exception {
			// The password is sent Base64-encoded in the upwd field.
			return post("/api/ua/auth/validateUser", "{\"username\":\"" + user + "\",\"upwd\":\"" + b64(password) + "\"}");
		}

		/** Both login steps. */
		Browser login(String user) throws Exception {
			// Asserts both steps, so a failed login stops the test at this point.
			assertTrue(validate(user, "123456").get("successful").asBoolean());
			assertEquals(302, get("/api/ua/auth/login").statusCode());
			return this;
		}

		String sessionId() {
			List<HttpCookie> list = cookies.getCookieStore().getCookies();
			// Optional.get throws if no JSESSIONID cookie is stored yet, so this is called only
			// after a request has created the session.
			return list.stream().filter(c -> c.getName().equals("JSESSIONID")).findFirst().get().getValue();
		}
	}
}
