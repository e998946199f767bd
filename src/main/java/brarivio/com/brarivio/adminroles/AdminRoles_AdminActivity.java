/*
 * Lists the admin's staff users from the server and lets the admin search them or open the form to
 * add one. onCreate locks phones to portrait and notes tablet mode, setView binds and hides views,
 * and setClick wires the buttons and the search box. The full fetch (GET) and the search (POST
 * with a JSON body) both end in parseData, which empties and refills the shared arrayList.
 * setAdapter then puts a fresh adapter on the RecyclerView, in a two-column grid on tablets and
 * one column on phones.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import brarivio.com.brarivio.activities.AddUserActivity;
import brarivio.com.brarivio.beans.AdminRolesNew;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Admin staff users: lists them with AdminRolesAdapter (view, edit, enable/disable, delete,
 * module access), searches them, and opens AddUserActivity in admin mode to add one. The list is
 * loaded again on every resume, so adds and edits show on return.
 */
public class AdminRoles_AdminActivity extends AppCompatActivity {
    /**
     * Used only by the size log in parseData.
     */
    private static final String TAG = "AdminRoles_AdminActivity";
    /**
     * Kept as a field so the anonymous listeners and callbacks can pass the activity as a Context
     * without writing AdminRoles_AdminActivity.this.
     */
    AppCompatActivity mActivity = this;

    RelativeLayout leftRL, rightRL;
    EditText searchET;
    ImageView closeIV;
    TextView newRequestTV;
    RecyclerView recylerRV;

    /**
     * Shared by both loads: parseData clears and refills it, and every adapter made in setAdapter
     * is handed this same list.
     */
    ArrayList<AdminRolesNew> arrayList = new ArrayList<>();
    /**
     * Set once in onCreate from the isTablet resource and read by setAdapter to choose between a
     * grid and a single column.
     */
    boolean isTab = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are held in portrait, while tablets keep rotation and get the two-column grid.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            isTab = true;
        }
        setContentView(R.layout.adminroles_activity);
        // setView must run before setClick, because setClick attaches listeners to the views that
        // setView finds.
        setView();
        setClick();
    }

    private void setView() {
        leftRL = findViewById(R.id.leftRL);
        rightRL = findViewById(R.id.rightRL);
        searchET = findViewById(R.id.searchET);
        closeIV = findViewById(R.id.closeIV);
        newRequestTV = findViewById(R.id.newRequestTV);
        recylerRV = findViewById(R.id.recylerRV);
        // Both start hidden, and the text watcher shows the clear icon once text is typed.
        newRequestTV.setVisibility(View.GONE);
        closeIV.setVisibility(View.GONE);
        // The search box itself runs the search here; the search-screen button is not used.
        findViewById(R.id.searchLL).setVisibility(View.GONE);
    }

    private void setClick() {
        leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rightRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, AddUserActivity.class);
                // "Admin" makes AddUserActivity add a staff user (AddUserForAdmin.php).
                intent.putExtra("from", "Admin");
                startActivity(intent);
                // Slides the form up from the bottom, the reverse of the bottom_down exit in
                // onBackPressed.
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Go and Search all run the search; any other action returns false, so the
                // editor handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String strSearch = searchET.getText().toString().trim();
                    // Blank or whitespace-only text is consumed without a request, so the rows on
                    // screen stay as they were.
                    if (!strSearch.equals("")) {
                        searchApi(strSearch);
                    }
                    return true;
                }
                return false;
            }
        });
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tracks the box's content, e.g. typing one character shows the icon and deleting
                // it hides it again.
                closeIV.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box fires afterTextChanged, which hides this icon; the full list
                // then replaces the search hits.
                searchET.setText("");
                getAllUsersApi();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so this call makes the first load as well.
        getAllUsersApi();
    }

    private void getAllUsersApi() {
        // Both the success and the error callback hide the dialog, so each request ends with it
        // closed.
        AlertDialogManager.showProgressDialog(mActivity);
        StringRequest request = new StringRequest(Request.Method.GET, Constant.AllUSERADMIN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        parseData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, "Unable to load users. Please try again.");
            }
        });
        // Goes on the application's shared Volley queue, which delivers callbacks on the main
        // thread, so parseData can touch views directly.
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    private void searchApi(String searchData) {
        AlertDialogManager.showProgressDialog(mActivity);
        // The body is {"search_data": text}, with the text already trimmed and known to be
        // non-blank.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search_data", searchData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest request = new StringRequest(Request.Method.POST, Constant.SearchUserForAdmin,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        parseData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, "Unable to search users. Please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {
                // The POST body is the JSON text in the platform's default charset, which is UTF-8
                // on Android.
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The list is emptied first, so a search without hits shows an empty list under the server's
     * message. The response carries passwords, so only its size is logged.
     */
    private void parseData(String response) {
        Log.e(TAG, "onResponse: length " + (response == null ? 0 : response.length()));
        arrayList.clear();
        try {
            // A response that is not JSON or has no status falls into the catch, which shows an
            // alert over the already emptied list.
            JSONObject rootObj = new JSONObject(response);
            // Any status other than 1 shows the server's message and adds no rows.
            if (rootObj.getInt("status") == 1) {
                JSONArray dataArray = rootObj.getJSONArray("data");
                // A missing field in any entry throws and ends the loop, so the rows added before
                // it stay and the later ones are dropped.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    AdminRolesNew model = new AdminRolesNew();
                    model.setId(object.getString("id"));
                    model.setUsername(object.getString("username"));
                    model.setPassword(object.getString("password"));
                    model.setRole(object.getString("role"));
                    model.setJob_description(object.getString("job_description"));
                    model.setEmail(object.getString("email"));
                    model.setPhoto(object.getString("photo"));
                    model.setFirst_name(object.getString("first_name"));
                    model.setLast_name(object.getString("last_name"));
                    model.setEnabled(object.getString("enabled"));
                    // getString also gives the text of a JSON array, which StaffAccessActivity parses.
                    model.setStaff_access_modules(object.getString("staff_access_modules"));
                    arrayList.add(model);
                }
            } else {
                AlertDialogManager.showAlertDialog(mActivity, rootObj.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialogManager.showAlertDialog(mActivity, "Unable to read the user list. Please try again.");
        }
        // Runs after success, after a server refusal and after a parse failure alike, so the
        // screen shows exactly what this response produced.
        setAdapter();
    }

    private void setAdapter() {
        if (isTab) {
            // The layout manager is made again on each call, so a reload starts from a new
            // manager.
            recylerRV.setLayoutManager(new GridLayoutManager(mActivity, 2));
        } else {
            recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        // A new adapter is made on every load, and it is given the same arrayList instance.
        recylerRV.setAdapter(new AdminRolesAdapter(mActivity, arrayList));
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so it applies to this exit, sliding the screen down.
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
