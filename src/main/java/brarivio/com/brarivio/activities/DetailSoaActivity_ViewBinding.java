/*
 * Wires DetailSoaActivity's annotated fields and click handler to views in its layout, and
 * releases them again. The constructor looks up each required view and assigns it to the
 * activity's package-private field. It attaches debounced listeners so that both back and edit
 * clicks reach onViewClicked with the clicked view. unbind nulls those fields, detaches the
 * listeners and may be called only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewRegular;

public class DetailSoaActivity_ViewBinding implements Unbinder
{
    private DetailSoaActivity target;

    /**
     * Kept so unbind can detach the listener on the back view, which has no activity field.
     */
    private View view2131296492;

    /**
     * Holds the edit view for the same reason, alongside the target's editTV field.
     */
    private View view2131296958;

    public DetailSoaActivity_ViewBinding(DetailSoaActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DetailSoaActivity_ViewBinding(final DetailSoaActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // quoting the given description in the message.
        target.soanoTV = Utils.findRequiredViewAsType(source, R.id.soanoTV, "field 'soanoTV'", TextViewRegular.class);
        target.currencyTV = Utils.findRequiredViewAsType(source, R.id.currencyTV, "field 'currencyTV'", TextViewRegular.class);
        target.fromdateTV = Utils.findRequiredViewAsType(source, R.id.fromdateTV, "field 'fromdateTV'", TextViewRegular.class);
        target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
        target.nodataTV = Utils.findRequiredViewAsType(source, R.id.nodataTV, "field 'nodataTV'", TextView.class);
        target.todateTV = Utils.findRequiredViewAsType(source, R.id.todateTV, "field 'todateTV'", TextViewRegular.class);
        view = Utils.findRequiredView(source, R.id.editTV, "field 'editTV' and method 'onViewClicked'");
        target.editTV = Utils.castView(view, R.id.editTV, "field 'editTV'", TextViewRegular.class);
        view2131296958 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // next main-thread pass, so a double tap cannot start the editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backTV, "method 'onViewClicked'");
        view2131296492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailSoaActivity target = this.target;
        // A second unbind fails fast instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.soanoTV = null;
        target.currencyTV = null;
        target.fromdateTV = null;
        target.recylerRV = null;
        target.nodataTV = null;
        target.todateTV = null;
        target.editTV = null;

        view2131296958.setOnClickListener(null);
        view2131296958 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
    }
}
