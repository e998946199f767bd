package brarivio.com.brarivio.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The bold face, loaded once from assets/ArialBold.ttf and shared
 * by every view that uses it.
 */
public class ArialBold {

    private static Typeface fontFamily;
    private final Context context;

    public ArialBold(Context context) {
        this.context = context;
    }

    public Typeface getFontFamily() {
        if (fontFamily == null) {
            fontFamily = Typeface.createFromAsset(context.getAssets(), "ArialBold.ttf");
        }
        return fontFamily;
    }
}
