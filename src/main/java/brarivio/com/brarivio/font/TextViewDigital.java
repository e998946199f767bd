/*
 * A TextView that switches to the DigitalFont typeface in each of its four constructors, so both
 * code-created and inflated instances get it.
 */
package brarivio.com.brarivio.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewDigital extends TextView {

    public TextViewDigital(Context context) {
        super(context);
        // Applied after super so that it overrides any typeface set from the view's XML
        // attributes.
        applyCustomFont(context);
    }

    public TextViewDigital(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextViewDigital(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    /**
     * Marked for LOLLIPOP because the TextView constructor that takes defStyleRes exists only from
     * API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextViewDigital(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyCustomFont(context);
    }

    /**
     * Sets the typeface returned by a DigitalFont built from the context. On an exception the
     * trace is printed and the view keeps its earlier typeface.
     */
    public void applyCustomFont(Context context) {

        try {
            DigitalFont customFont = new DigitalFont(context);
            setTypeface(customFont.getFontFamily());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
