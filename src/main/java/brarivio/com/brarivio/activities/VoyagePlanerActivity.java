package brarivio.com.brarivio.activities;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import brarivio.com.brarivio.R;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

/**
 * Shows an OpenStreetMap view with one fixed route drawn as a tappable polyline.
 */
public class VoyagePlanerActivity extends AppCompatActivity {

    MapView map = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load osmdroid configuration from the default shared preferences
        Context ctx = getApplicationContext();
        // The osmdroid configuration has to be loaded before setContentView inflates the MapView,
        // which reads it when created.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        setContentView(R.layout.voyage_planer_activity);

        map = (MapView) findViewById(R.id.map);
        map.setTileSource(TileSourceFactory.MAPNIK);

        map.setBuiltInZoomControls(true);
        map.setMultiTouchControls(true);
        IMapController mapController = map.getController();
        mapController.setZoom(3.);
        // The map is centred on the first point of the route below.
        GeoPoint startPoint = new GeoPoint(28.653541, 44.162188);
        mapController.setCenter(startPoint);

        // Define points of the line

        List<GeoPoint> geoPoints = new ArrayList<>();
        // The line is drawn through these points in list order. GeoPoint takes latitude first,
        // then longitude.
        geoPoints.add(new GeoPoint(28.653541,  44.162188));
        geoPoints.add(new GeoPoint(29.065361,  41.105872));
        geoPoints.add(new GeoPoint(28.999443,  41.020967));
        geoPoints.add(new GeoPoint(28.600159,  40.82628));
        geoPoints.add(new GeoPoint(27.475433,  40.66241));
        geoPoints.add(new GeoPoint(26.709137,  40.395195));
        geoPoints.add(new GeoPoint(26.455765,  40.228694));
        geoPoints.add(new GeoPoint(26.383667,  40.139286));
        geoPoints.add(new GeoPoint(24.335403,  37.741399));
        geoPoints.add(new GeoPoint(23.445012,  36.458672));
        geoPoints.add(new GeoPoint(23.104583,  36.001235));
        geoPoints.add(new GeoPoint(15.193808,  36.472160));
        geoPoints.add(new GeoPoint(14.924977,  36.492630));
        geoPoints.add(new GeoPoint(9.888689,   37.536105));
        geoPoints.add(new GeoPoint(8.995056,   37.666429));
        geoPoints.add(new GeoPoint(7.000000,   37.540860));
        geoPoints.add(new GeoPoint(6.000000,   37.465101));
        geoPoints.add(new GeoPoint(5.000000,   37.666429));
        geoPoints.add(new GeoPoint(8.995056,   37.666429));


        // Create a polyline
        Polyline myPolyLine = new Polyline();
        myPolyLine.setPoints(geoPoints);
        myPolyLine.setOnClickListener(new Polyline.OnClickListener() {
            @Override
            public boolean onClick(Polyline polyline, MapView mapView, GeoPoint eventPos) {
                Toast.makeText(mapView.getContext(),
                        "polyline with " + polyline.getPoints().size() + "pts was tapped", Toast.LENGTH_LONG).show();
                // Returning false leaves the tap unconsumed, so other overlays and the map still
                // receive it.
                return false;
            }
        });
        map.getOverlayManager().add(myPolyLine);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The activity's resume and pause are forwarded so the MapView starts and stops its own
        // work alongside the activity.
        map.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
        map.onPause();
    }



}
