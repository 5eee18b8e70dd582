/*
 * Serves platform run-monitoring counts by forwarding each call unchanged to the user business
 * service, with no caching, checks or conversion of the figures.
 */
package com.garronia.pi6000.ua.integrate.service.impl;

import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.ua.bizc.IUserBizc;
import com.garronia.pi6000.ua.integrate.service.IRunMonitorService;

/**
 * RunMonitorService 运行监控服务接口实现类
 */
public class RunMonitorService implements IRunMonitorService {
	/**
	 * Obtained from ServiceFactory once per instance, when the instance is created. Every getter
	 * reads its figure live from this service, so two calls in a row may return different numbers.
	 */
	IUserBizc userBizc = ServiceFactory
			.getUAService(IUserBizc.class);
	
	//获取业务用户平台注册人数
	@Override
	public int getBusinessUserRegNum() {
		return userBizc.getBusinessUserRegNum();
	}

	//获取业务用户平台在线人数
	@Override
	public int getBusinessSystemOnlineNum() {
		return userBizc.getBusinessSystemOnlineNum();
	}

	//获取业务用户平台今日登陆人数
	@Override
	public int getBusinessDayLoginNum() {
		return userBizc.getBusinessDayLoginNum();
	}

	//获取业务用户平台用户总访问量
	@Override
	public int getBusinessVisitCount() {
		return userBizc.getBusinessVisitCount();
	}

	//获取业务系统会话次数
	@Override
	public int getBusinessSystemSessionNum() {
		return userBizc.getBusinessSystemSessionNum();
	}

	//获取业务系统运行时间
	@Override
	public int getBusinessSystemRunningTime() {
		return userBizc.getBusinessSystemRunningTime();
	}

}
