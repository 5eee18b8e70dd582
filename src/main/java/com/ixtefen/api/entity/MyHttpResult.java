/*
 * Wraps a result as a success flag, three strings and a value of type T.
 */
package com.ixtefen.api.entity;

public class MyHttpResult<T> {

    public boolean successful;//=true：正常，=false：出现问题,resultHint有出错信息
    public String resultHint;//出错信息
    public String type;
    public String errorPage;
    public T resultValue;

    /**
     * Starts unsuccessful, with empty strings and a null value.
     */
    public MyHttpResult() {
        successful = false;
        resultHint = "";
        type = "";
        errorPage = "";
        resultValue = null;
    }

}
