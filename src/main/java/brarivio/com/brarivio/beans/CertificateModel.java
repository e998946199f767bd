/*
 * Holds one certificate record as plain strings. It covers identifiers, dates, up to five attached
 * documents with their display names, reminder values, mail payloads and a UI selection flag. The
 * class does no parsing, validation or conversion. Every getter returns exactly what the matching
 * setter last stored, so callers decide formats and meaning. Because it is Serializable, a whole
 * record can be passed between components or written out in one step.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize.
 */
public class CertificateModel implements Serializable {
        /**
         * Every String field starts as the empty string, so a freshly built instance never returns
         * null from a getter. The setters store their argument unchanged, though, so passing null
         * puts null back in and callers must be ready for it.
         */
        private String reminder2 = "";
        private String document4 = "";
        private String document3 = "";
        /**
         * The five document slots each have a matching name field, such as document2 with
         * document2name. Nothing keeps a pair in step: setting one leaves the other as it was.
         */
        private String document2name = "";
        private String document5 = "";
        private String vesselId = "";
        private String document2 = "";
        private String document1 = "";
        private String certificateId = "";
        private String document3name = "";
        /**
         * Issue, expiry, extension and time values are held as raw strings, so no date format is
         * checked or enforced here.
         */
        private String extentionUntil = "";
        private String dateIssue = "";
        private String image = "";
        private String comments = "";
        private String document4name = "";
        private String certificateName = "";
        private String document5name = "";
        private String mailData = "";
        private String examption = "";
        private String document1name = "";
        private String androidMailData = "";
        private String certificateNo = "";
        private String time = "";
        private String certificateType = "";
        private String certificate_status = "";
        private String reminder1 = "";
        private String dateExpiry = "";

        /**
         * This selection flag is not part of the certificate data: it defaults to false, is not
         * printed by toString, and is still serialized with the other fields.
         */
        private boolean isChecked = false;

    /**
     * The getter reuses the field's name isChecked, while the setter is called setChecked,
     * following the usual boolean bean naming.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * androidMailData and mailData are independent fields; setting one never fills or clears the
     * other.
     */
    public String getAndroidMailData() {
        return androidMailData;
    }

    public void setAndroidMailData(String androidMailData) {
        this.androidMailData = androidMailData;
    }

        /**
         * This accessor pair keeps the underscore spelling of its field, unlike the camel-case
         * accessors around it, so property lookups by name must use certificate_status.
         */
        public String getCertificate_status() {
        return certificate_status;
    }

    public void setCertificate_status(String certificate_status) {
        this.certificate_status = certificate_status;
    }

        public void setReminder2(String reminder2){
        this.reminder2 = reminder2;
    }

    public String getReminder2(){
        return reminder2;
    }

        public void setDocument4(String document4){
        this.document4 = document4;
    }

    public String getDocument4(){
        return document4;
    }

        public void setDocument3(String document3){
        this.document3 = document3;
    }

    public String getDocument3(){
        return document3;
    }

        public void setDocument2name(String document2name){
        this.document2name = document2name;
    }

    public String getDocument2name(){
        return document2name;
    }

        public void setDocument5(String document5){
        this.document5 = document5;
    }

    public String getDocument5(){
        return document5;
    }

        public void setVesselId(String vesselId){
        this.vesselId = vesselId;
    }

    public String getVesselId(){
        return vesselId;
    }

        public void setDocument2(String document2){
        this.document2 = document2;
    }

    public String getDocument2(){
        return document2;
    }

        public void setDocument1(String document1){
        this.document1 = document1;
    }

    public String getDocument1(){
        return document1;
    }

        public void setCertificateId(String certificateId){
        this.certificateId = certificateId;
    }

    public String getCertificateId(){
        return certificateId;
    }

        public void setDocument3name(String document3name){
        this.document3name = document3name;
    }

    public String getDocument3name(){
        return document3name;
    }

        public void setExtentionUntil(String extentionUntil){
        this.extentionUntil = extentionUntil;
    }

    public String getExtentionUntil(){
        return extentionUntil;
    }

        public void setDateIssue(String dateIssue){
        this.dateIssue = dateIssue;
    }

    public String getDateIssue(){
        return dateIssue;
    }

        public void setImage(String image){
        this.image = image;
    }

    public String getImage(){
        return image;
    }

        public void setComments(String comments){
        this.comments = comments;
    }

    public String getComments(){
        return comments;
    }

        public void setDocument4name(String document4name){
        this.document4name = document4name;
    }

    public String getDocument4name(){
        return document4name;
    }

        public void setCertificateName(String certificateName){
        this.certificateName = certificateName;
    }

    public String getCertificateName(){
        return certificateName;
    }

        public void setDocument5name(String document5name){
        this.document5name = document5name;
    }

    public String getDocument5name(){
        return document5name;
    }

        public void setMailData(String mailData){
        this.mailData = mailData;
    }

    public String getMailData(){
        return mailData;
    }

        public void setExamption(String examption){
        this.examption = examption;
    }

    public String getExamption(){
        return examption;
    }

        public void setDocument1name(String document1name){
        this.document1name = document1name;
    }

    public String getDocument1name(){
        return document1name;
    }

        public void setCertificateNo(String certificateNo){
        this.certificateNo = certificateNo;
    }

    public String getCertificateNo(){
        return certificateNo;
    }

        public void setTime(String time){
        this.time = time;
    }

    public String getTime(){
        return time;
    }

        public void setCertificateType(String certificateType){
        this.certificateType = certificateType;
    }

    public String getCertificateType(){
        return certificateType;
    }

        public void setReminder1(String reminder1){
        this.reminder1 = reminder1;
    }

    public String getReminder1(){
        return reminder1;
    }

        public void setDateExpiry(String dateExpiry){
        this.dateExpiry = dateExpiry;
    }

    public String getDateExpiry(){
        return dateExpiry;
    }

    /**
     * Builds a debug string under the label DataItem, printing each field with a snake_case key,
     * for example vessel_id for vesselId. It includes 25 of the 27 strings: androidMailData and
     * certificate_status are left out, as is the checked flag. A record with only vesselId set to
     * 7 therefore prints vessel_id = '7' and empty quotes for every other printed key.
     */
    @Override
    public String toString(){
        return
                "DataItem{" +
                        "reminder2 = '" + reminder2 + '\'' +
                        ",document4 = '" + document4 + '\'' +
                        ",document3 = '" + document3 + '\'' +
                        ",document2name = '" + document2name + '\'' +
                        ",document5 = '" + document5 + '\'' +
                        ",vessel_id = '" + vesselId + '\'' +
                        ",document2 = '" + document2 + '\'' +
                        ",document1 = '" + document1 + '\'' +
                        ",certificate_id = '" + certificateId + '\'' +
                        ",document3name = '" + document3name + '\'' +
                        ",extention_until = '" + extentionUntil + '\'' +
                        ",date_issue = '" + dateIssue + '\'' +
                        ",image = '" + image + '\'' +
                        ",comments = '" + comments + '\'' +
                        ",document4name = '" + document4name + '\'' +
                        ",certificate_name = '" + certificateName + '\'' +
                        ",document5name = '" + document5name + '\'' +
                        ",mail_data = '" + mailData + '\'' +
                        ",examption = '" + examption + '\'' +
                        ",document1name = '" + document1name + '\'' +
                        ",certificate_no = '" + certificateNo + '\'' +
                        ",time = '" + time + '\'' +
                        ",certificate_type = '" + certificateType + '\'' +
                        ",reminder1 = '" + reminder1 + '\'' +
                        ",date_expiry = '" + dateExpiry + '\'' +
                        "}";
    }
}
