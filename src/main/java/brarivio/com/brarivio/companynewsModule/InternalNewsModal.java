/*
 * Plain holder of one internal news item, filled through setters and read through getters. Every
 * field starts as an empty string, so an unset field reads "" rather than null, while a setter
 * given null stores null. Serializable lets the whole item travel in a Bundle or Intent extra.
 */
package brarivio.com.brarivio.companynewsModule;

import java.io.Serializable;

/**
 * An internal news item from the administrator.
 */
public class InternalNewsModal implements Serializable {

    private String newsId = "";
    private String headline = "";
    private String news = "";
    private String newsImage = "";
    private String inTrash = "";
    private String createdBy = "";
    private String createdAt = "";
    private String modifiedAt = "";
    private String modifiedBy = "";

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    /**
     * inTrash, createdBy, createdAt, modifiedAt and modifiedBy are write-only here: they have
     * setters but no getters.
     */
    public void setInTrash(String inTrash) {
        this.inTrash = inTrash;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }
}
