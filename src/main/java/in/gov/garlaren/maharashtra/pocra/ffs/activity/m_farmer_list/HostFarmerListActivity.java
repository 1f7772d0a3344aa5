/*
 * Fetches and shows one list for the signed-in user and season. setConfiguration reads the
 * optional "mDetails" extra, sets the header and calls fetchData, which builds one request body
 * and chooses an endpoint. With a tile present it uses that tile's role list through pmuList. For
 * an AA whose saved dashboard setting is "AA_SrtDashboard" it uses the SRT host farmer list, and
 * otherwise the host farmer list. onResponse adds the row count to the header and picks one of two
 * adapters by the same tile.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_farmer_list;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.pmu.PmuHostFarmerAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.pmu.PmuViewAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.pmu.PMUModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Host farmers of the signed-in user (FF, AA or CA) for the chosen season, with their plot and
 * place. An AA on the SRT dashboard sees the SRT host farmers. Opened from a PMU count tile
 * ("mDetails", a PMUModel), the officials of the tile's role, or all host farmers.
 */
public class HostFarmerListActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode {
    private AppSession session;
    private RecyclerView recyclerView;
    private TextView headerTextView;
    private ActivityType activityType;
    /**
     * Null when there is no "mDetails" extra or its JSON fails to parse. title(), the endpoint
     * choice and the adapter choice all branch on it.
     */
    private PMUModel tile;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_farmer_list);
        session = new AppSession(this);
        // initComponents must run before setConfiguration, which writes to headerTextView and
        // starts the fetch.
        initComponents();
        setConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "HostFarmerListActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("HostFarmerListActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        recyclerView = findViewById(R.id.recycler_view);
        headerTextView = findViewById(R.id.headerTextView);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        try {
            tile = getIntent().hasExtra("mDetails") ? new PMUModel(new JSONObject(getIntent().getStringExtra("mDetails"))) : null;
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure is also sent to Crashlytics, and the screen then falls back to the
            // host farmer list with the default title.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The header shows the bare title at first, and onResponse later replaces it with the
        // title plus the count.
        headerTextView.setText(title());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        fetchData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {

    }

    private void fetchData() {
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", session.getUserId());
            request.put("role_id", session.getUserRoleId());
            request.put("season_id", session.getSeasonType());
            Calendar calendar = Calendar.getInstance();
            // For example, in April (month 3) the request carries the current year minus one,
            // while from May (month 4) onward it carries the current year.
            int year = calendar.get(Calendar.YEAR);
            // Zero-based months 0..3 (January to April) count towards the previous year
            request.put("year", calendar.get(Calendar.MONTH) <= 3 ? year - 1 : year);
            RequestBody body = AppUtility.getInstance().getRequestBody(request.toString());
            AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = inc.getRetrofitInstance();
            // The value stored under "kAASrtDashboard" is read with that same key as the default.
            // So when nothing is saved, the comparison below is false and the SRT list is not
            // chosen.
            String dashboardType = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard");
            Call<JsonObject> call;
            // A tile takes precedence over the role check, so an AA who opens a tile always gets
            // the tile's list.
            if (tile != null) {
                call = pmuList(retrofit.create(APIRequest.class), tile.getRole_id(), body);
            } else if (session.getUserRoleId() == AppRole.AG_ASST.id() && dashboardType.equals("AA_SrtDashboard")) {
                call = retrofit.create(APIRequest.class).fetchHostSrtFarmerListRequest(body);
            } else {
                call = retrofit.create(APIRequest.class).fetchHostFarmerListRequest(body);
            }
            // Logs the outgoing request body for debugging before the call is posted.
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            inc.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject mainObject, int from) {
        // Only request code 1 is handled, which is the only code fetchData sends.
        if (from == 1 && mainObject != null) {
            ResponseModel responseModel = new ResponseModel(mainObject);
            if (responseModel.getStatus()) {
                JSONArray dataArray = responseModel.getDataArray();
                // For example, a tile named "X" with 12 rows gives the header "X-12".
                headerTextView.setText(title() + "-" + dataArray.length());
                // A tile whose role is not FARMER uses PmuViewAdapter. The plain host farmer list
                // and a FARMER tile use PmuHostFarmerAdapter.
                if (tile != null && tile.getRole_id() != AppRole.FARMER.id()) {
                    recyclerView.setAdapter(new PmuViewAdapter(this, this, dataArray));
                } else {
                    recyclerView.setAdapter(new PmuHostFarmerAdapter(this, this, dataArray));
                }
            } else {
                UIToastMessage.show(this, responseModel.getResponse());
            }
        }
    }

    private String title() {
        // Uses the tile's short name when a tile is present, otherwise the default title resource.
        return tile != null ? tile.getShort_name() : getResources().getString(R.string.host_farmer_list_title);
    }

    /** The PMU's list of a role's officials (AppRole ids), or of the host farmers. */
    private Call<JsonObject> pmuList(APIRequest api, int roleId, RequestBody body) {
        // Any role id outside 3 to 10 falls through to the farmer list request.
        switch (roleId) {
            case 3: return api.fetchPMUtmaRequest(body);
            case 4: return api.fetchPDAtmaRequest(body);
            case 5: return api.fetchDSAORequest(body);
            case 6: return api.fetchSDAORequest(body);
            case 7: return api.fetchKVKRequest(body);
            case 8: return api.fetchCARequest(body);
            case 9: return api.fetchAGRequest(body);
            case 10: return api.fetchFFSRequest(body);
            default: return api.fetchFarmerListRequest(body);
        }
    }

    @Override
    public void onFailure(Object error, Throwable t, int from) {

    }
}
