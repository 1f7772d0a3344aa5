/*
 * Shows the plots of one host farmer in one village and sends a tapped plot to a map screen.
 * onCreate reads the host farmer and village ids from the launching intent. setConfiguration then
 * reads the stored role id and dashboard type and calls fetchPlotData, which posts those values
 * with the user, season and a working year to one of three plot-list endpoints. A successful reply
 * reaches updateData, which binds the plot array to a PlotAdapter. Taps come back through
 * onMultiRecyclerViewItemClick: marked plots open ViewMapActivity, and unmarked ones offer online
 * (MapActivity) or offline (OfflineGPS) capture.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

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
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence.PlotAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Serves as the row click listener and as the JSON callback for getRequestData calls made with
 * request code 1.
 */
public class PlotListActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiJSONObjCallback {

    private ActivityType activityType;
    private RecyclerView recyclerView;
    private AppSession session;
    private TextView headerTextView;
    private int page = 1;
    private int roleID = 0;
    /**
     * Dashboard mode read from AppSettings in setConfiguration; only the exact value
     * "AA_SrtDashboard" switches fetchPlotData away from the general plot endpoint.
     */
    String aa_Dashboard_Type = null;
    ProfileModel profileModel;
    /**
     * Built once in onCreate with title, message and icon. The click handler sets the Online and
     * Offline buttons again on every unmarked tap, so the buttons always act on the row just
     * tapped.
     */
    AlertDialog.Builder alertDialog;
    /**
     * Ids from the launching intent; they go into the plot request body and are forwarded to
     * whichever map screen opens. Either is null if the extra was not supplied.
     */
    String hostf_id, village_id;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Working year and zero-based month, written by the fetch methods each time they build a
     * request.
     */
    int year;
    int month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plot_list);

        session = new AppSession(this);
        profileModel = session.getProfileModel();
        // These extras must be read before setConfiguration runs, because it triggers
        // fetchPlotData, which puts both ids in the request body.
        hostf_id = getIntent().getStringExtra("hostf_id");
        village_id = getIntent().getStringExtra("village_id");
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Notification");
        String message = "If you have proper internet connection then go for online,Otherwise go for Offline mode.";
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.drawable.ic_launcher_background);

        // initComponents must come first: setConfiguration configures the RecyclerView found there
        // and then starts the network request.
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,
                "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PlotVillageListActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("PlotVillageListActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * Sets up the action bar and a vertical list, then loads role and dashboard settings just
     * before fetchPlotData, because that method branches on both.
     */
    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        session = new AppSession(this);

        if (getIntent() != null) {
            activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A missing stored role yields 0.
        roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0);
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard");

        fetchPlotData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onMultiRecyclerViewItemClick(int position, Object item) {

        // Each row item is cast to JSONObject; a missing key or a non-JSON item throws into the
        // outer catch, which logs to Crashlytics and opens nothing.
        try {

            JSONObject jsonObject = (JSONObject) item;
            // Compared case-insensitively, so "true" or "TRUE" counts as marked; any other value,
            // including "false", leads to the Online/Offline choice.
            if (jsonObject.getString("plot_marking").equalsIgnoreCase("true")) {
                Intent villageIntent = new Intent(this, ViewMapActivity.class);
                villageIntent.putExtra("village_id", village_id);
                villageIntent.putExtra("hostf_id", hostf_id);
                villageIntent.putExtra("plot_id", jsonObject.getString("id"));
                villageIntent.putExtra("plot_code", jsonObject.getString("plot_code"));
                startActivity(villageIntent);
                // Finishing takes this list off the back stack, so Back from the map screen does
                // not return here.
                finish();
            } else {
                // The listeners capture the row item and cast it again; the Online path forwards
                // the same ids as the marked path but opens MapActivity.
                alertDialog.setPositiveButton("Online", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            JSONObject jsonObject = (JSONObject) item;
                            Intent villageIntent = new Intent(PlotListActivity.this, MapActivity.class);
                            villageIntent.putExtra("village_id", village_id);
                            villageIntent.putExtra("hostf_id", hostf_id);
                            villageIntent.putExtra("plot_id", jsonObject.getString("id"));
                            villageIntent.putExtra("plot_code", jsonObject.getString("plot_code"));
                            startActivity(villageIntent);
                            finish();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("Offline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            JSONObject jsonObject = (JSONObject) item;
                            Intent villageIntent = new Intent(PlotListActivity.this, OfflineGPS.class);
                            villageIntent.putExtra("village_id", village_id);
                            villageIntent.putExtra("hostf_id", hostf_id);
                            // Only the offline path also forwards host_farmers; if that key is
                            // absent getString throws, the exception is printed and no screen
                            // opens.
                            villageIntent.putExtra("host_farmers", jsonObject.getString("host_farmers"));
                            villageIntent.putExtra("plot_id", jsonObject.getString("id"));
                            villageIntent.putExtra("plot_code", jsonObject.getString("plot_code"));
                            startActivity(villageIntent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // show() creates a dialog from the builder's current settings, so the buttons set
                // just above apply to this tap.
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * load the facilitator's villages
     */
    private void fetchData() {
        try {


            // GET for the user's villages with request code 1; the reply goes to this activity's
            // onResponse, which reads its plot-and-crop array.
            String url = "facilitatorService/get-facilitator-villages/" + session.getUserId();
            DebugLog.getInstance().d("Village URL=" + url);
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(PlotListActivity.this, APIServices.BASE_API,
                    new AppSession(PlotListActivity.this).getToken(), new AppString(PlotListActivity.this).getkMSG_WAIT(), true);
            appinventorIncAPI.getRequestData(url, this, 1);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Builds the request body, picks the endpoint and posts it; the reply is handled by the
     * anonymous ApiCallbackCode below, not by onResponse.
     */
    private void fetchPlotData() {
        try {
            ProfileModel profileModel = session.getProfileModel();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hostfarmer_id", hostf_id);
            jsonObject.put("role_id", profileModel.getRole_id());
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("village_id", village_id);
            jsonObject.put("season_id", session.getSeasonType());
            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);

            // Calendar.MONTH is zero-based, so month <= 3 covers January to April. In March (month
            // 2) the year sent is the current year minus one; in May (month 4) it is the current
            // year.
            if (month <= 3) {
                year -= 1;
                jsonObject.put("year", year);
            } else {
                jsonObject.put("year", year);
            }
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);

            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Log.d("devlog", "roleID=" + roleID);
            Log.d("devlog", "AG_ASST_id=" + AppRole.AG_ASST.id());
            Log.d("devlog", "aa_Dashboard_Type=" + aa_Dashboard_Type);
            // AG_ASST with dashboard "AA_SrtDashboard" uses the Srt list, CA with that dashboard
            // uses the Cgm list, and any other role or dashboard value uses the general plot list.
            Call<JsonObject> call;
            // check role and dashboard type for if condition
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                call = apiRequest.fetchPlotListSrtRequest(requestBody);
            } else if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                call = apiRequest.fetchPlotListCgmRequest(requestBody);
            } else {
                call = apiRequest.fetchPlotListRequest(requestBody);
            }
            // Logs the request line and body of the built Call before it is sent.
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));

            appinventorIncAPI.postRequest(call, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject result, int code) {
                    // A null result shows nothing; a false status shows the server's response text
                    // as a toast and leaves the current list in place.
                    if (result != null) {
                        ResponseModel responseModel = new ResponseModel(result);
                        if (responseModel.getStatus()) {
                            updateData(result);
                        } else {
                            Toast.makeText(PlotListActivity.this, "" + responseModel.getResponse(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Object result, Throwable t, int code) {

                }
            }, 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body as fetchPlotData, with season_id added after the year, but chooses
     * between only two endpoints: the AA Srt list for AG_ASST on the "AA_SrtDashboard" dashboard,
     * otherwise the AA plot list.
     */
    private void fetchAAPlotData() {
        try {
            ProfileModel profileModel = session.getProfileModel();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hostfarmer_id", hostf_id);
            jsonObject.put("role_id", profileModel.getRole_id());
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("village_id", village_id);
            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            // Same working-year rule as in fetchPlotData.
            if (month <= 3) {
                year -= 1;
                jsonObject.put("year", year);
            } else {
                jsonObject.put("year", year);
            }
            jsonObject.put("season_id", session.getSeasonType());
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);

            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> call;
            // check role and dashboard type for if condition
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard"))
                call = apiRequest.fetchAASrtPlotListRequest(requestBody);
            else
                call = apiRequest.fetchAAPlotListRequest(requestBody);

            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));

            appinventorIncAPI.postRequest(call, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject result, int code) {
                    if (result != null) {
                        ResponseModel responseModel = new ResponseModel(result);
                        if (responseModel.getStatus()) {
                            updateData(result);
                        } else {
                            Toast.makeText(PlotListActivity.this, "" + responseModel.getResponse(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Object result, Throwable t, int code) {

                }
            }, 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any current adapter with a new PlotAdapter over the reply's plot-and-crop array;
     * the activity is passed as both of the first two arguments.
     */
    private void updateData(JSONObject result) {
        ResponseModel responseModel = new ResponseModel(result);
        JSONArray mDataArray = responseModel.getPlot_And_Crop();

        PlotAdapter villageAdapter = new PlotAdapter(PlotListActivity.this, PlotListActivity.this, mDataArray);
        recyclerView.setAdapter(villageAdapter);
    }

    /**
     * Handles getRequestData replies. Only request code 1 with a non-null result is processed, and
     * it binds the plot-and-crop array the same way updateData does. A false status shows the
     * server text; any exception is logged to Crashlytics.
     */
    @Override
    public void onResponse(JSONObject result, int requestCode) {
        if (requestCode == 1 && result != null) {
            try {
                ResponseModel responseModel = new ResponseModel(result);
                if (responseModel.getStatus()) {
                    JSONArray mDataArray = responseModel.getPlot_And_Crop();

                    PlotAdapter villageAdapter = new PlotAdapter(this, this, mDataArray);
                    recyclerView.setAdapter(villageAdapter);

                } else {
                    Toast.makeText(this, "" + responseModel.getResponse(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onFailure(Throwable t, int requestCode) {

    }
}
