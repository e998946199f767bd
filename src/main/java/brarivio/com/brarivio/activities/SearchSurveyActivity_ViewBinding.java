/*
 * Connects SearchSurveyActivity to its layout. The constructor finds each view by id and writes it
 * into the activity's field. Clicks on the back image, the close area and the four filter rows are
 * routed to onViewClicked. The search field, the search layout and the four row texts are field
 * bindings only. unbind clears the activity's fields, then detaches the listeners through
 * references kept here, and throws if it is called a second time.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;

public class SearchSurveyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and then used as the marker that the bindings are already gone.
   */
  private SearchSurveyActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because unbind nulls the
   * activity's fields first and still needs these views to remove their listeners.
   */
  private View imageLeftIVView;

  private View layoutCloseLLView;

  private View layoutS1LLView;

  private View layoutS2LLView;

  private View layoutS3LLView;

  private View layoutS4LLView;

  public SearchSurveyActivity_ViewBinding(SearchSurveyActivity target) {
    // The window's decor view is used as the search root, so any id inside the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSurveyActivity_ViewBinding(final SearchSurveyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field and method if the id is absent;
    // castView then checks the type, so one found view serves both the field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.imageLeftIV, "field 'imageLeftIV' and method 'onViewClicked'");
    target.imageLeftIV = Utils.castView(view, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    imageLeftIVView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched and
    // the main thread has moved on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so unbind only has to null their fields and keeps no separate
    // reference to them.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditTextRegular.class);
    target.layoutSearchLL = Utils.findRequiredViewAsType(source, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutCloseLL, "field 'layoutCloseLL' and method 'onViewClicked'");
    target.layoutCloseLL = Utils.castView(view, R.id.layoutCloseLL, "field 'layoutCloseLL'", LinearLayout.class);
    layoutCloseLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtS1TV = Utils.findRequiredViewAsType(source, R.id.txtS1TV, "field 'txtS1TV'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.layoutS1LL, "field 'layoutS1LL' and method 'onViewClicked'");
    target.layoutS1LL = Utils.castView(view, R.id.layoutS1LL, "field 'layoutS1LL'", LinearLayout.class);
    layoutS1LLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtS2TV = Utils.findRequiredViewAsType(source, R.id.txtS2TV, "field 'txtS2TV'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.layoutS2LL, "field 'layoutS2LL' and method 'onViewClicked'");
    target.layoutS2LL = Utils.castView(view, R.id.layoutS2LL, "field 'layoutS2LL'", LinearLayout.class);
    layoutS2LLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtS3TV = Utils.findRequiredViewAsType(source, R.id.txtS3TV, "field 'txtS3TV'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.layoutS3LL, "field 'layoutS3LL' and method 'onViewClicked'");
    target.layoutS3LL = Utils.castView(view, R.id.layoutS3LL, "field 'layoutS3LL'", LinearLayout.class);
    layoutS3LLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtS4TV = Utils.findRequiredViewAsType(source, R.id.txtS4TV, "field 'txtS4TV'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.layoutS4LL, "field 'layoutS4LL' and method 'onViewClicked'");
    target.layoutS4LL = Utils.castView(view, R.id.layoutS4LL, "field 'layoutS4LL'", LinearLayout.class);
    layoutS4LLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSurveyActivity target = this.target;
    // The field is copied to a local and cleared before anything else, so any later unbind sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views so the activity no longer holds its old view
    // tree.
    target.imageLeftIV = null;
    target.searchET = null;
    target.layoutSearchLL = null;
    target.layoutCloseLL = null;
    target.txtS1TV = null;
    target.layoutS1LL = null;
    target.txtS2TV = null;
    target.layoutS2LL = null;
    target.txtS3TV = null;
    target.layoutS3LL = null;
    target.txtS4TV = null;
    target.layoutS4LL = null;

    // Detaching the listeners stops the views calling back into the activity once the bindings are
    // cleared.
    imageLeftIVView.setOnClickListener(null);
    imageLeftIVView = null;
    layoutCloseLLView.setOnClickListener(null);
    layoutCloseLLView = null;
    layoutS1LLView.setOnClickListener(null);
    layoutS1LLView = null;
    layoutS2LLView.setOnClickListener(null);
    layoutS2LLView = null;
    layoutS3LLView.setOnClickListener(null);
    layoutS3LLView = null;
    layoutS4LLView.setOnClickListener(null);
    layoutS4LLView = null;
  }
}
