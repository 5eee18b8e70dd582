// Stand-in for OkGo 3.x (com.lzy.okgo): a GET run on OkHttp's threads, the callback on the main thread; only the members this app calls.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public class GetRequest<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Progress reaches downloadProgress at most every 200 ms and once at the end. */
    public void execute(AbsCallback<T> callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (IllegalArgumentException e) {
            // Every error reaches the callback as a Response with a null body and no cause. OkGo's
            // Response also carries the exception, readable through getException().
            MAIN.post(() -> callback.onError(new Response<>(null)));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            long lastProgress;

            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    T body = callback.convertResponse(r, (current, total) -> {
                        long now = SystemClock.uptimeMillis();
                        if (now - lastProgress >= 200 || current == total) {
                            lastProgress = now;
                            MAIN.post(() -> callback.downloadProgress(new Progress(current, total)));
                        }
                    });
                    MAIN.post(() -> callback.onSuccess(new Response<>(body)));
                } catch (Throwable e) {
                    MAIN.post(() -> callback.onError(new Response<>(null)));
                }
            }
        });
    }
}
