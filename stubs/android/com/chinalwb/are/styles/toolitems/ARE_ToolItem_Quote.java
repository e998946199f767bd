/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: quoted paragraphs (QuoteSpan).
 */
package com.chinalwb.are.styles.toolitems;

import android.text.style.QuoteSpan;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Quote extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Quote() {
        super("\u275D");
    }

    @Override
    protected void onClick(AREditText editText) {
        toggleParagraphStyle(editText);
    }

    @Override
    protected boolean isChecked(AREditText editText) {
        return isParagraphStyleOn(editText);
    }

    @Override
    protected Object newSpan() {
        return new QuoteSpan();
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return span instanceof QuoteSpan;
    }
}
