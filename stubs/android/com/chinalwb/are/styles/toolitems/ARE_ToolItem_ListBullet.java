/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: bulleted paragraphs (BulletSpan).
 */
package com.chinalwb.are.styles.toolitems;

import android.text.style.BulletSpan;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_ListBullet extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_ListBullet() {
        super("\u2022");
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
        return new BulletSpan(20);
    }

    @Override
    protected boolean isOwnSpan(Object span) {
        return span instanceof BulletSpan;
    }
}
