/*
 * Binds the crew details screen's views to the fields of DetailsCrewActivity and sends clicks on
 * the back and edit views to its onViewClicked method. The constructor looks up each required view
 * by id under a source view, which is the window's decor view by default, and casts it to the
 * field's declared type. It keeps the two clickable views so that unbind can detach their
 * listeners later. unbind may run once: it nulls every bound field and the target, and a second
 * call throws IllegalStateException.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class DetailsCrewActivity_ViewBinding implements Unbinder {
  private DetailsCrewActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor sets on backTV.
   */
  private View backTVClickView;

  private View editTVClickView;

  public DetailsCrewActivity_ViewBinding(DetailsCrewActivity target) {
    // Searches from the activity's decor view, so setContentView must have run first or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsCrewActivity_ViewBinding(DetailsCrewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names both the field and the
    // handler so the error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onViewClicked'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextViewBold.class);
    backTVClickView = view;
    // The debouncing listener filters out rapid repeat clicks, then passes the clicked view on so
    // onViewClicked can tell backTV and editTV apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTV, "field 'editTV' and method 'onViewClicked'");
    target.editTV = Utils.castView(view, R.id.editTV, "field 'editTV'", TextViewBold.class);
    editTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; a view that has the id but
    // is of another class fails with this field name in the message.
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'iconIV'", ImageView.class);
    target.documentTV = Utils.findRequiredViewAsType(source, R.id.documentTV, "field 'documentTV'", TextViewRegular.class);
    target.rankTV = Utils.findRequiredViewAsType(source, R.id.rankTV, "field 'rankTV'", TextViewRegular.class);
    target.touristNoTV = Utils.findRequiredViewAsType(source, R.id.touristNoTV, "field 'touristNoTV'", TextViewRegular.class);
    target.seamanNoTV = Utils.findRequiredViewAsType(source, R.id.seamanNoTV, "field 'seamanNoTV'", TextViewRegular.class);
    target.salaryTV = Utils.findRequiredViewAsType(source, R.id.salaryTV, "field 'salaryTV'", TextViewRegular.class);
    target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
    target.nodataTV = Utils.findRequiredViewAsType(source, R.id.nodataTV, "field 'nodataTV'", TextView.class);
    target.joinOnTV = Utils.findRequiredViewAsType(source, R.id.joinOnTV, "field 'joinOnTV'", TextViewRegular.class);
    target.nationalityTV = Utils.findRequiredViewAsType(source, R.id.nationalityTV, "field 'nationalityTV'", TextViewRegular.class);
    target.remarksTV = Utils.findRequiredViewAsType(source, R.id.remarksTV, "field 'remarksTV'", TextViewRegular.class);
    // These fields are declared as plain TextView, so the cast only has to match TextView, not the
    // bold or regular font subclasses.
    target.rankTV1 = Utils.findRequiredViewAsType(source, R.id.rankTV1, "field 'rankTV1'", TextView.class);
    target.crewNoTV = Utils.findRequiredViewAsType(source, R.id.crewNoTV, "field 'crewNoTV'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.touristIssueTV = Utils.findRequiredViewAsType(source, R.id.touristIssueTV, "field 'touristIssueTV'", TextView.class);
    target.touristExpiryTV = Utils.findRequiredViewAsType(source, R.id.touristExpiryTV, "field 'touristExpiryTV'", TextView.class);
    target.touristReminderTV = Utils.findRequiredViewAsType(source, R.id.touristReminderTV, "field 'touristReminderTV'", TextView.class);
    target.seamanIssueTV = Utils.findRequiredViewAsType(source, R.id.seamanIssueTV, "field 'seamanIssueTV'", TextView.class);
    target.seamanExpiryTV = Utils.findRequiredViewAsType(source, R.id.seamanExpiryTV, "field 'seamanExpiryTV'", TextView.class);
    target.seamanReminderTV = Utils.findRequiredViewAsType(source, R.id.seamanReminderTV, "field 'seamanReminderTV'", TextView.class);
    target.placeofBirthTV = Utils.findRequiredViewAsType(source, R.id.placeofBirthTV, "field 'placeofBirthTV'", TextView.class);
    target.dobTV = Utils.findRequiredViewAsType(source, R.id.dobTV, "field 'dobTV'", TextView.class);
    target.placeOfJoinTV = Utils.findRequiredViewAsType(source, R.id.placeOfJoinTV, "field 'placeOfJoinTV'", TextView.class);
    target.salaryHintTV = Utils.findRequiredViewAsType(source, R.id.salaryHintTV, "field 'salaryHintTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsCrewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call stop at the guard above instead of nulling
    // the fields twice.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so nothing it holds keeps
    // the old view tree after unbinding.
    target.backTV = null;
    target.editTV = null;
    target.iconIV = null;
    target.documentTV = null;
    target.rankTV = null;
    target.touristNoTV = null;
    target.seamanNoTV = null;
    target.salaryTV = null;
    target.recylerRV = null;
    target.nodataTV = null;
    target.joinOnTV = null;
    target.nationalityTV = null;
    target.remarksTV = null;
    target.rankTV1 = null;
    target.crewNoTV = null;
    target.scrollView = null;
    target.touristIssueTV = null;
    target.touristExpiryTV = null;
    target.touristReminderTV = null;
    target.seamanIssueTV = null;
    target.seamanExpiryTV = null;
    target.seamanReminderTV = null;
    target.placeofBirthTV = null;
    target.dobTV = null;
    target.placeOfJoinTV = null;
    target.salaryHintTV = null;

    // The anonymous listeners capture target, so removing them from the views ends the last link
    // from the view tree back to the activity.
    backTVClickView.setOnClickListener(null);
    backTVClickView = null;
    editTVClickView.setOnClickListener(null);
    editTVClickView = null;
  }
}
