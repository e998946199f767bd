/*
 * Gson binds a boxed status, the message, the current position and last port, and a List of report
 * entries of this package's Datum type. No field has a default, so each getter returns null for a
 * key missing from the answer, and status must be null-checked before unboxing to int.
 */
package brarivio.com.brarivio.beans.vesselPositionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson binding of the VesselPositionHistory.php answer: the vessel's latest position and last port
 * beside the list of its reports.
 */
public class VesselPositionHistoryPojo {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("current_position")
    @Expose
    private String currentPosition;

    @SerializedName("last_port")
    @Expose
    private String lastPort;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public String getLastPort() {
        return lastPort;
    }

    public List<Datum> getData() {
        return data;
    }
}
