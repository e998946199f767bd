/*
 * Lets the user change or delete an existing recommendation, using the add screen's form and
 * fields. onCreate lets the parent build and bind the form, then reads the recommendation from the
 * intent and copies its values and up to three stored documents into it. Save validates the
 * required fields and posts a multipart request through Retrofit. Delete asks for confirmation and
 * posts a JSON body through the app's Volley queue. A successful save or delete opens a dialog
 * whose button sets result code 102 with a "Data" extra and finishes.
 */
package brarivio.com.brarivio.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.beans.RecommendationModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The recommendation form in edit mode: the add screen filled from the RecommendationModel passed
 * as "MODEL", saving through EditRecommendation_new.php and deleting through
 * DeleteRecommendation.php. It returns "Data" = "refresh" after a save, "delete" after a delete and
 * "noRefresh" on back, as DetailsRecommendationActivity expects.
 */
public class EditRecommendationActivity extends AddRecommendationActivity {

    private static final String TAG = "EditRecommendationActiv";
    RecommendationModel recommendationModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it sets the layout and binds the views that
        // inflateData fills.
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            recommendationModel = (RecommendationModel) getIntent().getSerializableExtra("MODEL");
        }
        inflateData();
    }

    private void inflateData() {
        // vesselId is an inherited field, and setting it here makes the save request carry this
        // recommendation's vessel.
        vesselId = recommendationModel.getVessel_id();
        deleteBT.setVisibility(View.VISIBLE);
        recommendationNoET.setText(recommendationModel.getRecommendation_no());
        typeOfRecommendationET.setText(recommendationModel.getRecommendation_type());
        recommendationDateET.setText(recommendationModel.getRecommendation_date());
        dueDateET.setText(recommendationModel.getDue_date());
        descriptionET.setText(recommendationModel.getDescription());
        rectifiedDateET.setText(recommendationModel.getRectified_date());
        rectifiedByET.setText(recommendationModel.getRectified_by());
        reminderET.setText(recommendationModel.getReminder());
        // Any status other than "No", in any letter case, counts as rectified. For example, "Yes"
        // gives true, and so does an empty string, because "".equalsIgnoreCase("No") is false.
        isRectified = !recommendationModel.getRectified_status().equalsIgnoreCase("No");
        yes.setChecked(isRectified);
        no.setChecked(!isRectified);
        // The rectified date and rectified-by fields are shown only while the rectified state is
        // true.
        rectifiedLL.setVisibility(isRectified ? View.VISIBLE : View.GONE);

        // Stored documents keep their URL as path, so saving sends them back as text parts.
        addStoredDocument(recommendationModel.getImage1(), recommendationModel.getImage_name1());
        addStoredDocument(recommendationModel.getImage2(), recommendationModel.getImage_name2());
        addStoredDocument(recommendationModel.getImage3(), recommendationModel.getImage_name3());
        // The list is shown after all three documents are added, so it includes them.
        setAdapter();
    }

    private void addStoredDocument(String url, String name) {
        // An empty URL means that slot has no document, so nothing is added. For a stored
        // document, both the path and the base64 field hold the URL, which executeEditApi later
        // detects by "http".
        if (!url.equalsIgnoreCase("")) {
            CertificateDocumentModel mModel = new CertificateDocumentModel();
            mModel.setDocumentPath(url);
            mModel.setDocumentBase64(url);
            mModel.setDocumentName(name);
            mDocumentArrayList.add(mModel);
        }
    }

    @Override
    @OnClick({R.id.backTV, R.id.saveTV, R.id.recommendDateRL, R.id.dueDateRL, R.id.addIV, R.id.yes, R.id.no,
            R.id.rectifiedDateRL, R.id.rectifiedLL, R.id.deleteBT, R.id.typeOfRecommendationRL})
    public void onViewClicked(View view) {
        // Save and delete are handled here. Every other id goes to
        // AddRecommendationActivity.onViewClicked.
        switch (view.getId()) {
            case R.id.saveTV:
                // The request is sent only when every required field is filled. Otherwise
                // validEdit has already shown the alert for the first empty field.
                if (validEdit()) {
                    executeEditApi();
                }
                break;
            case R.id.deleteBT:
                // Only the dialog's delete callback acts. cancel, goBack and refresh do nothing,
                // so the form stays as it is.
                AlertDialogManager.showDeleteDialog(mActivity, "Do you want to delete recommendation?", new DialogReturnInterface() {
                    @Override
                    public void delete() {
                        deleteApi();
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void goBack() {
                    }

                    @Override
                    public void refresh() {
                    }
                });
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }

    /**
     * The same required fields as the add form, stopping at the first empty one.
     */
    private boolean validEdit() {
        if (typeOfRecommendationET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRecommendationType));
            return false;
        } else if (recommendationDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRecommendationDate));
            return false;
        } else if (dueDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterDueDate));
            return false;
        } else if (isRectified && rectifiedDateET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRectifiedDate));
            return false;
        } else if (isRectified && rectifiedByET.getText().toString().equalsIgnoreCase("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.pleaseEnterRectifiedBy));
            return false;
        }
        return true;
    }

    private RequestBody text(String value) {
        // Wraps a string as a text/plain part, so the server receives it as a plain field value.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private void executeEditApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        ApiInterface apiService = ApiClient.getClient(mActivity).create(ApiInterface.class);

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("recommendation_id", text(recommendationModel.getRecommendation_id()));
        map.put("vessel_id", text(vesselId));
        map.put("recommendation_number", text(recommendationNoET.getText().toString()));
        map.put("recommendation_type", text(typeOfRecommendationET.getText().toString()));
        map.put("recommendation_date", text(recommendationDateET.getText().toString()));
        map.put("due_date", text(dueDateET.getText().toString()));
        map.put("description", text(descriptionET.getText().toString()));
        // The status is always sent as exactly "Yes" or "No", taken from isRectified, whatever
        // spelling the loaded record had.
        map.put("rectified_status", text(isRectified ? "Yes" : "No"));
        // The rectified fields are sent even while hidden, carrying whatever text they hold.
        map.put("rectified_date", text(rectifiedDateET.getText().toString()));
        map.put("rectified_by", text(rectifiedByET.getText().toString()));
        map.put("reminder", text(reminderET.getText().toString()));

        // Part names follow list position, document1 to document3. Stored documents go back as
        // their URL in a text part, new files as file parts.
        Map<String, RequestBody> docsMap = new HashMap<>();
        // The array is sized to the whole list and indexed by list position. For example, a new
        // file at position 1 becomes part "document2" in slot 1, while the slots of stored URL
        // entries stay null.
        MultipartBody.Part[] document = new MultipartBody.Part[mDocumentArrayList.size()];
        for (int index = 0; index < mDocumentArrayList.size(); index++) {
            CertificateDocumentModel mModel = mDocumentArrayList.get(index);
            String partName = "document" + (index + 1);
            // Any path containing "http" is treated as a stored document and sent back as text. A
            // local file path becomes a file part instead.
            if (mModel.getDocumentPath().contains("http")) {
                docsMap.put(partName, text(mModel.getDocumentPath()));
            } else {
                String contentType = mModel.getDocumentName().contains(".pdf") ? "application/pdf" : "image/*";
                RequestBody file = RequestBody.create(MediaType.parse(contentType), new File(mModel.getDocumentPath()));
                document[index] = MultipartBody.Part.createFormData(partName, mModel.getDocumentName(), file);
            }
        }

        Call<RetroResponse> call = apiService.editRecommendations(map, docsMap, document);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // Only status 1 counts as success. Another status shows the server's message and
                // leaves the form open. A null body only closes the progress dialog.
                if (response.body() != null && response.body().getStatus() == 1) {
                    showResultDialog(response.body().getMessage(), "refresh");
                } else if (response.body() != null) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
                // A network or conversion failure keeps the user on the form with a fixed message,
                // so they can try saving again.
                AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), "Unable to save recommendation. Please try again.");
            }
        });
    }

    private void deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        // The delete body carries only the recommendation id, as a JSON object.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recommendation_id", recommendationModel.getRecommendation_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest request = new StringRequest(Request.Method.POST, Constant.DELETE_RECOMMENDATION, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Status 1 opens the dialog that returns "delete". A reply that is not JSON or
                    // lacks "status" or "message" is caught and printed, and the user sees no
                    // message.
                    if (object.getInt("status") == 1) {
                        showResultDialog(object.getString("message"), "delete");
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name), object.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a Volley error only the progress dialog is closed, and no message is shown.
                error.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overriding getBody makes the request body the JSON text in place of Volley's
                // form-encoded parameters. The text is encoded with the platform's default
                // charset.
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * A dialog that only its button closes; the button returns the given "Data" value to the
     * detail screen and finishes.
     */
    private void showResultDialog(String message, final String data) {
        final Dialog mDialog = new Dialog(mActivity, R.style.PauseDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_alert);
        // Turning off both kinds of cancel leaves the button as the only way out, so a result is
        // always set before this screen finishes.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitle = mDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessage = mDialog.findViewById(R.id.txtMessageTV);
        Button btnDismiss = mDialog.findViewById(R.id.btnDismiss);
        txtTitle.setText(getString(R.string.app_name));
        txtMessage.setText(message);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent mReturnIntent = new Intent();
                mReturnIntent.putExtra("Data", data);
                // Result code 102 and the "Data" value tell the calling screen what happened.
                // finish then returns to that screen.
                setResult(102, mReturnIntent);
                finish();
                // No enter animation is used; this screen leaves with the bottom_down animation.
                overridePendingTransition(0, R.anim.bottom_down);
            }
        });
        mDialog.show();
    }
}
