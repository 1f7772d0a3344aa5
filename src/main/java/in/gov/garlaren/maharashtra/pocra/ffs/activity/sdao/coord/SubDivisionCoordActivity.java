/*
 * Lists subdivision-level coordinator entries and sends a tap either to the observer screen or to
 * salary approval, depending on the CoordMode extra. In REVIEW mode it posts the season, interval
 * and year to one endpoint. In any other mode, including a missing extra, it first parses the
 * month JSON passed as mDetails to add that month's start and end dates, then posts to a list
 * endpoint. Both requests use code 1 and end in the same onResponse, which fills the list with an
 * AssignedFFSAdapter. The click handler branches on the same coordMode field that
 * initConfiguration sets, so a fetch and its later taps always follow the same mode.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.sdao.coord;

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
import in.gov.garlaren.maharashtra.pocra.ffs.activity.CAO.Cao_To_Observer;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.coordinator.AssignedFFSAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AssignedFFS;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CoordMode;
import in.gov.garlaren.maharashtra.pocra.ffs.models.common.CoordSalMonthModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Receives both the API callbacks and the adapter's row taps.
 */
public class SubDivisionCoordActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode {
    /**
     * Null when the intent has no CoordMode extra; both the fetch and the tap then take the
     * non-REVIEW branch.
     */
    private CoordMode coordMode;
    private RecyclerView recyclerView;
    private AppSession session;
    private String seasonId = "";
    private String year_interval = "";
    /**
     * When launched from CoordSalMonthActivity, this is the clicked month's year; it defaults to 0
     * when the extra is absent.
     */
    private int year;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_division_coord);
        session = new AppSession(this);
        seasonId = getIntent().getStringExtra("seasonId");
        year_interval = getIntent().getStringExtra("year_interval");
        year = getIntent().getIntExtra("year", 0);
        initComponents();
        initConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SubDivisionCoordActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("SubDivisionCoordActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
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
        if (getIntent() != null) {
            coordMode = (CoordMode) getIntent().getSerializableExtra("CoordMode");
        }
        // Reads the same extra a second time, falling back to the value set in onCreate, so for
        // the same intent the year does not change.
        year = getIntent().getIntExtra("year", year);
        // Only REVIEW uses the plain subdivision request; every other mode, null included, fetches
        // by the month's date range.
        if (coordMode == CoordMode.REVIEW) {
            fetchData();
        } else {
            fetchActiveCoordData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Clears the year before closing; since fetching happens only in onCreate, no
                // later request on this instance reads it.
                year = 0;
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        JSONObject jsonObject = (JSONObject) item;
        DebugLog.getInstance().d("JSONObject=" + jsonObject.toString());
        Intent intent;
        // REVIEW opens the observer screen as an SDAO assignment for the clicked subdivision,
        // using this screen's year rather than a year taken from the row.
        if (coordMode == CoordMode.REVIEW) {
            intent = new Intent(this, Cao_To_Observer.class);
            intent.putExtra("AssignedFFS", AssignedFFS.SDAO);
            intent.putExtra("mDetails", jsonObject.toString());//jsonObject Of Clicked SubDivision
            intent.putExtra("seasonId", seasonId);
            intent.putExtra("year_interval", year_interval);
            intent.putExtra("year", year);
            startActivity(intent);
        } else {//Approving the month details
            // The clicked row is sent as mDetails and the month JSON received earlier is sent as
            // monthDetails, so the approval screen gets both the subdivision entry and the month.
            String mDetails = getIntent().getStringExtra("mDetails");//Previous Activity Details
            DebugLog.getInstance().d("coord sal");
            intent = new Intent(this, ApproveCoordSalActivity.class);
            intent.putExtra("mDetails", jsonObject.toString());
            intent.putExtra("monthDetails", mDetails);
            intent.putExtra("seasonId", seasonId);
            intent.putExtra("year_interval", year_interval);
            intent.putExtra("year", year);
            startActivity(intent);
        }
    }

    /**
     * REVIEW request: subdivision, user, role, season, interval, year and token, with no date
     * range.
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
            // Subdivision endpoint, answered with request code 1 like the active-mode request.
            Call<JsonObject> call = service.coordBySubdivisionRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            inventorAPI.postRequest(call, this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Active-mode request: the same fields as fetchData plus the start and end dates of the month
     * received as mDetails.
     */
    private void fetchActiveCoordData() {
        try {
            AppSession session = new AppSession(this);
            JSONObject params = new JSONObject();
            ProfileModel profileModel = session.getProfileModel();
            try {
                String mDetails = getIntent().getStringExtra("mDetails");
                // If mDetails is not valid JSON, the JSONException is caught before any put runs,
                // so the request is still posted with an empty JSON object as its body.
                JSONObject jsonObject = new JSONObject(mDetails);
                CoordSalMonthModel coordSalMonthModel = new CoordSalMonthModel(jsonObject);
                params.put("sub_division_id", profileModel.getSubdivision_id());
                // The dates come from a CoordSalMonthModel built on the month JSON, so they belong
                // to the month row tapped on the previous screen.
                params.put("start_date", coordSalMonthModel.getMonth_start_date());
                params.put("end_date", coordSalMonthModel.getMonth_end_date());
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
            Call<JsonObject> call = service.coordBySubdivisionListRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            // Uses the same request code as fetchData; each creation sends only one of the two
            // requests, so onResponse never has to tell them apart.
            inventorAPI.postRequest(call, this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject response, int request_code) {
        // Handles both requests the same way; a null response or a false status leaves the list
        // unchanged.
        if (request_code == 1 && response != null) {
            try {
                DebugLog.getInstance().d("onResponse=" + response);
                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {
                    JSONArray jsonArray = responseModel.getDataArray();
                    // An empty array hides the list instead of showing an empty adapter.
                    if (jsonArray.length() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        AssignedFFSAdapter assignedFFSAdapter = new AssignedFFSAdapter(this, this, jsonArray);
                        recyclerView.setAdapter(assignedFFSAdapter);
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
}
