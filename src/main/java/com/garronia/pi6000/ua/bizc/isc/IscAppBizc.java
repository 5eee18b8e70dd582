/*
 * Answers application queries for IAppBizc by fetching BusinessApplication records from the
 * injected IDomainService and converting each one into an App with BusinessApplication.transfer.
 * The four query methods catch any exception, log it, and return whatever they had built so far:
 * null for a single app, or a possibly empty list. The save, delete, check, ordering and other
 * lookup methods touch no data and return a fixed false or null.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.bizc.IAppBizc;
import com.garronia.pi6000.ua.integrate.vo.BusinessApplication;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IDomainService;
import com.garronia.pi6000.ua.po.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 应用集成服务业务实现类
 */
public class IscAppBizc implements IAppBizc {
	
	/**
	 * Shared logger used by every query method's catch block.
	 */
	static Logger log = LoggerFactory.getLogger(IscAppBizc.class);
	
	/**
	 * Set by Spring injection or by setDomainService. Each query reads it through
	 * getDomainService, so a service set later is the one used.
	 */
	@Autowired
	private IDomainService domainService;

	@Override
	public void changeOrder(String appId, String diectionOfOrder) {
		//do nothing,该逻辑在应用集成服务中是没有的
	}

	@Override
	public boolean checkAppCode(String appCode) {
		//该逻辑在应用集成服务中是没有的，认为没有重复
		return false;
	}

	@Override
	public boolean checkAttrValueUnique(App app) {
		//该逻辑在应用集成服务中是没有的
		return false;
	}

	@Override
	public boolean deleteApp(String appId) {
		//该逻辑在应用集成服务中是没有的
		return false;
	}
	
	@Override
	public boolean[] deleteApps(String[] appIds) {
		//该逻辑在应用集成服务中是没有的
		return null;
	}

	@Override
	public App getApp(String appId) {
		// Stays null when the list is null, no record matches, or the service call throws.
		App retval = null;
		
		try
		{
			// Fetches the whole application list on every call and scans it in order; the first
			// record whose id equals appId wins.
			List<BusinessApplication> busAppLst = getDomainService().getBusinessApplication();
			if(busAppLst != null)
			{
				for(BusinessApplication busApp : busAppLst)
				{
					// Comparing busApp.getId() to appId means a null appId simply finds no match
					// and returns null.
					if(busApp.getId().equals(appId))
					{
						retval = BusinessApplication.transfer(busApp);
						break;
					}
				}
			}
		}
		catch(Exception ex)
		{
			log.error("调用getApp异常", ex);
		}
		
		return retval;
	}

	@Override
	public App getAppByAppRole(String appRole) {
		//该逻辑在应用集成服务中是没有的
		return null;
	}

	@Override
	public List<App> getAppByDds(Set<String> appIds, DataSourceEntity ds) {
		//该逻辑在应用集成服务中是没有的
		return null;
	}

	@Override
	public List<App> getAllApp() {
		// Created before the call, so callers get an empty list on failure rather than null. If
		// transfer throws partway through, the apps already converted are kept.
		List<App> retval = new ArrayList<App>();
		
		try
		{
			List<BusinessApplication> busAppLst = getDomainService().getBusinessApplication();
			if(busAppLst != null)
			{
				for(BusinessApplication busApp : busAppLst)
				{
					retval.add(BusinessApplication.transfer(busApp));
				}
			}
		}
		catch(Exception ex)
		{
			log.error("调用getAllApp异常", ex);
		}
		
		return retval;
	}

	@Override
	public String getAppIdByName(String appName) {
		//该逻辑在应用集成服务中是没有的
		return null;
	}

	@Override
	public List<App> getAppByUserId(String userId) {
		List<App> retval = new ArrayList<App>();
		
		try
		{
			// The filtering by user happens in the domain service; this method only converts each
			// returned record.
			List<BusinessApplication> busAppLst = getDomainService().getBusiAppByUserId(userId);
			if(busAppLst != null)
			{
				for(BusinessApplication busApp : busAppLst)
				{
					retval.add(BusinessApplication.transfer(busApp));
				}
			}
		}
		catch(Exception ex)
		{
			log.error("调用getAppByUserId异常", ex);
		}
		
		return retval;
	}

	@Override
	public boolean saveApp(App vo) {
		//该逻辑在应用集成服务中是没有的
		return false;
	}

	@Override
	public boolean[] saveAppByDs(List<App> apps, DataSourceEntity ds) {
		//该逻辑在应用集成服务中是没有的
		return null;
	}

	@Override
	public ObjectPageResult selectApp(QueryParam queryParam) {
		//该逻辑在应用集成服务中是没有的
		return null;
	}
	
	public IDomainService getDomainService() {
		return domainService;
	}

	public void setDomainService(IDomainService sourceService) {
		this.domainService = sourceService;
	}

	@Override
	public List<App> getMgrAppByUserID(String userID) {
		List<App> retval = new ArrayList<App>();
		
		try
		{
			// Makes the same getBusiAppByUserId call as getAppByUserId, so both return the same
			// apps for a given user.
			List<BusinessApplication> busAppLst = getDomainService().getBusiAppByUserId(userID);
			if(busAppLst != null)
			{
				for(BusinessApplication busApp : busAppLst)
				{
					retval.add(BusinessApplication.transfer(busApp));
				}
			}
		}
		catch(Exception ex)
		{
			log.error("调用getMgrAppByUserID异常", ex);
		}
		
		return retval;
	}

}
