// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 角色，rolegroup_id 为所属角色组
 */
public class SysRole {

	private Long id;
	private Long rolegroup_id;
	private String name;
	private String code;

	public Long getId() {
		return id;
	}

	public Long getRolegroup_id() {
		return rolegroup_id;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
