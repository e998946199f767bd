package brarivio.com.brarivio.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The digital-clock face, loaded once from assets/DigitalFont.ttf and shared
 * by every view that uses it.
 */
public class DigitalFont {

    private static Typeface fontFamily;
    private final Context context;

    public DigitalFont(Context context) {
        this.context = context;
    }

    public Typeface getFontFamily() {
        if (fontFamily == null) {
            fontFamily = Typeface.createFromAsset(context.getAssets(), "DigitalFont.ttf");
        }
        return fontFamily;
    }
}
