/*
 * Lets the user choose, for one member passed in the intent under "MODEL", which modules send that
 * member push notifications and which send email, and then saves the choice. onCreate finds the
 * views, wires the taps and asks the server for the current settings through Retrofit. The reply's
 * two arrays become sets that setWidgets uses to tick rows and raise the matching boolean flags.
 * Each row tap flips one flag and redraws its icon. Pressing Update rebuilds the push and mail
 * arrays from the flags, and updateModules posts them with Volley. The fourteen flags are the
 * state shared by loading, tapping and saving.
 */
package brarivio.com.brarivio.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AllUserModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.utils.AlertDialogManager;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyMembersModulesPush extends AppCompatActivity{

    /**
     * Kept so the anonymous callbacks below can pass the activity as a context, since this inside
     * them is the callback.
     */
    AppCompatActivity mActivity=this;
    private static final String TAG ="CompanyMembersModulesPu" ;
    /**
     * Rows whose names end in PLL toggle a push flag and rows ending in MLL toggle a mail flag, as
     * wired in setClick. Internal and company news have only push rows.
     */
    LinearLayout backLL,internalPLL,companyPLL,reminderMLL,reminderPLL,bunkerMLL,bunkerPLL,
            crewMLL,crewPLL,recMLL,recPLL,surveyMLL,surveyPLL,certiMLL,certiPLL;
    TextViewBold updateTV;
    ImageView internalPIV,companyPIV,reminderMIV,reminderPIV,bunkerMIV,crewMIV,crewPIV;
  ImageView recMIV,recPIV,surveyMIV,surveyPIV,bunkerPIV,certiMIV,certiPIV;

  AllUserModel modal;

  /**
   * Each flag mirrors one row icon. All start false and become true only from the loaded settings
   * or a tap, so every row reads unchecked until the load returns.
   */
  boolean isMcertificate=false;
  boolean isPcertifcate=false;
  boolean isPinternal=false;
  boolean isPcompany=false;
  boolean isPsurvey=false;
  boolean isMsurvey=false;
  boolean isPreco=false;
  boolean isMreco=false;
  boolean isPcrew=false;
  boolean isMcrew=false;
  boolean isPbunker=false;
  boolean isMbunker=false;
  boolean isPreminder=false;
  boolean isMreminder=false;

  /**
   * The org.json arrays are rebuilt on each Update press and serialised into the POST body.
   */
  JSONArray arrayMail;
  JSONArray arrayPush;

  /**
   * The Gson arrays come from the Retrofit load reply and are read only to fill the lookup sets.
   */
  JsonArray mailArray;
  JsonArray pushArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.companymembers_modulespush);
        // The member's id is used both to load the settings and to save them.
        modal= (AllUserModel) getIntent().getSerializableExtra("MODEL");
        // setView must run before setClick and before the load, because both the listeners and the
        // load callback use the view fields it fills.
        setView();
        setClick();
        getPushMailDetail();
    }

  private void setView() {
        backLL=findViewById(R.id.backLL);
        updateTV=findViewById(R.id.updateTV);

        internalPLL=findViewById(R.id.internalPLL);
        companyPLL=findViewById(R.id.companyPLL);
        reminderMLL=findViewById(R.id.reminderMLL);
        reminderPLL=findViewById(R.id.reminderPLL);
        bunkerMLL=findViewById(R.id.bunkerMLL);
        bunkerPLL=findViewById(R.id.bunkerPLL);
        crewMLL=findViewById(R.id.crewMLL);
        crewPLL=findViewById(R.id.crewPLL);
        recMLL=findViewById(R.id.recMLL);
        recPLL=findViewById(R.id.recPLL);
        surveyMLL=findViewById(R.id.surveyMLL);
        surveyPLL=findViewById(R.id.surveyPLL);
        certiMLL=findViewById(R.id.certiMLL);
        certiPLL=findViewById(R.id.certiPLL);


         internalPIV=findViewById(R.id.internalPIV);
         companyPIV=findViewById(R.id.companyPIV);
         reminderMIV=findViewById(R.id.reminderMIV);
         reminderPIV=findViewById(R.id.reminderPIV);
         bunkerMIV=findViewById(R.id.bunkerMIV);
         crewMIV=findViewById(R.id.crewMIV);
         crewPIV=findViewById(R.id.crewPIV);
        recMIV=findViewById(R.id.recMIV);
        recPIV=findViewById(R.id.recPIV);
        surveyMIV=findViewById(R.id.surveyMIV);
        surveyPIV=findViewById(R.id.surveyPIV);
        bunkerPIV=findViewById(R.id.bunkerPIV);
        certiMIV=findViewById(R.id.certiMIV);
        certiPIV=findViewById(R.id.certiPIV);

  }

  private void setClick() {
        updateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // New arrays on every press keep repeated presses from piling up duplicate entries.
              arrayMail=new JSONArray();
              arrayPush=new JSONArray();
              // Company and internal news are sent as their label strings. The other modules are
              // sent as codes "1" to "6", shared with the mail array and with setWidgets. For
              // example, with only certificate push and crew mail ticked, push is ["1"] and mail
              // is ["6"].
              if(isPcompany){
                arrayPush.put("Company News");
              }
              if(isPinternal){
                arrayPush.put("Internal News");
              }
              if(isPcertifcate){
                arrayPush.put("1");
              }
              if(isPsurvey){
                arrayPush.put("2");
              }
              if(isPreminder){
                arrayPush.put("3");
              }
              if(isPbunker){
                arrayPush.put("4");
              }
              if(isPreco){
                arrayPush.put("5");
              }
              if(isPcrew){
                arrayPush.put("6");
              }

              if(isMcertificate){
                arrayMail.put("1");
              }
              if(isMsurvey){
                arrayMail.put("2");
              }
              if(isMreminder){
                arrayMail.put("3");
              }
              if(isMbunker){
                arrayMail.put("4");
              }
              if(isMreco){
                arrayMail.put("5");
              }
              if(isMcrew){
                arrayMail.put("6");
              }
              updateModules();
            }
        });
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        internalPLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClickWidget gets the value before the flip, and the flag is flipped
                // afterwards, so the icon and the flag end up in agreement. Reversing these two
                // lines would draw the opposite icon.
                setClickWidget(isPinternal,internalPIV);
                isPinternal = !isPinternal;
            }
        });

    companyPLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isPcompany,companyPIV);
        isPcompany = !isPcompany;
      }
    });
    certiMLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isMcertificate,certiMIV);
        isMcertificate = !isMcertificate;
      }
    });
    certiPLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isPcertifcate,certiPIV);
        isPcertifcate = !isPcertifcate;
      }
    });
    surveyMLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isMsurvey,surveyMIV);
        isMsurvey = !isMsurvey;
      }
    });
    surveyPLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isPsurvey,surveyPIV);
        isPsurvey = !isPsurvey;
      }
    });
    recMLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isMreco,recMIV);
        isMreco = !isMreco;
      }
    });
    recPLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isPreco,recPIV);
        isPreco = !isPreco;
      }
    });
    crewMLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isMcrew,crewMIV);
        isMcrew = !isMcrew;
      }
    });
    crewPLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isPcrew,crewPIV);
        isPcrew = !isPcrew;
      }
    });
    bunkerMLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isMbunker,bunkerMIV);
        isMbunker = !isMbunker;
      }
    });
    bunkerPLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isPbunker,bunkerPIV);
        isPbunker = !isPbunker;
      }
    });
    reminderMLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isMreminder,reminderMIV);
        isMreminder = !isMreminder;
      }
    });
    reminderPLL.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setClickWidget(isPreminder,reminderPIV);
        isPreminder = !isPreminder;
      }
    });
  }

  // Shows the icon for the toggled state: a checked state becomes unchecked and vice versa.
  private void setClickWidget(boolean state,ImageView widget){
   if(state){
     widget.setImageResource(R.drawable.uncheck_assign_big);
   }
   else{
     widget.setImageResource(R.drawable.check_assign_big);
   }
  }

  private void getPushMailDetail() {
        // The progress dialog is hidden in both the response and the failure callback.
        AlertDialogManager.showProgressDialog(mActivity);
        JsonObject mObject=new JsonObject();
        mObject.addProperty("id",modal.getId());
    BrariVioApplication.getInstance().getRetrofitAPIClient()
        .getPusherMailDetail(mObject).enqueue(new Callback<JsonObject>() {
      @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        AlertDialogManager.hideProgressDialog();
        JsonObject mRootObject= response.body();
        // status starts at 0, so a reply without a body is treated like a non-success reply and no
        // row gets ticked.
        int status=0;
        if(mRootObject!=null){
          status=mRootObject.get("status").getAsInt();
        }
        if(status==1){
          JsonObject mDataObject=mRootObject.getAsJsonObject("data");
          mailArray=mDataObject.getAsJsonArray("emailer_access_module");
          pushArray=mDataObject.getAsJsonArray("notification_access_module");
          // Sets make the lookups in setWidgets independent of order and of duplicates. Elements
          // are read with getAsString, so a JSON number 1 also becomes "1".
          HashSet mailSet=new HashSet();
          HashSet pushSet=new HashSet();
          if(mailArray.size()>0){
            for(int i=0;i<mailArray.size();i++){
              mailSet.add(mailArray.get(i).getAsString());
            }
          }

          if(pushArray.size()>0){
            for(int i=0;i<pushArray.size();i++){
              pushSet.add(pushArray.get(i).getAsString());
            }
          }
          setWidgets(mailSet,pushSet);
        }
      }

      // On failure no flag is set, and the screen keeps its starting state with every row
      // unchecked.
      @Override public void onFailure(Call<JsonObject> call, Throwable t) {
        t.printStackTrace();
        AlertDialogManager.hideProgressDialog();

      }
    });
  }

  /**
   * Only ever ticks rows: a code missing from a set leaves that flag and icon as they were. Codes
   * "1" to "6" name the same module in the mail and push sets, and the news labels are looked for
   * only in the push set.
   */
  private void setWidgets(HashSet mailSet, HashSet pushSet) {

        if(mailSet.contains("1")){
          isMcertificate=true;
          certiMIV.setImageResource(R.drawable.check_assign_big);
        }
        if(mailSet.contains("2")){
          isMsurvey=true;
          surveyMIV.setImageResource(R.drawable.check_assign_big);
        }
        if(mailSet.contains("3")){
          isMreminder=true;
          reminderMIV.setImageResource(R.drawable.check_assign_big);
        }
        if(mailSet.contains("4")){
          isMbunker=true;
          bunkerMIV.setImageResource(R.drawable.check_assign_big);
        }
        if(mailSet.contains("5")){
          isMreco=true;
          recMIV.setImageResource(R.drawable.check_assign_big);
        }
        if(mailSet.contains("6")){
          isMcrew=true;
          crewMIV.setImageResource(R.drawable.check_assign_big);
        }

        if(pushSet.contains("1")){
          isPcertifcate=true;
          certiPIV.setImageResource(R.drawable.check_assign_big);
        }
        if(pushSet.contains("2")){
          isPsurvey=true;
          surveyPIV.setImageResource(R.drawable.check_assign_big);
        }
        if(pushSet.contains("3")){
          isPreminder=true;
          reminderPIV.setImageResource(R.drawable.check_assign_big);
        }
        if(pushSet.contains("4")){
          isPbunker=true;
          bunkerPIV.setImageResource(R.drawable.check_assign_big);
        }
        if(pushSet.contains("5")){
          isPreco=true;
          recPIV.setImageResource(R.drawable.check_assign_big);
        }
        if(pushSet.contains("6")){
          isPcrew=true;
          crewPIV.setImageResource(R.drawable.check_assign_big);
        }
        // Company and internal news are matched by label text, so the server must return exactly
        // these strings for these rows to tick.
        if(pushSet.contains("Company News")){
          isPcompany=true;
          companyPIV.setImageResource(R.drawable.check_assign_big);
        }
        if(pushSet.contains("Internal News")){
          isPinternal=true;
          internalPIV.setImageResource(R.drawable.check_assign_big);
        }
  }

  private void updateModules() {
    AlertDialogManager.showProgressDialog(mActivity);
    // Builds the body with org.json, unlike the Gson object used for the load. The put calls can
    // throw only checked JSONException, which is logged.
    JSONObject mObject=new JSONObject();
    try {
      mObject.put("id",modal.getId());
      mObject.put("push_access_modules",arrayPush);
      mObject.put("mailer_access_modules",arrayMail);
    }catch (Exception e){
      e.printStackTrace();
    }

    Log.e(TAG, "updateModules: "+mObject );
    // The POST body comes from the getBody override below as raw JSON, so StringRequest's
    // form-parameter encoding is not used.
    StringRequest mStringRequest=new StringRequest(StringRequest.Method.POST,
        "https://root.company.example/Webservices/UpdatesNotificationSettingsForPushAndMailer.php",
        new com.android.volley.Response.Listener<String>() {
          @Override public void onResponse(String response) {
            AlertDialogManager.hideProgressDialog();
            Log.e(TAG, "onResponse: "+response );
            // Only status 1 closes the screen; any other status, or an unreadable reply, keeps
            // the edited flags so Update can be pressed again.
            boolean saved = false;
            try {
              saved = new JSONObject(response).getInt("status") == 1;
            } catch (Exception e) {
              e.printStackTrace();
            }
            if (saved) {
              AlertDialogManager.showAlertFinishDialog(mActivity,"Update Successfully");
            } else {
              Toast.makeText(mActivity, "Update failed, please try again", Toast.LENGTH_LONG).show();
            }
          }
        }, new com.android.volley.Response.ErrorListener() {
      // A network or HTTP error is handled like a reply with a non-1 status: the edited flags stay
      // so Update can be retried.
      @Override public void onErrorResponse(VolleyError error) {
        AlertDialogManager.hideProgressDialog();
        error.printStackTrace();
        Toast.makeText(mActivity, "Update failed, please try again", Toast.LENGTH_LONG).show();
      }
    }){
      @Override public byte[] getBody() throws AuthFailureError {
        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        return mObject.toString().getBytes();
      }
    };
    // Queued on the application's shared Volley queue, which delivers both listeners on the main
    // thread, so they can touch the views and show toasts directly.
    BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
  }
}
