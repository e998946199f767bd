/*
 * Wraps a status, a message and a list of link entries parsed by Gson. Status is a boxed Integer
 * and data a List, so either is null when its key is absent; check before unboxing or iterating.
 */
package brarivio.com.brarivio.beans.usefulLinks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson binding of the UsefulLinks.php answer.
 */
public class UsefulLinks {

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
