/*
 * Holds no state; getInstant lazily creates the one shared instance. rotateBitmapOrientation
 * decodes a photo file and then reads its EXIF orientation to build a turned copy when needed.
 * getBase64FromBitmap compresses a bitmap to JPEG at quality 90 and returns single-line Base64
 * text.
 */
package brarivio.com.brarivio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reads photos taken by the camera upright and encodes bitmaps for the JSON requests.
 */
public class ImageUtils {

    private static ImageUtils mInstance;

    /**
     * synchronized, so two threads calling first at the same time still get a single instance.
     */
    public static synchronized ImageUtils getInstant() {
        if (mInstance == null) {
            mInstance = new ImageUtils();
        }
        return mInstance;
    }

    /**
     * Decodes the file and turns it by the angle its EXIF orientation names.
     */
    public Bitmap rotateBitmapOrientation(String photoFilePath) {
        // decodeFile gives null for a missing or unreadable image; then null is returned without
        // reading EXIF.
        Bitmap bitmap = BitmapFactory.decodeFile(photoFilePath);
        if (bitmap == null) {
            return null;
        }
        int rotation = 0;
        // If EXIF cannot be read, the bitmap is returned as decoded. Flipped or transposed
        // orientations also count as no rotation.
        try {
            ExifInterface exif = new ExifInterface(photoFilePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // For 90 or 270 degrees, width and height swap, e.g. 4000x3000 becomes 3000x4000; the
        // filter flag smooths the turned pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap as a JPEG, Base64 encoded without line breaks.
     */
    public String getBase64FromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
