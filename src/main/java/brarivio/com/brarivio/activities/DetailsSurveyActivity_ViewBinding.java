/*
 * Connects DetailsSurveyActivity to its layout. The constructor finds each required view by id,
 * casts it to the declared field type and stores it in the activity's field. It also routes clicks
 * on the Done and Edit views to onViewClicked. unbind reverses all of this and may run only once.
 * The one-argument constructor searches from the window's decor view, so the layout must already
 * be set when it is called.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class DetailsSurveyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private DetailsSurveyActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View txtDoneClickView;
  private View txtEditClickView;

  public DetailsSurveyActivity_ViewBinding(DetailsSurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsSurveyActivity_ViewBinding(final DetailsSurveyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the error message names the field and
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.txtDoneTV, "field 'txtDoneTV' and method 'onViewClicked'");
    target.txtDoneTV = Utils.castView(view, R.id.txtDoneTV, "field 'txtDoneTV'", TextViewBold.class);
    txtDoneClickView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the click to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEditTV, "field 'txtEditTV' and method 'onViewClicked'");
    target.txtEditTV = Utils.castView(view, R.id.txtEditTV, "field 'txtEditTV'", TextViewBold.class);
    txtEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no click handlers. findRequiredViewAsType combines lookup and cast,
    // and throws if either fails.
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    target.portTV = Utils.findRequiredViewAsType(source, R.id.portTV, "field 'portTV'", TextViewBold.class);
    target.duedateTV = Utils.findRequiredViewAsType(source, R.id.duedateTV, "field 'duedateTV'", TextViewRegular.class);
    target.surveyTV = Utils.findRequiredViewAsType(source, R.id.surveyTV, "field 'surveyTV'", TextViewRegular.class);
    target.lastSurveyTV = Utils.findRequiredViewAsType(source, R.id.lastSurveyTV, "field 'lastSurveyTV'", TextViewRegular.class);
    target.postPonedDateTV = Utils.findRequiredViewAsType(source, R.id.postPonedDateTV, "field 'postPonedDateTV'", TextViewRegular.class);
    target.dueTV = Utils.findRequiredViewAsType(source, R.id.dueTV, "field 'dueTV'", TextViewRegular.class);
    target.rangefromTV = Utils.findRequiredViewAsType(source, R.id.rangefromTV, "field 'rangefromTV'", TextViewRegular.class);
    target.rangeToTV = Utils.findRequiredViewAsType(source, R.id.rangeToTV, "field 'rangeToTV'", TextViewRegular.class);
    target.reminderDueTV = Utils.findRequiredViewAsType(source, R.id.reminderDueTV, "field 'reminderDueTV'", TextViewRegular.class);
    target.reminderRangeTV = Utils.findRequiredViewAsType(source, R.id.reminderRangeTV, "field 'reminderRangeTV'", TextViewRegular.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.commentTV, "field 'commentTV'", TextViewRegular.class);
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.vesselNameTV, "field 'vesselNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsSurveyActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.txtDoneTV = null;
    target.txtEditTV = null;
    target.imageIV = null;
    target.portTV = null;
    target.duedateTV = null;
    target.surveyTV = null;
    target.lastSurveyTV = null;
    target.postPonedDateTV = null;
    target.dueTV = null;
    target.rangefromTV = null;
    target.rangeToTV = null;
    target.reminderDueTV = null;
    target.reminderRangeTV = null;
    target.commentTV = null;
    target.vesselNameTV = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    txtDoneClickView.setOnClickListener(null);
    txtDoneClickView = null;
    txtEditClickView.setOnClickListener(null);
    txtEditClickView = null;
  }
}
