/*
 * Starts the application once against an IscServer loaded from stubs/data/isc.json. It then
 * checks, through beans taken from the running context, that the integrate services and the Bizc
 * beans answer with the records of that file. start binds the IscServer to a free port and hands
 * that port to startUa, and every test shares the one context and server until stop. The map and
 * sorted helpers turn each result collection into a list of strings, so one assertEquals can
 * compare ids or names. Login logs that tests record go to the shared IscServer and stay there for
 * the rest of the class.
 */
package com.garronia.pi6000.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.ua.bizc.IAppOrgUnitBizc;
import com.garronia.pi6000.ua.bizc.IFuncBizc;
import com.garronia.pi6000.ua.bizc.IMenuBizc;
import com.garronia.pi6000.ua.bizc.IUserBizc;
import com.garronia.pi6000.ua.bizc.IUserLoginBizc;
import com.garronia.pi6000.ua.integrate.service.IDomainService;
import com.garronia.pi6000.ua.integrate.service.IIdentityService;
import com.garronia.pi6000.ua.integrate.service.IOrganizationService;
import com.garronia.pi6000.ua.integrate.service.IResourceService;
import com.garronia.pi6000.ua.integrate.service.IRoleService;
import com.garronia.pi6000.ua.integrate.service.IRunMonitorService;
import com.garronia.pi6000.ua.integrate.service.factory.AdapterWrapperFactory;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.FunctionNode;
import com.garronia.pi6000.ua.integrate.vo.FunctionTree;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.integrate.vo.User;
import com.garronia.pi6000.ua.po.Func;

import java.io.File;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.util.ReflectionTestUtils;

import standin.isc.IscServer;

/**
 * The public integrate API and the ISC adapter behind the Isc*Bizc, from the started program
 * in ISC mode, against the ISC stand-in and the data of stubs/data/isc.json.
 */
public class UaIntegrateTest {

	/**
	 * Application id used as the systemId argument in most calls; it is also the one id expected
	 * back from getBusinessApplication with the code PI6000UA and the name filter.
	 */
	static final String UA = "1ae211c543a14cf6981274fec3281f0c";
	/**
	 * Second application id; it is the only application expected for user 3, and its roles, role
	 * group and plan function are queried below.
	 */
	static final String RMCP = "5c1a8e0d2f7b4a6c9e3d1b0a7f6e5d4c";
	/**
	 * Role id whose functions are expected to be the audit, role and user functions, with code
	 * APPADMIN and type 1.
	 */
	static final String ADMIN_ROLE = "ff052a46dd1c11e6a10054ee7536cc52";
	/**
	 * Set once in start and shared by all tests; stop releases both.
	 */
	static IscServer isc;
	static ConfigurableApplicationContext ctx;

	@BeforeClass
	public static void start() throws Exception {
		// The second argument is the same seed string that startUa passes to the application as
		// px.ua.iscKeySeed.
		isc = new IscServer(new File("stubs/data/isc.json"), "pi6000-isc");
		// start(0) lets the system pick a free port and returns it, so the adapter URL is built
		// from the real port.
		ctx = startUa(isc.start(0));
	}

	/** The program, on a free port; the integrate services it hands out are made anew for this context. */
	static ConfigurableApplicationContext startUa(int iscPort, String... args) {
		// AdapterWrapperFactory keeps the six services in static fields, which outlive an
		// application context; nulling each one before run drops any instance left from an earlier
		// context in the same JVM.
		for (String field : new String[] { "identityService", "orgService", "resService", "roleService", "domainService",
				"runMonitorService" }) {
			ReflectionTestUtils.setField(AdapterWrapperFactory.class, field, null);
		}
		// copyOf keeps the three fixed options and pads with args.length empty slots; with no
		// extra args the array stays at length 3.
		String[] all = Arrays.copyOf(new String[] { "--server.port=0", "--px.ua.iscAdapterUrl=http://127.0.0.1:" + iscPort,
				"--px.ua.iscKeySeed=pi6000-isc" }, 3 + args.length);
		// Fills the padded slots so extra options follow the fixed ones.
		System.arraycopy(args, 0, all, 3, args.length);
		return SpringApplication.run(UaApplication.class, all);
	}

	@AfterClass
	public static void stop() {
		// The context is closed first, then the server its adapter calls.
		ctx.close();
		isc.stop();
	}

	/**
	 * Keeps the collection's iteration order, so an assertEquals on the result also checks the
	 * order the service returned.
	 */
	static <T> List<String> map(Collection<T> list, java.util.function.Function<T, String> f) {
		return list.stream().map(f).collect(Collectors.toList());
	}

	/**
	 * Used where the service's order is not part of the check; for example the three C01 users
	 * compare as 2, 3, 4 in whatever order they came.
	 */
	static <T> List<String> sorted(Collection<T> list, java.util.function.Function<T, String> f) {
		List<String> values = map(list, f);
		Collections.sort(values);
		return values;
	}

	@Test
	public void integrateServicesAnswerFromTheIscData() throws Exception {
		IDomainService domain = ctx.getBean(IDomainService.class);
		assertEquals(Arrays.asList("统一权限管理平台", "安全风险管控平台"), map(domain.getBusinessApplication(), a -> a.getName()));
		// User 3 is expected in one application only, user 1 in both.
		assertEquals(Arrays.asList(RMCP), map(domain.getBusiAppByUserId("3"), a -> a.getId()));
		assertEquals(2, domain.getBusiAppByUserId("1").size());
		assertEquals(Arrays.asList(UA), map(domain.getBusinessApplication(UA, "PI6000UA", "权限"), a -> a.getId()));

		IIdentityService identity = ctx.getBean(IIdentityService.class);
		assertEquals(Arrays.asList("3"), map(identity.getUsersByLoginCode("lisi"), u -> u.getId()));
		assertEquals(Arrays.asList("4"), map(identity.getUsersByName("王五"), u -> u.getId()));
		assertEquals("5", identity.userLoginAuth("zhaoliu", "123456").getId());
		assertNull(identity.userLoginAuth("zhaoliu", "654321"));
		// Null conditions give all three users of C01; the NAME condition at the next line narrows
		// them to user 3.
		assertEquals(Arrays.asList("2", "3", "4"), sorted(identity.getUsersByOrg(UA, "C01", null, null), u -> u.getId()));
		assertEquals(Arrays.asList("3"), map(identity.getUsersByOrg(UA, "C01", Collections.singletonMap("NAME", "李"), null), u -> u.getId()));
		// Page 2 with 2 rows per page over a count of 3 leaves only the third row, user 4, while
		// getCount still reports all 3.
		Paging users = identity.getUsers("C01", null, null, 2, 2, true);
		assertEquals(3, users.getCount());
		assertEquals(Arrays.asList("4"), map((List<User>) users.getData(), u -> u.getId()));
		// The path runs from the root organization down to the user's own organization in the
		// given application.
		assertEquals(Arrays.asList("样例能源单位", "城东供电公司", "城东配电运检室"), map(identity.getUserOrgPathByUserId("3", UA), o -> o.getName()));

		IOrganizationService org = ctx.getBean(IOrganizationService.class);
		assertEquals(Arrays.asList("城东供电公司", "城西配电运检室"), map(org.getBusiOrgsByIds(new String[] { "C01", "T03" }), o -> o.getName()));
		assertEquals(Arrays.asList("T01", "T02"), map(org.getChildBusiOrgsById("C01", null), o -> o.getId()));
		assertEquals(Arrays.asList("T02"), map(org.getChildBusiOrgsById("C01", Collections.singletonMap("ORG_NAME", "变电")), o -> o.getId()));
		// Ancestors come root first and the path ends with the asked organization itself.
		assertEquals(Arrays.asList("ff8080814d339ab7014d79c329bf1972", "C01", "T01"), map(org.getOrgPathByOrgId("T01"), o -> o.getId()));
		assertEquals(Arrays.asList("T02"), map(org.getBusiOrgByUserId("4", UA), o -> o.getId()));
		// getAllBusiOrgsById returns a tree node; its getNextNode children are the direct children
		// of C01.
		assertEquals(Arrays.asList("T01", "T02"), map(org.getAllBusiOrgsById("C01").getNextNode(), n -> n.getCurrentNode().getId()));
		assertEquals(Arrays.asList("T01", "T03"), sorted(org.getBusiOrgsByOrgName("配电", UA), o -> o.getId()));
		// 组织类型即业务组织的orgTypeId(appframe组织属性id)；下级/应用下的业务组织分页；同名组织的路径；用户所在的某类型组织
		assertEquals(Arrays.asList("单位"), map(org.getOrgProperty(org.getBusiOrgsByIds(new String[] { "C01" }).get(0).getOrgTypeId()), t -> t.getName()));
		// Five organizations under the root fit on one page of 10.
		assertEquals(5, org.getSubBussOrgs("ff8080814d339ab7014d79c329bf1972", null, null, 1, 10, true).getCount());
		// The result holds C01 and its children T01 and T02, so the name search reaches below the
		// first level.
		assertEquals(Arrays.asList("C01", "T01", "T02"), sorted((List<BusinessOrganization>) org.getSubBussOrgs("ff8080814d339ab7014d79c329bf1972",
				Collections.singletonMap("ORG_NAME", "城东"), null, 1, 10, true).getData(), o -> o.getId()));
		// Page 2 with 1 row per page over two matches leaves only the second, T03; read as page 1
		// of size 2 it would return two rows.
		Paging orgs = org.getBussOrgs(UA, Collections.singletonMap("ORG_NAME", "配电"), null, 2, 1, true);
		assertEquals(2, orgs.getCount());
		assertEquals(Arrays.asList("T03"), map((List<BusinessOrganization>) orgs.getData(), o -> o.getId()));
		// Each path is rendered as its id list's toString, so two whole paths compare as strings
		// after sorting.
		assertEquals(Arrays.asList("[ff8080814d339ab7014d79c329bf1972, C01, T01]", "[ff8080814d339ab7014d79c329bf1972, C02, T03]"),
				sorted(org.getOrgsPathByOrgName("配电运检", UA), path -> map(path, o -> o.getId()).toString()));
		// User 2 has an upper organization of type DW, C01; user 3 has none and gets null, not an
		// exception.
		assertEquals("C01", org.getUpperOrgBySystemIdAndUserId(UA, "2", "DW").getId());
		assertNull(org.getUpperOrgBySystemIdAndUserId(UA, "3", "DW"));

		IResourceService res = ctx.getBean(IResourceService.class);
		assertEquals(Arrays.asList("用户管理", "角色管理"), map(res.getFuncsByIds(new String[] { "m-ua-user", "f-ua-role" }), f -> f.getName()));
		assertEquals(Arrays.asList("m-ua-user"), map(res.getFuncsByFuncCode("UA_MENU_USER", UA), f -> f.getId()));
		// Permission checks by function id: user 1 holds the user menu and the role function, user
		// 2 holds the plan function of the other application but not the user menu.
		assertTrue(res.hasPermitUserFuncId("1", "m-ua-user"));
		assertFalse(res.hasPermitUserFuncId("2", "m-ua-user"));
		assertTrue(res.hasPermitUserFuncId("1", "f-ua-role"));
		assertTrue(res.hasPermitUserFuncId("2", "f-rmcp-plan"));
		assertFalse(res.hasPermitUserFuncId("3", "f-ua-user"));
		// The same kind of checks by function code within the application.
		assertTrue(res.hasPermitUserFuncCode(UA, "1", "UA_ROLE"));
		assertTrue(res.hasPermitUserFuncCode(UA, "1", "UA_MENU"));
		assertFalse(res.hasPermitUserFuncCode(UA, "2", "UA_USER"));
		// The last argument is the function category; the tree's first node is the menu root with
		// the user menu as its only permitted child.
		FunctionTree tree = res.getFuncTree("1", UA, "01");
		assertEquals(UA, tree.getBusiApp().getId());
		FunctionNode root = tree.getFuncNode().get(0);
		assertEquals("m-ua-root", root.getCurrentNode().getId());
		assertEquals(Arrays.asList("m-ua-user"), map(root.getNextNode(), n -> n.getCurrentNode().getId()));
		// Sorting is passed as an array of order clauses; "busicode asc" puts audit, role and user
		// in that order.
		assertEquals(Arrays.asList("审计日志", "角色管理", "用户管理"),
				map(res.getFuncsByRoleId(ADMIN_ROLE, null, new String[] { "busicode asc" }), f -> f.getName()));

		IRoleService roles = ctx.getBean(IRoleService.class);
		// A null name lists every role of the application; a name fragment filters them.
		assertEquals(Arrays.asList("r-rmcp-manager", "r-rmcp-worker"), map(roles.getRolesByRoleName(null, RMCP), r -> r.getId()));
		assertEquals(Arrays.asList("r-rmcp-worker"), map(roles.getRolesByRoleName("作业", RMCP), r -> r.getId()));
		assertEquals(Arrays.asList("APPADMIN 1"), map(roles.getRoleByRoleId(ADMIN_ROLE), r -> r.getCode() + " " + r.getType()));
		assertEquals(Arrays.asList("rg-rmcp"), map(roles.getRoleByRoleId("r-rmcp-worker"), r -> r.getRoleGroupId()));
		// An unknown role id gives an empty list rather than null.
		assertTrue(roles.getRoleByRoleId("r-none").isEmpty());
		assertEquals(Arrays.asList("安全督查管理员", "现场作业人员"), map(roles.getRolesByRoleGroupID(RMCP, "rg-rmcp", null), r -> r.getName()));
		assertEquals(Arrays.asList("r-rmcp-manager"), map(roles.getRolesByRoleGroupID(RMCP, "rg-rmcp", "督查"), r -> r.getId()));
	}

	@Test
	public void u11RunMonitorCountsTheIscLogs() throws Exception {
		IUserBizc users = ctx.getBean(IUserBizc.class);
		// Three logs: two for user 2 in the first application under different session ids, one for
		// user 3 in the second application.
		users.recordLoginLog("2", "zhangsan", "127.0.0.1", UA, "s1");
		users.recordLoginLog("2", "zhangsan", "127.0.0.1", UA, "s2");
		users.recordLoginLog("3", "lisi", "127.0.0.1", RMCP, "s3");
		IRunMonitorService monitor = ctx.getBean(IRunMonitorService.class);
		// 注册数：各应用中持有其角色的用户(UA应用1人、业务应用6人)
		assertEquals(7, monitor.getBusinessUserRegNum());
		// Two distinct users logged in today, while the visit count at the next line counts each
		// of the three records.
		assertEquals(2, monitor.getBusinessDayLoginNum());
		assertEquals(3, monitor.getBusinessVisitCount());
		// 在线人数是各应用登录人员名单的人数，不是访问量
		assertEquals(2, monitor.getBusinessSystemOnlineNum());
		// Only a non-negative running time is checked.
		assertTrue(monitor.getBusinessSystemRunningTime() >= 0);
	}

	@Test
	public void iscBizcAnswerThroughTheAdapter() throws Exception {
		IUserBizc users = ctx.getBean(IUserBizc.class);
		// An existing user id passes the status check and an unknown id fails it.
		assertTrue(users.checkUserStatus("2"));
		assertFalse(users.checkUserStatus("9"));
		assertEquals(Arrays.asList("zhangsan", "lisi"), map(users.getUserList(new String[] { "2", "3" }), u -> u.getName()));
		assertEquals("张三", users.getLogingAuth("zhangsan", "123456").getFullName());
		assertEquals(Arrays.asList("ff8080814d339ab7014d79c329bf1972", "C01", "T01"), map(users.getUserOrgPathByUserId("3", UA), o -> o.getId()));
		IAppOrgUnitBizc orgs = ctx.getBean(IAppOrgUnitBizc.class);
		// The result includes C01 itself as well as its descendants.
		assertEquals(Arrays.asList("C01", "T01", "T02"), sorted(orgs.getAllAppOrgUnits("C01"), o -> o.getId()));
		IMenuBizc menus = ctx.getBean(IMenuBizc.class);
		assertEquals(Arrays.asList("m-ua-user"), map(menus.getUserPermitSubMenusByParams("m-ua-root", UA, "1", null, null), m -> m.getId()));
		// A null parent for user 2 yields an empty list, not null.
		assertEquals(0, menus.getUserPermitSubMenusByParams(null, UA, "2", null, null).size());
		IFuncBizc funcs = ctx.getBean(IFuncBizc.class);
		// The application id stands as the parent here, so the top-level functions under the
		// application come back.
		assertEquals(Arrays.asList("f-ua-role", "f-ua-user"), sorted(funcs.getUserPermitSubFuncsByParams(UA, UA, "1", null, null), f -> f.getId()));
		assertEquals(Arrays.asList("UA_PM_AUDIT", "UA_ROLE", "UA_USER"), map(funcs.getFuncListByRoleId(ADMIN_ROLE, 6, null, "busicode asc"), f -> f.getCode()));
		// The menu path joins the names from the application down to the menu with a slash.
		assertEquals("统一权限/用户管理", menus.getMenu("m-ua-user").getPath());
	}

	@Test
	public void userNamesAndFuncPagingRulesHoldInIscMode() throws Exception {
		// 人员VO：userName为登录名，name为姓名
		User zhangsan = ctx.getBean(IIdentityService.class).getUserByIds(new String[] { "2" }).get(0);
		assertEquals("zhangsan", zhangsan.getUserName());
		assertEquals("张三", zhangsan.getName());
		// 转回人员：手机号不丢
		assertEquals("13900000002", User.transferUser(zhangsan).getPhone());
		// 分页功能：每行一个功能，页码与每页条数不颠倒，总页数按总数算
		IFuncBizc funcs = ctx.getBean(IFuncBizc.class);
		// Page 2 with 1 row per page over the two category-002 functions yields the second one,
		// and the total page count is 2 divided by 1, that is 2.
		ObjectPageResult second = funcs.getFuncsByAppAndFilter(UA, Collections.singletonMap("FUNC_CATEGORY", "002"), "busicode asc", 2, 1, 0);
		assertEquals(Arrays.asList("UA_USER"), map((List<Func>) second.getRows(), f -> f.getCode()));
		assertEquals(2, second.getTotalPage());
		// Page 1 of size 5 holds both functions; getData is typed here, so no cast is needed.
		Paging<List<com.garronia.pi6000.ua.integrate.vo.Function>> page = ctx.getBean(IResourceService.class).getFuncs(UA,
				Collections.singletonMap("FUNC_CATEGORY", "002"), new String[] { "busicode asc" }, 1, 5, true);
		assertEquals(2, page.getCount());
		assertEquals(Arrays.asList("角色管理", "用户管理"), map(page.getData(), f -> f.getName()));
	}

	@Test
	public void callsTakeTheDeclaredForm() throws Exception {
		// getUserPermitFuncs(userId, systemId, parentId, conditions)：第三个是父功能，分类在条件FUNC_CATEGORY中
		IResourceService res = ctx.getBean(IResourceService.class);
		assertEquals(Arrays.asList("m-ua-root"), map(res.getUserPermitFuncs("1", UA, UA, Collections.singletonMap("FUNC_CATEGORY", "01")), f -> f.getId()));
		assertEquals(Arrays.asList("m-ua-user"), map(res.getUserPermitFuncs("1", UA, "m-ua-root", Collections.singletonMap("FUNC_CATEGORY", "01")), f -> f.getId()));
		assertEquals(0, res.getUserPermitFuncs("1", UA, "01", null).size());
		// getFuncsByParentId(systemId, funId, …)：分类01为该父节点下的菜单
		assertEquals(Arrays.asList("m-ua-user"), map(res.getFuncsByParentId(UA, "m-ua-root", Collections.singletonMap("FUNC_CATEGORY", "01"), null), f -> f.getId()));
		// With the application id as the parent, the first layer of category 01 is the menu root.
		assertEquals(Arrays.asList("m-ua-root"), map(res.getFuncsByParentId(UA, UA, Collections.singletonMap("FUNC_CATEGORY", "01"), null), f -> f.getId()));
		// getFirstLayerFuncs：应用的第一层(ISC /resource/getFirstLayerFuncs)
		assertEquals(Arrays.asList("m-ua-root", "pm-ua-audit", "f-ua-role", "f-ua-user"),
				map(res.getFirstLayerFuncs(UA, "002", null, new String[] { "busicode asc" }), f -> f.getId()));
		// With category 002 under the application, the three functions directly under it come
		// back; the order is not checked.
		assertEquals(Arrays.asList("f-ua-role", "f-ua-user", "pm-ua-audit"),
				sorted(res.getFuncsByParentId(UA, UA, Collections.singletonMap("FUNC_CATEGORY", "002"), null), f -> f.getId()));
		// Overload taking only the parent id, with no system or category.
		assertEquals(Arrays.asList("m-ua-user"), map(res.getFuncsByParentId("m-ua-root", null, null), f -> f.getId()));
		// getFuncContextByParentId：父节点所在应用中用户有权访问的直接下级
		assertEquals(Arrays.asList("m-ua-user"), map(res.getFuncContextByParentId("1", "m-ua-root", null, null), c -> c.getFuncNode().getCurrentNode().getId()));
		// A name search for the fragment matches both a menu and a function, in the order
		// returned.
		assertEquals(Arrays.asList("m-ua-user", "f-ua-user"), map(res.getFuncsByFuncName("用户", UA, null), f -> f.getId()));
		// getFirstLayerFuncs、getFuncsByRoleId 不排序时不送排序字段
		assertEquals(4, res.getFirstLayerFuncs(UA, "002", null, null).size());
		assertEquals(Arrays.asList("m-ua-root"), map(res.getFirstLayerFuncs(UA, "01", null, null), f -> f.getId()));
		// Without sorting, all three functions of the role still come back.
		assertEquals(3, res.getFuncsByRoleId(ADMIN_ROLE, null, null).size());
		// getSubFuncs：第一层以外的功能、菜单
		assertEquals(Arrays.asList("f-ua-user-add"), map(res.getSubFuncs(UA, "002", null, null), f -> f.getId()));
		assertEquals(Arrays.asList("m-ua-user"), map(res.getSubFuncs(UA, "01", null, null), f -> f.getId()));
		// getFuncTreeByFuncId(loginUsrId, funId, funcCategory)、getUIPermissions(loginUsrId, funId)、hasUrlByBusiId(loginUsrId, sysId, busiUrl)
		FunctionTree tree = res.getFuncTreeByFuncId("1", "m-ua-root", "01");
		assertEquals(UA, tree.getBusiApp().getId());
		assertEquals(Arrays.asList("m-ua-user"), map(tree.getFuncNode().get(0).getNextNode(), n -> n.getCurrentNode().getId()));
		// The UI permissions for a function the user holds report it as visible.
		assertTrue(res.getUIPermissions("1", "f-ua-user").isVisible());
		// URL checks: user 1 may open both management pages, user 3 may not open the role page.
		assertTrue(res.hasUrlByBusiId("1", UA, "/ua-mgr/user.html"));
		assertTrue(res.hasUrlByBusiId("1", UA, "/ua-mgr/role.html"));
		assertFalse(res.hasUrlByBusiId("3", UA, "/ua-mgr/role.html"));
		// getChildOrgsBySystemId(systemId, {ORG_NAME, ORG_PROP}, …)：第一层业务组织
		IOrganizationService org = ctx.getBean(IOrganizationService.class);
		// Three first-layer organizations in the application; the ORG_NAME filter at the next line
		// keeps one.
		assertEquals(3, org.getChildOrgsBySystemId(UA, null, null).size());
		assertEquals(Arrays.asList("外包"), map(org.getChildOrgsBySystemId(UA, Collections.singletonMap("ORG_NAME", "外"), null), o -> o.getName()));
		// getUserPermitFuncsListByParent(appId, userId, …, parentFuncId)：用户有权访问的下级(ISC /resource/getFuncContextByParentId)
		IFuncBizc funcs = ctx.getBean(IFuncBizc.class);
		assertEquals(Arrays.asList("m-ua-user"), map(funcs.getUserPermitFuncsListByParent(UA, "1", null, "m-ua-root"), f -> f.getId()));
		// For the second application, its id is used as the parent and user 3 sees the plan
		// function.
		assertEquals(Arrays.asList("f-rmcp-plan"), map(funcs.getUserPermitFuncsListByParent(RMCP, "3", null, RMCP), f -> f.getId()));
		// selectUserLoginCountOnDate(smtime, emtime)：本应用(px.ua.appID)在该时段内的登录人数
		ctx.getBean(IUserBizc.class).recordLoginLog("4", "wangwu", "127.0.0.1", UA, "s9");
		IUserLoginBizc logins = ctx.getBean(IUserLoginBizc.class);
		// LocalDate.toString gives the ISO yyyy-MM-dd form used for both ends of the range.
		String today = LocalDate.now().toString();
		// At least one, since other tests also record logins on the same day.
		assertTrue(logins.selectUserLoginCountOnDate(today, today) >= 1);
		assertTrue(map(logins.selectUserLoginOnDate(today, today), u -> u.getId()).contains("4"));
		// A range in the past has no logins and counts zero.
		assertEquals(0, logins.selectUserLoginCountOnDate("2000-01-01", "2000-01-02"));
	}
}
