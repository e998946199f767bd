/*
 * Edits one saved crew-effects declaration list: it loads the list from a web service, shows its
 * header fields and crew rows, lets the user add, edit or delete rows in child screens, and posts
 * the whole list back. onCreate calls setView, which reads the vessel and list id from the
 * launching Intent and, when online, starts getAllData. parseData fills the header views and
 * modelArrayList, the one list shared by the adapter, the child-screen results and the submit
 * request. Child screens return rows through onActivityResult, using request code 101 for add and
 * 111 for edit. Submit runs executeUpdateAPI, which turns every row into JSON through
 * gettingItemIDsArray.
 */
package brarivio.com.brarivio.activities.ism_module;

import android.Manifest;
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
import android.widget.ImageView;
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
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.AddForum2CrewInterface;
import brarivio.com.brarivio.interfaces.ism_moduleinterfaces.DeleteCrewDeclarationInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_ISM_CrewDeclarationActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {


    Activity mActivity = this;
    RelativeLayout backLL;
    ImageView stampView;
    TextView submitTV, vesselNameTV;
    LinearLayout addMoreLL;
    RecyclerView ism_general_cargoRV;
    ISM_Crew_DeclarationAdapter mAdapter;
    VesselModel mVesselModal;
    String strISMType = "";

    /**
     * The master signature and stamp strings hold "Yes" or "No" as the switch listeners set them,
     * but executeUpdateAPI reads the switches directly instead of these fields.
     */
    String strVoyageNumber = "", strMasterSignature = "", strMasterStamp = "", strLISTID = "", strListName = "";
    SwitchButton signature_SwitchBtn, stamp_SwitchBtn;

    EditText editListNameET, editVoyageNumberET;
    String strFromData2 = "";
    String TAG = getClass().getSimpleName();
    DialogReturnInterface mDialogCallBack;
    private Uri mCropImageUri;
    private String mCurrentPhotoPath;
    private String mStoragePath;
    private String cameraStr = Manifest.permission.CAMERA;
    private String readStorageStr = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String strBase64;
    Bitmap strBASEURL = null;
    /**
     * Index in modelArrayList of the row sent to the edit screen; onActivityResult overwrites that
     * slot when code 111 returns, and it is kept in the saved instance state so it survives
     * recreation.
     */
    int origninalPosition = 0;
    /**
     * Last row returned by a child screen; parseData declares a local of the same name, so it does
     * not touch this field.
     */
    ISM_Crew_detail_Model mModel = new ISM_Crew_detail_Model();
    /**
     * The rows shown by the adapter, changed in place by parseData, the delete callback and
     * onActivityResult, and saved under "rows" on state save.
     */
    ArrayList<ISM_Crew_detail_Model> modelArrayList = new ArrayList<>();

    /**
     * setView runs before the saved rows are restored, so any fetch it starts is already queued;
     * when its response arrives, parseData clears the list and refills it from the server,
     * replacing the restored rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; layouts flagged as tablet keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit__ism__crew_declaration);
        mDialogCallBack = this;
        setView();
        backLL.setOnClickListener(this);
        addMoreLL.setOnClickListener(this);
        submitTV.setOnClickListener(this);
        // The restored rows go into the list but no adapter is bound here; they appear only once
        // setAdapter runs later.
        if (savedInstanceState != null && savedInstanceState.getSerializable("rows") != null) {
            modelArrayList.addAll((ArrayList<ISM_Crew_detail_Model>) savedInstanceState.getSerializable("rows"));
            origninalPosition = savedInstanceState.getInt("position");
        }
    }

    /**
     * Saving the list with putSerializable requires each row model to be Serializable.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("rows", modelArrayList);
        outState.putInt("position", origninalPosition);
    }

    private void setView() {
        backLL = findViewById(R.id.backLL);
        ism_general_cargoRV = findViewById(R.id.ism_general_cargoRV);
        vesselNameTV = findViewById(R.id.vesselNameTV);


        editListNameET = findViewById(R.id.editListNameET);
        editVoyageNumberET = findViewById(R.id.editVoyageNumberET);
        signature_SwitchBtn = findViewById(R.id.signature_SwitchBtn);
        stamp_SwitchBtn = findViewById(R.id.stamp_SwitchBtn);

        addMoreLL = findViewById(R.id.addMoreLL);
        submitTV = findViewById(R.id.submitTV);
        vesselNameTV.setText(getResources().getString(R.string.edit_imo_crew_declaration));


        // The vessel model and list id read here are sent by both web calls, and the list name
        // only seeds the editable name field.
        if (getIntent() != null) {
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strLISTID = getIntent().getStringExtra("list_id");
            strListName = getIntent().getStringExtra("list_name");
            editListNameET.setText(strListName);
        }

        // When offline, only an alert is shown and nothing is loaded; the header fields stay at
        // whatever the Intent filled in.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity)))
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        else {
            if (!isFirstTimeAPI) getAllData();
        }


        // Each switch keeps its string field in step with the checked state, using the same
        // "Yes"/"No" values the server sends back in master_signature and master_stamp.
        signature_SwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    strMasterSignature = "Yes";
                } else {
                    strMasterSignature = "No";

                }
            }
        });

        stamp_SwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    strMasterStamp = "Yes";
                } else {
                    strMasterStamp = "No";

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLL:
                finish();
                break;
            // Same add screen and request code 101 as the adapter's "add" callback, so both paths
            // end in the same branch of onActivityResult.
            case R.id.addMoreLL:
                Intent mCallIntent = new Intent(mActivity, AddISM_CrewsDeclarationForm2Activity.class);
                startActivityForResult(mCallIntent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;

            case R.id.submitTV:
                executeUpdateAPI();
                break;
            default:
                break;
        }
    }

    /**
     * DialogReturnInterface callbacks, all left empty here.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void goBack() {

    }


    /**
     * finish after super is harmless, since the default back handling already finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Posts vessel_id and list_id as a raw JSON body and hands a status 1 reply to parseData; any
     * other status only shows the server's message, and a network error only hides the progress
     * dialog.
     */
    private void getAllData() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();

        // If the vessel model extra is missing, the first put throws, the exception is only
        // logged, and the request is still sent without either key.
        try {
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strLISTID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.marine-app.example/Webservices/GetCrewEffectDeclaration.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest request = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponseMAINDATA: " + response);
                try {
                    JSONObject jsonObjectRegister = new JSONObject(response);
                    int status = jsonObjectRegister.getInt("status");
                    if (status == 1) {
                        parseData(jsonObjectRegister);

                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObjectRegister.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObjectRegister.getString("message"));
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
            // Overriding getBody makes the body the JSON text of requestObject rather than form
            // parameters built from getParams.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);

    }


    /**
     * Header fields change only when the server value is non-empty, so an empty voyage number
     * leaves the field as it was. Crew rows come from the form2 array, and each row first has its
     * image type set to "png" when it carries a signature, which tells gettingItemIDsArray to send
     * that signature as received.
     */
    private void parseData(JSONObject object) {
        modelArrayList.clear();
        try {
            JSONObject jsonObjectData = object.getJSONObject("form1");
            if (!jsonObjectData.getString("voyage_number").equals("")) {
                strVoyageNumber = jsonObjectData.getString("voyage_number");
                editVoyageNumberET.setText(strVoyageNumber);
            }
            // Any non-empty value other than "No" turns the switch on, so "Yes" or anything
            // unexpected both give a checked switch.
            if (!jsonObjectData.getString("master_signature").equals("")) {
                strMasterSignature = jsonObjectData.getString("master_signature");

                if (strMasterSignature.equals("No")) {
                    signature_SwitchBtn.setChecked(false);

                } else {
                    signature_SwitchBtn.setChecked(true);

                }
            }

            if (!jsonObjectData.getString("master_stamp").equals("")) {
                strMasterStamp = jsonObjectData.getString("master_stamp");

                if (strMasterStamp.equals("No")) {
                    stamp_SwitchBtn.setChecked(false);

                } else {
                    stamp_SwitchBtn.setChecked(true);

                }
            }

            // getString returns the array's text, so an empty array "[]" still passes this test:
            // the loop then runs zero times and setAdapter binds an empty list while addMoreLL
            // stays visible.
            if (!object.getString("form2").equals("")) {
                JSONArray jsonArray = object.getJSONArray("form2");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Hiding the add row inside the loop means it disappears only when at least
                    // one crew row exists; later adds go through the adapter's own "add" callback.
                    addMoreLL.setVisibility(View.GONE);

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ISM_Crew_detail_Model mModel = new ISM_Crew_detail_Model();
                    if (!jsonObject.getString("id").equals(""))
                        mModel.setId(jsonObject.getString("id"));

                    if (!jsonObject.getString("name").equals("")) {
                        mModel.setName(jsonObject.getString("name"));
                    }
                    if (!jsonObject.getString("rank").equals("")) {
                        mModel.setRank(jsonObject.getString("rank"));
                    }
                    if (!jsonObject.getString("customs_effect").equals("")) {
                        mModel.setCustoms_effect(jsonObject.getString("customs_effect"));
                    }

                    if (!jsonObject.getString("signature").equals("")) {
                        mModel.setStrImagetype("png");
                        mModel.setSignature(jsonObject.getString("signature"));
                    }
                    if (!jsonObject.getString("crew_no").equals("")) {
                        mModel.setCrew_no(jsonObject.getString("crew_no"));
                    }
                    modelArrayList.add(mModel);
                }
                setAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A new adapter and layout manager are built on every call rather than notifying the existing
     * adapter, so every list change rebinds all rows.
     */
    private void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        ism_general_cargoRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ISM_Crew_DeclarationAdapter(mActivity, modelArrayList, mDeleteInterface, mAddForum2CrewInterface);
        ism_general_cargoRV.setAdapter(mAdapter);
    }

    /**
     * Called by the adapter with the row to remove; with rows left the list is rebound, and with
     * none the list is hidden and the add row shown, so the add row is visible only when the list
     * is empty.
     */
    DeleteCrewDeclarationInterface mDeleteInterface = new DeleteCrewDeclarationInterface() {
        @Override
        public void mDeleteCrewInterface(ISM_Crew_detail_Model mModel) {
            modelArrayList.remove(mModel);
            if (modelArrayList.size() > 0) {
                setAdapter();
                addMoreLL.setVisibility(View.GONE);
                ism_general_cargoRV.setVisibility(View.VISIBLE);
            } else {
                addMoreLL.setVisibility(View.VISIBLE);
                ism_general_cargoRV.setVisibility(View.GONE);
            }
        }
    };



    /*Opens the add or edit screen for a crew entry*/
    AddForum2CrewInterface mAddForum2CrewInterface = new AddForum2CrewInterface() {
        // Any value other than "add" is treated as an edit. The position is stored before
        // launching so that the code 111 result can replace that exact slot.
        @Override
        public void mAddForum2CrewInterface(ISM_Crew_detail_Model mModel1, int position, String editCrewStr) {
            if (editCrewStr.equals("add")) {
                Intent mCallIntent = new Intent(mActivity, AddISM_CrewsDeclarationForm2Activity.class);
                startActivityForResult(mCallIntent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            } else {
                /*For edit crew detail*/
                origninalPosition = position;
                Intent mCallIntent = new Intent(mActivity, EditCrewDeclarationForum2Activity.class);
                mCallIntent.putExtra("MODEL", mModel1);
                mCallIntent.putExtra("position", position);
                startActivityForResult(mCallIntent, 111);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        }
    };


    /**
     * The whole request is built before anything is sent. Switch states become "Yes"/"No", and the
     * crew rows are converted by gettingItemIDsArray, which can throw while reading a signature
     * image. On status 1 the reply goes to showAlertFinishDialog, and every other status only
     * shows the server's message.
     */
    private void executeUpdateAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject requestObject = new JSONObject();
        String strSignature = "", strStamp = "";
        try {
            if (signature_SwitchBtn.isChecked()) {
                strSignature = "Yes";
            } else {
                strSignature = "No";
            }
            if (stamp_SwitchBtn.isChecked()) {
                strStamp = "Yes";
            } else
                strStamp = "No";

            // If any put here throws, the progress dialog is hidden, a message is shown and the
            // request is not sent.
            requestObject.put("vessel_id", mVesselModal.getVesselId());
            requestObject.put("list_id", strLISTID);
            requestObject.put("voyage_number", editVoyageNumberET.getText().toString());
            requestObject.put("master_signature", strSignature);
            requestObject.put("list_name", editListNameET.getText().toString());
            requestObject.put("master_stamp", strStamp);
            // A RuntimeException from gettingItemIDsArray is still an Exception, so the catch
            // below handles it, and the request is never queued with a partial crew list.
            requestObject.put("form2", gettingItemIDsArray(modelArrayList));
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialogManager.hideProgressDialog();
            AlertDialogManager.showAlertDialog(mActivity, "The declaration could not be saved. Please try again.");
            return;
        }
        String strUrl = "https://api.marine-app.example/Webservices/EditISMCrewEffectNew.php";
        Log.e(TAG, "strUrl: " + strUrl);

        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest request = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject jsonObjectRegister = new JSONObject(response);
                    int status = jsonObjectRegister.getInt("status");
                    if (status == 1) {
                        AlertDialogManager.showAlertFinishDialog(mActivity, jsonObjectRegister.getString("message"));

                    } else if (status == 100) {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObjectRegister.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jsonObjectRegister.getString("message"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Unlike getAllData, a failed save tells the user by showing the connection alert.
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }) {
            // Same raw JSON body approach as in getAllData, so the server reads the declaration
            // and its crew rows from one JSON document.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);

    }


    /**
     * Each row becomes an object with name, rank, id, customs_effect, signature and crew_no, in
     * list order. Rows loaded from the server keep their signature string, and rows whose image
     * came from a child screen have the image read and Base64-encoded.
     */
    private JSONArray gettingItemIDsArray(ArrayList<ISM_Crew_detail_Model> modelArrayList) {
        JSONArray ItemIDsArray = new JSONArray();
        // One try covers the whole loop: the first exception ends it and is rethrown, so no
        // partial crew array is returned.
        try {
            for (int i = 0; i < modelArrayList.size(); i++) {

                JSONObject postDataParamsOrder = new JSONObject();

                ISM_Crew_detail_Model mModel = modelArrayList.get(i);

                postDataParamsOrder.put("name", mModel.getName());
                postDataParamsOrder.put("rank", mModel.getRank());
                postDataParamsOrder.put("id", mModel.getId());
                postDataParamsOrder.put("customs_effect", mModel.getCustoms_effect());

                // A row whose image type is null makes this call throw, which the outer catch
                // turns into a RuntimeException, just like a failed image read.
                if (mModel.getStrImagetype().equals("png")) {
                    postDataParamsOrder.put("signature", mModel.getSignature());
                } else {
                    // Signature picked locally: read it from its URI and send it as Base64
                    try (InputStream inputStream = getContentResolver()
                            .openInputStream(Uri.parse(mModel.getImageURI()))) {
                        // The try-with-resources closes the stream right after decoding, before
                        // the next row is read.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                        postDataParamsOrder.put("signature", ImageUtils.getInstant().getBase64FromBitmap(bitmap));
                    }
                }

                postDataParamsOrder.put("crew_no", mModel.getCrew_no());


                ItemIDsArray.put(postDataParamsOrder);


            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return ItemIDsArray;
    }


    /**
     * Set when a child screen returns a row, but it is read only in setView, which runs during
     * onCreate, so within one instance it never changes whether data is fetched.
     */
    boolean isFirstTimeAPI = false;

    /**
     * Both branches ignore resultCode and act only when the Intent carries a "Model" extra, so a
     * screen closed without returning a row changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 101) {
            if (intent != null) {
                if (intent.getSerializableExtra("Model") != null) {
                    isFirstTimeAPI = true;
                    mModel = (ISM_Crew_detail_Model) intent.getSerializableExtra("Model");

                    // The duplicate check uses the model's equals, so a returned row that counts
                    // as equal to one already in the list is not added twice.
                    if (!modelArrayList.contains(mModel)) {
                        modelArrayList.add(mModel);
                    }
                    // Always true after a successful add, so the list is rebound, shown, and the
                    // add row is hidden.
                    if (modelArrayList.size() > 0) {
                        setAdapter();
                        addMoreLL.setVisibility(View.GONE);
                        ism_general_cargoRV.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        if (requestCode == 111) {
            if (intent != null) {
                if (intent.getSerializableExtra("Model") != null) {
                    isFirstTimeAPI = true;
                    mModel = (ISM_Crew_detail_Model) intent.getSerializableExtra("Model");

                    // The row at origninalPosition is replaced only when the returned model does
                    // not equal one already in the list; if it does, the list stays unchanged but
                    // is still rebound below.
                    if (!modelArrayList.contains(mModel)) {
                        modelArrayList.set(origninalPosition, mModel);
                    }
                    if (modelArrayList.size() > 0) {
                        setAdapter();
                        addMoreLL.setVisibility(View.GONE);
                        ism_general_cargoRV.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    /**
     * DialogReturnInterface refresh callback, left empty here.
     */
    @Override
    public void refresh() {

    }
}
