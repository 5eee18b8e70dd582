package com.ixtefen.api.entity;

/**
 * The same envelope as MyHttpResult, read through getters.
 */
public class HttpResultBean<T> extends MyHttpResult<T> {

    public boolean isSuccessful() {
        return successful;
    }

    public String getResultHint() {
        return resultHint;
    }

    public T getResultValue() {
        return resultValue;
    }
}
