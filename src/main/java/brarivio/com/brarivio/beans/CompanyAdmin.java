/*
 * When Gson reads or writes this class, @SerializedName makes navbar_access and email_1_status to
 * email_3_status the JSON keys of four fields. Every other field uses its Java name, and Java
 * serialization always uses the Java names. Gson builds the object through the implicit
 * no-argument constructor, so the field initializers run and keys missing from the JSON leave ""
 * in place.
 */
package brarivio.com.brarivio.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A company, a company sign-up request or a user of a company, as the admin screens parse them
 * field by field. Every value is the string the server sent; empty when not set. It travels
 * between screens as a Serializable extra.
 */
public class CompanyAdmin implements Serializable {

    /**
     * id and company_id are separate fields; a setter on one leaves the other unchanged.
     */
    String id = "";
    String company_id = "";
    /**
     * name sits beside first_name, last_name, username and organization; nothing here builds one
     * of them from the others.
     */
    String name = "";
    String image = "";
    String first_name = "";
    String last_name = "";
    String username = "";
    String organization = "";
    String job_desc = "";
    String address = "";
    String city = "";
    String country = "";
    String telephone = "";
    String account_type = "";
    String note = "";
    String email = "";
    String password = "";
    /**
     * status and user_status, and enabled and user_enabled, are distinct pairs of fields, and each
     * setter writes only its own field.
     */
    String status = "";
    String enabled = "";
    String role = "";
    String created = "";
    String modified = "";
    /**
     * company_type is text; nothing here limits it to a set of values.
     */
    String company_type = "";
    String user_enabled = "";
    String user_status = "";
    /**
     * Both access lists are raw JSON text that a caller must parse, and a JSON array parser
     * rejects the "" default.
     */
    String user_access_modules = "";
    String company_access_modules = "";
    /**
     * The Java field name differs from the JSON key. Renaming the field changes what Java
     * serialization writes but not the Gson key.
     */
    @SerializedName("navbar_access")
    String nav_bar_access = "";
    /**
     * Three e-mail slots, each with a matching status field below: email1 with statusEmail1,
     * email2 with statusEmail2, email3 with statusEmail3.
     */
    String email1 = "";
    String email2 = "";
    String email3 = "";
    @SerializedName("email_1_status")
    String statusEmail1 = "";
    @SerializedName("email_2_status")
    String statusEmail2 = "";
    @SerializedName("email_3_status")
    String statusEmail3 = "";

    /**
     * Every getter returns the stored reference: "" until set, or null if a setter was given null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setJob_desc(String job_desc) {
        this.job_desc = job_desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public void setUser_enabled(String user_enabled) {
        this.user_enabled = user_enabled;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getUser_access_modules() {
        return user_access_modules;
    }

    public void setUser_access_modules(String user_access_modules) {
        this.user_access_modules = user_access_modules;
    }

    public String getCompany_access_modules() {
        return company_access_modules;
    }

    public void setCompany_access_modules(String company_access_modules) {
        this.company_access_modules = company_access_modules;
    }

    /**
     * Returns the value Gson read from navbar_access, or whatever setNav_bar_access last stored.
     */
    public String getNav_bar_access() {
        return nav_bar_access;
    }

    public void setNav_bar_access(String nav_bar_access) {
        this.nav_bar_access = nav_bar_access;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getEmail3() {
        return email3;
    }

    public void setEmail3(String email3) {
        this.email3 = email3;
    }

    /**
     * Reads statusEmail1, which Gson maps to email_1_status; the second and third status getters
     * work the same way.
     */
    public String getStatusEmail1() {
        return statusEmail1;
    }

    /**
     * Sets only the status; email1 itself is left unchanged.
     */
    public void setStatusEmail1(String statusEmail1) {
        this.statusEmail1 = statusEmail1;
    }

    public String getStatusEmail2() {
        return statusEmail2;
    }

    public void setStatusEmail2(String statusEmail2) {
        this.statusEmail2 = statusEmail2;
    }

    public String getStatusEmail3() {
        return statusEmail3;
    }

    public void setStatusEmail3(String statusEmail3) {
        this.statusEmail3 = statusEmail3;
    }
}
