/*
 * Carries department data across the integration interface and converts between it and the
 * BaseOrgUnit entity, either one object or a whole list. The state field encodes availability: "Y"
 * means the department exists and "N" means it was deleted, matching the entity's isAvailable flag
 * of 1 or 0. Unknown JSON properties are ignored during deserialization, so extra fields from a
 * sender do not break parsing. Contact, postal, staffing and several descriptive fields have no
 * entity counterpart and are not touched by the conversions.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garronia.pi6000.ua.po.BaseOrgUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门VO Department
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Department extends ExtProperty {

	/**
	 * 序列号ID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 部门id
	 */
	private String id;
	/**
	 * 部门名称
	 */
	private String name;
	/**
	 * 部门类型
	 */
	private String natureCode;
	/**
	 * 父部门ID
	 */
	private String parentId;
	/**
	 * 部门编码
	 */
	private String code;
	/**
	 * 统一编码
	 */
	private String unicode;
	/**
	 * 建立时间
	 */
	private String foundDate;
	/**
	 * 撤销时间
	 */
	private String retractDate;
	/**
	 * 数据ID
	 */
	private String dataId;
	/**
	 * 系统标志
	 */
	private String sysMark;
	/**
	 * 组织类别
	 */
	private String domain;
	/**
	 * 部门简称
	 */
	private String orgShortName;
	/**
	 * 排序码
	 */
	private String orderNo;
	/**
	 * 组织英文名称
	 */
	private String orgEnglishName;
	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 邮政地址
	 */
	private String postalAddress;
	/**
	 * 邮政编码
	 */
	private String postalCode;
	/**
	 * 联系EMAil
	 */
	private String contactEmail;
	/**
	 * 联系传真
	 */
	private String contactFax;
	
	/**
	 * 联系电话
	 */
	private String contactPhone;
	
	/**
	 * 员工定岗
	 */
	private String manningQuotas;
	
	/**
	 * 部门职能
	 */
	private String funcType;
	
	/**
	 * 部门层级
	 */
	private String primaryBusiness;

	/**
	 * 用来接口传给第三方删除动作的标示 Y 表示存在，N表示删除
	 */
	private String state = "Y";

	/**
	 * Delegates to the inherited hashCode. ExtProperty does not override it, so this is Object's
	 * identity hash, and two departments with equal fields still hash differently.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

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

	public String getNatureCode() {
		return natureCode;
	}

	public void setNatureCode(String natureCode) {
		this.natureCode = natureCode;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUnicode() {
		return unicode;
	}

	public void setUnicode(String unicode) {
		this.unicode = unicode;
	}

	public String getFoundDate() {
		return foundDate;
	}

	public void setFoundDate(String foundDate) {
		this.foundDate = foundDate;
	}

	public String getRetractDate() {
		return retractDate;
	}

	public void setRetractDate(String retractDate) {
		this.retractDate = retractDate;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public String getSysMark() {
		return sysMark;
	}

	public void setSysMark(String sysMark) {
		this.sysMark = sysMark;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getOrgShortName() {
		return orgShortName;
	}

	public void setOrgShortName(String orgShortName) {
		this.orgShortName = orgShortName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrgEnglishName() {
		return orgEnglishName;
	}

	public void setOrgEnglishName(String orgEnglishName) {
		this.orgEnglishName = orgEnglishName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPostalAddress() {
		return postalAddress;
	}

	public void setPostalAddress(String postalAddress) {
		this.postalAddress = postalAddress;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getContactFax() {
		return contactFax;
	}

	public void setContactFax(String contactFax) {
		this.contactFax = contactFax;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getManningQuotas() {
		return manningQuotas;
	}

	public void setManningQuotas(String manningQuotas) {
		this.manningQuotas = manningQuotas;
	}

	public String getFuncType() {
		return funcType;
	}

	public void setFuncType(String funcType) {
		this.funcType = funcType;
	}

	public String getPrimaryBusiness() {
		return primaryBusiness;
	}

	public void setPrimaryBusiness(String primaryBusiness) {
		this.primaryBusiness = primaryBusiness;
	}

	/**
	 * 实体转VO
	 * 
	 * @param baseOrgUnit
	 *            po
	 * @return department vo
	 */
	public static Department transferDeparment(BaseOrgUnit baseOrgUnit) {
		// A null entity gives null, and the list conversion then adds that null to its result as
		// an element.
		if (baseOrgUnit == null) {
			return null;
		}
		
		Department department = new Department();
		department.setId(baseOrgUnit.getId());

		department.setCode(baseOrgUnit.getCode());

		department.setRemark(baseOrgUnit.getDesc());

		// 不可用的部门视为已删除
		if (baseOrgUnit.getIsAvailable() == 0)
		{
			department.setState("N");
		} else {
			// Only 0 counts as unavailable; any other isAvailable value, such as 1 or 2, maps to
			// "Y".
			department.setState("Y");
		}

		department.setName(baseOrgUnit.getName());

		// The order number is stored as text, so 5 becomes "5", which the reverse conversion
		// parses back to 5.
		department.setOrderNo(String.valueOf(baseOrgUnit.getOrder()));

		department.setParentId(baseOrgUnit.getPid());

		department.setOrgShortName(baseOrgUnit.getShortName());

		// ext1 to ext3 are copied only when non-null. The nature code, dates, data id, system mark
		// and contact fields stay null.
		department.setExtValue("ext1", baseOrgUnit.getProperty("ext1"));
		department.setExtValue("ext2", baseOrgUnit.getProperty("ext2"));
		department.setExtValue("ext3", baseOrgUnit.getProperty("ext3"));
		
		return department;
	}

	/** VO转实体 */
	public static BaseOrgUnit transferDeparment(Department department) {
		if (department == null) {
			return null;
		}
		
		// Extension values and the VO fields that have no entity counterpart are not written back
		// to the entity.
		BaseOrgUnit baseOrgUnit = new BaseOrgUnit();

		baseOrgUnit.setId(department.getId());

		baseOrgUnit.setName(department.getName());

		baseOrgUnit.setCode(department.getCode());

		baseOrgUnit.setDesc(department.getRemark());

		// Only the exact text "N" marks the entity unavailable (0); "Y", "n" or any other value
		// gives 1. The state must be non-null here, which holds unless setState(null) was called,
		// because the field defaults to "Y".
		if (department.getState().equals("N"))
		{
			baseOrgUnit.setIsAvailable(0);
		} else {
			baseOrgUnit.setIsAvailable(1);
		}

		try {
			// A null, empty or non-numeric orderNo such as "abc" makes parseInt throw. The
			// entity's order is then left unset by this method instead of failing the conversion.
			baseOrgUnit.setOrder(Integer.parseInt(department.getOrderNo()));
		} catch (NumberFormatException e) {
			// 排序码无法解析时不设置
		}
		baseOrgUnit.setPid(department.getParentId());

		baseOrgUnit.setShortName(department.getOrgShortName());
		
		return baseOrgUnit;
	}

	/**
	 * 集合转换方法
	 * 
	 * @param baseOrgUnitList
	 * @return
	 */
	public static List<Department> transferDepartment(
			List<BaseOrgUnit> baseOrgUnitList) {

		// The list must be non-null. Elements are converted in order, and an empty list gives an
		// empty result.
		List<Department> result = new ArrayList<Department>();

		for (BaseOrgUnit unit : baseOrgUnitList) {
			result.add(transferDeparment(unit));

		}
		return result;
	}

}
