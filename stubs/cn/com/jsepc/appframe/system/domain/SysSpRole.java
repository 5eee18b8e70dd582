// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 角色在某个业务组织上的实例（岗位）；funcs 为其授权的功能点 id
 */
public class SysSpRole {

	private Long id;
	private Long role_id;
	private Long specialorgid;
	private java.util.List<Long> funcs;

	public Long getId() {
		return id;
	}

	public Long getRole_id() {
		return role_id;
	}

	public Long getSpecialorgid() {
		return specialorgid;
	}

	public java.util.List<Long> getFuncs() {
		return funcs;
	}
}
