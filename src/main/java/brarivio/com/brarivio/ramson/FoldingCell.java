package brarivio.com.brarivio.ramson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

/**
 * A list cell that folds and unfolds. It holds two children: the first is the unfolded content,
 * the second the folded title. It starts folded (title shown, content gone); toggle switches to
 * the other state, with a short fade unless the animation is skipped.
 */
public class FoldingCell extends RelativeLayout {

    private static final long FADE_MILLIS = 250;
    private boolean unfolded = false;

    public FoldingCell(Context context) {
        super(context);
    }

    public FoldingCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoldingCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showState(false);
    }

    /**
     * Unfolds a folded cell and folds an unfolded one.
     */
    public void toggle(boolean skipAnimation) {
        unfolded = !unfolded;
        showState(!skipAnimation);
    }

    private void showState(boolean animate) {
        if (getChildCount() < 2) {
            return;
        }
        View content = getChildAt(0);
        View title = getChildAt(1);
        View shown = unfolded ? content : title;
        content.setVisibility(unfolded ? View.VISIBLE : View.GONE);
        title.setVisibility(unfolded ? View.GONE : View.VISIBLE);
        if (animate) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(FADE_MILLIS);
            shown.startAnimation(fade);
        }
    }
}
