/*
 * Holds one currency an invoice can use: an id, its full name and an alias, all strings defaulting
 * to "". toString returns currency_name, so the alias is never what gets printed for the object.
 */
package brarivio.com.brarivio.beans.invoice_module.manage_utils_module;

import java.io.Serializable;

/**
 * One invoice currency (Invoice/GetAllCurrencies.php data[], all_currencies[]).
 */
public class Currency_Model implements Serializable {

    String id = "";
    String currency_name = "";
    /**
     * The alias is only reachable through getAlias_name; display by toString uses currency_name
     * instead.
     */
    String alias_name = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    /** The text a spinner shows for the chosen row. */
    @Override
    public String toString() {
        return currency_name;
    }
}
