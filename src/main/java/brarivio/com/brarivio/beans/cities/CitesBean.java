package brarivio.com.brarivio.beans.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bundled city list (assets/cities.json) read with Gson: {"data": [...]}.
 */
public class CitesBean {

    @SerializedName("data")
    @Expose
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
