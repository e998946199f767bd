/*
 * Edits or deletes one crew member record belonging to a vessel. onCreate reads the "from" extra
 * to pick the source model (DetailCrewBean for "detail", CrewModel otherwise), copies its values
 * into the form, and collects its non-empty document slots into mDocumentList, which a horizontal
 * RecyclerView shows. Dates come from a custom date dialog and nationality from a bottom-sheet
 * wheel of countries; after storage permission is granted, image or PDF pickers append more
 * entries to the same list. The button labelled save validates the form and sends a multipart
 * Retrofit edit request, while the text labelled delete sends a Volley POST. Both end in a dialog
 * whose button returns result code 103 to the caller with a "Data" extra of "refresh" or "delete";
 * back returns "noRefresh".
 */
package brarivio.com.brarivio.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.CertificateDocumentAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.CrewModel;
import brarivio.com.brarivio.beans.crewModule.DetailCrewBean;
import brarivio.com.brarivio.font.ButtonBold;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextInputLayoutRegular;
import brarivio.com.brarivio.font.TextViewBold;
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
import retrofit2.Response;

/**
 * Form state lives in fields that every handler shares: vesselId and crewId identify the record
 * for both the edit and the delete call, and mDocumentList is the one list that the adapter, the
 * two pickers and the upload loop all read and write, so its order and contents decide which
 * document fields reach the server.
 */
public class EditCrewActivity extends AppCompatActivity {
    private static final String TAG = "EditCrewActivity";
    /**
     * Held as a field so anonymous listeners and helper calls can use the activity as their
     * context without writing EditCrewActivity.this.
     */
    AppCompatActivity mActivity = this;
    @BindView(R.id.saveTV)
    TextViewBold saveTV;
    @BindView(R.id.nameET)
    EditTextRegular nameET;
    @BindView(R.id.crewNoET)
    EditText crewNoET;
    @BindView(R.id.rankET)
    EditTextRegular rankET;
    @BindView(R.id.salaryET)
    EditTextRegular salaryET;
    @BindView(R.id.joinDateET)
    EditTextRegular joinDateET;
    @BindView(R.id.nationalityET)
    EditTextRegular nationalityET;
    @BindView(R.id.remarksET)
    EditTextRegular remarksET;
    @BindView(R.id.deleteBT)
    ButtonBold deleteBT;
    @BindView(R.id.addIV)
    ImageView addIV;
    @BindView(R.id.recylerRV)
    RecyclerView recylerRV;
    @BindView(R.id.backTV)
    TextViewBold backTV;
    @BindView(R.id.touristNoET)
    EditTextRegular touristNoET;
    @BindView(R.id.tpIssueDateET)
    EditTextRegular tpIssueDateET;
    @BindView(R.id.tpExpiryDateET)
    EditTextRegular tpExpiryDateET;
    @BindView(R.id.tpReminderDateET)
    EditTextRegular tpReminderDateET;
    @BindView(R.id.seamanNoET)
    EditTextRegular seamanNoET;
    @BindView(R.id.spIssueDateET)
    EditTextRegular spIssueDateET;
    @BindView(R.id.spExpiryDateET)
    EditTextRegular spExpiryDateET;
    @BindView(R.id.spReminderDateET)
    EditTextRegular spReminderDateET;
    @BindView(R.id.placeofBirthET)
    EditTextRegular placeofBirthET;
    @BindView(R.id.dobET)
    EditTextRegular dobET;
    @BindView(R.id.placeOfJoinET)
    EditTextRegular placeOfJoinET;
    @BindView(R.id.dobRL)
    RelativeLayout dobRL;
    @BindView(R.id.nationalityRL)
    RelativeLayout nationalityRL;
    @BindView(R.id.seamanIssueDateRL)
    RelativeLayout seamanIssueDateRL;
    @BindView(R.id.seamanExpiryDateRL)
    RelativeLayout seamanExpiryDateRL;
    @BindView(R.id.tpExpiryDateRL)
    RelativeLayout tpExpiryDateRL;
    @BindView(R.id.tpIssueDateRL)
    RelativeLayout tpIssueDateRL;
    @BindView(R.id.joinDateRL)
    RelativeLayout joinDateRL;
    @BindView(R.id.currencyTypeTL)
    TextInputLayoutRegular currencyTypeTL;
    /**
     * Only one of crewModel and Bean is filled, chosen by the "from" extra in onCreate; the other
     * stays null, so code reading either must run only on its own branch.
     */
    CrewModel crewModel;
    DetailCrewBean Bean;
    /**
     * Built once in onCreate and reused each time the nationality row is tapped, so the wheel
     * keeps its last scroll position between openings.
     */
    BottomSheetDialog mBottomSheetDialog;
    WheelPicker wheelview;
    TextView doneTV, sheetTitleTV;
    /**
     * Each entry is either a document already stored for this crew member or a file picked on this
     * screen; its position later sets the upload field name, with index 0 sent as document1.
     */
    ArrayList<CertificateDocumentModel> mDocumentList = new ArrayList<>();
    CertificateDocumentAdapter mAdapter;
    /**
     * Both storage permissions are checked and requested as a pair, and the document picker opens
     * only when both are granted.
     */
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Replaced wholesale by each image-pick result; the picked entries are copied into
     * mDocumentList, so this list only holds the latest batch.
     */
    ArrayList<ImageFile> imageFiles = new ArrayList<>();
    /**
     * Replaced by each file-pick result, mirroring imageFiles for PDF picks.
     */
    ArrayList<NormalFile> list = new ArrayList<>();
    /**
     * The value "detail" (any case) selects the DetailCrewBean path in onCreate; any other value
     * selects the CrewModel path.
     */
    String from = "";
    /**
     * vesselId and crewId start empty and are set by whichever inflate method runs; both are sent
     * as text parts on edit, and crewId alone is sent on delete.
     */
    String vesselId = "";
    String crewId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcrew_activity);
        // Binding must come after setContentView, because ButterKnife looks the annotated views up
        // in the layout just set; earlier, every bound field would stay null.
        ButterKnife.bind(mActivity);
        // Phones are held in portrait; on layouts where the isTablet resource is true, the
        // orientation follows the device.
        if (!mActivity.getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            // The two sources carry the same crew fields under differently named getters, so each
            // branch has its own inflate method that fills the same views.
            if (from.equalsIgnoreCase("detail")) {
                Bean = (DetailCrewBean) getIntent().getSerializableExtra("MODEL");
                inflateData();
            } else {
                crewModel = (CrewModel) getIntent().getSerializableExtra("MODEL");
                inflateDataAdapter();
            }
        }
        // The bottom sheet is created after the inflate methods run; that order is harmless
        // because inflation never touches the sheet, and it exists before any click can reach
        // nationalityRL.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomsheetMethod();
    }

    /**
     * Copies a CrewModel into the form. The labels are swapped on purpose: saveTV reads delete and
     * calls deleteApi, and deleteBT reads save and runs validation plus executeEditApi, as
     * onViewClicked wires them.
     */
    private void inflateDataAdapter() {
        saveTV.setText(getString(R.string.delete));
        deleteBT.setText(getString(R.string.save));
        vesselId = crewModel.getVessel_id();
        crewId = crewModel.getCrew_id();
        deleteBT.setVisibility(View.VISIBLE);
        nameET.setText(crewModel.getName());
        // Puts the cursor at the end of the prefilled name so typing continues it instead of
        // starting at the front.
        nameET.setSelection(crewModel.getName().length());
        crewNoET.setText(crewModel.getCrew_no());
        rankET.setText(crewModel.getRank());
        salaryET.setText(crewModel.getSalary());
        joinDateET.setText(crewModel.getJoin_date());
        nationalityET.setText(crewModel.getNationality());
        remarksET.setText(crewModel.getRemark());
        seamanNoET.setText(crewModel.getSeaman_p_num());
        touristNoET.setText(crewModel.getTourist_p_num());
        tpIssueDateET.setText(crewModel.getTourist_p_issue_date());
        tpExpiryDateET.setText(crewModel.getTourist_p_expiry_date());
        tpReminderDateET.setText(crewModel.getTourist_p_reminder());
        spIssueDateET.setText(crewModel.getSeaman_p_issue_date());
        spExpiryDateET.setText(crewModel.getSeaman_p_expiry_date());
        spReminderDateET.setText(crewModel.getSeaman_p_reminder());
        placeofBirthET.setText(crewModel.getPlace_of_birth());
        dobET.setText(crewModel.getDate_of_birth());
        placeOfJoinET.setText(crewModel.getPlace_of_join());

        // Each of the twenty document slots becomes an entry only when its value is not empty. The
        // same string goes into path and base64, and executeEditApi later checks whether that path
        // contains "http" to decide whether to resend it as text or read it as a local file. For
        // example, with slots 1 and 3 filled and slot 2 empty, the list holds two entries, which
        // are later sent as document1 and document2, so slot numbers can shift.
        if (!crewModel.getDocument1().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument1());
            model.setDocumentBase64(crewModel.getDocument1());
            model.setDocumentName(crewModel.getDocument_name1());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument2().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument2());
            model.setDocumentBase64(crewModel.getDocument2());
            model.setDocumentName(crewModel.getDocument_name2());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument3().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument3());
            model.setDocumentBase64(crewModel.getDocument3());
            model.setDocumentName(crewModel.getDocument_name3());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument4().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument4());
            model.setDocumentBase64(crewModel.getDocument4());
            model.setDocumentName(crewModel.getDocument_name4());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument5().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument5());
            model.setDocumentBase64(crewModel.getDocument5());
            model.setDocumentName(crewModel.getDocument_name5());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument6().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument6());
            model.setDocumentBase64(crewModel.getDocument6());
            model.setDocumentName(crewModel.getDocument_name6());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument7().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument7());
            model.setDocumentBase64(crewModel.getDocument7());
            model.setDocumentName(crewModel.getDocument_name7());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument8().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument8());
            model.setDocumentBase64(crewModel.getDocument8());
            model.setDocumentName(crewModel.getDocument_name8());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument9().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument9());
            model.setDocumentBase64(crewModel.getDocument9());
            model.setDocumentName(crewModel.getDocument_name9());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument10().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument10());
            model.setDocumentBase64(crewModel.getDocument10());
            model.setDocumentName(crewModel.getDocument_name10());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument11().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument11());
            model.setDocumentBase64(crewModel.getDocument11());
            model.setDocumentName(crewModel.getDocument_name11());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument12().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument12());
            model.setDocumentBase64(crewModel.getDocument12());
            model.setDocumentName(crewModel.getDocument_name12());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument13().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument13());
            model.setDocumentBase64(crewModel.getDocument13());
            model.setDocumentName(crewModel.getDocument_name13());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument14().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument14());
            model.setDocumentBase64(crewModel.getDocument14());
            model.setDocumentName(crewModel.getDocument_name14());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument15().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument15());
            model.setDocumentBase64(crewModel.getDocument15());
            model.setDocumentName(crewModel.getDocument_name15());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument16().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument16());
            model.setDocumentBase64(crewModel.getDocument16());
            model.setDocumentName(crewModel.getDocument_name16());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument17().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument17());
            model.setDocumentBase64(crewModel.getDocument17());
            model.setDocumentName(crewModel.getDocument_name17());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument18().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument18());
            model.setDocumentBase64(crewModel.getDocument18());
            model.setDocumentName(crewModel.getDocument_name18());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument19().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument19());
            model.setDocumentBase64(crewModel.getDocument19());
            model.setDocumentName(crewModel.getDocument_name19());
            mDocumentList.add(model);
        }
        if (!crewModel.getDocument20().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(crewModel.getDocument20());
            model.setDocumentBase64(crewModel.getDocument20());
            model.setDocumentName(crewModel.getDocument_name20());
            mDocumentList.add(model);
        }
        // The adapter is attached only when at least one document exists; otherwise the
        // RecyclerView stays without an adapter until a picker result calls setAdapter.
        if (mDocumentList.size() > 0) {
            setAdapter();
        }
    }

    /**
     * Fills the form from DetailCrewBean.getData(), using the same field order, label swap and
     * document rules as inflateDataAdapter, so a change to one path usually needs the same change
     * in the other.
     */
    private void inflateData() {
        saveTV.setText(getString(R.string.delete));
        deleteBT.setText(getString(R.string.save));
        vesselId = Bean.getData().getVesselId();
        crewId = Bean.getData().getCrewId();
        deleteBT.setVisibility(View.VISIBLE);
        nameET.setText(Bean.getData().getName());
        // The cursor goes to the end of the prefilled name here as well.
        nameET.setSelection(Bean.getData().getName().length());
        crewNoET.setText(Bean.getData().getCrewNo());
        rankET.setText(Bean.getData().getRank());
        salaryET.setText(Bean.getData().getSalary());
        joinDateET.setText(Bean.getData().getJoinDate());
        nationalityET.setText(Bean.getData().getNationality());
        remarksET.setText(Bean.getData().getRemark());
        seamanNoET.setText(Bean.getData().getSeamanPNum());
        touristNoET.setText(Bean.getData().getTouristPNum());
        tpIssueDateET.setText(Bean.getData().getTouristPIssueDate());
        tpExpiryDateET.setText(Bean.getData().getTouristPExpiryDate());
        tpReminderDateET.setText(Bean.getData().getTouristPReminder());
        spIssueDateET.setText(Bean.getData().getSeamanPIssueDate());
        spExpiryDateET.setText(Bean.getData().getSeamanPExpiryDate());
        spReminderDateET.setText(Bean.getData().getSeamanPReminder());
        placeofBirthET.setText(Bean.getData().getPlaceOfBirth());
        dobET.setText(Bean.getData().getDateOfBirth());
        placeOfJoinET.setText(Bean.getData().getPlaceOfJoin());

        // Empty slots are skipped the same way as in inflateDataAdapter, so the list is compacted;
        // slots 2, 5 and 9 filled give three entries at indexes 0, 1 and 2.
        if (!Bean.getData().getDocument1().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument1());
            model.setDocumentBase64(Bean.getData().getDocument1());
            model.setDocumentName(Bean.getData().getDocumentName1());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument2().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument2());
            model.setDocumentBase64(Bean.getData().getDocument2());
            model.setDocumentName(Bean.getData().getDocumentName2());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument3().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument3());
            model.setDocumentBase64(Bean.getData().getDocument3());
            model.setDocumentName(Bean.getData().getDocumentName3());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument4().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument4());
            model.setDocumentBase64(Bean.getData().getDocument4());
            model.setDocumentName(Bean.getData().getDocumentName4());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument5().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument5());
            model.setDocumentBase64(Bean.getData().getDocument5());
            model.setDocumentName(Bean.getData().getDocumentName5());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument6().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument6());
            model.setDocumentBase64(Bean.getData().getDocument6());
            model.setDocumentName(Bean.getData().getDocumentName6());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument7().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument7());
            model.setDocumentBase64(Bean.getData().getDocument7());
            model.setDocumentName(Bean.getData().getDocumentName7());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument8().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument8());
            model.setDocumentBase64(Bean.getData().getDocument8());
            model.setDocumentName(Bean.getData().getDocumentName8());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument9().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument9());
            model.setDocumentBase64(Bean.getData().getDocument9());
            model.setDocumentName(Bean.getData().getDocumentName9());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument10().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument10());
            model.setDocumentBase64(Bean.getData().getDocument10());
            model.setDocumentName(Bean.getData().getDocumentName10());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument11().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument11());
            model.setDocumentBase64(Bean.getData().getDocument11());
            model.setDocumentName(Bean.getData().getDocumentName11());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument12().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument12());
            model.setDocumentBase64(Bean.getData().getDocument12());
            model.setDocumentName(Bean.getData().getDocumentName12());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument13().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument13());
            model.setDocumentBase64(Bean.getData().getDocument13());
            model.setDocumentName(Bean.getData().getDocumentName13());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument14().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument14());
            model.setDocumentBase64(Bean.getData().getDocument14());
            model.setDocumentName(Bean.getData().getDocumentName14());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument15().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument15());
            model.setDocumentBase64(Bean.getData().getDocument15());
            model.setDocumentName(Bean.getData().getDocumentName15());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument16().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument16());
            model.setDocumentBase64(Bean.getData().getDocument16());
            model.setDocumentName(Bean.getData().getDocumentName16());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument17().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument17());
            model.setDocumentBase64(Bean.getData().getDocument17());
            model.setDocumentName(Bean.getData().getDocumentName17());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument18().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument18());
            model.setDocumentBase64(Bean.getData().getDocument18());
            model.setDocumentName(Bean.getData().getDocumentName18());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument19().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument19());
            model.setDocumentBase64(Bean.getData().getDocument19());
            model.setDocumentName(Bean.getData().getDocumentName19());
            mDocumentList.add(model);
        }
        if (!Bean.getData().getDocument20().equalsIgnoreCase("")) {
            CertificateDocumentModel model = new CertificateDocumentModel();
            model.setDocumentPath(Bean.getData().getDocument20());
            model.setDocumentBase64(Bean.getData().getDocument20());
            model.setDocumentName(Bean.getData().getDocumentName20());
            mDocumentList.add(model);
        }
        // With no documents, recylerRV gets no adapter here; the first picker result sets one.
        if (mDocumentList.size() > 0) {
            setAdapter();
        }
    }

    /**
     * Builds a new adapter each time over the same mDocumentList instance, so earlier entries stay
     * visible next to newly picked ones. The horizontal, non-reversed layout shows the list in
     * insertion order from left to right.
     */
    private void setAdapter() {
        mAdapter = new CertificateDocumentAdapter(mActivity, mDocumentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recylerRV.setLayoutManager(layoutManager);
        recylerRV.setAdapter(mAdapter);
    }

    /**
     * Builds the nationality bottom sheet once: a wheel filled from the countries string array,
     * which updates nationalityET when a new item is selected and again when Done is pressed.
     */
    private void bottomsheetMethod() {
        // One list feeds both the wheel and the Done handler, so the wheel's current index maps
        // straight onto the same country string in countriesList.
        List<String> countriesList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.countries)));
        // Inflated with no parent because the dialog owns the view once setContentView is called.
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.bottomsheet_certificatetype, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The sheet's child views are found inside the bottom_sheet container after the content is
        // set; looking them up before setContentView would return null.
        View mView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        doneTV = mView.findViewById(R.id.doneTV);
        sheetTitleTV = mView.findViewById(R.id.sheetTitleTV);
        sheetTitleTV.setText(getString(R.string.nationality));
        wheelview = (WheelPicker) mView.findViewById(R.id.wheelview);
        // Curved, non-cyclic wheel with a faded edge effect, so scrolling stops at the first and
        // last country instead of wrapping around.
        wheelview.setAtmospheric(true);
        wheelview.setCyclic(false);
        wheelview.setCurved(true);
        wheelview.setSelectedItemTextColor(getResources().getColor(R.color.black));
        wheelview.setIndicatorColor(getResources().getColor(R.color.black));
        wheelview.setData(countriesList);
        // Selection updates the field as the wheel settles, before the sheet is closed.
        wheelview.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                nationalityET.setText(data.toString());
            }
        });
        // Done writes the wheel's current item as well, so a value is stored even when no
        // selection event fired, such as opening the sheet and pressing Done at once, which stores
        // the country at the starting position.
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                nationalityET.setText(countriesList.get(wheelview.getCurrentItemPosition()));
            }
        });
    }

    /**
     * Back returns result code 103 with "noRefresh", telling the caller that nothing changed on
     * the server. finish() comes before overridePendingTransition, so the exit slides down with
     * the bottom_down animation.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Data", "noRefresh");
        setResult(103, returnIntent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    /**
     * One handler serves every clickable row and button. Each date row opens mDatePickerDialog for
     * its own EditText; the two reminder fields and place of join have no picker here and are
     * edited by typing.
     */
    @OnClick({R.id.saveTV, R.id.backTV, R.id.nationalityRL, R.id.dobRL, R.id.seamanIssueDateRL, R.id.seamanExpiryDateRL, R.id.addIV, R.id.tpExpiryDateRL, R.id.tpIssueDateRL, R.id.deleteBT, R.id.joinDateRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tpIssueDateRL:
                mDatePickerDialog(mActivity, tpIssueDateET, "touristIssue");
                break;
            case R.id.tpExpiryDateRL:
                mDatePickerDialog(mActivity, tpExpiryDateET, "touristExpiry");
                break;
            // saveTV carries the delete label set in the inflate methods, so it starts deletion
            // without asking the user to confirm first.
            case R.id.saveTV:
                deleteApi();
                break;
            case R.id.backTV:
                onBackPressed();
                break;
            // Shows the sheet built in bottomsheetMethod; its wheel is not reset between openings.
            case R.id.nationalityRL:
                mBottomSheetDialog.show();
                break;
            case R.id.dobRL:
                mDatePickerDialog(mActivity, dobET, "dateOfBday");
                break;
            case R.id.seamanExpiryDateRL:
                mDatePickerDialog(mActivity, spExpiryDateET, "seamanExpiry");
                break;
            case R.id.joinDateRL:
                mDatePickerDialog(mActivity, joinDateET, "dateOfIssue");
                break;
            case R.id.seamanIssueDateRL:
                mDatePickerDialog(mActivity, spIssueDateET, "seamanIssue");
                break;
            // The document add icon goes through the permission check before the chooser opens.
            case R.id.addIV:
                mToGrantPermission();
                break;
            // deleteBT carries the save label. valid() shows its own alert on the first empty
            // required field, and the progress dialog is hidden in that case before any request is
            // made.
            case R.id.deleteBT:
                if (valid()) {
                    executeEditApi();
                } else {
                    AlertDialogManager.hideProgressDialog();
                }
                break;
        }
    }

    /**
     * Sends every form field plus the document list as one multipart Retrofit request. Text fields
     * go in map, documents already on the server go in map1 as their path strings, and local
     * documents go in uploadImagesFile as file parts. The progress dialog stays up until a
     * callback fires.
     */
    private void executeEditApi() {
        Log.e(TAG, "mDocumentList.size(): " + mDocumentList.size());
        // Logging the list size before the request shows how many document fields will be built
        // below.
        AlertDialogManager.showProgressDialog(mActivity);
        // Each value is wrapped as a text/plain part so the server reads it as a plain form field
        // rather than a file.
        RequestBody vesselIdRB = RequestBody.create(MediaType.parse("text/plain"), vesselId);
        RequestBody crewIdRB = RequestBody.create(MediaType.parse("text/plain"), crewId);
        RequestBody nameRB = RequestBody.create(MediaType.parse("text/plain"), nameET.getText().toString());
        RequestBody crewNoRB = RequestBody.create(MediaType.parse("text/plain"), crewNoET.getText().toString());
        RequestBody touristNoRB = RequestBody.create(MediaType.parse("text/plain"), touristNoET.getText().toString());
        RequestBody tpIssueDateRB = RequestBody.create(MediaType.parse("text/plain"), tpIssueDateET.getText().toString());
        RequestBody tpExpiryDateRB = RequestBody.create(MediaType.parse("text/plain"), tpExpiryDateET.getText().toString());
        RequestBody tpReminderDateRB = RequestBody.create(MediaType.parse("text/plain"), tpReminderDateET.getText().toString());
        RequestBody seamanNoRB = RequestBody.create(MediaType.parse("text/plain"), seamanNoET.getText().toString());
        RequestBody spIssueDateRB = RequestBody.create(MediaType.parse("text/plain"), spIssueDateET.getText().toString());
        RequestBody spExpiryDateRB = RequestBody.create(MediaType.parse("text/plain"), spExpiryDateET.getText().toString());
        RequestBody spReminderDateRB = RequestBody.create(MediaType.parse("text/plain"), spReminderDateET.getText().toString());
        RequestBody placeofBirthRB = RequestBody.create(MediaType.parse("text/plain"), placeofBirthET.getText().toString());
        RequestBody dobRB = RequestBody.create(MediaType.parse("text/plain"), dobET.getText().toString());
        RequestBody placeOfJoinRB = RequestBody.create(MediaType.parse("text/plain"), placeOfJoinET.getText().toString());
        RequestBody rankRB = RequestBody.create(MediaType.parse("text/plain"), rankET.getText().toString());
        RequestBody salaryRB = RequestBody.create(MediaType.parse("text/plain"), salaryET.getText().toString());
        RequestBody joinDateRB = RequestBody.create(MediaType.parse("text/plain"), joinDateET.getText().toString());
        RequestBody nationalityRB = RequestBody.create(MediaType.parse("text/plain"), nationalityET.getText().toString());
        RequestBody remarkRB = RequestBody.create(MediaType.parse("text/plain"), remarksET.getText().toString());
        // The map keys are the form field names the server reads; renaming a key changes what the
        // server receives.
        HashMap<String, RequestBody> map = new HashMap<String, RequestBody>();
        map.put("vessel_id", vesselIdRB);
        map.put("crew_id", crewIdRB);
        map.put("name", nameRB);
        map.put("crew_no", crewNoRB);
        map.put("tourist_passport_number", touristNoRB);
        map.put("tourist_passport_issue_date", tpIssueDateRB);
        map.put("tourist_passport_expiry_date", tpExpiryDateRB);
        map.put("tourist_passport_expiry_reminder", tpReminderDateRB);
        map.put("seaman_passport_number", seamanNoRB);
        map.put("seaman_passport_issue_date", spIssueDateRB);
        map.put("seaman_passport_expiry_date", spExpiryDateRB);
        map.put("seaman_passport_expiry_reminder", spReminderDateRB);
        map.put("place_of_birth", placeofBirthRB);
        map.put("date_of_birth", dobRB);
        map.put("place_of_join", placeOfJoinRB);
        map.put("rank", rankRB);
        map.put("salary", salaryRB);
        map.put("join_date", joinDateRB);
        map.put("nationality", nationalityRB);
        map.put("remark", remarkRB);
        // A Retrofit client is created for each call from ApiClient, using the activity as
        // context.
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // map1 holds remote documents as text parts keyed document1, document2 and so on, sent
        // alongside the file parts.
        Map<String, RequestBody> map1 = new HashMap<>();
        // The array has one slot per list entry, but only local documents fill their slot, so
        // slots for remote documents remain null.
        MultipartBody.Part[] uploadImagesFile = new MultipartBody.Part[mDocumentList.size()];
        // Already uploaded documents are sent back as their URL, local ones as file parts
        for (int index = 0; index < mDocumentList.size(); index++) {
            String type = mDocumentList.get(index).getDocumentName().contains(".pdf") ? "application/pdf" : "image/*";
            // Field numbers follow list positions, so [remote, local, remote] becomes text
            // document1, file document2 and text document3.
            if (mDocumentList.get(index).getDocumentPath().contains("http")) {
                RequestBody surveyImagesBody = RequestBody.create(MediaType.parse("text/plain"), mDocumentList.get(index).getDocumentPath());
                map1.put("document" + String.valueOf(index + 1), surveyImagesBody);
            } else {
                // The file is read from its local device path when the request body is written, so
                // the file must still exist at that point.
                File surVeyshotImageFile = new File(mDocumentList.get(index).getDocumentPath());
                RequestBody imageProductList = RequestBody.create(MediaType.parse(type), surVeyshotImageFile);
                uploadImagesFile[index] = MultipartBody.Part.createFormData("document" + String.valueOf(index + 1), mDocumentList.get(index).getDocumentName(), imageProductList);
            }
        }
        // The call runs asynchronously, and Retrofit on Android delivers onResponse and onFailure
        // on the main thread, which lets the callbacks touch dialogs directly.
        apiInterface.editCrew(map, map1, uploadImagesFile).enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(@NonNull Call<RetroResponse> call, @NonNull Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // A non-2xx status or an empty body shows the generic error alert, and the
                // activity stays open so the user can retry.
                if (!response.isSuccessful() || response.body() == null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));
                    return;
                }
                Log.e(TAG, "onResponse: " + response.body().getMessage());
                // The server message is shown in a dialog whose button finishes the activity with
                // "refresh", whatever the message text says.
                showAlertDialogButtonAction(mActivity, response.body().getMessage(), "refresh");
            }

            @Override
            public void onFailure(@NonNull Call<RetroResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.somethingwentwrong));
            }
        });
    }

    /**
     * Deletes the crew member through a Volley POST whose body is a JSON object holding only
     * crew_id. A reply with status 1 leads to the closing dialog that returns "delete"; any other
     * status shows the server message and stays on screen.
     */
    private void deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonValues = new JSONObject();
        // JSONObject.put declares a checked JSONException, so it must sit in a try even for a
        // plain string value.
        try {
            jsonValues.put("crew_id", crewId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://root.vesselportal.example/Webservices/DeleteCrew.php?";
        // A StringRequest is used so the raw reply text can be parsed by hand below.
        StringRequest postApiCall = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The reply must parse as a JSON object with an integer "status"; 1
                            // means success, and any other number shows the reply's "message" in a
                            // plain alert.
                            if (jsonObject.getInt("status") == 1) {
                                showAlertDialogButtonAction(mActivity, jsonObject.getString("message"), "delete");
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
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonValues.toString().getBytes();
            }
        };
        // The request runs on the application-wide Volley queue, so it can finish after the user
        // leaves this screen.
        BrariVioApplication.getInstance().addToRequestQueue(postApiCall);
    }


    /**
     * Shows a custom date dialog for one target EditText. Cancel clears the field, and OK writes
     * the picked date as day-month-year with hyphens.
     */
    public void mDatePickerDialog(final Activity activity, final EditText mEditText, final String date) {
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        // The PauseDialog style supplies the open and close animations for this window.
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
        Button mBtnCancel = (Button) mDialog.findViewById(R.id.btnCancel);
        Button mBtnOkey = (Button) mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = (DatePicker) mDialog.findViewById(R.id.mDatePicker);
        // Cancel empties the target field instead of leaving its previous value, so cancelling on
        // a required date makes valid() reject the form.
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mEditText.setText("");
            }
        });
        mBtnOkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // DatePicker months run from 0 to 11, so adding 1 gives a value from 1 to 12 that
                // both lookup methods accept.
                String intMonth = "" + (mDatePicker.getMonth() + 1);
                String month = "" + getMonthNameFromNumber(intMonth);
                String day = "" + mDatePicker.getDayOfMonth();
                String year = "" + mDatePicker.getYear();
                String monthName = day + " " + month + " " + year;
                // The day is not padded but the month is: day 5 of the third month gives "5-03-"
                // followed by the year.
                String s = day + "-" + getNumber(intMonth) + "-" + year;
                mEditText.setText(s);
            }
        });
        mDialog.show();
    }


    /**
     * Maps month numbers written without leading zeros ("1" to "12") to English month names, so
     * "3" gives "March". Any other string, including "03", returns null.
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
     * Pads a month number to two digits, so "3" gives "03" and "11" stays "11". Input outside "1"
     * to "12" returns null; the date dialog only passes values from 1 to 12.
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
     * Checks required fields in a fixed order and stops at the first empty one, showing its own
     * message. Only an exactly empty string fails, so a field holding only spaces passes. Tourist
     * and seaman expiry dates, both reminders and remarks are not checked.
     */
    private boolean valid() {
        if (nameET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterName));
            return false;
        }
        if (crewNoET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterCrewNo));
            return false;
        }
        if (touristNoET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEntertouristPassportNumber));
            return false;
        }
        if (tpIssueDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEntertouristIssueDate));
            return false;
        }
        if (seamanNoET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterSeamanPassportNumber));
            return false;
        }
        if (spIssueDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterSeamanIssueDate));
            return false;
        }
        if (placeofBirthET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPlaceOfBirth));
            return false;
        }
        if (dobET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterDateOfBirth));
            return false;
        }
        if (placeOfJoinET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterPlaceOfJoin));
            return false;
        }
        if (rankET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRank));
            return false;
        }
        if (salaryET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterSalary));
            return false;
        }
        if (joinDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterJoinDate));
            return false;
        }
        if (nationalityET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterNationality));
            return false;
        }
        return true;
    }

    /**
     * Permission comes first. With permission, the chooser opens only while fewer than 20
     * documents are listed; without it, the system prompt is shown and the result is handled in
     * onRequestPermissionsResult.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            // With 19 documents the chooser still opens, and the pickers then allow just one more
            // item (20 - 19).
            if (mDocumentList.size() < 20) {
                showGalleryBox();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.maximum_five_doc));
            }
        } else {
            mRequestPermission();
        }
    }

    /**
     * Both read and write storage must be granted; either one missing sends the flow to
     * mRequestPermission.
     */
    private boolean mCheckPermission() {
        int result_read = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result_write = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result_read == PackageManager.PERMISSION_GRANTED && result_write == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Code 100 is the value onRequestPermissionsResult matches to recognise this request.
        int PermissionRequestCode = 100;
        ActivityCompat.requestPermissions(mActivity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PermissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Android returns an empty results array when the permission request is
                // interrupted, and this guard skips that case silently.
                if (grantResults.length > 0) {
                    boolean readPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // The results follow the order of the request array, read first and write
                    // second.
                    boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (readPermission && writePermission) {
                        showGalleryBox();
                    } else {
                        Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            for (int index = 0; index < imageFiles.size(); index++) {
                CertificateDocumentModel model = new CertificateDocumentModel();
                // The id is the item's index within this batch only, so ids repeat across separate
                // picks.
                model.setId(String.valueOf(index));
                model.setDocumentName((imageFiles.get(index).getName() + ".png").replace(" ", ""));
                // The local device path is kept, and executeEditApi reads it as a File when
                // building the upload.
                model.setDocumentPath(imageFiles.get(index).getPath());
                mDocumentList.add(model);
            }
            setAdapter();
        } else if (requestCode == Constant.REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            list = data.getParcelableArrayListExtra("ResultPickFILE");
            for (int index = 0; index < list.size(); index++) {
                CertificateDocumentModel model = new CertificateDocumentModel();
                model.setId(String.valueOf(index));
                // File names keep their own extension with spaces removed, so "my cert.pdf"
                // becomes "mycert.pdf" and is later sent as application/pdf.
                model.setDocumentName(list.get(index).getName().replace(" ", ""));
                model.setDocumentPath(list.get(index).getPath());
                mDocumentList.add(model);
            }
            setAdapter();
        }
    }

    /**
     * Shows a modal message that cannot be dismissed by touching outside or pressing back. Its one
     * button finishes the activity with result code 103 and passes type ("refresh" or "delete") in
     * the "Data" extra so the caller knows what happened.
     */
    private void showAlertDialogButtonAction(final Activity activity, String message, final String type) {
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txtTitleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = (Button) alertDialog.findViewById(R.id.btnDismiss);
        // Only the message is set; the title view keeps whatever text the dialog_alert layout
        // defines.
        txtMessageTV.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The result is set before finish() so the caller receives it in its
                // onActivityResult.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Data", type);
                setResult(103, returnIntent);
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        alertDialog.show();
    }


    /**
     * Offers a choice between the image picker and the PDF picker in a dialog that can be
     * cancelled by tapping outside or pressing back. Each button closes the dialog before
     * launching its picker.
     */
    public void showGalleryBox() {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_gallery_pdf);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView txtTitleTV = (TextView) alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = (TextView) alertDialog.findViewById(R.id.txtMessageTV);
        Button galleryBT = (Button) alertDialog.findViewById(R.id.galleryBT);
        Button pdfBT = (Button) alertDialog.findViewById(R.id.pdfBT);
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
     * Opens the image picker with the camera disabled and caps the selection at the room left
     * under 20 documents; with 17 listed, MaxNumber is 3.
     */
    private void openPhotoOption() {
        int maxNumb = 20;
        int sizeOfList = mDocumentList.size();
        int optionNumber = maxNumb - sizeOfList;
        Intent intent = new Intent(mActivity, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", optionNumber);
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Opens the file picker limited to the "pdf" suffix, with the same cap of 20 minus the current
     * list size; with 12 listed, up to 8 files can be chosen.
     */
    private void openPdfOption() {
        int maxNumb = 20;
        int sizeOfList = mDocumentList.size();
        int optionNumber = maxNumb - sizeOfList;
        Intent intent = new Intent(mActivity, NormalFilePickActivity.class);
        intent.putExtra("MaxNumber", optionNumber);
        intent.putExtra("Suffix", new String[]{"pdf"});
        startActivityForResult(intent, Constant.REQUEST_CODE_PICK_FILE);
    }
}
