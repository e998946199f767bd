/*
 * Shows and edits the working periods of a laytime calculation. It posts the vessel and list ids
 * to a web service, parses the returned rows into WorkingDetailsModel objects and lists them in a
 * RecyclerView, marking each row against the allowed laytime. Row actions from the adapter come
 * back through Working_Detail_Interface. Edit and add open activities whose results are merged in
 * onActivityResult at the remembered mPosition, while delete removes the row locally. After every
 * change the used-time labels are recomputed from the rows and copied into static fields of
 * Add_LayTime_CalCulationActivity, which also supplies the vessel, list, voyage and add/update
 * mode; submit posts the whole list.
 */
package brarivio.com.brarivio.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.lay_time_calculation_module.AddWorkingDetailsActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.Add_LayTime_CalCulationActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.EditWorkingDetailsActivity;
import brarivio.com.brarivio.adapters.laytime_module.Working_Details_Adapter;
import brarivio.com.brarivio.beans.laytime_module.WorkingDetailsModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.laytime_module.Working_Detail_Interface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both callback interfaces itself, so the adapter and the success dialog call straight
 * back into this fragment's list and network methods.
 */
public class LT_Details_Working_Fragment extends Fragment implements Working_Detail_Interface, DialogReturnInterface {


    private String TAG = LT_Details_Working_Fragment.class.getSimpleName();
    View mView;
    RecyclerView dateRV;
    TextView time_usedDayTV, time_used_hrsTV, submitTV;
    LinearLayout submitLL;
    EditText remarkEditTV;
    Working_Details_Adapter mAdapter;
    /**
     * Rows in display order and the list that submit sends. parseData appends to it, so every
     * fetch needs a clear first (setView and refresh do this), or rows are duplicated.
     */
    ArrayList<WorkingDetailsModel> mArrayList = new ArrayList<>();
    /**
     * Scratch list refilled by refereshArrayList with the rows whose running total is below the
     * allowance; its size decides which row is marked "equal".
     */
    ArrayList<WorkingDetailsModel> mTempArrayList = new ArrayList<>();
    /**
     * Index of the row last acted on in OnEdit or OnAdd. onActivityResult relies on it still
     * pointing at that row, so the list must not change between launching the child activity and
     * its result.
     */
    int mPosition = 0;
    /**
     * strCount keeps the last same-date sum from OnAdd. strTotalTime is the allowed laytime and
     * starts at "0", so refereshArrayList can parse it before any data arrives.
     */
    String strCount = "", strTotalTime = "0";
    /**
     * Both hold this fragment: mInterface is handed to the adapter, and mReturn to the success
     * dialog in executeAddAPI.
     */
    Working_Detail_Interface mInterface;
    DialogReturnInterface mReturn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_lt_working_details, container, false);
        // Phones, where isTablet is false, are locked to portrait; tablets keep rotating.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mInterface = this;
        mReturn = this;
        // setView must run before setUpClicks, because setUpClicks uses the submitLL found in
        // setView.
        setView(mView);
        setUpClicks();
        return mView;
    }

    private void setView(View mView) {
        dateRV = mView.findViewById(R.id.dateRV);
        submitLL = mView.findViewById(R.id.submitLL);
        time_usedDayTV = mView.findViewById(R.id.time_usedDayTV);
        time_used_hrsTV = mView.findViewById(R.id.time_used_hrsTV);
        submitTV = mView.findViewById(R.id.submitTV);
        remarkEditTV = mView.findViewById(R.id.remarkEditTV);
        // The host activity's static strType picks the button label: "add" shows submit and any
        // other value shows update; a null strType throws here.
        if (Add_LayTime_CalCulationActivity.strType.equals("add"))
            submitTV.setText(getString(R.string.submit));
        else
            submitTV.setText(getString(R.string.update));
        // Clearing before the fetch matters when the view is recreated, since parseData appends to
        // the field list. Without a network nothing is fetched, and the list stays empty with no
        // adapter attached.
        if (Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            mArrayList.clear();
            executeGetDataAPI();
        } else
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.noNetConnection));
    }

    /*=========================================
           Set Up Click
=======================================*/
    private void setUpClicks() {
        submitLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check is the only guard, so submit posts whatever rows, totals and
                // remarks are on screen at that moment.
                if (Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
                    executeAddAPI();
                } else
                    AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.noNetConnection));
            }
        });
    }

    /*
     * executeGetDataAPI()
     * This method executes the Get Data API
     * */
    void executeGetDataAPI() {

        // Fetching the required details
        final JSONObject requestObject = new JSONObject();
        // A failed put is only logged, and the request is still sent with whatever fields were
        // added before the failure.
        try {
            requestObject.put("vessel_id", Add_LayTime_CalCulationActivity.mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(getActivity(), "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("list_id", Add_LayTime_CalCulationActivity.strListID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fetching the required details complete
        final String strUrl = "https://root.service-host.example/Webservices/Laytime/GetWorkingDetailsByVessel_idList_id.php";
        Log.e(TAG, "strUrl: " + strUrl);
        // Volley posts the JSON text through the overridden getBody and delivers the listeners on
        // the main thread, so they can touch the views directly.
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponseWorkingDetailsDATA: " + response);

                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            final int status = jsonObject.getInt("status");
                            // Status 1 carries the data and 100 means the session expired. Any
                            // other status is ignored without a message.
                            if (status == 1) {
                                parseData(jsonObject);
                            } else if (status == 100) {
                                AlertDialogManager.showExpireDialog(getActivity(), jsonObject.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged, so the screen simply stays empty.
                        error.printStackTrace();
                    }
                }) {

            @Override
            public byte[] getBody() {
                // The body is the JSON text itself rather than form fields, encoded with the
                // platform default charset.
                return requestObject.toString().getBytes();
            }
        };

        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    private void parseData(JSONObject jsonObject) {
        try {

            // The server totals are shown first. The recomputation after the row loop then
            // overwrites both labels and both static fields, so once the rows parse only the
            // recomputed values remain.
            if (!jsonObject.isNull("total_days_time")) {
                time_usedDayTV.setText(jsonObject.getString("total_days_time"));
                Add_LayTime_CalCulationActivity.strTimeUsed = jsonObject.getString("total_days_time");
            }
            if (!jsonObject.isNull("total_hours_time")) {
                time_used_hrsTV.setText(jsonObject.getString("total_hours_time"));
                Add_LayTime_CalCulationActivity.strTimeUsedHours = time_used_hrsTV.getText().toString();
            }
            // Kept as text; refereshArrayList and the adapter treat it as a number, so a
            // non-numeric value makes Double.parseDouble throw there.
            if (!jsonObject.isNull("laytime_allowed_value")) {
                strTotalTime = jsonObject.getString("laytime_allowed_value");

            }
            if (!jsonObject.isNull("general_remarks")) {
                remarkEditTV.setText(jsonObject.getString("general_remarks"));
            }
            // A missing "data" key throws JSONException. That skips the recomputation and
            // refereshArrayList, so no adapter is set.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // Fields that are absent or null in the row stay at the model's defaults.
                WorkingDetailsModel mWorkingModel = new WorkingDetailsModel();
                if (!json.isNull("id"))
                    mWorkingModel.setId(json.getString("id"));
                if (!json.isNull("working_date"))
                    mWorkingModel.setWorking_date(json.getString("working_date"));
                if (!json.isNull("working_day"))
                    mWorkingModel.setWorking_day(json.getString("working_day"));
                if (!json.isNull("working_from"))
                    mWorkingModel.setWorking_from(json.getString("working_from"));
                if (!json.isNull("working_to"))
                    mWorkingModel.setWorking_to(json.getString("working_to"));
                if (!json.isNull("work_not_counted"))
                    mWorkingModel.setWork_not_counted(json.getString("work_not_counted"));
                if (!json.isNull("remarks"))
                    mWorkingModel.setRemarks(json.getString("remarks"));
                if (!json.isNull("counted_working_hours"))
                    mWorkingModel.setCounted_working_hours(json.getString("counted_working_hours"));
                if (!json.isNull("user_added"))
                    mWorkingModel.setUser_added(json.getString("user_added"));

                mArrayList.add(mWorkingModel);
            }
            // Totals come from the parsed rows: the hours text first, then the days text derived
            // from it. Both are copied into the host activity's statics.
            time_used_hrsTV.setText(Utilities.gettingTotalTime(mArrayList));
            time_usedDayTV.setText(Utilities.gettingTotal(time_used_hrsTV.getText().toString()));
            Add_LayTime_CalCulationActivity.strTimeUsed = Utilities.gettingTotal(time_used_hrsTV.getText().toString());
            Add_LayTime_CalCulationActivity.strTimeUsedHours = time_used_hrsTV.getText().toString();
            // Runs after the totals, so the rows are marked and the adapter is rebuilt with the
            // current allowance.
            refereshArrayList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Marks each row against the allowed laytime: "less" while the running total is below it,
    // "equal" for the first row crossing it and "greater" for the rows after that.
    void refereshArrayList() {
        mTempArrayList.clear();
        // strTotalTime holds a number: parseData sets it from laytime_allowed_value, and a null
        // value leaves it at "0"; the converted string is split as days:hours:minutes.
        String strHoursTime = Utilities.timeConvertDaysHours(Double.parseDouble(strTotalTime));
        // Needs exactly three colon-separated integer parts: fewer parts throw
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException.
        String T[] = strHoursTime.split(":");
        Log.e(TAG, "***Days Hours Minutes**" + Utilities.timeConvertDaysHours(Double.parseDouble(strTotalTime)));
        String Days = T[0];
        String Hours = T[1];
        String Minutes = T[2];
        int TS = Integer.parseInt(Days), Hs = Integer.parseInt(Hours), Ms = Integer.parseInt(Minutes);
        // Worked example: "1:12:00" gives 1 × 86400 + 12 × 3600 + 0 × 60 = 129600 seconds of
        // allowance.
        double TimeInSeconds = (TS * 86400) + (Hs * 60 * 60) + (Ms * 60);

        Log.e(TAG, "**Time 2 Seconds**" + TimeInSeconds);
        String strSumTime = "00:00";
        // Worked example with a one-day allowance of 86400 s and rows counting 10:00, 10:00,
        // 06:00, 02:00. The running sums 36000 and 72000 are below it, so the first two rows are
        // "less". The third reaches 93600 with two rows in mTempArrayList and k equal to 2, so it
        // is "equal". The fourth has k 3 against size 2 and is "greater".
        for (int k = 0; k < mArrayList.size(); k++) {
            strSumTime = Utilities.gettingSumTime(mArrayList.get(k).getCounted_working_hours(), strSumTime);
            String T1[] = strSumTime.split(":");
            String Hours1 = T1[0];
            String Minutes1 = T1[1];
            int TS1 = Integer.parseInt(Hours1), Hs1 = Integer.parseInt(Minutes1);
            double TimeInSeconds1 = (TS1 * 60 * 60) + (Hs1 * 60);
            Log.e(TAG, "**Time  Seconds**" + TimeInSeconds);
            // A row whose running total equals the allowance exactly is treated like one that
            // crosses it.
            if (TimeInSeconds1 < TimeInSeconds) {
                mTempArrayList.add(mArrayList.get(k));
                mArrayList.get(k).setBackgroudType("less");
                Log.e("Working_Details_Adapter", "onBindViewHolder:::::SIZE::::: " + mTempArrayList.size());
            } else {
                // Size equals k only when every earlier row was below the allowance.
                if (mTempArrayList.size() == k)
                    mArrayList.get(k).setBackgroudType("equal");
                else
                    mArrayList.get(k).setBackgroudType("greater");
            }
        }
        // The adapter is rebuilt rather than notified, so it always picks up the new background
        // types and allowance.
        setAdapter();
    }

    void setAdapter() {
        dateRV.setNestedScrollingEnabled(false);
        dateRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh layout manager and adapter are attached on each call; the adapter receives
        // mArrayList and strTotalTime as they stand at this call.
        mAdapter = new Working_Details_Adapter(getActivity(), mArrayList, mInterface, strTotalTime);
        dateRV.setAdapter(mAdapter);
    }

    @Override
    public void OnEdit(WorkingDetailsModel mModel, int position) {
        // The index is stored for onActivityResult, which replaces the row at it when the edit
        // activity returns result code 888.
        mPosition = position;
        Intent in = new Intent(getActivity(), EditWorkingDetailsActivity.class);
        in.putExtra("MODEL", mModel);
        startActivityForResult(in, 888);
    }

    @Override
    public void OnDel(WorkingDetailsModel mModel, int position) {

        // Removal is local only, and the server receives it when the whole list is next submitted.
        // A network connection is still required to delete.
        if (Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            if (mArrayList.size() != 0) {
                mArrayList.remove(position);
                // Re-marks the rows first. The labels and host statics are then recomputed from
                // the shortened list, using the same four steps as after an edit or add.
                refereshArrayList();
                time_used_hrsTV.setText(Utilities.gettingTotalTime(mArrayList));
                time_usedDayTV.setText(Utilities.gettingTotal(time_used_hrsTV.getText().toString()));
                Add_LayTime_CalCulationActivity.strTimeUsed = Utilities.gettingTotal(time_used_hrsTV.getText().toString());
                Add_LayTime_CalCulationActivity.strTimeUsedHours = time_used_hrsTV.getText().toString();
            }
        } else {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.noNetConnection));
        }
    }

    @Override
    public void OnAdd(WorkingDetailsModel mModel, int position) {


        // Sums the counted hours of every row that shares the tapped row's date, wherever it sits
        // in the list, to decide whether that day is full.
        String strDate = mModel.getWorking_date();
        mPosition = position;
        ArrayList<String> sendArrayList = new ArrayList<String>();
        sendArrayList.clear();
        String strTotal = "00:00";
        for (int i = 0; i < mArrayList.size(); i++) {
            if (strDate.equals(mArrayList.get(i).getWorking_date())) {
                sendArrayList.add(mArrayList.get(i).getCounted_working_hours());
                strTotal = Utilities.gettingSumOnlyDateTime(mArrayList.get(i).getCounted_working_hours(), strTotal);
                Log.e("TEST", "OnAdd: " + strTotal);
            }
        }
        strCount = strTotal;
        Log.e(TAG, "SizeArray:======  " + strCount);
        // The check reads the hour field of the sum as text, so only "24" blocks adding; any other
        // hour value, such as "23", opens the add activity.
        if (strCount.split(":")[0].equals("24")) {
            AlertDialogManager.showAlertDialog(getActivity(), "No more data can be added for " + strDate);
        } else {
            Intent in = new Intent(getActivity(), AddWorkingDetailsActivity.class);
            in.putExtra("MODEL", mModel);
            // The whole list goes along, so the add activity can see the existing rows. The new
            // row comes back in onActivityResult and is inserted after mPosition.
            in.putExtra("ArrayList", mArrayList);
            startActivityForResult(in, 111);
        }
    }


    /*
     * executeAddAPI()
     * This method executes the Add API
     * */
    void executeAddAPI() {

        // Fetching the required details
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", Add_LayTime_CalCulationActivity.mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(getActivity(), "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("total_days_time", time_used_hrsTV.getText().toString().trim());
            requestObject.put("total_hours_time", time_usedDayTV.getText().toString().trim());
            requestObject.put("general_remarks", remarkEditTV.getText().toString().trim());
            requestObject.put("voyage_id", Add_LayTime_CalCulationActivity.strVoyageID);
            requestObject.put("list_id", Add_LayTime_CalCulationActivity.strListID);
            // Each row contributes only the fields built by gettingArray.
            requestObject.put("working_details", gettingArray(mArrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fetching the required details complete

        final String strUrl = "https://root.service-host.example/Webservices/Laytime/AddUpdateWorkingDetails.php";
        Log.e(TAG, "strUrl: " + strUrl);
        // The progress dialog is hidden in both the response and error listeners, so it is closed
        // on every path.
        AlertDialogManager.showProgressDialog(getActivity());
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            final int status = jsonObject.getInt("status");
                            // On success the return dialog receives mReturn, so this fragment's
                            // DialogReturnInterface methods get its outcome. Other statuses show
                            // the server's message.
                            if (status == 1) {
                                AlertDialogManager.showReturnDialog(getActivity(), jsonObject.getString("message"), mReturn);
                            } else if (status == 100) {
                                AlertDialogManager.showExpireDialog(getActivity(), jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(getActivity(), jsonObject.getString("message"));
                            }

                        } catch (Exception e) {
                            // A malformed response is only printed; the progress dialog has
                            // already been hidden by then.
                            e.printStackTrace();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        error.printStackTrace();
                        AlertDialogManager.showAlertDialog(getActivity(), "Unable to save working details. Please try again.");
                    }
                }) {

            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Serializes the rows in list order with id, date, from, to, work_not_counted and remarks.
     * Counted hours, working day and user_added are not sent. An exception stops the loop and
     * returns the rows built so far.
     */
    private JSONArray gettingArray(ArrayList<WorkingDetailsModel> mArrayList) {
        JSONArray mArray = new JSONArray();
        try {
            for (int i = 0; i < mArrayList.size(); i++) {
                JSONObject mJson = new JSONObject();
                WorkingDetailsModel mModel = mArrayList.get(i);
                mJson.put("id", mModel.getId());
                mJson.put("working_date", mModel.getWorking_date());
                mJson.put("working_from", mModel.getWorking_from());
                mJson.put("working_to", mModel.getWorking_to());
                mJson.put("work_not_counted", mModel.getWork_not_counted());
                mJson.put("remarks", mModel.getRemarks());

                mArray.put(mJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mArray;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Branches on resultCode, not requestCode. The child activities must return 888 or 111 and
        // put the model under "Model", while the outgoing extra is named "MODEL".
        if (resultCode == 888 && data != null && data.getSerializableExtra("Model") != null) {
            WorkingDetailsModel bean = (WorkingDetailsModel) data.getSerializableExtra("Model");
            mArrayList.set(mPosition, bean);
            refereshArrayList();
            time_used_hrsTV.setText(Utilities.gettingTotalTime(mArrayList));
            time_usedDayTV.setText(Utilities.gettingTotal(time_used_hrsTV.getText().toString()));
            Add_LayTime_CalCulationActivity.strTimeUsed = Utilities.gettingTotal(time_used_hrsTV.getText().toString());
            Add_LayTime_CalCulationActivity.strTimeUsedHours = time_used_hrsTV.getText().toString();
        }
        if (resultCode == 111 && data != null && data.getSerializableExtra("Model") != null) {
            WorkingDetailsModel bean = new WorkingDetailsModel();
            bean = (WorkingDetailsModel) data.getSerializableExtra("Model");
            // The new row goes right after the row whose add was tapped; mPosition is an index
            // into mArrayList as it was when OnAdd ran.
            int pos = mPosition + 1;
            Log.e(TAG, "data " + mArrayList.size());
            mArrayList.add(pos, bean);
            Log.e(TAG, "data " + mArrayList.size());
            refereshArrayList();
            time_used_hrsTV.setText(Utilities.gettingTotalTime(mArrayList));
            time_usedDayTV.setText(Utilities.gettingTotal(time_used_hrsTV.getText().toString()));
            Add_LayTime_CalCulationActivity.strTimeUsed = Utilities.gettingTotal(time_used_hrsTV.getText().toString());
            Add_LayTime_CalCulationActivity.strTimeUsedHours = time_used_hrsTV.getText().toString();
        }
    }

    @Override
    public void refresh() {
        if (Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            // Clearing and notifying before the fetch keeps the adapter from showing stale rows
            // while parseData appends the new ones. There is no adapter yet when no rows loaded.
            mArrayList.clear();
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
            executeGetDataAPI();
        } else {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.noNetConnection));
        }
    }

    /**
     * The return dialog's goBack, cancel and delete callbacks leave the screen as it is.
     */
    @Override
    public void goBack() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void delete() {
    }
}
