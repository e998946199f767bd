/*
 * Edits one existing bunker supply record, which arrives as a serialized model in the launching
 * intent under "MODEL". The screen fills the form from it, takes dates from a picker dialog and
 * currency or paid status from one shared bottom-sheet wheel, and lets the user attach up to two
 * image or PDF documents. Save sends a Retrofit multipart request and delete sends a Volley JSON
 * POST. The three date fields keep a server-format string apart from their display text, and the
 * document list mixes already uploaded URLs with newly picked local paths. Each exit sets result
 * code 101 with a "data" extra before finishing.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.BunkerModel;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Views are bound in setView and filled in setWidgets, and every click is routed through
 * onViewClicked by view id.
 */
public class EditBunkerActivity extends AppCompatActivity {
    private static final String TAG = "EditBunkerActivity";
    TextView txtBackTV, duedateET;
    LinearLayout dosLL, dueDateLL, paidDataLL, currencyLL, supplierLL, paidLL;
    EditText dosET, posET, suppliersET, mdoET, hfoET, luboli1qET, luboli1tET, luboli2qET, luboli2tET, otherET, remarksET, reminderET, invoice_numberET, invoice_amountET, paidET, currencyET, paidDateET;
    Button saveBT;
    ImageView addCertificateIV;
    RecyclerView recylerRV;
    CertificateDocumentAdapter mCertificateDocumentAdapter;
    BottomSheetDialog mBottomSheetDialog;
    WheelPicker wheelview;
    TextView doneTV, sheetTitleTV, deleteTV;
    /**
     * Held so that anonymous listeners and network callbacks can use the activity as their context
     * without qualifying this.
     */
    Activity mActivity = this;
    /**
     * The list order fixes the wheel index: the done handler reads get(position) from whichever
     * list the wheel was last given.
     */
    List<String> currencyList = new ArrayList<>(), paidList = new ArrayList<>();
    /**
     * isCurrency is set by the currency and paid rows just before the sheet is shown, and the done
     * handler reads it to pick the target field.
     */
    boolean isCurrency = false, isNotification = false;
    /**
     * setWidgets reads this directly, so the launching intent must carry a BunkerModel under
     * "MODEL" with non-null date of supply and document fields.
     */
    BunkerModel bunkerModel;
    /**
     * Holds at most two entries, enforced by the size check before picking and by the MaxNumber
     * passed to the pickers. Position i is uploaded as document(i+1), and a path containing "http"
     * marks a document that is already on the server.
     */
    ArrayList<CertificateDocumentModel> mDocumentArrayList = new ArrayList<>();
    /**
     * Save and delete only attach documents after both of these are granted. They are requested
     * together under request code 100.
     */
    private String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE", WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Both lists are replaced by the picker result in onActivityResult. Only their items are
     * copied into mDocumentArrayList.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    ArrayList<NormalFile> list = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On devices whose resources mark them as not a tablet, the screen is fixed to portrait.
        // Tablets keep the default orientation.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.addbunker);
        if (getIntent() != null) {
            // The cast assumes the extra is a BunkerModel. If it is absent this gives null, and
            // setWidgets fails on its first read.
            bunkerModel = (BunkerModel) getIntent().getSerializableExtra("MODEL");
            isNotification = getIntent().getBooleanExtra("isNotification", false);
        }
        // Must be created before setView, because setView inflates the sheet content into this
        // dialog and looks up its views.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        // setView must run first, because setWidgets writes into the views that setView looks up.
        setView();
        setWidgets();
    }

    private void setView() {
        addCertificateIV = findViewById(R.id.addCertificateIV);
        recylerRV = findViewById(R.id.recylerRV);
        txtBackTV = findViewById(R.id.txtBackTV);
        dosLL = findViewById(R.id.dosLL);
        saveBT = findViewById(R.id.saveBT);
        // The save button is made visible for editing, since it is shared with the add layout.
        saveBT.setVisibility(View.VISIBLE);
        // The header's action text view is relabelled Delete here, and its click opens the delete
        // confirmation instead of saving.
        deleteTV = findViewById(R.id.txtSaveTV);
        deleteTV.setText(getString(R.string.delete));
        duedateET = findViewById(R.id.duedateET);
        supplierLL = findViewById(R.id.supplierLL);
        dueDateLL = findViewById(R.id.dueDateLL);
        currencyLL = findViewById(R.id.currencyLL);
        paidDataLL = findViewById(R.id.paidDataLL);
        dosET = findViewById(R.id.dosET);
        posET = findViewById(R.id.posET);
        suppliersET = findViewById(R.id.suppliersET);
        mdoET = findViewById(R.id.mdoET);
        hfoET = findViewById(R.id.hfoET);
        luboli1tET = findViewById(R.id.luboli1tET);
        luboli1qET = findViewById(R.id.luboli1qET);
        luboli2tET = findViewById(R.id.luboli2tET);
        luboli2qET = findViewById(R.id.luboli2qET);
        otherET = findViewById(R.id.otherET);
        remarksET = findViewById(R.id.remarksET);
        invoice_amountET = findViewById(R.id.invoice_amountET);
        invoice_numberET = findViewById(R.id.invoice_numberET);
        reminderET = findViewById(R.id.reminderET);
        currencyET = findViewById(R.id.currencyET);
        paidDateET = findViewById(R.id.paidDateET);
        paidET = findViewById(R.id.paidET);

        currencyList.add("USD");
        currencyList.add("GBP");
        currencyList.add("EUR");
        paidList.add("Yes");
        paidList.add("No");

        // The bottom sheet is inflated and wired once here, then reused for both lists by swapping
        // its wheel data and title.
        View view = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(view);
        // The inner views are found through the dialog only after setContentView, since the
        // sheet's container exists only from then on.
        View sheetView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = sheetView.findViewById(R.id.doneTV);
        sheetTitleTV = sheetView.findViewById(R.id.sheetTitleTV);
        wheelview = sheetView.findViewById(R.id.wheelview);
        wheelview.setAtmospheric(true);
        // Non-cyclic, so the position stays within the current list's bounds when the done handler
        // indexes it.
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));

        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is built once in setView and shown again for both lists, so dismissing
                // it keeps its content. The isCurrency flag picks which list the wheel
                // position indexes, so it must match the data last given to the wheel.
                mBottomSheetDialog.dismiss();
                // The chosen text is written straight into the field, and editBunkerApi later
                // sends that text as the currency or paid_status value.
                if (isCurrency)
                    currencyET.setText(currencyList.get(wheelview.getCurrentItemPosition()));
                else
                    paidET.setText(paidList.get(wheelview.getCurrentItemPosition()));
            }
        });


    }

    /**
     * These hold dates in the server's day-month-year form and are what editBunkerApi sends, not
     * the displayed text. They start as the model's values and are cleared when a date row is
     * tapped, so cancelling the picker leaves an empty value both shown and sent.
     */
    String strpaidDataLL, strdueDateLL, strDosLL;

    private void setWidgets() {
        dosET.setText(bunkerModel.getDate_of_supply());
        // Puts the cursor after the loaded date, which requires the date of supply to be non-null.
        dosET.setSelection(bunkerModel.getDate_of_supply().length());
        posET.setText(bunkerModel.getPort_of_supply());
        suppliersET.setText(bunkerModel.getSuppliers());
        mdoET.setText(bunkerModel.getMdo());
        hfoET.setText(bunkerModel.getHfo());
        duedateET.setText(bunkerModel.getDue_date());
        // The lube oil fields are written only when the model has non-empty text, so otherwise the
        // layout's own content stays in place.
        if (bunkerModel.getLuboil_1_type() != null && !bunkerModel.getLuboil_1_type().equalsIgnoreCase(""))
            luboli1tET.setText(bunkerModel.getLuboil_1_type());
        if (bunkerModel.getLuboil_2_type() != null && !bunkerModel.getLuboil_2_type().equalsIgnoreCase(""))
            luboli2tET.setText(bunkerModel.getLuboil_2_type());
        if (bunkerModel.getLuboil_1_quality() != null && !bunkerModel.getLuboil_1_quality().equalsIgnoreCase(""))
            luboli1qET.setText(bunkerModel.getLuboil_1_quality());
        if (bunkerModel.getLuboil_2_quality() != null && !bunkerModel.getLuboil_2_quality().equalsIgnoreCase(""))
            luboli2qET.setText(bunkerModel.getLuboil_2_quality());

        otherET.setText(bunkerModel.getOthers());
        remarksET.setText(bunkerModel.getRemarks());

        reminderET.setText(bunkerModel.getReminder());
        invoice_amountET.setText(bunkerModel.getInvoice_amount());
        invoice_numberET.setText(bunkerModel.getInvoice_number());
        currencyET.setText(bunkerModel.getCurrency());
        paidET.setText(bunkerModel.getPaid());
        paidDateET.setText(bunkerModel.getPaid_date());
        // Seeding the server-format strings from the model means an untouched date is sent back
        // exactly as the server gave it.
        strpaidDataLL = bunkerModel.getPaid_date();
        strDosLL = bunkerModel.getDate_of_supply();
        strdueDateLL = bunkerModel.getDue_date();
        // A stored document keeps its server URL as both path and base64 value. The "http" in that
        // path is what later makes editBunkerApi resend it as text rather than upload a file.
        if (!bunkerModel.getDocument1().equalsIgnoreCase("")) {
            CertificateDocumentModel cd = new CertificateDocumentModel();
            cd.setDocumentPath(bunkerModel.getDocument1());
            cd.setDocumentName(bunkerModel.getDocument_name1());
            cd.setDocumentBase64(bunkerModel.getDocument1());
            mDocumentArrayList.add(cd);
        }

        if (!bunkerModel.getDocument2().equalsIgnoreCase("")) {
            CertificateDocumentModel cd = new CertificateDocumentModel();
            cd.setDocumentPath(bunkerModel.getDocument2());
            cd.setDocumentName(bunkerModel.getDocument_name2());
            cd.setDocumentBase64(bunkerModel.getDocument2());
            mDocumentArrayList.add(cd);
        }
        // The adapter is built only after both stored documents have been added, so it shows zero,
        // one or two entries.
        setAdapter();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addCertificateIV:
                // With one stored document, for example, the check passes and the pickers are then
                // told to allow 2 - 1 = 1 more.
                if (mDocumentArrayList.size() < 2) {
                    mToGrantPermission();
                } else {
                    AlertDialogManager.showAlertDialog(this, getString(R.string.app_name), getString(R.string.maximum_two_doc));
                }
                break;
            case R.id.txtBackTV:
                onBackPressed();
                break;
            case R.id.paidLL:
                // Data, flag and title are set together before showing, so the sheet always opens
                // on the paid Yes/No list here.
                wheelview.setData(paidList);
                isCurrency = false;
                sheetTitleTV.setText(getString(R.string.paid));
                mBottomSheetDialog.show();
                break;
            case R.id.currencyLL:
                // Same pattern for currencies, and the done handler then writes the chosen code
                // into currencyET.
                wheelview.setData(currencyList);
                isCurrency = true;
                sheetTitleTV.setText(getString(R.string.currency));
                mBottomSheetDialog.show();
                break;
            case R.id.dosLL:
                // The old value is cleared before the picker opens, and only the picker's OK
                // restores a value.
                strDosLL = "";
                dosET.setText("");
                mDatePickerDialog(mActivity, dosET, "dosLL");
                break;
            case R.id.dueDateLL:
                strdueDateLL = "";
                duedateET.setText("");
                mDatePickerDialog(mActivity, duedateET, "dueDateLL");
                break;
            case R.id.paidDataLL:
                strpaidDataLL = "";
                paidDateET.setText("");
                mDatePickerDialog(mActivity, paidDateET, "paidDataLL");
                break;
            case R.id.saveBT:
                // valid shows its own alert for the first empty required field, so nothing is sent
                // until it returns true.
                if (valid()) {
                    editBunkerApi();
                }
                break;
            case R.id.txtSaveTV:
                // txtSaveTV is the header view relabelled Delete in setView.
                showDeleteDialoge();
                break;
        }
    }

    /**
     * Builds a confirmation dialog that cannot be dismissed by touching outside it or by going
     * back, so the user must choose Cancel or OK. Only OK calls delete.
     */
    private void showDeleteDialoge() {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button cancelBT = alertDialog.findViewById(R.id.cancelBT);
        Button okBT = alertDialog.findViewById(R.id.okBT);
        txtMessageTV.setText("Do you want to delete bunker?");
        cancelBT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        okBT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                delete();
            }
        });
        alertDialog.show();
    }


    /**
     * If both storage permissions are already held, the document type chooser opens at once.
     * Otherwise it opens from onRequestPermissionsResult once the user grants them.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            showGalleryBox();
        } else {
            mRequestPermission();
        }
    }

    /**
     * Returns true only when both read and write storage permissions are granted. One alone is not
     * enough.
     */
    private boolean mCheckPermission() {
        boolean result = false, readExternalAccessPermission, writeExternalAccessPermission;
        readExternalAccessPermission = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        writeExternalAccessPermission = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (readExternalAccessPermission && writeExternalAccessPermission) {
            result = true;
        }
        return result;
    }

    private void mRequestPermission() {
        String[] mGrantResult = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        // Code 100 is the value onRequestPermissionsResult checks to recognise this request.
        ActivityCompat.requestPermissions(this, mGrantResult, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                // Results come back in the order of the requested array, so index 0 is read and
                // index 1 is write.
                boolean readExternalAccessPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeExternalAccessPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (readExternalAccessPermission && writeExternalAccessPermission) {
                    showGalleryBox();
                } else {
                    // On denial only a toast is shown, and the chooser stays closed until the user
                    // taps add again.
                    Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {

            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int i = 0; i < imageFiles.size(); i++) {
                CertificateDocumentModel cd = new CertificateDocumentModel();
                // The id is the item's index within this one pick result, so it starts at "0"
                // again on each pick.
                cd.setId(String.valueOf(i));
                cd.setDocumentName((imageFiles.get(i).getName() + ".png").replace(" ", ""));
                cd.setDocumentPath(imageFiles.get(i).getPath());
                mDocumentArrayList.add(cd);
            }

            // The adapter is rebuilt over the same list, so new items appear after the existing
            // ones.
            setAdapter();

        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int i = 0; i < list.size(); i++) {
                CertificateDocumentModel cd = new CertificateDocumentModel();
                cd.setId(String.valueOf(i));
                // File names only lose their spaces. A picked PDF keeps its ".pdf", and that makes
                // editBunkerApi upload it as application/pdf.
                cd.setDocumentName(list.get(i).getName().replace(" ", ""));
                cd.setDocumentPath(list.get(i).getPath());
                mDocumentArrayList.add(cd);

            }
            setAdapter();
        }
    }

    /**
     * A new adapter is made on every call instead of notifying the old one. The horizontal layout
     * shows the up to two documents side by side.
     */
    public void setAdapter() {
        recylerRV.setNestedScrollingEnabled(false);
        recylerRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCertificateDocumentAdapter = new CertificateDocumentAdapter(mActivity, mDocumentArrayList);
        recylerRV.setAdapter(mCertificateDocumentAdapter);
    }


    /**
     * Reads the stream to its end in 1024-byte chunks and returns everything read. A 2500-byte
     * stream, for example, is read as 1024, 1024 and 452 bytes. The stream is left open for the
     * caller to close.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Shows a date picker whose OK writes a readable date into the given field and a server-format
     * date into the field named by stringType. Any stringType other than "dosLL" or "dueDateLL"
     * goes to the paid date.
     */
    public void mDatePickerDialog(Activity activity, final TextView mEditText, final String stringType) {
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
        Button cancel = mDialog.findViewById(R.id.btnCancel);
        Button okey = mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = mDialog.findViewById(R.id.mDatePicker);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        okey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DatePicker months count from 0, so one is added to get the 1 to 12 form that
                // both month helpers expect.
                int month = mDatePicker.getMonth() + 1;
                String monthName = "" + getMonthNameFromNumber("" + month);
                String day = "" + mDatePicker.getDayOfMonth();
                String year = "" + mDatePicker.getYear();
                // The day is not zero-padded. Day 5 with getMonth() 2 shows as "5 March" plus the
                // year, and stores as "5-03" plus the year.
                String date = day + " " + monthName + " " + year;
                String dbDate = day + "-" + getNumber("" + month) + "-" + year;
                mEditText.setText(date);
                if (stringType.equalsIgnoreCase("dosLL")) {
                    strDosLL = dbDate;
                } else if (stringType.equalsIgnoreCase("dueDateLL")) {
                    strdueDateLL = dbDate;
                } else {
                    strpaidDataLL = dbDate;
                }
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Expects the unpadded month "1" to "12" and returns its English name. Any other text,
     * including a padded "03", returns null.
     */
    public String getMonthNameFromNumber(String month) {
        if (month.equals("1")) {
            return "January";
        } else if (month.equals("2")) {
            return "February";
        } else if (month.equals("3")) {
            return "March";
        } else if (month.equals("4")) {
            return "April";
        } else if (month.equals("5")) {
            return "May";
        } else if (month.equals("6")) {
            return "June";
        } else if (month.equals("7")) {
            return "July";
        } else if (month.equals("8")) {
            return "August";
        } else if (month.equals("9")) {
            return "September";
        } else if (month.equals("10")) {
            return "October";
        } else if (month.equals("11")) {
            return "November";
        } else if (month.equals("12")) {
            return "December";
        }

        return null;
    }

    /**
     * Turns "1" to "12" into a two-digit month, so "3" becomes "03". Any other input returns null.
     */
    public String getNumber(String month) {
        if (month.equals("1")) {
            return "01";
        } else if (month.equals("2")) {
            return "02";
        } else if (month.equals("3")) {
            return "03";
        } else if (month.equals("4")) {
            return "04";
        } else if (month.equals("5")) {
            return "05";
        } else if (month.equals("6")) {
            return "06";
        } else if (month.equals("7")) {
            return "07";
        } else if (month.equals("8")) {
            return "08";
        } else if (month.equals("9")) {
            return "09";
        } else if (month.equals("10")) {
            return "10";
        } else if (month.equals("11")) {
            return "11";
        } else if (month.equals("12")) {
            return "12";
        }

        return null;
    }


    /**
     * Sends the bunker id as a raw JSON body. On status 1 the user is shown the server message and
     * the screen closes with a "delete" result, and any other status only shows the message.
     */
    private void delete() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bunker_id", bunkerModel.getBunkerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The anonymous request subclass needs a final reference to use the body in getBody.
        final JSONObject finalJsonObject = jsonObject;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.shipping-app.example/Webservices/DeleteBunkerSupply.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******response*****" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("status") == 1) {
                        // afterDelete closes the activity with a "delete" result only when the
                        // user dismisses this message.
                        afterDelete(getString(R.string.app_name), "" + json.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + json.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also reached when the response is not JSON or lacks "status" or "message".
                    // The progress dialog is hidden and no message is shown.
                    AlertDialogManager.hideProgressDialog();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Network and HTTP errors only hide the progress dialog, so the screen stays open
                // with no message.
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overriding getBody sends the JSON text itself instead of form parameters.
                // String.getBytes() uses the platform's default charset.
                return finalJsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The header declares the body as JSON for the server, since getBody bypasses the
                // form encoding.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // The request runs on the application's shared Volley queue, and the callbacks above
        // arrive on the main thread.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Sends every form value as a text/plain multipart part under the server's field names,
     * together with the documents. A successful status closes the screen with a "refresh" result.
     */
    private void editBunkerApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        RequestBody vesselIdBody = RequestBody.create(MediaType.parse("text/plain"), bunkerModel.getVesselid());
        RequestBody bunkerIdBody = RequestBody.create(MediaType.parse("text/plain"), bunkerModel.getBunkerId());
        // The dates come from the server-format strings, not from the displayed text, so they
        // reach the server as day-month-year.
        RequestBody strDosLL1 = RequestBody.create(MediaType.parse("text/plain"), strDosLL);
        RequestBody suppliersET1 = RequestBody.create(MediaType.parse("text/plain"), suppliersET.getText().toString());
        RequestBody posET1 = RequestBody.create(MediaType.parse("text/plain"), posET.getText().toString());
        RequestBody mdoET1 = RequestBody.create(MediaType.parse("text/plain"), mdoET.getText().toString());
        RequestBody hfoET1 = RequestBody.create(MediaType.parse("text/plain"), hfoET.getText().toString());
        RequestBody luboli1tET1 = RequestBody.create(MediaType.parse("text/plain"), luboli1tET.getText().toString());
        RequestBody luboli1qET1 = RequestBody.create(MediaType.parse("text/plain"), luboli1qET.getText().toString());
        RequestBody luboli2tET1 = RequestBody.create(MediaType.parse("text/plain"), luboli2tET.getText().toString());
        RequestBody luboli2qET1 = RequestBody.create(MediaType.parse("text/plain"), luboli2qET.getText().toString());
        RequestBody otherET1 = RequestBody.create(MediaType.parse("text/plain"), otherET.getText().toString());
        RequestBody remarksET1 = RequestBody.create(MediaType.parse("text/plain"), remarksET.getText().toString());
        RequestBody strdueDateLL1 = RequestBody.create(MediaType.parse("text/plain"), strdueDateLL);
        RequestBody reminderET1 = RequestBody.create(MediaType.parse("text/plain"), reminderET.getText().toString());
        RequestBody invoice_amountET1 = RequestBody.create(MediaType.parse("text/plain"), invoice_amountET.getText().toString());
        RequestBody invoice_numberET1 = RequestBody.create(MediaType.parse("text/plain"), invoice_numberET.getText().toString());
        RequestBody currencyET1 = RequestBody.create(MediaType.parse("text/plain"), currencyET.getText().toString());
        RequestBody paidET1 = RequestBody.create(MediaType.parse("text/plain"), paidET.getText().toString());
        RequestBody strpaidDataLL1 = RequestBody.create(MediaType.parse("text/plain"), strpaidDataLL);
        HashMap<String, RequestBody> bunkerMap = new HashMap<>();
        bunkerMap.put("vessel_id", vesselIdBody);
        bunkerMap.put("bunker_id", bunkerIdBody);
        bunkerMap.put("date_of_supply", strDosLL1);
        bunkerMap.put("suppliers", suppliersET1);
        bunkerMap.put("port_of_supply", posET1);
        bunkerMap.put("mdo", mdoET1);
        bunkerMap.put("hfo", hfoET1);
        bunkerMap.put("luboil_1_type", luboli1tET1);
        bunkerMap.put("luboil_1_quantity", luboli1qET1);
        bunkerMap.put("luboil_2_type", luboli2tET1);
        bunkerMap.put("luboil_2_quantity", luboli2qET1);
        bunkerMap.put("others", otherET1);
        bunkerMap.put("remarks", remarksET1);
        bunkerMap.put("due_date", strdueDateLL1);
        bunkerMap.put("reminder", reminderET1);
        bunkerMap.put("invoice_amount", invoice_amountET1);
        bunkerMap.put("invoice_number", invoice_numberET1);
        bunkerMap.put("currency", currencyET1);
        bunkerMap.put("paid_status", paidET1);
        bunkerMap.put("paid_date", strpaidDataLL1);
        // Both arrays are sized to the whole list, so a slot stays null when its entry is of the
        // other kind.
        MultipartBody.Part[] file = new MultipartBody.Part[mDocumentArrayList.size()];
        MultipartBody.Part[] attach = new MultipartBody.Part[mDocumentArrayList.size()];

        // Already uploaded documents are sent back by URL as text; new local files are uploaded as parts.
        Map<String, RequestBody> attachment = new HashMap<>();
        for (int i = 0; i < mDocumentArrayList.size(); i++) {
            String strDocumentName = ".png", strDOC = "image/*";
            if (mDocumentArrayList.get(i).getDocumentName().contains(".pdf")) {
                strDOC = "application/pdf";
                strDocumentName = ".pdf";
            }
            // For example, with a stored URL first and a new local PDF second, the URL goes into
            // attachment as "document1" text and file[1] holds the PDF part as "document2", while
            // file[0] stays null.
            if (mDocumentArrayList.get(i).getDocumentPath().contains("http")) {
                RequestBody attach_Base = RequestBody.create(MediaType.parse("text/plain"), mDocumentArrayList.get(i).getDocumentPath());
                attachment.put("document" + (String.valueOf(i + 1)), attach_Base);
                attach[i] = MultipartBody.Part.createFormData("document".concat(String.valueOf(i + 1)), (String.valueOf(i + 1)).concat(strDocumentName), attach_Base);

            } else {
                File attach_file = new File(mDocumentArrayList.get(i).getDocumentPath());
                RequestBody attach_Base = RequestBody.create(MediaType.parse(strDOC), attach_file);
                // The picked display name becomes the upload file name, and the part name follows
                // the list position.
                file[i] = MultipartBody.Part.createFormData("document".concat(String.valueOf(i + 1)), mDocumentArrayList.get(i).getDocumentName(), attach_Base);
            }

        }


        // The field map, the URL text map and the file parts go in one call, so stored and new
        // documents reach the server together.
        Call<RetroResponse> call = apiInterface.editBunker(bunkerMap, attachment, file);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, retrofit2.Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Only an HTTP 200 reply is examined. Any other code just hides the progress
                // dialog.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        // On success the dialog's button finishes the activity with a "refresh"
                        // result.
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), response.body().getMessage());
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // Among failures only a socket timeout gets a message to the user. Other failures
                // just hide the progress dialog.
                if (t instanceof SocketTimeoutException) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.slowNetConnection));
                }

            }
        });
    }

    /**
     * Checks the required fields in a fixed order and reports only the first empty one. Text that
     * is only spaces passes, and due date, paid status and paid date are not required.
     */
    private boolean valid() {
        if (dosET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_date_of_supply));
            return false;
        }
        if (posET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_port_of_supply));
            return false;
        }

        if (suppliersET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_supplier));
            return false;
        }


        if (invoice_amountET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_invoice_amount));
            return false;
        }

        if (invoice_numberET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_invoice_number));
            return false;
        }


        if (reminderET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_reminder_days));
            return false;
        }


        if (currencyET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_a_currency));
            return false;
        }

        return true;
    }

    /**
     * Cannot be cancelled, so the user must press the button. That button returns "delete" to the
     * caller and closes the screen.
     */
    private void afterDelete(String strTitle, String strMessage) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(strTitle);
        txtMessageTV.setText(strMessage);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent i = new Intent();
                i.putExtra("data", "delete");
                setResult(101, i);
                finish();
                overridePendingTransitionSlideUPEnter();
            }
        });
        alertDialog.show();
    }

    /**
     * Same dialog as afterDelete, but its button returns "refresh" so the caller can reload the
     * edited record.
     */
    private void showAlertDialogButtonAction(Activity activity, String strTitle, String strMessage) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = alertDialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(strTitle);
        txtMessageTV.setText(strMessage);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent i = new Intent();
                i.putExtra("data", "refresh");
                setResult(101, i);
                finish();
                overridePendingTransitionSlideUPEnter();
            }
        });
        alertDialog.show();
    }

    public void overridePendingTransitionSlideUPEnter() {
        // Plays the bottom_up animation on the screen being revealed and none on the one leaving.
        overridePendingTransition(R.anim.bottom_up, 0);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        i.putExtra("data", "noRefresh");
        setResult(101, i);
        finish();
        overridePendingTransitionSlideUPEnter();
    }

    /**
     * Lets the user choose a document type: the galleryBT button opens the image picker and the
     * pdfBT button opens the PDF picker. Unlike the other dialogs, this one can be cancelled by
     * touching outside it.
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
        Button btnCamera = alertDialog.findViewById(R.id.galleryBT);
        Button btngallery = alertDialog.findViewById(R.id.pdfBT);
        txtTitleTV.setText(mActivity.getString(R.string.app_name));
        txtMessageTV.setText(getString(R.string.selectTypeOfDocument));
        btnCamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                openPhotoOption();
            }
        });
        btngallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                openPdfOption();
            }
        });
        alertDialog.show();
    }


    private void openPhotoOption() {
        // The picker is capped at the remaining free slots: with no documents it allows 2, with
        // one it allows 1.
        int file_size = 2 - mDocumentArrayList.size();
        Intent intent;
        intent = new Intent(mActivity, ImagePickActivity.class);
        // The camera is turned off, so only existing images can be chosen.
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", file_size);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }


    private void openPdfOption() {
        int file_size = 2 - mDocumentArrayList.size();
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", file_size);
        // The file picker is limited to the "pdf" suffix, which is why picked files keep a ".pdf"
        // name for the upload type check.
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }
}
