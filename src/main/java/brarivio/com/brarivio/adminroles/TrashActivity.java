/*
 * Shows one kind of trashed record (admin users, vessels or internal news) in a single
 * RecyclerView, chosen by the "type" extra. onCreate reads the "title" and "type" extras, binds
 * the views and then calls setData. setData shows a progress dialog and enqueues one Volley GET on
 * the application's shared request queue. When a response arrives, a parse method turns its JSON
 * array into a freshly built model list. A matching adapter method then puts that list on screen
 * as a two-column grid on tablets or a vertical list on phones.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.trashAdapter.TrashAdminAdapter;
import brarivio.com.brarivio.trashAdapter.TrashInternalNewsAdapter;
import brarivio.com.brarivio.trashAdapter.TrashVesselAdapter;
import brarivio.com.brarivio.trashModel.TrashAdmin;
import brarivio.com.brarivio.trashModel.TrashInternalNews;
import brarivio.com.brarivio.trashModel.TrashVessel;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrashActivity extends AppCompatActivity {
    /**
     * Holds the activity so the anonymous Volley and click listeners can hand it to dialogs and
     * adapters as their Context.
     */
    AppCompatActivity mActivity = this;
    RecyclerView recylerRV;
    /**
     * Both strings start as "", but getStringExtra returns null for a missing extra, so onCreate
     * can replace them with null.
     */
    String title = "";
    String type = "";
    TextView titleTV;
    LinearLayout backLL;
    ImageView backIV;
    /**
     * Set once in onCreate from the isTablet resource. Every adapter method reads it to choose
     * between a grid and a list.
     */
    boolean isTab = false;
    ArrayList<TrashAdmin> trashAdminArrayList;
    ArrayList<TrashVessel> trashVesselArrayList;
    ArrayList<TrashInternalNews> trashInternalNewsArrayList;
    TrashAdminAdapter trashAdminAdapter;
    TrashVesselAdapter trashVesselAdapter;
    TrashInternalNewsAdapter trashInternalNewsAdapter;
    private static final String TAG = "TrashActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait. Tablets fall into the empty branch and keep the system's
        // orientation handling.
        if (getResources().getBoolean(R.bool.isTablet)) {
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be inflated before setView, because findViewById finds nothing until
        // then.
        setContentView(R.layout.trash_activity);
        if (getIntent()!=null){
            // Read before setView runs, because setView copies title into titleTV.
            title = getIntent().getStringExtra("title");
            type = getIntent().getStringExtra("type");
        }
        // Set before setData, so the flag is ready by the time any response callback builds an
        // adapter.
        if (getResources().getBoolean(R.bool.isTablet)) {
            isTab = true;
        }
        setView();
        setClick();
        setData();
    }

    private void setView() {
        backLL = (LinearLayout) findViewById(R.id.backLL);
        backIV = (ImageView) findViewById(R.id.backIV);
        titleTV = (TextView) findViewById(R.id.titleTV);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);

        titleTV.setText(title);
    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the back row plays the same slide-down exit as
                // the system back button.
                onBackPressed();
            }
        });
    }

    /**
     * Picks the endpoint and parser by the type code. The panel sends "1" for admin/roles, "2" for
     * vessels and "4" for internal news. A code matching no branch makes no request, and the list
     * stays empty. type must not be null here, since equalsIgnoreCase is called on it.
     */
    private void setData() {
        if (type.equalsIgnoreCase("1")){
            // The dialog is shown before the request is queued. Both the success and the error
            // listener hide it, so whichever one Volley calls closes it.
            AlertDialogManager.showProgressDialog(mActivity);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://root.example/Webservices/AllUsersInTrashForAdmin.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AlertDialogManager.hideProgressDialog();
                    // The response carries user passwords, so only its size is logged
                    Log.e(TAG, "onResponse: length " + (response == null ? 0 : response.length()));
                    // parseDataForAdmin checks "status" itself and shows the server message when
                    // it is not 1.
                    parseDataForAdmin(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP error the dialog is hidden and a fixed message is
                    // shown. Nothing is rendered, so the list stays empty.
                    AlertDialogManager.hideProgressDialog();
                    error.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, "Unable to load data. Please try again.");
                }
            });
            // Volley runs the request off the main thread and delivers both listeners on the main
            // thread, so the callbacks can touch views and dialogs directly.
            BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
        } else if (type.equalsIgnoreCase("2")) {
            AlertDialogManager.showProgressDialog(mActivity);

            StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://root.example/Webservices/AllTrashVessels.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AlertDialogManager.hideProgressDialog();
                    // Logs the whole vessel response body at error level.
                    Log.e(TAG, "onResponse: vessel "+response );
                    try {
                        JSONObject rootObj = new JSONObject(response);
                        // The status is checked here and again inside ParseDataForVessel, which
                        // parses the same string a second time. Because this branch already
                        // handles a non-1 status, the parse method's own else branch is never
                        // reached from this caller.
                        if (rootObj.getInt("status")==1){
                            Log.e(TAG, "onResponse:1111 " );
                            ParseDataForVessel(response);
                        } else {
                            Log.e(TAG, "onResponse:00000 " );
                            // Shows the server-supplied "message" text when status is not 1.
                            AlertDialogManager.showAlertDialog(mActivity,rootObj.getString("message"));
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AlertDialogManager.hideProgressDialog();
                    error.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, "Unable to load data. Please try again.");
                }
            });
            BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
        } else if (type.equalsIgnoreCase("3")){
            AlertDialogManager.showProgressDialog(mActivity);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://root.example/Webservices/AllUsersInTrashForAdmin.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AlertDialogManager.hideProgressDialog();
                    // The response carries user passwords, so only its size is logged
                    Log.e(TAG, "onResponse: length " + (response == null ? 0 : response.length()));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AlertDialogManager.hideProgressDialog();
                    error.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, "Unable to load data. Please try again.");
                }
            });
            BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
        } else if (type.equalsIgnoreCase("4")) {
            AlertDialogManager.showProgressDialog(mActivity);
            // Internal news comes from its own endpoint, and its JSON shape differs: the list sits
            // under "Detail", not "data".
            StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://root.example/Webservices/all_internal_news_intrash.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AlertDialogManager.hideProgressDialog();
                    Log.e(TAG, "onResponse: "+response );
                    parseDataForNews(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AlertDialogManager.hideProgressDialog();
                    error.printStackTrace();
                    AlertDialogManager.showAlertDialog(mActivity, "Unable to load data. Please try again.");
                }
            });
            BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
        }
    }

    /**
     * Builds one TrashVessel per element of the "data" array. getString throws when a key is
     * missing, so one incomplete element aborts the whole loop. The catch then only prints, and
     * SetTrashVesselAdapter is never called. getString also turns numeric JSON values into text,
     * so numeric ids still arrive as strings.
     */
    private void ParseDataForVessel(String response) {
        try {
            JSONObject rootObj = new JSONObject(response);

            if (rootObj.getInt("status") == 1) {
                // A new list is created on each call, so the adapter gets a list holding only this
                // response's rows.
                trashVesselArrayList = new ArrayList<>();
                JSONArray dataArray = rootObj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);

                    String vessel_id =                 object.getString("vessel_id");
                    String user_id =                   object.getString("user_id");
                    String company_id =                object.getString("company_id");
                    String vessel_type =               object.getString("vessel_type");
                    String vessel_name =               object.getString("vessel_name");
                    String imo_number =                object.getString("imo_number");
                    String owner_name =                object.getString("owner_name");
                    String owner_email =               object.getString("owner_email");
                    String manager_name =              object.getString("manager_name");
                    String manager_email =             object.getString("manager_email");
                    String owner_contact_number =      object.getString("owner_contact_number");
                    String owner_address =             object.getString("owner_address");
                    String manager_address =           object.getString("manager_address");
                    String flag =                      object.getString("flag");
                    String agency =                    object.getString("agency");
                    String agency_address =            object.getString("agency_address");
                    String agency_email =              object.getString("agency_email");
                    String agency_contact_number =     object.getString("agency_contact_number");
                    String class_no =                  object.getString("class_no");
                    String grain =                     object.getString("grain");
                    String bale =                      object.getString("bale");
                    String dwt =                       object.getString("dwt");
                    String loa =                       object.getString("loa");
                    String currency =                  object.getString("currency");
                    String year_built =                object.getString("year_built");
                    String vessel_breadth =            object.getString("vessel_breadth");
                    String vessel_location =           object.getString("vessel_location");
                    String place_built =               object.getString("place_built");
                    String vessel_depth =              object.getString("vessel_depth");
                    String vessel_date =               object.getString("vessel_date");
                    String time =                      object.getString("time");
                    String status =                    object.getString("status");
                    String full_description =          object.getString("full_description");
                    String image1 =                    object.getString("image1");
                    String image2 =                    object.getString("image2");
                    String image3 =                    object.getString("image3");
                    String image4 =                    object.getString("image4");
                    String image5 =                    object.getString("image5");
                    String document1 =                 object.getString("document1");
                    String document2 =                 object.getString("document2");
                    String document3 =                 object.getString("document3");
                    String document4 =                 object.getString("document4");
                    String document5 =                 object.getString("document5");
                    String assigned =                  object.getString("assigned");
                    String role =                      object.getString("role");
                    String in_trash =                  object.getString("in_trash");
                    String created_at =                object.getString("created_at");
                    String modified =                  object.getString("modified");
                    String created_by =                object.getString("created_by");
                    String last_edited_by =            object.getString("last_edited_by");

                    // The two empty strings fill the constructor slots between dwt and loa, for
                    // which this response supplies no keys.
                    trashVesselArrayList.add(new TrashVessel(vessel_id, user_id, company_id, vessel_type, vessel_name,
                            imo_number, owner_name, manager_name, owner_email, manager_email, owner_contact_number,
                            owner_address, manager_address, flag, agency, agency_address, agency_email, agency_contact_number,
                            class_no, grain, bale, dwt, "", "", loa, currency, year_built, vessel_breadth,
                            vessel_location, place_built, vessel_depth, vessel_date, time, status,
                            full_description, image1, image2, image3, image4, image5,
                            document1, document2, document3, document4, document5,  assigned, role, in_trash,
                            created_at, modified, created_by, last_edited_by));
                }
                // The adapter is installed only after the entire array parsed without error.
                SetTrashVesselAdapter(trashVesselArrayList);
            } else {
                // Shows the server's "message" when status is not 1.
                AlertDialogManager.showAlertDialog(mActivity,rootObj.getString("message"));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the vessel parser, over 18 fields per element of "data". A single missing
     * key abandons the whole list. getInt also accepts a numeric string, so a status of "1"
     * passes.
     */
    private void parseDataForAdmin(String response) {
        try {
            JSONObject rootObj = new JSONObject(response);
            if (rootObj.getInt("status")==1){
                trashAdminArrayList = new ArrayList<>();
                JSONArray dataArray = rootObj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    String id = object.getString("id");
                    String username = object.getString("username");
                    String password = object.getString("password");
                    String role = object.getString("role");
                    String job_description = object.getString("job_description");
                    String email = object.getString("email");
                    String photo = object.getString("photo");
                    String first_name = object.getString("first_name");
                    String last_name = object.getString("last_name");
                    String status = object.getString("status");
                    String created = object.getString("created");
                    String modified = object.getString("modified");
                    String enabled = object.getString("enabled");
                    String staff_access_modules = object.getString("staff_access_modules");
                    String in_trash = object.getString("in_trash");
                    String created_by = object.getString("created_by");
                    String last_edited_by = object.getString("last_edited_by");
                    String device_type = object.getString("device_type");

                        trashAdminArrayList.add(new TrashAdmin(id, username, password, role, job_description, email, photo,
                                first_name, last_name, status, created, modified, enabled, staff_access_modules, in_trash,
                                created_by, last_edited_by, device_type));

                }
                // Reached only when every element parsed, so the adapter is never shown a partial
                // list.
                setTrashAdminAdapter(trashAdminArrayList);
            } else {
                // Falls back to the server's "message" for any status other than 1.
                AlertDialogManager.showAlertDialog(mActivity,rootObj.getString("message"));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The list is created before parsing, so the field is an empty list even when status is not 1
     * or parsing fails. Each element is filled through setters and not through a constructor.
     */
    private void parseDataForNews(String response) {
        try {
            trashInternalNewsArrayList = new ArrayList<>();
            JSONObject rootObj = new JSONObject(response);
            if (rootObj.getInt("status")==1){

                // News rows are read from "Detail", unlike the "data" key the other two parsers
                // use.
                JSONArray dataArray = rootObj.getJSONArray("Detail");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    TrashInternalNews trashInternalNews = new TrashInternalNews();
                    trashInternalNews.setNewsID(object.getString("news_id"));
                    trashInternalNews.setNews(object.getString("news"));
                    trashInternalNews.setNewsImage(object.getString("news_image"));
                    trashInternalNews.setHeadline(object.getString("headline"));
                    trashInternalNews.setInTrash(object.getString("in_trash"));
                    trashInternalNewsArrayList.add(trashInternalNews);

                }
                // The adapter receives the list only after the entire array parsed without error.
                setInternalNewsAdapter(trashInternalNewsArrayList);
            } else {
                // Shows a fixed "No record found" and ignores any server message.
                AlertDialogManager.showAlertDialog(mActivity,"No record found");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The parameter shadows the field of the same name, but the parse method passes that field, so
     * both refer to the same list. Tablets get two columns and phones a single column. A new
     * adapter replaces whatever the RecyclerView showed before.
     */
    private void setInternalNewsAdapter(ArrayList<TrashInternalNews> trashInternalNewsArrayList) {
        if (isTab) {
            // The orientation constant is read through LinearLayoutManager, since
            // GridLayoutManager inherits it. Two columns are laid out top to bottom, not reversed.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 2, LinearLayoutManager.VERTICAL, false);
            recylerRV.setLayoutManager(linearLayoutManager);

            trashInternalNewsAdapter = new TrashInternalNewsAdapter(mActivity, trashInternalNewsArrayList);
            recylerRV.setAdapter(trashInternalNewsAdapter);
            trashInternalNewsAdapter.notifyDataSetChanged();

        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recylerRV.setLayoutManager(linearLayoutManager);

            trashInternalNewsAdapter = new TrashInternalNewsAdapter(mActivity, trashInternalNewsArrayList);
            recylerRV.setAdapter(trashInternalNewsAdapter);
            trashInternalNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same layout choice as setInternalNewsAdapter, fed with the admin list built by
     * parseDataForAdmin.
     */
    private void setTrashAdminAdapter(ArrayList<TrashAdmin> trashAdminArrayList) {
        if (isTab) {
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 2, LinearLayoutManager.VERTICAL, false);
            recylerRV.setLayoutManager(linearLayoutManager);

            trashAdminAdapter = new TrashAdminAdapter(mActivity, trashAdminArrayList);
            recylerRV.setAdapter(trashAdminAdapter);
            trashAdminAdapter.notifyDataSetChanged();

        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recylerRV.setLayoutManager(linearLayoutManager);

            trashAdminAdapter = new TrashAdminAdapter(mActivity, trashAdminArrayList);
            recylerRV.setAdapter(trashAdminAdapter);
            trashAdminAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same layout choice as the other adapter methods, fed with the vessel list built by
     * ParseDataForVessel.
     */
    private void SetTrashVesselAdapter(ArrayList<TrashVessel> trashVesselArrayList) {
        Log.e(TAG, "SetTrashVesselAdapter: " );
        if (isTab) {
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 2, LinearLayoutManager.VERTICAL, false);
            recylerRV.setLayoutManager(linearLayoutManager);

            trashVesselAdapter = new TrashVesselAdapter(mActivity, trashVesselArrayList);
            recylerRV.setAdapter(trashVesselAdapter);
            trashVesselAdapter.notifyDataSetChanged();

        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recylerRV.setLayoutManager(linearLayoutManager);

            trashVesselAdapter = new TrashVesselAdapter(mActivity, trashVesselArrayList);
            recylerRV.setAdapter(trashVesselAdapter);
            trashVesselAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // finish comes first so the transition override applies to this closing activity. The 0
        // leaves the screen beneath unanimated, while bottom_down slides this one away, mirroring
        // the bottom_up used when the panel opened it.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
