/*
 * Unchecked exception for empty user names or passwords. Both constructors end up setting UA-311,
 * and the no-argument form supplies a default message.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.BaseRuntimeException;

public class UserNamePasswordNullException extends BaseRuntimeException {
	private static final long serialVersionUID = 1L;

	public UserNamePasswordNullException() {
		this("用户名或密码不能为空!");
	}

	public UserNamePasswordNullException(String message) {
		super(message);
		setErrorCode("UA-311");
	}

}
