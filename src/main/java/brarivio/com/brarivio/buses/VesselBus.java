/*
 * Holds one vessel entry as mutable data: a name, a type id, a vessel id and a count. The
 * constructor sets all four fields, and each setter changes one of them without checks.
 */
package brarivio.com.brarivio.buses;

public class VesselBus {
    /**
     * The defaults are overwritten by the only constructor, so a null argument is stored as null
     * and not as an empty string.
     */
    private String vesselName = "";
    private String typeId = "";
    private String vesselId = "";
    private int count = 0;

    public VesselBus(String vesselName, String typeId, String vesselId, int count) {
        this.vesselName = vesselName;
        this.typeId = typeId;
        this.vesselId = vesselId;
        this.count = count;
    }

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getVesselId() {
        return vesselId;
    }

    public void setVesselId(String vesselId) {
        this.vesselId = vesselId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
