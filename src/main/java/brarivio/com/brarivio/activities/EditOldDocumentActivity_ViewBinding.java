/*
 * Connects EditOldDocumentActivity's annotated fields and click handler to the views of a layout.
 * The constructor looks up each required view by id and casts it into the matching field. For the
 * four clickable views it also sets a debouncing listener that forwards to onViewClicked, and it
 * keeps those four views so unbind can clear the activity's fields and remove the listeners.
 * unbind works once; a second call throws.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.ButtonBold;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class EditOldDocumentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private EditOldDocumentActivity target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners: view6f5 is
     * backTV, view6c3 is saveTV, view483 is addIV and view617 is deleteBT.
     */
    private View view6f5;
    private View view6c3;
    private View view483;
    private View view617;

    @UiThread
    public EditOldDocumentActivity_ViewBinding(EditOldDocumentActivity target) {
        // Binds against the window's decor view, so the layout must already be set, as onCreate
        // does by calling setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditOldDocumentActivity_ViewBinding(final EditOldDocumentActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the exception thrown when the id is
        // missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
        target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewBold.class);
        view6f5 = view;
        // Every clickable view routes to the one onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
        target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
        view6c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit fields and the list have no click handler, so they are found and cast in one
        // call and not retained.
        target.documentNameET = Utils.findRequiredViewAsType(source, R.id.documentNameET, "field 'documentNameET'", EditTextRegular.class);
        target.descriptionET = Utils.findRequiredViewAsType(source, R.id.descriptionET, "field 'descriptionET'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
        target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
        view483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.deleteBT, "field 'deleteBT' and method 'onViewClicked'");
        target.deleteBT = Utils.castView(view, R.id.deleteBT, "field 'deleteBT'", ButtonBold.class);
        view617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditOldDocumentActivity target = this.target;
        // Guards against a second unbind after the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTV = null;
        target.saveTV = null;
        target.documentNameET = null;
        target.descriptionET = null;
        target.addIV = null;
        target.recylerRV = null;
        target.deleteBT = null;

        // Removing the listeners drops the views' references to the activity through the
        // forwarding callbacks.
        view6f5.setOnClickListener(null);
        view6f5 = null;
        view6c3.setOnClickListener(null);
        view6c3 = null;
        view483.setOnClickListener(null);
        view483 = null;
        view617.setOnClickListener(null);
        view617 = null;
    }
}
