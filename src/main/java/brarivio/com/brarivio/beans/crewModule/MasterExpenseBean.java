/*
 * Holds one master expense response as parsed by Gson: a numeric status, a message and six money
 * figures, each bound to a JSON key that contains spaces. Callers read it through plain getters.
 * No method computes or checks anything, so any arithmetic on the figures must parse the strings
 * first.
 */
package brarivio.com.brarivio.beans.crewModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasterExpenseBean implements Serializable {

    /**
     * Kept as an int, so Gson fails with a JsonSyntaxException if the response sends a non-numeric
     * status, and the field stays 0 when the key is absent.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * These keys must match the JSON exactly, spaces and capitals included. A mismatch leaves the
     * field null rather than raising an error.
     */
    @SerializedName("Cash to Master")
    @Expose
    private String cashToMaster;

    @SerializedName("Total Expenses")
    @Expose
    private String totalExpenses;

    @SerializedName("Advance Payment")
    @Expose
    private String advancePayment;

    @SerializedName("Balance For Crew")
    @Expose
    private String balanceForCrew;

    @SerializedName("Total On Board")
    @Expose
    private String totalOnBoard;

    @SerializedName("Master Debit")
    @Expose
    private String masterDebit;

    private final static long serialVersionUID = -3772050084187884685L;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCashToMaster() {
        return cashToMaster;
    }

    public void setCashToMaster(String cashToMaster) {
        this.cashToMaster = cashToMaster;
    }

    public String getTotalExpenses() {
        return totalExpenses;
    }

    public void setTotalExpenses(String totalExpenses) {
        this.totalExpenses = totalExpenses;
    }

    public String getAdvancePayment() {
        return advancePayment;
    }

    public void setAdvancePayment(String advancePayment) {
        this.advancePayment = advancePayment;
    }

    public String getBalanceForCrew() {
        return balanceForCrew;
    }

    public void setBalanceForCrew(String balanceForCrew) {
        this.balanceForCrew = balanceForCrew;
    }

    public String getTotalOnBoard() {
        return totalOnBoard;
    }

    public void setTotalOnBoard(String totalOnBoard) {
        this.totalOnBoard = totalOnBoard;
    }

    public String getMasterDebit() {
        return masterDebit;
    }

    public void setMasterDebit(String masterDebit) {
        this.masterDebit = masterDebit;
    }

}
