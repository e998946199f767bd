/*
 * Backend stand-in for the app's PHP web service: the fields only the server makes, computed
 * from the stored data each time a row is emitted (due/overdue flags, mail texts, join fields,
 * email statuses, times).
 *
 * Due flags (certificate_status, survey_status, bunker_status, recommendation_status,
 * payment_status, fixture_status): "ok" (not due yet), "due" (inside its reminder window, or 30
 * days; a payment from its reminder date on), "overdue" (date passed), "done" (paid), "rectified",
 * "" (no date).
 */
package backendstub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Computes the fields that are made at emit time and writes them into a row: decorate switches on
 * the table name and adds due flags, a "mail_data"/"android_mail_data" text built from the row's
 * non-empty fields, fields joined in through Store.byId, and derived links. Each due flag comes
 * from due(), which parses the first usable date with parseDate and compares it with the current
 * clock, so the same row can get different flags on different days. statusTerm matches search
 * words against those flags and returns false for a row that lacks them. first treats blank and
 * "N/A" values as missing.
 */
final class Computed {
    private Computed() {
    }

    static void decorate(Routes routes, Store store, String table, Map<String, Object> row) {
        switch (table) {
            case "certificates": {
                String until = first(row, "extention_until", "date_expiry");
                row.put("certificate_status", due(until, days(row.get("reminder1"))));
                row.put("image", first(row, "document1"));
                row.put("time", first(row, "time", "created"));
                mail(row, "Certificate", "certificate_name", "certificate_no", "certificate_type", "date_issue",
                        "date_expiry", "extention_until", "comments");
                break;
            }
            case "surveys":
                row.put("survey_status", due(first(row, "postponed_date", "due_date", "range_to"), days(row.get("reminder_due"))));
                mail(row, "Survey", "survey_no", "last_survey_date", "due_date", "postponed_date", "range_from", "range_to", "comments");
                break;
            case "bunkers":
                row.put("bunker_status", isYes(row.get("paid")) ? "done" : due(first(row, "due_date"), days(row.get("reminder"))));
                mail(row, "Bunker supply", "date_of_supply", "suppliers", "port_of_supply", "mdo", "hfo", "invoice_num",
                        "invoice_amount", "currency", "due_date", "paid_date");
                break;
            case "recommendations":
                row.put("recommendation_status", isYes(row.get("rectified_status")) ? "rectified"
                        : due(first(row, "due_date"), days(row.get("reminder"))));
                mail(row, "Recommendation", "recommendation_number", "recommendation_type", "recommendation_date", "due_date",
                        "description", "rectified_status", "rectified_date", "rectified_by");
                break;
            case "payment_reminders": {
                // due from its reminder date (a date, dd-MM-yyyy as the edit screen writes it) on
                String status = due(first(row, "due_date"), 30);
                Date remind = parseDate(first(row, "reminder_date"));
                if (remind != null && (status.equals("ok") || status.equals("due"))) status = remind.getTime() <= System.currentTimeMillis() ? "due" : "ok";
                row.put("payment_status", isYes(row.get("paid_status")) ? "done" : status);
                mail(row, "Payment reminder", "transaction_type", "invoice_number", "company", "amount", "currency", "due_date");
                break;
            }
            case "fixtures":
                row.put("fixture_status", due(first(row, "fixture_date"), 0).equals("overdue") ? "done" : "ok");
                mail(row, "Fixture", "fixture_no", "fixture_date", "loading_port", "discharging_port", "fright", "cargo_type",
                        "cargo_quantity", "commission", "remarks");
                break;
            case "plans":
                mail(row, "Plan", "plan_no", "plan_name", "description");
                break;
            case "soa":
                mail(row, "Statement of account", "soa_num", "currency", "from_date", "to_date");
                break;
            case "crew":
                mail(row, "Crew member", "name", "crew_no", "rank", "nationality", "join_date", "salary");
                break;
            case "old_documents":
                mail(row, "Document", "name", "description");
                break;
            case "inv_main":
            case "inv_aux":
            case "inv_deck":
            case "inv_elec":
            case "inv_misc":
            case "inv_store":
                mail(row, "Inventory item", "place", "inventory_date", "description");
                break;
            case "vessels":
                row.put("time", first(row, "time", "created"));
                mail(row, "Vessel", "vessel_name", "imo_number", "flag", "call_sign", "vessel_type", "dwt", "year_built");
                String imo = first(row, "imo_number");
                // the tracking sites' pages of the ship, by its IMO number ("" without one)
                row.put("marine_traffic", imo.isEmpty() ? "" : "https://www.marinetraffic.com/en/ais/details/ships/imo:" + imo);
                row.put("ship_info", imo.isEmpty() ? "" : "https://www.balticshipping.com/vessel/imo/" + imo);
                row.put("ship_spotting_photos", imo.isEmpty() ? "" : "https://www.shipspotting.com/photos/gallery?imo=" + imo);
                row.put("vessel_tracker_position", imo.isEmpty() ? "" : "https://www.vesseltracker.com/en/Ships/" + imo + ".html");
                break;
            case "companies":
                for (int n = 1; n <= 3; n++) {
                    row.put("email_" + n + "_status", first(row, "email" + n).isEmpty() ? "0" : "1");
                }
                break;
            case "users": {
                row.put("user_enabled", first(row, "enabled"));
                row.put("user_status", first(row, "enabled"));
                Map<String, Object> c = store.byId("companies", row.get("company_id"));
                if (c != null) {
                    for (String k : new String[] {"organization", "address", "city", "country", "telephone", "note", "company_type"}) {
                        if (first(row, k).isEmpty()) row.put(k, first(c, k));
                    }
                    row.put("name", first(c, "name"));
                    row.put("company_access_modules", c.getOrDefault("company_access_modules", ""));
                }
                break;
            }
            case "mailing_lists":
                row.put("id", first(row, "list_id"));
                break;
            case "list_members": {
                String emails = first(row, "email1");
                if (!first(row, "email2").isEmpty()) emails = emails.isEmpty() ? first(row, "email2") : emails + "," + first(row, "email2");
                row.put("emails", emails);
                Map<String, Object> list = store.byId("mailing_lists", row.get("list_id"));
                row.put("list_name", list == null ? "" : first(list, "list_name"));
                row.put("company_id", list == null ? "" : first(list, "owner"));
                row.put("updated_at", first(row, "modified"));
                row.put("updated_by", first(row, "added_by"));
                break;
            }
            case "address_book":
                row.put("modified_on", first(row, "modified"));
                break;
            case "inv_owners":
                row.put("preview", routes.baseUrl() + "Webservices/Invoice/OwnerPreview.php?owner_id=" + first(row, "owner_id"));
                break;
            case "ism_general": {
                String url = routes.baseUrl() + "index.php/ImoGeneralDeclaration/Pdf/" + first(row, "id");
                row.put("download_url", url);
                row.put("print_url", url);
                break;
            }
            case "internal_news":
            case "company_news":
                row.put("created_at", first(row, "created"));
                row.put("modified_at", first(row, "modified"));
                row.put("created_by", first(row, "added_by"));
                break;
            default:
                break;
        }
    }

    /** The date each due flag is taken from. */
    private static final String[][] DUE = {
        {"certificate_status", "extention_until", "date_expiry"}, {"survey_status", "postponed_date", "due_date", "range_to"},
        {"recommendation_status", "due_date"}, {"bunker_status", "due_date"}, {"payment_status", "due_date"},
    };

    /**
     * The search screens' status words against an emitted row: "Overdue", "Rectified", "Paid", "Due in N
     * days" / "Within N days" (not passed, at most N days left), "Valid" (not due yet), "Valid more
     * than N days", "Due now or overdue", "Within time window" (today between range_from and
     * range_to).
     */
    static boolean statusTerm(Map<String, Object> row, String term) {
        String t = term.trim().toLowerCase(Locale.ROOT);
        if (t.equals("within time window")) {
            Date from = parseDate(first(row, "range_from"));
            Date to = parseDate(first(row, "range_to"));
            long now = System.currentTimeMillis();
            return from != null && to != null && from.getTime() <= now && now < to.getTime() + 86400000L;
        }
        for (String[] d : DUE) {
            if (!row.containsKey(d[0])) continue;
            String status = first(row, d[0]);
            if (t.equals("overdue") || t.equals("rectified")) return status.equals(t);
            if (t.equals("valid")) return status.equals("ok");
            if (t.equals("paid")) return status.equals("done");
            if (t.equals("due now or overdue")) return status.equals("due") || status.equals("overdue");
            Date date = parseDate(first(row, java.util.Arrays.copyOfRange(d, 1, d.length)));
            if (date == null || status.equals("overdue") || status.equals("done") || status.equals("rectified")) return false;
            long left = (date.getTime() - System.currentTimeMillis()) / 86400000L;
            String digits = t.replaceAll("\\D+", "");
            if (t.matches("(due in|within) \\d+ days")) return left <= Integer.parseInt(digits);
            if (t.matches("valid more than \\d+ days")) return left > Integer.parseInt(digits);
        }
        return false;
    }

    /** "Title\nkey: value ..." — the text the app puts into its mails and shares. */
    private static void mail(Map<String, Object> row, String title, String... keys) {
        StringBuilder sb = new StringBuilder(title);
        for (String k : keys) {
            String v = first(row, k);
            if (!v.isEmpty()) sb.append('\n').append(label(k)).append(": ").append(v);
        }
        row.put("mail_data", sb.toString());
        row.put("android_mail_data", sb.toString());
    }

    private static String label(String key) {
        String s = key.replace('_', ' ');
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    static String first(Map<String, Object> row, String... keys) {
        for (String k : keys) {
            Object v = row.get(k);
            if (v instanceof String && !((String) v).trim().isEmpty() && !"N/A".equalsIgnoreCase(((String) v).trim())) {
                return ((String) v).trim();
            }
        }
        return "";
    }

    static boolean isYes(Object v) {
        String s = Store.str(v).trim().toLowerCase(Locale.ROOT);
        return s.equals("1") || s.equals("yes") || s.equals("paid") || s.equals("true") || s.equals("rectified");
    }

    private static int days(Object reminder) {
        String digits = Store.str(reminder).replaceAll("^\\D*(\\d+).*$", "$1");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 30;
        }
    }

    static String due(String date, int window) {
        Date d = parseDate(date);
        if (d == null) return "";
        long left = (d.getTime() - System.currentTimeMillis()) / 86400000L;
        if (d.getTime() < System.currentTimeMillis() - 86400000L) return "overdue";
        return left <= window ? "due" : "ok";
    }

    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        for (String f : new String[] {"dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy", "dd MMM yyyy", "MM/dd/yyyy", "MM/yyyy"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.US);
                fmt.setLenient(false);
                return fmt.parse(s.length() > 10 && f.length() == 10 ? s.substring(0, 10) : s);
            } catch (ParseException ignored) {
                // next format
            }
        }
        return null;
    }
}
