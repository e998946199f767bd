/*
 * Holds the money figures of one invoice: sub-total, VAT and vat_price, total, paid and due, all
 * as text defaulting to "". No field is derived from another here; total and due change only when
 * their own setters are called, so any arithmetic between them is left to the caller.
 */
package brarivio.com.brarivio.beans.invoice_module;

import java.io.Serializable;

/**
 * Totals and payment of one invoice (payment_data).
 */
public class PaymentModel implements Serializable {

    String payment_id = "";
    String sub_total = "";
    /**
     * VAT and vat_price are separate strings, and this class does not compute one from the other.
     */
    String VAT = "";
    String vat_price = "";
    String total = "";
    String paid = "";
    String due = "";

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public String getVAT() {
        return VAT;
    }

    public void setVAT(String VAT) {
        this.VAT = VAT;
    }

    public String getVat_price() {
        return vat_price;
    }

    public void setVat_price(String vat_price) {
        this.vat_price = vat_price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
    }
}
