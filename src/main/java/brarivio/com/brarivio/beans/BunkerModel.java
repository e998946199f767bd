/*
 * Holds only text: no value is parsed, checked or derived here, and setting one field never
 * changes another. Fields have package access, so classes in the beans package can also set them
 * directly, bypassing the setters. The class declares no serialVersionUID, so Java serialization
 * derives one from the class's shape.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One bunker supply of a vessel, filled field by field from the list, detail and pending-report
 * parsers. Every value is the string the server sent; empty when not set.
 */
public class BunkerModel implements Serializable {

    String vesselid = "";
    String bunkerId = "";
    String date_of_supply = "";
    String suppliers = "";
    String port_of_supply = "";
    /**
     * Quantities are text. A sum needs Double.parseDouble or similar, which throws
     * NumberFormatException on the "" default or on text such as "12,5".
     */
    String mdo = "";
    String hfo = "";
    /**
     * luboil_1_type pairs with luboil_1_quality, and luboil_2_type with luboil_2_quality; each of
     * the four is set on its own.
     */
    String luboil_1_type = "";
    String luboil_1_quality = "";
    String luboil_2_type = "";
    String luboil_2_quality = "";
    String others = "";
    String remarks = "";
    /**
     * Dates stay in whatever text form the server used and nothing here converts them. Comparing
     * two dates as strings orders them correctly only when that form sorts the way yyyy-MM-dd
     * does.
     */
    String due_date = "";
    /**
     * reminder is kept apart from due_date; nothing here computes one from the other.
     */
    String reminder = "";
    /**
     * invoice_amount is text too; currency is a separate field, and nothing joins the two.
     */
    String invoice_amount = "";
    String invoice_number = "";
    String currency = "";
    /**
     * document1 pairs with document_name1 and document2 with document_name2 by number; each setter
     * changes only its own field.
     */
    String document1 = "";
    String document2 = "";
    /**
     * paid and paid_date are independent; setting paid does not fill in a date.
     */
    String paid = "";
    String paid_date = "";
    /**
     * bunkerStatus is separate from paid; neither setter reads or changes the other.
     */
    String bunkerStatus = "";
    String document_name1 = "";
    String document_name2 = "";
    /**
     * android_mail_data and mail_data are distinct fields, and each is written only by its own
     * setter.
     */
    String android_mail_data = "";
    String mail_data = "";

    /**
     * Getters return the stored reference: "" until set, or null if a setter was given null.
     */
    public String getVesselid() {
        return vesselid;
    }

    public void setVesselid(String vesselid) {
        this.vesselid = vesselid;
    }

    public String getBunkerId() {
        return bunkerId;
    }

    public void setBunkerId(String bunkerId) {
        this.bunkerId = bunkerId;
    }

    public String getDate_of_supply() {
        return date_of_supply;
    }

    public void setDate_of_supply(String date_of_supply) {
        this.date_of_supply = date_of_supply;
    }

    public String getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(String suppliers) {
        this.suppliers = suppliers;
    }

    public String getPort_of_supply() {
        return port_of_supply;
    }

    public void setPort_of_supply(String port_of_supply) {
        this.port_of_supply = port_of_supply;
    }

    public String getMdo() {
        return mdo;
    }

    public void setMdo(String mdo) {
        this.mdo = mdo;
    }

    public String getHfo() {
        return hfo;
    }

    public void setHfo(String hfo) {
        this.hfo = hfo;
    }

    public String getLuboil_1_type() {
        return luboil_1_type;
    }

    public void setLuboil_1_type(String luboil_1_type) {
        this.luboil_1_type = luboil_1_type;
    }

    public String getLuboil_1_quality() {
        return luboil_1_quality;
    }

    public void setLuboil_1_quality(String luboil_1_quality) {
        this.luboil_1_quality = luboil_1_quality;
    }

    public String getLuboil_2_type() {
        return luboil_2_type;
    }

    public void setLuboil_2_type(String luboil_2_type) {
        this.luboil_2_type = luboil_2_type;
    }

    public String getLuboil_2_quality() {
        return luboil_2_quality;
    }

    public void setLuboil_2_quality(String luboil_2_quality) {
        this.luboil_2_quality = luboil_2_quality;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDocument1() {
        return document1;
    }

    public void setDocument1(String document1) {
        this.document1 = document1;
    }

    public String getDocument2() {
        return document2;
    }

    public void setDocument2(String document2) {
        this.document2 = document2;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getPaid_date() {
        return paid_date;
    }

    public void setPaid_date(String paid_date) {
        this.paid_date = paid_date;
    }

    public String getBunkerStatus() {
        return bunkerStatus;
    }

    public void setBunkerStatus(String bunkerStatus) {
        this.bunkerStatus = bunkerStatus;
    }

    public String getDocument_name1() {
        return document_name1;
    }

    public void setDocument_name1(String document_name1) {
        this.document_name1 = document_name1;
    }

    public String getDocument_name2() {
        return document_name2;
    }

    public void setDocument_name2(String document_name2) {
        this.document_name2 = document_name2;
    }

    public void setAndroid_mail_data(String android_mail_data) {
        this.android_mail_data = android_mail_data;
    }

    public void setMail_data(String mail_data) {
        this.mail_data = mail_data;
    }
}
