/*
 * Carries one news entry (an id, body text, an image reference and a headline) as four strings
 * that can cross Android component boundaries as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and CREATOR rebuilds an instance through the private Parcel constructor, which
 * reads them back in that same order.
 */
package brarivio.com.brarivio.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class InternalNewsModal implements Parcelable {

    private String newID = "";
    private String news = "";
    private String newsImage = "";
    private String headline = "";


    /**
     * Reads newID, news, newsImage, then headline, matching the write order in writeToParcel
     * exactly. Swapping either sequence would silently put each value into the wrong field. A null
     * written by writeString comes back as null here.
     */
    private InternalNewsModal(Parcel in) {
        newID = in.readString();
        news = in.readString();
        newsImage = in.readString();
        headline = in.readString();
    }

    /**
     * Both constructors assign all four fields, so the empty-string initializers are always
     * replaced and any null passed in is stored as is.
     */
    public InternalNewsModal(String newID, String news, String newsImage, String headline) {
        this.newID = newID;
        this.news = news;
        this.newsImage = newsImage;
        this.headline = headline;
    }

    /**
     * Android calls this to recreate instances from a Parcel, and newArray to allocate typed
     * arrays of them.
     */
    public static final Creator<InternalNewsModal> CREATOR = new Creator<InternalNewsModal>() {
        @Override
        public InternalNewsModal createFromParcel(Parcel in) {
            return new InternalNewsModal(in);
        }

        @Override
        public InternalNewsModal[] newArray(int size) {
            return new InternalNewsModal[size];
        }
    };

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newID);
        dest.writeString(news);
        dest.writeString(newsImage);
        dest.writeString(headline);
    }

    public String getNewID() {
        return newID;
    }

    public void setNewID(String newID) {
        this.newID = newID;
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

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }
}
