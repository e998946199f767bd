/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: starts a mention by typing "@" at the cursor.
 */
package com.chinalwb.are.styles.toolitems;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_At extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_At() {
        super("@");
    }

    @Override
    protected void onClick(AREditText editText) {
        editText.getEditableText().replace(selStart(editText), selEnd(editText), "@");
    }
}
