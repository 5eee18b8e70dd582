/*
 * Authentication exception with three ways to build it. The message-only constructor sets code
 * UA-303, the two-argument one passes the caller's code through, and the no-argument one sets no
 * code of its own.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.AuthenticatedException;

/**登录凭证错误异常
 */
public class IncorrectCredentialsException extends AuthenticatedException {

	private static final long serialVersionUID = 1L;

	public IncorrectCredentialsException() { }
    
    public IncorrectCredentialsException(String message) {
        super(message);
        setErrorCode("UA-303");
    }

    public IncorrectCredentialsException(String errorCode, String message) {
		super(errorCode, message);
	}
}
