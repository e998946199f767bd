/*
 * Shows a vessel's laytime summary (time allowed, time used, the balance on demurrage or despatch,
 * and the money amount) and posts it to a web service. On creation, setView binds the views and,
 * when a network is available, works out every value from static fields on
 * Add_LayTime_CalCulationActivity; setClickListeners then hooks the submit button to
 * executeUpdateAPI. executeUpdateAPI reads the text back out of the TextViews, so whatever setView
 * or parseData last displayed is what gets sent. executeGetDataAPI fetches stored details and
 * hands them to parseData, which overwrites the displayed values one key at a time. Both requests
 * go through the application-wide Volley queue and branch on the JSON status code.
 */
package brarivio.com.brarivio.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.lay_time_calculation_module.Add_LayTime_CalCulationActivity;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class LT_Details_Fragment extends Fragment
{
    private static final String TAG = "LT_Details_Fragment";
    /**
     * Root of the inflated layout, kept so the same view is returned from onCreateView after
     * setView has bound its children.
     */
    View mView;
    /**
     * Shows the demurrage or despatch amount; despatch amounts are written with a leading minus,
     * and the text is posted unchanged as demm_desp_amount.
     */
    TextView demurrageTextTV;
    TextView timeallowed1TV;
    TextView timeallowed2TV;
    TextView time_used1TV;
    TextView time_used2TV;
    /**
     * once_demurrage1TV holds the converted balance magnitude and once_demurrage2TV the signed raw
     * balance in days; both are posted by executeUpdateAPI.
     */
    TextView once_demurrage1TV;
    TextView once_demurrage2TV;
    LinearLayout submitLL;
    TextView submitTV;
    TextView detailTV, titleDemurgeTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_lt_details,container,false);
        // Phones are locked to portrait, while the isTablet resource boolean lets tablets keep
        // free rotation.
        if (!getResources().getBoolean(R.bool.isTablet))
        {
            Objects.requireNonNull(getActivity()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // setView must run before setClickListeners, because the listener is attached to submitLL,
        // which only setView looks up; reversing the order would throw a NullPointerException.
        setView(mView);
        setClickListeners();
        return mView;
    }

    private void setClickListeners()
    {
        submitLL.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The network is checked again at click time, so a connection lost after the
                // screen opened shows the no-network alert instead of sending the request.
                if ( Utilities.isNetworkAvailable(
                        Objects.requireNonNull(getActivity())))
                {
                    executeUpdateAPI();
                }
                else
                {
                    AlertDialogManager.showAlertDialog(getActivity(),
                            getString(R.string.noNetConnection));
                }
            }
        });
    }

    private void setView(View view)
    {
        demurrageTextTV = view.findViewById(R.id.demurrageTextTV);
        timeallowed1TV = view.findViewById(R.id.timeallowed1TV);
        timeallowed2TV = view.findViewById(R.id.timeallowed2TV);
        time_used1TV = view.findViewById(R.id.time_used1TV);
        time_used2TV = view.findViewById(R.id.time_used2TV);
        once_demurrage1TV = view.findViewById(R.id.once_demurrage1TV);
        once_demurrage2TV = view.findViewById(R.id.once_demurrage2TV);
        submitLL = view.findViewById(R.id.submitLL);
        submitTV = view.findViewById(R.id.submitTV);
        detailTV = view.findViewById(R.id.detailTV);
        titleDemurgeTV = view.findViewById(R.id.titleDemurgeTV);

        // A type of "add" labels the button Submit and any other value labels it Update; both
        // cases call the same AddUpdate endpoint.
        if (Add_LayTime_CalCulationActivity.strType.equals("add"))
        {
            submitTV.setText(getString(R.string.submit));

        }
        else
        {
            submitTV.setText(getString(R.string.update));
        }

        // When offline, every computed value is skipped and the TextViews keep their layout
        // defaults; only the alert appears.
        if ( Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity())))
        {
            timeallowed1TV.setText(Add_LayTime_CalCulationActivity.strTimeAllowdDays);
            timeallowed2TV.setText(Add_LayTime_CalCulationActivity.strTimeAllowedCal);
            time_used1TV.setText(Add_LayTime_CalCulationActivity.strTimeUsed);

            // The second time-used field and all of the balance and amount work below need
            // strTimeUsedHours; if it is empty, those views are left as they are. An empty
            // strTimeAllowedCal likewise skips the balance.
            if(!Add_LayTime_CalCulationActivity.strTimeUsedHours.equals(""))
            {
                time_used2TV.setText(Utilities.convertHoursToDays(String.valueOf(Add_LayTime_CalCulationActivity.strTimeUsedHours)));
                if(!Add_LayTime_CalCulationActivity.strTimeAllowedCal.equals(""))
                {
                    double strTimeAllowedCal1 = Double.parseDouble(Add_LayTime_CalCulationActivity.strTimeAllowedCal);
                    if(!Add_LayTime_CalCulationActivity.strTimeUsedHours.equals(""))
                    {
                        // The value from Utilities.minutes is divided by 1440, the minutes in a
                        // day, so it can be subtracted from the allowed days; for example, 8640
                        // becomes 6.0 days.
                        double timeUsedHours_In_days = Utilities.minutes(String.valueOf(Add_LayTime_CalCulationActivity.strTimeUsedHours)) / 1440d;
                        // Allowed days minus used days: with 5.0 allowed and 6.0 used the balance
                        // is -1.0, and with 5.0 allowed and 4.5 used it is 0.5.
                        double strOnceDemurgeDespatch = strTimeAllowedCal1 - timeUsedHours_In_days;
                        once_demurrage2TV.setText(strOnceDemurgeDespatch+"");

                        // A negative balance (more time used than allowed) means demurrage, otherwise despatch
                        String strOnceDemurgeDespatch_string = String.valueOf(strOnceDemurgeDespatch);
                        boolean booleanDemurage = false;
                        // The sign is read from the text form of the balance, so a minus anywhere
                        // in that string selects the demurrage branch.
                        if(strOnceDemurgeDespatch_string.contains("-"))
                        {
                            booleanDemurage = true;
                            // The minus is stripped so the day text and the amount are both
                            // computed from the magnitude; the sign is carried instead by the
                            // title and, for despatch, by the leading minus on the amount.
                            strOnceDemurgeDespatch_string=strOnceDemurgeDespatch_string.replaceAll("-","");
                            titleDemurgeTV.setText("on Demurrage");
                            detailTV.setText("Demurrage Amount("+Add_LayTime_CalCulationActivity.strCurrency+")");
                        }
                        else
                        {
                            titleDemurgeTV.setText("on Despatch");
                            detailTV.setText("Despatch Amount("+Add_LayTime_CalCulationActivity.strCurrency+")");
                        }

                        // Utilities.timeConvert is given the unsigned day count, e.g. 1.0 for a
                        // balance of -1.0.
                        once_demurrage1TV.setText(Utilities.timeConvert(Double.parseDouble(strOnceDemurgeDespatch_string)));

                        if(booleanDemurage)
                        {
                            // With no commission the amount is days times the demurrage rate, e.g.
                            // 1.0 × 20000 = 20000. Otherwise it is days × rate / 100 × commission,
                            // e.g. 1.0 × 20000 / 100 × 2.5 = 500, so the commission acts as a
                            // percentage of the full amount.
                            if(Add_LayTime_CalCulationActivity.strCommission==0)
                            {
                                // Turning the product into a string and parsing it back gives the
                                // same double, which Utilities.convertEvalueToNormal then formats
                                // for display.
                                double demurage = Double.parseDouble(String.valueOf(Double.parseDouble(strOnceDemurgeDespatch_string) * Add_LayTime_CalCulationActivity.strDemurgeRate));
                                demurrageTextTV.setText(""+Utilities.convertEvalueToNormal(demurage));
                            }
                            else
                            {
                                double demurage = Double.parseDouble(String.valueOf(Double.parseDouble(strOnceDemurgeDespatch_string) * Add_LayTime_CalCulationActivity.strDemurgeRate/100 * Add_LayTime_CalCulationActivity.strCommission));
                                demurrageTextTV.setText(""+Utilities.convertEvalueToNormal(demurage));
                           }
                        }
                        else
                        {
                            // Despatch uses the same two formulas with the despatch rate, e.g. 0.5
                            // days × 10000 = 5000, and the formatted result is shown with a minus
                            // in front.
                            if(Add_LayTime_CalCulationActivity.strCommission==0)
                            {
                                double demurage = Double.parseDouble(String.valueOf(Double.parseDouble(strOnceDemurgeDespatch_string) * Add_LayTime_CalCulationActivity.strDespatchRate));
                                demurrageTextTV.setText("-"+Utilities.convertEvalueToNormal(demurage));
                            }
                            else
                            {
                                double demurage = Double.parseDouble(String.valueOf(Double.parseDouble(strOnceDemurgeDespatch_string) * Add_LayTime_CalCulationActivity.strDespatchRate/100 * Add_LayTime_CalCulationActivity.strCommission));
                                demurrageTextTV.setText("-"+Utilities.convertEvalueToNormal(demurage));
                           }
                        }
                    }
                }
            }
        }
        else
        {
            AlertDialogManager.showAlertDialog(getActivity(),
                    getString(R.string.noNetConnection));
        }
    }

    /**
     * Fetches previously saved laytime details for the current vessel and list id and shows them
     * through parseData; nothing in this class calls it.
     */
    void executeGetDataAPI()
    {
        JSONObject requestObject = new JSONObject();
        try
        {
            requestObject.put("vessel_id",Add_LayTime_CalCulationActivity.mVesselModal.getVesselId());
            // The access token comes from preferences, and an empty string is sent if none is
            // stored.
            requestObject.put("access_token",BrariVioPreference.readString(getActivity(), "access_token", ""));
            requestObject.put("logged_from","company");
            requestObject.put("list_id",Add_LayTime_CalCulationActivity.strListID);

        }
        catch (Exception e)
        {
            // If building the body fails, the request is still sent with whichever keys were added
            // before the failure.
            e.printStackTrace();
        }
        String strUrl = "https://root.marine-app.example/MarineWebservices/Laytime/GetLaytimeDetailsByVessel_idList_id.php";
        Log.e(TAG, "strUrl: "+strUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,strUrl,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        Log.e(TAG, "onResponseMAINDATA: "+response);
                        try
                        {
                            JSONObject mainObj = new JSONObject(response);
                            int statusCode = mainObj.getInt("status");


                            // Status 1 fills the views and status 100 shows the server's expiry
                            // message; any other status is ignored without feedback.
                            if (statusCode == 1)
                            {
                                parseData(mainObj);
                            }
                            else if (statusCode == 100)
                            {

                                AlertDialogManager.showExpireDialog(getActivity(),
                                        mainObj.getString("message"));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Network failures are only logged, and the screen keeps its computed values.
                error.printStackTrace();
            }
        })
        {
            @Override
            public byte[] getBody() {
                // getBody is overridden so the raw JSON text becomes the POST body;
                // String.getBytes with no argument encodes it in the platform default charset.
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Copies server values over the computed ones. JSONObject.isNull is true for both missing keys
     * and JSON null, so each view changes only when the server supplies that key.
     */
    private void parseData(JSONObject mainObj)
    {
        try
        {
            // A response without a data object throws here, the exception is caught below, and no
            // view is changed.
            JSONObject dataObj = mainObj.getJSONObject("data");

            if(!dataObj.isNull("amount"))
            {
                demurrageTextTV.setText(dataObj.getString("amount"));
            }
            if(!dataObj.isNull("amount_title"))
            {
                detailTV.setText(dataObj.getString("amount_title"));
            }
            if(!dataObj.isNull("time_allowed_in_days"))
            {
                timeallowed1TV.setText(dataObj.getString("time_allowed_in_days"));
            }
            if(!dataObj.isNull("time_used_in_days"))
            {
                time_used1TV.setText(dataObj.getString("time_used_in_days"));
            }
            if(!dataObj.isNull("on_demm_desp_days"))
            {
                once_demurrage1TV.setText(dataObj.getString("on_demm_desp_days"));
            }
            if(!dataObj.isNull("time_used_in_value"))
            {
                time_used2TV.setText(dataObj.getString("time_used_in_value"));
            }
            if(!dataObj.isNull("time_allowed_in_value"))
            {
                timeallowed2TV.setText(dataObj.getString("time_allowed_in_value"));
            }
            if(!dataObj.isNull("on_demm_desp_value"))
            {
                once_demurrage2TV.setText(dataObj.getString("on_demm_desp_value"));
            }
            if(!dataObj.isNull("on_demm_desp_title"))
            {
                titleDemurgeTV.setText(dataObj.getString("on_demm_desp_title"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts the currently displayed laytime figures for the vessel, list and voyage, and closes
     * the activity on success.
     */
    public void executeUpdateAPI()
    {
        // The progress dialog is shown before the request is queued, and both the success and
        // error listeners hide it.
        AlertDialogManager.showProgressDialog(getActivity());
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("vessel_id",Add_LayTime_CalCulationActivity.mVesselModal.getVesselId());
            jsonObject.put("access_token",BrariVioPreference.readString(getActivity(), "access_token", ""));
            jsonObject.put("logged_from","company");
            jsonObject.put("list_id",Add_LayTime_CalCulationActivity.strListID);
            jsonObject.put("voyage_id",Add_LayTime_CalCulationActivity.strVoyageID);
            // Every figure is read from its TextView as displayed, including formatting and the
            // despatch minus sign, so the server receives exactly what the user sees.
            jsonObject.put("laytime_allowed",timeallowed1TV.getText().toString());
            jsonObject.put("laytime_allowed_value",timeallowed2TV.getText().toString());
            jsonObject.put("on_demm_desp_days",once_demurrage1TV.getText().toString());
            jsonObject.put("on_demm_desp_value",once_demurrage2TV.getText().toString());
            jsonObject.put("laytime_used",time_used1TV.getText().toString());
            jsonObject.put("laytime_used_value",time_used2TV.getText().toString());
            jsonObject.put("demm_desp_amount",demurrageTextTV.getText().toString());
            jsonObject.put("logged_from","company");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        String strUrl = "https://root.marine-app.example/MarineWebservices/Laytime/AddUpdateLaytimeDetails.php";
        Log.e(TAG, "strUrl: "+strUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,strUrl,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        Log.e(TAG, "onResponseMAINDATA: "+response);
                        // The dialog is hidden before parsing, so a malformed response that throws
                        // below does not leave it on screen.
                        AlertDialogManager.hideProgressDialog();
                        try
                        {
                            JSONObject mainObj = new JSONObject(response);
                            int statusCode = mainObj.getInt("status");


                            if (statusCode == 1)
                            {
                                // Success finishes the hosting activity and returns the user to
                                // the previous screen.
                                getActivity().finish();
                            }
                            else if (statusCode == 100)
                            {

                                AlertDialogManager.showExpireDialog(getActivity(),
                                        mainObj.getString("message"));
                            }
                            else if (statusCode == 0)
                            {
                                AlertDialogManager.showAlertDialog(getActivity(),
                                        mainObj.getString("message"));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // On a network error the dialog is dismissed and the error is only logged, leaving
                // the screen open so the user can submit again.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        })
        {
            @Override
            public byte[] getBody() {
                // Sends the JSON payload as the raw body, as in executeGetDataAPI.
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
