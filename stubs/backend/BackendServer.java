// Stand-in for the app's server: the HTTP API in the {"c","m","d"} envelope, its websocket and its web pages, kept in memory for one run.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app reaches it through its base-URL setting (pref NetConstant = baseUrl()). Every answer is
 * HTTP 200 with the envelope; an unknown path answers c=404, a call without a valid token c=403.
 */
public class BackendServer {

    /** One path: returns the "d" payload (null for none), or throws Fail for an error envelope. */
    public interface Api {
        Object call(Req r) throws Exception;
    }

    /** An answer with a non-zero code. */
    public static class Fail extends RuntimeException {
        final int c;

        public Fail(int c, String m) {
            super(m);
            this.c = c;
        }
    }

    /** One request: path, query and form fields, and the user its token belongs to. */
    public static class Req {
        public final String path;
        public final Map<String, String> p = new HashMap<>();
        JsonObject me;
        String token;
        byte[] body;
        String type;

        Req(String path) {
            this.path = path;
        }

        public String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        public int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonObject me() {
            if (me == null) throw new Fail(403, "没有登录！");
            return me;
        }

        public String uid() {
            return me().get("user_id").getAsString();
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final Map<String, Api> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final HttpServer http;
    final WebSocketHub ws;
    final State st;
    final WebPages pages;
    boolean verbose;

    BackendServer(HttpServer http, WebSocketHub ws, File dataFile) throws IOException {
        this.http = http;
        this.ws = ws;
        this.st = new State(dataFile, baseUrl());
        ws.st = st;
        new AccountArea(this).register();
        new LiveArea(this).register();
        new ContentArea(this).register();
        new WalletArea(this).register();
        new SocialArea(this).register();
        pages = new WebPages(this);
        http.createContext("/", this::handle);
    }

    /**
     * Starts the HTTP server on the loopback address at port (0 picks a free port) and the websocket on a free
     * port. A null dataFile reads stubs/backend/data.json from the working directory.
     */
    public static BackendServer start(int port, File dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer b = new BackendServer(http, new WebSocketHub(), dataFile == null ? new File("stubs/backend/data.json") : dataFile);
        http.start();
        b.ws.start();
        return b;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's NetConstant setting (no trailing slash). */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        http.stop(0);
        ws.stop();
    }

    /** The last SMS code sent to this phone, as the user would read it on the phone. */
    public String smsCode(String phone) {
        return st.sms.get(phone);
    }

    /** Whether the user has a websocket open: pushes reach only open connections. */
    public boolean online(String userId) {
        return ws.clients.containsValue(userId);
    }

    /** Pushes a websocket message {type, msg, data} to one user, or to everyone when userId is null. */
    public void push(String userId, String type, String msg, Object data) {
        ws.push(userId, type, msg, data);
    }

    /** java backend.BackendServer [port] [data.json] */
    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? new File(args[1]) : null);
        b.verbose = true;
        System.out.println("backend stand-in at " + b.baseUrl() + " (websocket port " + b.ws.port() + ")");
    }

    void log(String s) {
        if (verbose) System.out.println(s);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req r = new Req(path);
        try {
            form(r.p, ex.getRequestURI().getRawQuery());
            r.body = read(ex.getRequestBody());
            r.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (r.type.startsWith("application/x-www-form-urlencoded")) form(r.p, new String(r.body, StandardCharsets.UTF_8));
            r.token = r.p.containsKey("access_token") ? r.p.get("access_token") : ex.getRequestHeaders().getFirst("access_token");
            r.me = st.byToken(r.token);
            log(ex.getRequestMethod() + " " + path + " " + r.p);
            if (files.containsKey(path) || path.startsWith("/img/")) {
                send(ex, files.containsKey(path) ? "application/octet-stream" : "image/png", files.getOrDefault(path, PNG));
                return;
            }
            String title = st.pages.get(path);
            if (title != null) {
                send(ex, "text/html; charset=utf-8", pages.html(r, title).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject env = new JsonObject();
            String key = routes.containsKey(path) ? path : path.substring(0, path.lastIndexOf('/') + 1) + "*";
            Api api = routes.get(key);
            try {
                if (api == null) throw new Fail(404, "接口不存在");
                if (!open.contains(key)) r.me();
                Object d = api.call(r);
                env.addProperty("c", 0);
                env.addProperty("m", "");
                env.addProperty("result", true);
                if (d != null) env.add("d", GSON.toJsonTree(d));
            } catch (Fail f) {
                env.addProperty("c", f.c);
                env.addProperty("m", f.getMessage());
            }
            send(ex, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8", ("{\"c\":500,\"m\":" + GSON.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    static void form(Map<String, String> into, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
