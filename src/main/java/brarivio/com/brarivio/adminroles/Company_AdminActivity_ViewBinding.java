/*
 * Binds the company admin list screen's views to Company_AdminActivity fields and sends taps on
 * the back, clear and add views to its onViewClicked(View), which switches on the view id. The
 * constructor finds and casts each view under a root view. unbind nulls those fields, detaches the
 * three click listeners and then drops the target, once only.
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

public class Company_AdminActivity_ViewBinding implements Unbinder {
    private Company_AdminActivity target;

    /**
     * These three fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view7f0b02a0;
    private View view7f0b055d;
    private View view7f0b0404;

    public Company_AdminActivity_ViewBinding(Company_AdminActivity target) {
        // The decor view is the lookup root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public Company_AdminActivity_ViewBinding(final Company_AdminActivity target, View source) {
        this.target = target;

        View view;
        // Each of the three clickable views gets a debounced listener that passes the tapped view
        // through, letting onViewClicked tell them apart by id.
        view = Utils.findRequiredView(source, R.id.leftRL, "field 'leftRL' and method 'onViewClicked'");
        target.leftRL = Utils.castView(view, R.id.leftRL, "field 'leftRL'", RelativeLayout.class);
        view7f0b0404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and cast; a missing id or a wrong widget
        // type fails during construction.
        target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'onViewClicked'");
        target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
        view7f0b02a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSearchLL = Utils.findRequiredViewAsType(source, R.id.layoutSearchLL, "field 'layoutSearchLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rightRL, "field 'rightRL' and method 'onViewClicked'");
        target.rightRL = Utils.castView(view, R.id.rightRL, "field 'rightRL'", RelativeLayout.class);
        view7f0b055d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recylerRV = Utils.findRequiredViewAsType(source, R.id.recylerRV, "field 'recylerRV'", RecyclerView.class);
        target.newRequestTV = Utils.findRequiredViewAsType(source, R.id.newRequestTV, "field 'newRequestTV'", TextView.class);
        target.searchLL = Utils.findRequiredViewAsType(source, R.id.searchLL, "field 'searchLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Company_AdminActivity target = this.target;
        // A second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftRL = null;
        target.searchET = null;
        target.closeIV = null;
        target.layoutSearchLL = null;
        target.rightRL = null;
        target.recylerRV = null;
        target.newRequestTV = null;
        target.searchLL = null;

        // Listeners are removed so that the views no longer hold the target through the anonymous
        // listeners.
        view7f0b0404.setOnClickListener(null);
        view7f0b0404 = null;
        view7f0b02a0.setOnClickListener(null);
        view7f0b02a0 = null;
        view7f0b055d.setOnClickListener(null);
        view7f0b055d = null;
    }
}
