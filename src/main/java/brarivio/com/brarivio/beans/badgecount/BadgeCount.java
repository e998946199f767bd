package brarivio.com.brarivio.beans.badgecount;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of push_notifications/UnreadNotificationsByUserIdWithAuthKey.php: the number of unread
 * notifications of the user under "count".
 */
public class BadgeCount {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("count")
    private int count;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }
}
