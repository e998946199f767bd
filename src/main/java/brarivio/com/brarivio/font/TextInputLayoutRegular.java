/*
 * A material TextInputLayout that uses the ArialRegular typeface.
 */
package brarivio.com.brarivio.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutRegular extends TextInputLayout {

    public TextInputLayoutRegular(Context context) {
        super(context);
        // Only this code-created path applies the font. The two- and three-argument constructors,
        // which layout inflation uses, leave the default typeface until applyCustomFont is called.
        applyCustomFont(context);
    }

    public TextInputLayoutRegular(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayoutRegular(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passes the typeface from an ArialRegular built from the context to setTypeface. A failure is
     * printed and leaves the layout's typeface unchanged.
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
