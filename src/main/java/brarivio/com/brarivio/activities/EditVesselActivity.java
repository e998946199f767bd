package brarivio.com.brarivio.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentCenter;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentLeft;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentRight;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_At;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Bold;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Hr;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Italic;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListBullet;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListNumber;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Quote;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Strikethrough;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Subscript;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Superscript;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Underline;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.AddImageListAdapter;
import brarivio.com.brarivio.beans.AddGalleryImagesModel;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity; overridePendingTransitionSlideUPEnter, called after opening the gallery
 * and after finishing on a successful save, is inherited from it rather than defined here.
 */
public class EditVesselActivity extends BaseActivity {

    /**
     * Kept as a field so the many anonymous listeners and network callbacks can pass this activity
     * as a Context or Activity without writing EditVesselActivity.this.
     */
    Activity mActivity = this;
    /**
     * The simple class name, used as the tag for every Log.e call in this class.
     */
    String TAG = this.getClass().getSimpleName();
    // Request codes for camera and gallery results
    public final int CAMERA_REQUEST = 121;
    /**
     * Both request codes are compared in onActivityResult; the permission request uses its own
     * code, 100, so the three never collide.
     */
    public final int GALLERY_REQUEST = 131;
    /**
     * Images shown in vesselImagesRV and sent as image1 to image5. Each entry's payload string is
     * either copied unchanged from the model or the Base64 of a newly picked bitmap. The same list
     * object is handed to every AddImageListAdapter that setUpGalleryAdapter builds.
     */
    ArrayList<AddGalleryImagesModel> mGalleryArrayList = new ArrayList<>();
    /**
     * Replaced by a fresh instance on every setUpGalleryAdapter call, so it always wraps the
     * current mGalleryArrayList.
     */
    AddImageListAdapter mAdapter;
    @BindView(R.id.areToolbar)
    ARE_ToolbarDefault areToolbar;
    @BindView(R.id.MasterSignatureImg)
    ImageView MasterSignatureImg;
    @BindView(R.id.AddMasterSignatureImg)
    ImageView AddMasterSignatureImg;
    @BindView(R.id.VesselStampImg)
    ImageView VesselStampImg;
    @BindView(R.id.AddVesselStampImg)
    ImageView AddVesselStampImg;
    @BindView(R.id.layoutAddImagesLL)
    LinearLayout layoutAddImagesLL;
    @BindView(R.id.vesselImagesRV)
    RecyclerView vesselImagesRV;
    /**
     * Bounce animation loaded in onCreate and played on the year and currency labels when a real
     * entry, not the placeholder, is selected.
     */
    Animation mAnimation;
    @BindView(R.id.deleteCV)
    CardView deleteCV;
    @BindView(R.id.txtAgencyAddress)
    TextViewRegular txtAgencyAddress;
    @BindView(R.id.txtAgencyEmail)
    TextViewRegular txtAgencyEmail;
    @BindView(R.id.txtAgencyContactNo)
    TextViewRegular txtAgencyContactNo;
    @BindView(R.id.editDateET)
    EditTextRegular editDateET;
    @BindView(R.id.txtDate)
    TextViewRegular txtDate;
    @BindView(R.id.editShortDescriptionET)
    EditTextRegular editShortDescriptionET;
    @BindView(R.id.txtShortDescription)
    TextViewRegular txtShortDescription;
    @BindView(R.id.layoutAddVesselStampRL)
    RelativeLayout layoutAddVesselStampRL;
    /**
     * Absolute path of the file the camera app writes into. It is set in createImageFile before
     * the camera starts, saved in onSaveInstanceState, restored in onCreate and read back in
     * onActivityResult to decode the photo.
     */
    String mStoragePath = "";
    @BindView(R.id.txtOwnerName)
    TextViewRegular txtOwnerName;
    @BindView(R.id.txtOwnerAddress)
    TextViewRegular txtOwnerAddress;
    @BindView(R.id.txtOwnerEmail)
    TextViewRegular txtOwnerEmail;
    @BindView(R.id.txtOwnerContactNo)
    TextViewRegular txtOwnerContactNo;
    @BindView(R.id.txtManagerName)
    TextViewRegular txtManagerName;
    @BindView(R.id.txtManagerAddress)
    TextViewRegular txtManagerAddress;
    @BindView(R.id.txtManagerEmail)
    TextViewRegular txtManagerEmail;
    @BindView(R.id.txtManagerContactNo)
    TextViewRegular txtManagerContactNo;
    @BindView(R.id.txtAgency)
    TextViewRegular txtAgency;
    @BindView(R.id.txtGrossTonnage)
    TextView txtGrossTonnage;
    @BindView(R.id.txtNetTonnage)
    TextView txtNetTonnage;
    @BindView(R.id.cardSaveCV)
    CardView cardSaveCV;
    @BindView(R.id.txtVesselType)
    TextViewRegular txtVesselType;
    @BindView(R.id.txtImoNumber)
    TextViewRegular txtImoNumber;
    @BindView(R.id.txtLoa)
    TextViewRegular txtLoa;
    @BindView(R.id.txtVesselName)
    TextViewRegular txtVesselName;
    @BindView(R.id.txtVesselBreadth)
    TextViewRegular txtVesselBreadth;
    @BindView(R.id.txtYearBuilt)
    TextViewRegular txtYearBuilt;
    @BindView(R.id.txtVesselDepth)
    TextViewRegular txtVesselDepth;
    @BindView(R.id.txtPlaceBuilt)
    TextViewRegular txtPlaceBuilt;
    @BindView(R.id.txtDWT)
    TextViewRegular txtDWT;
    @BindView(R.id.editGrossTonnageET)
    EditText editGrossTonnageET;

    @BindView(R.id.editNetTonnageET)
    EditText editNetTonnageET;
    @BindView(R.id.txtBale)
    TextViewRegular txtBale;
    @BindView(R.id.txtGrain)
    TextViewRegular txtGrain;
    @BindView(R.id.txtFlag)
    TextViewRegular txtFlag;
    @BindView(R.id.txtClass)
    TextViewRegular txtClass;
    @BindView(R.id.txtCurrency)
    TextViewRegular txtCurrency;

    @BindView(R.id.txtStatus)
    TextViewRegular txtStatus;

    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.vesselTypeSpinner)
    Spinner vesselTypeSpinner;
    @BindView(R.id.statusSpinner)
    Spinner statusSpinner;
    @BindView(R.id.currencySpinner)
    Spinner currencySpinner;
    @BindView(R.id.editYearBuiltET)
    EditTextRegular editYearBuiltET;
    @BindView(R.id.editDescriptionET)
    AREditText editDescriptionET;
    @BindView(R.id.YearBuiltSpinner)
    Spinner YearBuiltSpinner;

    @BindView(R.id.txtDescription)
    TextViewRegular txtDescription;
    @BindView(R.id.btnSaveB)
    Button btnSaveB;
    @BindView(R.id.layoutAddMasterSignatureRL)
    RelativeLayout layoutAddMasterSignatureRL;
    @BindView(R.id.editOwnerNameET)
    EditTextRegular editOwnerNameET;
    @BindView(R.id.editOwnerAddressET)
    EditTextRegular editOwnerAddressET;
    @BindView(R.id.editOwnerEmailET)
    EditTextRegular editOwnerEmailET;
    @BindView(R.id.editOwnerContactNumberET)
    EditTextRegular editOwnerContactNumberET;
    @BindView(R.id.editManagerNameET)
    EditTextRegular editManagerNameET;
    @BindView(R.id.editManagerAddressET)
    EditTextRegular editManagerAddressET;
    @BindView(R.id.editManagerEmailET)
    EditTextRegular editManagerEmailET;
    @BindView(R.id.editManagerContactNumberET)
    EditTextRegular editManagerContactNumberET;
    @BindView(R.id.closeIV)
    ImageView closeIV;
    @BindView(R.id.editAgencyET)
    EditTextRegular editAgencyET;
    @BindView(R.id.editAgencyAddressET)
    EditTextRegular editAgencyAddressET;
    @BindView(R.id.editAgencyEmailAddressET)
    EditTextRegular editAgencyEmailAddressET;
    @BindView(R.id.editAgencyContactNumberET)
    EditTextRegular editAgencyContactNumberET;
    @BindView(R.id.editDWTET)
    EditTextRegular editDWTET;
    @BindView(R.id.editIMONumberET)
    EditTextRegular editIMONumberET;
    @BindView(R.id.editLOAET)
    EditTextRegular editLOAET;
    @BindView(R.id.editVesselNameET)
    EditTextRegular editVesselNameET;
    @BindView(R.id.editVesselBreadthET)
    EditTextRegular editVesselBreadthET;
    @BindView(R.id.editVesselDepthET)
    EditTextRegular editVesselDepthET;
    @BindView(R.id.editPlaceBuiltET)
    EditTextRegular editPlaceBuiltET;
    @BindView(R.id.editGrainET)
    EditTextRegular editGrainET;
    @BindView(R.id.editBaleET)
    EditTextRegular editBaleET;
    @BindView(R.id.editFlagET)
    EditTextRegular editFlagET;
    @BindView(R.id.editClassET)
    EditTextRegular editClassET;

    @BindView(R.id.draughtET)
    EditTextRegular draughtET;
    @BindView(R.id.txtDraught)
    TextViewRegular txtDraught;
    @BindView(R.id.liquidET)
    EditTextRegular liquidET;
    @BindView(R.id.txtLiquid)
    TextViewRegular txtLiquid;
    @BindView(R.id.PassengerET)
    EditTextRegular PassengerET;
    @BindView(R.id.txtPassenger)
    TextViewRegular txtPassenger;
    @BindView(R.id.GasET)
    EditTextRegular GasET;
    @BindView(R.id.txtGas)
    TextViewRegular txtGas;
    @BindView(R.id.teuET)
    EditTextRegular teuET;
    @BindView(R.id.txtteu)
    TextViewRegular txtteu;
    @BindView(R.id.callsignET)
    EditTextRegular callsignET;
    @BindView(R.id.txtcallsign)
    TextViewRegular txtcallsign;
    /**
     * Filled from string-array resources in onCreate. setUpWidgetData searches mTypeArray,
     * mStatusArray and mCurrencyArray for the model's values and uses the found index as the
     * spinner position, which works because each spinner adapter is built from the same resource
     * array in the same order.
     */
    String[] mRoleArray = new String[0];
    String[] mStatusArray = new String[0];
    String[] mCurrencyArray = new String[0];
    String[] mTypeArray = new String[0];
    /**
     * Labels for YearBuiltSpinner, built by setUpYearSpinner: a placeholder at index 0, then the
     * years from the current one down to 1900.
     */
    ArrayList<String> years = new ArrayList<String>();
    /**
     * The three permissions are always checked and requested together; picking any image, from
     * camera or gallery, needs all three granted.
     */
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private String CAMERA = Manifest.permission.CAMERA;
    /**
     * The vessel being edited, read from the MODEL extra; deleteApi and executeEditVessel send its
     * id to the server.
     */
    VesselModel mVesselModel;

    /**
     * Sets up the screen in a fixed order: restore picker state, lock orientation on phones,
     * inflate and bind the layout, load the arrays and the model, then prefill the widgets and
     * only afterwards attach the label listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may return after the activity has been recreated; restoring mStoragePath and
        // ImageType here lets onActivityResult find the photo file and route it to the gallery,
        // signature or stamp as the original click intended.
        if (savedInstanceState != null) {
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
            ImageType = savedInstanceState.getString("ImageType", "");
        }
        // R.bool.isTablet is a resource flag; only devices where it is false are held in portrait,
        // tablets may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_edit_vessel);
        // Binding has to follow setContentView because ButterKnife looks up each @BindView id in
        // the inflated layout; before this call every bound field is null.
        ButterKnife.bind(mActivity);

        mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.bounce);

        // Loaded before setUpWidgetData runs, since its matching loops read these arrays to choose
        // spinner positions.
        mRoleArray = getResources().getStringArray(R.array.arrayRole);
        mStatusArray = getResources().getStringArray(R.array.arrayStatus);
        mCurrencyArray = getResources().getStringArray(R.array.arrayCurrency);
        mTypeArray = getResources().getStringArray(R.array.arrayVesselType);

        // getSerializableExtra returns null when no MODEL extra was put, which leaves mVesselModel
        // null so setUpWidgetData skips the whole prefill block.
        if (getIntent() != null) {
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
        }

        // setUpWidgetData fills the fields before settingUpFloatingHintText adds the TextWatchers,
        // so the prefill does not run those watchers; the label visibility for tonnage, draught,
        // liquid, passenger, gas, TEU and call sign is therefore set by hand inside
        // setUpWidgetData.
        setUpWidgetData();
        settingUpFloatingHintText();
        // The built year is chosen with YearBuiltSpinner; this text field stays hidden even though
        // setUpWidgetData still writes the model's year into it.
        editYearBuiltET.setVisibility(View.GONE);
    }

    /**
     * Builds every spinner adapter first, because the prefill below selects positions in them,
     * then copies each model value into its widget and sets the labels and previews that depend on
     * whether a value exists.
     */
    private void setUpWidgetData() {

        setUpVesselTypeSpinner();
        setUpStatusSpinner();
        setUpCurrencySpinner();
        setUpRoleSpinner();
        // setUpYearSpinner must run before the year loop further down, since that loop searches
        // the years list it fills.
        setUpYearSpinner();

        // With the key listener removed the date field cannot be typed into; its text comes only
        // from the date picker that onViewClicked opens when it is tapped.
        editDateET.setKeyListener(null);
        // initToolbar also loads the model's HTML description into the rich editor, so it has to
        // run after the model was read.
        initToolbar();
        if (mVesselModel != null) {
            // Only non-empty image strings containing http are taken from the model. Each one
            // becomes a gallery entry whose path and payload are the same string, so an unchanged
            // image is sent back as that string on save. Slots are checked in order, so gaps close
            // up: if only image2 and image4 qualify, they become entries 0 and 1 and are later
            // posted as image1 and image2.
            if (mVesselModel.getImage1() != null && mVesselModel.getImage1().length() > 0 && mVesselModel.getImage1().contains("http")) {
                AddGalleryImagesModel model = new AddGalleryImagesModel();
                model.setStrImagePath(mVesselModel.getImage1());
                model.setStrImageBitmap(mVesselModel.getImage1());
                mGalleryArrayList.add(model);
                // The adapter is rebuilt after each added entry; the rebuild after the last
                // qualifying slot shows the complete list.
                setUpGalleryAdapter();
            }
            if (mVesselModel.getImage2() != null && mVesselModel.getImage2().length() > 0 && mVesselModel.getImage2().contains("http")) {
                AddGalleryImagesModel model = new AddGalleryImagesModel();
                model.setStrImagePath(mVesselModel.getImage2());
                model.setStrImageBitmap(mVesselModel.getImage2());
                mGalleryArrayList.add(model);
                setUpGalleryAdapter();
            }
            if (mVesselModel.getImage3() != null && mVesselModel.getImage3().length() > 0 && mVesselModel.getImage3().contains("http")) {
                AddGalleryImagesModel model = new AddGalleryImagesModel();
                model.setStrImagePath(mVesselModel.getImage3());
                model.setStrImageBitmap(mVesselModel.getImage3());
                mGalleryArrayList.add(model);
                setUpGalleryAdapter();
            }
            if (mVesselModel.getImage4() != null && mVesselModel.getImage4().length() > 0 && mVesselModel.getImage4().contains("http")) {
                AddGalleryImagesModel model = new AddGalleryImagesModel();
                model.setStrImagePath(mVesselModel.getImage4());
                model.setStrImageBitmap(mVesselModel.getImage4());
                mGalleryArrayList.add(model);
                setUpGalleryAdapter();
            }
            if (mVesselModel.getImage5() != null && mVesselModel.getImage5().length() > 0 && mVesselModel.getImage5().contains("http")) {
                AddGalleryImagesModel model = new AddGalleryImagesModel();
                model.setStrImagePath(mVesselModel.getImage5());
                model.setStrImageBitmap(mVesselModel.getImage5());
                mGalleryArrayList.add(model);
                setUpGalleryAdapter();
            }
            editOwnerNameET.setText(mVesselModel.getOwnerName());
            // setSelection with the text length puts the cursor after the last character, so
            // editing starts at the end of the prefilled value; the same pattern repeats for each
            // contact field below.
            editOwnerNameET.setSelection(mVesselModel.getOwnerName().length());

            editOwnerAddressET.setText(mVesselModel.getOwnerAddress());
            editOwnerAddressET.setSelection(mVesselModel.getOwnerAddress().length());

            editOwnerEmailET.setText(mVesselModel.getOwnerEmail());
            editOwnerEmailET.setSelection(mVesselModel.getOwnerEmail().length());

            editOwnerContactNumberET.setText(mVesselModel.getOwnerContactNumber());
            editOwnerContactNumberET.setSelection(mVesselModel.getOwnerContactNumber().length());

            editManagerNameET.setText(mVesselModel.getManagerName());
            editManagerNameET.setSelection(mVesselModel.getManagerName().length());

            editManagerAddressET.setText(mVesselModel.getManagerAddress());
            editManagerAddressET.setSelection(mVesselModel.getManagerAddress().length());

            editManagerEmailET.setText(mVesselModel.getManagerEmail());
            editManagerEmailET.setSelection(mVesselModel.getManagerEmail().length());

            editManagerContactNumberET.setText(mVesselModel.getManagerContactNumber());
            editManagerContactNumberET.setSelection(mVesselModel.getManagerContactNumber().length());

            editAgencyET.setText(mVesselModel.getAgency());
            editAgencyET.setSelection(mVesselModel.getAgency().length());

            // An empty model value hides the floating label and leaves the field empty; otherwise
            // the label is shown and the value written, because the watcher that would normally
            // toggle the label is not attached yet.
            if (!mVesselModel.getGross_tonnage().equalsIgnoreCase("")) {
                txtGrossTonnage.setVisibility(View.VISIBLE);
                editGrossTonnageET.setText(mVesselModel.getGross_tonnage());
                editGrossTonnageET.setSelection(mVesselModel.getGross_tonnage().length());
            } else {
                txtGrossTonnage.setVisibility(View.INVISIBLE);
            }

            if (!mVesselModel.getNet_tonnage().equalsIgnoreCase("")) {
                txtNetTonnage.setVisibility(View.VISIBLE);
                editNetTonnageET.setText(mVesselModel.getNet_tonnage());
                editNetTonnageET.setSelection(mVesselModel.getNet_tonnage().length());
            } else {
                txtNetTonnage.setVisibility(View.INVISIBLE);
            }

            // The stored value is shown through Glide and kept as-is in base64MasterSignature, so
            // saving without a new pick sends it back unchanged and the empty check in
            // validateEditVessel passes. The add icon is hidden once a signature exists.
            if (mVesselModel.getMaster_signature() != null && !mVesselModel.getMaster_signature().equals("")) {
                Glide.with(mActivity).load(mVesselModel.getMaster_signature()).into(MasterSignatureImg);
                base64MasterSignature = mVesselModel.getMaster_signature();
                AddMasterSignatureImg.setVisibility(View.GONE);
            }

            // Same rule as the signature: the stored stamp is displayed, kept for the save, and
            // its add icon hidden.
            if (mVesselModel.getVessel_stamp() != null && !mVesselModel.getVessel_stamp().equals("")) {
                Glide.with(mActivity).load(mVesselModel.getVessel_stamp()).into(VesselStampImg);
                base64VesselStamp = mVesselModel.getVessel_stamp();
                AddVesselStampImg.setVisibility(View.GONE);
            }

            editAgencyAddressET.setText(mVesselModel.getAgencyAddress());
            editAgencyEmailAddressET.setText(mVesselModel.getAgencyEmail());
            editAgencyContactNumberET.setText(mVesselModel.getAgencyContactNumber());
            // Linear search over the type names; with no match the spinner keeps its default
            // position. The loop has no break, so if a name appeared twice the last matching index
            // would be selected.
            for (int i = 0; i < mTypeArray.length; i++) {
                if (mVesselModel.getVesselType().equals(mTypeArray[i])) {
                    vesselTypeSpinner.setSelection(i);
                }
            }
            editDWTET.setText(mVesselModel.getDwt());
            editIMONumberET.setText(mVesselModel.getImoNumber());
            editLOAET.setText(mVesselModel.getLoa());
            editVesselNameET.setText(mVesselModel.getVesselName());
            editVesselBreadthET.setText(mVesselModel.getVesselBreadth());
            editYearBuiltET.setText(mVesselModel.getYearBuilt());
            editVesselDepthET.setText(mVesselModel.getVesselDepth());
            editPlaceBuiltET.setText(mVesselModel.getPlaceBuilt());

            editGrainET.setText(mVesselModel.getGrain());
            editDateET.setText(mVesselModel.getVesselDate());
            editBaleET.setText(mVesselModel.getBale());
            editFlagET.setText(mVesselModel.getFlag());

            // Same label rule as the tonnage fields: an empty model value hides the label and
            // leaves the field blank, any other value shows the label and fills the field. Liquid,
            // passenger, gas, TEU and call sign below follow it too.
            if (mVesselModel.getDraught().equalsIgnoreCase("")) {
                txtDraught.setVisibility(View.INVISIBLE);
            } else {
                txtDraught.setVisibility(View.VISIBLE);
                draughtET.setText(mVesselModel.getDraught());
            }
            if (mVesselModel.getLiquid().equalsIgnoreCase("")) {
                txtLiquid.setVisibility(View.INVISIBLE);
            } else {
                txtLiquid.setVisibility(View.VISIBLE);
                liquidET.setText(mVesselModel.getLiquid());
            }
            if (mVesselModel.getPassenger().equalsIgnoreCase("")) {
                txtPassenger.setVisibility(View.INVISIBLE);
            } else {
                txtPassenger.setVisibility(View.VISIBLE);
                PassengerET.setText(mVesselModel.getPassenger());
            }
            if (mVesselModel.getGas().equalsIgnoreCase("")) {
                txtGas.setVisibility(View.INVISIBLE);
            } else {
                txtGas.setVisibility(View.VISIBLE);
                GasET.setText(mVesselModel.getGas());
            }

            if (mVesselModel.getTeu().equalsIgnoreCase("")) {
                txtteu.setVisibility(View.INVISIBLE);
            } else {
                txtteu.setVisibility(View.VISIBLE);
                teuET.setText(mVesselModel.getTeu());
            }

            if (mVesselModel.getCallSign().equalsIgnoreCase("")) {
                txtcallsign.setVisibility(View.INVISIBLE);
            } else {
                txtcallsign.setVisibility(View.VISIBLE);
                callsignET.setText(mVesselModel.getCallSign());
            }

            // Status names are matched exactly and case-sensitively, like the vessel type above.
            for (int i = 0; i < mStatusArray.length; i++) {
                if (mVesselModel.getStatus().equals(mStatusArray[i])) {
                    statusSpinner.setSelection(i);
                }
            }
            // The model's year is found by string equality against the labels in years, so a value
            // outside 1900 to the current year, or one with other formatting, leaves the
            // placeholder at index 0 selected.
            for (int i = 0; i < years.size(); i++) {
                if (mVesselModel.getYearBuilt().equals(years.get(i))) {
                    YearBuiltSpinner.setSelection(i);
                }
            }
            // Currency is the one spinner matched ignoring case, so a stored value differing only
            // in letter case still selects its entry.
            for (int i = 0; i < mCurrencyArray.length; i++) {
                if (mVesselModel.getCurrency().equalsIgnoreCase(mCurrencyArray[i])) {
                    currencySpinner.setSelection(i);
                }
            }
            if (!mVesselModel.getCurrency().equalsIgnoreCase("")) ;
            editClassET.setText(mVesselModel.getClassNo());
        }
    }

    /**
     * Adds fifteen formatting items to the rich-text toolbar in the order they will appear, gives
     * the description editor its background, links the toolbar to that editor and loads the
     * model's HTML description into it.
     */
    private void initToolbar() {
        ARE_ToolItem_Bold bold = new ARE_ToolItem_Bold();
        ARE_ToolItem_Italic italic = new ARE_ToolItem_Italic();
        ARE_ToolItem_Underline underline = new ARE_ToolItem_Underline();
        ARE_ToolItem_Strikethrough strikethrough = new ARE_ToolItem_Strikethrough();
        ARE_ToolItem_Quote quote = new ARE_ToolItem_Quote();
        ARE_ToolItem_ListNumber listNumber = new ARE_ToolItem_ListNumber();
        ARE_ToolItem_ListBullet listBullet = new ARE_ToolItem_ListBullet();
        ARE_ToolItem_Hr hr = new ARE_ToolItem_Hr();
        ARE_ToolItem_Link link = new ARE_ToolItem_Link();
        ARE_ToolItem_Subscript subscript = new ARE_ToolItem_Subscript();
        ARE_ToolItem_Superscript superscript = new ARE_ToolItem_Superscript();
        ARE_ToolItem_AlignmentLeft alignmentLeft = new ARE_ToolItem_AlignmentLeft();
        ARE_ToolItem_AlignmentCenter alignmentCenter = new ARE_ToolItem_AlignmentCenter();
        ARE_ToolItem_AlignmentRight alignmentRight = new ARE_ToolItem_AlignmentRight();
        ARE_ToolItem_At at = new ARE_ToolItem_At();
        areToolbar.addToolbarItem(bold);
        areToolbar.addToolbarItem(italic);
        areToolbar.addToolbarItem(underline);
        areToolbar.addToolbarItem(strikethrough);
        areToolbar.addToolbarItem(quote);
        areToolbar.addToolbarItem(listNumber);
        areToolbar.addToolbarItem(listBullet);
        areToolbar.addToolbarItem(hr);
        areToolbar.addToolbarItem(link);
        areToolbar.addToolbarItem(subscript);
        areToolbar.addToolbarItem(superscript);
        areToolbar.addToolbarItem(alignmentLeft);
        areToolbar.addToolbarItem(alignmentCenter);
        areToolbar.addToolbarItem(alignmentRight);
        areToolbar.addToolbarItem(at);
        editDescriptionET.setBackground(getResources().getDrawable(R.drawable.bg_edit_vessel));
        // setToolbar links the toolbar's items to this editor, so the styles they apply act on the
        // description text.
        editDescriptionET.setToolbar(areToolbar);
        // Without the model the description stays empty, as the other fields do.
        if (mVesselModel != null) editDescriptionET.fromHtml(mVesselModel.getFullDescription());
    }


    /**
     * Builds the currency adapter: the closed spinner draws its selected entry with the platform
     * simple_spinner_item layout, while getDropDownView draws every open entry with
     * R.layout.item_spinner. A global-layout listener then colours the selected view's text white
     * on every layout pass, which also covers each new selection.
     */
    private void setUpCurrencySpinner() {
        // This local array shadows the mStatusArray field; it holds the currency names from the
        // same resource that onCreate stores in mCurrencyArray, so adapter positions and array
        // indexes line up.
        final String[] mStatusArray = getResources().getStringArray(R.array.arrayCurrency);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mStatusArray) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                // A recycled row is reused as it is; only a missing one is inflated, and in both
                // cases the text is reset for the requested position.
                if (convertView == null) {
                    LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mInflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mStatusArray[position]);


                return convertView;
            }
        };
        currencySpinner.setAdapter(dataAdapter);
        // The listener is never removed, so it runs after every layout of the view tree for the
        // life of the activity, not just once.
        currencySpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((TextView) currencySpinner.getSelectedView()).setTextColor(Color.WHITE);// here I change the text color
                return;
            }
        });
    }

    private void setUpRoleSpinner() {

        final String[] mStatusArray = getResources().getStringArray(R.array.arrayRole);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mStatusArray) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mInflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mStatusArray[position]);

                return convertView;
            }
        };
    }

    /**
     * Fills years and attaches its adapter. The loop adds 1900 up to the current year in rising
     * order; reversing puts the current year first and 1900 last, and inserting the placeholder at
     * index 0 shifts them so index 1 holds the current year and the last index holds 1900.
     */
    private void setUpYearSpinner() {

        // Read from the device clock when the screen is built, so the newest selectable year is
        // the device's current year.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        for (int i = 1900; i <= thisYear; i++) {
            years.add(Integer.toString(i));
        }
        Collections.reverse(years);
        // Index 0 is the placeholder: validateEditVessel rejects it by its text and the selection
        // listener treats position 0 as no choice.
        years.add(0, "Year Built");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity,
                android.R.layout.simple_spinner_item, years) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mInflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                // Reads from the years list itself, so each open row shows the same label as the
                // adapter's item at that position.
                itemTextView.setText(years.get(position));

                return convertView;
            }
        };
        YearBuiltSpinner.setAdapter(dataAdapter);
        // Same white-text listener as the other spinners, re-run on every layout pass.
        YearBuiltSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((TextView) YearBuiltSpinner.getSelectedView()).setTextColor(Color.WHITE);// here I change the text color
                return;
            }
        });
    }

    /**
     * Same adapter pattern as the currency spinner, built over arrayStatus; validateEditVessel
     * treats the entry whose text is Status as no choice.
     */
    private void setUpStatusSpinner() {
        final String[] mStatusArray = getResources().getStringArray(R.array.arrayStatus);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mStatusArray) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mInflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mStatusArray[position]);


                return convertView;
            }
        };
        statusSpinner.setAdapter(dataAdapter);
        statusSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((TextView) statusSpinner.getSelectedView()).setTextColor(Color.WHITE);// here I change the text color
                return;
            }
        });
    }

    /**
     * Same adapter pattern again, built over arrayVesselType; validateEditVessel treats the entry
     * Select Vessel Type as no choice.
     */
    private void setUpVesselTypeSpinner() {
        final String[] mStatusArray = getResources().getStringArray(R.array.arrayVesselType);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mStatusArray) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = mInflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) convertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mStatusArray[position]);


                return convertView;
            }
        };
        vesselTypeSpinner.setAdapter(dataAdapter);
        vesselTypeSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((TextView) vesselTypeSpinner.getSelectedView()).setTextColor(Color.WHITE);// here I change the text color
                return;
            }
        });
    }

    /**
     * ButterKnife routes clicks from seven views here. ImageType is set before any picker opens,
     * so the later onActivityResult knows its target: 1 appends to the gallery, 2 replaces the
     * master signature, 3 replaces the vessel stamp.
     */
    @OnClick({R.id.layoutAddImagesLL, R.id.deleteBT, R.id.editDateET, R.id.btnSaveB, R.id.closeIV, R.id.layoutAddMasterSignatureRL, R.id.layoutAddVesselStampRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutAddMasterSignatureRL:
                ImageType = "2";
                AddMasterSignatureClick();
                break;
            case R.id.layoutAddVesselStampRL:
                ImageType = "3";
                AddVesselStampClick();
                break;
            case R.id.layoutAddImagesLL:
                // The gallery route goes through mToGrantPermission, which also enforces the
                // five-image limit; the signature and stamp routes need no limit because each
                // replaces a single image.
                ImageType = "1";
                mToGrantPermission();
                break;
            case R.id.deleteBT:
                // The delete request is sent at once; no confirmation step runs before it.
                deleteApi();
                break;
            case R.id.editDateET:
                // Opens the date picker with the date field, which cannot be typed into because
                // its key listener was removed in setUpWidgetData.
                Utilities.mDatePickerDialog(mActivity, editDateET);
                break;
            case R.id.btnSaveB:
                validateEditVessel();
                break;
            case R.id.closeIV:
                onBackPressed();
                break;
        }
    }

    /**
     * Identical to AddMasterSignatureClick; only ImageType, set by the caller before this call,
     * tells the two apart.
     */
    private void AddVesselStampClick() {
        setUpCameraGallery();
    }

    private void AddMasterSignatureClick() {

        setUpCameraGallery();
    }

    /**
     * When any of the three permissions is missing this only requests them; the dialog is not
     * opened afterwards, so the user has to tap again once they are granted.
     */
    private void setUpCameraGallery() {
        if (mCheckPermission()) {
            openCameraGalleryDialog();
        } else {
            mRequestPermission();
        }
    }

    /**
     * Sends the vessel id through the Retrofit delete call with a Gson JsonObject body. A status
     * of 1 shows a dialog whose button returns to MainActivity; any other body, or a null one,
     * shows the generic error through AlertDialogManager; a transport failure only hides the
     * progress dialog and logs, leaving the user on this screen.
     */
    private void deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("vessel_id", mVesselModel.getVesselId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.deleteVessel(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AlertDialogManager.hideProgressDialog();
                // Retrofit gives a null body for non-success HTTP replies, so that case falls into
                // the else branch together with a status other than 1.
                if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                    showAlertDialogDeleteAction(mActivity, getString(R.string.app_name), "Vessel Deleted Successfully");
                } else {
                    AlertDialogManager.showAlertFinishDialog(mActivity, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
    }

    /**
     * Does not call super; instead returns result code 201 with passvalue onBackPressed, so the
     * caller can tell a plain close from a successful save, which uses the same code with
     * passvalue onRefresh. The close icon also comes here.
     */
    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        mIntent.putExtra("passvalue", "onBackPressed");
        setResult(201, mIntent);
        finish();
    }

    /**
     * Stores the two picker fields that the top of onCreate restores, so a camera result arriving
     * after recreation still finds its file and target.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mStoragePath", mStoragePath);
        outState.putString("ImageType", ImageType);
    }

    /**
     * Checks the inputs in a fixed order and shows an alert for the first one that fails, so each
     * tap reports one problem; the order of the branches is the order in which messages appear.
     * Only when every check passes and a network is available does it call executeEditVessel.
     */
    private void validateEditVessel() {

        // At least one gallery image is required; the upper bound of five is kept by the pickers,
        // not here.
        if (mGalleryArrayList.size() == 0) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_atleast_one_image));

        } else if (editOwnerNameET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_name));

        } else if (editOwnerAddressET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_address));

        } else if (editOwnerEmailET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_email));

        } else if (!Utilities.isValidEmaillId(editOwnerEmailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_email_valid));

        } else if (editOwnerContactNumberET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_contact_number));

        } else if (editManagerNameET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_name));

        } else if (editManagerAddressET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_address));

        } else if (editManagerEmailET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_email));

        } else if (!Utilities.isValidEmaillId(editManagerEmailET.getText().toString().trim())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_email_valid));

        } else if (editAgencyET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency));

        } else if (editAgencyEmailAddressET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_email_address));

        } else if (!Utilities.isValidEmaillId(editAgencyEmailAddressET.getText().toString().trim())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_email_address_valid));

        } else if (editAgencyContactNumberET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_contact_number));

        } else if (vesselTypeSpinner.getSelectedItem().toString().trim().equals("Select Vessel Type")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_vessel_type));

        } else if (editDWTET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_dwt));

        } else if (editIMONumberET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_imo_number));

        } else if (editLOAET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_loa));

        } else if (editVesselNameET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_name));

        } else if (editVesselBreadthET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_breadth));

        } else if (YearBuiltSpinner.getSelectedItem().toString().trim().equals("Year Built")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_year_built));

        } else if (editVesselDepthET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_depth));

        } else if (editPlaceBuiltET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_place_built));

        } else if (editGrainET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_grain));
        } else if (Objects.requireNonNull(editGrossTonnageET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_gross_tonnage));

        } else if (Objects.requireNonNull(editNetTonnageET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_net_tonnage));

        } else if (editDateET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_date));

        } else if (base64MasterSignature.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_master_signature));

        } else if (base64VesselStamp.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_stamp));

        } else if (editBaleET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_bale));

        } else if (editFlagET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_flag));

        } else if (statusSpinner.getSelectedItem().toString().trim().equals("Status")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_status));

        } else if (currencySpinner.getSelectedItem().toString().trim().equals(getString(R.string.currency))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_currency));

        } else if (editClassET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_class));

        } else if (draughtET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_draught));

        } else if (liquidET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_liquid));

        } else if (PassengerET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_passenger));

        } else if (GasET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_gas));

        } else if (teuET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_teu));

        } else if (callsignET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_callsign));

        } else if (editDescriptionET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_description));
        } else if (!Utilities.isNetworkAvailable(mActivity)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));

        } else {
            executeEditVessel();
        }
    }

    /**
     * On every resume logs the gallery size and each entry's payload string; it changes no state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume:mGalleryArrayList.size() " + mGalleryArrayList.size());
        for (int i = 0; i < mGalleryArrayList.size(); i++) {
            Log.e(TAG, "onResume: " + mGalleryArrayList.get(i).getStrImageBitmap());
        }
    }

    /**
     * Builds an org.json body from every widget and posts it with Volley through the application's
     * shared request queue. currency, price_idea, short_description and vessel_location are first
     * put as empty strings; currency is put again further down with the spinner value, and
     * JSONObject.put replaces the earlier entry, so only that value is sent.
     */
    private void executeEditVessel() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            // user_id is read from stored preferences, with an empty string when none is saved.
            jsonObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            jsonObject.put("vessel_id", mVesselModel.getVesselId());
            jsonObject.put("vessel_name", editVesselNameET.getText().toString());
            jsonObject.put("imo_number", editIMONumberET.getText().toString());
            jsonObject.put("flag", editFlagET.getText().toString());
            jsonObject.put("class_no", editClassET.getText().toString());
            jsonObject.put("grain", editGrainET.getText().toString());
            jsonObject.put("bale", editBaleET.getText().toString());
            jsonObject.put("dwt", editDWTET.getText().toString());
            jsonObject.put("owner_name", editOwnerNameET.getText().toString());
            jsonObject.put("owner_address", editOwnerAddressET.getText().toString());
            jsonObject.put("owner_email", editOwnerEmailET.getText().toString());
            jsonObject.put("owner_contact_number", editOwnerContactNumberET.getText().toString());
            jsonObject.put("manager_name", editManagerNameET.getText().toString());
            jsonObject.put("manager_address", editManagerAddressET.getText().toString());
            jsonObject.put("manager_email", editManagerEmailET.getText().toString());
            jsonObject.put("manager_contact_number", editManagerContactNumberET.getText().toString());
            jsonObject.put("agency", editAgencyET.getText().toString());
            jsonObject.put("agency_address", editAgencyAddressET.getText().toString());
            jsonObject.put("agency_email", editAgencyEmailAddressET.getText().toString());
            jsonObject.put("agency_contact_number", editAgencyContactNumberET.getText().toString());
            jsonObject.put("loa", editLOAET.getText().toString());
            // The year is sent as the selected spinner label, so the hidden year text field plays
            // no part in the request.
            jsonObject.put("year_built", YearBuiltSpinner.getSelectedItem().toString());
            jsonObject.put("vessel_breadth", editVesselBreadthET.getText().toString());
            jsonObject.put("vessel_depth", editVesselDepthET.getText().toString());
            jsonObject.put("place_built", editPlaceBuiltET.getText().toString());
            jsonObject.put("currency", "");
            jsonObject.put("price_idea", "");
            jsonObject.put("short_description", "");
            jsonObject.put("vessel_location", "");
            jsonObject.put("vessel_type", vesselTypeSpinner.getSelectedItem().toString());
            jsonObject.put("status", statusSpinner.getSelectedItem().toString());
            jsonObject.put("vessel_date", editDateET.getText().toString());
            // The editor's HTML can hold literal non-breaking space characters (U+00A0). They are
            // rewritten as the &nbsp; entity so the server stores them as HTML markup.
            jsonObject.put("full_description", editDescriptionET.getHtml().replaceAll("\u00A0", "&nbsp;"));
            jsonObject.put("draught", draughtET.getText().toString());
            jsonObject.put("liquid", liquidET.getText().toString());
            jsonObject.put("passengers", PassengerET.getText().toString());
            jsonObject.put("gas", GasET.getText().toString());
            jsonObject.put("teu", teuET.getText().toString());
            jsonObject.put("call_sign", callsignET.getText().toString());
            jsonObject.put("currency", currencySpinner.getSelectedItem().toString());
            jsonObject.put("gross_tonnage", Objects.requireNonNull(editGrossTonnageET.getText()).toString());
            jsonObject.put("net_tonnage", Objects.requireNonNull(editNetTonnageET.getText()).toString());
            // requireNonNull cannot throw here: both strings start empty and are only ever
            // assigned non-null values, either a checked model value or a Base64 result with an
            // empty string appended.
            jsonObject.put("master_signature", Objects.requireNonNull(base64MasterSignature));
            jsonObject.put("vessel_stamp", Objects.requireNonNull(base64VesselStamp));

            // List index maps to key: index 0 to image1 through index 4 to image5. Keys for
            // positions the list does not reach are left out of the body, so with three images
            // only image1 to image3 are sent.
            for (int i = 0; i < mGalleryArrayList.size(); i++) {
                if (i == 0) {
                    jsonObject.put("image1", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 1) {
                    jsonObject.put("image2", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 2) {
                    jsonObject.put("image3", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 3) {
                    jsonObject.put("image4", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 4) {
                    jsonObject.put("image5", mGalleryArrayList.get(i).getStrImageBitmap());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "executeEditVessel: " + jsonObject);
        // The JsonObjectRequest sends jsonObject as the POST body and parses the reply as a JSON
        // object before the listeners run.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.shipdesk.example/Webservices/EditVessel.php", jsonObject,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response.toString());
                        try {
                            // Status 1 shows the dialog that closes the screen with passvalue
                            // onRefresh; any other status shows the server's message and keeps the
                            // form open. A reply lacking status or message throws and is only
                            // printed.
                            if (response.getInt("status") == 1) {
                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Queued on the request queue held by BrariVioApplication; Volley delivers both listeners
        // on the main thread, which is why they can touch dialogs and views directly.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);

    }

    /**
     * Shows a title-less dialog that cannot be cancelled by back or by touching outside, so only
     * its button closes it; that button returns result 201 with passvalue onRefresh, finishes this
     * activity and then calls overridePendingTransitionSlideUPEnter.
     */
    private void showAlertDialogButtonAction(Activity mContext, String mStrTitle, String mStrMessage) {
        final Dialog langDialog = new Dialog(mContext, R.style.PauseDialog);
        langDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        langDialog.setContentView(R.layout.dialog_alert);
        langDialog.setCanceledOnTouchOutside(false);
        langDialog.setCancelable(false);
        langDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView mTextViewOkBT, mTextViewMessage, mTextViewTitle;

        mTextViewTitle = (TextView) langDialog.findViewById(R.id.txtTitleTV);
        mTextViewMessage = (TextView) langDialog.findViewById(R.id.txtMessageTV);
        // btnDismiss is cast to Button but held as a TextView, which works because Button extends
        // TextView.
        mTextViewOkBT = (Button) langDialog.findViewById(R.id.btnDismiss);

        mTextViewTitle.setText(mStrTitle);
        mTextViewMessage.setText(mStrMessage);


        mTextViewOkBT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                langDialog.dismiss();
                Intent mIntent = new Intent();
                mIntent.putExtra("passvalue", "onRefresh");
                setResult(201, mIntent);
                finish();
                overridePendingTransitionSlideUPEnter();
            }
        });
        langDialog.show();

    }

    /**
     * Same non-cancellable layout as the save dialog; its button starts MainActivity and
     * finishAffinity then closes this activity and the activities below it in the task that share
     * its affinity, so the edit screen is not left behind after the delete.
     */
    private void showAlertDialogDeleteAction(Activity mContext, String mStrTitle, String mStrMessage) {
        final Dialog langDialog = new Dialog(mContext, R.style.PauseDialog);
        langDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        langDialog.setContentView(R.layout.dialog_alert);
        langDialog.setCanceledOnTouchOutside(false);
        langDialog.setCancelable(false);
        langDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView mTextViewOkBT, mTextViewMessage, mTextViewTitle;

        mTextViewTitle = (TextView) langDialog.findViewById(R.id.txtTitleTV);
        mTextViewMessage = (TextView) langDialog.findViewById(R.id.txtMessageTV);
        mTextViewOkBT = (Button) langDialog.findViewById(R.id.btnDismiss);

        mTextViewTitle.setText(mStrTitle);
        mTextViewMessage.setText(mStrMessage);


        mTextViewOkBT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                langDialog.dismiss();
                Intent mIntent = new Intent(mContext, MainActivity.class);
                startActivity(mIntent);
                finishAffinity();
            }
        });
        langDialog.show();

    }

    /**
     * Opens the picker only when permissions are granted and fewer than five images are listed.
     * With 4 images the check 4 <= 4 passes and a fifth can be added; with 5 it fails and the
     * limit alert shows instead.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            if (mGalleryArrayList.size() <= 4) {
                openCameraGalleryDialog();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_images_limit));
            }
        } else {
            mRequestPermission();
        }
    }

    /**
     * True only when camera, read storage and write storage are all granted; a single denial makes
     * it false.
     */
    private boolean mCheckPermission() {
        int mPermissionResultCamera = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int mPermissionResultRead = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int mPermissionResultWrite = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return mPermissionResultCamera == PackageManager.PERMISSION_GRANTED && mPermissionResultRead == PackageManager.PERMISSION_GRANTED && mPermissionResultWrite == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for all three in one system prompt with request code 100, which
     * onRequestPermissionsResult matches.
     */
    private void mRequestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);
    }

    /**
     * Shows a toast pointing to settings for each denied permission, so three denials give three
     * toasts. A full grant does nothing here; the picker opens only on the next tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // An empty grantResults array means the request was interrupted, and then nothing is
            // shown.
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "onRequestPermissionsResult: failed");
                    }
                }


            }
        }
    }

    /**
     * Shows a three-choice dialog. Each choice dismisses it first, then the camera or gallery
     * choice starts its activity for result; cancel just closes it. ImageType keeps the value set
     * by the click that led here.
     */
    private void openCameraGalleryDialog() {
        final Dialog mLanguageDialog = new Dialog(mActivity);
        mLanguageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLanguageDialog.setContentView(R.layout.image_display_dialog);
        mLanguageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mTextViewCamera = (TextView) mLanguageDialog.findViewById(R.id.txt_camra);
        TextView mTextViewGallery = (TextView) mLanguageDialog.findViewById(R.id.txt_gallery);
        TextView mTextViewCancel = (TextView) mLanguageDialog.findViewById(R.id.txt_cancel);
        mTextViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLanguageDialog.dismiss();
                openCamera();
            }
        });

        mTextViewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLanguageDialog.dismiss();
                openGallery();
            }
        });
        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLanguageDialog.dismiss();
            }
        });
        mLanguageDialog.show();
        Log.e("error is occured", mLanguageDialog.toString());
    }

    String mCurrentPhotoPath;

    /**
     * Launches the camera only when some app handles ACTION_IMAGE_CAPTURE and the target file was
     * created. The FileProvider URI lets the camera app write into that private path; the
     * authority string must match a provider declared for this app, or getUriForFile throws.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI;

                photoURI = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);

                // With EXTRA_OUTPUT set, the full-size photo goes into the file rather than the
                // result Intent, which is why onActivityResult decodes mStoragePath and ignores
                // data for this request.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Target of the next picker result: 1 for the gallery, 2 for the master signature, 3 for the
     * vessel stamp; empty before any image click.
     */
    String ImageType = "";
    /**
     * Signature payload sent on save; empty means none exists, which validateEditVessel rejects.
     */
    String base64MasterSignature = "";
    /**
     * Stamp payload sent on save, with the same empty-means-missing rule as the signature.
     */
    String base64VesselStamp = "";

    /**
     * Creates an empty JPEG file in the public Pictures directory and records its path. The prefix
     * is JPEG_ followed by the time formatted as yyyyMMdd_HHmmss and an underscore, and
     * createTempFile adds a generated number before .jpg, so two calls within the same second
     * still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile throws IOException when the file cannot be created there; openCamera then
        // has no file and does not start the camera.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // mStoragePath is read back when the camera returns
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        mStoragePath = image.getAbsolutePath();
        return image;
    }

    /**
     * ACTION_PICK on the external images table returns the chosen image's content URI in the
     * result Intent's data, which onActivityResult resolves.
     */
    public void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY_REQUEST);
        overridePendingTransitionSlideUPEnter();
    }

    /**
     * The last gallery-picked signature and stamp bitmaps; camera picks update the preview and
     * string directly without setting these.
     */
    Bitmap mBitmapImageMasterSignature, mBitmapImageVesselStamp;

    /**
     * Acts only on RESULT_OK, so a cancelled pick leaves every field unchanged. Both branches turn
     * the result into one bitmap and route it by ImageType: gallery entries are appended while
     * fewer than five exist, while a signature or stamp replaces its string and preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_REQUEST) {

                // ACTION_PICK normally returns the URI in data; a null Intent is only logged and
                // nothing changes.
                if (data == null) {
                    Log.e(TAG, "*****No Picture Selected****");
                } else {
                    try {
                        Uri mUriImage = data.getData();
                        // Resolves the content URI to a file path through the MediaStore DATA
                        // column, and the gallery bitmap is loaded from that path. A document
                        // provider's URI, or a row with no readable path, is read from the URI
                        // itself instead.
                        String ImagePathStr = getRealPathFromURI(mUriImage), imagePath;
                        // The entry keeps the resolved file path when there is one, otherwise the
                        // URI's string form; it is stored on the gallery entry only, the payload
                        // comes from the bitmap.
                        imagePath = ImagePathStr != null ? ImagePathStr : mUriImage.toString();
                        // rotateBitmapOrientation is tried only with a real path; a null bitmap
                        // from it also leads to the stream read below.
                        Bitmap bitmap = ImagePathStr != null ? ImageUtils.getInstant().rotateBitmapOrientation(ImagePathStr) : null;
                        if (bitmap == null) {
                            // try-with-resources closes the stream after decoding; decodeStream
                            // returns null when the bytes are not a decodable image.
                            try (InputStream inputStream = getContentResolver().openInputStream(mUriImage)) {
                                bitmap = BitmapFactory.decodeStream(inputStream);
                            }
                        }
                        // ImageType was set by the click that opened the picker, or restored from
                        // saved state in onCreate after a recreation.
                        if (ImageType.equals("1")) {
                            AddGalleryImagesModel model = new AddGalleryImagesModel();
                            model.setStrImagePath(imagePath);
                            model.setmBitmap(bitmap);
                            model.setStrImageBitmap(ImageUtils.getInstant().getBase64FromBitmap(bitmap));
                            // With five entries already listed the new model is dropped and the
                            // limit alert shows; the adapter is rebuilt either way.
                            if (mGalleryArrayList.size() < 5) {
                                mGalleryArrayList.add(model);
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_images_limit));
                            }
                            setUpGalleryAdapter();

                        } else if (ImageType.equals("2")) {
                            mBitmapImageMasterSignature = bitmap;
                            // Appending an empty string keeps the field a non-null String whatever
                            // bitmapToBase64 returns, which is what the requireNonNull calls in
                            // executeEditVessel rely on.
                            base64MasterSignature = Utilities.bitmapToBase64(mBitmapImageMasterSignature) + "";
                            MasterSignatureImg.setImageBitmap(mBitmapImageMasterSignature);
                            AddMasterSignatureImg.setVisibility(View.GONE);
                        } else if (ImageType.equals("3")) {
                            mBitmapImageVesselStamp = bitmap;
                            base64VesselStamp = Utilities.bitmapToBase64(mBitmapImageVesselStamp) + "";
                            VesselStampImg.setImageBitmap(mBitmapImageVesselStamp);
                            AddVesselStampImg.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A separate if rather than else-if, but the two request codes differ, so at most one
            // branch runs per result.
            if (requestCode == CAMERA_REQUEST) {
                try {
                    Bitmap photo, rotatedBitmap;
                    // inSampleSize 8 keeps every eighth pixel in each direction: a 4000 x 3000
                    // photo decodes to 500 x 375, one sixty-fourth of the pixels, which keeps the
                    // bitmap and its Base64 payload small.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;
                    photo = BitmapFactory.decodeFile(mStoragePath, options);

                    ExifInterface exif = null;
                    try {
                        exif = new ExifInterface(mStoragePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // ORIENTATION_UNDEFINED is returned when the photo has no orientation tag, and
                    // the switch below leaves it unrotated.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                    Matrix matrix = new Matrix();
                    // Only EXIF rotations of 90, 180 and 270 degrees produce a turn. Every other
                    // orientation value, including the mirrored ones, falls to default and
                    // keeps the identity matrix.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            matrix.setRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            matrix.setRotate(180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            matrix.setRotate(270);
                            break;
                        default:
                    }
                    // createBitmap applies the matrix to the whole bitmap with filtering on. A 500
                    // x 375 bitmap turned by 90 degrees comes out 375 x 500; with the identity
                    // matrix the size is unchanged.
                    rotatedBitmap = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
                    if (ImageType.equals("1")) {
                        AddGalleryImagesModel model = new AddGalleryImagesModel();
                        // The gallery entry keeps the camera file's path while its payload is the
                        // Base64 of the rotated, downsampled bitmap.
                        model.setStrImagePath(mStoragePath);
                        model.setStrImageBitmap(ImageUtils.getInstant().getBase64FromBitmap(rotatedBitmap));
                        model.setmBitmap(rotatedBitmap);
                        if (mGalleryArrayList.size() < 5) {
                            mGalleryArrayList.add(model);
                        } else {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_images_limit));
                        }
                        setUpGalleryAdapter();

                    } else if (ImageType.equals("2")) {
                        // The camera branch sets only the string and the preview;
                        // mBitmapImageMasterSignature keeps whatever a gallery pick last put
                        // there, and the stamp below works the same way.
                        base64MasterSignature = Utilities.bitmapToBase64(rotatedBitmap) + "";
                        MasterSignatureImg.setImageBitmap(rotatedBitmap);
                        AddMasterSignatureImg.setVisibility(View.GONE);
                    } else if (ImageType.equals("3")) {
                        base64VesselStamp = Utilities.bitmapToBase64(rotatedBitmap) + "";
                        VesselStampImg.setImageBitmap(rotatedBitmap);
                        AddVesselStampImg.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads only the first row of the query result and returns its MediaStore DATA column as a
     * file path, or null when the provider gives no row or no such column.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = mActivity.getContentResolver().query(contentUri, null, null, null, null);
        // query returns null when the URI cannot be resolved by any provider; the caller then
        // falls back to reading the URI as a stream.
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
        } finally {
            // Closed in finally so the cursor is released on every return path, including when
            // getString throws.
            cursor.close();
        }
    }

    private Bitmap getBitmapFromPath(String path) {
        Bitmap photo, rotatedBitmap;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        photo = BitmapFactory.decodeFile(path, options);

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270);
                break;
            default:
        }
        rotatedBitmap = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * Shows the list only when it has at least one entry, then builds a new horizontal layout
     * manager and a new adapter over the same mGalleryArrayList. Every change to the list is made
     * visible by calling this again rather than by notifying the old adapter.
     */
    private void setUpGalleryAdapter() {
        if (mGalleryArrayList.size() >= 1) {
            vesselImagesRV.setVisibility(View.VISIBLE);
        } else {
            vesselImagesRV.setVisibility(View.GONE);
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        vesselImagesRV.setLayoutManager(mLayoutManager);
        mAdapter = new AddImageListAdapter(mActivity, mGalleryArrayList);
        vesselImagesRV.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches the listeners that drive the floating labels. For each text field, typing shows its
     * label and clearing it hides the label and sets the hint again; for each spinner, position 0
     * hides the label. Most listeners also hide rl2, and only the description watcher makes it
     * visible again, so rl2 shows while the description has text and until another field changes.
     */
    private void settingUpFloatingHintText() {
        // The vessel-type listener is the one spinner listener that leaves rl2 untouched.
        vesselTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "***POSITION***::::::" + position);
                // Position 0 is the placeholder entry, so no label is shown for it.
                if (position == 0) {
                    txtVesselType.setVisibility(View.INVISIBLE);
                } else {
                    txtVesselType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "***POSITION***::::::" + position);
                rl2.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    txtStatus.setVisibility(View.INVISIBLE);
                } else {
                    txtStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // onTextChanged receives the whole new text, so s.length() is the field's length after the
        // edit; at zero the label hides and setHint puts the field's hint back.
        editOwnerNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtOwnerName.setVisibility(View.INVISIBLE);
                    editOwnerNameET.setHint(getString(R.string.owner_name));
                } else {
                    txtOwnerName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Address, email and contact watchers for the owner apply the same rule with their own
        // label and hint string.
        editOwnerAddressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtOwnerAddress.setVisibility(View.INVISIBLE);
                    editOwnerAddressET.setHint(getString(R.string.owner_address));
                } else {
                    txtOwnerAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editOwnerEmailET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtOwnerEmail.setVisibility(View.INVISIBLE);
                    editOwnerEmailET.setHint(getString(R.string.owner_email));
                } else {
                    txtOwnerEmail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editOwnerContactNumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtOwnerContactNo.setVisibility(View.INVISIBLE);
                    editOwnerContactNumberET.setHint(getString(R.string.owner_contact_number));
                } else {
                    txtOwnerContactNo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Manager fields use the same rule; since they were filled before the watchers existed,
        // their labels keep the layout's visibility until the first edit.
        editManagerNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtManagerName.setVisibility(View.INVISIBLE);
                    editManagerNameET.setHint(getString(R.string.manager_name));
                } else {
                    txtManagerName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editManagerAddressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtManagerAddress.setVisibility(View.INVISIBLE);
                    editManagerAddressET.setHint(getString(R.string.manager_address));
                } else {
                    txtManagerAddress.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editManagerEmailET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtManagerEmail.setVisibility(View.INVISIBLE);
                    editManagerEmailET.setHint(getString(R.string.manager_email));
                } else {
                    txtManagerEmail.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editManagerContactNumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtManagerContactNo.setVisibility(View.INVISIBLE);
                    editManagerContactNumberET.setHint(getString(R.string.manager_contact_number));
                } else {
                    txtManagerContactNo.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Agency name, address, email and contact watchers repeat the rule with their own labels
        // and hint strings.
        editAgencyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtAgency.setVisibility(View.INVISIBLE);
                    editAgencyET.setHint(getString(R.string.agency22));
                } else {
                    txtAgency.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editAgencyAddressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtAgencyAddress.setVisibility(View.INVISIBLE);
                    editAgencyAddressET.setHint(getString(R.string.agency_address));
                } else {
                    txtAgencyAddress.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editAgencyEmailAddressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtAgencyEmail.setVisibility(View.INVISIBLE);
                    editAgencyEmailAddressET.setHint(getString(R.string.agency_email_address));
                } else {
                    txtAgencyEmail.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editAgencyContactNumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtAgencyContactNo.setVisibility(View.INVISIBLE);
                    editAgencyContactNumberET.setHint(getString(R.string.agency_contact_number));
                } else {
                    txtAgencyContactNo.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // DWT, IMO number, LOA, vessel name and breadth watchers below keep each label in step
        // with its field after the prefill.
        editDWTET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtDWT.setVisibility(View.INVISIBLE);
                    editDWTET.setHint(getString(R.string.dwt));
                } else {
                    txtDWT.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editIMONumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtImoNumber.setVisibility(View.INVISIBLE);
                    editIMONumberET.setHint(getString(R.string.imonumber));
                } else {
                    txtImoNumber.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editLOAET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtLoa.setVisibility(View.INVISIBLE);
                    editLOAET.setHint(getString(R.string.loa));
                } else {
                    txtLoa.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editVesselNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtVesselName.setVisibility(View.INVISIBLE);
                    editVesselNameET.setHint(getString(R.string.vessel_name));
                } else {
                    txtVesselName.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editVesselBreadthET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtVesselBreadth.setVisibility(View.INVISIBLE);
                    editVesselBreadthET.setHint(getString(R.string.vessel_breadth));
                } else {
                    txtVesselBreadth.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This field is hidden, yet its watcher and the year spinner listener both set
        // txtYearBuilt, so whichever runs last decides that label.
        editYearBuiltET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtYearBuilt.setVisibility(View.INVISIBLE);
                    editYearBuiltET.setHint(getString(R.string.year_built));
                } else {
                    txtYearBuilt.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editVesselDepthET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtVesselDepth.setVisibility(View.INVISIBLE);
                    editVesselDepthET.setHint(getString(R.string.vessel_depth));
                } else {
                    txtVesselDepth.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editPlaceBuiltET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtPlaceBuilt.setVisibility(View.INVISIBLE);
                    editPlaceBuiltET.setHint(getString(R.string.place_built));
                } else {
                    txtPlaceBuilt.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Keeps the gross tonnage label, which setUpWidgetData set from the model, in step with
        // later edits; the net tonnage watcher does the same.
        editGrossTonnageET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtGrossTonnage.setVisibility(View.INVISIBLE);
                    editGrossTonnageET.setHint(getString(R.string.gross_tonnage));
                } else {
                    txtGrossTonnage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editNetTonnageET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtNetTonnage.setVisibility(View.INVISIBLE);
                    editNetTonnageET.setHint(getString(R.string.net_tonnage));
                } else {
                    txtNetTonnage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Grain, date, bale and flag watchers follow the same label rule with their own hint
        // strings.
        editGrainET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtGrain.setVisibility(View.INVISIBLE);
                    editGrainET.setHint(getString(R.string.grain));
                } else {
                    txtGrain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The date field has no key listener, so this watcher runs when the date picker writes a
        // value into it.
        editDateET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtDate.setVisibility(View.INVISIBLE);
                    editDateET.setHint(getString(R.string.date));
                } else {
                    txtDate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editBaleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtBale.setVisibility(View.INVISIBLE);
                    editBaleET.setHint(getString(R.string.bale));
                } else {
                    txtBale.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editFlagET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtFlag.setVisibility(View.INVISIBLE);
                    editFlagET.setHint(getString(R.string.flag11_));
                } else {
                    txtFlag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The class watcher sets rl2 hidden before and inside both branches, so the end result is
        // hidden either way, as in the other watchers.
        editClassET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtClass.setVisibility(View.INVISIBLE);
                    rl2.setVisibility(View.INVISIBLE);
                    editClassET.setHint(getString(R.string.class_));
                } else {
                    txtClass.setVisibility(View.VISIBLE);
                    rl2.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The only listener that shows rl2: visible while the description has text, hidden when it
        // is cleared. Unlike the others it does not hide rl2 before its branch.
        editDescriptionET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    txtDescription.setVisibility(View.INVISIBLE);
                    rl2.setVisibility(View.INVISIBLE);
                    editDescriptionET.setHint(getString(R.string.description));
                } else {
                    txtDescription.setVisibility(View.VISIBLE);
                    rl2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Position 0 is the Year Built placeholder and hides the label; any other year shows it
        // and plays the bounce animation loaded in onCreate.
        YearBuiltSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "***POSITION***::::::" + position);


                rl2.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    txtYearBuilt.setVisibility(View.INVISIBLE);
                } else {
                    txtYearBuilt.setVisibility(View.VISIBLE);
                    txtYearBuilt.startAnimation(mAnimation);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 0 hides the currency label; any other entry shows it with the same bounce
        // animation as the year label.
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "***POSITION***::::::" + position);
                rl2.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    txtCurrency.setVisibility(View.INVISIBLE);
                } else {
                    txtCurrency.setVisibility(View.VISIBLE);
                    txtCurrency.startAnimation(mAnimation);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Draught, liquid, passenger, gas, TEU and call-sign watchers keep the labels that
        // setUpWidgetData set from the model in step with later edits, each resetting its own hint
        // when cleared.
        draughtET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtDraught.setVisibility(View.INVISIBLE);
                    draughtET.setHint(getString(R.string.draught));
                } else {
                    txtDraught.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        liquidET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtLiquid.setVisibility(View.INVISIBLE);
                    liquidET.setHint(getString(R.string.liquid));
                } else {
                    txtLiquid.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        PassengerET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtPassenger.setVisibility(View.INVISIBLE);
                    PassengerET.setHint(getString(R.string.noOfPassengers));
                } else {
                    txtPassenger.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        GasET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtGas.setVisibility(View.INVISIBLE);
                    GasET.setHint(getString(R.string.gas));
                } else {
                    txtGas.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        teuET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtteu.setVisibility(View.INVISIBLE);
                    teuET.setHint(getString(R.string.teu));
                } else {
                    txtteu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        callsignET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {

                    txtcallsign.setVisibility(View.INVISIBLE);
                    callsignET.setHint(getString(R.string.callsign));
                } else {
                    txtcallsign.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
