/*
 * Displays the duereport layout, and each onResume calls getDueCertificate, so any loading placed
 * there runs again every time the screen returns to the foreground.
 */
package brarivio.com.brarivio.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;

public class DueCertificateActivity extends AppCompatActivity {
    private static final String TAG = "DueCertificateActivity";
    AppCompatActivity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duereport);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDueCertificate();
    }

    private void getDueCertificate() {
    }
}
