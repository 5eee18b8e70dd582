// Stand-in of the single sign-on servers the UA module signs in through (a CAS 2.0 server and the Jiangsu portal sign-in): sign-in, tickets, sign-out.
package standin.sso;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jsepc.portal.sso.DES;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sign-in servers on loopback, for the users of the ISC data file (userName, password, id, state "1" = enabled).
 * CAS 2.0 under /cas: /cas/login?service=S signs in (form fields username, password, by GET or POST, or the CASTGC
 * cookie of an earlier sign-in) and redirects to S with ticket=ST-...; /cas/serviceValidate?ticket=..&service=..
 * answers the CAS 2.0 XML once per ticket (user = login name, attribute isweak: password shorter than 8);
 * /cas/logout?service=S ends the sign-in and redirects to S. Portal under /portal: /portal/login?service=S (or
 * TRAGEURL=S) signs in the same way (cookie JSPORTAL) and redirects to S with USERCODE = DES hex of the user id
 * (com.jsepc.portal.sso.DES); with LOGOUT = DES hex of "appframe_logout" it ends the sign-in and redirects to TRAGEURL.
 * Without a sign-in it answers the sign-in form. Settings (system properties): sso.port (8083), sso.data
 * (stubs/data/isc.json).
 */
public class SsoServer {

	private final Map<String, JsonNode> users = new HashMap<>();
	private final Map<String, String[]> tickets = new ConcurrentHashMap<>();
	private final Map<String, String> signIns = new ConcurrentHashMap<>();
	private final AtomicInteger ticketCount = new AtomicInteger();
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		SsoServer sso = new SsoServer(new File(System.getProperty("sso.data", "stubs/data/isc.json")));
		int port = sso.start(Integer.getInteger("sso.port", 8083));
		System.out.println("SSO stand-in: CAS http://127.0.0.1:" + port + "/cas, portal http://127.0.0.1:" + port + "/portal");
	}

	public SsoServer(File usersFile) throws IOException {
		for (JsonNode u : new ObjectMapper().readTree(usersFile).path("users")) {
			users.put(u.path("userName").asText(), u);
		}
	}

	/** Listens on 127.0.0.1 (port 0 picks a free one) and returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/cas/login", ex -> login(ex, "CASTGC"));
		server.createContext("/cas/serviceValidate", this::serviceValidate);
		server.createContext("/cas/logout", ex -> {
			Map<String, String> p = params(ex);
			signOut(ex, "CASTGC");
			redirectOrSay(ex, p.get("service"), "已退出");
		});
		server.createContext("/portal/login", ex -> login(ex, "JSPORTAL"));
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void login(HttpExchange ex, String cookie) throws IOException {
		Map<String, String> p = params(ex);
		boolean portal = cookie.equals("JSPORTAL");
		String service = p.containsKey("service") ? p.get("service") : p.get("TRAGEURL");
		if (portal && p.containsKey("LOGOUT") && "appframe_logout".equals(DES.decryptStr(p.get("LOGOUT")))) {
			signOut(ex, cookie);
			redirectOrSay(ex, service, "已退出");
			return;
		}
		String user = signIns.get(String.valueOf(cookieValue(ex, cookie)));
		JsonNode u = users.get(String.valueOf(p.get("username")));
		if (user == null && u != null && "1".equals(u.path("state").asText()) && u.path("password").asText().equals(p.get("password"))) {
			user = u.path("userName").asText();
			String signIn = "TGT-" + UUID.randomUUID();
			signIns.put(signIn, user);
			ex.getResponseHeaders().add("Set-Cookie", cookie + "=" + signIn + "; Path=/" + (portal ? "portal" : "cas") + "; HttpOnly");
		}
		if (user == null) {
			String form = "<html><body><form method='post'>" + (p.containsKey("username") ? "<p>用户名或密码错误</p>" : "")
					+ "用户名<input name='username'/> 密码<input name='password' type='password'/>"
					+ (service != null ? "<input type='hidden' name='service' value='" + service.replace("'", "&#39;") + "'/>" : "")
					+ "<input type='submit' value='登录'/></form></body></html>";
			send(ex, 200, "text/html", form);
			return;
		}
		if (service == null) {
			send(ex, 200, "text/plain", "已登录: " + user);
		} else if (portal) {
			redirect(ex, service + (service.contains("?") ? "&" : "?") + "USERCODE=" + DES.encryptStr(users.get(user).path("id").asText()));
		} else {
			String ticket = "ST-" + ticketCount.incrementAndGet() + "-" + UUID.randomUUID();
			tickets.put(ticket, new String[] { user, service });
			redirect(ex, service + (service.contains("?") ? "&" : "?") + "ticket=" + ticket);
		}
	}

	private void serviceValidate(HttpExchange ex) throws IOException {
		Map<String, String> p = params(ex);
		String[] t = p.get("ticket") == null ? null : tickets.remove(p.get("ticket"));
		String body;
		if (t == null) {
			body = "<cas:authenticationFailure code='INVALID_TICKET'>票据" + p.get("ticket") + "无效</cas:authenticationFailure>";
		} else if (!t[1].equals(p.get("service"))) {
			body = "<cas:authenticationFailure code='INVALID_SERVICE'>票据不是为服务" + p.get("service") + "签发的</cas:authenticationFailure>";
		} else {
			boolean weak = users.get(t[0]).path("password").asText().length() < 8;
			body = "<cas:authenticationSuccess><cas:user>" + t[0] + "</cas:user><cas:attributes><cas:isweak>" + weak
					+ "</cas:isweak></cas:attributes></cas:authenticationSuccess>";
		}
		send(ex, 200, "text/xml", "<cas:serviceResponse xmlns:cas='http://www.yale.edu/tp/cas'>" + body + "</cas:serviceResponse>");
	}

	private void signOut(HttpExchange ex, String cookie) {
		String value = cookieValue(ex, cookie);
		if (value != null) {
			signIns.remove(value);
		}
		ex.getResponseHeaders().add("Set-Cookie", cookie + "=; Max-Age=0; Path=/" + (cookie.equals("JSPORTAL") ? "portal" : "cas"));
	}

	private static String cookieValue(HttpExchange ex, String name) {
		for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
			for (String c : header.split(";")) {
				String[] kv = c.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals(name)) {
					return kv[1];
				}
			}
		}
		return null;
	}

	/** Query and form (POST body) parameters. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> map = new HashMap<>();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = ex.getRequestBody()) {
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
		}
		for (String text : new String[] { ex.getRequestURI().getRawQuery(), body.toString("UTF-8") }) {
			if (text != null && !text.isEmpty()) {
				for (String pair : text.split("&")) {
					String[] kv = pair.split("=", 2);
					map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
			}
		}
		return map;
	}

	private static void redirectOrSay(HttpExchange ex, String url, String text) throws IOException {
		if (url != null) {
			redirect(ex, url);
		} else {
			send(ex, 200, "text/plain", text);
		}
	}

	private static void redirect(HttpExchange ex, String url) throws IOException {
		ex.getResponseHeaders().set("Location", url);
		ex.sendResponseHeaders(302, -1);
		ex.close();
	}

	private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + ";charset=UTF-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
