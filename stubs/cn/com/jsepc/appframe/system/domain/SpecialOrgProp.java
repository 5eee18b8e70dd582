// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 业务组织性质
 */
public class SpecialOrgProp {

	private Long id;
	private String code;
	private String name;
	private Long orgTypeId;

	public Long getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public Long getOrgTypeId() {
		return orgTypeId;
	}
}
