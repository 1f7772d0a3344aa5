/*
 * Lists crop protection topics in a two-column grid. The topics come from a JSONArray built by
 * AppHelper, with no network call. A tap that the adapter reports with code 1 opens
 * CropProtectionMgmtActivity with the topic's JSON text as "mDetails". A screen-load analytics
 * event is logged with the session's user id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.crop_protection;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.crop_protection.CropProtectionAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;

/**
 * All crop protection topics (the dashboard's "view all"); a topic opens CropProtectionMgmtActivity
 * with the topic as "mDetails", as the dashboard tiles do.
 */
public class CropProtectionActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_protection);
        AppSession session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Two columns, so topics appear in pairs in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter reports taps back to this activity as the click listener.
        recyclerView.setAdapter(new CropProtectionAdapter(this, this, AppHelper.getInstance().getAgAsstDrawerMenu()));

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CropProtectionActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CropProtectionActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    @Override
    public void onMultiRecyclerViewItemClick(int which, Object object) {
        // Only code 1, a topic tap, is handled; other codes are ignored.
        if (which == 1) {
            Intent intent = new Intent(this, CropProtectionMgmtActivity.class);
            // The topic's string form is sent and must be JSON with "id" and "name", the two keys
            // CropProtectionMgmtActivity reads.
            intent.putExtra("mDetails", object.toString());
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
