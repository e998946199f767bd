/*
 * Stores the header of one passenger list as seven text fields with getters and setters and no
 * other behaviour. Each starts as an empty string, so unset values read as "".
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * No serialVersionUID is given, so the JVM derives one from the class structure, and any field
 * change makes earlier serialized instances unreadable.
 */
public class List_PassengerModel implements Serializable{

    String arrival_dep="";
    String voyage_number="";
    String port_of_arrival_dep="";
    String date_of_arrival_dep="";
    /**
     * list_id and list_name are independent strings; setting one does not update or check the
     * other.
     */
    String list_id="";
    String list_name="";
    String vessel_id="";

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

    public String getPort_of_arrival_dep() {
        return port_of_arrival_dep;
    }

    public void setPort_of_arrival_dep(String port_of_arrival_dep) {
        this.port_of_arrival_dep = port_of_arrival_dep;
    }

    public String getDate_of_arrival_dep() {
        return date_of_arrival_dep;
    }

    public void setDate_of_arrival_dep(String date_of_arrival_dep) {
        this.date_of_arrival_dep = date_of_arrival_dep;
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

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }
}
