/*
 * Shows a menu screen whose tiles each open another screen, handing on the current user. onCreate
 * reads the user ID from the "userID" extra into one field, inflates the layout, looks up the nine
 * clickable views and registers this activity as their single click listener. onClick routes by
 * view id: the back view closes the screen, and each of the eight tiles starts its own target
 * activity with that same user ID put back under "userID".
 */
package brarivio.com.brarivio.activities.invoice_module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.invoice_module.bank_module.BankListActivity;
import brarivio.com.brarivio.activities.invoice_module.company_module.CompanyListActivity;
import brarivio.com.brarivio.activities.invoice_module.currency_module.CurrencyListActivity;
import brarivio.com.brarivio.activities.invoice_module.invoice_company_module.InvocingCompanyActivity;
import brarivio.com.brarivio.activities.invoice_module.mail_sign_module.MailSignListActivity;
import brarivio.com.brarivio.activities.invoice_module.signature_module.SignatureListActivity;
import brarivio.com.brarivio.activities.invoice_module.stamp_module.StampListActivity;
import brarivio.com.brarivio.activities.invoice_module.vessal_module.VesselListActivity;

public class ManageUtilsActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout backRL;
    LinearLayout companyLL, vesselsLL, currencyLL, stampLL, signLL, bankLL,inv_companyLL,mail_signLL;
    /**
     * Context for every Intent built in onClick; it refers to this same activity, captured when
     * the object is constructed.
     */
    Activity mActivity = ManageUtilsActivity.this;
    String TAG = getClass().getSimpleName();
    /**
     * Starts empty; onCreate replaces it with the "userID" extra, which is null when the launching
     * Intent lacks that extra, and that null is then forwarded as is.
     */
    String strUserID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Phones are locked to portrait; where the isTablet resource is true the orientation is
        // left to the system.
        if (!isTablet)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_manage_utils);
        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
        }
        // Must run after setContentView and before the listener calls below: the lookups need the
        // inflated layout, and setOnClickListener on a field left null would throw.
        setViews();
        backRL.setOnClickListener(this);
        companyLL.setOnClickListener(this);
        vesselsLL.setOnClickListener(this);
        currencyLL.setOnClickListener(this);
        stampLL.setOnClickListener(this);
        signLL.setOnClickListener(this);
        bankLL.setOnClickListener(this);
        inv_companyLL.setOnClickListener(this);
        mail_signLL.setOnClickListener(this);

    }


    /**
     * Resolves each field from the inflated layout; each id has to exist in activity_manage_utils
     * or that field stays null.
     */
    private void setViews() {
        backRL = (RelativeLayout)findViewById(R.id.backRL);
        companyLL = (LinearLayout)findViewById(R.id.companyLL);
        vesselsLL = (LinearLayout) findViewById(R.id.vesselsLL);
        currencyLL = (LinearLayout)findViewById(R.id.currencyLL);
        stampLL = (LinearLayout)findViewById(R.id.stampLL);
        signLL = (LinearLayout)findViewById(R.id.signLL);
        bankLL = (LinearLayout)findViewById(R.id.bankLL);
        inv_companyLL = (LinearLayout)findViewById(R.id.inv_companyLL);
        mail_signLL = (LinearLayout)findViewById(R.id.mail_signLL);
    }

    @Override
    public void onClick(View v) {
        // Every tile case follows one pattern: an explicit Intent to the target screen carrying
        // strUserID as "userID". A click from a view not listed here does nothing.
        switch (v.getId()) {
            case R.id.backRL:
                onBackPressed();
                break;
            case R.id.vesselsLL:
                Intent intentvssl = new Intent(mActivity, VesselListActivity.class);
                intentvssl.putExtra("userID", strUserID);
                startActivity(intentvssl);
                break;
            case R.id.companyLL:
                Intent intentcmp = new Intent(mActivity, CompanyListActivity.class);
                intentcmp.putExtra("userID", strUserID);
                startActivity(intentcmp);
                break;
            case R.id.currencyLL:
                Intent intentcurr = new Intent(mActivity, CurrencyListActivity.class);
                intentcurr.putExtra("userID", strUserID);
                startActivity(intentcurr);
                break;
            case R.id.stampLL:
                Intent intentstamp = new Intent(mActivity, StampListActivity.class);
                intentstamp.putExtra("userID", strUserID);
                startActivity(intentstamp);
                break;
            case R.id.signLL:
                Intent intentsign = new Intent(mActivity, SignatureListActivity.class);
                intentsign.putExtra("userID", strUserID);
                startActivity(intentsign);
                break;
            case R.id.bankLL:
                Intent intentbank = new Intent(mActivity, BankListActivity.class);
                intentbank.putExtra("userID", strUserID);
                startActivity(intentbank);
                break;
            case R.id.inv_companyLL:
                Intent intentInv_company = new Intent(mActivity, InvocingCompanyActivity.class);
                intentInv_company.putExtra("userID", strUserID);
                startActivity(intentInv_company);
                break;
            case R.id.mail_signLL:
                Intent intentMailSign = new Intent(mActivity, MailSignListActivity.class);
                intentMailSign.putExtra("userID", strUserID);
                startActivity(intentMailSign);
                break;

        }
    }

    /**
     * Runs the inherited back handling and then finish, so both the system back button and the
     * back view close this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
