/*
 * Shows the coordinator salary months for one season as a vertical list and opens the subdivision
 * screen for a tapped month. onCreate reads year_interval, seasonId and year from the launching
 * intent, sets up the list and at once posts one request with code 1. That request carries the
 * user's subdivision, role and token along with those values. onResponse turns the returned data
 * array into a CoordSalMonthAdapter. A tap sends the row's JSON, the season, the interval and the
 * row's own year to SubDivisionCoordActivity in SAL mode.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.sdao.coord;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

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
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.coordinator.CoordSalMonthAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CoordMode;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as both the network callback and the list click listener, so the API helper and the adapter
 * both call back into this activity.
 */
public class CoordSalMonthActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {
    private AppSession session;
    private RecyclerView recyclerView;
    private FirebaseAnalytics mFirebaseAnalytics;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Filled from the intent in initConfiguration and passed unchanged both to the request and to
     * the next screen.
     */
    private String seasonId = "";
    private String year_interval = "";
    /**
     * Year sent with the request; it is 0 when the intent carries none, and onResume sets it back
     * to 0.
     */
    int year=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coord_sal_month);
        session = new in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession(this);
        // Read before initConfiguration because fetchData, which is called from there, puts it
        // into the request.
        year_interval = getIntent().getStringExtra("year_interval");
        initComponents();
        initConfiguration();
        // Logs a screen-load event keyed by the user id and tags the analytics user with the same
        // id.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId()+"");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CoordSalMonthActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CoordSalMonthActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId()+"");
        alertDialogBuilder=new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Select Year");
    }
    private void initComponents() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        seasonId = getIntent().getStringExtra("seasonId");
        year=    getIntent().getIntExtra("year", 0);
        // The request is sent only from onCreate, so returning to this screen does not reload the
        // list.
        fetchData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        try {
            JSONObject jsonObject = (JSONObject) item;
            DebugLog.getInstance().d("JSONObject=" + jsonObject.toString());
            Intent intent = new Intent(this, SubDivisionCoordActivity.class);
            intent.putExtra("CoordMode", CoordMode.SAL);
            intent.putExtra("mDetails", jsonObject.toString());
            intent.putExtra("seasonId", seasonId);
            intent.putExtra("year_interval", year_interval);
            // The next screen gets the clicked row's year, parsed from its "year" string, rather
            // than this activity's year field; if the row has no "year" key, the JSONException is
            // logged and no screen opens.
            intent.putExtra("year", Integer.parseInt(jsonObject.getString("year")));
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the JSON body from the session profile and the intent values and posts it; the API
     * helper is given the wait-message text and reports back through onResponse or onFailure with
     * request code 1.
     */
    private void fetchData() {
        try {
            AppSession session = new AppSession(this);
            JSONObject params = new JSONObject();
            ProfileModel profileModel = session.getProfileModel();
            try {
                params.put("sub_division_id", profileModel.getSubdivision_id());
                params.put("user_id", session.getUserId());
                params.put("role_id", profileModel.getRole_id());
                params.put("season_id", seasonId);
                params.put("year_interval", year_interval);
                params.put("year", year);
                params.put("token", session.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = AppUtility.getInstance().getRequestBody(params.toString());
            AppinventorIncAPI inventorAPI = new AppinventorIncAPI(this
                    , APIServices.BASE_API
                    , session.getToken()
                    , new AppString(this).getkMSG_WAIT()
                    , true);
            Retrofit retrofit = inventorAPI.getRetrofitInstance();
            APIRequest service = retrofit.create(APIRequest.class);
            // Month-list endpoint; onResponse matches its answer by request code 1.
            Call<JsonObject> call = service.coordSalMonthRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            inventorAPI.postRequest(call, this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject response, int request_code) {
        // Only request code 1 is handled; a null response or a false status leaves the list as it
        // was.
        if (request_code == 1 && response != null) {
            try {
                DebugLog.getInstance().d("onResponse=" + response);
                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {
                    JSONArray jsonArray = responseModel.getDataArray();
                    // An empty array hides the list instead of showing an empty adapter.
                    if (jsonArray.length() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        CoordSalMonthAdapter coordSalMonthAdapter = new CoordSalMonthAdapter(this, this, jsonArray);
                        recyclerView.setAdapter(coordSalMonthAdapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int request_code) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start this runs after onCreate, so the first request has already used the
        // intent's year; after that the field holds 0.
        year = 0 ;
    }
}
