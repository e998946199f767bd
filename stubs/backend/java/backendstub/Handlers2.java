/*
 * Backend stand-in for the app's PHP web service: handlers of the records, ISM / laytime, crew
 * money, notification, mail, vessel-position, voyage-map and admin routes that are more than a
 * table row. Invoices and the help desk are in Handlers3.
 */
package backendstub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backendstub.Handlers.fail;
import static backendstub.Handlers.modules;
import static backendstub.Handlers.ok;
import static backendstub.Routes.status;
import static backendstub.Store.str;

final class Handlers2 {
    private final Handlers h;
    private final Store store;
    private final Routes routes;
    private final BackendServer server;

    /** ISM "type" codes of the app. */
    static final Map<String, String> ISM_TYPES = new LinkedHashMap<>();

    static {
        ISM_TYPES.put("1", "ism_general");
        ISM_TYPES.put("2", "ism_cargo");
        ISM_TYPES.put("3", "ism_shipstore");
        ISM_TYPES.put("4", "ism_creweffect");
        ISM_TYPES.put("5", "ism_passenger");
        ISM_TYPES.put("6", "ism_dangerous");
        ISM_TYPES.put("7", "ism_crew_list");
    }

    /** Pending-item "type" codes: 1 certificates, 2 surveys, 3 payments, 4 recommendations, 5 bunkers, 6 crew. */
    static final String[] PENDING = {"", "certificates", "surveys", "payment_reminders", "recommendations", "bunkers", "crew"};

    Handlers2(Handlers h) {
        this.h = h;
        this.store = h.store;
        this.routes = h.routes;
        this.server = h.server;
    }

    void register(Map<String, Routes.Handler> all) {
        all.put("profile", this::profile);
        all.put("membervessels", this::memberVessels);
        all.put("notifvessels", this::notifVessels);
        all.put("notifsettings", this::notifSettings);
        all.put("pushmodules", this::pushModules);
        all.put("pushmailer", this::pushMailer);
        all.put("qrcode", this::qrCode);
        all.put("addvessel", this::addVessel);
        all.put("notifications", this::notifications);
        all.put("notifviewed", this::notifViewed);
        all.put("markallread", this::markAllRead);
        all.put("unreadcount", this::unreadCount);
        all.put("cron", this::cron);
        all.put("masspush", this::massPush);
        all.put("mailaddresses", this::mailAddresses);
        all.put("mailtolist", this::mailToList);
        all.put("mailparticular", this::mailParticular);
        all.put("mailmultiple", this::mailMultiple);
        all.put("mailinglists", this::mailingLists);
        all.put("archivecert", this::archiveCertificate);
        all.put("crewlist", this::crewList);
        all.put("crewsign", this::crewSign);
        all.put("crewsalary", this::crewSalary);
        all.put("masterexpenses", this::masterExpenses);
        all.put("imocrewpdf", this::imoCrewPdf);
        all.put("pendingvessels", this::pendingVessels);
        all.put("pendingitems", this::pendingItems);
        all.put("pendingpdf", this::pendingPdf);
        all.put("expensepdf", this::expensePdf);
        all.put("ismdetail", this::ismDetail);
        all.put("ismsave", this::ismSave);
        all.put("ismdelete", this::ismDelete);
        all.put("ismcopy", this::ismCopy);
        all.put("ismreset", this::ismReset);
        all.put("ismpdf", this::ismPdf);
        all.put("ltlist", this::ltList);
        all.put("ltupsert", this::ltUpsert);
        all.put("ltdetails", this::ltDetails);
        all.put("ltitems", this::ltItems);
        all.put("ltcopy", this::ltCopy);
        all.put("laytimepdf", this::laytimePdf);
        all.put("vesselposition", this::vesselPosition);
        all.put("positionsdelete", this::positionsDelete);
        all.put("voyagemap", this::voyageMap);
        all.put("assignvessel", this::assignVessel);
        all.put("vesselcompanies", this::vesselCompanies);
        new Handlers3(h).register(all);
    }

    // ---------------------------------------------------------------- helpers

    String pdfUrl(String name, byte[] bytes) {
        return server.fileUrl(store.putFile(name, "application/pdf", bytes));
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(str(v).replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static String month(Object date) {
        Date d = Computed.parseDate(str(date));
        return d == null ? "" : new SimpleDateFormat("yyyy-MM", Locale.US).format(d);
    }

    static String thisMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
    }

    /** A month as the screens send it, "yyyy-MM" or "MM/yyyy", as "yyyy-MM"; "" for anything else. */
    static String period(String s) {
        if (s.matches("\\d{4}-\\d{2}")) return s;
        return s.matches("\\d{2}/\\d{4}") ? s.substring(3) + "-" + s.substring(0, 2) : "";
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(Object v) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<Object>) v) if (o instanceof Map) out.add((Map<String, Object>) o);
        }
        return out;
    }

    /** Gives each item of a list an id (kept when it has one). */
    List<Map<String, Object>> withIds(List<Object> raw) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : items(raw)) {
            Map<String, Object> copy = new LinkedHashMap<>(it);
            String id = str(copy.get("id"));
            if (id.isEmpty() || id.equals("0")) copy.put("id", store.newId());
            // A line's signature image (crew's effects) arrives as base64 and is kept as a file.
            if (copy.get("signature") instanceof String) copy.put("signature", routes.storeBase64("signature", (String) copy.get("signature"), null));
            out.add(copy);
        }
        return out;
    }

    Map<String, Object> vessel(Object id) {
        return store.byId("vessels", id);
    }

    // ---------------------------------------------------------------- accounts and settings

    Object profile(Routes.Route rt, Req r) {
        String id = r.s("id");
        Map<String, Object> user = store.byId("users", id);
        Map<String, Object> e;
        if (user != null) {
            e = routes.emit("users", user);
            Map<String, Object> c = store.byId("companies", user.get("company_id"));
            if (c != null) {
                Map<String, Object> ce = routes.emit("companies", c);
                for (String k : new String[] {"email1", "email2", "email3", "email_1_status", "email_2_status", "email_3_status", "organization"}) {
                    e.put(k, ce.get(k));
                }
            }
            e.put("image", str(user.get("profile_pic")));
        } else {
            Map<String, Object> c = store.byId("companies", id);
            if (c == null) return fail("No record found");
            e = routes.emit("companies", c);
            e.put("first_name", str(c.get("name")));
            e.put("role", "Company");
        }
        for (String k : new String[] {"account_type", "email1", "email2", "email3", "email_1_status", "email_2_status", "email_3_status", "image", "job_desc",
                "last_name", "username", "company_id", "created", "modified"}) {
            e.putIfAbsent(k, "");
        }
        Map<String, Object> m = ok("Profile found");
        m.put("data", e);
        return m;
    }

    Object memberVessels(Routes.Route rt, Req r) {
        Map<String, Object> user = store.byId("users", r.s("id"));
        if (user == null) return fail("User not found");
        List<Object> allowed = Handlers.toList(user.get("access_vessel"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> v : h.vesselsOf("", str(user.get("company_id")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("vessel_id", str(v.get("vessel_id")));
            row.put("vessel_name", str(v.get("vessel_name")));
            row.put("image", str(v.get("image1")));
            row.put("selected", allowed.contains(str(v.get("vessel_id"))) ? "true" : "false");
            data.add(row);
        }
        Map<String, Object> m = status(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No record found" : "Vessels found");
        m.put("data", data);
        return m;
    }

    Object notifVessels(Routes.Route rt, Req r) {
        Map<String, Object> user = store.byId("users", r.s("user_id"));
        String companyId = user != null ? str(user.get("company_id")) : r.s("user_id");
        // type "1" / "push" asks for the push vessels, "2" / "emailer" for the mail vessels
        String key = r.s("type").equals("2") || r.s("type").toLowerCase().startsWith("e") ? "vessel_emailer_assign" : "vessel_notification_assign";
        List<Map<String, Object>> assigned = user == null ? new ArrayList<>() : items(user.get(key));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> v : h.vesselsOf(user == null ? "" : str(user.get("id")), companyId)) {
            String sel = "0";
            for (Map<String, Object> a : assigned) {
                if (str(a.get("vessel_id")).equals(str(v.get("vessel_id")))) sel = Computed.isYes(a.get("selected")) ? "1" : "0";
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("selected", sel);
            row.put("vessel_id", str(v.get("vessel_id")));
            row.put("vessel_name", str(v.get("vessel_name")));
            data.add(row);
        }
        Map<String, Object> m = status(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No record found" : "Vessels found");
        m.put("data", data);
        return m;
    }

    Object notifSettings(Routes.Route rt, Req r) {
        Map<String, Object> user = store.byId("users", r.s("id"));
        if (user == null) return fail("User not found");
        if (r.s("type").equalsIgnoreCase("emailer")) {
            user.put("emailer_access_module", r.list("access_modules"));
            user.put("vessel_emailer_assign", r.list("vessel_emailer_assign"));
        } else {
            user.put("notification_access_module", r.list("access_modules"));
            user.put("vessel_notification_assign", r.list("vessel_notification_assign"));
        }
        return ok("Notification settings updated");
    }

    Map<String, Object> settingsOf(String id) {
        Map<String, Object> user = store.byId("users", id);
        Map<String, Object> company = store.byId("companies", user != null ? user.get("company_id") : id);
        Map<String, Object> d = new LinkedHashMap<>();
        Object mods = company == null ? new ArrayList<>() : modules(company.get("company_access_modules"));
        if (user != null && !modules(user.get("user_access_modules")).toString().equals("[]")) mods = modules(user.get("user_access_modules"));
        d.put("access_modules", mods);
        Map<String, Object> src = user != null ? user : company;
        d.put("notification_access_module", src == null ? new ArrayList<>() : modules(src.get("notification_access_module")));
        d.put("emailer_access_module", src == null ? new ArrayList<>() : modules(src.get("emailer_access_module")));
        return d;
    }

    Object pushModules(Routes.Route rt, Req r) {
        Map<String, Object> m = ok("Settings found");
        m.put("Detail", settingsOf(r.s("id")));
        return m;
    }

    Object pushMailer(Routes.Route rt, Req r) {
        if (h.anyAccount(r.s("id")) == null) return fail("User not found");
        Map<String, Object> m = ok("Settings found");
        m.put("data", settingsOf(r.s("id")));
        return m;
    }

    Object qrCode(Routes.Route rt, Req r) {
        Map<String, Object> who = h.anyAccount(r.s("logged_id"));
        if (who == null) return fail("User not found");
        if (!r.has("qr_code")) return fail("Invalid QR code");
        who.put("qr_code", r.s("qr_code"));
        who.put("qr_time", Routes.now());
        return ok("You are now logged in on the web");
    }

    Object addVessel(Routes.Route rt, Req r) {
        String uid = r.s("user_id");
        Map<String, Object> user = store.byId("users", uid);
        String company = user != null ? str(user.get("company_id")) : store.byId("companies", uid) != null ? uid : "";
        r.p.put("company_id", company);
        r.p.put("assigned", company.isEmpty() ? "0" : "1");
        r.p.put("in_trash", "0");
        return routes.add(rt, r);
    }

    // ---------------------------------------------------------------- notifications

    private static final String[][] NOTIFY = {
        {"1", "certificates", "Certificate", "certificate_status", "certificate_name", "date_expiry"},
        {"2", "surveys", "Survey", "survey_status", "survey_no", "due_date"},
        {"3", "payment_reminders", "Payment reminder", "payment_status", "invoice_number", "due_date"},
        {"4", "bunkers", "Bunker", "bunker_status", "suppliers", "due_date"},
        {"5", "recommendations", "Recommendation", "recommendation_status", "recommendation_number", "due_date"},
    };

    /** Makes a notification for every due or overdue item of the account's vessels (once each). */
    void syncNotifications(String userId, String companyId) {
        syncNotifications(userId, companyId, null);
    }

    /** The same for one kind of item (NOTIFY code; null for all); answers how many items are due. */
    int syncNotifications(String userId, String companyId, String kind) {
        int due = 0;
        for (Map<String, Object> v : h.vesselsOf(userId, companyId)) {
            String vid = str(v.get("vessel_id"));
            for (String[] n : NOTIFY) {
                if (kind != null && !kind.equals(n[0])) continue;
                for (Map<String, Object> row : store.where(n[1], "vessel_id", vid)) {
                    Map<String, Object> e = routes.emit(n[1], row);
                    String st = str(e.get(n[3]));
                    if (!st.equals("due") && !st.equals("overdue")) continue;
                    due++;
                    String itemId = str(row.get(store.pk(n[1])));
                    boolean exists = false;
                    for (Map<String, Object> x : store.where("notifications", "user_id", userId)) {
                        if (str(x.get("notification_type")).equals(n[0]) && str(x.get("type_id")).equals(itemId)) exists = true;
                    }
                    if (exists) continue;
                    Map<String, Object> note = new LinkedHashMap<>();
                    note.put("user_id", userId);
                    note.put("company_id", companyId);
                    note.put("vessel_id", vid);
                    note.put("vessel_name", str(v.get("vessel_name")));
                    note.put("notification_type", n[0]);
                    note.put("type", n[2]);
                    note.put("type_id", itemId);
                    note.put("description", n[2] + " " + str(e.get(n[4])) + (st.equals("due") ? " is due on " : " was due on ") + str(e.get(n[5])));
                    note.put("reminder", str(e.get(n[5])));
                    note.put("rectified", str(row.get("rectified_status")));
                    note.put("viewed_status", "0");
                    note.put("creation_time", String.valueOf(System.currentTimeMillis() / 1000)); // epoch seconds, as the feed reads it
                    store.insert("notifications", note);
                }
            }
        }
        return due;
    }

    String[] who(Req r) {
        String userId = r.session != null ? r.session.userId : r.s("user_id");
        Map<String, Object> user = store.byId("users", userId);
        String companyId = r.session != null && !r.session.companyId.isEmpty() ? r.session.companyId
                : user != null ? str(user.get("company_id")) : r.s("company_id");
        return new String[] {userId, companyId};
    }

    int unread(String userId) {
        int n = 0;
        for (Map<String, Object> x : store.where("notifications", "user_id", userId)) if (!"1".equals(str(x.get("viewed_status")))) n++;
        return n;
    }

    Object notifications(Routes.Route rt, Req r) {
        String[] w = who(r);
        syncNotifications(w[0], w[1]);
        List<Map<String, Object>> list = new ArrayList<>();
        int count = unread(w[0]);
        List<Map<String, Object>> rows = store.where("notifications", "user_id", w[0]);
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> e = routes.emit("notifications", rows.get(i));
            e.put("count", count);
            list.add(e);
        }
        Map<String, Object> m = status(list.isEmpty() ? 0 : 1, list.isEmpty() ? "No notification found" : "Notifications found");
        m.put("notification", list);
        return m;
    }

    Object notifViewed(Routes.Route rt, Req r) {
        Map<String, Object> n = store.byId("notifications", r.s("notification_id"));
        if (n == null) return fail("No record found");
        n.put("viewed_status", "1");
        return ok("Notification viewed");
    }

    Object markAllRead(Routes.Route rt, Req r) {
        for (Map<String, Object> n : store.where("notifications", "user_id", who(r)[0])) n.put("viewed_status", "1");
        return ok("All notifications marked as read");
    }

    Object unreadCount(Routes.Route rt, Req r) {
        String[] w = who(r);
        syncNotifications(w[0], w[1]);
        Map<String, Object> m = ok("Unread notifications");
        m.put("count", String.valueOf(unread(w[0])));
        return m;
    }

    /** push_notifications/cron_*_company.php?id=<company>: the reminder run for one company's accounts. */
    /**
     * push_notifications/cron_<kind>[_company].php: the reminders of one kind for the company "id"
     * (all companies without it) become notifications of the company and its users; status 0 when
     * nothing of that kind is due.
     */
    Object cron(Routes.Route rt, Req r) {
        String kind = null;
        for (String[] k : new String[][] {{"certificate", "1"}, {"survey", "2"}, {"payment", "3"}, {"bunker", "4"}, {"recommendation", "5"}}) {
            if (r.route.contains(k[0])) kind = k[1];
        }
        int due = 0;
        for (Map<String, Object> c : store.rows("companies")) {
            String company = str(c.get("id"));
            if (r.has("id") && !company.equals(r.s("id"))) continue;
            due += syncNotifications(company, company, kind);
            for (Map<String, Object> u : store.where("users", "company_id", company)) due += syncNotifications(str(u.get("id")), company, kind);
        }
        return due == 0 ? fail("No data available") : ok(due + " reminders sent");
    }

    /** AddMassPush: the push is stored and reaches the feed of every company account and user. */
    @SuppressWarnings("unchecked")
    Object massPush(Routes.Route rt, Req r) {
        Map<String, Object> m = (Map<String, Object>) routes.add(rt, r);
        if (!"1".equals(str(m.get("status")))) return m;
        List<Map<String, Object>> pushes = store.rows("mass_push");
        String id = str(pushes.get(pushes.size() - 1).get("id"));
        List<String[]> to = new ArrayList<>();
        for (Map<String, Object> c : store.rows("companies")) to.add(new String[] {str(c.get("id")), str(c.get("id"))});
        for (Map<String, Object> u : store.rows("users")) to.add(new String[] {str(u.get("id")), str(u.get("company_id"))});
        for (String[] w : to) {
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("user_id", w[0]);
            note.put("company_id", w[1]);
            note.put("notification_type", "Mass Push");
            note.put("type", "Mass Push");
            note.put("type_id", id);
            note.put("vessel_name", r.s("title"));
            note.put("description", r.s("description"));
            note.put("viewed_status", "0");
            note.put("creation_time", String.valueOf(System.currentTimeMillis() / 1000));
            store.insert("notifications", note);
        }
        return m;
    }

    // ---------------------------------------------------------------- mail

    /** Addresses offered in the mail screens: the account's own, and its address book's. */
    Object mailAddresses(Routes.Route rt, Req r) {
        List<String> from = new ArrayList<>();
        List<String> to = new ArrayList<>();
        if (r.session != null) {
            Map<String, Object> who = h.anyAccount(r.session.userId);
            if (who != null && !str(who.get("email")).isEmpty()) from.add(str(who.get("email")));
            Map<String, Object> c = store.byId("companies", r.session.companyId);
            if (c != null) {
                for (String k : new String[] {"email", "email1", "email2", "email3"}) {
                    if (!str(c.get(k)).isEmpty() && !from.contains(str(c.get(k)))) from.add(str(c.get(k)));
                }
            }
            for (Map<String, Object> a : store.where("address_book", "owner", r.session.owner())) {
                for (String k : new String[] {"email1", "email2", "email3"}) {
                    if (!str(a.get(k)).isEmpty() && !to.contains(str(a.get(k)))) to.add(str(a.get(k)));
                }
            }
        }
        for (Map<String, Object> o : store.outbox) {
            for (String t : str(o.get("to")).replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!t.trim().isEmpty() && !to.contains(t.trim()) && t.contains("@")) to.add(t.trim());
            }
        }
        Map<String, Object> m = ok("Emails found");
        m.put("email_to", to);
        m.put("from", from);
        return m;
    }

    /** GetUrlMailToList: the mail is rendered to an HTML page (its url is answered) and sent to the list. */
    Object mailToList(Routes.Route rt, Req r) {
        String type = r.s("list_type");
        String id = r.s("list_id");
        List<String> to = new ArrayList<>();
        if (type.equals("all_users")) {
            for (Map<String, Object> u : store.rows("users")) {
                if (r.session == null || r.session.side.equals("admin") || str(u.get("company_id")).equals(r.session.companyId)) to.add(str(u.get("email")));
            }
        } else if (type.equals("all_companies")) {
            for (Map<String, Object> c : store.rows("companies")) to.add(str(c.get("email")));
        } else if (type.equals("company_members") && store.byId("users", id) != null) {
            to.add(str(store.byId("users", id).get("email"))); // one user of the admin's user list
        } else if (type.equals("company_members") || type.equals("company")) {
            for (Map<String, Object> u : store.where("users", "company_id", id)) to.add(str(u.get("email")));
            Map<String, Object> c = store.byId("companies", id);
            if (type.equals("company") && c != null) to.add(str(c.get("email")));
        } else if (store.byId("users", id) != null && !type.startsWith("list")) {
            to.add(str(store.byId("users", id).get("email")));
        } else {
            for (Map<String, Object> mem : store.where("list_members", "list_id", id)) {
                for (String k : new String[] {"email1", "email2"}) if (!str(mem.get(k)).isEmpty()) to.add(str(mem.get(k)));
            }
        }
        to.removeIf(String::isEmpty);
        if (to.isEmpty()) return fail("There is no recipient in this list");
        String image = str(routes.storeBase64("mail_image", r.s("mail_image"), null));
        String html = "<html><body><h1>" + esc(r.s("heading1")) + "</h1><h2>" + esc(r.s("heading2")) + "</h2>"
                + (image.startsWith("http") ? "<img src=\"" + image + "\"/>" : "") + "<div>" + r.s("mail_body") + "</div><p>"
                + r.s("signature") + "</p></body></html>";
        String url = server.fileUrl(store.putFile("mail.html", "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("url", url);
        h.outbox("mailing_list", sender(r), to, r.s("subject"), html, extra);
        Map<String, Object> m = ok("Mail sent to " + to.size() + " recipients");
        m.put("url", url);
        return m;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    String sender(Req r) {
        if (r.has("from")) return r.s("from");
        if (r.has("email_from")) return r.s("email_from");
        if (r.has("from_mail")) return r.s("from_mail");
        Map<String, Object> who = r.session == null ? null : h.anyAccount(r.session.userId);
        return who == null ? "" : str(who.get("email"));
    }

    private static final String[][] FORMS = {
        {"imogeneraldeclaration", "ism_general", "imo_id", "IMO General Declaration"},
        {"imocargodeclaration", "ism_cargo", "list_id", "IMO Cargo Declaration"},
        {"imoshipstoredeclaration", "ism_shipstore", "list_id", "IMO Ship's Stores Declaration"},
        {"imocreweffectdeclaration", "ism_creweffect", "list_id", "IMO Crew's Effects Declaration"},
        {"imopassengerlist", "ism_passenger", "list_id", "IMO Passenger List"},
        {"imodangerousgoods", "ism_dangerous", "list_id", "IMO Dangerous Goods Manifest"},
        {"imocrewlist", "ism_crew_list", "imo_id", "IMO Crew List"},
        {"laytimecal", "laytime_lists", "list_id", "Laytime Statement"},
    };

    Object mailParticular(Routes.Route rt, Req r) {
        String form = r.route.split("/")[1];
        for (String[] f : FORMS) {
            if (!f[0].equals(form)) continue;
            Map<String, Object> row = store.byId(f[1], r.has(f[2]) ? r.s(f[2]) : r.s("list_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            if (row == null || !r.has("email_to")) {
                m.put("Status", 0);
                m.put("Message", row == null ? "No record found" : "Please enter an email address");
            } else {
                String url = pdfUrl(f[3].replace(' ', '_') + ".pdf", formPdf(f[1], f[3], row));
                Map<String, Object> extra = new LinkedHashMap<>();
                extra.put("attachment", url);
                extra.put("vessel_id", r.args.isEmpty() ? "" : r.args.get(0));
                h.outbox("form", r.s("from"), r.s("email_to"), f[3], f[3] + " attached: " + url, extra);
                m.put("Status", 1);
                m.put("Message", "Mail sent successfully");
            }
            m.put("status", m.get("Status"));
            m.put("message", m.get("Message"));
            return m;
        }
        return fail("Unknown form");
    }

    private static final String[][] MULTI = {
        {"multiple_vessels_app", "certificates", "Certificates"}, {"multiple_bunker_app", "bunkers", "Bunker supplies"},
        {"multiple_crew_app", "crew", "Crew"}, {"multiple_fixture_app", "fixtures", "Fixtures"},
        {"multiple_document_app", "old_documents", "Documents"}, {"multiple_plans_app", "plans", "Plans and manuals"},
        {"multiple_recommendation_app", "recommendations", "Recommendations"}, {"multiple_survey_app", "surveys", "Surveys"},
        {"multiple_soa_app", "soa", "Statements of account"}, {"multiple_payment_app", "payment_reminders", "Payment reminders"},
        {"multiple_inventory_app", "inv_main,inv_aux,inv_deck,inv_elec,inv_misc,inv_store", "Inventory"},
        {"vessel_mail_app", "vessels", "Vessel particulars"},
    };

    Object mailMultiple(Routes.Route rt, Req r) {
        String action = r.route.split("/")[2];
        for (String[] mm : MULTI) {
            if (!mm[0].equals(action)) continue;
            List<String> ids = new ArrayList<>();
            for (String s : r.s("checkbox_ids").replaceAll("[\\[\\]\" ]", "").split(",")) if (!s.isEmpty()) ids.add(s);
            if (mm[1].equals("vessels") && !r.args.isEmpty()) ids.add(r.args.get(0));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String table : mm[1].split(",")) {
                for (String id : ids) {
                    Map<String, Object> row = store.byId(table, id);
                    if (row != null) rows.add(routes.emit(table, row));
                }
            }
            String to = r.has("email_to") ? r.s("email_to") : r.s("to");
            if (rows.isEmpty()) return fail("Please select at least one record");
            if (to.isEmpty()) return fail("Please enter an email address");
            StringBuilder body = new StringBuilder();
            for (Map<String, Object> row : rows) body.append(str(row.get("mail_data"))).append("\n\n");
            Map<String, List<Map<String, Object>>> t = new LinkedHashMap<>();
            t.put(mm[2], rows);
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("attachment", pdfUrl(mm[2].replace(' ', '_') + ".pdf", Pdfs.render(mm[2], null, t)));
            extra.put("ids", ids);
            h.outbox(action, sender(r), to, mm[2], body.toString().trim(), extra);
            return ok("Mail sent successfully");
        }
        return fail("Unknown mail");
    }

    Object mailingLists(Routes.Route rt, Req r) {
        Map<String, Object> m = ok("Lists found");
        String owner = r.session != null ? r.session.owner() : r.has("company_id") ? r.s("company_id") : "admin";
        List<Map<String, Object>> lists = routes.emitAll("mailing_lists", store.where("mailing_lists", "owner", owner));
        m.put("mailing_list", lists.isEmpty() ? "" : lists); // "" when there is none: the screens then still show the fixed lists
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> u : store.rows("users")) {
            if (!owner.equals("admin") && !str(u.get("company_id")).equals(owner)) continue;
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("id", str(u.get("id")));
            x.put("email", str(u.get("email")));
            x.put("first_name", str(u.get("first_name")));
            x.put("last_name", str(u.get("last_name")));
            users.add(x);
        }
        m.put("user_mailing_list", users);
        if (owner.equals("admin")) {
            List<Map<String, Object>> cs = new ArrayList<>();
            for (Map<String, Object> c : store.rows("companies")) {
                if (!"1".equals(str(c.get("status")))) continue;
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("id", str(c.get("id")));
                x.put("organization", str(c.get("organization")));
                cs.add(x);
            }
            m.put("company_mailing_list", cs);
        }
        return m;
    }

    // ---------------------------------------------------------------- records

    Object archiveCertificate(Routes.Route rt, Req r) {
        Map<String, Object> c = routes.target(rt, r);
        if (c == null) return fail("No record found");
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("vessel_id", str(c.get("vessel_id")));
        doc.put("name", str(c.get("certificate_name")));
        doc.put("description", "Archived certificate " + str(c.get("certificate_no")) + " (" + str(c.get("certificate_type")) + "), expiry "
                + str(c.get("date_expiry")));
        int n = 1;
        for (int i = 1; i <= 5 && n <= 2; i++) {
            if (str(c.get("document" + i)).isEmpty()) continue;
            doc.put("document" + n, str(c.get("document" + i)));
            doc.put("document_name" + n, str(c.get("document" + i + "name")));
            n++;
        }
        doc.put("created", Routes.now());
        store.insert("old_documents", doc);
        store.remove("certificates", c);
        return ok("Certificate archived successfully");
    }

    Object crewList(Routes.Route rt, Req r) {
        List<Map<String, Object>> rows = routes.emitAll("crew", routes.select(rt, r));
        double monthly = 0;
        double balance = 0;
        for (Map<String, Object> c : rows) {
            monthly += num(c.get("salary"));
            balance += num(c.get("previous_balance"));
        }
        Map<String, Object> v = vessel(r.s("vessel_id"));
        Map<String, Object> m = status(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "No crew found" : "Crew found");
        m.put("currency", v == null ? "" : str(v.get("currency")));
        m.put("current_balance", money(balance));
        m.put("monthly_balance", money(monthly));
        m.put("data", rows);
        return m;
    }

    Object crewSign(Routes.Route rt, Req r) {
        Map<String, Object> c = routes.target(rt, r);
        if (c == null) return fail("Crew member not found");
        String resigned = Computed.isYes(r.s("resigned")) ? "1" : "0";
        c.put("resigned", resigned);
        if (resigned.equals("1")) {
            c.put("signed_off_date", r.s("date"));
            Map<String, Object> e = expenseRow(c, month(r.s("date")).isEmpty() ? thisMonth() : month(r.s("date")));
            e.put("resigned", "1");
            e.put("signed_off_date", r.s("date"));
            for (String k : new String[] {"days_of_service", "previous_balance", "advance_payment", "other_deductions", "overtime", "remarks"}) {
                if (r.p.containsKey(k)) e.put(k, r.s(k));
            }
            balance(e);
            c.put("previous_balance", str(e.get("balance")));
            return ok("Crew member signed off");
        }
        c.put("join_date", r.has("date") ? r.s("date") : str(c.get("join_date")));
        c.put("signed_off_date", "");
        return ok("Crew member signed on");
    }

    /** The crew member's salary row of a month, made from the crew record when missing. */
    Map<String, Object> expenseRow(Map<String, Object> crew, String month) {
        for (Map<String, Object> e : store.where("crew_expenses", "crew_id", crew.get("crew_id"))) {
            if (month.equals(str(e.get("month"))) && !"1".equals(str(e.get("resigned")))) return e;
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("crew_id", str(crew.get("crew_id")));
        e.put("vessel_id", str(crew.get("vessel_id")));
        e.put("name", str(crew.get("name")));
        e.put("rank", str(crew.get("rank")));
        e.put("nationality", str(crew.get("nationality")));
        e.put("sign_in", str(crew.get("join_date")));
        e.put("signed_off_date", "");
        e.put("month", month);
        e.put("days_of_service", "30");
        e.put("monthly_salary", str(crew.get("salary")));
        e.put("previous_balance", str(crew.get("previous_balance")).isEmpty() ? "0" : str(crew.get("previous_balance")));
        e.put("other_deductions", "0");
        e.put("advance_payment", "0");
        e.put("overtime", "0");
        e.put("remarks", "");
        e.put("paid", "0");
        e.put("resigned", "0");
        store.insert("crew_expenses", e);
        return e;
    }

    static void balance(Map<String, Object> e) {
        double b = num(e.get("previous_balance")) + num(e.get("monthly_salary")) * num(e.get("days_of_service")) / 30.0
                + num(e.get("overtime")) - num(e.get("advance_payment")) - num(e.get("other_deductions"));
        e.put("balance", money(b));
    }

    Object crewSalary(Routes.Route rt, Req r) {
        String month = period(r.s("search")).isEmpty() ? thisMonth() : period(r.s("search"));
        List<Map<String, Object>> rows = new ArrayList<>();
        String where = rt.opt.get("where");
        if (r.has("crew_id")) {
            rows.addAll(store.where("crew_expenses", "crew_id", r.s("crew_id")));
        } else if ("resigned:0".equals(where)) {
            for (Map<String, Object> c : store.where("crew", "vessel_id", r.s("vessel_id"))) {
                if (!"1".equals(str(c.get("resigned")))) rows.add(expenseRow(c, month));
            }
        } else {
            for (Map<String, Object> e : store.where("crew_expenses", "vessel_id", r.s("vessel_id"))) {
                if ("1".equals(str(e.get("resigned"))) && (!r.has("search") || month.equals(str(e.get("month"))))) rows.add(e);
            }
        }
        double salary = 0, prev = 0, adv = 0, other = 0, over = 0, live = 0;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : rows) {
            balance(e);
            salary += num(e.get("monthly_salary"));
            prev += num(e.get("previous_balance"));
            adv += num(e.get("advance_payment"));
            other += num(e.get("other_deductions"));
            over += num(e.get("overtime"));
            live += num(e.get("balance"));
            out.add(routes.emit("crew_expenses", e));
        }
        Map<String, Object> v = vessel(r.has("vessel_id") ? r.s("vessel_id") : rows.isEmpty() ? "" : str(rows.get(0).get("vessel_id")));
        Map<String, Object> m = status(out.isEmpty() ? 0 : 1, out.isEmpty() ? "No record found" : "Records found");
        m.put("currency", v == null ? "" : str(v.get("currency")));
        m.put("monthly_balance", money(salary));
        m.put("previous_balance", money(prev));
        m.put("advance_payment", money(adv));
        m.put("other_deduction", money(other));
        m.put("overtime", money(over));
        m.put("previous_month_balance", money(prev));
        m.put("live_balance", money(live));
        m.put("data", out);
        return m;
    }

    Map<String, Object> masterSums(String vesselId, String month) {
        double cash = 0, spent = 0, adv = 0, crew = 0;
        for (Map<String, Object> c : store.where("cash_to_master", "vessel_id", vesselId)) {
            if (month.isEmpty() || month.equals(month(c.get("date_of_cash")))) cash += num(c.get("amount"));
        }
        for (Map<String, Object> c : store.where("expense_categories", "vessel_id", vesselId)) {
            if (month.isEmpty() || month.equals(month(c.get("date_of_category")))) spent += num(c.get("amount"));
        }
        for (Map<String, Object> e : store.where("crew_expenses", "vessel_id", vesselId)) {
            if (month.isEmpty() || month.equals(str(e.get("month")))) {
                balance(e);
                adv += num(e.get("advance_payment"));
                crew += num(e.get("balance"));
            }
        }
        double onBoard = cash - spent - adv;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Cash to Master", money(cash));
        m.put("Total Expenses", money(spent));
        m.put("Advance Payment", money(adv));
        m.put("Balance For Crew", money(crew));
        m.put("Total On Board", money(onBoard));
        m.put("Master Debit", money(Math.max(0, crew - onBoard)));
        return m;
    }

    Object masterExpenses(Routes.Route rt, Req r) {
        Map<String, Object> m = ok("Master expenses");
        m.putAll(masterSums(r.s("vessel_id"), period(r.s("search"))));
        return m;
    }

    Object imoCrewPdf(Routes.Route rt, Req r) {
        Map<String, Object> v = vessel(r.s("vessel_id"));
        if (v == null) return fail("Vessel not found");
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("vessel_name", str(v.get("vessel_name")));
        header.put("imo_number", str(v.get("imo_number")));
        header.put("flag", str(v.get("flag")));
        for (String k : new String[] {"arrival_dep", "voyage_number", "port_of_arrival_departure", "date_of_arrival_departure", "last_port_of_call"}) {
            header.put(k, r.s(k));
        }
        List<Map<String, Object>> crew = new ArrayList<>();
        for (Map<String, Object> c : store.where("crew", "vessel_id", r.s("vessel_id"))) {
            if ("1".equals(str(c.get("resigned")))) continue;
            Map<String, Object> x = new LinkedHashMap<>();
            for (String k : new String[] {"name", "rank", "nationality", "date_of_birth", "place_of_birth", "seaman_p_num", "tourist_p_num"}) x.put(k, str(c.get(k)));
            crew.add(x);
        }
        Map<String, List<Map<String, Object>>> t = new LinkedHashMap<>();
        t.put("Crew", crew);
        Map<String, Object> m = ok("Crew list created");
        m.put("url", pdfUrl("IMO_Crew_List.pdf", Pdfs.render("IMO Crew List", header, t)));
        return m;
    }

    boolean isPending(String table, Map<String, Object> row) {
        if (table.equals("crew")) return !"1".equals(str(row.get("resigned"))) && num(row.get("previous_balance")) != 0;
        Map<String, Object> e = routes.emit(table, row);
        for (String k : e.keySet()) {
            if (k.endsWith("_status") && (str(e.get(k)).equals("due") || str(e.get(k)).equals("overdue"))) return true;
        }
        return false;
    }

    List<Map<String, Object>> accountVessels(Req r) {
        if (r.session != null && r.session.side.equals("admin")) {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> v : store.rows("vessels")) if (!"1".equals(str(v.get("in_trash")))) all.add(v);
            return all;
        }
        String[] w = who(r);
        return h.vesselsOf(w[0], w[1]);
    }

    Object pendingVessels(Routes.Route rt, Req r) {
        int type = (int) num(r.s("type"));
        if (type < 1 || type > 6) return fail("Unknown type");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> v : accountVessels(r)) {
            int n = 0;
            for (Map<String, Object> row : store.where(PENDING[type], "vessel_id", v.get("vessel_id"))) if (isPending(PENDING[type], row)) n++;
            if (n == 0) continue;
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("vessel_id", str(v.get("vessel_id")));
            x.put("vessel_name", str(v.get("vessel_name")));
            x.put("image1", str(v.get("image1")));
            x.put("count", String.valueOf(n));
            data.add(x);
        }
        Map<String, Object> m = status(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No pending items" : "Pending items found");
        m.put("data", data);
        return m;
    }

    private static final List<String> PENDING_KEYS = Arrays.asList("certificate_id", "certificate_type", "certificate_name", "date_issue",
            "date_expiry", "extention_until", "document1", "document2", "document3", "document4", "document5", "id", "survey_no",
            "last_survey_date", "postponed_date", "due_date", "range_from", "range_to", "transaction_type", "invoice_number", "company",
            "reminder_date", "amount", "currency", "document", "recommendation_id", "recommendation_type", "recommendation_date",
            "description", "image1", "image2", "image3", "bunker_id", "date_of_supply", "suppliers", "port_of_supply", "mdo", "hfo",
            "luboil_1_type", "luboil_2_type", "luboil_2_quantity", "others", "remarks", "reminder", "invoice_num", "invoice_amount", "paid",
            "paid_date", "bunker_status", "mail_status", "document_name1", "document_name2", "total_crew", "current_balance",
            "previous_balance");

    List<Map<String, Object>> pendingRows(String table, List<Map<String, Object>> vessels) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : vessels) {
            for (Map<String, Object> row : store.where(table, "vessel_id", v.get("vessel_id"))) {
                if (!isPending(table, row)) continue;
                Map<String, Object> e = routes.emit(table, row);
                e.putIfAbsent("document", str(e.get("document1")));
                e.put("vessel_name", str(v.get("vessel_name")));
                for (String k : PENDING_KEYS) e.putIfAbsent(k, "");
                out.add(e);
            }
        }
        return out;
    }

    Object pendingItems(Routes.Route rt, Req r) {
        int type = (int) num(r.s("type"));
        if (type < 1 || type > 6) return fail("Unknown type");
        Map<String, Object> v = vessel(r.s("vessel_id"));
        List<Map<String, Object>> data = v == null ? new ArrayList<>() : pendingRows(PENDING[type], Arrays.asList(v));
        if (type == 6) {
            double bal = 0;
            for (Map<String, Object> c : data) bal += num(c.get("previous_balance"));
            for (Map<String, Object> c : data) {
                c.put("total_crew", String.valueOf(data.size()));
                c.put("current_balance", money(bal));
            }
        }
        Map<String, Object> m = status(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No pending items" : "Pending items found");
        m.put("data", data);
        return m;
    }

    /** index.php/PendingDetails/{download|preview}_{single|all|all_selected}_<kind>[/<vessel_id>]: a PDF file. */
    Object pendingPdf(Routes.Route rt, Req r) {
        String action = r.args.isEmpty() ? "" : r.args.get(0).toLowerCase();
        String kind = action.replaceAll("^(download|preview)_(single|all_selected|all)_", "");
        String table = null;
        for (int i = 1; i < PENDING.length; i++) {
            String p = PENDING[i];
            String word = p.equals("payment_reminders") ? "payment" : p.equals("crew") ? "crew" : p.substring(0, p.length() - 1);
            if (kind.startsWith(word)) table = p;
        }
        if (table == null) return fail("Unknown download");
        List<Map<String, Object>> vessels;
        List<Map<String, Object>> rows;
        if (action.contains("_single_")) {
            Map<String, Object> v = vessel(r.args.size() > 1 ? r.args.get(1) : r.s("vessel_id"));
            vessels = v == null ? new ArrayList<>() : Arrays.asList(v);
            rows = pendingRows(table, vessels);
        } else if (action.contains("_selected_")) {
            // ids: the vessels picked on the due report, joined with '@'
            vessels = new ArrayList<>();
            for (String id : r.s("ids").split("@")) {
                Map<String, Object> v = vessel(id);
                if (v != null) vessels.add(v);
            }
            rows = pendingRows(table, vessels);
        } else {
            String company = store.byId("companies", r.s("company_id")) != null ? r.s("company_id") : r.s("user_id");
            rows = pendingRows(table, h.vesselsOf("", company));
        }
        Map<String, List<Map<String, Object>>> t = new LinkedHashMap<>();
        t.put("Pending " + table.replace('_', ' '), rows);
        byte[] pdf = Pdfs.render("Pending " + table.replace('_', ' '), null, t);
        return store.putFile("pending_" + table + ".pdf", "application/pdf", pdf);
    }

    Object expensePdf(Routes.Route rt, Req r) {
        String vid = r.args.isEmpty() ? r.s("vessel_id") : r.args.get(0);
        Map<String, Object> v = vessel(vid);
        if (v == null) return fail("Vessel not found");
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("vessel_name", str(v.get("vessel_name")));
        if (r.route.contains("masterexpenses")) {
            String month = r.args.size() > 2 ? r.args.get(2) : r.s("search");
            header.put("month", month);
            header.putAll(masterSums(vid, month));
            return store.putFile("master_expenses.pdf", "application/pdf", Pdfs.render("Master expenses", header, null));
        }
        String month = period(r.s("search")).isEmpty() ? thisMonth() : period(r.s("search"));
        header.put("month", month);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : store.where("crew_expenses", "vessel_id", vid)) {
            if (!month.equals(str(e.get("month")))) continue;
            balance(e);
            Map<String, Object> x = new LinkedHashMap<>();
            for (String k : new String[] {"name", "rank", "days_of_service", "monthly_salary", "previous_balance", "overtime",
                    "advance_payment", "other_deductions", "balance", "paid"}) {
                x.put(k, str(e.get(k)));
            }
            rows.add(x);
        }
        Map<String, List<Map<String, Object>>> t = new LinkedHashMap<>();
        t.put("Crew salaries and expenses", rows);
        return store.putFile("crew_expenses.pdf", "application/pdf", Pdfs.render("Crew salaries and expenses", header, t));
    }

    // ---------------------------------------------------------------- ISM forms

    Object ismDetail(Routes.Route rt, Req r) {
        Map<String, Object> row = store.byId(rt.table, r.s("list_id"));
        // list_id "0" is the add screens' new form: blank fields and no items yet.
        if (row == null && !r.s("list_id").equals("0")) return fail("No record found");
        Map<String, Object> form1 = routes.emit(rt.table, row == null ? new LinkedHashMap<>() : row);
        Object items = form1.remove("form2");
        Map<String, Object> m = ok("Record found");
        m.put("form1", form1);
        // The screens read a form without items as "" (an empty array shows no add button).
        m.put("form2", items instanceof List && !((List<?>) items).isEmpty() ? items : "");
        return m;
    }

    Object ismSave(Routes.Route rt, Req r) {
        Map<String, Object> row = r.has("list_id") ? store.byId(rt.table, r.s("list_id")) : null;
        boolean add = row == null;
        if (add) {
            if (!r.has("vessel_id")) return fail("vessel_id is required");
            row = new LinkedHashMap<>();
            row.put("created", Routes.now());
        }
        for (Map.Entry<String, Object> e : r.p.entrySet()) {
            if (e.getKey().equals("access_token") || e.getKey().equals("logged_from") || e.getKey().equals("list_id")) continue;
            row.put(e.getKey(), e.getValue());
        }
        row.put("form2", withIds(r.list("form2")));
        if (str(row.get("list_name")).isEmpty()) {
            row.put("list_name", "List " + (store.where(rt.table, "vessel_id", r.s("vessel_id")).size() + (add ? 1 : 0)));
        }
        row.put("modified", Routes.now());
        if (add) store.insert(rt.table, row);
        return ok(add ? "Added successfully" : "Updated successfully");
    }

    Object ismDelete(Routes.Route rt, Req r) {
        String table = ISM_TYPES.get(r.s("type"));
        Map<String, Object> row = table == null ? null : store.byId(table, r.has("list_id") ? r.s("list_id") : r.s("id"));
        if (row == null) return fail("No record found");
        store.remove(table, row);
        return ok("Deleted successfully");
    }

    @SuppressWarnings("unchecked")
    Object ismCopy(Routes.Route rt, Req r) {
        String table = ISM_TYPES.get(r.s("type"));
        Map<String, Object> row = table == null ? null : store.byId(table, r.s("list_id"));
        if (row == null) return fail("No record found");
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.remove(store.pk(table));
        copy.put("list_name", "Copy of " + str(row.get("list_name")));
        if (row.get("form2") instanceof List) {
            List<Object> fresh = new ArrayList<>();
            for (Map<String, Object> it : items(row.get("form2"))) {
                Map<String, Object> c = new LinkedHashMap<>(it);
                c.put("id", "");
                fresh.add(c);
            }
            copy.put("form2", withIds(fresh));
        }
        copy.put("created", Routes.now());
        store.insert(table, copy);
        return ok("List copied successfully");
    }

    Object ismReset(Routes.Route rt, Req r) {
        String table = ISM_TYPES.get(r.s("type"));
        if (table == null) return fail("Unknown type");
        // The vessel's forms of that type are kept, their entries cleared (the screen reloads the same form).
        List<String> keep = Arrays.asList(store.pk(table), "vessel_id", "list_name", "created", "added_by");
        for (Map<String, Object> row : store.where(table, "vessel_id", r.s("vessel_id"))) {
            for (Map.Entry<String, Object> e : row.entrySet()) {
                if (!keep.contains(e.getKey())) e.setValue(e.getValue() instanceof List ? new ArrayList<>() : "");
            }
            row.put("modified", Routes.now());
        }
        return ok("Reset successfully");
    }

    byte[] formPdf(String table, String title, Map<String, Object> row) {
        Map<String, Object> header = new LinkedHashMap<>();
        Map<String, Object> v = vessel(row.get("vessel_id"));
        if (v != null) {
            header.put("vessel_name", str(v.get("vessel_name")));
            header.put("imo_number", str(v.get("imo_number")));
        }
        Map<String, List<Map<String, Object>>> t = new LinkedHashMap<>();
        if (table.equals("laytime_lists")) {
            header.putAll(routes.emit(table, row));
            header.putAll(laytime(row));
            t.put("Working time", workingRows(row));
            t.put("Excluded time", items(row.get("excluded_details")));
        } else {
            header.putAll(routes.emit(table, row));
            if (row.get("form2") instanceof List) t.put("Items", items(row.get("form2")));
            if (table.equals("ism_crew_list")) {
                List<Map<String, Object>> crew = new ArrayList<>();
                for (Map<String, Object> c : store.where("crew", "vessel_id", row.get("vessel_id"))) {
                    if ("1".equals(str(c.get("resigned")))) continue;
                    Map<String, Object> x = new LinkedHashMap<>();
                    for (String k : new String[] {"name", "rank", "nationality", "date_of_birth", "place_of_birth", "seaman_p_num"}) x.put(k, str(c.get(k)));
                    crew.add(x);
                }
                t.put("Crew", crew);
            }
        }
        header.keySet().removeIf(k -> k.endsWith("_url") || k.equals("mail_data") || k.equals("android_mail_data"));
        return Pdfs.render(title, header, t);
    }

    String formTitle(String table) {
        for (String[] f : FORMS) if (f[1].equals(table)) return f[3];
        return table;
    }

    Object ismPdf(Routes.Route rt, Req r) {
        Map<String, Object> row = routes.target(rt, r);
        if (row == null) return fail("No record found");
        String title = formTitle(rt.table);
        byte[] pdf = formPdf(rt.table, title, row);
        String name = title.replaceAll("[^A-Za-z]+", "_") + "_" + str(row.get(store.pk(rt.table))) + ".pdf";
        if (rt.opt.containsKey("raw")) return store.putFile(name, "application/pdf", pdf);
        Map<String, Object> m = ok("PDF created");
        m.put("file", pdfUrl(name, pdf));
        m.put("file_name", name);
        return m;
    }

    // ---------------------------------------------------------------- laytime

    /** Minutes of an "HH:MM" clock time or duration ("24:00" allowed); 0 when unreadable. */
    static int minutes(Object v) {
        String s = str(v).trim();
        if (!s.matches("\\d{1,3}:\\d{2}.*")) return 0;
        String[] p = s.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1].substring(0, 2));
    }

    static String hhmm(long minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** Days as the app writes them (Utilities.timeConvert): "1 Days 12 Hours 00 Minutes". */
    static String daysText(double days) {
        long minutes = Math.round(Math.abs(days) * 1440);
        return String.format(Locale.US, "%s%d Days %02d Hours %02d Minutes", days < 0 ? "-" : "", minutes / 1440, (minutes % 1440) / 60, minutes % 60);
    }

    static String decimal(double d) {
        return java.math.BigDecimal.valueOf(d).setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Minute of a "dd-MM-yyyy" date and "HH:MM" time, counted from the epoch (UTC); -1 if no date. */
    static long at(Object date, Object time) {
        Date d = Computed.parseDate(str(date));
        if (d == null) return -1;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d)).getTime() / 60000 + minutes(time);
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    static String dateOf(long minute, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new Date(minute * 60000));
    }

    /**
     * The excluded periods of a calculation, as [from, to) minutes: the excluded days it lists and,
     * each week, the span from exclude_from_day/time to exclude_until_day/time.
     */
    static List<long[]> excluded(Map<String, Object> row, long start, long end) {
        List<long[]> out = new ArrayList<>();
        for (Map<String, Object> x : items(row.get("excluded_details"))) {
            long from = at(x.get("excluded_date"), x.get("excluded_from"));
            long to = at(x.get("excluded_date"), x.get("excluded_to"));
            if (from >= 0 && to > from) out.add(new long[] {from, to});
        }
        List<String> week = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");
        int fromDay = week.indexOf(str(row.get("exclude_from_day")).replace("Thrusday", "Thursday"));
        int untilDay = week.indexOf(str(row.get("exclude_until_day")).replace("Thrusday", "Thursday"));
        if (fromDay >= 0 && untilDay >= 0) {
            int length = ((untilDay - fromDay + 7) % 7) * 1440 + minutes(row.get("exclude_until_time")) - minutes(row.get("exclude_from_time"));
            for (long day = start / 1440 - 7; day <= end / 1440; day++) {
                // 1 January 1970 was a Thursday (index 3).
                if ((day + 3) % 7 != fromDay) continue;
                long from = day * 1440 + minutes(row.get("exclude_from_time"));
                if (length > 0) out.add(new long[] {from, from + length});
            }
        }
        return out;
    }

    /**
     * The working periods of a calculation: those saved, or else one a day from laytime commenced
     * to operation completed, split where an excluded period begins or ends (excluded parts not
     * counted, "X"). Each with its weekday and counted hours ("HH:MM").
     */
    List<Map<String, Object>> workingRows(Map<String, Object> row) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> saved = items(row.get("working_details"));
        if (saved.isEmpty()) {
            long start = at(row.get("laytime_comm_date"), row.get("laytime_comm_time"));
            long end = at(row.get("operation_completed_date"), row.get("operation_completed_time"));
            if (start < 0 || end <= start) return out;
            List<long[]> off = excluded(row, start, end);
            java.util.TreeSet<Long> cuts = new java.util.TreeSet<>(Arrays.asList(start, end));
            for (long day = start / 1440 + 1; day * 1440 < end; day++) cuts.add(day * 1440);
            for (long[] x : off) {
                if (x[0] > start && x[0] < end) cuts.add(x[0]);
                if (x[1] > start && x[1] < end) cuts.add(x[1]);
            }
            Long prev = null;
            for (Long cut : cuts) {
                if (prev != null) {
                    boolean counted = true;
                    String remark = "";
                    for (long[] x : off) {
                        if (prev >= x[0] && prev < x[1]) counted = false;
                    }
                    for (Map<String, Object> x : items(row.get("excluded_details"))) {
                        long from = at(x.get("excluded_date"), x.get("excluded_from"));
                        if (prev >= from && prev < at(x.get("excluded_date"), x.get("excluded_to"))) remark = str(x.get("excluded_remarks"));
                    }
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("id", store.newId());
                    w.put("working_date", dateOf(prev, "dd-MM-yyyy"));
                    w.put("working_from", hhmm(prev % 1440));
                    w.put("working_to", cut % 1440 == 0 ? "24:00" : hhmm(cut % 1440));
                    w.put("work_not_counted", counted ? "" : "X");
                    w.put("remarks", counted ? "" : remark.isEmpty() ? "Excluded" : remark);
                    saved.add(w);
                }
                prev = cut;
            }
        }
        for (Map<String, Object> it : saved) {
            Map<String, Object> w = new LinkedHashMap<>(it);
            for (String k : new String[] {"id", "working_date", "working_from", "working_to", "work_not_counted", "remarks"}) w.putIfAbsent(k, "");
            w.put("working_day", weekday(w.get("working_date")));
            boolean counted = str(w.get("work_not_counted")).trim().isEmpty();
            w.put("counted_working_hours", hhmm(counted ? Math.max(0, minutes(w.get("working_to")) - minutes(w.get("working_from"))) : 0));
            w.put("user_added", "1");
            out.add(w);
        }
        return out;
    }

    /** Laytime allowed in days: as saved, else cargo quantity over the daily rate. */
    static double allowed(Map<String, Object> row) {
        double allowed = num(row.get("laytime_allowed_value"));
        if (allowed == 0 && num(row.get("dis_load_rate")) > 0) allowed = num(row.get("cargo_quantity")) / num(row.get("dis_load_rate"));
        return allowed;
    }

    /**
     * The laytime statement of one calculation, by the rule of the app's result tab: time used is
     * the counted working hours; allowed less used below zero is on demurrage (demurrage rate),
     * else on despatch (despatch rate, or half the demurrage rate when that option is set); with a
     * commission the amount is rate / 100 x commission per day.
     */
    Map<String, Object> laytime(Map<String, Object> row) {
        double allowed = allowed(row);
        long usedMinutes = 0;
        for (Map<String, Object> w : workingRows(row)) usedMinutes += minutes(w.get("counted_working_hours"));
        double used = usedMinutes / 1440.0;
        double diff = allowed - used;
        boolean demurrage = diff < 0;
        double rate;
        if (demurrage) {
            rate = num(row.get("demmurage_rate"));
        } else {
            rate = num(row.get("despatch_rate"));
            if (rate == 0 && "1".equals(str(row.get("despatch_rate_half")))) rate = num(row.get("demmurage_rate")) / 2;
        }
        double commission = num(row.get("demurrage_commission"));
        double amount = Math.abs(diff) * (commission == 0 ? rate : rate / 100 * commission);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time_allowed_in_days", daysText(allowed));
        m.put("time_allowed_in_value", decimal(allowed));
        m.put("time_used_in_days", daysText(used));
        m.put("time_used_in_value", decimal(used));
        m.put("total_hours_time", hhmm(usedMinutes));
        m.put("on_demm_desp_title", demurrage ? "on Demurrage" : "on Despatch");
        m.put("on_demm_desp_days", daysText(Math.abs(diff)));
        m.put("on_demm_desp_value", decimal(diff));
        m.put("amount_title", (demurrage ? "Demurrage" : "Despatch") + " Amount(" + str(row.get("cp_currency")) + ")");
        m.put("amount", (demurrage ? "" : "-") + money(amount));
        m.put("demmurage_rate", str(row.get("demmurage_rate")).isEmpty() ? "0" : str(row.get("demmurage_rate")));
        m.put("despatch_rate", str(row.get("despatch_rate")).isEmpty() ? "0" : str(row.get("despatch_rate")));
        m.put("demurrage_commission", str(row.get("demurrage_commission")).isEmpty() ? "0" : str(row.get("demurrage_commission")));
        return m;
    }

    Object ltList(Routes.Route rt, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        double dem = 0, des = 0;
        for (Map<String, Object> row : routes.select(rt, r)) {
            Map<String, Object> e = routes.emit(rt.table, row);
            // The figures the app saved from its result tab are kept; worked out only where it saved none.
            if (str(e.get("demm_desp_amount")).isEmpty()) {
                Map<String, Object> lt = laytime(row);
                e.put("laytime_allowed", lt.get("time_allowed_in_days"));
                e.put("laytime_used", lt.get("time_used_in_days"));
                e.put("on_demm_desp_days", lt.get("on_demm_desp_days"));
                e.put("on_demm_desp_value", lt.get("on_demm_desp_value"));
                e.put("demm_desp_amount", lt.get("amount"));
            }
            if (str(e.get("demm_desp_amount")).startsWith("-")) des -= num(e.get("demm_desp_amount"));
            else dem += num(e.get("demm_desp_amount"));
            out.add(e);
        }
        Map<String, Object> m = status(out.isEmpty() ? 0 : 1, out.isEmpty() ? "No calculation yet" : "Calculations found");
        m.put("list_id", store.newId());
        m.put("demmurage_amount_total", money(dem));
        m.put("despatch_amount_total", money(des));
        m.put("data", out);
        return m;
    }

    Object ltUpsert(Routes.Route rt, Req r) {
        if (!r.has("list_id")) return fail("list_id is required");
        Map<String, Object> row = store.byId(rt.table, r.s("list_id"));
        boolean add = row == null;
        if (add) {
            if (!r.has("vessel_id")) return fail("vessel_id is required");
            row = new LinkedHashMap<>();
            row.put("list_id", r.s("list_id"));
            row.put("created", Routes.now());
        }
        String itemsKey = rt.opt.get("items");
        // New laytime times or excluded days: the working periods are worked out again from them.
        boolean regenerate = "excluded_details".equals(itemsKey);
        for (String k : new String[] {"laytime_comm_date", "laytime_comm_time", "operation_completed_date", "operation_completed_time",
                "exclude_from_day", "exclude_from_time", "exclude_until_day", "exclude_until_time"}) {
            if (r.has(k) && !r.s(k).equals(str(row.get(k)))) regenerate = true;
        }
        for (Map.Entry<String, Object> e : r.p.entrySet()) {
            String k = e.getKey();
            if (k.equals("access_token") || k.equals("logged_from") || k.equals(itemsKey)) continue;
            row.put(k, e.getValue());
        }
        if (itemsKey != null) row.put(itemsKey, withIds(r.list(itemsKey)));
        if (regenerate) row.remove("working_details");
        row.put("modified", Routes.now());
        if (add) store.insert(rt.table, row);
        return ok("Saved successfully");
    }

    Object ltDetails(Routes.Route rt, Req r) {
        Map<String, Object> row = routes.target(rt, r);
        if (row == null) return fail("No record found");
        Map<String, Object> m = ok("Laytime details");
        m.put("data", laytime(row));
        return m;
    }

    Object ltItems(Routes.Route rt, Req r) {
        Map<String, Object> row = routes.target(rt, r);
        String key = rt.opt.get("items");
        List<Map<String, Object>> out = new ArrayList<>();
        if (row != null && key.equals("working_details")) {
            out = workingRows(row);
        } else if (row != null) {
            for (Map<String, Object> it : items(row.get(key))) {
                Map<String, Object> e = new LinkedHashMap<>(it);
                for (String k : new String[] {"id", "excluded_date", "excluded_from", "excluded_to", "excluded_remarks"}) e.putIfAbsent(k, "");
                e.put("excluded_day", str(e.get("excluded_day")).isEmpty() ? weekday(e.get("excluded_date")) : e.get("excluded_day"));
                out.add(e);
            }
        }
        Map<String, Object> m = status(out.isEmpty() ? 0 : 1, out.isEmpty() ? "No record found" : "Records found");
        m.put("data", out);
        if (key.equals("working_details")) {
            Map<String, Object> lt = row == null ? null : laytime(row);
            m.put("total_days_time", lt == null ? "" : lt.get("time_used_in_days"));
            m.put("total_hours_time", lt == null ? "" : lt.get("total_hours_time"));
            m.put("general_remarks", row == null ? "" : str(row.get("general_remarks")));
            m.put("laytime_allowed_value", row == null ? "0" : decimal(allowed(row)));
        }
        return m;
    }

    static String weekday(Object date) {
        Date d = Computed.parseDate(str(date));
        return d == null ? "" : new SimpleDateFormat("EEEE", Locale.US).format(d);
    }

    @SuppressWarnings("unchecked")
    Object ltCopy(Routes.Route rt, Req r) {
        Map<String, Object> row = routes.target(rt, r);
        if (row == null) return fail("No record found");
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.remove("list_id");
        for (String k : new String[] {"working_details", "excluded_details"}) {
            if (row.get(k) instanceof List) {
                List<Object> fresh = new ArrayList<>();
                for (Map<String, Object> it : items(row.get(k))) {
                    Map<String, Object> c = new LinkedHashMap<>(it);
                    c.put("id", "");
                    fresh.add(c);
                }
                copy.put(k, withIds(fresh));
            }
        }
        copy.put("created", Routes.now());
        store.insert(rt.table, copy);
        return ok("Calculation copied successfully");
    }

    Object laytimePdf(Routes.Route rt, Req r) {
        Map<String, Object> row = routes.target(rt, r);
        if (row == null) return fail("No record found");
        String name = "Laytime_" + str(row.get("list_id")) + ".pdf";
        Map<String, Object> m = ok("PDF created");
        m.put("file", pdfUrl(name, formPdf(rt.table, "Laytime Statement", row)));
        m.put("file_name", name);
        return m;
    }

    // ---------------------------------------------------------------- positions, voyage, vessels

    Object vesselPosition(Routes.Route rt, Req r) {
        Map<String, Object> v = null;
        for (Map<String, Object> x : store.rows("vessels")) {
            if (str(x.get("vessel_name")).equalsIgnoreCase(r.s("vessel_name")) && !"1".equals(str(x.get("in_trash")))) {
                if (r.session == null || r.session.companyId.isEmpty() || r.session.companyId.equals(str(x.get("company_id"))) || v == null) v = x;
            }
        }
        if (v == null) return fail("No vessel named " + r.s("vessel_name"));
        r.p.put("vessel_id", str(v.get("vessel_id")));
        r.p.put("company_id", str(v.get("company_id")));
        if (rt.ids.length > 0) return routes.edit(rt, r);
        Routes.Route plain = new Routes.Route();
        plain.kind = "add";
        plain.table = rt.table;
        plain.payload = "";
        return routes.add(plain, r);
    }

    Object positionsDelete(Routes.Route rt, Req r) {
        int n = 0;
        for (Object id : r.list("id").isEmpty() ? Arrays.asList((Object) r.s("id")) : r.list("id")) {
            Map<String, Object> row = store.byId(rt.table, str(id));
            if (row != null && store.remove(rt.table, row)) n++;
        }
        return n == 0 ? fail("No record found") : ok(n + " positions deleted");
    }

    static double[] latLng(String s) {
        // "lat/lon" as the voyage planner sends it, or "lat,lon"
        String[] p = s.replaceAll("[^0-9.,/\\-]", "").split("[,/]");
        if (p.length < 2) return null;
        double a = num(p[0]);
        double b = num(p[1]);
        return Math.abs(a) > 90 ? new double[] {b, a} : new double[] {a, b};
    }

    /** A great-circle route between the two points: [[lng, lat], ...] and its length in nautical miles. */
    Object voyageMap(Routes.Route rt, Req r) {
        double[] from = latLng(r.s("from_lang_lat"));
        double[] to = latLng(r.s("to_lang_lat"));
        Map<String, Object> m = new LinkedHashMap<>();
        if (from == null || to == null) {
            m.put("status", 0);
            m.put("message", "Please select both ports");
            m.put("coordinates", "null");
            m.put("total_length", "");
            return m;
        }
        double la1 = Math.toRadians(from[0]), lo1 = Math.toRadians(from[1]);
        double la2 = Math.toRadians(to[0]), lo2 = Math.toRadians(to[1]);
        double d = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2)));
        List<List<Double>> coords = new ArrayList<>();
        int steps = 24;
        for (int i = 0; i <= steps; i++) {
            double f = (double) i / steps;
            double lat, lng;
            if (d == 0) {
                lat = la1;
                lng = lo1;
            } else {
                double a = Math.sin((1 - f) * d) / Math.sin(d);
                double b = Math.sin(f * d) / Math.sin(d);
                double x = a * Math.cos(la1) * Math.cos(lo1) + b * Math.cos(la2) * Math.cos(lo2);
                double y = a * Math.cos(la1) * Math.sin(lo1) + b * Math.cos(la2) * Math.sin(lo2);
                double z = a * Math.sin(la1) + b * Math.sin(la2);
                lat = Math.atan2(z, Math.sqrt(x * x + y * y));
                lng = Math.atan2(y, x);
            }
            coords.add(Arrays.asList(Math.round(Math.toDegrees(lng) * 1e5) / 1e5, Math.round(Math.toDegrees(lat) * 1e5) / 1e5));
        }
        m.put("status", 1);
        m.put("message", r.s("fromName") + " - " + r.s("toName"));
        m.put("coordinates", coords);
        m.put("total_length", money(Math.toDegrees(d) * 60));
        return m;
    }

    Object assignVessel(Routes.Route rt, Req r) {
        Map<String, Object> v = routes.target(rt, r);
        if (v == null) return fail("Vessel not found");
        boolean assign = "1".equals(r.s("assign_status"));
        if (assign && store.byId("companies", r.s("company_id")) == null) return fail("Company not found");
        v.put("company_id", assign ? r.s("company_id") : "");
        v.put("assigned", assign ? "1" : "0");
        return ok(assign ? "Vessel assigned successfully." : "Vessel unassigned successfully.");
    }

    Object vesselCompanies(Routes.Route rt, Req r) {
        Map<String, Object> v = vessel(r.s("vessel_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.rows("companies")) {
            if (!"1".equals(str(c.get("status"))) || !Routes.matches(c, r.s("search_data"))) continue;
            Map<String, Object> e = routes.emit("companies", c);
            e.put("assigned", v != null && str(v.get("company_id")).equals(str(c.get("id"))) ? "1" : "0");
            e.put("vessel_id", r.s("vessel_id"));
            out.add(e);
        }
        Map<String, Object> m = status(out.isEmpty() ? 0 : 1, out.isEmpty() ? "No record found" : "Companies found");
        m.put("data", out);
        return m;
    }
}
