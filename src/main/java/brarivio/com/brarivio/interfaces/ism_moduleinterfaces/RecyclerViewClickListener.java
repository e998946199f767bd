/*
 * Click callback for list items that passes the ImageView, the item position and a Bitmap to the
 * implementer.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface RecyclerViewClickListener {
    void recyclerViewListClicked(ImageView image, int position, Bitmap bitmap);
}
