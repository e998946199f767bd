/*
 * Collects the details of a new vessel through a long form and posts them as one JSON object
 * through the application's Volley queue. The form has spinners, text fields, a rich-text
 * description, up to five gallery images, a master signature image and a vessel stamp image.
 * Picture capture shares one mode string, ImageType, which the click handler sets to "1", "2" or
 * "3" before the permission check and the camera/gallery dialog; onActivityResult reads it back to
 * decide whether the decoded bitmap joins the gallery list or fills the signature or stamp slot.
 * mStoragePath and ImageType go into the saved-instance bundle, so a camera result can still be
 * matched after the activity is recreated. Saving runs validateAddVessel, whose first failing
 * check shows an alert and stops, and executeAddVessel is reached only when every check passes and
 * a network is available.
 */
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
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.ByteArrayOutputStream;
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
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field below is injected by ButterKnife.bind in onCreate, so none of them may be
 * touched before setContentView and bind have run. Each input usually has a matching txt label
 * that the listeners in settingUpFloatingHintText show or hide.
 */
public class AddVesselActivity extends BaseActivity {

    @BindView(R.id.btnSaveB)
    Button btnSaveB;
    @BindView(R.id.cardSaveCV)
    CardView cardSaveCV;
    @BindView(R.id.vesselTypeSpinner)
    Spinner vesselTypeSpinner;
    @BindView(R.id.statusSpinner)
    Spinner statusSpinner;
    @BindView(R.id.currencySpinner)
    Spinner currencySpinner;
    @BindView(R.id.txtVesselType)
    TextViewRegular txtVesselType;
    @BindView(R.id.txtStatus)
    TextViewRegular txtStatus;
    @BindView(R.id.txtCurrency)
    TextViewRegular txtCurrency;
    @BindView(R.id.editOwnerNameET)
    EditTextRegular editOwnerNameET;
    @BindView(R.id.editOwnerAddressET)
    EditTextRegular editOwnerAddressET;
    @BindView(R.id.editOwnerContactNumberET)
    EditTextRegular editOwnerContactNumberET;
    @BindView(R.id.editOwnerEmailET)
    EditTextRegular editOwnerEmailET;
    @BindView(R.id.editManagerNameET)
    EditTextRegular editManagerNameET;
    @BindView(R.id.editManagerAddressET)
    EditTextRegular editManagerAddressET;
    @BindView(R.id.editManagerContactNumberET)
    EditTextRegular editManagerContactNumberET;
    @BindView(R.id.editManagerEmailET)
    EditTextRegular editManagerEmailET;
    @BindView(R.id.editAgencyContactNumberET)
    EditTextRegular editAgencyContactNumberET;
    @BindView(R.id.editAgencyEmailAddressET)
    EditTextRegular editAgencyEmailAddressET;
    @BindView(R.id.editAgencyAddressET)
    EditTextRegular editAgencyAddressET;
    @BindView(R.id.editAgencyET)
    EditTextRegular editAgencyET;
    @BindView(R.id.editDWTET)
    EditTextRegular editDWTET;
    @BindView(R.id.editClassET)
    EditTextRegular editClassET;
    @BindView(R.id.editFlagET)
    EditTextRegular editFlagET;
    @BindView(R.id.liquidET)
    EditTextRegular liquidET;
    @BindView(R.id.editLOAET)
    EditTextRegular editLOAET;
    @BindView(R.id.editDateET)
    EditTextRegular editDateET;
    @BindView(R.id.editVesselBreadthET)
    EditTextRegular editVesselBreadthET;
    @BindView(R.id.YearBuiltSpinner)
    Spinner YearBuiltSpinner;
    @BindView(R.id.editYearBuiltET)
    EditTextRegular editYearBuiltET;
    @BindView(R.id.editVesselDepthET)
    EditTextRegular editVesselDepthET;
    @BindView(R.id.editPlaceBuiltET)
    EditTextRegular editPlaceBuiltET;
    @BindView(R.id.editVesselNameET)
    EditTextRegular editVesselNameET;
    @BindView(R.id.editGrainET)
    EditTextRegular editGrainET;
    @BindView(R.id.editBaleET)
    EditTextRegular editBaleET;
    @BindView(R.id.editIMONumberET)
    EditTextRegular editIMONumberET;
    /**
     * Ordered list of the vessel pictures picked so far; index 0 to 4 become image1 to image5 in
     * the request. Its size is kept at five or fewer by mToGrantPermission before a dialog opens
     * and by the camera branch of onActivityResult. validateAddVessel refuses to save while it is
     * empty. The adapter built in setUpGalleryAdapter is handed this same list.
     */
    ArrayList<AddGalleryImagesModel> mGalleryArrayList = new ArrayList<>();
    @BindView(R.id.vesselImagesRV)
    RecyclerView vesselImagesRV;

    @BindView(R.id.txtYearBuilt)
    TextViewRegular txtYearBuilt;
    @BindView(R.id.txtManagerName)
    TextViewRegular txtManagerName;
    @BindView(R.id.txtManagerAddress)
    TextViewRegular txtManagerAddress;
    @BindView(R.id.txtManagerContactNo)
    TextViewRegular txtManagerContactNo;
    @BindView(R.id.txtManagerEmail)
    TextViewRegular txtManagerEmail;
    @BindView(R.id.txtOwnerName)
    TextViewRegular txtOwnerName;
    @BindView(R.id.txtOwnerAddress)
    TextViewRegular txtOwnerAddress;
    @BindView(R.id.txtOwnerContactNo)
    TextViewRegular txtOwnerContactNo;
    @BindView(R.id.txtOwnerEmail)
    TextViewRegular txtOwnerEmail;
    @BindView(R.id.txtAgency)
    TextViewRegular txtAgency;
    @BindView(R.id.txtAgencyAddress)
    TextViewRegular txtAgencyAddress;
    @BindView(R.id.txtAgencyContactNo)
    TextViewRegular txtAgencyContactNo;
    @BindView(R.id.txtAgencyEmail)
    TextViewRegular txtAgencyEmail;
    @BindView(R.id.txtDWT)
    TextViewRegular txtDWT;
    @BindView(R.id.txtFlag)
    TextViewRegular txtFlag;
    @BindView(R.id.txtClass)
    TextViewRegular txtClass;
    @BindView(R.id.txtVesselName)
    TextViewRegular txtVesselName;
    @BindView(R.id.txtLoa)
    TextViewRegular txtLoa;
    @BindView(R.id.txtImoNumber)
    TextViewRegular txtImoNumber;
    @BindView(R.id.txtVesselBreadth)
    TextViewRegular txtVesselBreadth;
    @BindView(R.id.txtVesselDepth)
    TextViewRegular txtVesselDepth;
    @BindView(R.id.txtPlaceBuilt)
    TextViewRegular txtPlaceBuilt;
    @BindView(R.id.txtGrossTonnage)
    TextView txtGrossTonnage;
    @BindView(R.id.txtNetTonnage)
    TextView txtNetTonnage;
    @BindView(R.id.txtBale)
    TextViewRegular txtBale;
    @BindView(R.id.txtGrain)
    TextViewRegular txtGrain;
    @BindView(R.id.txtDate)
    TextViewRegular txtDate;

    @BindView(R.id.editGrossTonnageET)
    EditText editGrossTonnageET;
    @BindView(R.id.editNetTonnageET)
    EditText editNetTonnageET;
    /**
     * Panel whose visibility every field listener sets: each listener hides it on any change,
     * except the description watcher, which shows it while the description has text.
     */
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.roleSpinner)
    Spinner roleSpinner;
    @BindView(R.id.txtRole)
    TextViewRegular txtRole;

    @BindView(R.id.editShortDescriptionET)
    EditTextRegular editShortDescriptionET;
    @BindView(R.id.txtShortDescription)
    TextViewRegular txtShortDescription;
    /**
     * Rich-text editor from the AREditText library; its plain text is checked by validateAddVessel
     * and its HTML is sent as full_description.
     */
    @BindView(R.id.editDescriptionET)
    AREditText editDescriptionET;
    @BindView(R.id.txtDescription)
    TextViewRegular txtDescription;
    @BindView(R.id.MasterSignatureImg)
    ImageView MasterSignatureImg;
    @BindView(R.id.VesselStampImg)
    ImageView VesselStampImg;
    @BindView(R.id.AddVesselStampImg)
    ImageView AddVesselStampImg;
    @BindView(R.id.AddMasterSignatureImg)
    ImageView AddMasterSignatureImg;
    @BindView(R.id.teuET)
    EditTextRegular teuET;
    @BindView(R.id.GasET)
    EditTextRegular GasET;
    @BindView(R.id.PassengerET)
    EditTextRegular PassengerET;
    @BindView(R.id.draughtET)
    EditTextRegular draughtET;

    @BindView(R.id.callsignET)
    EditTextRegular callSignET;
    @BindView(R.id.layoutAddImagesLL)
    LinearLayout layoutAddImagesLL;
    @BindView(R.id.layoutAddMasterSignatureRL)
    RelativeLayout layoutAddMasterSignatureRL;
    @BindView(R.id.layoutAddVesselStampRL)
    RelativeLayout layoutAddVesselStampRL;
    @BindView(R.id.txtDraught)
    TextViewRegular txtDraught;

    @BindView(R.id.txtLiquid)
    TextViewRegular txtLiquid;
    @BindView(R.id.txtPassenger)
    TextViewRegular txtPassenger;
    @BindView(R.id.txtGas)
    TextViewRegular txtGas;
    @BindView(R.id.txtteu)
    TextViewRegular txtteu;
    @BindView(R.id.txtcallsign)
    TextViewRegular txtcallsign;
    @BindView(R.id.closeIV)
    ImageView closeIV;
    /**
     * Formatting toolbar wired to editDescriptionET by initToolbar; its buttons act on that editor
     * only after setToolbar has been called.
     */
    @BindView(R.id.areToolbar)
    ARE_ToolbarDefault areToolbar;
    /**
     * Bounce animation loaded once in onCreate and started on the spinner labels when a real item
     * is picked; all spinner labels share this one instance.
     */
    Animation mAnimation;
    /**
     * Permission names kept in fields so mCheckPermission and mRequestPermission check and request
     * the same three strings.
     */
    private String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private String CAMERA = Manifest.permission.CAMERA;
    /**
     * Request codes that onActivityResult compares to tell a camera capture from a gallery pick;
     * they must stay different from each other.
     */
    public final int CAMERA_REQUEST = 121;
    public final int GALLERY_REQUEST = 131;
    /**
     * Activity reference used as Context throughout, including inside anonymous listeners where
     * this would mean the listener.
     */
    Activity mActivity = this;
    String mCurrentPhotoPath;
    /**
     * Log tag from the runtime class, so it reads AddVesselActivity unless a subclass is running.
     */
    String TAG = getClass().getSimpleName();
    /**
     * Absolute path of the file the camera app is asked to write to. createImageFile sets it, the
     * CAMERA_REQUEST branch decodes from it, and it survives recreation through
     * onSaveInstanceState. Until a capture is started it holds the empty string.
     */
    String mStoragePath = "";
    /**
     * Decoded bitmaps for the two single-image slots; only the gallery path stores into these
     * fields, and the camera path uses its local rotated bitmap directly.
     */
    Bitmap mBitmapImageMasterSignature;
    Bitmap mBitmapImageVesselStamp;
    /**
     * Target of the next picture result: "1" appends to mGalleryArrayList, "2" fills the master
     * signature, "3" fills the vessel stamp. Any other value, including the initial empty string,
     * makes onActivityResult decode the picture but store it nowhere.
     */
    String ImageType = "";
    /**
     * Base64 text of the chosen signature and stamp. The empty string means no picture has been
     * chosen yet, which is exactly what validateAddVessel tests, and the strings are sent as
     * master_signature and vessel_stamp.
     */
    String base64MasterSignature = "";
    String base64VesselStamp = "";
    /**
     * Replaced by a new instance on each setUpGalleryAdapter call rather than updated in place.
     */
    AddImageListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved bundle is read right after super.onCreate, so a camera or gallery result
        // delivered after recreation still knows the file path and the target slot.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Defaults of "" keep both fields non-null when an older bundle lacks the keys.
            mStoragePath = savedInstanceState.getString("mStoragePath", "");
            ImageType = savedInstanceState.getString("ImageType", "");
        }
        // The isTablet resource boolean decides the lock: phones are held in portrait, tablets may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_vessel);
        // Must follow setContentView, because ButterKnife looks the annotated ids up in the
        // inflated layout; binding earlier would leave every view field null.
        ButterKnife.bind(mActivity);
        mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.bounce);
        // The year is picked from YearBuiltSpinner instead, so this text field stays hidden and
        // its value is never sent.
        editYearBuiltET.setVisibility(View.GONE);
    }

    /**
     * Sets up the form after the views exist. Spinner adapters are installed before
     * settingUpFloatingHintText attaches their selection listeners, and initToolbar ties the
     * rich-text toolbar to the description editor.
     */
    @Override
    public void setViewsIDs() {
        setUpVesselTypeSpinner();
        setUpStatusSpinner();
        setUpCurrencySpinner();
        setUpYearSpinner();
        // Removing the key listener stops keyboard typing in the date field; its text is filled
        // only by the date picker opened from onViewClicked.
        editDateET.setKeyListener(null);
        settingUpFloatingHintText();
        initToolbar();

    }

    /**
     * Creates one instance of each formatting tool and adds them in this order, which is the order
     * the buttons appear on the toolbar. The mention item is added last, after the three alignment
     * items.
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
        ARE_ToolItem_At mention = new ARE_ToolItem_At();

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
        areToolbar.addToolbarItem(mention);
        // Gives the editor the same drawable background as the other vessel fields;
        // getDrawable(int) is the older Resources overload that uses the activity theme
        // implicitly.
        editDescriptionET.setBackground(getResources().getDrawable(R.drawable.bg_edit_vessel));
        // Links toolbar and editor so button presses style the editor's selected text; getHtml in
        // executeAddVessel later reads this styling back as markup.
        editDescriptionET.setToolbar(areToolbar);

    }

    /**
     * Fills the currency spinner from the arrayCurrency resource. validateAddVessel treats the
     * item equal to R.string.currency as no choice, so that text must appear in the array for the
     * check to have a placeholder to match.
     */
    private void setUpCurrencySpinner() {

        final String[] currencyStringArray = getResources().getStringArray(R.array.arrayCurrency);
        // Initializing an ArrayAdapter
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, currencyStringArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused and only its text replaced; a new row is inflated only
                // when the spinner has none to give. Inflating with a null parent means the row's
                // root layout params from XML are not applied.
                View vi = convertView;
                if (vi == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    vi = layoutInflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = vi.findViewById(R.id.itemTextView);
                itemTextView.setText(currencyStringArray[position]);
                return vi;
            }
        };
        currencySpinner.setAdapter(spinnerArrayAdapter);
        // The global layout listener is never removed, so it runs on every layout pass and keeps
        // repainting the selected item white after each new selection redraws it.
        currencySpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView textView = (TextView) currencySpinner.getSelectedView();
                textView.setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Builds the year list newest first with a placeholder on top. For a current year Y the loop
     * adds 1900 through Y, the reverse puts Y at index 1 and 1900 at the last index after the
     * insert, and the list holds Y - 1900 + 2 entries in all.
     */
    private void setUpYearSpinner() {
        final ArrayList<String> yearList = new ArrayList<String>();
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // The bound is inclusive, so the current year itself is selectable.
        for (int m = 1900; m <= year; m++) {
            yearList.add(Integer.toString(m));
        }
        Collections.reverse(yearList);
        // This placeholder text must stay identical to the "Year Built" string validateAddVessel
        // compares against; index 0 is also the position the selection listener treats as empty.
        yearList.add(0, "Year Built");
        // Initializing an ArrayAdapter
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, yearList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View vi = convertView;
                if (vi == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    vi = layoutInflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = vi.findViewById(R.id.itemTextView);
                itemTextView.setText(yearList.get(position));
                return vi;
            }
        };

        YearBuiltSpinner.setAdapter(spinnerArrayAdapter);

        // Same white repaint of the selected item as the other spinners, applied on every layout
        // pass.
        YearBuiltSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView textView = (TextView) YearBuiltSpinner.getSelectedView();
                textView.setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Fills the status spinner from arrayStatus. validateAddVessel blocks saving while the
     * selected item text is "Status", so that placeholder entry is expected in the array.
     */
    private void setUpStatusSpinner() {

        final String[] statusStringArray = getResources().getStringArray(R.array.arrayStatus);
        // Initializing an ArrayAdapter
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, statusStringArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View vi = convertView;
                if (vi == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    vi = layoutInflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = vi.findViewById(R.id.itemTextView);
                // Text comes from the captured array by position, matching what the adapter itself
                // holds.
                itemTextView.setText(statusStringArray[position]);
                return vi;
            }
        };

        statusSpinner.setAdapter(spinnerArrayAdapter);
        // Repaints the selected status text white on each layout pass so it stays readable after a
        // new selection.
        statusSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView textView = (TextView) statusSpinner.getSelectedView();
                textView.setTextColor(Color.WHITE);
            }
        });
    }


    /**
     * Fills the vessel type spinner from arrayVesselType; the selected text "Select Vessel Type"
     * counts as no choice in validateAddVessel, and whatever text is selected is sent as
     * vessel_type.
     */
    private void setUpVesselTypeSpinner() {
        final String[] vesselStringArray = getResources().getStringArray(R.array.arrayVesselType);
        // Initializing an ArrayAdapter
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, vesselStringArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View vi = convertView;
                if (vi == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    vi = layoutInflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = vi.findViewById(R.id.itemTextView);
                itemTextView.setText(vesselStringArray[position]);
                return vi;
            }
        };
        vesselTypeSpinner.setAdapter(spinnerArrayAdapter);
        // Repaints the selected vessel type white on every layout pass, like the other three
        // spinners.
        vesselTypeSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView textView = (TextView) vesselTypeSpinner.getSelectedView();
                textView.setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Save button handler bound by ButterKnife to btnSaveB; it runs the full validation chain,
     * which ends in the network request when nothing fails.
     */
    @OnClick(R.id.btnSaveB)
    public void onViewClicked() {
        validateAddVessel();
    }


    /**
     * One handler for the date field, the save card, the three picture areas and the close icon.
     * The picture cases set ImageType first, because the permission request, the chooser dialog
     * and the activity result all happen later and read that field to know which slot the picture
     * is for.
     */
    @OnClick({R.id.editDateET, R.id.cardSaveCV, R.id.layoutAddImagesLL, R.id.layoutAddMasterSignatureRL, R.id.layoutAddVesselStampRL, R.id.closeIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSaveB:
                validateAddVessel();

                break;
            case R.id.cardSaveCV:
                validateAddVessel();
                break;
            case R.id.editDateET:

                // Opens the shared date picker, which writes the chosen date into editDateET; the
                // date field's watcher then shows its label.
                Utilities.mDatePickerDialog(mActivity, editDateET);

                break;
            case R.id.closeIV:
                onBackPressed();
                break;
            // Gallery pictures go through mToGrantPermission, which also enforces the five-image
            // limit; the signature and stamp paths skip that limit because each replaces a single
            // slot.
            case R.id.layoutAddImagesLL:
                ImageType = "1";
                mToGrantPermission();

                break;
            case R.id.layoutAddMasterSignatureRL:
                ImageType = "2";
                AddMasterSignatureClick();
                break;
            case R.id.layoutAddVesselStampRL:
                ImageType = "3";
                AddVesselStampClick();
                break;
        }
    }

    /**
     * Picks a picture for the stamp slot; ImageType "3" set by the caller is what routes the
     * result there.
     */
    private void AddVesselStampClick() {
        setUpCameraGallery();
    }

    /**
     * Picks a picture for the signature slot; ImageType "2" set by the caller routes the result.
     */
    private void AddMasterSignatureClick() {
        setUpCameraGallery();
    }

    /**
     * With all permissions granted the chooser dialog opens at once. Otherwise the permissions are
     * requested and nothing else happens, since onRequestPermissionsResult does not reopen the
     * dialog, so the user must tap the area again after granting.
     */
    private void setUpCameraGallery() {
        if (mCheckPermission()) {
            openCameraGalleryDialog();
        } else {
            mRequestPermission();
        }
    }

    /**
     * Runs the required-field checks in a fixed order: images, owner, manager, agency, then vessel
     * details, pictures, spinners and the description. Only the first failure is reported, in an
     * alert built from its string resource, and the method returns without sending. The network
     * check comes last, so an offline user first sees any field errors; only when everything
     * passes is executeAddVessel called.
     */
    private void validateAddVessel() {

        // At least one vessel image is required before any text field is looked at.
        if (mGalleryArrayList.size() == 0) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_atleast_one_image));
        } else if (editOwnerNameET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_name));
        } else if (editOwnerAddressET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_address));
        } else if (editOwnerEmailET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_email));
        } else if (!Utilities.isValidEmaillId(editOwnerEmailET.getText().toString())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_email_valid));
        } else if (editOwnerContactNumberET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_owner_contact_number));
        }

        // manager details
        else if (editManagerNameET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_name));
        } else if (editManagerAddressET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_address));
        } else if (editManagerEmailET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_email));
        } else if (!Utilities.isValidEmaillId(editManagerEmailET.getText().toString().trim())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_email_valid));
        } else if (editManagerContactNumberET.getText().toString().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_contact_number));
        }

        // agency details
        else if (editAgencyET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency));
        } else if (editAgencyAddressET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_address));
        } else if (editAgencyEmailAddressET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_email_address));
        } else if (!Utilities.isValidEmaillId(editAgencyEmailAddressET.getText().toString().trim())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_email_address_valid));
        } else if (editAgencyContactNumberET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_contact_number));
        }

        // vessel details
        else if (vesselTypeSpinner.getSelectedItem().toString().trim().equals("Select Vessel Type")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_vessel_type));
        } else if (editDWTET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_dwt));
        } else if (editIMONumberET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_imo_number));
        } else if (editLOAET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_loa));
        } else if (editVesselNameET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_name));
        }  else if (editVesselBreadthET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_breadth));
        }else if (YearBuiltSpinner.getSelectedItem().toString().trim().equals("Year Built")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_year_built));
        }  else if (editVesselDepthET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_depth));
        } else if (editPlaceBuiltET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_place_built));
        } else if (editGrainET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_grain));
        } else if (editGrossTonnageET.getText().toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_gross_tonnage));
        } else if (editNetTonnageET.getText().toString().trim().equals("")) {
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
        }  else if (statusSpinner.getSelectedItem().toString().trim().equals("Status")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_status));
        } else if (currencySpinner.getSelectedItem().toString().trim().equals(getString(R.string.currency))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_currency));
        }else if (editClassET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_class));
        }
        else if (draughtET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_draught));
        }
        else if (liquidET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_liquid));
        }
        else if (PassengerET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_passenger));
        }
        else if (GasET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_gas));
        }
        else if (teuET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_teu));
        }
        else if (callSignET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_callsign));
        }
        else if (editDescriptionET.getText().toString().trim().isEmpty()) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_description));
        } else if (!Utilities.isNetworkAvailable(mActivity)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            executeAddVessel();
        }
    }

    /**
     * Shows the progress dialog, builds the request body from the form, and queues a JSON POST;
     * the method returns before any reply arrives. Both Volley listeners hide the progress dialog,
     * so it closes on success and on error alike.
     */
    private void executeAddVessel() {
        AlertDialogManager.showProgressDialog(mActivity);
        String url = "https://root.vesselhub.example/Webservices/AddVessel.php";
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id comes from the app preferences with "" as default, so a missing id is
            // sent as an empty string rather than left out.
            jsonObject.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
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
            // The year is the spinner's selected text, which validation has already ensured is not
            // the "Year Built" placeholder.
            jsonObject.put("year_built", YearBuiltSpinner.getSelectedItem().toString());

            jsonObject.put("vessel_breadth", editVesselBreadthET.getText().toString());
            jsonObject.put("vessel_depth", editVesselDepthET.getText().toString());
            jsonObject.put("place_built", editPlaceBuiltET.getText().toString());
            jsonObject.put("currency", currencySpinner.getSelectedItem().toString());
            // These three keys are always sent as empty strings; the form has no inputs for them.
            jsonObject.put("price_idea", "");
            jsonObject.put("short_description", "");
            jsonObject.put("vessel_location", "");
            jsonObject.put("vessel_type", vesselTypeSpinner.getSelectedItem().toString());
            jsonObject.put("status", statusSpinner.getSelectedItem().toString());
            jsonObject.put("vessel_date", editDateET.getText().toString());
            // The description goes out as HTML from the rich-text editor, keeping the formatting
            // applied through the toolbar.
            jsonObject.put("full_description", editDescriptionET.getHtml().toString());
            jsonObject.put("draught", draughtET.getText().toString());

            jsonObject.put("liquid", liquidET.getText().toString());

            jsonObject.put("passengers", PassengerET.getText().toString());
            jsonObject.put("gas", GasET.getText().toString());
            jsonObject.put("teu", teuET.getText().toString());
            jsonObject.put("call_sign", callSignET.getText().toString());
            // The tonnage values are plain EditText fields, sent as typed, like the other numeric
            // inputs; no number parsing happens here.
            jsonObject.put("gross_tonnage", editGrossTonnageET.getText().toString());
            jsonObject.put("net_tonnage", editNetTonnageET.getText().toString());
            // The two picture slots are sent as the base64 strings prepared in onActivityResult.
            jsonObject.put("master_signature", base64MasterSignature);
            jsonObject.put("vessel_stamp", base64VesselStamp);
            // Each list position becomes its own key. With three images the body gets image1,
            // image2 and image3 and no image4 or image5 keys; positions past 4 would be skipped,
            // and the list never holds more than five.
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


        // POST with the JSON body; Volley calls these listeners on the main thread, so they may
        // touch views and show dialogs directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                AlertDialogManager.hideProgressDialog();
                // The whole reply is logged at error level, including the server message.
                Log.e(TAG, "******response*****" + jsonObject.toString());

                try {
                    // status 1 is success and shows the dialog that leaves the form. Any other
                    // status shows the server's message in a plain alert and leaves the form as
                    // filled so the user can correct and resend.
                    if (jsonObject.getInt("status") == 1) {
                        showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the progress dialog closes and the user is told
                // the vessel was not saved. The form stays filled.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                // The message here is fixed text, not a string resource, unlike the other alerts.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Vessel could not be saved. Please try again.");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Hands the request to the application-wide queue held by BrariVioApplication; the network
        // call runs off the main thread.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Success dialog with no title bar and no way to dismiss it except the OK button, because it
     * is neither cancelable nor closed by outside touches. The mActivity parameter hides the field
     * of the same name inside this method.
     */
    private void showAlertDialogButtonAction(Activity mActivity, String title, String msg) {
        final Dialog alertDialog = new Dialog(mActivity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // requireNonNull throws at once if the dialog has no window, instead of failing later on
        // the background call.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // These ids must exist in dialog_alert; findViewById returns null otherwise and the
        // setText calls below would throw.
        final TextView txtTitle = alertDialog.findViewById(R.id.txtTitleTV);
        final TextView txtMessage = alertDialog.findViewById(R.id.txtMessageTV);
        final Button btnOK = alertDialog.findViewById(R.id.btnDismiss);

        txtTitle.setText(title);
        txtMessage.setText(msg);

        btnOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                // Opens MainActivity, then finishAffinity finishes this activity and those below
                // it in the task with the same affinity, so back from MainActivity does not return
                // to the submitted form.
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });

        alertDialog.show();
    }

    /**
     * To grant permissions for Android 6.0+, where we need to request run time permissions
     */
    public void mToGrantPermission() {
        // The five-image limit is checked only once permissions are granted; with five images
        // already picked the limit alert is shown and no dialog opens. Without permissions it
        // requests them and, as in setUpCameraGallery, the user must tap again afterwards.
        if (mCheckPermission()) {
            if (mGalleryArrayList.size() < 5) {
                openCameraGalleryDialog();
            } else {
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.add_images_limit));
            }
        } else {
            mRequestPermission();
        }
    }

    /**
     * Method to check whether the permissions are granted
     */
    private boolean mCheckPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Method to request for permissions
     */
    private void mRequestPermission() {
        // Request code 100 is the value onRequestPermissionsResult looks for; changing one
        // requires changing the other.
        ActivityCompat.requestPermissions(mActivity, new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);

    }

    /**
     * Shows a hint to open the settings for every denied permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Nothing is done on success. Each denied entry produces its own toast, so two denials
        // show two toasts one after the other; an empty result array, as on an interrupted
        // request, shows none.
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.e(TAG, "onRequestPermissionsResult: failed");
                        Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Open Camera/Gallery Dialog
     */
    private void openCameraGalleryDialog() {
        // Chooser dialog with camera, gallery and cancel options; it does not read or set
        // ImageType, which the click handler has already chosen.
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_display_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        TextView txtCamera = dialog.findViewById(R.id.txt_camra);
        TextView txtGallery = dialog.findViewById(R.id.txt_gallery);
        TextView txtCancel = dialog.findViewById(R.id.txt_cancel);

        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the camera or gallery activity starts, so it is
                // not still showing when the user returns.
                dialog.dismiss();
                openCamera();
            }
        });
        txtGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openGallery();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Logs the dialog object each time it opens, at error level under a fixed tag.
        Log.e("error is occurred", dialog.toString());

    }

    /**
     * This method helps the user to launch the camera for capture image
     */
    public void openCamera() {
        // Asks the camera app to save a full-size photo into a file created here instead of
        // returning a thumbnail. When no camera app resolves the intent, or the file cannot be
        // created, nothing is launched and the user sees no message.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // createImageFile also sets mStoragePath, which must happen before the camera
                // starts, because onActivityResult decodes from that path.
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app; the
                // content Uri lets the camera app write the file without direct access to the
                // path.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Builds an ImagePicker request limited to the camera, with cropping and the size limits given
     * in the inline notes, and starts it for this activity.
     */
    private void openCropCamera() {

        ImagePicker.Companion.with(AddVesselActivity.this)
                .crop()                    //Crop image
                .compress(720)            //Final image size will be less than 720 KB
                .maxResultSize(720, 720)    //Final image resolution will be at most 720 x 720
                .cameraOnly()
                .start();
    }

    /**
     * Method to create a file to store an image
     */
    private File createImageFile() throws IOException {
        // The name is JPEG_ followed by the yyyyMMdd_HHmmss time and an underscore; createTempFile
        // then adds a generated number before .jpg, so two captures in the same second still get
        // different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The file lives in the shared public Pictures directory, which is why the storage
        // permissions are part of mCheckPermission.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Both path forms are recorded; mCurrentPhotoPath keeps the file: prefix, while
        // mStoragePath keeps the bare path that BitmapFactory and ExifInterface read.
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        mStoragePath = image.getAbsolutePath();
        return image;
    }

    /**
     * This method helps the user to open the Gallery for pick image from gallery
     */
    public void openGallery() {
        // ACTION_PICK on the external images collection returns the chosen image's content Uri
        // through data.getData() in onActivityResult.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY_REQUEST);
        overridePendingTransitionSlideUPEnter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two capture fields are saved; form fields rely on the views' own state and
        // mGalleryArrayList is not saved here.
        outState.putString("mStoragePath", mStoragePath);
        outState.putString("ImageType", ImageType);
    }

    /**
     * Turns a camera or gallery result into a bitmap and stores it in the slot named by ImageType.
     * resultCode is not read, so each branch depends only on the request code and on what it can
     * decode. Any exception in either branch is printed and the form is left unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST) {
            // A cancelled pick usually arrives with null data, which only logs.
            if (data == null) {
                Log.e(TAG, "*****No Picture Selected****");
            } else {
                try {
                    Uri mImageUri = data.getData();
                    // May be null when the provider has no row or no DATA column, which sends the
                    // decode to the stream fallback below.
                    String mImagePath = getRealPathFromURI(mImageUri);
                    // Gallery picks are read from the resolved file path through ImageUtils, not
                    // through the subsampled decode used for camera shots. A document provider's
                    // URI, or a row with no readable path, is read from the URI itself instead.
                    Bitmap bitmap = mImagePath != null ? ImageUtils.getInstant().rotateBitmapOrientation(mImagePath) : null;
                    if (bitmap == null) {
                        // The stream is closed by try-with-resources even if decoding throws.
                        try (InputStream inputStream = getContentResolver().openInputStream(mImageUri)) {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        }
                    }

                    // Gallery picks add to the list without checking its size here; the limit
                    // relies on mToGrantPermission having refused to open the dialog at five
                    // images.
                    if (ImageType.equals("1")) {
                        AddGalleryImagesModel galleryModel = new AddGalleryImagesModel();
                        // Without a file path the Uri text is kept instead, so the model always
                        // gets a non-null path string.
                        galleryModel.setStrImagePath(mImagePath != null ? mImagePath : mImageUri.toString());
                        galleryModel.setmBitmap(bitmap);
                        // The base64 text is computed once here and later sent as one of image1 to
                        // image5.
                        galleryModel.setStrImageBitmap(ImageUtils.getInstant().getBase64FromBitmap(bitmap));

                        mGalleryArrayList.add(galleryModel);
                        // Rebuilds the adapter so the new picture shows and the list becomes
                        // visible.
                        setUpGalleryAdapter();
                    } else if (ImageType.equals("2")) {
                        mBitmapImageMasterSignature = bitmap;
                        // The "" + concatenation makes the result a String; once set to a
                        // non-empty value the signature check in validateAddVessel passes.
                        base64MasterSignature = "" + Utilities.bitmapToBase64(mBitmapImageMasterSignature);
                        MasterSignatureImg.setImageBitmap(mBitmapImageMasterSignature);
                        // The add icon is hidden once a picture fills the slot, leaving the chosen
                        // image on show.
                        AddMasterSignatureImg.setVisibility(View.GONE);
                    } else if (ImageType.equals("3")) {
                        mBitmapImageVesselStamp = bitmap;
                        base64VesselStamp = "" + Utilities.bitmapToBase64(mBitmapImageVesselStamp);
                        VesselStampImg.setImageBitmap(mBitmapImageVesselStamp);
                        AddVesselStampImg.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Separate if, not else-if; the two request codes differ, so at most one branch runs per
        // result.
        if (requestCode == CAMERA_REQUEST) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 8 decodes at one eighth of the width and height, one sixty-fourth
                // of the pixels: a 4000 x 3000 photo becomes 500 x 375. This keeps the bitmap and
                // its later base64 text small.
                options.inSampleSize = 8;
                // Reads the file the camera app wrote to mStoragePath; after recreation the path
                // comes from the saved bundle.
                Bitmap bm = BitmapFactory.decodeFile(mStoragePath, options);

                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(mStoragePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With no orientation tag the default 0 is returned. Only ROTATE_90, ROTATE_180 and
                // ROTATE_270 set a rotation. Every other value leaves the matrix at identity, and the bitmap
                // below is copied with its decoded orientation.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                Matrix matrix = new Matrix();
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.setRotate(90);
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180: {
                        matrix.setRotate(180);
                        break;
                    }

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.setRotate(270);
                        break;
                }


                // Applies the rotation while copying; with filter true the pixels are smoothed. A
                // 90 degree turn makes the 500 x 375 example 375 x 500, and for identity the copy
                // keeps the decoded size.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

                if (ImageType.equals("1")) {
                    AddGalleryImagesModel galleryModel = new AddGalleryImagesModel();
                    galleryModel.setStrImagePath(mStoragePath);
                    galleryModel.setStrImageBitmap(ImageUtils.getInstant().getBase64FromBitmap(rotatedBitmap));
                    galleryModel.setmBitmap(rotatedBitmap);
                    // The camera branch re-checks the limit. At five images the new shot is
                    // dropped silently, though the adapter is still rebuilt.
                    if (mGalleryArrayList.size() < 5) {
                        mGalleryArrayList.add(galleryModel);
                    }
                    setUpGalleryAdapter();
                } else if (ImageType.equals("2")) {
                    // The rotated bitmap is encoded straight into the signature string;
                    // mBitmapImageMasterSignature is not updated on this path.
                    base64MasterSignature = "" + Utilities.bitmapToBase64(rotatedBitmap);
                    MasterSignatureImg.setImageBitmap(rotatedBitmap);
                    AddMasterSignatureImg.setVisibility(View.GONE);
                } else if (ImageType.equals("3")) {

                    base64VesselStamp = "" + Utilities.bitmapToBase64(rotatedBitmap);
                    VesselStampImg.setImageBitmap(rotatedBitmap);
                    AddVesselStampImg.setVisibility(View.GONE);
                    // The stamp is also compressed to JPEG bytes and loaded by Glide into
                    // AddVesselStampImg.
                    Glide.with(mActivity).load(bitmapToByte(rotatedBitmap)).into(AddVesselStampImg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Compresses at JPEG quality 100 into memory and returns the whole byte array; the caller gets
     * the full encoded image.
     */
    private byte[] bitmapToByte(Bitmap rotatedBitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Writes the bitmap into the device's media store under the title "Title" and returns the Uri
     * parsed from the string that insertImage returns.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Method return the path of image, or null when the provider gives no row or no such column
     */
    public String getRealPathFromURI(Uri contentUri) {
        // Queries the content Uri with all columns; a null cursor means the provider could not
        // answer, and null is returned at once.
        Cursor cursor = mActivity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        // getColumnIndex gives -1 when the provider has no DATA column, as document providers
        // often do; the idx check then yields null instead of throwing.
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
        // The cursor is closed on every path that opened it before the path is returned.
        cursor.close();
        return path;
    }

    /**
     * The list is shown once it holds one or more images and hidden when it is empty. A fresh
     * horizontal layout manager and adapter are built on each call over the same
     * mGalleryArrayList.
     */
    private void setUpGalleryAdapter() {
        if (mGalleryArrayList.size() >= 1) {
            vesselImagesRV.setVisibility(View.VISIBLE);
        } else {
            vesselImagesRV.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        vesselImagesRV.setLayoutManager(layoutManager);
        mAdapter = new AddImageListAdapter(mActivity, mGalleryArrayList);
        vesselImagesRV.setAdapter(mAdapter);
        // The adapter is brand new, so this notify redraws nothing more than setAdapter already
        // did.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches the floating-label behaviour to every spinner and text field. A spinner at position
     * 0, its placeholder, hides its label, and any other choice shows it and starts the shared
     * bounce animation. A text field hides its label and restores its hint when emptied, and shows
     * the label as soon as it has text. Every listener except the description's hides rl2 on each
     * change.
     */
    private void settingUpFloatingHintText() {
       // Selection callbacks also fire for the initial selection after the adapter is set, so
       // labels start hidden with position 0 rather than relying on the layout's default.
       vesselTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               Log.e(TAG,"***POSITION***::::::"+position);
               rl2.setVisibility(View.INVISIBLE);
               // Position 0 is the placeholder from arrayVesselType, so the label stays hidden
               // until a real type is picked.
               if(position==0){
                   txtVesselType.setVisibility(View.INVISIBLE);
               }else{
                   txtVesselType.setVisibility(View.VISIBLE);
                   txtVesselType.startAnimation(mAnimation);
               }
           }

           @Override
           public void onNothingSelected(AdapterView<?> parent) {

           }
       });
        // Status label logic; position 0 is assumed to be the Status placeholder that
        // validateAddVessel rejects by text.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG,"***POSITION***::::::"+position);
                rl2.setVisibility(View.INVISIBLE);
                if(position==0){
                    txtStatus.setVisibility(View.INVISIBLE);
                }else{
                    txtStatus.setVisibility(View.VISIBLE);
                    txtStatus.startAnimation(mAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Year label logic; position 0 is the "Year Built" entry inserted by setUpYearSpinner. The
        // same txtYearBuilt label is also toggled by the hidden editYearBuiltET watcher.
        YearBuiltSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG,"***POSITION***::::::"+position);
                rl2.setVisibility(View.INVISIBLE);
                if(position==0){
                    txtYearBuilt.setVisibility(View.INVISIBLE);
                }else{
                    txtYearBuilt.setVisibility(View.VISIBLE);
                    txtYearBuilt.startAnimation(mAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Currency label logic, with position 0 treated as the placeholder entry.
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG,"***POSITION***::::::"+position);
                rl2.setVisibility(View.INVISIBLE);
                if(position==0){
                    txtCurrency.setVisibility(View.INVISIBLE);
                }else{
                    txtCurrency.setVisibility(View.VISIBLE);
                    txtCurrency.startAnimation(mAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Role spinner label logic; only the listener is attached here, and its selected value is
        // neither validated nor sent.
        roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG,"***POSITION***::::::"+position);
                rl2.setVisibility(View.INVISIBLE);
                if(position==0){
                    txtRole.setVisibility(View.INVISIBLE);
                }else{
                    txtRole.setVisibility(View.VISIBLE);
                    txtRole.startAnimation(mAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Owner name label; the field is required by validateAddVessel and sent as owner_name.
        editOwnerNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                // Resetting the hint on empty keeps the prompt visible inside the field while its
                // label above is hidden.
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
        // Owner address label, paired with the please_enter_owner_address check.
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
        // Owner email label; the email format itself is checked only at save time, not while
        // typing.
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
        // Owner contact number label; the field is sent as owner_contact_number.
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
        // Manager name label, the first of the manager block checked after the owner fields.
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
        // Manager address label; the field is sent as manager_address.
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
        // Manager email label; format checking happens only in validateAddVessel.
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
        // Manager contact number label; the field is sent as manager_contact_number.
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
        // Agency name label; the hint comes from the agency22 string resource.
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
        // Agency address label; the field is sent as agency_address.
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
        // Agency email label; the trimmed value must pass isValidEmaillId at save time.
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
        // Agency contact number label, the last of the agency block checked before the vessel
        // details.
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
        // DWT label; the value is sent as dwt exactly as typed.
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
        // IMO number label; the field is required but its content is not checked beyond being
        // non-empty.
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
        // Length overall label, paired with the please_enter_loa check and sent as loa.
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
        // Vessel name label; the value is sent as vessel_name.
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
        // Breadth label; checked just before the year spinner in validateAddVessel.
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
        // Label logic for the year text field hidden in onCreate; since the user cannot see that
        // field, in practice txtYearBuilt is driven by the spinner listener.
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
        // Depth label; the field is sent as vessel_depth.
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
        // Place built label; the field is sent as place_built.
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

        // Gross tonnage label; the field and label are plain EditText and TextView rather than the
        // app's font subclasses.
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
        // Net tonnage label, checked right after gross tonnage at save time.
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

        // Grain label; the field is checked against "" after trimming, the same as an isEmpty
        // test.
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
        // Date label; this watcher fires when the date picker writes its result, because the
        // keyboard cannot edit this field.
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
        // Bale label; the bale check comes after the picture checks in the validation order.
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
        // Flag label; the hint comes from the flag11_ string resource.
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
        // Class label; the value is sent under the class_no key.
        editClassET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtClass.setVisibility(View.INVISIBLE);
                    editClassET.setHint(getString(R.string.class_));
                } else {
                    txtClass.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The only watcher that shows rl2: the panel appears while the description has text and is
        // hidden when it is emptied. Any later edit in another field hides it again through that
        // field's own listener.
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

        // Draught label; unlike the other labels it is set to GONE when empty, so it gives up its
        // layout space and nearby views may shift when it reappears.
        draughtET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // Liquid capacity label; the field is sent under the liquid key.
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

        // Passenger count label; the hint comes from noOfPassengers and the value is sent as
        // passengers.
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
        // Gas capacity label; the field is sent under the gas key.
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

        // TEU label; the field is sent under the teu key.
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

        // Call sign label, the last required text field checked before the description.
        callSignET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    txtcallsign.setVisibility(View.INVISIBLE);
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
