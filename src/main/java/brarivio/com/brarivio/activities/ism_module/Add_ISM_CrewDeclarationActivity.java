/*
 * Shows and edits a crew effects declaration for one vessel and list. It loads the header fields
 * and crew rows from a web service, lets the user add, edit and delete rows through sub-screens,
 * and posts the whole declaration back. The rows live in modelArrayList, which backs the
 * RecyclerView adapter; setAdapter builds a new adapter over it after each change. The add and
 * edit screens return a row through onActivityResult with request codes 101 and 111, and the
 * adapter reports edit and delete taps through two callback objects. Submitting serialises the
 * header and every row, reading each signature image from its URI.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.suke.widget.SwitchButton;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.ism_module_adapters.ISM_Crew_DeclarationAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.ism_module.ISM_Crew_detail_Model;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.AddForum2CrewInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.DeleteCrewDeclarationInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Add_ISM_CrewDeclarationActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Used as the Context for dialogs, intents and network checks, so callbacks inside anonymous
     * classes can reach the activity without qualifying this.
     */
    Activity mActivity = Add_ISM_CrewDeclarationActivity.this;
    RelativeLayout backRL;
    LinearLayout addMoreLL;
    TextView submitTV,vesselNameTV;
    RecyclerView ism_general_cargoRV;
    ISM_Crew_DeclarationAdapter mAdapter;
    EditText editVoyageNumberET;
    SwitchButton signature_SwitchBtn,stamp_SwitchBtn;
    String TAG=getClass().getSimpleName();
    VesselModel mVesselModal;
    /**
     * strListID comes from the launching intent and is sent with the fetch request; both strings
     * start empty so a missing extra never yields a field that was never assigned.
     */
    String strListID = "",strISMType="";
    /**
     * The single row list shared by fetch, add, edit, delete and submit. The adapter is given this
     * same instance, so changes here are what the screen shows after setAdapter runs again.
     */
    ArrayList<ISM_Crew_detail_Model> modelArrayList = new ArrayList<>();
    /**
     * Holds the row most recently returned from the add or edit screen; parseData and
     * gettingItemIDsArray declare locals of the same name that shadow it.
     */
    ISM_Crew_detail_Model mModel = new ISM_Crew_detail_Model();
    /**
     * Set once an add or edit sub-screen returns a row, or a row is deleted. onActivityResult runs
     * before onResume, so this stops onResume from fetching again. That fetch would clear
     * modelArrayList and replace the rows the user has changed locally.
     */
    boolean isFirstTimeAPI = false;
    /**
     * Index of the row being edited. It is set before the edit screen opens so the result for
     * request 111 can replace that slot, and it is saved with the rows across recreation.
     */
    int origninalPosition = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while a resource flag lets tablets rotate freely.
        if(!(mActivity.getResources().getBoolean(R.bool.isTablet))){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add__ism__crew_declaration);
        setView();
        backRL.setOnClickListener(this);
        submitTV.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
        // After recreation the rows and edit position come back from the bundle, so a pending edit
        // result still has a target index. The cast is unchecked and relies on onSaveInstanceState
        // having stored an ArrayList of rows.
        if (savedInstanceState != null && savedInstanceState.getSerializable("rows") != null) {
            modelArrayList.addAll((ArrayList<ISM_Crew_detail_Model>) savedInstanceState.getSerializable("rows"));
            origninalPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole row list is stored as a Serializable, which requires ISM_Crew_detail_Model to
        // be serialisable as well.
        outState.putSerializable("rows", modelArrayList);
        outState.putInt("position", origninalPosition);
    }
    private void setView(){
        editVoyageNumberET = (EditText)findViewById(R.id.editVoyageNumberET);
        signature_SwitchBtn = (SwitchButton) findViewById(R.id.signature_SwitchBtn);
        stamp_SwitchBtn = (SwitchButton) findViewById(R.id.stamp_SwitchBtn);
        backRL = (RelativeLayout)findViewById(R.id.backRL);
        addMoreLL = (LinearLayout)findViewById(R.id.addMoreLL);
        submitTV = (TextView)findViewById(R.id.submitTV);
        ism_general_cargoRV = (RecyclerView)findViewById(R.id.ism_general_cargoRV);
        vesselNameTV = (TextView)findViewById(R.id.vesselNameTV);
        vesselNameTV.setText(getString(R.string.add_imo_crew_declaration));
        // The vessel model must be present, because both web calls read its vessel id and would
        // throw on null.
        if(getIntent()!=null){
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strListID = getIntent().getStringExtra("list_id");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backRL:
                onBackPressed();
                break;
            case R.id.addMoreLL:
                // Request code 101 marks an add result in onActivityResult, which appends the
                // returned row.
                Intent i = new Intent(mActivity,AddISM_CrewsDeclarationForm2Activity.class);
                startActivityForResult(i,101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
            case R.id.submitTV:

                // Submitting is blocked offline with an alert, so executeUpdateAPI only runs when
                // a network is reported.
                if(!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))){
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
                }else{
                    executeUpdateAPI();
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The connectivity alert is shown on every resume while offline, even when no fetch would
        // have run.
        if(!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))){
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        }else {
            // The server copy is loaded on every resume until the user has added, edited or
            // deleted a row locally.
            if(!isFirstTimeAPI) {
                getAllData();
            }
        }
    }
    private void getAllData() {
        // The progress dialog is hidden in both the response and the error listener, so it never
        // stays up after the request ends.
        AlertDialogManager.showProgressDialog(mActivity);
        final String strUrl = "https://root.vesselforms.example/Webservices/GetCrewEffectDeclaration.php";
        JSONObject requestObject = new JSONObject();
        try {

            // The body is JSON built here and sent raw through the getBody override below, not as
            // form parameters.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strListID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "strUrl: "+strUrl);
        Log.e(TAG, "requestObject: "+requestObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int Status = jsonObject.getInt("status");
                    // Status 1 means success and the payload is parsed. Status 100 and every other
                    // value show the server's message. A response that is not JSON is only
                    // printed.
                    if (Status == 1) {
                        parseData(jsonObject);

                    } else if (Status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // String.getBytes() encodes with the platform default charset. Overriding getBody
                // replaces the form-encoded parameters StringRequest would otherwise send.
                return requestObject.toString().getBytes();
            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void parseData(JSONObject jsonObject) {
        // Clearing first makes a fetch replace the local rows instead of appending to them. This
        // is why onResume skips the fetch once rows have changed locally.
        modelArrayList.clear();
        try {

            JSONObject jsonObject2 = jsonObject.getJSONObject("form1");
            // The header fields are applied only when non-empty, so an empty value leaves the
            // current text or switch state in place.
            if(!jsonObject2.getString("voyage_number").equals("")){
                editVoyageNumberET.setText(jsonObject2.getString("voyage_number"));
            }

            if(!jsonObject2.getString("master_signature").equals("")){

                // Only the exact string "No" turns a switch off. Any other non-empty value, such
                // as "Yes" or "no", turns it on.
                if(jsonObject2.getString("master_signature").equals("No")){
                    signature_SwitchBtn.setChecked(false);
                }else{
                    signature_SwitchBtn.setChecked(true);
                }
            }

            if(!jsonObject2.getString("master_stamp").equals("")){

                if(jsonObject2.getString("master_stamp").equals("No")){
                    stamp_SwitchBtn.setChecked(false);
                }else{
                    stamp_SwitchBtn.setChecked(true);
                }
            }

            // When form2 holds an empty string the row loop and setAdapter are skipped. The list
            // has already been cleared, but the adapter is not rebuilt.
            if(!jsonObject.getString("form2").equals("")){
                JSONArray jsonArray2 = jsonObject.getJSONArray("form2");
                for (int i = 0; i < jsonArray2.length(); i++){
                    JSONObject jsonObject1 = jsonArray2.getJSONObject(i);
                    ISM_Crew_detail_Model mModel = new ISM_Crew_detail_Model();
                    // Each row field is copied only when non-empty, so an empty server value
                    // leaves the model's default for that field.
                    if(!jsonObject1.getString("id").equals("")){
                        mModel.setId(jsonObject1.getString("id"));
                    }
                    if(!jsonObject1.getString("name").equals("")){
                        mModel.setName(jsonObject1.getString("name"));
                    }
                    if(!jsonObject1.getString("rank").equals("")){
                        mModel.setRank(jsonObject1.getString("rank"));
                    }
                    if(!jsonObject1.getString("customs_effect").equals("")){
                        mModel.setCustoms_effect(jsonObject1.getString("customs_effect"));
                    }
                    if(!jsonObject1.getString("signature").equals("")){
                        mModel.setSignature(jsonObject1.getString("signature"));
                    }
                    if(!jsonObject1.getString("crew_no").equals("")){
                        mModel.setCrew_no(jsonObject1.getString("crew_no"));
                    }
                    modelArrayList.add(mModel);
                }
                setAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());

        // A new layout manager and adapter are built on every call instead of notifying the
        // existing adapter; both callback objects go to the adapter so row taps come back here.
        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_Crew_DeclarationAdapter(mActivity,modelArrayList, mDeleteInterface, mAddForum2CrewInterface);
        ism_general_cargoRV.setAdapter(mAdapter);

    }

    DeleteCrewDeclarationInterface mDeleteInterface = new DeleteCrewDeclarationInterface() {
        @Override
        public void mDeleteCrewInterface(ISM_Crew_detail_Model modalCrew) {
            // ArrayList.remove(Object) drops the first row equal to the given one, so the result
            // depends on how ISM_Crew_detail_Model defines equals.
            modelArrayList.remove(modalCrew);
            isFirstTimeAPI = true;
            // When rows remain, the list is rebuilt and the add-more button is hidden. When the
            // last row is removed, the list is hidden and the button is shown again, without
            // rebuilding the adapter.
            if(modelArrayList.size() > 0){
                setAdapter();
                addMoreLL.setVisibility(View.GONE);
                ism_general_cargoRV.setVisibility(View.VISIBLE);
            }else{
                addMoreLL.setVisibility(View.VISIBLE);
                ism_general_cargoRV.setVisibility(View.GONE);
            }


        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * This is for the add form2
         */
        if(requestCode == 101 && data != null){
            if(data.getSerializableExtra("Model") != null){
                isFirstTimeAPI = true;
                mModel = (ISM_Crew_detail_Model) data.getSerializableExtra("Model");

                // The contains check skips a row equal to one already listed, so the same row
                // returned twice is not appended twice.
                if(!modelArrayList.contains(mModel)){
                    modelArrayList.add(mModel);
                }
                if(modelArrayList.size() > 0){
                    setAdapter();
                    addMoreLL.setVisibility(View.GONE);
                    ism_general_cargoRV.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * This is for the Edit form2
         */
        if(requestCode == 111 && data != null){
            if(data.getSerializableExtra("Model") != null){
                isFirstTimeAPI = true;
                mModel = (ISM_Crew_detail_Model) data.getSerializableExtra("Model");

                if(!modelArrayList.contains(mModel)){
                    modelArrayList.set(origninalPosition,mModel );
                }
                if(modelArrayList.size() > 0){
                    setAdapter();
                    addMoreLL.setVisibility(View.GONE);
                    ism_general_cargoRV.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private void executeUpdateAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        final String strUrl = "https://root.vesselforms.example/Webservices/AddISMCrewEffectNew.php";
        JSONObject requestObject = new JSONObject();
        try {
            String strSignatureStatus = "", strStampStatus = "";
            // The switches map to the same "Yes" and "No" strings that parseData reads back.
            if(signature_SwitchBtn.isChecked()){
                strSignatureStatus = "Yes";
            }else{
                strSignatureStatus = "No";
            }

            if(!stamp_SwitchBtn.isChecked()){
                strStampStatus = "No";
            }else{
                strStampStatus = "Yes";
            }

            // The header is built from the current views, not from the fetched response, so
            // unsaved user changes are what gets sent.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("voyage_number", editVoyageNumberET.getText().toString());
            requestObject.put("master_signature", strSignatureStatus);
            requestObject.put("master_stamp", strStampStatus);
            // Row ids are not sent. Each row's signature is re-read from its image URI, when it has one.
            requestObject.put("form2", gettingItemIDsArray(modelArrayList));
        } catch (Exception e) {
            // gettingItemIDsArray wraps any failure, including an unreadable signature image, in a
            // RuntimeException. It lands here, so a single bad row cancels the whole submit before
            // any request is queued.
            e.printStackTrace();
            AlertDialogManager.hideProgressDialog();
            AlertDialogManager.showAlertDialog(mActivity, "The declaration could not be saved. Please try again.");
            return;
        }
        Log.e(TAG, "strUrl: "+strUrl);
        Log.e(TAG, "requestObject: "+requestObject);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int Status = jsonObject.getInt("status");
                    if (Status == 1) {
                        // Success uses the finish variant of the alert dialog, while status 100
                        // and every other value use the plain alert with the server's message.
                        AlertDialogManager.showAlertFinishDialog(mActivity, jsonObject.getString("message"));

                    } else if (Status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                // Unlike the fetch error handler, a failed submit tells the user, using the
                // connectivity message for every Volley error.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }

        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    AddForum2CrewInterface mAddForum2CrewInterface = new AddForum2CrewInterface() {
        @Override
        public void mAddForum2CrewInterface(ISM_Crew_detail_Model modal, int position,String strType) {
            // The adapter passes "add" for its add action. Any other value is treated as an edit,
            // and a null type throws on equals.
            if(strType.equals("add")){
                Intent i = new Intent(mActivity,AddISM_CrewsDeclarationForm2Activity.class);
                startActivityForResult(i,101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }else{
                // The position is stored before launching so the 111 result can write back to the
                // same slot even if this activity is recreated meanwhile.
                origninalPosition = position;
                Intent i = new Intent(mActivity,EditCrewDeclarationForum2Activity.class);
                i.putExtra("MODEL",modal);
                i.putExtra("position",position);
                startActivityForResult(i,111);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        }
    };
    /**
     * Builds one JSON object per row in list order. For example, with two rows where only the
     * second has an image URI, the first object has name, rank, customs_effect and crew_no, and
     * the second also has signature.
     */
    private JSONArray gettingItemIDsArray(ArrayList<ISM_Crew_detail_Model> arrayUtilList) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < arrayUtilList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                ISM_Crew_detail_Model mModel = arrayUtilList.get(i);
                jsonObject.put("name", mModel.getName());
                jsonObject.put("rank", mModel.getRank());
                jsonObject.put("customs_effect", mModel.getCustoms_effect());
                // A signature is sent only for rows with a local image URI. Rows loaded from the
                // server, which carry a signature string but no URI, are sent without a signature
                // key.
                if (mModel.getImageURI() != null) {
                    // try-with-resources closes the content stream even when decoding or encoding
                    // throws.
                    try (InputStream inputStream = getContentResolver().openInputStream(Uri.parse(mModel.getImageURI()))) {
                        Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                        jsonObject.put("signature", ImageUtils.getInstant().getBase64FromBitmap(bmp));
                    }
                }
                jsonObject.put("crew_no", mModel.getCrew_no());
                jsonArray.put(jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing instead of returning a partial array means a row is never dropped
            // silently; executeUpdateAPI catches this and aborts the submit.
            throw new RuntimeException(e);
        }
        return jsonArray;
    }
}
