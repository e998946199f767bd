/*
 * Binds the views of an AddSurveyActivity layout to the activity's fields through ButterKnife and
 * routes clicks on seven of them to the activity's single onViewClicked handler. The constructor
 * looks up each view by id and casts it to its declared widget type. Where a click is wanted, it
 * also installs a DebouncingOnClickListener and keeps the view in this binding's own fields.
 * unbind undoes this by clearing the activity's fields and detaching each stored listener, and it
 * may run only once per binding.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class AddSurveyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound fields; unbind sets this to null, which is how a repeated
   * unbind call is detected.
   */
  private AddSurveyActivity target;

  /**
   * Clickable views are also held here as plain Views, so unbind can still remove their listeners
   * after it has nulled the activity's fields.
   */
  private View txtBackTVView;

  private View txtSaveTVView;

  private View lastSurveyRLView;

  private View postPonedDateRLView;

  private View dueRLView;

  private View rangeFromRLView;

  private View rangeToRLView;

  public AddSurveyActivity_ViewBinding(AddSurveyActivity target) {
    // Binds against the window's decor view, so each id is searched in the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AddSurveyActivity_ViewBinding(final AddSurveyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.txtBackTV, "field 'txtBackTV' and method 'onViewClicked'");
    target.txtBackTV = Utils.castView(view, R.id.txtBackTV, "field 'txtBackTV'", TextViewBold.class);
    txtBackTVView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run a posted reset,
    // so a rapid double tap reaches onViewClicked once. All seven clickable views share that
    // handler, which must tell them apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSaveTV, "field 'txtSaveTV' and method 'onViewClicked'");
    target.txtSaveTV = Utils.castView(view, R.id.txtSaveTV, "field 'txtSaveTV'", TextViewBold.class);
    txtSaveTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields get no listener, so each is found and cast in one call and no extra reference is
    // kept for unbind.
    target.surveyET = Utils.findRequiredViewAsType(source, R.id.surveyET, "field 'surveyET'", EditTextRegular.class);
    target.lastSurveyET = Utils.findRequiredViewAsType(source, R.id.lastSurveyET, "field 'lastSurveyET'", EditTextRegular.class);
    target.postPonedDateET = Utils.findRequiredViewAsType(source, R.id.postPonedDateET, "field 'postPonedDateET'", EditTextRegular.class);
    target.dueET = Utils.findRequiredViewAsType(source, R.id.dueET, "field 'dueET'", EditTextRegular.class);
    target.rangeFromET = Utils.findRequiredViewAsType(source, R.id.rangeFromET, "field 'rangeFromET'", EditTextRegular.class);
    target.rangeToET = Utils.findRequiredViewAsType(source, R.id.rangeToET, "field 'rangeToET'", EditTextRegular.class);
    target.reminderDueET = Utils.findRequiredViewAsType(source, R.id.reminderDueET, "field 'reminderDueET'", EditTextRegular.class);
    target.reminderRangeET = Utils.findRequiredViewAsType(source, R.id.reminderRangeET, "field 'reminderRangeET'", EditTextRegular.class);
    target.commentsET = Utils.findRequiredViewAsType(source, R.id.commentsET, "field 'commentsET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.lastSurveyRL, "field 'lastSurveyRL' and method 'onViewClicked'");
    target.lastSurveyRL = Utils.castView(view, R.id.lastSurveyRL, "field 'lastSurveyRL'", RelativeLayout.class);
    lastSurveyRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postPonedDateRL, "field 'postPonedDateRL' and method 'onViewClicked'");
    target.postPonedDateRL = Utils.castView(view, R.id.postPonedDateRL, "field 'postPonedDateRL'", RelativeLayout.class);
    postPonedDateRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dueRL, "field 'dueRL' and method 'onViewClicked'");
    target.dueRL = Utils.castView(view, R.id.dueRL, "field 'dueRL'", RelativeLayout.class);
    dueRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rangeFromRL, "field 'rangeFromRL' and method 'onViewClicked'");
    target.rangeFromRL = Utils.castView(view, R.id.rangeFromRL, "field 'rangeFromRL'", RelativeLayout.class);
    rangeFromRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rangeToRL, "field 'rangeToRL' and method 'onViewClicked'");
    target.rangeToRL = Utils.castView(view, R.id.rangeToRL, "field 'rangeToRL'", RelativeLayout.class);
    rangeToRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSurveyActivity target = this.target;
    // A second unbind fails fast here instead of trying to clear views and listeners that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound view tree.
    target.txtBackTV = null;
    target.txtSaveTV = null;
    target.surveyET = null;
    target.lastSurveyET = null;
    target.postPonedDateET = null;
    target.dueET = null;
    target.rangeFromET = null;
    target.rangeToET = null;
    target.reminderDueET = null;
    target.reminderRangeET = null;
    target.commentsET = null;
    target.lastSurveyRL = null;
    target.postPonedDateRL = null;
    target.dueRL = null;
    target.rangeFromRL = null;
    target.rangeToRL = null;

    // Detaching the listeners matters because each anonymous listener captures target, so a view
    // that outlives the activity would otherwise keep it reachable.
    txtBackTVView.setOnClickListener(null);
    txtBackTVView = null;
    txtSaveTVView.setOnClickListener(null);
    txtSaveTVView = null;
    lastSurveyRLView.setOnClickListener(null);
    lastSurveyRLView = null;
    postPonedDateRLView.setOnClickListener(null);
    postPonedDateRLView = null;
    dueRLView.setOnClickListener(null);
    dueRLView = null;
    rangeFromRLView.setOnClickListener(null);
    rangeFromRLView = null;
    rangeToRLView.setOnClickListener(null);
    rangeToRLView = null;
  }
}
