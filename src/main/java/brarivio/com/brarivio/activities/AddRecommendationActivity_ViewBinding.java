/*
 * Connects AddRecommendationActivity's view fields to the views in its layout and sends taps on
 * nine of them to the activity's onViewClicked. The constructor finds each view by id under the
 * given root, casts it to the field's type and stores it in the activity. The nine clickable views
 * are also kept in this object's own fields so that unbind can later remove their listeners.
 * unbind may run only once; afterwards the activity's twenty bound fields and this object's view
 * fields are all null.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.ButtonBold;
import brarivio.com.brarivio.font.TextViewBold;

public class AddRecommendationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is also how a
   * second unbind call is detected.
   */
  private AddRecommendationActivity target;

  /**
   * Keeps the backTV view so unbind can clear the listener the constructor sets on it. Each of the
   * view fields below does the same for one other clickable view.
   */
  private View view7f0900ec;

  private View view7f090071;

  private View view7f09088f;

  private View view7f09050a;

  private View view7f090660;

  private View view7f09081d;

  private View view7f0905d6;

  private View view7f090272;

  private View view7f0905e9;

  @UiThread
  public AddRecommendationActivity_ViewBinding(AddRecommendationActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window. The
    // content view must already be set, because Utils.findRequiredView throws when an id is not
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecommendationActivity_ViewBinding(final AddRecommendationActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found untyped, cast into the activity's
    // field, saved here for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewBold.class);
    view7f0900ec = view;
    // DebouncingOnClickListener drops further taps until the current one has been posted through,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same method and pass the tapped view, and the method tells
        // them apart by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIV, "field 'addIV' and method 'onViewClicked'");
    target.addIV = Utils.castView(view, R.id.addIV, "field 'addIV'", ImageView.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, since they
    // have no listener to clear.
    target.typeOfRecommendationET = Utils.findRequiredViewAsType(source, R.id.typeOfRecommendationET, "field 'typeOfRecommendationET'", EditText.class);
    target.recommendationDateET = Utils.findRequiredViewAsType(source, R.id.recommendationDateET, "field 'recommendationDateET'", EditText.class);
    target.dueDateET = Utils.findRequiredViewAsType(source, R.id.dueDateET, "field 'dueDateET'", EditText.class);
    target.descriptionET = Utils.findRequiredViewAsType(source, R.id.descriptionET, "field 'descriptionET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", RadioButton.class);
    view7f09088f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", RadioButton.class);
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rectifiedDateET = Utils.findRequiredViewAsType(source, R.id.rectifiedDateET, "field 'rectifiedDateET'", EditText.class);
    target.rectifiedByET = Utils.findRequiredViewAsType(source, R.id.rectifiedByET, "field 'rectifiedByET'", EditText.class);
    target.reminderET = Utils.findRequiredViewAsType(source, R.id.reminderET, "field 'reminderET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextViewBold.class);
    view7f090660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rectifiedLL = Utils.findRequiredViewAsType(source, R.id.rectifiedLL, "field 'rectifiedLL'", LinearLayout.class);
    target.recommendationNoET = Utils.findRequiredViewAsType(source, R.id.recommendationNoET, "field 'recommendationNoET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.typeOfRecommendationRL, "field 'typeOfRecommendationRL' and method 'onViewClicked'");
    target.typeOfRecommendationRL = Utils.castView(view, R.id.typeOfRecommendationRL, "field 'typeOfRecommendationRL'", RelativeLayout.class);
    view7f09081d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendDateRL, "field 'recommendDateRL' and method 'onViewClicked'");
    target.recommendDateRL = Utils.castView(view, R.id.recommendDateRL, "field 'recommendDateRL'", RelativeLayout.class);
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dueDateRL, "field 'dueDateRL' and method 'onViewClicked'");
    target.dueDateRL = Utils.castView(view, R.id.dueDateRL, "field 'dueDateRL'", RelativeLayout.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rectifiedDateRL, "field 'rectifiedDateRL' and method 'onViewClicked'");
    target.rectifiedDateRL = Utils.castView(view, R.id.rectifiedDateRL, "field 'rectifiedDateRL'", RelativeLayout.class);
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    // deleteBT gets no listener in this binding.
    target.deleteBT = Utils.findRequiredViewAsType(source, R.id.deleteBT, "field 'deleteBT'", ButtonBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecommendationActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means the activity no longer holds its views after unbind, so
    // any later use of these fields will see null.
    target.backTV = null;
    target.addIV = null;
    target.typeOfRecommendationET = null;
    target.recommendationDateET = null;
    target.dueDateET = null;
    target.descriptionET = null;
    target.yes = null;
    target.no = null;
    target.rectifiedDateET = null;
    target.rectifiedByET = null;
    target.reminderET = null;
    target.saveTV = null;
    target.rectifiedLL = null;
    target.recommendationNoET = null;
    target.typeOfRecommendationRL = null;
    target.recommendDateRL = null;
    target.dueDateRL = null;
    target.rectifiedDateRL = null;
    target.recylerRV = null;
    target.deleteBT = null;

    // Each listener holds the activity as target, so removing it from its view stops the view from
    // keeping the activity reachable. Only after that is this object's reference dropped.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f09088f.setOnClickListener(null);
    view7f09088f = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f090660.setOnClickListener(null);
    view7f090660 = null;
    view7f09081d.setOnClickListener(null);
    view7f09081d = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
  }
}
