package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence.OfflinePlotAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppLocationManager;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Marks a plot's boundary without a connection: the user walks the plot and adds the device's
 * current position at each corner; saving stores the points in the local PlotLatitudeLongitudeEY
 * table and opens OfflincePlotCompleteListActivity, which lists and uploads them (EndlessService
 * uploads them too). The plot comes from the "village_id", "hostf_id", "host_farmers", "plot_id"
 * and "plot_code" extras.
 */
public class OfflineGPS extends AppCompatActivity implements OnMultiRecyclerItemClickListener {

    private static final int REQUEST_LOCATION = 1;

    private AppSession session;
    private AppLocationManager appLocationManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    private RecyclerView pointsRecyclerView;
    private TextView plotCodeTextView, pointCountTextView;
    private Button addPointButton, saveBoundaryButton;
    private OfflinePlotAdapter pointsAdapter;
    private final List<PlotLatitudeLongitudeEY> points = new ArrayList<>();
    private String village_id, hostf_id, host_farmers, plot_id, plot_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_gps);

        session = new AppSession(this);
        village_id = getIntent().getStringExtra("village_id");
        hostf_id = getIntent().getStringExtra("hostf_id");
        host_farmers = getIntent().getStringExtra("host_farmers");
        plot_id = getIntent().getStringExtra("plot_id");
        plot_code = getIntent().getStringExtra("plot_code");

        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "OfflineGPS");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("OfflineGPS", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        plotCodeTextView = findViewById(R.id.plotCodeTextView);
        pointCountTextView = findViewById(R.id.pointCountTextView);
        pointsRecyclerView = findViewById(R.id.pointsRecyclerView);
        addPointButton = findViewById(R.id.addPointButton);
        saveBoundaryButton = findViewById(R.id.saveBoundaryButton);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        plotCodeTextView.setText(getString(R.string.geo_plot_code, plot_code));
        pointsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        pointsAdapter = new OfflinePlotAdapter(this, this, points);
        pointsRecyclerView.setAdapter(pointsAdapter);
        showPointCount();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            startLocation();
        }

        addPointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCurrentPosition();
            }
        });
        saveBoundaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoints();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts following the device's position once the GPS is on.
     */
    private void startLocation() {
        new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                if (isGPSEnable) {
                    appLocationManager = new AppLocationManager(OfflineGPS.this);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    /**
     * Adds the device's latest position as the next boundary point.
     */
    private void addCurrentPosition() {
        if (appLocationManager == null) {
            appLocationManager = new AppLocationManager(this);
        }
        if (!appLocationManager.canGetLocation() || (appLocationManager.getLatitude() == 0.0
                && appLocationManager.getLongitude() == 0.0)) {
            UIToastMessage.show(this, getString(R.string.geo_no_location));
            return;
        }
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        if (c.get(Calendar.MONTH) <= 3) {
            year = year - 1;
        }
        PlotLatitudeLongitudeEY point = new PlotLatitudeLongitudeEY();
        point.setVillage_id(village_id);
        point.setFacilitator_id("" + session.getUserId());
        point.setHostfarmer_id(hostf_id);
        point.setHostfarmer_name(host_farmers != null ? host_farmers : "");
        point.setYear("" + year);
        point.setPlot_id(plot_id);
        point.setPlot_code(plot_code);
        point.setSeason_id("" + session.getSeasonType());
        point.setMode("OFFLINE");
        point.setLatitude(String.valueOf(appLocationManager.getLatitude()));
        point.setLongitude(String.valueOf(appLocationManager.getLongitude()));
        point.setLocatioAccurcy(String.valueOf(appLocationManager.getAccuracy()));
        points.add(point);
        pointsAdapter.notifyDataSetChanged();
        showPointCount();
    }

    private void showPointCount() {
        pointCountTextView.setText(getString(R.string.geo_point_count, points.size()));
    }

    /**
     * Stores the walked points in the local table, off the UI thread, then opens the screen that
     * lists and uploads them.
     */
    private void savePoints() {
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

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object item) {
    }
}
