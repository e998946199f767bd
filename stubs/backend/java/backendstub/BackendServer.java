/*
 * Backend stand-in: a small working replacement of the app's PHP web service (its JSON scripts
 * under a "...webservices/" folder, its "index.php/..." web routes, the files it serves and the
 * help-desk chat socket), written from what the app's callers send and read. It listens on
 * loopback only, keeps its data in memory (seeded from seed.json) and is driven by the route
 * tables routes_*.tsv beside this file. Tests start it in-process; run alone with
 * `java backendstub.BackendServer [port]`.
 */
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes;
    private final ChatRelay chat;

    private BackendServer(int port) throws IOException {
        store = new Store();
        routes = new Routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        chat = new ChatRelay();
    }

    /** Starts the stand-in on loopback; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Such as http://127.0.0.1:8099/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The socket.io relay's own port (also reachable through baseUrl() + "socket.io/"). */
    public int chatPort() {
        return chat.port();
    }

    public void stop() {
        chat.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    /** A copy of the rows of one stored table (see tables.tsv for the names). */
    public List<Map<String, Object>> table(String name) {
        synchronized (store) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : store.rows(name)) out.add(new LinkedHashMap<>(row));
            return out;
        }
    }

    /** Mails the app asked the service to send, oldest first (from, to, subject, body, kind, ...). */
    public List<Map<String, Object>> outbox() {
        synchronized (store) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : store.outbox) out.add(new LinkedHashMap<>(m));
            return out;
        }
    }

    /** The bytes of a file this stand-in stored or generated, by its URL; null if unknown. */
    public byte[] file(String url) {
        Matcher m = Pattern.compile("/files/([^/]+)/").matcher(url == null ? "" : url);
        if (!m.find()) return null;
        synchronized (store) {
            Store.StoredFile f = store.files.get(m.group(1));
            return f == null ? null : f.bytes;
        }
    }

    public Store store() {
        return store;
    }

    String fileUrl(Store.StoredFile f) {
        return baseUrl() + "files/" + f.id + "/" + f.name;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/socket.io")) {
                chat.proxy(ex);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            String[] key = routeKey(decode(path));
            Req req = new Req(this, key[0]);
            parseParams(ex, body, req);
            Object answer;
            synchronized (store) {
                answer = routes.dispatch(req, key[1]);
            }
            if (answer instanceof Store.StoredFile) {
                Store.StoredFile f = (Store.StoredFile) answer;
                send(ex, 200, f.contentType, f.bytes);
            } else {
                send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("status", 0);
            err.put("message", "Server error: " + e);
            send(ex, 200, "application/json; charset=utf-8", Json.write(err).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Store.StoredFile f;
        synchronized (store) {
            f = parts.length > 2 ? store.files.get(parts[2]) : null;
        }
        if (f == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            ex.getResponseHeaders().set("Content-Disposition", "inline; filename=\"" + f.name + "\"");
            send(ex, 200, f.contentType, f.bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /**
     * The route key: the path after the first folder whose name ends in "webservices" (any case),
     * or "index.php/..." for the web routes. [0] lower-case key, [1] the key as sent.
     */
    static String[] routeKey(String path) {
        String p = path.replaceAll("/+", "/");
        String[] segs = p.split("/");
        String key = null;
        for (int i = 0; i < segs.length; i++) {
            if (segs[i].toLowerCase().endsWith("webservices")) {
                key = String.join("/", Arrays.copyOfRange(segs, i + 1, segs.length));
                break;
            }
        }
        if (key == null) {
            int i = p.toLowerCase().indexOf("index.php/");
            key = i >= 0 ? p.substring(i) : p;
        }
        key = key.replaceAll("^/+|/+$", "").replaceAll("\\?+$", "");
        return new String[] {key.toLowerCase(), key};
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Form and query text; lenient with values that were never URL-encoded. */
    static void parseForm(String text, Map<String, Object> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(formDecode(k), formDecode(v));
        }
    }

    private static String formDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Query string, then form fields, then a JSON body, then multipart parts. */
    @SuppressWarnings("unchecked")
    private static void parseParams(HttpExchange ex, byte[] body, Req req) {
        parseForm(ex.getRequestURI().getRawQuery(), req.p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(
                    ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), req);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            Object json = Json.parse(text);
            if (json instanceof Map) req.p.putAll((Map<String, Object>) json);
        } else if (!text.isEmpty() && text.contains("=")) {
            parseForm(text, req.p);
        }
    }

    static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, blank, start);
            if (hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            int end = Math.max(hdrEnd + 4, next - 2);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, end);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
            String contentType = ct.find() ? ct.group(1).trim() : null;
            if (name != null) {
                if (filename != null) {
                    req.files.put(name, new Req.Upload(filename, contentType, content));
                } else {
                    req.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        BackendServer s = start(port);
        System.out.println("Backend stand-in on " + s.baseUrl() + " (chat relay also on port " + s.chatPort() + ")");
        Thread.currentThread().join();
    }
}
