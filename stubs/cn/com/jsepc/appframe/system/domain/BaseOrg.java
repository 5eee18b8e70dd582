// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 基础组织机构，parent_id 为上级（根为 0）
 */
public class BaseOrg {

	private Long id;
	private Long parent_id;
	private String code;
	private String name;
	private String unicode;
	private String state;

	public Long getId() {
		return id;
	}

	public Long getParent_id() {
		return parent_id;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getUnicode() {
		return unicode;
	}

	public String getState() {
		return state;
	}
}
