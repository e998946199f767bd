/*
 * Holds the header of one crew's effects declaration as four strings, each empty by default, so a
 * row built from partial data never holds null. Being Serializable, an instance can be passed
 * whole through Java serialization.
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * One crew's effects declaration in the vessel's list (a row of GetCrewEffectListingByVesselId.php form1[]).
 */
public class Ism_crew_effect_list_model implements Serializable {

    String list_id = "";
    String list_name = "";
    String vessel_id = "";
    String voyage_number = "";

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
}
