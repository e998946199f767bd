/*
 * Shows one read-only record (a company, vessel, currency, mail signature, bank account or stamp)
 * in one shared layout. The "strType" string extra picks the case, and the record itself arrives
 * as the Serializable "model" extra. onCreate locks phones to portrait, inflates the layout and
 * binds every view through setViews. It then runs one switch branch that relabels the heading
 * TextViews, hides or shows the numbered LinearLayout rows and fills the value TextViews, writing
 * "N/A" for empty strings. Mail-signature and stamp images load asynchronously with Glide, and the
 * close area and back key both leave with a zoom-out animation.
 */
package brarivio.com.brarivio.activities.invoice_module.company_module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Bank_Model;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.CompaniesModel;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Currency_Model;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.MailSignModel;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Stamps_Model;
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.VesselSearchInvoiceModel;

/**
 * Implements View.OnClickListener so the activity itself handles the close-area click that is
 * registered at the end of onCreate.
 */
public class DetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Value TextViews are numbered to match their rows, and there is no address6TV. Row 6 is only
     * toggled, and in the stamp case it is labeled through addressHead6TV.
     */
    TextView txtCompany_NameTV, address1TV, address2TV, address3TV, address4TV, address5TV, address7TV, address8TV, address9TV, addressHead1TV, addressHead2TV, addressHead3TV, addressHead4TV, addressHead5TV, addressHead6TV, addressHead7TV, addressHead8TV, addressHead9TV, companyTV;
    /**
     * Each branch changes only the rows it uses, so any row a branch does not touch keeps whatever
     * visibility the layout declares.
     */
    LinearLayout companyLL, address3LL, address5LL, address4LL, address2LL, address6LL, address1LL, address7LL, address8LL, address9LL;
    RelativeLayout closeRL;
    /**
     * Only the model that matches the screen type is assigned; the others stay null for the life
     * of the activity.
     */
    CompaniesModel mCompanyModel;
    VesselSearchInvoiceModel mVesselModel;
    Currency_Model mCurrencyModel;
    MailSignModel mMailSignModel;
    Bank_Model mBankModel;
    Stamps_Model mStampModel;
    ImageView image;

    /**
     * Captured at construction so the Glide calls below have an activity reference to bind their
     * requests to.
     */
    Activity mActivity = DetailsActivity.this;

    /**
     * Holds the strType extra, which selects the switch branch in onCreate.
     */
    String strScreenType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Setting Screen Orientation
        if (getResources().getBoolean(R.bool.isTablet)) {
        } else {
            // Tablets keep the system default orientation; only devices whose isTablet resource is
            // false are forced to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //Setting Content View
        setContentView(R.layout.activity_details);

        //Initializing all Views
        setViews();

        // setViews has already run at this point, so every view field written in the branches
        // below is bound. Moving this block above setViews would make the setText calls hit null
        // fields.
        if (getIntent() != null) {
            strScreenType = getIntent().getStringExtra("strType");
            // A type string that matches no case leaves the layout's default labels and texts
            // untouched, and the close listener below is still registered.
            switch (strScreenType) {
                case "CompanyDetail":
                    mCompanyModel = (CompaniesModel) getIntent().getSerializableExtra("model");
                    // The company case keeps the layout's default headings and all five address
                    // rows, so only the values are set.
                    txtCompany_NameTV.setText(mCompanyModel.getCompany_name());
                    // Every field in every branch follows the same rule: an empty string shows
                    // N/A, and anything else is shown as is. For example, address1 "" displays
                    // N/A, while "Pier 4" displays Pier 4.
                    if (mCompanyModel.getAddress1().equals("")) {
                        address1TV.setText("N/A");
                    } else {
                        address1TV.setText(mCompanyModel.getAddress1());
                    }
                    if (mCompanyModel.getAddress2().equals("")) {
                        address2TV.setText("N/A");
                    } else {
                        address2TV.setText(mCompanyModel.getAddress2());
                    }
                    if (mCompanyModel.getAddress3().equals("")) {
                        address3TV.setText("N/A");
                    } else {
                        address3TV.setText(mCompanyModel.getAddress3());
                    }
                    if (mCompanyModel.getAddress4().equals("")) {
                        address4TV.setText("N/A");
                    } else {
                        address4TV.setText(mCompanyModel.getAddress4());
                    }
                    if (mCompanyModel.getAddress5().equals("")) {
                        address5TV.setText("N/A");
                    } else {
                        address5TV.setText(mCompanyModel.getAddress5());
                    }
                    break;
                case "VesselDetail":
                    mVesselModel = (VesselSearchInvoiceModel) getIntent().getSerializableExtra("model");
                    // A vessel uses only rows 1 and 2 (IMO number and flag), so rows 3 to 5 are
                    // hidden.
                    address3LL.setVisibility(View.GONE);
                    address4LL.setVisibility(View.GONE);
                    address5LL.setVisibility(View.GONE);
                    companyTV.setText(getResources().getString(R.string.vessel_name));
                    addressHead1TV.setText(getResources().getString(R.string.imonumber));
                    addressHead2TV.setText(getResources().getString(R.string.flag11_));
                    txtCompany_NameTV.setText(mVesselModel.getVessel_name());
                    if (mVesselModel.getIMO_no().equals("")) {
                        address1TV.setText("N/A");
                    } else {
                        address1TV.setText(mVesselModel.getIMO_no());
                    }
                    if (mVesselModel.getFlag().equals("")) {
                        address2TV.setText("N/A");
                    } else {
                        address2TV.setText(mVesselModel.getFlag());
                    }
                    break;
                case "CurrencyDetail":
                    mCurrencyModel = (Currency_Model) getIntent().getSerializableExtra("model");
                    // Currency uses only row 1. The name TextView shows the alias name, and row 1,
                    // headed currency code, shows getCurrency_name.
                    address3LL.setVisibility(View.GONE);
                    address4LL.setVisibility(View.GONE);
                    address5LL.setVisibility(View.GONE);
                    address2LL.setVisibility(View.GONE);
                    companyTV.setText(getResources().getString(R.string.currency_name));
                    addressHead1TV.setText(getResources().getString(R.string.currency_code));
                    txtCompany_NameTV.setText(mCurrencyModel.getAlias_name());
                    if (mCurrencyModel.getCurrency_name().equals("")) {
                        address1TV.setText("N/A");
                    } else {
                        address1TV.setText(mCurrencyModel.getCurrency_name());
                    }
                    break;
                case "MailSIGNDetail":
                    mMailSignModel = (MailSignModel) getIntent().getSerializableExtra("model");
                    companyTV.setText(getResources().getString(R.string.company_name));
                    addressHead1TV.setText(getResources().getString(R.string.email));
                    addressHead2TV.setText(getResources().getString(R.string.phone_number));
                    addressHead3TV.setText(getResources().getString(R.string.fax));
                    addressHead4TV.setText(getResources().getString(R.string.website));
                    addressHead5TV.setText(getResources().getString(R.string.mail_text));
                    // Row 6 is made visible here, while its heading is left at the layout default.
                    address6LL.setVisibility(View.VISIBLE);
                    txtCompany_NameTV.setText(mMailSignModel.getCompany());
                    if (mMailSignModel.getEmail().equals("")) {
                        address1TV.setText("N/A");
                    } else {
                        address1TV.setText(mMailSignModel.getEmail());
                    }
                    if (mMailSignModel.getPhone().equals("")) {
                        address2TV.setText("N/A");
                    } else {
                        address2TV.setText(mMailSignModel.getPhone());
                    }
                    if (mMailSignModel.getFax().equals("")) {
                        address3TV.setText("N/A");
                    } else {
                        address3TV.setText(mMailSignModel.getFax());
                    }
                    if (mMailSignModel.getWebsite().equals("")) {
                        address4TV.setText("N/A");
                    } else {
                        address4TV.setText(mMailSignModel.getWebsite());
                    }
                    if (mMailSignModel.getMail_text().equals("")) {
                        address5TV.setText("N/A");
                    } else {
                        address5TV.setText(mMailSignModel.getMail_text());
                    }
                    // The logo is loaded as given, with no site-root prefix, unlike the stamp
                    // case. An empty string skips loading and leaves the ImageView as the layout
                    // defines it.
                    String strImage = mMailSignModel.getLogo();
                    if (!strImage.equals("")) {
                        // asBitmap decodes the source as a single static bitmap, and Glide.with
                        // ties the request to this activity's lifecycle.
                        Glide.with(mActivity)
                                .asBitmap()
                                .load(strImage)
                                .into(image);
                    }

                    break;

                case "BankDetails":
                    mBankModel = (Bank_Model) getIntent().getSerializableExtra("model");
                    companyTV.setText(getResources().getString(R.string.beneficiary_name));
                    addressHead1TV.setText(getResources().getString(R.string.bank_name));
                    addressHead2TV.setText(getResources().getString(R.string.address_line1));
                    addressHead3TV.setText(getResources().getString(R.string.address_line2));
                    addressHead4TV.setText(getResources().getString(R.string.iban_ron));
                    addressHead5TV.setText(getResources().getString(R.string.iban_usd));
                    addressHead7TV.setText(getResources().getString(R.string.iban_eur));
                    addressHead8TV.setText(getResources().getString(R.string.iban_gbp));
                    addressHead9TV.setText(getResources().getString(R.string.swift));
                    // Bank uses rows 1 to 5 plus 7 to 9 and hides row 6, so heading 6 is not
                    // relabeled.
                    address6LL.setVisibility(View.GONE);
                    address7LL.setVisibility(View.VISIBLE);
                    address8LL.setVisibility(View.VISIBLE);
                    address9LL.setVisibility(View.VISIBLE);
                    txtCompany_NameTV.setText(mBankModel.getBeneficiary());
                    if (mBankModel.getBank_name().equals("")) {
                        address1TV.setText("N/A");
                    } else {
                        address1TV.setText(mBankModel.getBank_name());
                    }
                    if (mBankModel.getAddress1().equals("")) {
                        address2TV.setText("N/A");
                    } else {
                        address2TV.setText(mBankModel.getAddress1());
                    }
                    if (mBankModel.getAddress2().equals("")) {
                        address3TV.setText("N/A");
                    } else {
                        address3TV.setText(mBankModel.getAddress2());
                    }
                    // The IBANs fill rows 4, 5, 7 and 8 in the order RON, USD, EUR, GBP, skipping
                    // the hidden row 6, and SWIFT goes in row 9.
                    if (mBankModel.getIban_ron().equals("")) {
                        address4TV.setText("N/A");
                    } else {
                        address4TV.setText(mBankModel.getIban_ron());
                    }
                    if (mBankModel.getIban_usd().equals("")) {
                        address5TV.setText("N/A");
                    } else {
                        address5TV.setText(mBankModel.getIban_usd());
                    }
                    if (mBankModel.getIban_eur().equals("")) {
                        address7TV.setText("N/A");
                    } else {
                        address7TV.setText(mBankModel.getIban_eur());
                    }
                    if (mBankModel.getIban_gbp().equals("")) {
                        address8TV.setText("N/A");
                    } else {
                        address8TV.setText(mBankModel.getIban_gbp());
                    }
                    if (mBankModel.getSwift().equals("")) {
                        address9TV.setText("N/A");
                    } else {
                        address9TV.setText(mBankModel.getSwift());
                    }

                    break;
                case "StampDetail":
                    mStampModel = (Stamps_Model) getIntent().getSerializableExtra("model");
                    // Stamp hides rows 1 to 5 and shows only row 6, labeled as the stamp image.
                    companyTV.setText(getResources().getString(R.string.stamp_name));
                    addressHead6TV.setText(getResources().getString(R.string.stamp_image));
                    address6LL.setVisibility(View.VISIBLE);
                    address5LL.setVisibility(View.GONE);
                    address4LL.setVisibility(View.GONE);
                    address3LL.setVisibility(View.GONE);
                    address2LL.setVisibility(View.GONE);
                    address1LL.setVisibility(View.GONE);
                    txtCompany_NameTV.setText(mStampModel.getStamp_name());
                    String strStampImage = mStampModel.getStamp_image();
                    if (!strStampImage.equals("")) {
                        // Relative image paths are resolved against the website root
                        if (!strStampImage.contains("https") && !strStampImage.startsWith("http://")) {
                            // Plain concatenation: the stored path is appended directly after the
                            // root, which already ends with a slash.
                            String imageUrl = "https://www.shipping-app.example/" + strStampImage;
                            Glide.with(mActivity)
                                    .asBitmap()
                                    .load(imageUrl)
                                    .into(image);
                        } else {
                            Glide.with(mActivity)
                                    .asBitmap()
                                    .load(strStampImage)
                                    .into(image);
                        }
                    }

                    break;

            }
        }

        //Setting Onclick Listener on Close RL
        closeRL.setOnClickListener(this);

    }

    /**
     * Binds every field to its layout view. It must run after setContentView, because findViewById
     * searches the inflated layout and returns null before it exists.
     */
    private void setViews() {
        closeRL = findViewById(R.id.closeRL);
        txtCompany_NameTV = findViewById(R.id.txtCompany_NameTV);
        address1TV = findViewById(R.id.address1TV);
        address2TV = findViewById(R.id.address2TV);
        address3TV = findViewById(R.id.address3TV);
        address4TV = findViewById(R.id.address4TV);
        address5TV = findViewById(R.id.address5TV);
        address7TV = findViewById(R.id.address7TV);
        address8TV = findViewById(R.id.address8TV);
        address9TV = findViewById(R.id.address9TV);
        companyLL = findViewById(R.id.companyLL);
        address3LL = findViewById(R.id.address3LL);
        address5LL = findViewById(R.id.address5LL);
        address4LL = findViewById(R.id.address4LL);
        address2LL = findViewById(R.id.address2LL);
        address6LL = findViewById(R.id.address6LL);
        address1LL = findViewById(R.id.address1LL);
        address7LL = findViewById(R.id.address7LL);
        address8LL = findViewById(R.id.address8LL);
        address9LL = findViewById(R.id.address9LL);
        companyTV = findViewById(R.id.companyTV);
        addressHead1TV = findViewById(R.id.addressHead1TV);
        addressHead2TV = findViewById(R.id.addressHead2TV);
        addressHead3TV = findViewById(R.id.addressHead3TV);
        addressHead4TV = findViewById(R.id.addressHead4TV);
        addressHead5TV = findViewById(R.id.addressHead5TV);
        addressHead6TV = findViewById(R.id.addressHead6TV);
        addressHead7TV = findViewById(R.id.addressHead7TV);
        addressHead8TV = findViewById(R.id.addressHead8TV);
        addressHead9TV = findViewById(R.id.addressHead9TV);
        image = (ImageView) findViewById(R.id.image);
    }

    @Override
    public void onClick(View view) {
        // Only the close area has this listener, so it is the only id handled.
        switch (view.getId()) {
            case R.id.closeRL:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity by default. overridePendingTransition right
        // after finish plays no enter animation (0) and runs zoom_out on the leaving screen.
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.zoom_out);
    }
}
