/*
 * Connects AddPlanManual_Activity to its layout. The constructor looks up each required view in
 * the source view, casts it and stores it in the activity's fields. Clicks on the save text, the
 * add-document icon and the back text are routed to onViewClicked through debouncing listeners.
 * unbind reverses this by clearing the fields and detaching the listeners.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class AddPlanManual_Activity_ViewBinding implements Unbinder {
  private AddPlanManual_Activity target;

  private View deleteTVView;

  private View imgAddCertificateView;

  private View txtBackView;

  public AddPlanManual_Activity_ViewBinding(AddPlanManual_Activity target) {
    // The activity form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AddPlanManual_Activity_ViewBinding(final AddPlanManual_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // so every listed view must exist.
    target.redBT = Utils.findRequiredViewAsType(source, R.id.redBT, "field 'redBT'", Button.class);
    view = Utils.findRequiredView(source, R.id.deleteTV, "field 'deleteTV' and method 'onViewClicked'");
    target.deleteTV = Utils.castView(view, R.id.deleteTV, "field 'deleteTV'", TextView.class);
    deleteTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddCertificateIV, "field 'imgAddCertificateIV' and method 'onViewClicked'");
    target.imgAddCertificateIV = Utils.castView(view, R.id.imgAddCertificateIV, "field 'imgAddCertificateIV'", ImageView.class);
    imgAddCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDocumentRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDocumentRecyclerView, "field 'mDocumentRecyclerView'", RecyclerView.class);
    target.descriptionET = Utils.findRequiredViewAsType(source, R.id.descriptionET, "field 'descriptionET'", EditText.class);
    target.plannoET = Utils.findRequiredViewAsType(source, R.id.plannoET, "field 'plannoET'", EditText.class);
    target.planNameET = Utils.findRequiredViewAsType(source, R.id.planNameET, "field 'planNameET'", EditText.class);
    // The back text is kept only for its listener; its activity field is assigned in setViewId
    // instead.
    view = Utils.findRequiredView(source, R.id.txtBackTV, "method 'onViewClicked'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPlanManual_Activity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redBT = null;
    target.deleteTV = null;
    target.imgAddCertificateIV = null;
    target.mDocumentRecyclerView = null;
    target.descriptionET = null;
    target.plannoET = null;
    target.planNameET = null;

    // Listeners are removed so the views no longer call back into the activity.
    deleteTVView.setOnClickListener(null);
    deleteTVView = null;
    imgAddCertificateView.setOnClickListener(null);
    imgAddCertificateView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
