/*
 * Authentication exception that is always built with an explicit code and message. The static
 * factories return ready-made instances for wrong credentials (UA-303) and for locked or frozen
 * accounts.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.AuthenticatedException;

public class UserAuthenticationException extends AuthenticatedException {
    private static final long serialVersionUID = 1L;

    public UserAuthenticationException(String errorCode, String message) {
        super(errorCode, message);
    }

    public static UserAuthenticationException buildUserNameException(){
        return new UserAuthenticationException("UA-303", "用户名或密码不正确");
    }

    public static UserAuthenticationException buildLockedUserException(){
        return new UserAuthenticationException("UA-302", "用户帐户已被锁定");
    }

    /**
     * Reuses UA-302 from the locked case, so callers can tell locked from frozen only by the
     * message.
     */
    public static UserAuthenticationException buildForbidUserException(){
        return new UserAuthenticationException("UA-302", "用户帐户被冻结");
    }
}
