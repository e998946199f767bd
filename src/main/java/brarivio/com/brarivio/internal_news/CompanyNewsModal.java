/*
 * Plain holder of one internal news item for a company user, filled through setters. Every field
 * starts as "", so an unset field never reads null, while a setter given null stores null.
 * Serializable lets a whole item go into a Bundle or Intent extra.
 */
package brarivio.com.brarivio.internal_news;

import java.io.Serializable;

/**
 * An internal news item as listed for a company user.
 */
public class CompanyNewsModal implements Serializable {

    private String newsID = "";
    private String headline = "";
    private String news = "";
    private String newsImage = "";
    private String inTrash = "";
    private String createdAt = "";
    private String createdBy = "";
    private String modifiedAt = "";
    private String modifiedBy = "";

    public String getNewsID() {
        return newsID;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * news has a setter but no getter, as do inTrash, createdAt, createdBy, modifiedAt and
     * modifiedBy, so these values cannot be read back through this class.
     */
    public void setNews(String news) {
        this.news = news;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public void setInTrash(String inTrash) {
        this.inTrash = inTrash;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }
}
