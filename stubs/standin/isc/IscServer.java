// Stand-in of the ISC REST server (SGCC identity/resource service): answers the paths the UA module's ISC adapter posts, from a data file.
package standin.isc;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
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
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * ISC REST server on loopback. Every path takes a POST whose body is the parameter object as JSON
 * (raw or URL-encoded) and answers {"success":bool,"message":String,"data":...}; a String result
 * goes out as its JSON text. Data: the file named by system property isc.data (default
 * stubs/data/isc.json) with arrays applications, organizations, roleGroups (of an application),
 * roles (of a role group), users, functions, menus, roleFuncs (role id to the ids of the functions and
 * menus it grants); users carry userName (login code), name,
 * password and roleIds, the last two not handed out. Login and audit logs, and changed passwords
 * (/user/modifyPassword, handed on by the app's backend stand-in), are kept in memory.
 * Settings (system properties): isc.port (8082), isc.data, isc.keySeed (the AES seed the UA
 * module's px.ua.iscKeySeed holds, default pi6000-isc).
 */
public class IscServer {

	/** Fields of the data file that only the server reads. */
	private static final Set<String> PRIVATE_FIELDS = new HashSet<>(Arrays.asList("password", "roleIds"));

	private final ObjectMapper mapper = new ObjectMapper();
	private final JsonNode data;
	private final String keySeed;
	private final Map<String, Function<JsonNode, Object>> routes = new LinkedHashMap<>();
	private final List<ObjectNode> loginLogs = new ArrayList<>();
	private final List<ObjectNode> auditLogs = new ArrayList<>();
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		IscServer isc = new IscServer(new File(System.getProperty("isc.data", "stubs/data/isc.json")),
				System.getProperty("isc.keySeed", "pi6000-isc"));
		int port = isc.start(Integer.getInteger("isc.port", 8082));
		System.out.println("ISC stand-in listening on http://127.0.0.1:" + port);
	}

	public IscServer(File dataFile, String keySeed) throws IOException {
		this.data = mapper.readTree(dataFile);
		this.keySeed = keySeed;
		routes.put("/user/getLoginUser", this::loginUser);
		routes.put("/user/getBulkUserInfo", p -> publicUsers(u -> contains(p.path("userIds"), text(u, "id"))));
		routes.put("/user/modifyPassword", this::modifyPassword);
		routes.put("/user/getUserByObject", p -> publicUsers(u -> text(p, "name").equals(text(u, "name"))));
		routes.put("/user/getUsersByLoginCode", p -> publicUsers(u -> text(p, "nameCode").equals(text(u, "userName"))));
		routes.put("/application/getBusinessSystemBySystemAll", p -> data.path("applications"));
		routes.put("/runMonitor/getBusinessUserRegNum", p -> String.valueOf(registeredUsers(text(p, "appId"))));
		routes.put("/runMonitor/getBusinessDayLoginNum", p -> String.valueOf(dayLoginUserIds(p).size()));
		routes.put("/runMonitor/getBusinessVisitCount", p -> String.valueOf(logsOf(text(p, "appId")).size()));
		routes.put("/runMonitor/getBusinessSystemLoginRoll", p -> publicUsers(u -> dayLoginUserIds(p).contains(text(u, "id"))));
		routes.put("/runMonitor/recordLoginLog", p -> record(loginLogs, p));
		routes.put("/runMonitor/recordActionAuditLog", p -> record(auditLogs, p));
		routes.put("/resource/getUserPermitFuncs", this::userPermitFuncs);
		routes.put("/orgRole/getRolesByUser", this::rolesOfUser);
		routes.put("/bizRoleController/getRoleById", p -> select("roles", r -> text(p, "roleId").equals(text(r, "id"))));
		routes.put("/bizRoleGroup/findRoleGroup", p -> select("roleGroups",
				g -> text(p, "systemId").equals(text(g, "systemId")) && text(g, "name").contains(text(p, "roleGroupName"))));
		routes.put("/bizRoleController/getRoleByRoleGroupId", p -> select("roles", r -> text(p, "roleGroupId").equals(text(r, "roleGroupId"))
				&& text(r, "name").contains(text(p, "roleName")) && (text(p, "roleCode").isEmpty() || text(p, "roleCode").equals(text(r, "code")))));
		routes.put("/application/getBusiAppByUserId", p -> appsOfUser(text(p, "busiId")));
		routes.put("/user/getUsersByOrg", this::usersByOrg);
		routes.put("/user/getUserOrgPathByUserId", p -> orgPath(text(user(text(p, "userId")), "baseOrgId"), false));
		routes.put("/organization/getBusiOrgsByIds", p -> select("organizations", o -> contains(p.path("ids"), text(o, "id"))));
		routes.put("/organization/getChildBusiOrgsById", p -> select("organizations",
				o -> text(p, "id").equals(text(o, "parentId")) && text(o, "name").contains(text(p, "name"))));
		routes.put("/organization/getFirstOrgBySystem", p -> select("organizations", o -> text(o, "parentId").isEmpty()
				&& text(o, "name").contains(text(p, "name")) && (text(p, "natureId").isEmpty() || text(p, "natureId").equals(text(o, "orgTypeId")))));
		routes.put("/organization/getBusiOrgByUserId", p -> select("organizations",
				o -> text(o, "id").equals(text(user(text(p, "id")), "baseOrgId"))));
		routes.put("/organization/getOrgPathByOrgId", p -> orgPath(text(p, "busiOrgId"), true));
		routes.put("/organization/getAllBusiOrgsById", p -> orgTree(text(p, "busiOrgId")));
		routes.put("/organization/getBussOrgs", this::bussOrgs);
		routes.put("/resource/getFuncsByIds", p -> resources(f -> contains(p.path("resIds"), text(f, "id"))));
		routes.put("/resource/getFuncsByFuncCode", p -> resources(
				f -> text(p, "appId").equals(text(f, "systemId")) && text(p, "busiCode").equals(text(f, "busiCode"))));
		routes.put("/resource/getFuncsPath", this::funcsPath);
		routes.put("/resource/getFuncs", this::funcs);
		routes.put("/resource/getFuncsByRoleId", p -> sort(select("functions",
				f -> contains(data.path("roleFuncs").path(text(p, "roleId")), text(f, "id"))), p.path("orderStr")));
		routes.put("/resource/getFuncContextByParentId", this::funcContexts);
		routes.put("/resource/getSubFuncs", p -> sort(select("functions", f -> text(p, "appId").equals(text(f, "systemId"))
				&& !text(p, "appId").equals(text(f, "funcId")) && (text(p, "resType").isEmpty() || text(p, "resType").equals(text(f, "funcCategory")))
				&& text(f, "name").contains(text(p.path("filterParam"), "FUNC_NAME"))
				&& (text(p.path("filterParam"), "FUNC_BUSI_CODE").isEmpty() || text(p.path("filterParam"), "FUNC_BUSI_CODE").equals(text(f, "busiCode")))),
				p.path("orderStr")));
		routes.put("/resource/getFirstLayerFuncs", p -> sort(resources(f -> text(p, "appId").equals(text(f, "systemId"))
				&& text(p, "appId").equals(text(f, "funcId"))
				&& (text(p, "resType").isEmpty() || text(p, "resType").equals(text(f, "funcCategory")))), p.path("orderStr")));
	}

	/** Listens on 127.0.0.1 (port 0 picks a free one) and returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public List<ObjectNode> loginLogs() {
		synchronized (loginLogs) {
			return new ArrayList<>(loginLogs);
		}
	}

	public List<ObjectNode> auditLogs() {
		synchronized (auditLogs) {
			return new ArrayList<>(auditLogs);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		ObjectNode result = JsonNodeFactory.instance.objectNode();
		try {
			String path = exchange.getRequestURI().getPath();
			Function<JsonNode, Object> route = routes.get(path);
			if (route == null) {
				result.put("success", false).put("message", "未提供的接口: " + path);
			} else {
				result.put("success", true).put("message", "");
				Object data = route.apply(params(exchange));
				// 字符串结果以其JSON文本下发，其它为JSON值
				result.set("data", data instanceof String ? JsonNodeFactory.instance.textNode(mapper.writeValueAsString(data))
						: mapper.valueToTree(data));
			}
		} catch (IscException e) {
			result.put("success", false).put("message", e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			result.put("success", false).put("message", String.valueOf(e));
		}
		byte[] body = mapper.writeValueAsBytes(result);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The body as JSON: an object, a JSON string holding one, or URL-encoded JSON. */
	private JsonNode params(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
		}
		String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
		if (text.isEmpty()) {
			return JsonNodeFactory.instance.objectNode();
		}
		if (!text.startsWith("{") && !text.startsWith("\"")) {
			text = URLDecoder.decode(text, "UTF-8");
		}
		JsonNode node = mapper.readTree(text);
		return node.isTextual() ? mapper.readTree(node.asText()) : node;
	}

	/**
	 * 登录认证：nameCode/password 为 AES(种子MD5为密钥, ECB/PKCS5, 大写十六进制) 加密的 "摘要,随机串,原文"，
	 * 摘要为原文的MD5，两段的随机串相同。
	 */
	private Object loginUser(JsonNode p) {
		String[] name = decrypt(text(p, "nameCode"));
		String[] pwd = decrypt(text(p, "password"));
		if (!name[1].equals(pwd[1]) || !md5(name[2]).equals(name[0]) || !md5(pwd[2]).equals(pwd[0])) {
			throw new IscException("登录信息校验失败");
		}
		for (JsonNode u : data.path("users")) {
			if (name[2].equals(text(u, "userName")) && pwd[2].equals(text(u, "password"))) {
				if (!"1".equals(text(u, "state"))) {
					throw new IscException("用户已停用");
				}
				return publicUser(u);
			}
		}
		throw new IscException("用户名或密码错误");
	}

	/** 修改密码(应用后端转来的)：userId、原密码 oldPwd、新密码 newPwd，明文。 */
	private synchronized Object modifyPassword(JsonNode p) {
		JsonNode u = user(text(p, "userId"));
		if (!u.has("password") || !text(p, "oldPwd").equals(text(u, "password"))) {
			throw new IscException("原密码错误");
		}
		((ObjectNode) u).put("password", text(p, "newPwd"));
		return "";
	}

	private String[] decrypt(String hex) {
		try {
			byte[] in = new byte[hex.length() / 2];
			for (int i = 0; i < in.length; i++) {
				in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(keySeed.getBytes(StandardCharsets.UTF_8)), "AES"));
			String[] parts = new String(cipher.doFinal(in), StandardCharsets.UTF_8).split(",", 3);
			if (parts.length == 3) {
				return parts;
			}
		} catch (Exception e) {
			// 解不开即校验失败
		}
		throw new IscException("登录信息校验失败");
	}

	private static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Enabled users holding a role of the application (a role of one of its role groups). */
	private int registeredUsers(String appId) {
		Set<String> groupIds = new HashSet<>();
		for (JsonNode g : data.path("roleGroups")) {
			if (appId.equals(text(g, "systemId"))) {
				groupIds.add(text(g, "id"));
			}
		}
		Set<String> roleIds = new HashSet<>();
		for (JsonNode r : data.path("roles")) {
			if (groupIds.contains(text(r, "roleGroupId"))) {
				roleIds.add(text(r, "id"));
			}
		}
		int count = 0;
		for (JsonNode u : data.path("users")) {
			if ("1".equals(text(u, "state"))) {
				for (JsonNode r : u.path("roleIds")) {
					if (roleIds.contains(r.asText())) {
						count++;
						break;
					}
				}
			}
		}
		return count;
	}

	/** Ids of the functions and menus that a role of the user grants (roleFuncs). */
	private Set<String> granted(String userId) {
		Set<String> granted = new HashSet<>();
		for (JsonNode u : data.path("users")) {
			if (userId.equals(text(u, "id"))) {
				for (JsonNode r : u.path("roleIds")) {
					data.path("roleFuncs").path(r.asText()).forEach(f -> granted.add(f.asText()));
				}
			}
		}
		return granted;
	}

	/** Functions and menus of the application in category resType that a role of the user grants (roleFuncs). */
	private ArrayNode userPermitFuncs(JsonNode p) {
		Set<String> granted = granted(text(p, "userId"));
		ArrayNode list = JsonNodeFactory.instance.arrayNode();
		for (String kind : new String[] { "menus", "functions" }) {
			for (JsonNode f : data.path(kind)) {
				if (granted.contains(text(f, "id")) && text(p, "appId").equals(text(f, "systemId"))
						&& text(p, "resType").equals(text(f, "funcCategory"))) {
					list.add(f);
				}
			}
		}
		return list;
	}

	/**
	 * The granted menus and functions directly below resId (their funcId), sorted by orderStr, each as
	 * {funcNode: {currentNode, nextNode: []}, perObjs}: the permission objects are the granted ones directly below it.
	 */
	private ArrayNode funcContexts(JsonNode p) {
		Set<String> granted = granted(text(p, "userId"));
		ArrayNode contexts = JsonNodeFactory.instance.arrayNode();
		for (JsonNode f : sort(resources(f -> granted.contains(text(f, "id")) && text(p, "resId").equals(text(f, "funcId"))),
				p.path("orderStr"))) {
			ObjectNode context = contexts.addObject();
			context.putObject("funcNode").<ObjectNode>set("currentNode", f).putArray("nextNode");
			ArrayNode perObjs = context.putArray("perObjs");
			for (JsonNode o : resources(o -> granted.contains(text(o, "id")) && text(f, "id").equals(text(o, "funcId")))) {
				ObjectNode perObj = perObjs.addObject();
				for (String field : new String[] { "id", "name", "busiCode", "systemId", "funcId" }) {
					perObj.put(field, text(o, field));
				}
			}
		}
		return contexts;
	}

	/** The user's roles in the role groups of application systemId, each as {id, roleId} (no organization roles kept here). */
	private ArrayNode rolesOfUser(JsonNode p) {
		Set<String> groupIds = new HashSet<>();
		for (JsonNode g : data.path("roleGroups")) {
			if (text(p, "systemId").equals(text(g, "systemId"))) {
				groupIds.add(text(g, "id"));
			}
		}
		ArrayNode list = JsonNodeFactory.instance.arrayNode();
		for (JsonNode r : data.path("roles")) {
			if (groupIds.contains(text(r, "roleGroupId")) && contains(user(text(p, "userId")).path("roleIds"), text(r, "id"))) {
				list.addObject().put("id", text(r, "id")).put("roleId", text(r, "id"));
			}
		}
		return list;
	}

	/** Applications in whose role groups the user holds a role. */
	private ArrayNode appsOfUser(String userId) {
		Set<String> groupIds = new HashSet<>();
		for (JsonNode r : data.path("roles")) {
			if (contains(user(userId).path("roleIds"), text(r, "id"))) {
				groupIds.add(text(r, "roleGroupId"));
			}
		}
		Set<String> appIds = new HashSet<>();
		for (JsonNode g : data.path("roleGroups")) {
			if (groupIds.contains(text(g, "id"))) {
				appIds.add(text(g, "systemId"));
			}
		}
		return select("applications", a -> appIds.contains(text(a, "id")));
	}

	/** Users of the organization and the organizations below it, by name (URL-encoded), login code or id when given. */
	private ArrayNode usersByOrg(JsonNode p) {
		return publicUsers(u -> orgPath(text(u, "baseOrgId"), false).findValuesAsText("id").contains(text(p, "orgId"))
				&& (text(p, "name").isEmpty() || text(u, "name").contains(decode(text(p, "name"))))
				&& (text(p, "nameCode").isEmpty() || text(p, "nameCode").equals(text(u, "userName")))
				&& (text(p, "userId").isEmpty() || text(p, "userId").equals(text(u, "id"))));
	}

	/** The organization and its ancestors: from the top down, or from the organization up. */
	private ArrayNode orgPath(String orgId, boolean upward) {
		ArrayNode path = JsonNodeFactory.instance.arrayNode();
		for (JsonNode o = byId("organizations", orgId); o != null && path.size() < data.path("organizations").size();
				o = byId("organizations", text(o, "parentId"))) {
			if (upward) {
				path.add(o);
			} else {
				path.insert(0, o);
			}
		}
		return path;
	}

	/** The organization with all organizations below it, as nodes {currentNode, nextNode: [...]}. */
	private ObjectNode orgTree(String orgId) {
		ObjectNode node = JsonNodeFactory.instance.objectNode();
		node.set("currentNode", byId("organizations", orgId));
		ArrayNode next = node.putArray("nextNode");
		for (JsonNode child : select("organizations", o -> orgId.equals(text(o, "parentId")))) {
			next.add(orgTree(text(child, "id")));
		}
		return node;
	}

	/**
	 * Organizations (one tree for every system here) with name in their name and of nature natureId when
	 * given, page pageNo (from 1) of pageSize: {count, data}.
	 */
	private ObjectNode bussOrgs(JsonNode p) {
		ArrayNode all = select("organizations", o -> text(o, "name").contains(text(p, "name"))
				&& (text(p, "natureId").isEmpty() || text(p, "natureId").equals(text(o, "natureId"))));
		return page(all, p.path("pageNo").asInt(), p.path("pageSize").asInt());
	}

	/** For each menu or function of the application (with FUNC_NAME in its name, when given), its path from the top down (funcId is the parent). */
	private ArrayNode funcsPath(JsonNode p) {
		ArrayNode paths = JsonNodeFactory.instance.arrayNode();
		for (JsonNode f : resources(f -> text(p, "appId").equals(text(f, "systemId"))
				&& text(f, "name").contains(text(p.path("filterParam"), "FUNC_NAME")))) {
			ArrayNode path = JsonNodeFactory.instance.arrayNode();
			for (JsonNode n = f; n != null && path.size() <= data.path("functions").size() + data.path("menus").size();
					n = resourceById(text(n, "funcId"))) {
				path.insert(0, n);
			}
			paths.add(path);
		}
		return paths;
	}

	/**
	 * Functions of the application, filtered by filterParam FUNC_CATEGORY, FUNC_NAME (part of the
	 * name) and FUNC_BUSI_CODE, sorted by orderStr, page pageNumber (from 1) of pageSize: {count, data}.
	 */
	private ObjectNode funcs(JsonNode p) {
		JsonNode filter = p.path("filterParam");
		ArrayNode all = sort(select("functions", f -> text(p, "appId").equals(text(f, "systemId"))
				&& (text(filter, "FUNC_CATEGORY").isEmpty() || text(filter, "FUNC_CATEGORY").equals(text(f, "funcCategory")))
				&& text(f, "name").contains(text(filter, "FUNC_NAME"))
				&& (text(filter, "FUNC_BUSI_CODE").isEmpty() || text(filter, "FUNC_BUSI_CODE").equals(text(f, "busiCode")))),
				p.path("orderStr"));
		return page(all, p.path("pageNumber").asInt(), p.path("pageSize").asInt());
	}

	/** Page pageNo (from 1) of size rows of all: {count, data}. */
	private static ObjectNode page(ArrayNode all, int pageNo, int size) {
		ObjectNode paging = JsonNodeFactory.instance.objectNode();
		paging.put("count", all.size());
		ArrayNode page = paging.putArray("data");
		for (int i = (pageNo - 1) * size; i >= 0 && i < all.size() && page.size() < size; i++) {
			page.add(all.get(i));
		}
		return paging;
	}

	/** Sorted by the first order "conent|busicode|type asc|desc" (name, busiCode, funcType), if any. */
	private static ArrayNode sort(ArrayNode list, JsonNode orderStr) {
		String[] order = orderStr.path(0).asText("").trim().split("\\s+");
		String field = order[0].equals("conent") ? "name" : order[0].equals("busicode") ? "busiCode" : order[0].equals("type") ? "funcType" : null;
		if (field == null) {
			return list;
		}
		List<JsonNode> nodes = new ArrayList<>();
		list.forEach(nodes::add);
		nodes.sort((a, b) -> text(a, field).compareTo(text(b, field)) * (order.length > 1 && order[1].equals("desc") ? -1 : 1));
		ArrayNode sorted = JsonNodeFactory.instance.arrayNode();
		nodes.forEach(sorted::add);
		return sorted;
	}

	/** Menus and functions passing the filter. */
	private ArrayNode resources(Predicate<JsonNode> filter) {
		ArrayNode list = select("menus", filter);
		list.addAll(select("functions", filter));
		return list;
	}

	private JsonNode resourceById(String id) {
		JsonNode menu = byId("menus", id);
		return menu != null ? menu : byId("functions", id);
	}

	private ArrayNode select(String array, Predicate<JsonNode> filter) {
		ArrayNode list = JsonNodeFactory.instance.arrayNode();
		for (JsonNode n : data.path(array)) {
			if (filter.test(n)) {
				list.add(n);
			}
		}
		return list;
	}

	private JsonNode byId(String array, String id) {
		for (JsonNode n : data.path(array)) {
			if (text(n, "id").equals(id)) {
				return n;
			}
		}
		return null;
	}

	private JsonNode user(String id) {
		JsonNode u = byId("users", id);
		return u != null ? u : JsonNodeFactory.instance.objectNode();
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private List<ObjectNode> logsOf(String appId) {
		List<ObjectNode> list = new ArrayList<>();
		for (ObjectNode log : loginLogs()) {
			if (appId.equals(text(log, "appId"))) {
				list.add(log);
			}
		}
		return list;
	}

	/** Users with a login of the app between startTime and endTime (dates yyyy-MM-dd, both included; today when absent). */
	private Set<String> dayLoginUserIds(JsonNode p) {
		Set<String> ids = new HashSet<>();
		String today = LocalDate.now().toString();
		String from = text(p, "startTime").isEmpty() ? today : text(p, "startTime");
		String to = text(p, "endTime").isEmpty() ? today : text(p, "endTime");
		for (ObjectNode log : logsOf(text(p, "appId"))) {
			String day = text(log, "time").substring(0, 10);
			if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
				ids.add(text(log, "userId"));
			}
		}
		return ids;
	}

	private String record(List<ObjectNode> logs, JsonNode p) {
		ObjectNode log = p.deepCopy();
		String id = UUID.randomUUID().toString().replace("-", "");
		log.put("id", id);
		log.put("time", LocalDateTime.now().toString());
		synchronized (logs) {
			logs.add(log);
		}
		return id;
	}

	private ArrayNode publicUsers(Predicate<JsonNode> filter) {
		ArrayNode list = JsonNodeFactory.instance.arrayNode();
		for (JsonNode u : data.path("users")) {
			if (filter.test(u)) {
				list.add(publicUser(u));
			}
		}
		return list;
	}

	private ObjectNode publicUser(JsonNode u) {
		ObjectNode copy = u.deepCopy();
		for (Iterator<String> it = copy.fieldNames(); it.hasNext();) {
			if (PRIVATE_FIELDS.contains(it.next())) {
				it.remove();
			}
		}
		return copy;
	}

	private static boolean contains(JsonNode array, String value) {
		for (JsonNode n : array) {
			if (value.equals(n.asText())) {
				return true;
			}
		}
		return false;
	}

	private static String text(JsonNode node, String field) {
		JsonNode v = node.get(field);
		return v == null || v.isNull() ? "" : v.asText();
	}

	/** A refusal answered as success=false with the message. */
	static class IscException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		IscException(String message) {
			super(message);
		}
	}
}
