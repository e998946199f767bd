/*
 * Shows the particulars of one vessel. The vessel object passed in the launching intent under
 * "MODEL" supplies an id, and a GET request with that id and an access token is queued on the
 * application's request queue. The JSON reply fills the text views, a round-cropped image and an
 * HTML description. The reply also stores four link strings, a mail body and the vessel name in
 * fields that later taps read: the link views open a link-viewer activity only after a reply has
 * filled them, and the mail view passes the name and body to a mail helper. Orientation is locked
 * to portrait when the layout is not the tablet one.
 */
package brarivio.com.brarivio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

public class VesselParticularActivity extends BaseActivity {

    /**
     * Log tag for the URL, response and error lines written during the request.
     */
    String TAG = getClass().getSimpleName();
    Activity mActivity = this;
    /**
     * Mail body handed to the mail helper. It stays null until a reply carries a non-null
     * android_mail_data, and a later reply without that key leaves the previous value.
     */
    String mailData;
    @BindView(R.id.backTV)
    TextViewRegular backTV;
    @BindView(R.id.imgPostVesselIV)
    ImageView imgPostVesselIV;
    @BindView(R.id.descriptionTV)
    TextViewRegular descriptionTV;
    @BindView(R.id.txtVesselName)
    TextViewRegular txtVesselName;
    @BindView(R.id.txtVesselTypeTV)
    TextViewRegular txtVesselTypeTV;
    @BindView(R.id.txtDWTTV)
    TextViewRegular txtDWTTV;
    @BindView(R.id.txtIMONumberTV)
    TextViewRegular txtIMONumberTV;
    @BindView(R.id.txtLOATV)
    TextViewRegular txtLOATV;
    @BindView(R.id.txtVesselNameTV)
    TextViewRegular txtVesselNameTV;
    @BindView(R.id.txtVesselBreadthTV)
    TextViewRegular txtVesselBreadthTV;
    @BindView(R.id.txtYearBuiltTV)
    TextViewRegular txtYearBuiltTV;
    @BindView(R.id.txtVesselDepthTV)
    TextViewRegular txtVesselDepthTV;
    @BindView(R.id.txtPlaceBuiltTV)
    TextViewRegular txtPlaceBuiltTV;
    @BindView(R.id.txtGrainTV)
    TextViewRegular txtGrainTV;
    @BindView(R.id.txtDateTV)
    TextViewRegular txtDateTV;
    @BindView(R.id.txtBaleTV)
    TextViewRegular txtBaleTV;
    @BindView(R.id.txtFlagTV)
    TextViewRegular txtFlagTV;
    @BindView(R.id.txtStatusTV)
    TextViewRegular txtStatusTV;
    @BindView(R.id.txtClassTV)
    TextViewRegular txtClassTV;
    @BindView(R.id.txtRoleTV)
    TextViewRegular txtRoleTV;
    @BindView(R.id.txtShowVesselInMarineTraffic)
    TextViewBold txtShowVesselInMarineTraffic;
    @BindView(R.id.txtShipInfo)
    TextViewBold txtShipInfo;
    @BindView(R.id.txtShipSpottingPhotos)
    TextViewBold txtShipSpottingPhotos;
    @BindView(R.id.txtVesselTrackerPosition)
    TextViewBold txtVesselTrackerPosition;
    /**
     * Link targets filled from the reply. They start empty, so a tap before any reply, or a tap on
     * a link whose key was null, takes the not-found toast path in onViewClicked.
     */
    String mShowVesselInMarineTraffic = "";
    String mShipInfo = "";
    String mShipSpottingPhotos = "";
    String mVesselTrackerPosition = "";
    /**
     * Read from the launching intent; executeAPI takes the vessel id from it.
     */
    VesselModel mVesselModel;
    /**
     * Set only when the reply has a non-null vessel_name, and passed to the mail helper together
     * with mailData.
     */
    String vesselName;
    @BindView(R.id.mailIV)
    ImageView mailIV;

    /**
     * The annotated fields are bound right after the layout is set, because binding looks the
     * views up in that layout. The portrait lock applies only when the isTablet resource is false.
     * getSerializableExtra returns null when there is no "MODEL" extra, so mVesselModel can stay
     * null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vessel_particular);
        ButterKnife.bind(this);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getIntent() != null) {
            mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
        }
    }

    /**
     * Starts the vessel request only when the network check passes; otherwise it shows the
     * connection alert and the views keep their layout text. The three lookups reassign fields
     * that the binding also sets, using the same ids. setClick then attaches plain listeners to
     * back and mail. A view keeps only the last listener set on it, so these listeners replace the
     * binding's ones if they are set after the binding.
     */
    @Override
    public void setViewsIDs() {
        if (!Utilities.isNetworkAvailable(mActivity)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                    getString(R.string.internetconnection));
        } else {
            executeAPI();
        }
        backTV = findViewById(R.id.backTV);
        descriptionTV = findViewById(R.id.descriptionTV);
        mailIV = findViewById(R.id.mailIV);
        setClick();
    }

    /**
     * Back runs onBackPressed. Mail hands the current vesselName and mailData to the helper, so a
     * tap before a reply passes their null defaults.
     */
    private void setClick() {
        backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mailIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.mSendMail(mActivity, vesselName, mailData);
            }
        });
    }

    /**
     * Builds the URL from the model's vessel id, appends the token from Constant and queues the
     * request. For vessel id 42 the query becomes vessel_id=42 followed by the access_token
     * parameter. The listeners run later, so parseResponse fills the views after this method has
     * returned.
     */
    private void executeAPI() {
        String url;
        url = "https://root.shipdata.example/ShipWebservices/GetVesselParticularBy_Vessel_IdWithAuthKey.php?vessel_id=" + mVesselModel.getVesselId();
        // Logged before the access token is appended
        Log.e(TAG, "*****URL****" + url);
        url = url + "&" + "access_token=" + Constant.AccessToken;

        // The dialog is hidden in both the success and error listeners, so every outcome of the
        // request dismisses it. Errors hide it and then show an alert.
        AlertDialogManager.showProgressDialog(mActivity);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******Response*******" + response.toString());
                        parseResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******Error*******" + error.toString());
                        // Any failure reported by the request queue, whether a server error or a
                        // timeout, shows the same internet-connection message.
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                                getString(R.string.internetconnection));
                    }
                }) {

            // Adds a JSON Content-Type header to the GET. The request carries no body, so only the
            // header list changes.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * A status of "1", compared as a string, means success: each text field gets its key's value,
     * or the na string when the key is JSON null or absent. Any other status is read again as an
     * int: 100 opens the expiry dialog with the reply's message, and anything else opens an alert
     * with that message. Every JSON error lands in the catch and only prints a stack trace. A
     * failure midway therefore leaves the fields before it updated and the rest untouched. For
     * example, a status of "abc" fails getInt and nothing is shown.
     */
    private void parseResponse(String response) {
        try {
            JSONObject jsonObject_main = new JSONObject(response);
            String status = jsonObject_main.getString("status");
            if (status.equals("1")) {
                JSONObject dataObject = jsonObject_main.getJSONObject("data");
                if (!dataObject.isNull("vessel_type")) {
                    txtVesselTypeTV.setText(dataObject.getString("vessel_type"));
                } else {
                    txtVesselTypeTV.setText(getString(R.string.na));
                }
                // When vessel_name is null, only the header view gets na; txtVesselNameTV keeps
                // its current text and vesselName keeps its previous value.
                if (!dataObject.isNull("vessel_name")) {
                    txtVesselNameTV.setText(dataObject.getString("vessel_name"));
                    txtVesselName.setText(dataObject.getString("vessel_name"));
                    vesselName = dataObject.getString("vessel_name");
                } else {
                    txtVesselName.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("dwt")) {
                    txtDWTTV.setText(dataObject.getString("dwt"));
                } else {
                    txtDWTTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("imo_number")) {
                    txtIMONumberTV.setText(dataObject.getString("imo_number"));
                } else {
                    txtIMONumberTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("loa")) {
                    txtLOATV.setText(dataObject.getString("loa"));
                } else {
                    txtLOATV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("vessel_breadth")) {
                    txtVesselBreadthTV.setText(dataObject.getString("vessel_breadth"));
                } else {
                    txtVesselBreadthTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("year_built")) {
                    txtYearBuiltTV.setText(dataObject.getString("year_built"));
                } else {
                    txtYearBuiltTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("vessel_depth")) {
                    txtVesselDepthTV.setText(dataObject.getString("vessel_depth"));
                } else {
                    txtVesselDepthTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("place_built")) {
                    txtPlaceBuiltTV.setText(dataObject.getString("place_built"));
                } else {
                    txtPlaceBuiltTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("grain")) {
                    txtGrainTV.setText(dataObject.getString("grain"));
                } else {
                    txtGrainTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("vessel_date")) {
                    txtDateTV.setText(dataObject.getString("vessel_date"));
                } else {
                    txtDateTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("bale")) {
                    txtBaleTV.setText(dataObject.getString("bale"));
                } else {
                    txtBaleTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("flag")) {
                    txtFlagTV.setText(dataObject.getString("flag"));
                } else {
                    txtFlagTV.setText(getString(R.string.na));
                }
                // The vessel's own status field, read from the data object; it is separate from
                // the reply-level status checked above.
                if (!dataObject.isNull("status")) {
                    txtStatusTV.setText(dataObject.getString("status"));
                } else {
                    txtStatusTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("class_no")) {
                    txtClassTV.setText(dataObject.getString("class_no"));
                } else {
                    txtClassTV.setText(getString(R.string.na));
                }
                if (!dataObject.isNull("role")) {
                    txtRoleTV.setText(dataObject.getString("role"));
                } else {
                    txtRoleTV.setText(getString(R.string.na));
                }

                // The image is circle-cropped and shows the placeholder while it loads. A missing
                // image1 key makes getString throw, which ends parsing here, so the description,
                // links and mail data are not read.
                Glide.with(mActivity).load(dataObject.getString("image1")).apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.drawable.icon_placeholder)).into(imgPostVesselIV);

                if (!dataObject.isNull("full_description")) {
                    String fullDescription = dataObject.getString("full_description");
                    // The pattern is the literal text <\/p> followed by two CRLF pairs, so a
                    // closing tag written with an escaped slash and followed by a blank line
                    // collapses into one newline. Html.fromHtml then renders the remaining markup.
                    // When the key is null, the description view keeps its current text.
                    fullDescription = fullDescription.replace("<\\/p>\r\n\r\n", "\n");
                    descriptionTV.setText(Html.fromHtml(fullDescription));
                }
                // Each link field changes only when its key is non-null; otherwise the earlier
                // value, or the empty default, stays.
                if (!dataObject.isNull("marine_traffic")) {
                    mShowVesselInMarineTraffic = dataObject.getString("marine_traffic");
                }
                if (!dataObject.isNull("ship_info")) {
                    mShipInfo = dataObject.getString("ship_info");
                }
                if (!dataObject.isNull("ship_spotting_photos")) {
                    mShipSpottingPhotos = dataObject.getString("ship_spotting_photos");
                }
                if (!dataObject.isNull("vessel_tracker_position")) {
                    mVesselTrackerPosition = dataObject.getString("vessel_tracker_position");
                }

                if (!dataObject.isNull("android_mail_data")) {
                    mailData = dataObject.getString("android_mail_data");
                }

            } else if (jsonObject_main.getInt("status") == 100) {
                AlertDialogManager.showExpireDialog(mActivity, jsonObject_main.getString("message"));
            } else
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "" + jsonObject_main.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the taps that the binding routes here for the six ids. Each link case opens
     * OpenLinksActivity with the link under "LINK" and a zoom-in transition, but only when the
     * stored string contains "http". That test already implies a non-zero length, so both "" and a
     * value such as "n/a" fall to the not-found toast. The mail id has no case, so it reaches
     * default and does nothing here.
     */
    @OnClick({R.id.backTV, R.id.mailIV, R.id.txtShowVesselInMarineTraffic, R.id.txtShipInfo, R.id.txtShipSpottingPhotos, R.id.txtVesselTrackerPosition})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.backTV:
                onBackPressed();
                break;
            case R.id.txtShowVesselInMarineTraffic:
                if (mShowVesselInMarineTraffic.length() > 0 && mShowVesselInMarineTraffic.contains("http")) {
                    intent = new Intent(mActivity, OpenLinksActivity.class);
                    intent.putExtra("LINK", mShowVesselInMarineTraffic);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.zoom_in_slow_open_document, 0);
                } else {
                    Toast.makeText(mActivity, getString(R.string.show_vessel_in_marine_traffic_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtShipInfo:
                if (mShipInfo.length() > 0 && mShipInfo.contains("http")) {
                    intent = new Intent(mActivity, OpenLinksActivity.class);
                    intent.putExtra("LINK", mShipInfo);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.zoom_in_slow_open_document, 0);
                } else {
                    Toast.makeText(mActivity, getString(R.string.ship_info_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtShipSpottingPhotos:
                if (mShipSpottingPhotos.length() > 0 && mShipSpottingPhotos.contains("http")) {
                    intent = new Intent(mActivity, OpenLinksActivity.class);
                    intent.putExtra("LINK", mShipSpottingPhotos);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.zoom_in_slow_open_document, 0);
                } else {
                    Toast.makeText(mActivity, getString(R.string.ship_spotting_photos_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtVesselTrackerPosition:
                if (mVesselTrackerPosition.length() > 0 && mVesselTrackerPosition.contains("http")) {
                    intent = new Intent(mActivity, OpenLinksActivity.class);
                    intent.putExtra("LINK", mVesselTrackerPosition);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.zoom_in_slow_open_document, 0);
                } else {
                    Toast.makeText(mActivity, getString(R.string.vessel_tracker_position_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * finish runs after the default back handling, and the inherited exit-transition call comes
     * after finish so it applies to this closing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransitionSlideDownExit();
    }
}
