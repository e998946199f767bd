/*
 * Lets an admin trigger the server-side push-notification jobs for one company, one button per job
 * type. onCreate reads the company id from the launching intent, then setView binds the buttons
 * and setClick wires them, in that order. Each wired push button calls sendPushApi with its own
 * endpoint and with itself. sendPushApi appends the company id as a query parameter, runs the call
 * asynchronously behind a progress dialog, and on success relabels the tapped button to a resend
 * label. The shared companyId field must be set before any tap, which onCreate ensures by reading
 * it before setClick runs.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.notificationSetting.NotificationSetting;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CronCompanyActivity extends AppCompatActivity {



    /**
     * Holds this activity so the anonymous listeners and the Retrofit callback can pass it as the
     * context for dialogs and the API client.
     */
    AppCompatActivity mActivity  = this;

     LinearLayout backLL;
    Button certificatePushBT,certificateEmailBT,recommendationPushBT,
            recommendationEmailBT,surveyPushBT,surveyEmailBT,bunkerPushBT,bunkerEmailBT,reminderPushBT,reminderEmailBT;

     /**
      * Read once from the "companyId" extra; if the extra is absent this is null, and string
      * concatenation in sendPushApi then sends the literal text "null" as the id.
      */
     String companyId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cron_company_push);

        // Phones are locked to portrait; devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) {

            //for Mobile devices. Set Potrait orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        companyId = getIntent().getStringExtra("companyId");

        // setView must run before setClick, because setClick calls setOnClickListener on the
        // fields that findViewById fills; reversing the calls would throw a NullPointerException.
        setView();
        setClick();

    }

    private void setView() {
        backLL = findViewById(R.id.backLL);
        certificatePushBT = findViewById(R.id.certificatePushBT);
        certificateEmailBT = findViewById(R.id.certificateEmailBT);
        recommendationPushBT = findViewById(R.id.recommendationPushBT);
        recommendationEmailBT = findViewById(R.id.recommendationEmailBT);
        surveyPushBT = findViewById(R.id.surveyPushBT);
        surveyEmailBT = findViewById(R.id.surveyEmailBT);
        bunkerPushBT = findViewById(R.id.bunkerPushBT);
        bunkerEmailBT = findViewById(R.id.bunkerEmailBT);
        reminderPushBT = findViewById(R.id.reminderPushBT);
        reminderEmailBT = findViewById(R.id.reminderEmailBT);
    }

    private void setClick() {

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            onBackPressed();
            }
        });

        // Each push listener passes its own endpoint and its own button, so the response handler
        // relabels exactly the button that was tapped.
        certificatePushBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPushApi("https://root.marine-portal.example/MarineWebservices/push_notifications/cron_certificate_company.php",certificatePushBT);
            }
        });

        certificateEmailBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        recommendationPushBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPushApi("https://root.marine-portal.example/MarineWebservices/push_notifications/cron_recommendation_company.php",recommendationPushBT);
            }
        });

        surveyPushBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPushApi("https://root.marine-portal.example/MarineWebservices/push_notifications/cron_survey_company.php",surveyPushBT);

            }
        });
        bunkerPushBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPushApi("https://root.marine-portal.example/MarineWebservices/push_notifications/cron_bunker_company.php",bunkerPushBT);

            }
        });


        reminderPushBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPushApi("https://root.marine-portal.example/MarineWebservices/push_notifications/cron_payment_reminder_company.php",reminderPushBT);

            }
        });

    }

    /**
     * The Button parameter is whichever button was tapped, not only the reminder button. The query
     * is built by plain concatenation, so url must not already carry a query string: for companyId
     * "42", an endpoint ending in cron_survey_company.php becomes cron_survey_company.php?id=42.
     */
    private void sendPushApi(String url, Button reminderPushBT) {
        // The dialog opened here is closed in both onResponse and onFailure, so every call path
        // hides it again.
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService =
                ApiClient.getClient(mActivity).create(ApiInterface.class);
        ;
        Call<NotificationSetting> call = apiService.getNotificationSetting(url+"?id="+companyId);

        call.enqueue(new Callback<NotificationSetting>() {
            @Override
            public void onResponse(Call<NotificationSetting> call, Response<NotificationSetting> response) {
                AlertDialogManager.hideProgressDialog();
                // Success needs a non-null body whose status is 1; a null body (for example, a
                // non-2xx HTTP reply) or any other status shows the no-data alert and leaves the
                // button as it was.
                if (response.body() != null && response.body().getStatus() == 1) {
                    // The new label only marks the job as already sent; the listener is unchanged,
                    // so a second tap calls the same endpoint again.
                    reminderPushBT.setText(getString(R.string.resendPushNotification));
                    reminderPushBT.setTextColor(getResources().getColor(R.color.light_white));
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pushSent));
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataAvailable));
                }
            }

            @Override
            public void onFailure(Call<NotificationSetting> call, Throwable t) {
                // A network failure closes the dialog and shows the error. The button keeps its
                // label.
                AlertDialogManager.hideProgressDialog();
                t.printStackTrace();
                // The alert shows the throwable's toString, which is its class name followed by
                // its message.
                AlertDialogManager.showAlertDialog(mActivity, t.toString());
            }
        });
    }

    /**
     * Finishes without calling super, with no enter animation (0) and the closing screen sliding
     * out via bottom_down.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }


}
