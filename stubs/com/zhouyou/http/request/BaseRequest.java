// Stand-in for RxEasyHttp (com.zhouyou.http): the shared part of a request (timeouts, parameters, execute); only the members this app calls.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Gson GSON = new Gson();

    private final String url;
    private long readTimeOut;
    private long writeTimeOut;
    private long connectTimeout;
    private boolean timeStamp;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (R) this;
    }

    public R connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
            this.params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return (R) this;
    }

    /** Adds the current time in milliseconds as the parameter "timeStamp". */
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    /** The method and body for the given URL. */
    protected abstract Request.Builder buildRequest(HttpUrl url);

    protected Call newCall() throws IOException {
        EasyHttp http = EasyHttp.getInstance();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null && url != null && http.getBaseUrl() != null) {
            HttpUrl base = HttpUrl.parse(http.getBaseUrl());
            httpUrl = base == null ? null : base.resolve(url);
        }
        if (httpUrl == null) {
            throw new IOException("invalid url: " + url);
        }
        if (timeStamp) {
            params.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        }
        OkHttpClient.Builder client = http.getOkHttpClient().newBuilder();
        if (readTimeOut > 0) {
            client.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            client.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        if (connectTimeout > 0) {
            client.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        return client.build().newCall(buildRequest(httpUrl).build());
    }

    /**
     * Sends the request on an IO thread. The callback runs on the main thread: onStart now, then
     * onSuccess with the body (parsed with Gson unless the callback's type is String) and
     * onCompleted, or onError.
     */
    public <T> Disposable execute(CallBack<T> callBack) {
        callBack.onStart();
        Type type = resultType(callBack);
        return Observable.<T>create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new ApiException("HTTP " + response.code() + " " + response.message(), null);
                    }
                    String body = response.body().string();
                    // The body is parsed straight into T. RxEasyHttp by default reads it as an
                    // ApiResult with code, msg and data, checks the code, and hands on only data.
                    T result = type == String.class ? (T) body : GSON.fromJson(body, type);
                    if (result == null) {
                        throw new ApiException("empty response", null);
                    }
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, e -> callBack.onError(toApiException(e)), callBack::onCompleted);
    }

    protected static ApiException toApiException(Throwable e) {
        return e instanceof ApiException ? (ApiException) e : new ApiException(String.valueOf(e.getMessage()), e);
    }

    /** The T of the callback's class, e.g. String for new SimpleCallBack<String>() {...}. */
    private static Type resultType(Object callBack) {
        Class<?> cls = callBack.getClass();
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
            cls = cls.getSuperclass();
        }
        return String.class;
    }
}
