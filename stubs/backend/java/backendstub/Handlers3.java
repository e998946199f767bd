/*
 * Backend stand-in for the app's PHP web service: the invoice routes (numbering, nested invoice
 * answers, search, PDF preview and mails kept in the outbox) and the help desk (requests, rooms,
 * messages; the socket relay is ChatRelay).
 */
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backendstub.Handlers.fail;
import static backendstub.Handlers.ok;
import static backendstub.Handlers2.items;
import static backendstub.Handlers2.money;
import static backendstub.Handlers2.num;
import static backendstub.Routes.status;
import static backendstub.Store.str;

final class Handlers3 {
    private final Handlers h;
    private final Store store;
    private final Routes routes;
    private final BackendServer server;

    Handlers3(Handlers h) {
        this.h = h;
        this.store = h.store;
        this.routes = h.routes;
        this.server = h.server;
    }

    void register(Map<String, Routes.Handler> all) {
        all.put("invoicelist", this::invoiceList);
        all.put("invoicesave", this::invoiceSave);
        all.put("invoicepdfupload", this::invoicePdfUpload);
        all.put("invoicedropdown", this::invoiceDropdown);
        all.put("invoicesearch", this::invoiceSearch);
        all.put("invoicepreview", this::invoicePreview);
        all.put("ownerpreview", this::ownerPreview);
        all.put("invoicemail", this::invoiceMail);
        all.put("positionlatest", this::positionLatest);
        all.put("positionhistory", this::positionHistory);
        all.put("supportrequest", this::supportRequest);
        all.put("supportmessage", this::supportMessage);
        all.put("supportend", this::supportEnd);
        all.put("supportmessages", this::supportMessages);
        all.put("supportlist", this::supportList);
        all.put("supportstatus", this::supportStatus);
    }

    // ---------------------------------------------------------------- invoices

    private static final String[] ITEM_DISCOUNT_KEYS = {"Add_description", "ADD_items", "ADD_quantity", "ADD_unitPrice", "Add_Value",
        "addAndSubtractTotal", "Subtract_description", "Subtract_items", "Subtract_quantity", "Subtract_unitPrice", "Subtract_Value",
        "totalPercentValue", "Type"};
    private static final String[] DISCOUNT_KEYS = {"discount_add_and_subtract_total", "discount_add_description", "discount_add_value",
        "discount_id", "discount_percent", "discount_subtract_description", "discount_subtract_value", "discount_total_value", "discount_type"};

    /** One invoice as the list, search and mail screens read it. */
    Map<String, Object> invoiceView(Map<String, Object> inv) {
        Map<String, Object> all = new LinkedHashMap<>();
        for (String k : store.fields("invoices")) {
            Object v = inv.get(k);
            all.put(k, v instanceof List || v instanceof Map || v == null ? "" : v);
        }
        all.put("invoice_added_on", str(inv.get("created")));
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("all_data", all);
        Map<String, Object> bank = store.byId("inv_banks", inv.get("bank_details"));
        e.put("bank_data", bank == null ? routes.emit("inv_banks", new LinkedHashMap<>()) : routes.emit("inv_banks", bank));
        List<Map<String, Object>> discounts = new ArrayList<>();
        for (Map<String, Object> d : items(inv.get("itemdiscount"))) {
            Map<String, Object> x = new LinkedHashMap<>();
            for (String k : DISCOUNT_KEYS) x.put(k, "");
            x.putAll(d);
            discounts.add(x);
        }
        e.put("itemdiscount", discounts);
        List<Map<String, Object>> its = new ArrayList<>();
        for (Map<String, Object> it : items(inv.get("items"))) {
            Map<String, Object> x = new LinkedHashMap<>();
            double q = num(it.get("quantity"));
            double p = num(it.get("price"));
            x.put("item_id", str(it.get("item_id")));
            x.put("item_serial_no", str(it.get("serial_no")));
            x.put("description", str(it.get("description")));
            x.put("price", str(it.get("price")));
            x.put("quantity", (int) q);
            x.put("TotalunitPrice", money(p));
            x.put("TotalAmountUnit", money(q * p));
            // The item total with its discounts, as the app's item discount list works it out.
            double total = q * p;
            List<Map<String, Object>> ad = new ArrayList<>();
            for (Map<String, Object> d : items(it.get("arraylistDiscount"))) {
                String type = str(d.get("Type"));
                if (type.startsWith("ADD")) total += num(d.get("totalPercentValue"));
                else if (type.startsWith("SUBTRACT")) total -= num(d.get("totalPercentValue"));
                Map<String, Object> y = new LinkedHashMap<>();
                for (String k : ITEM_DISCOUNT_KEYS) y.put(k, "");
                y.putAll(d);
                ad.add(y);
            }
            x.put("TotalAmount", money(total));
            x.put("arraylistDiscount", ad);
            its.add(x);
        }
        e.put("items_data", its);
        Map<String, Object> pay = new LinkedHashMap<>();
        for (String k : new String[] {"due", "paid", "payment_id", "sub_total", "total", "VAT", "vat_price"}) pay.put(k, str(inv.get(k)));
        e.put("payment_data", pay);
        Map<String, Object> c = store.byId("inv_companies", inv.get("search_company"));
        e.put("search_company_data", routes.emit("inv_companies", c == null ? new LinkedHashMap<>() : c));
        Map<String, Object> v = store.byId("inv_vessels", inv.get("search_vessel"));
        e.put("search_vessel_data", routes.emit("inv_vessels", v == null ? new LinkedHashMap<>() : v));
        return e;
    }

    List<Map<String, Object>> invoicesOf(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> inv : store.where("invoices", "user_id", r.s("user_id"))) {
            // owner_id 0 is the list's "Choose Invoicing Company" entry: all invoices of the user.
            if (r.has("owner_id") && !r.s("owner_id").equals("0") && !r.s("owner_id").equals(str(inv.get("owner_id")))) continue;
            out.add(inv);
        }
        java.util.Collections.reverse(out);
        return out;
    }

    Object invoiceList(Routes.Route rt, Req r) {
        List<Map<String, Object>> all = invoicesOf(r);
        int per = 10;
        int page = Math.max(1, (int) num(r.s("page_no")));
        int last = Math.max(1, (all.size() + per - 1) / per);
        List<Map<String, Object>> views = new ArrayList<>();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) views.add(invoiceView(all.get(i)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("all_invoices", views);
        data.put("last_page", page >= last ? "TRUE" : "FALSE");
        Map<String, Object> m = status(views.isEmpty() ? 0 : 1, views.isEmpty() ? "No invoice found" : "Invoices found");
        m.put("data", data);
        return m;
    }

    String nextInvoiceNo(String ownerId) {
        int max = 0;
        for (Map<String, Object> inv : store.where("invoices", "owner_id", ownerId)) {
            max = Math.max(max, (int) num(str(inv.get("invoice_no")).replaceAll("\\D", "")));
        }
        return String.valueOf(max + 1);
    }

    byte[] invoicePdf(Map<String, Object> inv) {
        Map<String, Object> header = new LinkedHashMap<>();
        Map<String, Object> owner = store.byId("inv_owners", inv.get("owner_id"));
        if (owner != null) header.put("issued_by", str(owner.get("owner_name")));
        Map<String, Object> c = store.byId("inv_companies", inv.get("search_company"));
        if (c != null) header.put("bill_to", str(c.get("company_name")));
        Map<String, Object> v = store.byId("inv_vessels", inv.get("search_vessel"));
        if (v != null) header.put("vessel", str(v.get("vessel_name")));
        for (String k : new String[] {"invoice_no", "invoice_date", "reference", "reference1", "reference2", "currency", "term_days",
                "sub_total", "VAT", "vat_price", "total", "paid", "due"}) {
            header.put(k, str(inv.get(k)));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> it : items(inv.get("items"))) {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("serial_no", str(it.get("serial_no")));
            x.put("description", str(it.get("description")));
            x.put("quantity", str(it.get("quantity")));
            x.put("price", str(it.get("price")));
            x.put("amount", money(num(it.get("quantity")) * num(it.get("price"))));
            rows.add(x);
        }
        Map<String, List<Map<String, Object>>> t = new LinkedHashMap<>();
        t.put("Items", rows);
        return Pdfs.render("Invoice " + str(inv.get("invoice_no")), header, t);
    }

    String storeInvoicePdf(Map<String, Object> inv) {
        String name = "Invoice_" + str(inv.get("invoice_no")).replaceAll("[^A-Za-z0-9]", "") + ".pdf";
        String url = server.fileUrl(store.putFile(name, "application/pdf", invoicePdf(inv)));
        inv.put("pdf", url);
        inv.put("pdf_name", name);
        return url;
    }

    void copyInvoice(Req r, Map<String, Object> inv) {
        for (Map.Entry<String, Object> e : r.p.entrySet()) {
            String k = e.getKey();
            if (k.equals("access_token") || k.equals("logged_from") || k.equals("invoice_id")) continue;
            inv.put(k, e.getValue());
        }
        List<Map<String, Object>> its = new ArrayList<>();
        for (Map<String, Object> it : items(r.p.get("items"))) {
            Map<String, Object> x = new LinkedHashMap<>(it);
            if (str(x.get("item_id")).isEmpty() || str(x.get("item_id")).equals("0")) x.put("item_id", store.newId());
            its.add(x);
        }
        inv.put("items", its);
        List<Map<String, Object>> ds = new ArrayList<>();
        for (Map<String, Object> d : items(r.p.get("itemdiscount"))) {
            Map<String, Object> x = new LinkedHashMap<>(d);
            if (str(x.get("discount_id")).isEmpty() || str(x.get("discount_id")).equals("0")) x.put("discount_id", store.newId());
            ds.add(x);
        }
        inv.put("itemdiscount", ds);
        if (str(inv.get("sub_total")).isEmpty()) {
            double sub = 0;
            for (Map<String, Object> it : its) sub += num(it.get("quantity")) * num(it.get("price"));
            inv.put("sub_total", money(sub));
        }
        if (str(inv.get("total")).isEmpty()) inv.put("total", money(num(inv.get("sub_total")) + num(inv.get("vat_price"))));
        if (str(inv.get("due")).isEmpty()) inv.put("due", money(num(inv.get("total")) - num(inv.get("paid"))));
    }

    Object invoiceSave(Routes.Route rt, Req r) {
        Map<String, Object> inv;
        boolean add = rt.ids.length == 0;
        if (add) {
            if (!r.has("user_id")) return fail("user_id is required");
            inv = new LinkedHashMap<>();
            inv.put("payment_id", store.newId());
            inv.put("enable", "1");
            inv.put("inv_state", "1");
            inv.put("created", Routes.now());
            inv.put("added_by", r.s("user_id"));
        } else {
            inv = routes.target(rt, r);
            if (inv == null) return fail("Invoice not found");
        }
        copyInvoice(r, inv);
        if (str(inv.get("invoice_no")).isEmpty()) inv.put("invoice_no", nextInvoiceNo(str(inv.get("owner_id"))));
        inv.put("modified", Routes.now());
        if (add) store.insert("invoices", inv);
        String url = storeInvoicePdf(inv);
        Map<String, Object> m = ok(add ? "Invoice added successfully" : "Invoice updated successfully");
        m.put("id", str(inv.get("invoice_id")));
        m.put("url", url);
        return m;
    }

    Object invoicePdfUpload(Routes.Route rt, Req r) {
        Map<String, Object> inv = routes.target(rt, r);
        if (inv == null) return fail("Invoice not found");
        Object url = routes.storeBase64("pdf", r.s("pdf"), inv.get("pdf"));
        if (!str(url).startsWith("http")) return fail("The PDF could not be read");
        inv.put("pdf", url);
        inv.put("pdf_name", "Invoice_" + r.s("invoice_no") + ".pdf");
        return ok("Invoice PDF updated");
    }

    Object invoiceDropdown(Routes.Route rt, Req r) {
        Map<String, Object> owner = store.byId("inv_owners", r.s("owner_id"));
        if (owner == null) return fail("Invoicing company not found");
        String user = str(owner.get("user_id"));
        Map<String, Object> m = ok("Details found");
        m.put("invoice_no", nextInvoiceNo(r.s("owner_id")));
        m.put("prefix", str(owner.get("prefix")));
        m.put("all_banks", routes.emitAll("inv_banks", store.where("inv_banks", "user_id", user)));
        m.put("all_companies", routes.emitAll("inv_companies", store.where("inv_companies", "user_id", user)));
        m.put("all_currencies", routes.emitAll("inv_currencies", store.where("inv_currencies", "user_id", user)));
        m.put("all_invoice_vessels", routes.emitAll("inv_vessels", store.where("inv_vessels", "user_id", user)));
        m.put("all_signs", routes.emitAll("inv_signs", store.where("inv_signs", "user_id", user)));
        m.put("all_stamps", routes.emitAll("inv_stamps", store.where("inv_stamps", "user_id", user)));
        return m;
    }

    Object invoiceSearch(Routes.Route rt, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> inv : invoicesOf(r)) {
            Map<String, Object> v = invoiceView(inv);
            Map<String, Object> flat = new LinkedHashMap<>(inv);
            flat.putAll(cast(v.get("search_company_data")));
            flat.putAll(cast(v.get("search_vessel_data")));
            flat.put("items", Json.write(inv.get("items")));
            if (Routes.matches(flat, r.s("search"))) out.add(v);
        }
        Map<String, Object> m = status(out.isEmpty() ? 0 : 1, out.isEmpty() ? "No invoice found" : "Invoices found");
        m.put("all_searched_invoices", out);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    /** The preview is a web page (the app shows it, and captures it as the invoice's PDF). */
    Object invoicePreview(Routes.Route rt, Req r) {
        Map<String, Object> inv = new LinkedHashMap<>();
        copyInvoice(r, inv);
        Map<String, Object> m = ok("Preview ready");
        m.put("url", server.fileUrl(store.putFile("Invoice_preview.html", "text/html; charset=utf-8", invoiceHtml(inv))));
        return m;
    }

    /** The page of an invoicing company's layout: its header, colours and logo on an empty invoice. */
    Object ownerPreview(Routes.Route rt, Req r) {
        Map<String, Object> owner = routes.target(rt, r);
        if (owner == null) return fail("Invoicing company not found");
        Map<String, Object> inv = new LinkedHashMap<>();
        inv.put("owner_id", owner.get("owner_id"));
        inv.put("invoice_no", str(owner.get("prefix")));
        return store.putFile("Owner_preview.html", "text/html; charset=utf-8", invoiceHtml(inv));
    }

    static String esc(Object o) {
        return str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    byte[] invoiceHtml(Map<String, Object> inv) {
        Map<String, Object> o = store.byId("inv_owners", inv.get("owner_id"));
        if (o == null) o = new LinkedHashMap<>();
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Invoice ")
                .append(esc(inv.get("invoice_no"))).append("</title></head><body style=\"font-family:sans-serif\">");
        h.append("<div style=\"background:").append(esc(o.get("head_color"))).append(";color:").append(esc(o.get("logo_text_color"))).append("\">");
        if (!str(o.get("logo")).isEmpty()) h.append("<img src=\"").append(esc(o.get("logo"))).append("\" height=\"60\">");
        h.append("<h2>").append(esc(o.get("owner_name"))).append("</h2><p>").append(esc(o.get("logo_text"))).append("</p><p>");
        for (String k : new String[] {"address1", "address2", "address3", "email", "phone", "registry_no", "fiscal_code", "imo_no"}) {
            if (!str(o.get(k)).isEmpty()) h.append(esc(o.get(k))).append("<br>");
        }
        h.append("</p><p>").append(esc(o.get("header"))).append("</p></div><h3>Invoice ").append(esc(inv.get("invoice_no"))).append("</h3><table>");
        Map<String, Object> c = store.byId("inv_companies", inv.get("search_company"));
        Map<String, Object> v = store.byId("inv_vessels", inv.get("search_vessel"));
        String[][] head = {{"Date", str(inv.get("invoice_date"))}, {"Bill to", c == null ? "" : str(c.get("company_name"))},
            {"Vessel", v == null ? "" : str(v.get("vessel_name"))}, {"Reference", str(inv.get("reference"))},
            {"Currency", str(inv.get("currency"))}, {"Term days", str(inv.get("term_days"))}};
        for (String[] kv : head) h.append("<tr><td>").append(kv[0]).append("</td><td>").append(esc(kv[1])).append("</td></tr>");
        h.append("</table><table border=\"1\" style=\"border-collapse:collapse\"><tr style=\"background:").append(esc(o.get("table_head_color")))
                .append("\"><th>No.</th><th>Description</th><th>Quantity</th><th>Price</th><th>Amount</th></tr>");
        for (Map<String, Object> it : items(inv.get("items"))) {
            h.append("<tr><td>").append(esc(it.get("serial_no"))).append("</td><td>").append(esc(it.get("description"))).append("</td><td>")
                    .append(esc(it.get("quantity"))).append("</td><td>").append(esc(it.get("price"))).append("</td><td>")
                    .append(money(num(it.get("quantity")) * num(it.get("price")))).append("</td></tr>");
        }
        h.append("</table><table>");
        for (String k : new String[] {"sub_total", "VAT", "vat_price", "total", "paid", "due"}) {
            h.append("<tr><td>").append(k).append("</td><td>").append(esc(inv.get(k))).append("</td></tr>");
        }
        return h.append("</table><p>").append(esc(o.get("footer"))).append("</p></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    Object invoiceMail(Routes.Route rt, Req r) {
        List<String> ids = new ArrayList<>();
        for (String s : (r.has("invoice_ids") ? r.s("invoice_ids") : r.s("invoice_id")).replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (!s.isEmpty()) ids.add(s);
        }
        List<Object> to = new ArrayList<>(r.list("to_emails"));
        if (r.has("to_email")) to.add(r.s("to_email"));
        if (to.isEmpty()) return fail("Please enter an email address");
        List<String> files = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> inv = store.byId("invoices", id);
            if (inv == null) return fail("Invoice " + id + " not found");
            files.add(str(inv.get("pdf")).isEmpty() ? storeInvoicePdf(inv) : str(inv.get("pdf")));
        }
        if (files.isEmpty()) return fail("Please select an invoice");
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("attachments", files);
        h.outbox("invoice", r.s("from_mail"), to, r.has("subject") ? r.s("subject") : "Invoices", "Invoices attached: " + files, extra);
        return ok("Mail sent successfully");
    }

    // ---------------------------------------------------------------- vessel positions

    /** The company's vessels, each with its latest report (its history lists them all). */
    Object positionLatest(Routes.Route rt, Req r) {
        List<Map<String, Object>> latest = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Map<String, Object> row : routes.select(rt, r)) if (seen.add(str(row.get("vessel_id")))) latest.add(row);
        Map<String, Object> m = status(latest.isEmpty() ? 0 : 1, latest.isEmpty() ? "No record found" : "Records found");
        m.put("data", routes.emitAll(rt.table, latest));
        return m;
    }

    /** All reports of one vessel, newest first, with the newest one's position and last port on top. */
    Object positionHistory(Routes.Route rt, Req r) {
        List<Map<String, Object>> rows = routes.select(rt, r);
        Map<String, Object> m = status(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "No history found" : "Records found");
        m.put("current_position", rows.isEmpty() ? "" : str(rows.get(0).get("current_position")));
        m.put("last_port", rows.isEmpty() ? "" : str(rows.get(0).get("last_port")));
        m.put("data", routes.emitAll(rt.table, rows));
        return m;
    }

    // ---------------------------------------------------------------- help desk

    Object supportRequest(Routes.Route rt, Req r) {
        if (!r.has("email") || !r.has("title")) return fail("Please enter your email and a title");
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[] {"email", "name", "title", "description", "device_type", "device_token"}) row.put(k, r.s(k));
        String id = store.newId();
        row.put("id", id);
        row.put("request_id", store.newId());
        row.put("support_id", id);
        row.put("room_id", "room" + id);
        row.put("ticket_id", "T" + id);
        row.put("room_active", "0");
        row.put("room_closed", "0");
        row.put("room_closed_id", "");
        row.put("created", Routes.now());
        store.insert("support_requests", row);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("request_id", row.get("request_id"));
        details.put("room_id", row.get("room_id"));
        details.put("support_id", row.get("support_id"));
        Map<String, Object> m = ok("Your request has been sent, an agent will join the chat shortly");
        m.put("request_details", details);
        return m;
    }

    Object supportMessage(Routes.Route rt, Req r) {
        Map<String, Object> room = store.find("support_requests", "room_id", r.s("room_id"));
        if (room == null) return fail("Chat room not found");
        if ("1".equals(str(room.get("room_closed")))) return fail("This chat has been closed");
        if (!r.has("message")) return fail("Please enter a message");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("room_id", r.s("room_id"));
        msg.put("sender_id", r.s("sender_id"));
        msg.put("receiver_id", r.s("receiver_id"));
        msg.put("message", r.s("message"));
        msg.put("message_time", Routes.now());
        store.insert("support_messages", msg);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : new String[] {"id", "message", "message_time", "room_id", "sender_id"}) data.put(k, str(msg.get(k)));
        Map<String, Object> m = ok("Message sent");
        m.put("data", data);
        return m;
    }

    String nameOf(String id, Map<String, Object> room) {
        Map<String, Object> a = h.anyAccount(id);
        if (a != null) return str(a.get("username")).isEmpty() ? str(a.get("first_name")) : str(a.get("username"));
        return str(room.get("name"));
    }

    Map<String, Object> chatStatus(Map<String, Object> room, String who, String status) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("chat_user_name", who);
        e.put("chat_status", status);
        e.put("room_id", str(room.get("room_id")));
        return e;
    }

    Object supportEnd(Routes.Route rt, Req r) {
        Map<String, Object> room = store.find("support_requests", "room_id", r.s("room_id"));
        if (room == null) return fail("Chat room not found");
        room.put("room_active", r.has("room_active") ? r.s("room_active") : "2");
        room.put("room_closed", "1");
        room.put("room_closed_id", r.s("room_closed_id"));
        room.put("room_closed_by", r.s("room_closed_by"));
        Map<String, Object> m = ok("Chat closed");
        m.put("emit_data", chatStatus(room, nameOf(r.s("room_closed_id"), room), "left"));
        return m;
    }

    Object supportMessages(Routes.Route rt, Req r) {
        Map<String, Object> room = store.find("support_requests", "room_id", r.s("room_id"));
        if (room == null) return fail("Chat room not found");
        boolean admin = r.s("logged_from").equalsIgnoreCase("admin");
        if (admin && !"1".equals(str(room.get("room_closed")))) room.put("room_active", "1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> msg : store.where("support_messages", "room_id", r.s("room_id"))) {
            Map<String, Object> x = new LinkedHashMap<>();
            for (String k : new String[] {"id", "message", "message_time", "room_id", "sender_id"}) x.put(k, str(msg.get(k)));
            out.add(x);
        }
        Map<String, Object> m = ok(out.isEmpty() ? "No message yet" : "Messages found");
        m.put("all_messages", out);
        m.put("room_active", str(room.get("room_active")));
        m.put("chat_status_emit", chatStatus(room, admin ? nameOf(r.s("support_user_id"), room) : str(room.get("name")),
                "1".equals(str(room.get("room_closed"))) ? "left" : "joined"));
        if (admin) m.put("joined_data", chatStatus(room, str(room.get("name")), "joined"));
        return m;
    }

    Object supportList(Routes.Route rt, Req r) {
        // the list's filter names: 0 requested, 1 active (an agent joined), 2 closed
        String want = r.s("room_status").replace("Requested", "0").replace("Active", "1").replace("Closed", "2");
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = store.rows("support_requests");
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> row = rows.get(i);
            if (!want.isEmpty() && !want.equalsIgnoreCase("All") && !want.equals(str(row.get("room_active")))) continue;
            out.add(routes.emit("support_requests", row));
        }
        // pages of 10 (page_no from 1); a page past the end answers status 0
        int page = Math.max(1, (int) num(r.s("page_no")));
        out = out.subList(Math.min(out.size(), (page - 1) * 10), Math.min(out.size(), page * 10));
        Map<String, Object> m = status(out.isEmpty() ? 0 : 1, out.isEmpty() ? (page > 1 ? "No more requests" : "No request found") : "Requests found");
        m.put("all_list", out);
        return m;
    }

    Object supportStatus(Routes.Route rt, Req r) {
        Map<String, Object> room = store.find("support_requests", "room_id", r.s("room_id"));
        if (room == null) return fail("Chat room not found");
        room.put("room_active", r.s("room_status"));
        room.put("room_closed", "2".equals(r.s("room_status")) ? "1" : "0");
        return ok("Status updated");
    }
}
