/*
 * Stand-in for the MaaS360 rich text editor library (com.fiberlink.maas360.android.richtexteditor),
 * which no package registry serves here. Own code written from the app's calls: an EditText whose
 * text keeps bold, italic, underline, strike-through and colour spans set by its RichTextActions,
 * read and written as HTML.
 */
package com.fiberlink.maas360.android.richtexteditor;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RichEditText extends AppCompatEditText {

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Links the action buttons to this editor. */
    public void setRichTextActionsView(RichTextActions actions) {
        if (actions != null) {
            actions.attach(this);
        }
    }

    /** Replaces the text by the given HTML, formatting kept. Null or "" empties the editor. */
    public void setHtml(String html) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }

    /** The text with its formatting as HTML; "" while the editor is empty. */
    public String getHtml() {
        if (getEditableText().length() == 0) {
            return "";
        }
        return Html.toHtml(getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
    }
}
