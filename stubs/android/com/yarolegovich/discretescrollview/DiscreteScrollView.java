/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich.discretescrollview), which no
 * package registry serves here. Own code written from the app's calls: a horizontal RecyclerView
 * that keeps one item in the middle (a swipe moves to the next item and snaps), shows its
 * neighbours at the sides, passes each item's distance from the middle to an item transformer,
 * and tells its listeners which item is current.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    /**
     * The library declares this listener generic in the view holder type, so its callback gets the
     * app's own holder class; here it always takes a plain RecyclerView.ViewHolder.
     */
    public interface OnItemChangedListener {
        void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem;
    private boolean firstItemReported;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Orientation is fixed to horizontal in this stub, while the library's view can also be
        // set to scroll vertically through its orientation setting.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View snapped = snapHelper.findSnapView(layoutManager);
                    int position = snapped == null ? NO_POSITION : getChildAdapterPosition(snapped);
                    if (position != NO_POSITION && position != currentItem) {
                        currentItem = position;
                        notifyCurrentItem();
                    }
                }
            }
        });
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener listener) {
        listeners.add(listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyTransformer();
    }

    /** The adapter position of the item in the middle. */
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        currentItem = 0;
        firstItemReported = false;
        super.setAdapter(adapter);
    }

    /** Puts the item in the middle at once; the listeners hear of it after the next layout. */
    @Override
    public void scrollToPosition(int position) {
        Adapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        currentItem = position;
        layoutManager.scrollToPositionWithOffset(position, 0);
        post(new Runnable() {
            @Override
            public void run() {
                notifyCurrentItem();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildAt(0);
        if (child != null && child.getWidth() > 0) {
            // side padding that lets the first and the last item reach the middle
            final int side = Math.max(0, (getWidth() - child.getWidth()) / 2);
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setPadding(side, getPaddingTop(), side, getPaddingBottom());
                        layoutManager.scrollToPositionWithOffset(currentItem, 0);
                    }
                });
            }
        }
        applyTransformer();
        Adapter adapter = getAdapter();
        if (!firstItemReported && adapter != null && adapter.getItemCount() > 0) {
            firstItemReported = true;
            post(new Runnable() {
                @Override
                public void run() {
                    notifyCurrentItem();
                }
            });
        }
    }

    private void applyTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float middle = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                float center = (child.getLeft() + child.getRight()) / 2f;
                itemTransformer.transformItem(child, (center - middle) / child.getWidth());
            }
        }
    }

    private void notifyCurrentItem() {
        ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
        for (OnItemChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, currentItem);
        }
    }
}
