/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: aligns the selected paragraphs to the end.
 */
package com.chinalwb.are.styles.toolitems;

import android.text.Layout;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_AlignmentRight extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_AlignmentRight() {
        super("\u21E5");
    }

    @Override
    protected void onClick(AREditText editText) {
        align(editText, Layout.Alignment.ALIGN_OPPOSITE);
    }

    @Override
    protected boolean isChecked(AREditText editText) {
        return alignmentAt(editText) == Layout.Alignment.ALIGN_OPPOSITE;
    }
}
