/*
 * Shows a list of user detail records handed in through the launching Intent and lets the user
 * mail the one they pick. onCreate calls setView, which reads the "type" extra; when it is
 * "UserDetails", setView switches the screen to list mode and fills the RecyclerView from the
 * serialized "arrayList" extra. onCreate then builds a bottom sheet in which only the mail row
 * stays visible. When the adapter invokes mUserDetailInterdace, the chosen row's id goes into
 * strLISTID and the sheet is shown. The mail row then opens SendMailToListActivity for that id.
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
import brarivio.com.brarivio.adapters.mailing_list_module.AdminUserMailingListAdapter;
import brarivio.com.brarivio.beans.mailinglistmodule.ManageListModel;
import brarivio.com.brarivio.beans.mailinglistmodule.UserDetailModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.address_bookmodule.AdminUDMailingInterface;

public class UserMailingListActivity extends BaseActivity implements View.OnClickListener,
        DialogReturnInterface {

    /**
     * Alias of this, so the anonymous listeners below can pass the activity as a Context.
     */
    Activity mActivity = this;
    String TAG = this.getClass().getSimpleName();
    RelativeLayout backRL, addRL, deleteRL, editRL, downloadRL, printRL, copyRL, viewRL, mailRL;
    TextView vesselNameTV;
    DialogReturnInterface mDialogReturnCallBack;
    RecyclerView dataRV;
    /**
     * strLISTID stays empty until a row is chosen through mUserDetailInterdace.
     */
    String strType = "", strLISTID = "", strAccessToken = "", strMemeberID = "";
    ArrayList<ManageListModel> modelArrayList = new ArrayList<>();

    /**
     * Assigned only in setView when the type is "UserDetails"; otherwise it stays null.
     */
    ArrayList<UserDetailModel> userDetailsList;
    ScrollView addViewScrooll;
    LinearLayout mainLL, recyclerViewLL;
    AdminUserMailingListAdapter adapter;
    BottomSheetDialog mBottomSheetDialog;
    ManageListModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while devices whose isTablet resource is true may rotate.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_user_mailing_list);
        // Must run before the listeners are registered because it assigns backRL and addRL. It may
        // also call setAdapter, which is fine because mUserDetailInterdace is a field initializer
        // and is already set before onCreate runs.
        setView();
        backRL.setOnClickListener(this);
        addRL.setOnClickListener(this);
        mDialogReturnCallBack = this;

        // The sheet is built once and reused, so each row selection only calls show() on it again.
        mBottomSheetDialog = new BottomSheetDialog(mActivity);

        View view = mActivity.getLayoutInflater().inflate(R.layout.ism_general_bs, null);
        mBottomSheetDialog.setContentView(view);

        // The action rows are looked up inside the inflated sheet's bottom_sheet container, not in
        // the activity layout.
        View bottomSheetInternal = mBottomSheetDialog.findViewById(R.id.bottom_sheet);

        deleteRL = bottomSheetInternal.findViewById(R.id.deleteRL);
        editRL = bottomSheetInternal.findViewById(R.id.editRL);
        downloadRL = bottomSheetInternal.findViewById(R.id.downloadRL);
        printRL = bottomSheetInternal.findViewById(R.id.printRL);
        copyRL = bottomSheetInternal.findViewById(R.id.copyRL);
        viewRL = bottomSheetInternal.findViewById(R.id.viewRL);
        mailRL = bottomSheetInternal.findViewById(R.id.mailRL);

        // Six of the seven action rows are hidden, which leaves mail as the only action on this
        // screen.
        downloadRL.setVisibility(View.GONE);
        printRL.setVisibility(View.GONE);
        copyRL.setVisibility(View.GONE);
        viewRL.setVisibility(View.GONE);
        editRL.setVisibility(View.GONE);
        deleteRL.setVisibility(View.GONE);

        mailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, SendMailToListActivity.class);
                // The token comes from the static field on AddressBookAndMailingListActivity, not
                // from this class's strAccessToken, which nothing here assigns.
                mIntent.putExtra("access_token", AddressBookAndMailingListActivity.strAccessToken);
                mIntent.putExtra("screenTYPE", "AdminUserDetail");
                // Holds the id of the row most recently passed to mUserDetailInterdace.
                mIntent.putExtra("list_id", strLISTID);
                startActivity(mIntent);
                mActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                mBottomSheetDialog.dismiss();
            }
        });
    }

    private void setView() {
        backRL = findViewById(R.id.backRL);
        addRL = findViewById(R.id.addRL);
        vesselNameTV = findViewById(R.id.vesselNameTV);
        dataRV = findViewById(R.id.dataRV);
        mainLL = findViewById(R.id.addView);
        recyclerViewLL = findViewById(R.id.recyclerViewLL);
        addViewScrooll = findViewById(R.id.addViewScrooll);

        vesselNameTV.setText(mActivity.getResources().getString(R.string.user_mailing_list));

        if (getIntent() != null) {
            strType = getIntent().getStringExtra("type");
            // Only the exact value "UserDetails" switches to list mode. Any other value keeps the
            // layout's default visibility, and no adapter is attached.
            if (strType.equals("UserDetails")) {
                addViewScrooll.setVisibility(View.GONE);
                mainLL.setVisibility(View.GONE);
                addRL.setVisibility(View.GONE);
                recyclerViewLL.setVisibility(View.VISIBLE);
                // Unchecked cast, so the caller must have put an ArrayList of UserDetailModel
                // under "arrayList".
                userDetailsList = (ArrayList<UserDetailModel>) getIntent()
                        .getSerializableExtra("arrayList");
                setAdapter();
            }
        }
    }

    /*
     *
     * Implement On Click Listener
     *
     */
    @Override
    public void onClick(View view) {
        // Only backRL has a case. A click on addRL reaches this method but matches no case, so
        // nothing happens.
        switch (view.getId()) {
            case R.id.backRL:
                //Finish current activity.
                mActivity.finish();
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
        mActivity.finish();
    }

    void setAdapter() {
        Log.e(TAG, "onResponseArraySize: " + modelArrayList.size());
        dataRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives the same list instance from the Intent, along with the selection
        // callback.
        adapter = new AdminUserMailingListAdapter(mActivity, userDetailsList, mUserDetailInterdace);
        dataRV.setAdapter(adapter);
    }

    /**
     * The DialogReturnInterface callbacks are left empty, so dialogs that report back through them
     * cause no action here.
     */
    @Override
    public void goBack() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void cancel() {

    }


    /**
     * Selection callback handed to the adapter. It records the row's id before showing the sheet,
     * so the mail handler reads the right list id.
     */
    AdminUDMailingInterface mUserDetailInterdace = new AdminUDMailingInterface() {
        @Override
        public void mAdminUDMailingInterface(UserDetailModel mModel) {
            strLISTID = mModel.getId();
            mBottomSheetDialog.show();
        }
    };


}
