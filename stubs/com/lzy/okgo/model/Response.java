// Stand-in for OkGo 3.x (com.lzy.okgo): the result handed to a callback; only the members this app calls.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
