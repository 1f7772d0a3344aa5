/*
 * Sets up every plot-boundary screen in one pass of onCreate. It shows the layout the subclass
 * names, copies the plot extras and the role and dashboard settings into protected fields, and
 * ties the shared points list to an OfflinePlotAdapter. Subclasses fill or clear points in place
 * and then call refreshPoints, which redraws the list and its count. A subclass must run
 * super.onCreate first, since the fields, the session and the views exist only after it. Failed
 * requests of any subclass end in the same send-failed toast.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence.OfflinePlotAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that show a plot's boundary points (MapActivity, OfflineGPS,
 * ViewMapActivity): it shows the subclass's layout, reads the plot from the "village_id",
 * "hostf_id", "host_farmers", "plot_id" and "plot_code" extras, lists the points with their count
 * and logs the screen load. The layout has plotCodeTextView, pointCountTextView and
 * pointsRecyclerView.
 */
public abstract class PlotBoundaryActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode {

    protected AppSession session;
    /**
     * Final because the adapter holds this same list: change it in place with clear and add, then
     * call refreshPoints.
     */
    protected final List<PlotLatitudeLongitudeEY> points = new ArrayList<>();
    protected int roleID = 0;
    /**
     * Read from the "kAASrtDashboard" setting, with the key text itself as the default; subclasses
     * compare it to pick a request.
     */
    protected String aa_Dashboard_Type = null;
    /**
     * Each holds null when its extra is absent.
     */
    protected String village_id, hostf_id, host_farmers, plot_id, plot_code;
    private TextView pointCountTextView;
    private OfflinePlotAdapter pointsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(getLayoutResourceId());

        session = new AppSession(this);
        village_id = getIntent().getStringExtra("village_id");
        hostf_id = getIntent().getStringExtra("hostf_id");
        host_farmers = getIntent().getStringExtra("host_farmers");
        plot_id = getIntent().getStringExtra("plot_id");
        plot_code = getIntent().getStringExtra("plot_code");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0);
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard");

        TextView plotCodeTextView = findViewById(R.id.plotCodeTextView);
        plotCodeTextView.setText(getString(R.string.geo_plot_code, plot_code));
        pointCountTextView = findViewById(R.id.pointCountTextView);
        RecyclerView pointsRecyclerView = findViewById(R.id.pointsRecyclerView);
        pointsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        pointsAdapter = new OfflinePlotAdapter(this, this, points);
        pointsRecyclerView.setAdapter(pointsAdapter);
        // Points is still empty here, so the count first shows 0 until a subclass adds points.
        refreshPoints();

        // Runtime class name, so a ViewMapActivity logs "ViewMapActivity", not this base class.
        String screen = getClass().getSimpleName();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screen);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(screen, bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    /**
     * Called from this onCreate before a subclass's own onCreate body runs, so it must not rely on
     * fields that body sets.
     */
    protected abstract int getLayoutResourceId();

    /**
     * Shows the points list and its count again after the points have changed.
     */
    protected void refreshPoints() {
        pointsAdapter.notifyDataSetChanged();
        // The count comes from the list size: three points format geo_point_count with 3.
        pointCountTextView.setText(getString(R.string.geo_point_count, points.size()));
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
     * Shared by every request of a subclass; the request code is ignored.
     */
    @Override
    public void onFailure(Object response, Throwable t, int requestCode) {
        UIToastMessage.show(this, getString(R.string.geo_send_failed));
    }

    /**
     * Taps on a point row do nothing.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int position, Object item) {
    }
}
