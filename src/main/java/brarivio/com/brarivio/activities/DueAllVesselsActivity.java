/*
 * Shows the vessels that have pending items of one category and lets the user download a report
 * for all of them or for a checked subset. The category comes from the "type" intent extra.
 * onCreate reads the company and user ids from preferences, binds the views and the bottom sheet
 * in setID, and fetches the vessel list with getPendingVesselsApi. The adapter reports the checked
 * vessels back through getDueVesselList, which replaces selectedList. Both download paths build a
 * URL from type and hand it to DownloadService. If storage permission is missing,
 * selectedDownloadRequested records which path onRequestPermissionsResult should resume once
 * permission is granted.
 */
package brarivio.com.brarivio.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DueVesselAdapter;
import brarivio.com.brarivio.beans.AccessVesselBean;
import brarivio.com.brarivio.interfaces.DueVesselInterface;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Download;
import brarivio.com.brarivio.utils.DownloadService;
import brarivio.com.brarivio.utils.BrariVioPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implements DueVesselInterface so that DueVesselAdapter can push the current selection back into
 * this activity.
 */
public class DueAllVesselsActivity extends AppCompatActivity implements DueVesselInterface {
    private static final String TAG = DueAllVesselsActivity.class.getSimpleName();
    AppCompatActivity mActivity = this;
    LinearLayout backLL, downloadLL, downloadSelectedLL, cancelLL;
    TextView titleTV;
    /**
     * type is the category code "1" to "6" that picks both the title and the download endpoints.
     * downloadUrl is overwritten on every download.
     */
    String type, userid, companyId, downloadUrl, vesselID;
    RelativeLayout downloadRL, downloadSelectedRL;
    RecyclerView recylerRV;
    /**
     * Every download with a type from 1 to 6 replaces this value before it is sent as the file
     * name. For any other type, the current value is sent as it is.
     */
    String vesselNAME = "Pending";
    /**
     * Starts empty, so "download selected" shows the select-a-vessel alert until the adapter
     * reports a selection.
     */
    ArrayList<AccessVesselBean> selectedList = new ArrayList<>();
    ArrayList<AccessVesselBean> vesselList;
    DueVesselAdapter mAdapter;
    BottomSheetDialog mBottomSheetDialog;

    DueVesselInterface mCallBack;
    /**
     * Set just before a permission request. true resumes the selected download after the grant,
     * and false resumes the full download.
     */
    boolean selectedDownloadRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.allvessels);
        type = getIntent().getStringExtra("type");

        companyId = BrariVioPreference.readString(mActivity, "PENDING_COMPANYID", "");
        userid = BrariVioPreference.readString(mActivity, "user_id", "");

        // The launching intent must carry "type", because setID calls equalsIgnoreCase on it and a
        // null value would throw here.
        setID();
        getPendingVesselsApi();
        // The Retrofit callback that passes mCallBack to the adapter runs after onCreate returns,
        // so assigning it after the request is enqueued still reaches the adapter.
        mCallBack = this;
        registerReceiver();
    }

    /**
     * Posts the access token, type and logged_from, then fills vesselList from the "data" array
     * with every bean marked unselected. A status other than 1 shows the server's message, and a
     * null body shows a generic error.
     */
    private void getPendingVesselsApi() {
        // A fresh list on each call keeps repeated fetches from appending duplicate vessels.
        vesselList = new ArrayList<>();
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // The token is reloaded from preferences into the shared static Constant.AccessToken
        // before it is sent.
        Constant.AccessToken = BrariVioPreference.readString(mActivity, "access_token", "");
        String loggedFrom = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        HashMap<String, String> data = new HashMap<>();
        data.put("access_token", Constant.AccessToken);
        data.put("type", type);
        data.put("logged_from", loggedFrom);

        Call<JsonObject> call = apiService.getPendingVesselsDetails(data);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response.body());
                JsonObject responseObject = response.body();
                if (responseObject == null) {
                    AlertDialogManager.showAlertDialog(mActivity, "Something went wrong, please try again");
                    return;
                }
                // Reads status without a presence check, so a body missing "status" throws here.
                int status = responseObject.get("status").getAsInt();

                if (status == 1) {
                    JsonArray bodyArr = responseObject.get("data").getAsJsonArray();

                    for (int i = 0; i < bodyArr.size(); i++) {
                        JsonObject jsonObject = bodyArr.get(i).getAsJsonObject();
                        AccessVesselBean bean = new AccessVesselBean();
                        bean.setImage(jsonObject.get("image1").getAsString());
                        bean.setVesselId(jsonObject.get("vessel_id").getAsString());
                        bean.setVesselName(jsonObject.get("vessel_name").getAsString());
                        // Selection state is stored as the string "false", not as a boolean.
                        bean.setIsSelected("false");
                        vesselList.add(bean);
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, responseObject.get("message").getAsString());
                }

                // An empty result leaves the RecyclerView with no adapter, so the list stays
                // blank.
                if (vesselList.size() > 0)
                    setAdapter();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, "Something went wrong, please try again");
            }
        });
    }

    private void setAdapter() {
        if (vesselList.size() > 0) {
            recylerRV.setNestedScrollingEnabled(false);
            recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
            // Passes mCallBack so the adapter can report selections through getDueVesselList.
            mAdapter = new DueVesselAdapter(mActivity, vesselList, type, mCallBack);
            recylerRV.setAdapter(mAdapter);
        }
    }

    private void setID() {
        backLL = (LinearLayout) findViewById(R.id.backLL);

        titleTV = (TextView) findViewById(R.id.titleTV);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);

        downloadRL = (RelativeLayout) findViewById(R.id.downloadRL);

        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View bottomSheetLayout = mActivity.getLayoutInflater().inflate(R.layout.download_bs, null);
        mBottomSheetDialog.setContentView(bottomSheetLayout);

        // The three option rows are looked up inside the sheet's bottom_sheet view, not in the
        // activity layout.
        View bottomSheetInternal = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadLL = (LinearLayout) bottomSheetInternal.findViewById(R.id.downloadLL);
        downloadSelectedLL = (LinearLayout) bottomSheetInternal.findViewById(R.id.downloadSelectedLL);
        cancelLL = (LinearLayout) bottomSheetInternal.findViewById(R.id.cancelLL);

        downloadSelectedRL = (RelativeLayout) bottomSheetInternal.findViewById(R.id.downloadSelectedRL);
        // This screen always offers the "download selected" option in the sheet.
        downloadSelectedRL.setVisibility(View.VISIBLE);

        // Each type code gets its own title. Any other value keeps the title set in the layout.
        if (type.equalsIgnoreCase("1"))
            titleTV.setText("Pending Certificates");
        else if (type.equalsIgnoreCase("2"))
            titleTV.setText("Pending Surveys");
        else if (type.equalsIgnoreCase("3"))
            titleTV.setText("Pending Payments");
        else if (type.equalsIgnoreCase("4"))
            titleTV.setText("P.Recommendations");
        else if (type.equalsIgnoreCase("5"))
            titleTV.setText("Pending Bunkers");
        else if (type.equalsIgnoreCase("6"))
            titleTV.setText("Crew Balance");

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        downloadRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.show();
            }
        });

        cancelLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // Dismisses the sheet first. If permission is missing, it clears the flag so that a later
        // grant runs the full download.
        downloadLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                if (checkPermission()) {
                    startDownload();
                } else {
                    selectedDownloadRequested = false;
                    requestPermission();
                }
            }
        });

        // The selected download needs at least one checked vessel. Without permission, it sets the
        // flag so the grant resumes this path.
        downloadSelectedLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                if (checkPermission()) {
                    if (selectedList.size() > 0)
                        startSelectedDownload();
                    else
                        AlertDialogManager.showAlertDialog(mActivity, "Please select atleast one vessel");
                } else {
                    selectedDownloadRequested = true;
                    requestPermission();
                }
            }
        });
    }

    /**
     * Builds a URL from the selected ids and the company id in preferences, names the file after
     * the type plus a seconds timestamp, and starts DownloadService.
     */
    private void startSelectedDownload() {
        String pendingCompanyId = BrariVioPreference.readString(mActivity, "PENDING_COMPANYID", "");
        // Seconds since the epoch, as a decimal string, so names from separate seconds differ.
        String timeStamp = ((Long) (System.currentTimeMillis() / 1000)).toString();

        // Selected vessel ids joined with '@'
        String vesselIDS = "";
        // Every id is followed by '@'. For example, ids 7 and 9 give "7@9@", and a single id 7
        // gives "7@".
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.size() == 1)
                vesselIDS = selectedList.get(i).getVesselId() + "@";
            else
                vesselIDS = vesselIDS + selectedList.get(i).getVesselId() + "@";
        }

        // Only type 1 puts an underscore before the timestamp. The other types append it directly,
        // as in "Pending_Survey" followed by the digits.
        if (type.equalsIgnoreCase("1")) {
            vesselNAME = "Pending_Certificate_" + timeStamp;
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_selected_certificates?ids=" + vesselIDS + "&cid=" + pendingCompanyId;
        } else if (type.equalsIgnoreCase("2")) {
            vesselNAME = "Pending_Survey" + timeStamp;
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_selected_surveys?ids=" + vesselIDS + "&cid=" + pendingCompanyId;
        } else if (type.equalsIgnoreCase("3")) {
            vesselNAME = "Pending_Payment" + timeStamp;
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_selected_payments?ids=" + vesselIDS + "&cid=" + pendingCompanyId;
        } else if (type.equalsIgnoreCase("4")) {
            vesselNAME = "Pending_Recommendation" + timeStamp;
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_selected_recommendations?ids=" + vesselIDS + "&cid=" + pendingCompanyId;
        } else if (type.equalsIgnoreCase("5")) {
            vesselNAME = "Pending_Bunker" + timeStamp;
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_selected_bunkers?ids=" + vesselIDS + "&cid=" + pendingCompanyId;
        } else if (type.equalsIgnoreCase("6")) {
            vesselNAME = "CrewBalance" + timeStamp;
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_selected_crews?ids=" + vesselIDS + "&cid=" + pendingCompanyId;
        }
        // Strips spaces so the name can be used as a file name.
        vesselNAME = vesselNAME.replace(" ", "");
        Log.e(TAG, "startDownload: " + downloadUrl);
        Intent intent = new Intent(mActivity, DownloadService.class);
        // DownloadService gets the URL in "downloadUrl" and the file name under the key
        // "timeStamp".
        intent.putExtra("vesselID", vesselID);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("timeStamp", vesselNAME.trim());

        startService(intent);
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is already granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mActivity, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // Request code 1000 is the one onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(mActivity, new String[]{WRITE_EXTERNAL_STORAGE}, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1000) {
            // An empty result array (a cancelled request) or a denial does nothing, and the user
            // must tap again.
            if (grantResults.length > 0) {
                boolean writepermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (writepermission) {
                    // Resumes whichever download path set selectedDownloadRequested before the
                    // request. The selected path still requires a non-empty selection.
                    if (!selectedDownloadRequested)
                        startDownload();
                    else if (selectedList.size() > 0)
                        startSelectedDownload();
                    else
                        AlertDialogManager.showAlertDialog(mActivity, "Please select atleast one vessel");
                }
            }
        }
    }

    /**
     * Listens for local "message_progress" broadcasts. onDestroy unregisters the same receiver
     * instance.
     */
    private void registerReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                // Each broadcast carries a Download parcelable under "download", from which the
                // progress value is read.
                Download download = intent.getParcelableExtra("download");
                int progress = download.getProgress();
            }
        }
    };

    /**
     * Requests the report for every vessel, using the company and user ids that onCreate read from
     * preferences. The file name is the bare category name with no timestamp.
     */
    private void startDownload() {
        String timeStamp = ((Long) (System.currentTimeMillis() / 1000)).toString();
        vesselNAME = vesselNAME.replace(" ", "_");
        if (type.equalsIgnoreCase("1")) {
            vesselNAME = "Pending_Certificate";
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_certificates?company_id=" + userid + "&user_id=" + companyId;
        } else if (type.equalsIgnoreCase("2")) {
            vesselNAME = "Pending_Survey";
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_surveys?company_id=" + userid + "&user_id=" + companyId;
        } else if (type.equalsIgnoreCase("3")) {
            vesselNAME = "Pending_Payment";
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_payments?company_id=" + userid + "&user_id=" + companyId;
        } else if (type.equalsIgnoreCase("4")) {
            vesselNAME = "Pending_Recommendation";
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_recommendations?company_id=" + userid + "&user_id=" + companyId;
        } else if (type.equalsIgnoreCase("5")) {
            vesselNAME = "Pending_Bunker";
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_bunkers?company_id=" + userid + "&user_id=" + companyId;
        } else if (type.equalsIgnoreCase("6")) {
            vesselNAME = "CrewBalance";
            downloadUrl = "https://www.vessel-portal.example/index.php/PendingDetails/download_all_crews?company_id=" + userid + "&user_id=" + companyId;
        }
        vesselNAME = vesselNAME.replace(" ", "");
        Log.e(TAG, "startDownload: " + downloadUrl);
        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("vesselID", vesselID);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("timeStamp", vesselNAME.trim());
        startService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver is not called after the activity is
        // gone.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Closes with no enter animation (0) and the bottom_down exit animation.
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    public void getDueVesselList(ArrayList<AccessVesselBean> selectedList) {
        // Keeps a reference to the adapter's list object, not a copy, so later changes the adapter
        // makes to that same list are seen here.
        this.selectedList = selectedList;
    }
}
