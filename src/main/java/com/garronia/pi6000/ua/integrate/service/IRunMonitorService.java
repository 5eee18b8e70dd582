/*
 * Declares six figures for a business system, each returned as a plain int whose unit is given
 * beside its method.
 */
package com.garronia.pi6000.ua.integrate.service;

public interface IRunMonitorService {


    public int getBusinessSystemRunningTime();//返回业务系统的运行时长，单位：天
    public int getBusinessDayLoginNum();//返回业务系统的日登录量，单位：次
    public int getBusinessSystemOnlineNum();//返回业务系统的当前在线人数，单位：人
    public int getBusinessSystemSessionNum();//返回业务系统的session数量，单位：个
    public int getBusinessVisitCount();//返回业务系统的日访问量，单位：次
    public int getBusinessUserRegNum();//返回业务系统的注册用户数，单位：人




}
