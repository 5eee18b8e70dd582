/*
 * Answers organization and user queries by calling IBaseOrgUnitBizc and IUserBizc, both looked up
 * through ServiceFactory when the instance is built. Organization results are converted to
 * Department or BusinessOrganization objects, and user records are converted to vo.User through
 * User.transferUser. getSubDepartment turns the caller's type word into the code the org service
 * expects. getUsers wraps one page of converted users, together with the service's total, in a
 * Paging object.
 */
package com.garronia.pi6000.ua.integrate.service.impl;

import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.bizc.IBaseOrgUnitBizc;
import com.garronia.pi6000.ua.bizc.IUserBizc;
import com.garronia.pi6000.ua.integrate.service.IIdentityService;
import com.garronia.pi6000.ua.integrate.vo.BusinessOrganization;
import com.garronia.pi6000.ua.integrate.vo.Department;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.po.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @see IIdentityService
 * 调用PB6000用户访问控制接口，完成对应的查询功能。
 */
public class IdentityService implements IIdentityService {

	IBaseOrgUnitBizc baseOrgBizc = ServiceFactory.getUAService(IBaseOrgUnitBizc.class);
	IUserBizc userBizc = ServiceFactory.getUAService(IUserBizc.class);
	
	/* (non-Javadoc)
	 * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getDepartmentById(java.lang.String)
	 */
	@Override
	public Department getDepartmentById(String orgId) {
		// Returns the org unit given by getParentDW for orgId, converted to a Department, not the
		// unit with that id itself.
		return Department.transferDeparment(baseOrgBizc.getParentDW(orgId));
	}

	/* (non-Javadoc)
	 * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getSubDepartment(java.lang.String, java.lang.String)
	 */
	@Override
	public List<Department> getSubDepartment(String orgId, String type) {
		// "DEPT" becomes "BM" and "CORP" becomes "DW", with case counting; null or any other value
		// leaves t as null and passes it on.
		String t=null;
		if(type!=null)
		{
			if(type.equals("DEPT")) t="BM";
			else if(type.equals("CORP")) t="DW";
		}
		return Department.transferDepartment(baseOrgBizc.queryBaseOrgUnitByPid(orgId,t));
	}

	/* (non-Javadoc)
	 * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getQuoteDepartmentByOrgId(java.lang.String)
	 */
	@Override
	public Department getQuoteDepartmentByOrgId(String orgId) {
	    return Department.transferDeparment(baseOrgBizc.getQuoteBaseOrgByAppOrgId(orgId));
	}

	/* (non-Javadoc)
	 * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getRelationDepartmentByOrgId(java.lang.String)
	 */
	@Override
	public Department getRelationDepartmentByOrgId(String orgId) {
	    return Department.transferDeparment(baseOrgBizc.getRelationBaseOrgByAppOrgId(orgId));
	}


	/* (non-Javadoc)
	 * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getUsers(java.lang.String, java.util.Map, java.lang.String[], int, int, boolean)
	 */
	@Override
	public Paging getUsers(String unitKey, Map<String, String> filterArgs,
			String[] sortArgs, int pageNumber, int pageSize,
			boolean needRecordCount) {
		if(StringUtil.isNullOrEmpty(unitKey)) return null;
		// The order argument is passed as null, so sortArgs has no effect on this query.
		ObjectPageResult opg =  userBizc.getUsers(unitKey, filterArgs, null, pageNumber, pageSize, needRecordCount);
		// The total page count is computed only when a record count was asked for.
		if(needRecordCount) opg.calcTotalPage();
		List<com.garronia.pi6000.ua.integrate.vo.User> users = new ArrayList<com.garronia.pi6000.ua.integrate.vo.User>();
		List<User> list = opg.getRows();
		// When there are no rows, data is an empty list and count still comes from opg.
		if(list != null && list.size() > 0){
		    for(User user: list){
		        users.add(com.garronia.pi6000.ua.integrate.vo.User.transferUser(user));
		    }
		}
		Paging paging=new Paging();
		paging.setCount(opg.getTotal());
		paging.setData(users);
		return paging;
	}

    /* (non-Javadoc)
     * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getUserByIds(java.lang.String[])
     */
    @Override
    public List<com.garronia.pi6000.ua.integrate.vo.User> getUserByIds(String[] ids) {
        // Null or empty ids give null, not an empty list.
        if(ids == null || ids.length == 0) return null;
        List<com.garronia.pi6000.ua.integrate.vo.User> users = new ArrayList<com.garronia.pi6000.ua.integrate.vo.User>();
        List<User> list = userBizc.getUserList(ids);
        // Gives one converted user for each returned record, in the order the service returns
        // them.
        for(User user: list){
            users.add(com.garronia.pi6000.ua.integrate.vo.User.transferUser(user));
        }
        return users;
    }
    
    /* (non-Javadoc)
     * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#userLoginAuth(java.lang.String, java.lang.String)
     */
    @Override
    public com.garronia.pi6000.ua.integrate.vo.User userLoginAuth(String loginCode,String password){
        // Login code and password are passed straight to getLogingAuth, and whatever it returns is
        // converted.
        return com.garronia.pi6000.ua.integrate.vo.User.transferUser(userBizc.getLogingAuth(loginCode, password));
    }
    
    /* (non-Javadoc)
     * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getUsersByName(java.lang.String)
     */
    @Override
    public List<com.garronia.pi6000.ua.integrate.vo.User> getUsersByName(String loginCode){
    	return com.garronia.pi6000.ua.integrate.vo.User.transferUser(userBizc.queryUserByName(loginCode));
    }

    /* (non-Javadoc)
     * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getUserOrgPathByUserId(java.lang.String, java.lang.String)
     */
    @Override
    public List<BusinessOrganization> getUserOrgPathByUserId(String userId,String sysCode){
		return BusinessOrganization.transfer(userBizc.getUserOrgPathByUserId(userId,sysCode));
    }
    
    /**
     * Reads only the first sort argument, split with StringUtil.split. If its first token is
     * exactly "name", the result is "USER_NAME " with a trailing space; otherwise it is null.
     */
    private String convertUserOrder(String[] sortArgs){
        if(sortArgs == null || sortArgs.length <= 0) return null;
        String uaSortArg = null;
        String[] args = StringUtil.split(sortArgs[0]);
        if(args[0].equals("name")) uaSortArg = "USER_NAME ";
        return uaSortArg;
    }
    
    /* (non-Javadoc)
     * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getUsersByOrg(java.lang.String, java.lang.String, java.util.Map, java.lang.String[])
     */
    @Override
    public List<com.garronia.pi6000.ua.integrate.vo.User> getUsersByOrg(String unitKey, String orgId,
            Map<String, String> filterArgs, String[] sortArgs) {
        // The service takes orgId, filterArgs and unitKey in that order; sortArgs is not passed.
        return com.garronia.pi6000.ua.integrate.vo.User.transferUser(userBizc.getUsersByOrg(orgId, filterArgs, unitKey));
    }

    /* (non-Javadoc)
     * @see com.garronia.pi6000.ua.integrate.service.IIdentityService#getUsersByLoginCode(java.lang.String)
     */
    @Override
    public List<com.garronia.pi6000.ua.integrate.vo.User> getUsersByLoginCode(String loginCode) {
    	// Always returns a list, never null, holding at most one user; it is empty when no user
    	// has that login name.
    	List<com.garronia.pi6000.ua.integrate.vo.User> users = new ArrayList<com.garronia.pi6000.ua.integrate.vo.User>();
    	User user = userBizc.getUserByLoginName(loginCode);
    	if(user!=null) users.add(com.garronia.pi6000.ua.integrate.vo.User.transferUser(user));
    	return users;
    }

}
