// Stand-in for RxEasyHttp (com.zhouyou.http): a CallBack that needs only onError and onSuccess; only the members this app calls.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
