/*
 * Shows the SHG report menu and routes taps according to the user's role. Its list and role test
 * match CAReportsActivity, except that it uses AppHelper's SHG menus. For PD_ATMA, DSAO, KVK and
 * SDAO users, items 0 and 1 both open CADistrictActivity. Every other role opens
 * CASHGReportActivity directly for item 0 and CADistrictActivity for item 1. Each launch carries
 * the tapped item's JSON as "mDetails", and each CADistrictActivity launch also adds "shg_report"
 * set to 1.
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

import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CAVillageAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;

import org.json.JSONException;
import org.json.JSONObject;

public class CASHGReportOptionsActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener {

    private RecyclerView recyclerView;
    private AppSession session;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_shg_report_options);

        // The session has to exist before setConfiguration and the tap handler, because both read
        // the role from it.
        session = new AppSession(this);
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, CASHGReportOptionsActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(CASHGReportOptionsActivity.class.getSimpleName(), bundle);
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
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The role decides which SHG menu is shown, and onMultiRecyclerViewItemClick repeats the
        // same test, so the menu shown and the routing always come from the same role check.
        if (session.getUserRoleId() == AppRole.PD_ATMA.id() || session.getUserRoleId() == AppRole.DSAO.id() || session.getUserRoleId() == AppRole.KVK.id() ||
                session.getUserRoleId() == AppRole.SDAO.id()) {
            CAVillageAdapter adapter = new CAVillageAdapter(this, this,
                    AppHelper.getInstance().getCASHGSubDivisionReports());
            recyclerView.setAdapter(adapter);
        } else {
            CAVillageAdapter adapter = new CAVillageAdapter(this, this,
                    AppHelper.getInstance().getCASHGReports());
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
        // The cast expects JSONObject items from CAVillageAdapter; any other type throws
        // ClassCastException outside the try block.
        JSONObject jsonObject = (JSONObject) item;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject.toString());

        try {
            if (session.getUserRoleId() == AppRole.PD_ATMA.id() || session.getUserRoleId() == AppRole.DSAO.id() || session.getUserRoleId() == AppRole.KVK.id() ||
                    session.getUserRoleId() == AppRole.SDAO.id()) {
                // For these roles ids 0 and 1 go to the same screen, and they differ only in the
                // "mDetails" they carry. Any other id does nothing.
                if (jsonObject.getInt("id") == 0 || jsonObject.getInt("id") == 1) {
                    Intent intent = new Intent(this, CADistrictActivity.class);
                    intent.putExtra("mDetails", jsonObject.toString());
                    // Apart from this "shg_report" extra, the Intent matches the one
                    // CAReportsActivity sends to CADistrictActivity.
                    intent.putExtra("shg_report", 1);
                    startActivity(intent);
                }
            } else {
                if (jsonObject.getInt("id") == 0) {
                    // No district or subdivision extras are sent, so CASHGReportActivity reads
                    // both as 0 and requests the report without either filter. The title comes
                    // from the item's "name".
                    Intent intent = new Intent(this, CASHGReportActivity.class);
                    intent.putExtra("mDetails", jsonObject.toString());
                    startActivity(intent);
                }
                if (jsonObject.getInt("id") == 1) {
                    Intent intent = new Intent(this, CADistrictActivity.class);
                    intent.putExtra("mDetails", jsonObject.toString());
                    intent.putExtra("shg_report", 1);
                    startActivity(intent);
                }
            }
        } catch (JSONException e) {
            // A missing or non-numeric "id" is only printed here; the user gets no message and no
            // screen opens.
            e.printStackTrace();
        }
    }

}
