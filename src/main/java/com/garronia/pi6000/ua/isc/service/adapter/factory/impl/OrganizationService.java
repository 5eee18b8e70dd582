/*
 * Turns organization queries into calls to the inherited process method. Each query method fills a
 * request, either an OrganizationParams from organizationParamsBuilder or a JSON string serialized
 * from a mapBuilder map. It then passes process four things: the endpoint path, a name string
 * built from the app id and the call's values, that request, and one of the TypeReference fields.
 * The TypeReference fields are never reassigned, so all calls share them, and they give the
 * generic type the result is cast to. No other state is kept besides the injected builders.
 */
package com.garronia.pi6000.ua.isc.service.adapter.factory.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garronia.pi6000.ua.integrate.vo.BusiOrgNode;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.Dimensionality;
import com.garronia.pi6000.ua.integrate.vo.OrganizationNature;
import com.garronia.pi6000.ua.integrate.vo.OrganizationParams;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.isc.service.adapter.builder.MapBuilder;
import com.garronia.pi6000.ua.isc.service.adapter.builder.OrganizationParamsBuilder;
import com.garronia.pi6000.ua.isc.service.adapter.constants.InterfNameConstants;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IOrganizationService;
import com.garronia.pi6000.ua.isc.service.adapter.utils.JsonUtil;
import com.garronia.pi6000.ua.isc.service.adapter.utils.ParameterUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrganizationService extends AdapterBaseService implements IOrganizationService {

	@Autowired
	private MapBuilder mapBuilder;

	@Autowired
	private OrganizationParamsBuilder organizationParamsBuilder;

	/**
	 * Each field is an anonymous TypeReference subclass. That form keeps the full generic type,
	 * such as List<BusinessOrganization>, available at runtime, which a plain Class object cannot
	 * express.
	 */
	private TypeReference<List<BusinessOrganization>> busiorgListTypeRef = new TypeReference<List<BusinessOrganization>>() {
	};
	private TypeReference<Paging<List<BusinessOrganization>>> pagingBusiorgListTypeRef = new TypeReference<Paging<List<BusinessOrganization>>>() {
	};
	private TypeReference<List<OrganizationNature>> orgNatureListTypeRef = new TypeReference<List<OrganizationNature>>() {
	};
	private TypeReference<BusiOrgNode> busiOrgNodeTypeRef = new TypeReference<BusiOrgNode>() {
	};
	private TypeReference<List<Dimensionality>> dimgListTypeRef = new TypeReference<List<Dimensionality>>() {
	};

	/**
	 * These accessors and the two setters allow the builders to be replaced after field injection,
	 * for example with hand-made instances.
	 */
	public OrganizationParamsBuilder getOrganizationParamsBuilder() {
		return organizationParamsBuilder;
	}

	public void setOrganizationParamsBuilder(OrganizationParamsBuilder organizationParamsBuilder) {
		this.organizationParamsBuilder = organizationParamsBuilder;
	}

	public MapBuilder getMapBuilder() {
		return mapBuilder;
	}

	public void setMapBuilder(MapBuilder mapBuilder) {
		this.mapBuilder = mapBuilder;
	}

	@Override
	public Paging getBussOrgs(String systemId, Map<String, Object> conditions, String[] orderStrs, int pageSize,
			int pageNo, boolean calculate) throws Exception {
		// Page arguments and the system id are checked before any request object is built, so a
		// bad page or an empty id fails without calling process.
		getConvertJson().checkPageArgs(pageSize, pageNo);
		ParameterUtil.check("业务系统ID", systemId);

		OrganizationParams organizationParams = organizationParamsBuilder.build();
		organizationParams.setSystemId(systemId);
		// A null conditions map leaves name, nature and dimension as the builder produced them.
		// Each condition value is cast to String, so a non-String value such as an Integer under
		// ORG_PROP throws ClassCastException.
		if (conditions != null) {
			organizationParams.setName((String) conditions.get("ORG_NAME"));
			organizationParams.setNatureId((String) conditions.get("ORG_PROP"));
			organizationParams.setDimId((String) conditions.get("ORG_DIMENSION"));
		}
		organizationParams.setOrderStr(orderStrs);
		organizationParams.setPageSize(pageSize);
		organizationParams.setPageNo(pageNo);
		organizationParams.setCalculate(calculate);

		// The name template has eight numbered slots filled in order. The last slot takes the
		// calculate argument directly rather than reading it back from organizationParams.
		return (Paging) process("/organization/getBussOrgs",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getBussOrgs_1_{0}_2_{1}_3_{2}_4_{3}_5_{4}_6_{5}_7_{6}_8_{7}",
						new Object[] { organizationParams.getSystemId(), organizationParams.getName(),
								organizationParams.getNatureId(), organizationParams.getDimId(),
								organizationParams.getOrderStr(), organizationParams.getPageSize(),
								organizationParams.getPageNo(), calculate }),
				organizationParams, pagingBusiorgListTypeRef);
	}

	@Override
	public List<OrganizationNature> getOrgProperty(String attributeId) throws Exception {
		// This overload sends a JSON string instead of an OrganizationParams object, under the key
		// spelled attrbutId. attributeId is not checked, so a null value still reaches process.
		LinkedHashMap paramsMap = mapBuilder.build();
		paramsMap.put("attrbutId", attributeId);
		String params = JsonUtil.toJson(paramsMap);

		// The name value is read back from paramsMap under the same key it was stored with.
		// Renaming the key in only one place would put null into the name string.
		return (List) process("/organizationCategory/getAttributeById",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(), "getOrgProperty_1_{0}",
						new Object[] { paramsMap.get("attrbutId") }),
				params, orgNatureListTypeRef);
	}

	@Override
	public List<OrganizationNature> getOrgProperty(String systemId, Map<String, Object> conditions) throws Exception {
		// Unlike the other overload, this one performs no argument check. A null systemId or null
		// conditions simply leaves those fields unset.
		OrganizationParams organizationParams = organizationParamsBuilder.build();
		organizationParams.setSystemId(systemId);
		if (conditions != null) {
			organizationParams.setName((String) conditions.get("ORG_PRO_NAME"));
			organizationParams.setType((String) conditions.get("ORG_PRO_TYPE"));
		}

		return (List) process("/organizationCategory/getAttributes",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getOrgProperty_1_{0}_2_{1}_3_{2}",
						new Object[] { organizationParams.getSystemId(), organizationParams.getName(),
								organizationParams.getType() }),
				organizationParams, orgNatureListTypeRef);
	}

	@Override
	public List<BusinessOrganization> getBusiOrgsByIds(String[] ids) throws Exception {
		// The ids array is checked before the request is built, and then passed whole as the
		// single name value.
		ParameterUtil.check("业务组织ID集合", ids);

		OrganizationParams organizationParams = organizationParamsBuilder.build();
		organizationParams.setIds(ids);

		return (List) process("/organization/getBusiOrgsByIds", InterfNameConstants
				.bulidString(getAdapterManager().getAppid(), "getBusiOrgsByIds_1_{0}",
						new Object[] { organizationParams.getIds() }),
				organizationParams, busiorgListTypeRef);
	}

	@Override
	public BusiOrgNode getAllBusiOrgsById(String busiOrgId) throws Exception {
		ParameterUtil.check("业务组织ID", busiOrgId);

		LinkedHashMap paramsMap = mapBuilder.build();
		paramsMap.put("busiOrgId", busiOrgId);
		String params = JsonUtil.toJson(paramsMap);

		// No List cast is needed here because busiOrgNodeTypeRef already gives a single
		// BusiOrgNode result.
		return process("/organization/getAllBusiOrgsById",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(), "getAllBusiOrgsById_1_{0}",
						new Object[] { paramsMap.get("busiOrgId") }),
				params, busiOrgNodeTypeRef);
	}

	@Override
	public List<BusinessOrganization> getChildBusiOrgsById(String busiOrgId, Map<String, Object> conditions)
			throws Exception {
		ParameterUtil.check("业务组织ID", busiOrgId);

		OrganizationParams organizationParams = organizationParamsBuilder.build();
		// The organization id goes into the id field, and the optional filters use the same three
		// condition keys as getBussOrgs.
		organizationParams.setId(busiOrgId);
		if (conditions != null) {
			organizationParams.setName((String) conditions.get("ORG_NAME"));
			organizationParams.setNatureId((String) conditions.get("ORG_PROP"));
			organizationParams.setDimId((String) conditions.get("ORG_DIMENSION"));
		}

		return (List) process("/organization/getChildBusiOrgsById",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getChildBusiOrgsById_1_{0}_2_{1}_3_{2}_4_{3}",
						new Object[] { organizationParams.getId(), organizationParams.getName(),
								organizationParams.getNatureId(), organizationParams.getDimId() }),
				organizationParams, busiorgListTypeRef);
	}

	@Override
	public List<BusinessOrganization> getChildOrgsBySystemId(String systemId, Map<String, Object> conditions,
			String[] orderStrs) throws Exception {
		OrganizationParams organizationParams = organizationParamsBuilder.build();
		organizationParams.setSystemId(systemId);
		if (conditions != null) {
			organizationParams.setName((String) conditions.get("ORG_NAME"));
			organizationParams.setNatureId((String) conditions.get("ORG_PROP"));
			organizationParams.setDimId((String) conditions.get("ORG_DIMENSION"));
		}
		organizationParams.setOrderStr(orderStrs);

		// The endpoint path is getFirstOrgBySystem, while the name template starts with
		// getChildOrgsBySystemId, so the two strings differ for this call.
		return (List) process("/organization/getFirstOrgBySystem",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),
						"getChildOrgsBySystemId_1_{0}_2_{1}_3_{2}_4_{3}_5_{4}",
						new Object[] { organizationParams.getSystemId(), organizationParams.getName(),
								organizationParams.getNatureId(), organizationParams.getDimId(),
								organizationParams.getOrderStr() }),
				organizationParams, busiorgListTypeRef);
	}

	@Override
	public List<BusinessOrganization> getBusiOrgByUserId(String userId, String systemId) throws Exception {
		OrganizationParams organizationParams = organizationParamsBuilder.build();
		// The user id is stored in the generic id field, so the request cannot be told apart by
		// its fields from one carrying an organization id. Neither argument is checked.
		organizationParams.setId(userId);
		organizationParams.setSystemId(systemId);

		return (List) process("/organization/getBusiOrgByUserId",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(), "getBusiOrgByUserId_1_{0}_2_{1}",
						new Object[] { organizationParams.getId(), organizationParams.getSystemId() }),
				organizationParams, busiorgListTypeRef);
	}

	@Override
	public List<BusinessOrganization> getOrgPathByOrgId(String busiOrgId) throws Exception {
		ParameterUtil.check("业务组织ID", busiOrgId);

		LinkedHashMap paramsMap = mapBuilder.build();
		paramsMap.put("busiOrgId", busiOrgId);
		// The request uses the same single-key JSON form as getAllBusiOrgsById, but the result is
		// read as a list of BusinessOrganization.
		String params = JsonUtil.toJson(paramsMap);

		return (List) process("/organization/getOrgPathByOrgId",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(), "getOrgPathByOrgId_1_{0}",
						new Object[] { paramsMap.get("busiOrgId") }),
				params, busiorgListTypeRef);
	}

	@Override
	public List<Dimensionality> getDimensionality(String systemId) throws Exception {

		// systemId is not checked, so a null value is serialized into the JSON and passed on.
		LinkedHashMap paramsMap = mapBuilder.build();
		paramsMap.put("systemId", systemId);
		String params = JsonUtil.toJson(paramsMap);

		return (List) process("/organizationCategory/getDimensionalityBySystemIdUAPService",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(), "getDimensionality_1_{0}",
						new Object[] { paramsMap.get("systemId") }),
				params, dimgListTypeRef);
	}

}
