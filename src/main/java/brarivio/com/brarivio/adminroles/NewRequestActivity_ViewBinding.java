/*
 * Wires NewRequestActivity's backIV and recylerRV to views found under a source view, and sends
 * back icon clicks to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root, so it needs the layout to be set first. unbind clears
 * the fields and the listener.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class NewRequestActivity_ViewBinding implements Unbinder {
    private NewRequestActivity target;

    /**
     * Kept so unbind can detach the click listener from the back view.
     */
    private View view7f0900e9;

    public NewRequestActivity_ViewBinding(NewRequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewRequestActivity_ViewBinding(final NewRequestActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onViewClicked'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        view7f0900e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewRequestActivity target = this.target;
        // A second call to unbind throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIV = null;
        target.recylerRV = null;

        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
    }
}
