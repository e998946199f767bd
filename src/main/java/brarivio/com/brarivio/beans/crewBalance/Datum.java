/*
 * Holds a balance summary filled by Gson from JSON with the keys current_balance, previous_balance
 * and total_crew, each kept as a string; a key missing from the JSON leaves its field null.
 */
package brarivio.com.brarivio.beans.crewBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -5452598861341581971L;

    @SerializedName("current_balance")
    @Expose
    private String currentBalance;

    @SerializedName("previous_balance")
    @Expose
    private String pBalance;

    public String getpBalance() {
        return pBalance;
    }

    public void setpBalance(String pBalance) {
        this.pBalance = pBalance;
    }

    public String getTotalCrew() {
        return totalCrew;
    }

    public void setTotalCrew(String totalCrew) {
        this.totalCrew = totalCrew;
    }

    @SerializedName("total_crew")
    @Expose
    private String totalCrew;

    /**
     * @return The currentBalance
     */
    public String getCurrentBalance() {
        return currentBalance;
    }

    /**
     * @param currentBalance The current_balance
     */
    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

}
