/*
 * Shows the stored position history of one vessel, which arrives as the serialized "Model" intent
 * extra, and lets the user delete chosen entries. Every onResume fetches the history through
 * Retrofit and fills two labels and a RecyclerView. The adapter reports the current selection back
 * through the VesselPositionHistroyInterface callback, which replaces deleteList. The delete
 * button needs a non-empty selection and a yes/no confirmation. It then posts the selected ids
 * and, when the server answers with status 1, fetches the history again.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.VesselPositionHistoryAdapter;
import brarivio.com.brarivio.beans.vesselPositionHistory.Datum;
import brarivio.com.brarivio.beans.vesselPositionHistory.VesselPositionHistoryPojo;
import brarivio.com.brarivio.interfaces.VesselPositionHistroyInterface;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VesselPositionHistory extends AppCompatActivity implements VesselPositionHistroyInterface {

    AppCompatActivity mActivity = this;
    LinearLayout backLL,deleteLL;
    TextView currentPositionTV,lastPortTV;
    RecyclerView recylerRV;
    /**
     * Vessel whose history is shown; it is read in onCreate, before onResume first uses its vessel
     * id in the query.
     */
    brarivio.com.brarivio.beans.vesselpositionupdate.Datum modal;
    VesselPositionHistoryAdapter mAdapter;
    VesselPositionHistroyInterface mCallback;
    /**
     * The list handed to the adapter; it is cleared and refilled in place rather than replaced.
     */
    ArrayList<brarivio.com.brarivio.beans.vesselPositionHistory.Datum> datumList;
    /**
     * Starts empty so the delete check works before the adapter has reported any selection;
     * getVesselPositionHistory later swaps in the adapter's list.
     */
    ArrayList<brarivio.com.brarivio.beans.vesselPositionHistory.Datum> deleteList = new ArrayList<>();
    private static final String TAG = "VesselPositionHistory";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones, as told by the isTablet resource, are locked to portrait, while tablets may
        // rotate.
        if(!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.vesselpositionhistory);
        // Passed to the adapter so that selection changes reach getVesselPositionHistory.
        mCallback = this;
        modal = (brarivio.com.brarivio.beans.vesselpositionupdate.Datum) getIntent().getSerializableExtra("Model");
        datumList = new ArrayList<>();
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

        deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a plain alert is shown instead of the confirmation, so no
                // request is made.
                if(deleteList.size() == 0)
                    AlertDialogManager.showAlertDialog(mActivity,"Select atleast one history");
                else
                    showAlertDialog(mActivity,"Are you sure you want to delete history");
            }
        });
    }

    private void setView() {
        backLL = findViewById(R.id.backLL);
        currentPositionTV = findViewById(R.id.currentPositionTV);
        lastPortTV = findViewById(R.id.lastPortTV);
        recylerRV = findViewById(R.id.recylerRV);
        deleteLL = findViewById(R.id.deleteLL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here rather than in onCreate reloads the list each time the activity returns to
        // the foreground.
        getHistoryApi();
    }

    /**
     * The vessel id is appended as a query parameter to a full URL, which is handed to the
     * Retrofit method. The progress dialog is hidden in both callbacks.
     */
    private void getHistoryApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        String URL = "https://api.vessel-app.example/Webservices/VesselPositionHistory.php?vessel_id="+modal.getVesselId();
        Call<VesselPositionHistoryPojo> call = apiService.vesselHistoryPosition(URL);
        call.enqueue(new Callback<VesselPositionHistoryPojo>() {
            @Override
            public void onResponse(Call<VesselPositionHistoryPojo> call, Response<VesselPositionHistoryPojo> response) {
                AlertDialogManager.hideProgressDialog();
                // A missing body, as for an error status or a body that cannot be parsed, leaves
                // the screen as it was; only the progress dialog goes away.
                if (response.body() == null)
                    return;
                if (response.body().getStatus() == 1) {
                    deleteLL.setVisibility(View.VISIBLE);
                    currentPositionTV.setText(response.body().getCurrentPosition());
                    lastPortTV.setText(response.body().getLastPort().toString());
                    datumList.clear();
                    datumList.addAll(response.body().getData());
                    Log.e(TAG, "onResponse: "+datumList.size() );
                    // A fresh layout manager and adapter are set on each successful fetch that
                    // returns rows.
                    if(response.body().getData().size()>0) {
                        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
                        mAdapter = new VesselPositionHistoryAdapter(mActivity, datumList,mCallback);
                        recylerRV.setAdapter(mAdapter);
                    }
                } else {
                    // Any status other than 1 blanks the labels, empties the list, hides the
                    // delete button while keeping its space, and shows the server's message.
                    currentPositionTV.setText("N/A");
                    lastPortTV.setText("N/A");
                    datumList.clear();
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                    deleteLL.setVisibility(View.INVISIBLE);
                    AlertDialogManager.showAlertDialog(mActivity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VesselPositionHistoryPojo> call, Throwable t) {
                AlertDialogManager.hideProgressDialog();
                // Log error here since request failed
                t.printStackTrace();
            }
        });

    }

    /**
     * Custom yes/no dialog that cannot be cancelled by back or by an outside tap, so only its two
     * buttons close it. The transparent window background lets the layout draw its own shape, and
     * YES starts the delete.
     */
    public void showAlertDialog(final Activity context, String message) {
        final Dialog alertDialog = new Dialog(context, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button cancelBT = alertDialog.findViewById(R.id.cancelBT);
        Button okBT = alertDialog.findViewById(R.id.okBT);
        cancelBT.setText("NO");
        okBT.setText("YES");
        txtTitleTV.setText(context.getString(R.string.app_name));
        txtMessageTV.setText(message);
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                deleteHistoryApi();
            }
        });
        alertDialog.show();
    }

    @Override
    public void getVesselPositionHistory(ArrayList<brarivio.com.brarivio.beans.vesselPositionHistory.Datum> datumList) {
        // Keeps the given list itself, not a copy.
        this.deleteList = datumList;
    }


    /**
     * Builds a JSON body whose "id" key holds an array of the selected items' ids, in selection
     * order. For example, two selected rows give a two-element array.
     */
    private void deleteHistoryApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject gsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        for (int i = 0; i < deleteList.size(); i++)
            array.add(deleteList.get(i).getId());
        try {
            gsonObject.add("id",array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        Call<RetroResponse> call = apiService.deleteVesselPostion(gsonObject);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // The selection is dropped whenever a response arrives, whatever its status; a
                // network failure keeps it.
                deleteList.clear();
                if (response.body() != null && response.body().getStatus() == 1) {
                    if(datumList.size()>0){
                        datumList.clear();
                    }
                    // The refetch rebuilds both the labels and the list from the server.
                    getHistoryApi();
                }

            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                AlertDialogManager.hideProgressDialog();
                // Log error here since request failed
                t.printStackTrace();
            }
        });
    }
}
