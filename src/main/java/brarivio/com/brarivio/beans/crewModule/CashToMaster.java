/*
 * Maps one JSON object of the cash-to-master list onto five string fields through Gson and exposes
 * them only through getters, so an instance is filled by deserialization and then read.
 */
package brarivio.com.brarivio.beans.crewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cash-to-master entry of a vessel (CashToMaster.php list item). It travels to the edit screen
 * as the "LIST" extra.
 */
public class CashToMaster implements Serializable {

    /**
     * The fixed UID keeps instances readable across Java serialization while the fields stay
     * compatible; Gson skips static fields, so it never touches this one.
     */
    private static final long serialVersionUID = 4127790316228454713L;

    @SerializedName("id")
    @Expose
    private String id = "";

    @SerializedName("date_of_cash")
    @Expose
    private String dateOfCash = "";

    @SerializedName("place_of_cash")
    @Expose
    private String placeOfCash = "";

    /**
     * amount stays the server's text; parse it before arithmetic, and expect "" when the key was
     * absent, since Gson leaves the initializer in place for missing keys but stores null for an
     * explicit JSON null.
     */
    @SerializedName("amount")
    @Expose
    private String amount = "";

    @SerializedName("payment_method")
    @Expose
    private String paymentMethod = "";

    public String getId() {
        return id;
    }

    public String getDateOfCash() {
        return dateOfCash;
    }

    public String getPlaceOfCash() {
        return placeOfCash;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }
}
