/*
 * Holds one entry of the data list of the vessel-position answer, filled by Gson from the JSON
 * keys named in each @SerializedName. Every field is kept as a String, including ids, dates and
 * the cargo quantity, so callers parse numbers or dates themselves. There are no setters, so
 * values come only from deserialization. Serializable lets a parsed entry be passed on whole.
 */
package brarivio.com.brarivio.beans.vesselpositionupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson binding of one vessel's latest position report (ListVesselPosition.php data[]).
 */
public class Datum implements Serializable {

    /**
     * These fields have no initial value, so a key absent from the JSON leaves its field null and
     * the matching getter returns null.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("vessel_id")
    @Expose
    private String vesselId;

    @SerializedName("vessel_name")
    @Expose
    private String vesselName;

    /**
     * The position arrives as one text value, and nothing here splits it into latitude and
     * longitude.
     */
    @SerializedName("current_position")
    @Expose
    private String currentPosition;

    @SerializedName("added_date")
    @Expose
    private String addedDate;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("destination")
    @Expose
    private String destination;

    @SerializedName("last_port")
    @Expose
    private String lastPort;

    @SerializedName("discharge_port")
    @Expose
    private String dischargePort;

    @SerializedName("cargo")
    @Expose
    private String cargo;

    @SerializedName("cargo_quantity")
    @Expose
    private String cargoQuantity;

    @SerializedName("remark")
    @Expose
    private String remark;

    public String getId() {
        return id;
    }

    public String getVesselId() {
        return vesselId;
    }

    public String getVesselName() {
        return vesselName;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public String getStatus() {
        return status;
    }

    public String getDestination() {
        return destination;
    }

    public String getLastPort() {
        return lastPort;
    }

    public String getDischargePort() {
        return dischargePort;
    }

    public String getCargo() {
        return cargo;
    }

    public String getCargoQuantity() {
        return cargoQuantity;
    }

    public String getRemark() {
        return remark;
    }
}
