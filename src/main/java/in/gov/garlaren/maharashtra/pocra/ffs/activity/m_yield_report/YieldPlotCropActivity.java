/*
 * Lists a host farmer's plots for either soil testing or yield recording, depending on the
 * "ActivityType" intent extra, and opens the matching view or entry screen when a plot is tapped.
 * onCreate reads the year and the host-farmer JSON from the intent. setConfiguration then
 * registers with EventBus, sets up the list and posts one of two plot-list requests, both under
 * request code 1. onResponse fills the RecyclerView with a soil or yield adapter according to
 * activityType. An "update_1" event reposts the yield request, and both fetches and the response
 * handler read hostFarmerModel, so it must be parsed before any request is sent.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioGroup;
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
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_soil_test_report.SoilTestReportActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_soil_test_report.SoilTestReportFormActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.host_farmer.HostFarmerPlotAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.host_farmer.HostFarmerSoilPlotAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerPlotModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as both the network callback and the row click listener handed to the adapters, so every
 * response and every tap comes back to this same instance.
 */
public class YieldPlotCropActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    private RecyclerView recyclerView;
    private AppSession session;
    private ActivityType activityType;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Read from the "year" intent extra, 0 when absent; it goes into each request body and is
     * forwarded as "year" to every screen opened from a row.
     */
    int year = 0;
    /**
     * Parsed from the "mHostDetails" JSON extra; it stays null when the extra is missing or fails
     * to parse, while both fetch methods and onResponse read from it.
     */
    private HostFarmerModel hostFarmerModel;
    private RadioGroup cropRadioGroup;

    /**
     * Starts at -1 and is forwarded as "mCropHarvestType" only to YieldIntercropActivity; nothing
     * in this class assigns it another value.
     */
    private int cropHarvestType = -1;
    private TextView cropTypeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yield_plot_crop);
        session = new AppSession(this);
        year = getIntent().getIntExtra("year", 0);

        // initComponents must run first because setConfiguration configures recyclerView and
        // starts a request whose response sets its adapter.
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // The user ID is sent both as the event's item ID and as the "user_id" user property,
        // prefixed with an empty string to turn it into a String.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "YieldPlotCropActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("YieldPlotCropActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        recyclerView = findViewById(R.id.recyclerView);
        cropRadioGroup = findViewById(R.id.cropRadioGroup);
        cropTypeTextView = findViewById(R.id.cropTypeTextView);
    }

    private void setConfiguration() {
        // Paired with the unregister in onDestroy; without this registration onEventFire would
        // never receive the refresh event.
        EventBus.getDefault().register(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent() != null) {
            // If the extra is missing, activityType stays null: the yield title and yield request
            // are used, but onResponse matches neither adapter branch and the list stays empty.
            activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        }

        TextView header = findViewById(R.id.headerTextView);
        if (getIntent().getStringExtra("mHostDetails") != null) {
            String data = getIntent().getStringExtra("mHostDetails");
            try {
                JSONObject jsonObject = new JSONObject(data);
                // On a parse failure the exception is only logged to Crashlytics, and
                // hostFarmerModel keeps its previous value.
                hostFarmerModel = new HostFarmerModel(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Any type other than SOIL_TEST, null included, takes the yield branch for both the header
        // and the request.
        if (activityType == ActivityType.SOIL_TEST) {
            header.setText(getResources().getString(R.string.soil_plot_title));
            fetchSoilTestData();
        } else {
            header.setText(getResources().getString(R.string.yield_plot_title));
            fetchData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow simply closes this screen, returning to whatever started it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFire(EventModel textOrderIds) {
        if (textOrderIds != null) {
            DebugLog.getInstance().d("onEventFire=" + textOrderIds.getEvent());
            if (textOrderIds.getEvent().equalsIgnoreCase("update_1")) {
                fetchData();
            }
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int pos, Object object) {
        // The clicked object is cast straight to JSONObject, so the adapter must pass the row's
        // JSON here.
        JSONObject jsonObject = (JSONObject) object;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject);

        // The host details string from the intent is forwarded unchanged, so the next screen
        // parses the same JSON this one received.
        String hostDetails = getIntent().getStringExtra("mHostDetails");
        HostFarmerPlotModel hostFarmerPlotModel = new HostFarmerPlotModel(jsonObject);
        if (activityType == ActivityType.SOIL_TEST) {
            // A soil plot with is_completed equal to 1 opens the finished report; any other value
            // opens the entry form.
            if (hostFarmerPlotModel.getIs_completed() == 1) {
                Intent intent = new Intent(this, SoilTestReportActivity.class);
                intent.putExtra("mHostDetails", hostDetails);
                intent.putExtra("mPlotDetails", jsonObject.toString());
                intent.putExtra("year", year);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SoilTestReportFormActivity.class);
                intent.putExtra("mHostDetails", hostDetails);
                intent.putExtra("mPlotDetails", jsonObject.toString());
                intent.putExtra("year", year);
                startActivity(intent);
            }
        }

        // A separate if rather than else; since activityType holds one value, at most one of the
        // two blocks runs.
        if (activityType == ActivityType.YIELD) {
            // Harvested plots (is_harvesting_done 1) open the yield report; otherwise
            // cropping_system_id 1 opens the sole-crop form and any other value, for example 2,
            // opens the intercrop form.
            if (hostFarmerPlotModel.getIs_harvesting_done() == 1) {
                Intent intent = new Intent(this, YieldReportActivity.class);
                intent.putExtra("mHostDetails", hostDetails);
                intent.putExtra("mPlotDetails", jsonObject.toString());
                intent.putExtra("year", year);
                startActivity(intent);
            } else {
                if (hostFarmerPlotModel.getCropping_system_id() == 1) {

                    Intent intent = new Intent(this, YieldSoleActivity.class);
                    intent.putExtra("mHostDetails", hostDetails);
                    intent.putExtra("mPlotDetails", jsonObject.toString());
                    intent.putExtra("year", year);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(this, YieldIntercropActivity.class);
                    intent.putExtra("mHostDetails", hostDetails);
                    intent.putExtra("mPlotDetails", jsonObject.toString());
                    intent.putExtra("mCropHarvestType", cropHarvestType);
                    intent.putExtra("year", year);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Sends the host farmer ID, the season type from the session and the year to the plot-list
     * endpoint, e.g. {"host_farmer_id":…, "season_id":…, "year":2}; request code 1 routes the
     * reply to onResponse.
     */
    private void fetchSoilTestData() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("host_farmer_id", hostFarmerModel.getHost_farmer_id());
            jsonObject.put("season_id", session.getSeasonType());
            jsonObject.put("year", year);

            RequestBody bodyData = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // A new API client is built on each call with the session token and the wait message
            // taken from AppString.
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> call = request.fetchHostFarmerPlotListRequest(bodyData);
            // Logs the request line and then its serialised body, which helps compare what the two
            // fetch methods send.
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the same fields as fetchSoilTestData plus the plot ID and plot code from
     * hostFarmerModel, but to the yield plot-list endpoint.
     */
    private void fetchData() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("host_farmer_id", hostFarmerModel.getHost_farmer_id());
            jsonObject.put("plot_id", hostFarmerModel.getPlot_id());
            jsonObject.put("plot_code", hostFarmerModel.getPlot());
            jsonObject.put("season_id", session.getSeasonType());
            jsonObject.put("year", year);

            RequestBody bodyData = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> call = request.fetchHostFarmerYieldPlotListRequest(bodyData);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Uses the same request code 1 as the soil request, so onResponse tells the two apart
            // only by activityType.
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object o, Throwable t, int flag) {

    }

    @Override
    public void onResponse(JSONObject data, int flag) {

        // Replies under any other request code, and null data, are dropped without feedback.
        if (flag != 1 || data == null) return;
        try {
            ResponseModel responseModel = new ResponseModel(data);
            // When the status is false, the server's response message is shown as a toast and the
            // current list is left as it is.
            if (responseModel.getStatus()) {
                JSONArray jsonArray = responseModel.getDataArray();
                // Each successful reply replaces the adapter, so a refresh after "update_1"
                // rebuilds the whole list; the adapter gets the farmer's name and this activity as
                // its click listener.
                if (activityType == ActivityType.SOIL_TEST) {
                    HostFarmerSoilPlotAdapter hostFarmerAdapter = new HostFarmerSoilPlotAdapter(this,
                            hostFarmerModel.getFarmer_name(),
                            this, jsonArray);
                    recyclerView.setAdapter(hostFarmerAdapter);
                }
                if (activityType == ActivityType.YIELD) {
                    HostFarmerPlotAdapter hostFarmerAdapter = new HostFarmerPlotAdapter(this,
                            hostFarmerModel.getFarmer_name(),
                            this, jsonArray);
                    recyclerView.setAdapter(hostFarmerAdapter);
                }
            } else {
                UIToastMessage.show(this, responseModel.getResponse());
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
