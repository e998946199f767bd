/*
 * Builds the home screen: a horizontal picker of the user's vessels above a grid of module tiles
 * that open per-vessel screens. onCreateView sets up the image options and views, fetches the
 * vessel list over Volley when a network is available, and loads the company's allowed module ids
 * from preferences into companySet. executeAPI passes the response to parseResponse, which fills
 * mVesselArrayList and allVesselList and then calls setAdapter; scrolling the picker updates
 * mUpdatedVesselModel through onItemChanged. onViewClicked checks companySet and starts the
 * matching activity with that selected vessel. A chosen search result comes back through
 * onActivityResult and moves the picker.
 */
package brarivio.com.brarivio.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSmoothScroller;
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
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.AddVesselActivity;
import brarivio.com.brarivio.activities.BunkerActivity;
import brarivio.com.brarivio.activities.CertificatesActivity;
import brarivio.com.brarivio.activities.CrewActivity;
import brarivio.com.brarivio.activities.FixtureFormActivity;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.OldDocumentActivity;
import brarivio.com.brarivio.activities.PaymentReminder;
import brarivio.com.brarivio.activities.PlansManualsActivity;
import brarivio.com.brarivio.activities.RecommendationActivity;
import brarivio.com.brarivio.activities.SOAFormActivity;
import brarivio.com.brarivio.activities.SearchVesselActivity;
import brarivio.com.brarivio.activities.SurveyActivity;
import brarivio.com.brarivio.activities.VesselParticular;
import brarivio.com.brarivio.adapters.VesselTabAdapter;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeTabFragment extends Fragment implements DiscreteScrollView.OnItemChangedListener {
    String TAG=getClass().getSimpleName();
    InfiniteScrollAdapter infiniteAdapter;
    VesselTabAdapter mVesselTabAdapter;

    View mView;

    /**
     * Vessel currently shown under the picker. Set by onItemChanged and passed to every per-vessel
     * screen opened from the tiles.
     */
    VesselModel mUpdatedVesselModel;

    ImageView imgRightIV;


    /**
     * Vessels backing the picker adapter, rebuilt on every parse. Picker positions and the
     * position returned by the search screen both index into this list.
     */
    ArrayList<VesselModel> mVesselArrayList = new ArrayList<>();

    com.yarolegovich.discretescrollview.DiscreteScrollView item_picker;

    TextViewRegular txtVesselNameTV;

    TextViewRegular txtOwnerContactNoTV;

    ImageLoader imageLoader;
    DisplayImageOptions options;

    /**
     * Copy of the fetched vessels handed to the search screen. It is filled only when
     * parseResponse is called with "simple", and executeAPI clears it before each parse.
     */
    ArrayList<VesselModel> allVesselList = new ArrayList<>();

    ImageView searchIV;

    LinearLayout vesselParticularsLL;

    LinearLayout certificatesLL;

    LinearLayout surveyLL;

    LinearLayout inventryLL;

    LinearLayout plansManualsLL;

    LinearLayout fixtureFormsLL;

    LinearLayout soaFormLL;


    LinearLayout bunkerLL;

    LinearLayout reminderLL;

    LinearLayout recommendLL;

    LinearLayout documentLL;

    LinearLayout crewLL;

    LinearLayout laytimeLL;

    LinearLayout ismLL;

    LinearLayout voyagePlannerLL;

    LinearLayout vesselStabilityLL;

    LinearLayout draughtLL;

    LinearLayout parentLL;

    ImageView companyLogoIV;

    JSONArray companyAccessModuleJsonArray = new JSONArray();
    /**
     * Module ids from the "CompanyAccessModule" preference, stored as strings. setWidgets uses it
     * to hide tiles and onViewClicked uses it to block them.
     */
    HashSet companySet = new HashSet();
    String searchVessel = "";

    /**
     * Used both as the request code for the search screen and as the result code that
     * onActivityResult checks for.
     */
    static final int fromSearch = 101;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @OnClick handler below to the inflated layout, while the fields
        // are looked up by hand in setView.
        mView = inflater.inflate(R.layout.fragment_home_tab, container, false);
        ButterKnife.bind(this, mView);


        // The options must exist before setView runs, because setView loads the company logo with
        // them. The ship drawable stands in while loading, on failure and for an empty URL.
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(R.drawable.ship_logo)
                .showImageOnFail(R.drawable.ship_logo)
                .showImageForEmptyUri(R.drawable.ship_logo)
                .resetViewBeforeLoading(false)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();

        setView(mView);


        // Clears any progress dialog still open before a new request may show one.
        AlertDialogManager.hideProgressDialog();
        // With no network the alert is shown, no request is made and Constant.isRefresh keeps its
        // value; the picker stays empty until a later refresh.
        if (!Utilities.isNetworkAvailable(getActivity())) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
        } else {
            // executeAPI only queues the request, so the reset of Constant.isRefresh below runs
            // before the response arrives.
            executeAPI();
            Constant.isRefresh = "";
        }

        // The preference holds a JSON array of module ids. If it isn't a valid array, the
        // exception is printed and companySet keeps only the ids added before the failure.
        String count = BrariVioPreference.readString(getActivity(), "CompanyAccessModule", "");
        try {
            companyAccessModuleJsonArray = new JSONArray(count);

            for (int i = 0; i < companyAccessModuleJsonArray.length(); i++) {
                companySet.add(companyAccessModuleJsonArray.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Copies the stored company type into the shared Constant field for other screens to read.
        Constant.CompanyType = BrariVioPreference.readString(getActivity(), "CompanyType", "");

        // Must run after companySet is filled above, or every gated tile would be hidden.
        setWidgets();

        // Each of these three roles hides the add-vessel button; a user with any other stored role
        // still sees it.
        if (BrariVioPreference.readString(getActivity(), "user_role", "").equalsIgnoreCase("User")) {
            imgRightIV.setVisibility(View.GONE);
        } else if (BrariVioPreference.readString(getActivity(), "user_role", "").equalsIgnoreCase("internal")) {
            imgRightIV.setVisibility(View.GONE);
        } else if (BrariVioPreference.readString(getActivity(), "user_role", "").equalsIgnoreCase("SuperUser")) {
            imgRightIV.setVisibility(View.GONE);
        }

        return mView;

    }

    private void setView(View view) {
        item_picker = view.findViewById(R.id.item_picker);
        draughtLL = view.findViewById(R.id.draughtLL);
        txtVesselNameTV = view.findViewById(R.id.txtVesselNameTV);
        txtOwnerContactNoTV = view.findViewById(R.id.txtOwnerContactNoTV);

        vesselParticularsLL = view.findViewById(R.id.vesselParticularsLL);
        certificatesLL = view.findViewById(R.id.certificatesLL);
        surveyLL = view.findViewById(R.id.surveyLL);
        inventryLL = view.findViewById(R.id.inventryLL);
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
        laytimeLL = view.findViewById(R.id.laytimeLL);
        ismLL = view.findViewById(R.id.ismLL);
        voyagePlannerLL = view.findViewById(R.id.voyagePlannerLL);
        vesselStabilityLL = view.findViewById(R.id.vesselStabilityLL);
        parentLL = view.findViewById(R.id.parentLL);
        companyLogoIV = view.findViewById(R.id.companyLogoIV);

        // Shows the logo URL that the last successful parseResponse saved. A URL saved by the
        // current fetch appears only the next time the view is created.
        imageLoader.displayImage(BrariVioPreference.readString(getActivity(), "company_logo", ""), companyLogoIV, options);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // Hides the tiles of modules the company has no access to
    private void setWidgets() {

        // A missing id hides the tile. Tiles with no check here, such as inventory or draught,
        // stay visible and only show an alert when tapped.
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

        if (!companySet.contains("12")) {
            reminderLL.setVisibility(View.GONE);
        }


    }


    @Override
    public void onResume() {
        super.onResume();

        // Records in the shared Constant that the home tab is in front.
        Constant.CurrentFragment = "Home";
        // Refetches only when another screen has set Constant.isRefresh to this exact string, then
        // clears the flag so the next resume does not fetch again.
        if (Constant.isRefresh.equals("turetrue")) {
            Constant.isRefresh = "";
            executeAPI();
            Log.e(TAG, "onResume: " + Constant.isRefresh);
        } else
            Log.e(TAG, "onResume: " + Constant.isRefresh);

    }


    private void setAdapter() {
        // Registers this fragment so that scrolling calls onCurrentItemChanged.
        item_picker.addOnItemChangedListener(this);

        infiniteAdapter = InfiniteScrollAdapter.wrap(new VesselTabAdapter(getActivity(), mVesselArrayList));

        mVesselTabAdapter = new VesselTabAdapter(getActivity(), mVesselArrayList);
        // The picker uses this non-wrapped adapter, so adapter positions match mVesselArrayList
        // indexes one to one.
        item_picker.setAdapter(mVesselTabAdapter);


        // A minimum scale of 1 keeps every item at full size, so the transformer does not shrink
        // side items.
        item_picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(1f)
                .setPivotX(Pivot.X.CENTER)
                .build());

        new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };

        // Shows the first vessel right away. If the list is empty, get(0) throws; setAdapter runs
        // inside parseResponse's try, so the exception is caught and printed there.
        onItemChanged(mVesselArrayList.get(0));
    }


    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int position) {
        // -1 is RecyclerView.NO_POSITION, which means no item is current, so there is no vessel to
        // show.
        if (position != -1) {
            // The picker shows mVesselTabAdapter, so its position already indexes the vessel list
            onItemChanged(mVesselArrayList.get(position));
        }

    }

    private void onItemChanged(VesselModel item) {
        // mUpdatedVesselModel changes only when the name view exists, so the selection and the
        // text on screen stay in step.
        if (item != null) {
            if (txtVesselNameTV != null) {
                txtVesselNameTV.setText(item.getVesselName());
                // The second text view shows the IMO number, not a contact number.
                String ownerContactNumber = item.getImoNumber();
                txtOwnerContactNoTV.setText(ownerContactNumber);
                mUpdatedVesselModel = item;
            }
        }
    }


    private void executeAPI() {
        // The user id comes from the static MainActivity.userID and is added to the URL without
        // encoding.
        String url = "https://api.example/Webservices/UserVesselDetails_new_with_authkey.php?id=" + MainActivity.userID;
        Log.e(TAG, "*****URL****" + url);
        // Both listeners below hide this dialog, so it closes on success and on every kind of
        // error.
        AlertDialogManager.showProgressDialog(getActivity());
        StringRequest jsonRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******Response*******" + result);

                // Clearing here, before parseResponse adds to it, stops a refetch from appending
                // duplicates to the search list.
                if (allVesselList.size() > 0) {
                    allVesselList.clear();
                }

                // "simple" tells parseResponse to also copy each vessel into allVesselList.
                parseResponse(result, "simple");

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this on the main thread, so toasts can be shown directly. Only
                // ServerError gets its own message; timeouts, no connection and all other errors
                // share the weak-connection text.
                AlertDialogManager.hideProgressDialog();

                if (error instanceof TimeoutError) {
                    BrariVioApplication.getInstance().printToast(getActivity(), "Weak internet connection");
                } else if (error instanceof NoConnectionError) {
                    BrariVioApplication.getInstance().printToast(getActivity(), "Weak internet connection");
                } else if (error instanceof ServerError) {
                    BrariVioApplication.getInstance().printToast(getActivity(), "Server not responding");
                } else {
                    BrariVioApplication.getInstance().printToast(getActivity(), "Weak internet connection");
                }


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // The request goes into the queue held by the application object, which delivers the
        // response later through the listeners above.
        BrariVioApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    private void parseResponse(String result, String s) {

        // Clears the old list and labels first, so a failed or empty response leaves the picker
        // blank rather than showing stale vessels.
        if (mVesselArrayList.size() > 0) {
            mVesselArrayList.clear();
            mVesselTabAdapter.notifyDataSetChanged();
            txtVesselNameTV.setText("");
            txtOwnerContactNoTV.setText("");
        }

        try {
            // Any parse error jumps to the catch at the end. Vessels added before the error stay
            // in the list, and setAdapter is skipped.
            JSONObject jsonObject = new JSONObject(result);

            // Any status other than "1" shows the server's "message" field, and the picker stays
            // empty.
            if (jsonObject.getString("status").equals("1")) {


                // company_details must be present with these keys, or getString throws and the
                // whole response is dropped.
                JSONObject company_details = jsonObject.getJSONObject("company_details");
                String companyLogoUrl = company_details.getString("company_logo");
                String profilePirUrl = company_details.getString("profile_pic");
                company_details.getString("organization");
                // Saves the logo and profile picture URLs for later use: setView reads the logo
                // back, and other screens may read the picture.
                BrariVioPreference.writeString(getActivity(), "company_logo", companyLogoUrl);
                BrariVioPreference.writeString(getActivity(), "image", profilePirUrl);


                // A response without "data" still reaches setAdapter with an empty list, whose
                // get(0) throws and is caught below.
                if (!jsonObject.has("data")) {
                    AlertDialogManager.showAlertDialog(getActivity(), "No vessel found");
                } else {

                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(k);

                        VesselModel vesselModel = new VesselModel();
                        // Stores the vessel's index in the response, which matches its index in
                        // mVesselArrayList.
                        vesselModel.setPostion(k);
                        // The fields from here to agency are required: a missing key makes
                        // getString throw and stops parsing at this vessel.
                        vesselModel.setVesselId(jsonObject1.getString("vessel_id"));
                        vesselModel.setUserId(jsonObject1.getString("user_id"));
                        vesselModel.setVesselType(jsonObject1.getString("vessel_type"));
                        vesselModel.setVesselName(jsonObject1.getString("vessel_name"));
                        vesselModel.setImoNumber(jsonObject1.getString("imo_number"));
                        vesselModel.setOwnerName(jsonObject1.getString("owner_name"));
                        vesselModel.setOwnerEmail(jsonObject1.getString("owner_email"));
                        vesselModel.setManagerName(jsonObject1.getString("manager_name"));
                        vesselModel.setManagerEmail(jsonObject1.getString("manager_email"));
                        vesselModel.setOwnerContactNumber(jsonObject1.getString("owner_contact_number"));
                        vesselModel.setManagerContactNumber(jsonObject1.getString("manager_contact_number"));
                        vesselModel.setOwnerAddress(jsonObject1.getString("owner_address"));
                        vesselModel.setManagerAddress(jsonObject1.getString("manager_address"));
                        vesselModel.setFlag(jsonObject1.getString("flag"));
                        vesselModel.setAgency(jsonObject1.getString("agency"));
                        // isNull is true both for a missing key and for JSON null, so these
                        // optional fields simply keep their default values in VesselModel.
                        if (!jsonObject1.isNull("agency_address")) {
                            vesselModel.setAgencyAddress(jsonObject1.getString("agency_address"));
                        }
                        if (!jsonObject1.isNull("agency_email")) {
                            vesselModel.setAgencyEmail(jsonObject1.getString("agency_email"));
                        }
                        if (!jsonObject1.isNull("agency_contact_number")) {
                            vesselModel.setAgencyContactNumber(jsonObject1.getString("agency_contact_number"));
                        }
                        if (!jsonObject1.isNull("class_no")) {
                            vesselModel.setClassNo(jsonObject1.getString("class_no"));
                        }
                        if (!jsonObject1.isNull("grain")) {
                            vesselModel.setGrain(jsonObject1.getString("grain"));
                        }
                        if (!jsonObject1.isNull("bale")) {
                            vesselModel.setBale(jsonObject1.getString("bale"));
                        }
                        if (!jsonObject1.isNull("dwt")) {
                            vesselModel.setDwt(jsonObject1.getString("dwt"));
                        }
                        if (!jsonObject1.isNull("price_idea")) {
                            vesselModel.setPriceIdea(jsonObject1.getString("price_idea"));
                        }
                        if (!jsonObject1.isNull("short_description")) {
                            vesselModel.setShortDescription(jsonObject1.getString("short_description"));
                        }
                        if (!jsonObject1.isNull("loa")) {
                            vesselModel.setLoa(jsonObject1.getString("loa"));
                        }
                        if (!jsonObject1.isNull("currency")) {
                            vesselModel.setCurrency(jsonObject1.getString("currency"));
                        }
                        if (!jsonObject1.isNull("year_built")) {
                            vesselModel.setYearBuilt(jsonObject1.getString("year_built"));
                        }
                        if (!jsonObject1.isNull("vessel_breadth")) {
                            vesselModel.setVesselBreadth(jsonObject1.getString("vessel_breadth"));
                        }
                        if (!jsonObject1.isNull("vessel_location")) {
                            vesselModel.setVesselLocation(jsonObject1.getString("vessel_location"));
                        }
                        if (!jsonObject1.isNull("place_built")) {
                            vesselModel.setPlaceBuilt(jsonObject1.getString("place_built"));
                        }
                        if (!jsonObject1.isNull("vessel_depth")) {
                            vesselModel.setVesselDepth(jsonObject1.getString("vessel_depth"));
                        }
                        if (!jsonObject1.isNull("vessel_date")) {
                            vesselModel.setVesselDate(jsonObject1.getString("vessel_date"));
                        }
                        if (!jsonObject1.isNull("time")) {
                            vesselModel.setTime(jsonObject1.getString("time"));
                        }
                        if (!jsonObject1.isNull("role")) {
                            vesselModel.setRole(jsonObject1.getString("role"));
                        }
                        if (!jsonObject1.isNull("status")) {
                            vesselModel.setStatus(jsonObject1.getString("status"));
                        }
                        if (!jsonObject1.isNull("full_description")) {
                            vesselModel.setFullDescription(jsonObject1.getString("full_description"));
                        }
                        if (!jsonObject1.isNull("image1")) {
                            vesselModel.setImage1(jsonObject1.getString("image1"));
                        }
                        if (!jsonObject1.isNull("image2")) {
                            vesselModel.setImage2(jsonObject1.getString("image2"));
                        }

                        if (!jsonObject1.isNull("image3")) {
                            vesselModel.setImage3(jsonObject1.getString("image3"));
                        }
                        if (!jsonObject1.isNull("image4")) {
                            vesselModel.setImage4(jsonObject1.getString("image4"));
                        }
                        if (!jsonObject1.isNull("image5")) {
                            vesselModel.setImage5(jsonObject1.getString("image5"));
                        }
                        if (!jsonObject1.isNull("document1")) {
                            vesselModel.setDocument1(jsonObject1.getString("document1"));
                        }
                        if (!jsonObject1.isNull("document2")) {
                            vesselModel.setDocument2(jsonObject1.getString("document2"));
                        }
                        if (!jsonObject1.isNull("document3")) {
                            vesselModel.setDocument3(jsonObject1.getString("document3"));
                        }
                        if (!jsonObject1.isNull("document4")) {
                            vesselModel.setDocument4(jsonObject1.getString("document4"));
                        }
                        if (!jsonObject1.isNull("document5")) {
                            vesselModel.setDocument5(jsonObject1.getString("document5"));
                        }

                        // Each vessel goes into the picker list and, only for a "simple" parse,
                        // into the search list too.
                        mVesselArrayList.add(vesselModel);

                        if (s.equalsIgnoreCase("simple")) {
                            allVesselList.add(vesselModel);
                        }

                    }

                }
                // Runs once after the loop, so the adapter is attached and the first vessel shown
                // only when the whole array parsed.
                setAdapter();
            } else {
                // The message is prefixed with "" so that a non-string value is still shown as
                // text.
                AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), "" + jsonObject.getString("message"));
            }

        } catch (Exception e) {
            // Errors are only printed; the user sees no alert and the progress dialog was already
            // hidden by the listener.
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.vesselParticularsLL, R.id.certificatesLL, R.id.surveyLL, R.id.inventryLL, R.id.plansManualsLL,
            R.id.fixtureFormsLL, R.id.soaFormLL, R.id.imgRightIV, R.id.searchIV, R.id.bunkerLL,
            R.id.reminderLL, R.id.recommendLL, R.id.documentLL, R.id.draughtLL, R.id.crewLL,
            R.id.laytimeLL, R.id.ismLL, R.id.voyagePlannerLL, R.id.vesselStabilityLL})
    public void onViewClicked(View view) {
        // Gated tiles check companySet again here and also need at least one loaded vessel. With
        // no vessels, the tap does nothing and shows no alert.
        switch (view.getId()) {

            // Module id 8 matches the crew tile that setWidgets hides.
            case R.id.crewLL:
                if (companySet.contains("8")) {
                    // mUpdatedVesselModel is set by setAdapter once the list has items, so this
                    // size check keeps a null vessel from being sent.
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), CrewActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }
                } else
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");

                break;
            // These tiles have no module check in setWidgets, so they stay visible and always
            // answer with the same alert.
            case R.id.draughtLL:

                AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");

                break;
            case R.id.laytimeLL:
                AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");

                break;
            case R.id.ismLL:
                AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");

                break;
            case R.id.voyagePlannerLL:
                AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");

                break;
            case R.id.vesselStabilityLL:
                AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");

                break;
            // Unlike the other module tiles, this one has no companySet check here; only
            // setWidgets hiding it without id "5" keeps it from being used.
            case R.id.recommendLL:

                if (mVesselArrayList.size() > 0) {
                    Intent intent = new Intent(getActivity(), RecommendationActivity.class);
                    intent.putExtra("notification", "false");
                    intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                    intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }

                break;
            case R.id.vesselParticularsLL:

                if (companySet.contains("1")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), VesselParticular.class);
                        // Screens that get "MODEL" receive the whole selected VesselModel; the
                        // others get only the vessel id and name plus notification "false".
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");
                }
                break;
            case R.id.certificatesLL:

                if (companySet.contains("2")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), CertificatesActivity.class);
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        intent.putExtra("notification", "false");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }
                } else
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");

                break;
            case R.id.surveyLL:

                if (companySet.contains("3")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), SurveyActivity.class);
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        intent.putExtra("notification", "false");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");
                }

                break;
            // Like draught and the tiles after it, inventory always shows the alert and never
            // opens a screen.
            case R.id.inventryLL:
                AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");
                break;

            case R.id.plansManualsLL:
                if (companySet.contains("4")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), PlansManualsActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }
                } else {
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");
                }
                break;
            case R.id.fixtureFormsLL:
                if (companySet.contains("7")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), FixtureFormActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                    }

                } else
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");
                break;
            case R.id.documentLL:
                if (companySet.contains("11")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), OldDocumentActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }
                } else
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");

                break;
            case R.id.soaFormLL:
                if (companySet.contains("10")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), SOAFormActivity.class);
                        intent.putExtra("MODEL", mUpdatedVesselModel);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }

                } else
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");
                break;
            case R.id.bunkerLL:
                if (companySet.contains("9")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), BunkerActivity.class);
                        intent.putExtra("notification", "false");
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }
                } else
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");
                break;
            case R.id.reminderLL:
                if (companySet.contains("12")) {
                    if (mVesselArrayList.size() > 0) {
                        Intent intent = new Intent(getActivity(), PaymentReminder.class);
                        intent.putExtra("notification", "false");
                        intent.putExtra("vessel_id", mUpdatedVesselModel.getVesselId());
                        intent.putExtra("vessel_name", mUpdatedVesselModel.getVesselName());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                    }

                } else
                    AlertDialogManager.showAlertDialog(getActivity(), "Not authorized to access");

                break;
            // This button opens the add-vessel screen without any vessel data and is hidden for
            // the three roles checked in onCreateView.
            case R.id.imgRightIV:
                Intent intent = new Intent(getActivity(), AddVesselActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                break;
            case R.id.searchIV:
                Intent searchIntent = new Intent(getActivity(), SearchVesselActivity.class);
                // The search screen gets the full fetched list and the user id; allVesselList is
                // empty if no fetch has finished yet.
                searchIntent.putExtra("modal", allVesselList);
                searchIntent.putExtra("id", MainActivity.userID);
                // startActivityForResult on the fragment sends the result back to this fragment's
                // onActivityResult.
                startActivityForResult(searchIntent, fromSearch);
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any screen started for a result that returns result
        // code 101 lands in this branch.
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen reports the chosen vessel through the result code
        if (resultCode == fromSearch) {
            // data must not be null here; a screen that sets this result code without returning an
            // intent would cause a NullPointerException.
            if (data.getBooleanExtra("result", false)) {
                // The index defaults to 0 when missing, and it must be valid for mVesselArrayList,
                // or get below throws.
                int position = data.getIntExtra("data", 0);
                Constant.isRefresh = "";
                // Scrolls the picker to the chosen vessel and calls onItemChanged directly, so the
                // labels and selected vessel update even before the picker reports the change.
                item_picker.scrollToPosition(position);
                onItemChanged(mVesselArrayList.get(position));

            }
        }


    }
}
