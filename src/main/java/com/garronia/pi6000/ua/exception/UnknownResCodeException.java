/*
 * Unchecked exception that carries error code UA-313 unless the caller supplies its own code
 * through the two-argument constructor.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.BaseRuntimeException;

public class UnknownResCodeException extends BaseRuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Delegates to the message constructor with a fixed text, so this form also gets UA-313.
	 */
	public UnknownResCodeException() {
		this("未知的资源编码!");
	}

	public UnknownResCodeException(String message) {
		super(message);
		setErrorCode("UA-313");
	}

	public UnknownResCodeException(String errorCode, String message) {
		super(errorCode, message);
	}

}
