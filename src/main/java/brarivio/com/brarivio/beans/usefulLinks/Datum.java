/*
 * Gson maps the snake_case keys user_id, company_id and link_name onto camelCase fields and binds
 * id and link under their own names. No field has a default, so any key absent from the JSON reads
 * back as null from its getter.
 */
package brarivio.com.brarivio.beans.usefulLinks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson binding of one useful link (UsefulLinks.php data[]).
 */
public class Datum implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("company_id")
    @Expose
    private String companyId;

    @SerializedName("link_name")
    @Expose
    private String linkName;

    @SerializedName("link")
    @Expose
    private String link;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLink() {
        return link;
    }
}
