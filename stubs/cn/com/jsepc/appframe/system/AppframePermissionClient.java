// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system;

import cn.com.jsepc.appframe.system.domain.SysFunc;
import cn.com.jsepc.appframe.system.domain.SysSpRole;
import cn.com.jsepc.appframe.system.domain.SysSystem;
import cn.com.jsepc.appframe.system.domain.UserSpOrg;
import cn.com.jsepc.appframe.system.service.AppframePermission;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * appframe 权限服务，使用与 AppframeOrgClient 相同的数据文件：用户经岗位（users[].spRoles）
 * 得到角色所在系统、岗位所在业务组织和岗位授权的功能点（spRoles[].funcs）。
 */
public class AppframePermissionClient implements AppframePermission {

	private final AppframeOrgClient org;

	private AppframePermissionClient(AppframeOrgClient org) {
		this.org = org;
	}

	public static AppframePermission getInstance() {
		return new AppframePermissionClient(AppframeOrgClient.current());
	}

	@Override
	public SysSystem[] getUserPermitSystems(Long userId) {
		Set<Long> ids = new HashSet<Long>();
		for (SysSpRole r : org.spRolesOfUser(userId)) {
			ids.add(org.systemIdOf(r));
		}
		return AppframeOrgClient.all(org.systems, s -> ids.contains(s.getId())).toArray(new SysSystem[0]);
	}

	@Override
	public UserSpOrg[] getUserSpOrgById(String sysCode, Long userId) {
		SysSystem sys = org.system(sysCode);
		Set<Long> orgIds = new LinkedHashSet<Long>();
		for (SysSpRole r : org.spRolesOfUser(userId)) {
			if (sys != null && Objects.equals(org.systemIdOf(r), sys.getId())) {
				orgIds.add(r.getSpecialorgid());
			}
		}
		return orgIds.stream().map(UserSpOrg::new).toArray(UserSpOrg[]::new);
	}

	@Override
	public SysFunc[] getUserPermitFuncs(long userId, Long specialOrgId, String sysCode) {
		return getUserPermitFuncs(userId, specialOrgId, sysCode, null);
	}

	@Override
	public SysFunc[] getUserPermitFuncs(long userId, Long specialOrgId, String sysCode, String parentId) {
		List<SysSpRole> roles = AppframeOrgClient.all(org.spRolesOfUser(userId),
				r -> specialOrgId == null || Objects.equals(r.getSpecialorgid(), specialOrgId));
		return permitFuncs(roles, sysCode, parentId);
	}

	@Override
	public SysFunc[] getSprolePermitFuncs(Long[] spRoleIds, String sysCode) {
		List<Long> ids = Arrays.asList(spRoleIds);
		return permitFuncs(AppframeOrgClient.all(org.spRoles, r -> ids.contains(r.getId())), sysCode, null);
	}

	/** 岗位授权的、属于该系统的功能点（按数据文件中的顺序，不重复） */
	private SysFunc[] permitFuncs(List<SysSpRole> roles, String sysCode, String parentId) {
		SysSystem sys = org.system(sysCode);
		if (sys == null) {
			return new SysFunc[0];
		}
		Set<Long> funcIds = new HashSet<Long>();
		for (SysSpRole r : roles) {
			if (r.getFuncs() != null) {
				funcIds.addAll(r.getFuncs());
			}
		}
		return AppframeOrgClient.all(org.funcs, f -> funcIds.contains(f.getId())
				&& Objects.equals(f.getSystem_id(), sys.getId())
				&& (parentId == null || parentId.equals(f.getParentId()))).toArray(new SysFunc[0]);
	}
}
