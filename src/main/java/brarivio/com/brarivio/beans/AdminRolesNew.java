/*
 * Plain holder of one staff user's values as strings. Every field starts as "", so getters return
 * "" rather than null until set, and setters store whatever they get, null included, without
 * checks. The class declares no serialVersionUID, so Java serialization derives one from the class
 * shape, and adding or renaming a field changes it.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One admin staff user, as AllUsersForAdmin.php and SearchUserForAdmin.php list it (the field
 * names are the JSON keys). staff_access_modules is the JSON text of the module-id array. It
 * travels between the admin screens as the "MODEL" extra.
 */
public class AdminRolesNew implements Serializable {

    /**
     * Fields have package access, so other classes in the beans package can read and write them
     * without the accessors.
     */
    String id = "";
    String username = "";
    String password = "";
    String role = "";
    String job_description = "";
    String email = "";
    String photo = "";
    String first_name = "";
    String last_name = "";
    /**
     * enabled is a string flag and has to be compared as text.
     */
    String enabled = "";
    /**
     * Held as raw text: a caller must parse it as JSON before it can read any module id, and the
     * "" default is not valid JSON.
     */
    String staff_access_modules = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getJob_description() {
        return job_description;
    }

    public void setJob_description(String job_description) {
        this.job_description = job_description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getStaff_access_modules() {
        return staff_access_modules;
    }

    public void setStaff_access_modules(String staff_access_modules) {
        this.staff_access_modules = staff_access_modules;
    }
}
