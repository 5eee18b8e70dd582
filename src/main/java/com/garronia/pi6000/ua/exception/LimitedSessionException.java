/*
 * Authentication exception with three ways to build it. The message-only constructor sets code
 * UA-305, the two-argument one uses the caller's code, and the no-argument one sets no code of its
 * own.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.AuthenticatedException;

/**会话数过多异常
 */
public class LimitedSessionException extends AuthenticatedException {
	private static final long serialVersionUID = 1L;

	public LimitedSessionException() { }
    
    public LimitedSessionException(String message) {
        super(message);
        setErrorCode("UA-305");
    }
    
    public LimitedSessionException(String errorCode, String message) {
		super(errorCode, message);
	}

}
