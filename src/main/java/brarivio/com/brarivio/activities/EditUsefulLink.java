/*
 * Lets the user edit an existing useful link that arrives as a serializable "Model" extra.
 * onCreate reads that model first, then setView finds the widgets and fills them from it, then
 * setClick wires the back and save actions. Saving validates both fields, then sends the edited
 * name and link, together with the model's user, company and link ids, through ApiClient. A
 * progress dialog covers the request, and the outcome is shown as an alert.
 */
package brarivio.com.brarivio.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.usefulLinks.Datum;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditUsefulLink extends AppCompatActivity {

    private static final String TAG = "EditUsefulLink";
    Datum usefulLinkModal;
    LinearLayout backLL;
    TextView titleTV;
    EditText linkNameET;
    EditText linkET;
    TextView warningTV;
    Button saveBT;
    /**
     * Anonymous listeners and callbacks use this reference, because inside them "this" would mean
     * the listener rather than the activity.
     */
    AppCompatActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_usefullinks);
        // The model must be present: setView dereferences it and takes getLinkName().length(), so
        // a missing extra or a null name throws.
        usefulLinkModal = (Datum) getIntent().getSerializableExtra("Model");
        setView();
        setClick();

    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valid()) {
                    updateLinkApi();
                }
            }
        });
    }

    private void updateLinkApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface client = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // Only the two typed values go through Uri.encode, so text such as "My Docs & Co" cannot
        // split the query into extra parameters; the three ids are appended as they are.
        Call<RetroResponse> call = client.addUsefullink("https://root.example/Webservices/EditUsefulLinks.php?link_name=" + Uri.encode(linkNameET.getText().toString()) + "&link=" + Uri.encode(linkET.getText().toString()) + "&user_id=" + usefulLinkModal.getUserId() + "&company_id=" + usefulLinkModal.getCompanyId() + "&id=" +  usefulLinkModal.getId());
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // A response without a parsed body gets the same generic message as a network
                // failure, so the user may simply retry.
                if (response.body() != null) {
                    AlertDialogManager.showAlertFinishDialog(mActivity, response.body().getMessage());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, "Unable to update link, please try again");
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                AlertDialogManager.hideProgressDialog();
                // A failure is logged and the user is told, staying on this screen.
                t.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, "Unable to update link, please try again");
            }
        });
    }

    private boolean valid() {
        // Only completely empty text is rejected, so a name made of spaces passes. The name is
        // checked first, so at most one alert appears.
        if (linkNameET.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please enter link name");
            return false;
        } else if (linkET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please enter valid email");
            return false;
        }
        return true;
    }

    private void setView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        titleTV = (TextView) findViewById(R.id.titleTV);
        linkNameET = (EditText) findViewById(R.id.linkNameET);
        linkET = (EditText) findViewById(R.id.linkET);
        warningTV = (TextView) findViewById(R.id.warningTV);
        saveBT = (Button) findViewById(R.id.saveBT);
        linkNameET.setText(usefulLinkModal.getLinkName());
        // Places the cursor after the existing name, so typing continues at its end.
        linkNameET.setSelection(usefulLinkModal.getLinkName().length());
        linkET.setText(usefulLinkModal.getLink());
        // The layout is the adding one, so its title is switched to the update string here.
        titleTV.setText(getString(R.string.updatelink));
    }
}
