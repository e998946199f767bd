/*
 * A material TextInputEditText whose three constructors only pass through; the ArialRegular
 * typeface is set only when applyCustomFont is called.
 */
package brarivio.com.brarivio.font;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class EditTextRegular extends TextInputEditText {

    public EditTextRegular(Context context) {
        super(context);
    }

    public EditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the typeface returned by an ArialRegular built from the context. Any exception is
     * printed and the existing typeface is kept.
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
