/*
 * Holds one owner company used to issue invoices. It keeps the name and numbering prefix, contact
 * and registry details, and the look of the invoice layout: logo, header, footer, signature and
 * several colour strings. All fields are strings defaulting to "". toString returns owner_name, so
 * any widget or log that prints the object shows the owner's name.
 */
package brarivio.com.brarivio.beans.invoice_module;

import java.io.Serializable;

/**
 * One invoicing company (owner) of the user (Invoice/GetAllOwners.php data[]); preview is the
 * server's link to a sample invoice in its layout.
 */
public class OwnerModel implements Serializable {

    String owner_id = "";
    String owner_name = "";
    String prefix = "";
    String preview = "";
    String address1 = "";
    String address2 = "";
    String address3 = "";
    String email = "";
    /**
     * registry_no, fiscal_code and imo_no are stored as text, not numbers, so leading zeros and
     * letters are kept as given.
     */
    String registry_no = "";
    String fiscal_code = "";
    String imo_no = "";
    String phone = "";
    /**
     * logo, header, footer and signature are plain strings; this class neither loads nor checks
     * what they refer to.
     */
    String logo = "";
    String header = "";
    String footer = "";
    String logo_text = "";
    String logo_text_color = "";
    /**
     * The colour fields are plain strings with no format check here, so a value that does not
     * parse is only noticed by the code that reads it.
     */
    String color = "";
    String head_color = "";
    String table_head_color = "";
    String table_row_color = "";
    String gradient_color = "";
    String signature = "";
    /**
     * user_id, added_by, modification_date and enable have setters only; nothing in this class
     * reads them back.
     */
    String user_id = "";
    String added_by = "";
    String modification_date = "";
    String enable = "";

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRegistry_no() {
        return registry_no;
    }

    public void setRegistry_no(String registry_no) {
        this.registry_no = registry_no;
    }

    public String getFiscal_code() {
        return fiscal_code;
    }

    public void setFiscal_code(String fiscal_code) {
        this.fiscal_code = fiscal_code;
    }

    public String getImo_no() {
        return imo_no;
    }

    public void setImo_no(String imo_no) {
        this.imo_no = imo_no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getLogo_text() {
        return logo_text;
    }

    public void setLogo_text(String logo_text) {
        this.logo_text = logo_text;
    }

    public String getLogo_text_color() {
        return logo_text_color;
    }

    public void setLogo_text_color(String logo_text_color) {
        this.logo_text_color = logo_text_color;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHead_color() {
        return head_color;
    }

    public void setHead_color(String head_color) {
        this.head_color = head_color;
    }

    public String getTable_head_color() {
        return table_head_color;
    }

    public void setTable_head_color(String table_head_color) {
        this.table_head_color = table_head_color;
    }

    public String getTable_row_color() {
        return table_row_color;
    }

    public void setTable_row_color(String table_row_color) {
        this.table_row_color = table_row_color;
    }

    public String getGradient_color() {
        return gradient_color;
    }

    public void setGradient_color(String gradient_color) {
        this.gradient_color = gradient_color;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    public void setModification_date(String modification_date) {
        this.modification_date = modification_date;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /** The text a spinner shows for the chosen row. */
    @Override
    public String toString() {
        // Returns the field as set, so it is "" when no name was given and null if setOwner_name
        // was passed null.
        return owner_name;
    }
}
