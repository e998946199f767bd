/*
 * A Button that can switch to the ArialBold typeface; its constructors only pass through to
 * Button, so the font changes only when a caller invokes applyCustomFont.
 */
package brarivio.com.brarivio.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonBold extends Button {

    public ButtonBold(Context context) {
        super(context);
    }

    public ButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument Button constructor exists only from API 21 (LOLLIPOP), hence the TargetApi
     * mark.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ButtonBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Builds an ArialBold from the context and sets its getFontFamily result as the typeface. Any
     * exception is printed, and the button keeps its current typeface.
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
