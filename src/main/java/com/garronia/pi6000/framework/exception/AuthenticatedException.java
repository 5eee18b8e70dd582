/*
 * Unchecked BaseRuntimeException subtype; its constructors pass the message and an optional error
 * code straight to the base class.
 */
package com.garronia.pi6000.framework.exception;

/**
 * 认证异常
 */
public class AuthenticatedException extends BaseRuntimeException {

	private static final long serialVersionUID = 1L;

	public AuthenticatedException() {
	}

	public AuthenticatedException(String message) {
		super(message);
	}

	public AuthenticatedException(String errorCode, String message) {
		super(errorCode, message);
	}
}
