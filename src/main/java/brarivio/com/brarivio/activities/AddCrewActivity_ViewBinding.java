/*
 * Connects AddCrewActivity's view fields to the widgets of its inflated layout and sends taps on
 * ten of them to the activity's single onViewClicked method. The constructor looks each widget up
 * by resource id under a source view, casts it to the field's type and assigns it to the activity.
 * Widgets that take clicks are also kept in this object so their listeners can be removed later.
 * unbind reverses the work once: it clears every bound activity field and detaches every listener,
 * and a second call fails. Construction must happen after the layout is in place, since any
 * missing id throws.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextInputLayoutRegular;
import brarivio.com.brarivio.font.TextViewBold;

/**
 * Holds one binding session per activity instance; through the Unbinder interface the activity
 * releases the widgets by calling unbind.
 */
public class AddCrewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddCrewActivity target;

  /**
   * Each view field below keeps a widget that received a click listener, because unbind must call
   * setOnClickListener(null) on it after the activity's own field for that widget is already
   * cleared.
   */
  private View view7f0900ec;

  private View view7f090660;

  private View view7f090071;

  private View view7f0903f9;

  private View view7f090792;

  private View view7f090790;

  private View view7f09066d;

  private View view7f09066b;

  private View view7f090243;

  private View view7f0904f6;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view first or the lookups below throw.
   */
  public AddCrewActivity_ViewBinding(AddCrewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks widgets up under source; target is final because the anonymous click listeners capture
   * it.
   */
  public AddCrewActivity_ViewBinding(final AddCrewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent under source; the description names both the field and the click method because
    // this widget serves both.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    // castView throws if the widget is not a TextViewBold, so changing the layout's widget class
    // needs a matching field type.
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewBold.class);
    view7f0900ec = view;
    // DebouncingOnClickListener drops any tap, on this or another debounced view, that arrives
    // before its posted re-enable runs on the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable widget forwards to the same onViewClicked, which receives the tapped
        // view and must tell the sources apart itself.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
    view7f090660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType looks up and casts in one call; input-only widgets get no listener,
    // so no view field is kept for them.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditTextRegular.class);
    target.touristNoET = Utils.findRequiredViewAsType(source, R.id.touristNoET, "field 'touristNoET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    target.seamanNoET = Utils.findRequiredViewAsType(source, R.id.seamanNoET, "field 'seamanNoET'", EditTextRegular.class);
    target.rankET = Utils.findRequiredViewAsType(source, R.id.rankET, "field 'rankET'", EditTextRegular.class);
    target.salaryET = Utils.findRequiredViewAsType(source, R.id.salaryET, "field 'salaryET'", EditTextRegular.class);
    target.joinDateET = Utils.findRequiredViewAsType(source, R.id.joinDateET, "field 'joinDateET'", EditTextRegular.class);
    target.nationalityET = Utils.findRequiredViewAsType(source, R.id.nationalityET, "field 'nationalityET'", EditTextRegular.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditTextRegular.class);
    // The RelativeLayout joinDateRL, not joinDateET, carries the click listener.
    view = Utils.findRequiredView(source, R.id.joinDateRL, "field 'joinDateRL' and method 'onViewClicked'");
    target.joinDateRL = Utils.castView(view, R.id.joinDateRL, "field 'joinDateRL'", RelativeLayout.class);
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Cast to plain EditText rather than EditTextRegular, so any EditText subclass in the layout
    // satisfies this field.
    target.crewNoET = Utils.findRequiredViewAsType(source, R.id.crewNoET, "field 'crewNoET'", EditText.class);
    target.tpIssueDateET = Utils.findRequiredViewAsType(source, R.id.tpIssueDateET, "field 'tpIssueDateET'", EditTextRegular.class);
    target.tpExpiryDateET = Utils.findRequiredViewAsType(source, R.id.tpExpiryDateET, "field 'tpExpiryDateET'", EditTextRegular.class);
    target.tpReminderDateET = Utils.findRequiredViewAsType(source, R.id.tpReminderDateET, "field 'tpReminderDateET'", EditTextRegular.class);
    target.spIssueDateET = Utils.findRequiredViewAsType(source, R.id.spIssueDateET, "field 'spIssueDateET'", EditTextRegular.class);
    target.spExpiryDateET = Utils.findRequiredViewAsType(source, R.id.spExpiryDateET, "field 'spExpiryDateET'", EditTextRegular.class);
    target.spReminderDateET = Utils.findRequiredViewAsType(source, R.id.spReminderDateET, "field 'spReminderDateET'", EditTextRegular.class);
    target.placeofBirthET = Utils.findRequiredViewAsType(source, R.id.placeofBirthET, "field 'placeofBirthET'", EditTextRegular.class);
    target.dobET = Utils.findRequiredViewAsType(source, R.id.dobET, "field 'dobET'", EditTextRegular.class);
    target.placeOfJoinET = Utils.findRequiredViewAsType(source, R.id.placeOfJoinET, "field 'placeOfJoinET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.tpIssueDateRL, "field 'tpIssueDateRL' and method 'onViewClicked'");
    target.tpIssueDateRL = Utils.castView(view, R.id.tpIssueDateRL, "field 'tpIssueDateRL'", RelativeLayout.class);
    view7f090792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tpExpiryDateRL, "field 'tpExpiryDateRL' and method 'onViewClicked'");
    target.tpExpiryDateRL = Utils.castView(view, R.id.tpExpiryDateRL, "field 'tpExpiryDateRL'", RelativeLayout.class);
    view7f090790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.seamanIssueDateRL, "field 'seamanIssueDateRL' and method 'onViewClicked'");
    target.seamanIssueDateRL = Utils.castView(view, R.id.seamanIssueDateRL, "field 'seamanIssueDateRL'", RelativeLayout.class);
    view7f09066d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.seamanExpiryDateRL, "field 'seamanExpiryDateRL' and method 'onViewClicked'");
    target.seamanExpiryDateRL = Utils.castView(view, R.id.seamanExpiryDateRL, "field 'seamanExpiryDateRL'", RelativeLayout.class);
    view7f09066b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dobRL, "field 'dobRL' and method 'onViewClicked'");
    target.dobRL = Utils.castView(view, R.id.dobRL, "field 'dobRL'", RelativeLayout.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // currencyTypeTL is a TextInputLayoutRegular, not an EditText, and takes no click listener.
    target.currencyTypeTL = Utils.findRequiredViewAsType(source, R.id.currencyTypeTL, "field 'currencyTypeTL'", TextInputLayoutRegular.class);
    view = Utils.findRequiredView(source, R.id.nationalityRL, "field 'nationalityRL' and method 'onViewClicked'");
    target.nationalityRL = Utils.castView(view, R.id.nationalityRL, "field 'nationalityRL'", RelativeLayout.class);
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must be called at most once per binding; afterwards the activity's bound fields are null, so
   * code reading them after unbind sees null rather than stale widgets.
   */
  @Override
  public void unbind() {
    AddCrewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call throws at the check above.
    this.target = null;

    // Drops the activity's references to all thirty bound widgets.
    target.backTV = null;
    target.saveTV = null;
    target.nameET = null;
    target.touristNoET = null;
    target.addIV = null;
    target.recylerRV = null;
    target.seamanNoET = null;
    target.rankET = null;
    target.salaryET = null;
    target.joinDateET = null;
    target.nationalityET = null;
    target.remarksET = null;
    target.joinDateRL = null;
    target.crewNoET = null;
    target.tpIssueDateET = null;
    target.tpExpiryDateET = null;
    target.tpReminderDateET = null;
    target.spIssueDateET = null;
    target.spExpiryDateET = null;
    target.spReminderDateET = null;
    target.placeofBirthET = null;
    target.dobET = null;
    target.placeOfJoinET = null;
    target.tpIssueDateRL = null;
    target.tpExpiryDateRL = null;
    target.seamanIssueDateRL = null;
    target.seamanExpiryDateRL = null;
    target.dobRL = null;
    target.currencyTypeTL = null;
    target.nationalityRL = null;

    // Listeners are detached through this object's own view fields, since the activity's fields
    // were just nulled; afterwards taps on these widgets do nothing.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f090660.setOnClickListener(null);
    view7f090660 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f090792.setOnClickListener(null);
    view7f090792 = null;
    view7f090790.setOnClickListener(null);
    view7f090790 = null;
    view7f09066d.setOnClickListener(null);
    view7f09066d = null;
    view7f09066b.setOnClickListener(null);
    view7f09066b = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
  }
}
