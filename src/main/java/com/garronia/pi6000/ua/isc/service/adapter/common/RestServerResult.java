/*
 * Maps the ISC REST response envelope. success is a Boolean object and so can be null when never
 * set, message carries the error text on failure, and data is left as an untyped Object because it
 * may be a JSON object, an array or a string.
 */
package com.garronia.pi6000.ua.isc.service.adapter.common;

/**
 * ISC REST服务的返回结果：{"success":true,"message":"","data":...}
 */
public class RestServerResult {

	/** 调用是否成功 */
	private Boolean success;

	/** 失败时的错误信息 */
	private String message;

	/** 返回数据，可为JSON对象、数组或JSON字符串 */
	private Object data;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
