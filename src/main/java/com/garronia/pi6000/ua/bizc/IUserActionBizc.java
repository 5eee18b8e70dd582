/*
 * Declares the business contract for auditing user operation records: a capacity check that
 * returns key-value data for a JSON message, paged and full retrieval of the records, export of
 * the audit results to Excel, and a count of users with access records for an application.
 */
package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.ObjectPageResult;
import com.garronia.pi6000.framework.po.QueryParam;
import com.garronia.pi6000.ua.po.UserAction;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * writeToExcel writes its output into the servlet response the caller supplies and declares a
 * checked Exception, which callers must handle or rethrow.
 */
public interface IUserActionBizc
{
    /**
     *收集数据,并且形成json报文所需要的键值对
     */
	public Object checkCapacity();

    /* ************************************************************************
    *安全审计处理
    ************************************************************************* */
    /**
    * 分页查询用户操作记录
    */
    public abstract ObjectPageResult selectUserAction(QueryParam param,String categoryID);
    
    /**
    * (特级使用)审计结果导出
    */    
    public abstract  void writeToExcel(HttpServletResponse response) throws Exception;
    
    /**
    * (特级使用)获取所有用户操作记录
    */     
    public abstract List<UserAction> getAllUserAction();
    
    /**
    * Directions: 取某段时间内某应用有访问记录的用户数
    * 
    */    
    public abstract Object selectUserActionByApp(Map<String, String> param);
    
    
}
