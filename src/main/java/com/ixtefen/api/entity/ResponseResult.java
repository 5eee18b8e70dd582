package com.ixtefen.api.entity;

/**
 * The pi6000 UA answer: {successful, message, data}. successful is read as text ("true"/"false").
 */
public class ResponseResult<T> {

    private String successful;
    private String message;
    private T data;

    public String getSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
