/*
 * Stand-in for the ReadMoreTextView library (com.borjabravo.readmoretextview), which no package
 * registry serves here. Own code written from the app's calls: a TextView that shows a long text
 * (over 240 characters) cut short, followed by a clickable "Read more" label that opens it in full
 * (and a "Read less" label that cuts it again).
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {

    /**
     * The trim length, both labels and the label colour start at these fixed values because attrs
     * reach only AppCompatTextView; the library reads them, and its trim mode, from XML
     * attributes.
     */
    private static final int TRIM_LENGTH = 240;

    private CharSequence fullText;
    private BufferType bufferType;
    private boolean ready;
    private boolean rendering;
    private boolean collapsed = true;
    private CharSequence trimCollapsedText = "Read more";
    private final CharSequence trimExpandedText = "Read less";
    private int colorClickableText = 0xFF3F51B5;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ready = true;
        if (fullText != null) {
            render();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!ready || rendering) {
            // the TextView's own calls (from its constructor or setMovementMethod) pass through
            super.setText(text, type);
            if (!ready) {
                fullText = text;
                bufferType = type;
            }
            return;
        }
        fullText = text;
        bufferType = type;
        render();
    }

    /** The label after the cut-short text. */
    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
        render();
    }

    public void setColorClickableText(int colorClickableText) {
        this.colorClickableText = colorClickableText;
        render();
    }

    private void render() {
        rendering = true;
        try {
            show();
        } finally {
            rendering = false;
        }
    }

    private void show() {
        if (fullText == null || fullText.length() <= TRIM_LENGTH) {
            super.setText(fullText, bufferType == null ? BufferType.NORMAL : bufferType);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        CharSequence label;
        if (collapsed) {
            shown.append(fullText.subSequence(0, TRIM_LENGTH)).append("... ");
            label = trimCollapsedText;
        } else {
            shown.append(fullText).append(' ');
            label = trimExpandedText;
        }
        if (label != null && label.length() > 0) {
            int start = shown.length();
            shown.append(label);
            shown.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    collapsed = !collapsed;
                    render();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(colorClickableText);
                    paint.setUnderlineText(false);
                }
            }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(shown, BufferType.SPANNABLE);
    }
}
