/*
 * The role names are listed in the same order as the profile's role array, so a tapped position
 * indexes straight back into roleArray. Choosing a role writes it to AppSettings at once.
 * Agriculture and Cluster Assistants then go through a picker, whose callback reads the role back
 * from the session before navigating. needsSeason and dashboardOf are static and also used by
 * LoginActivity.homeIntent, and both routes send a given role to the same screen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.ui.listener.AlertListCallbackEventListener;
import in.co.appinventor.ui.userinterface.single.UIListViewPickerDialog;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardAO_SDAOActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCAOActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCoordinatorActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardPMUActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.season.SeasonActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Role choice for users who hold several roles (after login, and from the dashboard's switch
 * link): lists the profile's roles, keeps the chosen one as kROLE_ID (and its name as
 * kDesignation); Agriculture Assistants and Cluster Assistants also pick the dashboard variant
 * (kAASrtDashboard). Then the season screen, or the role's own dashboard for roles that work
 * without a season.
 */
public class SelectoRoleActivity extends AppCompatActivity implements AlertListCallbackEventListener {

    private AppSession session;
    /**
     * Kept as a field so the click listener can map a list position back to its role object.
     */
    private JSONArray roleArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecto_role);
        session = new AppSession(this);

        ProfileModel profileModel = session.getProfileModel();
        // Without a profile the role list is simply empty.
        roleArray = profileModel == null ? new JSONArray() : profileModel.getRolearray();
        String[] names = new String[roleArray.length()];
        for (int i = 0; i < roleArray.length(); i++) {
            names[i] = AppUtility.getInstance().sanitizeJSONObj(roleArray.optJSONObject(i), "role_name");
        }
        ListView roleListView = findViewById(R.id.roleListView);
        roleListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        roleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRoleSelected(roleArray.optJSONObject(position));
            }
        });

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, SelectoRoleActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(SelectoRoleActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    private void onRoleSelected(JSONObject role) {
        int roleId = AppUtility.getInstance().sanitizeIntJSONObj(role, "role_id");
        AppSettings.getInstance().setIntValue(this, "kROLE_ID", roleId);
        AppSettings.getInstance().setValue(this, "kDesignation", AppUtility.getInstance().sanitizeJSONObj(role, "role_name"));
        // The dashboard variant is reset to its default on every selection. Otherwise an SRT
        // choice made for an earlier role would carry over.
        AppSettings.getInstance().setValue(this, "kAASrtDashboard", "kAASrtDashboard");
        // The picker's answer arrives in didSelectAlertViewListItem with request code 1. All other
        // roles navigate at once.
        if (roleId == AppRole.AG_ASST.id() || roleId == AppRole.CA.id()) {
            new UIListViewPickerDialog().initListViewPickerDialog(AppHelper.getInstance().getAADashboardList(),
                    getString(R.string.acct_select_dashboard), "name", "id", 1, this, this);
        } else {
            navigate(roleId);
        }
    }

    @Override
    public void didSelectAlertViewListItem(int requestCode, String label, String id) {
        // Only picker id "2" selects the SRT variant ("AA_SrtDashboard", the value
        // HistoryOfVisitsActivity tests). Any other id keeps the default written in
        // onRoleSelected.
        if ("2".equals(id)) {
            AppSettings.getInstance().setValue(this, "kAASrtDashboard", "AA_SrtDashboard");
        }
        // The role is read back from the session rather than passed in, so it depends on kROLE_ID
        // having been stored in onRoleSelected.
        navigate(session.getUserRoleId());
    }

    private void navigate(int roleId) {
        Class<? extends Activity> dashboard = dashboardOf(roleId);
        // needsSeason is tested first, so COORD and CAO reach SeasonActivity even though
        // dashboardOf has a screen for them. A role in neither list lands there too.
        Intent intent = needsSeason(roleId) || dashboard == null
                ? new Intent(this, SeasonActivity.class)
                : new Intent(this, dashboard);
        // These flags start a fresh task, so Back from the next screen returns neither to this
        // list nor to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Roles that pick a season first (SeasonActivity then routes them to their dashboard).
     */
    public static boolean needsSeason(int roleId) {
        // Of these five roles, FF, AG_ASST and CA have no entry in dashboardOf. COORD and CAO have
        // one, but the routes above never reach it for them.
        return roleId == AppRole.FF.id() || roleId == AppRole.AG_ASST.id() || roleId == AppRole.CA.id()
                || roleId == AppRole.COORD.id() || roleId == AppRole.CAO.id();
    }

    /**
     * The home screen of each role that skips the season screen (the season screen routes the
     * others).
     */
    public static Class<? extends Activity> dashboardOf(int roleId) {
        if (roleId == AppRole.COORD.id()) {
            return DashboardCoordinatorActivity.class;
        } else if (roleId == AppRole.CAO.id()) {
            return DashboardCAOActivity.class;
        } else if (roleId == AppRole.SDAO.id() || roleId == AppRole.AO_SDAO.id()) {
            return DashboardAO_SDAOActivity.class;
        } else if (roleId == AppRole.PMU.id() || roleId == AppRole.PD_ATMA.id() || roleId == AppRole.DSAO.id()
                || roleId == AppRole.KVK.id()) {
            return DashboardPMUActivity.class;
        }
        // null for every other role, including FF, AG_ASST and CA; both callers then fall back to
        // SeasonActivity.
        return null;
    }
}
