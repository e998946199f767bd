/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich.discretescrollview), which no
 * package registry serves here. Own code written from the app's calls: shrinks items as they move
 * away from the middle, from full size to the minimum scale one item away.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private final float minScale;
    private final Pivot pivotX;

    private ScaleTransformer(float minScale, Pivot pivotX) {
        this.minScale = minScale;
        this.pivotX = pivotX;
    }

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private float minScale = 0.8f;
        private Pivot pivotX = Pivot.X.CENTER.create();

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            this.pivotX = pivotX.create();
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale, pivotX);
        }
    }
}
