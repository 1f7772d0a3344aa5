/*
 * Home screen for the PMU, KVK and report roles. The role id picks the tile array: PMU, KVK, or
 * reports for any other role. Only the PMU also posts its user and role ids to fetch role counts.
 * On success, those counts fill a three-column grid whose tiles open HostFarmerListActivity.
 * onTile handles reports (5), soil test and yield villages (6, 7), the village list (8) and the
 * KVK observers screen (9).
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.CAO.Cao_To_Observer;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_farmer_list.HostFarmerListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.mp_villages.PMUVillageActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ReportsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_village_list.VillageListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.pmu.PMUAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AssignedFFS;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Home of the PMU and of the report roles (PD ATMA, DSAO, KVK): reports for all; for PMU also the
 * number of officials of each role (PMUAdapter tiles) and the plot soil-test / yield and village
 * views; for KVK also the observers' schedules.
 */
public class DashboardPMUActivity extends TileDashboardActivity implements ApiCallbackCode {

    /**
     * Grid of per-role counts; it stays empty for every role except PMU, since only the PMU
     * fetches counts.
     */
    private RecyclerView countRecyclerView;

    /**
     * Compared on every call, so the tile choice and the count fetch both follow the session's
     * current role.
     */
    private boolean isPMU() {
        return session.getUserRoleId() == AppRole.PMU.id();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_dashboard_pmu;
    }

    @Override
    protected JSONArray tiles() {
        // For example, a KVK user gets the KVK menu, while PD ATMA or DSAO users get the reports
        // menu.
        return isPMU() ? AppHelper.getInstance().getPMUDashboardMenu() : session.getUserRoleId() == AppRole.KVK.id()
                ? AppHelper.getInstance().getKVKDashboardMenu() : AppHelper.getInstance().getReportsDashboardMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The count grid is looked up only after super.onCreate, so the view from layoutId must be
        // in place by then.
        super.onCreate(savedInstanceState);
        countRecyclerView = findViewById(R.id.countRecyclerView);
        countRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Non-PMU roles never send the count request, so onResponse only ever sees this one call.
        if (isPMU()) {
            fetchUserCounts();
        }
    }

    @Override
    protected void onTile(int id) {
        // Id 5 is available to every role; which ids actually appear depends on the tile array
        // chosen above.
        if (id == 5) {
            startActivity(new Intent(this, ReportsActivity.class));
        } else if (id == 6 || id == 7) {
            Intent intent = new Intent(this, PMUVillageActivity.class);
            // Ids 6 and 7 open the same screen, told apart by the ActivityType: 6 for soil test, 7
            // for yield.
            intent.putExtra("ActivityType", id == 6 ? ActivityType.SOIL_TEST : ActivityType.YIELD);
            startActivity(intent);
        } else if (id == 8) {
            Intent intent = new Intent(this, VillageListActivity.class);
            intent.putExtra("ActivityType", ActivityType.PMU_VIEW);
            startActivity(intent);
        } else if (id == 9) {
            // Unlike the CAO and coordinator dashboards, the KVK entry sends no year extra.
            startActivity(new Intent(this, Cao_To_Observer.class).putExtra("AssignedFFS", AssignedFFS.KVK));
        }
    }

    private void fetchUserCounts() {
        try {
            JSONObject params = new JSONObject();
            // The body carries both ids, for example {"user_id":5,"role_id":2}.
            params.put("user_id", session.getUserId());
            params.put("role_id", session.getUserRoleId());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), false);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                    .fetchUserCounts(AppUtility.getInstance().getRequestBody(params.toString()));
            // Logs the request object for debugging only.
            DebugLog.getInstance().d("param=" + call.request());
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // A null response is dropped; the grid stays empty with no message.
        if (jsonObject == null) {
            return;
        }
        ResponseModel responseModel = new ResponseModel(jsonObject);
        if (responseModel.getStatus()) {
            // Each successful response replaces the grid's adapter with one built from the data
            // array.
            countRecyclerView.setAdapter(new PMUAdapter(this, new OnMultiRecyclerItemClickListener() {
                @Override
                public void onMultiRecyclerViewItemClick(int which, Object object) {
                    // a count tile opens the list of its officials (or host farmers)
                    Intent intent = new Intent(DashboardPMUActivity.this, HostFarmerListActivity.class);
                    // Every count tile opens the same list screen with its own JSON, whatever code
                    // the adapter reports.
                    intent.putExtra("mDetails", object.toString());
                    startActivity(intent);
                }
            }, responseModel.getDataArray()));
        } else {
            // The server's message is shown and the grid keeps whatever it showed before.
            UIToastMessage.show(this, responseModel.getResponse());
        }
    }

    /**
     * Failures are silent, so the count grid simply stays as it was.
     */
    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {
    }
}
