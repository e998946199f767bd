/*
 * Collects voyage details for a vessel, asks the server to generate an IMO crew list, and then
 * starts a download of the file it returns. onCreate reads the VesselModel from the "MODEL" extra,
 * binds the form and wires the generate, back and date clicks. Generate runs valid() and then
 * executeApi(), which sends the vessel id, the four form fields and an arrival or departure code
 * as a map of plain-text request bodies. When the response holds a non-null "url", that URL goes
 * to DownloadService and the activity closes. mDatePickerDialog fills the date field as "day
 * MonthName year" with the help of getMonthNameFromNumber.
 */
package brarivio.com.brarivio.companyModulesActivty;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.util.HashMap;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.DownloadService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImoCrewList extends AppCompatActivity
{
    private static final String TAG = "ImoCrewList";

    RelativeLayout backRL, menuRL;
    TextView vesselNameTV;
    AppCompatActivity mActivity = this;
    RadioButton arrival, departure;
    LinearLayout generateLL;
    EditText voyageNoET, portET,lastPortET;
    /**
     * The date field is a TextView, not an EditText; in this class only mDatePickerDialog sets its
     * text, so it holds the format that the picker builds.
     */
    TextView dateET;
    String vesselID = "";
    /**
     * Vessel from the "MODEL" extra; it supplies the vessel id for the request and the vessel name
     * passed to DownloadService.
     */
    VesselModel model;
    /**
     * Set in executeApi each time generate is pressed, so it matches the radio buttons at that
     * moment.
     */
    String isArrival = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; on devices whose isTablet boolean resource is true,
        // orientation is left free.
        if (!getResources().getBoolean(R.bool.isTablet))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.imocrew);
        backRL = (RelativeLayout) findViewById(R.id.backRL);
        menuRL = (RelativeLayout) findViewById(R.id.menuRL);
        vesselNameTV = (TextView) findViewById(R.id.vesselNameTV);
        // The shared title view shows the IMO crew list string instead of a vessel name.
        vesselNameTV.setText(getString(R.string.imocrewlist));
        model = (VesselModel) getIntent().getSerializableExtra("MODEL");
        arrival = (RadioButton) findViewById(R.id.arrival);
        departure = (RadioButton) findViewById(R.id.departure);
        voyageNoET = (EditText) findViewById(R.id.voyageNoET);
        portET = (EditText) findViewById(R.id.portET);
        dateET = (TextView) findViewById(R.id.dateET);
        lastPortET = (EditText) findViewById(R.id.lastPortET);
        generateLL = (LinearLayout) findViewById(R.id.generateLL);

        generateLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valid())
                {
                    executeApi();
                }
            }
        });
        backRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });


        dateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mDatePickerDialog();
            }
        });
    }

    /**
     * Checks voyage number, port, date and last port in that order; the first empty one shows its
     * own alert and returns false, so only one message appears per tap. Only emptiness is tested.
     */
    private boolean valid()
    {
        if (voyageNoET.getText().toString().equalsIgnoreCase(""))
        {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseentervoyagenumber));
            return false;
        }
        if (portET.getText().toString().equalsIgnoreCase(""))
        {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseenterportofarrivaldeparture));
            return false;
        }
        if (dateET.getText().toString().equalsIgnoreCase(""))
        {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseenterdateofarrivaldepature));
            return false;
        }
        if (lastPortET.getText().toString().equalsIgnoreCase(""))
        {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseenterlastportofcall));
            return false;
        }

        return true;
    }

    private void executeApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        // Builds the ApiInterface service from ApiClient for this request, with the activity as
        // the context.
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);

        // "1" for arrival, "2" for departure
        if (arrival.isChecked())
        {
            isArrival = "1";
        }
        else
        {
            isArrival = "2";
        }


        // Each value is wrapped as a text/plain RequestBody, and each map key below names one
        // field of the request.
        RequestBody vesselId = RequestBody.create(MediaType.parse("text/plain"), model.getVesselId());
        RequestBody voyage_number = RequestBody.create(MediaType.parse("text/plain"), voyageNoET.getText().toString());
        RequestBody port_of_arrival_departure = RequestBody.create(MediaType.parse("text/plain"), portET.getText().toString());
        RequestBody date_of_arrival_departure = RequestBody.create(MediaType.parse("text/plain"), dateET.getText().toString());
        RequestBody last_port_of_call = RequestBody.create(MediaType.parse("text/plain"), lastPortET.getText().toString());
        RequestBody arrival_dep = RequestBody.create(MediaType.parse("text/plain"), isArrival);

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vessel_id", vesselId);
        map.put("voyage_number", voyage_number);
        map.put("port_of_arrival_departure", port_of_arrival_departure);
        map.put("date_of_arrival_departure", date_of_arrival_departure);
        map.put("last_port_of_call", last_port_of_call);
        map.put("arrival_dep", arrival_dep);

        apiService.addImoCrew(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
            {
                AlertDialogManager.hideProgressDialog();

                JsonObject jsonObject=response.body();
                // When there is no body, no "url" key, or a JSON null url, the method returns with
                // the progress dialog already hidden, gives no message and leaves the form open.
                if (jsonObject == null || !jsonObject.has("url") || jsonObject.get("url").isJsonNull())
                {
                    return;
                }
                Toast.makeText(mActivity, "File Downloading", Toast.LENGTH_SHORT).show();

                String downloadUrl=jsonObject.get("url").getAsString();

                Log.e("TAG", "onResponse: "+downloadUrl );
                // Starting a service lets the download keep running after finish() closes this
                // screen just below; the URL and the vessel name travel as extras.
                Intent downloadIntent = new Intent(mActivity, DownloadService.class);
                downloadIntent.putExtra("vesselID",vesselID);
                downloadIntent.putExtra("downloadUrl",downloadUrl);
                downloadIntent.putExtra("timeStamp",model.getVesselName());
                Log.e("TAG", "onResponse: "+model.getVesselName());
                startService(downloadIntent);

                finish();


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t)
            {
                // On a network or conversion failure only the progress dialog is hidden, and the
                // user can press generate again.
                AlertDialogManager.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }
    /**
     * Adds nothing to the default back behaviour, which closes the activity.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Shows an untitled dialog with a transparent background and a DatePicker; Cancel closes it
     * without changes, and OK writes the chosen date into dateET and closes it.
     */
    public void mDatePickerDialog()
    {

        final Dialog mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_date_picker);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialog;
        final Button btnCancel = (Button) mDialog.findViewById(R.id.btnCancel);
        final Button btnOkay = (Button) mDialog.findViewById(R.id.btnOkey);
        final DatePicker mDatePicker = (DatePicker) mDialog.findViewById(R.id.mDatePicker);
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDialog.dismiss();
            }
        });
        btnOkay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // DatePicker months start at zero, so 1 is added: March gives getMonth() 2, month
                // "3" and monthName "March". Day 5 then becomes "5 March" followed by the year,
                // with no leading zero on the day.
                String month = ""+(mDatePicker.getMonth() + 1);
                String monthName = getMonthNameFromNumber(""+month);
                String day = "" + mDatePicker.getDayOfMonth();
                String year = "" + mDatePicker.getYear();


                String final_date = day+" "+monthName+" "+year;

                dateET.setText(final_date);
                mDialog.dismiss();

            }
        });
        mDialog.show();
    }

    /**
     * Turns "1" through "12" into English month names by exact string match; any other text,
     * including a zero-padded "03", returns null, which would then appear as the word "null" in
     * the date text.
     */
    public String getMonthNameFromNumber(String monthNumber)
    {
        if(monthNumber.equals("1"))
        {
            return "January";
        }
        else if(monthNumber.equals("2"))
        {
            return "February";
        }
        else if(monthNumber.equals("3"))
        {
            return "March";
        }
        else if(monthNumber.equals("4"))
        {
            return "April";
        }
        else if(monthNumber.equals("5"))
        {
            return "May";
        }
        else if(monthNumber.equals("6"))
        {
            return "June";
        }
        else if(monthNumber.equals("7"))
        {
            return "July";
        }
        else if(monthNumber.equals("8"))
        {
            return "August";
        }
        else if(monthNumber.equals("9"))
        {
            return "September";
        }
        else if(monthNumber.equals("10"))
        {
            return "October";
        }
        else if(monthNumber.equals("11"))
        {
            return "November";
        }
        else if(monthNumber.equals("12"))
        {
            return "December";
        }
        else return null;


    }


}
