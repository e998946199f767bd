/*
 * Edits one ship declaration detail row passed in by its caller. setView pre-fills the article
 * name, quantity and location from the intent's model. On update, all three fields must be
 * non-empty, and a new model carrying the original id is returned with the caller's position
 * string under result code 111.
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

public class EditShipForm2Activity extends AppCompatActivity implements View.OnClickListener {
    Activity mActivity = EditShipForm2Activity.this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout closeRL;
    EditText name_ArtcileET, quantityET, location_on_boardET, grossWeightET, meaurmentET;
    LinearLayout updateLL;

    /**
     * The caller's position string is echoed back unchanged so the caller can tell which row was
     * edited.
     */
    String strPosition = "";

    ISM_ShipDeclarationDETAIL_Model mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_ship_form2);
        setView();

        updateLL.setOnClickListener(this);
        closeRL.setOnClickListener(this);
    }

    private void setView() {
        closeRL = findViewById(R.id.closeRL);
        name_ArtcileET = findViewById(R.id.name_ArtcileET);
        quantityET = findViewById(R.id.quantityET);
        location_on_boardET = findViewById(R.id.location_on_boardET);
        updateLL = findViewById(R.id.updateLL);

        if (getIntent() != null) {
            // The intent must carry the model; without it the pre-fill lines below fail on a null
            // model.
            mModel = (ISM_ShipDeclarationDETAIL_Model) getIntent().getSerializableExtra("MODEL");
            strPosition = getIntent().getStringExtra("position");

            name_ArtcileET.setText(mModel.getArticle_name());
            quantityET.setText(mModel.getQuantity());
            location_on_boardET.setText(mModel.getBoard_location());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeRL:
                finish();
                break;
            case R.id.updateLL:

                // Checks run in field order and only the first empty field is reported; a value of
                // only spaces passes.
                if (name_ArtcileET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_name_of_articles));
                } else if (quantityET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_quantity));
                } else if (location_on_boardET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_location_on_board));
                } else {

                    // A new model is built instead of changing the one received; only its id is
                    // copied over so the caller can match the edited row.
                    ISM_ShipDeclarationDETAIL_Model model = new ISM_ShipDeclarationDETAIL_Model();
                    model.setArticle_name(name_ArtcileET.getText().toString());
                    model.setQuantity(quantityET.getText().toString());
                    model.setBoard_location(location_on_boardET.getText().toString());
                    model.setId(mModel.getId());

                    Intent intent = new Intent();
                    intent.putExtra("Model", model);
                    intent.putExtra("position", strPosition);
                    // The result code is 111, not RESULT_OK, so a caller that checks for RESULT_OK
                    // will not see this as a success.
                    setResult(111, intent);
                    finish();
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
