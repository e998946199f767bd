package brarivio.com.brarivio.companynewsModule;

/**
 * One row of the news tab: the latest item of a news kind. The header names the kind ("Company
 * Message" or "Internal News") and picks the detail and see-all screens.
 */
public class NewsTabModal {

    private final String id;
    private final String header;
    private final String title;
    private final String news;
    private final String image;

    public NewsTabModal(String id, String header, String title, String news, String image) {
        this.id = id;
        this.header = header;
        this.title = title;
        this.news = news;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getHeader() {
        return header;
    }

    public String getTitle() {
        return title;
    }

    public String getNews() {
        return news;
    }

    public String getImage() {
        return image;
    }
}
