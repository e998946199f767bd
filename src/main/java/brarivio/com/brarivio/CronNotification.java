/*
 * The screen inflates the layout that carries both push and e-mail buttons, hides every e-mail
 * button, and gives each push button its own cron script name. A tap shows the progress dialog,
 * builds the full script URL from Constant.SERVER and sends it through a freshly created Retrofit
 * service. The reply is reported in an alert, and a successful button is relabelled. There is no
 * shared state beyond the button views themselves.
 */
package brarivio.com.brarivio;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Admin screen that runs the reminder pushes for all companies at once, one button per category:
 * the fleet-wide twin of CronCompanyActivity (which runs them for one company). Each button
 * calls its push_notifications/cron_*.php script through ApiInterface.sendPushToAll.
 */
public class CronNotification extends AppCompatActivity {

    /**
     * Kept as a field so the anonymous callbacks below can pass the activity to the dialog
     * helpers.
     */
    AppCompatActivity mActivity = this;

    LinearLayout backLL;
    Button certificatePushBT, recommendationPushBT, surveyPushBT, bunkerPushBT, reminderPushBT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cron_company_push);
        // Phones are locked to portrait; tablets may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setView();
        setClick();
    }

    private void setView() {
        backLL = findViewById(R.id.backLL);
        certificatePushBT = findViewById(R.id.certificatePushBT);
        recommendationPushBT = findViewById(R.id.recommendationPushBT);
        surveyPushBT = findViewById(R.id.surveyPushBT);
        bunkerPushBT = findViewById(R.id.bunkerPushBT);
        reminderPushBT = findViewById(R.id.reminderPushBT);
        // There is no e-mail run for all companies, so the e-mail buttons are not shown.
        int[] emailButtons = {R.id.certificateEmailBT, R.id.recommendationEmailBT, R.id.surveyEmailBT,
                R.id.bunkerEmailBT, R.id.reminderEmailBT};
        // Every id in the array must exist in the inflated layout, or findViewById returns null
        // and setVisibility throws.
        for (int id : emailButtons) {
            findViewById(id).setVisibility(View.GONE);
        }
    }

    private void setClick() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Script names are passed as written; for example, the survey button ends up calling
        // Constant.SERVER + "push_notifications/cron_survey.php".
        setPush(certificatePushBT, "cron_certificate.php");
        setPush(recommendationPushBT, "cron_recommendation.php");
        setPush(surveyPushBT, "cron_survey.php");
        setPush(bunkerPushBT, "cron_bunker.php");
        setPush(reminderPushBT, "cron_payment_reminder.php");
    }

    /**
     * Both arguments are final because the click listener captures them; the button is handed on
     * so the reply can relabel that same button.
     */
    private void setPush(final Button button, final String script) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPushApi(Constant.SERVER + "push_notifications/" + script, button);
            }
        });
    }

    /**
     * Status 1 means pushes were sent; the tapped button then reads "resend". Any other status
     * means nothing was due.
     */
    private void sendPushApi(String url, final Button button) {
        AlertDialogManager.showProgressDialog(mActivity);
        // A new service is built on every tap rather than reusing the application's cached one.
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);
        Call<RetroResponse> call = apiService.sendPushToAll(url);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // A null body, which Retrofit gives on a non-2xx reply, falls to the "no data"
                // branch, the same as any status other than 1.
                if (response.body() != null && response.body().getStatus() == 1) {
                    // The relabelled text and colour last only while this activity lives; a new
                    // instance shows the original labels.
                    button.setText(getString(R.string.resendPushNotification));
                    button.setTextColor(getResources().getColor(R.color.light_white));
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pushSent));
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.noDataAvailable));
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                AlertDialogManager.hideProgressDialog();
                t.printStackTrace();
                // Shows the throwable's toString, which includes its class name, rather than only
                // its message.
                AlertDialogManager.showAlertDialog(mActivity, t.toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // No enter animation; the closing screen drops to the bottom.
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
