/*
 * Lists the villages available to the signed-in user so one can be chosen for plot geofencing. On
 * creation it reads the stored role id and dashboard type, sets up a vertical list, and picks a
 * village request by the profile's role: AG_ASST, FF or CA. Each of those requests is a GET with
 * request code 1 answered through onResponse. onResponse titles the screen with the village count
 * and binds a PlotGeofenceVillageAdapter. Tapping a village opens PlotHostFarmerListActivity with
 * its id and name and closes this screen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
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
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence.PlotGeofenceVillageAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PlotVillageListActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiJSONObjCallback {

    private ActivityType activityType;
    private RecyclerView recyclerView;
    private AppSession session;
    private TextView headerTextView;
    private int page = 1;
    private int roleID = 0;
    String aa_Dashboard_Type = null;
    ProfileModel profileModel;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Endpoint path last built by fetchAAData; the other fetch methods use local url variables
     * instead.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_m_village_list);
        session = new AppSession(this);
        profileModel = session.getProfileModel();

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
        headerTextView = findViewById(R.id.headerTextView);

        // Read here, before setConfiguration runs, because fetchAAData branches on both values.
        roleID = AppSettings.getInstance().getIntValue(PlotVillageListActivity.this, "kROLE_ID", 0);
        aa_Dashboard_Type = AppSettings.getInstance().getValue(PlotVillageListActivity.this, "kAASrtDashboard", "kAASrtDashboard");
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        if (getIntent() != null) {
            activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // With no profile, or a role other than AG_ASST, FF and CA, no request is sent and the
        // list stays empty.
        if (profileModel != null && profileModel.getRole_id() == AppRole.AG_ASST.id()) {
            fetchAAData();
        } else if (profileModel != null && profileModel.getRole_id() == AppRole.FF.id())
            fetchData();
        else if (profileModel != null && profileModel.getRole_id() == AppRole.CA.id())
            fetchCAData();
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

        try {
            JSONObject jsonObject = (JSONObject) item;

            // Forwards the tapped row's id and name; a missing key throws JSONException, which is
            // printed, and no screen opens.
            Intent villageIntent = new Intent(this, PlotHostFarmerListActivity.class);
            villageIntent.putExtra("village_id", jsonObject.getString("id"));
            villageIntent.putExtra("village_name", jsonObject.getString("name"));
            startActivity(villageIntent);
            // Finishing takes this list off the back stack, so Back from the host farmer list does
            // not return here.
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * load the facilitator's villages
     */
    private void fetchData() {
        try {

            // Facilitator villages by user id; request code 1 routes the reply to onResponse.
            String url = "facilitatorService/get-facilitator-villages/" + session.getUserId();
            DebugLog.getInstance().d("Village URL=" + url);
            Log.d("param", "fetchData Village URL===" + APIServices.BASE_API + url);

            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(PlotVillageListActivity.this, APIServices.BASE_API,
                    new AppSession(PlotVillageListActivity.this).getToken(), new AppString(PlotVillageListActivity.this).getkMSG_WAIT(), true);
            appinventorIncAPI.getRequestData(url, PlotVillageListActivity.this, 1);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * load the villages for an agriculture assistant
     */
    private void fetchAAData() {
        // Uses the -ca path only when the stored role id is CA and the dashboard is
        // "AA_SrtDashboard"; otherwise it uses the -aa path. The chosen path is kept in the url
        // field.
        try {
            // check role and dashboard type for if condition
            if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard"))
                url = "facilitatorService/get-facilitator-villages-ca/" + session.getUserId();
            else
                url = "facilitatorService/get-facilitator-villages-aa/" + session.getUserId();
            DebugLog.getInstance().d("Village URL=" + url);
            Log.d("param", "fetchAAData Village URL===" + APIServices.BASE_API + url);

            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(PlotVillageListActivity.this, APIServices.BASE_API,
                    new AppSession(PlotVillageListActivity.this).getToken(), new AppString(PlotVillageListActivity.this).getkMSG_WAIT(), true);
            appinventorIncAPI.getRequestData(url, PlotVillageListActivity.this, 1);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * load the villages for a CA user
     */
    private void fetchCAData() {
        try {

            // CA users have their own village path; the reply also reaches onResponse through
            // request code 1.
            String url = "facilitatorService/get-ca-villages/" + session.getUserId();
            DebugLog.getInstance().d("Village URL=" + url);
            Log.d("param", "fetchCAData Village URL===" + APIServices.BASE_API + url);

            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(PlotVillageListActivity.this, APIServices.BASE_API,
                    new AppSession(PlotVillageListActivity.this).getToken(), new AppString(PlotVillageListActivity.this).getkMSG_WAIT(), true);
            appinventorIncAPI.getRequestData(url, PlotVillageListActivity.this, 1);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Posts the user id under the key "facilitor" to the NRM village list. A successful reply goes
     * to updateData, and a false status is shown through UIToastMessage.
     */
    private void fetchVillageData() {
        try {
            session.getProfileModel();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("facilitor", session.getUserId());
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);

            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);

            Call<JsonObject> call;

            call = apiRequest.fetchNRMVillageListRequest(requestBody);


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
                            UIToastMessage.show(PlotVillageListActivity.this, responseModel.getResponse());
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
     * Reads the data array rather than a plot array and sets the header to the list title plus the
     * count. For twelve villages the header reads the title followed by "-12". It then binds a new
     * adapter.
     */
    private void updateData(JSONObject result) {
        Log.d("updateData", "Called");
        ResponseModel responseModel = new ResponseModel(result);
        JSONArray mDataArray = responseModel.getDataArray();
        String title = getResources().getString(R.string.village_list_title) + "-" + mDataArray.length();
        headerTextView.setText(title);

        PlotGeofenceVillageAdapter villageAdapter = new PlotGeofenceVillageAdapter(this, PlotVillageListActivity.this, mDataArray);
        recyclerView.setAdapter(villageAdapter);
    }

    /**
     * Handles replies to the three role-specific GETs and repeats updateData's title and binding.
     * A false status shows the server message; any exception is logged to Crashlytics.
     */
    @Override
    public void onResponse(JSONObject result, int requestCode) {
        if (requestCode == 1 && result != null) {
            try {
                ResponseModel responseModel = new ResponseModel(result);
                if (responseModel.getStatus()) {
                    JSONArray mDataArray = responseModel.getDataArray();
                    String title = getResources().getString(R.string.village_list_title) + "-" + mDataArray.length();
                    headerTextView.setText(title);

                    PlotGeofenceVillageAdapter villageAdapter = new PlotGeofenceVillageAdapter(this, PlotVillageListActivity.this, mDataArray);
                    recyclerView.setAdapter(villageAdapter);

                } else {
                    UIToastMessage.show(PlotVillageListActivity.this, responseModel.getResponse());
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
