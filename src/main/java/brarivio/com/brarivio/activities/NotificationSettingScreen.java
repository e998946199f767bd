/*
 * Shows and edits which notification modules and vessels a user gets, on two channels: push and
 * emailer. On create it loads the user's saved module lists. setNotifications or setEmailer then
 * turns the list for the active tab into eight boolean flags and checkbox icons, and requests that
 * channel's assignable vessels for a RecyclerView. Tapping rows flips flags, and the vessel
 * adapter reports its choices back through a callback into mSelectedList. Saving posts a JSON body
 * built from the flags and chosen vessels and, on success, reloads everything. The isPush flag,
 * set by the tab clicks, picks the saved list, vessel type and JSON keys used throughout.
 */
package brarivio.com.brarivio.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.NotificationVesselsAdapter;
import brarivio.com.brarivio.beans.VesselNotificationModel;
import brarivio.com.brarivio.beans.notificationSetting.NotificationSetting;
import brarivio.com.brarivio.interfaces.VesselNotificationInterface;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSettingScreen extends AppCompatActivity {
    RelativeLayout pushRL , emailRL ;
    View pushView , emailView;
    LinearLayout backLL,allLL , newLL , saveLL;
    ImageView certificateIV , surveyIV , recommendIV , crewIV , bunkerIV , paymentIV , companyIV , internalIV;
    AppCompatActivity mActivity = this;
    /**
     * One flag per module checkbox. These flags, not the icons, are what updateNotificationScreen
     * reads when building the request, so each place that changes an icon also sets its flag.
     */
    boolean isCertificate = false , isSurvey = false , isRecommend= false, isCrew = false , isBunker = false , isPayment= false , isCompany= false , isInternal = false ;
    /**
     * Saved module codes for the push channel, replaced by the settings response. Until then it is
     * empty, so every push checkbox shows unchecked.
     */
    List<String> notificationArray = new ArrayList<>();
    /**
     * Saved module codes for the emailer channel, filled in the same way as notificationArray.
     */
    List<String> emailArray = new ArrayList<>();
    HashSet<CharSequence> pushNotificationSet = new HashSet<>();
    /**
     * True while the push tab is active and false on the emailer tab. It starts true to match the
     * push underline, which stays visible because setView hides only emailView.
     */
    boolean isPush = true;
    private static final String TAG = "NotificationSetting";
    ArrayList<String> updateList = new ArrayList<>();
    String userID;
    /**
     * Vessel rows for the active channel, cleared before each vessel request and refilled from its
     * response.
     */
    private ArrayList<VesselNotificationModel> modelArrayList = new ArrayList<>();
    NotificationVesselsAdapter mAdapter;
    RecyclerView vesselsRecyclerView;
    /**
     * Vessel choices last reported by the adapter callback. They are sent as-is on save, so if no
     * choice was reported since the last tab switch, an empty vessel array is posted.
     */
    private ArrayList<VesselNotificationModel> mSelectedList = new ArrayList<>();
    ImageView allIV;
    /**
     * Tracks the state of the "all" toggle so a second tap reverses the first. It is reset to
     * false whenever the tab changes or settings reload.
     */
    boolean isAllSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before listeners are set and icons are reset, since setClick and
        // allSelecteChange use those fields directly.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificationsetting_screen);
        setView();
        setClick();
        allSelecteChange(R.drawable.uncheck_assign_big,false);
        // userID must be read before getSettingModule, because the settings URL is built from it.
        userID = getIntent().getStringExtra("userId");
        // With no network the settings are never requested, and the screen keeps its all-unchecked
        // state.
        if(!Utilities.isNetworkAvailable(mActivity)){
            AlertDialogManager.showAlertDialog(mActivity,getString(R.string.app_name),
                    getString(R.string.internetconnection));
        }else {
            getSettingModule();
        }
    }

    private void setView(){
        vesselsRecyclerView = findViewById(R.id.vesselsRecyclerView);
        pushRL = findViewById(R.id.pushRL);
        emailRL = findViewById(R.id.emailRL);
        pushView = findViewById(R.id.pushView);
        emailView = findViewById(R.id.emailView);
        backLL = findViewById(R.id.backLL);
        certificateIV = findViewById(R.id.certificateIV);
        surveyIV = findViewById(R.id.surveyIV);
        recommendIV = findViewById(R.id.recommendIV);
        crewIV = findViewById(R.id.crewIV);
        bunkerIV = findViewById(R.id.bunkerIV);
        paymentIV = findViewById(R.id.paymentIV);
        companyIV = findViewById(R.id.companyIV);
        internalIV = findViewById(R.id.internalIV);
        allIV = findViewById(R.id.allIV);
        allLL = findViewById(R.id.allLL);
        newLL = findViewById(R.id.newLL);
        saveLL = findViewById(R.id.saveLL);
        emailView.setVisibility(View.INVISIBLE);
    }
    /**
     * Wires the tab, select-all, back and save controls. Each tab click clears the vessel
     * selection and redraws from the saved list for that tab, which discards unsaved checkbox
     * changes.
     */
    private void setClick(){
        pushRL.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                pushView.setVisibility(View.VISIBLE);
                emailView.setVisibility(View.INVISIBLE);
                isPush = true;
                if (mSelectedList!=null)
                    mSelectedList.clear();
                // Redraws the checkboxes from notificationArray, which also sets every flag again,
                // then fetches push vessels.
                setNotifications();
                allIV.setBackgroundResource(R.drawable.uncheck_assign_big);
                isAllSelected = false;
            }
        });
        emailRL.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                pushView.setVisibility(View.INVISIBLE);
                emailView.setVisibility(View.VISIBLE);
                isPush = false;
                if (mSelectedList!=null)
                    mSelectedList.clear();
                // setEmailer also forces the company and internal flags off and hides their
                // section, because those two options exist only for push.
                setEmailer();
                allIV.setBackgroundResource(R.drawable.uncheck_assign_big);
                isAllSelected = false;
            }
        });
        allLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all sets all eight flags and icons at once. Individual rows toggled
                // afterwards do not change isAllSelected or the all icon.
                if (isAllSelected){
                    isAllSelected = false;
                    allSelecteChange(R.drawable.uncheck_assign_big,false);
                }
                else{
                    isAllSelected = true;
                    allSelecteChange(R.drawable.check_assign_big,true);
                }
            }
        });
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        saveLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateNotificationScreen();
            }
        });
    }

    /**
     * Builds and posts the save request from the current flags and mSelectedList. The progress
     * dialog opened here closes on the response. On a status of 1, getSettingModule reloads the
     * saved state, so the screen then reflects what the server stored.
     */
    private void updateNotificationScreen(){
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService =
                ApiClient.getClient(mActivity).create(ApiInterface.class);
        // Module flags become the code strings the settings lists also use: certificate 1, survey
        // 2, payment 3, bunker 4, recommend 5, crew 6. For example, with certificate, crew and
        // company checked on the push tab, access_modules is ["1","6","Company News"] and type is
        // "push".
        JsonArray modulesArray = new JsonArray();
        if (isCertificate) { modulesArray.add("1"); }
        if (isSurvey){ modulesArray.add("2");}
        if (isPayment){ modulesArray.add("3"); }
        if (isBunker){ modulesArray.add("4"); }
        if (isRecommend){ modulesArray.add("5"); }
        if (isCrew){ modulesArray.add("6"); }
        String notificationType = "";
        // The two news options are added only on the push tab. On the emailer tab their flags are
        // ignored even when set, for example by select-all.
        if (isPush){
            if (isCompany){
                modulesArray.add("Company News");
            }
            if (isInternal){
                modulesArray.add("Internal News");
            }
            notificationType = "push";
        }else {
            notificationType = "emailer";
        }
        JsonObject loginObject = new JsonObject();
        JsonArray vesselarray = new JsonArray();
        // Each chosen vessel is copied into its own object holding selected, vessel_id and
        // vessel_name, the same three fields the vessel response supplies.
        for (int i = 0 ; i<mSelectedList.size() ; i++) {
            JsonObject vesselObj = new JsonObject();
            vesselObj.addProperty("selected", mSelectedList.get(i).getSelected());
            vesselObj.addProperty("vessel_id", mSelectedList.get(i).getVessel_id());
            vesselObj.addProperty("vessel_name", mSelectedList.get(i).getVessel_name());
            vesselarray.add(vesselObj);
        }
        try {
            loginObject.addProperty("id",userID);
            loginObject.add("access_modules", modulesArray);
            // The vessel array goes under a channel-specific key, so the same payload shape serves
            // both tabs.
            if (isPush)
                loginObject.add("vessel_notification_assign",vesselarray);
            else
                loginObject.add("vessel_emailer_assign",vesselarray);
            loginObject.addProperty("type",notificationType);
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e(TAG, "updateNotificationScreen: " + loginObject);
        Call<RetroResponse> call2 = apiService.updateNotificationSetting(loginObject);
        call2.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // A null body or any status other than 1 closes the dialog and leaves the screen
                // as it is, with no message shown.
                if (response.body() != null && response.body().getStatus() == 1){
                    getSettingModule();
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                AlertDialogManager.hideProgressDialog();
                t.printStackTrace();

            }
        });
    }



    /**
     * Toggles the flag and icon of the module row whose id matches the clicked view. Ids outside
     * these eight cases are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.certificateRL :
                if(isCertificate){
                    isCertificate = false;
                    setbackGroundImage( certificateIV,R.drawable.uncheck_assign_big);
                }else{
                    isCertificate = true;
                    setbackGroundImage( certificateIV,R.drawable.check_assign_big);
                }
                break;
            case R.id.surveyRL:
                if(isSurvey){
                    isSurvey = false;
                    setbackGroundImage( surveyIV,R.drawable.uncheck_assign_big);
                }else{
                    isSurvey = true;
                    setbackGroundImage( surveyIV,R.drawable.check_assign_big);
                }
                break;
            case R.id.recommendRL:
                if(isRecommend){
                    isRecommend = false;
                    setbackGroundImage( recommendIV,R.drawable.uncheck_assign_big);
                }else{
                    isRecommend= true;
                    setbackGroundImage( recommendIV,R.drawable.check_assign_big);
                }
                break;
            case R.id.crewRL:
                if(isCrew){
                    isCrew = false;
                    setbackGroundImage( crewIV,R.drawable.uncheck_assign_big);
                }else{
                    isCrew = true;
                    setbackGroundImage( crewIV,R.drawable.check_assign_big);
                }
                break;
            case R.id.bunkerRL:
                if(isBunker){
                    isBunker = false;
                    setbackGroundImage( bunkerIV,R.drawable.uncheck_assign_big);
                }else{
                    isBunker = true;
                    setbackGroundImage( bunkerIV,R.drawable.check_assign_big);
                }
                break;
            case R.id.paymentRL:
                if(isPayment){
                    isPayment = false;
                    setbackGroundImage( paymentIV,R.drawable.uncheck_assign_big);
                }else{
                    isPayment = true;
                    setbackGroundImage( paymentIV,R.drawable.check_assign_big);
                }
                break;
            case R.id.companyRL:
                if(isCompany){
                    isCompany = false;
                    setbackGroundImage( companyIV,R.drawable.uncheck_assign_big);
                }else{
                    isCompany = true;
                    setbackGroundImage( companyIV,R.drawable.check_assign_big);
                }
                break;
            case R.id.internalRL:
                if(isInternal){
                    isInternal = false;
                    setbackGroundImage( internalIV,R.drawable.uncheck_assign_big);
                }else{
                    isInternal = true;
                    setbackGroundImage( internalIV,R.drawable.check_assign_big);
                }
                break;
        }
    }
    private void setbackGroundImage(ImageView imgView,int resid){
        imgView.setBackgroundResource(resid);
    }

    /**
     * Applies one icon and one boolean to the all toggle and every module. onCreate calls it with
     * the unchecked icon and false to set a known starting state before settings arrive.
     */
    private void allSelecteChange(int resId  ,boolean isBool){
        allIV.setBackgroundResource(resId);
        certificateIV.setBackgroundResource(resId);
        surveyIV.setBackgroundResource(resId);
        recommendIV.setBackgroundResource(resId);
        crewIV.setBackgroundResource(resId);
        bunkerIV.setBackgroundResource(resId);
        paymentIV.setBackgroundResource(resId);
        companyIV.setBackgroundResource(resId);
        internalIV.setBackgroundResource(resId);
        isCertificate = isBool;
        isSurvey = isBool;
        isRecommend= isBool;
        isCrew = isBool;
        isBunker = isBool;
        isPayment= isBool;
        isCompany= isBool;
        isInternal = isBool;
    }

    /**
     * Fetches the user's saved module lists with a GET on a URL that carries the user id. The
     * progress dialog opened here is not closed on a normal response. It stays up until the vessel
     * request started by setNotifications or setEmailer finishes.
     */
    private void getSettingModule() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        String mUrl = "https://services.example/Webservices/PushAccessModules.php?id=" + userID;
        Call<NotificationSetting> call2 = apiService.getNotificationSetting(mUrl);
        call2.enqueue(new Callback<NotificationSetting>() {
            @Override
            public void onResponse(Call<NotificationSetting> call, Response<NotificationSetting> response) {
                // A null body closes the dialog and stops, so no vessel request follows.
                if (response.body() == null) {
                    AlertDialogManager.hideProgressDialog();
                    return;
                }
                // With a status other than 1 the previous lists stay in place, and the redraw
                // below still runs from them.
                if (response.body().getStatus() == 1) {
                    notificationArray = response.body().getDetail().getNotificationAccessModule();
                    emailArray = response.body().getDetail().getEmailerAccessModule();
                }
                // Only the all toggle is reset here. The module icons are redrawn by the channel
                // method below.
                allIV.setBackgroundResource(R.drawable.uncheck_assign_big);
                isAllSelected = false;
                // The redraw follows the tab that is active when the response arrives, not the tab
                // at the time of the request.
                if (isPush) {
                    setNotifications();
                }else {
                    setEmailer();
                }
            }
            @Override
            public void onFailure(Call<NotificationSetting> call, Throwable t) {
                AlertDialogManager.hideProgressDialog();
                t.printStackTrace();

            }
        });
    }

    /**
     * Shows the news section, then sets each flag and icon by whether its code is in the push
     * list. Codes are matched as exact strings, so "1" and "Company News" must appear exactly as
     * written.
     */
    private void setNotifications() {
        newLL.setVisibility(View.VISIBLE);
        if (notificationArray.contains("Company News")){
            isCompany = true;
            setbackGroundImage(companyIV , R.drawable.check_assign_big);
        }else {
            isCompany = false;
            setbackGroundImage(companyIV , R.drawable.uncheck_assign_big);
        }
        if (notificationArray.contains("Internal News")){
            isInternal = true;
            setbackGroundImage(internalIV , R.drawable.check_assign_big);
        }else {
            isInternal = false;
            setbackGroundImage(internalIV , R.drawable.uncheck_assign_big);
        }

        if (notificationArray.contains("1")){
            isCertificate = true;
            setbackGroundImage(certificateIV , R.drawable.check_assign_big);
        }else {
            isCertificate = false;
            setbackGroundImage(certificateIV , R.drawable.uncheck_assign_big);
        }
        if (notificationArray.contains("2")){
            isSurvey = true;
            setbackGroundImage(surveyIV , R.drawable.check_assign_big);
        }else {
            isSurvey = false;
            setbackGroundImage(surveyIV , R.drawable.uncheck_assign_big);
        }
        if (notificationArray.contains("3")){
            isPayment = true;
            setbackGroundImage(paymentIV , R.drawable.check_assign_big);
        }else {
            isPayment = false;
            setbackGroundImage(paymentIV , R.drawable.uncheck_assign_big);
        }
        if (notificationArray.contains("4")){
            isBunker = true;
            setbackGroundImage(bunkerIV , R.drawable.check_assign_big);
        }else {
            isBunker = false;
            setbackGroundImage(bunkerIV , R.drawable.uncheck_assign_big);
        }
        if (notificationArray.contains("5")){
            isRecommend = true;
            setbackGroundImage(recommendIV , R.drawable.check_assign_big);
        }else {
            isRecommend = false;
            setbackGroundImage(recommendIV , R.drawable.uncheck_assign_big);
        }
        if (notificationArray.contains("6")){
            isCrew = true;
            setbackGroundImage(crewIV , R.drawable.check_assign_big);
        }else {
            isCrew = false;
            setbackGroundImage(crewIV , R.drawable.uncheck_assign_big);
        }

        // Loads push vessels. The final step is the same in both channel methods, so any redraw
        // also refreshes the vessel list.
        GetAllVesselsToAssignApi();
    }

    /**
     * Emailer counterpart of setNotifications. It checks only the six numbered codes, because the
     * emailer list carries no news options.
     */
    private void setEmailer() {
        isCompany = false;
        isInternal = false;
        newLL.setVisibility(View.GONE);
        if (emailArray.contains("1")){
            isCertificate = true;
            setbackGroundImage(certificateIV , R.drawable.check_assign_big);
        }else {
            isCertificate = false;
            setbackGroundImage(certificateIV , R.drawable.uncheck_assign_big);
        }
        if (emailArray.contains("2")){
            isSurvey = true;
            setbackGroundImage(surveyIV , R.drawable.check_assign_big);
        }else {
            isSurvey = false;
            setbackGroundImage(surveyIV , R.drawable.uncheck_assign_big);
        }
        if (emailArray.contains("3")){
            isPayment = true;
            setbackGroundImage(paymentIV , R.drawable.check_assign_big);
        }else {
            isPayment = false;
            setbackGroundImage(paymentIV , R.drawable.uncheck_assign_big);
        }
        if (emailArray.contains("4")){
            isBunker = true;
            setbackGroundImage(bunkerIV , R.drawable.check_assign_big);
        }else {
            isBunker = false;
            setbackGroundImage(bunkerIV , R.drawable.uncheck_assign_big);
        }
        if (emailArray.contains("5")){
            isRecommend = true;
            setbackGroundImage(recommendIV , R.drawable.check_assign_big);
        }else {
            isRecommend = false;
            setbackGroundImage(recommendIV , R.drawable.uncheck_assign_big);
        }
        if (emailArray.contains("6")){
            isCrew = true;
            setbackGroundImage(crewIV , R.drawable.check_assign_big);
        }else {
            isCrew = false;
            setbackGroundImage(crewIV , R.drawable.uncheck_assign_big);
        }
        GetAllVesselsToAssignApi();
    }

    /**
     * Posts user_id and a channel type to the vessel endpoint and rebuilds the RecyclerView from
     * the "data" array. The list is cleared first, so rows from the other tab are not mixed in.
     */
    private void GetAllVesselsToAssignApi(){
        if (modelArrayList!=null)
            modelArrayList.clear();
        // Vessel type "1" asks for push vessels and "2" for emailer vessels, following isPush when
        // the request is built.
        String type = isPush ?"1" : "2";
        JSONObject loginObject = new JSONObject();
        try {
            loginObject.put("user_id", userID);
            loginObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://services.example/Webservices/GetAllVesselsToAssign.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject messageObject = new JSONObject(response);
                            // Reading "message" up front throws when the field is missing. The
                            // catch below then skips the rest, leaving the list empty.
                            messageObject.getString("message");
                            if (messageObject.getString("status").equals("1")) {
                                Log.e(TAG, "**RESPONSE**" + messageObject.getString("message"));
                                // Each entry must have selected, vessel_id and vessel_name as
                                // strings. If a later entry fails to parse, the rows already added
                                // stay in the list.
                                JSONArray detailsArray = messageObject.getJSONArray("data");
                                for (int i = 0; i < detailsArray.length(); i++) {
                                    JSONObject mObj = detailsArray.getJSONObject(i);
                                    VesselNotificationModel mModel = new VesselNotificationModel();
                                    String selected = mObj.getString("selected");
                                    String vessel_id = mObj.getString("vessel_id");
                                    String vessel_name = mObj.getString("vessel_name");

                                    mModel.setSelected(selected);
                                    mModel.setVessel_id(vessel_id);
                                    mModel.setVessel_name(vessel_name);
                                    modelArrayList.add(mModel);
                                    // A new adapter is built for every row added, so the view ends
                                    // up showing the full list after the last pass. With an empty
                                    // "data" array no adapter is set here, and the previous
                                    // adapter stays attached.
                                    setVesselNotificationAdapter();
                                }

                            }else {
                                AlertDialogManager.showAlertDialog(mActivity, messageObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // Any error closes the dialog. A timeout gets its own toast, and every other
                // failure shares one generic toast.
                if (error instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Weak internet connection", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity, "Weak network connection", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON is sent as the raw POST body rather than as form fields. The
                // no-argument getBytes uses the platform default charset.
                return loginObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }
    /**
     * Nested scrolling is turned off so the list scrolls with its surrounding layout. The adapter
     * receives the shared model list and the selection callback.
     */
    private void setVesselNotificationAdapter(){
        vesselsRecyclerView.setNestedScrollingEnabled(false);
        vesselsRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new NotificationVesselsAdapter(mActivity, modelArrayList,mVesselNotificationInterface);
        vesselsRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The adapter calls this with its updated list on each vessel change. The reference is stored
     * as the current selection, and the position argument is not used.
     */
    VesselNotificationInterface mVesselNotificationInterface = new VesselNotificationInterface() {
        @Override
        public void getSelectedVesselNotification(int position, ArrayList<VesselNotificationModel> updatedList) {
            mSelectedList = updatedList;
        }
    };

}
