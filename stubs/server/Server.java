/*
 * Stand-in for the app's back-end server (the real hosts can't be reached here). A small working
 * replacement: it keeps its data in memory (Store, seeded from seed.json beside this file), serves
 * the endpoints of api/APIRequest.java and the URL constants of api/APIServices.java with real
 * behaviour (checks logins, filters by what the request sends, stores what is posted), and answers
 * in the envelope the app parses:
 *     {"status": 200 (success) | 400, "response": "<message>", "data": <object|array|value>, ...}
 * plus "checkflag" (an int, visit upload) and a few named extras some screens read. Uploaded files
 * are kept and served back (GET) at the address their upload answered.
 * Routing is on the path only: the route table (Routes.java) holds endpoint suffixes such as
 * "farmService/seasons" or "facilitatorService/villages/{user_id}", matched against the last
 * segments of the request path, so any base-URL prefix (host version segments) is ignored.
 * Listens on 127.0.0.1 only.
 *
 * Start: java -cp <classes>:<gson.jar> server.Server 8089   (0 = a free port)
 * Tests: Server s = Server.start(0); ... s.port(); s.rows("visits"); s.lastOtp(); s.stop();
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {

    /** One request, its parameters merged from path, query, JSON body, form fields and multipart text parts. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, Object> params = new LinkedHashMap<>();
        /** Multipart file parts: field, file_name, content_type, size. */
        public final List<Map<String, Object>> files = new ArrayList<>();
        /** The bytes of each file part, in the order of files. */
        final List<byte[]> contents = new ArrayList<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public Object body;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** First non-empty parameter among the given names, as text ("" if none). */
        public String str(String... names) {
            for (String n : names) {
                String v = Store.str(params.get(n));
                if (!v.isEmpty()) return v;
            }
            return "";
        }

        /** First non-empty parameter among the given names, as sent (number, text, list ...), or null. */
        public Object get(String... names) {
            for (String n : names) {
                Object v = params.get(n);
                if (!Store.str(v).isEmpty()) return v;
            }
            return null;
        }

        public boolean has(String name) {
            return !Store.str(params.get(name)).isEmpty();
        }
    }

    /** The envelope of an answer. */
    public static class Reply {
        public boolean status;
        public String response;
        public Object data;
        public Integer checkflag;
        public final Map<String, Object> extra = new LinkedHashMap<>();
        public int http = 200;
        /** A file's bytes, sent as they are instead of the envelope. */
        public byte[] file;

        /** A file's bytes as they are; 404 when there is no such file. */
        public static Reply file(byte[] bytes) {
            Reply r = bytes != null ? ok("", null) : fail("No such file");
            r.file = bytes;
            if (bytes == null) r.http = 404;
            return r;
        }

        public static Reply ok(String message, Object data) {
            Reply r = new Reply();
            r.status = true;
            r.response = message;
            r.data = data;
            return r;
        }

        public static Reply fail(String message) {
            Reply r = new Reply();
            r.status = false;
            r.response = message;
            r.data = new ArrayList<>();
            return r;
        }

        public Reply with(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        public Reply flag(int f) {
            checkflag = f;
            return this;
        }

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", status ? 200 : 400);
            m.put("response", response == null ? "" : response);
            m.put("data", data);
            if (checkflag != null) m.put("checkflag", checkflag);
            m.putAll(extra);
            return m;
        }
    }

    public interface Handler {
        Reply handle(Request req, Server server) throws Exception;
    }

    /** A route: endpoint suffix pattern ("a/b/{x}") and its handler. */
    static final class Route {
        final String pattern;
        final String[] segs;
        final Handler handler;

        Route(String pattern, Handler handler) {
            this.pattern = pattern;
            this.segs = pattern.split("/");
            this.handler = handler;
        }

        /** Path params when the path's last segments match this pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length < segs.length) return null;
            int off = path.length - segs.length;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < segs.length; i++) {
                String s = segs[i], p = path[off + i];
                if (s.startsWith("{") && s.endsWith("}")) vars.put(s.substring(1, s.length() - 1), p);
                else if (!s.equals(p)) return null;
            }
            return vars;
        }

        int literals() {
            int n = 0;
            for (String s : segs) if (!s.startsWith("{")) n++;
            return n;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private java.util.concurrent.ExecutorService workers;
    /** OTPs sent, by mobile number (and user name); the last one for tests. */
    final Map<String, String> otps = new LinkedHashMap<>();
    private volatile String lastOtp;
    /** Issued tokens -> user id. */
    final Map<String, Object> tokens = new LinkedHashMap<>();
    /** Every request served: method path (for tests and the console). */
    final List<String> log = new ArrayList<>();
    /** Uploaded files, by the path they are served at ("/uploads/<table>/<stored name>"). */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    public Server(Store store) {
        this.store = store;
        Routes.register(this);
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1 (port 0 = a free port), seeded from the default seed file. */
    public static Server start(int port) {
        try {
            Server s = new Server(Store.load(seedPath()));
            s.listen(port);
            return s;
        } catch (IOException e) {
            throw new RuntimeException("stand-in server did not start: " + e, e);
        }
    }

    public static Path seedPath() {
        String p = System.getProperty("ffs.server.seed");
        if (p != null && !p.isEmpty()) return Paths.get(p);
        Path def = Paths.get("stubs", "server", "seed.json");
        if (Files.exists(def)) return def;
        Path here = Paths.get("seed.json");
        return Files.exists(here) ? here : def;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (workers != null) workers.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Copy of a table's rows, for tests. */
    public List<Map<String, Object>> rows(String table) {
        return store.rows(table);
    }

    /** The last OTP the server generated (forgot password / resend). */
    public String lastOtp() {
        return lastOtp;
    }

    void rememberOtp(String key, String otp) {
        otps.put(key, otp);
        lastOtp = otp;
    }

    /** Requests served so far ("POST /v23/farmService/seasons"). */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    /** Adds (or replaces) a route; later developers add endpoints in Routes.register. */
    public void route(String pattern, Handler handler) {
        routes.removeIf(r -> r.pattern.equals(pattern));
        routes.add(new Route(pattern, handler));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Server s = start(port);
        System.out.println("FFS stand-in server: " + s.url() + "  (seed " + seedPath().toAbsolutePath() + ")");
        System.out.println("Start the app with -Dffs.server=" + s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(workers = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "ffs-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        int code = 200;
        try {
            String path = ex.getRequestURI().getRawPath();
            Request req = new Request(ex.getRequestMethod(), URLDecoder.decode(path, StandardCharsets.UTF_8));
            synchronized (this) {
                log.add(req.method + " " + req.path);
            }
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            parseBody(req, body, req.headers.getOrDefault("content-type", ""));
            String[] segs = trimSlashes(req.path).split("/");
            Route best = null;
            Map<String, String> vars = null;
            for (Route r : routes) {
                Map<String, String> m = r.match(segs);
                if (m == null) continue;
                if (best == null || r.segs.length > best.segs.length
                        || (r.segs.length == best.segs.length && r.literals() > best.literals())) {
                    best = r;
                    vars = m;
                }
            }
            if (best == null) {
                code = 404;
                reply = Reply.fail("No such endpoint: " + req.path);
            } else {
                req.params.putAll(vars);
                // the officer roles choose no season: their screens send season_id 0; a screen
                // opened without a year (the PMU's plots, the intercrop form's report) sends year 0
                for (String k : new String[]{"season_id", "year"}) if ("0".equals(Store.str(req.params.get(k)))) req.params.remove(k);
                synchronized (store) {
                    reply = best.handler.handle(req, this);
                }
                code = reply.http;
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = Reply.fail("Server error: " + e);
        }
        byte[] out = reply.file != null ? reply.file : Store.toJson(reply.toMap()).toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String trimSlashes(String p) {
        int a = 0, b = p.length();
        while (a < b && p.charAt(a) == '/') a++;
        while (b > a && p.charAt(b - 1) == '/') b--;
        return p.substring(a, b);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toByteArray();
    }

    static void parseQuery(String raw, Map<String, Object> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    /** JSON object/array bodies, url-encoded forms and multipart bodies all land in req.params. */
    static void parseBody(Request req, byte[] body, String contentType) {
        if (body.length == 0) return;
        String ct = contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            parseMultipart(req, body, contentType);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                JsonElement e = JsonParser.parseString(text);
                putJson(req, e);
                return;
            } catch (RuntimeException ignored) {
                // not JSON after all: fall through to form parsing
            }
        }
        if (text.contains("=")) parseQuery(text, req.params);
    }

    @SuppressWarnings("unchecked")
    static void putJson(Request req, JsonElement e) {
        Object v = Store.toJava(e);
        req.body = v;
        if (v instanceof Map) {
            for (Map.Entry<String, Object> x : ((Map<String, Object>) v).entrySet()) {
                Object val = x.getValue();
                // a JSON value sent as a string inside JSON (common in the app) is unwrapped too
                req.params.put(x.getKey(), val);
            }
        } else if (v instanceof List) {
            req.params.put("_list", v);
        }
    }

    private static void parseMultipart(Request req, byte[] body, String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i + delim.length <= body.length; i++) {
            boolean m = true;
            for (int j = 0; j < delim.length && m; j++) m = body[i + j] == delim[j];
            if (m) {
                starts.add(i);
                i += delim.length - 1;
            }
        }
        for (int k = 0; k + 1 < starts.size(); k++) {
            int s = starts.get(k) + delim.length, e = starts.get(k + 1);
            // skip CRLF after the delimiter, drop CRLF before the next one
            if (s + 1 < e && body[s] == '\r' && body[s + 1] == '\n') s += 2;
            if (e - 2 >= s && body[e - 2] == '\r' && body[e - 1] == '\n') e -= 2;
            int headerEnd = -1;
            for (int i = s; i + 3 < e; i++) {
                if (body[i] == '\r' && body[i + 1] == '\n' && body[i + 2] == '\r' && body[i + 3] == '\n') {
                    headerEnd = i;
                    break;
                }
            }
            if (headerEnd < 0) continue;
            String headers = new String(body, s, headerEnd - s, StandardCharsets.UTF_8);
            int ds = headerEnd + 4;
            String name = null, fileName = null, partType = "";
            for (String h : headers.split("\r\n")) {
                String hl = h.toLowerCase();
                if (hl.startsWith("content-disposition:")) {
                    name = attr(h, "name");
                    fileName = attr(h, "filename");
                } else if (hl.startsWith("content-type:")) {
                    partType = h.substring(13).trim();
                }
            }
            if (name == null) continue;
            if (fileName != null) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("field", name);
                f.put("file_name", fileName);
                f.put("content_type", partType);
                f.put("size", (long) (e - ds));
                req.files.add(f);
                req.contents.add(java.util.Arrays.copyOfRange(body, ds, e));
            } else {
                String v = new String(body, ds, e - ds, StandardCharsets.UTF_8);
                String t = v.trim();
                if (t.startsWith("{") || t.startsWith("[")) {
                    try {
                        req.params.put(name, Store.toJava(JsonParser.parseString(t)));
                        continue;
                    } catch (RuntimeException ignored) {
                        // keep as text
                    }
                }
                req.params.put(name, v);
            }
        }
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }
}
