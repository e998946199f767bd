/*
 * Lets the user pick a vessel from a list passed in by the caller, narrows that list live by name
 * as the user types, and returns the pick with result code 101. BaseClass hooks supply the layout
 * (setResourceId), the view setup (setView) and the listeners (setClick). The activity hands
 * itself to the adapter as the SetResultString callback. getResult(int) then sends "result" true
 * with the code as "data", while back and the cancel area send "result" false. Each onResume also
 * checks the access token with the server.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.SearchVesselAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.SetResultString;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchVesselActivity extends BaseClass implements SetResultString {
    AppCompatActivity mActivity = SearchVesselActivity.this;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    ImageView companyLogoIV;
    SearchVesselAdapter adapter;
    RecyclerView recylerRV;
    EditText searchET;
    RelativeLayout cancelRL;
    /**
     * Full list from the caller; filtering always reads from it, so the adapter can show a subset
     * without any entry being lost.
     */
    ArrayList<VesselModel> arrayList = new ArrayList<>();
    private static final String TAG = "SearchVesselActivity";

    /**
     * Field initializers run in textual order, so mActivity already refers to this activity here;
     * the cast makes the activity its own adapter callback.
     */
    SetResultString mCallBack = (SetResultString) mActivity;
    String userID = "";
    String strUrl = "https://api.vessels.example/Webservices/SearchVesselByName_and_Imo_New.php?";

    @Override
    protected int setResourceId() {
        return R.layout.searchvessel;
    }

    @Override
    protected void setView() {
        companyLogoIV = (ImageView) findViewById(R.id.companyLogoIV);
        cancelRL = (RelativeLayout) findViewById(R.id.cancelRL);
        searchET = (EditText) findViewById(R.id.searchET);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);


        imageLoader = ImageLoader.getInstance();

        // The ship_logo drawable is shown while loading, for an empty URL and on failure, and
        // loaded images are cached both in memory and on disk.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ship_logo)
                .showImageForEmptyUri(R.drawable.ship_logo)
                .showImageOnFail(R.drawable.ship_logo)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();

        imageLoader.displayImage(BrariVioPreference.readString(mActivity, "company_logo", ""), companyLogoIV, options);

        if (getIntent() != null) {
            // The caller passes the vessel list as a Serializable under "modal" and the user id
            // under "id".
            arrayList = (ArrayList<VesselModel>) getIntent().getSerializableExtra("modal");
            userID = getIntent().getStringExtra("id");
        }

        // The adapter must exist before the text watcher below is registered, because both of the
        // watcher's branches call into it.
        setAdapter();

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box restores the full list; any other text filters the full list
                // again from scratch.
                if (s.length() > 0) {
                    filter(s.toString());
                } else {
                    adapter.updateList(arrayList);
                }
            }
        });

        adapter.add(arrayList);

    }

    /**
     * Matching is a case-insensitive substring test on the vessel name: for example "sea" keeps
     * "North Sea" and "SEAGULL" but drops "Ocean Star". Because the full list is scanned on each
     * change, deleting characters widens the result again.
     */
    private void filter(String text) {
        ArrayList<VesselModel> filterdNames = new ArrayList<>();
        for (VesselModel s : arrayList) {
            //if the existing elements contains the search input
            if (s.getVesselName().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        adapter.updateList(filterdNames);
    }

    @Override
    protected void setClick() {
        cancelRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Both back and the cancel area end here, with "result" false under code 101 and no "data"
     * extra.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", false);
        setResult(101, returnIntent);
        finish();
    }

    public void setAdapter() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SearchVesselAdapter(mActivity, imageLoader, options, mCallBack);
        recylerRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getResult(int code) {
        Log.e(TAG, "getResult: " + code);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", true);
        returnIntent.putExtra("data", code);
        setResult(101, returnIntent);
        finish();
    }

    @Override
    public void getResult(String search) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return to this screen from elsewhere, and shows a
        // progress dialog until the token check answers or fails.
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        String loggedFrom = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        Call<RetroResponse> call = apiService.AuthWithAccessToken(Constant.AccessToken, loggedFrom);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();

                // Only status 100 opens the expiry dialog with the server's message; any other
                // status or an empty body just removes the progress dialog.
                if (response.body() != null && response.body().getStatus() == 100) {
                    AlertDialogManager.showExpireDialog(mActivity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // A network failure is only logged, and the progress dialog is removed so the
                // screen stays usable.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
    }

}
