/*
 * Edits an existing vessel record. onCreate reads a VesselAdminModel passed under the "Model"
 * extra and fills the form from it: text fields, spinners, the rich-text description, the
 * signature and stamp previews and up to five gallery images. Only after that does it attach the
 * listeners that drive the floating labels. Picking an image first sets ImageType to "1"
 * (gallery), "2" (master signature) or "3" (vessel stamp), and onActivityResult uses that value to
 * route the camera or gallery result into mGalleryArrayList or one of the two base64 fields.
 * Saving runs validateEditVessel, which stops at the first empty or invalid input, and then
 * executeEditVessel posts every field as one JSON object through Volley. On success a dialog sets
 * a refresh flag and closes the screen.
 */
package brarivio.com.brarivio.adminroles;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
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
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.kotlin.VesselAdminModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The whole edit form lives in this one activity. ButterKnife binds the views in onCreate, so no
 * bound field may be touched before that bind call. State is kept in plain fields shared by the
 * click handlers, the activity-result callback and the upload: which image slot is being filled,
 * the picked images and their base64 text, and the path of the camera file.
 */
public class EditVesselAdmin extends BaseActivity {

    /**
     * Kept as a field so anonymous listeners, dialogs and adapters can use the activity as their
     * Context without writing EditVesselAdmin.this.
     */
    Activity mActivity = this;
    /**
     * Log tag taken from the runtime class name, used by every Log.e call in this class.
     */
    String TAG = this.getClass().getSimpleName();
    /*****Butterknife Binding*****/
    @BindView(R.id.closeIV)
    ImageView closeIV;
    @BindView(R.id.btnSaveB)
    Button btnSaveB;
    @BindView(R.id.cardSaveCV)
    CardView cardSaveCV;
    @BindView(R.id.layoutAddImagesLL)
    LinearLayout layoutAddImagesLL;
    @BindView(R.id.vesselImagesRV)
    RecyclerView vesselImagesRV;
    @BindView(R.id.statusSpinner)
    Spinner statusSpinner;
    @BindView(R.id.txtStatus)
    TextViewRegular txtStatus;
    @BindView(R.id.txtRole)
    TextViewRegular txtRole;
    @BindView(R.id.txtVesselName)
    TextViewRegular txtVesselName;
    @BindView(R.id.editVesselNameET)
    EditTextRegular editVesselNameET;
    @BindView(R.id.txtVesselType)
    TextViewRegular txtVesselType;
    @BindView(R.id.txtOwnerName)
    TextViewRegular txtOwnerName;
    @BindView(R.id.editOwnerNameET)
    EditTextRegular editOwnerNameET;
    @BindView(R.id.txtOwnerAddress)
    TextViewRegular txtOwnerAddress;
    @BindView(R.id.editOwnerAddressET)
    EditTextRegular editOwnerAddressET;
    @BindView(R.id.editOwnerEmailET)
    EditTextRegular editOwnerEmailET;
    @BindView(R.id.txtOwnerEmail)
    TextViewRegular txtOwnerEmail;
    @BindView(R.id.editOwnerContactNumberET)
    EditTextRegular editOwnerContactNumberET;
    @BindView(R.id.txtOwnerContactNo)
    TextViewRegular txtOwnerContactNo;
    @BindView(R.id.editManagerNameET)
    EditTextRegular editManagerNameET;
    @BindView(R.id.txtManagerName)
    TextViewRegular txtManagerName;
    @BindView(R.id.editManagerAddressET)
    EditTextRegular editManagerAddressET;
    @BindView(R.id.txtManagerAddress)
    TextViewRegular txtManagerAddress;
    @BindView(R.id.editManagerEmailET)
    EditTextRegular editManagerEmailET;
    @BindView(R.id.txtManagerEmail)
    TextViewRegular txtManagerEmail;
    @BindView(R.id.editManagerContactNumberET)
    EditTextRegular editManagerContactNumberET;
    @BindView(R.id.txtManagerContactNo)
    TextViewRegular txtManagerContactNo;
    @BindView(R.id.txtAgency)
    TextViewRegular txtAgency;
    @BindView(R.id.editAgencyET)
    EditTextRegular editAgencyET;
    @BindView(R.id.txtAgencyAddress)
    TextViewRegular txtAgencyAddress;
    @BindView(R.id.editAgencyAddressET)
    EditTextRegular editAgencyAddressET;
    @BindView(R.id.txtAgencyEmail)
    TextViewRegular txtAgencyEmail;
    @BindView(R.id.editAgencyEmailAddressET)
    EditTextRegular editAgencyEmailAddressET;
    @BindView(R.id.txtAgencyContactNo)
    TextViewRegular txtAgencyContactNo;
    @BindView(R.id.editAgencyContactNumberET)
    EditTextRegular editAgencyContactNumberET;
    @BindView(R.id.editDWTET)
    EditTextRegular editDWTET;
    @BindView(R.id.editIMONumberET)
    EditTextRegular editIMONumberET;
    @BindView(R.id.editLOAET)
    EditTextRegular editLOAET;
    @BindView(R.id.editBaleET)
    EditTextRegular editBaleET;
    @BindView(R.id.editVesselDepthET)
    EditTextRegular editVesselDepthET;
    @BindView(R.id.txtVesselDepth)
    TextViewRegular txtVesselDepth;
    @BindView(R.id.txtYearBuilt)
    TextViewRegular txtYearBuilt;
    @BindView(R.id.YearBuiltSpinner)
    Spinner YearBuiltSpinner;
    @BindView(R.id.txtVesselBreadth)
    TextViewRegular txtVesselBreadth;
    @BindView(R.id.editVesselBreadthET)
    EditTextRegular editVesselBreadthET;
    @BindView(R.id.editPlaceBuiltET)
    EditTextRegular editPlaceBuiltET;
    @BindView(R.id.editYearBuiltET)
    EditTextRegular editYearBuiltET;
    @BindView(R.id.txtPlaceBuilt)
    TextViewRegular txtPlaceBuilt;
    @BindView(R.id.editGrainET)
    EditTextRegular editGrainET;
    @BindView(R.id.txtGrain)
    TextViewRegular txtGrain;
    @BindView(R.id.editDateET)
    EditTextRegular editDateET;
    @BindView(R.id.txtDate)
    TextViewRegular txtDate;
    @BindView(R.id.GasET)
    EditTextRegular GasET;
    @BindView(R.id.PassengerET)
    EditTextRegular PassengerET;
    @BindView(R.id.liquidET)
    EditTextRegular liquidET;
    @BindView(R.id.txtLiquid)
    TextViewRegular txtLiquid;
    @BindView(R.id.editFlagET)
    EditTextRegular editFlagET;
    @BindView(R.id.txtFlag)
    TextViewRegular txtFlag;
    @BindView(R.id.txtBale)
    TextViewRegular txtBale;
    @BindView(R.id.txtImoNumber)
    TextViewRegular txtImoNumber;
    @BindView(R.id.draughtET)
    EditTextRegular draughtET;
    @BindView(R.id.txtDraught)
    TextViewRegular txtDraught;
    @BindView(R.id.editClassET)
    EditTextRegular editClassET;
    @BindView(R.id.txtClass)
    TextViewRegular txtClass;
    @BindView(R.id.txtDWT)
    TextViewRegular txtDWT;
    @BindView(R.id.txtLoa)
    TextViewRegular txtLoa;
    @BindView(R.id.roleLL)
    LinearLayout roleLL;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.editDescriptionET)
    AREditText editDescriptionET; //********** Full description
    @BindView(R.id.txtDescription)
    TextViewRegular txtDescription;
    @BindView(R.id.editShortDescriptionET)
    EditTextRegular editShortDescriptionET;
    @BindView(R.id.txtShortDescription)
    TextViewRegular txtShortDescription;
    @BindView(R.id.currencySpinner)
    Spinner currencySpinner;
    @BindView(R.id.vesselTypeSpinner)
    Spinner vesselTypeSpinner;
    @BindView(R.id.txtCurrency)
    TextViewRegular txtCurrency;
    @BindView(R.id.roleSpinner)
    Spinner roleSpinner;
    @BindView(R.id.editGrossTonnageET)
    EditText editGrossTonnageET;
    @BindView(R.id.editNetTonnageET)
    EditText editNetTonnageET;
    @BindView(R.id.txtPassenger)
    TextViewRegular txtPassenger;
    @BindView(R.id.txtGas)
    TextViewRegular txtGas;
    @BindView(R.id.teuET)
    EditTextRegular teuET;
    @BindView(R.id.txtteu)
    TextViewRegular txtteu;
    @BindView(R.id.callsignET)
    EditTextRegular callSignET;
    @BindView(R.id.txtcallsign)
    TextViewRegular txtcallsign;
    @BindView(R.id.txtGrossTonnage)
    TextView txtGrossTonnage;
    @BindView(R.id.txtNetTonnage)
    TextView txtNetTonnage;
    @BindView(R.id.layoutAddVesselStampRL)
    RelativeLayout layoutAddVesselStampRL;
    @BindView(R.id.layoutAddMasterSignatureRL)
    RelativeLayout layoutAddMasterSignatureRL;
    @BindView(R.id.MasterSignatureImg)
    ImageView MasterSignatureImg;
    @BindView(R.id.AddMasterSignatureImg)
    ImageView AddMasterSignatureImg;
    @BindView(R.id.VesselStampImg)
    ImageView VesselStampImg;
    @BindView(R.id.AddVesselStampImg)
    ImageView AddVesselStampImg;
    /**
     * Formatting toolbar that initToolbar fills with tool items and then attaches to
     * editDescriptionET.
     */
    @BindView(R.id.areToolbar)
    ARE_ToolbarDefault areToolbar;

    /*binding ends*/
    VesselAdminModel mVesselModel;

    /**
     * Bounce animation, loaded once in onCreate and replayed on the year-built and currency labels
     * each time a real entry is picked.
     */
    Animation mAnimation;

    /**gallery add**/
    ArrayList<AddGalleryImagesModel> mGalleryArrayList = new ArrayList<>();
    /**
     * Rebuilt on every setUpGalleryAdapter call over mGalleryArrayList. That list holds at most
     * five entries: the images loaded from the model plus any picked ones. The image string of
     * each entry is sent exactly as stored, which is a URL for loaded images and base64 text for
     * picked ones.
     */
    AddImageListAdapter mAdapter;
    /**
     * Names the slot that the next camera or gallery result fills: "1" adds a gallery image, "2"
     * replaces the master signature and "3" replaces the vessel stamp. onViewClicked sets it
     * before the picker opens. Any other value, including the initial empty string, matches no
     * branch in onActivityResult, so the decoded picture is dropped.
     */
    String ImageType = "";
    /*add vessel stamp master signature*/
    Bitmap mBitmapImageVesselStamp;
    /**
     * Bitmap of a master signature picked from the gallery. Only the gallery branch stores it; the
     * camera branch keeps only the base64 text and the preview.
     */
    Bitmap mBitmapImageMasterSignature;
    /**
     * Text sent as master_signature. It holds the model's stored value when editing starts, or the
     * base64 of a newly picked image. An empty string fails validation, so a signature must exist
     * before the form can be saved.
     */
    String base64MasterSignature = "";
    /**
     * Plays the same role as base64MasterSignature, for the vessel_stamp key.
     */
    String base64VesselStamp = "";
    /**gallery add**/

    String mStoragePath = "";
    /**
     * String arrays read from resources in onCreate. setUpWidgetData searches mTypeArray,
     * mStatusArray and mCurrencyArray to turn the model's stored values back into spinner
     * positions. Because the initial arrays are empty, those loops run zero times if reached
     * before onCreate.
     */
    String[] mRoleArray = new String[]{};
    String[] mStatusArray = new String[]{};
    String[] mTypeArray = new String[]{};
    String[] mCurrencyArray = new String[]{};
    /**
     * Entries of YearBuiltSpinner, filled once by setUpYearSpinner: the placeholder "Year Built"
     * at index 0, then the current year down to 1900. setUpWidgetData looks up the model's year in
     * this list, so the year spinner must be set up before that lookup.
     */
    ArrayList<String> years = new ArrayList<>();


    /**
     * The three permission names are fields so that mCheckPermission and mRequestPermission use
     * the same values in the same order.
     */
    @SuppressLint("InlinedApi")
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    @SuppressLint("InlinedApi")
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    @SuppressLint("InlinedApi")
    private String CAMERA = Manifest.permission.CAMERA;
    /**
     * createImageFile sets this to the new file's path with a "file:" prefix. The result handling
     * reads mStoragePath, the plain path, instead.
     */
    String mCurrentPhotoPath;
    /**
     * Request codes passed to startActivityForResult. onActivityResult matches them to tell a
     * camera capture from a gallery pick.
     */
    public final int CAMERA_REQUEST = 121;
    public final int GALLERY_REQUEST = 131;

    /**
     * The order matters here. The layout is set and ButterKnife binds before any view is used, the
     * string arrays load before setUpWidgetData searches them, and the model is read before the
     * form is filled from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_vessel);
        ButterKnife.bind(mActivity);

        mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.bounce);
        mRoleArray = getResources().getStringArray(R.array.arrayRole);
        mStatusArray = getResources().getStringArray(R.array.arrayStatus);
        mTypeArray = getResources().getStringArray(R.array.arrayVesselType);
        mCurrencyArray = getResources().getStringArray(R.array.arrayCurrency);

        if (getIntent() != null) {
            // The model arrives serialized under the "Model" extra. If the extra is absent,
            // mVesselModel stays null and all prefilling is skipped, but executeEditVessel still
            // reads the vessel id from this model when saving.
            mVesselModel = (VesselAdminModel) getIntent().getSerializableExtra("Model");
        }

        // The form is filled first and the listeners are attached afterwards in
        // settingUpFloatingHintText, so the setText calls made while prefilling do not run the
        // text watchers. For the tonnage and cargo fields, setUpWidgetData sets the floating
        // labels by hand instead.
        setUpWidgetData();
        settingUpFloatingHintText();
        // Hides the role row, its label and the free-text year field; the year is chosen through
        // YearBuiltSpinner instead.
        roleLL.setVisibility(View.GONE);
        txtRole.setVisibility(View.GONE);
        editYearBuiltET.setVisibility(View.GONE);

    }

    /**
     * All four spinners are built before any lookup, so the selection loops below have adapters
     * and, for the year, a filled list. Every prefill step expects the model's string getters to
     * return non-null values. The requireNonNull calls, and the equals or equalsIgnoreCase calls
     * made on those values, throw a NullPointerException for a null field.
     */
    private void setUpWidgetData() {

        setUpVesselTypeSpinner();
        setUpStatusSpinner();
        setUpCurrencySpinner();
        setUpYearSpinner();

        // With no key listener the date field cannot be typed into. Its value comes only from the
        // date picker opened in onViewClicked, or from the model below.
        editDateET.setKeyListener(null);

        // The rich-text toolbar is wired up whether or not a model was passed.
        initToolbar();
        if (mVesselModel != null) {
            // Each of the five stored image slots is loaded only when it holds a non-empty string
            // containing "http". The URL goes into both the path and the image-string fields of
            // the entry, so executeEditVessel sends the URL itself back for images the user kept.
            // Slots that fail the test are skipped and later images move up. For example, with
            // only image1 and image3 set, they become list entries 0 and 1 and are later sent as
            // image1 and image2.
            if (mVesselModel.getImage1() != null && mVesselModel.getImage1().length() > 0 && mVesselModel.getImage1().contains("http")) {
                AddGalleryImagesModel mModel = new AddGalleryImagesModel();
                mModel.setStrImagePath(mVesselModel.getImage1());
                mModel.setStrImageBitmap(mVesselModel.getImage1());
                mGalleryArrayList.add(mModel);
                // The adapter is rebuilt after each add, so the list becomes visible as soon as
                // one image exists. This can happen up to five times during one prefill.
                setUpGalleryAdapter();
            }
            if (mVesselModel.getImage2() != null && mVesselModel.getImage2().length() > 0 && mVesselModel.getImage2().contains("http")) {
                AddGalleryImagesModel mModel = new AddGalleryImagesModel();
                mModel.setStrImagePath(mVesselModel.getImage2());
                mModel.setStrImageBitmap(mVesselModel.getImage2());
                mGalleryArrayList.add(mModel);
                setUpGalleryAdapter();
            }
            if (mVesselModel.getImage3() != null && mVesselModel.getImage3().length() > 0 && mVesselModel.getImage3().contains("http")) {
                AddGalleryImagesModel mModel = new AddGalleryImagesModel();
                mModel.setStrImagePath(mVesselModel.getImage3());
                mModel.setStrImageBitmap(mVesselModel.getImage3());
                mGalleryArrayList.add(mModel);
                setUpGalleryAdapter();
            }
            if (mVesselModel.getImage4() != null && mVesselModel.getImage4().length() > 0 && mVesselModel.getImage4().contains("http")) {
                AddGalleryImagesModel mModel = new AddGalleryImagesModel();
                mModel.setStrImagePath(mVesselModel.getImage4());
                mModel.setStrImageBitmap(mVesselModel.getImage4());
                mGalleryArrayList.add(mModel);
                setUpGalleryAdapter();
            }
            if (mVesselModel.getImage5() != null && mVesselModel.getImage5().length() > 0 && mVesselModel.getImage5().contains("http")) {
                AddGalleryImagesModel mModel = new AddGalleryImagesModel();
                mModel.setStrImagePath(mVesselModel.getImage5());
                mModel.setStrImageBitmap(mVesselModel.getImage5());
                mGalleryArrayList.add(mModel);
                setUpGalleryAdapter();
            }

            editOwnerNameET.setText(mVesselModel.getOwnerName());
            // Moving the cursor to the end needs the text length, so a null owner name stops here
            // with a NullPointerException instead of showing an empty field. The same pattern is
            // used for the owner, manager and agency name fields that follow.
            editOwnerNameET.setSelection(Objects.requireNonNull(mVesselModel.getOwnerName()).length());

            editOwnerAddressET.setText(mVesselModel.getOwnerAddress());
            editOwnerAddressET.setSelection(Objects.requireNonNull(mVesselModel.getOwnerAddress()).length());

            editOwnerEmailET.setText(mVesselModel.getOwnerEmail());
            editOwnerEmailET.setSelection(Objects.requireNonNull(mVesselModel.getOwnerEmail()).length());

            editOwnerContactNumberET.setText(mVesselModel.getOwnerContactNumber());
            editOwnerContactNumberET.setSelection(Objects.requireNonNull(mVesselModel.getOwnerContactNumber()).length());

            editManagerNameET.setText(mVesselModel.getManagerName());
            editManagerNameET.setSelection(Objects.requireNonNull(mVesselModel.getManagerName()).length());

            editManagerAddressET.setText(mVesselModel.getManagerAddress());
            editManagerAddressET.setSelection(Objects.requireNonNull(mVesselModel.getManagerAddress()).length());

            editManagerEmailET.setText(mVesselModel.getManagerEmail());
            editManagerEmailET.setSelection(Objects.requireNonNull(mVesselModel.getManagerEmail()).length());

            editManagerContactNumberET.setText(mVesselModel.getManagerContactNumber());
            editManagerContactNumberET.setSelection(Objects.requireNonNull(mVesselModel.getManagerContactNumber()).length());

            editAgencyET.setText(mVesselModel.getAgency());
            editAgencyET.setSelection(Objects.requireNonNull(mVesselModel.getAgency()).length());

            // The last three agency fields are filled without moving the cursor, so they take no
            // length and have no null check.
            editAgencyAddressET.setText(mVesselModel.getAgencyAddress());

            editAgencyEmailAddressET.setText(mVesselModel.getAgencyEmail());

            editAgencyContactNumberET.setText(mVesselModel.getAgencyContactNumber());


            // The text watchers are not attached yet, so this branch sets the floating label
            // itself. With a stored value the label is shown next to it. With an empty value the
            // label is made INVISIBLE, which keeps its space in the layout.
            if (!mVesselModel.getGrossTonnage().equalsIgnoreCase("")) {
                editGrossTonnageET.setText(mVesselModel.getGrossTonnage());
                editGrossTonnageET.setSelection(mVesselModel.getGrossTonnage().length());
                txtGrossTonnage.setVisibility(View.VISIBLE);
            } else {
                txtGrossTonnage.setVisibility(View.INVISIBLE);
            }

            if (!mVesselModel.getNetTonnage().equalsIgnoreCase("")) {
                editNetTonnageET.setText(mVesselModel.getNetTonnage());
                editNetTonnageET.setSelection(mVesselModel.getNetTonnage().length());
                txtNetTonnage.setVisibility(View.VISIBLE);
            } else {
                txtNetTonnage.setVisibility(View.INVISIBLE);

            }

            // A stored signature is shown with Glide, and its string is copied into
            // base64MasterSignature. Validation then passes without picking a new image, and the
            // same string is sent back unchanged. The add icon is hidden, just as after a new
            // pick.
            if (mVesselModel.getMasterSignature() != null && !mVesselModel.getMasterSignature().equals("")) {
                Glide.with(mActivity).load(mVesselModel.getMasterSignature()).into(MasterSignatureImg);
                base64MasterSignature = mVesselModel.getMasterSignature();
                AddMasterSignatureImg.setVisibility(View.GONE);
            }

            // The vessel stamp gets the same handling: preview through Glide, the string copied
            // into base64VesselStamp, and the add icon hidden.
            if (mVesselModel.getVesselStamp() != null && !mVesselModel.getVesselStamp().equals("")) {
                Glide.with(mActivity).load(mVesselModel.getVesselStamp()).into(VesselStampImg);
                base64VesselStamp = mVesselModel.getVesselStamp();
                AddVesselStampImg.setVisibility(View.GONE);

            }
            // Linear search for the stored vessel type among the array entries. The loop has no
            // break, so if an entry appears twice the last match wins. With no match, the spinner
            // keeps its default first position.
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

            // Filled even though onCreate hides this field; the year value that is saved comes
            // from YearBuiltSpinner.
            editYearBuiltET.setText(mVesselModel.getYearBuilt());

            editVesselDepthET.setText(mVesselModel.getVesselDepth());

            editPlaceBuiltET.setText(mVesselModel.getPlaceBuilt());

            editGrainET.setText(mVesselModel.getGrain());

            editDateET.setText(mVesselModel.getVesselDate());

            editBaleET.setText(mVesselModel.getBale());
            editFlagET.setText(mVesselModel.getFlag());

            // The draught, liquid, passenger, gas, TEU and call-sign blocks all follow one rule.
            // An empty stored value leaves the field empty and its label INVISIBLE; any other
            // value fills the field and shows the label.
            if(mVesselModel.getDraught().equalsIgnoreCase("")){
                txtDraught.setVisibility(View.INVISIBLE);

            } else{
                txtDraught.setVisibility(View.VISIBLE);
                draughtET.setText(mVesselModel.getDraught());
            }
            if(mVesselModel.getLiquid().equalsIgnoreCase("")){
                txtLiquid.setVisibility(View.INVISIBLE);

            } else{
                txtLiquid.setVisibility(View.VISIBLE);
                liquidET.setText(mVesselModel.getLiquid());

            }

            if(mVesselModel.getPassengers().equalsIgnoreCase("")){
                txtPassenger.setVisibility(View.INVISIBLE);

            } else{
                txtPassenger.setVisibility(View.VISIBLE);
                PassengerET.setText(mVesselModel.getPassengers());
            }

            if(mVesselModel.getGas().equalsIgnoreCase("")) {
                txtGas.setVisibility(View.INVISIBLE);

            } else{
                txtGas.setVisibility(View.VISIBLE);
                GasET.setText(mVesselModel.getGas());
            }

            if(mVesselModel.getTeu().equalsIgnoreCase("")) {
                txtteu.setVisibility(View.INVISIBLE);

            } else{
                txtteu.setVisibility(View.VISIBLE);
                teuET.setText(mVesselModel.getTeu());
            }

            if(mVesselModel.getCall_sign().equalsIgnoreCase("")) {
                txtcallsign.setVisibility(View.INVISIBLE);

            } else{
                txtcallsign.setVisibility(View.VISIBLE);
                callSignET.setText(mVesselModel.getCall_sign());
            }
            // The status lookup uses exact, case-sensitive equals, while the currency lookup below
            // ignores case.
            for (int i = 0; i < mStatusArray.length; i++) {
                if (mVesselModel.getStatus().equals(mStatusArray[i])) {
                    statusSpinner.setSelection(i);
                }
            }
            // The year list must already be filled by setUpYearSpinner. With current year Y, a
            // stored year X sits at index Y - X + 1: the current year itself at index 1 and 1900
            // at the last index. A stored value that equals no entry leaves the spinner on "Year
            // Built", which validation rejects.
            for (int i = 0; i < years.size(); i++) {
                if (mVesselModel.getYearBuilt().equals(years.get(i))) {
                    YearBuiltSpinner.setSelection(i);
                }
            }

            // The match ignores case, so a stored currency written in different letter case still
            // selects its entry; with no match the spinner keeps its first position.
            for (int i = 0; i < mCurrencyArray.length; i++) {
                if (mVesselModel.getCurrency().equalsIgnoreCase(mCurrencyArray[i])) {
                    currencySpinner.setSelection(i);
                }
            }
            if(mVesselModel.getCurrency().equalsIgnoreCase("")){

            }
            editClassET.setText(mVesselModel.getClassNo());

            // The full description is stored as HTML. fromHtml turns it into styled text inside
            // the rich editor, and executeEditVessel turns it back with getHtml.
            editDescriptionET.fromHtml(mVesselModel.getFullDescription());
        }

    }

    /**
     * Registers fifteen formatting tools on areToolbar, then binds the toolbar to the description
     * editor so the editor's styles can be applied from it.
     */
    private void initToolbar() {

        ARE_ToolItem_Bold toolItemBold = new ARE_ToolItem_Bold();
        ARE_ToolItem_Italic toolItemItalic = new ARE_ToolItem_Italic();
        ARE_ToolItem_Underline toolItemUnderline = new ARE_ToolItem_Underline();
        ARE_ToolItem_Strikethrough toolItemStrikethrough = new ARE_ToolItem_Strikethrough();
        ARE_ToolItem_Quote toolItemQuote = new ARE_ToolItem_Quote();
        ARE_ToolItem_ListNumber toolItemListNumber = new ARE_ToolItem_ListNumber();
        ARE_ToolItem_ListBullet toolItemListBullet = new ARE_ToolItem_ListBullet();
        ARE_ToolItem_Hr toolItemHr = new ARE_ToolItem_Hr();
        ARE_ToolItem_Link toolItemLink = new ARE_ToolItem_Link();
        ARE_ToolItem_Subscript toolItemSubscript = new ARE_ToolItem_Subscript();
        ARE_ToolItem_Superscript toolItemSuperscript = new ARE_ToolItem_Superscript();
        ARE_ToolItem_AlignmentLeft toolItemAlignmentLeft = new ARE_ToolItem_AlignmentLeft();
        ARE_ToolItem_AlignmentCenter toolItemAlignmentCenter = new ARE_ToolItem_AlignmentCenter();
        ARE_ToolItem_AlignmentRight toolItemAlignmentRight = new ARE_ToolItem_AlignmentRight();
        ARE_ToolItem_At toolItemAt = new ARE_ToolItem_At();

        areToolbar.addToolbarItem(toolItemBold);
        areToolbar.addToolbarItem(toolItemItalic);
        areToolbar.addToolbarItem(toolItemUnderline);
        areToolbar.addToolbarItem(toolItemStrikethrough);
        areToolbar.addToolbarItem(toolItemQuote);
        areToolbar.addToolbarItem(toolItemListNumber);
        areToolbar.addToolbarItem(toolItemListBullet);
        areToolbar.addToolbarItem(toolItemHr);
        areToolbar.addToolbarItem(toolItemLink);
        areToolbar.addToolbarItem(toolItemSubscript);
        areToolbar.addToolbarItem(toolItemSuperscript);
        areToolbar.addToolbarItem(toolItemAlignmentLeft);
        areToolbar.addToolbarItem(toolItemAlignmentCenter);
        areToolbar.addToolbarItem(toolItemAlignmentRight);
        areToolbar.addToolbarItem(toolItemAt);

        // Sets the editor's background drawable in code before the toolbar is attached.
        editDescriptionET.setBackground(getResources().getDrawable(R.drawable.bg_edit_vessel));
        editDescriptionET.setToolbar(areToolbar);
    }

    /**
     * The spinner set-up methods share one pattern: an ArrayAdapter whose closed view uses the
     * platform simple_spinner_item layout and whose drop-down rows use the app's item_spinner
     * layout.
     */
    private void setUpCurrencySpinner() {
        // Reads the same resource as mCurrencyArray, so positions in this adapter line up with the
        // indexes searched in setUpWidgetData.
        final String[] statusArray = getResources().getStringArray(R.array.arrayCurrency);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, statusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                // Rows are reused. item_spinner is inflated only when no recycled view is passed
                // in, and the row's text is then always reset to the entry at this position, so a
                // recycled row never shows stale text.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null parent leaves the row's root layout parameters from
                    // the XML unapplied, but gives a view the spinner can take as its drop-down
                    // row.
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textViewItem = convertView.findViewById(R.id.itemTextView);
                textViewItem.setText(statusArray[position]);

                return convertView;
            }
        };

        currencySpinner.setAdapter(adapter);
        // After every layout pass, the text of the selected view is set to white. The listener is
        // not removed, so the colour is applied again each time the spinner lays out, including
        // after a new selection.
        currencySpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                ((TextView) currencySpinner.getSelectedView()).setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Builds the year list in three steps: ascending from 1900 to the current year, reversed so
     * the newest year comes first, then the placeholder inserted at index 0. With current year Y
     * the list holds Y - 1900 + 2 entries. Calling this method a second time would append another
     * run of years to the same list.
     */
    private void setUpYearSpinner() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1900; i <= thisYear; i++) {
            years.add(Integer.toString(i));
        }
        Collections.reverse(years);
        years.add(0, "Year Built");
        // The adapter wraps the years list itself, so spinner position i is years.get(i), the same
        // index setUpWidgetData searches.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, years) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textViewItem = convertView.findViewById(R.id.itemTextView);
                // Drop-down rows read the year straight from the shared list, so they show the
                // placeholder and the years in the order built above.
                textViewItem.setText(years.get(position));

                return convertView;
            }
        };

        YearBuiltSpinner.setAdapter(adapter);
        // Applies the same white-text rule as the other spinners to the year shown when the
        // spinner is closed.
        YearBuiltSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                ((TextView) YearBuiltSpinner.getSelectedView()).setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Setting up role spinner
     */
    private void setUpRoleSpinner() {
        // Follows the same adapter pattern as the other spinners, over the role array.
        final String[] statusArray = getResources().getStringArray(R.array.arrayRole);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textViewItem = convertView.findViewById(R.id.itemTextView);
                textViewItem.setText(statusArray[position]);

                return convertView;
            }
        };

        // The role spinner gets the same white closed-view text through its own layout listener.
        roleSpinner.setAdapter(adapter);
        roleSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                ((TextView) roleSpinner.getSelectedView()).setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Setting up status spinner
     */
    private void setUpStatusSpinner() {
        // Entries follow the order of arrayStatus, the array setUpWidgetData also searches, so an
        // index found there selects the same entry here.
        final String[] statusArray = getResources().getStringArray(R.array.arrayStatus);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textViewItem = convertView.findViewById(R.id.itemTextView);
                textViewItem.setText(statusArray[position]);

                return convertView;
            }
        };

        // The listener keeps the selected status white after each layout pass.
        statusSpinner.setAdapter(adapter);
        statusSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                ((TextView) statusSpinner.getSelectedView()).setTextColor(Color.WHITE);
            }
        });

    }

    /**
     * Setting up vessel type spinner
     */
    private void setUpVesselTypeSpinner() {
        // Entries follow the order of arrayVesselType, which matches mTypeArray, so a stored type
        // found at index i is shown at position i.
        final String[] statusArray = getResources().getStringArray(R.array.arrayVesselType);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statusArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textViewItem = convertView.findViewById(R.id.itemTextView);
                textViewItem.setText(statusArray[position]);

                return convertView;
            }
        };

        // The listener keeps the selected vessel type white after each layout pass.
        vesselTypeSpinner.setAdapter(adapter);
        vesselTypeSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                ((TextView) vesselTypeSpinner.getSelectedView()).setTextColor(Color.WHITE);
            }
        });

    }

    /**
     * A single ButterKnife click handler serves six views. The image cases record in ImageType
     * which slot the picked image will fill, because the picker result arrives later in
     * onActivityResult with no other record of what was asked for.
     */
    @OnClick({R.id.btnSaveB, R.id.closeIV, R.id.editDateET, R.id.layoutAddImagesLL, R.id.layoutAddVesselStampRL, R.id.layoutAddMasterSignatureRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSaveB:
                validateEditVessel();
                break;
            case R.id.closeIV:
                onBackPressed();
                break;
            case R.id.editDateET:
                Utilities.mDatePickerDialog(mActivity, editDateET);
                break;
            case R.id.layoutAddImagesLL:
                // Gallery images go through mToGrantPermission, which also applies the five-image
                // limit. The stamp and signature slots below skip that limit because each holds a
                // single image that a new pick replaces.
                ImageType = "1";
                mToGrantPermission();
                break;
            case R.id.layoutAddVesselStampRL:
                ImageType = "3";
                AddVesselStampClick();
                break;
            case R.id.layoutAddMasterSignatureRL:
                ImageType = "2";
                AddMasterSignatureClick();


                break;

        }
    }

    /**
     * The stamp and signature handlers both open the same picker. What tells them apart is
     * ImageType, set before the call.
     */
    private void AddVesselStampClick() {

        setUpCameraGallery();
    }

    private void AddMasterSignatureClick() {

        setUpCameraGallery();
    }

    /**
     * Opens the camera-or-gallery dialog at once when all three permissions are held. Otherwise it
     * requests them, and onRequestPermissionsResult opens the dialog once all three are granted.
     */
    private void setUpCameraGallery() {
        if (mCheckPermission()) {

            openCameraGalleryDialog();
        } else {
            mRequestPermission();
        }
    }

    /**
     * Every exit ends here: the back key, the close icon and the success dialog's button. It sets
     * result code 201 with passValue "onBackPressed", replacing any result set earlier, and then
     * finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("passValue", "onBackPressed");
        setResult(201, intent);
        finish();
    }

    /**
     * Validating EditVessel details...
     */
    private void validateEditVessel() {
        // The checks run strictly in this order and stop at the first failure, which shows one
        // alert for that field. A request is sent only when every check passes and the network is
        // available. Most text checks trim first, so a field holding only spaces counts as empty.
        if (mGalleryArrayList.size() == 0) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_atleast_one_image));
        } else if (Objects.requireNonNull(editOwnerNameET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_name));
        } else if (Objects.requireNonNull(editOwnerAddressET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_address));
        } else if (Objects.requireNonNull(editOwnerEmailET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_email));
        } else if (!Utilities.isValidEmaillId(editOwnerEmailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_email_valid));
        } else if (Objects.requireNonNull(editOwnerContactNumberET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_contact_number));
        } else if (Objects.requireNonNull(editManagerNameET.getText()).toString().trim().equals("")) {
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
        } else if (Objects.requireNonNull(draughtET.getText()).toString().trim().isEmpty()){
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_draught));
        } else if (Objects.requireNonNull(liquidET.getText()).toString().trim().isEmpty()){
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_liquid));
        } else if (Objects.requireNonNull(PassengerET.getText()).toString().trim().isEmpty()){
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_passenger));
        } else if (Objects.requireNonNull(GasET.getText()).toString().trim().isEmpty()){
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_gas));
        } else if (Objects.requireNonNull(teuET.getText()).toString().trim().isEmpty()){
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_teu));
        } else if (Objects.requireNonNull(callSignET.getText()).toString().trim().isEmpty()){
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_callsign));
        } else if (editDescriptionET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_description));
        } else {
            // The network check comes only after all field checks pass, so the offline alert
            // appears only for a complete form.
            if (Utilities.isNetworkAvailable(mActivity)) {
                executeEditVessel();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        }
    }

    /**
     * Only logs the gallery list size and each entry's image string. For picked images that string
     * is the full base64 text, so these lines can be very long.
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
     * Sending the edited vessel details to the server
     */
    private void executeEditVessel() {

        // The progress dialog is shown before the request is built. Volley calls either the
        // success or the error callback for each request, and both hide the dialog again.
        AlertDialogManager.showProgressDialog(mActivity);
        String url = "https://api.shipbroker.example/webservices/EditVessel.php";
        JSONObject data = new JSONObject();

        try {
            // Keys are the server's field names. user_id comes from saved preferences, with an
            // empty default, and vessel_id comes from the passed model, so this method needs
            // mVesselModel to be set.
            data.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            data.put("vessel_id", mVesselModel.getVesselId());
            data.put("vessel_name", editVesselNameET.getText().toString());

            data.put("imo_number", editIMONumberET.getText().toString());
            data.put("flag", editFlagET.getText().toString());
            data.put("class_no", editClassET.getText().toString());
            data.put("grain", editGrainET.getText().toString());
            data.put("bale", editBaleET.getText().toString());
            data.put("dwt", editDWTET.getText().toString());
            data.put("owner_name", editOwnerNameET.getText().toString());
            data.put("owner_address", editOwnerAddressET.getText().toString());
            data.put("owner_email", editOwnerEmailET.getText().toString());
            data.put("owner_contact_number", editOwnerContactNumberET.getText().toString());
            data.put("manager_name", editManagerNameET.getText().toString());
            data.put("manager_address", editManagerAddressET.getText().toString());
            data.put("manager_email", editManagerEmailET.getText().toString());
            data.put("manager_contact_number", editManagerContactNumberET.getText().toString());
            data.put("agency", editAgencyET.getText().toString());
            data.put("agency_address", editAgencyAddressET.getText().toString());
            data.put("agency_email", editAgencyEmailAddressET.getText().toString());
            data.put("agency_contact_number", editAgencyContactNumberET.getText().toString());
            data.put("loa", editLOAET.getText().toString());
            // Spinner values are sent as the display text of the selected entry, not as its
            // position.
            data.put("year_built", YearBuiltSpinner.getSelectedItem().toString());
            data.put("vessel_breadth", editVesselBreadthET.getText().toString());
            data.put("vessel_depth", editVesselDepthET.getText().toString());
            data.put("place_built", editPlaceBuiltET.getText().toString());
            data.put("currency", currencySpinner.getSelectedItem().toString());
            // These three keys are always sent as empty strings.
            data.put("price_idea", "");
            data.put("short_description", "");
            data.put("vessel_location", "");
            data.put("vessel_type", vesselTypeSpinner.getSelectedItem().toString());
            data.put("status", statusSpinner.getSelectedItem().toString());
            data.put("vessel_date", editDateET.getText().toString());
            // The description is sent as HTML produced by the rich editor.
            data.put("full_description", editDescriptionET.getHtml());
            data.put("draught", Objects.requireNonNull(draughtET.getText()).toString());
            data.put("liquid", Objects.requireNonNull(liquidET.getText()).toString());
            data.put("passengers", Objects.requireNonNull(PassengerET.getText()).toString());
            data.put("gas", Objects.requireNonNull(GasET.getText()).toString());
            data.put("teu", Objects.requireNonNull(teuET.getText()).toString());
            data.put("call_sign", Objects.requireNonNull(callSignET.getText()).toString());
            data.put("gross_tonnage", Objects.requireNonNull(editGrossTonnageET.getText()).toString());
            data.put("net_tonnage", Objects.requireNonNull(editNetTonnageET.getText()).toString());
            // Both base64 fields start as "" and are only ever set to non-null strings, so these
            // requireNonNull calls pass.
            data.put("master_signature", Objects.requireNonNull(base64MasterSignature));
            data.put("vessel_stamp", Objects.requireNonNull(base64VesselStamp));
            /**for uploading five images*/

            for (int i = 0; i < mGalleryArrayList.size(); i++) {
                // List position decides the key: entry 0 goes out as image1, up to entry 4 as
                // image5. Entries past the fifth are not sent, and keys above the list size are
                // left out of the JSON. A list of three entries, for example, sends image1 to
                // image3 only.
                if (i == 0) {
                    data.put("image1", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 1) {
                    data.put("image2", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 2) {
                    data.put("image3", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 3) {
                    data.put("image4", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 4) {
                    data.put("image5", mGalleryArrayList.get(i).getStrImageBitmap());
                }
            }

            /** close image uploading*/
        } catch (JSONException e) {
            // A JSONException from put is only printed. The request still goes out with whatever
            // keys were added before the failure.
            e.printStackTrace();
        }

        // Logs the whole request body, including every base64 image string.
        Log.e(TAG, "executeEditVessel: " + data);

        // POST with the JSON object as the body; the server's reply is parsed as a JSON object.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, url, data, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + json.toString());
                        try {
                            // A status of 1 shows the dialog whose button closes the screen. Any
                            // other status shows a plain alert with the server's message and
                            // leaves the form open for another try. If the status or message key
                            // is absent, getInt or getString throws, and the catch only prints it;
                            // the progress dialog is already hidden by then.
                            if (json.getInt("status") == 1) {
                                showAlertDialogButtonAction(mActivity,
                                        getString(R.string.app_name)
                                        , "" + json.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity,
                                        getString(R.string.app_name)
                                        , "" + json.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A failed request hides the progress dialog, logs the error and tells the
                        // user the save did not go through. The form keeps its values.
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******error*****" + volleyError);
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                                "Unable to save vessel details. Please try again.");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // The Content-Type header declares the body as JSON; no other headers are added.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Access the RequestQueue through your singleton class.
        BrariVioApplication.getInstance().addToRequestQueue(jsObjRequest);
    }

    /**
     * Done button action alert dialog
     *
     * @param activity activity name, pass 'this'
     * @param title    title of alert dialog
     * @param message  message you want to show on alert dialog
     */
    @SuppressLint("SetTextI18n")
    private void showAlertDialogButtonAction(final Activity activity, String title, String message) {
        // The dialog cannot be cancelled: touches outside and the back key are both ignored, so
        // the dismiss button is the only way out, and that button always leaves the screen.
        final Dialog dialog = new Dialog(activity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the custom dialog_alert layout draw its own shape.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitleTV = dialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = dialog.findViewById(R.id.txtMessageTV);
        Button btnDismissB = dialog.findViewById(R.id.btnDismiss);

        txtTitleTV.setText(title);
        txtMessageTV.setText(message);
        btnDismissB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed calls setResult(201) before it finishes, which replaces the result
                // set here, so the caller receives 201 with passValue. The static refresh flag is
                // still set after finish() because finish returns normally. The transition
                // override then applies the bottom_down exit animation.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("passvalue", "onRefresh");
                setResult(100, intent);
                onBackPressed();
                Constant.isRefreshAdminHome = "true";
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        dialog.show();
    }


    /**
     * Getting Permission for Camera, access........
     */
    public void mToGrantPermission() {
        // With permissions granted, the dialog opens only while the list holds four or fewer
        // images, so a fifth can be added but not a sixth. When permissions must be requested
        // first, the dialog opened after the grant skips this check, and the size test in
        // onActivityResult still caps the list at five.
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
     * To check the permission for whole features
     *
     * @return true or false
     */
    private boolean mCheckPermission() {
        // Returns true only when camera, read-storage and write-storage are all granted. If any
        // one is missing, the caller goes to mRequestPermission, which asks for all three again.
        int mPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int mPermissionResult2 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int mPermissionResult3 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);


        return mPermissionResult == PackageManager.PERMISSION_GRANTED &&
                mPermissionResult2 == PackageManager.PERMISSION_GRANTED &&
                mPermissionResult3 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requesting permission for whole features
     */
    private void mRequestPermission() {

        // Request code 100 links this request to onRequestPermissionsResult. The array order,
        // camera then read then write, is the order in which grantResults is read there.
        ActivityCompat.requestPermissions(this,
                new String[]{CAMERA,
                        READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);

    }

    /**
     * Permission allowed or denied
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled. An empty grantResults, which Android returns when the
        // request is interrupted, does nothing. Otherwise the three results are read by position,
        // and all three must be granted to open the picker dialog; any denial shows a toast
        // pointing to the settings.
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                boolean getCAMERA_Permission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean mReadExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean mWriteExternalStorage = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                if (getCAMERA_Permission && mReadExternalStorage && mWriteExternalStorage) {
                    openCameraGalleryDialog();
                } else {
                    Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Opening a set up dialog for camera and gallery selection
     */
    private void openCameraGalleryDialog() {
        // Three-option dialog. Each choice dismisses the dialog first and then starts the camera
        // or gallery activity, whose result arrives in onActivityResult with ImageType still
        // holding the slot chosen earlier.
        final Dialog mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.image_display_dialog);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvClickImage = mDialog.findViewById(R.id.txt_camra);
        TextView tvCustomImage = mDialog.findViewById(R.id.txt_gallery);
        TextView txtCancel = mDialog.findViewById(R.id.txt_cancel);

        // Choosing the camera goes through openCamera, which may start nothing if no camera app
        // exists or the file cannot be created.
        tvClickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                openCamera();
            }
        });

        tvCustomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                openGallery();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
        Log.e("error is occured", mDialog.toString());
    }


    /***
     * To open camera
     */
    public void openCamera() {
        // Goes ahead only when some activity can handle ACTION_IMAGE_CAPTURE and the target file
        // was created. The camera writes the full picture into that file through the FileProvider
        // Uri, so onActivityResult reads it from mStoragePath rather than from the returned
        // Intent.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider that the app declares.
                // getUriForFile throws IllegalArgumentException when it does not, or when the file
                // lies outside the provider's configured paths.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                        "brarivio.com.brarivio.fileprovider",
                        photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Creates an empty JPEG file in the shared Pictures directory and records its path in both
     * path fields. The name is "JPEG_", a timestamp of eight date digits, an underscore and six
     * time digits, another underscore, then random digits added by createTempFile, and ".jpg". Two
     * captures in the same second therefore still get distinct files. Throws IOException when the
     * directory cannot be written.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        // This plain path is what the camera branch of onActivityResult decodes. It stays set
        // until the next capture file replaces it.
        mStoragePath = image.getAbsolutePath();
        return image;
    }

    /***
     * To open gallery
     */
    public void openGallery() {
        // ACTION_PICK on the external images collection returns a content Uri in the result's
        // data, which onActivityResult resolves to a file path through getRealPathFromURI.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY_REQUEST);
    }


    /**
     * Cancelled or failed results are ignored. Gallery and camera results use the same ImageType
     * routing but decode differently: the gallery branch goes through ImageUtils or the raw
     * stream, while the camera branch decodes the saved file at one-eighth size and rotates it by
     * its EXIF tag. Any exception in either branch is printed and the picture is dropped, leaving
     * the form as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_REQUEST) {
                try {
                    // A null Intent means no picture came back; only a log line is written.
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        // getRealPathFromURI turns the content Uri into a file path that
                        // ImageUtils can read. A document provider's Uri, or a row with no
                        // readable path, is read from the Uri itself instead.
                        String imagePath = getRealPathFromURI(selectedImage);

                        // The stream fallback decodes the picture at full size, with no
                        // down-sampling and no orientation change, so a large image gives a large
                        // bitmap and a long base64 string.
                        Bitmap mImageBitmap = imagePath != null ? ImageUtils.getInstant().rotateBitmapOrientation(imagePath) : null;
                        if (mImageBitmap == null) {
                            try (InputStream inputStream = getContentResolver().openInputStream(selectedImage)) {
                                mImageBitmap = BitmapFactory.decodeStream(inputStream);
                            }
                        }

                        // For the gallery slot, the entry keeps the file path, or the Uri text
                        // when there is no path, along with the bitmap and its base64 form. It is
                        // added only while fewer than five entries are held; at five the limit
                        // alert shows and nothing is added. The adapter is rebuilt either way.
                        if (ImageType.equals("1")) {
                            AddGalleryImagesModel mModel = new AddGalleryImagesModel();
                            mModel.setStrImagePath(imagePath != null ? imagePath : selectedImage.toString());
                            mModel.setmBitmap(mImageBitmap);
                            // The base64 produced here is the string executeEditVessel later sends
                            // under this entry's image key.
                            mModel.setStrImageBitmap(ImageUtils.getInstant().getBase64FromBitmap(mImageBitmap));
                            if (mGalleryArrayList.size() < 5) {
                                mGalleryArrayList.add(mModel);
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_images_limit));
                            }
                            setUpGalleryAdapter();
                        } else if (ImageType.equals("2")) {
                            // The signature and stamp slots replace their single image. The new
                            // base64 overwrites the value loaded at start, and the preview and add
                            // icon change to match.
                            mBitmapImageMasterSignature = mImageBitmap;
                            base64MasterSignature = "" + Utilities.bitmapToBase64(mBitmapImageMasterSignature);
                            MasterSignatureImg.setImageBitmap(mBitmapImageMasterSignature);
                            AddMasterSignatureImg.setVisibility(View.GONE);
                        } else if (ImageType.equals("3")) {
                            mBitmapImageVesselStamp = mImageBitmap;
                            base64VesselStamp = "" + Utilities.bitmapToBase64(mBitmapImageVesselStamp);
                            VesselStampImg.setImageBitmap(mBitmapImageVesselStamp);
                            AddVesselStampImg.setVisibility(View.GONE);
                        }

                    } else {
                        Log.e(TAG, "*****No Picture Selected****");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Camera results are read back from mStoragePath, which createImageFile set before the
            // capture started.
            if (requestCode == CAMERA_REQUEST) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 8 keeps every eighth pixel in each direction, so a 4000 x 3000
                    // photo decodes to 500 x 375, one sixty-fourth of the pixels.
                    options.inSampleSize = 8;
                    // decodeFile returns null for an unreadable file. The getWidth call below then
                    // throws, and the outer catch drops the capture.
                    Bitmap bitmap = BitmapFactory.decodeFile(mStoragePath, options);
                    ExifInterface ei = null;
                    try {
                        ei = new ExifInterface(mStoragePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If the EXIF reader could not be built, requireNonNull throws here and the
                    // outer catch drops the capture.
                    int orientation = Objects.requireNonNull(ei).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);

                    Matrix matrix = new Matrix();
                    // Only the 90, 180 and 270 degree tags rotate the picture. Every other value,
                    // including ORIENTATION_UNDEFINED, keeps the identity matrix.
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
                    }
                    // The matrix is applied with filtering. A 90 or 270 degree turn swaps width
                    // and height, so the 500 x 375 bitmap becomes 375 x 500; the identity matrix
                    // keeps the size unchanged.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    // Uses the same slot routing as the gallery branch, except that the signature
                    // and stamp bitmaps are not kept in fields, only their base64 text and
                    // previews.
                    if (ImageType.equals("1")) {
                        AddGalleryImagesModel mModel = new AddGalleryImagesModel();
                        mModel.setStrImagePath(mStoragePath);
                        mModel.setStrImageBitmap(ImageUtils.getInstant().getBase64FromBitmap(rotatedBitmap));
                        mModel.setmBitmap(rotatedBitmap);
                        if (mGalleryArrayList.size() < 5) {
                            mGalleryArrayList.add(mModel);
                        } else {
                            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_images_limit));
                        }
                        setUpGalleryAdapter();
                    } else if (ImageType.equals("2")) {
                        base64MasterSignature = "" + Utilities.bitmapToBase64(rotatedBitmap);
                        MasterSignatureImg.setImageBitmap(rotatedBitmap);
                        AddMasterSignatureImg.setVisibility(View.GONE);
                    } else if (ImageType.equals("3")) {
                        base64VesselStamp = "" + Utilities.bitmapToBase64(rotatedBitmap);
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
     * Getting Real path from URI
     *
     * @param contentUri content:// ; provider
     * @return returning the real path, or null when the provider gives no row or no such column
     */
    public String getRealPathFromURI(Uri contentUri) {
        // Queries every column of the Uri. A null cursor, meaning the provider gave no answer,
        // returns null.
        Cursor cursor = mActivity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // getColumnIndex gives -1 when the provider has no DATA column, and moveToFirst is
            // false for an empty result; either case returns null. The finally block closes the
            // cursor on every path, including when getString throws.
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Decodes a file at one-eighth size and rotates it by its EXIF tag, like the camera branch of
     * onActivityResult, but only the 90 and 180 degree tags rotate it; 270 and every other value
     * keep the identity matrix. An EXIF reader that cannot be built, or an unreadable file, ends
     * in a NullPointerException thrown to the caller.
     */
    private Bitmap getBitmapFromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = Objects.requireNonNull(ei).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);

        Matrix matrix = new Matrix();
        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Setting up gallery view click adapter list
     */
    private void setUpGalleryAdapter() {

        // The list is shown only when it holds at least one image and hidden with GONE when it is
        // empty.
        if (mGalleryArrayList.size() >= 1) {
            vesselImagesRV.setVisibility(View.VISIBLE);
        } else {
            vesselImagesRV.setVisibility(View.GONE);
        }
        // Each call makes a new horizontal layout manager and adapter, both given the same list
        // object that the picker code adds to.
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        vesselImagesRV.setLayoutManager(linearLayoutManager);

        mAdapter = new AddImageListAdapter(mActivity, mGalleryArrayList);
        vesselImagesRV.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Setting up the floating hint labels of the spinners and edit texts
     */
    @SuppressLint("ClickableViewAccessibility")
    private void settingUpFloatingHintText() {

        // The spinner listeners treat position 0 as the placeholder: picking it hides the floating
        // label, and any other position shows it. Vessel type, status and role hide their labels
        // with GONE, which frees the space. Year built and currency use INVISIBLE, which keeps the
        // space, and replay the bounce animation on each real pick.
        vesselTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e(TAG, "***POSITION***::::::" + i);
                // Every spinner and field listener hides rl2 on a change. Only the description
                // watcher shows it again, when the description is not empty.
                rl2.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    txtVesselType.setVisibility(View.GONE);
                } else {
                    txtVesselType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e(TAG, "***POSITION***::::::" + i);
                rl2.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    txtStatus.setVisibility(View.GONE);
                } else {
                    txtStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        YearBuiltSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e(TAG, "***POSITION***::::::" + i);
                rl2.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    // INVISIBLE here keeps the year label's space, so the row does not shift when
                    // the placeholder is picked again.
                    txtYearBuilt.setVisibility(View.INVISIBLE);
                } else {
                    txtYearBuilt.setVisibility(View.VISIBLE);
                    txtYearBuilt.startAnimation(mAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e(TAG, "***POSITION***::::::" + i);
                rl2.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    txtRole.setVisibility(View.GONE);
                } else {
                    txtRole.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e(TAG, "***POSITION***::::::" + i);
                rl2.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    txtCurrency.setVisibility(View.INVISIBLE);
                } else {
                    txtCurrency.setVisibility(View.VISIBLE);
                    // The animation is restarted on every real currency pick, including picks of
                    // the same entry that fire a selection callback.
                    txtCurrency.startAnimation(mAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        /*****owner Name****/
        editOwnerNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
        /*.....effect for edit text......*/
                rl2.setVisibility(View.INVISIBLE);
                // Each text watcher below follows one pattern on every change. Empty text hides
                // the label, restores the hint and switches to the getEditTextMargin10 layout
                // params; any text shows the label and switches to getEditTextMargin00. Only
                // onTextChanged does any work; the before and after callbacks are empty.
                if (s.length() == 0) {
                    txtOwnerName.setVisibility(View.GONE);
                    editOwnerNameET.setHint(getString(R.string.owner_name));
                    editOwnerNameET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtOwnerName.setVisibility(View.VISIBLE);
                    editOwnerNameET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /***Owner Address***/
        editOwnerAddressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                // Works the same way for the owner address, so clearing the field brings back its
                // hint and label spacing.
                if (s.length() == 0) {
                    txtOwnerAddress.setVisibility(View.GONE);
                    editOwnerAddressET.setHint(getString(R.string.owner_address));
                    editOwnerAddressET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtOwnerAddress.setVisibility(View.VISIBLE);
                    editOwnerAddressET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...Owner Email..**/
        editOwnerEmailET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtOwnerEmail.setVisibility(View.GONE);
                    editOwnerEmailET.setHint(getString(R.string.owner_email));
                    editOwnerEmailET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtOwnerEmail.setVisibility(View.VISIBLE);
                    editOwnerEmailET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**...Owner ContactNUmber..**/
        editOwnerContactNumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                // Length is checked on the whole new text, so deleting the last digit is what
                // hides the label.
                if (s.length() == 0) {
                    txtOwnerContactNo.setVisibility(View.GONE);
                    editOwnerContactNumberET.setHint(getString(R.string.owner_contact_number));
                    editOwnerContactNumberET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtOwnerContactNo.setVisibility(View.VISIBLE);
                    editOwnerContactNumberET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*****Manager Name****/
        editManagerNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
        /*.....effect for edit text......*/
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtManagerName.setVisibility(View.GONE);
                    editManagerNameET.setHint(getString(R.string.manager_name));
                    editManagerNameET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtManagerName.setVisibility(View.VISIBLE);
                    editManagerNameET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /***Manager Address***/
        editManagerAddressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtManagerAddress.setVisibility(View.GONE);
                    editManagerAddressET.setHint(getString(R.string.manager_address));
                    editManagerAddressET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtManagerAddress.setVisibility(View.VISIBLE);
                    editManagerAddressET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...Manager Email..**/
        editManagerEmailET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtManagerEmail.setVisibility(View.GONE);
                    editManagerEmailET.setHint(getString(R.string.manager_email));
                    editManagerEmailET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtManagerEmail.setVisibility(View.VISIBLE);
                    editManagerEmailET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...Manager ContactNUmber..**/
        editManagerContactNumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtManagerContactNo.setVisibility(View.GONE);
                    editManagerContactNumberET.setHint(getString(R.string.manager_contact_number));
                    editManagerContactNumberET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtManagerContactNo.setVisibility(View.VISIBLE);
                    editManagerContactNumberET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*****Agency Name****/
        editAgencyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
        /*.....effect for edit text......*/
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtAgency.setVisibility(View.GONE);
                    // The hint restored for the agency name comes from the agency22 string
                    // resource.
                    editAgencyET.setHint(getString(R.string.agency22));
                    editAgencyET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtAgency.setVisibility(View.VISIBLE);
                    editAgencyET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /***Agency Address***/
        editAgencyAddressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtAgencyAddress.setVisibility(View.GONE);
                    editAgencyAddressET.setHint(getString(R.string.agency_address));
                    editAgencyAddressET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtAgencyAddress.setVisibility(View.VISIBLE);
                    editAgencyAddressET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...Agency Email..**/
        editAgencyEmailAddressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtAgencyEmail.setVisibility(View.GONE);
                    editAgencyEmailAddressET.setHint(getString(R.string.agency_email_address));
                    editAgencyEmailAddressET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtAgencyEmail.setVisibility(View.VISIBLE);
                    editAgencyEmailAddressET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...Agency ContactNumber..**/
        editAgencyContactNumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtAgencyContactNo.setVisibility(View.GONE);
                    editAgencyContactNumberET.setHint(getString(R.string.agency_contact_number));
                    editAgencyContactNumberET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtAgencyContactNo.setVisibility(View.VISIBLE);
                    editAgencyContactNumberET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...DWT..**/
        editDWTET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                // Numeric fields such as DWT, IMO number and LOA follow the same empty-or-filled
                // rule as the name fields.
                if (s.length() == 0) {
                    txtDWT.setVisibility(View.GONE);
                    editDWTET.setHint(getString(R.string.dwt));
                    editDWTET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtDWT.setVisibility(View.VISIBLE);
                    editDWTET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**...IMONumber..**/
        editIMONumberET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtImoNumber.setVisibility(View.GONE);
                    editIMONumberET.setHint(getString(R.string.imonumber));
                    editIMONumberET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtImoNumber.setVisibility(View.VISIBLE);
                    editIMONumberET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...LOA..**/
        editLOAET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtLoa.setVisibility(View.GONE);
                    editLOAET.setHint(getString(R.string.loa));
                    editLOAET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtLoa.setVisibility(View.VISIBLE);
                    editLOAET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**...VesselName..**/
        editVesselNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtVesselName.setVisibility(View.GONE);
                    editVesselNameET.setHint(getString(R.string.vessel_name));
                    editVesselNameET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtVesselName.setVisibility(View.VISIBLE);
                    editVesselNameET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**...VesselBreadth..**/
        editVesselBreadthET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtVesselBreadth.setVisibility(View.GONE);
                    editVesselBreadthET.setHint(getString(R.string.vessel_breadth));
                    editVesselBreadthET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtVesselBreadth.setVisibility(View.VISIBLE);
                    editVesselBreadthET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**...YearBuilt..**/
        editYearBuiltET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    // The year text field is hidden in onCreate, yet this watcher still toggles
                    // txtYearBuilt, which the year spinner listener also controls; whichever of
                    // them runs last decides the label.
                    txtYearBuilt.setVisibility(View.GONE);
                    editYearBuiltET.setHint(getString(R.string.year_built));
                    editYearBuiltET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtYearBuilt.setVisibility(View.VISIBLE);
                    editYearBuiltET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...VesselDepth..**/
        editVesselDepthET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtVesselDepth.setVisibility(View.GONE);
                    editVesselDepthET.setHint(getString(R.string.vessel_depth));
                    editVesselDepthET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtVesselDepth.setVisibility(View.VISIBLE);
                    editVesselDepthET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**...PlaceBuilt..**/
        editPlaceBuiltET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtPlaceBuilt.setVisibility(View.GONE);
                    editPlaceBuiltET.setHint(getString(R.string.place_built));
                    editPlaceBuiltET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtPlaceBuilt.setVisibility(View.VISIBLE);
                    editPlaceBuiltET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...GrossTonnage..**/
        editGrossTonnageET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Gross and net tonnage keep their layout params and hide the label with
                // INVISIBLE, matching how setUpWidgetData shows them at start.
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

        /**...NetTonnage..**/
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

        /**...Grain..**/
        editGrainET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtGrain.setVisibility(View.GONE);
                    editGrainET.setHint(getString(R.string.grain));
                    editGrainET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtGrain.setVisibility(View.VISIBLE);
                    editGrainET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...Date..**/
        editDateET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                // Typing is disabled on this field, so only text set in code, such as by the date
                // picker, reaches this watcher.
                if (s.length() == 0) {
                    txtDate.setVisibility(View.GONE);
                    editDateET.setHint(getString(R.string.date));
                    editDateET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtDate.setVisibility(View.VISIBLE);
                    editDateET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...Bale..**/
        editBaleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtBale.setVisibility(View.GONE);
                    editBaleET.setHint(getString(R.string.bale));
                    editBaleET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtBale.setVisibility(View.VISIBLE);
                    editBaleET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        /**...Flag..**/
        editFlagET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtFlag.setVisibility(View.GONE);
                    editFlagET.setHint(getString(R.string.flag));
                    editFlagET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtFlag.setVisibility(View.VISIBLE);
                    editFlagET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**...Class..**/
        editClassET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtClass.setVisibility(View.GONE);
                    editClassET.setHint(getString(R.string.class_));
                    editClassET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtClass.setVisibility(View.VISIBLE);
                    editClassET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**...FullDescription..**/
        editDescriptionET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This watcher reacts to the editor's plain text. An empty editor hides both the
                // label and rl2, while any text shows both, unlike the other fields, which only
                // ever hide rl2.
                if (s.length() == 0) {
                    txtDescription.setVisibility(View.GONE);
                    rl2.setVisibility(View.INVISIBLE);
                    editDescriptionET.setHint(getString(R.string.description));
                    editDescriptionET.setLayoutParams(Utilities.getEditTextMargin10(mActivity));
                } else {
                    txtDescription.setVisibility(View.VISIBLE);
                    editDescriptionET.setLayoutParams(Utilities.getEditTextMargin00(mActivity));
                    rl2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        draughtET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Draught hides its label with GONE, while liquid, passengers, gas, TEU and call
                // sign below use INVISIBLE. None of these six watchers changes layout params.
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtDraught.setVisibility(View.GONE);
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
                    // As at start-up in setUpWidgetData, an empty liquid field keeps the label's
                    // space but hides it.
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

        callSignET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtcallsign.setVisibility(View.INVISIBLE);
                    // The call-sign hint is restored from the callsign string resource when the
                    // field is cleared.
                    callSignET.setHint(getString(R.string.callsign));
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
