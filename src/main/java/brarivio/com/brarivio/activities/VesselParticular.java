/*
 * Shows the particulars of one vessel and the links and actions tied to it. onCreate inflates the
 * layout, looks up the views, wires the click handlers and takes the VesselModel from the
 * launching intent. Each onResume then checks the network and the access token and, if both pass,
 * fetches the vessel details. The response fills the model, the text fields, the signature and
 * stamp images and either an auto-scrolling image slider or a single image. The click handlers
 * read the link strings and model stored by that response, so they only have data once a fetch has
 * succeeded.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.ism_module.MailListISMActivity;
import brarivio.com.brarivio.adapters.SliderAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.vesselparticular.VesselDetails;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VesselParticular extends AppCompatActivity

{

    /**
     * Activity reference shared by the dialogs, Glide loads, intents and preference reads below,
     * which all need a Context.
     */
    AppCompatActivity mActivity = VesselParticular.this;
    TextView vesselNameTV, vesselTypeTV, dwtTV, imoNoTV, loaTV, vesselbreadthTV, yearbuiltTV, draughtTV, liquidTV, teuTV,
            passengerTV, gasTV, placeBuiltTV, vesseldepthTV, grainTV, dateTV, flagTV, statusTV, classTV, titleTV, baleTV, descriptionTV, currencyTV;
    ImageView imageIV, MasterSignatureImg, VesselStampImg;
    PageIndicatorView pageIndicatorView;
    AutoScrollViewPager viewPager;
    LinearLayout vesseltrackerLL, backLL, marinetrafficLL, shipinfoLL, shipspotingLL, msgLL, editLL;
    /**
     * The four link fields stay null until a successful response sets them. Until then the
     * matching buttons only show a toast.
     */
    String strMailData, strVesselName, strMarineTraffic, strShipInfo, strShipSpotting, strVesselTracker, strMasterSignature = "", strVesselStamp = "";
    /**
     * Rebuilt in every onResume before the fetch, so the image URLs of one response are never
     * appended to those of an earlier one.
     */
    ArrayList<String> vesselImages;
    /**
     * Comes from the "MODEL" intent extra, is overwritten field by field from the server response,
     * and is passed on to the edit and mail screens.
     */
    VesselModel mVesselModel;
    TextView gross_tonnageTV,net_tonnageTV,callsignTV;
    String strGrossTonnage = "", strNetTonnage = "";
    /**
     * Kept as a field so that a reload can remove the listener it added before and register a new
     * one, instead of stacking one listener per fetch.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    //screenType is "admin" when opened from the admin side
    String strScreenType;


    /**
     * Runs before onResume, so mVesselModel is read from the intent before executeAPI uses its
     * vessel id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(mActivity);
        // Phones are locked to portrait. On a tablet, as set by the isTablet resource, the
        // orientation is left free.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be inflated before setView, because findViewById looks only in the
        // inflated content. setClick in turn needs the views that setView assigned.
        setContentView(R.layout.vesselparticular);
        setView();
        setClick();
       if (getIntent() != null) {
           mVesselModel = (VesselModel) getIntent().getSerializableExtra("MODEL");
           // Without a "screenType" extra, strScreenType stays null and the message button takes
           // its non-admin branch.
           if (getIntent().getStringExtra("screenType") != null){
               strScreenType = getIntent().getStringExtra("screenType");
           }
        }
    }

    //checks the access token before loading the vessel details
    private void checkEnabled() {
        // The progress dialog shown here is meant to last through both requests. It is hidden on
        // every exit path of this call, except success, where executeAPI hides it.
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        // Reads the login kind, with "" when it was never stored. The same value goes with both
        // requests and also decides whether the edit button is shown.
        String loggedFrom = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        Call<RetroResponse> call = apiInterface.AuthWithAccessToken(Constant.AccessToken, loggedFrom);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                // For Retrofit, a null body means an unsuccessful HTTP response or an empty one.
                // Only the dialog is hidden, with no message to the user.
                if (response.body() == null) {
                    AlertDialogManager.hideProgressDialog();
                } else if (response.body().getStatus() == 100) {
                    AlertDialogManager.hideProgressDialog();
                    AlertDialogManager.showExpireDialog(mActivity, response.body().getMessage());
                }
                else {
                    // Any other status counts as valid and chains straight into the details
                    // request while the progress dialog is still up.
                    executeAPI();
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
     * Requests the details for the vessel id in mVesselModel, then copies the response into the
     * model and onto the screen.
     */
    private void executeAPI() {
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        String loggedFrom = BrariVioPreference.readString(mActivity, "loggedFrom", "");
        Call<VesselDetails> call = apiInterface.getVesselParticular(mVesselModel.getVesselId(), Constant.AccessToken, loggedFrom);
        call.enqueue(new Callback<VesselDetails>() {
            @Override
            public void onResponse(Call<VesselDetails> call, Response<VesselDetails> response) {
                // Hidden first, so that neither an empty body nor an error status leaves the
                // dialog on screen.
                AlertDialogManager.hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                // Success is the string "1", compared without regard to case. Every other status
                // falls to the alert at the end.
                if (response.body().getStatus().equalsIgnoreCase("1")) {
                    mVesselModel.setPostion(1);
                    // These setters refresh the model with server values, so that the edit and
                    // mail screens later get current data rather than what the previous screen
                    // passed in.
                    mVesselModel.setVesselId(response.body().getData().getVesselId());
                    mVesselModel.setUserId(mVesselModel.getUserId());
                    mVesselModel.setVesselType(response.body().getData().getVesselType());
                    mVesselModel.setVesselName(response.body().getData().getVesselName());
                    mVesselModel.setImoNumber(response.body().getData().getImoNumber());
                    mVesselModel.setOwnerName(response.body().getData().getOwnerName());
                    mVesselModel.setOwnerEmail(response.body().getData().getOwnerEmail());
                    mVesselModel.setManagerName(response.body().getData().getManagerName());
                    mVesselModel.setManagerEmail(response.body().getData().getManagerEmail());
                    mVesselModel.setOwnerContactNumber(response.body().getData().getOwnerContactNumber());
                    mVesselModel.setManagerContactNumber(response.body().getData().getManagerContactNumber());
                    mVesselModel.setOwnerAddress(response.body().getData().getOwnerAddress());
                    mVesselModel.setManagerAddress(response.body().getData().getManagerAddress());
                    mVesselModel.setFlag(response.body().getData().getFlag());
                    mVesselModel.setAgency(response.body().getData().getAgency());
                    mVesselModel.setAgencyAddress(response.body().getData().getAgencyAddress());
                    mVesselModel.setClassNo(response.body().getData().getClassNo());
                    mVesselModel.setGrain(response.body().getData().getGrain());
                    mVesselModel.setBale(response.body().getData().getBale());
                    mVesselModel.setDwt(response.body().getData().getDwt());
                    mVesselModel.setLoa(response.body().getData().getLoa());
                    mVesselModel.setYearBuilt(response.body().getData().getYearBuilt());
                    mVesselModel.setVesselBreadth(response.body().getData().getVesselBreadth());
                    mVesselModel.setPlaceBuilt(response.body().getData().getPlaceBuilt());
                    mVesselModel.setVesselDepth(response.body().getData().getVesselDepth());
                    mVesselModel.setVesselDate(response.body().getData().getVesselDate());
                    mVesselModel.setRole(response.body().getData().getRole());
                    mVesselModel.setStatus(response.body().getData().getStatus());
                    mVesselModel.setFullDescription(response.body().getData().getFullDescription());
                    mVesselModel.setImage1(response.body().getData().getImage1());
                    mVesselModel.setImage2(response.body().getData().getImage2());
                    mVesselModel.setImage3(response.body().getData().getImage3());
                    mVesselModel.setImage4(response.body().getData().getImage4());
                    mVesselModel.setImage5(response.body().getData().getImage5());
                    mVesselModel.setCurrency(response.body().getData().getCurrency());
                    mVesselModel.setCallSign(response.body().getData().getCallSign());
                    mVesselModel.setTeu(response.body().getData().getTeu());
                    mVesselModel.setGas(response.body().getData().getGas());
                    mVesselModel.setPassenger(response.body().getData().getPassengers());
                    mVesselModel.setLiquid(response.body().getData().getLiquid());
                    mVesselModel.setDraught(response.body().getData().getDraught());
                    mVesselModel.setGross_tonnage(response.body().getData().getGrossTonnage());
                    mVesselModel.setNet_tonnage(response.body().getData().getNetTonnage());
                    mVesselModel.setMaster_signature(response.body().getData().getMasterSignature());
                    mVesselModel.setVessel_stamp(response.body().getData().getVesselStamp());

                    // The title bar and the name field both show the vessel name.
                    vesselNameTV.setText(response.body().getData().getVesselName());
                    titleTV.setText(response.body().getData().getVesselName());
                    vesselTypeTV.setText(response.body().getData().getVesselType());
                    dwtTV.setText(response.body().getData().getDwt());
                    loaTV.setText(response.body().getData().getLoa());
                    imoNoTV.setText(response.body().getData().getImoNumber());
                    vesselbreadthTV.setText(response.body().getData().getVesselBreadth());
                    yearbuiltTV.setText(response.body().getData().getYearBuilt());
                    vesseldepthTV.setText(response.body().getData().getVesselDepth());
                    yearbuiltTV.setText(response.body().getData().getYearBuilt());
                    placeBuiltTV.setText(response.body().getData().getPlaceBuilt());
                    grainTV.setText(response.body().getData().getGrain());
                    baleTV.setText(response.body().getData().getBale());
                    dateTV.setText(response.body().getData().getVesselDate());
                    flagTV.setText(response.body().getData().getFlag());
                    statusTV.setText(response.body().getData().getStatus());
                    classTV.setText(response.body().getData().getClassNo());
                    currencyTV.setText(response.body().getData().getCurrency());
                    draughtTV.setText(response.body().getData().getDraught());
                    liquidTV.setText(response.body().getData().getLiquid());
                    passengerTV.setText(response.body().getData().getPassengers());
                    gasTV.setText(response.body().getData().getGas());
                    teuTV.setText(response.body().getData().getTeu());
                    callsignTV.setText(response.body().getData().getCallSign());
                    gross_tonnageTV.setText(response.body().getData().getGrossTonnage());
                    net_tonnageTV.setText(response.body().getData().getNetTonnage());

                    // The master signature loads only when it is non-null, non-empty and contains
                    // "http". The stamp below checks only null and empty.
                    if (response.body().getData().getMasterSignature()!=null && !response.body().getData().getMasterSignature().equals("") && response.body().getData().getMasterSignature().contains("http"))
                        Glide.with(mActivity).load(response.body().getData().getMasterSignature()).into(MasterSignatureImg);

                    if (response.body().getData().getVesselStamp()!=null && !response.body().getData().getVesselStamp().equals(""))
                        Glide.with(mActivity).load(response.body().getData().getVesselStamp()).into(VesselStampImg);

                    // The description is parsed as HTML, so the server's markup is rendered
                    // instead of being shown as raw tags.
                    descriptionTV.setText(Html.fromHtml(response.body().getData().getFullDescription()));
                    strMailData = response.body().getData().getAndroidMailData();
                    strVesselName = response.body().getData().getVesselName();
                    // These strings are what the four link buttons in setClick open.
                    strMarineTraffic = response.body().getData().getMarineTraffic();
                    strShipInfo = response.body().getData().getShipInfo();
                    strShipSpotting = response.body().getData().getShipSpottingPhotos();
                    strVesselTracker = response.body().getData().getVesselTrackerPosition();
                    // Only non-empty image slots are collected. For example, if image1 is "a.jpg",
                    // image2 is "", and image3 is "c.jpg", the list becomes [a.jpg, c.jpg] with
                    // size 2.
                    if (!response.body().getData().getImage1().equalsIgnoreCase(""))
                        vesselImages.add(String.valueOf(response.body().getData().getImage1()));
                    if (!response.body().getData().getImage2().equalsIgnoreCase(""))
                        vesselImages.add(String.valueOf(response.body().getData().getImage2()));
                    if (!response.body().getData().getImage3().equalsIgnoreCase(""))
                        vesselImages.add(String.valueOf(response.body().getData().getImage3()));
                    if (!response.body().getData().getImage4().equalsIgnoreCase(""))
                        vesselImages.add(String.valueOf(response.body().getData().getImage4()));
                    if (!response.body().getData().getImage5().equalsIgnoreCase(""))
                        vesselImages.add(String.valueOf(response.body().getData().getImage5()));

                    // Two or more images switch to the slider. With the size-2 example, the pager
                    // gets two pages and the indicator shows two dots. It cycles rightward, moving
                    // every 3000 ms.
                    if (vesselImages.size() > 1) {
                        viewPager.setVisibility(View.VISIBLE);
                        pageIndicatorView.setVisibility(View.VISIBLE);
                        imageIV.setVisibility(View.GONE);
                        viewPager.setCycle(true);
                        viewPager.setDirection(AutoScrollViewPager.RIGHT);
                        viewPager.setInterval(3000);
                        viewPager.setAdapter(new SliderAdapter(mActivity, vesselImages));
                        viewPager.startAutoScroll();
                        pageIndicatorView.setCount(vesselImages.size());
                    } else {
                        imageIV.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.GONE);
                        pageIndicatorView.setVisibility(View.GONE);
                        // This branch loads the single entry in the image list, or image1 when the list is empty.
                        Glide.with(mActivity)
                                .load(vesselImages.isEmpty() ? response.body().getData().getImage1() : vesselImages.get(0))
                                .into(imageIV);
                    }
                    // Removing the previous listener first matters because onResume can run this
                    // many times. A null listener, as on the first fetch, is accepted by
                    // ViewPager's remove.
                    viewPager.removeOnPageChangeListener(pageChangeListener);
                    pageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Keeps the indicator dot in step with the page the auto-scroll or a
                            // swipe lands on.
                            pageIndicatorView.setSelection(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    };
                    viewPager.addOnPageChangeListener(pageChangeListener);
                } else {
                    // A non-success status shows the server's message under the app name as title.
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VesselDetails> call, Throwable t) {
                // Network or parsing failure: the dialog is hidden and the generic
                // internet-connection message is shown.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
            }
        });
    }

    /**
     * Binds every view field by id. It must run before setClick and before any response handler
     * touches these views.
     */
    private void setView() {
        backLL = findViewById(R.id.backLL);
        marinetrafficLL = findViewById(R.id.marinetrafficLL);
        shipinfoLL = findViewById(R.id.shipinfoLL);
        shipspotingLL = findViewById(R.id.shipspotingLL);
        vesseltrackerLL = findViewById(R.id.vesseltrackerLL);
        editLL = findViewById(R.id.editLL);
        imageIV = findViewById(R.id.imageIV);
        titleTV = findViewById(R.id.titleTV);
        msgLL = findViewById(R.id.msgLL);
        vesselTypeTV = findViewById(R.id.vesselTypeTV);
        dwtTV = findViewById(R.id.dwtTV);
        imoNoTV = findViewById(R.id.imoNoTV);
        loaTV = findViewById(R.id.loaTV);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        vesselbreadthTV = findViewById(R.id.vesselbreadthTV);
        yearbuiltTV = findViewById(R.id.yearbuiltTV);
        vesseldepthTV = findViewById(R.id.vesseldepthTV);
        placeBuiltTV = findViewById(R.id.placeBuiltTV);
        grainTV = findViewById(R.id.grainTV);
        dateTV = findViewById(R.id.dateTV);
        baleTV = findViewById(R.id.baleTV);
        flagTV = findViewById(R.id.flagTV);
        statusTV = findViewById(R.id.statusTV);
        classTV = findViewById(R.id.classTV);
        descriptionTV = findViewById(R.id.descriptionTV);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        viewPager = findViewById(R.id.viewPager);
        currencyTV = findViewById(R.id.currencyTV);
        draughtTV = findViewById(R.id.draughtTV);
        liquidTV = findViewById(R.id.liquidTV);
        passengerTV = findViewById(R.id.passengerTV);
        gasTV = findViewById(R.id.gasTV);
        teuTV = findViewById(R.id.teuTV);
        callsignTV = findViewById(R.id.callsignTV);
        gross_tonnageTV = findViewById(R.id.gross_tonnageTV);
        net_tonnageTV = findViewById(R.id.net_tonnageTV);
        MasterSignatureImg = findViewById(R.id.MasterSignatureImg);
        VesselStampImg = findViewById(R.id.VesselStampImg);

        //edit button is only shown to company logins
        if (!(BrariVioPreference.readString(mActivity, "loggedFrom", "").equalsIgnoreCase("company")))
            editLL.setVisibility(View.GONE);
    }

    /**
     * Registers the handlers for back, edit, the four external links and messages. The link and
     * message handlers read state set by executeAPI when they are clicked, not when they are
     * registered.
     */
    private void setClick() {

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //edit vessel detail
        editLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current model to the edit screen. When this activity comes back to the
                // foreground, onResume fetches the details again, so the screen shows the server's
                // data after an edit.
                Intent intent = new Intent(mActivity, EditVesselActivity.class);
                intent.putExtra("MODEL", mVesselModel);
                startActivityForResult(intent, Constant.VesselEdit);
            }
        });

        marinetrafficLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link only when a successful fetch stored a non-empty value. Otherwise
                // a toast is shown, and the same toast text is used by all four link buttons.
                if (strMarineTraffic != null && !strMarineTraffic.equalsIgnoreCase("")) {
                    Intent intent = new Intent(mActivity, OpenLinksActivity.class);
                    intent.putExtra("LINK", strMarineTraffic);
                    mActivity.startActivity(intent);
                    // Called on mActivity, which is this activity, so it behaves the same as the
                    // unqualified calls in the other link handlers.
                    mActivity.overridePendingTransition(R.anim.zoom_in_slow_open_document, 0);
                } else {
                    Toast.makeText(mActivity, getString(R.string.show_vessel_in_marine_traffic_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });

        shipinfoLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strShipInfo != null && !strShipInfo.equalsIgnoreCase("")) {
                    Intent intent = new Intent(mActivity, OpenLinksActivity.class);
                    intent.putExtra("LINK", strShipInfo);
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoom_in_slow_open_document, 0);
                } else {
                    Toast.makeText(mActivity, getString(R.string.show_vessel_in_marine_traffic_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });

        shipspotingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strShipSpotting != null && !strShipSpotting.equalsIgnoreCase("")) {
                    Intent intent = new Intent(mActivity, OpenLinksActivity.class);
                    intent.putExtra("LINK", strShipSpotting);
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoom_in_slow_open_document, 0);
                } else {
                    Toast.makeText(mActivity, getString(R.string.show_vessel_in_marine_traffic_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });

        vesseltrackerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strVesselTracker != null && !strVesselTracker.equalsIgnoreCase("")) {
                    Intent intent = new Intent(mActivity, OpenLinksActivity.class);
                    intent.putExtra("LINK", strVesselTracker);
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoom_in_slow_open_document, 0);
                } else {
                    Toast.makeText(mActivity, getString(R.string.show_vessel_in_marine_traffic_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });

        msgLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling equals on the constant gives false rather than throwing when
                // strScreenType is null. The two branches differ only in the "type" extra:
                // "adminvessels" here, "vessels" otherwise.
                if ("admin".equals(strScreenType)){
                    Intent intent = new Intent(mActivity, MailListISMActivity.class);
                    intent.putExtra("type", "adminvessels");
                    intent.putExtra("MODEL", mVesselModel);
                    // The stored user id is passed along, and it is "" if none was saved.
                    intent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
                else {
                    Intent intent = new Intent(mActivity, MailListISMActivity.class);
                    intent.putExtra("type", "vessels");
                    intent.putExtra("MODEL", mVesselModel);
                    intent.putExtra("id", BrariVioPreference.readString(mActivity, "user_id", ""));
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list is created before each fetch, because the response handler only appends to
        // it.
        vesselImages = new ArrayList<>();
        // With no network, only the alert is shown and no request is made. Views keep whatever an
        // earlier fetch put in them.
        if (!Utilities.isNetworkAvailable(mActivity)) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            checkEnabled();
        }
    }
}
