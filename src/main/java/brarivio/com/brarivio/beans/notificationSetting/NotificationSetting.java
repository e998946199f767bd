package brarivio.com.brarivio.beans.notificationSetting;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of PushAccessModules.php (and of the cron scripts, which send only the status): the
 * module lists of one user under "Detail".
 */
public class NotificationSetting {

    @SerializedName("status")
    private int status;
    @SerializedName("Detail")
    private Detail detail;

    public int getStatus() {
        return status;
    }

    public Detail getDetail() {
        return detail;
    }
}
