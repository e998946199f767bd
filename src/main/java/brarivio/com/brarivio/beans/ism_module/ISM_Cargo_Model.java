/*
 * Holds one cargo declaration record as eight text fields with getters and setters and no logic.
 * Fields start as empty strings, so an unset value reads as "" instead of null unless a caller
 * explicitly sets null.
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or renaming
 * a field breaks reading objects serialized before the change.
 */
public class ISM_Cargo_Model implements Serializable {

/**
 * The fields are package-private, so classes in this package can read and write them directly
 * without going through the setters.
 */
String vessel_id="";
String list_id="";
String list_name="";
String arrival_dep="";
String voyage_number="";
String report_place="";
String master_name="";
String load_discharge_port="";

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getList_name() {
        return list_name;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public String getArrival_dep() {
        return arrival_dep;
    }

    public void setArrival_dep(String arrival_dep) {
        this.arrival_dep = arrival_dep;
    }

    public String getVoyage_number() {
        return voyage_number;
    }

    public void setVoyage_number(String voyage_number) {
        this.voyage_number = voyage_number;
    }

    public String getReport_place() {
        return report_place;
    }

    public void setReport_place(String report_place) {
        this.report_place = report_place;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public String getLoad_discharge_port() {
        return load_discharge_port;
    }

    public void setLoad_discharge_port(String load_discharge_port) {
        this.load_discharge_port = load_discharge_port;
    }
}
