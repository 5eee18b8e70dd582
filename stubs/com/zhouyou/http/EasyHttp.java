// Stand-in for RxEasyHttp (com.zhouyou.http): real requests through OkHttp; only the members this app calls.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class EasyHttp {

    private static Application sContext;
    private static EasyHttp instance;

    private String baseUrl;
    private String logTag;
    private OkHttpClient okHttpClient;

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    /** Relative request URLs are resolved against this one. */
    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Logs each request and response line and headers under the tag. */
    public EasyHttp debug(String tag, boolean isPrintException) {
        // Logging is on only when isPrintException is true and stops at headers. RxEasyHttp logs
        // whenever debug is called, with bodies as well, and uses the flag only for printing
        // exceptions.
        logTag = isPrintException ? tag : null;
        okHttpClient = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (logTag != null) {
                final String tag = logTag;
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d(tag, message));
                logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                builder.addInterceptor(logging);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
