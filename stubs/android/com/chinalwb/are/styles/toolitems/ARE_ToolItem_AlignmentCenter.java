/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: centres the selected paragraphs.
 */
package com.chinalwb.are.styles.toolitems;

import android.text.Layout;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_AlignmentCenter extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_AlignmentCenter() {
        super("\u2261");
    }

    @Override
    protected void onClick(AREditText editText) {
        align(editText, Layout.Alignment.ALIGN_CENTER);
    }

    @Override
    protected boolean isChecked(AREditText editText) {
        return alignmentAt(editText) == Layout.Alignment.ALIGN_CENTER;
    }
}
