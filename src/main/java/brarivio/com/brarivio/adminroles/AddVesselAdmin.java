/*
 * Collects a new vessel's details in one admin form and posts them as a single JSON object to a
 * web service. The details are owner, manager and agency contacts, tonnages, dimensions,
 * capacities and a rich-text description, plus up to five photos, a master signature image and a
 * vessel stamp image. onCreate fills the spinners and attaches a listener to every field, so each
 * field's floating label appears only while the field holds content. Every image click first sets
 * ImageType, then goes through the permission check, the camera-or-gallery dialog and
 * onActivityResult. onActivityResult reads ImageType to decide whether the new bitmap joins the
 * photo list or becomes the signature or stamp. Saving runs validateAddVessel, which stops at the
 * first failing check; only a fully valid form reaches executeAddVessel, and a success reply shows
 * a dialog whose button closes the screen.
 */
package brarivio.com.brarivio.adminroles;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.AddImageListAdapter;
import brarivio.com.brarivio.beans.AddGalleryImagesModel;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.ImageUtils;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen keeps its working state in the bound views and a few fields: the picked photo list,
 * the two base64 strings, the camera file path and ImageType. Those fields link the click handlers
 * to the asynchronous results that arrive later in onActivityResult and in the Volley listeners.
 */
public class AddVesselAdmin extends AppCompatActivity {

    @BindView(R.id.closeIV)
    ImageView closeIV;
    @BindView(R.id.vesselImagesRV)
    RecyclerView vesselImagesRV;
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
    @BindView(R.id.editAgencyET)
    EditTextRegular editAgencyET;
    @BindView(R.id.editAgencyAddressET)
    EditTextRegular editAgencyAddressET;
    @BindView(R.id.editAgencyEmailAddressET)
    EditTextRegular editAgencyEmailAddressET;
    @BindView(R.id.editAgencyContactNumberET)
    EditTextRegular editAgencyContactNumberET;
    @BindView(R.id.editVesselNameET)
    EditTextRegular editVesselNameET;
    @BindView(R.id.editIMONumberET)
    EditTextRegular editIMONumberET;
    @BindView(R.id.editFlagET)
    EditTextRegular editFlagET;
    @BindView(R.id.editClassET)
    EditTextRegular editClassET;
    @BindView(R.id.editGrainET)
    EditTextRegular editGrainET;
    @BindView(R.id.editBaleET)
    EditTextRegular editBaleET;
    @BindView(R.id.editDWTET)
    EditTextRegular editDWTET;
    @BindView(R.id.editLOAET)
    EditTextRegular editLOAET;
    @BindView(R.id.editYearBuiltET)
    EditTextRegular editYearBuiltET;
    @BindView(R.id.editVesselBreadthET)
    EditTextRegular editVesselBreadthET;
    @BindView(R.id.editVesselDepthET)
    EditTextRegular editVesselDepthET;
    @BindView(R.id.editPlaceBuiltET)
    EditTextRegular editPlaceBuiltET;
    @BindView(R.id.editShortDescriptionET)
    EditTextRegular editShortDescriptionET;
    @BindView(R.id.VesselStampImg)
    ImageView VesselStampImg;
    @BindView(R.id.MasterSignatureImg)
    ImageView MasterSignatureImg;
    @BindView(R.id.AddVesselStampImg)
    ImageView AddVesselStampImg;
    @BindView(R.id.AddMasterSignatureImg)
    ImageView AddMasterSignatureImg;
    /**
     * A rich-text editor whose style buttons come from areToolbar once initToolbar links the two.
     * For validation and upload, its content is read with getText().toString(), which yields only
     * the characters and drops the styling spans.
     */
    @BindView(R.id.editDescriptionET)
    AREditText editDescriptionET;
    @BindView(R.id.vesselTypeSpinner)
    Spinner vesselTypeSpinner;
    @BindView(R.id.statusSpinner)
    Spinner statusSpinner;
    /**
     * The year comes from this spinner, not from editYearBuiltET, which onCreate hides. Index 0
     * holds the placeholder "Year Built", which setUpYearSpinner inserts and validateAddVessel
     * rejects.
     */
    @BindView(R.id.YearBuiltSpinner)
    Spinner YearBuiltSpinner;
    @BindView(R.id.roleSpinner)
    Spinner roleSpinner;
    @BindView(R.id.layoutAddImagesLL)
    LinearLayout layoutAddImagesLL;
    @BindView(R.id.layoutAddVesselStampRL)
    RelativeLayout layoutAddVesselStampRL;
    @BindView(R.id.layoutAddMasterSignatureRL)
    RelativeLayout layoutAddMasterSignatureRL;
    @BindView(R.id.editDateET)
    EditTextRegular editDateET;
    @BindView(R.id.cardSaveCV)
    CardView cardSaveCV;
    @BindView(R.id.draughtET)
    EditTextRegular draughtET;
    @BindView(R.id.liquidET)
    EditTextRegular liquidET;
    @BindView(R.id.PassengerET)
    EditTextRegular PassengerET;
    @BindView(R.id.GasET)
    EditTextRegular GasET;
    @BindView(R.id.teuET)
    EditTextRegular teuET;
    @BindView(R.id.currencySpinner)
    Spinner currencySpinner;
    @BindView(R.id.btnSaveB)
    Button btnSaveB;
    @BindView(R.id.areToolbar)
    ARE_ToolbarDefault areToolbar;
    @BindView(R.id.callsignET)
    EditTextRegular callSignET;
    @BindView(R.id.editGrossTonnageET)
    EditText editGrossTonnageET;
    @BindView(R.id.editNetTonnageET)
    EditText editNetTonnageET;
    /**
     * Almost every field listener sets this layout to INVISIBLE whenever that field's text or
     * selection changes. Only the description watcher makes it VISIBLE again, and it does so only
     * while the description holds text.
     */
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.txtAgency)
    TextViewRegular txtAgency;
    @BindView(R.id.txtAgencyAddress)
    TextViewRegular txtAgencyAddress;
    @BindView(R.id.txtAgencyContactNo)
    TextViewRegular txtAgencyContactNo;
    @BindView(R.id.txtAgencyEmail)
    TextViewRegular txtAgencyEmail;
    @BindView(R.id.txtBale)
    TextViewRegular txtBale;
    @BindView(R.id.txtClass)
    TextViewRegular txtClass;
    @BindView(R.id.txtCurrency)
    TextViewRegular txtCurrency;
    @BindView(R.id.txtDWT)
    TextViewRegular txtDWT;
    @BindView(R.id.txtDate)
    TextViewRegular txtDate;
    @BindView(R.id.txtDescription)
    TextViewRegular txtDescription;
    @BindView(R.id.txtDraught)
    TextViewRegular txtDraught;
    @BindView(R.id.txtFlag)
    TextViewRegular txtFlag;
    @BindView(R.id.txtGas)
    TextViewRegular txtGas;
    @BindView(R.id.txtGrain)
    TextViewRegular txtGrain;
    @BindView(R.id.txtGrossTonnage)
    TextView txtGrossTonnage;
    @BindView(R.id.txtImoNumber)
    TextViewRegular txtImoNumber;
    @BindView(R.id.txtLiquid)
    TextViewRegular txtLiquid;
    @BindView(R.id.txtLoa)
    TextViewRegular txtLoa;
    @BindView(R.id.txtManagerAddress)
    TextViewRegular txtManagerAddress;
    @BindView(R.id.txtManagerContactNo)
    TextViewRegular txtManagerContactNo;
    @BindView(R.id.txtManagerEmail)
    TextViewRegular txtManagerEmail;
    @BindView(R.id.txtManagerName)
    TextViewRegular txtManagerName;
    @BindView(R.id.txtNetTonnage)
    TextView txtNetTonnage;
    @BindView(R.id.txtOwnerAddress)
    TextViewRegular txtOwnerAddress;
    @BindView(R.id.txtOwnerContactNo)
    TextViewRegular txtOwnerContactNo;
    @BindView(R.id.txtOwnerEmail)
    TextViewRegular txtOwnerEmail;
    @BindView(R.id.txtOwnerName)
    TextViewRegular txtOwnerName;
    @BindView(R.id.txtPassenger)
    TextViewRegular txtPassenger;
    @BindView(R.id.txtPlaceBuilt)
    TextViewRegular txtPlaceBuilt;
    @BindView(R.id.txtRole)
    TextViewRegular txtRole;
    @BindView(R.id.txtShortDescription)
    TextViewRegular txtShortDescription;
    @BindView(R.id.txtStatus)
    TextViewRegular txtStatus;
    @BindView(R.id.txtVesselBreadth)
    TextViewRegular txtVesselBreadth;
    @BindView(R.id.txtVesselDepth)
    TextViewRegular txtVesselDepth;
    @BindView(R.id.txtVesselName)
    TextViewRegular txtVesselName;
    @BindView(R.id.txtVesselType)
    TextViewRegular txtVesselType;
    @BindView(R.id.txtYearBuilt)
    TextViewRegular txtYearBuilt;
    @BindView(R.id.txtcallsign)
    TextViewRegular txtcallsign;
    @BindView(R.id.txtteu)
    TextViewRegular txtteu;
    /**
     * Only the gallery branch of onActivityResult stores a picked signature or stamp bitmap here.
     * The camera branch sets just the base64 string and the preview image, so these fields can
     * stay null even after a signature or stamp has been taken.
     */
    Bitmap mBitmapImageVesselStamp, mBitmapImageMasterSignature;
    /**
     * The two request codes must differ, because onActivityResult tells a camera result from a
     * gallery result only by comparing against them. The permission request uses its own code,
     * 100, which is handled separately in onRequestPermissionsResult.
     */
    public final int CAMERA_REQUEST = 121;
    public final int GALLERY_REQUEST = 131;
    Animation mAnimation;
    AddImageListAdapter mAdapter;
    /**
     * Set to this activity when the instance is built, and then used as the Context for dialogs,
     * adapters, toasts and the date picker throughout the screen.
     */
    Activity mActivity = AddVesselAdmin.this;
    String TAG = getClass().getSimpleName();
    /**
     * Holds the photos in the order they were picked. During upload, list index i is sent under
     * the key image(i+1). The count is kept at five or fewer: mToGrantPermission checks it before
     * opening the picker, and the camera branch checks it again before adding.
     */
    ArrayList<AddGalleryImagesModel> mGalleryArrayList = new ArrayList<>();
    /**
     * createImageFile sets mStoragePath to the camera's output file, and the CAMERA_REQUEST branch
     * later decodes and reads EXIF data from that same path. It is the only link between the
     * capture intent and its result, and it stays empty until the first capture starts.
     */
    String mStoragePath = "", mCurrentPhotoPath;
    private String READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    private String WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private String CAMERA = android.Manifest.permission.CAMERA;
    /**
     * Records which target the next picked image is for. "1" means a gallery photo, "2" means the
     * master signature and "3" means the vessel stamp. onViewClicked sets it before any permission
     * prompt or dialog opens, and both result branches read it.
     */
    String ImageType = "";
    /**
     * Both strings start empty, and validateAddVessel treats an empty string as a missing image.
     * They are filled from either result branch and sent unchanged as master_signature and
     * vessel_stamp.
     */
    String base64MasterSignature = "", base64VesselStamp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isTablet is a boolean resource. When it is false the screen is locked to portrait; when
        // it is true no orientation is requested, so the screen rotates freely.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_vessel);
        // The bind has to follow setContentView, because the views it looks up by id exist only
        // once the layout has been inflated.
        ButterKnife.bind(mActivity);

        mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.bounce);
        // The spinners and field listeners are attached before the toolbar is set up. Attaching
        // the listeners this early means the spinners' first selection callbacks already find them
        // in place.
        setViewsIDs();
        // The year text field is removed from the layout because the year is chosen through
        // YearBuiltSpinner. Its text watcher is still attached later, and it shares the
        // txtYearBuilt label with the spinner's listener.
        editYearBuiltET.setVisibility(View.GONE);

        initToolbar();
    }

    /**
     * Creates one instance of each rich-text tool, adds them all to areToolbar, and then connects
     * the toolbar to editDescriptionET so that tapping a tool styles the editor's current
     * selection.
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
        // Tools appear on the toolbar in the order they are added here, so reordering these calls
        // reorders the buttons.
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
        // This link is what makes the toolbar act on the editor. Without it the buttons would
        // show, but editDescriptionET would not react to them.
        editDescriptionET.setToolbar(areToolbar);
    }

    /**
     * Fills the vessel type, status, year and currency spinners, locks the date field against
     * typing, and then attaches the floating-label listeners. The adapters must be in place before
     * validateAddVessel reads getSelectedItem from these spinners.
     */
    public void setViewsIDs() {
        setUpVesselTypeSpinner();
        setUpStatusSpinner();
        setUpYearSpinner();
        setUpCurrencySpinner();
        // With no key listener the keyboard cannot edit the date field. The date therefore enters
        // only through the picker that a click on editDateET opens in onViewClicked.
        editDateET.setKeyListener(null);
        settingUpFloatingHintText();
    }

    private void setUpRoleSpinner() {
        final String[] mStatusArray = getResources().getStringArray(R.array.arrayRole);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mStatusArray) {
            @NonNull
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textView = convertView.findViewById(R.id.itemTextView);
                textView.setText(mStatusArray[position]);
                return convertView;
            }
        };
        roleSpinner.setAdapter(adapter);
        roleSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View v = roleSpinner.getSelectedView();
                ((TextView) v).setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Currency choices come from the arrayCurrency resource. The closed spinner shows
     * simple_spinner_item, while each dropdown row inflates item_spinner, or reuses convertView
     * when the list recycles a row, and writes the array entry at its position into itemTextView.
     */
    private void setUpCurrencySpinner() {
        final String[] mStatusArray = getResources().getStringArray(R.array.arrayCurrency);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mStatusArray) {
            @NonNull
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textView = convertView.findViewById(R.id.itemTextView);
                textView.setText(mStatusArray[position]);
                return convertView;
            }
        };
        currencySpinner.setAdapter(adapter);
        // The listener runs after every layout pass of the view tree and paints the currently
        // selected view's text white. This reapplies the colour to the fresh simple_spinner_item
        // view that the spinner creates after each new selection. The listener is never removed.
        currencySpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View v = currencySpinner.getSelectedView();
                ((TextView) v).setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Builds the year list from 1900 up to the current calendar year, reverses it so the newest
     * year comes first, and puts the placeholder in front. If the current year is 1900 + N, the
     * list holds N + 1 years plus the placeholder, N + 2 entries in all, with 1900 last.
     */
    private void setUpYearSpinner() {
        ArrayList years = new ArrayList();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1900; i <= thisYear; i++) {
            years.add(Integer.toString(i));
        }
        Collections.reverse(years);
        // The placeholder has to be inserted after the reverse so that it stays at index 0.
        // validateAddVessel compares the selection with this exact text, so editing one string
        // without the other would let the placeholder through as a year.
        years.add(0, "Year Built");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, years) {
            @NonNull
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textView = convertView.findViewById(R.id.itemTextView);
                textView.setText((String) years.get(position));
                return convertView;
            }
        };
        YearBuiltSpinner.setAdapter(adapter);
        YearBuiltSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View v = YearBuiltSpinner.getSelectedView();
                ((TextView) v).setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Same adapter and colour pattern as the currency spinner, fed from arrayStatus.
     * validateAddVessel rejects a selection reading "Status", so that check works only if the
     * array's placeholder entry has exactly that text.
     */
    private void setUpStatusSpinner() {
        final String[] mStatusArray = getResources().getStringArray(R.array.arrayStatus);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mStatusArray) {
            @NonNull
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textView = convertView.findViewById(R.id.itemTextView);
                textView.setText(mStatusArray[position]);
                return convertView;
            }
        };
        statusSpinner.setAdapter(adapter);
        statusSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View v = statusSpinner.getSelectedView();
                ((TextView) v).setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Fed from arrayVesselType. The validation compares the selection with the literal "Select
     * Vessel Type", so that check works only if the array's placeholder entry has exactly that
     * text.
     */
    private void setUpVesselTypeSpinner() {
        final String[] mStatusArray = getResources().getStringArray(R.array.arrayVesselType);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mStatusArray) {
            @NonNull
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView textView = convertView.findViewById(R.id.itemTextView);
                textView.setText(mStatusArray[position]);
                return convertView;
            }
        };
        vesselTypeSpinner.setAdapter(adapter);
        vesselTypeSpinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View v = vesselTypeSpinner.getSelectedView();
                ((TextView) v).setTextColor(Color.WHITE);
            }
        });
    }

    public void onViewClicked() {
        validateAddVessel();
    }

    /**
     * ButterKnife sends clicks from every id in this list to this method. btnSaveB and cardSaveCV
     * both lead to the same validation, so either one can act as the save control.
     */
    @OnClick({R.id.btnSaveB, R.id.layoutAddImagesLL, R.id.editDateET, R.id.closeIV, R.id.layoutAddMasterSignatureRL, R.id.cardSaveCV, R.id.layoutAddVesselStampRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeIV:
                onBackPressed();
                break;
            case R.id.layoutAddImagesLL:
                // ImageType is set before the permission check, because the result may come back
                // after a permission prompt and the dialog. onActivityResult uses whatever value
                // is current when the image arrives.
                ImageType = "1";
                mToGrantPermission();
                break;
            case R.id.editDateET:
                // editDateET takes no keyboard input, so passing it to Utilities.mDatePickerDialog
                // is the one route shown here by which the field can gain text. The date watcher
                // then shows txtDate.
                Utilities.mDatePickerDialog(mActivity, editDateET);
                break;
            case R.id.btnSaveB:
                validateAddVessel();
                break;
            case R.id.layoutAddVesselStampRL:
                // The stamp and signature paths skip the five-photo limit, since each holds a
                // single image. A new pick simply replaces the previous preview and base64 string.
                ImageType = "3";
                AddVesselStampClick();
                break;
            case R.id.layoutAddMasterSignatureRL:
                ImageType = "2";
                AddMasterSignatureClick();
                break;
            case R.id.cardSaveCV:
                validateAddVessel();
                break;
        }
    }

    private void AddVesselStampClick() {
        setUpCameraGallery();
    }

    private void AddMasterSignatureClick() {
        setUpCameraGallery();
    }

    /**
     * When camera, read-storage and write-storage access are all granted, the chooser dialog opens
     * at once. Otherwise the system prompt is shown, and onRequestPermissionsResult opens the
     * dialog if all three are then granted.
     */
    private void setUpCameraGallery() {
        if (mCheckPermission()) {
            openCameraGalleryDialog();
        } else {
            mRequestPermission();
        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows its alert and ends the
     * method. For example, with no photos and a blank owner name, only the photo message appears;
     * the owner-name message shows on the next attempt. The network check comes last, so an
     * offline user still sees field errors first.
     */
    private void validateAddVessel() {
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
        } else if (Objects.requireNonNull(editManagerAddressET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_address));
        } else if (Objects.requireNonNull(editManagerEmailET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_email));
        } else if (!Utilities.isValidEmaillId(editManagerEmailET.getText().toString().trim())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_email_valid));
        } else if (Objects.requireNonNull(editManagerContactNumberET.getText()).toString().trim().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_manager_contact_number));
        } else if (Objects.requireNonNull(editAgencyET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency));
        } else if (Objects.requireNonNull(editAgencyAddressET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_address));
        } else if (Objects.requireNonNull(editAgencyEmailAddressET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_email_address));
        } else if (!Utilities.isValidEmaillId(editAgencyEmailAddressET.getText().toString().trim())) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_email_address_valid));
        } else if (Objects.requireNonNull(editAgencyContactNumberET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_agency_contact_number));
        } else if (vesselTypeSpinner.getSelectedItem().toString().trim().equals("Select Vessel Type")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_select_vessel_type));
        } else if (Objects.requireNonNull(editDWTET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_dwt));
        } else if (Objects.requireNonNull(editIMONumberET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_imo_number));
        } else if (Objects.requireNonNull(editLOAET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_loa));
        } else if (Objects.requireNonNull(editVesselNameET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_name));
        } else if (Objects.requireNonNull(editVesselBreadthET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_breadth));
        } else if (YearBuiltSpinner.getSelectedItem().toString().trim().equals("Year Built")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_year_built));
        } else if (Objects.requireNonNull(editVesselDepthET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_depth));
        } else if (Objects.requireNonNull(editPlaceBuiltET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_place_built));
        } else if (Objects.requireNonNull(editGrainET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_grain));
        } else if (Objects.requireNonNull(editGrossTonnageET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_gross_tonnage));
        } else if (Objects.requireNonNull(editNetTonnageET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_net_tonnage));
        } else if (Objects.requireNonNull(editDateET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_date));
        } else if (base64MasterSignature.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_master_signature));
        } else if (base64VesselStamp.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_vessel_stamp));
        } else if (Objects.requireNonNull(editBaleET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_bale));
        } else if (Objects.requireNonNull(editFlagET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_flag));
        } else if (statusSpinner.getSelectedItem().toString().trim().equals("Status")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_status));
        } else if (currencySpinner.getSelectedItem().toString().trim().equals(getString(R.string.currency))) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_currency));
        } else if (Objects.requireNonNull(editClassET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_class));
        } else if (Objects.requireNonNull(editDescriptionET.getText()).toString().trim().equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.please_enter_description));
        } else if (!Utilities.isNetworkAvailable(mActivity)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            executeAddVessel();
        }
    }

    /**
     * Shows the progress dialog, copies every form value into one JSON object keyed by the names
     * the service receives, and queues a POST. The progress dialog is hidden in both the success
     * and the error listener, so each request ends with exactly one of them running.
     */
    private void executeAddVessel() {
        AlertDialogManager.showProgressDialog(mActivity);
        JSONObject object = new JSONObject();
        try {
            // The user id comes from stored preferences and falls back to an empty string when
            // nothing is stored under user_id.
            object.put("user_id", BrariVioPreference.readString(mActivity, "user_id", ""));
            object.put("vessel_name", Objects.requireNonNull(editVesselNameET.getText()).toString());
            object.put("imo_number", Objects.requireNonNull(editIMONumberET.getText()).toString());
            object.put("flag", Objects.requireNonNull(editFlagET.getText()).toString());
            object.put("class_no", Objects.requireNonNull(editClassET.getText()).toString());
            object.put("grain", Objects.requireNonNull(editGrainET.getText()).toString());
            object.put("bale", Objects.requireNonNull(editBaleET.getText()).toString());
            object.put("dwt", Objects.requireNonNull(editDWTET.getText()).toString());
            object.put("owner_name", Objects.requireNonNull(editOwnerNameET.getText()).toString());
            object.put("owner_address", Objects.requireNonNull(editOwnerAddressET.getText()).toString());
            object.put("owner_email", Objects.requireNonNull(editOwnerEmailET.getText()).toString());
            object.put("owner_contact_number", Objects.requireNonNull(editOwnerContactNumberET.getText()).toString());
            object.put("manager_name", Objects.requireNonNull(editManagerNameET.getText()).toString());
            object.put("manager_address", Objects.requireNonNull(editManagerAddressET.getText()).toString());
            object.put("manager_email", Objects.requireNonNull(editManagerEmailET.getText()).toString());
            object.put("manager_contact_number", Objects.requireNonNull(editManagerContactNumberET.getText()).toString());
            object.put("agency", Objects.requireNonNull(editAgencyET.getText()).toString());
            object.put("agency_address", Objects.requireNonNull(editAgencyAddressET.getText()).toString());
            object.put("agency_email", Objects.requireNonNull(editAgencyEmailAddressET.getText()).toString());
            object.put("agency_contact_number", Objects.requireNonNull(editAgencyContactNumberET.getText()).toString());
            object.put("loa", Objects.requireNonNull(editLOAET.getText()).toString());
            // Spinner values are sent as their displayed text, not their positions. Changing the
            // wording in the resource arrays therefore changes what the service receives.
            object.put("year_built", YearBuiltSpinner.getSelectedItem().toString());
            object.put("vessel_breadth", Objects.requireNonNull(editVesselBreadthET.getText()).toString());
            object.put("vessel_depth", Objects.requireNonNull(editVesselDepthET.getText()).toString());
            object.put("place_built", Objects.requireNonNull(editPlaceBuiltET.getText()).toString());
            object.put("currency", currencySpinner.getSelectedItem().toString());
            // These three keys are always sent as empty strings, whatever the form holds.
            // editShortDescriptionET is never read here.
            object.put("price_idea", "");
            object.put("short_description", "");
            object.put("vessel_location", "");
            object.put("vessel_type", vesselTypeSpinner.getSelectedItem().toString());
            object.put("status", statusSpinner.getSelectedItem().toString());
            object.put("vessel_date", Objects.requireNonNull(editDateET.getText()).toString());
            object.put("full_description", Objects.requireNonNull(editDescriptionET.getText()).toString());
            // Draught, liquid, passengers, gas, TEU and call sign have no check in
            // validateAddVessel, so they are sent exactly as typed, empty included.
            object.put("draught", Objects.requireNonNull(draughtET.getText()).toString());
            object.put("liquid", Objects.requireNonNull(liquidET.getText()).toString());
            object.put("passengers", Objects.requireNonNull(PassengerET.getText()).toString());
            object.put("gas", Objects.requireNonNull(GasET.getText()).toString());
            object.put("teu", Objects.requireNonNull(teuET.getText()).toString());
            object.put("call_sign", Objects.requireNonNull(callSignET.getText()).toString());
            object.put("gross_tonnage", Objects.requireNonNull(editGrossTonnageET.getText()).toString());
            object.put("net_tonnage", Objects.requireNonNull(editNetTonnageET.getText()).toString());
            object.put("master_signature", Objects.requireNonNull(base64MasterSignature));
            object.put("vessel_stamp", Objects.requireNonNull(base64VesselStamp));
            // Maps each list position to its key, so three photos fill image1 to image3 and leave
            // image4 and image5 out of the object. Any index past 4 would match no branch and be
            // skipped. The size checks elsewhere keep the list at five entries or fewer.
            for (int i = 0; i < mGalleryArrayList.size(); i++) {
                if (i == 0) {
                    object.put("image1", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 1) {
                    object.put("image2", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 2) {
                    object.put("image3", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 3) {
                    object.put("image4", mGalleryArrayList.get(i).getStrImageBitmap());
                } else if (i == 4) {
                    object.put("image5", mGalleryArrayList.get(i).getStrImageBitmap());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Volley delivers both listeners on the main thread. They can therefore touch views and
        // dialogs directly, and each one hides the progress dialog first.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "https://api.vessel-registry.example/Webservices/AddVessel.php", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response.toString());
                        try {
                            // A status of 1 means success and opens the dialog whose button closes
                            // the screen. Any other status shows the server's message in a plain
                            // alert and leaves the form as it is. A reply missing status or
                            // message throws, which the catch only prints, so no dialog appears.
                            if (response.getInt("status") == 1) {
                                showAlertDialogButtonAction(mActivity, getString(R.string.app_name), "" + response.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), ("" + response.getString("message")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and non-2xx replies hide the progress dialog, log and
                // show an alert. The form keeps its contents so Save can be pressed again.
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "The vessel could not be saved. Please try again.");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Shows a success message that only its button can close. Touches outside the dialog and the
     * back key are both ignored because it is neither cancelable nor cancelable on touch outside.
     * The mActivity parameter shadows the field of the same name.
     */
    private void showAlertDialogButtonAction(final Activity mActivity, String title, String message) {
        final Dialog dialog = new Dialog(mActivity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtMessageTV = dialog.findViewById(R.id.txtMessageTV);
        TextView txtTitleTV = dialog.findViewById(R.id.txtTitleTV);
        Button btnDismiss = dialog.findViewById(R.id.btnDismiss);
        txtTitleTV.setText(title);
        txtMessageTV.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before closing, sets the shared Constant.isRefresh flag to a fixed marker string
                // for other screens to read. It then dismisses the dialog, finishes the activity
                // and plays the bottom_down exit animation.
                Constant.isRefresh = "turetrue";
                dialog.dismiss();
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        dialog.show();
    }

    /**
     * Entry point for adding a photo. With all permissions granted, it opens the chooser only
     * while fewer than five photos are held; at five it shows the limit alert instead. Without the
     * permissions it starts the request, and the result handler opens the chooser.
     */
    public void mToGrantPermission() {
        if (mCheckPermission()) {
            if(mGalleryArrayList.size()<5) {
                openCameraGalleryDialog();
            }else{
                AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),getString(R.string.add_images_limit));
            }
        } else {
            mRequestPermission();
        }
    }

    /**
     * Returns true only when camera, read-storage and write-storage access are all granted.
     * Missing any one of them sends the caller to mRequestPermission.
     */
    private boolean mCheckPermission() {
        int mCameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int mReadExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int mWriteExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return mCameraPermission == PackageManager.PERMISSION_GRANTED && mReadExternalStorage == PackageManager.PERMISSION_GRANTED && mWriteExternalStorage == PackageManager.PERMISSION_GRANTED;
    }

    private void mRequestPermission() {
        // Request code 100 is the value onRequestPermissionsResult checks. The order of the array
        // fixes which grantResults index holds which permission there.
        ActivityCompat.requestPermissions(this, new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 100);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults follows the order of the request array, so index 0 is the camera, 1 is read
        // storage and 2 is write storage. All three must be granted for the chooser to open;
        // otherwise a toast points the user to settings.
        if (requestCode == 100) {
            // An empty result array arrives when the prompt is interrupted without an answer. In
            // that case nothing happens, and the user has to tap again.
            if (grantResults.length > 0) {
                boolean mCameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean mStorageReadPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean mStorageWritePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (mCameraPermission && mStorageReadPermission && mStorageWritePermission) {
                    openCameraGalleryDialog();
                } else {
                    Toast.makeText(mActivity, getString(R.string.goto_settings), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Builds a title-less dialog with a transparent window background and three choices. Camera
     * and gallery each dismiss the dialog before starting their intent, and cancel only dismisses
     * it, leaving ImageType as it was until the next click overwrites it.
     */
    private void openCameraGalleryDialog() {
        final Dialog mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.image_display_dialog);
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_camra = mDialog.findViewById(R.id.txt_camra);
        TextView txt_gallery = mDialog.findViewById(R.id.txt_gallery);
        TextView txt_cansel = mDialog.findViewById(R.id.txt_cancel);
        txt_camra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                openCamera();
            }
        });
        txt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                openGallery();
            }
        });
        txt_cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
        Log.e("error is occured", mDialog.toString());
    }

    /**
     * Launches the camera only when some app can handle ACTION_IMAGE_CAPTURE and the output file
     * was created. If either step fails, nothing is launched and no message is shown.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The authority string has to match the FileProvider declared in the app manifest.
                // Through EXTRA_OUTPUT the camera writes the full image into photoFile, and the
                // result branch reads that file from mStoragePath instead of using the returned
                // intent.
                Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), "brarivio.com.brarivio.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Creates an empty .jpg file in the shared Pictures directory. The name is "JPEG_", a
     * 15-character timestamp, "_" and the random digits File.createTempFile adds, then ".jpg". The
     * absolute path is stored for the camera result, and a failure to create the file propagates
     * as IOException to openCamera.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        mStoragePath = image.getAbsolutePath();
        return image;
    }

    public void openGallery() {
        // Opens a picker over the external image collection, and the chosen item comes back as a
        // content URI in the result intent's data. The bottom_up animation plays as the picker
        // starts.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY_REQUEST);
        overridePendingTransition(R.anim.bottom_up, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns a result other than RESULT_OK, and both branches
        // are then skipped. This leaves the list, the strings and the previews unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_REQUEST) {
                try {
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        // The content URI is turned into a file path through the DATA column,
                        // because the rotation helper takes a path. A document provider's URI, or
                        // a row with no readable path, is read from the URI itself instead. Any
                        // exception from here on is caught below, and the pick is dropped.
                        String mGalleryPath = getRealPathFromURI(selectedImageUri);
                        Bitmap mGalleryBitmap = mGalleryPath != null ? ImageUtils.getInstant().rotateBitmapOrientation(mGalleryPath) : null;
                        if (mGalleryBitmap == null) {
                            try (InputStream inputStream = getContentResolver().openInputStream(selectedImageUri)) {
                                mGalleryBitmap = BitmapFactory.decodeStream(inputStream);
                            }
                        }
                        // ImageType chooses the target. "1" builds a list entry with the path, the
                        // bitmap and its base64 text, then refreshes the horizontal list. "2" and
                        // "3" replace the signature or stamp preview, hide the matching add icon
                        // and set the base64 string that validation checks.
                        if (ImageType.equals("1")) {
                            AddGalleryImagesModel model = new AddGalleryImagesModel();
                            // The DATA path is stored when it was found; otherwise the URI's text
                            // stands in, so the entry always has a non-null path string.
                            model.setStrImagePath(mGalleryPath != null ? mGalleryPath : selectedImageUri.toString());
                            model.setmBitmap(mGalleryBitmap);
                            // The base64 text from ImageUtils.getBase64FromBitmap is what
                            // executeAddVessel later sends under image1 to image5. The bitmap
                            // itself is kept only for the list's thumbnails.
                            model.setStrImageBitmap(ImageUtils.getInstant().getBase64FromBitmap(mGalleryBitmap));
                            mGalleryArrayList.add(model);
                            setUpGalleryAdapter();
                        } else if (ImageType.equals("2")) {
                            mBitmapImageMasterSignature = mGalleryBitmap;
                            // The signature and stamp are encoded through
                            // Utilities.bitmapToBase64, a different helper from the one the photo
                            // list uses.
                            base64MasterSignature = "" + Utilities.bitmapToBase64(mBitmapImageMasterSignature);
                            MasterSignatureImg.setImageBitmap(mBitmapImageMasterSignature);
                            AddMasterSignatureImg.setVisibility(View.GONE);
                        } else if (ImageType.equals("3")) {
                            mBitmapImageVesselStamp = mGalleryBitmap;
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
            // Decodes the file the camera wrote, turns it upright from its EXIF orientation, and
            // then hands it to the same three targets as the gallery branch. Any exception,
            // including a failed decode, is caught at the end, and the capture is dropped without
            // a message.
            if (requestCode == CAMERA_REQUEST) {
                try {
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    // A sample size of 8 decodes one pixel in eight along each side, so a 4000 by
                    // 3000 photo becomes 500 by 375. This keeps memory and base64 size down, at
                    // the cost of detail.
                    bmOptions.inSampleSize = 8;
                    Bitmap bitmap = BitmapFactory.decodeFile(mStoragePath, bmOptions);
                    ExifInterface exif = null;
                    try {
                        exif = new ExifInterface(mStoragePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // When the file has no orientation tag, the default ORIENTATION_UNDEFINED
                    // matches none of the cases, and the matrix stays the identity.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    Matrix matrix = new Matrix();
                    // EXIF orientation 3 means the stored image is upside down, 6 means it needs a
                    // quarter turn clockwise and 8 a quarter turn anticlockwise. Every other value,
                    // the mirrored ones included, falls through with the identity matrix, so the
                    // bitmap is copied unrotated.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            matrix.setRotate(180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            matrix.setRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            matrix.setRotate(270);
                            break;
                    }
                    // The new bitmap applies the rotation with filtering. For a quarter turn,
                    // width and height swap, so the 500 by 375 example becomes 375 by 500.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (ImageType.equals("1")) {
                        AddGalleryImagesModel model = new AddGalleryImagesModel();
                        model.setStrImagePath(mStoragePath);
                        model.setStrImageBitmap(ImageUtils.getInstant().getBase64FromBitmap(rotatedBitmap));
                        model.setmBitmap(rotatedBitmap);
                        // The camera branch repeats the five-photo limit, so a capture finished at
                        // the limit is not added, though the list is still refreshed.
                        if(mGalleryArrayList.size()<5){
                            mGalleryArrayList.add(model);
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
     * This moves to the first row and reads the DATA column as a file path. A null cursor, an
     * empty result or a missing column gives null, and onActivityResult then reads the image from
     * the URI itself.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = mActivity.getContentResolver().query(contentUri, null, null, null, null);
        try {
            // getColumnIndex returns -1 when the column is absent, and the short-circuit then
            // skips moveToFirst and the read. The finally block closes the cursor on every path,
            // including when getString throws.
            int idx = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return idx >= 0 && cursor.moveToFirst() ? cursor.getString(idx) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Shows the photo strip only while the list holds at least one entry. Each call builds a new
     * horizontal layout manager and a new AddImageListAdapter over the same list, so the strip
     * always reflects the list's current contents and order.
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
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches one listener per spinner and per text field. Each toggles that control's floating
     * label: hidden when the control is empty or on its placeholder, shown otherwise, with the
     * field's hint restored when it empties. All but the description listener also hide rl2.
     */
    private void settingUpFloatingHintText() {
        vesselTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "***POSITION***::::::" + position);
                rl2.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    txtVesselType.setVisibility(View.INVISIBLE);
                } else {
                    txtVesselType.setVisibility(View.VISIBLE);
                    txtVesselType.startAnimation(mAnimation);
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
                    txtStatus.startAnimation(mAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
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
        roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "***POSITION***::::::" + position);
                rl2.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    txtRole.setVisibility(View.INVISIBLE);
                } else {
                    txtRole.setVisibility(View.VISIBLE);
                    txtRole.startAnimation(mAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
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
        editOwnerNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the whole current text, so length 0 means the field has
                // just been emptied. The label then hides and the hint is set again; any other
                // length shows the label.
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
        // editYearBuiltET is hidden, but this watcher and YearBuiltSpinner's listener both toggle
        // txtYearBuilt. Whichever one fires last decides whether the label is visible.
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
                    editFlagET.setHint(getString(R.string.flag));
                } else {
                    txtFlag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
        editDescriptionET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the other fields, the description shows rl2 while it holds text and hides
                // it when empty. Because any other field's change hides rl2 again, its visibility
                // follows the most recent change anywhere in the form.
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
        draughtET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rl2.setVisibility(View.INVISIBLE);
                if (s.length() == 0) {
                    // The draught label becomes GONE, not INVISIBLE. It therefore gives up its
                    // space in the layout, and the views around it shift when it reappears.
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

    /**
     * Closing through the back key or closeIV finishes the screen at once with a slide animation
     * and no confirmation. Anything typed or picked that has not been saved is discarded.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
