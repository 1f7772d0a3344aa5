package in.gov.garlaren.maharashtra.pocra.ffs.app_util;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The device's current position from the GPS or network provider. It starts listening when built
 * and keeps the latest fix, until the screen that built it is destroyed. It wraps the screen's
 * context, so screens also pass it where a Context is asked for (a toast).
 */
public class AppLocationManager extends ContextWrapper implements LocationListener {

    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private final LocationManager locationManager;
    private Location location;
    private boolean canGetLocation = false;

    public AppLocationManager(Context context) {
        super(context);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        getLocation();
        if (context instanceof LifecycleOwner) {
            // The updates end with the screen that built this.
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY && locationManager != null) {
                        locationManager.removeUpdates(AppLocationManager.this);
                    }
                }
            });
        }
    }

    private void getLocation() {
        if (locationManager == null) {
            return;
        }
        boolean gpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkOn = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsOn && !networkOn) {
            return;
        }
        canGetLocation = true;
        try {
            if (networkOn) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M,
                        this, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (last != null) {
                    location = last;
                }
            }
            if (gpsOn) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M,
                        this, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last != null) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // Location permission not granted yet: no fix until it is.
            canGetLocation = false;
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        if (!canGetLocation) {
            getLocation();
        }
        return canGetLocation;
    }

    public boolean isGPSON() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Latitude of the latest fix, 0 when there is none.
     */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    /**
     * Accuracy in metres of the latest fix, 0 when there is none.
     */
    public float getAccuracy() {
        return location != null ? location.getAccuracy() : 0f;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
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
}
