/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: the toolbar that holds the formatting items.
 */
package com.chinalwb.are.styles.toolbar;

import android.content.Intent;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

public interface IARE_Toolbar {

    void addToolbarItem(IARE_ToolItem toolItem);

    void setEditText(AREditText editText);

    AREditText getEditText();

    /** Lets the items follow the editor's selection (their checked state). */
    void onSelectionChanged(int selStart, int selEnd);

    /** Hands an activity result on to the items. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
