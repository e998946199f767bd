/*
 * Gson fills the private fields from the JSON keys named in each SerializedName; Java names differ
 * from keys that contain an underscore, such as vessel_id to vesselId and inventory_date to
 * inventoryDate. Only getters exist, so after parsing an entry is read-only through this class.
 * Fields start as empty strings, which Gson keeps for a key missing from the JSON, though an
 * explicit JSON null overwrites the default with null.
 */
package brarivio.com.brarivio.beans.subinventary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One inventory entry (main engine, auxiliary machinery, electrical machine, deck store, misc engine
 * or movement store): place, description, date and up to five documents with their names.
 */
public class Datum implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1290834705961587812L;

    /**
     * Expose matters only to a Gson built to exclude fields without it; a plain Gson binds these
     * fields by SerializedName alone.
     */
    @SerializedName("id")
    @Expose
    private String id = "";

    @SerializedName("vessel_id")
    @Expose
    private String vesselId = "";

    @SerializedName("place")
    @Expose
    private String place = "";

    @SerializedName("description")
    @Expose
    private String description = "";

    @SerializedName("inventory_date")
    @Expose
    private String inventoryDate = "";

    /**
     * The five document slots pair by number with the name fields below, so documentN goes with
     * documentNname; a slot the JSON leaves out stays empty.
     */
    @SerializedName("document1")
    @Expose
    private String document1 = "";

    @SerializedName("document2")
    @Expose
    private String document2 = "";

    @SerializedName("document3")
    @Expose
    private String document3 = "";

    @SerializedName("document4")
    @Expose
    private String document4 = "";

    @SerializedName("document5")
    @Expose
    private String document5 = "";

    @SerializedName("document1name")
    @Expose
    private String document1name = "";

    @SerializedName("document2name")
    @Expose
    private String document2name = "";

    @SerializedName("document3name")
    @Expose
    private String document3name = "";

    @SerializedName("document4name")
    @Expose
    private String document4name = "";

    @SerializedName("document5name")
    @Expose
    private String document5name = "";

    public String getId() {
        return id;
    }

    public String getVesselId() {
        return vesselId;
    }

    public String getPlace() {
        return place;
    }

    public String getDescription() {
        return description;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public String getDocument1() {
        return document1;
    }

    public String getDocument2() {
        return document2;
    }

    public String getDocument3() {
        return document3;
    }

    public String getDocument4() {
        return document4;
    }

    public String getDocument5() {
        return document5;
    }

    public String getDocument1name() {
        return document1name;
    }

    public String getDocument2name() {
        return document2name;
    }

    public String getDocument3name() {
        return document3name;
    }

    public String getDocument4name() {
        return document4name;
    }

    public String getDocument5name() {
        return document5name;
    }
}
