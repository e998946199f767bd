/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: inserts a horizontal rule, drawn as a line of its
 * own, at the cursor.
 */
package com.chinalwb.are.styles.toolitems;

import android.text.Editable;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Hr extends ARE_ToolItem_Abstract {

    private static final String RULE = "\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015\u2015";

    public ARE_ToolItem_Hr() {
        super("\u2015");
    }

    @Override
    protected void onClick(AREditText editText) {
        Editable text = editText.getEditableText();
        int start = selStart(editText);
        int end = selEnd(editText);
        String before = start > 0 && text.charAt(start - 1) != '\n' ? "\n" : "";
        text.replace(start, end, before + RULE + "\n");
    }
}
