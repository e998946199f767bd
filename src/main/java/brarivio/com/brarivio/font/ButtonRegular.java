/*
 * A Button that can switch to the ArialRegular typeface; none of its constructors apply it, so the
 * font changes only when a caller runs applyCustomFont.
 */
package brarivio.com.brarivio.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonRegular extends Button {

    public ButtonRegular(Context context) {
        super(context);
    }

    public ButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marked for LOLLIPOP because the Button constructor that takes defStyleRes exists only from
     * API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ButtonRegular(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates an ArialRegular for the context and sets its getFontFamily result as the typeface.
     * On any exception the trace is printed and the old typeface stays.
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
