/*
 * Shows a recommendation screen whose search field reveals a clear icon only while it holds text,
 * and checks for a network connection each time the screen comes to the foreground. onCreate
 * inflates the layout and looks up the views before setVisibilty attaches the text watcher that
 * uses them. onResume shows an alert titled with the app name when no network is available, and
 * otherwise calls executeAPI.
 */
package brarivio.com.brarivio.notificationClasses;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

public class NotiRecommendation extends AppCompatActivity {
    private static final String TAG = "NotiRecommendation";
    AppCompatActivity mActivity = this;
    RelativeLayout mailRL, addRL, closeBottomRL;
    ImageView imgCloseIV;
    TextView editSearchET;
    LinearLayout layoutSearchLL;
    RecyclerView recylerRV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommendation_activity);
        //init view
        setView();
        //visibility
        setVisibilty();

    }


    private void setView() {
        mailRL = findViewById(R.id.mailRL);
        addRL = findViewById(R.id.addRL);
        imgCloseIV = findViewById(R.id.imgCloseIV);
        editSearchET = findViewById(R.id.editSearchET);
        layoutSearchLL = findViewById(R.id.layoutSearchLL);
        closeBottomRL = findViewById(R.id.closeBottomRL);
        recylerRV = findViewById(R.id.recylerRV);

    }

    private void setVisibilty() {
        // Hidden at the start because the field begins empty; the watcher below keeps the icon in
        // step after every edit.
        imgCloseIV.setVisibility(View.GONE);
        editSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after the change so the final text is seen, e.g. deleting the last
                // character leaves length 0 and hides the icon again.
                if (s.length() > 0) {
                    imgCloseIV.setVisibility(View.VISIBLE);
                } else {
                    imgCloseIV.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first start and on every return to this screen, so the check and its
        // alert repeat each time the user comes back without a connection.
        if (!Utilities.isNetworkAvailable(mActivity)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                    getString(R.string.internetconnection));
        } else {
            executeAPI();

        }
    }

    private void executeAPI() {

    }
}
