/*
 * Reads a user's organizational roles in the configured application from the role service and maps
 * them to UserAppRole records. It drops repeated role ids, so each role appears once per user.
 */
package com.garronia.pi6000.ua.bizc.isc;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.po.DataSourceEntity;
import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.bizc.IUserAppRoleBizc;
import com.garronia.pi6000.ua.integrate.vo.OrganizationalRole;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IRoleService;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.po.UserAppRole;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class IscUserAppRoleBizc implements IUserAppRoleBizc {
	static Logger log = LoggerFactory.getLogger(IscUserAppRoleBizc.class);

    /**
     * Spring injects this; it is the only source of role data in this class.
     */
    @Autowired
    IRoleService roleService;
    
	@Override
	public List<UserAppRole> getUserRoleByUserId(String userId) {
		// Created first so that every return path, including the error path, yields a non-null
		// list.
		List<UserAppRole> result = new ArrayList<UserAppRole>();
		try {
			// Role ids already emitted, checked before each add to skip repeats.
			List<String> roleIds = new ArrayList<String>();
			// The application id comes from Platform property px.ua.appID on each call; the third
			// argument is passed as null.
			List<OrganizationalRole> roles = roleService.getOrgRolesByUserId(userId, Platform.getProperty("px.ua.appID"), null);
			// A null answer from the service gives an empty list.
			if(roles==null) {
				return result;
			}
			for (OrganizationalRole r : roles)
	        {
	        	// The first occurrence wins and service order is kept. For example, roles returned
	        	// with ids R1, R2, R1 produce two entries, R1 then R2.
	        	if(roleIds.contains(r.getRoleId())) continue;
	        	roleIds.add(r.getRoleId());
	        	// Only the user id and the role id are carried into the new record.
	        	UserAppRole role = OrganizationalRole.transferUserAppRole(userId,r.getRoleId());
	            result.add(role);
	        }
		}
	    catch (Exception e)
	    {
	        // Logged and not rethrown; roles gathered before the failure are still returned.
	        log.error("调用getUserRoleByUserId出错", e);
	    }
		return result;
	}
	
	@Override
	public int deleteUserAppRoleByRoleId(String roleId) {
		return 0;
	}

	@Override
	public int deleteUserAppRoleByUserId(String userId) {
		return 0;
	}

	@Override
	public boolean[] deleteUserAppRolesByAppRoleId(String roleId, String[] userIds) {
		return null;
	}

	@Override
	public boolean[] deleteUserAppRolesByUserId(String userId, String[] roleIds) {
		return null;
	}

	@Override
	public Object deleteUserAppRolesByUserIds(String[] userIds, String[] roleIds) {
		return null;
	}

	@Override
	public List<UserAppRole> getUserAppRoleByDds(List<User> users,
			DataSourceEntity dataSource) {
		return null;
	}

	@Override
	public List<UserAppRole> getUserAppRoleByRoleId(String roleId) {
		return null;
	}

	@Override
	public List<UserAppRole> getUserAppRoleByUserId(String userId) {
		return null;
	}

	@Override
	public Object getUserAppRoleByUserIds(String[] userIds) {
		return null;
	}

	@Override
	public String[] getUserByRoleId(String roleId) {
		return null;
	}

	@Override
	public List<UserAppRole> getUserCommonRoleByUserId(String userId) {
		return null;
	}

	@Override
	public boolean isContain(UserAppRole role) {
		return false;
	}

	@Override
	public boolean saveUserAppRole(UserAppRole role) {
		return false;
	}

	

	@Override
	public boolean[] saveUserAppRoleByDs(List<UserAppRole> roles,
			DataSourceEntity dataSource) {
		return null;
	}

	@Override
	public ObjectPageResult selectUserByAppRoleId(QueryParam param, String roleId) {
		return null;
	}


}
