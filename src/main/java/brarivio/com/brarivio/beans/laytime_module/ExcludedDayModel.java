/*
 * Holds one excluded-day record as six string fields, each with a getter and setter. There is no
 * parsing, validation or other logic, so date and time text is kept exactly as set, and any format
 * rules belong to the callers.
 */
package brarivio.com.brarivio.beans.laytime_module;

import java.io.Serializable;

public class ExcludedDayModel implements Serializable
{
    /**
     * Every field starts as an empty string, so a new instance returns "" rather than null from
     * each getter until a setter is passed null.
     */
    private  String id="";
    private String excluded_date="";
    private String excluded_from="";
    private String excluded_to="";
    private String excluded_remarks="";
    private String excluded_day="";

    public ExcludedDayModel() {
    }


    public String getExcluded_day()
    {
        return excluded_day;
    }

    public void setExcluded_day(String excluded_day)
    {
        this.excluded_day = excluded_day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExcluded_date() {
        return excluded_date;
    }

    public void setExcluded_date(String excluded_date) {
        this.excluded_date = excluded_date;
    }

    public String getExcluded_from() {
        return excluded_from;
    }

    public void setExcluded_from(String excluded_from) {
        this.excluded_from = excluded_from;
    }

    public String getExcluded_to() {
        return excluded_to;
    }

    public void setExcluded_to(String excluded_to) {
        this.excluded_to = excluded_to;
    }

    public String getExcluded_remarks() {
        return excluded_remarks;
    }

    public void setExcluded_remarks(String excluded_remarks) {
        this.excluded_remarks = excluded_remarks;
    }
}
