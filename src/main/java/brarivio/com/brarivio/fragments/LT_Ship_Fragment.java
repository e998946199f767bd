/*
 * Loads one ship's laytime details from a server into an editable form and posts the whole form
 * back on submit. The form covers cargo, demurrage and despatch rates, event dates and times, time
 * limits and excluded days. onCreateView inflates the layout and calls setView, which finds every
 * view and starts the load request. It then wires text watchers, radio and touch listeners and the
 * six spinners, all before the response can arrive. Spinner and radio choices live in string
 * fields here. Rates, commission and allowed-time figures are also written into static fields of
 * Add_LayTime_CalCulationActivity, which supplies the vessel model, list id, voyage id and
 * add/update mode.
 */
package brarivio.com.brarivio.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.lay_time_calculation_module.Add_LayTime_CalCulationActivity;
import brarivio.com.brarivio.activities.lay_time_calculation_module.ExcludedDaysListActivity;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes no arguments. All context comes from static fields of Add_LayTime_CalCulationActivity, so
 * mVesselModal, strListID, strVoyageID and strType must be set before this fragment's view is
 * created, because setView and executeGetDataAPI read them at once.
 */
public class LT_Ship_Fragment extends Fragment {

    /**
     * Tag for the request URL and raw response log lines written by both network calls.
     */
    private static final String TAG = "LT_HomePageFragment";
    /**
     * Root of the inflated layout. It is kept so setView and ButterKnife can look up children in
     * it.
     */
    View mView;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Its checked button sets strLoading to "1" or "2", which is sent as loading_discharging.
     */
    RadioGroup load_DisRG;

    /**
     * Its checked button sets strDemmurge: "1" derives despatch as half the demurrage rate, "2"
     * forces despatch to zero. The value is sent as despatch_rate_half.
     */
    RadioGroup radio_DemurrageRG;

    RadioButton loadingRB;

    RadioButton dischargingRB;

    RadioButton demurrageRB;

    RadioButton averageRB;

    /**
     * Free text sent as loading_discharging_at and filled from the same key on load.
     */
    EditText edit_AtET;

    /**
     * Cargo quantity, parsed with Integer.parseInt by both allowed-time watchers, so it must hold
     * whole-number digits.
     */
    EditText edit_QuantityET;

    EditText edit_DescriptionET;

    /**
     * Demurrage rate. Its watcher and the demurrage radio group derive text_DespatchTV from it and
     * publish it to Add_LayTime_CalCulationActivity.strDemurgeRate.
     */
    EditText edit_DemurrageET;

    /**
     * Rate the quantity is divided by, parsed as a float, to get the allowed-time value shown in
     * text_NaNTV and text_NAN_DaysTV.
     */
    EditText edit_DiscahrgingET;

    /**
     * Commission; its watcher in setView copies each non-empty value into
     * Add_LayTime_CalCulationActivity.strCommission.
     */
    EditText edit_CommissionET;

    /**
     * Shows the despatch rate. Its text is parsed back with Double.parseDouble into
     * strDespatchRate each time it is set, so only numeric text is written to it.
     */
    TextView text_DespatchTV;

    /**
     * Allowed time as Utilities.timeConvert renders the quotient; sent as laytime_allowed.
     */
    TextView text_NAN_DaysTV;

    /**
     * Allowed time as the formatted numeric quotient; sent as laytime_allowed_value.
     */
    TextView text_NaNTV;

    /**
     * Dates 1 to 4 are, by their request keys, vessel arrival, notice tendered, berthing and
     * loading commenced. Each is paired with a Day view and a Time view of the same number.
     */
    TextView text_date1TV;

    TextView text_date2TV;

    TextView text_Day1TV;

    TextView text_Day2TV;

    TextView text_Time1TV;

    TextView text_Remark1TV;

    TextView text_Time2TV;

    TextView text_Remark2TV;

    TextView text_date3TV;

    TextView text_Day3TV;

    TextView text_Time3TV;

    TextView text_Remark3TV;

    TextView text_date4TV;

    TextView text_Day4TV;

    TextView text_Time4TV;

    TextView text_Remark4TV;

    /**
     * Start and end of the counted period, sent as laytime_comm_date and operation_completed_date.
     * Submit checks that the end is not before the start.
     */
    TextView text_date1_TL_TV;

    TextView text_date2_TL_TV;

    TextView text_Day1_TL_TV;

    TextView text_Time1_TL_TV;

    TextView text_Day2_TL_TV;

    TextView text_Time2_TL_TV;

    /**
     * From and until times of the exclusion window, sent as exclude_from_time and
     * exclude_until_time.
     */
    TextView text_Time11_from_TV;

    TextView text_Time12_from_TV;

    /**
     * Opens ExcludedDaysListActivity for the current vessel, list and voyage.
     */
    TextView excludedDaysTV;

    /**
     * Labelled Submit or Update by strType. Clicking it validates dates when all six are set, then
     * posts the form.
     */
    TextView submitTV;


    /**
     * Cargo measure. parseData maps the server values "mts", "mts1" and "mts2" to positions 0, 1
     * and 2.
     */
    Spinner selectCargoSpinner;

    /**
     * Start-of-time-limit choice. parseData maps five known labels to positions 0 to 4, so
     * arrayTimeLimit must list them in that order.
     */
    Spinner selectTL1Spinner;

    /**
     * End-of-time-limit choice, filled from arrayTimeLimit1 and mapped the same way from five end
     * labels.
     */
    Spinner selectTL2Spinner;

    /**
     * Weekend option; its selected text is stored in strWeekends.
     */
    Spinner weekendsSpinner;

    /**
     * Exclusion start and end days. parseData maps day names Monday to Sunday to positions 0 to 6,
     * so arrayDays must start on Monday.
     */
    Spinner selectFrom11Spinner;

    Spinner selectFrom12Spinner;

    /**
     * Spinner fields hold the selected display text. strDemmurge and strLoading are radio codes
     * that start at "1". The five strLT fields are copied from the load response and echoed
     * unchanged in the save request, since nothing in this fragment edits them.
     */
    String strCargo = "", strTimeLimit1 = "", strTimeLimit2 = "", strWeekends = "",
            strDemmurge = "1", strLoading = "1", strTL_Week1 = "", strTL_Week2 = "",
            strLTUsed = "", strLTOnDem = "", strLTUsedVal = "", strLTDemm = "", strLTDemAmt = "";

    /**
     * Order matters: setView must run first because it assigns every view field the following
     * setup calls use. Its load request is asynchronous, so the response arrives after all
     * listeners below are attached, and parseData's setText and check calls fire them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_lt_ship_tab, container, false);
        // The view fields are assigned by setView with findViewById; the binder is kept only so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, mView);

        // Phones are locked to portrait; when R.bool.isTablet is true the orientation is left
        // alone. requireNonNull throws if the fragment is not attached.
        if (!this.getResources().getBoolean(R.bool.isTablet)) {
            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setView(mView);
        setUpClickListenter();
        setUpRadioButtonClick();
        setupCargoSpinners();
        setupTimeLimit1Spinners();
        setupTimeLimit2Spinners();
        setupWeekendsSpinners();
        setupFrom1Spinners();
        setupFrom2Spinners();
        return mView;
    }


    /**
     * Fills the cargo spinner from arrayCargo. Open dropdown rows use the item_spinner layout,
     * while the closed view uses simple_spinner_item and is restyled to 13sp white on each
     * selection. The other five setup methods below repeat this pattern with their own array and
     * field.
     */
    private void setupCargoSpinners() {
        final String[] mStatusCargo = getResources().getStringArray(R.array.arrayCargo);

        ArrayAdapter<String> mDisableArrayHainAdapter
                = new ArrayAdapter<String>(
                Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, mStatusCargo) {

            @Override
            public View getDropDownView(int position,
                                        View convertView,
                                        ViewGroup parent) {

                // Reuses a recycled row when one is passed in and inflates item_spinner only
                // otherwise. With a null parent, the layout params of the row root are not
                // applied.
                if (convertView == null) {
                    LayoutInflater inflater
                            = (LayoutInflater) getContext()
                            .getSystemService(Context
                                    .LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner,
                            null);
                }

                TextView tv = convertView.findViewById(R.id.itemTextView);
                // Indexes the captured array directly, so the adapter position must equal the
                // array index; the adapter is built from the same array, which keeps them aligned.
                tv.setText(mStatusCargo[position]);

                return convertView;
            }
        };
        selectCargoSpinner.setAdapter(mDisableArrayHainAdapter);
        selectCargoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed text, not the position; this text is what executeAddDataAPI
                // sends as cargo_measure.
                strCargo = String.valueOf(parent.getItemAtPosition(position));
                // The callback can be given a null view. The cast relies on simple_spinner_item
                // being a TextView, which holds for the platform layout.
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same pattern for the start time limit. The selected label goes to strTimeLimit1 and is sent
     * as time_limits_type_begin.
     */
    private void setupTimeLimit1Spinners() {
        final String[] mStatusTimeLimit = getResources().getStringArray(R.array.arrayTimeLimit);

        ArrayAdapter<String> mDisableArrayHainAdapter
                = new ArrayAdapter<String>(
                Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, mStatusTimeLimit) {

            @Override
            public View getDropDownView(int position,
                                        View convertView,
                                        ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater
                            = (LayoutInflater) getContext()
                            .getSystemService(Context
                                    .LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner,
                            null);
                }

                TextView tv = convertView.findViewById(R.id.itemTextView);
                tv.setText(mStatusTimeLimit[position]);

                return convertView;
            }
        };
        selectTL1Spinner.setAdapter(mDisableArrayHainAdapter);
        selectTL1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label stored here must equal one of the five strings parseData matches, or a
                // reloaded value will not reselect it.
                strTimeLimit1 = String.valueOf(parent.getItemAtPosition(position));
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same pattern for the end time limit, using arrayTimeLimit1 and strTimeLimit2, sent as
     * time_limits_type_end.
     */
    private void setupTimeLimit2Spinners() {
        final String[] mStatusTimeLimit = getResources().getStringArray(R.array.arrayTimeLimit1);

        ArrayAdapter<String> mDisableArrayHainAdapter
                = new ArrayAdapter<String>(
                Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, mStatusTimeLimit) {

            @Override
            public View getDropDownView(int position,
                                        View convertView,
                                        ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater
                            = (LayoutInflater) getContext()
                            .getSystemService(Context
                                    .LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner,
                            null);
                }

                TextView tv = convertView.findViewById(R.id.itemTextView);
                tv.setText(mStatusTimeLimit[position]);

                return convertView;
            }
        };
        selectTL2Spinner.setAdapter(mDisableArrayHainAdapter);
        selectTL2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strTimeLimit2 = String.valueOf(parent.getItemAtPosition(position));
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same pattern for the weekends choice, stored in strWeekends.
     */
    private void setupWeekendsSpinners() {
        final String[] mStatusTimeLimit = getResources().getStringArray(R.array.arrayWeekends);

        ArrayAdapter<String> mDisableArrayHainAdapter
                = new ArrayAdapter<String>(
                Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, mStatusTimeLimit) {

            @Override
            public View getDropDownView(int position,
                                        View convertView,
                                        ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater
                            = (LayoutInflater) getContext()
                            .getSystemService(Context
                                    .LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner,
                            null);
                }

                TextView tv = convertView.findViewById(R.id.itemTextView);
                tv.setText(mStatusTimeLimit[position]);

                return convertView;
            }
        };
        weekendsSpinner.setAdapter(mDisableArrayHainAdapter);
        weekendsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strWeekends = String.valueOf(parent.getItemAtPosition(position));
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same pattern for the exclusion start day from arrayDays, stored in strTL_Week1 and sent as
     * exclude_from_day.
     */
    private void setupFrom1Spinners() {
        final String[] mStatusTimeLimit = getResources().getStringArray(R.array.arrayDays);

        ArrayAdapter<String> mDisableArrayHainAdapter
                = new ArrayAdapter<String>(
                Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, mStatusTimeLimit) {

            @Override
            public View getDropDownView(int position,
                                        View convertView,
                                        ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater
                            = (LayoutInflater) getContext()
                            .getSystemService(Context
                                    .LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner,
                            null);
                }

                TextView tv = convertView.findViewById(R.id.itemTextView);
                tv.setText(mStatusTimeLimit[position]);

                return convertView;
            }
        };
        selectFrom11Spinner.setAdapter(mDisableArrayHainAdapter);
        selectFrom11Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strTL_Week1 = String.valueOf(parent.getItemAtPosition(position));
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same as setupFrom1Spinners for the exclusion end day, stored in strTL_Week2 and sent as
     * exclude_until_day.
     */
    private void setupFrom2Spinners() {
        final String[] mStatusTimeLimit = getResources().getStringArray(R.array.arrayDays);

        ArrayAdapter<String> mDisableArrayHainAdapter
                = new ArrayAdapter<String>(
                Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, mStatusTimeLimit) {

            @Override
            public View getDropDownView(int position,
                                        View convertView,
                                        ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater
                            = (LayoutInflater) getContext()
                            .getSystemService(Context
                                    .LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner,
                            null);
                }

                TextView tv = convertView.findViewById(R.id.itemTextView);
                tv.setText(mStatusTimeLimit[position]);

                return convertView;
            }
        };
        selectFrom12Spinner.setAdapter(mDisableArrayHainAdapter);
        selectFrom12Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                strTL_Week2 = String.valueOf(parent.getItemAtPosition(position));
                if (view != null) {
                    ((TextView) view).setTextSize(13);
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Besides the two radio groups, attaches touch listeners that open a date picker on each of
     * the six date views and a time picker on each of the eight time views.
     */
    private void setUpRadioButtonClick() {
        load_DisRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the checked button inside the group so its id can be switched on; the
                // two cases map it to the codes "1" and "2".
                View radioButton = load_DisRG.findViewById(checkedId);
                switch (radioButton.getId()) {
                    case R.id.loadingRB:
                        strLoading = "1";
                        break;
                    case R.id.dischargingRB:
                        strLoading = "2";
                        break;
                }
            }
        });

        // Switching the despatch mode also recomputes the despatch view at once, but only when the
        // demurrage field already has text; with an empty field only strDemmurge changes.
        radio_DemurrageRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = radio_DemurrageRG.findViewById(checkedId);
                switch (radioButton.getId()) {
                    case R.id.demurrageRB:
                        strDemmurge = "1";
                        if (!edit_DemurrageET.getText().toString().equals("")){
                            Double aDouble = Double.valueOf(edit_DemurrageET.getText().toString());
                            // Unlike the text watcher, this path formats with String.valueOf. For
                            // example, 3000 gives "1500.0" and 0.4 gives "0".
                            String strDespatch = aDouble < 0.50 ? "0" : String.valueOf(aDouble / 2);
                            // Publishes the demurrage rate first, then reparses the despatch view
                            // into strDespatchRate so the static value matches the shown text.
                            Add_LayTime_CalCulationActivity.strDemurgeRate = Double.parseDouble(edit_DemurrageET.getText().toString());
                            text_DespatchTV.setText(strDespatch);
                            Add_LayTime_CalCulationActivity.strDespatchRate = Double.parseDouble(text_DespatchTV.getText().toString());
                        }

                        break;
                    // In average mode despatch is shown as "00.00", which parses to 0.0 for
                    // strDespatchRate.
                    case R.id.averageRB:
                        strDemmurge = "2";
                        if (!edit_DemurrageET.getText().toString().equals("")) {
                            Add_LayTime_CalCulationActivity.strDemurgeRate = Double.parseDouble(edit_DemurrageET.getText().toString());
                            text_DespatchTV.setText("00.00");
                            Add_LayTime_CalCulationActivity.strDespatchRate = Double.parseDouble(text_DespatchTV.getText().toString());
                        }
                        break;
                }
            }
        });

        // Each touch listener acts on ACTION_DOWN only and returns true to consume it, so one
        // touch opens one picker. Other actions return false.
        text_date1TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The picker gets both the date view and the Day view of the same number, so
                    // date and weekday are set together.
                    AlertDialogManager.showDatePickerrTextView(LT_Ship_Fragment.this.getActivity(), text_date1TV, text_Day1TV);
                    return true;
                }
                return false;
            }
        });

        text_date2TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePickerrTextView(LT_Ship_Fragment.this.getActivity(), text_date2TV, text_Day2TV);
                    return true;
                }
                return false;
            }
        });

        text_date3TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePickerrTextView(LT_Ship_Fragment.this.getActivity(), text_date3TV, text_Day3TV);
                    return true;
                }
                return false;
            }
        });

        text_date4TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePickerrTextView(LT_Ship_Fragment.this.getActivity(), text_date4TV, text_Day4TV);
                    return true;
                }
                return false;
            }
        });

        // Pickers for the start and end of the counted period use the _TL_ date and day views.
        text_date1_TL_TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePickerrTextView(LT_Ship_Fragment.this.getActivity(), text_date1_TL_TV, text_Day1_TL_TV);
                    return true;
                }
                return false;
            }
        });

        text_date2_TL_TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePickerrTextView(LT_Ship_Fragment.this.getActivity(), text_date2_TL_TV, text_Day2_TL_TV);
                    return true;
                }
                return false;
            }
        });


        // Time pickers get only the target time view; the Day views are left to the date pickers.
        text_Time1TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(LT_Ship_Fragment.this.getActivity(), text_Time1TV);
                    return true;
                }
                return false;
            }
        });

        text_Time2TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(LT_Ship_Fragment.this.getActivity(), text_Time2TV);
                    return true;
                }
                return false;
            }
        });

        text_Time3TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(LT_Ship_Fragment.this.getActivity(), text_Time3TV);
                    return true;
                }
                return false;
            }
        });

        text_Time4TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(LT_Ship_Fragment.this.getActivity(), text_Time4TV);
                    return true;
                }
                return false;
            }
        });

        text_Time1_TL_TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(LT_Ship_Fragment.this.getActivity(), text_Time1_TL_TV);
                    return true;
                }
                return false;
            }
        });

        text_Time2_TL_TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(LT_Ship_Fragment.this.getActivity(), text_Time2_TL_TV);
                    return true;
                }
                return false;
            }
        });

        // The two exclusion times use the same picker as the event times.
        text_Time11_from_TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(LT_Ship_Fragment.this.getActivity(), text_Time11_from_TV);
                    return true;
                }
                return false;
            }
        });

        text_Time12_from_TV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Utilities.showTimePicker(LT_Ship_Fragment.this.getActivity(), text_Time12_from_TV);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Attaches the demurrage, discharging-rate and quantity watchers, the submit handler and the
     * excluded-days opener. The watchers also fire on the programmatic setText calls in parseData.
     */
    private void setUpClickListenter() {
        edit_DemurrageET.addTextChangedListener(new TextWatcher() {
            // Runs on every change, including each keystroke. It reads the field rather than s,
            // and picks the formula from strDemmurge as it stands at that moment.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strDemmurgeStr = edit_DemurrageET.getText().toString();
                try {
                    // Mode "1": typing 3000 gives 1500.0 before formatting by
                    // Utilities.convertEvalueToNormalSample, while 0.3 gives 0. The formatted text
                    // is then parsed back into strDespatchRate.
                    if (strDemmurge.equals("1")) {
                        if (strDemmurgeStr.length() > 0) {
                            float aFloat = Float.parseFloat(edit_DemurrageET.getText().toString());
                            // despatch is half the demurrage rate, or 0 below 0.5
                            double despatchFloat = aFloat < 0.50 ? 0 : aFloat / 2;
                            Add_LayTime_CalCulationActivity.strDemurgeRate = Double.parseDouble(edit_DemurrageET.getText().toString());
                            text_DespatchTV.setText("" + Utilities.convertEvalueToNormalSample(despatchFloat));
                            Add_LayTime_CalCulationActivity.strDespatchRate = Double.parseDouble(text_DespatchTV.getText().toString());
                        }
                    } else if (strDemmurge.equals("2")) {
                        // Mode "2": despatch is always "00.00". The demurrage rate is still
                        // published whenever the field is non-empty.
                        text_DespatchTV.setText("00.00");
                        Add_LayTime_CalCulationActivity.strDespatchRate = Double.parseDouble(text_DespatchTV.getText().toString());
                        if (strDemmurgeStr.length() > 0)
                            Add_LayTime_CalCulationActivity.strDemurgeRate = Double.parseDouble(strDemmurgeStr);
                    }
                } catch (NumberFormatException e) {
                    // Partial input such as "." or "-" is not a number yet; values stay as they were.
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_DiscahrgingET.addTextChangedListener(new TextWatcher() {
            // Recomputes allowed time whenever the rate changes, provided both rate and quantity
            // are non-empty; the quantity watcher below does the same calculation.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_DiscahrgingET.getText().toString().length() > 0) {
                    if (!edit_QuantityET.getText().toString().equals("")) {
                        float aFloat = Float.parseFloat(edit_DiscahrgingET.getText().toString());
                        // The int quantity is divided by a float, so the division keeps fractions:
                        // quantity 10000 with rate 3000 gives about 3.333, and 10000 with 2500
                        // gives 4.0.
                        double divide = Integer.parseInt(edit_QuantityET.getText().toString()) / aFloat;
                        // The same quotient feeds both views and both static fields, formatted as
                        // a number for the first and by timeConvert for the second.
                        text_NaNTV.setText("" + Utilities.convertEvalueToNormalSample(divide));
                        text_NAN_DaysTV.setText(Utilities.timeConvert(divide));
                        Add_LayTime_CalCulationActivity.strTimeAllowedCal = Utilities.convertEvalueToNormalSample(divide);
                        Add_LayTime_CalCulationActivity.strTimeAllowdDays = Utilities.timeConvert(divide);
                    }
                } else {
                    // An empty rate clears only the numeric view; the days view and both static
                    // fields keep their last values.
                    text_NaNTV.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_QuantityET.addTextChangedListener(new TextWatcher() {
            // Mirror of the rate watcher, so editing either operand refreshes the allowed time. It
            // checks the rate field first and clears the numeric view when the rate is empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_DiscahrgingET.getText().toString().length() > 0) {
                    if (!edit_QuantityET.getText().toString().equals("")) {
                        float aFloat = Float.parseFloat(edit_DiscahrgingET.getText().toString());
                        double divide = Integer.parseInt(edit_QuantityET.getText().toString()) / aFloat;
                        text_NaNTV.setText("" + Utilities.convertEvalueToNormalSample(divide));
                        text_NAN_DaysTV.setText(Utilities.timeConvert(divide));
                        Add_LayTime_CalCulationActivity.strTimeAllowdDays = Utilities.timeConvert(divide);
                        Add_LayTime_CalCulationActivity.strTimeAllowedCal = Utilities.convertEvalueToNormalSample(divide);
                    }
                } else {
                    text_NaNTV.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When all six dates are filled, the checks below run in order and the first failure shows
        // its message and stops the save. If any date is empty, validation is skipped and the form
        // is posted as it stands, subject only to the network check.
        submitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!text_date1TV.getText().toString().equals("") && !text_date2TV.getText().toString().equals("")
                        && !text_date3TV.getText().toString().equals("") && !text_date4TV.getText().toString().equals("")
                        && !text_date1_TL_TV.getText().toString().equals("") && !text_date2_TL_TV.getText().toString().equals("")) {
                    // The first four checks compare the vessel arrival date with notice, berthing,
                    // loading-commenced and laytime-commenced dates; all four failures share the
                    // same message.
                    if (!Utilities.compareDate(text_date1TV.getText().toString(), text_date2TV.getText().toString())) {
                        AlertDialogManager.showAlertDialog(LT_Ship_Fragment.this.getActivity(), LT_Ship_Fragment.this.getActivity().getString(R.string.please_select_start_date_greater_than_vessel_arrived_date));
                    } else if (!Utilities.compareDate(text_date1TV.getText().toString(), text_date3TV.getText().toString())) {
                        AlertDialogManager.showAlertDialog(LT_Ship_Fragment.this.getActivity(), LT_Ship_Fragment.this.getActivity().getString(R.string.please_select_start_date_greater_than_vessel_arrived_date));
                    } else if (!Utilities.compareDate(text_date1TV.getText().toString(), text_date4TV.getText().toString())) {
                        AlertDialogManager.showAlertDialog(LT_Ship_Fragment.this.getActivity(), LT_Ship_Fragment.this.getActivity().getString(R.string.please_select_start_date_greater_than_vessel_arrived_date));
                    } else if (!Utilities.compareDate(text_date1TV.getText().toString(), text_date1_TL_TV.getText().toString())) {
                        AlertDialogManager.showAlertDialog(LT_Ship_Fragment.this.getActivity(), LT_Ship_Fragment.this.getActivity().getString(R.string.please_select_start_date_greater_than_vessel_arrived_date));
                    } else if (!Utilities.compareDate(text_date1_TL_TV.getText().toString(), text_date2_TL_TV.getText().toString())) {
                        AlertDialogManager.showAlertDialog(LT_Ship_Fragment.this.getActivity(), LT_Ship_Fragment.this.getActivity().getString(R.string.please_select_end_date_greater_than_start_date));
                    } else {
                        // Posting needs a connection; without one only the no-network alert is
                        // shown.
                        if (Utilities.isNetworkAvailable(Objects.requireNonNull(LT_Ship_Fragment.this.getActivity())))
                            executeAddDataAPI();
                        else
                            AlertDialogManager.showAlertDialog(LT_Ship_Fragment.this.getActivity(), getString(R.string.noNetConnection));
                    }
                } else {
                    if (Utilities.isNetworkAvailable(Objects.requireNonNull(LT_Ship_Fragment.this.getActivity()))) {
                        executeAddDataAPI();
                    } else {
                        AlertDialogManager.showAlertDialog(LT_Ship_Fragment.this.getActivity(), getString(R.string.noNetConnection));
                    }
                }
            }
        });

        // Passes the vessel model, list id and voyage id from the activity's static fields to the
        // excluded-days screen.
        excludedDaysTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(LT_Ship_Fragment.this.getActivity(), ExcludedDaysListActivity.class);
                mIntent.putExtra("MODEL", Add_LayTime_CalCulationActivity.mVesselModal);
                mIntent.putExtra("listID", Add_LayTime_CalCulationActivity.strListID);
                mIntent.putExtra("voyageID", Add_LayTime_CalCulationActivity.strVoyageID);
                // Started through the host activity with request code 888, so the result reaches
                // that activity's onActivityResult, not this fragment's.
                LT_Ship_Fragment.this.getActivity().startActivityForResult(mIntent, 888);
            }
        });
    }

    /**
     * Assigns every view field by id, labels the submit button from strType and starts the load
     * request. It also attaches the commission watcher, so it must run before any other setup that
     * touches these fields.
     */
    private void setView(View mView) {
        load_DisRG = mView.findViewById(R.id.load_DisRG);
        radio_DemurrageRG = mView.findViewById(R.id.radio_DemurrageRG);
        loadingRB = mView.findViewById(R.id.loadingRB);
        dischargingRB = mView.findViewById(R.id.dischargingRB);
        demurrageRB = mView.findViewById(R.id.demurrageRB);
        averageRB = mView.findViewById(R.id.averageRB);
        edit_AtET = mView.findViewById(R.id.edit_AtET);
        edit_QuantityET = mView.findViewById(R.id.edit_QuantityET);
        edit_DescriptionET = mView.findViewById(R.id.edit_DescriptionET);
        edit_DemurrageET = mView.findViewById(R.id.edit_DemurrageET);
        edit_DiscahrgingET = mView.findViewById(R.id.edit_DiscahrgingET);
        edit_CommissionET = mView.findViewById(R.id.edit_CommissionET);
        selectCargoSpinner = mView.findViewById(R.id.selectCargoSpinner);
        selectTL1Spinner = mView.findViewById(R.id.selectTL1Spinner);
        selectTL2Spinner = mView.findViewById(R.id.selectTL2Spinner);
        weekendsSpinner = mView.findViewById(R.id.weekendsSpinner);
        selectFrom11Spinner = mView.findViewById(R.id.selectFrom11Spinner);
        selectFrom12Spinner = mView.findViewById(R.id.selectFrom12Spinner);
        text_DespatchTV = mView.findViewById(R.id.text_DespatchTV);
        text_NAN_DaysTV = mView.findViewById(R.id.text_NAN_DaysTV);
        text_NaNTV = mView.findViewById(R.id.text_NaNTV);
        text_date1TV = mView.findViewById(R.id.text_date1TV);
        text_date2TV = mView.findViewById(R.id.text_date2TV);
        text_Day1TV = mView.findViewById(R.id.text_Day1TV);
        text_Day2TV = mView.findViewById(R.id.text_Day2TV);
        text_Time1TV = mView.findViewById(R.id.text_Time1TV);
        text_Remark1TV = mView.findViewById(R.id.text_Remark1TV);
        text_Day2TV = mView.findViewById(R.id.text_Day2TV);
        text_Time2TV = mView.findViewById(R.id.text_Time2TV);
        text_Remark2TV = mView.findViewById(R.id.text_Remark2TV);
        text_date3TV = mView.findViewById(R.id.text_date3TV);
        text_Day3TV = mView.findViewById(R.id.text_Day3TV);
        text_Time3TV = mView.findViewById(R.id.text_Time3TV);
        text_Remark3TV = mView.findViewById(R.id.text_Remark3TV);
        text_date4TV = mView.findViewById(R.id.text_date4TV);
        text_Day4TV = mView.findViewById(R.id.text_Day4TV);
        text_Time4TV = mView.findViewById(R.id.text_Time4TV);
        text_Remark4TV = mView.findViewById(R.id.text_Remark4TV);
        text_date1_TL_TV = mView.findViewById(R.id.text_date1_TL_TV);
        text_date2_TL_TV = mView.findViewById(R.id.text_date2_TL_TV);
        text_Day1_TL_TV = mView.findViewById(R.id.text_Day1_TL_TV);
        text_Time1_TL_TV = mView.findViewById(R.id.text_Time1_TL_TV);
        text_Day2_TL_TV = mView.findViewById(R.id.text_Day2_TL_TV);
        text_Time2_TL_TV = mView.findViewById(R.id.text_Time2_TL_TV);
        text_Time11_from_TV = mView.findViewById(R.id.text_Time11_from_TV);
        text_Time12_from_TV = mView.findViewById(R.id.text_Time12_from_TV);
        excludedDaysTV = mView.findViewById(R.id.excludedDaysTV);
        submitTV = mView.findViewById(R.id.submitTV);

        // strType "add" labels the button Submit; any other value labels it Update. A null strType
        // throws here.
        if (Add_LayTime_CalCulationActivity.strType.equals("add")) {
            submitTV.setText(getString(R.string.submit));
        } else {
            submitTV.setText(getString(R.string.update));
        }

        // The load is started here, during onCreateView. Volley delivers its response later on the
        // main thread, by which time the remaining setup calls have attached their listeners.
        if (Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            executeGetDataAPI();
        } else {
            AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.noNetConnection));
        }

        // Each non-empty commission value is parsed into strCommission; clearing the field leaves
        // the last value in place.
        edit_CommissionET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edit_CommissionET.getText().toString().equals("")) {
                    Add_LayTime_CalCulationActivity.strCommission = Double.parseDouble(edit_CommissionET.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Releases the ButterKnife binding made in onCreateView once the view hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests the saved ship details for the current vessel and list. It sends vessel_id,
     * access_token, logged_from "company" and list_id as a raw JSON body. Unlike the save call, it
     * shows no progress dialog.
     */
    void executeGetDataAPI() {
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", Add_LayTime_CalCulationActivity.mVesselModal.getVesselId());
            // The token comes from preferences and defaults to an empty string when none is
            // stored.
            requestObject.put("access_token", BrariVioPreference.readString(getActivity(), "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("list_id", Add_LayTime_CalCulationActivity.strListID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.laytime.example/Webservices/Laytime/GetShipDetailsByVessel_idList_id.php";
        Log.e(TAG, "strUrl: " + strUrl);
        // A POST StringRequest whose response and error callbacks run on the main thread, so they
        // may touch views directly.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String strResponse) {
                        Log.e(TAG, "onResponseMAINDATA: " + strResponse);
                        try {
                            // A body that is not JSON, or has no numeric status, throws and is
                            // only printed, leaving the form unchanged.
                            JSONObject object = new JSONObject(strResponse);
                            int jStatus = object.getInt("status");
                            // Status 1 fills the form and 100 shows the expiry dialog with the
                            // server message. Any other status is only logged, so the form stays
                            // empty; a network error is told below.
                            if (jStatus == 1) {
                                parseData(object);
                            } else if (jStatus == 100) {
                                AlertDialogManager.showExpireDialog(getActivity(), object.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Each tab click replaces this fragment, so the error may arrive after it left.
                if (getActivity() != null) {
                    AlertDialogManager.showAlertDialog(getActivity(), "Unable to load ship details. Please try again.");
                }
            }
        }) {
            // Overriding getBody sends the JSON text itself as the request body rather than form
            // parameters.
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        // Queued on the application-wide Volley queue held by BrariVioApplication.
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }

    /**
     * Copies the data object into views and fields. The first four keys are skipped when absent or
     * null. Every later key is read with getString, so a missing one throws JSONException and
     * leaves all remaining fields unfilled. Statements run in order and some setText calls fire
     * watchers, so later statements deliberately overwrite what those watchers computed.
     */
    private void parseData(JSONObject object) {
        try {
            if (!object.isNull("data")) {
                JSONObject mJsonObject = object.getJSONObject("data");

                if (!mJsonObject.isNull("loading_discharging_at"))
                    edit_AtET.setText(mJsonObject.getString("loading_discharging_at"));

                if (!mJsonObject.isNull("cargo_quantity"))
                    edit_QuantityET.setText(mJsonObject.getString("cargo_quantity"));

                if (!mJsonObject.isNull("cargo_description"))
                    edit_DescriptionET.setText(mJsonObject.getString("cargo_description"));

                // Only the three known measures move the spinner; any other value is kept in
                // strCargo without changing the selection.
                if (!mJsonObject.isNull("cargo_measure")) {
                    strCargo = mJsonObject.getString("cargo_measure");
                    if (strCargo.equals("mts"))
                        selectCargoSpinner.setSelection(0);
                    else if (strCargo.equals("mts1"))
                        selectCargoSpinner.setSelection(1);
                    else if (strCargo.equals("mts2"))
                        selectCargoSpinner.setSelection(2);
                }

                // Setting this text fires the demurrage watcher, which recomputes text_DespatchTV
                // from the current mode. The despatch_rate branch just below then replaces it with
                // the server's value.
                if (!mJsonObject.getString("demmurage_rate").equals("")) {
                    edit_DemurrageET.setText(mJsonObject.getString("demmurage_rate"));
                    // Parsed from the view just set, so a non-numeric server value throws here and
                    // stops the rest of the parse.
                    Add_LayTime_CalCulationActivity.strDemurgeRate = Double.parseDouble(edit_DemurrageET.getText().toString());
                }

                if (!mJsonObject.getString("despatch_rate").equals("")) {
                    text_DespatchTV.setText(mJsonObject.getString("despatch_rate"));
                    Add_LayTime_CalCulationActivity.strDespatchRate = Double.parseDouble(text_DespatchTV.getText().toString());
                }

                // The quantity was set earlier, so this setText fires the allowed-time watcher
                // with both operands present. The laytime_allowed branches below then overwrite
                // its results with the server's text.
                if (!mJsonObject.getString("dis_load_rate").equals(""))
                    edit_DiscahrgingET.setText(mJsonObject.getString("dis_load_rate"));

                // The setText also fires the commission watcher, which sets the same static value;
                // the explicit assignment follows.
                if (!mJsonObject.getString("demurrage_commission").equals("")) {
                    edit_CommissionET.setText(mJsonObject.getString("demurrage_commission"));
                    Add_LayTime_CalCulationActivity.strCommission = Double.parseDouble(mJsonObject.getString("demurrage_commission"));
                }

                // Server values take priority over the quotient the rate watcher just computed,
                // for both the view and strTimeAllowdDays.
                if (!mJsonObject.getString("laytime_allowed").equals("")) {
                    text_NAN_DaysTV.setText(mJsonObject.getString("laytime_allowed"));
                    Add_LayTime_CalCulationActivity.strTimeAllowdDays = mJsonObject.getString("laytime_allowed");
                }

                if (!mJsonObject.getString("laytime_allowed_value").equals("")) {
                    text_NaNTV.setText(mJsonObject.getString("laytime_allowed_value"));
                    Add_LayTime_CalCulationActivity.strTimeAllowedCal = mJsonObject.getString("laytime_allowed_value");
                }

                // Dates, days and times are copied as plain text, so the submit checks later
                // compare whatever format the server returned.
                if (!mJsonObject.getString("vessel_arr_date").equals(""))
                    text_date1TV.setText(mJsonObject.getString("vessel_arr_date"));

                if (!mJsonObject.getString("vessel_arr_day").equals(""))
                    text_Day1TV.setText(mJsonObject.getString("vessel_arr_day"));

                if (!mJsonObject.getString("vessel_arr_time").equals(""))
                    text_Time1TV.setText(mJsonObject.getString("vessel_arr_time"));

                if (!mJsonObject.getString("notice_tendered_date").equals(""))
                    text_date2TV.setText(mJsonObject.getString("notice_tendered_date"));

                if (!mJsonObject.getString("notice_tendered_day").equals(""))
                    text_Day2TV.setText(mJsonObject.getString("notice_tendered_day"));

                if (!mJsonObject.getString("notice_tendered_time").equals(""))
                    text_Time2TV.setText(mJsonObject.getString("notice_tendered_time"));

                if (!mJsonObject.getString("vessel_berthed_date").equals(""))
                    text_date3TV.setText(mJsonObject.getString("vessel_berthed_date"));

                if (!mJsonObject.getString("vessel_berthed_day").equals(""))
                    text_Day3TV.setText(mJsonObject.getString("vessel_berthed_day"));

                if (!mJsonObject.getString("vessel_berthed_time").equals(""))
                    text_Time3TV.setText(mJsonObject.getString("vessel_berthed_time"));

                if (!mJsonObject.getString("loading_comm_date").equals(""))
                    text_date4TV.setText(mJsonObject.getString("loading_comm_date"));

                if (!mJsonObject.getString("loading_comm_day").equals(""))
                    text_Day4TV.setText(mJsonObject.getString("loading_comm_day"));

                if (!mJsonObject.getString("loading_comm_time").equals(""))
                    text_Time4TV.setText(mJsonObject.getString("loading_comm_time"));

                if (!mJsonObject.getString("laytime_comm_date").equals(""))
                    text_date1_TL_TV.setText(mJsonObject.getString("laytime_comm_date"));

                if (!mJsonObject.getString("laytime_comm_day").equals(""))
                    text_Day1_TL_TV.setText(mJsonObject.getString("laytime_comm_day"));

                if (!mJsonObject.getString("laytime_comm_time").equals(""))
                    text_Time1_TL_TV.setText(mJsonObject.getString("laytime_comm_time"));

                if (!mJsonObject.getString("operation_completed_date").equals(""))
                    text_date2_TL_TV.setText(mJsonObject.getString("operation_completed_date"));

                if (!mJsonObject.getString("operation_completed_day").equals(""))
                    text_Day2_TL_TV.setText(mJsonObject.getString("operation_completed_day"));

                if (!mJsonObject.getString("operation_completed_time").equals(""))
                    text_Time2_TL_TV.setText(mJsonObject.getString("operation_completed_time"));

                if (!mJsonObject.getString("exclude_from_time").equals(""))
                    text_Time11_from_TV.setText(mJsonObject.getString("exclude_from_time"));

                if (!mJsonObject.getString("exclude_until_time").equals(""))
                    text_Time12_from_TV.setText(mJsonObject.getString("exclude_until_time"));

                // The five laytime results are stored only in fields, not shown, and are sent back
                // unchanged by executeAddDataAPI.
                if (!mJsonObject.getString("laytime_used").equals(""))
                    strLTUsed = mJsonObject.getString("laytime_used");

                if (!mJsonObject.getString("on_demm_desp_days").equals(""))
                    strLTOnDem = mJsonObject.getString("on_demm_desp_days");

                if (!mJsonObject.getString("laytime_used_value").equals(""))
                    strLTUsedVal = mJsonObject.getString("laytime_used_value");

                if (!mJsonObject.getString("on_demm_desp_value").equals(""))
                    strLTDemm = mJsonObject.getString("on_demm_desp_value");

                if (!mJsonObject.getString("demm_desp_amount").equals(""))
                    strLTDemAmt = mJsonObject.getString("demm_desp_amount");

                // Independent ifs, one per known label; a label outside the five keeps the string
                // but leaves the spinner where it was.
                if (!mJsonObject.getString("time_limits_type_begin").equals("")) {
                    strTimeLimit1 = mJsonObject.getString("time_limits_type_begin");
                    if (strTimeLimit1.equals("Begin of laytime counting"))
                        selectTL1Spinner.setSelection(0);
                    if (strTimeLimit1.equals("Actual start of laytime counting"))
                        selectTL1Spinner.setSelection(1);
                    if (strTimeLimit1.equals("Laytime commenced"))
                        selectTL1Spinner.setSelection(2);
                    if (strTimeLimit1.equals("Time to count from"))
                        selectTL1Spinner.setSelection(3);
                    if (strTimeLimit1.equals("Discharging commenced"))
                        selectTL1Spinner.setSelection(4);
                }

                // Same mapping for the five end labels, positions 0 to 4.
                if (!mJsonObject.getString("time_limits_type_end").equals("")) {
                    strTimeLimit2 = mJsonObject.getString("time_limits_type_end");
                    if (strTimeLimit2.equals("End of laytime counting"))
                        selectTL2Spinner.setSelection(0);
                    if (strTimeLimit2.equals("Actual end of laytime counting"))
                        selectTL2Spinner.setSelection(1);
                    if (strTimeLimit2.equals("Operation completed"))
                        selectTL2Spinner.setSelection(2);
                    if (strTimeLimit2.equals("Time to count until"))
                        selectTL2Spinner.setSelection(3);
                    if (strTimeLimit2.equals("Discharging completed"))
                        selectTL2Spinner.setSelection(4);
                }

                // Day names map to positions 0 to 6 starting at Monday. The strings compared must
                // equal the server's text exactly, or the spinner is left unchanged.
                if (!mJsonObject.getString("exclude_from_day").equals("")) {
                    strTL_Week1 = mJsonObject.getString("exclude_from_day");
                    if (strTL_Week1.equals("Monday"))
                        selectFrom11Spinner.setSelection(0);
                    if (strTL_Week1.equals("Tuesday"))
                        selectFrom11Spinner.setSelection(1);
                    if (strTL_Week1.equals("Wednesday"))
                        selectFrom11Spinner.setSelection(2);
                    if (strTL_Week1.equals("Thrusday"))
                        selectFrom11Spinner.setSelection(3);
                    if (strTL_Week1.equals("Friday"))
                        selectFrom11Spinner.setSelection(4);
                    if (strTL_Week1.equals("Saturday"))
                        selectFrom11Spinner.setSelection(5);
                    if (strTL_Week1.equals("Sunday"))
                        selectFrom11Spinner.setSelection(6);
                }

                if (!mJsonObject.getString("exclude_until_day").equals("")) {
                    strTL_Week2 = mJsonObject.getString("exclude_until_day");
                    if (strTL_Week2.equals("Monday"))
                        selectFrom12Spinner.setSelection(0);
                    if (strTL_Week2.equals("Tuesday"))
                        selectFrom12Spinner.setSelection(1);
                    if (strTL_Week2.equals("Wednesday"))
                        selectFrom12Spinner.setSelection(2);
                    if (strTL_Week2.equals("Thrusday"))
                        selectFrom12Spinner.setSelection(3);
                    if (strTL_Week2.equals("Friday"))
                        selectFrom12Spinner.setSelection(4);
                    if (strTL_Week2.equals("Saturday"))
                        selectFrom12Spinner.setSelection(5);
                    if (strTL_Week2.equals("Sunday"))
                        selectFrom12Spinner.setSelection(6);
                }

                // "1" and "2" set strLoading and check the matching button; any other non-empty
                // value clears the group without changing strLoading.
                if (!mJsonObject.getString("loading_discharging").equals("")) {
                    if (mJsonObject.getString("loading_discharging").equals("1")) {
                        strLoading = "1";
                        load_DisRG.check(loadingRB.getId());
                    } else if (mJsonObject.getString("loading_discharging").equals("2")) {
                        strLoading = "2";
                        load_DisRG.check(dischargingRB.getId());
                    } else {
                        load_DisRG.clearCheck();
                    }
                }

                // Runs after the despatch rate was loaded. If check changes the selected button,
                // the group listener runs and, with a non-empty demurrage field, rewrites the
                // despatch view: half the demurrage in mode "1", "00.00" in mode "2".
                if (!mJsonObject.getString("despatch_rate_half").equals("")) {
                    if (mJsonObject.getString("despatch_rate_half").equals("1")) {
                        strDemmurge = "1";
                        radio_DemurrageRG.check(demurrageRB.getId());
                    } else if (mJsonObject.getString("despatch_rate_half").equals("2")) {
                        strDemmurge = "2";
                        radio_DemurrageRG.check(averageRB.getId());
                    } else {
                        radio_DemurrageRG.clearCheck();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the whole form to the add/update endpoint with a progress dialog shown. The body holds
     * identifiers, radio codes, spinner texts, every date/day/time view, the rate and quantity
     * fields, computed allowed time and the five stored laytime strings. Every server reply is
     * shown as a message.
     */
    void executeAddDataAPI() {
        // Both the response and error callbacks hide this dialog first, so it never outlives the
        // request.
        AlertDialogManager.showProgressDialog(getActivity());
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("vessel_id", Add_LayTime_CalCulationActivity.mVesselModal.getVesselId());
            requestObject.put("access_token", BrariVioPreference.readString(getActivity(), "access_token", ""));
            requestObject.put("logged_from", "company");
            requestObject.put("voyage_id", Add_LayTime_CalCulationActivity.strVoyageID);
            requestObject.put("list_id", Add_LayTime_CalCulationActivity.strListID);
            // Radio and spinner choices are sent from the string fields, not read from the
            // widgets, so they reflect the last callback or parseData assignment.
            requestObject.put("loading_discharging", strLoading);
            requestObject.put("loading_discharging_at", edit_AtET.getText().toString());
            requestObject.put("vessel_arr_date", text_date1TV.getText().toString());
            requestObject.put("vessel_arr_day", text_Day1TV.getText().toString());
            requestObject.put("vessel_arr_time", text_Time1TV.getText().toString());
            requestObject.put("notice_tendered_date", text_date2TV.getText().toString());
            requestObject.put("notice_tendered_day", text_Day2TV.getText().toString());
            requestObject.put("notice_tendered_time", text_Time2TV.getText().toString());
            requestObject.put("vessel_berthed_date", text_date3TV.getText().toString());
            requestObject.put("vessel_berthed_day", text_Day3TV.getText().toString());
            requestObject.put("vessel_berthed_time", text_Time3TV.getText().toString());
            requestObject.put("loading_comm_date", text_date4TV.getText().toString());
            requestObject.put("loading_comm_day", text_Day4TV.getText().toString());
            requestObject.put("loading_comm_time", text_Time4TV.getText().toString());
            requestObject.put("laytime_comm_date", text_date1_TL_TV.getText().toString());
            requestObject.put("laytime_comm_day", text_Day1_TL_TV.getText().toString());
            requestObject.put("laytime_comm_time", text_Time1_TL_TV.getText().toString());
            requestObject.put("operation_completed_date", text_date2_TL_TV.getText().toString());
            requestObject.put("operation_completed_day", text_Day2_TL_TV.getText().toString());
            requestObject.put("operation_completed_time", text_Time2_TL_TV.getText().toString());
            requestObject.put("cargo_quantity", edit_QuantityET.getText().toString());
            requestObject.put("cargo_measure", strCargo);
            requestObject.put("cargo_description", edit_DescriptionET.getText().toString());
            requestObject.put("dis_load_rate", edit_DiscahrgingET.getText().toString());
            requestObject.put("demmurage_rate", edit_DemurrageET.getText().toString());
            // Sent exactly as displayed, for example "00.00" in average mode.
            requestObject.put("despatch_rate", text_DespatchTV.getText().toString());
            requestObject.put("laytime_allowed", text_NAN_DaysTV.getText().toString());
            // Echoed from the load response; empty strings when nothing was loaded.
            requestObject.put("laytime_used", strLTUsed);
            requestObject.put("on_demm_desp_days", strLTOnDem);
            requestObject.put("laytime_allowed_value", text_NaNTV.getText().toString());
            requestObject.put("laytime_used_value", strLTUsedVal);
            requestObject.put("on_demm_desp_value", strLTDemm);
            requestObject.put("despatch_rate_half", strDemmurge);
            requestObject.put("demurrage_commission", edit_CommissionET.getText().toString());
            requestObject.put("time_limits_type_begin", strTimeLimit1);
            requestObject.put("time_limits_type_end", strTimeLimit2);
            requestObject.put("exclude_from_day", strTL_Week1);
            requestObject.put("exclude_until_day", strTL_Week2);
            requestObject.put("exclude_from_time", text_Time11_from_TV.getText().toString());
            requestObject.put("exclude_until_time", text_Time12_from_TV.getText().toString());
            requestObject.put("demm_desp_amount", strLTDemAmt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = "https://api.laytime.example/Webservices/Laytime/AddUpdateShipDetails.php";
        Log.e(TAG, "strUrl: " + strUrl);
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String strResponse) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + strResponse);
                        try {
                            JSONObject object = new JSONObject(strResponse);
                            int jStatus = object.getInt("status");
                            // Every status other than 100, including failures, shows the server's
                            // message in a plain alert; 100 uses the expiry dialog. A reply
                            // without a message throws and is only printed.
                            if (jStatus == 1) {
                                AlertDialogManager.showAlertDialog(getActivity(), object.getString("message"));
                            } else if (jStatus == 100) {
                                AlertDialogManager.showExpireDialog(getActivity(), object.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(getActivity(), object.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport errors hide the dialog, then show a fixed retry message instead of
                // server text.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(getActivity(), "Unable to save ship details. Please try again.");
            }
        }) {
            // Same raw JSON body as the load request, built once before the request is queued.
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(mStringRequest);
    }
}
