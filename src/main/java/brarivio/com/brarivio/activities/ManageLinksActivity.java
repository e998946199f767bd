/*
 * Shows a user's useful links for one company in a list and lets the user open, add, edit or
 * delete them. onCreate wires the add and back buttons and reads userID and companyId from the
 * launching intent. Each onResume then calls getAlllinks, which empties the shared manageLinks
 * list, asks the web service for the links and builds the adapter. The adapter reports row taps
 * through the two setRedirect callbacks. These open a link, start the edit screen, or show a
 * confirmation dialog that leads to deleteLinkApi and then another reload.
 */
package brarivio.com.brarivio.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.ManageLinkAdapter;
import brarivio.com.brarivio.beans.usefulLinks.Datum;
import brarivio.com.brarivio.beans.usefulLinks.UsefulLinks;
import brarivio.com.brarivio.interfaces.SetRedirection;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageLinksActivity extends AppCompatActivity implements SetRedirection {

    private static final String TAG = "ManageLinksActivity";

    AppCompatActivity mActivity = ManageLinksActivity.this;

    LinearLayout addLL, backLL;
    RecyclerView recylerRV;
    /**
     * The one list shared by the fetch, the adapter and the position lookups in setRedirect, so
     * its order must match the rows on screen.
     */
    ArrayList<Datum> manageLinks;
    ManageLinkAdapter manageLinkAdapter;
    String userID, companyId;
    SetRedirection mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait; when the isTablet resource is true the screen may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.managelinks);

        addLL = findViewById(R.id.addLL);
        backLL = findViewById(R.id.backLL);
        recylerRV = findViewById(R.id.recylerRV);

        manageLinks = new ArrayList<>();

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        addLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userID and companyId are read when the button is clicked, so the values assigned
                // below from the intent are the ones passed on.
                Intent i = new Intent(mActivity, AddUsefulLink.class);
                i.putExtra("userID", userID);
                i.putExtra("companyId", companyId);
                startActivity(i);
            }
        });

        userID = getIntent().getStringExtra("userID");
        companyId = getIntent().getStringExtra("companyId");

        // Handed to the adapter in setAdapter so that row events come back to this activity's
        // setRedirect methods.
        mCallBack = ManageLinksActivity.this;
    }

    /*
     * Api get all links list
     */
    private void getAlllinks() {

        // Clearing first stops a reload from appending the same links again, and notifying the
        // adapter keeps the RecyclerView from showing rows that are no longer in the list while
        // the request runs.
        if (manageLinks.size() > 0) {
            manageLinks.clear();
            if (manageLinkAdapter != null) {
                manageLinkAdapter.notifyDataSetChanged();
            }
        }

        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // The IDs are joined into the query string without encoding, so a missing extra is sent as
        // the text "null".
        Call<UsefulLinks> call = apiService.getUsefullinks("https://api.example/Webservices/UsefulLinks.php?user_id=" + userID + "&company_id=" + companyId);
        call.enqueue(new Callback<UsefulLinks>() {
            @Override
            public void onResponse(Call<UsefulLinks> call, Response<UsefulLinks> response) {
                AlertDialogManager.hideProgressDialog();
                // With no body the list stays empty and no message is shown.
                if (response.body() == null) {
                    return;
                }
                // Status 1 is success; any other status shows the server's message instead.
                if (response.body().getStatus() == 1) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        manageLinks.add(response.body().getData().get(i));
                    }
                    // The adapter is only rebuilt when at least one link arrived. With zero links,
                    // the cleared list already shown by any earlier adapter is what the user sees.
                    if (manageLinks.size() > 0) {
                        setAdapter();
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<UsefulLinks> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });

    }

    private void setAdapter() {
        // Every successful load makes a new layout manager and adapter instead of reusing the old
        // ones.
        recylerRV.setLayoutManager(new LinearLayoutManager(this));
        manageLinkAdapter = new ManageLinkAdapter(mActivity, manageLinks, mCallBack);
        recylerRV.setAdapter(manageLinkAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in onCreate, means changes made in the add or edit screens appear on
        // return. It also covers the first display.
        getAlllinks();
    }

    /*
     * Interface call back for open selected useful link
     */
    @Override
    public void setRedirect(String link, int src) {
        // The src argument is not used; only the link text is passed to the viewer.
        Intent i = new Intent(mActivity, OpenLinksActivity.class);
        i.putExtra("LINK", link);
        startActivity(i);
        // The 0 means no exit animation for this activity.
        overridePendingTransition(R.anim.zoom_in_slow_open_document, 0);
    }

    /*
     * Interface call back for edit or delete
     */
    @Override
    public void setRedirect(int position, int from) {
        // 102 asks to delete and 101 opens the editor; any other code does nothing. The position
        // indexes manageLinks directly.
        if (from == 102) {
            confirmDialog(manageLinks.get(position).getId());
        } else if (from == 101) {
            Intent intent = new Intent(mActivity, EditUsefulLink.class);
            // The Datum object itself travels as an intent extra.
            intent.putExtra("Model", manageLinks.get(position));
            startActivity(intent);
        }
    }

    private void confirmDialog(final String value) {

        // Because the dialog cannot be cancelled by touch or back, only the two buttons close it.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView messageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button cancel = alertDialog.findViewById(R.id.cancelBT);
        Button ok = alertDialog.findViewById(R.id.okBT);
        titleTV.setText(mActivity.getString(R.string.app_name));
        messageTV.setText(mActivity.getString(R.string.deletelink));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request starts, so the delete runs under the
                // progress dialog alone.
                alertDialog.dismiss();
                deleteLinkApi(value);
            }
        });
        alertDialog.show();
    }

    private void deleteLinkApi(String id) {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        Call<RetroResponse> call = apiService.deleteUsefullink("https://api.example/Webservices/DeleteUsefulLinks.php?id=" + id);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // The list reloads after any server reply, whatever the reply says. getAlllinks
                // shows its own progress dialog for that request.
                getAlllinks();
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // On failure the list is left as it was.
                AlertDialogManager.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }
}
