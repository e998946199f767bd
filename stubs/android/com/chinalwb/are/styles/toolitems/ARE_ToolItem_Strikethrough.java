/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: struck-through text (StrikethroughSpan).
 */
package com.chinalwb.are.styles.toolitems;

import android.graphics.Paint;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Strikethrough extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Strikethrough() {
        super("S");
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
        return new StrikethroughSpan();
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return span instanceof StrikethroughSpan;
    }

    @Override
    protected void styleButton(TextView button) {
        button.setPaintFlags(button.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
