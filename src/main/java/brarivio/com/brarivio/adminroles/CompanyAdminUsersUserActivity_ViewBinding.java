/*
 * Connects the activity's annotated fields and click handler to the inflated layout: the
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * activity, and attaches click listeners to leftRL, closeIV, layoutSearchLL and rightRL that all
 * forward to onViewClicked. The four clicked views are also held here so unbind can later detach
 * their listeners and null every field it set.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;

public class CompanyAdminUsersUserActivity_ViewBinding implements Unbinder {
  private CompanyAdminUsersUserActivity target;

  private View leftRLView;

  private View closeIVView;

  private View layoutSearchLLView;

  private View rightRLView;

  public CompanyAdminUsersUserActivity_ViewBinding(CompanyAdminUsersUserActivity target) {
    // With no source view given, the window's decor view serves as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAdminUsersUserActivity_ViewBinding(final CompanyAdminUsersUserActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftRL, "field 'leftRL' and method 'onViewClicked'");
    target.leftRL = Utils.castView(view, R.id.leftRL, "field 'leftRL'", RelativeLayout.class);
    leftRLView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'onViewClicked'");
    target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
    closeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSearchLL, "field 'layoutSearchLL' and method 'onViewClicked'");
    target.layoutSearchLL = Utils.castView(view, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
    layoutSearchLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightRL, "field 'rightRL' and method 'onViewClicked'");
    target.rightRL = Utils.castView(view, R.id.rightRL, "field 'rightRL'", RelativeLayout.class);
    rightRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    target.newRequestTV = Utils.findRequiredViewAsType(source, R.id.newRequestTV, "field 'newRequestTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyAdminUsersUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRL = null;
    target.searchET = null;
    target.closeIV = null;
    target.layoutSearchLL = null;
    target.rightRL = null;
    target.recylerRV = null;
    target.newRequestTV = null;

    leftRLView.setOnClickListener(null);
    leftRLView = null;
    closeIVView.setOnClickListener(null);
    closeIVView = null;
    layoutSearchLLView.setOnClickListener(null);
    layoutSearchLLView = null;
    rightRLView.setOnClickListener(null);
    rightRLView = null;
  }
}
