/*
 * Pairs a link title with an int drawable resource id; id and title default to "" and image
 * defaults to 0, which Android never uses as a valid resource id, so callers set it before showing
 * the item.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One quick link: a title and a drawable.
 */
public class QuickLinksModel implements Serializable {

    private String id = "";
    private String title = "";
    private int image;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
