/*
 * Plans a sea voyage on a Google map. The user picks a start and an end place through a search
 * screen, and the pair is posted to a web service. The returned coordinates are drawn as a white
 * polyline with ship markers at both ends. The returned total length, kept in strTotal, is divided
 * by a counter that the plus and minus buttons change; the result is treated as hours and feeds
 * the duration text, a seconds total and an arrival date derived from the departure date, and the
 * daily consumption and bunker price fields derive fuel and cost from the same figure. Location
 * tracking writes the device position to preferences, and setUpCurrentLocation places a marker
 * from it once onMapReady has set mMap.
 */
package brarivio.com.brarivio.activities.voyage_planner_module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.hardsoftstudio.widget.AnchorSheetBehavior;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import brarivio.com.brarivio.BaseActivity;
import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.EasyLocationProvider;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VPMapsActivity extends BaseActivity implements OnMapReadyCallback {

    Activity mActivity = this;
    String TAG = getClass().getSimpleName();
    private GoogleMap mMap;
    private RelativeLayout backLL, searchLL, calculateRL, clearRL, bunkerDetailsRL;
    private ImageView add_IMG, del_IMG;
    /**
     * Route points from the last response, in order. parseCalculatedData appends to this list
     * rather than replacing it, so the calculate button clears it before each request.
     */
    ArrayList<LatLng> coordList = new ArrayList<>();
    private TextView fromET, toET, totalTV, countTV, durationTV, dateTV, arrivalDATETV, totalVoyageET, totalFuelET;
    private EditText dailyConsET, BunkerCostET;
    private LinearLayout bunkerDetailLL;
    private RelativeLayout layoutRL;
    private AnchorSheetBehavior<View> anchorBehavior;
    /**
     * strTotal starts as "No Route" and only holds a number after a response with a non-empty
     * total_length. The plus, minus and bunker handlers check totalTV for "No Route" before using
     * strTotal. The latlong strings come from the search screen and are sent unchanged.
     */
    String strFromName = "", strToName = "", strFromlatlong = "", strTolatlong = "", strTotal = "No Route";
    private String mAccessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
    private String mAccessCourseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Records which field opened the search screen, so onActivityResult knows whether the result
     * is the start or the destination.
     */
    boolean isFromClick = false;
    /**
     * Static, so it is shared by every instance of this activity, and onCreate resets it to zero.
     * It is the divisor of the route length in the duration, arrival and fuel figures.
     */
    static int countValue;
    /**
     * Travel time in seconds for the current count. The dateTV watcher treats zero as "no arrival
     * date to derive".
     */
    int totalSeconds = 0;
    EasyLocationProvider easyLocationProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only devices whose isTablet resource is false are locked to portrait.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_vpmaps);
        // The map arrives asynchronously in onMapReady. Until then mMap is null, so any code that
        // touches the map must run after that callback.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        countValue = 0;
        setUpIds();
        setUpClicks();
        // The sheet cannot be hidden. It starts in state 6, the same raw value the search and
        // layout taps restore.
        anchorBehavior = AnchorSheetBehavior.from(findViewById(R.id.anchor_panel));
        anchorBehavior.setHideable(false);
        anchorBehavior.setState(6);
        anchorBehavior.setAnchorSheetCallback(new AnchorSheetBehavior.AnchorSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Tracking starts at once if both permissions are held. Otherwise the system dialog is
        // shown, and onRequestPermissionsResult starts tracking on a grant.
        if (checkPermission()) {
            getCurrentLATLong();
        } else {
            requestPermission();
        }
    }

    /**
     * Places a ship marker at the stored position and centres the camera there at zoom 10. With no
     * stored position it starts tracking or asks for permission instead, so the marker only
     * appears on a later call. Needs mMap to be set.
     */
    private void setUpCurrentLocation() {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ship_marker_icon);
        // Both values must be non-empty and parse as doubles; text that does not parse throws
        // NumberFormatException here.
        if (!getLat().equals("") && !getLon().equals("")) {
            LatLng sydney = new LatLng(Double.parseDouble(getLat()), Double.parseDouble(getLon()));
            MarkerOptions markerOptions1 = new MarkerOptions().position(sydney
            ).title("Current Location").icon(icon);
            mMap.addMarker(markerOptions1);
            mMap.setMaxZoomPreference(20);
            mMap.setMinZoomPreference(0.5f);
            // The camera is moved onto the current position first, and then the zoom animation
            // starts.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(10));
        } else {
            if (checkPermission()) {
                getCurrentLATLong();
            } else {
                requestPermission();
            }
        }
    }

    /**
     * Must run before setUpClicks, which attaches listeners to these views.
     */
    private void setUpIds() {
        backLL = findViewById(R.id.backLL);
        searchLL = findViewById(R.id.searchLL);
        fromET = findViewById(R.id.fromET);
        toET = findViewById(R.id.toET);
        calculateRL = findViewById(R.id.calculateRL);
        totalTV = findViewById(R.id.totalTV);
        clearRL = findViewById(R.id.clearRL);
        add_IMG = findViewById(R.id.add_IMG);
        del_IMG = findViewById(R.id.del_IMG);
        countTV = findViewById(R.id.countTV);
        durationTV = findViewById(R.id.durationTV);
        dateTV = findViewById(R.id.dateTV);
        arrivalDATETV = findViewById(R.id.arrivalDATETV);
        bunkerDetailsRL = findViewById(R.id.bunkerDetailsRL);
        bunkerDetailLL = findViewById(R.id.bunkerDetailLL);
        dailyConsET = findViewById(R.id.dailyConsET);
        totalFuelET = findViewById(R.id.totalFuelET);
        BunkerCostET = findViewById(R.id.BunkerCostET);
        totalVoyageET = findViewById(R.id.totalVoyageET);
        layoutRL = findViewById(R.id.layoutRL);
    }

    private void setUpClicks() {
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anchorBehavior.setState(6);
            }
        });
        layoutRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anchorBehavior.setState(6);
            }
        });

        // A touch, not a click, opens the search screen. On ACTION_DOWN the flag marks this as the
        // destination field, and request code 999 is matched in onActivityResult. Returning false
        // lets the view go on handling the touch.
        toET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isFromClick = false;
                    Intent resultActivity = new Intent(mActivity, SearchRouteActivty.class);
                    startActivityForResult(resultActivity, 999);

                }
                Log.i("click text", "kakak");
                return false;
            }
        });
        // Same as the destination field, but the flag marks the result as the start.
        fromET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isFromClick = true;
                    Intent resultActivity = new Intent(mActivity, SearchRouteActivty.class);
                    startActivityForResult(resultActivity, 999);
                }
                Log.i("click text", "kakak");
                return false;
            }
        });
        // Checks the start, the destination and the network in that order, and shows the first
        // failing message. Old points are dropped and the request is sent only when all three
        // checks pass.
        calculateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.please_enter_from));
                } else if (toET.getText().toString().equals("")) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.please_enter_to));
                } else if (!Utilities.isNetworkAvailable(Objects.requireNonNull(mActivity))) {
                    AlertDialogManager.showAlertDialog(mActivity, getString(R.string.app_name),
                            getString(R.string.internetconnection));
                } else {
                    coordList.clear();
                    getCalCulatedDataAPI();
                }
            }
        });
        // Returns the map, the form, the counter and totalSeconds to their starting state. It
        // restores "No Route", which the plus, minus and bunker handlers use to tell that no route
        // is loaded. The current-location marker is re-added after mMap.clear removed it.
        clearRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMap.clear();
                fromET.setText("");
                toET.setText("");
                dateTV.setText("");
                dailyConsET.setText("");
                totalFuelET.setText("");
                arrivalDATETV.setText("");
                totalVoyageET.setText("");
                BunkerCostET.setText("");
                durationTV.setText("");
                countTV.setText("0");
                countValue = 0;
                totalSeconds = 0;
                totalTV.setText("No Route");
                setUpCurrentLocation();
                anchorBehavior.setState(AnchorSheetBehavior.STATE_COLLAPSED);
                bunkerDetailLL.setVisibility(View.GONE);
                setUpCurrentLocation();
            }
        });
        // Does nothing until a route is loaded. Below 100 it increments the count and recomputes
        // the hours as strTotal divided by the count. With a length of 240 and a count of 12, the
        // duration is 20 hours, totalSeconds is 72000, and the departure date becomes today. When
        // the increment reaches 100 nothing on screen changes. A later press at 100 recomputes the
        // figures for 100, with today's date in yyyy.MM.dd form.
        add_IMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countValue == 100) {
                    if (!totalTV.getText().toString().equals("No Route")) {
                        double totalTime = Double.parseDouble(strTotal);

                        durationTV.setText(Utilities.gettingTotalDayTime(totalTime / countValue));
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                        Date date = new Date();
                        String dateTimeFormat = formatter.format(date);
                        dateTV.setText(dateTimeFormat);
                        // The cast truncates: 240 / 7 is about 34.2857 hours, giving 123428
                        // seconds.
                        totalSeconds = (int) ((totalTime / countValue) * 3600);
                        Log.e(TAG, "Seconds " + Utilities.date(dateTV.getText().toString(), totalSeconds));
                        arrivalDATETV.setText(Utilities.date(dateTV.getText().toString(), totalSeconds));
                    }
                } else if (!totalTV.getText().toString().equals("No Route")) {
                    countValue += 1;
                    if (countValue == 100) {

                    } else {
                        // The count shown is updated only on this path, so at 100 the label keeps
                        // its previous value.
                        countTV.setText(countValue + "");

                        double totalTime = Double.parseDouble(strTotal);

                        durationTV.setText(Utilities.gettingTotalDayTime(totalTime / countValue));
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        Date date = new Date();
                        String dateTimeFormat = formatter.format(date);
                        // Setting dateTV fires its TextWatcher while totalSeconds still holds the
                        // previous count's value. The arrival line below then overwrites that
                        // result with the current one.
                        dateTV.setText(dateTimeFormat);

                        totalSeconds = (int) ((totalTime / countValue) * 3600);
                        Log.e(TAG, "Seconds " + Utilities.date(dateTV.getText().toString(), totalSeconds));
                        arrivalDATETV.setText(Utilities.date(dateTV.getText().toString(), totalSeconds));
                    }
                }
            }
        });
        // Keeps the arrival date in step whenever the departure text changes, including through
        // the date picker. It is skipped while totalSeconds is zero, so no arrival is derived
        // before a count exists.
        dateTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (totalSeconds != 0) {
                    Log.e(TAG, "Seconds " + Utilities.date(dateTV.getText().toString(), totalSeconds));
                    arrivalDATETV.setText(Utilities.date(dateTV.getText().toString(), totalSeconds));
                }
            }
        });

        // When the count is already 0 or would reach 0, it shows fixed infinity and NaN text with
        // "Invalid Date" and does not divide. Otherwise it decrements and recomputes like the plus
        // button. From 3 to 2 with a length of 240, that gives 120 hours and 432000 seconds.
        del_IMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countValue == 0) {
                    if (!totalTV.getText().toString().equals("No Route")) {
                        durationTV.setText("Infinity Days NaN Hours NaN Minutes NaN Seconds");
                        arrivalDATETV.setText("Invalid Date");
                        // Zeroed before dateTV changes, so the watcher skips its update and
                        // "Invalid Date" stays.
                        totalSeconds = 0;
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                        Date date = new Date();
                        String dateTimeFormat = formatter.format(date);
                        dateTV.setText(dateTimeFormat);
                    }
                } else if (!totalTV.getText().toString().equals("No Route")) {
                    if (countValue == 1) {
                        countValue = 0;
                        countTV.setText(countValue + "");
                        durationTV.setText("Infinity Days NaN Hours NaN Minutes NaN Seconds");
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                        Date date = new Date();
                        String dateTimeFormat = formatter.format(date);
                        dateTV.setText(dateTimeFormat);
                        // Set after dateTV because totalSeconds is still non-zero on this path.
                        // The watcher has just written an arrival date from it, which this line
                        // replaces.
                        arrivalDATETV.setText("Invalid Date");
                    } else {
                        countValue -= 1;
                        countTV.setText(countValue + "");
                        double totalTime = Double.parseDouble(strTotal);
                        durationTV.setText(Utilities.gettingTotalDayTime(totalTime / countValue));
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                        Date date = new Date();
                        String dateTimeFormat = formatter.format(date);
                        dateTV.setText(dateTimeFormat);
                        totalSeconds = (int) ((totalTime / countValue) * 3600);
                        Log.e(TAG, "Seconds " + Utilities.date(dateTV.getText().toString(), totalSeconds));
                        arrivalDATETV.setText(Utilities.date(dateTV.getText().toString(), totalSeconds));

                    }
                }
            }
        });

        // The bunker panel toggles only while a route is loaded.
        bunkerDetailsRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!totalTV.getText().toString().equals("No Route")) {
                    if (bunkerDetailLL.getVisibility() == View.VISIBLE) {
                        bunkerDetailLL.setVisibility(View.GONE);
                    } else {
                        bunkerDetailLL.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Consumes ACTION_DOWN and hands dateTV to the date picker helper. Any text that helper
        // sets on dateTV reaches the watcher above.
        dateTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AlertDialogManager.showDatePickerText(mActivity, dateTV);
                    return true;
                }

                return false;
            }
        });


        // Recomputes total fuel on each edit of the daily consumption. Clearing the field leaves
        // the last total in place. A new fuel total does not update the voyage cost by itself; the
        // cost is recomputed only when BunkerCostET changes.
        dailyConsET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    try {
                        double totalConsume = Double.parseDouble(dailyConsET.getText().toString());
                        // Fuel is the daily consumption divided by 24, times the hours (strTotal /
                        // countValue). For example, 48 / 24 * (240 / 12) = 40. The text is parsed on
                        // every edit, so input that is not a number throws NumberFormatException.
                        double FuelCount = totalConsume / (double) 24 * (Double.parseDouble(strTotal) / countValue);
                        totalFuelET.setText(Utilities.convertEvalueToNormalSample(FuelCount) + "");
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "dailyConsET: " + e.getMessage());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Cost is fuel times price, shown after a dollar sign. For example, 40 fuel at a price of
        // 550 gives 22000 before convertEvalueToNormalSample formats it. Nothing is computed until
        // both the price and the fuel total are non-empty, and text that does not parse is only
        // logged.
        BunkerCostET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !totalFuelET.getText().toString().equals("")) {
                    try {
                        double totalFuel = Double.parseDouble(totalFuelET.getText().toString());
                        double bunkerPrice = Double.parseDouble(BunkerCostET.getText().toString());
                        totalVoyageET.setText("$ " + Utilities.convertEvalueToNormalSample(totalFuel * bunkerPrice) + "");
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "BunkerCostET: " + e.getMessage());
                    }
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes this screen after the default back handling has run.
        finish();

    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Applies the dark map style and shows the current location.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mMap is null until this assignment.
        mMap = googleMap;
        try {
            // setMapStyle returns false when the style JSON cannot be parsed. A missing raw
            // resource throws instead, and the catch below then skips the location setup as well.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.map_style_dark));

            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
            if (checkPermission()) {
                getCurrentLATLong();
            } else {
                requestPermission();
            }
            // If no position is stored yet, this calls getCurrentLATLong or requestPermission a
            // second time rather than adding a marker.
            setUpCurrentLocation();


        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }
    }

    /**
     * Builds a JSON body from the names and lat/lon strings chosen on the search screen, shows the
     * progress dialog and posts the body through the app's Volley queue. Both listeners hide the
     * dialog. On success the text is parsed as JSON and passed to parseCalculatedData, and a parse
     * failure is only printed. If a put fails, the body keeps the fields added before it.
     */
    private void getCalCulatedDataAPI() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("fromName", strFromName);
            requestObject.put("toName", strToName);
            requestObject.put("from_lang_lat", strFromlatlong);
            requestObject.put("to_lang_lat", strTolatlong);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgressDialog(mActivity);
        String strUrl = "https://api.voyage-planner.example/Webservices/GetVoyageMap.php";
        Log.e(TAG, "strUrl: " + strUrl);
        Log.e(TAG, "requestObject: " + requestObject);
        StringRequest volleyRequest = new StringRequest(Request.Method.POST, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressDialog();
                        Log.e(TAG, "onResponseCalCulatedData: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            parseCalculatedData(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        }) {
            // Sends the JSON as the raw request body instead of form parameters. getBytes uses the
            // platform default charset, which is UTF-8 on Android.
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }
        };
        BrariVioApplication.getInstance().addToRequestQueue(volleyRequest);
    }

    /**
     * Reads total_length as the route length, shown in NM and stored in strTotal; an empty value
     * keeps the previous length and label. It reads coordinates as a JSON array of [longitude,
     * latitude] pairs and appends them to coordList. A missing key throws JSONException, which is
     * caught, and the map is then left untouched.
     */
    private void parseCalculatedData(JSONObject jsonObject) {
        try {
            LatLngBounds.Builder bld = new LatLngBounds.Builder();
            if (!jsonObject.getString("total_length").equals("")) {
                strTotal = jsonObject.getString("total_length");
                totalTV.setText(jsonObject.getString("total_length") + "  NM");
            }
            // A JSON null coordinates field comes back from getString as the text "null", so no
            // points are parsed.
            if (!jsonObject.getString("coordinates").equals("null")) {
                String coordinates = jsonObject.getString("coordinates");
                JSONArray jsonArray = new JSONArray(coordinates);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArray1 = jsonArray.getJSONArray(i);
                    // Index 1 is latitude and index 0 is longitude. For [54.3, 10.1] the point is
                    // latitude 10.1, longitude 54.3.
                    coordList.add(new LatLng(Double.parseDouble(jsonArray1.get(1).toString()), Double.parseDouble(jsonArray1.get(0).toString())));
                    bld.include(new LatLng(Double.parseDouble(jsonArray1.get(1).toString()), Double.parseDouble(jsonArray1.get(0).toString())));
                    Log.e(TAG, "Lat: " + jsonArray1.get(1).toString() + "*******Long: " + jsonArray1.get(0).toString());
                }
            }
            // Removes the previous route, markers and current-location marker before the new route
            // is drawn from coordList.
            mMap.clear();
            anchorBehavior.setState(AnchorSheetBehavior.STATE_COLLAPSED);
            PolylineOptions options = new PolylineOptions();

// Add coordinates
            options.addAll(coordList);

// Set the width of the polyline
            options.width(5);

// Set the color of the polyline
            options.color(Color.WHITE);

// Add the polyline to the map
            mMap.addPolyline(options);
            // zoomRoute returns early on an empty list. A response without coordinates therefore
            // leaves the map cleared and the sheet collapsed, with no markers or camera move.
            zoomRoute(mMap, coordList);
            Log.e(TAG, "CoordinateList:::::::" + coordList.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * @param googleMap pass the GoogleMap object
     * @param pathList  pass the list of <LatLng> which contains the route of your polyline etc
     */
    public void zoomRoute(GoogleMap googleMap, ArrayList<LatLng> pathList) {

        // LatLngBounds.Builder.build throws on an empty builder, so a null or empty list returns
        // before anything is drawn or moved.
        if (pathList == null || pathList.isEmpty())
            return;

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLong : pathList)
            boundsBuilder.include(latLong);

        // Padding in pixels kept clear around the route bounds on screen.
        int routePadding = 100;
        LatLngBounds latLngBounds = boundsBuilder.build();
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ship_marker_icon);
        // Both markers use the ship icon, at the first and last points; with a single point they
        // sit at the same place.
        LatLng markerOptionsStart = pathList.get(0);
        LatLng startLocation = new LatLng(markerOptionsStart.latitude, markerOptionsStart.longitude);
        MarkerOptions startMarkerOptions = new MarkerOptions()
                .position(startLocation)
                .icon(icon);
        mMap.addMarker(startMarkerOptions);
        LatLng markerOptionsEnd = pathList.get(pathList.size() - 1);
        LatLng endLocation = new LatLng(markerOptionsEnd.latitude, markerOptionsEnd.longitude);
        MarkerOptions endMarkerOptions = new MarkerOptions()
                .position(endLocation)
                .icon(icon);
        mMap.addMarker(endMarkerOptions);
        mMap.setMaxZoomPreference(20);
        mMap.setMinZoomPreference(0.3f);
        // Markers go to mMap and the camera to googleMap. parseCalculatedData passes mMap, so both
        // are the same map.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding));
    }

    /**
     * True only when both the fine and the coarse location permissions are granted.
     */
    public boolean checkPermission() {
        int resultFine = ContextCompat.checkSelfPermission(mActivity, mAccessFineLocation);
        int resultCourse = ContextCompat.checkSelfPermission(mActivity, mAccessCourseLocation);
        return resultFine == PackageManager.PERMISSION_GRANTED && resultCourse == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        String[] permissions = {mAccessFineLocation, mAccessCourseLocation};
        // Request code 222 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, 222);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result, for the fine location permission, is checked before tracking
        // starts. A denial is only logged.
        if (requestCode == 222) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLATLong();
            } else {
                Log.e(TAG, "**Permission Denied**");
            }
        }
    }

    /**
     * Builds a provider with interval 5000 and fastest interval 2000. It writes each reported
     * position as strings to preferences under LAT and Lon, where later setUpCurrentLocation calls
     * read it through getLat and getLon. Updates reach only preferences; the map marker is not
     * moved here. Each call builds a new provider, replaces the field and adds the provider as an
     * observer of this activity's lifecycle.
     */
    public void getCurrentLATLong() {

        easyLocationProvider = new EasyLocationProvider.Builder(mActivity)
                .setInterval(5000)
                .setFastestInterval(2000)
                .setListener(new EasyLocationProvider.EasyLocationCallback() {

                    @Override
                    public void onGoogleAPIClient(GoogleApiClient googleApiClient, String message) {
                        Log.e("EasyLocationProvider", "onGoogleAPIClient: " + message);
                    }

                    @Override
                    public void onLocationUpdated(double latitude, double longitude) {
                        Log.e("EasyLocationProvider", "onLocationUpdated:: " + "Latitude: " + latitude + " Longitude: " + longitude);
                        BrariVioPreference.writeString(mActivity, "LAT", String.valueOf(latitude));
                        BrariVioPreference.writeString(mActivity, "Lon", String.valueOf(longitude));
                    }

                    @Override
                    public void onLocationUpdateRemoved() {
                        Log.e("EasyLocationProvider", "onLocationUpdateRemoved");
                    }
                }).build();


        getLifecycle().addObserver(easyLocationProvider);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 999 that carry a latlon extra are used. A search that returns no
        // data changes nothing. isFromClick decides whether the name and lat/lon fill the start or
        // the destination.
        if ((requestCode == 999) && (data != null) && (data.getStringExtra("latlon") != null)) {
            if (isFromClick) {
                strFromName = data.getStringExtra("name");
                strFromlatlong = data.getStringExtra("latlon");

                fromET.setText(strFromName);
            } else {
                strToName = data.getStringExtra("name");
                strTolatlong = data.getStringExtra("latlon");
                toET.setText(strToName);
            }
        }
    }

}
