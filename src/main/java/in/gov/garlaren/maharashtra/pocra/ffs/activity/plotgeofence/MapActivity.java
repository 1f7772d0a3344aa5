package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppLocationManager;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Marks a plot's boundary online: the user walks the plot and adds the device's current position
 * at each corner, then sends the points to the server as the plot's geofence. The plot comes from
 * the "village_id", "hostf_id", "plot_id" and "plot_code" extras.
 */
public class MapActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode {

    private static final int REQUEST_LOCATION = 1;

    private AppSession session;
    private AppLocationManager appLocationManager;
    private FirebaseAnalytics mFirebaseAnalytics;
    private RecyclerView pointsRecyclerView;
    private TextView plotCodeTextView, pointCountTextView;
    private Button addPointButton, saveBoundaryButton;
    private OfflinePlotAdapter pointsAdapter;
    private final List<PlotLatitudeLongitudeEY> points = new ArrayList<>();
    private int roleID = 0;
    private String aa_Dashboard_Type = null;
    private String village_id, hostf_id, host_farmers, plot_id, plot_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_map);

        session = new AppSession(this);
        village_id = getIntent().getStringExtra("village_id");
        hostf_id = getIntent().getStringExtra("hostf_id");
        host_farmers = getIntent().getStringExtra("host_farmers");
        plot_id = getIntent().getStringExtra("plot_id");
        plot_code = getIntent().getStringExtra("plot_code");

        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MapActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("MapActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        plotCodeTextView = findViewById(R.id.plotCodeTextView);
        pointCountTextView = findViewById(R.id.pointCountTextView);
        pointsRecyclerView = findViewById(R.id.pointsRecyclerView);
        addPointButton = findViewById(R.id.addPointButton);
        saveBoundaryButton = findViewById(R.id.saveBoundaryButton);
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

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            startLocation();
        }

        addPointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCurrentPosition();
            }
        });
        saveBoundaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InsertLatLongData();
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

    /**
     * Starts following the device's position once the GPS is on.
     */
    private void startLocation() {
        new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                if (isGPSEnable) {
                    appLocationManager = new AppLocationManager(MapActivity.this);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    /**
     * Adds the device's latest position as the next boundary point.
     */
    private void addCurrentPosition() {
        if (appLocationManager == null) {
            appLocationManager = new AppLocationManager(this);
        }
        if (!appLocationManager.canGetLocation() || (appLocationManager.getLatitude() == 0.0
                && appLocationManager.getLongitude() == 0.0)) {
            UIToastMessage.show(this, getString(R.string.geo_no_location));
            return;
        }
        PlotLatitudeLongitudeEY point = new PlotLatitudeLongitudeEY();
        point.setVillage_id(village_id);
        point.setFacilitator_id("" + session.getUserId());
        point.setHostfarmer_id(hostf_id);
        point.setHostfarmer_name(host_farmers != null ? host_farmers : "");
        point.setPlot_id(plot_id);
        point.setPlot_code(plot_code);
        point.setSeason_id("" + session.getSeasonType());
        point.setMode("ONLINE");
        point.setLatitude(String.valueOf(appLocationManager.getLatitude()));
        point.setLongitude(String.valueOf(appLocationManager.getLongitude()));
        point.setLocatioAccurcy(String.valueOf(appLocationManager.getAccuracy()));
        points.add(point);
        pointsAdapter.notifyDataSetChanged();
        showPointCount();
    }

    private void showPointCount() {
        pointCountTextView.setText(getString(R.string.geo_point_count, points.size()));
    }

    /**
     * Sends the walked points as the plot's geofence, to the endpoint that the role and dashboard
     * type choose (as the offline upload does).
     */
    private void InsertLatLongData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("village_id", village_id);
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("hostfarmer_id", hostf_id);
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            if (c.get(Calendar.MONTH) <= 3) {
                year = year - 1;
            }
            jsonObject.put("year", year);
            jsonObject.put("plot_id", plot_id);
            jsonObject.put("season_id", session.getSeasonType());
            jsonObject.put("mode", "ONLINE");
            jsonObject.put("plot_marking", "true");

            JSONArray geofence = new JSONArray();
            for (int i = 0; i < points.size(); i++) {
                JSONObject j = new JSONObject();
                j.put("position", i);
                j.put("Latitude", points.get(i).getLatitude());
                j.put("Longitude", points.get(i).getLongitude());
                j.put("locatioAccurcy", points.get(i).getLocatioAccurcy());
                geofence.put(i, j);
            }
            jsonObject.put("PlotGeoFence", geofence);
            Log.d("jsonLatLonglist", jsonObject.toString());

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> call;
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                call = request.InsertPlotLatLongSrtRequest(body);
            } else if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                call = request.InsertPlotLatLongCgmRequest(body);
            } else {
                call = request.InsertPlotLatLongRequest(body);
            }
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            appinventorIncAPI.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        if (requestCode == 1 && jsonObject != null) {
            try {
                ResponseModel responseModel = new ResponseModel(jsonObject);
                UIToastMessage.show(this, responseModel.getResponse());
                if (responseModel.getStatus()) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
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
