/*
 * Answers business-application queries by calling an IAppBizc service, looked up through
 * ServiceFactory when the instance is created, and converting the returned App records with
 * BusinessApplication.transfer.
 */
package com.garronia.pi6000.ua.integrate.service.impl;

import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IAppBizc;
import com.garronia.pi6000.ua.integrate.service.IDomainService;
import com.garronia.pi6000.ua.integrate.vo.BusinessApplication;
import com.garronia.pi6000.ua.po.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 领域管理器具体实现.
 * 调用PB6000用户访问控制接口，完成对应的查询功能。
 * 
 */
public class DomainService implements IDomainService {

    IAppBizc appBizc = ServiceFactory.getUAService(IAppBizc.class);
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.garronia.pi6000.ua.integrate.service.IDomainService#getBusinessApplication
	 * (java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List<BusinessApplication> getBusinessApplication(String id,
			String code, String name) throws Exception {
	       	// A blank id gives null rather than an empty list.
	       	if(StringUtil.isNullOrEmpty(id)) return null;
	    	List<BusinessApplication> apps = new ArrayList<BusinessApplication>();
	    	App a;
	    	a = appBizc.getApp(id);
	    	
	    	// code must equal the app's code exactly, including case, and name only needs to be a
	    	// substring of the app's name, so "Fin" matches "Finance". Any filter that fails
	    	// returns null; success gives a list of one element.
	    	if(StringUtil.isNullOrEmpty(code)) 
	    	{
	    		if(StringUtil.isNullOrEmpty(name)) 
	    		{
	    			apps.add(BusinessApplication.transfer(a));
	    		}
	    		else
	    		{
	    			if(!a.getName().contains(name)) return null;
	    			apps.add(BusinessApplication.transfer(a));
	    		}
	    	}
	    	else
	    	{
	    		if(StringUtil.isNullOrEmpty(name)) 
	    		{
	    			if(!a.getCode().equals(code)) return null;
	    			apps.add(BusinessApplication.transfer(a));
	    		}
	    		else
	    		{
	    			if(!a.getName().contains(name)) return null;
	    			if(!a.getCode().equals(code)) return null;
	    			apps.add(BusinessApplication.transfer(a));
	    		}
	    	}
	    	
	    	return apps;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.garronia.pi6000.ua.integrate.service.IDomainService#getBusinessApplication
	 * ()
	 */
	@Override
	public List<BusinessApplication> getBusinessApplication() throws Exception {
		// Converts the full list of apps without filtering.
		return BusinessApplication.transfer(appBizc.getAllApp());
	}

    /* (non-Javadoc)
     * @see com.garronia.pi6000.ua.integrate.service.IDomainService#getBusiAppByUserId(java.lang.String)
     */
    @Override
    public List<BusinessApplication> getBusiAppByUserId(String userId) throws Exception {
        // The userId is passed through unchanged; matching is left to the service.
        return  BusinessApplication.transfer(appBizc.getAppByUserId(userId));
    }

}
