/*
 * Connects DetailsRecommendationActivity's annotated view fields and its click handler to the
 * views in its layout. The constructor finds each view by id, casts it to the field's type and
 * assigns it, and it sends clicks on the back and edit views to onViewClicked. unbind reverses
 * this by nulling every field and detaching both listeners. Binding must happen before the
 * activity uses any of these fields, and unbind may run only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class DetailsRecommendationActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DetailsRecommendationActivity target;

  /**
   * Kept so that unbind can remove the listener attached here.
   */
  private View backTVClickView;

  private View editTVClickView;

  public DetailsRecommendationActivity_ViewBinding(DetailsRecommendationActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsRecommendationActivity_ViewBinding(DetailsRecommendationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message, so
    // a layout mismatch fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewBold.class);
    backTVClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on edit opens the
    // edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTV, "field 'editTV' and method 'onViewClicked'");
    target.editTV = Utils.castView(view, R.id.editTV, "field 'editTV'", TextViewBold.class);
    editTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step; a view of the wrong type fails
    // here with the field named.
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'iconIV'", ImageView.class);
    target.typeOfRecommendationTV = Utils.findRequiredViewAsType(source, R.id.typeOfRecommendationTV, "field 'typeOfRecommendationTV'", TextViewRegular.class);
    target.recommendationDateTV = Utils.findRequiredViewAsType(source, R.id.recommendationDateTV, "field 'recommendationDateTV'", TextViewRegular.class);
    target.dueDateTV = Utils.findRequiredViewAsType(source, R.id.dueDateTV, "field 'dueDateTV'", TextViewRegular.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextViewRegular.class);
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    target.nodataTV = Utils.findRequiredViewAsType(source, R.id.nodataTV, "field 'nodataTV'", TextView.class);
    target.rectifyDateTV = Utils.findRequiredViewAsType(source, R.id.rectifyDateTV, "field 'rectifyDateTV'", TextViewRegular.class);
    target.rectifiedByTV = Utils.findRequiredViewAsType(source, R.id.rectifiedByTV, "field 'rectifiedByTV'", TextViewRegular.class);
    target.reminderDaysTV = Utils.findRequiredViewAsType(source, R.id.reminderDaysTV, "field 'reminderDaysTV'", TextViewRegular.class);
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.vesselNameTV, "field 'vesselNameTV'", TextView.class);
    target.recommendationNoTV = Utils.findRequiredViewAsType(source, R.id.recommendationNoTV, "field 'recommendationNoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsRecommendationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTV = null;
    target.editTV = null;
    target.iconIV = null;
    target.typeOfRecommendationTV = null;
    target.recommendationDateTV = null;
    target.dueDateTV = null;
    target.descriptionTV = null;
    target.recylerRV = null;
    target.nodataTV = null;
    target.rectifyDateTV = null;
    target.rectifiedByTV = null;
    target.reminderDaysTV = null;
    target.vesselNameTV = null;
    target.recommendationNoTV = null;

    // Removing the listeners drops the references from the views back to the activity.
    backTVClickView.setOnClickListener(null);
    backTVClickView = null;
    editTVClickView.setOnClickListener(null);
    editTVClickView = null;
  }
}
