/*
 * Holds one discount attached to a single invoice item. The add and subtract variants each keep a
 * description and a value, plus item, quantity and unit price strings, and two fields hold derived
 * results. Every field is a string defaulting to "". Serializable is required because
 * InvoiceAddItemModel, itself Serializable, keeps a list of these.
 */
package brarivio.com.brarivio.beans.invoice_module;

import java.io.Serializable;

/**
 * One discount on an invoice item (items_data[].arraylistDiscount[]). type tells whether it adds or
 * subtracts; strtotalPercentValue and strTotalEditAmount hold the computed amounts.
 */
public class DiscountModel implements Serializable {

    /**
     * Has a getter but no setter in this class, so it stays "" unless code in the same package
     * assigns the field directly.
     */
    String discount_id = "";
    /**
     * Chooses whether the add_ or the subtract_ fields apply; being a string, it must be compared
     * with equals, not ==.
     */
    String type = "";
    String add_description = "";
    String add_Value = "";
    String subtract_description = "";
    String subtract_Value = "";
    /**
     * These computed amounts are stored as text and are not derived here from the value fields, so
     * they hold whatever the caller last set.
     */
    String strtotalPercentValue = "";
    String strTotalEditAmount = "";
    /**
     * The ADD_ and subtract_ item, quantity and unit price fields have setters and no getters, so
     * nothing outside the package can read them back through this class.
     */
    String ADD_items = "";
    String ADD_quantity = "";
    String ADD_unitPrice = "";
    String subtract_items = "";
    String subtract_quantity = "";
    String subtract_unitPrice = "";

    public String getDiscount_id() {
        return discount_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdd_description() {
        return add_description;
    }

    public void setAdd_description(String add_description) {
        this.add_description = add_description;
    }

    public String getAdd_Value() {
        return add_Value;
    }

    public void setAdd_Value(String add_Value) {
        this.add_Value = add_Value;
    }

    public String getSubtract_description() {
        return subtract_description;
    }

    public void setSubtract_description(String subtract_description) {
        this.subtract_description = subtract_description;
    }

    public String getSubtract_Value() {
        return subtract_Value;
    }

    public void setSubtract_Value(String subtract_Value) {
        this.subtract_Value = subtract_Value;
    }

    public String getStrtotalPercentValue() {
        return strtotalPercentValue;
    }

    public void setStrtotalPercentValue(String strtotalPercentValue) {
        this.strtotalPercentValue = strtotalPercentValue;
    }

    public String getStrTotalEditAmount() {
        return strTotalEditAmount;
    }

    public void setStrTotalEditAmount(String strTotalEditAmount) {
        this.strTotalEditAmount = strTotalEditAmount;
    }

    public void setADD_items(String ADD_items) {
        this.ADD_items = ADD_items;
    }

    public void setADD_quantity(String ADD_quantity) {
        this.ADD_quantity = ADD_quantity;
    }

    public void setADD_unitPrice(String ADD_unitPrice) {
        this.ADD_unitPrice = ADD_unitPrice;
    }

    public void setSubtract_items(String subtract_items) {
        this.subtract_items = subtract_items;
    }

    public void setSubtract_quantity(String subtract_quantity) {
        this.subtract_quantity = subtract_quantity;
    }

    public void setSubtract_unitPrice(String subtract_unitPrice) {
        this.subtract_unitPrice = subtract_unitPrice;
    }
}
