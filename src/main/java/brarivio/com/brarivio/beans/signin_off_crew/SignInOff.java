/*
 * Holds nine string fields for one crew record tied to a vessel: a date, days of service, previous
 * and advance balances, other deductions, overtime, and crew, vessel and resigned ids. The class
 * does no arithmetic. Any total built from these balances and deductions must be computed by
 * callers after parsing the text.
 */
package brarivio.com.brarivio.beans.signin_off_crew;

import java.io.Serializable;

public class SignInOff  implements Serializable {
    /**
     * All fields have package access and default to "". An unset amount therefore reads as empty
     * text, which a numeric parse would reject, so callers should check for it before parsing.
     */
    String date="";
    String daysOfService="";
    String previousBalance="";
    String advanceBalance="";
    String otherDeduction="";
    String overTime="";
    String crewId="";
    String vesselId="";
    String resignedId="";

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getAdvanceBalance() {
        return advanceBalance;
    }

    public void setAdvanceBalance(String advanceBalance) {
        this.advanceBalance = advanceBalance;
    }

    public String getOtherDeduction() {
        return otherDeduction;
    }

    public void setOtherDeduction(String otherDeduction) {
        this.otherDeduction = otherDeduction;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getCrewId() {
        return crewId;
    }

    public void setCrewId(String crewId) {
        this.crewId = crewId;
    }

    public String getVesselId() {
        return vesselId;
    }

    public void setVesselId(String vesselId) {
        this.vesselId = vesselId;
    }

    public String getResignedId() {
        return resignedId;
    }

    public void setResignedId(String resignedId) {
        this.resignedId = resignedId;
    }
}
