/*
 * Shows the fleet's vessels as tiles in a grid, two columns on phones and four on tablets, and
 * opens a vessel's detail screen on tap. onCreate attaches an adapter that reads the activity's
 * vessels field on every call. onResume refills that list from the server and then notifies the
 * adapter, so the grid stays empty until the first successful response.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.kotlin.VesselAdminModel;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;

import org.json.JSONObject;

/**
 * The admin's home: every vessel of the fleet as a tile (AllVessels.php). A tile opens
 * DetailVesselAdmin, the module tiles of that vessel. The list is reloaded on every resume, so
 * vessels added or edited elsewhere show on return.
 */
public class HomeAdmin extends AppCompatActivity {
    private static final String TAG = "HomeAdmin";
    AppCompatActivity mActivity = this;

    LinearLayout backLL;
    TextView titleTV;
    RecyclerView recylerRV;
    ArrayList<VesselAdminModel> vessels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isTab = getResources().getBoolean(R.bool.isTablet);
        if (!isTab) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.trash_activity);
        backLL = findViewById(R.id.backLL);
        titleTV = findViewById(R.id.titleTV);
        recylerRV = findViewById(R.id.recylerRV);
        titleTV.setText(getString(R.string.admin_home));
        // isTab sets the column count here as well as the orientation lock above: 4 columns on a
        // tablet, 2 on a phone.
        recylerRV.setLayoutManager(new GridLayoutManager(mActivity, isTab ? 4 : 2));
        // The adapter is set before any data exists, so the first layout shows no tiles, and
        // notifyDataSetChanged fills them in later.
        recylerRV.setAdapter(new VesselTileAdapter());
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first one right after onCreate, opens a progress dialog and
        // queues a new request.
        getVesselsApi();
    }

    private void getVesselsApi() {
        AlertDialogManager.showProgressDialog(mActivity);
        StringRequest request = new StringRequest(Request.Method.GET, Constant.VESSELADMIN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jObject = new JSONObject(response);
                            if (jObject.getInt("status") == 1) {
                                // VesselAdminModel carries the JSON keys as @SerializedName.
                                ArrayList<VesselAdminModel> list = new Gson().fromJson(
                                        jObject.getJSONArray("data").toString(),
                                        new TypeToken<ArrayList<VesselAdminModel>>() { }.getType());
                                // The list is replaced only after parsing succeeds, so if Gson
                                // throws, the catch keeps the previous tiles. A response with
                                // three vessels after one with five leaves exactly three.
                                vessels.clear();
                                vessels.addAll(list);
                                recylerRV.getAdapter().notifyDataSetChanged();
                            } else {
                                // Any status other than 1 shows the server message and leaves the
                                // current tiles in place.
                                AlertDialogManager.showAlertDialog(mActivity, jObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only closes the dialog; the tiles from the last successful
                // load stay on screen.
                AlertDialogManager.hideProgressDialog();
                error.printStackTrace();
            }
        });
        BrariVioApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The slide animation is set right after finish, which is when overridePendingTransition
        // applies to the closing screen.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /** One tile per vessel: its first image and its name. */
    class VesselTileAdapter extends RecyclerView.Adapter<VesselTileAdapter.ViewHolder> {
        /**
         * The loader and the display options are fetched once per adapter, not on every bind.
         */
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = BrariVioApplication.getInstance().getCustomDefaultOptionW();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.searchvessel_items, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The listener is set again on each bind with the current model captured, so a
            // recycled holder always opens the vessel it now shows.
            final VesselAdminModel model = vessels.get(position);
            imageLoader.displayImage(model.getImage1(), holder.imageIV, options);
            holder.titleTV.setText(model.getVesselName());
            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, DetailVesselAdmin.class);
                    // The model travels under the key "Model", which DetailVesselAdmin must read.
                    // putExtra accepts it only as a Serializable or a Parcelable.
                    intent.putExtra("Model", model);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_up, 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it is zero until the first successful load.
            return vessels.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageIV;
            TextView titleTV;
            LinearLayout itemLL;

            /**
             * The three lookups happen once per holder and are reused on every rebind.
             */
            ViewHolder(View itemView) {
                super(itemView);
                imageIV = itemView.findViewById(R.id.imageIV);
                titleTV = itemView.findViewById(R.id.titleTV);
                itemLL = itemView.findViewById(R.id.itemLL);
            }
        }
    }
}
