/*
 * Holds one notification as twelve strings and an int count, each with a getter and setter. The
 * fields are private, so other classes can reach them only through the accessors. Strings start as
 * "" and count starts at 0, and setters store values unchecked. The class is Serializable, and
 * every field is a String or an int, so the object serializes whole.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One row of the notifications feed.
 */
public class NotificationModel implements Serializable {

    private String notificationId = "";
    private String userId = "";
    private String vesselId = "";
    private String vesselName = "";
    /**
     * typeId, type and notificationType are three separate strings. Nothing here keeps them
     * consistent, so a caller that changes one must set the others itself.
     */
    private String typeId = "";
    private String type = "";
    private String notificationType = "";
    private String description = "";
    /**
     * viewStatus, reminder and rectified are flags held as text, with no fixed value set in this
     * class. Tests against them must match the exact stored string.
     */
    private String viewStatus = "";
    private String creationTime = "";
    private String reminder = "";
    private String rectified = "";
    /**
     * count is the only numeric field. It needs no parsing, starts at 0, and accepts negative
     * values because the setter does not check.
     */
    private int count;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVesselId() {
        return vesselId;
    }

    public void setVesselId(String vesselId) {
        this.vesselId = vesselId;
    }

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getRectified() {
        return rectified;
    }

    public void setRectified(String rectified) {
        this.rectified = rectified;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
