package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Checks that the GPS is on, and when it is off asks the user to turn it on in the location
 * settings.
 */
public class GpsUtils {

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    private final Context context;
    private final LocationManager locationManager;

    public GpsUtils(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Reports true at once when the GPS is on. Otherwise it reports false and offers the location
     * settings; the screen checks again when it next needs a position.
     */
    public void turnGPSOn(onGpsListener listener) {
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (listener != null) {
                listener.gpsStatus(true);
            }
            return;
        }
        if (listener != null) {
            listener.gpsStatus(false);
        }
        new AlertDialog.Builder(context)
                .setMessage("GPS is off. Please turn on location to continue.")
                .setPositiveButton("Settings", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
