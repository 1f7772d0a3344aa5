/*
 * Talks to the server about one plot in two requests that carry the same JSON body: a fetch sent
 * as the screen is created, and a delete sent from the delete button. Both replies come back to
 * onResponse, told apart by REQUEST_GET and REQUEST_DELETE. A fetch rebuilds the inherited points
 * list from the "PlotGeoFence" array, and a successful delete empties it and closes the screen.
 * Failed calls fall to the base class toast.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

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
public class ViewMapActivity extends PlotBoundaryActivity {

    /**
     * Request codes passed with each call and matched in onResponse.
     */
    private static final int REQUEST_GET = 1;
    private static final int REQUEST_DELETE = 2;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_view_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button exists only after super.onCreate has set the layout.
        findViewById(R.id.deleteBoundaryButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLatLongData();
            }
        });
        fetchLatLongData();
    }

    /**
     * Builds the body shared by fetch and delete from the plot extras and the session; org.json
     * drops a key whose value is null, so a missing extra leaves that key out.
     */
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
            // With the default dashboard setting "kAASrtDashboard" this test fails and the plain
            // request is sent, whatever the role.
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                call = request.GetPlotLatLongSrtRequest(plotRequestBody());
            } else {
                call = request.GetPlotLatLongRequest(plotRequestBody());
            }
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // The reply arrives in onResponse with REQUEST_GET.
            appinventorIncAPI.postRequest(call, this, REQUEST_GET);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to delete the plot's boundary, with the same body as the fetch.
     */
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

    /**
     * Replaces the points with the server rows; a null array leaves the list empty. Plot id and
     * code come from the extras and the rest from each row, where a missing key reads as an empty
     * string.
     */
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
        // Redraws even when empty, so the count drops to 0.
        refreshPoints();
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // A null reply is ignored with no message.
        if (jsonObject == null) {
            return;
        }
        try {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            if (requestCode == REQUEST_GET) {
                if (responseModel.getStatus()) {
                    // A missing array reads as null and shows an empty list.
                    showPoints(jsonObject.optJSONArray("PlotGeoFence"));
                } else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            } else if (requestCode == REQUEST_DELETE) {
                // The server's message is shown for both outcomes.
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
}
