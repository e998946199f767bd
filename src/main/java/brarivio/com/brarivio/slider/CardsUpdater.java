/*
 * Restyles each slider card as it scrolls, on top of the library's default transform. Cards with a
 * negative offset from the centre keep full view alpha and instead crossfade their two children,
 * using the alpha the default update had just applied. All other cards show only the background
 * child. Below Lollipop it also sets the card elevation by offset, since the layout is not given
 * real shadows there.
 */
package brarivio.com.brarivio.slider;

import android.os.Build;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.DefaultViewUpdater;

public class CardsUpdater extends DefaultViewUpdater {

    @Override
    public void updateView(final View view, final float itemPositionToCenterDiff) {
        super.updateView(view, itemPositionToCenterDiff);

        final CardView cv = (CardView) view;
        final View fr = cv.getChildAt(1);
        final View bg = cv.getChildAt(0);

        if (itemPositionToCenterDiff < 0) {

            // super.updateView has just set this alpha. It is then reset to 1 so the fade shows
            // through the children instead. For example, alpha 0.4 gives the front child 0.5 and
            // the background 0.7.
            final float alpha = ViewCompat.getAlpha(view);
            ViewCompat.setAlpha(view, 1f);

            ViewCompat.setAlpha(fr, .9f - alpha);
            ViewCompat.setAlpha(bg, .3f + alpha);

        } else {
            ViewCompat.setAlpha(fr, 0f);
            ViewCompat.setAlpha(bg, 1f);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final CardSliderLayoutManager lm =  getLayoutManager();
            final float max = 12.f;
            // Ratio of this card's left edge to the active card's left edge. A card at 60 with the
            // active card at 120 gives 0.5, so the elevation is 12 × 0.5 = 6.
            final float ls = (float)lm.getDecoratedLeft(view) / lm.getActiveCardLeft();

            final float e;
            if (itemPositionToCenterDiff < 0) {
                e = max * ls;
            } else if (itemPositionToCenterDiff < .5f) {
                e = max;
            } else if (itemPositionToCenterDiff < 1f) {
                e = 16;
            } else {
                e = 8;
            }
            // Clamps any negative result, such as one from a card whose left edge is past zero, to
            // no elevation.
            cv.setCardElevation(Math.max(0, e));
        }

    }
}
