/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: underlined text (UnderlineSpan).
 */
package com.chinalwb.are.styles.toolitems;

import android.graphics.Paint;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Underline extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Underline() {
        super("U");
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
        return new UnderlineSpan();
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return span.getClass() == UnderlineSpan.class;
    }

    @Override
    protected void styleButton(TextView button) {
        button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
