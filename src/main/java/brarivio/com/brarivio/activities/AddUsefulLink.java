/*
 * Lets the user save a named link. After checking that both text fields are filled, it sends the
 * link name and URL, with the user and company ids from the launching intent, to a web service and
 * shows the server's reply. onCreate reads the ids and calls setView, which wires the back and
 * save controls. Save runs valid and then addLinkApi. A progress dialog covers the request and is
 * hidden on both response and failure.
 */
package brarivio.com.brarivio.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUsefulLink extends AppCompatActivity {

    AppCompatActivity mActivity = this;
    private final static String TAG = "AddUsefulLink";
    LinearLayout backLL;

    EditText linkET,linkNameET;

    Button saveBT;
    TextView warningTV;

    String userID,companyId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while devices where the isTablet resource is true keep
        // the default orientation.
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        if (!tabletSize) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.add_usefullinks);

        // The ids come only from the launching intent and are sent with every save request.
        userID = getIntent().getStringExtra("userID");
        companyId = getIntent().getStringExtra("companyId");
        setView();


    }

    private void setView() {

        backLL = findViewById(R.id.backLL);
        linkET = findViewById(R.id.linkET);
        linkNameET= findViewById(R.id.linkNameET);
        saveBT = findViewById(R.id.saveBT);
        warningTV = findViewById(R.id.warningTV);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request is sent only when valid returns true, and valid itself shows the
                // alert for the first empty field.
                if (valid()){

                    addLinkApi();

                }
            }
        });

    }

    private void addLinkApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // Name and link are percent-encoded, while the ids are appended as they are. For example,
        // a name of "A & B" becomes "A+%26+B", so the ampersand cannot start a new query
        // parameter.
        Call<RetroResponse> call = apiInterface.addUsefullink("https://root.shipyard-app.example/AppWebservices/AddUsefulLinks.php?" + "link_name=" + encodeParam(linkNameET.getText().toString()) + "&link=" + encodeParam(linkET.getText().toString())+"&user_id="+userID+"&company_id="+companyId);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Retrofit gives a null body for a non-2xx reply or one it could not convert, so
                // the user gets a retry message; otherwise the server's own message is shown.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, "Unable to save link, please try again");
                    return;
                }
                AlertDialogManager.showAlertFinishDialog(mActivity, response.body().getMessage());

            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // On a network failure, only the dialog is hidden and the trace printed, so the
                // form stays open with its input intact.
                AlertDialogManager.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }

    // Encodes user input so characters like '&' or '#' cannot alter the query string.
    private static String encodeParam(String value) {
        try {
            // UTF-8 is a charset every Java platform must support, so the catch branch that
            // returns the raw value is not expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private boolean valid() {

        // Only a completely empty string fails, so whitespace-only input passes. The name is
        // checked first, so with both fields empty only the name alert appears.
        if(linkNameET.getText().toString().equalsIgnoreCase("")){
            AlertDialogManager.showAlertDialog(mActivity, "Please enter link name");
            return false;
        }else if(linkET.getText().toString().equalsIgnoreCase("")){
            AlertDialogManager.showAlertDialog(mActivity, "Please enter link");
            return false;
        }
        return true;
    }
}
