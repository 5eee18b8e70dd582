/*
 * Starts a local ISC server from stubs/data/isc.json and a UA program in js bizc mode with SYS as
 * its application id, then checks that the domain, role, organization, identity and resource
 * services return the expected ids and names for that data. The ISC server and the Spring context
 * are static state shared by every test; @BeforeClass starts them once and @AfterClass closes
 * them. The tests only query, so they can run in any order. The lists are compared through the map
 * and sorted helpers of UaIntegrateTest.
 */
package com.garronia.pi6000.ua;

import static com.garronia.pi6000.ua.UaIntegrateTest.map;
import static com.garronia.pi6000.ua.UaIntegrateTest.sorted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.ua.bizc.IFuncBizc;
import com.garronia.pi6000.ua.bizc.IPermissionBizc;
import com.garronia.pi6000.ua.bizc.IRoleResPrvBizc;
import com.garronia.pi6000.ua.bizc.js.JsFuncBizc;
import com.garronia.pi6000.ua.integrate.service.IDomainService;
import com.garronia.pi6000.ua.integrate.service.IIdentityService;
import com.garronia.pi6000.ua.integrate.service.IOrganizationService;
import com.garronia.pi6000.ua.integrate.service.IResourceService;
import com.garronia.pi6000.ua.integrate.service.IRoleService;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.FunctionContext;
import com.garronia.pi6000.ua.integrate.vo.FunctionTree;
import com.garronia.pi6000.ua.integrate.vo.Paging;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ConfigurableApplicationContext;

import standin.isc.IscServer;

/**
 * The Jiangsu appframe mode (px.ua.bizcMode=js): the integrate services over the Js*Bizc, from the
 * started program, against the appframe stand-in and the data of stubs/data/appframe.json.
 */
public class UaAppframeTest {

	/**
	 * SYS is passed to the program as px.ua.appID and used as the system or application argument
	 * of most queries; the role function tree must also report it as its application.
	 */
	static final String SYS = "10000001081251";
	static IscServer isc;
	static ConfigurableApplicationContext ctx;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the server take a free port; start returns that port, and startUa points the
		// UA program at it.
		isc = new IscServer(new File("stubs/data/isc.json"), "pi6000-isc");
		// The extra arguments select the js implementations, the application id and the
		// application code APPFRAME that the data answers for.
		ctx = UaIntegrateTest.startUa(isc.start(0), "--px.ua.bizcMode=js", "--px.ua.appID=" + SYS, "--px.ua.appCode=APPFRAME");
	}

	@AfterClass
	public static void stop() {
		// Shuts down in the reverse of start order: the UA context first, then the ISC server it
		// was reading from.
		ctx.close();
		isc.stop();
	}

	@Test
	public void integrateServicesAnswerFromTheAppframeData() throws Exception {
		// Confirms the mode switch took effect: without it, the assertions below would run against
		// a different IFuncBizc implementation.
		assertTrue(ctx.getBean(IFuncBizc.class) instanceof JsFuncBizc);
		IDomainService domain = ctx.getBean(IDomainService.class);
		assertEquals(Arrays.asList("APPFRAME", "EXAMAPP"), map(domain.getBusinessApplication(), a -> a.getCode()));
		assertEquals(Arrays.asList(SYS), map(domain.getBusiAppByUserId("1"), a -> a.getId()));
		// User 2 belongs to both applications, while user 1 belongs to SYS only.
		assertEquals(2, domain.getBusiAppByUserId("2").size());

		IRoleService role = ctx.getBean(IRoleService.class);
		assertEquals(Arrays.asList("管控平台角色"), map(role.getRoleGroup(SYS, null), g -> g.getName()));
		assertEquals(Arrays.asList("201"), map(role.getRoleGroupByRoleGroupId("201"), g -> g.getId()));
		assertEquals(Arrays.asList("安监人员"), map(role.getRoleByRoleId("302"), r -> r.getName()));
		assertEquals(Arrays.asList("系统管理员"), map(role.getRolesByRoleName("管理", SYS), r -> r.getName()));
		// The role group id and the name part together narrow the result to the single role 302.
		assertEquals(Arrays.asList("302"), map(role.getRolesByRoleGroupID(SYS, "201", "安监"), r -> r.getId()));

		IOrganizationService org = ctx.getBean(IOrganizationService.class);
		assertEquals(Arrays.asList("南京供电公司", "苏州供电公司"), map(org.getBusiOrgsByIds(new String[] { "1002", "1004" }), o -> o.getName()));
		assertEquals(Arrays.asList("1002", "1004"), map(org.getChildBusiOrgsById("1001", null), o -> o.getId()));
		assertEquals(Arrays.asList("1002", "1003"), map(org.getBusiOrgByUserId("2", SYS), o -> o.getId()));
		assertEquals(Arrays.asList("1002", "1003"), sorted(org.getBusiOrgsByOrgName("南京", SYS), o -> o.getId()));
		assertEquals(Arrays.asList("部门"), map(org.getOrgProperty("12"), t -> t.getName()));
		// The ORG_PROP filter selects by organization type: 11 yields the top unit 1001, and 12
		// yields no organizations under the system.
		assertEquals(Arrays.asList("1001"), map(org.getChildOrgsBySystemId(SYS, Collections.singletonMap("ORG_PROP", "11"), null), o -> o.getId()));
		assertTrue(org.getChildOrgsBySystemId(SYS, Collections.singletonMap("ORG_PROP", "12"), null).isEmpty());
		// 系统组织体系的组织类型；下级/系统的业务组织分页；同名组织的路径
		assertEquals(Arrays.asList("单位", "部门"), map(org.getOrgProperty(SYS, null), t -> t.getName()));
		assertEquals(Arrays.asList("部门"), map(org.getOrgProperty(SYS, Collections.singletonMap("ORG_PRO_NAME", "部")), t -> t.getName()));
		// With 2 and 2 as page and size, the count is still the total of 3 children, but the data
		// holds only the row left on the second page, 1003.
		Paging sub = org.getSubBussOrgs("1001", null, null, 2, 2, true);
		assertEquals(3, sub.getCount());
		assertEquals(Arrays.asList("1003"), map((List<BusinessOrganization>) sub.getData(), o -> o.getId()));
		// Page 1 with size 10 covers every match for the name part, so the data is the full match
		// list.
		List<BusinessOrganization> nanjing = (List<BusinessOrganization>) org.getBussOrgs(SYS, Collections.singletonMap("ORG_NAME", "南京"), null, 1, 10, true).getData();
		assertEquals(Arrays.asList("1002", "1003"), map(nanjing, o -> o.getId()));
		// 组织类型为组织的类型编码，与按id取的相同
		assertEquals(org.getBusiOrgsByIds(new String[] { "1002" }).get(0).getOrgTypeId(), nanjing.get(0).getOrgTypeId());
		// The first path for the name part runs from the top unit down to the matching
		// organization: 1001, 1002, 1003.
		assertEquals(Arrays.asList("1001", "1002", "1003"), map(org.getOrgsPathByOrgName("安监", SYS).get(0), o -> o.getId()));
		IIdentityService identity = ctx.getBean(IIdentityService.class);
		assertEquals(Arrays.asList("南京供电公司安监部"), map(identity.getSubDepartment("101", null), d -> d.getName()));
		// 上级单位；业务组织引用的基础组织及其直属单位
		assertEquals("南京供电公司", identity.getDepartmentById("102").getName());
		assertEquals("南京供电公司安监部", identity.getQuoteDepartmentByOrgId("1003").getName());
		// For 1003, the quoted department is the base organization itself, and the relation
		// department is the unit above it.
		assertEquals("南京供电公司", identity.getRelationDepartmentByOrgId("1003").getName());

		IResourceService res = ctx.getBean(IResourceService.class);
		assertEquals(Arrays.asList("月度计划", "作业计划"), map(res.getFuncsByIds(new String[] { "502", "505" }), f -> f.getName()));
		assertEquals(Arrays.asList("505"), map(res.getFuncsByFuncCode("SCENE_WORK", SYS), f -> f.getId()));
		// A name match with no extra filter returns all four functions whose name contains the
		// part.
		assertEquals(Arrays.asList("501", "502", "503", "505"), map(res.getFuncsByFuncName("计划", SYS, null), f -> f.getId()));
		// With a system id and a FUNC_CATEGORY filter, children of 504 are 505 and 506; without
		// them, the children of 501 are 502 and 503.
		assertEquals(Arrays.asList("505", "506"), map(res.getFuncsByParentId(SYS, "504", Collections.singletonMap("FUNC_CATEGORY", "002"), null), f -> f.getId()));
		assertEquals(Arrays.asList("502", "503"), map(res.getFuncsByParentId("501", null, null), f -> f.getId()));
		List<FunctionContext> contexts = res.getFuncContextByParentId("2", SYS, null, null);
		// The contexts are the top functions 501 and 504; the first one carries 502 as its
		// permission object.
		assertEquals(Arrays.asList("501", "504"), map(contexts, c -> c.getFuncNode().getCurrentNode().getId()));
		assertEquals(Arrays.asList("502"), map(contexts.get(0).getPerObjs(), o -> o.getId()));
		// The third argument picks the level: SYS gives user 2's permitted top functions, and 501
		// gives the permitted children under it.
		assertEquals(Arrays.asList("501", "504"), map(res.getUserPermitFuncs("2", SYS, SYS, null), f -> f.getId()));
		assertEquals(Arrays.asList("502"), map(res.getUserPermitFuncs("2", SYS, "501", null), f -> f.getId()));
		// 角色的功能树：应用为角色组所属的系统
		FunctionTree tree = res.getFuncTreeByRoleId("302");
		assertEquals(SYS, tree.getBusiApp().getId());
		assertEquals(Arrays.asList("501", "504"), sorted(tree.getFuncNode(), n -> n.getCurrentNode().getId()));
	}

	@Test
	public void availabilityAndSubFuncRulesHoldInAppframeMode() throws Exception {
		// "Y"为可用
		IFuncBizc funcs = ctx.getBean(IFuncBizc.class);
		// The availability flag is a number: 1 for PLAN_MONTH and 0 for PLAN_WEEK in the data.
		assertEquals(1, funcs.getFuncListByAppIdAndCode("APPFRAME", "PLAN_MONTH").get(0).getIsAvailable());
		assertEquals(0, funcs.getFuncListByAppIdAndCode("APPFRAME", "PLAN_WEEK").get(0).getIsAvailable());
		// 第一层以外的功能：上级不是系统本身的
		assertEquals(Arrays.asList("502", "503", "505", "506"), map(ctx.getBean(IResourceService.class).getSubFuncs(SYS, "002", null, null), f -> f.getId()));
	}

	@Test
	public void iscOnlyPermissionComponentsServeInAppframeMode() throws Exception {
		// 权限、角色资源权限只有ISC实现：appframe模式下也取得到
		assertTrue(ServiceFactory.getUAService(IPermissionBizc.class).hasFuncPrvByCode("1", "UA_USER", UaIntegrateTest.UA));
		// These components are fetched through ServiceFactory instead of the context; the
		// assertions require a real answer even in js mode.
		assertTrue(ServiceFactory.getUAService(IRoleResPrvBizc.class).getPMServicePrvByUsrID("1", UaIntegrateTest.UA).size() > 0);
	}

	@Test
	public void emptyAnswersInAppframeModeDoNotCrash() throws Exception {
		// 不存在的用户：没有业务组织
		assertNull(ctx.getBean(IOrganizationService.class).getBusiOrgByUserId("9", SYS));
		// appframe 不分页查询功能：计数为0
		IResourceService res = ctx.getBean(IResourceService.class);
		Map<String, String> filters = Collections.singletonMap("FUNC_CATEGORY", "002");
		// Both paged function queries return a Paging with a count of 0 instead of failing.
		assertEquals(0, res.getFuncs(SYS, filters, new String[0], 1, 10, true).getCount());
		assertEquals(0, res.getSubFuncsByFuncId("501", filters, new String[0], 1, 10, true).getCount());
	}
}
