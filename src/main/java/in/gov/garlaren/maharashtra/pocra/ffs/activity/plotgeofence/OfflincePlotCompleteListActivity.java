/*
 * Uploads plot boundary points that were saved on the device while offline. On creation it reads
 * the host farmer, village and plot ids from the intent and the role and dashboard type from
 * settings, then calls dataBind. dataBind loads every stored point on a worker thread and, if
 * there are any, shows them in the list and posts them through InsertLatLongData. The server's
 * reply arrives at onResponse with request code 1. On success it clears the list, sets syncStatus
 * and runs dataBind again, which deletes the stored rows before reloading, so the empty result
 * stops further uploads. fetchVillageData posts the same ids to get a plot and crop list, which it
 * shows through PlotAdapter.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.AsyncResponse;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence.OfflinePlotAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence.PlotAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The activity itself is passed as the callback for fetchData and InsertLatLongData, so replies to
 * both arrive at onResponse below with request code 1.
 */
public class OfflincePlotCompleteListActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener,
        ApiJSONObjCallback, ApiCallbackCode, AsyncResponse {
    private RecyclerView recyclerView;
    private int page = 1;
    private ActivityType activityType;
    private AppSession session;
    private TextView headerTextView;
    private FirebaseAnalytics mFirebaseAnalytics;
    private int roleID = 0;
    String aa_Dashboard_Type = null;
    AppDatabase db;

    /**
     * Set only after a successful upload; while it is true, each dataBind pass deletes all stored
     * points before reading them.
     */
    Boolean syncStatus = false;
    String hostf_id;
    String village_id;
    String plot_id;
    /**
     * Filled on the dataBind and DeletedataBind worker threads and read later on the UI thread and
     * in onResponse; each load replaces it with the DAO's new result.
     */
    List<PlotLatitudeLongitudeEY> plotLatitudeLongitudeEYList;
    AlertDialog.Builder alertDialog;
    OfflinePlotAdapter offlineSchedulesAdapter;
    /**
     * Overwritten by each request builder with the season year it sends.
     */
    private int year;
    private int month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_list);


        session = new AppSession(this);

        // If an extra is absent the value is null, and the later JSONObject.put calls then leave
        // that key out of the request.
        hostf_id = getIntent().getStringExtra("hostf_id");
        village_id = getIntent().getStringExtra("village_id");
        plot_id = getIntent().getStringExtra("plot_id");
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Notification");
        String message = "If you have proper internet connection then go for online,Otherwise go for Offline mode.";
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.drawable.ic_launcher_background);

        // initComponents must run first because setConfiguration sets up recyclerView; both must
        // finish before dataBind, since the upload reads roleID and aa_Dashboard_Type.
        initComponents();
        setConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // Concatenating with an empty string turns the user id into the string value the event
        // parameters expect.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "PlotVillageListActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("PlotVillageListActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());

        dataBind();
    }

    private void initComponents() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        session = new AppSession(this);

        if (getIntent() != null) {
            activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Falls back to 0 when no role has been stored.
        roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0);
        // The key name itself is passed as the fallback; only the stored value "AA_SrtDashboard"
        // selects the Srt or Cgm endpoints later.
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int viewID, Object object) {
    }


    private void fetchData() {
        try {
            // GET path that ends with the logged-in user's id.
            String villageURL = "facilitatorService/get-facilitator-villages/" + session.getUserId();
            DebugLog.getInstance().d("Village URL=" + villageURL);
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API,
                    new AppSession(this).getToken(), new AppString(this).getkMSG_WAIT(),
                    true);
            // Uses request code 1, the same code as the upload, so its reply is handled by the
            // same branch of onResponse.
            appinventorIncAPI.getRequestData(villageURL, this, 1);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void fetchVillageData() {
        try {

            session.getProfileModel();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hostfarmer_id", hostf_id);
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("village_id", village_id);
            jsonObject.put("season_id", session.getSeasonType());
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            // Months January to April (0-based) are reported under the previous year
            if (month <= 3) {
                // Calendar.MONTH is 0-based, so March gives 2 and the year sent is one less than
                // the current year, while May gives 4 and the current year is sent unchanged.
                year = year - 1;
                jsonObject.put("year", year);
            } else {
                jsonObject.put("year", year);
            }
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(),
                    true);
            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> jsonObjectCall;

            Log.d("mayu", "roleID="+roleID);
            Log.d("mayu", "AG_ASST_id="+AppRole.AG_ASST.id());
            Log.d("mayu", "aa_Dashboard_Type="+aa_Dashboard_Type);

            // The Srt plot list is used only when the role is AG_ASST and the dashboard type
            // matches; every other combination gets the regular plot list.
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                jsonObjectCall = request.fetchPlotListSrtRequest(body);
            } else {
                jsonObjectCall = request.fetchPlotListRequest(body);
            }


            DebugLog.getInstance().d("param=" + jsonObjectCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(jsonObjectCall.request()));

            appinventorIncAPI.postRequest(jsonObjectCall, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject responseBody, int reqType) {
                    // A null body is dropped with no message, and the failure callback below does
                    // nothing.
                    if (responseBody != null) {
                        ResponseModel responseModel = new ResponseModel(responseBody);
                        if (responseModel.getStatus()) {
                            updateData(responseBody);
                        } else {
                            UIToastMessage.show(OfflincePlotCompleteListActivity.this, responseModel.getResponse());
                        }
                    }
                }

                @Override
                public void onFailure(Object response, Throwable t, int reqType) {

                }
            }, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateData(JSONObject jsonObject) {
        ResponseModel responseModel = new ResponseModel(jsonObject);
        // Builds a fresh PlotAdapter from the plot and crop array on each reply, replacing
        // whatever adapter the list held before.
        JSONArray jsonElements = responseModel.getPlot_And_Crop();
        PlotAdapter moreTrainingAdapter = new PlotAdapter(this, this, jsonElements);
        recyclerView.setAdapter(moreTrainingAdapter);
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // Only request code 1 is handled; any other code is ignored.
        if (requestCode == 1) {
            if (jsonObject != null) {
                try {
                    ResponseModel responseModel = new ResponseModel(jsonObject);
                    if (responseModel.getStatus()) {
                        UIToastMessage.show(this, responseModel.getResponse());
                        // The upload is done: the next dataBind removes the stored points (as
                        // EndlessService does after its upload) and so finds nothing to send again.
                        plotLatitudeLongitudeEYList.clear();
                        // Tells the adapter its backing list is now empty, so the list does not
                        // keep showing rows that were just uploaded.
                        offlineSchedulesAdapter.notifyDataSetChanged();
                        syncStatus = true;
                        // This second pass runs with syncStatus true, so it deletes the rows and
                        // finds an empty list.
                        dataBind();

                    } else {
                        UIToastMessage.show(this, responseModel.getResponse());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    @Override
    public void onFailure(Object response, Throwable t, int reqType) {

    }

    @Override
    public void onFailure(Throwable error, int reqType) {

    }

    @Override
    public void asyncProcessFinish(Object response) {

    }

    private void dataBind() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                // Load the stored plot points off the UI thread
                db = AppDelegate.getInstance(OfflincePlotCompleteListActivity.this).getAppDatabase();
                // Runs only after a successful upload; on the first pass nothing is deleted.
                if (syncStatus) db.plotLatitudeLongitudeDAO().deleteAllData();
                plotLatitudeLongitudeEYList = db.plotLatitudeLongitudeDAO().getAll();
                offlineSchedulesAdapter = new OfflinePlotAdapter(OfflincePlotCompleteListActivity.this,
                        OfflincePlotCompleteListActivity.this, plotLatitudeLongitudeEYList);

                // View changes have to run on the UI thread, so the adapter is attached from here.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The Handler is created inside the UI runnable, so it posts to the main
                        // thread; the check runs about 100 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // An empty list means nothing is shown and nothing is sent, which
                                // is what ends the cycle after a successful sync.
                                if (plotLatitudeLongitudeEYList.size() > 0) {
                                    recyclerView.setAdapter(offlineSchedulesAdapter);
                                    offlineSchedulesAdapter.notifyDataSetChanged();
                                    InsertLatLongData(plotLatitudeLongitudeEYList);

                                }

                            }
                        }, 100);
                    }
                });
                // Closes the database once the load is done; the loaded list and adapter stay in
                // memory for the delayed UI step.
                db.close();
            }
        });
        thread.start();
    }

    /**
     * Reloads every stored point into the shared list on a worker thread, without deleting
     * anything or building an adapter.
     */
    private void DeletedataBind() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                // Load the stored plot points off the UI thread
                db = AppDelegate.getInstance(OfflincePlotCompleteListActivity.this).getAppDatabase();
                plotLatitudeLongitudeEYList = db.plotLatitudeLongitudeDAO().getAll();

                runOnUiThread(new Runnable() {
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (plotLatitudeLongitudeEYList.size() > 0) {
                                }

                            }
                        }, 100);
                    }
                });
                db.close();
            }
        });
        thread.start();
    }


    private void InsertLatLongData(List<PlotLatitudeLongitudeEY> plotLatitudeLongitudeEYList) {

        try {

            // The request carries the ids, the season year, the season id and all stored points in
            // one JSON body.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArraycontacts = new JSONArray();

            jsonObject.put("village_id", village_id);
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("hostfarmer_id", hostf_id);

            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            // Months January to April (0-based) are reported under the previous year
            if (month <= 3) {
                year = year - 1;
                jsonObject.put("year", year);
            } else {
                jsonObject.put("year", year);
            }

            jsonObject.put("plot_id", plot_id);
            jsonObject.put("season_id", session.getSeasonType());
            // Both values are sent as strings; plot_marking is the text "true", not a JSON
            // boolean.
            jsonObject.put("mode", "OFFLINE");
            jsonObject.put("plot_marking", "true");

            // Each point's index becomes its position, so for three stored points the array holds
            // positions 0, 1 and 2 in the order the DAO returned them.
            for (int i = 0; i < plotLatitudeLongitudeEYList.size(); i++) {
                JSONObject j = new JSONObject();
                try {
                    j.put("position", i);
                    j.put("Latitude", plotLatitudeLongitudeEYList.get(i).getLatitude());
                    j.put("Longitude", plotLatitudeLongitudeEYList.get(i).getLongitude());
                    j.put("locatioAccurcy", plotLatitudeLongitudeEYList.get(i).getLocatioAccurcy());
                    jsonArraycontacts.put(i, j);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put("PlotGeoFence", jsonArraycontacts);
            Log.d("jsonLatLonglist", jsonObject.toString());

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(),
                    false);
            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> jsonObjectCall;

            // The role id and dashboard type choose among three endpoints: Srt for AG_ASST, Cgm
            // for CA (both only with "AA_SrtDashboard"), and the regular insert for everything
            // else.
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                jsonObjectCall = request.InsertPlotLatLongSrtRequest(body);
            } else if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                jsonObjectCall = request.InsertPlotLatLongCgmRequest(body);
            } else {
                jsonObjectCall = request.InsertPlotLatLongRequest(body);
            }

            DebugLog.getInstance().d("param=" + jsonObjectCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(jsonObjectCall.request()));
            // The reply comes back to this activity's onResponse with request code 1, where a
            // success status clears the stored points.
            appinventorIncAPI.postRequest(jsonObjectCall, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
