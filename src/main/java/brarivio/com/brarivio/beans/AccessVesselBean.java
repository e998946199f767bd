/*
 * Serializable holder for one vessel choice. Every field starts as "", so a getter returns ""
 * rather than null until its setter runs.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * A vessel the user may be given access to, with its selection flag ("1" selected).
 */
public class AccessVesselBean implements Serializable {

    private String vesselId = "";
    private String vesselName = "";
    private String image = "";
    /**
     * Kept as text, not boolean: a check must compare strings, and the default "" never equals
     * "1".
     */
    private String isSelected = "";

    public String getVesselId() {
        return vesselId;
    }

    public void setVesselId(String vesselId) {
        this.vesselId = vesselId;
    }

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
