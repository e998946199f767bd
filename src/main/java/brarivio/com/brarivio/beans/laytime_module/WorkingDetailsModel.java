/*
 * Stores one working-period row: date, day, from and to times, a not-counted value, remarks,
 * counted hours, a user_added value and a backgroudType string. All are text kept as set, with no
 * checks. The class never derives counted_working_hours from working_from and working_to, so
 * callers must keep those fields consistent.
 */
package brarivio.com.brarivio.beans.laytime_module;

import java.io.Serializable;

public class WorkingDetailsModel implements Serializable
{

    /**
     * Every field has package access and starts as "". Same-package code can change values without
     * the setters, and an unset value reads as empty, not null.
     */
    String id="";
    String working_date="";
    String working_day="";
    String working_from="";
    String working_to="";
    String work_not_counted="";
    String remarks="";
    String counted_working_hours="";
    /**
     * user_added is a string rather than a boolean, so whatever values it carries are defined by
     * callers and not checked here.
     */
    String user_added="";

    String backgroudType="";

    public String getBackgroudType() {
        return backgroudType;
    }

    public void setBackgroudType(String backgroudType) {
        this.backgroudType = backgroudType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorking_date() {
        return working_date;
    }

    public void setWorking_date(String working_date) {
        this.working_date = working_date;
    }

    public String getWorking_day() {
        return working_day;
    }

    public void setWorking_day(String working_day) {
        this.working_day = working_day;
    }

    public String getWorking_from() {
        return working_from;
    }

    public void setWorking_from(String working_from) {
        this.working_from = working_from;
    }

    public String getWorking_to() {
        return working_to;
    }

    public void setWorking_to(String working_to) {
        this.working_to = working_to;
    }

    public String getWork_not_counted() {
        return work_not_counted;
    }

    public void setWork_not_counted(String work_not_counted) {
        this.work_not_counted = work_not_counted;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCounted_working_hours() {
        return counted_working_hours;
    }

    public void setCounted_working_hours(String counted_working_hours) {
        this.counted_working_hours = counted_working_hours;
    }

    public String getUser_added() {
        return user_added;
    }

    public void setUser_added(String user_added) {
        this.user_added = user_added;
    }
}
