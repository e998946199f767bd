/*
 * Holds one support request as plain strings for the admin list and for opening its chat room.
 * Every field starts as an empty string, so a setter that is never called leaves "" rather than
 * null. The fields id, name, description, room_closed and room_closed_id have setters but no
 * getters, so only code in the same package can read them, through the package-private fields.
 */
package brarivio.com.brarivio.beans.help_module;

/**
 * One help request in the admin support list (Support/GetHelpSupportListing.php). room_active is
 * "0" closed, "1" active, "2" requested.
 */
public class AdminAllRequestModel {

    String id = "";
    String request_id = "";
    String support_id = "";
    String ticket_id = "";
    String email = "";
    String name = "";
    String title = "";
    String description = "";
    String room_id = "";
    /**
     * The state is kept as text, so a check must compare strings such as "1", not numbers; the
     * default "" is none of the three codes.
     */
    String room_active = "";
    String room_closed = "";
    String room_closed_id = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getSupport_id() {
        return support_id;
    }

    public void setSupport_id(String support_id) {
        this.support_id = support_id;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_active() {
        return room_active;
    }

    public void setRoom_active(String room_active) {
        this.room_active = room_active;
    }

    public void setRoom_closed(String room_closed) {
        this.room_closed = room_closed;
    }

    public void setRoom_closed_id(String room_closed_id) {
        this.room_closed_id = room_closed_id;
    }
}
