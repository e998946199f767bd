/*
 * Stand-in for the AndroidRichEditor library (com.chinalwb.are), which no package registry serves
 * here. Own code written from the app's calls: the shared part of the tool items. A button that
 * acts on the linked editor, and the span edits the items share: character styles toggled over
 * the selection (or, at a bare cursor, for the text typed next), paragraph styles toggled over the
 * paragraphs the selection touches, and paragraph alignment.
 */
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

import java.util.ArrayList;
import java.util.List;

public abstract class ARE_ToolItem_Abstract implements IARE_ToolItem {

    private static final int CHECKED_COLOR = 0xFFB3D4FC;

    private final String label;
    private IARE_Toolbar toolbar;
    private TextView button;

    protected ARE_ToolItem_Abstract(String label) {
        this.label = label;
    }

    /** Applies the item to the editor. */
    protected abstract void onClick(AREditText editText);

    /** Whether the item's style is on at the editor's selection; stateless items say false. */
    protected boolean isChecked(AREditText editText) {
        return false;
    }

    /** For style items: a new span of the item's kind. */
    protected Object newSpan() {
        return null;
    }

    /** For style items: whether the span is of the item's kind. */
    protected boolean isOwnSpan(Object span) {
        return false;
    }

    /** Lets an item style its button's label. */
    protected void styleButton(TextView button) {
    }

    @Override
    public View getView(Context context) {
        if (button == null) {
            button = new TextView(context);
            button.setText(label);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.BLACK);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            button.setPadding(pad, pad / 2, pad, pad / 2);
            button.setMinWidth(pad * 5);
            button.setContentDescription(getClass().getSimpleName().replace("ARE_ToolItem_", ""));
            styleButton(button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AREditText editText = getEditText();
                    if (editText != null) {
                        ARE_ToolItem_Abstract.this.onClick(editText);
                        refresh();
                    }
                }
            });
        }
        refresh();
        return button;
    }

    @Override
    public void setToolbar(IARE_Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    protected AREditText getEditText() {
        return toolbar == null ? null : toolbar.getEditText();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void refresh() {
        if (button != null) {
            AREditText editText = getEditText();
            boolean checked = editText != null && isChecked(editText);
            button.setBackgroundColor(checked ? CHECKED_COLOR : Color.TRANSPARENT);
        }
    }

    // ---- span helpers ----

    protected static int selStart(AREditText editText) {
        return Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
    }

    protected static int selEnd(AREditText editText) {
        return Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
    }

    /** The item's spans that touch [start, end], IME composing spans left out. */
    protected List<Object> ownSpans(Spanned text, int start, int end) {
        List<Object> result = new ArrayList<>();
        for (Object span : text.getSpans(start, end, Object.class)) {
            if ((text.getSpanFlags(span) & Spanned.SPAN_COMPOSING) == 0 && isOwnSpan(span)) {
                result.add(span);
            }
        }
        return result;
    }

    /** Whether a character typed at pos would take the span. */
    private static boolean extendsAt(Spanned text, Object span, int pos) {
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        int flags = text.getSpanFlags(span);
        boolean startInclusive = (flags & 0xF0) == 0x10;
        boolean endInclusive = (flags & 0x0F) == 0x02;
        return (start < pos && pos < end) || (end == pos && endInclusive) || (start == pos && startInclusive);
    }

    private boolean covers(Spanned text, int start, int end) {
        List<Object> spans = ownSpans(text, start, end);
        for (int i = start; i < end; i++) {
            boolean found = false;
            for (Object span : spans) {
                if (text.getSpanStart(span) <= i && i < text.getSpanEnd(span)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    protected boolean isCharacterStyleOn(AREditText editText) {
        Editable text = editText.getEditableText();
        int start = selStart(editText);
        int end = selEnd(editText);
        if (start < end) {
            return covers(text, start, end);
        }
        for (Object span : ownSpans(text, start, start)) {
            if (extendsAt(text, span, start)) {
                return true;
            }
        }
        return false;
    }

    protected void toggleCharacterStyle(AREditText editText) {
        Editable text = editText.getEditableText();
        int start = selStart(editText);
        int end = selEnd(editText);
        if (start < end) {
            if (covers(text, start, end)) {
                cut(text, start, end);
            } else {
                text.setSpan(newSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            return;
        }
        boolean on = false;
        for (Object span : ownSpans(text, start, start)) {
            if (extendsAt(text, span, start)) {
                on = true;
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                if (spanStart < start) {
                    text.setSpan(newSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (start < spanEnd) {
                    text.setSpan(newSpan(), start, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (!on) {
            // An empty span at the cursor takes in what is typed there next.
            text.setSpan(newSpan(), start, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /** Removes the item's style from [start, end), keeping it on either side. */
    private void cut(Editable text, int start, int end) {
        for (Object span : ownSpans(text, start, end)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(newSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (end < spanEnd) {
                text.setSpan(newSpan(), end, spanEnd, flags);
            }
        }
    }

    protected static int paragraphStart(CharSequence text, int pos) {
        int i = pos;
        while (i > 0 && text.charAt(i - 1) != '\n') {
            i--;
        }
        return i;
    }

    protected static int paragraphEnd(CharSequence text, int pos) {
        int i = pos;
        while (i < text.length() && text.charAt(i) != '\n') {
            i++;
        }
        return i;
    }

    /**
     * Sets a paragraph span over [start, end) (end at a paragraph's end), as a paragraph span
     * where it covers whole paragraphs so that HTML export sees it; an empty last paragraph gets
     * a span that grows with what is typed.
     */
    private static void setParagraphSpan(Editable text, Object span, int start, int end) {
        int to = end < text.length() ? end + 1 : end;
        if (start < to) {
            text.setSpan(span, start, to, Spanned.SPAN_PARAGRAPH);
        } else {
            text.setSpan(span, start, to, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    protected boolean isParagraphStyleOn(AREditText editText) {
        Editable text = editText.getEditableText();
        int start = paragraphStart(text, selStart(editText));
        return !ownSpans(text, start, paragraphEnd(text, selEnd(editText))).isEmpty();
    }

    protected void toggleParagraphStyle(AREditText editText) {
        Editable text = editText.getEditableText();
        int start = paragraphStart(text, selStart(editText));
        int end = paragraphEnd(text, selEnd(editText));
        List<Object> spans = ownSpans(text, start, end);
        if (spans.isEmpty()) {
            setParagraphSpan(text, newSpan(), start, end);
        } else {
            for (Object span : spans) {
                text.removeSpan(span);
            }
        }
    }

    /** The alignment of the paragraph at the selection start. */
    protected static Layout.Alignment alignmentAt(AREditText editText) {
        Editable text = editText.getEditableText();
        int start = paragraphStart(text, selStart(editText));
        AlignmentSpan[] spans = text.getSpans(start, paragraphEnd(text, start), AlignmentSpan.class);
        return spans.length == 0 ? Layout.Alignment.ALIGN_NORMAL : spans[spans.length - 1].getAlignment();
    }

    /** Aligns the paragraphs the selection touches. */
    protected static void align(AREditText editText, Layout.Alignment alignment) {
        Editable text = editText.getEditableText();
        int start = paragraphStart(text, selStart(editText));
        int end = paragraphEnd(text, selEnd(editText));
        for (AlignmentSpan span : text.getSpans(start, end, AlignmentSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (spanStart < start - 1) {
                setParagraphSpan(text, new AlignmentSpan.Standard(span.getAlignment()), spanStart, start - 1);
            }
            if (end + 1 < spanEnd) {
                setParagraphSpan(text, new AlignmentSpan.Standard(span.getAlignment()), end + 1,
                        paragraphEnd(text, spanEnd - 1));
            }
        }
        if (alignment != Layout.Alignment.ALIGN_NORMAL) {
            setParagraphSpan(text, new AlignmentSpan.Standard(alignment), start, end);
        }
    }
}
