/*
 * Shows one sub-inventory entry fetched from the server, and lets roles other than three
 * restricted ones edit or delete it. The caller supplies the entry id, its type and a vessel id.
 * onResume calls getViewApi each time the screen returns to the foreground: it clears the shown
 * documents, picks an endpoint by type and, on a non-empty response, fills place, description,
 * date and up to five document entries from the first record. The stored response is handed to the
 * editor. A delete reported back closes this screen with result true, while a plain back reports
 * false, both under code 102.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.DetailsCertificateAdapter;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.subinventary.Datum;
import brarivio.com.brarivio.beans.subinventary.SubInventaryModal;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailSubInventory extends AppCompatActivity
{

    /**
     * Activity reference used as the Context for preferences, dialogs, the API client and intents.
     */
    AppCompatActivity mActivity = DetailSubInventory.this;

    TextView backTV, dateTV,nodataTV, placeTV,editTV, descriptionTV;
    RecyclerView recylerRV;

    private static final String TAG = "DetailSubInventory";

    /**
     * Set from the intent in onCreate and sent unchanged with every fetch; type chooses the
     * endpoint.
     */
    String id = "", type = "",vesselId;

    /**
     * Latest successful response, passed whole to the editor.
     */
    SubInventaryModal modal;

    /**
     * Shared by getViewApi and setAdapter; emptied at the start of each fetch and refilled from
     * the response.
     */
    ArrayList<CertificateDocumentModel> mDocumentList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (!getResources().getBoolean(R.bool.isTablet))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.detail_subinventory);

        // Views must be found before setClick attaches listeners and before the role check below
        // reads editTV.
        setView();

        setClick();

        // The extras are read before onResume runs, so the first fetch already has them.
        if(getIntent() != null)
        {
            id = getIntent().getStringExtra("id");

            type = getIntent().getStringExtra("type");
            vesselId = getIntent().getStringExtra("vesselId");



        }
        // The role match ignores case. User, internal and SuperUser see the edit control as
        // INVISIBLE, still taking layout space; other roles keep the layout's setting.
        if(BrariVioPreference.readString(mActivity,"user_role", "").equalsIgnoreCase("User")){
            editTV.setVisibility(View.INVISIBLE);
        }
        else  if(BrariVioPreference.readString(mActivity,"user_role", "").equalsIgnoreCase("internal")){
            editTV.setVisibility(View.INVISIBLE);
        }
        else  if(BrariVioPreference.readString(mActivity,"user_role", "").equalsIgnoreCase("SuperUser")){
            editTV.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Fetching here rather than in onCreate reloads the entry whenever the editor returns without
     * a delete, so edits show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getViewApi();
    }

    private void getViewApi()
    {
        // Clearing and rebinding before the request removes old attachments at once. On a first
        // load the list is already empty, and no adapter is set yet.
        if(mDocumentList.size()>0)
        {
            mDocumentList.clear();
            setAdapter();
        }

        // The progress dialog is hidden again in both onResponse and onFailure.
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiInterface = ApiClient.getClient(mActivity).create(ApiInterface.class);
        Call<SubInventaryModal> call = null;

        // Both ids go as plain-text request bodies, the form every endpoint below takes.
        RequestBody mIdentity = RequestBody.create(MediaType.parse("text/plain"), vesselId );
        RequestBody mInventaryId = RequestBody.create(MediaType.parse("text/plain"), id);

        // The type match ignores case. Six type strings map to six endpoints, and each is given
        // the same two bodies.
        if(type.equalsIgnoreCase("AuxiliaryMachine"))
        {
            call = apiInterface.DetailAuxiliary(mIdentity,mInventaryId);
        }
        else if(type.equalsIgnoreCase("ElectricalMachines"))
        {
            call = apiInterface.DetailElectrical(mIdentity,mInventaryId);
        }
        else if(type.equalsIgnoreCase("MainEngine"))
        {
            call = apiInterface.DetailViewMainEngine(mIdentity,mInventaryId);
        }
        else if(type.equalsIgnoreCase("DeckStore"))
        {
            call = apiInterface.DetailViewDeckStore(mIdentity,mInventaryId);
        }
        else if(type.equalsIgnoreCase("MiscEngine"))
        {
            call = apiInterface.DetailViewMiscEngine(mIdentity,mInventaryId);
        }
        else if(type.equalsIgnoreCase("MovementStore"))
        {
            call = apiInterface.DetailViewMovementStore(mIdentity,mInventaryId);
        }

        call.enqueue(new Callback<SubInventaryModal>() {
            @Override
            public void onResponse(Call<SubInventaryModal> call, Response<SubInventaryModal> response)
            {
                AlertDialogManager.hideProgressDialog();

                // A missing body, missing data or empty data list ends here with the dialog
                // closed. The earlier text fields and the empty-state label stay as they were, and
                // the document list stays empty.
                if(response.body() == null || response.body().getData() == null || response.body().getData().isEmpty())
                {
                    return;
                }

                // Stored only after the emptiness check, so modal keeps the previous good response
                // when a later fetch returns nothing.
                modal = response.body();

                Log.e(TAG, "onResponse: " + response.body().getData());

                // Only the first record of the data list is shown; any further records are
                // ignored.
                placeTV.setText(response.body().getData().get(0).getPlace());
                descriptionTV.setText(response.body().getData().get(0).getDescription());
                dateTV.setText(response.body().getData().get(0).getInventoryDate());


                // Here the label follows document1 alone, and it is corrected once all five slots
                // are read. For example, with document1 empty and document2 set, the label is
                // shown here, then hidden at the end because the list holds one entry. So it stays
                // visible only when all five slots are empty.
                if(response.body().getData().get(0).getDocument1().equalsIgnoreCase(""))
                {
                    nodataTV.setVisibility(View.VISIBLE);
                }
                else
                {
                    nodataTV.setVisibility(View.GONE);
                }


              // Each non-empty slot adds an entry with its path and name, in slot order 1 to 5, so
              // the list ends with zero to five entries; no Base64 value is set.
              if(!response.body().getData().get(0).getDocument1().equalsIgnoreCase(""))
              {
                    CertificateDocumentModel model = new CertificateDocumentModel();
                    model.setDocumentPath(response.body().getData().get(0).getDocument1());
                    model.setDocumentName(response.body().getData().get(0).getDocument1name());

                    mDocumentList.add(model);
                }

                if(!response.body().getData().get(0).getDocument2().equalsIgnoreCase(""))
                {
                    CertificateDocumentModel model = new CertificateDocumentModel();
                    model.setDocumentPath(response.body().getData().get(0).getDocument2());
                    model.setDocumentName(response.body().getData().get(0).getDocument2name());

                    mDocumentList.add(model);
                }


                if(!response.body().getData().get(0).getDocument3().equalsIgnoreCase(""))
                {
                    CertificateDocumentModel model = new CertificateDocumentModel();
                    model.setDocumentPath(response.body().getData().get(0).getDocument3());
                    model.setDocumentName(response.body().getData().get(0).getDocument3name());

                    mDocumentList.add(model);
                }


                if(!response.body().getData().get(0).getDocument4().equalsIgnoreCase(""))
                {
                    CertificateDocumentModel model = new CertificateDocumentModel();
                    model.setDocumentPath(response.body().getData().get(0).getDocument4());
                    model.setDocumentName(response.body().getData().get(0).getDocument4name());

                    mDocumentList.add(model);
                }

                if(!response.body().getData().get(0).getDocument5().equalsIgnoreCase(""))
                {
                    CertificateDocumentModel model = new CertificateDocumentModel();
                    model.setDocumentPath(response.body().getData().get(0).getDocument5());
                    model.setDocumentName(response.body().getData().get(0).getDocument5name());

                    mDocumentList.add(model);
                }

                // With no documents, no new adapter is set, so the RecyclerView keeps whatever
                // adapter it had, which is empty after the earlier clear.
                if(mDocumentList.size()>0)
                {
                    nodataTV.setVisibility(View.GONE);
                    setAdapter();
                }

            }

            // On a network or parsing failure only the dialog is closed; the screen keeps whatever
            // it showed before.
            @Override
            public void onFailure(Call<SubInventaryModal> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
    }

    /**
     * Builds a new adapter and a horizontal layout manager over the shared list on every call.
     */
    private void setAdapter()
    {
        DetailsCertificateAdapter adapter = new DetailsCertificateAdapter(mActivity, mDocumentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recylerRV.setLayoutManager(layoutManager);
        recylerRV.setAdapter(adapter);
    }

    private void setView()
    {
        backTV = findViewById(R.id.backTV);
        editTV = findViewById(R.id.editTV);
        dateTV = findViewById(R.id.dateTV);
        placeTV = findViewById(R.id.placeTV);
        descriptionTV = findViewById(R.id.descriptionTV);

        nodataTV = findViewById(R.id.nodataTV);
        recylerRV = findViewById(R.id.recylerRV);
    }

    private void setClick()
    {
        backTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // The editor gets the id, the vessel id under key "vesselID", the type under "urlType" and
        // the last stored response, and it opens with request code 101.
        editTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mActivity, EditSubInventary.class);
                intent.putExtra("id", id);
                intent.putExtra("vesselID", vesselId);
                intent.putExtra("urlType", type);
                intent.putExtra("modal", modal);
                startActivityForResult(intent, 101);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });
    }

    /**
     * A plain back reports result false under code 102, telling the caller nothing was deleted.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent();
        i.putExtra("result", false);
        setResult(102, i);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, not the request code; the editor signals with 101.
        if(resultCode == 101)
        {
            if(data.hasExtra("delete"))
            {
                // A delete flag of true closes this screen and reports result true to its caller.
                // Any other answer leaves the screen open, and onResume then reloads the entry.
                if(data.getBooleanExtra("delete", false))
                {
                    Intent i = new Intent();
                    i.putExtra("result", true);
                    setResult(102, i);
                    finish();
                    overridePendingTransition(0, R.anim.bottom_down);
                }
            }
        }
    }
}
