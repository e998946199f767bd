/*
 * Keeps the header fields of a crew list: six text values with getters and setters and no logic,
 * each defaulting to an empty string.
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * Relies on the JVM-computed serialVersionUID, so changing its fields breaks reading instances
 * stored earlier.
 */
public class ISM_crew_listModel implements Serializable{

    String imo_id="";
    String arrival_dep="";
    String voyage_number="";
    String port="";
    String date_of_arrival_departure="";

    public String getImo_id() {
        return imo_id;
    }

    public void setImo_id(String imo_id) {
        this.imo_id = imo_id;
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

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDate_of_arrival_departure() {
        return date_of_arrival_departure;
    }

    public void setDate_of_arrival_departure(String date_of_arrival_departure) {
        this.date_of_arrival_departure = date_of_arrival_departure;
    }

    public String getLast_port_of_call() {
        return last_port_of_call;
    }

    public void setLast_port_of_call(String last_port_of_call) {
        this.last_port_of_call = last_port_of_call;
    }

    /**
     * Declared after the accessors that use it. Java allows this, and the field is still set to an
     * empty string before any constructor code or accessor runs.
     */
    String last_port_of_call="";
}
