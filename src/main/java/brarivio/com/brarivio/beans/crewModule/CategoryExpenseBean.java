/*
 * Gson fills status and the category list from the response; status is an int, so a missing key
 * reads as 0, and the list stays null when "category_of_expenses" is absent.
 */
package brarivio.com.brarivio.beans.crewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of CategoryOfExpenses.php: the status and the month's expense categories.
 */
public class CategoryExpenseBean {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("category_of_expenses")
    @Expose
    private List<CategoryOfExpense> categoryOfExpenses;

    public int getStatus() {
        return status;
    }

    public List<CategoryOfExpense> getCategoryOfExpenses() {
        return categoryOfExpenses;
    }
}
