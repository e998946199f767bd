/*
 * Lists the companies handed over in the launching intent, and when one is tapped, opens a bottom
 * sheet for viewing that company's mailing list or sending mail to it. onCreate calls setView,
 * which fills the RecyclerView with the serializable "arrayList" extra, but only when the "type"
 * extra is "UserDetails". The adapter reports a tap through mCompanyInterdace, which stores the
 * company's id in strLISTID and shows the sheet. Both sheet actions read strLISTID, along with the
 * static access token held by AddressBookAndMailingListActivity. The DialogReturnInterface
 * callbacks do nothing here.
 */
package brarivio.com.brarivio.adminroles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.mailing_list_module.SendMailToListActivity;
import brarivio.com.brarivio.adapters.mailing_list_module.AdminCompanyMailingListAdapter;
import brarivio.com.brarivio.beans.addressbook_module.Company_Model;
import brarivio.com.brarivio.beans.mailinglistmodule.ManageListModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.address_bookmodule.AdminCMailingList;

public class CompanyMailingListActivity extends BaseActivity implements View.OnClickListener, DialogReturnInterface {
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout backRL;
    RelativeLayout addRL;
    TextView vesselNameTV;

    RecyclerView dataRV;
    LinearLayout mainLL;
    LinearLayout recyclerViewLL;
    String strType = "";
    String strAccessToken = "";
    String strMemeberID = "";
    ScrollView addViewScrooll;
    RelativeLayout deleteRL, editRL, downloadRL, printRL, copyRL, viewRL, mailRL;
    BottomSheetDialog mBottomSheetDialog;
    DialogReturnInterface mDialogReturnCallBack;

    ArrayList<Company_Model> userDetailsList;
    ArrayList<ManageListModel> modelArrayList = new ArrayList<>();
    /**
     * Set only by the adapter's tap callback, and read by both sheet actions. It stays "" until a
     * company has been tapped.
     */
    String strLISTID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On phones the orientation is locked to portrait before super.onCreate runs. Tablets may
        // rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_mailing_list);

        // setView must run first, because it assigns backRL and addRL, which the next two lines
        // use.
        setView();

        backRL.setOnClickListener(this);
        // addRL shares this listener, but the switch in onClick has a case only for backRL.
        addRL.setOnClickListener(this);

        mDialogReturnCallBack = this;
        mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The sheet's inner views can be found only after setContentView on the dialog. The layout
        // is inflated without a parent and attached there.
        View mView = mBottomSheetDialog.findViewById(R.id.bottom_sheet);
        deleteRL = (RelativeLayout) mView.findViewById(R.id.deleteRL);
        editRL = (RelativeLayout) mView.findViewById(R.id.editRL);
        downloadRL = (RelativeLayout) mView.findViewById(R.id.downloadRL);
        printRL = (RelativeLayout) mView.findViewById(R.id.printRL);
        copyRL = (RelativeLayout) mView.findViewById(R.id.copyRL);
        viewRL = (RelativeLayout) mView.findViewById(R.id.viewRL);
        mailRL = (RelativeLayout) mView.findViewById(R.id.mailRL);

        // Only the view and mail actions are offered in this sheet
        downloadRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);
        editRL.setVisibility(View.GONE);
        deleteRL.setVisibility(View.GONE);


        viewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view screen gets the list id under "id", while the mail screen below gets it
                // under "list_id".
                Intent viewIntent = new Intent(mActivity, ViewCompanyMailingListActivity.class);
                viewIntent.putExtra("access_token", AddressBookAndMailingListActivity.strAccessToken);
                viewIntent.putExtra("id", strLISTID);
                startActivity(viewIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);

                // The sheet is dismissed after the new screen starts, so it is closed when the
                // user comes back.
                mBottomSheetDialog.dismiss();
            }
        });


        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mailIntent = new Intent(CompanyMailingListActivity.this.mActivity, SendMailToListActivity.class);
                mailIntent.putExtra("access_token", AddressBookAndMailingListActivity.strAccessToken);
                // A fixed screenTYPE value goes with the list id and token, so the mail screen
                // knows this admin company screen opened it.
                mailIntent.putExtra("screenTYPE", "AdminCompanyDetail");
                mailIntent.putExtra("list_id", strLISTID);
                startActivity(mailIntent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();

            }
        });


    }

    /**
     * Finds the layout's views and sets the title. It then picks the layout mode from the "type"
     * extra.
     */
    private void setView() {
        backRL = (RelativeLayout) findViewById(R.id.backRL);
        addRL = (RelativeLayout) findViewById(R.id.addRL);
        vesselNameTV = (TextView) findViewById(R.id.vesselNameTV);


        dataRV = (RecyclerView) findViewById(R.id.dataRV);
        mainLL = (LinearLayout) findViewById(R.id.addView);
        recyclerViewLL = (LinearLayout) findViewById(R.id.recyclerViewLL);
        addViewScrooll = (ScrollView) findViewById(R.id.addViewScrooll);

        vesselNameTV.setText(getResources().getString(R.string.company_mailing_list));

        if (getIntent() != null) {
            strType = getIntent().getStringExtra("type");

            // For any type other than "UserDetails", the add form stays as inflated and no adapter
            // is set.
            if (strType.equals("UserDetails")) {
                addViewScrooll.setVisibility(View.GONE);
                mainLL.setVisibility(View.GONE);
                addRL.setVisibility(View.GONE);

                recyclerViewLL.setVisibility(View.VISIBLE);
                // The cast is unchecked. The list is whatever Serializable the caller stored under
                // "arrayList".
                userDetailsList = (ArrayList<Company_Model>) getIntent().getSerializableExtra("arrayList");
                setAdapter();

            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only backRL is handled here. Any other view reaching this listener is ignored.
        switch (v.getId()) {
            case R.id.backRL:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    AdminCompanyMailingListAdapter adapter;

    /**
     * Creates a new adapter over userDetailsList on each call and passes mCompanyInterdace as the
     * tap callback. That field is set when the instance is built, so it is already non-null when
     * onCreate gets here.
     */
    void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new AdminCompanyMailingListAdapter(mActivity, userDetailsList, mCompanyInterdace);
        dataRV.setAdapter(adapter);
    }

    /**
     * The four DialogReturnInterface callbacks are left empty, so none of them changes state on
     * this screen.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void goBack() {
    }


    /**
     * Called by the adapter for a tapped company. It records which list the sheet's view and mail
     * actions should open, then shows the sheet.
     */
    AdminCMailingList mCompanyInterdace = new AdminCMailingList() {
        @Override
        public void mAdminCMailingList(Company_Model model) {
            strLISTID = model.getId();
            mBottomSheetDialog.show();
        }
    };

    ManageListModel mModel;
}
