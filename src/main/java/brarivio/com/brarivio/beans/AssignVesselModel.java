/*
 * Holder for one company row in a vessel's assign list. Unlike the other beans it does not
 * implement Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package brarivio.com.brarivio.beans;

/**
 * One company in the assign-vessel list of a vessel. assigned is "1" when the vessel is
 * assigned to this company, "0" when not.
 */
public class AssignVesselModel {

    String id = "";
    String name = "";
    String organization = "";
    String email = "";
    String image = "";
    /**
     * A fresh object holds "", which matches neither "1" nor "0", so a two-way check sees a third
     * value until setAssigned runs.
     */
    String assigned = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAssigned() {
        return assigned;
    }

    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }
}
