/*
 * Stand-in for the anchor-bottom-sheet library (com.hardsoftstudio.widget), which no package
 * registry serves here. Own code written from the app's calls: a bottom sheet that can rest
 * collapsed, expanded or at an anchor half way up (state 6). It hands the work on to Material's
 * BottomSheetBehavior, whose half-expanded state (STATE_HALF_EXPANDED, 6) is that anchor.
 */
package com.hardsoftstudio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class AnchorSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** Hears the sheet's moves and states. */
    public abstract static class AnchorSheetCallback {

        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    private BottomSheetCallback callbackBridge;

    public AnchorSheetBehavior() {
        setFitToContents(false);
    }

    public AnchorSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitToContents(false);
    }

    /**
     * The behaviour of a child of a CoordinatorLayout. A child that has none yet is given one, so
     * a layout need not name it.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> AnchorSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
        if (!(coordinatorParams.getBehavior() instanceof AnchorSheetBehavior)) {
            coordinatorParams.setBehavior(new AnchorSheetBehavior<V>());
            view.requestLayout();
        }
        return (AnchorSheetBehavior<V>) coordinatorParams.getBehavior();
    }

    /** Sets the one callback, in place of any set before; null sets none. */
    public void setAnchorSheetCallback(final AnchorSheetCallback callback) {
        if (callbackBridge != null) {
            removeBottomSheetCallback(callbackBridge);
            callbackBridge = null;
        }
        if (callback == null) {
            return;
        }
        callbackBridge = new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        };
        addBottomSheetCallback(callbackBridge);
    }
}
