/*
 * Backend stand-in for the app's PHP web service: one request as the handlers see it (the merged
 * parameters, the uploaded files, the session of its access_token).
 */
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** A multipart file part. */
    static final class Upload {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String route;
    final List<String> args = new ArrayList<>();
    final Map<String, Object> p = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    final BackendServer server;
    final Store store;
    Store.Session session;

    Req(BackendServer server, String route) {
        this.server = server;
        this.store = server.store();
        this.route = route;
    }

    /** A parameter as text, "" when absent. */
    String s(String key) {
        Object v = p.get(key);
        if (v == null) return "";
        if (v instanceof List || v instanceof Map) return Json.write(v);
        return v.toString().trim();
    }

    boolean has(String key) {
        return !s(key).isEmpty();
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String key) {
        Object v = p.get(key);
        if (v instanceof List) return (List<Object>) v;
        if (v instanceof String && ((String) v).trim().startsWith("[")) {
            Object parsed = Json.parse((String) v);
            if (parsed instanceof List) return (List<Object>) parsed;
        }
        return new ArrayList<>();
    }

    /** The user id behind this request: the session's, else an explicit parameter. */
    String userId(String... keys) {
        if (session != null) return session.userId;
        for (String k : keys) if (has(k)) return s(k);
        return "";
    }
}
