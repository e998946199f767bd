/*
 * Shows and submits the charter party form of a laytime calculation for one vessel and list.
 * Building the view wires the fields to listeners and sends a POST that fills the form from any
 * saved record. Once the activity exists, a second POST loads laytime totals and rates into static
 * fields of Add_LayTime_CalCulationActivity. Radio groups and checkboxes keep their choices in
 * string fields, and the checkbox listeners read the reversible mode, so that mode decides which
 * port flags can be set. Submit runs validations and then a third POST; all three requests read
 * the activity's static vessel model and list id, send JSON as the raw body through the
 * application's Volley queue, and log a copy with the token masked.
 */
package brarivio.com.brarivio.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.lay_time_calculation_module.Add_LayTime_CalCulationActivity;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LT_HomePageFragment extends Fragment {
    View mView;
    private static final String TAG = "LT_HomePageFragment";
     EditTextRegular edit_cip,edit_vessel,edit_account,edit_from_to,edit_details,edit_remarks;
    RadioGroup radio_group_all,groupradioDown;
    RadioButton radio_reversible,radio_non_reversible,radio_average,radia_non_reversible,radia_demurrage;
    CheckBox chk_reversible_ports,chk_loading_ports,chk_disch_ports;
    RelativeLayout submitRL;
    TextView submitTV;
    Spinner selectCurrencySpinner;
    /**
     * Text of the spinner's selected entry. onItemSelected also copies it into
     * Add_LayTime_CalCulationActivity.strCurrency, and parseData writes that static field
     * directly.
     */
    String strCurrency = "";
    /**
     * Calculation mode set by radio_group_all: "1" reversible, "2" non-reversible, "3" average. It
     * starts at "1", so the port checkboxes work before any radio is touched. It becomes "" only
     * when a loaded record has an unknown status, and validations rejects that value.
     */
    String strIsReversible = "1";
    /**
     * Set by groupradioDown's listener: "1" for radia_demurrage and "2" for radia_non_reversible.
     */
    String strIsDemurge = "1";
    /**
     * These three port flags start as "" and become "1" or "0" through the checkboxes, the radio
     * listener or parseData. executeAddDataAPI sends them as they are, so a flag that was never
     * touched goes out as "".
     */
    String strIsCheckPort = "";
    String strLoadingCheck = "";
    String strDispachCheck = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_lt_home_tab, container, false);
        // Phones are locked to portrait and tablets keep free rotation. requireNonNull throws if
        // the fragment is not attached to an activity.
        if (!getResources().getBoolean(R.bool.isTablet))
        {
            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // setView also starts the request that fills the form, so the views must be found before
        // any response can reach parseData.
        setView(mView);
        return mView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This request writes only the static laytime fields of Add_LayTime_CalCulationActivity
        // and touches no view. It is independent of the form request started in setView, and
        // either one may finish first.
        if (Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            executeGetDetailAPI();
        }
        else
        {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.noNetConnection));
        }
    }


    private void setView(View mView) {
        edit_cip = mView.findViewById(R.id.edit_cip);
        edit_vessel = mView.findViewById(R.id.edit_vessel);
        edit_account = mView.findViewById(R.id.edit_account);
        edit_from_to = mView.findViewById(R.id.edit_from_to);
        edit_details = mView.findViewById(R.id.edit_details);
        edit_remarks = mView.findViewById(R.id.edit_remarks);
        radio_group_all = mView.findViewById(R.id.radio_group_all);
        groupradioDown = mView.findViewById(R.id.groupradioDown);
        radio_reversible = mView.findViewById(R.id.radio_reversible);
        radio_non_reversible = mView.findViewById(R.id.radio_non_reversible);
        radio_average = mView.findViewById(R.id.radio_average);
        chk_reversible_ports = mView.findViewById(R.id.chk_reversible_ports);
        chk_loading_ports = mView.findViewById(R.id.chk_loading_ports);
        chk_disch_ports = mView.findViewById(R.id.chk_disch_ports);
        radia_demurrage = mView.findViewById(R.id.radia_demurrage);
        radia_non_reversible = mView.findViewById(R.id.radia_non_reversible);
        submitRL = mView.findViewById(R.id.submitRL);
        submitTV = mView.findViewById(R.id.submitTV);
        selectCurrencySpinner = mView.findViewById(R.id.selectCurrencySpinner);



        // The label depends only on strType being "add". Submit calls the same add-or-update
        // endpoint in both cases.
        if (Add_LayTime_CalCulationActivity.strType.equals("add")) {
            submitTV.setText(getString(R.string.submit));
        } else {
            submitTV.setText(getString(R.string.update));

        }
        setCurrencySpiner();
        // Each port checkbox keeps its flag only while the mode is reversible ("1"). In any other
        // mode a check is undone at once. The undo calls the listener again with isChecked false,
        // which hits the same branch, and the second setChecked(false) changes nothing, so the
        // recursion ends.
        chk_reversible_ports.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (strIsReversible.equals("1")) {
                    if (isChecked == true) {
                        strIsCheckPort = "1";
                    } else {
                        strIsCheckPort = "0";
                    }
                }
                else
                {
                    // The flag is not written on this branch. A switch to mode "2" or "3" has
                    // already set all three flags to "0" in the radio listener.
                    chk_reversible_ports.setChecked(false);
                }
            }
        });

        chk_loading_ports.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (strIsReversible.equals("1")) {

                    if (isChecked == true) {
                        strLoadingCheck = "1";
                    } else {
                        strLoadingCheck = "0";
                    }
                }
                else
                {
                    chk_loading_ports.setChecked(false);
                }
            }
        });
        chk_disch_ports.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (strIsReversible.equals("1")) {
                    if (isChecked == true) {
                        strDispachCheck = "1";
                    } else {
                        strDispachCheck = "0";
                    }
                }
                else
                {
                    chk_disch_ports.setChecked(false);
                }
            }
        });
        submitRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validations();

            }
        });


        // Modes 2 and 3 clear all three port checkboxes and zero their flags, so a non-reversible
        // request never carries stale port choices.
        radio_group_all.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_reversible:
                        strIsReversible = "1";
                        break;
                    case R.id.radio_non_reversible:
                        strIsReversible = "2";
                        // strIsReversible is set before the setChecked calls. As a result, the
                        // checkbox listeners see mode "2", take their undo branch and leave the
                        // flags alone. The three explicit "0" assignments that follow are what
                        // actually reset the flags.
                        chk_reversible_ports.setChecked(false);
                        chk_loading_ports.setChecked(false);
                        chk_disch_ports.setChecked(false);
                        strLoadingCheck = "0";
                        strIsCheckPort = "0";
                        strDispachCheck = "0";
                        break;

                    case R.id.radio_average:
                        strIsReversible = "3";
                        chk_reversible_ports.setChecked(false);
                        chk_loading_ports.setChecked(false);
                        chk_disch_ports.setChecked(false);
                        strLoadingCheck = "0";
                        strIsCheckPort = "0";
                        strDispachCheck = "0";
                        break;


                }
            }
        });

        // clearCheck reports a checkedId of -1, which matches no case here. strIsDemurge therefore
        // keeps its last value when parseData clears the group.
        groupradioDown.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radia_demurrage:
                        strIsDemurge = "1";
                        break;
                    case R.id.radia_non_reversible:
                        strIsDemurge = "2";

                        break;
                }
            }
        });

        // This request runs from onCreateView and fills the form from the saved record through
        // parseData. Without a network the form stays empty and only the alert is shown.
        if (Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            executeGetDataAPI();
        }
        else
        {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.noNetConnection));
        }

    }

    /**
     * Checks run in the order shown, and the first failure shows one alert and stops. Example: an
     * empty vessel field with a filled CP field reports only the vessel message. For currency,
     * only the exact entry text "Currency" is rejected. The request is sent only when every check
     * passes and a network is available.
     */
    private void validations() {
        if (edit_cip.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.pleaseenterFrom));
        }


        else if (strCurrency.equals("Currency")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.please_select_currency));
        }

        else if (edit_vessel.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.please_enter_vessel));
        }
        else if (edit_account.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.please_enter_accounts));
        }
        else if (edit_from_to.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.please_enter_from_to));
        }

        else if (edit_details.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.please_enter_details));
        }
        else if (edit_remarks.getText().toString().equals("")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.please_enter_remarks));
        }

        else if (strIsReversible.equals("")) {
            // strIsReversible is "" only after parseData meets a reversible status other than 1, 2
            // or 3.
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.please_select_calculated));
        }
        else if (strIsDemurge.equals("")) {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.please_select_demurrage));
        }

        else
        {
            if (Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
                executeAddDataAPI();
            }
            else
            {
                AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.noNetConnection));
            }

        }
    }

    private void setCurrencySpiner() {
        // parseData selects positions 1 to 4 for USD, EURO, AED and GBP, so those positions of
        // arrayCurrency must hold those codes in that order.
        final String[] mStatusCurrency = getResources().getStringArray(R.array.arrayCurrency);

        ArrayAdapter adapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item,
                mStatusCurrency) {
            // The closed spinner uses android.R.layout.simple_spinner_item, and the open list uses
            // item_spinner. A recycled view is reused, so inflation happens only when mConvertView
            // is null, and the text is then set from the same array by position.
            public View getDropDownView(int position, View mConvertView, ViewGroup mParent) {
                if (mConvertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    mConvertView = inflater.inflate(R.layout.item_spinner, null);
                }
                TextView itemTextView = (TextView) mConvertView.findViewById(R.id.itemTextView);
                itemTextView.setText(mStatusCurrency[position]);
                return mConvertView;
            }

        };

        selectCurrencySpinner.setAdapter(adapter);
        selectCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The cast relies on the selected view being the TextView built from
                // simple_spinner_item. Styling it here sets the size and colour of the closed
                // spinner text after each selection.
                TextView tv = (TextView) selectedItemView;
                strCurrency = tv.getText().toString();
                // Mirrors the choice into the activity's static field so other code there can read
                // the same currency. setSelection in parseData also lands here, so a loaded record
                // updates both fields.
                Add_LayTime_CalCulationActivity.strCurrency = strCurrency;
                tv.setTextSize(13);
                tv.setTextColor(Color.WHITE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // Copy of the request for logging, with the access token hidden
    private String maskedRequest(JSONObject requestObject) {
        try {
            // The copy is rebuilt from text, so putting "***" into it leaves the object that is
            // actually sent unchanged.
            JSONObject logObject = new JSONObject(requestObject.toString());
            logObject.put("access_token", "***");
            return logObject.toString();
        } catch (JSONException e) {
            return "";
        }
    }


    void executeAddDataAPI() {

        // Both the success and the error listener hide this dialog. That keeps it from staying on
        // screen whichever way the request ends.
        AlertDialogManager.showProgressDialog(getActivity());
        final JSONObject requestObject = new JSONObject();
        try {
            // If anything here throws, such as a null vessel model, the trace is printed and the
            // request is still sent with the fields added before the failure.
            requestObject.put("vessel_id", Add_LayTime_CalCulationActivity.mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(getActivity(), "access_token", ""));
            requestObject.put("logged_from", "company");

            requestObject.put("list_id", Add_LayTime_CalCulationActivity.strListID);
            requestObject.put("voyage_id", Add_LayTime_CalCulationActivity.strVoyageID);
            requestObject.put("cp_from", edit_cip.getText().toString().trim());
            requestObject.put("cp_currency", strCurrency);
            requestObject.put("cp_vessel_name", edit_vessel.getText().toString().trim());
            requestObject.put("cp_account", edit_account.getText().toString().trim());
            requestObject.put("cp_vessel_from_to", edit_from_to.getText().toString().trim());
            requestObject.put("cp_details", edit_details.getText().toString().trim());
            requestObject.put("cp_remarks", edit_remarks.getText().toString().trim());
            // The mode and port flags are sent as the string codes kept by the listeners, such as
            // "2", "0", "0", "0" after choosing non-reversible.
            requestObject.put("cp_reversible_status", strIsReversible);

            requestObject.put("cp_rev_all", strIsCheckPort);
            requestObject.put("cp_rev_load", strLoadingCheck);
            requestObject.put("cp_rev_dis", strDispachCheck);

            requestObject.put("cp_demmurage_status", strIsDemurge);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // One endpoint serves both add and update. The server receives list_id and voyage_id from
        // the activity's static fields together with the form values.
        String strUrl = "https://root.shipping-portal.example/PortalWebservices/Laytime/AddUpdateCpDetailsByVessel_idVoyage_id.php";
        Log.e(TAG, "strUrl: " + strUrl);

        Log.e(TAG, "requestObject: " + maskedRequest(requestObject));

        final StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        Log.e(TAG, "onResponseMAINDATA: " + result);
                        AlertDialogManager.hideProgressDialog();
                        try {
                            JSONObject mJsonObject = new JSONObject(result);
                            int status = mJsonObject.getInt("status");
                            // Statuses 1 and 0 show the server's message, and 100 opens the expire
                            // dialog. Any other status, or a body that is not JSON, closes the
                            // progress dialog without any message.
                            if (status == 1) {
                                String message = mJsonObject.getString("message");
                                AlertDialogManager.showAlertDialog(getActivity(), message);
                            } else if (status == 100) {
                                String message = mJsonObject.getString("message");
                                AlertDialogManager.showExpireDialog(getActivity(), message);
                            } else if (status == 0) {
                                String message = mJsonObject.getString("message");
                                AlertDialogManager.showAlertDialog(getActivity(), message);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        }) {

            @Override
            public byte[] getBody() {
                // StringRequest would otherwise send form parameters. This override sends the JSON
                // text as the body, encoded with the platform default charset, which is UTF-8 on
                // Android.
                return requestObject.toString().getBytes();
            }
        };

        // The application's shared queue runs the request off the main thread and delivers both
        // listeners back on it.
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);


    }

    /**
     * This request shows no progress dialog. On status 1 it hands the whole response to parseData
     * to fill the form, and on status 100 it opens the expire dialog.
     */
    void executeGetDataAPI() {

        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", Add_LayTime_CalCulationActivity.mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(getActivity(), "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("list_id", Add_LayTime_CalCulationActivity.strListID);


        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.shipping-portal.example/PortalWebservices/Laytime/GetCpDetailsByVessel_idList_id.php";
        Log.e(TAG, "strUrl: " + strUrl);

        Log.e(TAG, "requestObject: " + maskedRequest(requestObject));

        final StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        Log.e(TAG, "onResponseMAINDATA: " + result);
                        try {
                            JSONObject mJsonObject = new JSONObject(result);
                            int status = mJsonObject.getInt("status");
                            if (status == 1) {

                                parseData(mJsonObject);

                            } else if (status == 100) {
                                AlertDialogManager.showExpireDialog(getActivity(), mJsonObject.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only printed. The form keeps whatever it showed before, empty
                // for a new record.
                error.printStackTrace();
            }
        }) {

            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);


    }


    /**
     * Reads every entry of the "data" array, and later entries overwrite earlier ones. A field
     * whose value is "" is skipped, so the form keeps its current text. getString throws if a key
     * is missing, which ends the parse at that key and leaves the remaining fields and entries
     * unapplied.
     */
    private void parseData(JSONObject mJsonObject) {
        try {
            JSONArray mJsonArray = mJsonObject.getJSONArray("data");
            for (int k = 0; k < mJsonArray.length(); k++) {
                JSONObject value = mJsonArray.getJSONObject(k);

                if (!value.getString("cp_from").equals("")) {
                    edit_cip.setText(value.getString("cp_from"));
                }
                if (!value.getString("cp_currency").equals("")) {
                    Add_LayTime_CalCulationActivity.strCurrency = value.getString("cp_currency");

                    // setSelection fires onItemSelected, which stores the entry text in
                    // strCurrency. Example: "EURO" selects position 2, and strCurrency becomes
                    // that entry's text. Any other code changes the static field but leaves the
                    // spinner and strCurrency as they were.
                    switch (value.getString("cp_currency")) {
                        case "USD":

                            selectCurrencySpinner.setSelection(1);
                            break;
                        case "EURO":
                            selectCurrencySpinner.setSelection(2);
                            break;

                        case "AED":
                            selectCurrencySpinner.setSelection(3);
                            break;
                        case "GBP":
                            selectCurrencySpinner.setSelection(4);
                            break;

                    }
                }
                if (!value.getString("cp_vessel_name").equals("")) {
                    edit_vessel.setText(value.getString("cp_vessel_name"));
                }
                if (!value.getString("cp_account").equals("")) {
                    edit_account.setText(value.getString("cp_account"));
                }
                if (!value.getString("cp_vessel_from_to").equals("")) {
                    edit_from_to.setText(value.getString("cp_vessel_from_to"));
                }
                if (!value.getString("cp_vessel_from_to").equals("")) {
                    edit_from_to.setText(value.getString("cp_vessel_from_to"));
                }
                if (!value.getString("cp_details").equals("")) {
                    edit_details.setText(value.getString("cp_details"));
                }

                if (!value.getString("cp_remarks").equals("")) {
                    edit_remarks.setText(value.getString("cp_remarks"));
                }

                // setChecked(true) runs the checkbox listener, which keeps a "1" only while
                // strIsReversible is "1". The boxes are set before the saved mode is applied, so
                // with the default mode they stay checked. A saved mode of "2" or "3" below then
                // clears them again.
                if (!value.getString("cp_rev_all").equals("")) {
                    strIsCheckPort = value.getString("cp_rev_all");
                    if (value.getString("cp_rev_all").equals("1"))
                    {
                        chk_reversible_ports.setChecked(true);
                    }
                }
                if (!value.getString("cp_rev_load").equals("")) {
                    strLoadingCheck = value.getString("cp_rev_load");
                    if (value.getString("cp_rev_load").equals("1"))
                    {
                        chk_loading_ports.setChecked(true);
                    }
                }
                if (!value.getString("cp_rev_dis").equals("")) {
                    strDispachCheck = value.getString("cp_rev_dis");
                    if (value.getString("cp_rev_dis").equals("1"))
                    {
                        chk_disch_ports.setChecked(true);
                    }
                }

                // radio_group_all.check fires the radio listener, which reassigns the same mode.
                // For "2" or "3" it also clears the port boxes and sets their flags to "0".
                // Example: cp_rev_all "1" with status "3" ends with the box unchecked and
                // strIsCheckPort "0".
                if (!value.getString("cp_reversible_status").equals("")) {
                    switch (value.getString("cp_reversible_status")) {
                        case "1":
                            strIsReversible = "1";
                            radio_group_all.check(radio_reversible.getId());

                            break;
                        case "2":
                            strIsReversible = "2";
                            radio_group_all.check(radio_non_reversible.getId());
                            break;

                        case "3":
                            strIsReversible = "3";
                            radio_group_all.check(radio_average.getId());
                            break;

                        default:
                            // Set before clearCheck because the listener ignores the -1 id from
                            // clearing. This empty value later stops validations at the
                            // calculation-mode check.
                            strIsReversible  = "";

                            radio_group_all.clearCheck();
                    }
                }
                // strIsDemurge is not assigned here; group.check fires groupradioDown's listener,
                // which sets it to "1" or "2". After clearCheck for any other value, it keeps its
                // previous value.
                if (!value.getString("cp_demmurage_status").equals("")) {
                    if (value.getString("cp_demmurage_status").equals("1")) {
                        groupradioDown.check(radia_demurrage.getId());
                    } else if( value.getString("cp_demmurage_status").equals("2")) {

                        groupradioDown.check(radia_non_reversible.getId());
                    }
                    else {
                        groupradioDown.clearCheck();
                    }
                }

            }
        } catch (JSONException e) {
            // Only JSONException is caught here. Any other exception rises to the catch in
            // executeGetDataAPI's response listener.
            e.printStackTrace();
        }
    }


    /**
     * Loads the laytime summary into Add_LayTime_CalCulationActivity's static fields and touches
     * no view of this fragment.
     */
    void executeGetDetailAPI() {

        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", Add_LayTime_CalCulationActivity.mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(getActivity(), "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("list_id", Add_LayTime_CalCulationActivity.strListID);


        } catch (Exception e) {
            e.printStackTrace();
        }

        String strUrl = "https://root.shipping-portal.example/PortalWebservices/Laytime/GetLaytimeDetailsByVessel_idList_id.php";
        Log.e(TAG, "strUrl: " + strUrl);

        Log.e(TAG, "requestObject: " + maskedRequest(requestObject));

        final StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        Log.e(TAG, "onResponseMAINDATA: " + result);
                        try {
                            JSONObject mJsonObject = new JSONObject(result);
                            int status = mJsonObject.getInt("status");
                            if (status == 1) {
                                // The seven fields are reset before parsing so that any field
                                // missing or null in this response ends as "" or 0.0. Without the
                                // reset, such a field would keep a value left over from an earlier
                                // load.
                                Add_LayTime_CalCulationActivity.strTimeAllowdDays = "";
                                Add_LayTime_CalCulationActivity.strTimeUsed = "";
                                Add_LayTime_CalCulationActivity.strTimeUsedHours = "";
                                Add_LayTime_CalCulationActivity.strTimeAllowedCal = "";
                                Add_LayTime_CalCulationActivity.strCommission = 0.0;
                                Add_LayTime_CalCulationActivity.strDespatchRate = 0.0;
                                Add_LayTime_CalCulationActivity.strDemurgeRate = 0.0;
                                parseDataDetail(mJsonObject);

                            } else if (status == 100) {
                                // An expired session leaves the static fields exactly as they
                                // were.
                                AlertDialogManager.showExpireDialog(getActivity(), mJsonObject.getString("message"));
                            } else {
                                // For any status other than 1 or 100, the fields are cleared and
                                // nothing is shown.
                                Add_LayTime_CalCulationActivity.strTimeAllowdDays = "";
                                Add_LayTime_CalCulationActivity.strTimeUsed = "";
                                Add_LayTime_CalCulationActivity.strTimeUsedHours = "";
                                Add_LayTime_CalCulationActivity.strTimeAllowedCal = "";
                                Add_LayTime_CalCulationActivity.strCommission = 0.0;
                                Add_LayTime_CalCulationActivity.strDespatchRate = 0.0;
                                Add_LayTime_CalCulationActivity.strDemurgeRate = 0.0;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {

            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };

        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);


    }

    /**
     * Copies each present, non-null value of the "data" object into the matching static field.
     * Each isNull check is true for a missing key or a JSON null, and in that case the field keeps
     * the value reset by the caller.
     */
    private void parseDataDetail(JSONObject mJsonObject) {
        try {
            JSONObject mJsonObjectNew = mJsonObject.getJSONObject("data");


                if (!mJsonObjectNew.isNull("time_allowed_in_days")) {
                    Add_LayTime_CalCulationActivity.strTimeAllowdDays = mJsonObjectNew.getString("time_allowed_in_days");
                }
            if (!mJsonObjectNew.isNull("time_used_in_days")) {
                Add_LayTime_CalCulationActivity.strTimeUsed = mJsonObjectNew.getString("time_used_in_days");
            }

            if (!mJsonObjectNew.isNull("total_hours_time")) {
                Add_LayTime_CalCulationActivity.strTimeUsedHours = mJsonObjectNew.getString("total_hours_time");
            }
            if (!mJsonObjectNew.isNull("time_allowed_in_value")) {
                Add_LayTime_CalCulationActivity.strTimeAllowedCal = mJsonObjectNew.getString("time_allowed_in_value");
            }

            if (!mJsonObjectNew.isNull("despatch_rate")) {
                // Rates arrive as text and are parsed to double. Example: "12.5" becomes 12.5,
                // while null leaves 0.0. A non-numeric string such as "" throws
                // NumberFormatException, which this catch does not take. That exception propagates
                // to the caller's catch, so any rates parsed after it keep 0.0.
                Add_LayTime_CalCulationActivity.strDespatchRate = Double.parseDouble(mJsonObjectNew.getString("despatch_rate"));
            }
            if (!mJsonObjectNew.isNull("demmurage_rate")) {
                Add_LayTime_CalCulationActivity.strDemurgeRate = Double.parseDouble(mJsonObjectNew.getString("demmurage_rate"));
            }
            if (!mJsonObjectNew.isNull("demurrage_commission")) {
                Add_LayTime_CalCulationActivity.strCommission = Double.parseDouble(mJsonObjectNew.getString("demurrage_commission"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
