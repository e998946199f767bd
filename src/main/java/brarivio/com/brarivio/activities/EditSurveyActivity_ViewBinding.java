/*
 * Connects the views of EditSurveyActivity's layout to that activity's fields, and forwards clicks
 * from eight of them to its single onViewClicked(View) method. The constructor looks up each view
 * by id, casts it to the field's declared type and stores it on the target. Clickable views are
 * also kept in this object's own fields so that unbind() can later detach their listeners.
 * unbind() may run only once: it clears the target's view fields and the listeners, and a second
 * call throws.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.ButtonBold;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;

public class EditSurveyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a repeated unbind()
   * is detected.
   */
  private EditSurveyActivity target;

  /**
   * This field and the seven like it below each hold one clickable view, kept only so unbind() can
   * remove its listener.
   */
  private View view7f0a03ea;

  private View view7f0a046e;

  private View view7f0a03c8;

  private View view7f0a0437;

  private View view7f0a02c6;

  private View view7f0a02cb;

  private View view7f0a02d8;

  private View view7f0a0267;

  public EditSurveyActivity_ViewBinding(EditSurveyActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditSurveyActivity_ViewBinding(final EditSurveyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted description in the message;
    // castView then checks that the view really is a TextViewBold.
    view = Utils.findRequiredView(source, R.id.txtBackTV, "field 'txtBackTV' and method 'onViewClicked'");
    target.txtBackTV = Utils.castView(view, R.id.txtBackTV, "field 'txtBackTV'", TextViewBold.class);
    view7f0a03ea = view;
    // Every listener here calls the same onViewClicked, so the activity has to tell the views
    // apart by the View it receives. The debouncing base class drops rapid repeat clicks instead
    // of delivering each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSaveTV, "field 'txtSaveTV' and method 'onViewClicked'");
    target.txtSaveTV = Utils.castView(view, R.id.txtSaveTV, "field 'txtSaveTV'", TextViewBold.class);
    view7f0a046e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept,
    // because unbind() has no listener to remove from them.
    target.surveyET = Utils.findRequiredViewAsType(source, R.id.surveyET, "field 'surveyET'", EditTextRegular.class);
    target.lastSurveyET = Utils.findRequiredViewAsType(source, R.id.lastSurveyET, "field 'lastSurveyET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.lastSurveyRL, "field 'lastSurveyRL' and method 'onViewClicked'");
    target.lastSurveyRL = Utils.castView(view, R.id.lastSurveyRL, "field 'lastSurveyRL'", RelativeLayout.class);
    view7f0a03c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postPonedDateET = Utils.findRequiredViewAsType(source, R.id.postPonedDateET, "field 'postPonedDateET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.postPonedDateRL, "field 'postPonedDateRL' and method 'onViewClicked'");
    target.postPonedDateRL = Utils.castView(view, R.id.postPonedDateRL, "field 'postPonedDateRL'", RelativeLayout.class);
    view7f0a0437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dueET = Utils.findRequiredViewAsType(source, R.id.dueET, "field 'dueET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.dueRL, "field 'dueRL' and method 'onViewClicked'");
    target.dueRL = Utils.castView(view, R.id.dueRL, "field 'dueRL'", RelativeLayout.class);
    view7f0a02c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rangeFromET = Utils.findRequiredViewAsType(source, R.id.rangeFromET, "field 'rangeFromET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.rangeFromRL, "field 'rangeFromRL' and method 'onViewClicked'");
    target.rangeFromRL = Utils.castView(view, R.id.rangeFromRL, "field 'rangeFromRL'", RelativeLayout.class);
    view7f0a02cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rangeToET = Utils.findRequiredViewAsType(source, R.id.rangeToET, "field 'rangeToET'", EditTextRegular.class);
    target.extensionUntilsLL = Utils.findRequiredViewAsType(source, R.id.extensionUntilsLL, "field 'extensionUntilsLL'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.rangeToRL, "field 'rangeToRL' and method 'onViewClicked'");
    target.rangeToRL = Utils.castView(view, R.id.rangeToRL, "field 'rangeToRL'", RelativeLayout.class);
    view7f0a02d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reminderDueET = Utils.findRequiredViewAsType(source, R.id.reminderDueET, "field 'reminderDueET'", EditTextRegular.class);
    target.reminderRangeET = Utils.findRequiredViewAsType(source, R.id.reminderRangeET, "field 'reminderRangeET'", EditTextRegular.class);
    target.commentsET = Utils.findRequiredViewAsType(source, R.id.commentsET, "field 'commentsET'", EditTextRegular.class);
    // The button is the last clickable view, and the eighth view kept for listener removal.
    view = Utils.findRequiredView(source, R.id.redBT, "field 'redBT' and method 'onViewClicked'");
    target.redBT = Utils.castView(view, R.id.redBT, "field 'redBT'", ButtonBold.class);
    view7f0a0267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSurveyActivity target = this.target;
    // Reading target into a local and clearing the field before the rest of the work means any
    // later call fails here, not partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null keeps the activity from holding views after unbinding.
    target.txtBackTV = null;
    target.txtSaveTV = null;
    target.surveyET = null;
    target.lastSurveyET = null;
    target.lastSurveyRL = null;
    target.postPonedDateET = null;
    target.postPonedDateRL = null;
    target.dueET = null;
    target.dueRL = null;
    target.rangeFromET = null;
    target.rangeFromRL = null;
    target.rangeToET = null;
    target.extensionUntilsLL = null;
    target.rangeToRL = null;
    target.reminderDueET = null;
    target.reminderRangeET = null;
    target.commentsET = null;
    target.redBT = null;

    // Removing each listener matters because the anonymous listeners capture target, so a view
    // that outlives the binding would otherwise keep the activity reachable.
    view7f0a03ea.setOnClickListener(null);
    view7f0a03ea = null;
    view7f0a046e.setOnClickListener(null);
    view7f0a046e = null;
    view7f0a03c8.setOnClickListener(null);
    view7f0a03c8 = null;
    view7f0a0437.setOnClickListener(null);
    view7f0a0437 = null;
    view7f0a02c6.setOnClickListener(null);
    view7f0a02c6 = null;
    view7f0a02cb.setOnClickListener(null);
    view7f0a02cb = null;
    view7f0a02d8.setOnClickListener(null);
    view7f0a02d8 = null;
    view7f0a0267.setOnClickListener(null);
    view7f0a0267 = null;
  }
}
