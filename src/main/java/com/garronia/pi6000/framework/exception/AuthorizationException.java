/*
 * Unchecked BaseRuntimeException subtype whose only constructor takes a message.
 */
package com.garronia.pi6000.framework.exception;

/**
 * 授权异常（无权访问）
 */
public class AuthorizationException extends BaseRuntimeException {

	private static final long serialVersionUID = 1L;

	public AuthorizationException(String message) {
		super(message);
	}
}
