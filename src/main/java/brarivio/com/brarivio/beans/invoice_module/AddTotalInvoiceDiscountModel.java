/*
 * Holds one discount applied to the invoice total. It keeps a separate value and description for
 * the add case and for the subtract case, plus results worked out from them. All text fields start
 * as "" and addAndSubtractTotal starts as 0.0. Serializable is needed because InvoiceModel keeps a
 * list of these and is Serializable itself.
 */
package brarivio.com.brarivio.beans.invoice_module;

import java.io.Serializable;

/**
 * One discount on the invoice total (itemdiscount[]). discountType tells whether it adds or
 * subtracts; addAndSubtractTotal and strAddAndSubtracttotalPercent hold the computed amounts.
 */
public class AddTotalInvoiceDiscountModel implements Serializable {

    String discount_id = "";
    /**
     * Decides which of the ADD_ and subtract_ field pairs describes this discount; nothing here
     * empties the other pair, so readers should branch on this value rather than on which fields
     * are filled.
     */
    String discountType = "";
    /**
     * Values are stored as entered text, so any arithmetic must parse them first; parsing the
     * default "" with Double.parseDouble throws NumberFormatException.
     */
    String ADD_DiscountValue = "";
    String ADD_Description = "";
    String subtract_DiscountValue = "";
    String subtract_Description = "";
    String strAddAndSubtracttotalPercent = "";
    String strTotalvalue = "";
    /**
     * The numeric result is kept beside the string forms; this class never recomputes it, so
     * changing the value or type fields leaves it unchanged until other code sets it again.
     */
    double addAndSubtractTotal;

    public String getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getADD_DiscountValue() {
        return ADD_DiscountValue;
    }

    public void setADD_DiscountValue(String ADD_DiscountValue) {
        this.ADD_DiscountValue = ADD_DiscountValue;
    }

    public String getADD_Description() {
        return ADD_Description;
    }

    public void setADD_Description(String ADD_Description) {
        this.ADD_Description = ADD_Description;
    }

    public String getSubtract_DiscountValue() {
        return subtract_DiscountValue;
    }

    public void setSubtract_DiscountValue(String subtract_DiscountValue) {
        this.subtract_DiscountValue = subtract_DiscountValue;
    }

    public String getSubtract_Description() {
        return subtract_Description;
    }

    public void setSubtract_Description(String subtract_Description) {
        this.subtract_Description = subtract_Description;
    }

    public String getStrAddAndSubtracttotalPercent() {
        return strAddAndSubtracttotalPercent;
    }

    public void setStrAddAndSubtracttotalPercent(String strAddAndSubtracttotalPercent) {
        this.strAddAndSubtracttotalPercent = strAddAndSubtracttotalPercent;
    }

    public String getStrTotalvalue() {
        return strTotalvalue;
    }

    public void setStrTotalvalue(String strTotalvalue) {
        this.strTotalvalue = strTotalvalue;
    }

    public double getAddAndSubtractTotal() {
        return addAndSubtractTotal;
    }

    public void setAddAndSubtractTotal(double addAndSubtractTotal) {
        this.addAndSubtractTotal = addAndSubtractTotal;
    }
}
