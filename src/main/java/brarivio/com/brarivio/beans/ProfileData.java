/*
 * Holds one user profile as a plain set of string fields that callers fill through setters and
 * read back through getters, with no parsing, checking or derived values in between. Every field
 * starts as the empty string, so a newly built instance answers "" rather than null from each
 * getter until a setter stores something else. Because the class implements Serializable, the
 * whole object, all fields included, can be written with standard Java serialization.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * A user profile as returned by GetProfileById.
 */
public class ProfileData implements Serializable {

    /**
     * Every field here is a String, including ones that carry flags or timestamps such as enabled,
     * status and created, so callers compare or parse the text themselves; the "" initializer is
     * the value seen when no setter has run.
     */
    private String id = "";
    private String name = "";
    private String image = "";
    private String first_name = "";
    private String last_name = "";
    private String username = "";
    private String organization = "";
    private String job_desc = "";
    private String company_id = "";
    private String address = "";
    private String city = "";
    private String country = "";
    private String telephone = "";
    private String account_type = "";
    private String note = "";
    /**
     * email is kept apart from the numbered email1 to email3 slots below; nothing in this class
     * copies one into the other.
     */
    private String email = "";
    private String password = "";
    private String status = "";
    private String enabled = "";
    private String role = "";
    private String created = "";
    private String modified = "";
    private String companytype = "";
    /**
     * The three extra addresses pair by index with email1Status to email3Status, so email2 goes
     * with email2Status. Each pair is set independently, so adding a fourth address needs both a
     * field and its status field.
     */
    private String email1 = "";
    private String email2 = "";
    private String email3 = "";
    private String email1Status = "";
    private String email2Status = "";
    private String email3Status = "";

    public String getId() {
        return id;
    }

    /**
     * Setters store the reference as given, with no trimming or null check, so setId(null) makes
     * getId() return null despite the "" default.
     */
    public void setId(String id) {
        this.id = id;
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

    public String getJob_desc() {
        return job_desc;
    }

    public void setJob_desc(String job_desc) {
        this.job_desc = job_desc;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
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

    /**
     * companytype is one word in this bean while company_id uses an underscore; accessor names
     * follow each field's spelling exactly, so look them up as written.
     */
    public String getCompanytype() {
        return companytype;
    }

    public void setCompanytype(String companytype) {
        this.companytype = companytype;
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
     * Status getters return the text last set for the matching address, or "" if it was never set;
     * the class gives the value no meaning.
     */
    public String getEmail1Status() {
        return email1Status;
    }

    public void setEmail1Status(String email1Status) {
        this.email1Status = email1Status;
    }

    public String getEmail2Status() {
        return email2Status;
    }

    public void setEmail2Status(String email2Status) {
        this.email2Status = email2Status;
    }

    public String getEmail3Status() {
        return email3Status;
    }

    public void setEmail3Status(String email3Status) {
        this.email3Status = email3Status;
    }
}
