/*
 * After ButterKnife binds the form fields, one bottom sheet with a wheel picker is built and
 * reused for both currency and freight type. The isCurrency flag tells the Done button which list
 * and field to use. Document picking goes through a storage-permission check, a gallery-or-PDF
 * choice and a file picker. isContract, set when the add icon is tapped, decides which of the two
 * lists the result joins. Save checks each required field in order, then sends all text fields and
 * both document lists as one multipart request. Only a reply with status 1 leads to the dialog
 * that closes the screen.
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fixture form in add mode, for the vessel passed as "Model". It holds at most one contract
 * document (sent as document1) and one invoice document (document2) and posts the form to
 * AddFixture_new.php. The fixture list reloads itself when this screen closes.
 */
public class AddFixtureActivity extends AppCompatActivity {

    /**
     * Kept as a field so anonymous listeners and callbacks can pass the activity to helpers.
     */
    AppCompatActivity mActivity = AddFixtureActivity.this;

    @BindView(R.id.txtBackTV)
    TextViewBold txtBackTV;
    @BindView(R.id.txtSaveTV)
    TextViewBold txtSaveTV;
    @BindView(R.id.fixturenoET)
    EditTextRegular fixturenoET;
    @BindView(R.id.fixtureDateET)
    EditTextRegular fixtureDateET;
    @BindView(R.id.fixtureDateRL)
    RelativeLayout fixtureDateRL;
    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.addIV2)
    ImageView addIV2;
    @BindView(R.id.recylerRV2)
    RecyclerView recylerRV2;
    @BindView(R.id.loadingportET)
    EditTextRegular loadingportET;
    @BindView(R.id.dischargingPortET)
    EditTextRegular dischargingPortET;
    @BindView(R.id.frightET)
    EditTextRegular frightET;
    @BindView(R.id.currencyET)
    EditTextRegular currencyET;
    @BindView(R.id.currencyRL)
    RelativeLayout currencyRL;
    @BindView(R.id.freightTypeRL)
    RelativeLayout freightTypeRL;
    @BindView(R.id.brokerET)
    EditTextRegular brokerET;
    @BindView(R.id.commissionET)
    EditTextRegular commissionET;
    @BindView(R.id.remarksET)
    EditTextRegular remarksET;
    @BindView(R.id.frightTypeET)
    EditTextRegular frightTypeET;
    /**
     * The ids end in TV but the bound views are edit fields, read in valid and executeApi like the
     * others.
     */
    @BindView(R.id.cargoTypeTV)
    EditTextRegular cargoTypeET;
    @BindView(R.id.cargoQuantityTV)
    EditTextRegular cargoQuantityET;

    /**
     * Read from the "Model" extra; executeApi takes the vessel id from it, so the screen must be
     * launched with a vessel.
     */
    VesselModel mVesselModel;
    /**
     * A single sheet serves both pickers; its wheel data is swapped before each show.
     */
    BottomSheetDialog mBottomSheetDialog;
    WheelPicker wheelview;
    /**
     * The wheel positions index straight into these lists, so their order decides the value
     * written; for example, position 1 in freightList gives "per ton".
     */
    List<String> currencyList = Arrays.asList("USD", "GBP", "EUR");
    List<String> freightList = Arrays.asList("lumpsum", "per ton");
    /**
     * Which field the bottom sheet fills: "currencyET" or "freightTypeET".
     */
    String isCurrency = "";
    /**
     * Which list a picked file joins: the contract list when true, the invoice list otherwise.
     */
    boolean isContract = true;
    /**
     * Each list holds at most one document, which pickDocument enforces.
     */
    ArrayList<CertificateDocumentModel> mContractList = new ArrayList<>();
    ArrayList<CertificateDocumentModel> mInvoiceList = new ArrayList<>();
    private String READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_addfixture);
        // Has to follow setContentView, because binding looks up the views and attaches the
        // @OnClick handler.
        ButterKnife.bind(mActivity);
        if (getIntent() != null) {
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("Model");
        }

        // The sheet is inflated once here rather than on each tap, so the wheel keeps its settings
        // between uses.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View inflateView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(inflateView);
        View view = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        TextView doneTV = view.findViewById(R.id.doneTV);
        TextView sheetTitleTV = view.findViewById(R.id.sheetTitleTV);
        wheelview = view.findViewById(R.id.wheelview);
        sheetTitleTV.setText(getString(R.string.currency));
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                // The flag set when the sheet was opened picks the target. The wheel's current
                // position is read against the matching list, so the data set at show time and the
                // list read here must agree.
                if (isCurrency.equalsIgnoreCase("currencyET")) {
                    currencyET.setText(currencyList.get(wheelview.getCurrentItemPosition()));
                } else {
                    frightTypeET.setText(freightList.get(wheelview.getCurrentItemPosition()));
                }
            }
        });
    }

    @OnClick({R.id.txtBackTV, R.id.txtSaveTV, R.id.fixtureDateRL, R.id.addIV, R.id.addIV2, R.id.currencyRL,
            R.id.freightTypeRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtBackTV:
                onBackPressed();
                break;
            case R.id.txtSaveTV:
                if (valid()) {
                    executeApi();
                }
                break;
            case R.id.fixtureDateRL:
                mDatePickerDialog(mActivity, fixtureDateET);
                break;
            case R.id.addIV:
                // Set before the permission check, so the flag survives a permission prompt and
                // still picks the right list in onActivityResult.
                isContract = true;
                pickDocument(mContractList);
                break;
            case R.id.addIV2:
                isContract = false;
                pickDocument(mInvoiceList);
                break;
            case R.id.currencyRL:
                // The flag and the wheel data are set before show, so Done reads the list that is
                // on display.
                isCurrency = "currencyET";
                wheelview.setData(currencyList);
                mBottomSheetDialog.show();
                break;
            case R.id.freightTypeRL:
                isCurrency = "freightTypeET";
                wheelview.setData(freightList);
                mBottomSheetDialog.show();
                break;
        }
    }

    /**
     * One document per list; the picker opens once both storage permissions are held.
     */
    private void pickDocument(ArrayList<CertificateDocumentModel> list) {
        // A list that already holds one document blocks another pick until the screen is reopened.
        if (list.size() >= 1) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_one_doc));
        } else if (ContextCompat.checkSelfPermission(mActivity, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showGalleryBox();
        } else {
            // Request code 100 is the one onRequestPermissionsResult checks for; both permissions
            // are requested together.
            ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check skips an interrupted request, which returns empty results; both grants
        // must be present and granted to open the chooser.
        if (requestCode == 100 && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showGalleryBox();
            } else {
                Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showGalleryBox() {
        // Offers image or PDF; whichever is chosen starts its picker for a result.
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_gallery_pdf);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button galleryBT = alertDialog.findViewById(R.id.galleryBT);
        Button pdfBT = alertDialog.findViewById(R.id.pdfBT);
        txtTitleTV.setText(getString(R.string.app_name));
        txtMessageTV.setText(getString(R.string.selectTypeOfDocument));
        galleryBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(mActivity, ImagePickActivity.class);
                // MaxNumber 1 with no camera keeps the image picker to a single existing image.
                intent.putExtra("IsNeedCamera", false);
                intent.putExtra("MaxNumber", 1);
                startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
            }
        });
        pdfBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
                intent.putExtra("MaxNumber", 1);
                // Only files ending in pdf are offered.
                intent.putExtra("Suffix", new String[]{"pdf"});
                startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick leaves both lists and adapters untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Chosen from the flag set by the tapped add icon.
        ArrayList<CertificateDocumentModel> target = isContract ? mContractList : mInvoiceList;
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE) {
            ArrayList<ImageFile> imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                // The saved name is the picked name with ".png" added and spaces removed; for
                // example, "IMG 01" becomes "IMG01.png". The id is the item's index within this
                // pick, so it is "0" for a single pick.
                target.add(document(i, (imageFiles.get(i).getName() + ".png").replace(" ", ""), imageFiles.get(i).getPath()));
            }
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE) {
            ArrayList<NormalFile> files = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < files.size(); i++) {
                // PDF names keep their own extension; only spaces are removed.
                target.add(document(i, files.get(i).getName().replace(" ", ""), files.get(i).getPath()));
            }
        }
        // Both lists are shown again after any pick, not only the one that changed.
        setAdapters();
    }

    private CertificateDocumentModel document(int index, String name, String path) {
        CertificateDocumentModel model = new CertificateDocumentModel();
        model.setId("" + index);
        model.setDocumentName(name);
        model.setDocumentPath(path);
        return model;
    }

    /**
     * Each call builds new horizontal adapters over the current lists, so the rows always show
     * what the lists hold.
     */
    private void setAdapters() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recylerRV.setAdapter(new CertificateDocumentAdapter(mActivity, mContractList));
        recylerRV2.setNestedScrollingEnabled(false);
        recylerRV2.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recylerRV2.setAdapter(new CertificateDocumentAdapter(mActivity, mInvoiceList));
    }

    /**
     * The same required fields, in screen order, as the edit form.
     */
    private boolean valid() {
        // Two parallel arrays of equal length, where message i belongs to field i. The first empty
        // field stops the check; for example, if only cargo quantity is empty, the cargo-quantity
        // prompt is shown. The check compares to "", so text made only of spaces passes.
        EditText[] fields = {fixturenoET, fixtureDateET, loadingportET, dischargingPortET, frightET, frightTypeET,
                currencyET, brokerET, commissionET, cargoTypeET, cargoQuantityET, remarksET};
        int[] messages = {R.string.pls_addfixtureno, R.string.pls_addfixturedate, R.string.pls_addloadingposts,
                R.string.pls_adddischarge, R.string.pls_freight, R.string.pls_freighttype, R.string.pls_currenct,
                R.string.pls_bokerinvolved, R.string.pls_commission, R.string.pls_enter_cargo_type,
                R.string.pls_enter_cargo_quantity, R.string.pls_enterRemarks};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getText().toString().equalsIgnoreCase("")) {
                AlertDialogManager.showAlertDialog(mActivity, getString(messages[i]));
                return false;
            }
        }
        return true;
    }

    /**
     * Each text field becomes a text/plain part.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private MultipartBody.Part[] fileParts(ArrayList<CertificateDocumentModel> list, String partName) {
        MultipartBody.Part[] parts = new MultipartBody.Part[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String fileType = list.get(i).getDocumentName().contains(".pdf") ? "application/pdf" : "image/*";
            RequestBody file = RequestBody.create(MediaType.parse(fileType), new File(list.get(i).getDocumentPath()));
            parts[i] = MultipartBody.Part.createFormData(partName, list.get(i).getDocumentName(), file);
        }
        return parts;
    }

    private void executeApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // The freight type goes to the server as its code: "1" lumpsum, "2" per ton.
        String freightType = frightTypeET.getText().toString().equals("per ton") ? "2" : "1";

        HashMap<String, RequestBody> hashMap = new HashMap<>();
        // This reads the vessel passed in the intent; a launch without "Model" makes mVesselModel
        // null here.
        hashMap.put("vessel_id", text(mVesselModel.getVesselId()));
        hashMap.put("fixture_no", text(fixturenoET.getText().toString()));
        hashMap.put("fixture_date", text(fixtureDateET.getText().toString()));
        hashMap.put("loading_port", text(loadingportET.getText().toString()));
        hashMap.put("discharging_port", text(dischargingPortET.getText().toString()));
        hashMap.put("freight", text(frightET.getText().toString()));
        hashMap.put("freightType", text(freightType));
        hashMap.put("currency", text(currencyET.getText().toString()));
        // Keys go out exactly as spelled here, including "bokers_involved".
        hashMap.put("bokers_involved", text(brokerET.getText().toString()));
        hashMap.put("commission", text(commissionET.getText().toString()));
        hashMap.put("remarks", text(remarksET.getText().toString()));
        hashMap.put("cargo_type", text(cargoTypeET.getText().toString()));
        hashMap.put("cargo_quantity", text(cargoQuantityET.getText().toString()));

        // Contract files go under part name document1 and invoice files under document2.
        Call<RetroResponse> call = apiService.addFixture(hashMap, fileParts(mContractList, "document1"),
                fileParts(mInvoiceList, "document2"));
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // On status 1 the confirmation dialog's button also closes the screen. Any other
                // status shows the server's message and leaves the form open for correction.
                if (response.body() != null && response.body().getStatus() == 1) {
                    showAlertDialogButtonAction(response.body().getMessage());
                } else if (response.body() != null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // Some throwables carry no message, so toString is used instead.
                String message = t.getMessage() != null ? t.getMessage() : t.toString();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), message);
            }
        });
    }

    /**
     * Writes the picked date as day, month name and year, e.g. "5 March 2024", as the edit form
     * does.
     */
    private void mDatePickerDialog(Activity activity, final EditText mEditText) {
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        // The dialog animation is set on the window's attributes before show.
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
        Button btnCancel = mDialog.findViewById(R.id.btnCancel);
        Button btnOkey = mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = mDialog.findViewById(R.id.mDatePicker);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        btnOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are 0 to 11, the same indices as getMonths; for example, month
                // 2 gives "March". The English locale fixes the month names whatever the device
                // language.
                String month = new DateFormatSymbols(Locale.ENGLISH).getMonths()[mDatePicker.getMonth()];
                mEditText.setText(mDatePicker.getDayOfMonth() + " " + month + " " + mDatePicker.getYear());
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    private void showAlertDialogButtonAction(String message) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        // Neither Back nor an outside touch closes this dialog; only its button does, and that
        // also finishes the screen.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(getString(R.string.app_name));
        txtMessageTV.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Finishing here returns to the fixture list after a successful save.
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Closes without saving; the screen drops to the bottom with no enter animation for the
        // screen below.
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
