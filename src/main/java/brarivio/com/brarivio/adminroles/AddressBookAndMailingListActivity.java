/*
 * Hosts two admin screens, a mailing list and an address book, in one frame container and switches
 * between them with a two-tab header whose left and right backgrounds mark the active tab. When
 * the activity is created it copies the stored access token into a static field, hides the add
 * control for the "SuperUser" role, and shows the mailing list first. Each tab click replaces the
 * current fragment without a back-stack entry, so back leaves the activity instead of stepping
 * between tabs.
 */
package brarivio.com.brarivio.adminroles;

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
import brarivio.com.brarivio.fragments.AdminAddressBookFragment;
import brarivio.com.brarivio.fragments.AdminMailingListFragment;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class AddressBookAndMailingListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it holds the value read by the most recently created instance and other classes
     * can read it without an activity reference; it is empty when no token is stored.
     */
    public static String strAccessToken = "";
    /**
     * Static add control, assigned in setViews and cleared in onDestroy, so code that reads it
     * must handle null once its owning activity is gone.
     */
    public static LinearLayout addLL;
    FragmentActivity mActivity = AddressBookAndMailingListActivity.this;
    String TAG = getClass().getSimpleName();
    FrameLayout frameContainer;
    LinearLayout backLL, headerLL;
    TextView mailingListTV, addressBookTV,mailingListSingleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep the default orientation handling.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_address_book_and_mailing_list);
        // setViews must run before the listeners below are attached, because it assigns the views
        // they use.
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

        strAccessToken = BrariVioPreference.readString(mActivity, "access_token", "");

        // The comparison is exact and case-sensitive; a missing role reads as "", so the add
        // control stays visible.
        if(BrariVioPreference.readString(mActivity, "user_role", "").equals("SuperUser")){
            addLL.setVisibility(View.GONE);
        }else{
            addLL.setVisibility(View.VISIBLE);
        }

        // The initial backgrounds match the tab selected by the fragment below: blue on the left
        // for the mailing list, black on the right.
        mailingListTV.setBackground(getResources().getDrawable(R.drawable.left_active_blue_bg));
        addressBookTV.setBackground(getResources().getDrawable(R.drawable.right_active_black_bg));
        switchFragment(mActivity, new AdminMailingListFragment(), "AdminMailingListFragment", false, null);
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
                switchFragment(mActivity, new AdminMailingListFragment(), "AdminMailingListFragment", false, null);
                break;

            case R.id.addressBookTV:
                // The colours mirror the mailing-list case: the right tab turns blue and the left
                // turns black.
                mailingListTV.setBackground(getResources().getDrawable(R.drawable.left_active_black_bg));
                addressBookTV.setBackground(getResources().getDrawable(R.drawable.right_active_blue_bg));
                // A new fragment instance is created on each click, so tapping the already active
                // tab rebuilds it.
                switchFragment(mActivity, new AdminAddressBookFragment(), "AdminAddressBookFragment", false, null);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only clear addLL when it still belongs to this instance.
        if (addLL != null && addLL == findViewById(R.id.addLL)) {
            addLL = null;
        }
        super.onDestroy();
    }

    /**
     * Replaces whatever is in frameContainer with targetFragment under the given tag, and does
     * nothing when the target is null. Arguments are set before commit, and
     * executePendingTransactions runs the replacement at once, so the fragment is attached when
     * this method returns.
     */
    public void switchFragment(FragmentActivity activity, Fragment targetFragment, String tag, boolean addToStack, Bundle bundle) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (targetFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frameContainer, targetFragment, tag);

            if (addToStack) {
                transaction.addToBackStack(tag);
            }

            if (bundle != null) {
                //pass the values to the fragment bundle
                targetFragment.setArguments(bundle);
            }
            transaction.commit();
            fragmentManager.executePendingTransactions();
        }
    }

}
