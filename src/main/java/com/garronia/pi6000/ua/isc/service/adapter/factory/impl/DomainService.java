/*
 * Looks up business applications: each method fills a fresh DomainParams from DomainParamsBuilder,
 * names the call with bulidString from the app id and values read back from the params, and hands
 * the params object itself to process with the shared list TypeReference. Results come back as
 * lists of BusinessApplication, or null when process returns null.
 */
package com.garronia.pi6000.ua.isc.service.adapter.factory.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garronia.pi6000.ua.integrate.vo.BusinessApplication;
import com.garronia.pi6000.ua.integrate.vo.DomainParams;
import com.garronia.pi6000.ua.isc.service.adapter.builder.DomainParamsBuilder;
import com.garronia.pi6000.ua.isc.service.adapter.constants.InterfNameConstants;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IDomainService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *统一配置信息业务处理服务类
 *
 */

@Service
public class DomainService extends AdapterBaseService implements IDomainService {

	@Autowired
	private DomainParamsBuilder domainParamsBuilder;

	/**
	 * One TypeReference instance serves all three queries; as an anonymous subclass it keeps the
	 * List<BusinessApplication> element type for conversion, and it holds no per-call state.
	 */
	private TypeReference<List<BusinessApplication>> busiAppListTypeRef = new TypeReference<List<BusinessApplication>>(){};

	public DomainParamsBuilder getDomainParamsBuilder() {
		return domainParamsBuilder;
	}

	public void setDomainParamsBuilder(DomainParamsBuilder domainParamsBuilder) {
		this.domainParamsBuilder = domainParamsBuilder;
	}

	/**
	 * 通过业务系统id、业务系统编码、业务系统名称组合查询父目录对应的子业务系统
	 *
	 * @param busiId 业务ID（busi_id）
	 * @param busiCode 业务编码（busi_code）
	 * @param busiName 业务名称（busi_name）
	 * @return 关联业务信息集合
	 * @throws Exception
	 */
	@Override
	public List<BusinessApplication> getBusinessApplication(String busiId, String busiCode, String busiName)
			throws Exception {
		DomainParams params = domainParamsBuilder.build();
		// Each argument is optional: null leaves the matching params field as built, and any other
		// value is trimmed, so " abc " is sent as "abc".
		if (busiId != null) {
			params.setBusiId(busiId.trim());
		}

		if (busiCode != null) {
			params.setBusiCode(busiCode.trim());
		}

		if (busiName != null) {
			params.setBusiName(busiName.trim());
		}
		// The interface name is built from the trimmed params values, not the raw arguments, so it
		// matches what is actually sent.
		return process("/application/getBusinessSystemBySystem",
												InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getBusinessApplication_1_{0}_2_{1}_3_{2}",
												 			params.getBusiId(),
												 			params.getBusiCode(),
												 			params.getBusiName()),
												 params,
												 busiAppListTypeRef);
	}

	/**
	 * 获取所有业务系统
	 *
	 * @return 关联业务信息集合
	 * @throws Exception
	 */
	@Override
	public List<BusinessApplication> getBusinessApplication() throws Exception {
		DomainParams params = domainParamsBuilder.build();
		return process(  "/application/getBusinessSystemBySystemAll",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getBusinessApplication"),
				params,
				busiAppListTypeRef);
	}

	/**
	 * 根据用户id获取业务系统信息
	 *
	 * @param userId 用户id
	 * @return 关联业务信息集合
	 * @throws Exception
	 */
	@Override
	public List<BusinessApplication> getBusiAppByUserId(String userId) throws Exception {
		DomainParams params = domainParamsBuilder.build();
		if (userId != null) {
			// The trimmed user id is carried in the busiId field of DomainParams; a null userId
			// leaves that field as built.
			params.setBusiId(userId.trim());
		}
		return process("/application/getBusiAppByUserId",
				InterfNameConstants.bulidString(getAdapterManager().getAppid(),"getBusiAppByUserId_1_{0}",
						params.getBusiId()),
				params,
				busiAppListTypeRef);
	}

}
