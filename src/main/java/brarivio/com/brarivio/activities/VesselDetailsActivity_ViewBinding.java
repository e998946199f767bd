/*
 * Connects VesselDetailsActivity's annotated fields and click method to its layout: the
 * constructor finds each view by id in the source view, casts it to the field's type and assigns
 * it, with the field name given in the message if a lookup fails. closeBottomRL and imgEditIV get
 * debounced click listeners that forward to onViewClicked, and both views are kept so unbind can
 * detach them. unbind may run once; it clears every bound field and both listeners.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;

public class VesselDetailsActivity_ViewBinding implements Unbinder {
  private VesselDetailsActivity target;

  private View closeBottomRLView;

  private View imgEditIVView;

  public VesselDetailsActivity_ViewBinding(VesselDetailsActivity target) {
    // The default source is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VesselDetailsActivity_ViewBinding(final VesselDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imgRoundedIV = Utils.findRequiredViewAsType(source, R.id.imgRoundedIV, "field 'imgRoundedIV'", RoundedImageView.class);
    target.txtVesselNameTV = Utils.findRequiredViewAsType(source, R.id.txtVesselNameTV, "field 'txtVesselNameTV'", TextViewBold.class);
    target.txtIMONumberTV = Utils.findRequiredViewAsType(source, R.id.txtIMONumberTV, "field 'txtIMONumberTV'", TextViewBold.class);
    target.txtClassNumberTV = Utils.findRequiredViewAsType(source, R.id.txtClassNumberTV, "field 'txtClassNumberTV'", TextViewBold.class);
    target.txtFlagTV = Utils.findRequiredViewAsType(source, R.id.txtFlagTV, "field 'txtFlagTV'", TextViewBold.class);
    target.txtAgencyTV = Utils.findRequiredViewAsType(source, R.id.txtAgencyTV, "field 'txtAgencyTV'", TextViewBold.class);
    target.txtOwnerTV = Utils.findRequiredViewAsType(source, R.id.txtOwnerTV, "field 'txtOwnerTV'", TextViewBold.class);
    target.txtManagerTV = Utils.findRequiredViewAsType(source, R.id.txtManagerTV, "field 'txtManagerTV'", TextViewBold.class);
    target.txtStatusTV = Utils.findRequiredViewAsType(source, R.id.txtStatusTV, "field 'txtStatusTV'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.closeBottomRL, "field 'closeBottomRL' and method 'onViewClicked'");
    target.closeBottomRL = Utils.castView(view, R.id.closeBottomRL, "field 'closeBottomRL'", RelativeLayout.class);
    // Kept so unbind can remove this listener later.
    closeBottomRLView = view;
    // The debouncing listener ignores a click that arrives before the previous one's reset has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentLL = Utils.findRequiredViewAsType(source, R.id.parentLL, "field 'parentLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgEditIV, "field 'imgEditIV' and method 'onViewClicked'");
    target.imgEditIV = Utils.castView(view, R.id.imgEditIV, "field 'imgEditIV'", ImageView.class);
    imgEditIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VesselDetailsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRoundedIV = null;
    target.txtVesselNameTV = null;
    target.txtIMONumberTV = null;
    target.txtClassNumberTV = null;
    target.txtFlagTV = null;
    target.txtAgencyTV = null;
    target.txtOwnerTV = null;
    target.txtManagerTV = null;
    target.txtStatusTV = null;
    target.closeBottomRL = null;
    target.parentLL = null;
    target.imgEditIV = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    closeBottomRLView.setOnClickListener(null);
    closeBottomRLView = null;
    imgEditIVView.setOnClickListener(null);
    imgEditIVView = null;
  }
}
