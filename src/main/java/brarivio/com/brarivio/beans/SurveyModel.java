/*
 * Holds one survey record as plain strings: number, id, vessel, last survey date, postponed and
 * due dates, a range pair, comments, two reminder values, status, created and modified stamps, and
 * one mail payload. Accessors store and return values unchanged, with no parsing. Serializable
 * enables whole-object transfer, and the class shape must stay fixed for older serialized copies
 * to load.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

public class SurveyModel implements Serializable {

    /**
     * Fields are package-private and start as empty strings, so getters return "" until set, and
     * null only when null was passed to a setter.
     */
    String survey_no = "";
    String survey_id = "";
    String vessel_id = "";
    /**
     * Every date-like field is a raw string, so any ordering between last, postponed and due dates
     * is left to callers.
     */
    String last_survey_date = "";
    String postponed_date = "";
    String due_date = "";
    /**
     * range_from and range_to are independent; nothing checks that they form a valid span.
     */
    String range_from = "";
    String range_to = "";
    String comments = "";
    /**
     * reminder_due and reminder_range are two separate values, each stored as given.
     */
    String reminder_due = "";
    String reminder_range = "";
    String survey_status = "";
    /**
     * created and modified are ordinary settable fields, not filled automatically.
     */
    String created = "";
    String modified = "";
    String mail_data = "";

    public String getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    public String getSurvey_no() {
        return survey_no;
    }

    public void setSurvey_no(String survey_no) {
        this.survey_no = survey_no;
    }

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getLast_survey_date() {
        return last_survey_date;
    }

    public void setLast_survey_date(String last_survey_date) {
        this.last_survey_date = last_survey_date;
    }

    public String getPostponed_date() {
        return postponed_date;
    }

    public void setPostponed_date(String postponed_date) {
        this.postponed_date = postponed_date;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getRange_from() {
        return range_from;
    }

    public void setRange_from(String range_from) {
        this.range_from = range_from;
    }

    public String getRange_to() {
        return range_to;
    }

    public void setRange_to(String range_to) {
        this.range_to = range_to;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getReminder_due() {
        return reminder_due;
    }

    public void setReminder_due(String reminder_due) {
        this.reminder_due = reminder_due;
    }

    public String getReminder_range() {
        return reminder_range;
    }

    public void setReminder_range(String reminder_range) {
        this.reminder_range = reminder_range;
    }

    public String getSurvey_status() {
        return survey_status;
    }

    public void setSurvey_status(String survey_status) {
        this.survey_status = survey_status;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    /**
     * Unlike the recommendation and SOA models, this class has only mail_data and no
     * android_mail_data field.
     */
    public String getMail_data() {
        return mail_data;
    }

    public void setMail_data(String mail_data) {
        this.mail_data = mail_data;
    }
}
