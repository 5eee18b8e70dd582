/*
 * Plain bean of five string fields describing an organization nature, on top of the ExtProperty
 * fields. Getters and setters assign without checks, so any field may stay null.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 组织性质(组织类型)
 */
public class OrganizationNature extends ExtProperty {

	private static final long serialVersionUID = 1L;

	/** 组织性质ID */
	private String id;

	/** 名称 */
	private String name;

	/** 编码 */
	private String code;

	/** 说明 */
	private String comment;

	/** 性质类别 */
	private String natureCategory;

	/**
	 * Accessors only read and assign; no value is validated or defaulted.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getNatureCategory() {
		return natureCategory;
	}

	public void setNatureCategory(String natureCategory) {
		this.natureCategory = natureCategory;
	}
}
