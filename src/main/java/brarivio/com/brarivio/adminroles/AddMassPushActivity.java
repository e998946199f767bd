/*
 * The screen has three controls. Back returns false to the caller. The image tap opens a picker,
 * and onActivityResult turns the chosen picture into base64 in strImageBase64. Save checks the
 * title, then the description, and calls saveApi. saveApi builds one JSON object, starting with
 * the putExtraFields hook and then adding the title, the description and the image, and posts it
 * to saveUrl(). saveUrl, resultCode and putExtraFields are the three points where an edit screen
 * changes the behaviour; everything else is shared.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.InputStream;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONObject;

/**
 * Composes a mass push (title, description and an optional image picked from the gallery, sent
 * base64-encoded) and posts it to AddMassPush.php, which stores it and pushes it to every user.
 * It answers GetAllMassPushActivity with result 101 and "result" true after a save, false on
 * back. EditMassPushActivity reuses it for editing.
 */
public class AddMassPushActivity extends AppCompatActivity {
    private static final String TAG = "AddMassPushActivity";
    /**
     * Request code for the picker; onActivityResult acts only on results carrying it.
     */
    public static final int GALLERY_REQUEST = 222;
    AppCompatActivity mActivity = this;

    LinearLayout backLL;
    EditText titleET, newsET;
    ImageView imageIV;
    Button saveBT;
    /** Base64 of a newly picked image, the stored image URL when editing, or "" for none. */
    String strImageBase64 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.add_companynews);
        backLL = findViewById(R.id.backLL);
        titleET = findViewById(R.id.titleET);
        newsET = findViewById(R.id.newsET);
        imageIV = findViewById(R.id.imageIV);
        saveBT = findViewById(R.id.saveBT);

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, GALLERY_REQUEST);
            }
        });
        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is checked first, so with both fields empty only the title alert
                // appears. trim() makes a field holding only spaces count as empty.
                if (titleET.getText().toString().trim().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_a_title));
                } else if (newsET.getText().toString().trim().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_description));
                } else {
                    saveApi();
                }
            }
        });
    }

    /** The script the form is posted to. */
    String saveUrl() {
        return Constant.SERVER + "AddMassPush.php";
    }

    /** The result code answered to the list screen. */
    int resultCode() {
        return 101;
    }

    /** Adds the fields that only the edit form sends. */
    void putExtraFields(JSONObject jsonObject) throws Exception {
    }

    private void saveApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        final JSONObject jsonObject = new JSONObject();
        try {
            // The hook runs before the common keys, so if it put "title", "description" or
            // "image", the values below would replace them.
            putExtraFields(jsonObject);
            jsonObject.put("title", titleET.getText().toString().trim());
            jsonObject.put("description", newsET.getText().toString().trim());
            // With no image picked, the field still holds its initial value when it is sent.
            jsonObject.put("image", strImageBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest request = new StringRequest(Request.Method.POST, saveUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AlertDialogManager.hideProgressDialog();
                Log.e(TAG, "onResponse: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getInt("status") == 1) {
                        // The message and resultCode() go to AlertDialogManager.showResultDialog,
                        // which answers the list screen.
                        AlertDialogManager.showResultDialog(mActivity, jObj.getString("message"), resultCode());
                    } else {
                        AlertDialogManager.showAlertDialog(mActivity, jObj.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that is not JSON, or lacks "status" or "message", falls here and
                    // shows the generic text.
                    AlertDialogManager.showAlertDialog(mActivity, "Something went wrong, please try again.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
                AlertDialogManager.showAlertDialog(mActivity, "Something went wrong, please try again.");
            }
        }) {
            @Override
            public byte[] getBody() {
                // The JSON text is the entire POST body.
                return jsonObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted pick from this screen's picker is handled. Cancelling leaves the
        // current image and strImageBase64 as they were.
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the stream even when decoding fails. Any exception is only
            // logged, and if it comes before the assignment, the earlier base64 stays.
            try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                imageIV.setImageBitmap(bitmap);
                // The decoded bitmap is encoded at the size it was decoded; nothing here scales it
                // down first.
                strImageBase64 = Utilities.bitmapToBase64(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("result", false);
        // The same resultCode() as a save, but with "result" false, so the caller can tell that
        // nothing was stored.
        setResult(resultCode(), intent);
        finish();
        // Called right after finish() so the exit slides down with no enter animation.
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
