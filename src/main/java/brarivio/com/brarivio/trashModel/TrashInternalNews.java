/*
 * Gson-mapped holder of one trashed internal news item. news_id, news_image and in_trash come from
 * those JSON keys, while news and headline map by field name. Because the class has a no-argument
 * constructor, any key missing from the JSON leaves its field as "".
 */
package brarivio.com.brarivio.trashModel;

import com.google.gson.annotations.SerializedName;

/**
 * One internal news item in the trash (all_internal_news_intrash.php).
 */
public class TrashInternalNews {

    @SerializedName("news_id")
    String newsID = "";
    String news = "";
    @SerializedName("news_image")
    String newsImage = "";
    String headline = "";
    @SerializedName("in_trash")
    String inTrash = "";

    public String getNewsID() {
        return newsID;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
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
     * headline and inTrash can be set but have no getter here.
     */
    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setInTrash(String inTrash) {
        this.inTrash = inTrash;
    }
}
