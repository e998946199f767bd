/*
 * Holds one mass push message as four strings, each starting as "" and set without checks. It does
 * not implement Serializable, so it cannot be written with ObjectOutputStream or passed where a
 * Serializable is required.
 */
package brarivio.com.brarivio.beans;

/**
 * One mass push message as GetAllMassPush.php lists it: title, description (HTML allowed) and
 * image URL.
 */
public class GetAllMassPushModal {

    String id = "";
    String title = "";
    String description = "";
    String image = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
