/*
 * Generated-style view binding for a crew list row: the constructor looks up each row view by its
 * id and stores it into the holder's fields, and unbind later clears them. CrewAdapter.ViewHolder
 * triggers it through ButterKnife.bind, so the holder's widget fields are filled before the
 * adapter binds any data.
 */
package brarivio.com.brarivio.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class CrewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is set to null on unbind, which marks the bindings as cleared.
     */
    private CrewAdapter.ViewHolder target;

    /**
     * Each lookup both finds the view in the inflated row and casts it to the declared type; a row
     * layout lacking one of these ids, or holding a different widget type, makes ButterKnife throw
     * here instead of leaving a null field.
     */
    public CrewAdapter$ViewHolder_ViewBinding(CrewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemImageIV = Utils.findRequiredViewAsType(source, R.id.itemImageIV, "field 'itemImageIV'", ImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextViewBold.class);
        target.supplierTV = Utils.findRequiredViewAsType(source, R.id.supplierTV, "field 'supplierTV'", TextViewRegular.class);
        target.portTV = Utils.findRequiredViewAsType(source, R.id.portTV, "field 'portTV'", TextViewRegular.class);
        target.itemCheckCB = Utils.findRequiredViewAsType(source, R.id.itemCheckCB, "field 'itemCheckCB'", CheckBox.class);
        target.itemCardView = Utils.findRequiredViewAsType(source, R.id.itemCardView, "field 'itemCardView'", CardView.class);
        target.activeRL = Utils.findRequiredViewAsType(source, R.id.activeRL, "field 'activeRL'", RelativeLayout.class);
        target.activeCB = Utils.findRequiredViewAsType(source, R.id.activeCB, "field 'activeCB'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so a
        // second unbind call reaches the null check and throws instead of running again.
        CrewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemImageIV = null;
        target.nameTV = null;
        target.supplierTV = null;
        target.portTV = null;
        target.itemCheckCB = null;
        target.itemCardView = null;
        target.activeRL = null;
        target.activeCB = null;
    }
}
