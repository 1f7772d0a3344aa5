package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.content.Intent;

import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks a plot's boundary without a connection: the user walks the plot as in MapActivity;
 * saving stores the points in the local PlotLatitudeLongitudeEY table and opens
 * OfflincePlotCompleteListActivity, which lists and uploads them (EndlessService uploads them too).
 * The plot comes from the "village_id", "hostf_id", "host_farmers", "plot_id" and "plot_code"
 * extras.
 */
public class OfflineGPS extends MapActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_offline_gps;
    }

    @Override
    protected String mode() {
        return "OFFLINE";
    }

    /**
     * Stores the walked points in the local table, off the UI thread, then opens the screen that
     * lists and uploads them.
     */
    @Override
    protected void saveBoundary() {
        final List<PlotLatitudeLongitudeEY> toStore = new ArrayList<>(points);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                AppDatabase db = AppDelegate.getInstance(OfflineGPS.this).getAppDatabase();
                for (PlotLatitudeLongitudeEY point : toStore) {
                    db.plotLatitudeLongitudeDAO().insertOnlySingle(point);
                }
                db.close();
                runOnUiThread(new Runnable() {
                    public void run() {
                        UIToastMessage.show(OfflineGPS.this, getString(R.string.geo_saved_offline));
                        Intent intent = new Intent(OfflineGPS.this, OfflincePlotCompleteListActivity.class);
                        intent.putExtra("village_id", village_id);
                        intent.putExtra("hostf_id", hostf_id);
                        intent.putExtra("plot_id", plot_id);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        thread.start();
    }
}
