/*
 * Carries a crew salary and expense summary decoded by Gson: a status and message, a currency,
 * several balance and deduction figures as text, and a list of Datum rows. Each member is a plain
 * field with a getter and setter, so values arrive only through deserialization or setters and
 * none are derived here.
 */
package brarivio.com.brarivio.beans.crewexpensesalarybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CrewExpenseSalary implements Serializable
{

    /**
     * Status is text here, not an int as in the master expense bean, so any check against it has
     * to be a string comparison.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("monthly_balance")
    @Expose
    private String monthlyBalance;

    /**
     * Bound to previous_balance, a separate key from previous_month_balance below. The two are
     * stored independently and never reconciled.
     */
    @SerializedName("previous_balance")
    @Expose
    private String previoueBalance;

    @SerializedName("advance_payment")
    @Expose
    private String advancePayment;

    @SerializedName("other_deduction")
    @Expose
    private String otherDeduction;

    @SerializedName("overtime")
    @Expose
    private String overtime;

    @SerializedName("previous_month_balance")
    @Expose
    private String previousMonthBalance;

    @SerializedName("live_balance")
    @Expose
    private String liveBalance;

    /**
     * Stays null when the response has no data key, so callers must null-check before iterating.
     * The getter hands back this same list, so changes made through it alter this object. Each
     * Datum must also be Serializable, or Java serialization of this object fails with
     * NotSerializableException.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data = null;

    private final static long serialVersionUID = -8714830466837383587L;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMonthlyBalance() {
        return monthlyBalance;
    }

    public void setMonthlyBalance(String monthlyBalance) {
        this.monthlyBalance = monthlyBalance;
    }

    public String getPrevioueBalance() {
        return previoueBalance;
    }

    public void setPrevioueBalance(String previoueBalance) {
        this.previoueBalance = previoueBalance;
    }

    public String getAdvancePayment() {
        return advancePayment;
    }

    public void setAdvancePayment(String advancePayment) {
        this.advancePayment = advancePayment;
    }

    public String getOtherDeduction() {
        return otherDeduction;
    }

    public void setOtherDeduction(String otherDeduction) {
        this.otherDeduction = otherDeduction;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getPreviousMonthBalance() {
        return previousMonthBalance;
    }

    public void setPreviousMonthBalance(String previousMonthBalance) {
        this.previousMonthBalance = previousMonthBalance;
    }

    public String getLiveBalance() {
        return liveBalance;
    }

    public void setLiveBalance(String liveBalance) {
        this.liveBalance = liveBalance;
    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

}
