/*
 * Holds one mailing list member: the list it belongs to, the person's name, emails and company,
 * the company id, and who updated the entry and when. All are private strings that default to
 * empty, so an unset value reads back as empty text rather than null.
 */
package brarivio.com.brarivio.beans.mailinglistmodule;

import java.io.Serializable;

/**
 * One member of a mailing list.
 */
public class ManageListModel implements Serializable {

    private String id = "";
    private String list_id = "";
    private String list_name = "";
    private String name = "";
    /**
     * One string, not a list; how several addresses would be joined inside it is not fixed by this
     * class.
     */
    private String emails = "";
    private String company = "";
    private String company_id = "";
    private String updated_by = "";
    /**
     * Kept as text; nothing here parses it as a time or checks its format.
     */
    private String updated_at = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
