package com.garronia.pi6000.ua.isc.service.adapter.factory.helper;

import com.garronia.pi6000.ua.integrate.vo.BusinessApplication;
import com.garronia.pi6000.ua.isc.service.adapter.log.Log;

import java.util.List;

public interface IDomainService {
	static final String typeBusiApp = "业务应用";	
	/**
	 * @param userId
	 *            用户ID
	 * @return 用户业务应用系统信息
	 * @throws Exception
	 */
	@Log(code = "DOMAIN-002", type = typeBusiApp, name = "获取用户的业务应用", params={"用户Id"})
	List<BusinessApplication> getBusiAppByUserId(String userId) throws Exception;

	/**
	 * @return 所有业务应用
	 * @throws Exception
	 */
	@Log(code = "DOMAIN-002", type = typeBusiApp, name = "获取所有业务系统信息")
	List<BusinessApplication> getBusinessApplication() throws Exception;

	/**
	 * @param id
	 *            业务应用系统的id
	 * @param code
	 *            业务应用系统的编码
	 * @param name
	 *            业务应用系统的名称
	 * @return 业务应用系统信息
	 * @throws Exception
	 */
	@Log(code = "DOMAIN-001", type = typeBusiApp, name = "根据业务应用系统信息获取业务系统信息", params={"业务应用系统ID","业务应用系统编码", "业务应用系统信息"})
	List<BusinessApplication> getBusinessApplication(String id, String code, String name)
			throws Exception;
}
