/*
 * Reads a user's business-organization memberships for the configured application from the
 * organization service. It maps each membership to a UserAppOrgUnit linking that organization id
 * to the user.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.bizc.IUserAppOrgUnitBizc;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IOrganizationService;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.po.UserAppOrgUnit;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class IscUserAppOrgUnitBizc implements IUserAppOrgUnitBizc{
	/**
	 * Receives the error raised while reading organizations, with its stack trace.
	 */
	static Logger log = LoggerFactory.getLogger(IscUserAppOrgUnitBizc.class);

    /**
     * Spring injects this; it is the only source of organization data in this class.
     */
    @Autowired
    IOrganizationService organizationService;
    
    @Override
	public List<UserAppOrgUnit> getUserAppOrgUnitByUserId(String userId) {
		// Created first so that every return path yields a non-null list.
		List<UserAppOrgUnit> result = new ArrayList<UserAppOrgUnit>();
		try {
			// The application id is read from Platform property px.ua.appID on each call, not
			// cached.
			List<BusinessOrganization> busiOrg = organizationService.getBusiOrgByUserId(userId, Platform.getProperty("px.ua.appID"));
			// A null answer from the service gives an empty list.
			if(busiOrg==null) {
				return result;
			}
			
			// Builds one entry per returned organization, in service order, with no duplicate
			// filtering, so an organization returned twice gives two entries.
			for (BusinessOrganization o : busiOrg)
	        {
	        	UserAppOrgUnit unit = BusinessOrganization.transferUserAppOrgUnit(o.getId(),userId);
	            result.add(unit);
	        }
		}
	    catch (Exception e)
	    {
	        // Logged and not rethrown; the result keeps whatever entries were added before the
	        // failure.
	        log.error("调用IscUserAppOrgUnitBizc出错", e);
	    }
		return result;
	}

	@Override
	public int deleteUserAppOrgUnitByAppOrgUnitId(String appOrgUnitId) {
		return 0;
	}

	@Override
	public int deleteUserAppOrgUnitByUserId(String userId) {
		return 0;
	}

	@Override
	public boolean[] deleteUserAppOrgUnitsByAppOrgUnitId(String appOrgUnitId,
			String[] userIds) {
		return null;
	}

	@Override
	public boolean[] deleteUserAppOrgUnitsByUserId(String userId, String[] appOrgUnitIds) {
		return null;
	}


	@Override
	public List<UserAppOrgUnit> getUserAppOrgUnitByAppOrgUnitId(String appOrgUnitId) {
		return null;
	}

	@Override
	public List<UserAppOrgUnit> getUserAppOrgUnitByDs(List<User> users,
			DataSourceEntity dataSource) {
		return null;
	}

	@Override
	public String[] getUserByAppOrgUnitId(String appOrgUnitId) {
		return null;
	}

	@Override
	public boolean saveUserAppOrgUnit(UserAppOrgUnit unit) {
		return false;
	}

	@Override
	public boolean[] saveUserAppOrgUnitByDs(List<UserAppOrgUnit> units,
			DataSourceEntity dataSource) {
		return null;
	}

	@Override
	public ObjectPageResult selectUserByAppOrgUnitId(QueryParam param,
			String appOrgUnitId) {
		return null;
	}

}
