/*
 * Connects a VesselParticularActivity to its layout. The constructor looks up each annotated view
 * in the given root by id and stores it in the activity's field, cast to that field's type. For
 * the six clickable ids it also installs a debouncing listener that forwards the tap to
 * onViewClicked. It keeps its own references to those six views so unbind can remove their
 * listeners. unbind clears the activity's view fields and these references; it may run once, and a
 * second call throws.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class VesselParticularActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private VesselParticularActivity target;

  /**
   * The six clickable views, kept so unbind can detach their listeners after the activity's fields
   * have been nulled.
   */
  private View backTVView;
  private View mailIVView;
  private View showVesselInMarineTrafficView;
  private View shipInfoView;
  private View shipSpottingPhotosView;
  private View vesselTrackerPositionView;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found.
   */
  public VesselParticularActivity_ViewBinding(VesselParticularActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VesselParticularActivity_ViewBinding(final VesselParticularActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and goes into the error raised when the id is absent
    // or the view has a different type.
    target.imgPostVesselIV = Utils.findRequiredViewAsType(source, R.id.imgPostVesselIV, "field 'imgPostVesselIV'", ImageView.class);
    target.txtVesselName = Utils.findRequiredViewAsType(source, R.id.txtVesselName, "field 'txtVesselName'", TextViewRegular.class);
    target.txtVesselTypeTV = Utils.findRequiredViewAsType(source, R.id.txtVesselTypeTV, "field 'txtVesselTypeTV'", TextViewRegular.class);
    target.txtDWTTV = Utils.findRequiredViewAsType(source, R.id.txtDWTTV, "field 'txtDWTTV'", TextViewRegular.class);
    target.txtIMONumberTV = Utils.findRequiredViewAsType(source, R.id.txtIMONumberTV, "field 'txtIMONumberTV'", TextViewRegular.class);
    target.txtLOATV = Utils.findRequiredViewAsType(source, R.id.txtLOATV, "field 'txtLOATV'", TextViewRegular.class);
    target.txtVesselNameTV = Utils.findRequiredViewAsType(source, R.id.txtVesselNameTV, "field 'txtVesselNameTV'", TextViewRegular.class);
    target.txtVesselBreadthTV = Utils.findRequiredViewAsType(source, R.id.txtVesselBreadthTV, "field 'txtVesselBreadthTV'", TextViewRegular.class);
    target.txtYearBuiltTV = Utils.findRequiredViewAsType(source, R.id.txtYearBuiltTV, "field 'txtYearBuiltTV'", TextViewRegular.class);
    target.txtVesselDepthTV = Utils.findRequiredViewAsType(source, R.id.txtVesselDepthTV, "field 'txtVesselDepthTV'", TextViewRegular.class);
    target.txtPlaceBuiltTV = Utils.findRequiredViewAsType(source, R.id.txtPlaceBuiltTV, "field 'txtPlaceBuiltTV'", TextViewRegular.class);
    target.txtGrainTV = Utils.findRequiredViewAsType(source, R.id.txtGrainTV, "field 'txtGrainTV'", TextViewRegular.class);
    target.txtDateTV = Utils.findRequiredViewAsType(source, R.id.txtDateTV, "field 'txtDateTV'", TextViewRegular.class);
    target.txtBaleTV = Utils.findRequiredViewAsType(source, R.id.txtBaleTV, "field 'txtBaleTV'", TextViewRegular.class);
    target.txtFlagTV = Utils.findRequiredViewAsType(source, R.id.txtFlagTV, "field 'txtFlagTV'", TextViewRegular.class);
    target.txtStatusTV = Utils.findRequiredViewAsType(source, R.id.txtStatusTV, "field 'txtStatusTV'", TextViewRegular.class);
    target.txtClassTV = Utils.findRequiredViewAsType(source, R.id.txtClassTV, "field 'txtClassTV'", TextViewRegular.class);
    target.txtRoleTV = Utils.findRequiredViewAsType(source, R.id.txtRoleTV, "field 'txtRoleTV'", TextViewRegular.class);
    // The lookup and the cast are separate steps here because the same view object is needed both
    // for the field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewRegular.class);
    backTVView = view;
    // DebouncingOnClickListener drops a click that follows another too closely. It forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mailIV, "field 'mailIV' and method 'onViewClicked'");
    target.mailIV = Utils.castView(view, R.id.mailIV, "field 'mailIV'", ImageView.class);
    mailIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShowVesselInMarineTraffic, "field 'txtShowVesselInMarineTraffic' and method 'onViewClicked'");
    target.txtShowVesselInMarineTraffic = Utils.castView(view, R.id.txtShowVesselInMarineTraffic, "field 'txtShowVesselInMarineTraffic'", TextViewBold.class);
    showVesselInMarineTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShipInfo, "field 'txtShipInfo' and method 'onViewClicked'");
    target.txtShipInfo = Utils.castView(view, R.id.txtShipInfo, "field 'txtShipInfo'", TextViewBold.class);
    shipInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShipSpottingPhotos, "field 'txtShipSpottingPhotos' and method 'onViewClicked'");
    target.txtShipSpottingPhotos = Utils.castView(view, R.id.txtShipSpottingPhotos, "field 'txtShipSpottingPhotos'", TextViewBold.class);
    shipSpottingPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVesselTrackerPosition, "field 'txtVesselTrackerPosition' and method 'onViewClicked'");
    target.txtVesselTrackerPosition = Utils.castView(view, R.id.txtVesselTrackerPosition, "field 'txtVesselTrackerPosition'", TextViewBold.class);
    vesselTrackerPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a listener; only its text is set later.
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextViewRegular.class);
  }

  /**
   * target is read and cleared first, so a repeat call sees null and throws before touching
   * anything. The stored view references still allow the listeners to be removed after the
   * activity's fields are already null.
   */
  @Override
  public void unbind() {
    VesselParticularActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPostVesselIV = null;
    target.txtVesselName = null;
    target.txtVesselTypeTV = null;
    target.txtDWTTV = null;
    target.txtIMONumberTV = null;
    target.txtLOATV = null;
    target.txtVesselNameTV = null;
    target.txtVesselBreadthTV = null;
    target.txtYearBuiltTV = null;
    target.txtVesselDepthTV = null;
    target.txtPlaceBuiltTV = null;
    target.txtGrainTV = null;
    target.txtDateTV = null;
    target.txtBaleTV = null;
    target.txtFlagTV = null;
    target.txtStatusTV = null;
    target.txtClassTV = null;
    target.txtRoleTV = null;
    target.backTV = null;
    target.mailIV = null;
    target.txtShowVesselInMarineTraffic = null;
    target.txtShipInfo = null;
    target.txtShipSpottingPhotos = null;
    target.txtVesselTrackerPosition = null;
    target.descriptionTV = null;

    // Passing null removes the forwarding listener, so the view no longer holds the activity
    // through it.
    backTVView.setOnClickListener(null);
    backTVView = null;
    mailIVView.setOnClickListener(null);
    mailIVView = null;
    showVesselInMarineTrafficView.setOnClickListener(null);
    showVesselInMarineTrafficView = null;
    shipInfoView.setOnClickListener(null);
    shipInfoView = null;
    shipSpottingPhotosView.setOnClickListener(null);
    shipSpottingPhotosView = null;
    vesselTrackerPositionView.setOnClickListener(null);
    vesselTrackerPositionView = null;
  }
}
