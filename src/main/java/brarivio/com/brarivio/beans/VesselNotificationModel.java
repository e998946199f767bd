/*
 * Carries one vessel's id, name and selection flag as strings that are set and read through plain
 * accessors, all starting as "".
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * A vessel in the notification settings, with its selection flag ("1" selected).
 */
public class VesselNotificationModel implements Serializable {

    private String vessel_id = "";
    private String vessel_name = "";
    private String selected = "";

    public String getVessel_id() {
        return vessel_id;
    }

    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getVessel_name() {
        return vessel_name;
    }

    public void setVessel_name(String vessel_name) {
        this.vessel_name = vessel_name;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * The flag is stored as text and never normalized, so a value such as "true" or " 1" is kept
     * as is and does not equal "1".
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }
}
