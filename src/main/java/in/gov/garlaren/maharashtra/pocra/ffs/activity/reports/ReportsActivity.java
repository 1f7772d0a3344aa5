/*
 * Shows a list of report entries and opens the report screen that matches the tapped entry.
 * onCreate inflates the layout, binds the RecyclerView, configures the action bar and the list,
 * and then logs a screen-load analytics event keyed by the session user id. Rows come from
 * AppHelper's report list through CAVillageAdapter. The adapter calls back into
 * onMultiRecyclerViewItemClick with the tapped row's JSON, and the id parsed from that JSON picks
 * the next activity.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ao_sdao.BeneficiaryReportActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ca_reports.CAReportsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ca_reports.CASHGReportOptionsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CAVillageAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import org.json.JSONObject;

public class ReportsActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener {
    private RecyclerView recyclerView;
    private AppSession session;
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        session = new AppSession(this);

        // initComponents must run before setConfiguration, because setConfiguration configures
        // recyclerView and would throw NullPointerException if the field were still unbound.
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // log event
        Bundle bundle = new Bundle();
        // Prefixing an empty string turns the user id into text for the analytics bundle and the
        // user property.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ReportsActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("ReportsActivity", bundle);
        // set user param
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        recyclerView =  findViewById(R.id.recyclerView);
    }

    private void setConfiguration() {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The activity is passed both as context and as click listener, so taps on report rows
        // arrive in onMultiRecyclerViewItemClick below.
        CAVillageAdapter adapter = new CAVillageAdapter(this, this, AppHelper.getInstance().getReports());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in setConfiguration just finishes this screen, which returns to
            // the previous one on the back stack.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        // The adapter hands over the row as a JSONObject; any other type would fail here with
        // ClassCastException.
        JSONObject jsonObject = (JSONObject) item;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject.toString());
        VillageModel model = new VillageModel(jsonObject);
        // The ids are checked one by one: 0 opens the CA reports, 1 opens the SHG report options
        // and 2 opens the beneficiary report. Any other id starts nothing. Each of these intents
        // is started without extras.
        if(model.getId() == 0) {
            Intent intent = new Intent(this, CAReportsActivity.class);
            startActivity(intent);
        }

        if(model.getId() == 1) {
            Intent intent = new Intent(this, CASHGReportOptionsActivity.class);
            startActivity(intent);
        }

        if(model.getId() == 2) {
            Intent intent = new Intent(this, BeneficiaryReportActivity.class);
            startActivity(intent);
        }
    }
}
