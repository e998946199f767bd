/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: superscript text (SuperscriptSpan).
 */
package com.chinalwb.are.styles.toolitems;

import android.text.style.SuperscriptSpan;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Superscript extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Superscript() {
        super("x\u00B2");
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
        return new SuperscriptSpan();
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return span instanceof SuperscriptSpan;
    }
}
