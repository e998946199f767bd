package brarivio.com.brarivio.beans;

import android.graphics.Bitmap;

/**
 * A picture picked for a vessel: its file path (or URL when already stored), its Base64 text for
 * the request and the decoded bitmap for the preview.
 */
public class AddGalleryImagesModel {

    private String strImagePath = "";
    private String strImageBitmap = "";
    private Bitmap mBitmap;

    public String getStrImagePath() {
        return strImagePath;
    }

    public void setStrImagePath(String strImagePath) {
        this.strImagePath = strImagePath;
    }

    public String getStrImageBitmap() {
        return strImageBitmap;
    }

    public void setStrImageBitmap(String strImageBitmap) {
        this.strImageBitmap = strImageBitmap;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }
}
