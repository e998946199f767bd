/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: a rich-text EditText whose toolbar items format the
 * selection with Android spans, read and written as HTML.
 */
package com.chinalwb.are;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

public class AREditText extends AppCompatEditText {

    private IARE_Toolbar toolbar;

    public AREditText(Context context) {
        this(context, null);
    }

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Links the toolbar: its items act on this editor's text and selection. */
    public void setToolbar(IARE_Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.setEditText(this);
        }
    }

    /** The text with its formatting, as HTML. */
    public String getHtml() {
        return Html.toHtml(getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
    }

    /** Replaces the text by the given HTML, formatting kept. Null shows nothing. */
    public void fromHtml(String html) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (toolbar != null) {
            toolbar.onSelectionChanged(selStart, selEnd);
        }
    }
}
