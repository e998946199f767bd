/*
 * Shows the news list of one company and opens the add screen from it. The company id comes from
 * the intent key "companyId" and is passed on to Add_CompanyNews under "company_id". The isRefresh
 * flag links the steps: onCreate sets it, onActivityResult sets it from the returned "result"
 * extra, and onResume reloads only when it is true, then clears it. A reload posts the company id
 * as JSON, turns the "Details" array into CompanyUserNewsModal objects and binds them through a
 * new AllNewsCompanyAdapter, as a single column on phones and two columns on tablets.
 */
package brarivio.com.brarivio.companynewsModule;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllNewsCompany extends AppCompatActivity {
    AppCompatActivity mActivity = this;

    private static final String TAG = "AllNewsCompany";

    LinearLayout backLL,addLL;
    RecyclerView recylerRV;
    AllNewsCompanyAdapter adapter;
    ArrayList<CompanyUserNewsModal> arrayList;
    String companyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allnews_company);

        // On phones the screen stays in portrait; tablets may rotate.
        if(!getResources().getBoolean(R.bool.isTablet))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if(getIntent()!=null)
        {
            companyId = getIntent().getStringExtra("companyId");
        }

        setView();
        setClick();

        // Forces the first onResume to load the list; later resumes load only when a result sets
        // the flag again.
        isRefresh = true;
    }

    boolean isRefresh;
    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume when the add screen returns, so a flag set there
        // causes the reload here.
        if(isRefresh)
        {
            isRefresh = false;
            getAllNews();
        }
    }

    private void setView() {
        addLL = (LinearLayout) findViewById(R.id.addLL);
        backLL = (LinearLayout) findViewById(R.id.backLL);
        recylerRV = (RecyclerView) findViewById(R.id.recylerRV);
    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        addLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,Add_CompanyNews.class);
                intent.putExtra("company_id",companyId);
                // Request code 101; onActivityResult checks the result code, not the request code.
                startActivityForResult(intent,101);
                overridePendingTransition(R.anim.bottom_up, 0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    private void getAllNews()
    {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "https://api.portal.example/Webservices/GetAllCompanyNewsForCompanyByCompanyId.php";
        Log.e(TAG, "strUrl: " + strUrl);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id",companyId);
        }catch (Exception e)
        {
            AlertDialogManager.hideProgressDialog();
            e.printStackTrace();
        }

        Log.e(TAG, "companyId: " + companyId);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // Only status 1 fills the list; any other status shows the server message and
                    // leaves the current list as it is.
                    if (jObj.getInt("status") == 1) {
                        JSONArray jArray = jObj.getJSONArray("Details");
                        parseData(jArray);
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity,jObj.getString("message"));
                    }
                } catch (Exception e) {
                    // A reply that is not JSON or lacks the expected keys is only logged, so the
                    // user sees no message.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    private void parseData(JSONArray response)
    {
        // A new list replaces the old one on every load, so a reload never appends to earlier
        // results.
        arrayList = new ArrayList<CompanyUserNewsModal>();
        for(int i =0 ; i<response.length() ; i++)
        {
            try {
                JSONObject jobJ = response.getJSONObject(i);
                CompanyUserNewsModal modal = new CompanyUserNewsModal();
                // Every key is read with getString, so a record missing any one field throws, is
                // skipped by the catch below, and the loop goes on with the next record.
                modal.setCompanyId(jobJ.getString("company_id"));
                modal.setId(jobJ.getString("id"));
                modal.setTitle(jobJ.getString("title"));
                modal.setNews(jobJ.getString("news"));
                modal.setImage(jobJ.getString("image"));
                modal.setCreatedAt(jobJ.getString("created_at"));
                modal.setCreatedBy(jobJ.getString("created_by"));
                modal.setModified(jobJ.getString("modified"));
                modal.setModifiedBy(jobJ.getString("modified_by"));
                modal.setInTrash(jobJ.getString("in_trash"));

                arrayList.add(modal);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        setAdapter();
    }

    private void setAdapter()
    {

        // The layout manager and the adapter are rebuilt on every load; the isTablet resource
        // picks one column or a two-column grid.
        if(!getResources().getBoolean(R.bool.isTablet))
        {
            recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter = new AllNewsCompanyAdapter(mActivity,arrayList);
            recylerRV.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else
        {

            recylerRV.setLayoutManager(new GridLayoutManager(mActivity,2));
            adapter = new AllNewsCompanyAdapter(mActivity,arrayList);
            recylerRV.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is what Add_CompanyNews returns from back, with "result" false; result code 102 is
        // handled the same way, and a true "result" makes the next onResume reload the list.
        if(resultCode==101)
        {
            isRefresh = data.getBooleanExtra("result",false);
        }
        else if(resultCode==102)
        {
            isRefresh = data.getBooleanExtra("result",false);
        }
    }

}
