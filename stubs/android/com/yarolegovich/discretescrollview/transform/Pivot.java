/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich.discretescrollview), which no
 * package registry serves here. Own code written from the app's calls: the point an item is
 * scaled about.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class Pivot {

    /** Where on the horizontal axis the pivot lies. */
    public enum X {
        LEFT, CENTER, RIGHT;

        public Pivot create() {
            return new Pivot(this);
        }
    }

    private final X x;

    private Pivot(X x) {
        this.x = x;
    }

    public void setOn(View view) {
        if (x == X.LEFT) {
            view.setPivotX(0);
        } else if (x == X.RIGHT) {
            view.setPivotX(view.getWidth());
        } else {
            view.setPivotX(view.getWidth() / 2f);
        }
    }
}
