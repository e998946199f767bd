/*
 * Holds one plan or manual record as eleven strings, each starting as "" and stored by its setter
 * without checks. The first nine fields have getters and setters. mailData and androidMailData
 * have setters only, so other classes write them through methods but read them only as fields from
 * the same package. The class is Serializable, and every field is a String.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One plan or manual of a vessel, as the plans list parses it from the server (plan_id, plan_no,
 * plan_name, description, upload_plan1/2 and their names). It travels between the list, detail
 * and edit screens as the "MODEL" extra.
 */
public class PlansAndManuals implements Serializable {

    /**
     * planid and planno are separate strings. Nothing here keeps either unique or ties one to the
     * other.
     */
    String planid = "";
    String vesselid = "";
    String planno = "";
    String planname = "";
    String description = "";
    /**
     * upload1 goes with uploadName1, and upload2 with uploadName2. Each half is set on its own, so
     * a file can exist with an empty name, and there is no third upload slot.
     */
    String upload1 = "";
    String upload2 = "";
    String uploadName1 = "";
    String uploadName2 = "";
    String mailData = "";
    String androidMailData = "";

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getVesselid() {
        return vesselid;
    }

    public void setVesselid(String vesselid) {
        this.vesselid = vesselid;
    }

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpload1() {
        return upload1;
    }

    public void setUpload1(String upload1) {
        this.upload1 = upload1;
    }

    public String getUpload2() {
        return upload2;
    }

    public void setUpload2(String upload2) {
        this.upload2 = upload2;
    }

    public String getUploadName1() {
        return uploadName1;
    }

    public void setUploadName1(String uploadName1) {
        this.uploadName1 = uploadName1;
    }

    public String getUploadName2() {
        return uploadName2;
    }

    public void setUploadName2(String uploadName2) {
        this.uploadName2 = uploadName2;
    }

    public void setMailData(String mailData) {
        this.mailData = mailData;
    }

    public void setAndroidMailData(String androidMailData) {
        this.androidMailData = androidMailData;
    }
}
