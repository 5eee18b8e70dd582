// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system;

import cn.com.jsepc.appframe.system.domain.BaseOrg;
import cn.com.jsepc.appframe.system.domain.SpecialOrg;
import cn.com.jsepc.appframe.system.domain.SysFunc;
import cn.com.jsepc.appframe.system.domain.SysOrgAttribute;
import cn.com.jsepc.appframe.system.domain.SysRole;
import cn.com.jsepc.appframe.system.domain.SysRoleGroup;
import cn.com.jsepc.appframe.system.domain.SysSpRole;
import cn.com.jsepc.appframe.system.domain.SysSystem;
import cn.com.jsepc.appframe.system.domain.User;
import cn.com.jsepc.appframe.system.service.AppframeOrg;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * appframe 组织服务。数据取自 JSON 文件，路径为系统属性 appframe.data（未设时为样例 stubs/data/appframe.json），在创建客户端时读取
 * （属性改为另一个文件时，下次 getInstance 重新读取）。文件格式见 stubs/data/appframe.json：
 * 顶层数组 systems、orgAttributes、baseOrgs、specialOrgs、roleGroups、roles、spRoles、funcs、users，
 * 字段名同各 domain 类的字段。
 */
public class AppframeOrgClient implements AppframeOrg {

	public static final String DATA_PROPERTY = "appframe.data";

	private static AppframeOrgClient instance;

	final String path;
	final List<SysSystem> systems;
	final List<SysOrgAttribute> orgAttributes;
	final List<BaseOrg> baseOrgs;
	final List<SpecialOrg> specialOrgs;
	final List<SysRoleGroup> roleGroups;
	final List<SysRole> roles;
	final List<SysSpRole> spRoles;
	final List<SysFunc> funcs;
	final List<User> users;

	public static AppframeOrg getInstance() {
		return current();
	}

	static synchronized AppframeOrgClient current() {
		String path = System.getProperty(DATA_PROPERTY);
		if (path == null || path.isEmpty()) {
			path = "stubs/data/appframe.json";
		}
		if (instance == null || !instance.path.equals(path)) {
			instance = new AppframeOrgClient(path);
		}
		return instance;
	}

	private AppframeOrgClient(String path) {
		this.path = path;
		ObjectMapper mapper = new ObjectMapper()
				.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
				.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
				.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		JsonNode root;
		try {
			root = mapper.readTree(new File(path));
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read appframe data file " + path, e);
		}
		systems = read(mapper, root, "systems", SysSystem[].class);
		orgAttributes = read(mapper, root, "orgAttributes", SysOrgAttribute[].class);
		baseOrgs = read(mapper, root, "baseOrgs", BaseOrg[].class);
		specialOrgs = read(mapper, root, "specialOrgs", SpecialOrg[].class);
		roleGroups = read(mapper, root, "roleGroups", SysRoleGroup[].class);
		roles = read(mapper, root, "roles", SysRole[].class);
		spRoles = read(mapper, root, "spRoles", SysSpRole[].class);
		funcs = read(mapper, root, "funcs", SysFunc[].class);
		users = read(mapper, root, "users", User[].class);
	}

	private static <T> List<T> read(ObjectMapper mapper, JsonNode root, String name, Class<T[]> type) {
		JsonNode node = root.get(name);
		if (node == null || node.isNull()) {
			return Collections.emptyList();
		}
		return Arrays.asList(mapper.convertValue(node, type));
	}

	static <T> T first(List<T> list, Predicate<T> p) {
		for (T t : list) {
			if (p.test(t)) {
				return t;
			}
		}
		return null;
	}

	static <T> List<T> all(List<T> list, Predicate<T> p) {
		return list.stream().filter(p).collect(Collectors.toList());
	}

	/** 按编码或 id 找系统 */
	SysSystem system(String sysCode) {
		if (sysCode == null) {
			return null;
		}
		return first(systems, s -> sysCode.equals(s.getCode()) || sysCode.equals(String.valueOf(s.getId())));
	}

	/** 岗位所属系统的 id */
	Long systemIdOf(SysSpRole spRole) {
		SysRole role = getRoleById(spRole.getRole_id());
		if (role == null) {
			return null;
		}
		SysRoleGroup group = first(roleGroups, g -> Objects.equals(g.getId(), role.getRolegroup_id()));
		return group == null ? null : group.getSystem_id();
	}

	/** 用户所任岗位 */
	List<SysSpRole> spRolesOfUser(Long userId) {
		User user = getUserById(userId);
		if (user == null || user.getSpRoles() == null) {
			return Collections.emptyList();
		}
		return all(spRoles, r -> user.getSpRoles().contains(r.getId()));
	}

	@Override
	public SysSystem getSystemById(Long id) {
		return first(systems, s -> Objects.equals(s.getId(), id));
	}

	@Override
	public SysSystem[] getSystems() {
		return systems.toArray(new SysSystem[0]);
	}

	@Override
	public SysSystem[] getUserSystem(String userId) {
		User user = getUserById(Long.valueOf(userId));
		if (user == null) {
			return new SysSystem[0];
		}
		return all(systems, s -> Objects.equals(s.getCode(), user.getSysCode())).toArray(new SysSystem[0]);
	}

	@Override
	public SpecialOrg[] getRootSpecialOrgs(Long orgTypeId, String state) {
		return all(specialOrgs, o -> Objects.equals(o.getOrgSysId(), orgTypeId)
				&& getSpecialOrgById(o.getParentId()) == null
				&& (state == null || state.equals(o.getState()))).toArray(new SpecialOrg[0]);
	}

	@Override
	public SpecialOrg getSpecialOrgById(Long id) {
		return first(specialOrgs, o -> Objects.equals(o.getId(), id));
	}

	@Override
	public String getSpecialOrgPath(Long id) {
		SpecialOrg org = getSpecialOrgById(id);
		if (org == null) {
			return null;
		}
		StringBuilder path = new StringBuilder();
		for (SpecialOrg p : getParentSpecialOrgs(id)) {
			path.append(p.getId()).append('/');
		}
		return path.append(org.getId()).toString();
	}

	@Override
	public SpecialOrg[] getChildrenSpecialOrgs(Long id) {
		return all(specialOrgs, o -> Objects.equals(o.getParentId(), id)).toArray(new SpecialOrg[0]);
	}

	@Override
	public SpecialOrg[] getChildrenSpecialOrgsOfDept(Long id) {
		List<SpecialOrg> result = new ArrayList<SpecialOrg>();
		List<SpecialOrg> level = Arrays.asList(getChildrenSpecialOrgs(id));
		while (!level.isEmpty() && result.size() <= specialOrgs.size()) {
			result.addAll(level);
			List<SpecialOrg> next = new ArrayList<SpecialOrg>();
			for (SpecialOrg o : level) {
				next.addAll(Arrays.asList(getChildrenSpecialOrgs(o.getId())));
			}
			level = next;
		}
		return result.toArray(new SpecialOrg[0]);
	}

	@Override
	public SpecialOrg[] getParentSpecialOrgs(Long id) {
		List<SpecialOrg> chain = new ArrayList<SpecialOrg>();
		SpecialOrg org = getSpecialOrgById(id);
		while (org != null && (org = getSpecialOrgById(org.getParentId())) != null && chain.size() < specialOrgs.size()) {
			chain.add(0, org);
		}
		return chain.toArray(new SpecialOrg[0]);
	}

	@Override
	public SpecialOrg[] getSpecialOrgOfSystem(Long parentId, Long systemId) {
		SysSystem sys = getSystemById(systemId);
		if (sys == null) {
			return new SpecialOrg[0];
		}
		return all(specialOrgs, o -> Objects.equals(o.getOrgSysId(), sys.getOrg_type_id())
				&& (parentId == null || Objects.equals(o.getParentId(), parentId))).toArray(new SpecialOrg[0]);
	}

	@Override
	public SysSpRole[] getSpRolesByRole(Long roleId) {
		return all(spRoles, r -> Objects.equals(r.getRole_id(), roleId)).toArray(new SysSpRole[0]);
	}

	@Override
	public SysSpRole[] getSpRolesBySpecialOrg(Long specialOrgId, Long systemId) {
		return all(spRoles, r -> Objects.equals(r.getSpecialorgid(), specialOrgId)
				&& Objects.equals(systemIdOf(r), systemId)).toArray(new SysSpRole[0]);
	}

	@Override
	public SysSpRole[] getSpRolesByUser(Long userId, Long systemId) {
		return all(spRolesOfUser(userId), r -> Objects.equals(systemIdOf(r), systemId)).toArray(new SysSpRole[0]);
	}

	@Override
	public SysRole getRoleById(Long id) {
		return first(roles, r -> Objects.equals(r.getId(), id));
	}

	@Override
	public SysRole[] getRolesByGroup(String sysCode, Long roleGroupId) {
		if (sysCode != null) {
			SysSystem sys = system(sysCode);
			SysRoleGroup group = first(roleGroups, g -> Objects.equals(g.getId(), roleGroupId));
			if (sys == null || group == null || !Objects.equals(group.getSystem_id(), sys.getId())) {
				return new SysRole[0];
			}
		}
		return all(roles, r -> Objects.equals(r.getRolegroup_id(), roleGroupId)).toArray(new SysRole[0]);
	}

	@Override
	public SysRoleGroup[] getRoleGroupsBySystem(Long systemId) {
		return all(roleGroups, g -> Objects.equals(g.getSystem_id(), systemId)).toArray(new SysRoleGroup[0]);
	}

	@Override
	public User getUserById(Long id) {
		return first(users, u -> Objects.equals(u.getId(), id));
	}

	@Override
	public BaseOrg getBaseOrgById(Long id) {
		return first(baseOrgs, o -> Objects.equals(o.getId(), id));
	}

	@Override
	public BaseOrg[] getChildrenBaseOrgs(Long id) {
		return all(baseOrgs, o -> Objects.equals(o.getParent_id(), id)).toArray(new BaseOrg[0]);
	}

	@Override
	public String getBizOrgIdBySpOrg(Long specialOrgId) {
		SpecialOrg org = getSpecialOrgById(specialOrgId);
		return org == null || org.getBizOrgId() == null ? null : String.valueOf(org.getBizOrgId());
	}

	@Override
	public SysOrgAttribute getAttributeById(Long id) {
		return first(orgAttributes, a -> Objects.equals(a.getId(), id));
	}

	@Override
	public SysFunc getSysfuncBycode(String sysCode, String funcCode) {
		SysSystem sys = system(sysCode);
		if (sys == null) {
			return null;
		}
		return first(funcs, f -> Objects.equals(f.getSystem_id(), sys.getId()) && Objects.equals(f.getBusicode(), funcCode));
	}

	@Override
	public SysFunc[] getFuncBySysCode(String sysCode) {
		SysSystem sys = system(sysCode);
		if (sys == null) {
			return new SysFunc[0];
		}
		return all(funcs, f -> Objects.equals(f.getSystem_id(), sys.getId())).toArray(new SysFunc[0]);
	}

	@Override
	public SysFunc[] getFuncBySysCodeandFuncCode(String sysCode, String funcCode, boolean recursive) {
		SysFunc parent = getSysfuncBycode(sysCode, funcCode);
		List<SysFunc> result = new ArrayList<SysFunc>();
		if (parent == null) {
			return new SysFunc[0];
		}
		List<SysFunc> level = childFuncs(parent);
		while (!level.isEmpty() && result.size() <= funcs.size()) {
			result.addAll(level);
			if (!recursive) {
				break;
			}
			List<SysFunc> next = new ArrayList<SysFunc>();
			for (SysFunc f : level) {
				next.addAll(childFuncs(f));
			}
			level = next;
		}
		return result.toArray(new SysFunc[0]);
	}

	private List<SysFunc> childFuncs(SysFunc parent) {
		String pid = String.valueOf(parent.getId());
		return all(funcs, f -> pid.equals(f.getParentId()));
	}
}
