// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 业务组织（专业组织），parentId 为上级，orgSysId 为组织体系，attributeId 为组织属性；bizOrgId 为对应的基础组织
 */
public class SpecialOrg {

	private Long id;
	private String guId;
	private String name;
	private String code;
	private Long parentId;
	private Long orgSysId;
	private Long attributeId;
	private String state;
	private int level;
	private Long bizOrgId;

	public Long getId() {
		return id;
	}

	public String getGuId() {
		return guId;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public Long getParentId() {
		return parentId;
	}

	public Long getOrgSysId() {
		return orgSysId;
	}

	public Long getAttributeId() {
		return attributeId;
	}

	public String getState() {
		return state;
	}

	public int getLevel() {
		return level;
	}

	public Long getBizOrgId() {
		return bizOrgId;
	}
}
