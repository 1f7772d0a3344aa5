/*
 * Base screen for officer dashboards. onCreate fills the header from the stored profile, lays the
 * subclass's tile list out in a two-column grid and logs a screen-load analytics event. Every tile
 * tap arrives in onMultiRecyclerViewItemClick. That method handles the profile and logout tiles
 * itself and passes any other id to the subclass's onTile. Logout asks for confirmation first. It
 * then clears local data on a worker thread while the session is dropped and the app restarts from
 * its launcher.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_profile.MyProfileActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.dashboard.DashboardAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home screen of the officer roles: the user's name, designation and district over a grid of
 * tiles (DashboardAdapter, entries from AppHelper). Tile id 0 opens the profile and
 * {@link #LOGOUT} logs out; the others are handled by each dashboard.
 */
public abstract class TileDashboardActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener {

    /**
     * Tile id that opens the logout confirmation instead of calling onTile. Subclass tiles that
     * use this id, or 0, never reach onTile.
     */
    public static final int LOGOUT = 99;

    /**
     * Created in onCreate before tiles() is called, so subclasses may read it both there and in
     * onTile.
     */
    protected AppSession session;

    protected abstract int layoutId();

    protected abstract JSONArray tiles();

    protected abstract void onTile(int id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }
        // With no stored profile, the three header views keep whatever text the layout gives them.
        ProfileModel profile = session.getProfileModel();
        if (profile != null) {
            ((TextView) findViewById(R.id.nameTextView)).setText(profile.getFirst_name() + " " + profile.getLast_name());
            ((TextView) findViewById(R.id.designationTextView)).setText(profile.getDesignation());
            ((TextView) findViewById(R.id.districtTextView)).setText(profile.getDistrict_name());
        }
        findViewById(R.id.profileImageView).setOnClickListener(v -> startActivity(new Intent(this, MyProfileActivity.class)));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The activity serves as both the adapter's context and its click listener, so each tile
        // tap comes back to onMultiRecyclerViewItemClick.
        recyclerView.setAdapter(new DashboardAdapter(this, this, tiles()));

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        // getClass() names the concrete dashboard, so each subclass logs an event under its own
        // name rather than this base class's name.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(getClass().getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    @Override
    public void onMultiRecyclerViewItemClick(int which, Object object) {
        // optInt returns 0 for a missing or non-numeric id, so such a tile opens the profile
        // screen.
        int id = ((JSONObject) object).optInt("id");
        if (id == 0) {
            startActivity(new Intent(this, MyProfileActivity.class));
        } else if (id == LOGOUT) {
            askUserPermission();
        } else {
            onTile(id);
        }
    }

    /**
     * The working year as the season screen shows it: January to April belong to the previous
     * year.
     */
    protected int workingYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so months 0 to 3 are January to April. Month 3 in year Y
        // gives Y - 1; month 4 (May) gives Y.
        return calendar.get(Calendar.MONTH) <= 3 ? year - 1 : year;
    }

    private void askUserPermission() {
        AppString appString = new AppString(this);
        // The NO label sits on the positive button and only closes the dialog. The YES label sits
        // on the negative button, and only that path logs out.
        new AlertDialog.Builder(this)
                .setMessage(appString.getLogoutAlertMsg())
                .setPositiveButton(appString.getNO(), (dialog, which) -> dialog.cancel())
                .setNegativeButton(appString.getYES(), (dialog, which) -> {
                    logout();
                    dialog.cancel();
                })
                .show();
    }

    /**
     * As the field staff's dashboard logs out: the local database and visit preferences are
     * cleared, the session forgotten, and the app starts again at its launcher screen.
     */
    private void logout() {
        // The application context is used so the worker thread does not hold a reference to this
        // activity after finish().
        final Context context = getApplicationContext();
        // Clearing the preferences and all database tables runs off the main thread. The restart
        // below does not wait for it to finish.
        new Thread(() -> {
            context.getSharedPreferences("visit_pref", Context.MODE_PRIVATE).edit().clear().apply();
            AppDatabase db = AppDelegate.getInstance(context).getAppDatabase();
            db.clearAllTables();
            db.close();
        }).start();
        AppSettings.getInstance().setBooleanValue(this, "kIS_OFFLINE", false);
        session.logoutFromApplication();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return to a
        // dashboard after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
