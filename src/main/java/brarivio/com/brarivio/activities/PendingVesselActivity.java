/*
 * Shows one vessel's pending records of one kind in a list and offers a PDF of them. The launching
 * intent's "type" ("1" to "6"), vesselID and vesselNAME drive everything: onCreate binds the views
 * and a bottom sheet, then getApi posts the vessel id and type, and on a status of 1 parseData
 * turns the "data" array into that type's model list and hands it to the matching adapter on the
 * single RecyclerView. The download item in the bottom sheet checks storage permission. If it is
 * already granted, DownloadService starts at once; otherwise the grant callback first opens a
 * preview URL and then starts the download. The type, vesselNAME and downloadUrl fields are shared
 * by parsing, preview and download, and the last two steps rewrite vesselNAME in place.
 */
package brarivio.com.brarivio.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.PendingBunkerAdapter;
import brarivio.com.brarivio.adapters.PendingCertificateAdapter;
import brarivio.com.brarivio.adapters.PendingCrewBalance;
import brarivio.com.brarivio.adapters.PendingPaymentAdapter;
import brarivio.com.brarivio.adapters.PendingRecommendationAdapter;
import brarivio.com.brarivio.adapters.PendingSurveyAdapter;
import brarivio.com.brarivio.beans.BunkerModel;
import brarivio.com.brarivio.beans.CertificateModel;
import brarivio.com.brarivio.beans.PaymentReminderModel;
import brarivio.com.brarivio.beans.RecommendationModel;
import brarivio.com.brarivio.beans.SurveyModel;
import brarivio.com.brarivio.beans.crewBalance.Datum;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Download;
import brarivio.com.brarivio.utils.DownloadService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingVesselActivity extends AppCompatActivity {
    RecyclerView recylerRV;
    PendingVesselActivity mActivity=this;
    RelativeLayout backRL,menuRL;
    TextView downloadTV,vesselNameTV;
    private static final String TAG = PendingVesselActivity.class.getSimpleName();
    /**
     * type selects one branch in parseData, showPreview and startDownload; a value outside "1" to
     * "6" builds no list. vesselNAME starts as the intent extra shown in the title and is later
     * turned into a prefixed name for the download.
     */
    String type,vesselID,vesselNAME,downloadUrl;
    ArrayList<CertificateModel>certificateList;
    /**
     * Rebuilt by parseData. For type "3" it holds each row's non-empty "document" value, so it can
     * be shorter than paymentList and its indices need not match rows. Types "3" and "5" pass it
     * to their adapters.
     */
    ArrayList<String>documentList;
    PendingCertificateAdapter pAdapter;
    ArrayList<SurveyModel>surveyList;
    PendingSurveyAdapter sAdapter;
    PendingPaymentAdapter payAdapter;
    ArrayList<PaymentReminderModel>paymentList;
    /**
     * Built once in onCreate and reused: the menu shows it, while cancel and download dismiss it.
     */
    BottomSheetDialog mBottomSheetDialog;
    LinearLayout downloadLL,cancelLL;
    private BroadcastReceiver broadcastReceiver;
    ArrayList<String>allDocumentList;
    PendingRecommendationAdapter rAdapter;
    ArrayList<RecommendationModel>recommedationList;
    ArrayList<BunkerModel>bunkerList;
    PendingBunkerAdapter bAdapter;
    ImageView menuIV;
    ArrayList<Datum>crewList;
    PendingCrewBalance crewAdapter;

    /**
     * The receiver is created at construction so the same instance is there both for
     * registerReceiver in onCreate and for unregistering in onDestroy.
     */
    public PendingVesselActivity() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // It is registered only with the "message_progress" filter, so the action here is
                // that string and not null.
                if (intent.getAction().equals("message_progress")) {
                    Download download = intent.getParcelableExtra("download");
                    download.getProgress();
                }
            }
        };
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; the isTablet boolean resource decides which devices keep
        // free rotation.
        if (!getResources().getBoolean(R.bool.isTablet)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.pendingvesselactivity);
        // The launching intent must supply all three extras: type is dereferenced in parseData and
        // in both download paths, and vesselNAME in the name rewriting.
        type=getIntent().getStringExtra("type");
        vesselID=getIntent().getStringExtra("vesselID");
        vesselNAME=getIntent().getStringExtra("vesselNAME");
        Log.e(TAG, "onCreate: "+type );
        // setView must run before setClick and getApi, because both use the views it binds
        // (backRL, menuRL, recylerRV).
        setView();
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.download_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The sheet views are looked up inside the dialog after setContentView, so the download_bs
        // layout must contain bottom_sheet, downloadLL, cancelLL and downloadTV.
        View bottomSheet = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        downloadLL=(LinearLayout)bottomSheet.findViewById(R.id.downloadLL);
        cancelLL =(LinearLayout)bottomSheet.findViewById(R.id.cancelLL);
        downloadTV=(TextView)bottomSheet.findViewById(R.id.downloadTV);
        // The original vessel name is used here because neither showPreview nor startDownload has
        // rewritten it yet.
        downloadTV.setText("Download pdf for "+vesselNAME);
        setClick();
        // The request is asynchronous; the list appears only when its callback runs on the main
        // thread.
        getApi();
        // This registration is paired with the unregister in onDestroy.
        registerReceiver();
        boolean success = true;
        // Public Downloads directory, created if missing
        File sdCardDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "");
        if (!sdCardDirectory.exists()) {
            success = sdCardDirectory.mkdirs();
        }
        if (success) {
            Log.e(TAG, "");
        }
    }

    /**
     * Posts {"vessel_id": vesselID, "type": type} and shows a progress dialog until a callback
     * hides it. Both callbacks hide it, but onFailure shows nothing else, so a network error
     * leaves the list empty with no message.
     */
    private void getApi() {
        allDocumentList=new ArrayList<>();
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService =
                ApiClient.getClient(mActivity).create(ApiInterface.class);
        JsonObject gsonObject = new JsonObject();
        try {
            gsonObject.addProperty("vessel_id",vesselID);
            gsonObject.addProperty("type",type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "requestObject: "+gsonObject );
        apiService.getPendingDetailsforVesselid(gsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AlertDialogManager.hideProgressDialog();
                JsonObject jsonResponse=response.body();
                // An error HTTP status carries no body: the failure is told and no list is built.
                if (jsonResponse==null){
                    AlertDialogManager.showAlertDialog(mActivity,getString(R.string.somethingwentwrong));
                    return;
                }
                // status is read as an int. A value of 1 means rows follow in "data"; any other
                // value shows "No record found" through showAlertFinishDialog.
                int status=jsonResponse.get("status").getAsInt();
                if (status==1){
                    JsonArray jsonArray=jsonResponse.get("data").getAsJsonArray();
                    parseData(jsonArray);
                }else {
                    AlertDialogManager.showAlertFinishDialog(mActivity,"No record found");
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
     * Builds one model per element of jsonArray for the current type, then installs the matching
     * adapter. Every field is read with get(...).getAsString(). A missing key (get returns null)
     * or a JSON null therefore throws, and the catch at the end drops the whole parse with no
     * adapter set, leaving the list blank. An empty array still installs an adapter over an empty
     * list.
     */
    private void parseData(JsonArray jsonArray) {
        try {
            JsonObject jsonObject;
            // Type "1": certificates, each carrying up to five document fields on the model
            // itself.
            if (type.equalsIgnoreCase("1")){
                certificateList =new ArrayList<>();
                for (int i=0;i<jsonArray.size();i++){
                    documentList=new ArrayList<>();
                    jsonObject=jsonArray.get(i).getAsJsonObject();
                        CertificateModel model=new CertificateModel();
                        model.setCertificateId(jsonObject.get("certificate_id").getAsString());
                        model.setCertificateType(jsonObject.get("certificate_type").getAsString());
                        model.setCertificateName(jsonObject.get("certificate_name").getAsString());
                        model.setDateIssue(jsonObject.get("date_issue").getAsString());
                        model.setDateExpiry(jsonObject.get("date_expiry").getAsString());
                        model.setExtentionUntil(jsonObject.get("extention_until").getAsString());
                        model.setDocument1(jsonObject.get("document1").getAsString());
                        model.setDocument2(jsonObject.get("document2").getAsString());
                        model.setDocument3(jsonObject.get("document3").getAsString());
                        model.setDocument4(jsonObject.get("document4").getAsString());
                        model.setDocument5(jsonObject.get("document5").getAsString());
                        certificateList.add(model);
                    }
               Log.e(TAG, "parseData: "+certificateList.size() );
                setCertificateAdapter();
            }else if (type.equalsIgnoreCase("2")){
              // Type "2": surveys; the id comes from the "id" key, not a survey-specific key.
              surveyList=new ArrayList<>();
              for (int i=0;i<jsonArray.size();i++){
                  jsonObject=jsonArray.get(i).getAsJsonObject();
                  SurveyModel model=new SurveyModel();
                  model.setSurvey_id(jsonObject.get("id").getAsString());
                  model.setSurvey_no(jsonObject.get("survey_no").getAsString());
                  model.setLast_survey_date(jsonObject.get("last_survey_date").getAsString());
                  model.setPostponed_date(jsonObject.get("postponed_date").getAsString());
                  model.setDue_date(jsonObject.get("due_date").getAsString());
                  // The reminder range is stored as joined text, e.g. range_from "5" and range_to
                  // "10" give "5 to 10".
                  model.setReminder_range(jsonObject.get("range_from").getAsString()+" to "+jsonObject.get("range_to").getAsString());
                  surveyList.add(model);
              }
                setSurveyAdapter();
            }else if (type.equalsIgnoreCase("3")){
                // Type "3": payment reminders, plus a separate list of their attached documents.
                paymentList=new ArrayList<>();
                documentList=new ArrayList<>();
                for (int i=0;i<jsonArray.size();i++){
                    jsonObject=jsonArray.get(i).getAsJsonObject();
                    PaymentReminderModel model=new PaymentReminderModel();
                    model.setReminder_id(jsonObject.get("transaction_type").getAsString());
                    model.setTransactionType(jsonObject.get("transaction_type").getAsString());
                    model.setInvoice_number(jsonObject.get("invoice_number").getAsString());
                    model.setCompany(jsonObject.get("company").getAsString());
                    model.setDate(jsonObject.get("reminder_date").getAsString());
                    model.setDue_date(jsonObject.get("due_date").getAsString());
                    // Amount and currency are joined with a space, e.g. "250" and "USD" give "250
                    // USD".
                    model.setAmount(jsonObject.get("amount").getAsString()+" "+jsonObject.get("currency").getAsString());
                    paymentList.add(model);
                    String document=jsonObject.get("document").getAsString();
                    // Empty strings are skipped. With three rows whose documents are "a.pdf", ""
                    // and "b.pdf", documentList becomes ["a.pdf", "b.pdf"], and its index 1
                    // belongs to the third row.
                    if (!document.equalsIgnoreCase("")){
                        documentList.add(jsonObject.get("document").getAsString());
                    }
                }
                setPayment();
            }else if (type.equalsIgnoreCase("4")){
                // Type "4": recommendations, each with up to three image fields.
                recommedationList=new ArrayList<>();
                documentList=new ArrayList<>();
                for (int i=0;i<jsonArray.size();i++){
                    jsonObject=jsonArray.get(i).getAsJsonObject();
                    RecommendationModel model=new RecommendationModel();
                    model.setRecommendation_id(jsonObject.get("recommendation_id").getAsString());
                    model.setRecommendation_type(jsonObject.get("recommendation_type").getAsString());
                    model.setRecommendation_date(jsonObject.get("recommendation_date").getAsString());
                    model.setDue_date(jsonObject.get("due_date").getAsString());
                    model.setDescription(jsonObject.get("description").getAsString());
                    model.setImage1(jsonObject.get("image1").getAsString());
                    model.setImage2(jsonObject.get("image2").getAsString());
                    model.setImage3(jsonObject.get("image3").getAsString());
                    recommedationList.add(model);
                }
                setRecommendation();
            }else if (type.equalsIgnoreCase("5")){
                // Type "5": bunker supplies. This branch needs the most keys, so it fails most
                // easily when the response lacks one.
                bunkerList=new ArrayList<>();
                documentList=new ArrayList<>();
                for (int i=0;i<jsonArray.size();i++){
                    jsonObject=jsonArray.get(i).getAsJsonObject();
                    BunkerModel model=new BunkerModel();
                    model.setBunkerId(jsonObject.get("bunker_id").getAsString());
                    model.setDate_of_supply(jsonObject.get("date_of_supply").getAsString());
                    model.setSuppliers(jsonObject.get("suppliers").getAsString());
                    model.setPort_of_supply(jsonObject.get("port_of_supply").getAsString());
                    model.setMdo(jsonObject.get("mdo").getAsString());
                    model.setHfo(jsonObject.get("hfo").getAsString());
                    model.setLuboil_1_quality(jsonObject.get("luboil_1_type").getAsString());
                    model.setLuboil_1_type(jsonObject.get("luboil_1_type").getAsString());
                    model.setLuboil_2_type(jsonObject.get("luboil_2_type").getAsString());
                    model.setLuboil_2_quality(jsonObject.get("luboil_2_quantity").getAsString());
                    model.setOthers(jsonObject.get("others").getAsString());
                    model.setRemarks(jsonObject.get("remarks").getAsString());
                    model.setDue_date(jsonObject.get("due_date").getAsString());
                    model.setReminder(jsonObject.get("reminder").getAsString());
                    // The model's invoice number comes from the "invoice_num" key.
                    model.setInvoice_number(jsonObject.get("invoice_num").getAsString());
                    model.setInvoice_amount(jsonObject.get("invoice_amount").getAsString());
                    model.setCurrency(jsonObject.get("currency").getAsString());
                    model.setDocument1(jsonObject.get("document1").getAsString());
                    model.setDocument2(jsonObject.get("document2").getAsString());
                    model.setPaid(jsonObject.get("paid").getAsString());
                    model.setPaid_date(jsonObject.get("paid_date").getAsString());
                    model.setBunkerStatus(jsonObject.get("bunker_status").getAsString());
                    model.setMail_data(jsonObject.get("mail_status").getAsString());
                    model.setDocument_name1(jsonObject.get("document_name1").getAsString());
                    model.setDocument_name2(jsonObject.get("document_name2").getAsString());
                    bunkerList.add(model);
                }
                Log.e(TAG, "bunkerList.size"+bunkerList.size() );
                Log.e(TAG, "documentList:size "+documentList.size() );
                setBunker();
            }else if (type.equalsIgnoreCase("6")){
                // Type "6": crew balances, three values per row.
                crewList=new ArrayList<>();
                Log.e(TAG, "parseData: "+jsonArray.size() );
                for (int i=0;i<jsonArray.size();i++){
                    jsonObject=jsonArray.get(i).getAsJsonObject();
                    Datum model=new Datum();
                    model.setTotalCrew(jsonObject.get("total_crew").getAsString());
                    model.setCurrentBalance(jsonObject.get("current_balance").getAsString());
                    model.setpBalance(jsonObject.get("previous_balance").getAsString());
                    crewList.add(model);
                }
                setCrew();
            }
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

    /**
     * Each set* method installs a fresh LinearLayoutManager and a new adapter over the list just
     * built, so a later parse would replace the current list view entirely.
     */
    private void setCrew() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        crewAdapter =new PendingCrewBalance(mActivity,crewList);
        recylerRV.setAdapter(crewAdapter);
    }

    /**
     * The bunker and payment adapters also receive the shared documentList built in the same
     * parse.
     */
    private void setBunker() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        bAdapter=new PendingBunkerAdapter(mActivity,bunkerList,documentList);
        recylerRV.setAdapter(bAdapter);
    }

    private void setRecommendation() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        rAdapter=new PendingRecommendationAdapter(mActivity,recommedationList);
        recylerRV.setAdapter(rAdapter);
    }

    private void setPayment() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        payAdapter=new PendingPaymentAdapter(mActivity,paymentList,documentList);
        recylerRV.setAdapter(payAdapter);
    }

    private void setSurveyAdapter() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        sAdapter=new PendingSurveyAdapter(mActivity,surveyList);
        recylerRV.setAdapter(sAdapter);
    }

    private void setCertificateAdapter() {
        recylerRV.setLayoutManager(new LinearLayoutManager(mActivity));
        pAdapter=new PendingCertificateAdapter(mActivity,certificateList);
        recylerRV.setAdapter(pAdapter);
    }

    private void setClick() {
        backRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // It goes through onBackPressed so that the back button gets the same exit
                // animation.
                onBackPressed();
            }
        });
        menuRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.show();
            }
        });
        cancelLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        // The sheet is dismissed before the permission check, so a permission dialog does not
        // appear over it.
        downloadLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                // With permission already granted, only the download starts. The preview opens
                // only on the grant path in onRequestPermissionsResult.
                if (checkPermission()) {
                    startDownload();
                } else {
                    requestPermission();
                }
            }
        });
    }
    /**
     * Opens the type's preview page in whatever app handles ACTION_VIEW for the URL. Spaces in the
     * vessel name become underscores and a type prefix is added, e.g. "Sea Star" with type 2
     * becomes "Pending_Survey_For_Sea_Star". The vesselNAME field itself is overwritten, and only
     * types "1" to "5" set a preview URL; type "6" opens nothing.
     */
    private void showPreview() {
        vesselNAME=vesselNAME.replace(" ","_");
        if (type.equalsIgnoreCase("1")){
            vesselNAME="Pending_Certificate_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/preview_single_certificate/"+vesselID;
        }else if (type.equalsIgnoreCase("2")){
            vesselNAME="Pending_Survey_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/preview_single_survey/"+vesselID;
        }else if (type.equalsIgnoreCase("3")){
            vesselNAME="Pending_Payment_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/preview_single_payment/"+vesselID;
        }else if (type.equalsIgnoreCase("4")){
            vesselNAME="Pending_Recommendation_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/preview_single_recommendation/"+vesselID;
        }else if (type.equalsIgnoreCase("5")){
            vesselNAME="Pending_Bunker_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/preview_single_bunker/"+vesselID;
        }else if (type.equalsIgnoreCase("6")){
            // Crew balances have no preview page: only the download runs, as when storage was
            // already allowed.
            return;
        }
        Log.e(TAG, "startDownload: "+downloadUrl );
        // ACTION_VIEW with an https Uri goes to whatever app handles such links. If none is
        // installed, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse(downloadUrl);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Picks the download endpoint for the type and starts DownloadService with the vessel id, the
     * URL and a name built from the current vesselNAME field, which showPreview may already have
     * rewritten. Spaces become underscores and a type prefix is added, e.g. "Sea Star" with type 1
     * gives "Pending_Certificate_For_Sea_Star". For a type outside "1" to "6", downloadUrl keeps
     * its earlier value (null if never set) and vesselNAME only loses its spaces.
     */
    private void startDownload() {
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        vesselNAME=vesselNAME.replace(" ","_");
        if (type.equalsIgnoreCase("1")){
            vesselNAME="Pending_Certificate_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/download_single_certificate/"+vesselID;
        }else if (type.equalsIgnoreCase("2")){
            vesselNAME="Pending_Survey_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/download_single_survey/"+vesselID;
        }else if (type.equalsIgnoreCase("3")){
            vesselNAME="Pending_Payment_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/download_single_payment/"+vesselID;
        }else if (type.equalsIgnoreCase("4")){
            vesselNAME="Pending_Recommendation_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/download_single_recommendation/"+vesselID;
        }else if (type.equalsIgnoreCase("5")){
            vesselNAME="Pending_Bunker_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/download_single_bunker/"+vesselID;
        }else if (type.equalsIgnoreCase("6")){
            vesselNAME="Pending_Bunker_For_"+vesselNAME;
            downloadUrl="https://portal.example/index.php/PendingDetails/download_single_crew/"+vesselID;
        }
        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("vesselID",vesselID);
        intent.putExtra("downloadUrl", downloadUrl);
        // The extra keyed "timeStamp" carries the prefixed vessel name, trimmed, not a time value.
        intent.putExtra("timeStamp", vesselNAME.trim());
        // The service runs apart from this activity, so leaving the screen does not stop a
        // download that has started; progress is only heard while the receiver is registered.
        startService(intent);
    }

    private void registerReceiver() {
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver((broadcastReceiver),
                new IntentFilter("message_progress")
        );
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the manager from holding the receiver, and through it this
        // activity, after the activity is destroyed.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted.
     */
    private boolean checkPermission() {
        boolean result = false;
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }
        return result;
    }
    private void requestPermission() {
        // The answer arrives asynchronously in onRequestPermissionsResult under request code 1000,
        // which must match the check there.
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1000 is handled, which is the code requestPermission uses.
        if (requestCode == 1000) {
            // grantResults can be empty when the request is interrupted, hence the length check
            // before reading index 0. A grant opens the preview first (types "1" to "5")
            // and then starts the download. A denial does nothing further.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPreview();
                startDownload();
            }
        }
    }
    /**
     * Binds the header and list views. The title shows vesselNAME as received, before any download
     * renames the field.
     */
    private void setView() {
        backRL=(RelativeLayout)findViewById(R.id.backRL);
        menuRL=(RelativeLayout)findViewById(R.id.menuRL);
        recylerRV=(RecyclerView)findViewById(R.id.recylerRV);
        vesselNameTV=(TextView)findViewById(R.id.vesselNameTV);
        menuIV=(ImageView)findViewById(R.id.menuIV);
        vesselNameTV.setText(vesselNAME);
    }
    @Override
    public void onBackPressed(){
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
