/*
 * Authentication exception with three ways to build it. The message-only constructor sets code
 * UA-304, the two-argument one uses the caller's code, and the no-argument one sets no code of its
 * own.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.AuthenticatedException;

/**未知账户异常
 */
public class UnknownAccountException extends AuthenticatedException {

	private static final long serialVersionUID = 1L;

	public UnknownAccountException() { }
    
    public UnknownAccountException(String message) {
        super(message);
        setErrorCode("UA-304");
    }
    
    public UnknownAccountException(String errorCode, String message) {
		super(errorCode, message);
	}

}
