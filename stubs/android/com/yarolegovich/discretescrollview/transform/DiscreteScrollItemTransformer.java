/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich.discretescrollview), which no
 * package registry serves here. Own code written from the app's calls: changes an item's look by
 * its distance from the middle.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    /** position: 0 for the centred item, -1 / 1 for an item one whole item width to the left / right. */
    void transformItem(View item, float position);
}
