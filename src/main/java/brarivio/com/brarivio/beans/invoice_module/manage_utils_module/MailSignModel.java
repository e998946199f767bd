/*
 * Holds one e-mail signature block: company, contact details, website, the free signature text and
 * a logo reference, all strings defaulting to "". It has no toString override, so printing it
 * shows Object's default class-and-hash text rather than a name.
 */
package brarivio.com.brarivio.beans.invoice_module.manage_utils_module;

import java.io.Serializable;

/**
 * One mail signature (Invoice/GetAllMailSigns.php data[]).
 */
public class MailSignModel implements Serializable {

    String id = "";
    String company = "";
    String email = "";
    String phone = "";
    String fax = "";
    String website = "";
    String mail_text = "";
    String logo = "";
    /**
     * added_by, creation_date and disable have setters only, so they cannot be read back through
     * this class.
     */
    String added_by = "";
    String creation_date = "";
    /**
     * disable is kept as text, and nothing here interprets it as a flag.
     */
    String disable = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getMail_text() {
        return mail_text;
    }

    public void setMail_text(String mail_text) {
        this.mail_text = mail_text;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }
}
