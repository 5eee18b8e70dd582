// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.service;

import cn.com.jsepc.appframe.system.domain.SysFunc;
import cn.com.jsepc.appframe.system.domain.SysSystem;
import cn.com.jsepc.appframe.system.domain.UserSpOrg;

/**
 * 权限查询：用户经所任岗位（SysSpRole）得到的系统、组织和功能点。
 * 系统参数 sysCode 可为系统编码或系统 id。
 */
public interface AppframePermission {

	/** 用户有岗位的系统 */
	SysSystem[] getUserPermitSystems(Long userId);

	/** 用户在系统中所任岗位所在的业务组织 */
	UserSpOrg[] getUserSpOrgById(String sysCode, Long userId);

	/** 用户在系统中的授权功能点，specialOrgId 不为 null 时只算该组织上的岗位 */
	SysFunc[] getUserPermitFuncs(long userId, Long specialOrgId, String sysCode);

	/** 同上，只取上级功能点为 parentId 的 */
	SysFunc[] getUserPermitFuncs(long userId, Long specialOrgId, String sysCode, String parentId);

	/** 这些岗位在系统中的授权功能点 */
	SysFunc[] getSprolePermitFuncs(Long[] spRoleIds, String sysCode);
}
