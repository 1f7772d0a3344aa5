/*
 * Shows the menu of CA report types and opens the next screen for the item the user taps. onCreate
 * creates the session, binds the RecyclerView and then configures it, and only after that logs a
 * screen-load analytics event. The menu list depends on the user's role: PD_ATMA, DSAO, KVK and
 * SDAO users get AppHelper's sub-division menu, and every other role gets the general CA menu. The
 * activity is its own click listener. A tapped item with "id" 0 opens CADistrictActivity, and "id"
 * 1 opens CAActivityListActivity. Either way, the item's JSON is forwarded as the "mDetails"
 * string extra.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ca_reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CAVillageAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnMultiRecyclerItemClickListener lets the activity pass itself to CAVillageAdapter,
 * so item taps come back to onMultiRecyclerViewItemClick.
 */
public class CAReportsActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener {

    private RecyclerView recyclerView;
    private AppSession session;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_careports);

        session = new AppSession(this);
        // initComponents has to come before setConfiguration, because setConfiguration calls
        // methods on recyclerView. In the other order that field would still be null.
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The user id is joined with "" to turn it into the String that Bundle.putString needs.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, CAReportsActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        // The event name is the activity's simple class name, so each report screen logs under its
        // own event.
        mFirebaseAnalytics.logEvent(CAReportsActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    private void initComponents() {
        recyclerView = findViewById(R.id.activity_careports_list);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        session = new AppSession(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list's own size does not change when its contents change, so RecyclerView can skip
        // re-measuring itself on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The same four-role test appears in CASHGReportOptionsActivity. A role added here usually
        // has to be added there too, or the two menus will disagree.
        if (session.getUserRoleId() == AppRole.PD_ATMA.id() || session.getUserRoleId() == AppRole.DSAO.id() || session.getUserRoleId() == AppRole.KVK.id() ||
                session.getUserRoleId() == AppRole.SDAO.id()) {
            CAVillageAdapter adapter = new CAVillageAdapter(this, this,
                    AppHelper.getInstance().getCASubDivisionReports());
            recyclerView.setAdapter(adapter);
        } else {
            CAVillageAdapter adapter = new CAVillageAdapter(this, this,
                    AppHelper.getInstance().getCAReports());
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        // The cast expects the adapter to hand over JSONObject items; any other type throws
        // ClassCastException before the try block.
        JSONObject jsonObject = (JSONObject) item;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject.toString());
        try {
            // getInt throws JSONException when "id" is missing or not numeric, and the catch below
            // handles it. Any id other than 0 or 1 opens nothing.
            if (jsonObject.getInt("id") == 0) {
                Intent intent = new Intent(this, CADistrictActivity.class);
                // Intent has no JSONObject overload, so the object travels as its JSON text and
                // the receiving screen has to parse it again.
                intent.putExtra("mDetails", jsonObject.toString());
                startActivity(intent);
            }
            if (jsonObject.getInt("id") == 1) {
                Intent intent = new Intent(this, CAActivityListActivity.class);
                intent.putExtra("mDetails", jsonObject.toString());
                startActivity(intent);
            }
        } catch (JSONException e) {
            // On a malformed item the failure is printed and sent to Crashlytics, and the user
            // stays on this menu.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
