/*
 * Wires NotificationFragment's views by ID and sends clicks on markAllIV to onViewClicked through
 * a debouncing listener. unbind later nulls those fields, detaches the listener, and refuses to
 * run a second time.
 */
package brarivio.com.brarivio.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View markAllIVView;

  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.markAllIV, "field 'markAllIV' and method 'onViewClicked'");
    target.markAllIV = Utils.castView(view, R.id.markAllIV, "field 'markAllIV'", TextView.class);
    markAllIVView = view;
    // DebouncingOnClickListener passes on only the first of several rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerRV = null;
    target.markAllIV = null;

    // Removing the listener stops the released view from calling back into the fragment.
    markAllIVView.setOnClickListener(null);
    markAllIVView = null;
  }
}
