/*
 * Backend stand-in for the app's PHP web service: the table-driven part. Each row of the
 * routes_<module>.tsv files names a script (or index.php route) and how it works on the stored
 * tables: route, kind, table, parent keys, id keys, key renames, payload key, options.
 * Kinds list / search / detail / add / edit / delete / toggle are done here; any other kind names
 * a handler of Handlers.
 *
 * Column syntax:
 *   parent   comma list; "k" (parameter k = field k), "p=f" (parameter p = field f),
 *            "f=@user|@company|@owner" (field f = the session's), "f=#v" (field f = constant v)
 *   id       parameter(s) naming the row, "a|b" alternatives; "p=f" finds by field f instead of
 *            the table's primary key
 *   renames  comma list "sent>stored" applied on add and edit
 *   payload  key of the rows: "data" (array), "data{}" (one object), "data[0]" (array of one),
 *            "-" for none
 *   options  ";" list: files=N:in{n}>url{n}|name{n}, search=param, set=field:param|field=#v,
 *            top=vessel_name, trash=1 (list the trash), soft=1 (delete to the trash), ret=id,
 *            msg=text, msg=when1|else;msgby=param (toggle: by the sent value), where=field:value
 *            (where=field!value: all but that value), def=field:value (on add; [] an empty list,
 *            @modules the default modules, as sign-up gives them),
 *            sort=-field, words=field:code>word|code>word (detail: a code read back as a word),
 *            blank=v (detail: the id v answers a record with every field empty)
 */
package backendstub;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Routes {

    static final String[] MODULES = {"core", "records_a", "records_b", "ism_laytime", "tools", "admin"};

    /** Parameters that say who calls, never stored in a record. */
    private static final Set<String> RESERVED = new HashSet<>(Arrays.asList("access_token", "logged_from"));

    /** Fields that may carry a base64 image or PDF (stored as a file, replaced by its URL). */
    private static final Set<String> BASE64 = new HashSet<>(Arrays.asList("image", "image1", "image2", "image3",
            "image4", "image5", "master_signature", "vessel_stamp", "photo", "news_image", "sign_image", "stamp_image",
            "logo", "mail_image", "pdf", "upload_plan1", "upload_plan2", "document1", "document2", "document3",
            "document4", "document5", "signature"));

    static final class Route {
        String name;
        String module;
        String kind;
        String table;
        List<String[]> parent = new ArrayList<>();
        String[] ids = new String[0];
        Map<String, String> renames = new LinkedHashMap<>();
        String payload;
        Map<String, String> opt = new LinkedHashMap<>();

        String opt(String k, String def) {
            String v = opt.get(k);
            return v == null ? def : v;
        }
    }

    interface Handler {
        Object handle(Route rt, Req r);
    }

    private final BackendServer server;
    private final Store store;
    final Map<String, Route> routes = new LinkedHashMap<>();
    private final Handlers handlers;

    Routes(BackendServer server) {
        this.server = server;
        this.store = server.store();
        for (String m : MODULES) {
            for (String[] c : readTsv("routes_" + m + ".tsv")) {
                Route rt = new Route();
                rt.module = m;
                rt.kind = c[1];
                rt.table = col(c, 2);
                for (String p : split(col(c, 3), ",")) {
                    int eq = p.indexOf('=');
                    rt.parent.add(eq < 0 ? new String[] {p, p} : new String[] {p.substring(0, eq), p.substring(eq + 1)});
                }
                rt.ids = split(col(c, 4), "|").toArray(new String[0]);
                for (String rn : split(col(c, 5), ",")) {
                    String[] ab = rn.split(">", 2);
                    rt.renames.put(ab[0], ab[1]);
                }
                rt.payload = col(c, 6);
                for (String o : split(col(c, 7), ";")) {
                    int eq = o.indexOf('=');
                    rt.opt.put(eq < 0 ? o : o.substring(0, eq), eq < 0 ? "1" : o.substring(eq + 1));
                }
                for (String name : c[0].split("\\|")) {
                    Route copy = rt;
                    copy.name = name;
                    routes.put(name.toLowerCase(), copy);
                }
            }
        }
        handlers = new Handlers(server, this);
    }

    private static String col(String[] c, int i) {
        return i < c.length && !c[i].equals("-") ? c[i] : "";
    }

    private static List<String> split(String s, String sep) {
        List<String> out = new ArrayList<>();
        if (s == null || s.isEmpty()) return out;
        for (String x : s.split(java.util.regex.Pattern.quote(sep))) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** Rows of a tab-separated resource; "#" lines and blank lines are skipped. */
    static List<String[]> readTsv(String name) {
        List<String[]> out = new ArrayList<>();
        InputStream in = Store.resource(name);
        if (in == null) return out;
        try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                out.add(line.split("\t"));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(name + ": " + e, e);
        }
        return out;
    }

    // ---------------------------------------------------------------- dispatch

    Object dispatch(Req r, String rawKey) {
        Route rt = routes.get(r.route);
        if (rt == null) {
            // index.php routes carry arguments in the path: try shorter keys.
            String[] raw = rawKey.split("/");
            for (int n = raw.length - 1; n > 0 && rt == null; n--) {
                rt = routes.get(String.join("/", Arrays.copyOf(raw, n)).toLowerCase());
                if (rt != null) r.args.addAll(Arrays.asList(raw).subList(n, raw.length));
            }
        }
        if (rt == null) return status(0, "Unknown script " + rawKey);
        if (r.has("access_token")) {
            r.session = store.session(r.s("access_token"));
            if (r.session == null) return status(100, "Your session has expired, please log in again");
        }
        switch (rt.kind) {
            case "list":
            case "search":
                return list(rt, r);
            case "detail":
                return detail(rt, r);
            case "add":
                return add(rt, r);
            case "edit":
                return edit(rt, r);
            case "delete":
                return delete(rt, r);
            case "toggle":
                return toggle(rt, r);
            default:
                Handler h = handlers.get(rt.kind);
                if (h == null) return status(0, "No handler " + rt.kind);
                return h.handle(rt, r);
        }
    }

    // ---------------------------------------------------------------- answers

    static Map<String, Object> status(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    /** A stored row as the callers read it: every key of its table present, computed keys added. */
    Map<String, Object> emit(String table, Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : store.fields(table)) out.put(f, "");
        for (Map.Entry<String, Object> e : row.entrySet()) out.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
        Computed.decorate(this, store, table, out);
        return out;
    }

    List<Map<String, Object>> emitAll(String table, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) out.add(emit(table, row));
        return out;
    }

    /** The value a parent spec stands for in this request. */
    String parentValue(String[] spec, Req r) {
        String src = spec[0].equals(spec[1]) ? spec[0] : spec[0];
        String target = spec[1];
        if (target.startsWith("@") || target.startsWith("#")) return special(target, r);
        return r.s(src);
    }

    /** The stored field a parent spec filters or sets. */
    static String parentField(String[] spec) {
        return spec[1].startsWith("@") || spec[1].startsWith("#") ? spec[0] : spec[1];
    }

    String special(String v, Req r) {
        if (v.startsWith("#")) return v.substring(1);
        switch (v) {
            case "@user":
                return r.userId("user_id", "id");
            case "@company":
                return r.session != null ? r.session.companyId : r.s("company_id");
            case "@owner":
                return r.session != null ? r.session.owner() : r.has("company_id") ? r.s("company_id") : "admin";
            default:
                return "";
        }
    }

    List<Map<String, Object>> select(Route rt, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean trash = "1".equals(rt.opt.get("trash"));
        String where = rt.opt.get("where");
        for (Map<String, Object> row : store.rows(rt.table)) {
            boolean inTrash = "1".equals(Store.str(row.get("in_trash")));
            if (inTrash != trash) continue;
            boolean ok = true;
            for (String[] spec : rt.parent) {
                if (!parentValue(spec, r).equals(Store.str(row.get(parentField(spec))))) ok = false;
            }
            if (where != null) {
                boolean not = where.contains("!");
                String[] kv = where.split(not ? "!" : ":", 2);
                if (kv[1].equals(Store.str(row.get(kv[0]))) == not) ok = false;
            }
            if (ok) out.add(row);
        }
        String sort = rt.opt.get("sort");
        if (sort != null) {
            boolean desc = sort.startsWith("-");
            String key = desc ? sort.substring(1) : sort;
            out.sort((a, b) -> Store.str(a.get(key)).compareTo(Store.str(b.get(key))));
            if (desc) Collections.reverse(out);
        }
        return out;
    }

    static boolean matches(Map<String, Object> row, String term) {
        if (term.isEmpty()) return true;
        String t = term.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Object> e : row.entrySet()) {
            Object v = e.getValue();
            if (v instanceof String && !e.getKey().equals("password") && !((String) v).startsWith("http") && ((String) v).toLowerCase(Locale.ROOT).contains(t)) {
                return true;
            }
        }
        return false;
    }

    Object list(Route rt, Req r) {
        List<Map<String, Object>> rows = select(rt, r);
        if (rt.kind.equals("search")) {
            String term = r.s(rt.opt("search", "search_data"));
            String month = rt.opt.get("month");
            String period = Handlers2.period(term);
            if (month != null && !period.isEmpty()) {
                rows.removeIf(row -> {
                    java.util.Date d = Computed.parseDate(Store.str(row.get(month)));
                    return d == null || !new SimpleDateFormat("yyyy-MM", Locale.US).format(d).equals(period);
                });
            } else {
                rows.removeIf(row -> !matches(row, term) && !Computed.statusTerm(emit(rt.table, row), term));
            }
        }
        Map<String, Object> m = status(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "No record found" : "Records found");
        putTop(rt, r, m, null);
        List<Map<String, Object>> out = emitAll(rt.table, rows);
        putPayload(rt, m, out);
        if (rt.opt.containsKey("alias")) m.put(rt.opt.get("alias"), out);
        return m;
    }

    void putPayload(Route rt, Map<String, Object> m, List<Map<String, Object>> rows) {
        String key = rt.payload;
        if (key.isEmpty()) return;
        if (key.endsWith("{}")) {
            m.put(key.substring(0, key.length() - 2), rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0));
        } else if (key.endsWith("[0]")) {
            m.put(key.substring(0, key.length() - 3), rows.isEmpty() ? rows : rows.subList(0, 1));
        } else {
            m.put(key, rows);
        }
    }

    void putTop(Route rt, Req r, Map<String, Object> m, Map<String, Object> row) {
        String top = rt.opt.get("top");
        if (top == null) return;
        for (String k : top.split(",")) {
            if (k.equals("vessel_name")) {
                String vid = row != null ? Store.str(row.get("vessel_id")) : r.s("vessel_id");
                Map<String, Object> v = store.byId("vessels", vid);
                m.put("vessel_name", v == null ? "" : Store.str(v.get("vessel_name")));
            }
        }
    }

    /** The row a request names through the route's id column; null if none. */
    Map<String, Object> target(Route rt, Req r) {
        for (String id : rt.ids) {
            int eq = id.indexOf('=');
            String param = eq < 0 ? id : id.substring(0, eq);
            String field = eq < 0 ? store.pk(rt.table) : id.substring(eq + 1);
            if (r.has(param)) return store.find(rt.table, field, r.s(param));
        }
        if (rt.ids.length == 0 && !r.args.isEmpty()) return store.byId(rt.table, r.args.get(0));
        return null;
    }

    Object detail(Route rt, Req r) {
        Map<String, Object> row = target(rt, r);
        // blank=v: the id v (an add screen's new form) answers a record with every field empty.
        for (String id : rt.ids) {
            if (row == null && rt.opt.containsKey("blank") && rt.opt.get("blank").equals(r.s(id.split("=")[0]))) row = new LinkedHashMap<>();
        }
        if (row == null) {
            Map<String, Object> m = status(0, "No record found");
            putTop(rt, r, m, null);
            putPayload(rt, m, new ArrayList<>());
            return m;
        }
        Map<String, Object> m = status(1, "Record found");
        putTop(rt, r, m, row);
        Map<String, Object> out = emit(rt.table, row);
        // words=field:code>word|code>word: a detail that reads a stored code back as a word.
        String words = rt.opt.get("words");
        if (words != null) {
            String field = words.substring(0, words.indexOf(':'));
            for (String cw : words.substring(words.indexOf(':') + 1).split("\\|")) {
                if (cw.split(">")[0].equals(Store.str(out.get(field)))) out.put(field, cw.split(">")[1]);
            }
        }
        putPayload(rt, m, Collections.singletonList(out));
        return m;
    }

    Object add(Route rt, Req r) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String[] spec : rt.parent) {
            String v = parentValue(spec, r);
            if (v.isEmpty() && !spec[1].startsWith("#")) return status(0, spec[0] + " is required");
            row.put(parentField(spec), v);
        }
        String dup = duplicate(rt, r, null);
        if (dup != null) return status(0, dup);
        write(rt, r, row, false);
        for (String d : rt.opt("def", "").split(",")) {
            String[] kv = d.split(":", 2);
            if (kv.length == 2 && Store.str(row.get(kv[0])).isEmpty()) {
                row.put(kv[0], kv[1].equals("[]") ? new ArrayList<>() : kv[1].equals("@modules") ? handlers.defaultModules() : kv[1]);
            }
        }
        String now = now();
        row.put("created", now);
        row.put("modified", now);
        row.put("added_by", r.userId("user_id", "logged_id"));
        store.insert(rt.table, row);
        Map<String, Object> m = status(1, rt.opt("msg", "Added successfully"));
        if (rt.opt.containsKey("ret")) m.put(rt.opt.get("ret"), row.get(store.pk(rt.table)));
        return m;
    }

    Object edit(Route rt, Req r) {
        Map<String, Object> row = target(rt, r);
        if (row == null) return status(0, "No record found");
        String dup = duplicate(rt, r, row);
        if (dup != null) return status(0, dup);
        write(rt, r, row, true);
        row.put("modified", now());
        Map<String, Object> m = status(1, rt.opt("msg", "Updated successfully"));
        if (rt.opt.containsKey("ret")) m.put(rt.opt.get("ret"), row.get(store.pk(rt.table)));
        return m;
    }

    /** unique=f1,f2: the message when another stored row already has the sent value. */
    String duplicate(Route rt, Req r, Map<String, Object> self) {
        for (String f : rt.opt("unique", "").split(",")) {
            if (f.isEmpty() || !r.has(f)) continue;
            for (Map<String, Object> row : store.rows(rt.table)) {
                if (row != self && r.s(f).equalsIgnoreCase(Store.str(row.get(f)))) {
                    return "This " + f.replace('_', ' ') + " is already registered";
                }
            }
        }
        return null;
    }

    Object delete(Route rt, Req r) {
        Map<String, Object> row = target(rt, r);
        if (row == null) return status(0, "No record found");
        if (rt.opt.containsKey("soft")) {
            row.put("in_trash", "1");
        } else {
            store.remove(rt.table, row);
        }
        return status(1, rt.opt("msg", "Deleted successfully"));
    }

    Object toggle(Route rt, Req r) {
        Map<String, Object> row = target(rt, r);
        if (row == null) return status(0, "No record found");
        for (String s : rt.opt("set", "").split(",")) {
            if (s.isEmpty()) continue;
            int c = s.indexOf(':');
            int e = s.indexOf('=');
            if (e > 0 && (c < 0 || e < c)) {
                row.put(s.substring(0, e), special(s.substring(e + 1), r));
            } else if (c > 0) {
                row.put(s.substring(0, c), r.p.containsKey(s.substring(c + 1)) ? r.p.get(s.substring(c + 1)) : "");
            }
        }
        row.put("modified", now());
        String msg = rt.opt("msg", "Updated successfully");
        if (rt.opt.containsKey("msgby")) msg = msg.split("\\|")["1".equals(r.s(rt.opt.get("msgby"))) ? 0 : 1];
        return status(1, msg);
    }

    /** Copies the request into a row: base64 images to files, file parts, renames. */
    void write(Route rt, Req r, Map<String, Object> row, boolean edit) {
        Set<String> skip = new HashSet<>(RESERVED);
        for (String id : rt.ids) skip.add(id.split("=")[0]);
        String files = rt.opt.get("files");
        String in = null;
        if (files != null) in = files.substring(files.indexOf(':') + 1).split(">")[0];
        for (Map.Entry<String, Object> e : r.p.entrySet()) {
            String k = e.getKey();
            if (skip.contains(k)) continue;
            if (in != null && k.matches(in.replace("{n}", "\\d+"))) continue;
            Object v = e.getValue();
            if (k.equals("password") && Store.str(v).isEmpty()) continue;
            if (BASE64.contains(k) && v instanceof String) v = storeBase64(k, (String) v, row.get(rt.renames.getOrDefault(k, k)));
            row.put(rt.renames.getOrDefault(k, k), v);
        }
        if (files != null) writeFiles(files, r, row, edit);
    }

    /** Base64 text becomes a stored file's URL; a URL or an empty value keeps what was stored. */
    Object storeBase64(String key, String value, Object old) {
        String v = value.trim();
        if (v.isEmpty() || v.startsWith("http")) return v.isEmpty() && old != null ? old : v;
        if (v.length() < 40) return v;
        String type = "image/png";
        if (v.startsWith("data:")) {
            type = v.substring(5, Math.max(5, v.indexOf(';')));
            v = v.substring(v.indexOf(',') + 1);
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(v);
            if (bytes.length > 3 && bytes[0] == '%' && bytes[1] == 'P' && bytes[2] == 'D') type = "application/pdf";
            else if (bytes.length > 2 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8) type = "image/jpeg";
            String ext = type.endsWith("pdf") ? ".pdf" : type.endsWith("jpeg") ? ".jpg" : ".png";
            return server.fileUrl(store.putFile(key + ext, type, bytes));
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /**
     * files=N:in{n}>url{n}|name{n}. File parts are stored; a text part holding a URL keeps that
     * file (its name follows it); an edit sends the whole list, so positions not sent are cleared.
     */
    void writeFiles(String spec, Req r, Map<String, Object> row, boolean edit) {
        int max = Integer.parseInt(spec.substring(0, spec.indexOf(':')));
        String[] io = spec.substring(spec.indexOf(':') + 1).split(">");
        String in = io[0];
        String[] outs = io[1].split("\\|");
        Map<String, String> oldNames = new LinkedHashMap<>();
        for (int n = 1; n <= max; n++) {
            String url = Store.str(row.get(outs[0].replace("{n}", "" + n)));
            if (!url.isEmpty() && outs.length > 1) oldNames.put(url, Store.str(row.get(outs[1].replace("{n}", "" + n))));
        }
        for (int n = 1; n <= max; n++) {
            String inKey = in.replace("{n}", "" + n);
            String urlKey = outs[0].replace("{n}", "" + n);
            String nameKey = outs.length > 1 ? outs[1].replace("{n}", "" + n) : null;
            Req.Upload up = r.files.get(inKey);
            String url;
            String name;
            if (up != null) {
                name = up.filename;
                url = server.fileUrl(store.putFile(up.filename, up.contentType, up.bytes));
            } else if (r.has(inKey)) {
                url = r.s(inKey);
                if (!url.startsWith("http")) url = Store.str(storeBase64(inKey, url, null));
                name = oldNames.containsKey(url) ? oldNames.get(url) : url.substring(url.lastIndexOf('/') + 1);
            } else if (edit) {
                url = "";
                name = "";
            } else {
                continue;
            }
            row.put(urlKey, url);
            if (nameKey != null) row.put(nameKey, name);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    String baseUrl() {
        return server.baseUrl();
    }

    /** Route counts per module, for the README and the report. */
    Map<String, Integer> counts() {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Route rt : new java.util.LinkedHashSet<>(routes.values())) out.merge(rt.module, 1, Integer::sum);
        return out;
    }
}
