package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.ua.po.User;

import java.util.List;

/**
 * 安全审计
 */
public interface IAuditBizc {

    /**
     * 获取长期未登录的用户
     *
     * @param days
     *            String
     * @return List<User>
     */
    public List<User> getUnloginUser(String days);

    /**
     * 获取登录失败次数多的用户
     *
     * @param times
     */
    public List<User> getTopLoginFailedUser(int times);

    /**
     * 获取密码重置次数多的用户
     *
     * @param times
     */
    public List<User> getTopPwdResetUser(int times);

    /**
     * 获取越权访问次数多的用户
     *
     * @param times
     */
    public List<User> getTopExceedAccessUser(int times);
}
