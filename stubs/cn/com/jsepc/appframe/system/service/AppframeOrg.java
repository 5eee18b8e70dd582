// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.service;

import cn.com.jsepc.appframe.system.domain.BaseOrg;
import cn.com.jsepc.appframe.system.domain.SpecialOrg;
import cn.com.jsepc.appframe.system.domain.SysFunc;
import cn.com.jsepc.appframe.system.domain.SysOrgAttribute;
import cn.com.jsepc.appframe.system.domain.SysRole;
import cn.com.jsepc.appframe.system.domain.SysRoleGroup;
import cn.com.jsepc.appframe.system.domain.SysSpRole;
import cn.com.jsepc.appframe.system.domain.SysSystem;
import cn.com.jsepc.appframe.system.domain.User;

/**
 * 组织、角色、用户、功能点查询。系统参数 sysCode 可为系统编码或系统 id。
 * 查不到单个对象时返回 null，查不到列表时返回空数组。
 */
public interface AppframeOrg {

	SysSystem getSystemById(Long id);

	SysSystem[] getSystems();

	/** 用户所属的系统（按用户的 sysCode） */
	SysSystem[] getUserSystem(String userId);

	/** 组织体系下的顶层业务组织，state 不为 null 时只取该状态的 */
	SpecialOrg[] getRootSpecialOrgs(Long orgTypeId, String state);

	SpecialOrg getSpecialOrgById(Long id);

	/** 从顶层到该组织的 id 路径，以 / 分隔 */
	String getSpecialOrgPath(Long id);

	/** 直接下级 */
	SpecialOrg[] getChildrenSpecialOrgs(Long id);

	/** 全部下级（逐层） */
	SpecialOrg[] getChildrenSpecialOrgsOfDept(Long id);

	/** 全部上级，从顶层到直接上级 */
	SpecialOrg[] getParentSpecialOrgs(Long id);

	/** 系统所用组织体系下的业务组织，parentId 不为 null 时只取其直接下级 */
	SpecialOrg[] getSpecialOrgOfSystem(Long parentId, Long systemId);

	SysSpRole[] getSpRolesByRole(Long roleId);

	SysSpRole[] getSpRolesBySpecialOrg(Long specialOrgId, Long systemId);

	SysSpRole[] getSpRolesByUser(Long userId, Long systemId);

	SysRole getRoleById(Long id);

	/** 角色组下的角色，sysCode 不为 null 时要求角色组属于该系统 */
	SysRole[] getRolesByGroup(String sysCode, Long roleGroupId);

	SysRoleGroup[] getRoleGroupsBySystem(Long systemId);

	User getUserById(Long id);

	BaseOrg getBaseOrgById(Long id);

	BaseOrg[] getChildrenBaseOrgs(Long id);

	/** 业务组织对应的基础组织 id，没有时返回 null */
	String getBizOrgIdBySpOrg(Long specialOrgId);

	SysOrgAttribute getAttributeById(Long id);

	/** 系统中编码为 funcCode 的功能点 */
	SysFunc getSysfuncBycode(String sysCode, String funcCode);

	SysFunc[] getFuncBySysCode(String sysCode);

	/** 编码为 funcCode 的功能点的下级，recursive 为 true 时取全部下级 */
	SysFunc[] getFuncBySysCodeandFuncCode(String sysCode, String funcCode, boolean recursive);
}
