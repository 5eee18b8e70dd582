/*
 * Runs HttpClient against a JDK HttpServer on a local port, with a Retrofit interface whose paths
 * resolve against the base URL. The server's /whoami handler echoes back the raw Cookie request
 * header, so each assertion sees exactly which cookies the client sent. The server is started
 * before each test and stopped after it, so every test starts with a fresh server.
 */
package com.ixtefen.api.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

/** The app's HTTP layer: requests go to the base URL, and a session cookie set by one answer goes back with the next. */
public class HttpClientTest {
    interface Probe {
        @GET("login")
        Call<ResponseBody> login();

        @GET("login?again")
        Call<ResponseBody> loginAgain();

        @GET("whoami")
        Call<ResponseBody> whoami();
    }

    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port, which the test reads back with
        // getAddress().getPort(). A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/login", ex -> {
            // "login" has no query and gets abc123; "login?again" has the query "again" and gets
            // def456.
            String id = ex.getRequestURI().getQuery() == null ? "abc123" : "def456"; // a second login: a new session
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
            // The 2 is the byte length of "ok", written next; a fixed-length response must match
            // it.
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            ex.close();
        });
        server.createContext("/whoami", ex -> {
            // String.valueOf turns a missing header into the text "null", so an assertion fails
            // with a readable message instead of a NullPointerException.
            String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
            byte[] body = cookie.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void sessionCookieFollowsTheBaseUrl() throws Exception {
        HttpClient.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        Probe probe = HttpClient.getApi(Probe.class);
        assertEquals("ok", probe.login().execute().body().string());
        assertEquals("JSESSIONID=abc123", probe.whoami().execute().body().string());
        // the new session cookie replaces the old one of the same name
        probe.loginAgain().execute().body().close();
        // If the client kept both cookies, the header would hold two pairs and this exact match
        // would fail.
        assertEquals("JSESSIONID=def456", probe.whoami().execute().body().string());
    }
}
