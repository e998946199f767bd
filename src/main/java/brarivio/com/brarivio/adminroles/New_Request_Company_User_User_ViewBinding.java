/*
 * Wires the views of a New_Request_Company_User_User screen. The constructor looks up backLL and
 * recylerRV under a root view, stores them in the target's fields and sends backLL clicks to
 * onViewClicked. unbind later clears those fields and the listener, and it may run only once per
 * binding.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class New_Request_Company_User_User_ViewBinding implements Unbinder {
  private New_Request_Company_User_User target;

  private View backLLView;

  public New_Request_Company_User_User_ViewBinding(New_Request_Company_User_User target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public New_Request_Company_User_User_ViewBinding(final New_Request_Company_User_User target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'onViewClicked'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    // Kept so unbind can detach the click listener after the target's backLL field has been
    // nulled.
    backLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    New_Request_Company_User_User target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.recylerRV = null;

    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
