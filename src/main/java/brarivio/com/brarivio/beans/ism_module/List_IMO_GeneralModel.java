/*
 * Holds one general IMO list entry: ten text fields, including two link strings, each with a
 * getter and setter and nothing else. Every field defaults to an empty string, so readers see ""
 * rather than null for values never set.
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the computed one changes whenever the
 * fields change and older serialized copies stop loading.
 */
public class List_IMO_GeneralModel implements Serializable{

    String id="";
    String vessel_id="";
    String arrival_dep="";
    String voyage_number="";
    String arrival_dep_port="";
    /**
     * The date is plain text, with no parsing or format check here.
     */
    String arrival_dep_date="";
    String master_name="";
    String port_of_call="";
    /**
     * Both link fields are stored exactly as given, and nothing checks that they are well formed.
     * An empty string means the value was never set.
     */
    String print_url="";
    String download_url="";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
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

    public String getArrival_dep_port() {
        return arrival_dep_port;
    }

    public void setArrival_dep_port(String arrival_dep_port) {
        this.arrival_dep_port = arrival_dep_port;
    }

    public String getArrival_dep_date() {
        return arrival_dep_date;
    }

    public void setArrival_dep_date(String arrival_dep_date) {
        this.arrival_dep_date = arrival_dep_date;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public String getPort_of_call() {
        return port_of_call;
    }

    public void setPort_of_call(String port_of_call) {
        this.port_of_call = port_of_call;
    }

    public String getPrint_url() {
        return print_url;
    }

    public void setPrint_url(String print_url) {
        this.print_url = print_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
