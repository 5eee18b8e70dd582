// Stand-in of the app's gateway/backend: serves /rmcp-service-app, /rmcp-service-common and /zuul from the data file and forwards /pi6000-ua-web to the UA server.
package standin.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Settings (system properties): gateway.port (8090), backend.data (stubs/data/backend.json),
 * backend.files (folder for uploads, a new temporary one by default), ua.url
 * (http://127.0.0.1:8081), isc.url (http://127.0.0.1:8082, the ISC stand-in that gets password changes).
 */
public class GatewayServer {

    private static final List<String> HOP_HEADERS = Arrays.asList("host", "content-length", "connection", "transfer-encoding", "keep-alive");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.getInteger("gateway.port", 8090),
                new File(System.getProperty("backend.data", "stubs/data/backend.json")),
                System.getProperty("ua.url", "http://127.0.0.1:8081"));
        System.out.println("gateway listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the gateway on loopback (port 0 picks a free one). */
    public static HttpServer start(int port, File dataFile, String uaUrl) throws IOException {
        String files = System.getProperty("backend.files");
        Backend backend = new Backend(dataFile, files != null ? new File(files) : Files.createTempDirectory("backend-files").toFile());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                // "//rmcp-service-common/..." parses as an authority: put it back into the path
                String authority = exchange.getRequestURI().getAuthority();
                String path = ((authority == null ? "" : "/" + authority) + exchange.getRequestURI().getPath()).replaceAll("/{2,}", "/");
                if (path.startsWith("/pi6000-ua-web/") || path.equals("/pi6000-ua-web")) {
                    forward(exchange, uaUrl);
                    return;
                }
                Backend.Reply reply = null;
                if (path.startsWith("/rmcp-service-app") || path.startsWith("/rmcp-service-common") || path.startsWith("/zuul/")) {
                    Map<String, String> params = new LinkedHashMap<>();
                    List<Backend.Upload> uploads = new ArrayList<>();
                    parse(exchange, params, uploads);
                    reply = backend.handle(path, params, uploads);
                }
                if (reply == null) {
                    send(exchange, 404, "text/plain;charset=UTF-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, reply.contentType, reply.body);
                }
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    /** Query parameters, then the body: form fields, a JSON object's members or multipart parts. */
    private static void parse(HttpExchange exchange, Map<String, String> params, List<Backend.Upload> uploads) throws IOException {
        form(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) {
                multipart(body, m.group(1), params, uploads);
            }
        } else if (type.contains("json") || text.startsWith("{")) {
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            form(text, params);
        }
    }

    private static void form(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, List<Backend.Upload> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = header(headers, "name");
            String fileName = header(headers, "filename");
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(headers);
            if (fileName != null) {
                uploads.add(new Backend.Upload(name, fileName, ct.find() ? ct.group(1).trim() : null, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String header(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Sends the request on to the UA server (method, headers, body) and its answer back as it is. */
    private static void forward(HttpExchange exchange, String uaUrl) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        URL url = new URL(uaUrl.replaceAll("/+$", "") + exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setInstanceFollowRedirects(false);
        conn.setUseCaches(false);
        conn.setRequestMethod(exchange.getRequestMethod());
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (!HOP_HEADERS.contains(h.getKey().toLowerCase())) {
                for (String v : h.getValue()) {
                    conn.addRequestProperty(h.getKey(), v);
                }
            }
        }
        byte[] body = read(exchange.getRequestBody());
        int status;
        try {
            if (body.length > 0) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            status = conn.getResponseCode();
        } catch (IOException e) {
            send(exchange, 502, "text/plain;charset=UTF-8", ("UA server not reachable at " + uaUrl + ": " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        byte[] answer = in == null ? new byte[0] : read(in);
        for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
            if (h.getKey() != null && !HOP_HEADERS.contains(h.getKey().toLowerCase())) {
                exchange.getResponseHeaders().put(h.getKey(), new ArrayList<>(h.getValue()));
            }
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        if (answer.length > 0) {
            exchange.getResponseBody().write(answer);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
