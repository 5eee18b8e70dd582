/*
 * Unchecked exception that takes only a message; construction always sets error code UA-312.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.BaseRuntimeException;

public class MailSendException extends BaseRuntimeException {
	private static final long serialVersionUID = 1L;
	public MailSendException(String message) {
		super(message);
		setErrorCode("UA-312");
	}
}
