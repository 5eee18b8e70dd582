package com.garronia.pi6000.ua.isc.service.adapter.factory.helper;

import com.garronia.pi6000.ua.integrate.vo.User;

import java.util.List;

/**
 * 系统运行情况统计服务接口.
 * 
 */
public interface IRunMonitorService {

    /** 监控类型为: 监控. */
    public static final String typeResource = "监控";
    
    /**
     * <p>
     * Discription:[getBusinessDayLoginNum(取得指定时间段内的各天登录数数)]. <br/>
     * 
     * @param startTime [开始时间]
     * @param endTime [结束时间]
     * @return String: 各天登录数
     */    
    public String getBusinessDayLoginNum(String businessSystemId,String startTime,String endTime) throws Exception ;
    /**
     * <p>
     * Discription:[getBusinessSystemLoginRoll(查询登陆人员名单)]. <br/>
     * 
     * @param startTime [开始时间]
     * @param endTime [结束时间]
     * @return List<User> : 登录人员名单
     */    
    public List<User>  getBusinessSystemLoginRoll(String businessSystemId,String startTime,String endTime) throws Exception ;
    /**
     * <p>
     * Discription:[getBusinessUserRegNum(取得指定时间段内的注册人数)]. <br/>
     * 
     * @param startTime [开始时间]
     * @param endTime [结束时间]
     * @return String: 注册人数
     */
    public String getBusinessUserRegNum(String businessSystemId,String startTime,String endTime) throws Exception ;
    /**
     * <p>
     * Discription:[getBusinessVisitCount(用户操作信息)]. <br/>
     * 
     * @param startTime [开始时间]
     * @param endTime [结束时间]
     * @return String: 用户操作信息
     */    
    public String getBusinessVisitCount(String businessSystemId,String startTime,String endTime) throws Exception ;
    /**
     * <p>
     * Discription:[recordLoginLog(记录用户登录日志，供登录数、访问量统计)]. <br/>
     * 
     * @param ip [登录地址]
     * @param sessionId [会话标识]
     * @return String: 日志标识
     */
    public String recordLoginLog(String businessSystemId,String userId,String userName,String ip,String sessionId) throws Exception ;
    /**
     * <p>
     * Discription:[recordActionAuditLog(记录用户操作审计日志)]. <br/>
     * 
     * @param actionType [操作类型：0登录失败，1越权访问]
     * @param message [日志内容]
     * @return String: 日志标识
     */
    public String recordActionAuditLog(String businessSystemId,String userId,String ip,String operation,int actionType,String message) throws Exception ;
}
