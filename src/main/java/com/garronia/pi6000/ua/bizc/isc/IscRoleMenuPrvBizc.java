/*
 * Answers menu-access questions for a user from the ISC resource service instead of local role
 * tables. MENU_CATEGORIES ("00" menu group, "01" menu) is the shared filter: hasPermitUserFuncId
 * keeps only ids in these categories, and hasPermitUserMenusCode searches both in turn.
 * IscRoleFuncPrvBizc reads the same list to exclude menus. Both checks log any exception and
 * return false. The remaining interface methods return null, 0 or false and call nothing.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.ua.bizc.IRoleMenuPrvBizc;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IResourceService;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.RoleMenuPrivilege;
import com.garronia.pi6000.ua.vo.RoleMenuPrvContext;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ISC模式的角色菜单权限：ISC中按用户授权，用户的菜单权限取自ISC资源服务中用户有权访问的菜单组(00)和菜单(01)。
 * 菜单权限的维护在ISC中进行，本类其余方法不提供。
 */
public class IscRoleMenuPrvBizc implements IRoleMenuPrvBizc {
	static Logger log = LoggerFactory.getLogger(IscRoleMenuPrvBizc.class);
	/** 菜单组、菜单的功能分类 */
	static final List<String> MENU_CATEGORIES = Arrays.asList("00", "01");
	/**
	 * Injected by Spring; every permission query in this class goes through this service.
	 */
	@Autowired
	IResourceService resourceService;

	/**
	 * 用户是否有权访问该菜单：菜单所在应用下用户有权访问的同类菜单中有它。不是菜单或出错时返回false
	 */
	@Override
	public boolean hasPermitUserFuncId(String userId, String menuId) {
		try {
			// Looks the id up as a single-element array; an unknown id yields no entries and the
			// method falls through to false.
			for (Function menu : resourceService.getFuncsByIds(new String[] { menuId })) {
				// Ids whose category is outside "00"/"01" are never checked against the user's
				// permissions, so a non-menu function id always gets false here.
				if (MENU_CATEGORIES.contains(menu.getFuncCategory())) {
					// Only the user's permitted items in the menu's own system and category are
					// fetched, e.g. a menu of category "01" is compared only with the user's "01"
					// entries.
					for (Function permit : resourceService.getUserPermitFuncs(userId, menu.getSystemId(), menu.getFuncCategory(), null)) {
						// Match is by id; a null menuId throws, is caught below and gives false.
						if (menuId.equals(permit.getId())) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			// Errors are logged and reported as no access rather than thrown.
			log.error("调用hasPermitUserFuncId出错", e);
		}
		return false;
	}

	/**
	 * 用户在应用下有权访问的菜单组或菜单中是否有该业务编码的，出错时返回false
	 */
	@Override
	public boolean hasPermitUserMenusCode(String userId, String menuCode, String appId) {
		try {
			// Queries "00" first and then "01", one service call per category; a match in "00"
			// returns before "01" is fetched, so at most two calls are made.
			for (String category : MENU_CATEGORIES) {
				// appId picks the system; the trailing argument is left null as in the other
				// lookups.
				for (Function permit : resourceService.getUserPermitFuncs(userId, appId, category, null)) {
					// Compares the business code, not the id; a permitted entry with a null
					// busiCode never matches, and a null menuCode throws and ends as false.
					if (menuCode.equals(permit.getBusiCode())) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including one on the second category, is logged and the result is false
			// even if nothing was matched yet.
			log.error("调用hasPermitUserMenusCode出错", e);
		}
		return false;
	}

	@Override
	public List<RoleMenuPrivilege> getCommonRoleMenuPrvByMenuId(String funcId) {
		return null;
	}

	@Override
	public List<RoleMenuPrivilege> getAppRoleMenuPrvByMenuId(String funcId) {
		return null;
	}

	@Override
	public List<RoleMenuPrivilege> getRoleMenuPrv(String roleId, String funcId) {
		return null;
	}

	@Override
	public List<RoleMenuPrivilege> getRoleMenuPrvByRoleId(String roleId) {
		return null;
	}

	@Override
	public List<RoleMenuPrvContext> getRoleMenuPrvContextByRoleId(String roleId) {
		return null;
	}

	@Override
	public List<RoleMenuPrivilege> getRoleMenuPrvByDds(List<AppRole> apps, DataSourceEntity ds) {
		return null;
	}

	@Override
	public List<String> getMenuIdByRoleId(String roleId) {
		return null;
	}

	@Override
	public List<RoleMenuPrivilege> getRoleIdByMenuPrv(String funcId, String prv) {
		return null;
	}

	@Override
	public RoleMenuPrvContext saveRoleMenuPrv(RoleMenuPrivilege roleMenuPrv) {
		return null;
	}

	@Override
	public int deleteRoleMenuPrvByRoleIdAndPrvId(String authUserId, String roleId, String prv) {
		return 0;
	}

	@Override
	public int deleteAppRoleMenuPrvByMenuIdAndPrvId(String authUserId, String roleId) {
		return 0;
	}

	@Override
	public int deleteCommonRoleMenuPrvByMenuIdAndPrvId(String authUserId, String roleId) {
		return 0;
	}

	@Override
	public int deleteAppRoleMenuPrvByRoleId(String roleId, String appId) {
		return 0;
	}

	@Override
	public int deleteCommonRoleMenuPrvByRoleId(String roleId, String appId) {
		return 0;
	}

	@Override
	public int deleteCommonRoleMenuPrvByMenuId(String menuCode) {
		return 0;
	}

	@Override
	public int deleteAppRoleMenuPrvByMenuId(String menuCode) {
		return 0;
	}

	@Override
	public List<RoleMenuPrvContext> getCommonRoleMenuPrvContextByMenuId(String funcId) {
		return null;
	}

	@Override
	public List<RoleMenuPrvContext> getAppRoleMenuPrvContextByMenuId(String funcId) {
		return null;
	}

	@Override
	public boolean[] saveRoleMenuPrvByDs(List<RoleMenuPrivilege> roleMenus, DataSourceEntity ds) {
		return null;
	}

	/**
	 * Always false; setting access or visibility is not done through this class.
	 */
	@Override
	public boolean setRoleMenuPrvAccess(RoleMenuPrivilege roleMenuPrivilege) {
		return false;
	}

	@Override
	public boolean setRoleMenuPrvVisual(RoleMenuPrivilege roleMenuPrivilege) {
		return false;
	}
}
