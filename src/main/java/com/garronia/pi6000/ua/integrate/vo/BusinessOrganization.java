/*
 * Carries business organization data across the integration interface and converts it to and from
 * the AppOrgUnit entity. It also builds the entity that links a user to an organization.
 * Entity-to-VO conversion copies identity, hierarchy and type data, turns the creation time and
 * level into strings, and copies three extension properties. VO-to-entity conversion reverses part
 * of this and stamps a new creation time. The state field defaults to "Y", and none of the
 * conversions read it.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.framework.util.DateUtil;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.po.UserAppOrgUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务组织接口用到的VO BusinessOrganization
 */
public class BusinessOrganization extends ExtProperty {
    /**
     * 序列号ID
     */
    private static final long serialVersionUID = 1L;
    /**
     * 组织id
     */
    private String id;
    /**
     * 组织名称
     */
    private String name;
    /**
     * 组织类型
     */
    private String orgTypeId;
    /**
     * 父组织ID
     */
    private String parentId;
    /**
     *上级组织
     */
    private String upperOrgId;
    /**
     *维度
     */
    private String dimId;
    /**
     *机构性质主键
     */
    private String natureId;
    /**
     *组织简称
     */
    private String shortName;
     /**
     *组织编码
     */
    private String code;
     /**
     *统一编码
     */
    private String unicode;
     /**
     *隶属关系
     */
    private String relation;
     /**
     *建立时间
     */
    private String foundDate;   
     /**
     *撤销时间
     */
    private String retractDate;   
     /**
     *备注
     */
    private String comment;
    /**
     * 节点状态
     */
    private String state="Y";
    /**
     * 节点层次
     */
    private String level;
    /**
     * 是否叶子节点
     */
    private String isLeaf;
    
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
    public String getOrgTypeId() {
        return orgTypeId;
    }
    public void setOrgTypeId(String orgTypeId) {
        this.orgTypeId = orgTypeId;
    }
    public String getParentId() {
        return parentId;
    }
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
    public String getUpperOrgId() {
        return upperOrgId;
    }
    public void setUpperOrgId(String upperOrgId) {
        this.upperOrgId = upperOrgId;
    }
    public String getDimId() {
        return dimId;
    }
    public void setDimId(String dimId) {
        this.dimId = dimId;
    }
    public String getNatureId() {
        return natureId;
    }
    public void setNatureId(String natureId) {
        this.natureId = natureId;
    }
    public String getShortName() {
        return shortName;
    }
    public void setShortName(String shortName) {
        this.shortName = shortName;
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
    public String getRelation() {
        return relation;
    }
    public void setRelation(String relation) {
        this.relation = relation;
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
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getIsLeaf() {
		return isLeaf;
	}
	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

    /**
     * 实体转VO
     * 
     * @param unit
     *            po
     * @return vo
     */
    public static BusinessOrganization transfer(AppOrgUnit unit) {
        // Precondition: the unit and its creation time must be non-null, because both are
        // dereferenced without a check.
        BusinessOrganization businessOrganization = new BusinessOrganization();

        businessOrganization.setId(unit.getId());
        businessOrganization.setName(unit.getName());
        businessOrganization.setCode(unit.getCode());
        businessOrganization.setParentId(unit.getPid());
        // orgTypeId and natureId are both taken from the unit's org type code, so after this
        // conversion they always hold the same value. The reverse conversion reads natureId back.
        businessOrganization.setOrgTypeId(unit.getOrgTypeCode());
        businessOrganization.setNatureId(unit.getOrgTypeCode());
        businessOrganization.setUpperOrgId(unit.getOrgSysId());
        
        // foundDate is whatever toString returns for the ctime value, so its text format depends
        // on that value's type rather than on a fixed pattern.
        String foundDate = unit.getCtime().toString();
        businessOrganization.setFoundDate(foundDate);
        
        // A level of 2 becomes "2", which the reverse conversion parses back to 2.
        businessOrganization.setLevel(String.valueOf(unit.getLevel()));
        
        // Only ext1 to ext3 are copied. setExtValue drops null values, so a missing property
        // leaves no key in the extension map.
        businessOrganization.setExtValue("ext1", unit.getProperty("ext1"));
        businessOrganization.setExtValue("ext2", unit.getProperty("ext2"));
        businessOrganization.setExtValue("ext3", unit.getProperty("ext3"));
        
        return businessOrganization;

    }
    
    /**
     * Only id, name, code, parentId, upperOrgId, natureId and level go back to the PO, whose create
     * time is set to now. orgTypeId, dates, state and ext values are dropped.
     */
    public static AppOrgUnit transfer(BusinessOrganization businessOrganization) {
    	AppOrgUnit organization = new AppOrgUnit();
    	organization.setId(businessOrganization.getId());
    	organization.setName(businessOrganization.getName());
    	organization.setCode(businessOrganization.getCode());
    	organization.setPid(businessOrganization.getParentId());
    	organization.setOrgSysId(businessOrganization.getUpperOrgId());
    	organization.setOrgTypeCode(businessOrganization.getNatureId());
    	// The creation time is always the current time, not the VO's foundDate. Converting an
    	// existing organization back therefore gives the new entity a fresh creation time.
    	organization.setCtime(DateUtil.now());
    	try{
    		// Integer.parseInt throws NumberFormatException for null, empty or non-numeric text
    		// such as "2a". In that case this method leaves the entity's level unset instead of
    		// failing the whole conversion.
    		organization.setLevel(Integer.parseInt(businessOrganization.getLevel()));
    	}catch(NumberFormatException e){
    		// 层次无法解析时不设置
    	}
    	
    	return organization;
    }
    
    /**
     * 集合转换方法
     * @param appOrgUnitList
     * @return
     */
    public static List<BusinessOrganization> transfer(List<AppOrgUnit> appOrgUnitList) {
    	
    	// Each unit is converted in order with the single-unit transfer. The list itself must be
    	// non-null, and an empty list gives an empty result, unlike BusinessApplication's list
    	// conversion, which returns null.
    	List<BusinessOrganization> result = new ArrayList<BusinessOrganization>();
    	
    	for(AppOrgUnit unit:appOrgUnitList){
    		result.add(transfer(unit));
    	}
    	return result;
    }
	
	/**
	 * 生成用户与业务组织关联的PO对象
	 * @param appOrgUnitId
	 * @param userId
	 * @return 任一参数为空时返回null
	 */
	public static UserAppOrgUnit transferUserAppOrgUnit(String appOrgUnitId, String userId){
		// Returns null when either id is null or empty, so callers must check the result before
		// using it. Otherwise the link entity carries just the two ids.
		if(StringUtil.isNullOrEmpty(appOrgUnitId) || StringUtil.isNullOrEmpty(userId)){
			return null;
		}
		
		UserAppOrgUnit userAppOrgUnit = new UserAppOrgUnit();
		userAppOrgUnit.setAppOrgUnitId(appOrgUnitId);
		userAppOrgUnit.setUserId(userId);

		return userAppOrgUnit;
	}

}
