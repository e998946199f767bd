/*
 * Fragment that loads the signed-in user's vessels and shows a shortcut tile for each module of
 * the selected vessel. onCreateView binds the views, then calls executeAPI once a network and an
 * access token are available. executeAPI fetches the vessel list, and parseResponse turns the
 * reply into mVesselArrayList, allVesselList, pendingCountsList and navAccessSet. setWidgets then
 * hides tiles and tabs by module and nav IDs. Card scrolling, search results and slider taps
 * update mUpdatedVesselModel and selectedPendingCount, which the click handlers pass to the module
 * screens. Several paths assume that index i in mVesselArrayList and in pendingCountsList belongs
 * to the same vessel.
 */
package brarivio.com.brarivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.ramotion.cardslider.CardSliderDervice;
import com.ramotion.cardslider.CardSliderLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import brarivio.com.brarivio.activities.AddVesselActivity;
import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activities.CrewActivity;
import brarivio.com.brarivio.activities.CrewExpenseSalaryActivity;
import brarivio.com.brarivio.activities.FixtureFormActivity;
import brarivio.com.brarivio.activities.InventryActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.OldDocumentActivity;
import brarivio.com.brarivio.activities.PaymentReminder;
import brarivio.com.brarivio.activities.PlansManualsActivity;
import brarivio.com.brarivio.activities.RecommendationActivity;
import brarivio.com.brarivio.activities.SOAFormActivity;
import brarivio.com.brarivio.activities.SearchVesselActivity;
import brarivio.com.brarivio.activities.SurveyActivity;
import brarivio.com.brarivio.activities.VesselParticular;
import brarivio.com.brarivio.activities.invoice_module.InvoiceListActivity;
import brarivio.com.brarivio.activities.ism_module.ISM_Company_VesselActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.LT_ListActivity;
import brarivio.com.brarivio.activities.mailing_list_module.MailingListActivity;
import brarivio.com.brarivio.activities.voyage_planner_module.VPMapsActivity;
import brarivio.com.brarivio.activityKotlin.UsefulLinksActivity;
import brarivio.com.brarivio.activityKotlin.VesselPostionUpdate;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.beans.pending_count.PendingCount;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.fragments.BaseFragment;
import brarivio.com.brarivio.interfaces.SetResultString;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.slider.SliderAdapter;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class DemoHome extends BaseFragment implements SetResultString {

    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    String TAG = getClass().getSimpleName();
    View mView;
    /**
     * Vessels from the most recent successful parse, in response order. The slider adapter, the
     * position tab and the module launch checks all read this list, and parseResponse clears it
     * before each refill.
     */
    ArrayList<VesselModel> mVesselArrayList = new ArrayList<>();
    /**
     * Second copy of the parsed vessels, sent to the search screen under the "modal" extra. It is
     * filled only when parseResponse gets type "simple", which is the only type executeAPI passes.
     */
    ArrayList<VesselModel> allVesselList = new ArrayList<>();
    JSONArray companyAccessModuleJsonArray = new JSONArray();
    /**
     * Module IDs as strings, such as "1" or "9", filled from MainActivity.modules in setWidgets.
     * Entries are only ever added, so IDs from an earlier refresh stay in the set until the view
     * is recreated.
     */
    HashSet companySet = new HashSet<>();
    /**
     * Used as the request code when the search screen is opened, and compared with the result code
     * in onActivityResult, so the search screen has to finish with 101 for its result to be
     * handled.
     */
    static final int fromSearch = 101;
    /**
     * Non-null only while two or more vessels are shown as cards. parseResponse sets it back to
     * null when the list drops to one vessel or none.
     */
    private SliderAdapter sliderAdapter;
    /**
     * Only one of the two managers is set, in setAdapter: this one when R.bool.isTablet is true,
     * deviceLayoutManger otherwise. Code that scrolls picks the one to use by the same flag,
     * because the other stays null.
     */
    private CardSliderLayoutManager layoutManger;
    private CardSliderDervice deviceLayoutManger;
    RecyclerView recylerRV;
    DisplayImageOptions options;
    ImageLoader imageLoader;
    /**
     * Vessel currently on screen, passed to every module screen. It is null until a parse or a
     * card change sets it, and clearing the list does not reset it.
     */
    VesselModel mUpdatedVesselModel;
    /**
     * Badge counts for the vessel on screen, taken from pendingCountsList by the same index as the
     * vessel.
     */
    PendingCount selectedPendingCount;
    ImageView imgRightIV, vesselIV, companyLogoIV, searchIV;
    LinearLayout vesselParticularsLL, certificatesLL, draughtLL, surveyLL, inventoryLL, plansManualsLL, fixtureFormsLL, soaFormLL,
            bunkerLL, reminderLL, recommendLL, documentLL, crewLL, crewExpenseLL, parentLL,vesselStabilityLL,voyagePlannerLL,ismLL,
    laytimeLL;
    /**
     * This fragment as its own SetResultString callback, handed to SliderAdapter so that a slider
     * event reaches getResult(int).
     */
    SetResultString mCallBack = this;
    TextViewRegular txtVesselNameTV, txtImoNumberTV;
    TextView vesselsTV,accountTV,invoicingTV,vesselPostionTV,linksTV,voyagePlanerTV,mapInfoTV,liveSupportTV,mailingListTV;
    RelativeLayout accountRL,invoicingRL,vesselPostionRL,linksRL,voyagePlanerRL, mapInfoRL,liveSupportRL,mailingListRL,vesselsRL,addressBookRL;
    View vesselsView,accountV,invoicingV,vesselPostionV,linksV,voyageV,mapInfoV,liveSupportV,mailingListV,addressBookV;
    HorizontalScrollView horizontalScrollview;
    /**
     * One entry per object in the reply's "pending_counts" array, rebuilt on each parse. Lookups
     * index it by vessel position.
     */
    ArrayList<PendingCount> pendingCountsList = new ArrayList<>();
    TextView certificateTVB,surveyTVB,planTVB,recommendTVB,inventoryTVB,fixtureTVB,crewTVB,bunkerTVB,soaTVB,oldDocTVB,paymentRemTVB;
    LinearLayout itemsLL;
    /**
     * Raw JSON array text for the top navigation tabs, kept from the last reply that contained it.
     */
    String navBarAccess = "";
    /**
     * Nav tab IDs as strings. As with companySet, entries are only added, so a tab granted once
     * stays granted.
     */
    HashSet<String> navAccessSet = new HashSet<>();

    /**
     * Shows a vessel picked from search or from the slider callback: its name and IMO number, then
     * its pending badges.
     */
    private void onItemChanged(VesselModel vesselModel) {

        // Does nothing when no vessel is given or the views are not bound yet, for example before
        // onCreateView has run.
        if(vesselModel != null && txtVesselNameTV!=null){

                mUpdatedVesselModel = vesselModel;

            txtVesselNameTV.setText(mUpdatedVesselModel.getVesselName());
            txtImoNumberTV.setText(mUpdatedVesselModel.getImoNumber());

                // Scans the pending counts for an entry whose vessel ID matches, ignoring case. On
                // a match it reads the entry at the model's stored position (its index in the
                // reply's data array), not at the loop index i. Example: a vessel at position 2
                // whose ID matches entry 0 shows the badges of entry 2. Each match calls
                // setModulesCount once.
                for(int i = 0; i < pendingCountsList.size(); i++){

                    if(vesselModel.getVesselId().equalsIgnoreCase(pendingCountsList.get(i).getVesselId())){

                        selectedPendingCount = pendingCountsList.get(vesselModel.getPostion());
                        setModulesCount(selectedPendingCount);
                    }
                }



        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.demo_home, container, false);
        // Binds the @OnClick handler onViewClicked to the listed tile IDs in the inflated layout.
        ButterKnife.bind(this, mView);
        recylerRV = mView.findViewById(R.id.recylerRV);
        // The loader and its options have to exist before setView, because setView displays the
        // company logo with them straight away.
        imageLoader = ImageLoader.getInstance();
        // Images are cached in memory and scaled exactly. The placeholder shows while loading, on
        // failure and for an empty URI, and each image fades in over 100 ms.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(R.drawable.placeholder).showImageOnFail(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder).resetViewBeforeLoading(false)
                .displayer(new FadeInBitmapDisplayer(100)).build();

        // setView has to run before any request, because parseResponse writes into the views it
        // binds.
        setView(mView);
        hideProgressDialog();
        // Offline, no request is sent and setWidgets never runs. itemsLL then stays invisible and
        // every nav tab stays gone, as setView left them.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
        } else if (Constant.AccessToken.equalsIgnoreCase("")) {
            if(BrariVioPreference.readString(getActivity(),"access_token","").equalsIgnoreCase("")){
                AlertDialogManager.showExpireDialog(getActivity(), "To access all the new features you need to Login again.");
            }else {
                // Copies the stored token into the static field so that executeAPI and
                // checkEnabled can use it.
                Constant.AccessToken = BrariVioPreference.readString(getActivity(),"access_token","");
                executeAPI();
                // Clears the refresh flag so that onResume does not fetch the same data again
                // right away.
                Constant.isRefresh = "";
            }
        } else {
            executeAPI();
            Constant.isRefresh = "";
        }
        Constant.CompanyType = BrariVioPreference.readString(getActivity(), "CompanyType", "");
        // The add-vessel icon is hidden for the roles "User", "internal" and "SuperUser", compared
        // without regard to case. Any other role, including a missing one read as the default,
        // leaves the icon as the layout defines it.
        if (BrariVioPreference.readString(getActivity(), "user_role", "").equalsIgnoreCase("User")) {
            imgRightIV.setVisibility(View.GONE);
        } else if (BrariVioPreference.readString(getActivity(), "user_role", "").equalsIgnoreCase("internal")) {
            imgRightIV.setVisibility(View.GONE);
        } else if (BrariVioPreference.readString(getActivity(), "user_role", "").equalsIgnoreCase("SuperUser")) {
            imgRightIV.setVisibility(View.GONE);
        }

        return mView;
    }

    /**
     * Binds every view field and sets the starting visibility. It runs once per created view,
     * before any data has arrived.
     */
    private void setView(View view){

        // The IMO number text view is bound to the view with id txtOwnerContactNoTV.
        txtVesselNameTV = view.findViewById(R.id.txtVesselNameTV);
        txtImoNumberTV = view.findViewById(R.id.txtOwnerContactNoTV);
        vesselParticularsLL = view.findViewById(R.id.vesselParticularsLL);
        certificatesLL = view.findViewById(R.id.certificatesLL);
        surveyLL = view.findViewById(R.id.surveyLL);
        draughtLL = view.findViewById(R.id.draughtLL);
        inventoryLL = view.findViewById(R.id.inventryLL);
        plansManualsLL = view.findViewById(R.id.plansManualsLL);
        fixtureFormsLL = view.findViewById(R.id.fixtureFormsLL);
        soaFormLL = view.findViewById(R.id.soaFormLL);
        imgRightIV = view.findViewById(R.id.imgRightIV);
        searchIV = view.findViewById(R.id.searchIV);
        bunkerLL = view.findViewById(R.id.bunkerLL);
        reminderLL = view.findViewById(R.id.reminderLL);
        recommendLL = view.findViewById(R.id.recommendLL);
        documentLL = view.findViewById(R.id.documentLL);
        reminderLL = view.findViewById(R.id.reminderLL);
        documentLL = view.findViewById(R.id.documentLL);
        crewLL = view.findViewById(R.id.crewLL);
        crewExpenseLL = view.findViewById(R.id.crewExpenseLL);
        mailingListTV = view.findViewById(R.id.mailingListTV);
        // The crew expense tile is hidden here and no other code in this fragment shows it, though
        // onViewClicked still has a case for it under module "8".
        crewExpenseLL.setVisibility(View.GONE);
        vesselIV = view.findViewById(R.id.vesselIV);
        parentLL = view.findViewById(R.id.parentLL);
        companyLogoIV = view.findViewById(R.id.companyLogoIV);
        // The logo URL is the one saved by the last successful parse. An empty default shows the
        // placeholder set through showImageForEmptyUri.
        imageLoader.displayImage(BrariVioPreference.readString(getActivity(), "company_logo", ""), companyLogoIV, options);

        vesselsRL = view.findViewById(R.id.vesselsRL);
        accountRL = view.findViewById(R.id.accountRL);
        invoicingRL = view.findViewById(R.id.invoicingRL);
        vesselPostionRL = view.findViewById(R.id.vesselPostionRL);
        linksRL = view.findViewById(R.id.linksRL);
        voyagePlanerRL = view.findViewById(R.id.voyageplanerRL);
        mapInfoRL = view.findViewById(R.id.mapInfoRL);
        liveSupportRL = view.findViewById(R.id.liveSupportRL);
        mailingListRL = view.findViewById(R.id.mailingListRL);
        addressBookRL = view.findViewById(R.id.addressBookRL);

        // Every nav tab starts hidden. setWidgets shows tabs by navAccessSet after a reply, but it
        // never makes vesselsRL or addressBookRL visible again.
        vesselsRL.setVisibility(View.GONE);
        accountRL.setVisibility(View.GONE);
        invoicingRL.setVisibility(View.GONE);
        vesselPostionRL.setVisibility(View.GONE);
        linksRL.setVisibility(View.GONE);
        voyagePlanerRL.setVisibility(View.GONE);
        mapInfoRL.setVisibility(View.GONE);
        liveSupportRL.setVisibility(View.GONE);
        mailingListRL.setVisibility(View.GONE);
        addressBookRL.setVisibility(View.GONE);

        vesselsTV = view.findViewById(R.id.vesselsTV);
        accountTV = view.findViewById(R.id.accountTV);
        invoicingTV = view.findViewById(R.id.invoicingTV);
        vesselPostionTV = view.findViewById(R.id.vesselPostionTV);
        linksTV = view.findViewById(R.id.linksTV);
        voyagePlanerTV = view.findViewById(R.id.voyageplanerTV);
        mapInfoTV = view.findViewById(R.id.mapInfoTV);
        liveSupportTV = view.findViewById(R.id.liveSupportIV);

        vesselsView = view.findViewById(R.id.vesselsView);
        accountV = view.findViewById(R.id.accountV);
        invoicingV = view.findViewById(R.id.invoicingV);
        vesselPostionV = view.findViewById(R.id.vesselPostionV);
        linksV = view.findViewById(R.id.linksV);
        voyageV = view.findViewById(R.id.voyageV);
        mapInfoV = view.findViewById(R.id.mapInfoV);

        ismLL=view.findViewById(R.id.ismLL);
        voyagePlannerLL=view.findViewById(R.id.voyagePlannerLL);
        vesselStabilityLL=view.findViewById(R.id.vesselStabilityLL);
        // Hidden from the start. setWidgets can only hide this tile, so it stays gone whatever
        // modules the company has.
        vesselStabilityLL.setVisibility(View.GONE);
        laytimeLL=view.findViewById(R.id.laytimeLL);
        liveSupportV = view.findViewById(R.id.liveSupportV);
        mailingListV = view.findViewById(R.id.mailingListV);
        addressBookV = view.findViewById(R.id.addressBookV);
        horizontalScrollview = view.findViewById(R.id.horizontalScrollview);

        certificateTVB = view.findViewById(R.id.certificateTVB);
        surveyTVB = view.findViewById(R.id.surveyTVB);
        planTVB = view.findViewById(R.id.planTVB);
        recommendTVB = view.findViewById(R.id.recommendTVB);
        inventoryTVB = view.findViewById(R.id.inventoryTVB);
        fixtureTVB = view.findViewById(R.id.fixtureTVB);
        crewTVB = view.findViewById(R.id.crewTVB);
        bunkerTVB = view.findViewById(R.id.bunkerTVB);
        soaTVB = view.findViewById(R.id.soaTVB);
        oldDocTVB = view.findViewById(R.id.oldDocTVB);
        paymentRemTVB = view.findViewById(R.id.paymentRemTVB);

        // These badges use INVISIBLE so that they keep their space and the tile layout does not
        // shift. The certificate and survey badges are not hidden here and keep their layout
        // visibility until setModulesCount runs.
        planTVB.setVisibility(View.INVISIBLE);
        recommendTVB.setVisibility(View.INVISIBLE);
        inventoryTVB.setVisibility(View.INVISIBLE);
        fixtureTVB.setVisibility(View.INVISIBLE);
        crewTVB.setVisibility(View.INVISIBLE);
        bunkerTVB.setVisibility(View.INVISIBLE);
        soaTVB.setVisibility(View.INVISIBLE);
        oldDocTVB.setVisibility(View.INVISIBLE);
        paymentRemTVB.setVisibility(View.INVISIBLE);

        itemsLL = view.findViewById(R.id.itemsLL);
        // The whole tile grid stays invisible until setWidgets has applied the module filter, so
        // tiles the user cannot use never appear for a moment.
        itemsLL.setVisibility(View.INVISIBLE);

        setClicks();
    }
    /**
     * Adds a click listener to each nav tab. Each listener moves the underline indicator with
     * setTabSelector, and most also open a screen or show the no-permission box.
     */
    private void setClicks(){

        vesselsRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The vessels tab only moves the indicator, since the vessel view is already this
                // fragment.
                setTabSelector(vesselsView,accountV,invoicingV,vesselPostionV,linksV,voyageV,mapInfoV,liveSupportV, mailingListV);
            }
        });

        accountRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The indicator moves first, then the no-permission box opens. Its OK button moves
                // the indicator back to the vessels tab.
                setTabSelector(accountV,vesselsView,invoicingV,vesselPostionV,linksV,voyageV,mapInfoV,liveSupportV,mailingListV);
                alertBox(getActivity(),getString(R.string.currentlyyoudontpermission));
            }
        });

        invoicingRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int viewWidth = horizontalScrollview.getChildAt(0).getWidth()/6;
                int viewHeight = horizontalScrollview.getChildAt(0).getHeight()/6;

                // Invoicing gets the user, the company and the token from MainActivity's static
                // fields, not from the preference or Constant.AccessToken.
                setTabSelector(invoicingV,accountV,vesselsView,vesselPostionV,linksV,voyageV,mapInfoV,liveSupportV,mailingListV);
                Intent intent = new Intent(getActivity(), InvoiceListActivity.class);
                intent.putExtra("userID",MainActivity.userID);
                intent.putExtra("companyID",MainActivity.companyID);
                intent.putExtra("access_token",MainActivity.accessToken);
                startActivity(intent);
            }
        });

        vesselPostionRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int viewWidth = horizontalScrollview.getChildAt(0).getWidth()/4;
                int viewHeight = horizontalScrollview.getChildAt(0).getHeight()/4;

                // The position screen needs at least one vessel. With an empty list only the
                // no-vessel box appears, and the indicator still moves below.
                if(mVesselArrayList.size() > 0) {

                    Intent i = new Intent(getActivity(), VesselPostionUpdate.class);
                    i.putExtra("userID", MainActivity.userID);
                    i.putExtra("companyID", MainActivity.companyID);
                    i.putExtra("access_token", MainActivity.accessToken);
                    // Sends the whole current vessel list as one ArrayList extra.
                    i.putExtra("vesselModel", mVesselArrayList);
                    startActivity(i);
                }else {
                    alertBox(getActivity(),getString(R.string.novesselfound));
                }
                setTabSelector(vesselPostionV,accountV,invoicingV,vesselsView,linksV,voyageV,mapInfoV,liveSupportV, mailingListV);
            }
        });

        linksRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the position tab, the links screen opens even when the vessel list is
                // empty.
                Intent i = new Intent(getActivity(), UsefulLinksActivity.class);
                i.putExtra("userID", MainActivity.userID);
                i.putExtra("companyID", MainActivity.companyID);
                i.putExtra("vesselList",mVesselArrayList);
                startActivity(i);

                setTabSelector(linksV,accountV,invoicingV,vesselPostionV,vesselsView,voyageV,mapInfoV,liveSupportV, mailingListV);
            }
        });

        voyagePlanerRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setTabSelector(voyageV,accountV,invoicingV,vesselPostionV,linksV,vesselsView,mapInfoV,liveSupportV,mailingListV);
                // Passes the vessel on screen, which is still null if no reply has selected a
                // vessel yet.
                Intent intent = new Intent(getActivity(), VPMapsActivity.class);
                intent.putExtra("MODEL",mUpdatedVesselModel);
                intent.putExtra("screenType", "company");
                startActivity(intent);
                // Must follow startActivity: the new screen slides up from the bottom while this
                // one holds in place.
                getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);

            }
        });

        mapInfoRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setTabSelector(mapInfoV,accountV,invoicingV,vesselPostionV,linksV,vesselsView,voyageV,liveSupportV,mailingListV);
                // Map info, like account and live support, only shows the no-permission box.
                alertBox(getActivity(),getString(R.string.currentlyyoudontpermission));
            }
        });

        liveSupportRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setTabSelector(liveSupportV,accountV,invoicingV,vesselPostionV,linksV,vesselsView,voyageV,mapInfoV,mailingListV);
                alertBox(getActivity(), getString(R.string.currentlyyoudontpermission));
            }
        });

        mailingListRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), MailingListActivity.class);
                intent.putExtra("userID", MainActivity.userID);
                intent.putExtra("companyID", MainActivity.companyID);
                intent.putExtra("access_token", MainActivity.accessToken);
                startActivity(intent);

                // Scrolls the tab strip to its right end, since the mailing list tab is the last
                // one.
                horizontalScrollview.fullScroll(View.FOCUS_RIGHT);

                // addressBookV is not among the nine indicators, so this call never changes it.
                setTabSelector(mailingListV,liveSupportV,accountV,invoicingV,vesselPostionV,linksV,vesselsView,voyageV,mapInfoV);

            }
        });

    }
    /**
     * Makes the first view the only visible indicator of the nine passed in. The caller must put
     * the target tab first, and the order of the other eight does not matter. INVISIBLE keeps each
     * indicator's space, so the tab row keeps its layout when the selection changes.
     */
    private void setTabSelector(View selectableTab, View tab2, View tab3, View tab4, View tab5, View tab6, View tab7, View tab8, View tab9){

        selectableTab.setVisibility(View.VISIBLE);
        tab2.setVisibility(View.INVISIBLE);
        tab3.setVisibility(View.INVISIBLE);
        tab4.setVisibility(View.INVISIBLE);
        tab5.setVisibility(View.INVISIBLE);
        tab6.setVisibility(View.INVISIBLE);
        tab7.setVisibility(View.INVISIBLE);
        tab8.setVisibility(View.INVISIBLE);
        tab9.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Applies access rights to the UI: module tiles from MainActivity.modules, and nav tabs from
     * navAccessSet. parseResponse calls it at the end of every run, even after errors.
     */
    private void setWidgets() {

        // MainActivity.modules holds JSON array text. If it cannot be parsed, the exception is
        // logged and companySet keeps whatever it held, so on a first load every tile checked
        // below is hidden.
        String modules = MainActivity.modules;

        try {
            companyAccessModuleJsonArray = new JSONArray(modules);
            for (int i = 0; i < companyAccessModuleJsonArray.length(); i++) {
                // getString returns numeric entries as text, so [1, 9] and ["1", "9"] give the
                // same set.
                companySet.add(companyAccessModuleJsonArray.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Module tiles are only ever hidden here, never shown again. Example: with modules ["1",
        // "9"] the particulars tile and the bunker tile remain, plus the reminder tile, which this
        // method does not check.
        if (!companySet.contains("1")) {

            vesselParticularsLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("2")) {

            certificatesLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("3")) {

            surveyLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("4")) {

            plansManualsLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("5")) {

            recommendLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("6")) {

            inventoryLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("7")) {

            fixtureFormsLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("8")) {

            crewLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("9")) {

            bunkerLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("10")) {

            soaFormLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("11")) {

            documentLL.setVisibility(View.GONE);
        }

        // No "12" check here: the payment reminder tile stays visible and is checked only when
        // tapped, in onViewClicked.
        if (!companySet.contains("13")) {

            draughtLL.setVisibility(View.GONE);
        }

        if (!companySet.contains("14")) {

            laytimeLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("15")) {

            ismLL.setVisibility(View.GONE);
        }
        if (!companySet.contains("16")) {

            vesselStabilityLL.setVisibility(View.GONE);
        }

        if (!companySet.contains("17")) {

            voyagePlannerLL.setVisibility(View.GONE);
        }

        // The grid is revealed only after all the tile checks above, so no unfiltered tile is
        // drawn.
        itemsLL.setVisibility(View.VISIBLE);

        //Set Main NavBar Access

        if(navAccessSet.contains("1")){
            // Unlike module tiles, each nav tab is set both ways here, so its visibility follows
            // navAccessSet on every call.
            accountRL.setVisibility(View.VISIBLE);
        }else {
            accountRL.setVisibility(View.GONE);
        }
        if(navAccessSet.contains("2")){
            invoicingRL.setVisibility(View.VISIBLE);
        }else {
            invoicingRL.setVisibility(View.GONE);
        }
        if(navAccessSet.contains("3")){
            vesselPostionRL.setVisibility(View.VISIBLE);
        }else {
            vesselPostionRL.setVisibility(View.GONE);
        }
        if(navAccessSet.contains("4")){
            linksRL.setVisibility(View.VISIBLE);
        }else {
            linksRL.setVisibility(View.GONE);
        }
        if(navAccessSet.contains("5")){
            voyagePlanerRL.setVisibility(View.VISIBLE);
        }else {
            voyagePlanerRL.setVisibility(View.GONE);
        }
        if(navAccessSet.contains("6")){
            mapInfoRL.setVisibility(View.VISIBLE);
        }else {
            mapInfoRL.setVisibility(View.GONE);
        }
        if(navAccessSet.contains("7")){
            liveSupportRL.setVisibility(View.VISIBLE);
        }else {
            liveSupportRL.setVisibility(View.GONE);
        }
        // The mailing tab label depends on the role. "User" (exact case) and any role other than
        // "Company" get the plain label. "Company", in any case, gets the mailing list label
        // joined with the address book label by " & ".
        if(navAccessSet.contains("8")){
            mailingListRL.setVisibility(View.VISIBLE);

            if(BrariVioPreference.readString(getActivity(), "user_role", "").equals("User")){

                mailingListTV.setText(getActivity().getResources().getString(R.string.mailing_list));

            }else {
                if(BrariVioPreference.readString(getActivity(), "user_role", "").equalsIgnoreCase("Company")){
                    mailingListTV.setText(getActivity().getResources().getString(R.string.mailing_list) + " & " + getActivity().getResources().getString(R.string.address_book));
                }else {
                    mailingListTV.setText(getActivity().getResources().getString(R.string.mailing_list));
                }
            }
        }else {
            // Without nav ID "8" the address book tab is hidden too. This method never makes the
            // address book tab visible.
            mailingListRL.setVisibility(View.GONE);
            addressBookRL.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Records which fragment is in front in the shared static Constant.CurrentFragment.
        Constant.CurrentFragment = "Home";
        // Fetches again only when the shared flag equals "turetrue" exactly. The flag is cleared
        // before the call, so the next resume does not fetch a second time.
        if (Constant.isRefresh.equals("turetrue")) {
            Constant.isRefresh = "";
            executeAPI();
        }

        // Each resume selects the vessels tab again, so a tab that opened another screen is no
        // longer highlighted when the user comes back.
        setTabSelector(vesselsView,accountV,invoicingV,vesselPostionV,linksV,voyageV,mapInfoV,liveSupportV, mailingListV);

    }

    /**
     * Sends a Volley GET for the user's vessels, company details, pending counts and access lists.
     * The reply goes to parseResponse.
     */
    private void executeAPI() {
        // The user ID and the token go in the query string, taken from MainActivity.userID and
        // Constant.AccessToken.
        String strURL = "https://api.portal.example/Webservices/UserVesselDetails_new_with_authkey.php?id=" + MainActivity.userID+"&access_token="+Constant.AccessToken;
        // The access token is left out of the log
        Log.e(TAG, "*****URL****" + strURL.substring(0, strURL.indexOf("&access_token=")));
        // Both the success and the error callbacks hide this dialog.
        showProgressDialog(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, strURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                hideProgressDialog();
                Log.e(TAG, "******Response*******" + response);
                // Clears the search copy here, because parseResponse only appends to it and does
                // not clear it.
                if (allVesselList.size() > 0) {

                    allVesselList.clear();
                }
                // "simple" makes parseResponse fill allVesselList as well.
                parseResponse(response, "simple");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgressDialog();

                // Timeouts, missing connections and any other error besides ServerError all show
                // the same weak-connection toast. No retry is made, and the current lists and
                // views stay as they were.
                if (error instanceof TimeoutError) {
                    BrariVioApplication.getInstance().printToast(getActivity(),"Weak internet connection");
                } else if (error instanceof NoConnectionError) {
                    BrariVioApplication.getInstance().printToast(getActivity(),"Weak internet connection");
                } else if (error instanceof ServerError) {
                    BrariVioApplication.getInstance().printToast(getActivity(),"Server not responding");
                } else {
                    BrariVioApplication.getInstance().printToast(getActivity(),"Weak internet connection");
                }
            }
        }){
            // Sends only a Content-Type header. The token travels in the URL, not in a header.
            @Override
            public Map<String,String> getHeaders() throws AuthFailureError {

                HashMap<String,String> map = new HashMap<>();
                map.put("Content-Type", "application/json");
                return map;
            }
        };

        // Adds the request to the app-wide queue. Volley calls the listeners above on the main
        // thread, so they can change views directly.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Parses the vessel reply into the fields above and updates the header, the slider and the
     * badges. The only caller, executeAPI, always passes type "simple", which controls whether
     * allVesselList is filled.
     */
    private void parseResponse(String response, String type) {

        // The header text is blanked only when there was an earlier list, so a reply with no
        // vessels leaves the labels empty.
        if (mVesselArrayList.size() > 0) {

            mVesselArrayList.clear();
            txtVesselNameTV.setText("");
            txtImoNumberTV.setText("");
        }

        if(pendingCountsList.size() > 0){

            pendingCountsList.clear();
        }
        // A missing required key or a type mismatch throws, and the rest of the parse is skipped.
        // Vessels already added stay in the lists, and setWidgets still runs after the catch.
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status "1" is success. Status 100 opens the expire dialog with the server's message,
            // and any other status opens a plain alert with that message.
            if (jsonObject.getString("status").equals("1")) {
                JSONObject company_details = jsonObject.getJSONObject("company_details");
                String company_logo = company_details.getString("company_logo");
                String prof_pic = company_details.getString("profile_pic");
                String organization = company_details.getString("organization");
                // These values are saved for later screens. The logo is shown from this preference
                // the next time setView runs.
                BrariVioPreference.writeString(getActivity(), "company_logo", company_logo);
                BrariVioPreference.writeString(getActivity(), "image", prof_pic);
                BrariVioPreference.writeString(getActivity(), "CompanyAccessModule", jsonObject.getString("access_modules"));
                // Pending counts are optional as a whole, but every field of each entry is read
                // with getString, so one missing field throws and ends the parse.
                if(jsonObject.has("pending_counts")) {

                    JSONArray jsonArrayPendingCounts = jsonObject.getJSONArray("pending_counts");
                    for (int i = 0; i < jsonArrayPendingCounts.length(); i++) {

                        JSONObject subJsonObject = jsonArrayPendingCounts.getJSONObject(i);

                        PendingCount pendingCount = new PendingCount();
                        pendingCount.setVesselId(subJsonObject.getString("vessel_id"));
                        pendingCount.setVesselName(subJsonObject.getString("vessel_name"));
                        pendingCount.setImoNumber(subJsonObject.getString("imo_number"));
                        pendingCount.setImage(subJsonObject.getString("image1"));
                        pendingCount.setCertificates(subJsonObject.getString("certificates"));
                        pendingCount.setSurvey(subJsonObject.getString("surveys"));
                        pendingCount.setRecommendations(subJsonObject.getString("recommendations"));
                        pendingCount.setPaymentReminder(subJsonObject.getString("payment_reminders"));
                        pendingCount.setBunker(subJsonObject.getString("bunkers"));
                        pendingCount.setVesselParticular(subJsonObject.getString("vessel_particular"));
                        pendingCount.setPlans(subJsonObject.getString("plans"));
                        pendingCount.setInventory(subJsonObject.getString("inventory"));
                        pendingCount.setFixture(subJsonObject.getString("fixture"));
                        pendingCount.setCrew(subJsonObject.getString("crew"));
                        pendingCount.setSoa(subJsonObject.getString("soa"));
                        pendingCount.setOldDocument(subJsonObject.getString("old_documents"));

                        pendingCountsList.add(pendingCount);
                    }
                }

                // Nav access is parsed in its own try block, so malformed nav text is logged and
                // vessel parsing continues. get(i).toString() turns both numbers and strings into
                // keys such as "3".
                if (jsonObject.has("navBarAccess")) {
                    navBarAccess = jsonObject.getString("navBarAccess");
                    try {
                        JSONArray companyAccessNavJsonArray = new JSONArray(navBarAccess);
                        for (int i = 0; i < companyAccessNavJsonArray.length(); i++) {
                            navAccessSet.add(companyAccessNavJsonArray.get(i).toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The fields read with getString are required and throw if absent. The fields
                // behind isNull checks are optional: isNull is true both for a missing key and for
                // JSON null, and then the setter is skipped and the model keeps its default.
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject subJsonObject = jsonArray.getJSONObject(i);
                        VesselModel vesselModel = new VesselModel();
                        // Stores the vessel's index in the data array. onItemChanged uses it to
                        // pick the pending count entry.
                        vesselModel.setPostion(i);
                        vesselModel.setVesselId(subJsonObject.getString("vessel_id"));
                        vesselModel.setUserId(subJsonObject.getString("user_id"));
                        vesselModel.setVesselType(subJsonObject.getString("vessel_type"));
                        vesselModel.setVesselName(subJsonObject.getString("vessel_name"));
                        vesselModel.setImoNumber(subJsonObject.getString("imo_number"));
                        vesselModel.setOwnerName(subJsonObject.getString("owner_name"));
                        vesselModel.setOwnerEmail(subJsonObject.getString("owner_email"));
                        vesselModel.setManagerName(subJsonObject.getString("manager_name"));
                        vesselModel.setManagerEmail(subJsonObject.getString("manager_email"));
                        vesselModel.setOwnerContactNumber(subJsonObject.getString("owner_contact_number"));
                        vesselModel.setManagerContactNumber(subJsonObject.getString("manager_contact_number"));
                        vesselModel.setOwnerAddress(subJsonObject.getString("owner_address"));
                        vesselModel.setManagerAddress(subJsonObject.getString("manager_address"));
                        vesselModel.setFlag(subJsonObject.getString("flag"));
                        vesselModel.setAgency(subJsonObject.getString("agency"));
                        vesselModel.setCurrency(subJsonObject.getString("currency"));
                        vesselModel.setDraught(subJsonObject.getString("draught"));
                        vesselModel.setLiquid(subJsonObject.getString("liquid"));
                        vesselModel.setPassenger(subJsonObject.getString("passengers"));
                        vesselModel.setGas(subJsonObject.getString("gas"));
                        vesselModel.setTeu(subJsonObject.getString("teu"));
                        vesselModel.setCallSign(subJsonObject.getString("call_sign"));

                        if (!subJsonObject.isNull("agency_address")) {
                            vesselModel.setAgencyAddress(subJsonObject.getString("agency_address"));
                        }
                        if (!subJsonObject.isNull("agency_email")) {
                            vesselModel.setAgencyEmail(subJsonObject.getString("agency_email"));
                        }
                        if (!subJsonObject.isNull("agency_contact_number")) {
                            vesselModel.setAgencyContactNumber(subJsonObject.getString("agency_contact_number"));
                        }
                        if (!subJsonObject.isNull("class_no")) {
                            vesselModel.setClassNo(subJsonObject.getString("class_no"));
                        }
                        if (!subJsonObject.isNull("grain")) {
                            vesselModel.setGrain(subJsonObject.getString("grain"));
                        }
                        if (!subJsonObject.isNull("bale")) {
                            vesselModel.setBale(subJsonObject.getString("bale"));
                        }
                        if (!subJsonObject.isNull("dwt")) {
                            vesselModel.setDwt(subJsonObject.getString("dwt"));
                        }
                        if (!subJsonObject.isNull("loa")) {
                            vesselModel.setLoa(subJsonObject.getString("loa"));
                        }
                        if (!subJsonObject.isNull("currency")) {
                            vesselModel.setCurrency(subJsonObject.getString("currency"));
                        }
                        if (!subJsonObject.isNull("year_built")) {
                            vesselModel.setYearBuilt(subJsonObject.getString("year_built"));
                        }
                        if (!subJsonObject.isNull("vessel_breadth")) {
                            vesselModel.setVesselBreadth(subJsonObject.getString("vessel_breadth"));
                        }
                        if (!subJsonObject.isNull("vessel_location")) {
                            vesselModel.setVesselLocation(subJsonObject.getString("vessel_location"));
                        }
                        if (!subJsonObject.isNull("place_built")) {
                            vesselModel.setPlaceBuilt(subJsonObject.getString("place_built"));
                        }
                        if (!subJsonObject.isNull("vessel_depth")) {
                            vesselModel.setVesselDepth(subJsonObject.getString("vessel_depth"));
                        }
                        if (!subJsonObject.isNull("vessel_date")) {
                            vesselModel.setVesselDate(subJsonObject.getString("vessel_date"));
                        }
                        if (!subJsonObject.isNull("time")) {
                            vesselModel.setTime(subJsonObject.getString("time"));
                        }
                        if (!subJsonObject.isNull("role")) {
                            vesselModel.setRole(subJsonObject.getString("role"));
                        }
                        if (!subJsonObject.isNull("status")) {
                            vesselModel.setStatus(subJsonObject.getString("status"));
                        }
                        if (!subJsonObject.isNull("full_description")) {
                            vesselModel.setFullDescription(subJsonObject.getString("full_description"));
                        }
                        if (!subJsonObject.isNull("image1")) {
                            vesselModel.setImage1(subJsonObject.getString("image1"));
                        }
                        if (!subJsonObject.isNull("image2")) {
                            vesselModel.setImage2(subJsonObject.getString("image2"));
                        }
                        if (!subJsonObject.isNull("image3")) {
                            vesselModel.setImage3(subJsonObject.getString("image3"));
                        }
                        if (!subJsonObject.isNull("image4")) {
                            vesselModel.setImage4(subJsonObject.getString("image4"));
                        }
                        if (!subJsonObject.isNull("image5")) {
                            vesselModel.setImage5(subJsonObject.getString("image5"));
                        }
                        if (!subJsonObject.isNull("document1")) {
                            vesselModel.setDocument1(subJsonObject.getString("document1"));
                        }
                        if (!subJsonObject.isNull("document2")) {
                            vesselModel.setDocument2(subJsonObject.getString("document2"));
                        }
                        if (!subJsonObject.isNull("document3")) {
                            vesselModel.setDocument3(subJsonObject.getString("document3"));
                        }
                        if (!subJsonObject.isNull("document4")) {
                            vesselModel.setDocument4(subJsonObject.getString("document4"));
                        }
                        if (!subJsonObject.isNull("document5")) {
                            vesselModel.setDocument5(subJsonObject.getString("document5"));
                        }

                        // mVesselArrayList gets every vessel, while allVesselList gets them only
                        // for type "simple".
                        mVesselArrayList.add(vesselModel);

                        if (type.equalsIgnoreCase("simple")) {
                            allVesselList.add(vesselModel);
                        }

                    }
                } else {
                    // A success reply without "data" leaves the list empty and tells the user
                    // there are no vessels.
                    AlertDialogManager.showAlertDialog(getActivity(), "This account doesn't contain any vessel");
                }
                // Switches from cards back to the single image. Example: the previous reply had 3
                // vessels and this one has 1, so the adapter is removed and vesselIV is shown
                // before the single-vessel branch fills it.
                if (mVesselArrayList.size() <= 1 && sliderAdapter != null) {
                    recylerRV.setAdapter(null);
                    sliderAdapter = null;
                    vesselIV.setVisibility(View.VISIBLE);
                }
                // Two or more vessels get a new adapter each time, and setAdapter selects the
                // first card.
                if (mVesselArrayList.size() > 1) {

                    vesselIV.setVisibility(View.GONE);
                    sliderAdapter = new SliderAdapter(getActivity(), mVesselArrayList, mCallBack);
                    setAdapter();
                } else if (mVesselArrayList.size() == 1) {

                    // One vessel is shown as a static image with its labels and badges. If
                    // pending_counts was missing or empty, get(0) throws after the labels and
                    // mUpdatedVesselModel are set, and the outer catch logs it.
                    imageLoader.displayImage(mVesselArrayList.get(0).getImage1(), vesselIV, options);
                    txtVesselNameTV.setText(mVesselArrayList.get(0).getVesselName());
                    txtImoNumberTV.setText(mVesselArrayList.get(0).getImoNumber());

                    mUpdatedVesselModel = mVesselArrayList.get(0);
                    selectedPendingCount = pendingCountsList.get(0);
                    setModulesCount(selectedPendingCount);
                }

            } else if (jsonObject.getInt("status") == 100) {

                // For status 100 the message comes from the server reply and is passed to the
                // expire dialog.
                AlertDialogManager.showExpireDialog(getActivity(), jsonObject.getString("message"));
            } else {

                AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), "" + jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on success, on error statuses and after parse exceptions alike, so the tile grid
        // always becomes visible once a reply has arrived.
        setWidgets();
    }

    /**
     * Attaches the card adapter to the RecyclerView, reads its layout manager and selects the
     * first vessel.
     */
    private void setAdapter() {

        // This manager is built only to log its card width and is never attached. The manager
        // actually used is read from the RecyclerView below.
        CardSliderLayoutManager lm = new CardSliderLayoutManager(getActivity());
        int w = lm.getCardWidth();
        Log.e(TAG, "setAdapter: " + w);

        recylerRV.setAdapter(sliderAdapter);
        recylerRV.setHasFixedSize(true);

        // Card changes are handled only when scrolling settles to IDLE, so labels and badges do
        // not flicker while a card is being dragged.
        recylerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onActiveCardChange();
                }
            }
        });

        // The RecyclerView's own manager is cast to the type that matches the device flag. If the
        // manager has the other type, the cast throws ClassCastException.
        if (getResources().getBoolean(R.bool.isTablet)) {

            layoutManger = (CardSliderLayoutManager) recylerRV.getLayoutManager();
        } else {

            deviceLayoutManger = (CardSliderDervice) recylerRV.getLayoutManager();
        }
        // The first card is active after attaching, so its vessel and badges become the selection.
        // pendingCountsList.get(0) throws if the reply had no pending counts.
        if (mVesselArrayList.size() > 0) {
            txtVesselNameTV.setText(mVesselArrayList.get(0).getVesselName());
            txtImoNumberTV.setText(mVesselArrayList.get(0).getImoNumber());

            mUpdatedVesselModel = mVesselArrayList.get(0);
            selectedPendingCount = pendingCountsList.get(0);
            setModulesCount(selectedPendingCount);
        }
    }

    /**
     * Runs after a scroll settles. It reads the active card from the manager for this device type
     * and selects that vessel.
     */
    private void onActiveCardChange() {

        int pos;
        if (getResources().getBoolean(R.bool.isTablet)) {

            pos = layoutManger.getActiveCardPosition();
        } else {

            pos = deviceLayoutManger.getActiveCardPosition();
        }

        // NO_POSITION (-1) means no card is active, so the current selection is kept.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        txtImoNumberTV.setText(mVesselArrayList.get(pos).getImoNumber());
        txtVesselNameTV.setText(mVesselArrayList.get(pos).getVesselName());

        mUpdatedVesselModel = mVesselArrayList.get(pos);
        // Uses the card position as the index into pendingCountsList too. A vessel list longer
        // than the count list throws IndexOutOfBoundsException here.
        selectedPendingCount = pendingCountsList.get(pos);
        setModulesCount(selectedPendingCount);
    }

    /**
     * Sets each module badge from the pending counts. An empty string hides the badge, and any
     * other text is shown as it is, so "3" shows 3 and "0" shows 0. The certificate, survey,
     * fixture and SOA badges use GONE, while the others use INVISIBLE and keep their space. All
     * values come from getString in parseResponse, so none are null.
     */
    private void setModulesCount(PendingCount pendingCount){

        if(pendingCount.getCertificates().equalsIgnoreCase("")){

            certificateTVB.setVisibility(View.GONE);
        }else {
            certificateTVB.setText(pendingCount.getCertificates());
            certificateTVB.setVisibility(View.VISIBLE);
        }

        if(pendingCount.getSurvey().equalsIgnoreCase("")){
            surveyTVB.setVisibility(View.GONE);
        }else {
            surveyTVB.setText(pendingCount.getSurvey());
            surveyTVB.setVisibility(View.VISIBLE);

        }

        if(pendingCount.getPlans().equalsIgnoreCase("")){
            planTVB.setVisibility(View.INVISIBLE);

        }else {
            planTVB.setVisibility(View.VISIBLE);
            planTVB.setText(pendingCount.getPlans());

        }

        if(pendingCount.getRecommendations().equalsIgnoreCase("")){
            recommendTVB.setVisibility(View.INVISIBLE);

        }else {
            recommendTVB.setVisibility(View.VISIBLE);
            recommendTVB.setText(pendingCount.getRecommendations());

        }
        if(pendingCount.getInventory().equalsIgnoreCase("")){
            inventoryTVB.setVisibility(View.INVISIBLE);

        }else {
            inventoryTVB.setVisibility(View.VISIBLE);
            inventoryTVB.setText(pendingCount.getInventory());

        }
        if(pendingCount.getFixture().equalsIgnoreCase("")){
            fixtureTVB.setVisibility(View.GONE);
        }else {
            fixtureTVB.setText(pendingCount.getFixture());
            fixtureTVB.setVisibility(View.VISIBLE);
        }
        if(pendingCount.getCrew().equalsIgnoreCase("")){
            crewTVB.setVisibility(View.INVISIBLE);

        }else {
            crewTVB.setVisibility(View.VISIBLE);
            crewTVB.setText(pendingCount.getCrew());
        }
        if(pendingCount.getBunker().equalsIgnoreCase("")){
            bunkerTVB.setVisibility(View.INVISIBLE);

        }else {
            bunkerTVB.setVisibility(View.VISIBLE);
            bunkerTVB.setText(pendingCount.getBunker());
        }
        if(pendingCount.getSoa().equalsIgnoreCase("")){
            soaTVB.setVisibility(View.GONE);
        }else {
            soaTVB.setVisibility(View.VISIBLE);
            soaTVB.setText(pendingCount.getSoa());
        }
        if(pendingCount.getOldDocument().equalsIgnoreCase("")){
            oldDocTVB.setVisibility(View.INVISIBLE);
        }else {
            oldDocTVB.setVisibility(View.VISIBLE);
            oldDocTVB.setText(pendingCount.getOldDocument());
        }
        if(pendingCount.getPaymentReminder().equalsIgnoreCase("")){
            paymentRemTVB.setVisibility(View.INVISIBLE);
        }else {
            paymentRemTVB.setVisibility(View.VISIBLE);
            paymentRemTVB.setText(pendingCount.getPaymentReminder());
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Handler for the module tiles, the search icon and the add-vessel icon, bound by ButterKnife
     * in onCreateView. Most tiles check the company's module ID, then require at least one vessel,
     * then open their screen for mUpdatedVesselModel with the slide-up animation.
     */
    @OnClick({R.id.bunkerLL, R.id.certificatesLL, R.id.crewExpenseLL, R.id.crewLL, R.id.documentLL, R.id.draughtLL,
            R.id.fixtureFormsLL, R.id.imgRightIV, R.id.inventryLL, R.id.ismLL, R.id.laytimeLL, R.id.plansManualsLL,
            R.id.recommendLL, R.id.reminderLL, R.id.searchIV, R.id.soaFormLL, R.id.surveyLL, R.id.vesselParticularsLL, R.id.vesselStabilityLL,
            R.id.voyagePlannerLL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Module IDs checked by each case: bunker 9, certificates 2, crew and crew expense 8,
            // old documents 11, fixture 7, inventory 6, plans 4, recommendations 5, reminder 12,
            // SOA 10, survey 3, particulars 1.
            case R.id.bunkerLL:
                if (companySet.contains("9")) {
                    if (mVesselArrayList.size() > 0) {

                        Intent intent = new Intent(getActivity(), BunkerActivity.class);
                        // Screens opened from this fragment get "notification" set to "false" and
                        // "screenType" set to "company", along with the vessel ID and name.
                        intent.putExtra("notification", "false");
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            case R.id.certificatesLL:
                if (companySet.contains("2")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), CertificatesActivity.class);
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        intent.putExtra("notification", "false");
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            case R.id.crewExpenseLL:
                if (companySet.contains("8")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), CrewExpenseSalaryActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            case R.id.crewLL:
                if (companySet.contains("8")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), CrewActivity.class);
                        intent.putExtra("notification", "false");
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        // The crew screen gets the vessel both as ID and name strings and as the
                        // whole model under "mModel".
                        intent.putExtra("mModel", mUpdatedVesselModel);
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            case R.id.documentLL:
                if (companySet.contains("11")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), OldDocumentActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            // Draught always shows the no-permission box, whatever the module ID.
            case R.id.draughtLL:
                AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                break;
            case R.id.fixtureFormsLL:
                if (companySet.contains("7")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), FixtureFormActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            // The add-vessel icon first confirms the token with the server, in checkEnabled.
            case R.id.imgRightIV:
                checkEnabled();
                break;
            case R.id.inventryLL:
                if (companySet.contains("6")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), InventryActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            // ISM is checked only for a non-empty vessel list, not for a module ID.
            case R.id.ismLL:
                if (mVesselArrayList.size() > 0) {
                    Intent intent = new Intent(getActivity(), ISM_Company_VesselActivity.class);
                    intent.putExtra("MODEL", mUpdatedVesselModel);
                    intent.putExtra("screenType", "company");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                }
                break;
            // Laytime has no module or vessel check, so it can open with a null vessel model.
            case R.id.laytimeLL:
            {
                Intent intent = new Intent(getActivity(), LT_ListActivity.class);
                intent.putExtra("MODEL", mUpdatedVesselModel);
                intent.putExtra("screenType", "company");
                startActivity(intent);
            }
                break;
            case R.id.plansManualsLL:
                if (companySet.contains("4")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), PlansManualsActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            case R.id.recommendLL:
                if (companySet.contains("5")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), RecommendationActivity.class);
                        intent.putExtra("notification", "false");
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            case R.id.reminderLL:
                // Module "12" is checked only here, because setWidgets does not hide the reminder
                // tile.
                if (companySet.contains("12")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), PaymentReminder.class);
                        intent.putExtra("notification", "false");
                        intent.putExtra("screenType", "company");
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            case R.id.searchIV:
                if (mVesselArrayList.size() > 0) {
                    Intent intent = new Intent(getActivity(), SearchVesselActivity.class);
                    // Search gets the full vessel copy and the user ID. The chosen position comes
                    // back through onActivityResult.
                    intent.putExtra("modal", allVesselList);
                    intent.putExtra("id", MainActivity.userID);
                    intent.putExtra("screenType", "company");
                    startActivityForResult(intent, fromSearch);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                }
                break;
            case R.id.soaFormLL:
                if (companySet.contains("10")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), SOAFormActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            case R.id.surveyLL:
                if (companySet.contains("3")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), SurveyActivity.class);
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        intent.putExtra("notification", "false");
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            case R.id.vesselParticularsLL:
                if (companySet.contains("1")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), VesselParticular.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        intent.putExtra("screenType", "company");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    } else {
                        AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.novesselfound));
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                }
                break;
            // Vessel stability always shows the no-permission box.
            case R.id.vesselStabilityLL:
                AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.currentlyyoudontpermission));
                break;
            // Like the voyage planner tab, this tile has no module or vessel check.
            case R.id.voyagePlannerLL:
            {
                Intent intent = new Intent(getActivity(), VPMapsActivity.class);
                intent.putExtra("MODEL",mUpdatedVesselModel);
                intent.putExtra("screenType", "company");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
                break;
        }
    }

    /**
     * Checks the current token with the server through Retrofit and opens the add-vessel screen
     * only when the reply is not an expiry.
     */
    private void checkEnabled() {

        showProgressDialog(getActivity());
        ApiInterface apiService = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        String loggedFrom = BrariVioPreference.readString(getActivity(),"loggedFrom","");
        // Sends the static token together with the saved "loggedFrom" preference, which is empty
        // if it was never saved.
        Call<RetroResponse> call = apiService.AuthWithAccessToken(Constant.AccessToken,loggedFrom);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, retrofit2.Response<RetroResponse> response) {

                hideProgressDialog();
                // A null body, such as an error HTTP status, ends here silently after the progress
                // dialog is hidden.
                if (response.body() == null) {
                    return;
                }
                // Status 100 means the session expired. Any other status opens the add-vessel
                // screen.
                if (response.body().getStatus() == 100) {

                    AlertDialogManager.showExpireDialog(getActivity(), response.body().getMessage());
                } else {
                    startActivity(new Intent(getActivity(), AddVesselActivity.class));
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }

            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {

                // A network failure is only logged. The user sees the progress dialog close and
                // nothing else.
                t.printStackTrace();
                hideProgressDialog();
            }
        });
    }

    /**
     * Handles the vessel picked on the search screen: scrolls the cards to it and shows its
     * details.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branch matches on the result code, not the request code, so it runs whenever a
        // finishing screen returns 101.
        switch (resultCode) {
            case fromSearch:
                if (data != null) {
                    // "result" must be true and "data" holds the chosen index, which defaults to 0
                    // when absent.
                    boolean status = data.getBooleanExtra("result", false);
                    if (status) {
                        Constant.isRefresh = "";
                        int pos = data.getIntExtra("data", 0);
                        // For index 0, scrolling happens only when cards exist. With one vessel
                        // the layout manager fields are null and the single vessel is already
                        // shown.
                        if (pos == 0) {
                            if (mVesselArrayList.size() > 1) {
                                if (getResources().getBoolean(R.bool.isTablet)) {

                                    layoutManger.scrollToPosition(pos);
                                    layoutManger.scrollToPosition(pos);
                                } else {
                                    deviceLayoutManger.scrollToPosition(pos);
                                    deviceLayoutManger.scrollToPosition(pos);
                                }
                                onItemChanged(mVesselArrayList.get(pos));
                            }

                        } else {

                            // Any other index goes straight to scrolling, which relies on
                            // setAdapter having set the matching layout manager.
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                layoutManger.scrollToPosition(pos);
                                layoutManger.scrollToPosition(pos);
                            } else {
                                deviceLayoutManger.scrollToPosition(pos);
                                deviceLayoutManger.scrollToPosition(pos);
                            }
                            onItemChanged(mVesselArrayList.get(pos));
                        }

                    }
                }
                break;
        }
    }

    /**
     * Slider callback from SliderAdapter through mCallBack. It scrolls to the given card and shows
     * that vessel, the same way as a search result.
     */
    @Override
    public void getResult(int pos) {

        Log.e(TAG, "getResult: " + pos);
        // Clears the refresh flag so that the next onResume does not reload and lose this
        // selection.
        Constant.isRefresh = "";
        if (getResources().getBoolean(R.bool.isTablet)) {

            layoutManger.scrollToPosition(pos);
            layoutManger.scrollToPosition(pos);
        } else {

            deviceLayoutManger.scrollToPosition(pos);
            deviceLayoutManger.scrollToPosition(pos);
        }

        // pos indexes mVesselArrayList directly, so it must be within the current list.
        onItemChanged(mVesselArrayList.get(pos));
    }

    @Override
    public void getResult(String val) {

    }

    /**
     * A modal dialog that can only be closed with its button. ColorDrawable(Color.TRANSPARENT)
     * is fully transparent, so only the layout's own background shows.
     */
    public void alertBox(Activity activity, String message) {
        final Dialog dialog = new Dialog(activity, R.style.PauseDialog);
        // The title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        // Together with setCanceledOnTouchOutside(false), this makes the back button unable to
        // dismiss the box.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These IDs are looked up in dialog_alert. If one is missing, the setText call below
        // throws NullPointerException.
        TextView txtTitle = dialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = dialog.findViewById(R.id.txtMessageTV);
        Button ok = dialog.findViewById(R.id.btnDismiss);

        txtTitle.setText(activity.getString(R.string.app_name));
        txtMessage.setText(message);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Moves the indicator back to the vessels tab, so a tab that only shows this box
                // does not stay highlighted.
                setTabSelector(vesselsView,accountV,invoicingV,vesselPostionV,linksV,voyageV,mapInfoV,liveSupportV, mailingListV);
            }
        });
        dialog.show();
    }
}
