/*
 * Carries one fixture's details as twenty-three string fields with plain accessors. Each field
 * starts as "", and setters store what they get, null included, with no parsing or checks. The
 * first eighteen fields have both a getter and a setter. The last five, from fixture_status on,
 * have setters only, so they are written through methods but read back only through the fields
 * from the same package. The class is Serializable, and every field is a String, so the whole
 * object serializes.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One fixture of a vessel as the fixture list parses it. invoice1 is the contract document and
 * invoice2 the invoice document, each with its file name. frightType holds the server code
 * ("1" lumpsum, "2" per ton).
 */
public class FixtureformModel implements Serializable {

    /**
     * Both ids are text, so compare them with equals and treat "" as not set, since that is the
     * default.
     */
    String id = "";
    String vessel_id = "";
    String fixtureNo = "";
    String fixtureDate = "";
    String loadingPort = "";
    String dischargingPort = "";
    /**
     * fright and frightType are separate fields that nothing ties together. Setting one leaves the
     * other untouched, so code that changes one must decide about the other itself.
     */
    String fright = "";
    String frightType = "";
    String cargo_type = "";
    /**
     * cargo_quantity, like fright and commission, is text. Arithmetic needs parsing, and parsing
     * the "" default throws NumberFormatException.
     */
    String cargo_quantity = "";
    String currency = "";
    String bokers = "";
    String commission = "";
    String remarks = "";
    /**
     * invoice1 pairs with invoice_name1, and invoice2 with invoice_name2, by number. Each half is
     * set separately, so a file can exist with an empty name, or a name without a file.
     */
    String invoice1 = "";
    String invoice2 = "";
    String invoice_name1 = "";
    String invoice_name2 = "";
    String fixture_status = "";
    String created = "";
    String modified = "";
    String mail_data = "";
    String android_mail_data = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getFixtureNo() {
        return fixtureNo;
    }

    public void setFixtureNo(String fixtureNo) {
        this.fixtureNo = fixtureNo;
    }

    public String getFixtureDate() {
        return fixtureDate;
    }

    public void setFixtureDate(String fixtureDate) {
        this.fixtureDate = fixtureDate;
    }

    public String getLoadingPort() {
        return loadingPort;
    }

    public void setLoadingPort(String loadingPort) {
        this.loadingPort = loadingPort;
    }

    public String getDischargingPort() {
        return dischargingPort;
    }

    public void setDischargingPort(String dischargingPort) {
        this.dischargingPort = dischargingPort;
    }

    public String getFright() {
        return fright;
    }

    public void setFright(String fright) {
        this.fright = fright;
    }

    public String getFrightType() {
        return frightType;
    }

    public void setFrightType(String frightType) {
        this.frightType = frightType;
    }

    public String getCargo_type() {
        return cargo_type;
    }

    public void setCargo_type(String cargo_type) {
        this.cargo_type = cargo_type;
    }

    public String getCargo_quantity() {
        return cargo_quantity;
    }

    public void setCargo_quantity(String cargo_quantity) {
        this.cargo_quantity = cargo_quantity;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBokers() {
        return bokers;
    }

    public void setBokers(String bokers) {
        this.bokers = bokers;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getInvoice1() {
        return invoice1;
    }

    public void setInvoice1(String invoice1) {
        this.invoice1 = invoice1;
    }

    public String getInvoice2() {
        return invoice2;
    }

    public void setInvoice2(String invoice2) {
        this.invoice2 = invoice2;
    }

    public String getInvoice_name1() {
        return invoice_name1;
    }

    public void setInvoice_name1(String invoice_name1) {
        this.invoice_name1 = invoice_name1;
    }

    public String getInvoice_name2() {
        return invoice_name2;
    }

    public void setInvoice_name2(String invoice_name2) {
        this.invoice_name2 = invoice_name2;
    }

    /**
     * fixture_status has only a setter in this class, so it is written here and read back only
     * through the field.
     */
    public void setFixture_status(String fixture_status) {
        this.fixture_status = fixture_status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setMail_data(String mail_data) {
        this.mail_data = mail_data;
    }

    public void setAndroid_mail_data(String android_mail_data) {
        this.android_mail_data = android_mail_data;
    }
}
