package brarivio.com.brarivio.beans.subinventary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson response of the inventory list and view scripts: status ("1" on success) and the entries.
 * The detail screen hands it to the edit screen as the "modal" extra.
 */
public class SubInventaryModal implements Serializable {

    private static final long serialVersionUID = 5817013388112493075L;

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
