package brarivio.com.brarivio.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;

/**
 * The Contact Us page: how to reach the support desk, from the contact_us_text string; the
 * e-mail address and telephone number in it are links.
 */
public class ContactUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_info_page);
        ((TextView) findViewById(R.id.titleTV)).setText(getString(R.string.contact_us_title));
        TextView infoTV = findViewById(R.id.infoTV);
        infoTV.setText(getString(R.string.contact_us_text));
        Linkify.addLinks(infoTV, Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.WEB_URLS);
        findViewById(R.id.backLL).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }
}
