/*
 * Binds the two ImageViews of an ImageDocumentAdapter.ViewHolder by id from its item view;
 * ButterKnife throws if either view is missing or of another type. unbind clears them and may run
 * only once, because a second call throws IllegalStateException.
 */
package brarivio.com.brarivio.internal_news;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;

public class ImageDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageDocumentAdapter.ViewHolder target;

  public ImageDocumentAdapter$ViewHolder_ViewBinding(ImageDocumentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAddCertificateIV = Utils.findRequiredViewAsType(source, R.id.imgAddCertificateIV, "field 'imgAddCertificateIV'", ImageView.class);
    target.imgCloseIV = Utils.findRequiredViewAsType(source, R.id.imgCloseIV, "field 'imgCloseIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageDocumentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAddCertificateIV = null;
    target.imgCloseIV = null;
  }
}
