/*
 * View holder that decodes a drawable resource in the background, sized to the card, and shows the
 * resulting bitmap. The first setContent call waits for a layout pass to measure the card. It
 * stores the size in static fields shared by every instance, so later calls decode at once.
 * clearContent cancels the decode this holder started most recently.
 */
package brarivio.com.brarivio.slider;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import brarivio.com.brarivio.R;

public class SliderCard extends RecyclerView.ViewHolder implements DecodeBitmapTask.Listener {

    private final ImageView imageView;

    /**
     * Static, so one measurement serves all cards. A width of 0 means no card has been laid out
     * yet.
     */
    private static int viewWidth = 0;
    private static int viewHeight = 0;

    private DecodeBitmapTask task;

    SliderCard(final View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.image);
    }

    void setContent(final int res) {
        if (viewWidth == 0) {
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed before anything else, so it runs once per
                    // registration rather than on every later layout pass.
                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    viewWidth = itemView.getWidth();
                    viewHeight = itemView.getHeight();
                    loadBitmap(res);
                }
            });
        } else {
            loadBitmap(res);
        }
    }

    void clearContent() {
        if (task != null) {
            task.cancel(true);
        }
    }

    private void loadBitmap(final int res) {

        // Kept so clearContent can cancel it. Each call replaces the previous reference, so only
        // the newest task can be cancelled from here.
        task = new DecodeBitmapTask(itemView.getResources(), res, viewWidth, viewHeight, this);
        task.execute();
    }

    @Override
    public void onPostExecuted(final Bitmap bitmap) {

        imageView.setImageBitmap(bitmap);
    }
}
