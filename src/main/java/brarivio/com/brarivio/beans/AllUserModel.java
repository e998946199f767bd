/*
 * Serializable holder for one company member's profile, role, status and access values, all as
 * strings. Each field starts as "", so a getter returns "" until its setter runs. name and
 * organization sit beside firstName, lastName and username as separate fields, and nothing here
 * derives one of them from the others.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * A member of the company as listed by the company-members screens.
 */
public class AllUserModel implements Serializable {

    /**
     * id is a string, so ids are compared with equals, not ==.
     */
    private String id = "";
    private String name = "";
    private String image = "";
    private String firstName = "";
    private String lastName = "";
    private String username = "";
    private String organization = "";
    private String jobDesc = "";
    private String companyId = "";
    private String address = "";
    private String city = "";
    private String country = "";
    private String telephone = "";
    private String accountType = "";
    private String note = "";
    private String email = "";
    private String password = "";
    private String status = "";
    /**
     * enabled and userEnabled, and status and userStatus, are distinct fields; setting one of a
     * pair leaves the other as it was.
     */
    private String enabled = "";
    private String role = "";
    /**
     * Held as raw text, so a caller parses it before reading single modules. Until it is set it is
     * "", which a JSON parser rejects.
     */
    private String user_access_modules = "";
    /**
     * navBarAccess is kept apart from user_access_modules; neither setter touches the other field.
     */
    private String navBarAccess = "";
    private String created = "";
    private String modified = "";
    private String companyType = "";
    private String userEnabled = "";
    private String userStatus = "";
    /**
     * Kept as text like every other flag here. Comparisons must use equals, because == on strings
     * compares references.
     */
    private String allow_push = "";

    public String getId() {
        return id;
    }

    /**
     * Stores the reference as given, so setId(null) makes getId() return null, not "". The same
     * holds for every setter.
     */
    public void setId(String id) {
        this.id = id;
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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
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

    /**
     * Returns the text exactly as stored; no parsing or caching happens on read.
     */
    public String getUser_access_modules() {
        return user_access_modules;
    }

    public void setUser_access_modules(String user_access_modules) {
        this.user_access_modules = user_access_modules;
    }

    public String getNavBarAccess() {
        return navBarAccess;
    }

    public void setNavBarAccess(String navBarAccess) {
        this.navBarAccess = navBarAccess;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setUserEnabled(String userEnabled) {
        this.userEnabled = userEnabled;
    }

    /**
     * Returns userStatus only; status is a separate field.
     */
    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Returns "" when setAllow_push was never called.
     */
    public String getAllow_push() {
        return allow_push;
    }

    public void setAllow_push(String allow_push) {
        this.allow_push = allow_push;
    }
}
