/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: subscript text (SubscriptSpan).
 */
package com.chinalwb.are.styles.toolitems;

import android.text.style.SubscriptSpan;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Subscript extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Subscript() {
        super("x\u2082");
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
        return new SubscriptSpan();
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return span instanceof SubscriptSpan;
    }
}
