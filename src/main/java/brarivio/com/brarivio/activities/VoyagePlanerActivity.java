/*
 * Shows an osmdroid map with Mapnik tiles, zoomed out to level 3 and centred on the first of a
 * fixed list of coordinates. Those coordinates are drawn as one polyline, which shows its point
 * count when tapped. The osmdroid configuration is loaded before the layout inflates the MapView,
 * and the activity's resume and pause are forwarded to the map.
 */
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

public class VoyagePlanerActivity extends AppCompatActivity {

    MapView map = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load osmdroid configuration from the default shared preferences
        Context ctx = getApplicationContext();
        // Loaded before setContentView so that the MapView created by the layout starts with these
        // settings.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        setContentView(R.layout.voyage_planer_activity);

        map = (MapView) findViewById(R.id.map);
        map.setTileSource(TileSourceFactory.MAPNIK);

        map.setBuiltInZoomControls(true);
        // Allows pinch zoom alongside the built-in zoom buttons.
        map.setMultiTouchControls(true);
        IMapController mapController = map.getController();
        // At zoom 3 a large part of the world is in view; the centre matches the polyline's first
        // point.
        mapController.setZoom(3.);
        GeoPoint startPoint = new GeoPoint(44.162188, 28.653541);
        mapController.setCenter(startPoint);

        // Define points of the line

        List<GeoPoint> geoPoints = new ArrayList<>();
        // The polyline joins consecutive points in this order, so reordering the list changes the
        // drawn path.
        geoPoints.add(new GeoPoint(44.162188,  28.653541));
        geoPoints.add(new GeoPoint(41.105872,  29.065361));
        geoPoints.add(new GeoPoint(41.020967,  28.999443));
        geoPoints.add(new GeoPoint(40.82628,   28.600159));
        geoPoints.add(new GeoPoint(40.66241,   27.475433));
        geoPoints.add(new GeoPoint(40.395195,  26.709137));
        geoPoints.add(new GeoPoint(40.228694,  26.455765));
        geoPoints.add(new GeoPoint(40.139286,  26.383667));
        geoPoints.add(new GeoPoint(37.741399,  24.335403));
        geoPoints.add(new GeoPoint(36.458672,  23.445012));
        geoPoints.add(new GeoPoint(36.001235,  23.104583));
        geoPoints.add(new GeoPoint(36.472160,  15.193808));
        geoPoints.add(new GeoPoint(36.492630,  14.924977));
        geoPoints.add(new GeoPoint(37.536105,  9.888689));
        geoPoints.add(new GeoPoint(37.666429,  8.995056));
        geoPoints.add(new GeoPoint(37.540860,  7.000000));
        geoPoints.add(new GeoPoint(37.465101,  6.000000));
        geoPoints.add(new GeoPoint(37.666429,  5.000000));
        geoPoints.add(new GeoPoint(37.666429,  8.995056));


        // Create a polyline
        Polyline myPolyLine = new Polyline();
        myPolyLine.setPoints(geoPoints);
        myPolyLine.setOnClickListener(new Polyline.OnClickListener() {
            @Override
            public boolean onClick(Polyline polyline, MapView mapView, GeoPoint eventPos) {
                Toast.makeText(mapView.getContext(),
                        "polyline with " + polyline.getPoints().size() + "pts was tapped", Toast.LENGTH_LONG).show();
                // Returning false leaves the tap unconsumed, so other overlays may still handle
                // it.
                return false;
            }
        });
        // The line is only drawn once it is added to the overlay manager.
        map.getOverlayManager().add(myPolyLine);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The map view has its own resume and pause, which osmdroid expects to be called from the
        // activity's lifecycle.
        map.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
        map.onPause();
    }



}
