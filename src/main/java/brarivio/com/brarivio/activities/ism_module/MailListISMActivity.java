/*
 * Lets the user pick a sender address and type a recipient, then asks the server to email a set of
 * vessel records. On resume it posts the stored access token to fetch the allowed sender and
 * recipient addresses. These fill a spinner, with a "Select Email:" placeholder first, and an
 * autocomplete field. The intent's "type" string drives every later choice: which ids are read
 * from the intent, which lookup endpoint is called, and whether submit goes to executeAPI (named
 * record groups, sent as POST form parameters) or excecuteSendMailAPI (numeric or LAY_TIME types,
 * sent as a GET with query values).
 */
package brarivio.com.brarivio.activities.ism_module;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailListISMActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Context handed to the dialog helpers, the preference reader and the network check.
     */
    Activity mActivity = MailListISMActivity.this;
    String TAG = getClass().getSimpleName();

    AutoCompleteTextView autoCompleteTV;

    Spinner emailSpinner;
    RelativeLayout closeRL;
    LinearLayout submitLL;

    /**
     * Record-group key read from the intent's "type" extra. Names such as "crew" or
     * "adminMainEngine" pick executeAPI, values "1" to "7" or "LAY_TIME" pick excecuteSendMailAPI,
     * and any key containing "admin" switches the address lookup to the admin endpoint.
     */
    String strISMType = "";
    /**
     * Id from the intent's "id" extra: sent as imo_id or list_id in the send-mail URL and as
     * logged_id in executeAPI's form parameters.
     */
    String strID = "";
    VesselModel mVesselModal;
    /**
     * Sender chosen in the spinner. The selection listener overwrites it, and it holds the "Select
     * Email:" placeholder while nothing real is picked.
     */
    String strFromEmail = "";
    String strVesselId = "";

    /**
     * Recipient suggestions for the autocomplete field, filled from the lookup response's
     * "email_to" array with empty strings skipped.
     */
    ArrayList<String> mEmailToArray = new ArrayList<>();
    /**
     * Sender choices for the spinner: index 0 is the "Select Email:" placeholder, followed by the
     * non-empty entries of the response's "from" array.
     */
    ArrayList<String> mFromArray = new ArrayList<>();
    /**
     * Ids of the selected records taken from the "Certificatesid" intent extra. executeAPI sends
     * them as checkbox_ids for every type except "vessels", which is why setView does not read
     * them for that type.
     */
    ArrayList<String> mCertificatesID = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep whatever orientation they have.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_mail_list_ism);

        // Must run before the listeners are attached, because it assigns closeRL and submitLL.
        setView();

        closeRL.setOnClickListener(this);
        submitLL.setOnClickListener(this);

    }


    /**
     * Binds the views and copies the intent extras into the shared fields. The intent must carry a
     * "type" extra, since equals is called on strISMType directly.
     */
    private void setView() {

        autoCompleteTV = findViewById(R.id.autoCompleteTV);
        emailSpinner = findViewById(R.id.emailSpinner);

        closeRL = findViewById(R.id.closeRL);
        submitLL = findViewById(R.id.submitLL);


        if (getIntent() != null) {
            // The vessel model supplies the vessel id for admin lookups, for the send-mail URLs
            // and for the "vessels" endpoint, so those paths depend on this extra.
            mVesselModal = (VesselModel) getIntent().getSerializableExtra("MODEL");
            strISMType = getIntent().getStringExtra("type");
            strID = getIntent().getStringExtra("id");

            // Each group of record types replaces the list with the extra's list, so
            // mCertificatesID then refers to the intent's list rather than the field's initial
            // empty one.
            if (strISMType.equals("certificates") || strISMType.equals("admincertificates")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
            if (strISMType.equals("bunkers") || strISMType.equals("adminbunkers")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
            if (strISMType.equals("crew") || strISMType.equals("admincrew")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
            if (strISMType.equals("fixture") || strISMType.equals("adminfixture")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
            if (strISMType.equals("OldDoc") || strISMType.equals("adminOldDoc")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
            if (strISMType.equals("plans") || strISMType.equals("adminplans")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
            if (strISMType.equals("recommend") || strISMType.equals("adminrecommend")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
            if (strISMType.equals("survey") || strISMType.equals("adminsurvey")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
            if (strISMType.equals("soa") || strISMType.equals("adminsoa")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
            if (strISMType.equals("payment") || strISMType.equals("adminpayment")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }


            // The machine and store types use equalsIgnoreCase for the plain name, so "mainengine"
            // also matches. The admin forms must match exactly.
            if (strISMType.equalsIgnoreCase("AuxiliaryMachine") || strISMType.equals("adminAuxiliaryMachine")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            } else if (strISMType.equalsIgnoreCase("ElectricalMachines") || strISMType.equals("adminElectricalMachines")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            } else if (strISMType.equalsIgnoreCase("MainEngine") || strISMType.equals("adminMainEngine")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            } else if (strISMType.equalsIgnoreCase("DeckStore") || strISMType.equals("adminDeckStore")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            } else if (strISMType.equalsIgnoreCase("MiscEngine") || strISMType.equals("adminMiscEngine")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            } else if (strISMType.equalsIgnoreCase("MovementStore") || strISMType.equals("adminMovementStore")) {
                mCertificatesID.clear();
                mCertificatesID = getIntent().getStringArrayListExtra("Certificatesid");
            }
        }

    }


    @Override
    public void onClick(View view) {

        // Close goes back, and submit validates the form and then picks one of the two send paths.
        switch (view.getId()) {

            case R.id.closeRL:

                onBackPressed();

                break;

            case R.id.submitLL:

                // The checks run in a fixed order: empty recipient, placeholder sender, malformed
                // recipient, then no network. Only the first failing check shows its alert, and no
                // request is made.
                if (autoCompleteTV.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_email_of_recipient));
                } else if (strFromEmail.equals("Select Email:")) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getResources().getString(R.string.app_name),
                            getResources().getString(R.string.please_enter_email_of_sender));

                } else if (!Patterns.EMAIL_ADDRESS.matcher(autoCompleteTV.getText().toString()).matches()) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name),
                            getString(R.string.please_enter_valid_email_address));
                } else if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity,
                            getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {

                    // Every named record type listed here, plus "vessels"/"adminvessels", posts
                    // through executeAPI. Anything else, such as "3" or "LAY_TIME", falls to
                    // excecuteSendMailAPI.
                    if (strISMType.equals("certificates") || strISMType.equals("admincertificates")) {
                        executeAPI();
                    } else if (strISMType.equals("bunkers") || strISMType.equals("adminbunkers")) {
                        executeAPI();
                    } else if (strISMType.equals("crew") || strISMType.equals("admincrew")) {
                        executeAPI();
                    } else if (strISMType.equals("fixture") || strISMType.equals("adminfixture")) {
                        executeAPI();
                    } else if (strISMType.equals("OldDoc") || strISMType.equals("adminOldDoc")) {
                        executeAPI();
                    } else if (strISMType.equals("plans") || strISMType.equals("adminplans")) {
                        executeAPI();
                    } else if (strISMType.equals("recommend") || strISMType.equals("adminrecommend")) {
                        executeAPI();
                    } else if (strISMType.equals("survey") || strISMType.equals("adminsurvey")) {
                        executeAPI();
                    } else if (strISMType.equals("soa") || strISMType.equals("adminsoa")) {
                        executeAPI();
                    } else if (strISMType.equals("payment") || strISMType.equals("adminpayment")) {
                        executeAPI();
                    } else if (strISMType.equals("vessels") || strISMType.equals("adminvessels")) {
                        executeAPI();
                    } else if (strISMType.equalsIgnoreCase("AuxiliaryMachine") || strISMType.equals("adminAuxiliaryMachine")) {
                        executeAPI();
                    } else if (strISMType.equalsIgnoreCase("ElectricalMachines") || strISMType.equals("adminElectricalMachines")) {
                        executeAPI();
                    } else if (strISMType.equalsIgnoreCase("MainEngine") || strISMType.equals("adminMainEngine")) {
                        executeAPI();
                    } else if (strISMType.equalsIgnoreCase("DeckStore") || strISMType.equals("adminDeckStore")) {
                        executeAPI();
                    } else if (strISMType.equalsIgnoreCase("MiscEngine") || strISMType.equals("adminMiscEngine")) {
                        executeAPI();
                    } else if (strISMType.equalsIgnoreCase("MovementStore") || strISMType.equals("adminMovementStore")) {
                        executeAPI();
                    } else {
                        excecuteSendMailAPI();
                    }

                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The address lookup runs on every resume when the network is up. Without a connection the
        // spinner and suggestions keep whatever they last held.
        if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
            AlertDialogManager.showAlertDialog(mActivity,
                    getString(R.string.app_name),
                    getString(R.string.internetconnection));
        } else {
            // Both lists are cleared before refetching, so returning to the screen does not append
            // duplicate addresses or a second placeholder.
            mFromArray.clear();
            mEmailToArray.clear();
            getAllDataAPI();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling so this screen is closed when going back or
        // pressing close.
        super.onBackPressed();
        finish();
    }


    /* call api for getting AllData */
    private void getAllDataAPI() {

        // The progress dialog opened here is hidden in both the success and the error listener.
        AlertDialogManager.showProgressDialog(mActivity);

        String strUrl;
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("access_token", BrariVioPreference.readString(mActivity, "access_token", ""));

            // Admin types add logged_from and vessel_id to the body, so mVesselModal must be
            // present for them. Example: "adminsoa" contains "admin" and takes this branch, while
            // "soa" does not.
            if (strISMType.contains("admin")) {
                requestObject.put("logged_from", "admin");
                requestObject.put("vessel_id", mVesselModal.getVesselId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same "admin" substring test picks the lookup endpoint, so body shape and endpoint
        // always change together.
        if (strISMType.contains("admin")) {
            strUrl = "https://root.shipmail.example/Webservices/GetEmailsFromAndToValueNew.php";
        } else {
            strUrl = "https://root.shipmail.example/Webservices/GetEmailsFromAndToValue.php";
        }
        Log.e(TAG, "strUrl: " + strUrl);
        // A POST whose body is replaced by the JSON text of requestObject through the getBody
        // override below.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponseMAINDATA: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // Status 1 fills both lists, status 100 shows the server's own
                            // message, and any other status shows the no-record alert. A parse
                            // error is only printed.
                            int status = jsonObject.getInt("status");

                            if (status == 1) {

                                JSONArray email_to = jsonObject.getJSONArray("email_to");
                                JSONArray from = jsonObject.getJSONArray("from");

                                // Each list gets its adapter set only after all its entries have
                                // been added, so the widget sees the full list.
                                if (email_to != null) {
                                    for (int i = 0; i < email_to.length(); i++) {
                                        if (!email_to.getString(i).equals("")) {
                                            mEmailToArray.add(email_to.getString(i));
                                        }
                                    }
                                    setAutoTextAdapter();
                                }
                                if (from != null) {
                                    // The placeholder is added first so it sits at index 0 and is
                                    // the spinner's initial selection. The submit check in onClick
                                    // relies on this.
                                    mFromArray.add("Select Email:");
                                    for (int i = 0; i < from.length(); i++) {
                                        if (!from.getString(i).equals("")) {
                                            mFromArray.add(from.getString(i));
                                        }
                                    }
                                    setSpiner(mFromArray);

                                }
                            } else if (status == 100) {
                                AlertDialogManager.showAlertDialog(mActivity, jsonObject.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.norecordfound));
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
            public byte[] getBody() throws AuthFailureError {
                // Sends the JSON built above as the raw request body, using the platform's default
                // charset for the bytes.
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * With a threshold of 1, suggestions from mEmailToArray appear after the first typed
     * character.
     */
    private void setAutoTextAdapter() {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, mEmailToArray);
        autoCompleteTV.setThreshold(1);
        autoCompleteTV.setAdapter(adapter);
    }

    /**
     * Installs the sender list in the spinner. The dropdown rows are inflated from item_spinner
     * and labelled from the same list, and the selection listener keeps strFromEmail in step with
     * the chosen entry.
     */
    private void setSpiner(final ArrayList<String> mFromArray) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mFromArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // convertView is reused when the spinner passes one back, so a row is inflated
                // only for a new view.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_spinner, null);
                }
                ((TextView) convertView.findViewById(R.id.itemTextView)).setText(mFromArray.get(position));
                return convertView;
            }
        };
        emailSpinner.setAdapter(spinnerArrayAdapter);

        emailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs for the initial selection as well, so strFromEmail becomes "Select Email:"
                // once the adapter is set and stays so until the user picks another entry.
                strFromEmail = emailSpinner.getSelectedItem().toString();
                // The selected view can be null, for example while the spinner is not laid out.
                // The null check keeps the cast and recolouring from running then.
                if (view != null) {
                    ((TextView) view).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a GET URL from strISMType and sends the mail for the single record in strID. The
     * vessel id goes into the path, and sender and recipient go in the query.
     */
    private void excecuteSendMailAPI() {

        AlertDialogManager.showProgressDialog(mActivity);

        String strUrlMAIL = "";

        // query values are encoded so characters such as '+' or '&' in an address survive
        String encodedFrom = Uri.encode(strFromEmail);
        String encodedTo = Uri.encode(autoCompleteTV.getText().toString().trim());

        // Types "1" and "7" pass strID as imo_id, while "2" to "6" and "LAY_TIME" pass it as
        // list_id. Each value matches at most one branch, so only one URL is kept.
        if (strISMType.equals("1")) {
            strUrlMAIL = "https://www.shipmail.example/index.php/ImoGeneralDeclaration/mail_particular/" + mVesselModal.getVesselId() + "?imo_id=" + strID + "&from=" + encodedFrom + "&email_to=" + encodedTo;
        }
        if (strISMType.equals("2")) {
            strUrlMAIL = "https://www.shipmail.example/index.php/ImoCargoDeclaration/mail_particular/" + mVesselModal.getVesselId() + "?list_id=" + strID + "&from=" + encodedFrom + "&email_to=" + encodedTo;
        }
        if (strISMType.equals("3")) {
            strUrlMAIL = "https://www.shipmail.example/index.php/ImoShipStoreDeclaration/mail_particular/" + mVesselModal.getVesselId() + "?list_id=" + strID + "&from=" + encodedFrom + "&email_to=" + encodedTo;
        }
        if (strISMType.equals("4")) {
            strUrlMAIL = "https://www.shipmail.example/index.php/ImoCrewEffectDeclaration/mail_particular/" + mVesselModal.getVesselId() + "?list_id=" + strID + "&from=" + encodedFrom + "&email_to=" + encodedTo;
        }


        if (strISMType.equals("5")) {
            strUrlMAIL = "https://www.shipmail.example/index.php/ImoPassengerList/mail_particular/" + mVesselModal.getVesselId() + "?list_id=" + strID + "&from=" + encodedFrom + "&email_to=" + encodedTo;
        }
        if (strISMType.equals("6")) {
            strUrlMAIL = "https://www.shipmail.example/index.php/ImoDangerousGoods/mail_particular/" + mVesselModal.getVesselId() + "?list_id=" + strID + "&from=" + encodedFrom + "&email_to=" + encodedTo;
        }


        if (strISMType.equals("7")) {
            strUrlMAIL = "https://www.shipmail.example/index.php/ImoCrewList/mail_particular/" + mVesselModal.getVesselId() + "?imo_id=" + strID + "&from=" + encodedFrom + "&email_to=" + encodedTo;
        }

        if (strISMType.equals("LAY_TIME")) {
            strUrlMAIL = "https://www.shipmail.example/index.php/LaytimeCal/mail_particular/" + mVesselModal.getVesselId() + "?list_id=" + strID + "&from=" + encodedFrom + "&email_to=" + encodedTo;
        }

        Log.e(TAG, "strUrlMAIL: " + strUrlMAIL);

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, strUrlMAIL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response.toString());
                        try {
                            JSONObject jobj = new JSONObject(response);

                            // Success is read from the capitalised "Status" and "Message" keys,
                            // unlike executeAPI's lower-case keys. Any other Status leaves no
                            // dialog, since the progress dialog is already hidden.
                            if (jobj.getString("Status").equals("1")) {

                                AlertDialogManager.showAlertFinishDialog(mActivity, jobj.getString("Message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body that is not JSON, or has no Status key, lands here and shows
                            // the generic failure text.
                            AlertDialogManager.showAlertDialog(mActivity, "Mail could not be sent. Please try again.");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "******error*****" + error);
                AlertDialogManager.showAlertDialog(mActivity, "Mail could not be sent. Please try again.");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Posts the selected records of a named group, or one vessel's details, to the group's
     * endpoint as form parameters. The six machine and store types share one endpoint and are told
     * apart by the "type" parameter set in getParams.
     */
    void executeAPI() {
        AlertDialogManager.showProgressDialog(mActivity);
        String strUrl = "";

        if (strISMType.equals("certificates") || strISMType.equals("admincertificates")) {
            strUrl = "https://www.shipmail.example/index.php/" + "MailCertificateDetail/multiple_vessels_app";
        } else if (strISMType.equals("bunkers") || strISMType.equals("adminbunkers")) {
            strUrl = "https://www.shipmail.example/index.php/" + "VesselBunkerSupply/multiple_bunker_app";
        } else if (strISMType.equals("crew") || strISMType.equals("admincrew")) {
            strUrl = "https://www.shipmail.example/index.php/" + "CrewDetails/multiple_crew_app";
        } else if (strISMType.equals("fixture") || strISMType.equals("adminfixture")) {
            strUrl = "https://www.shipmail.example/index.php/" + "VesselFixture/multiple_fixture_app";
        } else if (strISMType.equals("OldDoc") || strISMType.equals("adminOldDoc")) {
            strUrl = "https://www.shipmail.example/index.php/" + "VesselOldDocuments/multiple_document_app";
        } else if (strISMType.equals("plans") || strISMType.equals("adminplans")) {
            strUrl = "https://www.shipmail.example/index.php/" + "VesselPlans/multiple_plans_app";
        } else if (strISMType.equals("recommend") || strISMType.equals("adminrecommend")) {
            strUrl = "https://www.shipmail.example/index.php/" + "VesselRecommendation/multiple_recommendation_app";
        } else if (strISMType.equals("survey") || strISMType.equals("adminsurvey")) {
            strUrl = "https://www.shipmail.example/index.php/" + "VesselSurvey/multiple_survey_app";
        } else if (strISMType.equals("soa") || strISMType.equals("adminsoa")) {
            strUrl = "https://www.shipmail.example/index.php/" + "VesselSoa/multiple_soa_app";
        } else if (strISMType.equals("payment") || strISMType.equals("adminpayment")) {
            strUrl = "https://www.shipmail.example/index.php/" + "VesselBunkerSupply/multiple_payment_app";
        } else if (strISMType.equals("vessels") || strISMType.equals("adminvessels")) {
            // For "vessels" the vessel id is part of the path, and no record ids are sent.
            strUrl = "https://www.shipmail.example/index.php/" + "MailVesselDetails/vessel_mail_app/" + mVesselModal.getVesselId();
        } else if (strISMType.equalsIgnoreCase("AuxiliaryMachine") || strISMType.equals("adminAuxiliaryMachine")) {
            strUrl = "https://www.shipmail.example/index.php/" + "AuxiliaryEngine/multiple_inventory_app";
        } else if (strISMType.equalsIgnoreCase("ElectricalMachines") || strISMType.equals("adminElectricalMachines")) {
            strUrl = "https://www.shipmail.example/index.php/" + "AuxiliaryEngine/multiple_inventory_app";
        } else if (strISMType.equalsIgnoreCase("MainEngine") || strISMType.equals("adminMainEngine")) {
            strUrl = "https://www.shipmail.example/index.php/" + "AuxiliaryEngine/multiple_inventory_app";
        } else if (strISMType.equalsIgnoreCase("DeckStore") || strISMType.equals("adminDeckStore")) {
            strUrl = "https://www.shipmail.example/index.php/" + "AuxiliaryEngine/multiple_inventory_app";
        } else if (strISMType.equalsIgnoreCase("MiscEngine") || strISMType.equals("adminMiscEngine")) {
            strUrl = "https://www.shipmail.example/index.php/" + "AuxiliaryEngine/multiple_inventory_app";
        } else if (strISMType.equalsIgnoreCase("MovementStore") || strISMType.equals("adminMovementStore")) {
            strUrl = "https://www.shipmail.example/index.php/" + "AuxiliaryEngine/multiple_inventory_app";
        }
        Log.e(TAG, "strUrl: " + strUrl);

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response.toString());
                        try {
                            JSONObject jobj = new JSONObject(response);

                            // Status "1" clears strVesselId and shows the server message in the
                            // finishing dialog. Any other status shows the same message in a plain
                            // alert.
                            if (jobj.getString("status").equals("1")) {
                                strVesselId = "";

                                AlertDialogManager.showAlertFinishDialog(mActivity, jobj.getString("message"));
                            } else {
                                AlertDialogManager.showAlertDialog(mActivity, jobj.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialogManager.showAlertDialog(mActivity, "Mail could not be sent. Please try again.");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, "Mail could not be sent. Please try again.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // getParams is called when the request is sent, so it reads strFromEmail and the
                // recipient field as they are at that moment.
                Map<String, String> params = new HashMap<String, String>();
                // The vessel endpoint expects from/to/logged_id. Every other group expects
                // email_from/email_to, the record ids, sent_from "company" and logged_id.
                if (strISMType.equals("vessels") || strISMType.equals("adminvessels")) {
                    params.put("from", strFromEmail);
                    params.put("to", autoCompleteTV.getText().toString().trim());
                    params.put("logged_id", strID);
                } else {
                    // String.valueOf renders the list in bracket form. For example, ids "12" and
                    // "15" are sent as "[12, 15]".
                    params.put("checkbox_ids", String.valueOf(mCertificatesID));
                    params.put("email_from", strFromEmail);
                    params.put("email_to", autoCompleteTV.getText().toString().trim());
                    params.put("sent_from", "company");
                    params.put("logged_id", strID);
                }
                // Adds the inventory category code 1 to 6 for the shared machine and store
                // endpoint. Example: "adminMainEngine" sends type "3", and other groups send no
                // type.
                if (strISMType.equalsIgnoreCase("AuxiliaryMachine") || strISMType.equals("adminAuxiliaryMachine")) {
                    params.put("type", "1");
                } else if (strISMType.equalsIgnoreCase("ElectricalMachines") || strISMType.equals("adminElectricalMachines")) {
                    params.put("type", "2");
                } else if (strISMType.equalsIgnoreCase("MainEngine") || strISMType.equals("adminMainEngine")) {
                    params.put("type", "3");
                } else if (strISMType.equalsIgnoreCase("DeckStore") || strISMType.equals("adminDeckStore")) {
                    params.put("type", "4");
                } else if (strISMType.equalsIgnoreCase("MiscEngine") || strISMType.equals("adminMiscEngine")) {
                    params.put("type", "5");
                } else if (strISMType.equalsIgnoreCase("MovementStore") || strISMType.equals("adminMovementStore")) {
                    params.put("type", "6");
                }
                return params;
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest);
    }

}
