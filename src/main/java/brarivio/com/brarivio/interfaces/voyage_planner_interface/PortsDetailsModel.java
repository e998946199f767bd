package brarivio.com.brarivio.interfaces.voyage_planner_interface;

import java.io.Serializable;

/**
 * One port of the bundled port list (assets ports.json): name and position as text.
 */
public class PortsDetailsModel implements Serializable {

    String id = "";
    String name = "";
    String lat = "";
    String lon = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
