package brarivio.com.brarivio.beans.crewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category of the master's expenses (CategoryOfExpenses.php list item). It travels to the edit
 * screen as the "LIST" extra.
 */
public class CategoryOfExpense implements Serializable {

    private static final long serialVersionUID = -2380954410978526713L;

    @SerializedName("id")
    @Expose
    private String id = "";

    @SerializedName("category")
    @Expose
    private String category = "";

    @SerializedName("amount")
    @Expose
    private String amount = "";

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getAmount() {
        return amount;
    }
}
