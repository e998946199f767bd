/*
 * A TextView that switches to the ArialBold typeface on every construction path, whether it is
 * created in code or inflated from XML.
 */
package brarivio.com.brarivio.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewBold extends TextView {

    public TextViewBold(Context context) {
        super(context);
        // The font is set after super so that it replaces any typeface the super constructor
        // derived from XML attributes.
        applyCustomFont(context);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    /**
     * Marked for LOLLIPOP because the TextView constructor that takes defStyleRes exists only from
     * API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyCustomFont(context);
    }

    /**
     * Sets the typeface returned by an ArialBold built from the context. An exception is printed,
     * and the view keeps the typeface the super constructor gave it.
     */
    public void applyCustomFont(Context context) {

        try {
            ArialBold customFont = new ArialBold(context);
            setTypeface(customFont.getFontFamily());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
