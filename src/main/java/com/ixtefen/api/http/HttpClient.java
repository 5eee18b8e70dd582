/*
 * Builds and caches Retrofit service proxies for one configurable base URL. setBaseUrl stores the
 * URL and empties the cache. getApi then looks up a Retrofit for the current URL or builds one on
 * an OkHttp client from getOkHttpClient. Every client built here uses a FlexCookie jar, whose
 * static map keyed by host is shared across all clients. For https URLs, the client gets a TLS
 * socket factory built on the platform's default trust manager. The other static helpers build
 * socket factories from raw certificate resources or the default store, and walk long log text in
 * fixed-size chunks.
 */
package com.ixtefen.api.http;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求，获取HttpClient
 */

public class HttpClient {
    /**
     * Maps a base URL to its Retrofit. getApi stores each entry under the URL after it has
     * normalized that URL. This is a plain HashMap, so it is only touched inside the synchronized
     * setBaseUrl and getApi.
     */
    private static HashMap<String,Retrofit> retrofitMap = new HashMap<>();
    private static Context context;
    /**
     * Stays empty until setBaseUrl is called, and getApi then falls back to a fixed local URL.
     */
    private static String mBaseUrl = "";

    /**
     * Clearing the cache makes the next getApi build a new Retrofit for the new URL. Proxies
     * created earlier still point at the old URL and must be fetched again. The lock is shared
     * with getApi, so the cache cannot be cleared in the middle of a build.
     */
    public synchronized static void setBaseUrl(String url) {
        HttpClient.mBaseUrl = url;
        retrofitMap.clear();
    }

    public static void setContext(Context context) {
        HttpClient.context = context;
    }

    public static String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * Synchronized because the cache map is shared static state. It passes the current base URL to
     * the private overload below.
     */
    public synchronized static <T> T getApi(Class<T> clazz){
        return getApi(mBaseUrl, clazz);
    }
    /**
     * On a cache miss, the URL is normalized and an OkHttp client is chosen by scheme. A Retrofit
     * is then built with RxJava2 call adapters and a Gson converter, cached, and used to create
     * the proxy.
     */
    private static <T> T getApi(String baseUrl, Class<T> clazz) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            // An empty URL would make Retrofit fail, so a fixed local address is used instead.
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = "http://127.0.0.1:30000";
            }
            // Retrofit rejects a base URL whose path does not end in "/", so one is appended; a
            // base ending in "/api" becomes "/api/".
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            OkHttpClient okHttpClient;
            // Only a lowercase "https" prefix selects the explicit TLS setup. Both branches pass
            // null headers, so the header interceptor adds nothing.
            if (baseUrl.startsWith("https")) {
                okHttpClient = getOkHttpClient(true, null);
            } else {
                okHttpClient = getOkHttpClient(false, null);
            }

            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        // The Retrofit is reused, but each call creates a new proxy for the given interface.
        return retrofit.create(clazz);
    }


    /**
     * Builds a client with 180-second connect and read timeouts and retry on connection failure.
     * It adds a header interceptor, the shared cookie jar and a body-level logging interceptor.
     * The header interceptor is added first, so the logger sees the headers it adds.
     */
    private static OkHttpClient getOkHttpClient(boolean Https, final Map<String, Object> headers) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS);

        // If either the trust manager or the factory comes back null, the builder keeps OkHttp's
        // own default TLS setup.
        if (Https) {
            X509TrustManager trustManager = defaultTrustManager();
            SSLSocketFactory sslSocketFactory = createSSLSocketFactory();
            if (trustManager != null && sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            }
        }

        // Rebuilds each request with every header entry added, converting each value through
        // String.valueOf so a null value is sent as "null". The method and body are copied
        // unchanged.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder1 = request.newBuilder();
                if(headers != null && !headers.isEmpty()){
                    for(Map.Entry<String,Object> entry : headers.entrySet()){
                        builder1.addHeader(entry.getKey(),String.valueOf(entry.getValue()));
                    }
                }
                return chain.proceed(builder1.method(request.method(), request.body()).build());
            }
        });

        // Each client gets its own FlexCookie, but they all share the static cookie map, so
        // cookies received through one proxy are sent by all the others.
        builder.cookieJar(new FlexCookie());
        builder.addInterceptor(interceptor);

        return builder.build();
    }

    /**
     * Returns null if there is no default X509 trust manager or TLS setup fails, and
     * getOkHttpClient then leaves TLS at its defaults.
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        X509TrustManager trustManager = defaultTrustManager();
        if (trustManager == null) {
            return null;
        }

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return ssfFactory;
    }

    /**
     * Initializing the factory with a null KeyStore loads the platform's default trust store. The
     * first X509TrustManager found is returned, and null is returned if there is none or
     * initialization throws.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cookies are grouped by host name only. Each response's cookies replace stored ones with the
     * same name, domain and path in that host's list, and the map is never cleared.
     */
    private static class FlexCookie implements CookieJar {
        /**
         * Static, so one map serves every FlexCookie and therefore every client built here, and
         * its entries last for the life of the process.
         */
        private final static Map<String, List<Cookie>> cookiesMap = new HashMap<>();

        @Override
        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
            String key = httpUrl.host();
            // Locks the shared map, because several clients may save and load cookies on different
            // threads.
            synchronized (cookiesMap) {
                List<Cookie> old = cookiesMap.get(key);
                if (old != null) {
                    // While scanning, cookies that have already expired are also dropped before
                    // the new ones are appended. For example, stored [a, b-expired] with response
                    // [a'] leaves [a'].
                    long now = System.currentTimeMillis();
                    Iterator<Cookie> it = old.iterator();
                    while (it.hasNext()) {
                        Cookie c = it.next();
                        boolean drop = c.expiresAt() < now;
                        for (Cookie n : list) {
                            if (n.name().equals(c.name()) && n.domain().equals(c.domain())
                                    && n.path().equals(c.path())) {
                                drop = true;
                            }
                        }
                        if (drop) {
                            it.remove();
                        }
                    }
                    old.addAll(list);
                } else {
                    // The cookies are copied into a list this class owns, so later removals and
                    // addAll do not touch the list OkHttp passed in.
                    List<Cookie> cookies = new ArrayList<>();
                    cookies.addAll(list);
                    cookiesMap.put(key, cookies);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            List<Cookie> result = new ArrayList<Cookie>();
            long now = System.currentTimeMillis();
            synchronized (cookiesMap) {
                List<Cookie> cookies = cookiesMap.get(httpUrl.host());
                // An unknown host gets a fresh empty list. A known host gets a copy of its unexpired cookies.
                if (cookies != null) {
                    for (Cookie c : cookies) {
                        if (c.expiresAt() >= now) {
                            result.add(c);
                        }
                    }
                }
            }
            // The result is built under the lock, so the caller can iterate it while
            // saveFromResponse changes the stored list.
            return result;
        }
    }

    private static class TrustAllCerts implements X509TrustManager {
        public static final String PUB_KEY = "30 81 89 02 81 81 00 d8 43 16 d5 8f ef 93 b8 db 89 e0 da 87 97 3c 51 fa c8 22 6d 77 50 9d 41 45 fd 0c 53 fe 96 c8 8f be c2 a5 0c 58 52 4b 48 88 7d 6e c9 18 e5 84 fb aa 28 08 50 02 d0 21 78 c6 80 b0 4c 1c 77 08 e1 f5 cc a9 dc 88 75 aa cb f6 d9 f9 e0 1b 9d 65 0f 4a 82 74 07 4b 4d ad 5c 18 91 2b b5 a5 21 e7 a4 a5 2f 64 e6 0a da 74 31 44 92 99 57 e3 29 42 12 83 36 fd b4 14 19 98 bc 6a 9d 53 24 5b 89 bc 7d 02 03 01 00 01";

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Trusts only the certificates read from the given raw resource ids. Each certificate is
     * stored in an empty in-memory keystore, and a trust manager factory is built on that
     * keystore. A null context throws NullPointerException. Any other exception is printed and
     * makes the method return null.
     */
    protected static SSLSocketFactory getSSLSocketFactory(Context context, int[] certificates) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        CertificateFactory certificateFactory = null;
        SSLContext sslContext = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            // The aliases are the index strings "0", "1" and so on, so each certificate gets a
            // distinct entry.
            for (int i = 0; i < certificates.length; i++) {
                InputStream inputStream = context.getResources().openRawResource(certificates[i]);
                keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(inputStream));
                if (null != inputStream) {
                    inputStream.close();
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance
                    (TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a TLS factory on the platform default trust store, but only if the store yields
     * exactly one trust manager and it is an X509TrustManager. Otherwise the IllegalStateException
     * is caught, printed, and null is returned. A null SecureRandom lets SSLContext pick its
     * default source.
     */
    public static SSLSocketFactory sd(){
        try{
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if(trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)){
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(
                        trustManagers));
            }
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            return sslContext.getSocketFactory();
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns at once on a null or empty tag or message. Otherwise it trims the message and walks
     * it in 3072-character pieces.
     */
    private static void showLog(String TAG, String Msg) {
        if(TAG== null|| TAG.length()==0|| Msg ==null || Msg.length() ==0) {
            return;
        }
        Msg = Msg.trim();
        int index = 0;
        int maxLength = 3072;
        String sub;
        // 按 maxLength 分段切分消息
        while (index < Msg.length()) {
            // The last piece takes whatever remains. A 7000-character message gives the pieces
            // [0,3072), [3072,6144) and [6144,7000), because at index 6144, 7000 is at most 9216.
            if (Msg.length() <= index + maxLength) {
                sub = Msg.substring(index);
            } else {
                sub = Msg.substring(index, index + maxLength);
            }

            index += maxLength;
        }

    }
}
