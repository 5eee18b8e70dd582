// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 角色组，system_id 为所属系统
 */
public class SysRoleGroup {

	private Long id;
	private Long system_id;
	private String name;

	public Long getId() {
		return id;
	}

	public Long getSystem_id() {
		return system_id;
	}

	public String getName() {
		return name;
	}
}
