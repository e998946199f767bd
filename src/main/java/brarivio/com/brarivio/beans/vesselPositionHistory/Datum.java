/*
 * Gson fills six report fields from JSON keys, mapping current_position, last_port and added_date
 * to camelCase names; they have no defaults and read as null when absent. isSelected has no
 * Expose, so a Gson built to require that annotation skips it, while a plain Gson would still bind
 * it under the key isSelected.
 */
package brarivio.com.brarivio.beans.vesselPositionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson binding of one past position report of a vessel (VesselPositionHistory.php data[]).
 * isSelected is the screen's own "true"/"false" delete mark; the server does not send it.
 */
public class Datum implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("current_position")
    @Expose
    private String currentPosition;

    @SerializedName("last_port")
    @Expose
    private String lastPort;

    @SerializedName("destination")
    @Expose
    private String destination;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("added_date")
    @Expose
    private String addedDate;

    /**
     * Starts empty rather than "false", so only a comparison with "true" tells a marked row from
     * one whose mark was never set.
     */
    private String isSelected = "";

    public String getId() {
        return id;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public String getLastPort() {
        return lastPort;
    }

    public String getDestination() {
        return destination;
    }

    public String getStatus() {
        return status;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
