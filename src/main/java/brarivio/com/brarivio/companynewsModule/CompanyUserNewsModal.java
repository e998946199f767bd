/*
 * Plain holder of one company news item, filled through setters and read through getters. Every
 * field starts as an empty string, so a newly built item reads "" rather than null until it is
 * set. A setter given null does store null. Because the class is Serializable, a whole item can be
 * put into a Bundle or Intent extra.
 */
package brarivio.com.brarivio.companynewsModule;

import java.io.Serializable;

/**
 * A company news item.
 */
public class CompanyUserNewsModal implements Serializable {

    private String id = "";
    private String companyId = "";
    private String title = "";
    private String news = "";
    private String image = "";
    private String createdAt = "";
    private String createdBy = "";
    private String modified = "";
    private String modifiedBy = "";
    private String inTrash = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * createdAt, createdBy, modified, modifiedBy and inTrash have setters but no getters, so
     * values stored in them cannot be read back through this class.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setInTrash(String inTrash) {
        this.inTrash = inTrash;
    }
}
