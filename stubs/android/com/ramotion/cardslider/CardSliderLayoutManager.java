/*
 * Stand-in for the CardSlider library (com.ramotion.cardslider), which no package registry serves
 * here. Own code written from the app's calls: lays cards of one width side by side in a
 * horizontal row; the card in the middle is the active one and a swipe snaps the nearest card
 * there. Each card's look follows its place through the view updater. This one sizes the cards
 * for tablets (45% of the screen width); CardSliderDervice sizes them for phones.
 */
package com.ramotion.cardslider;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardSliderLayoutManager extends LinearLayoutManager {

    private final int cardWidth;
    private final int screenWidth;
    private final DefaultViewUpdater viewUpdater = new DefaultViewUpdater();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final RecyclerView.ItemDecoration edges = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // room before the first and after the last card, so that each can be the active one
            int position = parent.getChildAdapterPosition(view);
            int side = Math.max(0, getActiveCardLeft() - parent.getPaddingLeft());
            outRect.set(position == 0 ? side : 0, 0, position == state.getItemCount() - 1 ? side : 0, 0);
        }
    };

    public CardSliderLayoutManager(Context context) {
        this(context, 0.45f);
    }

    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context);
    }

    protected CardSliderLayoutManager(Context context, float cardWidthShare) {
        super(context, HORIZONTAL, false);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        cardWidth = (int) (screenWidth * cardWidthShare);
        viewUpdater.attach(this);
    }

    public int getCardWidth() {
        return cardWidth;
    }

    /** Where the active card's left edge lies: the card is centred. */
    public int getActiveCardLeft() {
        int width = getWidth() > 0 ? getWidth() : screenWidth;
        return (width - cardWidth) / 2;
    }

    /** The adapter position of the card nearest the active place, or NO_POSITION. */
    public int getActiveCardPosition() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(child.getLeft() - getActiveCardLeft());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best == null ? RecyclerView.NO_POSITION : getPosition(best);
    }

    @Override
    public void measureChildWithMargins(@NonNull View child, int widthUsed, int heightUsed) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.width = cardWidth;
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    /** Makes the card at the position the active one. */
    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, position == 0 ? 0 : getActiveCardLeft() - getPaddingLeft());
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(edges);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        snapHelper.attachToRecyclerView(null);
        view.removeItemDecoration(edges);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateViews();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        updateViews();
        return scrolled;
    }

    private void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            viewUpdater.updateView(child, (child.getLeft() - getActiveCardLeft()) / (float) cardWidth);
        }
    }
}
