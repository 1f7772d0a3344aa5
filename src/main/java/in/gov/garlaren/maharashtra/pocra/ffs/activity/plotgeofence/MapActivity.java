/*
 * Collects boundary points for one plot from the device's position and posts them to the server as
 * a geofence. onCreate asks for location permission when needed and starts location updates once
 * permission is granted and the GPS is on. Each tap on add appends a point built from the latest
 * position to the inherited points list, and save turns that list into a JSON array in walk order.
 * The screen closes on a successful reply and stays open otherwise, so the same points can be sent
 * again. session, roleID and the plot fields are inherited from PlotBoundaryActivity.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppLocationManager;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Marks a plot's boundary online: the user walks the plot and adds the device's current position
 * at each corner, then sends the points to the server as the plot's geofence. The plot comes from
 * the "village_id", "hostf_id", "plot_id" and "plot_code" extras. OfflineGPS walks the same way and
 * overrides only the mode and how the points are saved.
 */
public class MapActivity extends PlotBoundaryActivity {

    /**
     * Request code for the permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * Stays null until the GPS check passes or the first point is added.
     */
    private AppLocationManager appLocationManager;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_plot_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fine and coarse location are asked for together. When fine location is already granted,
        // updates start at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            startLocation();
        }

        findViewById(R.id.addPointButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCurrentPosition();
            }
        });
        findViewById(R.id.saveBoundaryButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBoundary();
            }
        });
    }

    /**
     * Starts following the device's position once the GPS is on.
     */
    private void startLocation() {
        // With the GPS off the listener gets false and no manager is created here; GpsUtils offers
        // the settings screen.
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
        // Only a grant of the first permission asked for, fine location, starts updates. A denial
        // leaves the screen without a manager until a point is added.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    /**
     * The year the boundary is marked for: the year before until the end of April.
     */
    protected static int plotYear() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 3 is April. January to April give the previous year and
        // May onward the current one; in March of year Y this returns Y - 1.
        if (c.get(Calendar.MONTH) <= 3) {
            year = year - 1;
        }
        return year;
    }

    /**
     * The mode the walked points are marked with.
     */
    protected String mode() {
        return "ONLINE";
    }

    /**
     * Adds the device's latest position as the next boundary point.
     */
    private void addCurrentPosition() {
        // Creating the manager here covers the cases where permission or GPS was not ready during
        // onCreate.
        if (appLocationManager == null) {
            appLocationManager = new AppLocationManager(this);
        }
        // A position of exactly 0.0, 0.0 is taken as no fix, and no point is added.
        if (!appLocationManager.canGetLocation() || (appLocationManager.getLatitude() == 0.0
                && appLocationManager.getLongitude() == 0.0)) {
            UIToastMessage.show(this, getString(R.string.geo_no_location));
            return;
        }
        PlotLatitudeLongitudeEY point = new PlotLatitudeLongitudeEY();
        point.setVillage_id(village_id);
        point.setFacilitator_id("" + session.getUserId());
        point.setHostfarmer_id(hostf_id);
        // A null host_farmers is stored as an empty name.
        point.setHostfarmer_name(host_farmers != null ? host_farmers : "");
        point.setYear("" + plotYear());
        point.setPlot_id(plot_id);
        point.setPlot_code(plot_code);
        point.setSeason_id("" + session.getSeasonType());
        point.setMode(mode());
        point.setLatitude(String.valueOf(appLocationManager.getLatitude()));
        point.setLongitude(String.valueOf(appLocationManager.getLongitude()));
        point.setLocatioAccurcy(String.valueOf(appLocationManager.getAccuracy()));
        // Points are kept in the order they are added, which is the boundary order; refreshPoints
        // is called after each one.
        points.add(point);
        refreshPoints();
    }

    /**
     * Sends the walked points as the plot's geofence, to the endpoint that the role and dashboard
     * type choose (as the offline upload does).
     */
    protected void saveBoundary() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("village_id", village_id);
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("hostfarmer_id", hostf_id);
            jsonObject.put("year", plotYear());
            jsonObject.put("plot_id", plot_id);
            jsonObject.put("season_id", session.getSeasonType());
            jsonObject.put("mode", "ONLINE");
            jsonObject.put("plot_marking", "true");

            JSONArray geofence = new JSONArray();
            // position is the index in the walked list, so the corners reach the server numbered
            // from 0 in walk order. With no points walked the array is sent empty.
            for (int i = 0; i < points.size(); i++) {
                JSONObject j = new JSONObject();
                j.put("position", i);
                j.put("Latitude", points.get(i).getLatitude());
                j.put("Longitude", points.get(i).getLongitude());
                // The key spelling matches the point's getter and is sent as it stands.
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
            // The Srt endpoint serves the AG_ASST role on the "AA_SrtDashboard" dashboard type,
            // the Cgm endpoint serves the CA role on the same type, and the general endpoint
            // serves every other case.
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                call = request.InsertPlotLatLongSrtRequest(body);
            } else if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                call = request.InsertPlotLatLongCgmRequest(body);
            } else {
                call = request.InsertPlotLatLongRequest(body);
            }
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 1 routes the reply to onResponse. A JSONException while building the
            // body is only printed.
            appinventorIncAPI.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // The reply's message is always shown. The screen closes only on success, so a failed save
        // can be tried again with the same points.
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
}
