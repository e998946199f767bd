/*
 * Holds one item line of an invoice together with the list of discounts applied to that line.
 * Serializable is needed because InvoiceModel keeps a list of these.
 */
package brarivio.com.brarivio.beans.invoice_module;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item line of an invoice (items_data[]) with its own discounts. itemID is "" until the
 * server has stored the line.
 */
public class InvoiceAddItemModel implements Serializable {

    String itemID = "";
    String item = "";
    /**
     * An int, unlike unitprice, so a blank entry cannot be stored; it is 0 when never set.
     */
    int quantity;
    String unitprice = "";
    String description = "";
    String totalAmount = "";
    String strTotalunitPrice = "";
    String strTotalAmountUnit = "";
    /**
     * Starts as an empty list, not null; the getter returns this same list, so adding to its
     * result changes the item's discounts.
     */
    ArrayList<DiscountModel> mDiscountModelArrayList = new ArrayList<>();

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * strTotalunitPrice and strTotalAmountUnit have setters only, so their values cannot be read
     * back through this class.
     */
    public void setStrTotalunitPrice(String strTotalunitPrice) {
        this.strTotalunitPrice = strTotalunitPrice;
    }

    public void setStrTotalAmountUnit(String strTotalAmountUnit) {
        this.strTotalAmountUnit = strTotalAmountUnit;
    }

    public ArrayList<DiscountModel> getmDiscountModelArrayList() {
        return mDiscountModelArrayList;
    }

    /**
     * Stores the given reference without copying, so later changes to the passed list show up
     * here, and passing null makes the getter return null.
     */
    public void setmDiscountModelArrayList(ArrayList<DiscountModel> mDiscountModelArrayList) {
        this.mDiscountModelArrayList = mDiscountModelArrayList;
    }
}
