/*
 * Unchecked exception that adds a string error code to RuntimeException; the code stays null
 * unless the two-argument constructor or setErrorCode gives it.
 */
package com.garronia.pi6000.framework.exception;

/**
 * 带错误码的运行时异常基类
 */
public class BaseRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	public BaseRuntimeException() {
	}

	public BaseRuntimeException(String message) {
		super(message);
	}

	public BaseRuntimeException(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
