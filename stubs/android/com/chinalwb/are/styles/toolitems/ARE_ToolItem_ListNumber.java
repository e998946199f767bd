/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: numbers the selected paragraphs ("1. ", "2. " ...),
 * or takes the numbers off again when they all have one.
 */
package com.chinalwb.are.styles.toolitems;

import android.text.Editable;

import com.chinalwb.are.AREditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ARE_ToolItem_ListNumber extends ARE_ToolItem_Abstract {

    private static final Pattern NUMBER = Pattern.compile("^\\d+\\. ");

    public ARE_ToolItem_ListNumber() {
        super("1.");
    }

    /**
     * Numbers go into the text itself as "1. ", "2. " prefixes, unlike the library, which marks
     * numbered paragraphs with a ListNumberSpan and leaves the characters alone.
     */
    @Override
    protected void onClick(AREditText editText) {
        Editable text = editText.getEditableText();
        int end = paragraphEnd(text, selEnd(editText));
        List<Integer> starts = new ArrayList<>();
        for (int p = paragraphStart(text, selStart(editText)); p <= end; p = paragraphEnd(text, p) + 1) {
            starts.add(p);
        }
        boolean numbered = true;
        for (int p : starts) {
            numbered &= NUMBER.matcher(text.subSequence(p, paragraphEnd(text, p))).find();
        }
        for (int i = starts.size() - 1; i >= 0; i--) {
            int p = starts.get(i);
            if (numbered) {
                Matcher m = NUMBER.matcher(text.subSequence(p, paragraphEnd(text, p)));
                if (m.find()) {
                    text.delete(p, p + m.end());
                }
            } else {
                text.insert(p, (i + 1) + ". ");
            }
        }
    }

    @Override
    protected boolean isChecked(AREditText editText) {
        Editable text = editText.getEditableText();
        int p = paragraphStart(text, selStart(editText));
        return NUMBER.matcher(text.subSequence(p, paragraphEnd(text, p))).find();
    }
}
