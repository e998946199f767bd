/*
 * Holds the header fields of one dangerous goods manifest as strings: its id and name, the vessel
 * id, the voyage, the loading and discharge ports, the master and the shipping agent. Every field
 * defaults to the empty string, so a row built from partial data yields text rather than null. The
 * class implements Serializable with only String fields, so an instance can be written whole with
 * Java serialization.
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * One dangerous goods manifest in the vessel's list (a row of GetDangerousGoodsListingByVesselId.php form1[]).
 */
public class DangerousGoodsListModel implements Serializable {

    String list_id = "";
    String list_name = "";
    String vessel_id = "";
    /**
     * Voyage and ports are free text; nothing here checks their format or that loading and
     * discharge ports differ.
     */
    String voyage_number = "";
    String loading_port = "";
    String discharge_port = "";
    String master_name = "";
    String shipping_agent = "";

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

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getVoyage_number() {
        return voyage_number;
    }

    public void setVoyage_number(String voyage_number) {
        this.voyage_number = voyage_number;
    }

    public String getLoading_port() {
        return loading_port;
    }

    public void setLoading_port(String loading_port) {
        this.loading_port = loading_port;
    }

    public String getDischarge_port() {
        return discharge_port;
    }

    public void setDischarge_port(String discharge_port) {
        this.discharge_port = discharge_port;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public String getShipping_agent() {
        return shipping_agent;
    }

    public void setShipping_agent(String shipping_agent) {
        this.shipping_agent = shipping_agent;
    }
}
