/*
 * Carries one chat message between the help-desk screens. Being Serializable lets a whole message
 * be passed on, its string fields default to "", and intType defaults to 0.
 */
package brarivio.com.brarivio.beans.help_module;

import java.io.Serializable;

/**
 * One help-desk chat message. intType picks the row: 0 received, 1 sent, 2 status line.
 */
public class HelpSuportModel implements Serializable {

    private String id = "";
    private String sender_id = "";
    private String room_id = "";
    private String message = "";
    private String message_time = "";
    /**
     * Defaults to 0 when never set, which the class comment maps to a received row, so a message
     * built without setIntType counts as received.
     */
    private int intType;

    public void setId(String id) {
        this.id = id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public int getIntType() {
        return intType;
    }

    public void setIntType(int intType) {
        this.intType = intType;
    }
}
