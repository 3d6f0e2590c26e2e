// Stands in for the app's backend server (its API hosts and content CDN, all *.example in the code):
// a small HTTP server on loopback that stores what the app sends and answers from that store,
// seeded from /backend/seed.json. The app reaches it through -Dapp.server=http://127.0.0.1:PORT
// (read by app.network.AppServerInterceptor). Routes live in Routes.java.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes;

    private BackendServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.routes = new Routes(store);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port (see {@link #port()}). */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, pool, Store.seeded());
        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value to give the app as -Dapp.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Port from the first argument, else -Dbackend.port, else 8080. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer server = start(port);
        System.out.println("Backend stand-in on " + server.url() + "; run the app with -Dapp.server=" + server.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out = null;
        Raw raw = null;
        try {
            Req req = Req.read(ex);
            Routes.Handler handler = routes.find(req);
            if (handler == null) {
                status = 404;
                out = envelope(404, "no such endpoint: " + req.path, null);
            } else {
                Object result;
                synchronized (store) {
                    result = handler.handle(req);
                }
                if (result instanceof Raw) raw = (Raw) result;
                else out = envelope(200, "ok", GSON.toJsonTree(result));
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        byte[] bytes = raw != null ? raw.bytes : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? raw.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * One envelope for every parser in the app: code/status, success, msg/mes and data; an object
     * payload is also copied to the top level for the BaseResponse-style results that read it there.
     */
    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code);
        o.addProperty("success", code == 200);
        o.addProperty("msg", msg);
        o.addProperty("mes", msg);
        if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue());
            }
        }
        o.add("data", data);
        return o;
    }

    /** A handler's answer sent as it is (a stored file), without the envelope. */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** A refusal the app sees as a non-200 code with a message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: path without leading or doubled slashes, and query, form, multipart and JSON fields as params. */
    static final class Req {
        final String method;
        final String path;
        final String host;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        byte[] file;
        /** Every file part of a multipart request, in order (file is the last of them). */
        final java.util.List<byte[]> files = new java.util.ArrayList<>();

        private Req(String method, String path, String host) {
            this.method = method;
            this.path = path;
            this.host = host;
        }

        static Req read(HttpExchange ex) throws IOException {
            java.net.URI uri = ex.getRequestURI();
            // "//a/b" reaches here as authority "a" and path "/b"
            String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() : "") + uri.getRawPath();
            path = path.replaceAll("/+", "/").replaceFirst("^/", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(ex.getRequestMethod(), URLDecoder.decode(path, StandardCharsets.UTF_8), host);
            r.form(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                r.multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (text.startsWith("{")) {
                r.body = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
                }
            } else if (!text.isEmpty()) {
                r.form(text);
            }
            return r;
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] raw, String boundary) {
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (headers.contains("filename=")) {
                    file = value.getBytes(StandardCharsets.ISO_8859_1);
                    files.add(file);
                } else if (m.find()) {
                    params.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** The first non-empty value among the given names, else "". */
        String p(String... names) {
            for (String n : names) {
                String v = params.containsKey(n) ? params.get(n) : vars.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
