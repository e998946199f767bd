/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: bold text (StyleSpan BOLD).
 */
package com.chinalwb.are.styles.toolitems;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Bold extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Bold() {
        super("B");
    }

    @Override
    protected void onClick(AREditText editText) {
        toggleCharacterStyle(editText);
    }

    @Override
    protected boolean isChecked(AREditText editText) {
        return isCharacterStyleOn(editText);
    }

    @Override
    protected Object newSpan() {
        return new StyleSpan(Typeface.BOLD);
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
    }

    @Override
    protected void styleButton(TextView button) {
        button.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
