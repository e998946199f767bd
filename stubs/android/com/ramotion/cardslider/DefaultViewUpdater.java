/*
 * Stand-in for the CardSlider library (com.ramotion.cardslider), which no package registry serves
 * here. Own code written from the app's calls: sets a card's look by its place in the slider. The
 * active card is full size; a card moving out to the left fades, cards waiting on the right are a
 * little smaller.
 */
package com.ramotion.cardslider;

import android.view.View;

public class DefaultViewUpdater {

    private CardSliderLayoutManager layoutManager;

    void attach(CardSliderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected CardSliderLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** position: 0 for the active card, below 0 left of it, 1 for the next card on the right. */
    public void updateView(View view, float position) {
        float scale = position <= 0 ? 1f : Math.max(0.8f, 1f - 0.1f * position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(position < 0 ? Math.max(0f, 1f + position) : 1f);
    }
}
