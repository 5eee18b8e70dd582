/*
 * Authentication exception with three ways to build it. The message-only constructor sets code
 * UA-308, the two-argument one uses the caller's code, and the no-argument one sets no code of its
 * own.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.AuthenticatedException;

public class UserValidateDateException extends AuthenticatedException {
    private static final long serialVersionUID = 1L;

    public UserValidateDateException() {
    }

    public UserValidateDateException(String message) {
        super(message);
        setErrorCode("UA-308");
    }

    public UserValidateDateException(String errorCode, String message) {
        super(errorCode, message);
    }

}
