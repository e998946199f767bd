package brarivio.com.brarivio.beans;

/**
 * One plan card of VesselsPlanAdapter: a title, a number, a description and a drawable resource id.
 */
public class VesselPlansModel {

    String title;
    String number;
    String description;
    int image;

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }
}
