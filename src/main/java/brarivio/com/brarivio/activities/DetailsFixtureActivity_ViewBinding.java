/*
 * Binds the fixture details screen's views to the fields of DetailsFixtureActivity and sends
 * clicks on the done and edit views to its onViewClicked method. The constructor resolves each
 * required view by id under a source view, which is the decor view by default, and casts it to the
 * field's type. It keeps the two clickable views for unbind, which nulls every field, detaches
 * both listeners and throws IllegalStateException if called a second time.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class DetailsFixtureActivity_ViewBinding implements Unbinder {
  private DetailsFixtureActivity target;

  /**
   * Held only so unbind can remove the click listener set on txtDoneTV.
   */
  private View doneTVClickView;

  private View editTVClickView;

  public DetailsFixtureActivity_ViewBinding(DetailsFixtureActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsFixtureActivity_ViewBinding(DetailsFixtureActivity target, View source) {
    this.target = target;

    View view;
    // A missing txtDoneTV throws, with a message naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.txtDoneTV, "field 'txtDoneTV' and method 'onViewClicked'");
    target.txtDoneTV = Utils.castView(view, R.id.txtDoneTV, "field 'txtDoneTV'", TextViewBold.class);
    doneTVClickView = view;
    // Passes the clicked view on so the activity's switch on getId can choose between done and
    // edit; repeated rapid clicks are filtered out first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEditTV, "field 'txtEditTV' and method 'onViewClicked'");
    target.txtEditTV = Utils.castView(view, R.id.txtEditTV, "field 'txtEditTV'", TextViewBold.class);
    editTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup fails if the id is absent or the view is not of the given class; for example
    // contractNDA and invoiceNDA must be TextViewBold.
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    target.portTV = Utils.findRequiredViewAsType(source, R.id.portTV, "field 'portTV'", TextViewBold.class);
    target.duedateTV = Utils.findRequiredViewAsType(source, R.id.duedateTV, "field 'duedateTV'", TextViewRegular.class);
    target.loadingportTV = Utils.findRequiredViewAsType(source, R.id.loadingportTV, "field 'loadingportTV'", TextViewRegular.class);
    target.dischargingPortTV = Utils.findRequiredViewAsType(source, R.id.dischargingPortTV, "field 'dischargingPortTV'", TextViewRegular.class);
    target.frightTV = Utils.findRequiredViewAsType(source, R.id.frightTV, "field 'frightTV'", TextViewRegular.class);
    target.recylerRV1 = Utils.findRequiredViewAsType(source, R.id.recylerRV1, "field 'recylerRV1'", RecyclerView.class);
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    target.currencyET = Utils.findRequiredViewAsType(source, R.id.currencyET, "field 'currencyET'", TextViewRegular.class);
    target.brokerET = Utils.findRequiredViewAsType(source, R.id.brokerET, "field 'brokerET'", TextViewRegular.class);
    target.commissionET = Utils.findRequiredViewAsType(source, R.id.commissionET, "field 'commissionET'", TextViewRegular.class);
    target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarksET, "field 'remarksET'", TextViewRegular.class);
    target.contractNDA = Utils.findRequiredViewAsType(source, R.id.contractNDA, "field 'contractNDA'", TextViewBold.class);
    target.invoiceNDA = Utils.findRequiredViewAsType(source, R.id.invoiceNDA, "field 'invoiceNDA'", TextViewBold.class);
    target.frightTypeTV = Utils.findRequiredViewAsType(source, R.id.frightTypeTV, "field 'frightTypeTV'", TextViewRegular.class);
    target.cargoTypeTV = Utils.findRequiredViewAsType(source, R.id.cargoTypeTV, "field 'cargoTypeTV'", TextView.class);
    target.cargoQuantityTV = Utils.findRequiredViewAsType(source, R.id.cargoQuantityTV, "field 'cargoQuantityTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsFixtureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeated unbind into the exception above.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.txtDoneTV = null;
    target.txtEditTV = null;
    target.imageIV = null;
    target.portTV = null;
    target.duedateTV = null;
    target.loadingportTV = null;
    target.dischargingPortTV = null;
    target.frightTV = null;
    target.recylerRV1 = null;
    target.recylerRV = null;
    target.currencyET = null;
    target.brokerET = null;
    target.commissionET = null;
    target.remarksET = null;
    target.contractNDA = null;
    target.invoiceNDA = null;
    target.frightTypeTV = null;
    target.cargoTypeTV = null;
    target.cargoQuantityTV = null;

    // The listeners capture target, so removing them breaks the views' hold on the activity.
    doneTVClickView.setOnClickListener(null);
    doneTVClickView = null;
    editTVClickView.setOnClickListener(null);
    editTVClickView = null;
  }
}
