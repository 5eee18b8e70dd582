/*
 * Authentication exception with three ways to build it. The message-only constructor sets code
 * UA-307, the two-argument one uses the caller's code, and the no-argument one sets no code of its
 * own.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.AuthenticatedException;

/**同一账号登录异常
 */
public class SingleLoginException extends AuthenticatedException {
	private static final long serialVersionUID = 1L;

	public SingleLoginException() { }
    
    public SingleLoginException(String message) {
        super(message);
        setErrorCode("UA-307");
    }

    public SingleLoginException(String errorCode, String message) {
		super(errorCode, message);
	}
}
