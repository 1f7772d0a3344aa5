/*
 * Shows the committee layout, creates an AppSession and logs a screen-load analytics event tagged
 * with the user id, which it also sets as a user property.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;

public class VCRMCCommitteeActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcrmc_committee);

        // The session has to exist before the analytics block below, which reads its user id.
        session = new AppSession(this);

        initComponents();
        setConfiguration();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a screen-load event keyed by the user id, with the screen name as both item name
        // and event name.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "VCRMCCommitteeActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("VCRMCCommitteeActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    private void initComponents() {

    }

    private void setConfiguration() {

    }
}
