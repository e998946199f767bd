/*
 * Shows one address-book contact read-only: setView binds the eight text views and fills them from
 * the Address_Book_ListModel passed as the serializable extra "mModel", and the close icon ends
 * the screen.
 */
package brarivio.com.brarivio.activities.addressbookmodule;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.addressbook_module.Address_Book_ListModel;

public class DetailAddressBookActivity extends BaseActivity implements View.OnClickListener {

    ImageView closeIV;
    Activity mActivity = this;
    String TAG = getClass().getSimpleName();
    TextView nameTV, companyNameTV, email1TV, email2TV, email3TV, phone1TV, phone2TV, phone3TV;
    /**
     * Set only from the launching Intent; the screen makes no network call and never changes the
     * model.
     */
    Address_Book_ListModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same rule as the other address-book screens: portrait on phones, default rotation when
        // isTablet is true.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_detail_address_book);
        setView();
        closeIV.setOnClickListener(this);
    }

    private void setView() {
        closeIV = findViewById(R.id.closeIV);
        nameTV = findViewById(R.id.nameTV);
        companyNameTV = findViewById(R.id.companyNameTV);
        email1TV = findViewById(R.id.email1TV);
        email2TV = findViewById(R.id.email2TV);
        email3TV = findViewById(R.id.email3TV);
        phone1TV = findViewById(R.id.phone1TV);
        phone2TV = findViewById(R.id.phone2TV);
        phone3TV = findViewById(R.id.phone3TV);
        // getIntent() on a started activity returns the launching Intent, so the real precondition
        // is the extra: if "mModel" is absent the cast yields null and the first setText throws a
        // NullPointerException.
        if (getIntent() != null) {
            mModel = (Address_Book_ListModel) getIntent().getSerializableExtra("mModel");
            nameTV.setText(mModel.getName());
            companyNameTV.setText(mModel.getCompany_name());
            email1TV.setText(mModel.getEmail1());
            email2TV.setText(mModel.getEmail2());
            email3TV.setText(mModel.getEmail3());
            phone1TV.setText(mModel.getPhone1());
            phone2TV.setText(mModel.getPhone2());
            phone3TV.setText(mModel.getPhone3());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIV:
                finish();
                break;
        }
    }
}
