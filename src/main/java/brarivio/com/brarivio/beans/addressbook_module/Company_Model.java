package brarivio.com.brarivio.beans.addressbook_module;

import java.io.Serializable;

/**
 * One company entry of the admin mailing lists (id, organization, e-mail). Lists of it travel
 * as a Serializable extra.
 */
public class Company_Model implements Serializable {

    String id = "";
    String organization = "";
    String email = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
