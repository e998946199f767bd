/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: asks for an address and links the selected text to
 * it (URLSpan), or inserts the address as a link where nothing is selected.
 */
package com.chinalwb.are.styles.toolitems;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;

import com.chinalwb.are.AREditText;

public class ARE_ToolItem_Link extends ARE_ToolItem_Abstract {

    public ARE_ToolItem_Link() {
        super("Link");
    }

    @Override
    protected void onClick(final AREditText editText) {
        final int start = selStart(editText);
        final int end = selEnd(editText);
        final EditText input = new EditText(editText.getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        input.setHint("https://");
        new AlertDialog.Builder(editText.getContext())
                .setTitle("Link")
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = input.getText().toString().trim();
                        if (url.isEmpty()) {
                            return;
                        }
                        if (!url.contains("://") && !url.startsWith("mailto:")) {
                            url = "http://" + url;
                        }
                        Editable text = editText.getEditableText();
                        int linkEnd = end;
                        if (start == end) {
                            text.insert(start, url);
                            linkEnd = start + url.length();
                        }
                        for (URLSpan old : text.getSpans(start, linkEnd, URLSpan.class)) {
                            text.removeSpan(old);
                        }
                        text.setSpan(new URLSpan(url), start, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                })
                .show();
    }

    @Override
    protected boolean isChecked(AREditText editText) {
        return editText.getEditableText().getSpans(selStart(editText), selEnd(editText), URLSpan.class).length > 0;
    }
}
