/*
 * Shows the installed app's version name in the about screen and logs the screen view with the
 * user id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.about_us;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;

/**
 * What the app is for, and the installed version.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Stays empty if the package lookup throws, so the version line still shows without a
        // number.
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView versionTextView = findViewById(R.id.versionTextView);
        // versionName can be null, so null is turned into "" before it is put into the formatted
        // string.
        versionTextView.setText(getString(R.string.acct_about_version, version == null ? "" : version));

        // The screen-load event and the user_id property both carry the session's user id as text.
        AppSession session = new AppSession(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, AboutUsActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(AboutUsActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
