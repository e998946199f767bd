/*
 * Connects SearchReminderActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's matching field and routes clicks on the four colour rows and the close area to
 * onViewClicked. Click targets are also kept in this object's own fields, so unbind can still
 * detach their listeners after it has cleared the activity's fields. unbind may run only once; a
 * second call throws.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;

public class SearchReminderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and then used as the marker that the bindings are already gone.
   */
  private SearchReminderActivity target;

  /**
   * The clickable views are held here as well as in the activity, so that unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View redLLView;

  private View greenLLView;

  private View blueLLView;

  private View yellowLLView;

  private View closeRLView;

  public SearchReminderActivity_ViewBinding(SearchReminderActivity target) {
    // The window's decor view is used as the search root, so any id inside the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SearchReminderActivity_ViewBinding(final SearchReminderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field if the id is absent or the view has
    // another type, so the layout must contain every bound id with the right class.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditTextRegular.class);
    target.redTV = Utils.findRequiredViewAsType(source, R.id.redTV, "field 'redTV'", TextViewRegular.class);
    // One lookup serves both the field and the click binding; castView then checks that the found
    // view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.redLL, "field 'redLL' and method 'onViewClicked'");
    target.redLL = Utils.castView(view, R.id.redLL, "field 'redLL'", LinearLayout.class);
    redLLView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched and
    // the main thread has moved on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.greenTV = Utils.findRequiredViewAsType(source, R.id.greenTV, "field 'greenTV'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.greenLL, "field 'greenLL' and method 'onViewClicked'");
    target.greenLL = Utils.castView(view, R.id.greenLL, "field 'greenLL'", LinearLayout.class);
    greenLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.blueTV = Utils.findRequiredViewAsType(source, R.id.blueTV, "field 'blueTV'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.blueLL, "field 'blueLL' and method 'onViewClicked'");
    target.blueLL = Utils.castView(view, R.id.blueLL, "field 'blueLL'", LinearLayout.class);
    blueLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowTV = Utils.findRequiredViewAsType(source, R.id.yellowTV, "field 'yellowTV'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.yellowLL, "field 'yellowLL' and method 'onViewClicked'");
    target.yellowLL = Utils.castView(view, R.id.yellowLL, "field 'yellowLL'", LinearLayout.class);
    yellowLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close area has a click binding but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.closeRL, "method 'onViewClicked'");
    closeRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchReminderActivity target = this.target;
    // The field is copied to a local and cleared before anything else, so any later unbind sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and then detaching the listeners leaves no reference from
    // these views back to the activity.
    target.searchET = null;
    target.redTV = null;
    target.redLL = null;
    target.greenTV = null;
    target.greenLL = null;
    target.blueTV = null;
    target.blueLL = null;
    target.yellowTV = null;
    target.yellowLL = null;

    redLLView.setOnClickListener(null);
    redLLView = null;
    greenLLView.setOnClickListener(null);
    greenLLView = null;
    blueLLView.setOnClickListener(null);
    blueLLView = null;
    yellowLLView.setOnClickListener(null);
    yellowLLView = null;
    closeRLView.setOnClickListener(null);
    closeRLView = null;
  }
}
