/*
 * Stand-in for the MaaS360 rich text editor library (com.fiberlink.maas360.android.richtexteditor),
 * which no package registry serves here. Own code written from the app's calls: the row of
 * formatting buttons for a RichEditText. Views placed in it by a layout act by their id's
 * name (one containing "bold", "italic", "underline", "strike", "foreground" or "background");
 * without children it makes its own buttons. Bold, italic, underline and strike-through toggle
 * over the selection (at a bare cursor, for the text typed next); the colour buttons offer a few
 * colours for the selected text or its background.
 */
package com.fiberlink.maas360.android.richtexteditor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RichTextActions extends LinearLayout {

    private static final String[] ACTIONS = {"bold", "italic", "underline", "strike", "foreground", "background"};
    private static final String[] LABELS = {"B", "I", "U", "S", "A", "\u25A0"};
    private static final String[] TEXT_COLOR_NAMES = {"Black", "Red", "Blue", "Green", "Orange"};
    private static final int[] TEXT_COLORS = {Color.BLACK, 0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFF57C00};
    private static final String[] BACK_COLOR_NAMES = {"None", "Yellow", "Light green", "Light blue", "Pink"};
    private static final int[] BACK_COLORS = {Color.TRANSPARENT, 0xFFFFF176, 0xFFC5E1A5, 0xFFB3E5FC, 0xFFF8BBD0};

    /** A kind of span an action sets. */
    private abstract static class Kind {
        abstract boolean matches(Object span);

        abstract Object create();
    }

    private RichEditText editor;

    public RichTextActions(Context context) {
        this(context, null);
    }

    public RichTextActions(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void attach(RichEditText editor) {
        this.editor = editor;
        List<View> children = new ArrayList<>();
        collect(this, children);
        boolean wired = false;
        for (View child : children) {
            String action = actionOf(child);
            if (action != null) {
                wire(child, action);
                wired = true;
            }
        }
        if (!wired) {
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < ACTIONS.length; i++) {
                TextView button = new TextView(getContext());
                button.setText(LABELS[i]);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(16);
                button.setTextColor(Color.BLACK);
                button.setMinWidth((int) (40 * density));
                button.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
                button.setContentDescription(ACTIONS[i]);
                addView(button);
                wire(button, ACTIONS[i]);
            }
        }
    }

    private static void collect(ViewGroup group, List<View> into) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            into.add(child);
            if (child instanceof ViewGroup) {
                collect((ViewGroup) child, into);
            }
        }
    }

    private static String actionOf(View child) {
        if (child.getId() == View.NO_ID) {
            return null;
        }
        try {
            String name = child.getResources().getResourceEntryName(child.getId()).toLowerCase(Locale.US);
            for (String action : ACTIONS) {
                if (name.contains(action)) {
                    return action;
                }
            }
        } catch (Resources.NotFoundException e) {
            // an id made in code: not an action button
        }
        return null;
    }

    private void wire(View button, final String action) {
        button.setClickable(true);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    run(action);
                }
            }
        });
    }

    private void run(String action) {
        switch (action) {
            case "bold":
                toggle(style(Typeface.BOLD));
                break;
            case "italic":
                toggle(style(Typeface.ITALIC));
                break;
            case "underline":
                toggle(new Kind() {
                    boolean matches(Object span) {
                        return span.getClass() == UnderlineSpan.class;
                    }

                    Object create() {
                        return new UnderlineSpan();
                    }
                });
                break;
            case "strike":
                toggle(new Kind() {
                    boolean matches(Object span) {
                        return span instanceof StrikethroughSpan;
                    }

                    Object create() {
                        return new StrikethroughSpan();
                    }
                });
                break;
            default:
                chooseColor("foreground".equals(action));
                break;
        }
    }

    private static Kind style(final int style) {
        return new Kind() {
            boolean matches(Object span) {
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == style;
            }

            Object create() {
                return new StyleSpan(style);
            }
        };
    }

    private void chooseColor(final boolean text) {
        new AlertDialog.Builder(getContext())
                .setTitle(text ? "Text colour" : "Background colour")
                .setItems(text ? TEXT_COLOR_NAMES : BACK_COLOR_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final int color = text ? TEXT_COLORS[which] : BACK_COLORS[which];
                        Kind kind = new Kind() {
                            boolean matches(Object span) {
                                return text ? span instanceof ForegroundColorSpan : span instanceof BackgroundColorSpan;
                            }

                            Object create() {
                                return text ? new ForegroundColorSpan(color) : new BackgroundColorSpan(color);
                            }
                        };
                        Editable t = editor.getEditableText();
                        int start = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
                        int end = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
                        cut(t, kind, Math.max(0, start), Math.max(0, end));
                        if (color != Color.TRANSPARENT && start >= 0) {
                            t.setSpan(kind.create(), start, end, start == end
                                    ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                })
                .show();
    }

    private static List<Object> spans(Spanned text, Kind kind, int start, int end) {
        List<Object> result = new ArrayList<>();
        for (Object span : text.getSpans(start, end, Object.class)) {
            if ((text.getSpanFlags(span) & Spanned.SPAN_COMPOSING) == 0 && kind.matches(span)) {
                result.add(span);
            }
        }
        return result;
    }

    /** Removes the kind from [start, end), keeping it on either side. */
    private static void cut(Editable text, Kind kind, int start, int end) {
        for (Object span : spans(text, kind, start, end)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (start < end && (spanEnd <= start || spanStart >= end)) {
                continue;
            }
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(kind.create(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (Math.max(start, end) < spanEnd) {
                text.setSpan(kind.create(), Math.max(start, end), spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    private void toggle(Kind kind) {
        Editable text = editor.getEditableText();
        int start = Math.max(0, Math.min(editor.getSelectionStart(), editor.getSelectionEnd()));
        int end = Math.max(0, Math.max(editor.getSelectionStart(), editor.getSelectionEnd()));
        List<Object> present = spans(text, kind, start, end);
        if (start == end) {
            boolean on = false;
            for (Object span : present) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                boolean endInclusive = (text.getSpanFlags(span) & 0x0F) == 0x02;
                if ((spanStart < start && start < spanEnd) || (spanEnd == start && endInclusive)) {
                    on = true;
                    text.removeSpan(span);
                    if (spanStart < start) {
                        text.setSpan(kind.create(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (start < spanEnd) {
                        text.setSpan(kind.create(), start, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            if (!on) {
                text.setSpan(kind.create(), start, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            return;
        }
        boolean covered = true;
        for (int i = start; i < end && covered; i++) {
            boolean found = false;
            for (Object span : present) {
                found |= text.getSpanStart(span) <= i && i < text.getSpanEnd(span);
            }
            covered = found;
        }
        if (covered) {
            cut(text, kind, start, end);
        } else {
            text.setSpan(kind.create(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
