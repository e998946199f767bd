/*
 * An EditText that can switch to the ArialBold typeface; its constructors leave the default
 * typeface, so a caller must invoke applyCustomFont to change it.
 */
package brarivio.com.brarivio.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextBold extends EditText {

    public EditTextBold(Context context) {
        super(context);
    }

    public EditTextBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marked for LOLLIPOP because the EditText constructor that takes defStyleRes exists only from
     * API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditTextBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets the typeface returned by an ArialBold built from the context. A failure is printed and
     * leaves the field's existing typeface unchanged.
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
