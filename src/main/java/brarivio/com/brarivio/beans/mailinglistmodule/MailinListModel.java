/*
 * Keeps a list id and list name, plus a separate id, as private strings that start empty, so
 * getters never return null unless a setter was given null.
 */
package brarivio.com.brarivio.beans.mailinglistmodule;

import java.io.Serializable;

/**
 * A mailing list (its id and name).
 */
public class MailinListModel implements Serializable {

    private String id = "";
    private String list_id = "";
    private String list_name = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getList_name() {
        return list_name;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }
}
