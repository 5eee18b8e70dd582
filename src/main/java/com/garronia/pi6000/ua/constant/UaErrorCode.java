/*
 * Defines the platform's error codes as strings of the form UA- followed by three digits. The
 * codes from UA-301 to UA-308 describe account and login outcomes, and the higher ones include
 * data sync, empty credentials, mail sending and an unresponsive host.
 */
package com.garronia.pi6000.ua.constant;

public class UaErrorCode {
   public static final String MAIL_SEND = "UA-312";//邮件发送
   public static final String RES_CODE = "UA-313";//主机无响应
   public static final String ACCOUNT_DISABLED = "UA-301";//帐号未启用
   public static final String ACCOUNT_LOGOUT = "UA-312";//帐号物理删除（弱势）
   public static final String ACCOUNT_LOCKED = "UA-302";//帐号被锁定
   public static final String ACCOUNT_INCORRECTCREDENTIAL = "UA-303";//用户名或密码错误
   public static final String ACCOUNT_UNKNOWN = "UA-304";//UnKnownException
   public static final String ACCOUNT_LIMITED_SESSION = "UA-305";//在线用户数量达到限制数量
   public static final String ACCOUNT_LOGIN_ADDRESS = "UA-306";//当前用户禁止的地址登录
   public static final String ACCOUNT_SINGLE = "UA-307";//当前用户不允许在线
   public static final String ACCOUNT_EXPIRED = "UA-308";//帐号过期
   public static final String DATA_SYNC = "UA-310";//数据同步
   public static final String USER_NAME_PWD_NULL = "UA-311";//登录用户名或密码不能为空
}
