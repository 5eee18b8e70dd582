/*
 * Authentication exception with three ways to build it. The message-only constructor sets code
 * UA-306, the two-argument one uses the caller's code, and the no-argument one sets no code of its
 * own.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.AuthenticatedException;

/**用户登录地址异常
 */
public class LoginAddressException extends AuthenticatedException {

	private static final long serialVersionUID = 1L;

	public LoginAddressException() { }
    
    public LoginAddressException(String message) {
        super(message);
        setErrorCode("UA-306");
    }

    public LoginAddressException(String errorCode, String message) {
		super(errorCode, message);
	}
}
