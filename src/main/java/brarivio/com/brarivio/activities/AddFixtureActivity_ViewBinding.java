/*
 * Connects AddFixtureActivity's view fields to its layout widgets and routes taps on seven of
 * them, including two add icons each bound next to its own list, to the activity's onViewClicked
 * method. The constructor looks up, casts and assigns each widget under a source view, keeping the
 * clickable ones in this object. unbind clears the activity's bound fields and removes those
 * listeners, and may run only once. A missing id or wrong widget class throws during construction.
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
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class AddFixtureActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the widgets; null after unbind, which makes a repeated unbind throw.
   */
  private AddFixtureActivity target;

  /**
   * The seven view fields below keep the widgets given click listeners so unbind can detach them
   * after the activity's fields are cleared.
   */
  private View view7f0907af;

  private View view7f0907f7;

  private View view7f090321;

  private View view7f090071;

  private View view7f090072;

  private View view7f0901e8;

  private View view7f090331;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public AddFixtureActivity_ViewBinding(AddFixtureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it to call onViewClicked.
   */
  public AddFixtureActivity_ViewBinding(final AddFixtureActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting the description if txtBackTV is absent from the layout.
    view = Utils.findRequiredView(source, R.id.txtBackTV, "field 'txtBackTV' and method 'onViewClicked'");
    target.txtBackTV = Utils.castView(view, R.id.txtBackTV, "field 'txtBackTV'", TextViewBold.class);
    view7f0907af = view;
    // Debounced: a tap arriving before the listener's posted re-enable runs, on this or any other
    // debounced view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSaveTV, "field 'txtSaveTV' and method 'onViewClicked'");
    target.txtSaveTV = Utils.castView(view, R.id.txtSaveTV, "field 'txtSaveTV'", TextViewBold.class);
    view7f0907f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fixturenoET = Utils.findRequiredViewAsType(source, R.id.fixturenoET, "field 'fixturenoET'", EditTextRegular.class);
    target.fixtureDateET = Utils.findRequiredViewAsType(source, R.id.fixtureDateET, "field 'fixtureDateET'", EditTextRegular.class);
    // The fixtureDateRL row, not fixtureDateET, carries the click listener for the date.
    view = Utils.findRequiredView(source, R.id.fixtureDateRL, "field 'fixtureDateRL' and method 'onViewClicked'");
    target.fixtureDateRL = Utils.castView(view, R.id.fixtureDateRL, "field 'fixtureDateRL'", RelativeLayout.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // addIV and addIV2 both forward to the same onViewClicked, which must tell them apart from the
    // clicked view it receives.
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addIV2, "field 'addIV2' and method 'onViewClicked'");
    target.addIV2 = Utils.castView(view, R.id.addIV2, "field 'addIV2'", ImageView.class);
    view7f090072 = view;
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
    // Currency and freight-type rows are clickable RelativeLayouts, while their EditTexts get no
    // listener.
    view = Utils.findRequiredView(source, R.id.currencyRL, "field 'currencyRL' and method 'onViewClicked'");
    target.currencyRL = Utils.castView(view, R.id.currencyRL, "field 'currencyRL'", RelativeLayout.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.freightTypeRL, "field 'freightTypeRL' and method 'onViewClicked'");
    target.freightTypeRL = Utils.castView(view, R.id.freightTypeRL, "field 'freightTypeRL'", RelativeLayout.class);
    view7f090331 = view;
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
    // The lookup uses id cargoTypeTV while the field is cargoTypeET; the description string
    // follows the field name, so an error message names cargoTypeET. The same holds for
    // cargoQuantityET below.
    target.cargoTypeET = Utils.findRequiredViewAsType(source, R.id.cargoTypeTV, "field 'cargoTypeET'", EditTextRegular.class);
    target.cargoQuantityET = Utils.findRequiredViewAsType(source, R.id.cargoQuantityTV, "field 'cargoQuantityET'", EditTextRegular.class);
  }

  /**
   * Allowed once per binding; later reads of the activity's widget fields return null.
   */
  @Override
  public void unbind() {
    AddFixtureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a second call fails at the check above.
    this.target = null;

    // Drops the activity's references to all twenty-one bound widgets.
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
    target.freightTypeRL = null;
    target.brokerET = null;
    target.commissionET = null;
    target.remarksET = null;
    target.frightTypeET = null;
    target.cargoTypeET = null;
    target.cargoQuantityET = null;

    // Detaches listeners through this object's own fields, since the activity's were just nulled.
    view7f0907af.setOnClickListener(null);
    view7f0907af = null;
    view7f0907f7.setOnClickListener(null);
    view7f0907f7 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f090331.setOnClickListener(null);
    view7f090331 = null;
  }
}
