/*
 * Backend stand-in for the app's PHP web service: the routes that are more than a table row
 * (sign-in and sessions, version, home list, pending counts, notifications, access modules,
 * vessel assignment, mailing lists and mail sends kept in the outbox, help desk). Laytime, ISM
 * forms, invoices, crew money, voyage map and PDFs are in Handlers2. Each handler is named by the
 * "kind" column of the route tables.
 */
package backendstub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backendstub.Routes.status;
import static backendstub.Store.str;

/**
 * Maps each route "kind" name to a handler in one table that the constructor fills; Handlers2 adds
 * its own entries to the same table, and get looks a handler up by kind. Handlers read request
 * fields through Req and change rows of the shared Store in place, such as passwords, device rows
 * and sessions. They answer with maps built by status, ok and fail: 1 for success, 0 for failure,
 * and 100 from tokenCheck. Sign-in compares the stored password text, then checks company approval
 * and the enabled flags before it opens a session. homeList emits each visible vessel and counts
 * that vessel's due and overdue items by emitting its module rows again.
 */
final class Handlers {
    private final Map<String, Routes.Handler> all = new LinkedHashMap<>();
    final BackendServer server;
    final Store store;
    final Routes routes;

    Handlers(BackendServer server, Routes routes) {
        this.server = server;
        this.store = server.store();
        this.routes = routes;
        all.put("version", this::version);
        all.put("devicetoken", this::deviceToken);
        all.put("signin", this::signIn);
        all.put("adminsignin", this::adminSignIn);
        all.put("tokencheck", this::tokenCheck);
        all.put("logout", this::logout);
        all.put("forgotpassword", this::forgotPassword);
        all.put("signup", this::signUp);
        all.put("changepassword", this::changePassword);
        all.put("homelist", this::homeList);
        all.put("allowpush", this::allowPush);
        all.put("ignored", (rt, r) -> status(1, "Done"));
        new Handlers2(this).register(all);
    }

    Routes.Handler get(String kind) {
        return all.get(kind);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> ok(String message) {
        return status(1, message);
    }

    static Map<String, Object> fail(String message) {
        return status(0, message);
    }

    /** A user, company or admin account by email or user name (case-insensitive), out of the trash. */
    Map<String, Object> account(String table, String login) {
        if (login.isEmpty()) return null;
        for (Map<String, Object> row : store.rows(table)) {
            if ("1".equals(str(row.get("in_trash")))) continue;
            if (login.equalsIgnoreCase(str(row.get("email"))) || login.equalsIgnoreCase(str(row.get("username")))) return row;
        }
        return null;
    }

    /** Any account by its id (ids are unique over all tables). */
    Map<String, Object> anyAccount(String id) {
        for (String t : new String[] {"users", "companies", "admins"}) {
            Map<String, Object> row = store.byId(t, id);
            if (row != null) return row;
        }
        return null;
    }

    static Object modules(Object v) {
        if (v instanceof List) return v;
        Object parsed = Json.parse(str(v));
        return parsed instanceof List ? parsed : new ArrayList<>();
    }

    void outbox(String kind, String from, Object to, String subject, String body, Map<String, Object> extra) {
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("kind", kind);
        mail.put("from", from);
        mail.put("to", to);
        mail.put("subject", subject);
        mail.put("body", body);
        mail.put("time", Routes.now());
        if (extra != null) mail.putAll(extra);
        store.outbox.add(mail);
    }

    // ---------------------------------------------------------------- start and session

    Object version(Routes.Route rt, Req r) {
        List<Map<String, Object>> rows = store.rows("app_versions");
        Map<String, Object> m = ok("App version");
        m.put("data", rows.isEmpty() ? new LinkedHashMap<>() : routes.emit("app_versions", rows.get(rows.size() - 1)));
        return m;
    }

    Object deviceToken(Routes.Route rt, Req r) {
        if (!r.has("device_token")) return fail("device_token is required");
        Map<String, Object> row = store.find("devices", "device_token", r.s("device_token"));
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("device_token", r.s("device_token"));
            store.insert("devices", row);
        }
        row.put("device_type", r.s("device_type"));
        row.put("modified", Routes.now());
        return ok("Device token saved");
    }

    private void rememberDevice(Req r, String userId, String side) {
        if (!r.has("device_token")) return;
        Map<String, Object> row = store.find("devices", "device_token", r.s("device_token"));
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("device_token", r.s("device_token"));
            store.insert("devices", row);
        }
        row.put("device_type", r.s("device_type"));
        row.put("user_id", userId);
        row.put("side", side);
    }

    /** Company side: a company member (users) or the company account itself (role "Company"). */
    Object signIn(Routes.Route rt, Req r) {
        String login = r.s("email");
        Map<String, Object> user = account("users", login);
        Map<String, Object> company;
        if (user != null) {
            company = store.byId("companies", user.get("company_id"));
        } else {
            company = account("companies", login);
        }
        Map<String, Object> who = user != null ? user : company;
        if (who == null || !str(who.get("password")).equals(r.s("password"))) return fail("Invalid email or password");
        if (company == null) return fail("No company is linked to this account");
        if (!"1".equals(str(company.get("status")))) return fail("Your company request has not been approved yet");
        if ("0".equals(str(company.get("enabled"))) || "0".equals(str(who.get("enabled")))) {
            return fail("Your account has been disabled, please contact the administrator");
        }
        String companyId = str(company.get("id"));
        String userId = str(who.get("id"));
        Store.Session s = store.newSession(userId, companyId, "company");
        rememberDevice(r, userId, "company");

        Object mods = modules(company.get("company_access_modules"));
        if (user != null && !modules(user.get("user_access_modules")).toString().equals("[]")) {
            mods = modules(user.get("user_access_modules"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", userId);
        data.put("first_name", user != null ? str(user.get("first_name")) : str(company.get("name")));
        data.put("last_name", user != null ? str(user.get("last_name")) : "");
        data.put("username", str(who.get("username")));
        data.put("email", str(who.get("email")));
        data.put("image", user != null ? str(user.get("profile_pic")) : str(company.get("image")));
        data.put("profile_pic", user != null ? str(user.get("profile_pic")) : str(company.get("image")));
        data.put("company_id", companyId);
        data.put("company_logo", str(company.get("image")));
        data.put("company_type", str(company.get("company_type")));
        data.put("organization", str(company.get("organization")));
        data.put("role", user != null ? str(user.get("role")) : "Company");

        Map<String, Object> m = ok("Login successful");
        m.put("id", companyId);
        m.put("role", data.get("role"));
        m.put("Access to modules", mods);
        m.put("access_token", s.token);
        m.put("Data", data);
        return m;
    }

    Object adminSignIn(Routes.Route rt, Req r) {
        Map<String, Object> admin = account("admins", r.s("email"));
        if (admin == null || !str(admin.get("password")).equals(r.s("password"))) return fail("Invalid email or password");
        if ("0".equals(str(admin.get("enabled")))) return fail("Your account has been disabled");
        Store.Session s = store.newSession(str(admin.get("id")), "", "admin");
        rememberDevice(r, str(admin.get("id")), "admin");
        Map<String, Object> data = routes.emit("admins", admin);
        data.remove("password");
        data.put("staff_access_modules", modules(admin.get("staff_access_modules")));
        Map<String, Object> m = ok("Login successful");
        m.put("access_token", s.token);
        m.put("Data", data);
        return m;
    }

    /** AuthWithAccessTokenForValidations: 100 unless the token is live and its account usable. */
    Object tokenCheck(Routes.Route rt, Req r) {
        String expired = "Your session has expired, please log in again";
        if (r.session == null) return status(100, expired);
        if (r.has("logged_from") && !r.s("logged_from").equalsIgnoreCase(r.session.side)) return status(100, expired);
        Map<String, Object> who = anyAccount(r.session.userId);
        if (who == null || "0".equals(str(who.get("enabled"))) || "1".equals(str(who.get("in_trash")))) {
            return status(100, "Your account is no longer active");
        }
        return ok("Token is valid");
    }

    /** Logout.php {user_id, company_id, device_token}; AdminLogout.php {user_id, device_token}. */
    Object logout(Routes.Route rt, Req r) {
        String side = rt.opt("side", "company");
        String userId = r.s("user_id");
        if (anyAccount(userId) == null) return fail("User not found");
        store.endSessions(userId, side);
        if (r.has("device_token")) {
            Map<String, Object> d = store.find("devices", "device_token", r.s("device_token"));
            if (d != null) d.put("user_id", "");
        }
        return ok("Logged out successfully");
    }

    Object forgotPassword(Routes.Route rt, Req r) {
        String email = r.s("email");
        Map<String, Object> who = account("users", email);
        if (who == null) who = account("companies", email);
        if (who == null) who = account("admins", email);
        if (who == null || email.isEmpty()) return fail("This email address is not registered");
        String fresh = Long.toString(Math.abs(new java.util.Random().nextLong()), 36).substring(0, 8);
        who.put("password", fresh);
        outbox("forgot_password", "support", str(who.get("email")), "Your new password",
                "Your password has been reset. Your new password is: " + fresh, null);
        return ok("A new password has been sent to your email address");
    }

    Object signUp(Routes.Route rt, Req r) {
        if (!r.has("email") || !r.has("password")) return fail("Email and password are required");
        if (account("companies", r.s("email")) != null || account("users", r.s("email")) != null) {
            return fail("This email address is already registered");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        routes.write(rt, r, row, false);
        row.put("status", "0");
        row.put("enabled", "0");
        row.put("company_access_modules", modules(store.rows("modules").isEmpty() ? "" : defaultModules()));
        row.put("navbar_access", new ArrayList<>());
        row.put("created", Routes.now());
        store.insert("companies", row);
        return ok("Thank you for signing up. Your request has been sent to the administrator for approval");
    }

    List<Object> defaultModules() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : store.rows("modules")) {
            if (!"0".equals(str(m.get("default")))) out.add(str(m.get("code")));
        }
        return out;
    }

    Object changePassword(Routes.Route rt, Req r) {
        Map<String, Object> who = anyAccount(r.s("user_id"));
        if (who == null) return fail("User not found");
        if (!str(who.get("password")).equals(r.s("old_password"))) return fail("Your current password is incorrect");
        if (!r.has("new_password")) return fail("Please enter a new password");
        who.put("password", r.s("new_password"));
        return ok("Password changed successfully");
    }

    /** AllowPushForCompanyMembers.php {user_id, allow_push}: the callers read the outcome from the message. */
    Object allowPush(Routes.Route rt, Req r) {
        Map<String, Object> who = anyAccount(r.s("user_id"));
        if (who == null) return fail("User not found");
        boolean allow = "1".equals(r.s("allow_push"));
        who.put("allow_push", allow ? "1" : "0");
        return ok(allow ? "This member will receive push notifications." : "This member will no longer receive push notifications.");
    }

    // ---------------------------------------------------------------- home

    /** The vessels a company-side account sees: its company's, narrowed to access_vessel for members. */
    List<Map<String, Object>> vesselsOf(String userId, String companyId) {
        Map<String, Object> user = store.byId("users", userId);
        List<Object> allowed = user == null ? new ArrayList<>() : new ArrayList<>(toList(user.get("access_vessel")));
        String role = user == null ? "Company" : str(user.get("role"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : store.rows("vessels")) {
            if ("1".equals(str(v.get("in_trash")))) continue;
            if (!companyId.equals(str(v.get("company_id")))) continue;
            if (role.equalsIgnoreCase("User") && !allowed.isEmpty() && !allowed.contains(str(v.get("vessel_id")))) continue;
            out.add(v);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Object> toList(Object v) {
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) out.add(o instanceof Map ? str(((Map<String, Object>) o).get("vessel_id")) : str(o));
            return out;
        }
        Object parsed = Json.parse(str(v));
        if (parsed instanceof List) return toList(parsed);
        List<Object> out = new ArrayList<>();
        for (String s : str(v).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** Items of a vessel that are due or overdue, per module. */
    int pending(String table, String vesselId) {
        int n = 0;
        for (Map<String, Object> row : store.where(table, "vessel_id", vesselId)) {
            Map<String, Object> e = routes.emit(table, row);
            for (String k : e.keySet()) {
                if (k.endsWith("_status") && (str(e.get(k)).equals("due") || str(e.get(k)).equals("overdue"))) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    Object homeList(Routes.Route rt, Req r) {
        String userId = r.session != null ? r.session.userId : r.s("id");
        Map<String, Object> user = store.byId("users", userId);
        String companyId = r.session != null ? r.session.companyId : user != null ? str(user.get("company_id")) : userId;
        Map<String, Object> company = store.byId("companies", companyId);
        if (company == null) return fail("Company not found");
        String role = user == null ? "Company" : str(user.get("role"));
        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, Object>> counts = new ArrayList<>();
        for (Map<String, Object> v : vesselsOf(userId, companyId)) {
            Map<String, Object> e = routes.emit("vessels", v);
            e.put("role", role);
            data.add(e);
            String vid = str(v.get("vessel_id"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("vessel_id", vid);
            c.put("vessel_name", str(v.get("vessel_name")));
            c.put("imo_number", str(v.get("imo_number")));
            c.put("image1", str(v.get("image1")));
            c.put("certificates", "" + pending("certificates", vid));
            c.put("surveys", "" + pending("surveys", vid));
            c.put("recommendations", "" + pending("recommendations", vid));
            c.put("payment_reminders", "" + pending("payment_reminders", vid));
            c.put("bunkers", "" + pending("bunkers", vid));
            c.put("vessel_particular", "0");
            c.put("plans", "0");
            c.put("inventory", "0");
            c.put("fixture", "" + pending("fixtures", vid));
            c.put("crew", "0");
            c.put("soa", "0");
            c.put("old_documents", "0");
            counts.add(c);
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("company_logo", str(company.get("image")));
        details.put("organization", str(company.get("organization")));
        details.put("profile_pic", user != null ? str(user.get("profile_pic")) : str(company.get("image")));
        Object mods = modules(company.get("company_access_modules"));
        if (user != null && !modules(user.get("user_access_modules")).toString().equals("[]")) mods = modules(user.get("user_access_modules"));
        Map<String, Object> m = ok(data.isEmpty() ? "No vessel added yet" : "Vessels found");
        m.put("company_details", details);
        m.put("access_modules", mods);
        m.put("navBarAccess", modules(user != null ? user.get("navbar_access") : company.get("navbar_access")));
        m.put("pending_counts", counts);
        m.put("data", data);
        return m;
    }

    static List<String> words(String... s) {
        return Arrays.asList(s);
    }
}
