/*
 * Holds one address book contact as string fields, each starting as "", filled through setters and
 * read through getters with no checking or conversion. A contact carries up to three e-mail
 * addresses and three phone numbers in fixed numbered slots, plus the owning company's id and
 * name, text for the last change and who added the contact, and a trash flag. Because it is
 * Serializable, the object can travel whole through standard Java serialization.
 */
package brarivio.com.brarivio.beans.addressbook_module;

import java.io.Serializable;

/**
 * One contact of the address book.
 */
public class Address_Book_ListModel implements Serializable {

    private String id = "";
    private String company_id = "";
    private String name = "";
    private String company_name = "";
    /**
     * Numbered slots are independent: an empty email1 does not shift email2 up, so callers that
     * want the first filled address check each slot in turn.
     */
    private String email1 = "";
    private String email2 = "";
    private String email3 = "";
    /**
     * Phone slots follow the same rule as the e-mail slots and keep whatever text is set,
     * separators and spaces included.
     */
    private String phone1 = "";
    private String phone2 = "";
    private String phone3 = "";
    private String modified_on = "";
    private String added_by = "";
    private String in_trash = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public void setModified_on(String modified_on) {
        this.modified_on = modified_on;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    /**
     * in_trash keeps the raw text it is given; the class does not read it as a boolean.
     */
    public void setIn_trash(String in_trash) {
        this.in_trash = in_trash;
    }
}
