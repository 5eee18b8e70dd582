/*
 * Unchecked exception built from a message alone; its only constructor sets error code UA-310
 * after the base class has taken the message.
 */
package com.garronia.pi6000.ua.exception;

import com.garronia.pi6000.framework.exception.BaseRuntimeException;

public class DataSyncRuntimeException extends BaseRuntimeException {
	private static final long serialVersionUID = 1L;
	public DataSyncRuntimeException(String message) {
		super(message);
		setErrorCode("UA-310");
	}
}
