/*
 * Shows one crop protection topic. The "mDetails" JSON gives the title from "name" and picks the
 * guidance text by "id" from the adv_crop_protection_guidance string array. Ids outside the array
 * leave the guidance blank, and a parse failure leaves both views blank. A screen-load analytics
 * event is logged with the session's user id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.crop_protection;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.app_util.AppUtility;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crop protection topic ("mDetails": the topic's JSON, id and name) with its guidance.
 */
public class CropProtectionMgmtActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_protection_mgmt);
        AppSession session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView titleTextView = findViewById(R.id.titleTextView);
        TextView detailsTextView = findViewById(R.id.detailsTextView);
        try {
            JSONObject topic = new JSONObject(getIntent().getStringExtra("mDetails"));
            // The title is read through sanitizeJSONObj rather than directly from the topic
            // object.
            titleTextView.setText(AppUtility.getInstance().sanitizeJSONObj(topic, "name"));
            // Guidance texts live in a resource array ordered by topic id.
            String[] guidance = getResources().getStringArray(R.array.adv_crop_protection_guidance);
            int id = AppUtility.getInstance().sanitizeIntJSONObj(topic, "id");
            // Ids are 1-based. For example, id 3 shows guidance[2]. An id of 0 or less, or larger
            // than the array length (for example 9 with 8 entries), leaves the text empty instead
            // of throwing.
            if (id >= 1 && id <= guidance.length) {
                detailsTextView.setText(guidance[id - 1]);
            }
        } catch (JSONException e) {
            // On a parse failure, both text views keep their layout defaults.
            e.printStackTrace();
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CropProtectionMgmtActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CropProtectionMgmtActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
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
