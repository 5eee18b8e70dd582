/*
 * Authentication exception with three ways to build it. The message-only constructor sets code
 * UA-302, the two-argument one uses the caller's code, and the no-argument one sets no code of its
 * own.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.AuthenticatedException;

/**登录账户锁定异常
 */
public class LockedAccountException extends AuthenticatedException {

	private static final long serialVersionUID = 1L;

	public LockedAccountException() { }
    
    public LockedAccountException(String message) {
        super(message);
        setErrorCode("UA-302");
    }

    public LockedAccountException(String errorCode, String message) {
		super(errorCode, message);
	}
}
