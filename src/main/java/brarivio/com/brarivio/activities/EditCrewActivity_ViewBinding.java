/*
 * Binds the crew-editing layout to an EditCrewActivity: every required view is looked up by id,
 * cast and assigned to a field on the activity. Tappable views get a debouncing listener that
 * forwards the tapped view to the activity's shared onViewClicked handler. This class also keeps a
 * reference to each tappable view. unbind then clears the activity's fields and detaches those
 * listeners, and a second call throws.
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
import brarivio.com.brarivio.font.ButtonBold;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextInputLayoutRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class EditCrewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks this binding as already released.
   */
  private EditCrewActivity target;

  /**
   * The ...ClickView fields exist only so unbind can remove listeners without going through the
   * activity's fields, which are nulled first.
   */
  private View backTVClickView;

  private View saveTVClickView;

  private View addIVClickView;

  private View joinDateRLClickView;

  private View deleteBTClickView;

  private View tpIssueDateRLClickView;

  private View tpExpiryDateRLClickView;

  private View seamanIssueDateRLClickView;

  private View seamanExpiryDateRLClickView;

  private View dobRLClickView;

  private View nationalityRLClickView;

  /**
   * Uses the activity window's decor view as the search root. setContentView must have run first,
   * or the required lookups throw.
   */
  public EditCrewActivity_ViewBinding(EditCrewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stops at the first id that is missing or has the wrong view type, because the ButterKnife
   * helpers throw. Fields assigned before the failure remain on the activity.
   */
  public EditCrewActivity_ViewBinding(final EditCrewActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception raised when backTV is absent, naming the
    // field and the onViewClicked method that needs it.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewBold.class);
    backTVClickView = view;
    // Each listener forwards the tapped view, so onViewClicked has to branch on its id.
    // ButterKnife's debouncing disables clicks until the main thread re-enables them, so a second
    // tap in that window is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
    saveTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain input fields are bound with findRequiredViewAsType, which finds and casts in one call.
    // No listener is attached and no extra reference is kept.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditTextRegular.class);
    target.touristNoET = Utils.findRequiredViewAsType(source, R.id.touristNoET, "field 'touristNoET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    addIVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the RecyclerView reference is bound. The activity is responsible for its adapter and
    // layout manager.
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    target.seamanNoET = Utils.findRequiredViewAsType(source, R.id.seamanNoET, "field 'seamanNoET'", EditTextRegular.class);
    target.rankET = Utils.findRequiredViewAsType(source, R.id.rankET, "field 'rankET'", EditTextRegular.class);
    target.salaryET = Utils.findRequiredViewAsType(source, R.id.salaryET, "field 'salaryET'", EditTextRegular.class);
    target.joinDateET = Utils.findRequiredViewAsType(source, R.id.joinDateET, "field 'joinDateET'", EditTextRegular.class);
    // For the join date, only the surrounding RelativeLayout receives taps. joinDateET above is
    // bound without a listener, so a tap on the text field is handled only if it reaches this
    // container.
    view = Utils.findRequiredView(source, R.id.joinDateRL, "field 'joinDateRL' and method 'onViewClicked'");
    target.joinDateRL = Utils.castView(view, R.id.joinDateRL, "field 'joinDateRL'", RelativeLayout.class);
    joinDateRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nationalityET = Utils.findRequiredViewAsType(source, R.id.nationalityET, "field 'nationalityET'", EditTextRegular.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", EditTextRegular.class);
    // deleteBT is the only tappable view here cast to ButtonBold. The layout element for this id
    // must be that class or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.deleteBT, "field 'deleteBT' and method 'onViewClicked'");
    target.deleteBT = Utils.castView(view, R.id.deleteBT, "field 'deleteBT'", ButtonBold.class);
    deleteBTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This field uses the platform EditText rather than EditTextRegular. The activity's crewNoET
    // field must be declared as EditText or a supertype for the assignment to compile.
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
    // Each issue, expiry and birth date has a clickable container bound from here on, while its
    // EditText is bound above without a listener. Taps reach onViewClicked with the container
    // view, not the text field.
    view = Utils.findRequiredView(source, R.id.tpIssueDateRL, "field 'tpIssueDateRL' and method 'onViewClicked'");
    target.tpIssueDateRL = Utils.castView(view, R.id.tpIssueDateRL, "field 'tpIssueDateRL'", RelativeLayout.class);
    tpIssueDateRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tpExpiryDateRL, "field 'tpExpiryDateRL' and method 'onViewClicked'");
    target.tpExpiryDateRL = Utils.castView(view, R.id.tpExpiryDateRL, "field 'tpExpiryDateRL'", RelativeLayout.class);
    tpExpiryDateRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.seamanIssueDateRL, "field 'seamanIssueDateRL' and method 'onViewClicked'");
    target.seamanIssueDateRL = Utils.castView(view, R.id.seamanIssueDateRL, "field 'seamanIssueDateRL'", RelativeLayout.class);
    seamanIssueDateRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.seamanExpiryDateRL, "field 'seamanExpiryDateRL' and method 'onViewClicked'");
    target.seamanExpiryDateRL = Utils.castView(view, R.id.seamanExpiryDateRL, "field 'seamanExpiryDateRL'", RelativeLayout.class);
    seamanExpiryDateRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dobRL, "field 'dobRL' and method 'onViewClicked'");
    target.dobRL = Utils.castView(view, R.id.dobRL, "field 'dobRL'", RelativeLayout.class);
    dobRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text input layout is bound for direct use by the activity. It has no click listener, so
    // unbind only sets it to null.
    target.currencyTypeTL = Utils.findRequiredViewAsType(source, R.id.currencyTypeTL, "field 'currencyTypeTL'", TextInputLayoutRegular.class);
    // Nationality follows the same pattern as the dates: nationalityET has no listener, and taps
    // on this container go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.nationalityRL, "field 'nationalityRL' and method 'onViewClicked'");
    target.nationalityRL = Utils.castView(view, R.id.nationalityRL, "field 'nationalityRL'", RelativeLayout.class);
    nationalityRLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears every reference the activity holds to bound views and detaches each listener added by
   * the constructor. Meant for exactly one call per instance.
   */
  @Override
  public void unbind() {
    EditCrewActivity target = this.target;
    // A second unbind finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a partial failure below leaves this binding marked as released.
    this.target = null;

    // After this block, any activity code that reads these fields gets a NullPointerException, so
    // such code must not run after unbind.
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
    target.joinDateRL = null;
    target.nationalityET = null;
    target.remarksET = null;
    target.deleteBT = null;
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

    // The listeners are removed through this class's own references, because the activity's fields
    // are already null. Dropping the anonymous listeners, which capture the activity, ends their
    // hold on it.
    backTVClickView.setOnClickListener(null);
    backTVClickView = null;
    saveTVClickView.setOnClickListener(null);
    saveTVClickView = null;
    addIVClickView.setOnClickListener(null);
    addIVClickView = null;
    joinDateRLClickView.setOnClickListener(null);
    joinDateRLClickView = null;
    deleteBTClickView.setOnClickListener(null);
    deleteBTClickView = null;
    tpIssueDateRLClickView.setOnClickListener(null);
    tpIssueDateRLClickView = null;
    tpExpiryDateRLClickView.setOnClickListener(null);
    tpExpiryDateRLClickView = null;
    seamanIssueDateRLClickView.setOnClickListener(null);
    seamanIssueDateRLClickView = null;
    seamanExpiryDateRLClickView.setOnClickListener(null);
    seamanExpiryDateRLClickView = null;
    dobRLClickView.setOnClickListener(null);
    dobRLClickView = null;
    nationalityRLClickView.setOnClickListener(null);
    nationalityRLClickView = null;
  }
}
