package com.garronia.pi6000.ua.bizc;

/** 
 * ClassName:IUpdateBizc 
 * Description: 版本升级处理
 */
public interface IUpdateBizc
{
    /**
    * Directions: 1、普通权限表移植到新增权限表
    * 2、插入业务管理员角色用户授权信息、上报员角色用户授权信息
    * 3、删除用户在移植角色上的授权
    */ 
    public boolean updateToV2();
}
