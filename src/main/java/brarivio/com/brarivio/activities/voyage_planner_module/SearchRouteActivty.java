/*
 * Lets the user search a list of ports and return the chosen one to the calling screen. On
 * creation, if a network connection is reported, the ports are parsed from a bundled JSON asset
 * into mArrayList. Each edit in the search field filters that list by a case-insensitive substring
 * match on the name into mFilterArrayList and rebinds the RecyclerView. The adapter reports a tap
 * through onPortsSelect, which packs the port's coordinates and name into a result intent and
 * finishes.
 */
package brarivio.com.brarivio.activities.voyage_planner_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.voyage_planner_module.SearchPortsAdapter;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.interfaces.voyage_planner_interface.PortsDetailsModel;
import brarivio.com.brarivio.interfaces.voyage_planner_module.SerachPortInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRouteActivty extends BaseActivity implements View.OnClickListener, SerachPortInterface
{
    /**
     * Context handed to dialogs, the layout manager and the adapter.
     */
    Activity mActivity = SearchRouteActivty.this;
    RelativeLayout cancelRL;
    EditTextRegular searchET;
    RecyclerView recylerRV;
    String TAG = getClass().getSimpleName();
    SearchPortsAdapter mAdapter;
    /**
     * Set to this activity in onCreate after setViewsID, so the adapter's selection callback lands
     * in onPortsSelect.
     */
    SerachPortInterface mInterface;
    /**
     * All ports parsed from the asset; it stays empty when no network was detected, so every
     * search then shows nothing.
     */
    ArrayList<PortsDetailsModel> mArrayList = new ArrayList<>();
    /**
     * Current search matches, cleared and refilled on each text change.
     */
    ArrayList<PortsDetailsModel> mFilterArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_search_route_activty);
        setViewsID();
        // Views must be bound by setViewsID before the listener is attached here.
        cancelRL.setOnClickListener(this);
        mInterface = this;
    }


    private void setViewsID()
    {
        cancelRL = (RelativeLayout) findViewById(R.id.cancelRL);
        searchET = (EditTextRegular) findViewById(R.id.searchET);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);

        // The port data is a local asset, yet it is loaded only when a connection is reported;
        // otherwise the user just gets the alert.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
        {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        }
        else
        {
            mArrayList.clear();
            parseData();
        }

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lowercasing both the query and each name makes the match case-insensitive, e.g.
                // "ham" matches "Hamburg".
                CharSequence charSequence = s.toString().toLowerCase();
                if (charSequence.length() > 0)
                {
                    mFilterArrayList.clear();
                    for (int i = 0; i < mArrayList.size(); i++)
                    {
                        if (mArrayList.get(i).getName().toLowerCase().contains(charSequence))
                        {
                            mFilterArrayList.add(mArrayList.get(i));
                        }
                    }
                    setAdapter(mFilterArrayList);
                }
                else
                {
                    // An empty query shows an empty list rather than all ports.
                    mFilterArrayList.clear();
                    setAdapter(mFilterArrayList);
                }
            }
            @Override
            public void afterTextChanged(Editable ss) { }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.cancelRL:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void parseData()
    {
        try
        {
            // The asset is read as a top-level array of objects with id, name, lat and lon keys.
            JSONArray MainObjArray = new JSONArray(loadJSONFromAsset());

            for (int i = 0; i < MainObjArray.length(); i++)
            {
                PortsDetailsModel model = new PortsDetailsModel();
                JSONObject jsonObject = MainObjArray.getJSONObject(i);
                // Each key is copied only when present and non-null, so missing fields leave the
                // model's defaults.
                if (!jsonObject.isNull("id")) {
                    model.setId(jsonObject.getString("id"));
                }
                if (!jsonObject.isNull("name")) {
                    model.setName(jsonObject.getString("name"));
                }
                if (!jsonObject.isNull("lat")) {
                    model.setLat(jsonObject.getString("lat"));
                }
                if (!jsonObject.isNull("lon")) {
                    model.setLon(jsonObject.getString("lon"));
                }

                mArrayList.add(model);
            }
        }
        catch (JSONException e)
        {
            // A malformed entry stops parsing, keeping the ports added before it.
            Log.e(TAG, "Size:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public String loadJSONFromAsset()
    {
        String json = null;
        try {
            InputStream is = getAssets().open("ports.json");
            // available() is taken as the whole asset size so one read fills the buffer; the
            // method returns null if opening or reading fails.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private void setAdapter(ArrayList<PortsDetailsModel> mArray)
    {
        // A new layout manager and adapter are created on every call, that is, on every keystroke.
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SearchPortsAdapter(mActivity, mArray, mInterface);
        recylerRV.setAdapter(mAdapter);
    }

    @Override
    public void onPortsSelect(PortsDetailsModel model)
    {
        Intent mIntent = new Intent();
        // Coordinates travel as one string, latitude and longitude joined by a slash, e.g. lat
        // "53.5" and lon "9.9" give "53.5/9.9".
        mIntent.putExtra("latlon", model.getLat() + "/" + model.getLon());
        mIntent.putExtra("name", model.getName());
        // A caller must match result code 999, not RESULT_OK, to read these extras.
        setResult(999, mIntent);
        finish();
    }
}
