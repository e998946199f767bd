/*
 * Holds the header data of one SOA form as plain strings: a vessel id, the SOA id and number, a
 * from/to date pair, a currency, one document with its name, and two mail payloads. Accessors pass
 * values through with no checks. Serializable allows whole-object transfer, and without a declared
 * serialVersionUID the field layout must stay stable for stored instances to read back.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

public class SOAFormModel implements Serializable {

    /**
     * Only vesselId uses camel case; the other fields use underscores. All start empty and are
     * package-visible.
     */
    String vesselId = "";
    String soa_id = "";
    String soa_num = "";
    /**
     * from_date and to_date are unvalidated strings, so nothing here ensures from comes before to.
     */
    String from_date = "";
    String to_date = "";
    String currency = "";
    /**
     * There is a single document slot, paired by name with document1.
     */
    String document_name1 = "";
    String document1 = "";
    String mail_data = "";
    String android_mail_data = "";

    public String getVesselId() {
        return vesselId;
    }

    public void setVesselId(String vesselId) {
        this.vesselId = vesselId;
    }

    public String getSoa_id() {
        return soa_id;
    }

    public void setSoa_id(String soa_id) {
        this.soa_id = soa_id;
    }

    public String getSoa_num() {
        return soa_num;
    }

    public void setSoa_num(String soa_num) {
        this.soa_num = soa_num;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDocument_name1() {
        return document_name1;
    }

    public void setDocument_name1(String document_name1) {
        this.document_name1 = document_name1;
    }

    public String getDocument1() {
        return document1;
    }

    public void setDocument1(String document1) {
        this.document1 = document1;
    }

    public String getMail_data() {
        return mail_data;
    }

    public void setMail_data(String mail_data) {
        this.mail_data = mail_data;
    }

    public String getAndroid_mail_data() {
        return android_mail_data;
    }

    public void setAndroid_mail_data(String android_mail_data) {
        this.android_mail_data = android_mail_data;
    }
}
