package brarivio.com.brarivio.beans.subinventary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response of the inventory list and view scripts: status ("1" on success) and the entries.
 */
public class SubInventaryModal {

    @SerializedName("status")
    @Expose
    private String status = "";

    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<Datum> getData() {
        return data;
    }
}
