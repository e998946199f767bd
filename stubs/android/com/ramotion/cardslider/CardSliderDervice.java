/*
 * Stand-in for the CardSlider library (com.ramotion.cardslider), which no package registry serves
 * here; the app names this phone variant of the slider's layout manager. Own code written from the
 * app's calls: the card slider with cards sized for phones (75% of the screen width).
 */
package com.ramotion.cardslider;

import android.content.Context;
import android.util.AttributeSet;

public class CardSliderDervice extends CardSliderLayoutManager {

    public CardSliderDervice(Context context) {
        super(context, 0.75f);
    }

    public CardSliderDervice(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context);
    }
}
