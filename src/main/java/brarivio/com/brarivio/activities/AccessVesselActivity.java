/*
 * Shows which vessels a user may access and sends the chosen set back to the server. The user
 * model arrives as the "MODEL" intent extra, and its id keys both requests. Each time the screen
 * resumes, getAllApi reloads the vessel list and builds a fresh adapter. The adapter reports
 * ticked vessels through getSelectedVessel, which replaces selectedList. Tapping update passes
 * those vessel ids to updateAccess, which posts them together with the user id.
 */
package brarivio.com.brarivio.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.UpdateAccessVesselAdapter;
import brarivio.com.brarivio.beans.AccessVesselBean;
import brarivio.com.brarivio.beans.AllUserModel;
import brarivio.com.brarivio.interfaces.VesselSelectedInterface;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessVesselActivity extends AppCompatActivity implements VesselSelectedInterface {
    //region >>>>>>>>>>>>>>> VARIABLE
    AppCompatActivity mActivity = this;
    private static final String TAG = "AccessVesselActivity";
    LinearLayout backLL, updateLL;
    RecyclerView recylerRV;
    VesselSelectedInterface mCallBack;
    UpdateAccessVesselAdapter mAdapter;
    /**
     * Only selectedList is initialised here; arrayList is created at the start of each getAllApi
     * call. Until the adapter calls back, selectedList stays empty, so an update then sends an
     * empty access_vessel array.
     */
    ArrayList<AccessVesselBean> arrayList, selectedList = new ArrayList<>();
    AllUserModel allUserModel;


    //endregion

    //region >>>>>>>>>>>>>>> METHOD
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accessvesselactivity);
        // The user model must be present, because both getAllApi and updateAccess read its id.
        allUserModel = (AllUserModel) getIntent().getSerializableExtra("MODEL");
        // The adapter built in getAllApi receives this activity as its listener through mCallBack.
        mCallBack = this;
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
        updateLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAccess();
            }
        });
    }

    private void updateAccess() {
        // Builds a body such as {"id": user id, "access_vessel": [vessel ids in selection order]}.
        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        try {
            for (int i = 0; i < selectedList.size(); i++) {
                array.add(selectedList.get(i).getVesselId());
            }
            jsonObject.addProperty("id", allUserModel.getId());
            jsonObject.add("access_vessel", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface mApiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        Call<JsonObject> mCall = mApiInterface.updateAccessVessel(jsonObject);
        mCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                AlertDialogManager.hideProgressDialog();
                JsonObject jsnResponse = response.body();
                // The status field is read only when a body came back; a missing body or any
                // status other than 1 shows the error dialog.
                if (jsnResponse != null && jsnResponse.get("status").getAsInt() == 1) {
                    AlertDialogManager.showAlertFinishDialog(mActivity, "Updated Successfully");
                } else {
                    AlertDialogManager.showAlertFinishDialog(mActivity, "Something went wrong");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // A network failure only hides the progress dialog and shows no message.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });


    }

    private void setView() {
        backLL = findViewById(R.id.backLL);
        updateLL = findViewById(R.id.updateLL);
        recylerRV = findViewById(R.id.recylerRV);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs in onResume, returning to this screen reloads the list and
        // replaces the adapter.
        getAllApi();
    }

    private void getAllApi() {
        // A new list is made on every call, so rows from an earlier load are not carried over.
        arrayList = new ArrayList<>();
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface mApiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        Log.e(TAG, "getAllApi: " + allUserModel.getId());
        HashMap<String, String> map = new HashMap<>();
        map.put("id", allUserModel.getId());
        Call<JsonObject> mCall = mApiInterface.getAllAccess(map);
        mCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                AlertDialogManager.hideProgressDialog();
                try {
                    JsonObject jsonObject = response.body();
                    // A null body or missing field throws here; the catch below swallows it, so
                    // arrayList stays empty and no adapter is set.
                    if (jsonObject.get("status").getAsInt() == 1) {
                        JsonArray asJsonArray = jsonObject.get("data").getAsJsonArray();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            JsonObject object = asJsonArray.get(i).getAsJsonObject();
                            JsonElement vesselId = object.get("vessel_id");
                            JsonElement vesselName = object.get("vessel_name");
                            JsonElement image = object.get("image");
                            AccessVesselBean bean = new AccessVesselBean();
                            bean.setImage(image.getAsString());
                            bean.setVesselId(vesselId.getAsString());
                            bean.setVesselName(vesselName.getAsString());
                            JsonElement selected = object.get("selected");
                            // The server's "selected" value is stored as a string, and the adapter
                            // uses it for the starting tick state.
                            bean.setIsSelected(selected.getAsString());
                            arrayList.add(bean);
                        }
                    } else {
                        AlertDialogManager.showAlertFinishDialog(mActivity, "No record found");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty result leaves the RecyclerView as it was, with no new adapter.
                if (arrayList.size() > 0) {

                    recylerRV.setNestedScrollingEnabled(false);
                    recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
                    mAdapter = new UpdateAccessVesselAdapter(mActivity, arrayList, mCallBack);
                    recylerRV.setAdapter(mAdapter);

                }

            }


            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });

    }

    @Override
    public void getSelectedVessel(ArrayList<AccessVesselBean> selectedVessels) {
        Log.e(TAG, "getSelectedVessel: " + selectedVessels.size());
        // The adapter's list replaces the previous selection completely, so it should hold every
        // currently ticked vessel.
        selectedList = selectedVessels;
    }

    //endregion
}
