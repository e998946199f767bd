/*
 * Binds the views of the CompanyProfile screen to that activity's fields and routes taps on the
 * back image to its no-argument onViewClicked method. The constructor resolves every view id under
 * a root view, casts each to its declared widget type and stores it on the target. It also keeps
 * the back image view so that unbind can later detach its listener. unbind clears every field it
 * set and then drops the target, and it can run only once per binding.
 */
package brarivio.com.brarivio.adminroles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;

public class CompanyProfile_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses null to tell that the bindings were
     * already cleared.
     */
    private CompanyProfile target;

    /**
     * Holds the back image view so that unbind can remove the click listener attached in the
     * constructor.
     */
    private View view7f0b0404;

    public CompanyProfile_ViewBinding(CompanyProfile target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyProfile_ViewBinding(final CompanyProfile target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception thrown when the id is not found in the
        // layout, naming both the field and the click method.
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onViewClicked'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        view7f0b0404 = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each remaining view is looked up and cast in one step; a missing id or a widget of
        // another type fails here, during construction.
        target.imgLeftIV = Utils.findRequiredViewAsType(source, R.id.imgLeftIV, "field 'imgLeftIV'", TextViewBold.class);
        target.txtSaveTV = Utils.findRequiredViewAsType(source, R.id.txtSaveTV, "field 'txtSaveTV'", TextViewBold.class);
        target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", RoundedImageView.class);
        target.txtUserNameTV = Utils.findRequiredViewAsType(source, R.id.txtUserNameTV, "field 'txtUserNameTV'", TextViewRegular.class);
        target.txtOrganizationTV = Utils.findRequiredViewAsType(source, R.id.txtOrganizationTV, "field 'txtOrganizationTV'", TextViewRegular.class);
        target.txtTelephoneTV = Utils.findRequiredViewAsType(source, R.id.txtTelephoneTV, "field 'txtTelephoneTV'", TextViewRegular.class);
        target.txtAddressTV = Utils.findRequiredViewAsType(source, R.id.txtAddressTV, "field 'txtAddressTV'", TextViewRegular.class);
        target.txtCityTV = Utils.findRequiredViewAsType(source, R.id.txtCityTV, "field 'txtCityTV'", TextViewRegular.class);
        target.txtCountryTV = Utils.findRequiredViewAsType(source, R.id.txtCountryTV, "field 'txtCountryTV'", TextViewRegular.class);
        target.txtNoteTV = Utils.findRequiredViewAsType(source, R.id.txtNoteTV, "field 'txtNoteTV'", TextViewRegular.class);
        target.email1TV = Utils.findRequiredViewAsType(source, R.id.email1TV, "field 'email1TV'", TextViewRegular.class);
        target.email2TV = Utils.findRequiredViewAsType(source, R.id.email2TV, "field 'email2TV'", TextViewRegular.class);
        target.email3TV = Utils.findRequiredViewAsType(source, R.id.email3TV, "field 'email3TV'", TextViewRegular.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
        target.passwordTV = Utils.findRequiredViewAsType(source, R.id.passwordTV, "field 'passwordTV'", TextView.class);
        target.companyTypeTV = Utils.findRequiredViewAsType(source, R.id.companyTypeTV, "field 'companyTypeTV'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    }

    @Override
    public void unbind() {
        CompanyProfile target = this.target;
        // A second call to unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIV = null;
        target.imgLeftIV = null;
        target.txtSaveTV = null;
        target.imageIV = null;
        target.txtUserNameTV = null;
        target.txtOrganizationTV = null;
        target.txtTelephoneTV = null;
        target.txtAddressTV = null;
        target.txtCityTV = null;
        target.txtCountryTV = null;
        target.txtNoteTV = null;
        target.email1TV = null;
        target.email2TV = null;
        target.email3TV = null;
        target.nameTV = null;
        target.passwordTV = null;
        target.companyTypeTV = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;

        // Detaching the listener stops the back view from keeping a reference to the target
        // through the anonymous class.
        view7f0b0404.setOnClickListener(null);
        view7f0b0404 = null;
    }
}
