// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server: one HttpServer on 127.0.0.1. A path may start with "/logistics/" (the app's API base)
 * or not (image, file and update hosts); the rest, e.g. "app$common/login", picks a {@link Route}. Unrouted
 * GETs serve stored or bundled files. Data lives in a {@link Store} seeded from "/seed.json".
 */
public final class StandInServer {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store = Store.load("/seed.json");
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private HttpServer http;

    /** Area registrars: one line per area of the app. */
    private void registerAreas() {
        AccountRoutes.register(this);
        MediaRoutes.register(this);
        MeRoutes.register(this);
        OrderRoutes.register(this);
        WalletRoutes.register(this);
        AddressRoutes.register(this);
        SendRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) {
        StandInServer s = new StandInServer();
        s.registerAreas();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.base());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", without a trailing "/". */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Routes a path ("app$module/action", no leading "/" or "logistics/") to a handler; a later call replaces it. */
    public void on(String path, Route route) {
        if (routes.put(path, route) != null) System.out.println("stand-in server: route replaced: " + path);
    }

    /** {"success":true,"text":text,"data":data}; callers may put more top-level fields. */
    public static Map<String, Object> ok(String text, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", true);
        r.put("text", text);
        if (data != null) r.put("data", data);
        return r;
    }

    public static Map<String, Object> ok(Object data) {
        return ok("操作成功", data);
    }

    /** {"success":false,"text":text}: a refusal, still HTTP 200. */
    public static Map<String, Object> fail(String text) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", false);
        r.put("text", text);
        return r;
    }

    /** A reply sent as given rather than as JSON (a page, a picture). */
    public static final class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/logistics") || path.startsWith("/logistics/")) path = path.substring("/logistics".length());
            path = path.replaceFirst("^/+", "");
            Req req = new Req(ex.getRequestMethod(), path, store, this);
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Route route = routes.get(path);
            Object reply;
            if (route != null) {
                try {
                    synchronized (store) {
                        reply = route.handle(req);
                    }
                } catch (Exception e) {
                    System.out.println("stand-in server: " + path + " failed: " + e);
                    reply = fail("服务器错误");
                }
            } else if ("GET".equals(req.method)) {
                reply = file(path);
            } else {
                System.out.println("stand-in server: no such path: " + path + " " + req.params);
                reply = fail("no such path");
            }
            if (reply == null) {
                System.out.println("stand-in server: no such file: " + path);
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Raw raw = reply instanceof Raw ? (Raw) reply
                    : new Raw("application/json;charset=UTF-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(200, raw.body.length == 0 ? -1 : raw.body.length);
            OutputStream out = ex.getResponseBody();
            out.write(raw.body);
            out.close();
        } finally {
            ex.close();
        }
    }

    /** A stored (uploaded) file, or one under stubs/server/data/files (class path "/files/"); null if none. */
    private Raw file(String path) throws IOException {
        if (path.isEmpty() || path.contains("..")) return null;
        byte[] bytes = store.files.get(path);
        if (bytes == null) {
            InputStream in = StandInServer.class.getResourceAsStream("/files/" + path);
            if (in == null) return null;
            bytes = readAll(in);
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.matches("html?|jsp") ? "text/html;charset=UTF-8" : ext.matches("jpe?g") ? "image/jpeg"
                : ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : ext.equals("mp4") ? "video/mp4"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : ext.equals("pdf") ? "application/pdf"
                : ext.equals("txt") ? "text/plain;charset=UTF-8" : "application/octet-stream";
        return new Raw(type, bytes);
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become params; file parts are stored and their param holds the stored path. */
    private void parseMultipart(byte[] body, String type, Req req) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
            if (part.startsWith("--")) break;
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers.replaceAll("filename=\"[^\"]*\"", ""));
            if (!name.find()) continue;
            String field = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher fn = FILENAME.matcher(headers);
            if (!fn.find()) {
                req.params.put(field, new String(bytes, StandardCharsets.UTF_8));
            } else if (bytes.length > 0) {
                String file = new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String stored = "upload/" + store.nextId("files") + "_" + file.replaceAll("[^A-Za-z0-9._-]", "_");
                store.files.put(stored, bytes);
                req.files.put(field, stored);
                req.params.put(field, stored);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
