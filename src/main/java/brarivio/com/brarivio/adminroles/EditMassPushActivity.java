/*
 * Reuses the add-mass-push screen for editing. onCreate reads the id extra and fetches the stored
 * push to fill the inherited title, description and image fields. The three overridden hooks send
 * the parent's save to the edit endpoint with the id added.
 */
package brarivio.com.brarivio.adminroles;

import android.os.Bundle;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import org.json.JSONObject;

/**
 * Edits one mass push (its id in the "id" extra): loads it from MassPushDetail.php into the form
 * of AddMassPushActivity and posts the changes, with the id, to EditMassPush.php. An unchanged
 * image is sent back as its URL. Answers GetAllMassPushActivity with result 102.
 */
public class EditMassPushActivity extends AddMassPushActivity {
    private static final String TAG = "EditMassPushActivity";
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be set before getDetailApi, which appends it to the query string; if the
        // extra is missing it is null and goes out as the text "null".
        id = getIntent().getStringExtra("id");
        getDetailApi();
    }

    @Override
    String saveUrl() {
        return Constant.SERVER + "EditMassPush.php";
    }

    @Override
    int resultCode() {
        return 102;
    }

    @Override
    void putExtraFields(JSONObject jsonObject) throws Exception {
        jsonObject.put("id", id);
    }

    private void getDetailApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        StringRequest request = new StringRequest(Request.Method.GET, Constant.SERVER + "MassPushDetail.php?id=" + id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            // Fields are filled in order, so a JSONException on a later key, such
                            // as a missing "image", leaves the earlier fields set and the rest as
                            // the parent left them.
                            JSONObject object = new JSONObject(response).getJSONObject("data");
                            titleET.setText(object.getString("title"));
                            newsET.setText(object.getString("description"));
                            strImageBase64 = object.getString("image");
                            // An empty image string skips loading and leaves imageIV as the parent
                            // set it, while strImageBase64 still becomes "" for the save.
                            if (!strImageBase64.equals("")) {
                                ImageLoader.getInstance().displayImage(strImageBase64, imageIV,
                                        BrariVioApplication.getInstance().getCustomDefaultOption());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed fetch only closes the progress dialog; the form stays unfilled and no
                // message is shown.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }
}
