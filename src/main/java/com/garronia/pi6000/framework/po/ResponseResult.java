/*
 * Response envelope built through the static factories: a success carries data and a null message,
 * a failure carries the message and null data.
 */
package com.garronia.pi6000.framework.po;

import java.io.Serializable;

/**
 * 接口返回结果，JSON 形如 {"successful":true,"message":null,"data":...}
 */
public class ResponseResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean successful;
	private String message;
	private Object data;

	public static ResponseResult successResult() {
		// Success with null data.
		return successResult(null);
	}

	public static ResponseResult successResult(Object data) {
		ResponseResult result = new ResponseResult();
		result.successful = true;
		result.data = data;
		return result;
	}

	public static ResponseResult failedResult(String message) {
		ResponseResult result = new ResponseResult();
		result.successful = false;
		result.message = message;
		return result;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public String getMessage() {
		return message;
	}

	public Object getData() {
		return data;
	}
}
