/*
 * Builds the set of presentation-model addresses a user may open in an application, taken from the
 * ISC resource service entries of type UA_RESTYPECODE_PM. getPMServicePrvByUsrID fetches the
 * user's permitted PM entries, normalises each address by cutting off its query string and maps it
 * to the entry's name. Exceptions are logged and whatever was collected so far is returned, never
 * null. All other interface methods return null, 0 or false without touching the service.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IRoleResPrvBizc;
import com.garronia.pi6000.ua.constant.UaConstant;
import com.garronia.pi6000.ua.integrate.vo.Function;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IResourceService;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.RoleResPrivilege;
import com.garronia.pi6000.ua.vo.RolePrvVO;
import com.garronia.pi6000.ua.vo.RoleResPrvVO;
import com.garronia.pi6000.ua.vo.UserResPrvVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ISC模式的角色资源权限：展现模型(PM)的访问许可取自ISC资源服务中用户有权访问的展现模型资源(分类RES_PM)。
 * 角色资源权限的维护在ISC中进行，本类其余方法不提供。
 */
public class IscRoleResPrvBizc implements IRoleResPrvBizc {
	static Logger log = LoggerFactory.getLogger(IscRoleResPrvBizc.class);
	/**
	 * Injected by Spring; the only query made through it is the PM lookup below.
	 */
	@Autowired
	IResourceService resourceService;

	/**
	 * 用户在应用下有权访问的展现模型：地址(去掉?之后的参数) -> 名称。出错时记录日志并返回空表
	 */
	@Override
	public Map<String, String> getPMServicePrvByUsrID(String userId, String appId) {
		// Created before the try so the method returns a map even when the service call fails.
		Map<String, String> result = new HashMap<String, String>();
		try {
			// Category is fixed to UA_RESTYPECODE_PM; the trailing argument is left null as in the
			// other ISC lookups.
			List<Function> pms = resourceService.getUserPermitFuncs(userId, appId, UaConstant.UA_RESTYPECODE_PM, null);
			for (Function pm : pms) {
				String url = pm.getUrl();
				// Entries with a null or empty address are skipped, so the map never holds a null
				// or empty key.
				if (StringUtil.isNullOrEmpty(url)) {
					continue;
				}
				// Keys drop everything from the first "?", e.g. "/pm/view?id=5&m=1" becomes
				// "/pm/view" while "/pm/list" stays as is. Two entries with the same base address
				// keep only the name of the one iterated last, since put replaces the earlier
				// value.
				result.put(url.indexOf("?") > -1 ? url.substring(0, url.indexOf("?")) : url, pm.getName());
			}
		} catch (Exception e) {
			// If the failure happens after some entries were put, those entries stay in the
			// returned map; a failure in the service call itself leaves it empty.
			log.error("调用getPMServicePrvByUsrID出错", e);
		}
		return result;
	}

	/**
	 * Returns false and saves nothing; role resource permissions are not written through this
	 * class.
	 */
	@Override
	public boolean saveRoleResPrvByPrvId(String roleId, String resId, String resCode, String prvId) {
		return false;
	}

	@Override
	public boolean[] saveRoleResPrvsByPrvId(List<String> roleIds, List<String> resIds, String resCode, String prvId) {
		return null;
	}

	@Override
	public int deleteRoleResPrvByPrvId(String roleId, String resId, String resCode, String prvId) {
		return 0;
	}

	@Override
	public boolean saveRoleResPrvByResCode(String roleId, String resCode, String appId) {
		return false;
	}

	@Override
	public boolean[] saveRoleResPrvsByResCode(List<String> roleIds, List<String> resCodes, String appId) {
		return null;
	}

	@Override
	public int deleteRoleResPrvsByResCode(String roleId, String resCode, String appId) {
		return 0;
	}

	@Override
	public int deleteRoleResPrvsByResCode(String roleId, List<String> resCodes, String appId) {
		return 0;
	}

	@Override
	public boolean saveRoleResPrvsByRoleResPrvVO(List<RoleResPrvVO> roleResPrv, String appId) {
		return false;
	}

	@Override
	public boolean[] saveRoleResPrvsByRoleResPrvVO(RoleResPrvVO roleResPrv, String appId) {
		return null;
	}

	@Override
	public boolean[] saveRoleResPrvsByRolePrvMap(String resId, Map<String, List<String>> rolePrv, String resCode) {
		return null;
	}

	@Override
	public int deleteRoleResPrvsByResId(String roleId, String resId) {
		return 0;
	}

	@Override
	public int deleteRoleResPrvsByResIdList(List<String> resIds, String roleId) {
		return 0;
	}

	@Override
	public List<RoleResPrvVO> getRoleResPrvByUserIdAndResCode(String userId, String resCode, String appId) {
		return null;
	}

	@Override
	public List<List<RolePrvVO>> getRolePrvVoListByResIdAndResCode(List<String> resIds, String resCode) {
		return null;
	}

	@Override
	public List<UserResPrvVO> getUserPrvsByResIdList(String resId, List<String> resCode, String prvId) {
		return null;
	}

	@Override
	public List<RoleResPrvVO> getRoleResPrvsByUserIdAndResCode(String userId, List<String> resCode, String appId) {
		return null;
	}

	@Override
	public boolean[] saveRoleResPrvByDs(List<RoleResPrivilege> roleResPrvs, DataSourceEntity ds, String resCode) {
		return null;
	}

	@Override
	public Map<String, List<String>> getRoleResPrvByResIdAndResCode(String resId, String resCode) {
		return null;
	}

	@Override
	public List<RoleResPrivilege> getRoleResPrvByDs(List<AppRole> apps, DataSourceEntity ds, String resCode) {
		return null;
	}

	@Override
	public List<RolePrvVO> getRolePrvVoByResIdAndResCode(String resId, String resCode) {
		return null;
	}

	@Override
	public List<RoleResPrivilege> getRoleResPrvByResCode(String resId, String resCode, String appId) {
		return null;
	}

	@Override
	public List<UserResPrvVO> getUserPrvsByResId(String resId, String resCode, String appId) {
		return null;
	}

	@Override
	public List<RoleResPrivilege> getRoleResPrvByPrvId(String roleId, String resId, String resCode, String prvId) {
		return null;
	}

	@Override
	public List<RoleResPrivilege> getRoleResPrvByUserIdAndPrvId(String userId, String resId, String resCode, String prvId) {
		return null;
	}
}
