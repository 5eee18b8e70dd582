// Stand-in for OkGo 3.x (com.lzy.okgo): turns the HTTP response into T; its methods run on the main thread; only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Runs on the request's thread; report progress through the given sink. */
    public abstract T convertResponse(okhttp3.Response response, ProgressSink sink) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    public interface ProgressSink {
        void progress(long currentSize, long totalSize);
    }
}
