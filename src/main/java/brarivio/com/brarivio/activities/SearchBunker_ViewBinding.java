/*
 * Binds SearchBunker's annotated fields to views under a given root and routes clicks on the close
 * row to the activity's no-argument onViewClicked. Only the close row gets a listener here; the
 * option rows and the search field get theirs in the activity's own setClick. unbind nulls every
 * field it set and removes the one listener, and it throws if called a second time.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;

public class SearchBunker_ViewBinding implements Unbinder {
  private SearchBunker target;

  /**
   * Kept so that unbind can detach the close row's listener.
   */
  private View view2131297300;

  public SearchBunker_ViewBinding(SearchBunker target) {
    // Roots the lookups at the window's decor view, so it must be built after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBunker_ViewBinding(final SearchBunker target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has a different type, naming
    // the field with the quoted text.
    target.imageLeftIV = Utils.findRequiredViewAsType(source, R.id.imageLeftIV, "field 'imageLeftIV'", ImageView.class);
    target.layoutMailLL = Utils.findRequiredViewAsType(source, R.id.layoutMailLL, "field 'layoutMailLL'", LinearLayout.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditTextRegular.class);
    target.layoutSearchLL = Utils.findRequiredViewAsType(source, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutCloseLL, "field 'layoutCloseLL' and method 'onViewClicked'");
    target.layoutCloseLL = Utils.castView(view, R.id.layoutCloseLL, "field 'layoutCloseLL'", LinearLayout.class);
    view2131297300 = view;
    // The debouncing listener ignores taps until the main thread re-enables it, so one quick
    // double tap gives a single dismissal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtS1TV = Utils.findRequiredViewAsType(source, R.id.txtS1TV, "field 'txtS1TV'", TextViewRegular.class);
    target.layoutS1LL = Utils.findRequiredViewAsType(source, R.id.layoutS1LL, "field 'layoutS1LL'", LinearLayout.class);
    target.txtS2TV = Utils.findRequiredViewAsType(source, R.id.txtS2TV, "field 'txtS2TV'", TextViewRegular.class);
    target.layoutS2LL = Utils.findRequiredViewAsType(source, R.id.layoutS2LL, "field 'layoutS2LL'", LinearLayout.class);
    target.txtS3TV = Utils.findRequiredViewAsType(source, R.id.txtS3TV, "field 'txtS3TV'", TextViewRegular.class);
    target.layoutS3LL = Utils.findRequiredViewAsType(source, R.id.layoutS3LL, "field 'layoutS3LL'", LinearLayout.class);
    target.layoutS4LL = Utils.findRequiredViewAsType(source, R.id.layoutS4LL, "field 'layoutS4LL'", LinearLayout.class);
    target.txtS4TV = Utils.findRequiredViewAsType(source, R.id.txtS4TV, "field 'txtS4TV'", TextViewRegular.class);
  }

  /**
   * Target is cleared first, so a repeated call throws instead of nulling the fields a second
   * time.
   */
  @Override
  public void unbind() {
    SearchBunker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeftIV = null;
    target.layoutMailLL = null;
    target.searchET = null;
    target.layoutSearchLL = null;
    target.layoutCloseLL = null;
    target.txtS1TV = null;
    target.layoutS1LL = null;
    target.txtS2TV = null;
    target.layoutS2LL = null;
    target.txtS3TV = null;
    target.layoutS3LL = null;
    target.layoutS4LL = null;
    target.txtS4TV = null;

    // Removing the listener drops the reference it holds to the activity through target.
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
  }
}
