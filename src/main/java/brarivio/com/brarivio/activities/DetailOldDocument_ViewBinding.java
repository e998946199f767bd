/*
 * Connects DetailOldDocument's annotated fields and click handler to the views of its layout,
 * following ButterKnife's Unbinder contract; ButterKnife.bind(activity) constructs it. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * activity. backTV and editTV also get debouncing click listeners that both call onViewClicked.
 * Those two views are kept in view7f0900ec and view7f0902be so that unbind can detach their
 * listeners; unbind clears every field and may run only once.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class DetailOldDocument_ViewBinding implements Unbinder {
  private DetailOldDocument target;

  private View view7f0900ec;

  private View view7f0902be;

  public DetailOldDocument_ViewBinding(DetailOldDocument target) {
    // The window's decor view is the search root, so this needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public DetailOldDocument_ViewBinding(final DetailOldDocument target, View source) {
    this.target = target;

    View view;
    // The string names the field and method in the error raised when the id is missing from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewBold.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.documentNameTV = Utils.findRequiredViewAsType(source, R.id.documentNameTV, "field 'documentNameTV'", TextViewRegular.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextViewRegular.class);
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    target.nodataTV = Utils.findRequiredViewAsType(source, R.id.nodataTV, "field 'nodataTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editTV, "field 'editTV' and method 'onViewClicked'");
    target.editTV = Utils.castView(view, R.id.editTV, "field 'editTV'", TextViewBold.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailOldDocument target = this.target;
    // A second call fails here rather than touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTV = null;
    target.documentNameTV = null;
    target.descriptionTV = null;
    target.recylerRV = null;
    target.nodataTV = null;
    target.editTV = null;

    // The anonymous listeners capture target, so removing them drops their hold on the activity.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
  }
}
