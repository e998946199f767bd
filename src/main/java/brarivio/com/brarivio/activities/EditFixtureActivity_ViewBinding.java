/*
 * Binds the views of the fixture editing screen to fields of an EditFixtureActivity, and routes
 * their clicks to that activity, using ButterKnife's generated-binding pattern. The constructor
 * looks up each view by resource id in the source view, casts it to the field's declared type and
 * stores it on the target. Eight of the views also get a debouncing click listener that forwards
 * to target.onViewClicked, so one method handles every click and must tell the views apart itself.
 * unbind() undoes this and can be called only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.ButtonRegular;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class EditFixtureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null here to detect a second call.
   */
  private EditFixtureActivity target;

  /**
   * Each view that has a click listener is kept in its own field like this one, so unbind() can
   * detach the listener after the target's fields are cleared.
   */
  private View viewTxtBackTV;

  private View viewTxtSaveTV;

  private View viewFixtureDateRL;

  private View viewAddIV;

  private View viewAddIV2;

  private View viewCurrencyRL;

  private View viewFreightTypeRL;

  private View viewDeleteBT;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content view must
   * be set before this runs, or the required lookups fail.
   */
  public EditFixtureActivity_ViewBinding(EditFixtureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFixtureActivity_ViewBinding(final EditFixtureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree; the quoted text names the
    // field and method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.txtBackTV, "field 'txtBackTV' and method 'onViewClicked'");
    // castView throws if the view found is not a TextViewBold, so the layout type and the field
    // type must agree.
    target.txtBackTV = Utils.castView(view, R.id.txtBackTV, "field 'txtBackTV'", TextViewBold.class);
    viewTxtBackTV = view;
    // The debouncing listener suppresses rapid repeat clicks before the call reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSaveTV, "field 'txtSaveTV' and method 'onViewClicked'");
    target.txtSaveTV = Utils.castView(view, R.id.txtSaveTV, "field 'txtSaveTV'", TextViewBold.class);
    viewTxtSaveTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are bound in one step, with lookup and cast together.
    target.fixturenoET = Utils.findRequiredViewAsType(source, R.id.fixturenoET, "field 'fixturenoET'", EditTextRegular.class);
    target.fixtureDateET = Utils.findRequiredViewAsType(source, R.id.fixtureDateET, "field 'fixtureDateET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.fixtureDateRL, "field 'fixtureDateRL' and method 'onViewClicked'");
    target.fixtureDateRL = Utils.castView(view, R.id.fixtureDateRL, "field 'fixtureDateRL'", RelativeLayout.class);
    viewFixtureDateRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    viewAddIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the RecyclerView is bound here; its adapter and layout manager are left to the
    // activity.
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addIV2, "field 'addIV2' and method 'onViewClicked'");
    target.addIV2 = Utils.castView(view, R.id.addIV2, "field 'addIV2'", ImageView.class);
    viewAddIV2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recylerRV2 = Utils.findRequiredViewAsType(source, R.id.recylerRV2, "field 'recylerRV2'", RecyclerView.class);
    target.loadingportET = Utils.findRequiredViewAsType(source, R.id.loadingportET, "field 'loadingportET'", EditTextRegular.class);
    target.dischargingPortET = Utils.findRequiredViewAsType(source, R.id.dischargingPortET, "field 'dischargingPortET'", EditTextRegular.class);
    target.frightET = Utils.findRequiredViewAsType(source, R.id.frightET, "field 'frightET'", EditTextRegular.class);
    target.currencyET = Utils.findRequiredViewAsType(source, R.id.currencyET, "field 'currencyET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.currencyRL, "field 'currencyRL' and method 'onViewClicked'");
    target.currencyRL = Utils.castView(view, R.id.currencyRL, "field 'currencyRL'", RelativeLayout.class);
    viewCurrencyRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.brokerET = Utils.findRequiredViewAsType(source, R.id.brokerET, "field 'brokerET'", EditTextRegular.class);
    target.commissionET = Utils.findRequiredViewAsType(source, R.id.commissionET, "field 'commissionET'", EditTextRegular.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditTextRegular.class);
    target.frightTypeET = Utils.findRequiredViewAsType(source, R.id.frightTypeET, "field 'frightTypeET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.deleteBT, "field 'deleteBT' and method 'onViewClicked'");
    target.deleteBT = Utils.castView(view, R.id.deleteBT, "field 'deleteBT'", ButtonRegular.class);
    viewDeleteBT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field is filled from the cargoTypeTV id, not an id matching its own name, so renaming
    // either the layout id or the field means updating this line.
    target.cargoTypeET = Utils.findRequiredViewAsType(source, R.id.cargoTypeTV, "field 'cargoTypeET'", EditTextRegular.class);
    target.cargoQuantityET = Utils.findRequiredViewAsType(source, R.id.cargoQuantityTV, "field 'cargoQuantityET'", EditTextRegular.class);
    // freightTypeRL gets a click listener but is stored on no target field; viewFreightTypeRL is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.freightTypeRL, "method 'onViewClicked'");
    viewFreightTypeRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EditFixtureActivity target = this.target;
    // A second unbind() fails here, because the first call set the target field to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before any other work, so an unbind() that throws partway still
    // counts as done.
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; any access to them
    // after this point yields null.
    target.txtBackTV = null;
    target.txtSaveTV = null;
    target.fixturenoET = null;
    target.fixtureDateET = null;
    target.fixtureDateRL = null;
    target.addIV = null;
    target.recylerRV = null;
    target.addIV2 = null;
    target.recylerRV2 = null;
    target.loadingportET = null;
    target.dischargingPortET = null;
    target.frightET = null;
    target.currencyET = null;
    target.currencyRL = null;
    target.brokerET = null;
    target.commissionET = null;
    target.remarksET = null;
    target.frightTypeET = null;
    target.deleteBT = null;
    target.cargoTypeET = null;
    target.cargoQuantityET = null;

    // Listeners are removed one by one because each anonymous listener captures the target and
    // would otherwise keep the activity reachable from its view.
    viewTxtBackTV.setOnClickListener(null);
    viewTxtBackTV = null;
    viewTxtSaveTV.setOnClickListener(null);
    viewTxtSaveTV = null;
    viewFixtureDateRL.setOnClickListener(null);
    viewFixtureDateRL = null;
    viewAddIV.setOnClickListener(null);
    viewAddIV = null;
    viewAddIV2.setOnClickListener(null);
    viewAddIV2 = null;
    viewCurrencyRL.setOnClickListener(null);
    viewCurrencyRL = null;
    viewDeleteBT.setOnClickListener(null);
    viewDeleteBT = null;
    viewFreightTypeRL.setOnClickListener(null);
    viewFreightTypeRL = null;
  }
}
