/*
 * Holds one payment reminder as seventeen strings with getter and setter pairs. Each starts as "",
 * and setters store what they receive, null included, with no parsing and no cross-checks between
 * fields. The class is Serializable, and every field is a String, so the object serializes whole.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One payment reminder of a vessel. payment_status is the server's due/overdue flag, paid_status the
 * user's Yes/No/Partially; amountPaid and amountLeft only matter for Partially. documentImage is the
 * URL of the one attached document.
 */
public class PaymentReminderModel implements Serializable {

    String vessel_id = "";
    String reminder_id = "";
    String invoice_number = "";
    String company = "";
    /**
     * reminder_date, due_date and the later date field are free text. Nothing checks that the
     * reminder falls before the due date, and ordering them needs parsing unless the format is
     * fixed-width and year first.
     */
    String reminder_date = "";
    String due_date = "";
    /**
     * amount, amountPaid and amountLeft are independent strings, and the class never derives one
     * from the others. A caller recording a part payment of "400" against "1000" must compute and
     * store "600" in amountLeft itself. Parsing any "" default first throws NumberFormatException.
     */
    String amount = "";
    String currency = "";
    /**
     * paid_status and payment_status are set separately. Changing one never updates the other.
     */
    String paid_status = "";
    String amountPaid = "";
    String amountLeft = "";
    String remarks = "";
    String payment_status = "";
    /**
     * transactionType has no fixed values here, so tests must match the exact stored text.
     */
    String transactionType = "";
    /**
     * documentImage and documentName describe a single attachment and are set separately. Either
     * can be "" while the other is filled.
     */
    String documentImage = "";
    String documentName = "";
    String date = "";

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getReminder_id() {
        return reminder_id;
    }

    public void setReminder_id(String reminder_id) {
        this.reminder_id = reminder_id;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getReminder_date() {
        return reminder_date;
    }

    public void setReminder_date(String reminder_date) {
        this.reminder_date = reminder_date;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPaid_status() {
        return paid_status;
    }

    public void setPaid_status(String paid_status) {
        this.paid_status = paid_status;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getAmountLeft() {
        return amountLeft;
    }

    public void setAmountLeft(String amountLeft) {
        this.amountLeft = amountLeft;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getDocumentImage() {
        return documentImage;
    }

    public void setDocumentImage(String documentImage) {
        this.documentImage = documentImage;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
