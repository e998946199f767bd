/*
 * Holds one recommendation record as plain strings: identifiers, the issue and due dates,
 * description, rectification details, a reminder, up to three images with names, a status and two
 * mail payloads. The getters and setters pass values straight through without parsing or
 * validating them. Serializable lets a whole record move between components at once.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the derived value and breaks
 * deserializing older instances.
 */
public class RecommendationModel implements Serializable {

    /**
     * The fields have no access modifier, so other classes in the beans package can read and write
     * them directly, bypassing the setters. Each one starts as the empty string, and a getter
     * returns null only after null was set.
     */
    String recommendation_no = "";
    String recommendation_id = "";
    String vessel_id = "";
    String recommendation_type = "";
    /**
     * The recommendation, due and rectified dates are kept as raw strings, so comparing or sorting
     * them needs parsing elsewhere.
     */
    String recommendation_date = "";
    String due_date = "";
    String description = "";
    /**
     * The rectified status, date and person are separate fields; setting one never updates the
     * others.
     */
    String rectified_status = "";
    String rectified_date = "";
    String rectified_by = "";
    String reminder = "";
    /**
     * Each image slot has a matching image_name field with the same digit, and nothing keeps a
     * pair consistent.
     */
    String image1 = "";
    String image2 = "";
    String image3 = "";
    String recommendation_status = "";
    String image_name1 = "";
    String image_name2 = "";
    String image_name3 = "";
    /**
     * mail_data and android_mail_data are stored independently.
     */
    String mail_data = "";
    String android_mail_data = "";

    public String getRecommendation_no() {
        return recommendation_no;
    }

    public void setRecommendation_no(String recommendation_no) {
        this.recommendation_no = recommendation_no;
    }

    public String getRecommendation_id() {
        return recommendation_id;
    }

    public void setRecommendation_id(String recommendation_id) {
        this.recommendation_id = recommendation_id;
    }

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getRecommendation_type() {
        return recommendation_type;
    }

    public void setRecommendation_type(String recommendation_type) {
        this.recommendation_type = recommendation_type;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRectified_status() {
        return rectified_status;
    }

    public void setRectified_status(String rectified_status) {
        this.rectified_status = rectified_status;
    }

    public String getRectified_date() {
        return rectified_date;
    }

    public void setRectified_date(String rectified_date) {
        this.rectified_date = rectified_date;
    }

    public String getRectified_by() {
        return rectified_by;
    }

    public void setRectified_by(String rectified_by) {
        this.rectified_by = rectified_by;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getRecommendation_status() {
        return recommendation_status;
    }

    public void setRecommendation_status(String recommendation_status) {
        this.recommendation_status = recommendation_status;
    }

    public String getImage_name1() {
        return image_name1;
    }

    public void setImage_name1(String image_name1) {
        this.image_name1 = image_name1;
    }

    public String getImage_name2() {
        return image_name2;
    }

    public void setImage_name2(String image_name2) {
        this.image_name2 = image_name2;
    }

    public String getImage_name3() {
        return image_name3;
    }

    public void setImage_name3(String image_name3) {
        this.image_name3 = image_name3;
    }

    public String getMail_data() {
        return mail_data;
    }

    public void setMail_data(String mail_data) {
        this.mail_data = mail_data;
    }

    public String getAndroid_mail_data() {
        return android_mail_data;
    }

    /**
     * Like every setter here, this stores the argument unchanged, including null.
     */
    public void setAndroid_mail_data(String android_mail_data) {
        this.android_mail_data = android_mail_data;
    }
}
