/*
 * Holds one passenger line as ten strings: id, name, nationality, birth date and place, identity
 * document and its serial number, embarkation and disembarkation ports, and a transit marker.
 * Every field, including the date and the transit marker, is text with an empty-string default, so
 * no parsing or validation happens here and callers must interpret formats themselves. The class
 * is Serializable, so a whole line can pass through Java serialization.
 */
package brarivio.com.brarivio.beans.ism_module;

import java.io.Serializable;

/**
 * One passenger line of a passenger list (form2 item); id is "" until the server has stored it.
 */
public class Ism_PassengerListModel implements Serializable {

    String id = "";
    String name = "";
    String nationality = "";
    /**
     * Kept as text in whatever format it was entered or received; nothing here parses or checks it
     * as a date.
     */
    String date_of_birth = "";
    String place_of_birth = "";
    String identity_document = "";
    String serial_no_identity = "";
    String port_of_embark = "";
    String port_of_disembark = "";
    /**
     * A string, not a boolean, so its yes/no encoding is whatever the caller writes; the default
     * empty string means not set.
     */
    String transit_passenger = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getPlace_of_birth() {
        return place_of_birth;
    }

    public void setPlace_of_birth(String place_of_birth) {
        this.place_of_birth = place_of_birth;
    }

    public String getIdentity_document() {
        return identity_document;
    }

    public void setIdentity_document(String identity_document) {
        this.identity_document = identity_document;
    }

    public String getSerial_no_identity() {
        return serial_no_identity;
    }

    public void setSerial_no_identity(String serial_no_identity) {
        this.serial_no_identity = serial_no_identity;
    }

    public String getPort_of_embark() {
        return port_of_embark;
    }

    public void setPort_of_embark(String port_of_embark) {
        this.port_of_embark = port_of_embark;
    }

    public String getPort_of_disembark() {
        return port_of_disembark;
    }

    public void setPort_of_disembark(String port_of_disembark) {
        this.port_of_disembark = port_of_disembark;
    }

    public String getTransit_passenger() {
        return transit_passenger;
    }

    public void setTransit_passenger(String transit_passenger) {
        this.transit_passenger = transit_passenger;
    }
}
