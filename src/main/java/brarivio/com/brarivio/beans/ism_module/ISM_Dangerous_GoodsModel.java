/*
 * Stores one dangerous goods entry as fourteen text fields, each with a getter and setter and no
 * validation or conversion. Every field defaults to an empty string, so a freshly built instance
 * reports "" for anything not yet set.
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID, so any change to the field list changes the
 * computed one, and stored instances of the older shape will fail to deserialize.
 */
public class ISM_Dangerous_GoodsModel implements Serializable {

    /**
     * The id is a plain string, and nothing here enforces uniqueness across entries.
     */
    String id="";
    String booking_no="";
    String marks_and_no="";
    String package_details="";
    String shipping_name="";
    /**
     * Kept as written. Its accessors are getMclass and setMclass, which come first among the
     * methods even though the field is sixth.
     */
    String mclass="";
    String un_no="";
    String packing_group="";
    String subsidiary_risk="";
    /**
     * Flashpoint and the mass figure below are held as text, so callers that need numbers must
     * parse them and handle blank or non-numeric input themselves.
     */
    String flashpoint="";
    String marine_pollutant="";
    String mass_gross_net="";
    String ems="";
    String storage_position="";

    public String getMclass() {
        return mclass;
    }

    public void setMclass(String mclass) {
        this.mclass = mclass;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBooking_no() {
        return booking_no;
    }

    public void setBooking_no(String booking_no) {
        this.booking_no = booking_no;
    }

    public String getMarks_and_no() {
        return marks_and_no;
    }

    public void setMarks_and_no(String marks_and_no) {
        this.marks_and_no = marks_and_no;
    }

    public String getPackage_details() {
        return package_details;
    }

    public void setPackage_details(String package_details) {
        this.package_details = package_details;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getUn_no() {
        return un_no;
    }

    public void setUn_no(String un_no) {
        this.un_no = un_no;
    }

    public String getPacking_group() {
        return packing_group;
    }

    public void setPacking_group(String packing_group) {
        this.packing_group = packing_group;
    }

    public String getSubsidiary_risk() {
        return subsidiary_risk;
    }

    public void setSubsidiary_risk(String subsidiary_risk) {
        this.subsidiary_risk = subsidiary_risk;
    }

    public String getFlashpoint() {
        return flashpoint;
    }

    public void setFlashpoint(String flashpoint) {
        this.flashpoint = flashpoint;
    }

    public String getMarine_pollutant() {
        return marine_pollutant;
    }

    public void setMarine_pollutant(String marine_pollutant) {
        this.marine_pollutant = marine_pollutant;
    }

    public String getMass_gross_net() {
        return mass_gross_net;
    }

    public void setMass_gross_net(String mass_gross_net) {
        this.mass_gross_net = mass_gross_net;
    }

    public String getEms() {
        return ems;
    }

    public void setEms(String ems) {
        this.ems = ems;
    }

    public String getStorage_position() {
        return storage_position;
    }

    public void setStorage_position(String storage_position) {
        this.storage_position = storage_position;
    }
}
