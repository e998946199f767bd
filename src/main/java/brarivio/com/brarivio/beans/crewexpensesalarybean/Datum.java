/*
 * Maps one JSON object of the salary and expense rows onto string fields through Gson and lets
 * callers change any field through setters afterwards. The class relates no field to any other; in
 * particular, balance is not computed here from the other amounts, so any figure it holds comes
 * from the server or from whoever last called a setter. Because it is Serializable with a fixed
 * UID, a row can be written whole with standard Java serialization.
 */
package brarivio.com.brarivio.beans.crewexpensesalarybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One crew member's row of the monthly salary and expense sheet (the data items of
 * CrewExpenseSalary). Amounts stay the strings the server sends.
 */
public class Datum implements Serializable {

    /**
     * It is static, so Gson skips it; it only fixes the Java serialization identity of the class.
     */
    private static final long serialVersionUID = 6311594927216745410L;

    @SerializedName("id")
    @Expose
    private String id = "";

    @SerializedName("vessel_id")
    @Expose
    private String vesselId = "";

    @SerializedName("crew_id")
    @Expose
    private String crewId = "";

    @SerializedName("name")
    @Expose
    private String name = "";

    @SerializedName("rank")
    @Expose
    private String rank = "";

    @SerializedName("nationality")
    @Expose
    private String nationality = "";

    /**
     * monthly_salary and the other money fields arrive as text such as "1500.00"; parse them
     * before arithmetic, and guard against "", for which Double.parseDouble throws
     * NumberFormatException.
     */
    @SerializedName("monthly_salary")
    @Expose
    private String monthlySalary = "";

    /**
     * sign_in is kept apart from the two dates below, and nothing here ties them together; a row
     * can hold a flag without dates, or the reverse.
     */
    @SerializedName("sign_in")
    @Expose
    private String signIn = "";

    @SerializedName("signed_in_date")
    @Expose
    private String signedInDate = "";

    @SerializedName("signed_off_date")
    @Expose
    private String signedOffDate = "";

    /**
     * days_of_service is stored as given and not computed from signed_in_date and signed_off_date,
     * so changing a date through its setter leaves this value as it was.
     */
    @SerializedName("days_of_service")
    @Expose
    private String daysOfService = "";

    @SerializedName("previous_balance")
    @Expose
    private String previousBalance = "";

    @SerializedName("advance_payment")
    @Expose
    private String advancePayment = "";

    @SerializedName("other_deductions")
    @Expose
    private String otherDeductions = "";

    @SerializedName("overtime")
    @Expose
    private String overtime = "";

    /**
     * balance is not recomputed when previous_balance, advance_payment, other_deductions or
     * overtime change through setters; a caller that edits one of them has to update balance
     * itself to keep the figures consistent.
     */
    @SerializedName("balance")
    @Expose
    private String balance = "";

    @SerializedName("paid")
    @Expose
    private String paid = "";

    @SerializedName("remarks")
    @Expose
    private String remarks = "";

    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given, with no null or format check, so setBalance(null) makes
     * getBalance() return null despite the "" default.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getVesselId() {
        return vesselId;
    }

    public void setVesselId(String vesselId) {
        this.vesselId = vesselId;
    }

    public String getCrewId() {
        return crewId;
    }

    public void setCrewId(String crewId) {
        this.crewId = crewId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getMonthlySalary() {
        return monthlySalary;
    }

    public void setMonthlySalary(String monthlySalary) {
        this.monthlySalary = monthlySalary;
    }

    public String getSignIn() {
        return signIn;
    }

    public void setSignIn(String signIn) {
        this.signIn = signIn;
    }

    public String getSignedInDate() {
        return signedInDate;
    }

    public void setSignedInDate(String signedInDate) {
        this.signedInDate = signedInDate;
    }

    public String getSignedOffDate() {
        return signedOffDate;
    }

    public void setSignedOffDate(String signedOffDate) {
        this.signedOffDate = signedOffDate;
    }

    public String getDaysOfService() {
        return daysOfService;
    }

    public void setDaysOfService(String daysOfService) {
        this.daysOfService = daysOfService;
    }

    public String getPreviousBalance() {
        return previousBalance;
    }

    public void setPreviousBalance(String previousBalance) {
        this.previousBalance = previousBalance;
    }

    public String getAdvancePayment() {
        return advancePayment;
    }

    public void setAdvancePayment(String advancePayment) {
        this.advancePayment = advancePayment;
    }

    public String getOtherDeductions() {
        return otherDeductions;
    }

    public void setOtherDeductions(String otherDeductions) {
        this.otherDeductions = otherDeductions;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPaid() {
        return paid;
    }

    /**
     * paid keeps whatever text is set; nothing here maps it to a boolean.
     */
    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
