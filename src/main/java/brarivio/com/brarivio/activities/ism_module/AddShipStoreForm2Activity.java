/*
 * Collects one ship store item (article name, quantity, location on board) and returns it to the
 * calling screen. Submit checks the three fields in order and shows an alert for the first empty
 * one. When all three are filled, it packs them into a model with an empty id, puts it under the
 * "Model" extra and finishes with result code 101, while close finishes with no result set.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.ism_module.ISM_ShipDeclarationDETAIL_Model;
import brarivio.com.brarivio.utils.AlertDialogManager;

public class AddShipStoreForm2Activity extends AppCompatActivity implements View.OnClickListener
{
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();

    RelativeLayout closeRL;
    EditText name_ArtcileET,quantityET,location_on_boardET;
    LinearLayout submitLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        setContentView(R.layout.activity_add_ship_store_form2);

        setView();

        submitLL.setOnClickListener(this);
        closeRL.setOnClickListener(this);

    }

    private void setView() {

        closeRL = (RelativeLayout) findViewById(R.id.closeRL);
        name_ArtcileET = (EditText)findViewById(R.id.name_ArtcileET);
        quantityET = (EditText)findViewById(R.id.quantityET);
        location_on_boardET = (EditText)findViewById(R.id.location_on_boardET);
        submitLL = (LinearLayout) findViewById(R.id.submitLL);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.closeRL) {
            finish();

        } else if (id == R.id.submitLL) {

            // Only exactly empty text is rejected, so whitespace passes, and quantity is kept as
            // text without being parsed as a number.
            if (name_ArtcileET.getText().toString().equals("")) {
                AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                        getResources().getString(R.string.please_enter_name_of_articles));

            } else if (quantityET.getText().toString().equals("")) {
                AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                        getResources().getString(R.string.please_enter_quantity));

            }  else if (location_on_boardET.getText().toString().equals("")) {
                AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                        getResources().getString(R.string.please_enter_location_on_board));

            } else {

                ISM_ShipDeclarationDETAIL_Model mModel = new ISM_ShipDeclarationDETAIL_Model();
                mModel.setArticle_name(name_ArtcileET.getText().toString());
                mModel.setQuantity(quantityET.getText().toString());
                mModel.setBoard_location(location_on_boardET.getText().toString());
                // The id is set to an empty string rather than left unset.
                mModel.setId("");
                Intent mLocalIntent = new Intent();
                mLocalIntent.putExtra("Model", mModel);
                // The result code is 101, not RESULT_OK, so a caller must match that value or
                // ignore the code.
                setResult(101, mLocalIntent);
                finish();

            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
