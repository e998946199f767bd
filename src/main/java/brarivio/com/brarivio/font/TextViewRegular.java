/*
 * A TextView that switches to the ArialRegular typeface in each of its four constructors, so it
 * applies both when created in code and when inflated from XML.
 */
package brarivio.com.brarivio.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewRegular extends TextView {

    public TextViewRegular(Context context) {
        super(context);
        // Running after super lets this typeface replace whatever the super constructor applied
        // from XML attributes.
        applyCustomFont(context);
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    /**
     * Marked for LOLLIPOP because the TextView constructor that takes defStyleRes exists only from
     * API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyCustomFont(context);
    }

    /**
     * Sets the typeface returned by an ArialRegular built from the context. Any exception is
     * printed, and the view keeps the typeface it already had.
     */
    public void applyCustomFont(Context context) {

        try {
            ArialRegular customFont = new ArialRegular(context);
            setTypeface(customFont.getFontFamily());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
