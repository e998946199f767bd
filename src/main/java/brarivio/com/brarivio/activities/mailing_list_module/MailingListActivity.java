/*
 * Hosts the mailing-list and address-book fragments in frameContainer and chooses the header by
 * the stored "user_role" preference. The "Company" role gets a two-tab header, where each tap
 * swaps the fragment and the tab backgrounds. Any other role sees a single title and only the
 * mailing list. The intent's user id, company id and access token are copied into public static
 * fields, as is the add button, so other code can read them while the activity exists.
 */
package brarivio.com.brarivio.activities.mailing_list_module;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.fragments.AddressBookFragment;
import brarivio.com.brarivio.fragments.MailingListFragment;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class MailingListActivity extends BaseActivity implements View.OnClickListener {

    FrameLayout frameContainer;
    LinearLayout backLL;
    /**
     * Static, so it holds the view from the most recently created instance of this activity
     * until that instance is destroyed.
     */
    public static LinearLayout addLL;
    LinearLayout headerLL;
    TextView mailingListTV, addressBookTV, mailingListSingleTV;

    FragmentActivity mActivity = MailingListActivity.this;
    String TAG = getClass().getSimpleName();

    /**
     * Overwritten by each new instance from its intent. A missing extra sets the field to null
     * rather than keeping the empty default.
     */
    public static String strUserID = "", strCompanyID = "", strAccessToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_mailing_list);

        setViews();

        backLL.setOnClickListener(this);
        mailingListTV.setOnClickListener(this);
        addressBookTV.setOnClickListener(this);
    }

    private void setViews() {
        frameContainer = findViewById(R.id.frameContainer);
        backLL = findViewById(R.id.backLL);
        addLL = findViewById(R.id.addLL);
        headerLL = findViewById(R.id.headerLL);
        mailingListTV = findViewById(R.id.mailingListTV);
        addressBookTV = findViewById(R.id.addressBookTV);
        mailingListSingleTV = findViewById(R.id.mailingListSingleTV);


        // This match is case-sensitive, while the layout choice below ignores case. A stored
        // "user" would therefore keep addLL visible yet still get the single-title layout.
        if (BrariVioPreference.readString(mActivity,
                "user_role", "").equals("User")) {
            //User
            addLL.setVisibility(View.GONE);
        } else {
            addLL.setVisibility(View.VISIBLE);
        }

        if (getIntent() != null) {
            strUserID = getIntent().getStringExtra("userID");
            strCompanyID = getIntent().getStringExtra("companyID");
            strAccessToken = getIntent().getStringExtra("access_token");
        }

        if (BrariVioPreference.readString(mActivity,
                "user_role", "").equalsIgnoreCase("User")) {
            //User
            mailingListSingleTV.setVisibility(View.VISIBLE);
            headerLL.setVisibility(View.GONE);
            // Every role branch starts on MailingListFragment without using the back stack.
            switchFragment(mActivity, new MailingListFragment(), "mailing_list_fragment", false, null);
        } else {
            if (BrariVioPreference.readString(mActivity,
                    "user_role", "").equalsIgnoreCase("Company")) {
                //Company
                mailingListSingleTV.setVisibility(View.GONE);
                headerLL.setVisibility(View.VISIBLE);

                // A blue background marks the active tab and a black one the inactive tab. The two
                // tab clicks in onClick swap these pairs.
                mailingListTV.setBackground(getResources().getDrawable(R.drawable.left_active_blue_bg));
                addressBookTV.setBackground(getResources().getDrawable(R.drawable.right_active_black_bg));
                switchFragment(mActivity, new MailingListFragment(), "mailing_list_fragment", false, null);
            } else {
                mailingListSingleTV.setVisibility(View.VISIBLE);
                headerLL.setVisibility(View.GONE);
                switchFragment(mActivity, new MailingListFragment(), "mailing_list_fragment", false, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                finish();
                break;

            case R.id.mailingListTV:
                mailingListTV.setBackground(getResources().getDrawable(R.drawable.left_active_blue_bg));
                addressBookTV.setBackground(getResources().getDrawable(R.drawable.right_active_black_bg));
                // Each tap builds a new fragment and replaces the current one, even on the tab
                // already shown. Nothing is added to the back stack, so Back leaves the activity.
                switchFragment(mActivity, new MailingListFragment(), "mailing_list_fragment", false, null);
                break;

            case R.id.addressBookTV:
                mailingListTV.setBackground(getResources().getDrawable(R.drawable.left_active_black_bg));
                addressBookTV.setBackground(getResources().getDrawable(R.drawable.right_active_blue_bg));
                switchFragment(mActivity, new AddressBookFragment(), "address_book_fragment", false, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Compares against this instance's own view, so destroying an older instance does not
        // clear the addLL set by a newer one.
        if (addLL == findViewById(R.id.addLL)) {
            addLL = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Replaces whatever is in frameContainer with the given fragment, tagged with tag. Passing
     * true for addToBackStack records the change under the same tag. A null fragment makes the
     * method do nothing.
     */
    public void switchFragment(FragmentActivity mActivity,
                               Fragment fragment, String tag, boolean addToBackStack,
                               Bundle bundle) {
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        if (fragment != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.frameContainer, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            if (bundle != null) {
                // Arguments are attached before commit, while the fragment is not yet added.
                fragment.setArguments(bundle);
            }
            transaction.commit();
            // Runs the commit at once, so the new fragment is in place when this method returns
            // instead of after a later frame.
            mFragmentManager.executePendingTransactions();
        }
    }

}
