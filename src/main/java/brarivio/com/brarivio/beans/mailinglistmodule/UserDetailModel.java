/*
 * Holds a user's id, first and last name and email as private strings, empty by default, so
 * joining first and last name for display never meets null unless a setter was given null.
 */
package brarivio.com.brarivio.beans.mailinglistmodule;

import java.io.Serializable;

/**
 * A user offered for a mailing list.
 */
public class UserDetailModel implements Serializable {

    private String id = "";
    private String first_name = "";
    private String last_name = "";
    /**
     * A single address as a string; no format check happens here.
     */
    private String email = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
