/*
 * Authentication exception with three ways to build it. The message-only constructor sets code
 * UA-301, the two-argument one uses the caller's code, and the no-argument one sets no code of its
 * own.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.AuthenticatedException;

/**登录账号禁用异常
 */
public class DisabledAccountException extends AuthenticatedException {

	private static final long serialVersionUID = 1L;

	public DisabledAccountException() { }
    
    public DisabledAccountException(String message) {
        super(message);
        setErrorCode("UA-301");
    }

    public DisabledAccountException(String errorCode, String message) {
		super(errorCode, message);
	}
}
