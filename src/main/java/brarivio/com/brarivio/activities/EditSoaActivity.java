/*
 * Edits or deletes an SOA record that arrives as the "MODEL" intent extra, letting the user change
 * its number, currency, date range and single attached document. onCreate binds the views, fills
 * them from the model through inflateData, then builds the currency bottom sheet. The date dialogs
 * and the wheel write both into the visible fields and into strFromDate/strToDate, which are what
 * the requests send. The document list holds at most one entry: either the stored document from
 * the model, or a file picked through the image or file picker once storage permissions pass.
 * Edits go out as a Retrofit multipart call and deletes as a Volley JSON POST; success opens a
 * dialog that finishes with result code 103 and "refresh", while back finishes with 103 and
 * "noRefresh".
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.SOAFormModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Screen state lives in fields shared by the click handlers, the pickers and the two request
 * builders, so the order in which onCreate fills them matters.
 */
public class EditSoaActivity extends AppCompatActivity {
    /**
     * Kept as the context for dialogs, ButterKnife binding and request callbacks, so anonymous
     * listeners can reach the activity without qualifying this.
     */
    AppCompatActivity mActivity = EditSoaActivity.this;
    /**
     * Backs the currency wheel; the Done handler reads the chosen entry from here by the wheel's
     * current position, so the order here must match the wheel's data.
     */
    List<String> currencyList = new ArrayList<>();
    @BindView(R.id.backTV)
    TextViewRegular backTV;
    @BindView(R.id.addIV)
    ImageView addIV;
    /**
     * Looked up from the bottom sheet layout in setWheelView rather than bound by ButterKnife,
     * because these views are not in the activity layout.
     */
    TextView doneTV;
    TextView sheetTitleTV;
    @BindView(R.id.saveTV)
    TextViewRegular saveTV;
    @BindView(R.id.soaET)
    EditTextRegular soaET;
    @BindView(R.id.currencyET)
    EditTextRegular currencyET;
    @BindView(R.id.fromdateET)
    EditTextRegular fromdateET;
    @BindView(R.id.todateET)
    EditTextRegular todateET;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.deleteBT)
    Button deleteBT;


    /**
     * Wheel inside the currency sheet; it only exists after setWheelView has inflated the sheet.
     */
    WheelPicker wheelview;
    BottomSheetDialog mBottomSheetDialog;
    @BindView(R.id.currencyRL)
    RelativeLayout currencyRL;
    @BindView(R.id.fromDateRL)
    RelativeLayout fromDateRL;
    @BindView(R.id.toDateRL)
    RelativeLayout toDateRL;
    CertificateDocumentAdapter mCertificateDocumentAdapter;
    /**
     * Holds the attached document; the add button, both pickers and the edit request all treat it
     * as holding at most one entry, with index 0 as the only one they read.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    /**
     * Both storage permissions are checked and requested together, and their order in the request
     * array decides which grant result index belongs to which.
     */
    private String READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String TAG = "EditSoaActivity";
    /**
     * Must be supplied through the "MODEL" extra: inflateData, setWheelView and both requests
     * dereference it without a null check.
     */
    SOAFormModel soaFormModel;
    /**
     * Server-format dates ("day-MM-year") sent by the requests, kept apart from the readable text
     * shown in the date fields.
     */
    String strFromDate = "", strToDate = "";
    /**
     * Base64 content and name of the document for the JSON edit request; seeded from the model and
     * overwritten in excuteApi from the list.
     */
    String mDocument1_64 = "", mDocument1Name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets, flagged by a boolean resource, keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_addsoa);
        // Binding has to happen before inflateData, which writes straight into the bound views.
        ButterKnife.bind(mActivity);

        if (getIntent() != null) {
            // A missing extra leaves soaFormModel null, which the later calls do not tolerate.
            soaFormModel = (SOAFormModel) getIntent().getSerializableExtra("MODEL");
        }

        inflateData();
        // The sheet is created here, after inflateData and before setWheelView, because
        // setWheelView sets its content and looks up views inside it.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);

        setWheelView();

    }

    /**
     * Builds the currency bottom sheet and seeds the date strings from the model. Those strings
     * are seeded so that an edit which never opens a date dialog still sends the stored dates.
     */
    private void setWheelView() {
        currencyList.add("USD");
        currencyList.add("GBP");
        currencyList.add("EUR");

        // The sheet reuses a layout with a generic title view; the title is set to the currency
        // label each time the sheet is opened.
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(sheetView);

        View bottom_sheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = (TextView) bottom_sheet.findViewById(R.id.doneTV);
        sheetTitleTV = (TextView) bottom_sheet.findViewById(R.id.sheetTitleTV);
        wheelview = (WheelPicker) bottom_sheet.findViewById(R.id.wheelview);

        // Only the three codes added above can be chosen; currencies outside them can come only
        // from the stored model value shown by inflateData.
        wheelview.setData(currencyList);
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));

        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // Writes e.g. "GBP" when the wheel rests on position 1; the field text, not a
                // separate variable, is what the edit request sends as currency.
                currencyET.setText(currencyList.get(wheelview.getCurrentItemPosition()));
            }
        });

        // These are the raw stored values, so until a date dialog is confirmed they are sent in
        // whatever format the model carries.
        strFromDate = soaFormModel.getFrom_date();
        strToDate = soaFormModel.getTo_date();

    }

    /**
     * Copies the model into the form and, when the model has a stored document, puts it into the
     * list as its only entry.
     */
    private void inflateData() {
        // In this screen the top-bar save view carries the delete label and, in onViewClicked,
        // triggers deleteApi, while deleteBT is made visible and sends the edit.
        saveTV.setText(getString(R.string.delete));
        deleteBT.setVisibility(View.VISIBLE);
        soaET.setText(soaFormModel.getSoa_num());
        // Moves the cursor to the end of the prefilled number; getSoa_num must not be null here.
        soaET.setSelection(soaFormModel.getSoa_num().length());

        currencyET.setText(soaFormModel.getCurrency());
        fromdateET.setText(soaFormModel.getFrom_date());
        todateET.setText(soaFormModel.getTo_date());


        // An empty document value means nothing is attached, so the list stays empty and no
        // adapter is set until a pick adds one.
        if (!soaFormModel.getDocument1().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentName(soaFormModel.getDocument_name1());
            model.setDocumentBase64(soaFormModel.getDocument1());
            // The path is set to the stored document value itself; addSoaApi tells this entry
            // apart from a picked local file by checking whether the path contains "http".
            model.setDocumentPath(soaFormModel.getDocument1());

            mDocumentArrayList.add(model);

            // Seeds the fields used by excuteApi so they mirror the stored attachment.
            mDocument1_64 = soaFormModel.getDocument1();
            mDocument1Name = soaFormModel.getDocument_name1();

            setAdapter();

        }

    }

    /**
     * Rebuilds the horizontal document strip from mDocumentArrayList. It is called after every
     * change to the list, creating a new adapter each time rather than notifying the old one.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is given the same list instance, so entries it shows are the ones the
        // requests read.
        mCertificateDocumentAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        recylerRV.setAdapter(mCertificateDocumentAdapter);

    }

    /**
     * Leaving without saving reports code 103 with "noRefresh" to the caller, and slides the
     * screen out downward.
     */
    @Override
    public void onBackPressed() {
        Intent output = new Intent();
        output.putExtra("Data", "noRefresh");
        setResult(103, output);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * One handler for every bound control; the chosen case decides between navigation, pickers and
     * the two server calls.
     */
    @OnClick({R.id.backTV, R.id.currencyRL, R.id.fromDateRL, R.id.toDateRL, R.id.saveTV, R.id.addIV, R.id.deleteBT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                onBackPressed();
                break;
            case R.id.addIV:
                // A second document is refused with an alert; only an empty list leads on to the
                // permission check and the chooser.
                if (mDocumentArrayList.size() < 1) {
                    mToGrantPermission();
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_one_doc));
                }

                break;
            case R.id.currencyRL:
                // The same sheet could serve other pickers, so its title is set on each open.
                sheetTitleTV.setText(getString(R.string.currency));
                mBottomSheetDialog.show();
                break;
            case R.id.fromDateRL:
                // Both the stored string and the visible text are cleared before the dialog opens;
                // cancelling leaves the field empty, and valid() then blocks the edit until a date
                // is confirmed.
                strFromDate = "";
                fromdateET.setText("");
                mDatePickerDialog(mActivity, fromdateET, "strFromDate");
                break;
            case R.id.toDateRL:
                // Same clearing as for the from-date, applied to the to-date pair.
                strToDate = "";
                todateET.setText("");
                mDatePickerDialog(mActivity, todateET, "strToDate");
                break;
            // The edit is sent only when the number and both visible date fields are non-empty.
            case R.id.deleteBT:
                if (valid()) {
                    addSoaApi();
                }
                break;
            // Sends the delete request straight away, with no validation and no confirmation step.
            case R.id.saveTV:
                deleteApi();
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one, so only one alert shows at a
     * time. Currency and the document are not checked.
     */
    private boolean valid() {

        if (soaET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterSoaNo));
            return false;
        } else if (fromdateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterFromdate));
            return false;
        } else if (todateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterTodate));
            return false;
        }

        return true;
    }

    /**
     * Deletes the record by id with a Volley POST whose body is the JSON object below. A status of
     * 1 shows the finishing dialog; any other status shows the server message.
     */
    private void deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject object = new JSONObject();
        try {
            // JSONObject.put throws only for invalid keys or non-finite numbers, so the catch
            // exists to satisfy the checked exception.
            object.put("soa_id", soaFormModel.getSoa_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener parses the reply as JSON with integer "status" and string "message" fields.
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://root.app.example/Webservices/DeleteSoa.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply that is not JSON, or lacks these keys, falls into the catch,
                            // which hides the progress dialog again and shows nothing further.
                            if (jsonObject.getInt("status") == 1) {

                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));

                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.hideProgressDialog();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            // Network or HTTP errors only hide the progress dialog; the user stays on the screen
            // with no message.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            // The request body is replaced with the JSON text's bytes, so the form-parameter path
            // of StringRequest is not used.
            @Override
            public byte[] getBody() throws AuthFailureError {
                return object.toString().getBytes();
            }
        };
        // The shared application queue runs the request; callbacks arrive on the main thread,
        // which is why they can touch dialogs directly.
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);

    }

    /**
     * Sends the edit as a Retrofit multipart call: text fields go in one map, a kept stored
     * document goes as text in a second map, and a newly picked file goes as a file part.
     */
    private void addSoaApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        // The client is built from this activity's context on every call.
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);

        // Every text field is sent as a plain-text part; the record id and vessel id come from the
        // model, the rest from the form and the date strings.
        RequestBody soa_id = RequestBody.create(MediaType.parse("text/plain"), soaFormModel.getSoa_id());
        RequestBody vessel_id = RequestBody.create(MediaType.parse("text/plain"), soaFormModel.getVesselId());
        RequestBody soa_no = RequestBody.create(MediaType.parse("text/plain"), soaET.getText().toString());
        RequestBody currency = RequestBody.create(MediaType.parse("text/plain"), currencyET.getText().toString());
        // The date parts use strFromDate/strToDate, not the readable text in the date fields.
        RequestBody from_date = RequestBody.create(MediaType.parse("text/plain"), strFromDate);
        RequestBody to_date = RequestBody.create(MediaType.parse("text/plain"), strToDate);

        Map<String, RequestBody> map = new HashMap<>();
        map.put("vessel_id", vessel_id);
        map.put("soa_id", soa_id);
        map.put("soa_no", soa_no);
        map.put("currency", currency);
        map.put("from_date", from_date);
        map.put("to_date", to_date);

        // Filled only when the attached document is the stored one, so the server receives its
        // existing value under the same "document1" key a new file would use.
        Map<String, RequestBody> photoMap = new HashMap<>();
        // Sized to the list, so it has zero slots with no document and one slot with one.
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[mDocumentArrayList.size()];

        if (mDocumentArrayList.size() > 0) {
            String type = mDocumentArrayList.get(0).getDocumentName().contains(".pdf") ? "application/pdf" : "image/*";

            // An already uploaded document is sent back by its URL, a newly picked one as a file part
            if (mDocumentArrayList.get(0).getDocumentPath().contains("http")) {

                photoMap.put("document1", RequestBody.create(MediaType.parse("text/plain"), soaFormModel.getDocument1()));

            } else {
                // The path from the picker is read as a local file; the part is named "document1"
                // and carries the picked name as its filename.
                File file1 = new File(mDocumentArrayList.get(0).getDocumentPath());
                RequestBody surveyBody = RequestBody.create(MediaType.parse(type), file1);
                surveyImagesParts[0] = MultipartBody.Part.createFormData("document1", mDocumentArrayList.get(0).getDocumentName(), surveyBody);
            }

        }

        // Both maps and the parts array are passed every time, even when empty.
        Call<RetroResponse> call = apiService.editSoa(map, photoMap, surveyImagesParts);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, retrofit2.Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();

                // A null body covers non-success HTTP codes and unparsable replies, and is shown
                // as the slow-network message.
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.slowNetConnection));
                } else if (response.body().getStatus() == 1) {
                    showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage());

                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }

            }

            // Transport failures hide the progress dialog and show the same slow-network message
            // as a null body.
            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.slowNetConnection));
            }
        });

    }

    /**
     * Builds a JSON version of the edit, with the document as base64 plus its name, and posts it
     * through Volley; reply handling matches deleteApi.
     */
    private void excuteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject object = new JSONObject();

        Log.e(TAG, "excuteApi: " + mDocumentArrayList.size());

        // Entries from the pickers carry only a name and path, so for them getDocumentBase64
        // returns whatever the model's default is, not file content.
        if (mDocumentArrayList.size() > 0) {
            mDocument1_64 = mDocumentArrayList.get(0).getDocumentBase64();
            mDocument1Name = mDocumentArrayList.get(0).getDocumentName();

        } else {
            mDocument1_64 = "";
            mDocument1Name = "";
        }

        try {

            // Same field names as the multipart edit, plus "document_name1" for the document name.
            object.put("soa_id", soaFormModel.getSoa_id());
            object.put("vessel_id", soaFormModel.getVesselId());
            object.put("soa_no", soaET.getText().toString());
            object.put("currency", currencyET.getText().toString());
            object.put("from_date", strFromDate);
            object.put("to_date", strToDate);
            object.put("document1", mDocument1_64);
            object.put("document_name1", mDocument1Name);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "excuteApi: " + object);


        // Reply status 1 opens the finishing dialog; other statuses show the server message; parse
        // errors and network errors only hide the progress dialog.
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://root.app.example/Webservices/EditSoa.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("status") == 1) {

                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));

                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.hideProgressDialog();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return object.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(strRequest);
    }

    /**
     * Opens the gallery-or-PDF chooser directly when both storage permissions are held, otherwise
     * asks for them and leaves the chooser to onRequestPermissionsResult.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            showGalleryBox();
        } else {
            mRequestPermission();
        }
    }

    /**
     * Both results must be granted; either one missing sends the flow to the request.
     */
    private boolean mCheckPermission() {
        int READ_EXTERNAL_STORAGE_RESULT = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int WRITE_EXTERNAL_RESULT = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);

        return (READ_EXTERNAL_STORAGE_RESULT == PackageManager.PERMISSION_GRANTED && WRITE_EXTERNAL_RESULT == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Request code 100 is matched in onRequestPermissionsResult; index 0 is read and index 1 is
     * write.
     */
    private void mRequestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // Length checks guard against an empty result array, which Android delivers when the
            // request is interrupted.
            boolean READ_EXTERNAL_STORAGE_PERMISSION = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean WRITE_EXTERNAL_STORAGE_PERMISSION = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // Only read denied with write granted shows the settings hint. Every other
            // combination, including both granted, both denied or an empty result, opens the
            // chooser.
            if (!READ_EXTERNAL_STORAGE_PERMISSION && WRITE_EXTERNAL_STORAGE_PERMISSION) {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            } else {
                showGalleryBox();
            }
        }
    }

    /**
     * Turns picker results into list entries and rebuilds the strip; a cancelled pick leaves the
     * list untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {

            // The image picker's result key; this assumes data is non-null whenever the result is
            // OK.
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {

                CertificateDocumentModel model = new CertificateDocumentModel();
                model.setId(String.valueOf(i));
                // Spaces are removed and ".png" is appended, e.g. "my photo" becomes
                // "myphoto.png", so addSoaApi's ".pdf" check classes it as an image.
                model.setDocumentName((imageFiles.get(i).getName() + ".png").replace(" ", ""));
                model.setDocumentPath(imageFiles.get(i).getPath());
                mDocumentArrayList.add(model);
            }
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {

            // The file picker's result key; names keep their own extension with spaces removed,
            // e.g. "soa file.pdf" becomes "soafile.pdf".
            list = data.getParcelableArrayListExtra("ResultPickFILE");

            for (int i = 0; i < list.size(); i++) {

                CertificateDocumentModel model = new CertificateDocumentModel();
                model.setId(String.valueOf(i));
                // Ids restart at 0 for each pick, so they number entries within one result, not
                // across the list.
                model.setDocumentName(list.get(i).getName().replace(" ", ""));
                model.setDocumentPath(list.get(i).getPath());
                mDocumentArrayList.add(model);
            }
            setAdapter();
        }
    }

    /**
     * Shows a custom date dialog that writes readable text into mEditText and the server format
     * into the field named by stringType. Only "strFromDate" and "strToDate" are matched; any
     * other value updates the text only.
     */
    public void mDatePickerDialog(Activity mActivity, final EditText mEditText, final String stringType) {
        final Dialog mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        // Dialog animations come from the same style used by the alert dialogs.
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;

        Button mButtonCancel = (Button) mDialog.findViewById(R.id.btnCancel);
        Button mButtonOkey = (Button) mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = (DatePicker) mDialog.findViewById(R.id.mDatePicker);

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mButtonOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DatePicker months run 0 to 11, so one is added; e.g. index 2 gives 3, "March"
                // and "03".
                int temp = mDatePicker.getMonth() + 1;
                String month = "" + getMonthNameFromNumber("" + temp);
                String day = "" + mDatePicker.getDayOfMonth();
                String year = "" + mDatePicker.getYear();

                // Day and year are not padded, so day 5 of the third month shows "5 March <year>"
                // and is sent as "5-03-<year>".
                String strDate = day + " " + month + " " + year;
                String strDate1 = day + "-" + getNumber("" + temp) + "-" + year;
                mEditText.setText(strDate);

                if (stringType.equalsIgnoreCase("strFromDate")) {
                    strFromDate = strDate1;
                } else if (stringType.equalsIgnoreCase("strToDate")) {
                    strToDate = strDate1;
                }
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Maps "1" to "12" to English month names; anything else, including "01", returns null.
     */
    public String getMonthNameFromNumber(String monthNumber) {

        if (monthNumber.equals("1")) {
            return "January";
        }

        if (monthNumber.equals("2")) {
            return "February";
        }

        if (monthNumber.equals("3")) {
            return "March";
        }

        if (monthNumber.equals("4")) {
            return "April";
        }

        if (monthNumber.equals("5")) {
            return "May";
        }

        if (monthNumber.equals("6")) {
            return "June";
        }

        if (monthNumber.equals("7")) {
            return "July";
        }

        if (monthNumber.equals("8")) {
            return "August";
        }

        if (monthNumber.equals("9")) {
            return "September";
        }

        if (monthNumber.equals("10")) {
            return "October";
        }

        if (monthNumber.equals("11")) {
            return "November";
        }

        if (monthNumber.equals("12")) {
            return "December";
        }

        // Unreachable from the date dialog, whose month is always 1 to 12.
        return null;
    }

    /**
     * Zero-pads a month number from "1" to "12" to two digits; any other input returns null.
     */
    public String getNumber(String monthNumber) {

        if (monthNumber.equals("1")) {
            return "01";
        }

        if (monthNumber.equals("2")) {
            return "02";
        }

        if (monthNumber.equals("3")) {
            return "03";
        }

        if (monthNumber.equals("4")) {
            return "04";
        }

        if (monthNumber.equals("5")) {
            return "05";
        }

        if (monthNumber.equals("6")) {
            return "06";
        }

        if (monthNumber.equals("7")) {
            return "07";
        }

        if (monthNumber.equals("8")) {
            return "08";
        }

        if (monthNumber.equals("9")) {
            return "09";
        }

        if (monthNumber.equals("10")) {
            return "10";
        }

        if (monthNumber.equals("11")) {
            return "11";
        }

        if (monthNumber.equals("12")) {
            return "12";
        }

        return null;
    }

    /**
     * Shows a non-cancellable result dialog whose only button finishes the screen with code 103
     * and "refresh", so the caller can reload after a successful edit or delete.
     */
    private void showAlertDialogButtonAction(Activity mActivity, String strTitle, String strMessage) {
        final Dialog mDialog = new Dialog(mActivity, R.style.PauseDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_alert);
        // Both outside touches and back are blocked, so leaving goes only through the button and
        // its refresh result.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView mTextViewTitle, mTextViewMessage;
        Button mButtonDismiss;

        mTextViewTitle = (TextView) mDialog.findViewById(R.id.txtTitleTV);
        mTextViewMessage = (TextView) mDialog.findViewById(R.id.txtMessageTV);
        mButtonDismiss = (Button) mDialog.findViewById(R.id.btnDismiss);

        mTextViewTitle.setText(strTitle);
        mTextViewMessage.setText(strMessage);

        // Dismisses before finishing so the dialog window is not left attached to a finishing
        // activity.
        mButtonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                Intent output = new Intent();
                output.putExtra("Data", "refresh");
                setResult(103, output);
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });

        mDialog.show();
    }

    /**
     * Offers the two pickers in a cancellable dialog; each button dismisses the dialog before
     * launching its picker.
     */
    public void showGalleryBox() {
        final Dialog mDialog = new Dialog(mActivity, R.style.PauseDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_gallery_pdf);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView mTextViewTitle, mTextViewMessage;
        Button mButtonPdf, mButtonGallery;

        mTextViewTitle = (TextView) mDialog.findViewById(R.id.txtTitleTV);
        mTextViewMessage = (TextView) mDialog.findViewById(R.id.txtMessageTV);
        mButtonPdf = (Button) mDialog.findViewById(R.id.pdfBT);
        mButtonGallery = (Button) mDialog.findViewById(R.id.galleryBT);

        mTextViewTitle.setText(mActivity.getString(R.string.app_name));
        mTextViewMessage.setText(getString(R.string.selectTypeOfDocument));


        mButtonGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                openPhotoOption();
            }
        });

        mButtonPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                openPdfOption();
            }
        });
        mDialog.show();
    }

    /**
     * Receives the image picker result in onActivityResult and stays a field between picks.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();

    /**
     * Launches the image picker without the camera, limited to the slots left.
     */
    private void openPhotoOption() {
        // One minus the current count, so with an empty list the picker allows exactly one image.
        int val = 1 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", val);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Receives the file picker result in onActivityResult.
     */
    ArrayList<NormalFile> list = new ArrayList<>();

    /**
     * Launches the file picker limited to files with the "pdf" suffix and to the slots left,
     * computed as in openPhotoOption.
     */
    private void openPdfOption() {
        int val = 1 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", val);
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }


}
