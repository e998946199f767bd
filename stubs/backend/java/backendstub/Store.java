/*
 * Backend stand-in: the in-memory storage of the small replacement for the app's PHP web service.
 * Tables are lists of rows (String keys, String / List / Map values) seeded from seed.json; every
 * row id comes from one counter shared by all tables, so an id names one row whatever its table.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** A file that was uploaded or generated, served back under /files/. */
    public static class StoredFile {
        public final String id;
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String id, String name, String contentType, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One signed-in session: the token's owner and the side it signed in on. */
    public static class Session {
        public final String token;
        public final String userId;
        public final String companyId;
        public final String side;

        Session(String token, String userId, String companyId, String side) {
            this.token = token;
            this.userId = userId;
            this.companyId = companyId;
            this.side = side;
        }

        /** Owner key of address books and mailing lists: the company, or "admin". */
        public String owner() {
            return "admin".equals(side) ? "admin" : companyId;
        }
    }

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> defs = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final List<Map<String, Object>> outbox = new ArrayList<>();
    private long nextId = 1;

    Store() {
        loadTableDefs();
        loadSeed();
    }

    static InputStream resource(String name) {
        return Store.class.getResourceAsStream(name);
    }

    /** tables.tsv: table, primary key, the keys every emitted row carries. */
    private void loadTableDefs() {
        for (String[] cols : Routes.readTsv("tables.tsv")) {
            Map<String, String> def = new LinkedHashMap<>();
            def.put("pk", cols[1]);
            def.put("fields", cols.length > 2 ? cols[2] : "");
            defs.put(cols[0], def);
        }
    }

    @SuppressWarnings("unchecked")
    private void loadSeed() {
        try (InputStream in = resource("seed.json")) {
            JsonElement root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            Map<String, Object> seed = (Map<String, Object>) Json.toJava(root);
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                if (e.getKey().startsWith("_")) continue;
                for (Object row : (List<Object>) e.getValue()) {
                    insert(e.getKey(), (Map<String, Object>) row);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
    }

    public String pk(String table) {
        Map<String, String> def = defs.get(table);
        return def == null ? "id" : def.get("pk");
    }

    public List<String> fields(String table) {
        List<String> out = new ArrayList<>();
        Map<String, String> def = defs.get(table);
        if (def != null) {
            for (String f : def.get("fields").split(",")) {
                if (!f.trim().isEmpty()) out.add(f.trim());
            }
        }
        return out;
    }

    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Adds a row, giving it a new primary key when it has none. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        String pk = pk(table);
        Object id = row.get(pk);
        if (id == null || id.toString().isEmpty()) {
            row.put(pk, newId());
        } else {
            try {
                nextId = Math.max(nextId, Long.parseLong(id.toString()) + 1);
            } catch (NumberFormatException ignored) {
                // a non-numeric key keeps the counter as it is
            }
        }
        rows(table).add(row);
        return row;
    }

    public synchronized Map<String, Object> find(String table, String key, Object value) {
        if (value == null) return null;
        for (Map<String, Object> row : rows(table)) {
            if (value.toString().equals(str(row.get(key)))) return row;
        }
        return null;
    }

    public Map<String, Object> byId(String table, Object id) {
        return find(table, pk(table), id);
    }

    public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows(table)) {
            if (value != null && value.toString().equals(str(row.get(key)))) out.add(row);
        }
        return out;
    }

    public synchronized boolean remove(String table, Map<String, Object> row) {
        return rows(table).remove(row);
    }

    public synchronized StoredFile putFile(String name, String contentType, byte[] bytes) {
        String id = newId();
        String safe = (name == null || name.isEmpty() ? "file" : name).replaceAll("[^A-Za-z0-9._-]", "_");
        StoredFile f = new StoredFile(id, safe, contentType == null ? guessType(safe) : contentType, bytes);
        files.put(id, f);
        return f;
    }

    static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    public synchronized Session newSession(String userId, String companyId, String side) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        Session s = new Session(token, userId, companyId, side);
        sessions.put(token, s);
        return s;
    }

    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public synchronized void endSessions(String userId, String side) {
        sessions.values().removeIf(s -> s.userId.equals(userId) && (side == null || s.side.equals(side)));
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }
}
