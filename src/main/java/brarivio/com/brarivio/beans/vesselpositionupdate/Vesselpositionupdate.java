/*
 * Top level of the vessel-position answer as Gson maps it: a status, a message and the data list
 * of Datum entries.
 */
package brarivio.com.brarivio.beans.vesselpositionupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson binding of the ListVesselPosition.php answer.
 */
public class Vesselpositionupdate {

    /**
     * Boxed Integer, so a missing status key leaves null rather than 0, and unboxing it in a
     * comparison would then throw.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }
}
