/*
 * Maps a JSON object with three string-list keys onto fields through Gson's SerializedName. The
 * Java field names can therefore differ from the JSON key names without affecting parsing.
 */
package brarivio.com.brarivio.beans.notificationSetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Detail implements Serializable
{

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across recompiles, as long as
     * the field layout stays compatible.
     */
    private final static long serialVersionUID = -366819635688764385L;
    /**
     * Each list starts as null and stays null when its key is absent from the JSON, so callers
     * must null-check. The setters store the given list reference itself.
     */
    @SerializedName("access_modules")
    @Expose
    private List<String> accessModules = null;
    @SerializedName("notification_access_module")
    @Expose
    private List<String> notificationAccessModule = null;
    @SerializedName("emailer_access_module")
    @Expose
    private List<String> emailerAccessModule = null;

    public List<String> getAccessModules() {
        return accessModules;
    }

    public void setAccessModules(List<String> accessModules) {
        this.accessModules = accessModules;
    }

    public List<String> getNotificationAccessModule() {
        return notificationAccessModule;
    }

    public void setNotificationAccessModule(List<String> notificationAccessModule) {
        this.notificationAccessModule = notificationAccessModule;
    }

    public List<String> getEmailerAccessModule() {
        return emailerAccessModule;
    }

    public void setEmailerAccessModule(List<String> emailerAccessModule) {
        this.emailerAccessModule = emailerAccessModule;
    }

}
