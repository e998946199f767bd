/*
 * Base fragment holding a single progress dialog that subclasses show and hide around work; onStop
 * and onDestroy dismiss it and drop the reference, so the dialog does not outlive the fragment's
 * visible lifetime.
 */
package brarivio.com.brarivio.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import brarivio.com.brarivio.R;

public class BaseFragment extends Fragment {
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call builds a new dialog and overwrites the reference. Any earlier dialog is dismissed
     * first, so hideProgressDialog and the lifecycle hooks reach the only one left.
     */
    public void showProgressDialog(Activity activity) {
        hideProgressDialog();
        // Untitled, transparent-backed and not cancellable by back or outside taps, so only
        // hideProgressDialog or the lifecycle hooks close it.
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog exists or it is already dismissed, so repeated calls have no
        // effect.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the reference means a later showProgressDialog starts fresh and
        // hideProgressDialog skips it.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
