/*
 * Lets the user edit or delete one existing fixture record, which arrives serialized in the
 * launching intent under the key "Model". onCreate binds the views and builds one bottom-sheet
 * wheel picker that the currency and freight-type fields share. inflateDate then copies the model
 * into the form and into two attachment lists. Tapping the button bound as deleteBT validates
 * every field and sends a multipart edit through Retrofit, while tapping the header text bound as
 * txtSaveTV posts a JSON delete through Volley. Attachments come from image or PDF pickers, one
 * per list at most, and a success dialog or the back key finishes with result code 101 and a
 * "pass" extra.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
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
import com.android.volley.Response;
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
import brarivio.com.brarivio.beans.FixtureformModel;
import brarivio.com.brarivio.font.ButtonRegular;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Callbacks share form state through fields: which target the picker is filling (isCurrency,
 * isContract) and the two one-item document lists that executeApi uploads.
 */
public class EditFixtureActivity extends AppCompatActivity {

    private static final String TAG = "EditFixtureActivity";
    /**
     * Serves as the context for ButterKnife binding, dialogs, adapters and the bottom sheet, so
     * every helper below works on this same screen.
     */
    AppCompatActivity mActivity = EditFixtureActivity.this;

    /**
     * A single sheet is built once in onCreate and reused for both currency and freight type; only
     * its wheel data and the isCurrency tag change between uses.
     */
    BottomSheetDialog mBottomSheetDialog;
    TextView doneTV, sheetTitleTV;

    @BindView(R.id.txtBackTV)
    TextViewBold txtBackTV;
    @BindView(R.id.txtSaveTV)
    TextViewBold txtSaveTV;

    @BindView(R.id.currencyRL)
    RelativeLayout currencyRL;
    @BindView(R.id.fixtureDateRL)
    RelativeLayout fixtureDateRL;
    @BindView(R.id.fixtureDateET)
    EditTextRegular fixtureDateET;
    @BindView(R.id.currencyET)
    EditTextRegular currencyET;

    //Bottom Sheet
    WheelPicker wheelview;
    /**
     * Currency codes shown on the wheel; the chosen code is copied as-is into currencyET and sent
     * as the "currency" part.
     */
    List<String> paidList = new ArrayList<>();
    /**
     * Freight labels whose exact text is matched in two places: PerformSaveClick maps "lumpsum" to
     * "1" and "per ton" to "2", and inflateDate maps the codes back. Any change here must keep all
     * three places in step.
     */
    List<String> freightList = new ArrayList<>();

    @BindView(R.id.fixturenoET)
    EditTextRegular fixturenoET;

    @BindView(R.id.loadingportET)
    EditTextRegular loadingportET;
    @BindView(R.id.dischargingPortET)
    EditTextRegular dischargingPortET;
    @BindView(R.id.frightET)
    EditTextRegular frightET;
    @BindView(R.id.brokerET)
    EditTextRegular brokerET;
    @BindView(R.id.commissionET)
    EditTextRegular commissionET;
    @BindView(R.id.remarksET)
    EditTextRegular remarksET;

    @BindView(R.id.cargoTypeTV)
    EditTextRegular cargoTypeET;
    @BindView(R.id.cargoQuantityTV)
    EditTextRegular cargoQuantityET;
    @BindView(R.id.frightTypeET)
    EditTextRegular frightTypeET;

    /**
     * Made visible in inflateDate; onViewClicked routes a tap on it to PerformSaveClick, which
     * validates and sends the edit.
     */
    @BindView(R.id.deleteBT)
    ButtonRegular deleteBT;

    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.recylerRV2)
    RecyclerView recylerRV2;

    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.addIV2)
    ImageView addIV2;

    CertificateDocumentAdapter contractAdapter;
    /**
     * Holds at most one document, because addIV refuses to open a picker once the list is
     * non-empty; element 0 is sent as "document1".
     */
    ArrayList<CertificateDocumentModel> mContractList = new ArrayList<CertificateDocumentModel>();
    CertificateDocumentAdapter invoiceAdapter;
    /**
     * Same one-item rule via addIV2; element 0 is sent as "document2".
     */
    ArrayList<CertificateDocumentModel> mInvoiceList = new ArrayList<CertificateDocumentModel>();

    FixtureformModel fixtureformModel;

    /**
     * Set by addIV (true) or addIV2 (false) before a picker opens; onActivityResult reads it later
     * to decide which list gets the picked file, so it must be set before the picker starts.
     */
    boolean isContract = true;

    /**
     * Tag set to "currencyET" or "freightTypeET" when the sheet opens; the done listener matches
     * it to pick the target field. Left empty, done only dismisses the sheet.
     */
    String isCurrency = "";
    /**
     * Filled by PerformSaveClick from the freight-type text; if the text matches neither label, it
     * keeps its earlier value, which starts as "".
     */
    String strfreightType = "";
    private String READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * These four are filled by deletApi from element 0 of each document list, if present.
     */
    String contractName = "";
    String invoiceName = "";

    String contractFile = "";
    String invoiceFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while devices whose resources set isTablet keep the
        // default orientation.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            //to set the screen orientation portrait only for phones
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_addfixture);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(mActivity);

        if (getIntent() != null) {
            // Precondition: the intent must carry a FixtureformModel under "Model". inflateDate
            // dereferences it with no null check.
            fixtureformModel = (FixtureformModel) getIntent().getSerializableExtra("Model");
        }

        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        paidList.add("USD");
        paidList.add("GBP");
        paidList.add("EUR");

        freightList.add("lumpsum");
        freightList.add("per ton");

        // The sheet layout is inflated by hand and its child views are looked up inside the sheet,
        // so they are not part of the ButterKnife binding.
        View inflateView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(inflateView);
        View view = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = view.findViewById(R.id.doneTV);
        sheetTitleTV = view.findViewById(R.id.sheetTitleTV);
        wheelview = view.findViewById(R.id.wheelview);

        sheetTitleTV.setText(getString(R.string.currency));
        // Currencies are the initial data, but onViewClicked resets the data each time the sheet
        // opens, so this only covers the first display.
        wheelview.setData(paidList);
        wheelview.setAtmospheric(true);  //#ENABLE OR #DISABLE ATMOSPHERIC EFFECT.
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));

        // Reads the wheel's current index into the list that matches isCurrency. For example,
        // index 1 with isCurrency "currencyET" writes "GBP", and the same index with
        // "freightTypeET" writes "per ton". The index is only valid because onViewClicked loads
        // the same list into the wheel that this listener reads.
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                if (isCurrency.equalsIgnoreCase("currencyET")) {
                    currencyET.setText(paidList.get(wheelview.getCurrentItemPosition()));
                } else if (isCurrency.equalsIgnoreCase("freightTypeET")) {
                    frightTypeET.setText(freightList.get(wheelview.getCurrentItemPosition()));
                }
            }
        });

        // Runs last because it needs both the bound views and the model read above.
        inflateDate();
    }

    /**
     * Copies the model into the form. It also turns the header text into the delete action and
     * loads any stored attachments into the two lists and their adapters.
     */
    private void inflateDate() {
        // The header text now shows the delete label, and onViewClicked sends a tap on it to
        // deletApi.
        txtSaveTV.setText(getString(R.string.delete));
        fixturenoET.setText(fixtureformModel.getFixtureNo());
        // Moves the cursor to the end of the prefilled fixture number.
        fixturenoET.setSelection(fixtureformModel.getFixtureNo().length());
        fixtureDateET.setText(fixtureformModel.getFixtureDate());
        loadingportET.setText(fixtureformModel.getLoadingPort());
        dischargingPortET.setText(fixtureformModel.getDischargingPort());
        frightET.setText(fixtureformModel.getFright());
        // An empty cargo value leaves the field untouched, so its layout hint stays visible.
        if (!fixtureformModel.getCargo_type().equals("")) {
            cargoTypeET.setText(fixtureformModel.getCargo_type());
        }
        if (!fixtureformModel.getCargo_quantity().equals("")) {
            cargoQuantityET.setText(fixtureformModel.getCargo_quantity());
        }
        // Server codes "1" and "2" become the wheel labels. Any other code leaves the field empty,
        // which valid later rejects until the user picks a type.
        if (fixtureformModel.getFrightType().equals("1")) {
            frightTypeET.setText("lumpsum");
        } else if (fixtureformModel.getFrightType().equals("2")) {
            frightTypeET.setText("per ton");
        }
        currencyET.setText(fixtureformModel.getCurrency());
        brokerET.setText(fixtureformModel.getBokers());
        commissionET.setText(fixtureformModel.getCommission());
        remarksET.setText(fixtureformModel.getRemarks());
        deleteBT.setVisibility(View.VISIBLE);

        // The model's first stored file fills the contract list and its second fills the invoice
        // list. The stored value goes into both the base64 and path slots, so executeApi's "http"
        // check can send it back as a URL when it is a remote link.
        if (!fixtureformModel.getInvoice1().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentName(fixtureformModel.getInvoice_name1());
            model.setDocumentBase64(fixtureformModel.getInvoice1());
            model.setDocumentPath(fixtureformModel.getInvoice1());
            mContractList.add(model);
            setAdapter();
        }
        if (!fixtureformModel.getInvoice2().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentName(fixtureformModel.getInvoice_name2());
            model.setDocumentBase64(fixtureformModel.getInvoice2());
            model.setDocumentPath(fixtureformModel.getInvoice2());
            mInvoiceList.add(model);
            setAdapter2();
        }
    }

    /**
     * Dispatches every bound tap. The two document buttons share one picker flow and differ only
     * in isContract, and the two wheel fields share one sheet and differ only in isCurrency.
     */
    @OnClick({R.id.currencyRL, R.id.fixtureDateRL, R.id.txtBackTV, R.id.addIV, R.id.addIV2, R.id.freightTypeRL,
            R.id.deleteBT, R.id.txtSaveTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addIV:
                isContract = true;
                // Enforces one document per list. With one already present, an alert is shown
                // instead of a picker.
                if (mContractList.size() < 1) {
                    // Without storage permission, only the request is made;
                    // onRequestPermissionsResult opens the same choice box once both permissions
                    // are granted.
                    if (mCheckPermission()) {
                        showGalleryBox();
                    } else {
                        mRequestPermission();
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_one_doc));
                }
                break;
            case R.id.addIV2:
                isContract = false;
                if (mInvoiceList.size() < 1) {
                    if (mCheckPermission()) {
                        showGalleryBox();
                    } else {
                        mRequestPermission();
                    }
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_one_doc));
                }
                break;
            case R.id.currencyRL:
                isCurrency = "currencyET";
                mBottomSheetDialog.show();
                // The sheet is shown first and then given the currency list, so it never shows
                // freight labels left from an earlier use.
                wheelview.setData(paidList);
                // Clears focus from the freight amount field so the sheet is not opened over an
                // active text field.
                GiveFreightFocus();
                break;
            case R.id.fixtureDateRL:
                mDatePickerDialog(mActivity, fixtureDateET);
                break;
            case R.id.freightTypeRL:
                isCurrency = "freightTypeET";
                mBottomSheetDialog.show();
                wheelview.setData(freightList);
                GiveFreightFocus();
                break;
            case R.id.txtBackTV:
                onBackPressed();
                break;
            // The deleteBT button runs the save path: freight code, validation, then the multipart
            // edit.
            case R.id.deleteBT:
                PerformSaveClick();
                break;
            // The header text, labelled delete in inflateDate, runs the delete request.
            case R.id.txtSaveTV:
                deletApi();
                break;
        }
    }

    /**
     * Turning focusability off drops any focus frightET holds, and turning it back on lets the
     * user tap into it again later.
     */
    private void GiveFreightFocus() {
        frightET.setFocusableInTouchMode(false);
        frightET.setFocusable(false);
        frightET.setFocusableInTouchMode(true);
        frightET.setFocusable(true);
    }

    /**
     * Converts the freight label to its server code before validating, so valid and executeApi
     * both see the current choice. For example, "per ton" sets strfreightType to "2".
     */
    private void PerformSaveClick() {
        if (frightTypeET.getText().toString().equals("lumpsum")) {
            strfreightType = "1";
        } else if (frightTypeET.getText().toString().equals("per ton")) {
            strfreightType = "2";
        }
        if (valid()) {
            executeApi();
        }
    }

    /**
     * Sends a delete for this fixture by id. The document fields are captured first, but only the
     * id goes into the request body.
     */
    private void deletApi() {
        AlertDialogManager.showProgressDialog(mActivity);

        if (mContractList.size() > 0) {
            contractFile = mContractList.get(0).getDocumentBase64();
            contractName = mContractList.get(0).getDocumentName();
        }
        if (mInvoiceList.size() > 0) {
            invoiceFile = mInvoiceList.get(0).getDocumentBase64();
            invoiceName = mInvoiceList.get(0).getDocumentName();
        }

        // A failure to build the JSON is only logged, and the request then goes out with an empty
        // object.
        final JSONObject obj = new JSONObject();
        try {
            obj.put("fixture_id", fixtureformModel.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "excuteApi: " + obj);
        String url = "https://root.fleet-records.example/FleetWebservices/DeleteFixture.php";
        Log.e(TAG, "excuteApi: " + url);
        // Volley delivers both listeners on the main thread, so they can touch dialogs directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Status 1 shows the success dialog, whose button finishes the activity with
                    // "edited". Any other status shows the server message and keeps the screen
                    // open.
                    if (object.getInt("status") == 1) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + object.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + object.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogManager.hideProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors only hide the progress dialog and log, with nothing shown
                // to the user.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = obj.toString();
                return requestBody.getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return super.getHeaders();
            }
        };

        // The request goes on the application-wide queue, so it outlives this method but still
        // calls back into this activity.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Builds the edit request from the current form text and the two document lists, then sends it
     * through Retrofit. The result is handled the same way as in deletApi.
     */
    private void executeApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);

        // The vessel and fixture ids come from the original model, not from the form, so the edit
        // always targets the same record.
        RequestBody vesselId = RequestBody.create(MediaType.parse("text/plain"), fixtureformModel.getVessel_id());
        RequestBody fixture_id = RequestBody.create(MediaType.parse("text/plain"), fixtureformModel.getId());
        RequestBody fixture_no = RequestBody.create(MediaType.parse("text/plain"), fixturenoET.getText().toString());
        RequestBody date = RequestBody.create(MediaType.parse("text/plain"), fixtureDateET.getText().toString());
        RequestBody loadingport = RequestBody.create(MediaType.parse("text/plain"), loadingportET.getText().toString());
        RequestBody discharging_port = RequestBody.create(MediaType.parse("text/plain"), dischargingPortET.getText().toString());
        RequestBody freight = RequestBody.create(MediaType.parse("text/plain"), frightET.getText().toString());
        RequestBody currency = RequestBody.create(MediaType.parse("text/plain"), currencyET.getText().toString());
        RequestBody bokers_involve = RequestBody.create(MediaType.parse("text/plain"), brokerET.getText().toString());
        RequestBody commission = RequestBody.create(MediaType.parse("text/plain"), commissionET.getText().toString());
        RequestBody remarks = RequestBody.create(MediaType.parse("text/plain"), remarksET.getText().toString());
        // Uses the code that PerformSaveClick computed, not the label shown in frightTypeET.
        RequestBody fright_type = RequestBody.create(MediaType.parse("text/plain"), strfreightType);
        RequestBody cargo_type_body = RequestBody.create(MediaType.parse("text/plain"), cargoTypeET.getText().toString());
        RequestBody cargo_quantity_body = RequestBody.create(MediaType.parse("text/plain"), cargoQuantityET.getText().toString());


        // These keys are the form field names the edit call sends; the vessel and fixture ids
        // identify the record and the rest carry the edited values.
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("vessel_id", vesselId);
        hashMap.put("fixture_id", fixture_id);
        hashMap.put("fixture_no", fixture_no);
        hashMap.put("fixture_date", date);
        hashMap.put("loading_port", loadingport);
        hashMap.put("discharging_port", discharging_port);
        hashMap.put("freight", freight);
        hashMap.put("freightType", fright_type);
        hashMap.put("currency", currency);
        hashMap.put("bokers_involved", bokers_involve);
        hashMap.put("commission", commission);
        hashMap.put("remarks", remarks);
        hashMap.put("cargo_type", cargo_type_body);
        hashMap.put("cargo_quantity", cargo_quantity_body);

        // Each array's size follows its list, so it is 0 or 1. When that document is remote, the
        // slot is left null and the URL goes in the matching map instead.
        MultipartBody.Part[] attachment = new MultipartBody.Part[mContractList.size()];

        Map<String, RequestBody> map = new HashMap<>();

        MultipartBody.Part[] attachment2 = new MultipartBody.Part[mInvoiceList.size()];
        Map<String, RequestBody> map2 = new HashMap<>();

        if (mContractList.size() > 0) {

            String file_type = "application/pdf";
            if (mContractList.get(0).getDocumentName().contains(".pdf")) {
                file_type = "application/pdf";
            } else {
                file_type = "image/*";
            }

            // Documents already on the server are sent by URL, local ones as file parts
            if (mContractList.get(0).getDocumentPath().contains("http")) {
                // Only the URL text is sent as the part body, under the key "document1"; the file
                // itself is not uploaded again.
                map.put("document1", RequestBody.create(MediaType.parse(file_type), mContractList.get(0).getDocumentPath()));
            } else {
                // Local files from the pickers are streamed from their path with the picked
                // display name as the filename.
                File tempFile = new File(mContractList.get(0).getDocumentPath());
                RequestBody requestFile = RequestBody.create(MediaType.parse(file_type), tempFile);
                attachment[0] = MultipartBody.Part.createFormData("document1", mContractList.get(0).getDocumentName(), requestFile);
            }
        }

        // Same rules as document1, applied to the invoice list under the key "document2".
        if (mInvoiceList.size() > 0) {

            String file_type = "application/pdf";
            if (mInvoiceList.get(0).getDocumentName().contains(".pdf")) {
                file_type = "application/pdf";
            } else {
                file_type = "image/*";
            }

            if (mInvoiceList.get(0).getDocumentPath().contains("http")) {
                map2.put("document2", RequestBody.create(MediaType.parse(file_type), mInvoiceList.get(0).getDocumentPath()));
            } else {
                File tempFile = new File(mInvoiceList.get(0).getDocumentPath());
                RequestBody requestFile = RequestBody.create(MediaType.parse(file_type), tempFile);
                attachment2[0] = MultipartBody.Part.createFormData("document2", mInvoiceList.get(0).getDocumentName(), requestFile);
            }
        }

        // Argument order must match the ApiInterface declaration: text fields, contract file
        // parts, contract URL map, invoice URL map, invoice file parts.
        Call<RetroResponse> call = apiService.editFixture(hashMap, attachment, map, map2, attachment2);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, retrofit2.Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // A null body, such as on an HTTP error, shows the status code and reason, for
                // example "500 Internal Server Error".
                if (response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.code() + " " + response.message());
                } else if (response.body().getStatus() == 1) {
                    showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage());
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing its message.
     * Only exact emptiness fails, so a field holding just spaces passes. Remarks and both cargo
     * fields are required here even though inflateDate may leave the cargo fields blank.
     */
    private boolean valid() {
        if (fixturenoET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pls_addfixtureno));
            return false;
        }
        if (fixtureDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pls_addfixturedate));
            return false;
        }
        if (loadingportET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pls_addloadingposts));
            return false;
        }
        if (dischargingPortET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pls_adddischarge));
            return false;
        }
        if (frightET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pls_freight));
            return false;
        }
        if (frightTypeET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(this, getString(R.string.pls_freighttype));
            return false;
        }
        if (currencyET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pls_currenct));
            return false;
        }
        if (brokerET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pls_bokerinvolved));
            return false;
        }
        if (commissionET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pls_commission));
            return false;
        }

        if (cargoTypeET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(this, getString(R.string.pls_enter_cargo_type));
            return false;
        }
        if (cargoQuantityET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(this, getString(R.string.pls_enter_cargo_quantity));
            return false;
        }

        if (remarksET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pls_enterRemarks));
            return false;
        }
        return true;
    }

    /**
     * Opens the system picker for plain text or PDF, with results returned under request code 505.
     */
    private void mOpenInternalStorage() {
        String[] mimeTypes = {"text/plain", "application/pdf"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        } else {
            // Older systems take a single type string. The loop builds
            // "text/plain|application/pdf|" and the substring removes the trailing bar.
            String mimeTypesStr = "";
            for (String mimeType : mimeTypes) {
                mimeTypesStr += mimeType + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Request code 505 must match the branch in onActivityResult that reads the chosen
            // Uri.
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"),
                    505);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.file_manager), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when read and write storage are both granted; either one missing triggers
     * mRequestPermission.
     */
    private boolean mCheckPermission() {

        int read_external = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int write_external = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return read_external == PackageManager.PERMISSION_GRANTED && write_external == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is the one onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100 && grantResults.length > 0) {
            // Results come in the order requested in mRequestPermission, so index 0 is read and
            // index 1 is write.
            boolean read_external = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean write_external = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (read_external && write_external) {
                showGalleryBox();
            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Hold the latest picker results; each picker return replaces these lists.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();

    ArrayList<NormalFile> list = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image picker result: every returned image becomes a document model in the list chosen by
        // isContract. With MaxNumber 1 this is one item.
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel model = new CertificateDocumentModel();
                model.setId("" + i);
                model.setDocumentName((imageFiles.get(i).getName() + ".png").replace(" ", ""));
                model.setDocumentPath(imageFiles.get(i).getPath());
                if (isContract) {
                    mContractList.add(model);
                    setAdapter();
                } else {
                    mInvoiceList.add(model);
                    setAdapter2();
                }
            }
            // Rebuilds the contract adapter once more after the loop, whichever list was filled.
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK) {
            // PDF picker result: the name keeps its own extension and only loses spaces, so "a
            // b.pdf" becomes "ab.pdf" and is sent as application/pdf.
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel model = new CertificateDocumentModel();
                model.setId("" + i);
                model.setDocumentName(list.get(i).getName().replace(" ", ""));
                model.setDocumentPath(list.get(i).getPath());
                if (isContract) {
                    mContractList.add(model);
                    setAdapter();
                } else {
                    mInvoiceList.add(model);
                    setAdapter2();
                }
            }
            setAdapter();
        }

        // System picker result: the file is read through the content resolver, so it works even
        // when the Uri has no real file path.
        if (requestCode == 505 && resultCode == Activity.RESULT_OK) {
            try {
                Uri uri = data.getData();
                String path = uri.getPath();
                // Spaces in the stored path become underscores. For example, "/docs/my file.pdf"
                // becomes "/docs/my_file.pdf".
                path = path.replace(" ", "_");
                String name = uri.getLastPathSegment();

                // The whole file is read into memory and also kept as base64 alongside the raw
                // bytes.
                byte[] resultByteArray = Utilities.getBytes(getContentResolver().openInputStream(uri));
                CertificateDocumentModel model = new CertificateDocumentModel();
                // The id is fixed at "11" for every file from this branch.
                model.setId("" + 11);
                String name1 = getFileName(uri);
                name1 = name1.replace(" ", "");
                Log.e(TAG, "onActivityResult:name " + name1);
                model.setDocumentName(name1);
                model.setByteArray(resultByteArray);
                model.setDocumentBase64(Utilities.convertByteArrayToBase64(resultByteArray));
                model.setDocumentPath(path);
                if (isContract) {
                    mContractList.add(model);
                    setAdapter();
                } else {
                    mInvoiceList.add(model);
                    setAdapter2();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new adapter over mContractList on every call, so callers call it after each list
     * change rather than notifying an existing adapter.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        contractAdapter = new CertificateDocumentAdapter(mActivity, mContractList);
        recylerRV.setAdapter(contractAdapter);
    }

    /**
     * Same as setAdapter, for mInvoiceList in the second horizontal list.
     */
    public void setAdapter2() {
        recylerRV2.setNestedScrollingEnabled(false);
        recylerRV2.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        invoiceAdapter = new CertificateDocumentAdapter(mActivity, mInvoiceList);
        recylerRV2.setAdapter(invoiceAdapter);
    }

    /**
     * For content Uris, returns the provider's display name. Otherwise, or when no row comes back,
     * it returns the part of the path after the last slash.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Fall back to the last path segment
        if (result == null) {
            result = uri.getPath();
            // For example, path "/storage/docs/report.pdf" gives "report.pdf". A path with no
            // slash is returned whole.
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Shows a custom date dialog. OK writes the picked date into the given field as day, month
     * name and year, and Cancel leaves the field unchanged.
     */
    public void mDatePickerDialog(Activity activity, EditText mEditText) {
        Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
        Button btnCancel = mDialog.findViewById(R.id.btnCancel);
        Button btnOkey = mDialog.findViewById(R.id.btnOkey);
        DatePicker mDatePicker = mDialog.findViewById(R.id.mDatePicker);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        btnOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months start at 0, so 1 is added. Picking day 5 with month index 2
                // writes "5 March " followed by the year.
                int monthnumber = mDatePicker.getMonth() + 1;
                String monthName = getMonthNameFromNumber(monthnumber + "");
                String currentDateString = mDatePicker.getDayOfMonth() + " " + monthName + " " + mDatePicker.getYear();
                String currentDateString1 = mDatePicker.getDayOfMonth() + "-" + getNumber(monthnumber + "") + "-" + mDatePicker.getYear();
                mEditText.setText(currentDateString);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Maps "1" to "12" to English month names. Any other text, including "01", returns null.
     */
    public String getMonthNameFromNumber(String number) {
        if (number.equals("1")) {
            return "January";
        } else if (number.equals("2")) {
            return "February";
        } else if (number.equals("3")) {
            return "March";
        } else if (number.equals("4")) {
            return "April";
        } else if (number.equals("5")) {
            return "May";
        } else if (number.equals("6")) {
            return "June";
        } else if (number.equals("7")) {
            return "July";
        } else if (number.equals("8")) {
            return "August";
        } else if (number.equals("9")) {
            return "September";
        } else if (number.equals("10")) {
            return "October";
        } else if (number.equals("11")) {
            return "November";
        } else if (number.equals("12")) {
            return "December";
        }
        return null;
    }

    /**
     * Pads "1" to "9" to two digits, for example "3" to "03". "10" to "12" pass through and any
     * other input returns null.
     */
    public String getNumber(String number) {
        if (number.equals("1")) {
            return "01";
        } else if (number.equals("2")) {
            return "02";
        } else if (number.equals("3")) {
            return "03";
        } else if (number.equals("4")) {
            return "04";
        } else if (number.equals("5")) {
            return "05";
        } else if (number.equals("6")) {
            return "06";
        } else if (number.equals("7")) {
            return "07";
        } else if (number.equals("8")) {
            return "08";
        } else if (number.equals("9")) {
            return "09";
        } else if (number.equals("10")) {
            return "10";
        } else if (number.equals("11")) {
            return "11";
        } else if (number.equals("12")) {
            return "12";
        }
        return null;
    }

    /**
     * Success dialog that cannot be cancelled by back or by tapping outside, so its button is the
     * only way out. That button finishes the activity with result 101 and "pass" set to "edited".
     */
    private void showAlertDialogButtonAction(Activity activity, String title, String message) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(title);
        txtMessageTV.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("pass", "edited");
                setResult(101, intent);
                finish();
                // Suppresses the enter animation and slides this screen down as it closes.
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });

        alertDialog.show();
    }

    /**
     * Returns the same result code 101 as a successful save, so callers tell the two apart only by
     * the "pass" extra, "back" or "edited".
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("pass", "back");
        setResult(101, intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }


    /**
     * Asks whether to attach a gallery image or a PDF, then dismisses and opens the matching
     * picker. Either picker's result goes to the list chosen by isContract.
     */
    public void showGalleryBox() {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_gallery_pdf);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button galleryBT = alertDialog.findViewById(R.id.galleryBT);
        Button pdfBT = alertDialog.findViewById(R.id.pdfBT);
        txtTitleTV.setText(mActivity.getString(R.string.app_name));
        txtMessageTV.setText(getString(R.string.selectTypeOfDocument));
        galleryBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openPhotoOption();
            }
        });
        pdfBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openPdfOption();
            }
        });
        alertDialog.show();
    }

    /**
     * Gallery picker without the camera option, limited to one image, so the one-document rule
     * still holds.
     */
    private void openPhotoOption() {
        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", 1);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * File picker limited to one file with the "pdf" suffix; its result comes back under
     * REQUEST_CODE_PICK_FILE.
     */
    private void openPdfOption() {
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", 1);
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }

}
