package brarivio.com.brarivio.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The regular face, loaded once from assets/ArialRegular.ttf and shared
 * by every view that uses it.
 */
public class ArialRegular {

    private static Typeface fontFamily;
    private final Context context;

    public ArialRegular(Context context) {
        this.context = context;
    }

    public Typeface getFontFamily() {
        if (fontFamily == null) {
            fontFamily = Typeface.createFromAsset(context.getAssets(), "ArialRegular.ttf");
        }
        return fontFamily;
    }
}
