/*
 * The Builder collects a context, two intervals in milliseconds and a callback, and build passes
 * them to the private constructor. When observing a lifecycle, startUpdates runs on ON_START: it
 * checks permissions, registers one shared listener with each usable provider on the main looper,
 * and reports the newest cached fix. removeUpdates runs on ON_STOP and unregisters it. The
 * updating flag links the two, so a repeated start registers nothing twice and a stop without
 * registration does nothing.
 */
package brarivio.com.brarivio.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Periodic position updates from the platform LocationManager (GPS and network providers), tied
 * to a lifecycle: updates start when the owner starts and stop when it stops. The callback keeps
 * its GoogleApiClient parameter; no Google client is used, so it is always null and the message
 * tells what happened.
 */
public class EasyLocationProvider implements LifecycleObserver {

    private final Context context;
    private final long interval;
    private final long fastestInterval;
    private final EasyLocationCallback callback;
    /**
     * Kept from the last start so that removeUpdates unregisters from the same manager.
     */
    private LocationManager locationManager;
    /**
     * Set once at least one provider accepted the listener, and cleared only by removeUpdates.
     */
    private boolean updating;

    /**
     * One listener serves both providers, so a single removeUpdates call stops both. GPS and
     * network fixes arrive interleaved and unfiltered.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            callback.onLocationUpdated(location.getLatitude(), location.getLongitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private EasyLocationProvider(Builder builder) {
        this.context = builder.context;
        this.interval = builder.interval;
        this.fastestInterval = builder.fastestInterval;
        this.callback = builder.callback;
    }

    /**
     * The lint check is suppressed because the permission is checked at runtime just below, before
     * any provider call.
     */
    @SuppressLint("MissingPermission")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startUpdates() {
        // Without a callback nothing could be reported, so nothing is registered.
        if (updating || callback == null) {
            return;
        }
        // Either permission lets the method go on; with only coarse access, the provider loop
        // skips GPS and uses the network provider.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.onGoogleAPIClient(null, "Location permission not granted");
            return;
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            callback.onGoogleAPIClient(null, "Location service not available");
            return;
        }
        // The smaller of the two intervals becomes the minimum time between updates: the defaults
        // 10000 and 5000 give 5000 ms. A fastest interval of 0 or less leaves the plain interval.
        // The minimum distance is 0, so any movement qualifies.
        long minTime = fastestInterval > 0 ? Math.min(interval, fastestInterval) : interval;
        Location last = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)
                    && (!LocationManager.GPS_PROVIDER.equals(provider)
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                locationManager.requestLocationUpdates(provider, minTime, 0, listener, Looper.getMainLooper());
                updating = true;
                Location known = locationManager.getLastKnownLocation(provider);
                // The cached fix with the later timestamp wins, e.g. GPS at 100 and network at 200
                // give the network fix.
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
        }
        // The status message goes out before the cached fix, which may be old; live fixes then
        // follow through the listener.
        callback.onGoogleAPIClient(null, updating ? "Connected" : "No location provider enabled");
        if (last != null) {
            callback.onLocationUpdated(last.getLatitude(), last.getLongitude());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void removeUpdates() {
        // The callback hears of removal only when a registration actually happened.
        if (updating && locationManager != null) {
            locationManager.removeUpdates(listener);
            updating = false;
            callback.onLocationUpdateRemoved();
        }
    }

    /**
     * onGoogleAPIClient is called once per start attempt with a status message. onLocationUpdated
     * is called for the cached fix and for each live fix, and onLocationUpdateRemoved after a stop
     * that unregistered.
     */
    public interface EasyLocationCallback {
        void onGoogleAPIClient(GoogleApiClient googleApiClient, String message);

        void onLocationUpdated(double latitude, double longitude);

        void onLocationUpdateRemoved();
    }

    /**
     * Defaults are 10 s and 5 s. If setListener is never called, startUpdates returns without
     * doing anything.
     */
    public static class Builder {
        private final Context context;
        private long interval = 10000;
        private long fastestInterval = 5000;
        private EasyLocationCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setFastestInterval(long fastestInterval) {
            this.fastestInterval = fastestInterval;
            return this;
        }

        public Builder setListener(EasyLocationCallback callback) {
            this.callback = callback;
            return this;
        }

        public EasyLocationProvider build() {
            return new EasyLocationProvider(this);
        }
    }
}
