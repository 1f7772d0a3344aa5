package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence.OfflinePlotAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Shows the boundary points the server holds for a plot, and deletes them on request. The plot
 * comes from the "village_id", "hostf_id", "plot_id" and "plot_code" extras.
 */
public class ViewMapActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode {

    private static final int REQUEST_GET = 1;
    private static final int REQUEST_DELETE = 2;

    private AppSession session;
    private FirebaseAnalytics mFirebaseAnalytics;
    private RecyclerView pointsRecyclerView;
    private TextView plotCodeTextView, pointCountTextView;
    private Button deleteBoundaryButton;
    private OfflinePlotAdapter pointsAdapter;
    private final List<PlotLatitudeLongitudeEY> points = new ArrayList<>();
    private int roleID = 0;
    private String aa_Dashboard_Type = null;
    private String village_id, hostf_id, plot_id, plot_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_map);

        session = new AppSession(this);
        village_id = getIntent().getStringExtra("village_id");
        hostf_id = getIntent().getStringExtra("hostf_id");
        plot_id = getIntent().getStringExtra("plot_id");
        plot_code = getIntent().getStringExtra("plot_code");

        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ViewMapActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("ViewMapActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());

        fetchLatLongData();
    }

    private void initComponents() {
        plotCodeTextView = findViewById(R.id.plotCodeTextView);
        pointCountTextView = findViewById(R.id.pointCountTextView);
        pointsRecyclerView = findViewById(R.id.pointsRecyclerView);
        deleteBoundaryButton = findViewById(R.id.deleteBoundaryButton);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0);
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard");

        plotCodeTextView.setText(getString(R.string.geo_plot_code, plot_code));
        pointsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        pointsAdapter = new OfflinePlotAdapter(this, this, points);
        pointsRecyclerView.setAdapter(pointsAdapter);
        showPointCount();

        deleteBoundaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLatLongData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showPointCount() {
        pointCountTextView.setText(getString(R.string.geo_point_count, points.size()));
    }

    private RequestBody plotRequestBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("plot_id", plot_id);
        jsonObject.put("hostfarmer_id", hostf_id);
        jsonObject.put("village_id", village_id);
        jsonObject.put("user_id", session.getUserId());
        jsonObject.put("season_id", session.getSeasonType());
        return AppUtility.getInstance().getRequestBody(jsonObject.toString());
    }

    private APIRequest apiRequest(AppinventorIncAPI appinventorIncAPI) {
        Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
        return retrofit.create(APIRequest.class);
    }

    /**
     * Fetches the plot's stored boundary; the SRT read serves an AG_ASST on the SRT dashboard.
     */
    private void fetchLatLongData() {
        try {
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            APIRequest request = apiRequest(appinventorIncAPI);
            Call<JsonObject> call;
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                call = request.GetPlotLatLongSrtRequest(plotRequestBody());
            } else {
                call = request.GetPlotLatLongRequest(plotRequestBody());
            }
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            appinventorIncAPI.postRequest(call, this, REQUEST_GET);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void deleteLatLongData() {
        try {
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = apiRequest(appinventorIncAPI).DeletePlotLatLongRequest(plotRequestBody());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            appinventorIncAPI.postRequest(call, this, REQUEST_DELETE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showPoints(JSONArray geofence) throws JSONException {
        points.clear();
        for (int i = 0; geofence != null && i < geofence.length(); i++) {
            JSONObject p = geofence.getJSONObject(i);
            PlotLatitudeLongitudeEY point = new PlotLatitudeLongitudeEY();
            point.setPlot_id(plot_id);
            point.setPlot_code(plot_code);
            point.setHostfarmer_name(p.optString("host_farmers", ""));
            point.setLatitude(p.optString("Latitude"));
            point.setLongitude(p.optString("Longitude"));
            point.setLocatioAccurcy(p.optString("locatioAccurcy"));
            points.add(point);
        }
        pointsAdapter.notifyDataSetChanged();
        showPointCount();
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        if (jsonObject == null) {
            return;
        }
        try {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            if (requestCode == REQUEST_GET) {
                if (responseModel.getStatus()) {
                    showPoints(jsonObject.optJSONArray("PlotGeoFence"));
                } else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            } else if (requestCode == REQUEST_DELETE) {
                UIToastMessage.show(this, responseModel.getResponse());
                if (responseModel.getStatus()) {
                    showPoints(null);
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object response, Throwable t, int requestCode) {
        UIToastMessage.show(this, getString(R.string.geo_send_failed));
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object item) {
    }
}
