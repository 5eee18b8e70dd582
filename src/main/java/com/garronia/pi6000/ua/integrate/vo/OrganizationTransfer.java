/*
 * Maps OrgType and AppOrgUnit persistence objects to outward value objects through two static toVO
 * overloads, chosen by argument type. Neither checks for a null argument.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.po.OrgType;

import java.util.HashMap;
import java.util.Map;

public class OrganizationTransfer {
	
	public static OrganizationNature toVO(OrgType orgtype) {
		OrganizationNature organizationnature = new OrganizationNature();
		organizationnature.setId(orgtype.getId());
		organizationnature.setName(orgtype.getName());
		organizationnature.setCode(orgtype.getCode());
		// The org system id is placed in the comment field, and the nature category is fixed at
		// "Y".
		organizationnature.setComment(orgtype.getOrgSysId());
		organizationnature.setNatureCategory("Y");
		return organizationnature;
	}
	
	public static BusinessOrganization toVO(AppOrgUnit apporgunit) {
		BusinessOrganization organization = new BusinessOrganization();
		organization.setId(apporgunit.getId());
		organization.setName(apporgunit.getName());
		organization.setCode(apporgunit.getCode());
		organization.setParentId(apporgunit.getPid());
		// The org type code feeds both the type id and the nature id, and the org system id
		// becomes the upper org id.
		organization.setOrgTypeId(apporgunit.getOrgTypeCode());
		organization.setNatureId(apporgunit.getOrgTypeCode());
		organization.setUpperOrgId(apporgunit.getOrgSysId());
		// ctime must be non-null for toString; units from transferSpecialOrg always have one.
		organization.setFoundDate(apporgunit.getCtime().toString());
		organization.setLevel(String.valueOf(apporgunit.getLevel()));
		// ext1 to ext3 are always put in the map, including null values, since HashMap allows
		// them.
		Map<String, Object> resExt = new HashMap<String, Object>();
		resExt.put("ext1", apporgunit.getExt1());
		resExt.put("ext2", apporgunit.getExt2()); 
		resExt.put("ext3", apporgunit.getExt3()); 
		organization.setResExt(resExt);
		return organization;
	}
	
}
