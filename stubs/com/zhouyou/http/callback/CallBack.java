// Stand-in for RxEasyHttp (com.zhouyou.http): the result of a request, delivered on the main thread; only the members this app calls.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
