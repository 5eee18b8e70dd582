// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 应用系统；org_type_id 为其组织体系
 */
public class SysSystem {

	private Long id;
	private String code;
	private String name;
	private String memo;
	private Long org_type_id;

	public Long getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getMemo() {
		return memo;
	}

	public Long getOrg_type_id() {
		return org_type_id;
	}
}
