/*
 * Binds and clears the three views of a certificate row holder under the Butter Knife Unbinder
 * contract. The constructor looks up each view in the inflated row and stores it on the holder,
 * and unbind drops those references a single time.
 */
package brarivio.com.brarivio.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.TextViewRegular;

public class CertificateDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CertificateDocumentAdapter.ViewHolder target;

    /**
     * Each lookup throws, naming the field, if the id is missing from source or the view has
     * another type, so the row layout must hold all three ids with these types.
     */
    public CertificateDocumentAdapter$ViewHolder_ViewBinding(CertificateDocumentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgAddCertificateIV = Utils.findRequiredViewAsType(source, R.id.imgAddCertificateIV, "field 'imgAddCertificateIV'", ImageView.class);
        target.txtCertificateName = Utils.findRequiredViewAsType(source, R.id.txtCertificateName, "field 'txtCertificateName'", TextViewRegular.class);
        target.imgCloseIV = Utils.findRequiredViewAsType(source, R.id.imgCloseIV, "field 'imgCloseIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        CertificateDocumentAdapter.ViewHolder target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAddCertificateIV = null;
        target.txtCertificateName = null;
        target.imgCloseIV = null;
    }
}
