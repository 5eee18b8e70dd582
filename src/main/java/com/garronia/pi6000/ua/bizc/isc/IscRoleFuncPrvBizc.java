/*
 * Decides whether a user may open a single non-menu function by asking the ISC resource service
 * rather than local role tables. hasPermitUserFuncId loads the function by id, drops it if its
 * category is one of the menu categories shared with IscRoleMenuPrvBizc, then lists what the user
 * may access in that function's system and category and looks for the same id. Any exception is
 * logged and turns into false. Every other interface method returns null, 0 or false without
 * calling the service.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.bizc.IRoleFuncPrvBizc;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IResourceService;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.RoleFuncPrivilege;
import com.garronia.pi6000.ua.vo.RoleFuncPrvContext;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ISC模式的角色功能权限：ISC中按用户授权，用户的功能权限取自ISC资源服务中用户有权访问的功能(菜单组、菜单以外的分类)。
 * 功能权限的维护在ISC中进行，本类其余方法不提供。
 */
public class IscRoleFuncPrvBizc implements IRoleFuncPrvBizc {
	static Logger log = LoggerFactory.getLogger(IscRoleFuncPrvBizc.class);
	/**
	 * Injected by Spring; both lookups in hasPermitUserFuncId go through this one service.
	 */
	@Autowired
	IResourceService resourceService;

	/**
	 * 用户是否有权访问该功能：功能所在应用下用户有权访问的同类功能中有它。是菜单或出错时返回false
	 */
	@Override
	public boolean hasPermitUserFuncId(String userId, String funcId) {
		try {
			// A one-element id array is passed; if the service returns no function for the id, the
			// loop body never runs and the result is false.
			for (Function func : resourceService.getFuncsByIds(new String[] { funcId })) {
				// Categories "00" and "01" belong to IscRoleMenuPrvBizc, so a menu id is rejected
				// here even when the user may open it.
				if (!IscRoleMenuPrvBizc.MENU_CATEGORIES.contains(func.getFuncCategory())) {
					// The search is narrowed to the function's own system and category, so a
					// function is found only among its peers; the trailing argument is left null.
					for (Function permit : resourceService.getUserPermitFuncs(userId, func.getSystemId(), func.getFuncCategory(), null)) {
						// Matching is by id; a null funcId throws here, is caught below and gives
						// false.
						if (funcId.equals(permit.getId())) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			// Lookup and permission errors are not passed to the caller: they are logged and the
			// method answers false, so a service outage reads as no access.
			log.error("调用hasPermitUserFuncId出错", e);
		}
		return false;
	}

	@Override
	public List<RoleFuncPrivilege> getCommonRoleFuncPrvByFuncId(String funcId) {
		return null;
	}

	@Override
	public List<RoleFuncPrivilege> getAppRoleFuncPrvByFuncId(String funcId) {
		return null;
	}

	@Override
	public List<RoleFuncPrivilege> getRoleFuncPrv(String roleId, String funcId) {
		return null;
	}

	@Override
	public List<RoleFuncPrivilege> getRoleFuncPrvByRoleId(String roleId) {
		return null;
	}

	@Override
	public List<RoleFuncPrvContext> getRoleFuncPrvContextByRoleId(String roleId) {
		return null;
	}

	@Override
	public List<RoleFuncPrivilege> getRoleFuncPrvByDds(List<AppRole> apps, DataSourceEntity ds) {
		return null;
	}

	@Override
	public List<String> getFuncIdByRoleId(String roleId) {
		return null;
	}

	@Override
	public List<RoleFuncPrivilege> getRoleIdByFuncPrv(String funcId, String prv) {
		return null;
	}

	@Override
	public RoleFuncPrvContext saveRoleFuncPrv(RoleFuncPrivilege roleFuncPrv) {
		return null;
	}

	@Override
	public int deleteCommonRoleFuncPrvByFuncRole(String authUserId, String roleId) {
		return 0;
	}

	@Override
	public int deleteAppRoleFuncPrvByFuncRole(String authUserId, String roleId) {
		return 0;
	}

	@Override
	public int deleteCommonRoleFuncPrvByRoleId(String roleId) {
		return 0;
	}

	@Override
	public int deleteAppRoleFuncPrvByRoleId(String roleId) {
		return 0;
	}

	@Override
	public int deleteCommonRoleFuncPrvByFuncId(String menuCode) {
		return 0;
	}

	@Override
	public int deleteAppRoleFuncPrvByFuncId(String menuCode) {
		return 0;
	}

	@Override
	public List<RoleFuncPrvContext> getCommonRoleFuncPrvContextByFuncId(String funcId) {
		return null;
	}

	@Override
	public List<RoleFuncPrvContext> getAppRoleFuncPrvContextByFuncId(String funcId) {
		return null;
	}

	@Override
	public boolean[] saveRoleFuncPrvByDs(List<RoleFuncPrivilege> roleFuncs, DataSourceEntity ds) {
		return null;
	}

	/**
	 * Always false, so every code-based function check made through this class denies access.
	 */
	@Override
	public boolean hasPermitUserFuncCode(String roleIds, String funcCode, String appId) {
		return false;
	}
}
