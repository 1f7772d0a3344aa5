/*
 * Shows the host farmers of one village as a list fetched from the server, and opens the plot list
 * for whichever farmer is tapped. onCreate reads the village from the launching intent.
 * setConfiguration then prepares the RecyclerView, loads the stored role and dashboard type, and
 * starts fetchHostfarmerData. That request picks one of three endpoints from the role and
 * dashboard type, and a successful reply reaches updateData, which installs a
 * PlotHostFarmerAdapter with this activity as click listener. The activity also acts as an
 * ApiJSONObjCallback, whose onResponse handles request code 1 the same way.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence.PlotHostFarmerAdapter;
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
 * Acts as its own row-click listener for the adapter and as the JSON callback target for requests
 * sent with this as listener, such as the one in fetchData.
 */
public class PlotHostFarmerListActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiJSONObjCallback {

    private TextView headerTextView;
    private RecyclerView recyclerView;

    private AppSession session;
    private int page=1;
    ProfileModel profileModel;
    /**
     * Both come from the launching intent and may be null if the caller omits them; village_id is
     * sent in every request body and passed on to PlotListActivity.
     */
    String village_id,village_name;
    private ActivityType activityType;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Stays 0 until setConfiguration reads it from AppSettings, so only code running after that
     * read sees the stored role.
     */
    private int roleID=0;
    /**
     * Overwritten with the current calendar values on every fetch; they only feed the year sent to
     * the server.
     */
    int month,year;

    /**
     * Holds the stored dashboard type; the default read in setConfiguration does not equal
     * "AA_SrtDashboard", so the general endpoint is used unless that exact value was saved.
     */
    String aa_Dashboard_Type = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initComponents, or findViewById would not find the
        // RecyclerView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_host_farmer_list);

        session = new AppSession(this);
        profileModel = session.getProfileModel();
        village_id = getIntent().getStringExtra("village_id");
        village_name = getIntent().getStringExtra("village_name");

        // initComponents must run before setConfiguration, which configures the recyclerView found
        // there and starts the network request.
        initComponents();
        setConfiguration();

        // Analytics are logged after the request has already been started; the user id is sent as
        // a string in both the event and the user property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ""+session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PlotHostFarmerListActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("PlotHostFarmerListActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", ""+session.getUserId());

    }

    private void initComponents() {

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void setConfiguration() {
        Log.d("devlog", "setConfigurationroleID="+roleID);
        Log.d("devlog", "setConfigurationdashtype="+aa_Dashboard_Type);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0f);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Replaces the session made in onCreate with a new instance for the same context.
        session = new AppSession(this);
        // May leave activityType null when the extra is absent; it is not read anywhere else in
        // this class.
        if (getIntent() != null)
            activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Role and dashboard type must be loaded before fetchHostfarmerData, because its endpoint
        // choice depends on both values.
        roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0);
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard");

        fetchHostfarmerData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow just closes this screen and goes back to the previous activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {
        try {
            JSONObject jsonObject = (JSONObject) object;

            Intent intent = new Intent(this, PlotListActivity.class);
            intent.putExtra("hostf_id", jsonObject.getString("hostf_id"));
            intent.putExtra("village_id", village_id);
            startActivity(intent);
            // Finishing here removes this list from the back stack, so going back from
            // PlotListActivity skips it.
            finish();


      } catch (Exception e) {
            System.out.println("" + e.getMessage());
        }
    }

    /**
     * Sends a GET to facilitatorService/villages/ plus the user id, with request code 1, so the
     * reply arrives in this activity's onResponse and fills the same list.
     */
    private void fetchData()
    {
        try
        {
            String apiType = "facilitatorService/villages/";
            apiType += session.getUserId();

            DebugLog.getInstance().d("Village URL=" + apiType);

            String baseAPI = APIServices.BASE_API;
            AppinventorIncAPI apiService = new AppinventorIncAPI(this, baseAPI, new AppSession(this).getToken(), new AppString(this).getkMSG_WAIT(), true);
            apiService.getRequestData(apiType, this, 1);
        }
        catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a JSON body with user, role, village, agricultural year and season, posts it to an
     * endpoint chosen by role and dashboard type, and hands a successful reply to updateData.
     */
    private void fetchHostfarmerData() {
        try {
            ProfileModel profileModel = session.getProfileModel();
            JSONObject obj = new JSONObject();
            obj.put("user_id", session.getUserId());
            obj.put("role_id", profileModel.getRole_id());
            obj.put("village_id", village_id);

            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);

            // January to April (zero-based months 0-3) count toward the previous year
             if (month <= 3) {
                // For example, in March of year Y the zero-based month is 2, so Y-1 is sent; in
                // May the month is 4 and Y itself is sent.
                int year_new=year-1;
            obj.put("year", year_new);
        } else {
            obj.put("year", year);
        }



            // The season comes from the session, so the list reflects whichever season the user
            // last stored there.
            obj.put("season_id", session.getSeasonType());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(obj.toString());

            String baseAPI = APIServices.BASE_API;

            AppinventorIncAPI apiService = new AppinventorIncAPI(this, baseAPI, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            final Retrofit retrofit = apiService.getRetrofitInstance();
            final APIRequest apiRequest = retrofit.create(APIRequest.class);

            Call<JsonObject> call = null;
            Log.d("devlog", "roleID="+roleID);
            Log.d("devlog", "AG_ASST_id="+AppRole.AG_ASST.id());
            Log.d("devlog", "aa_Dashboard_Type="+aa_Dashboard_Type);
            // An agricultural assistant on the "AA_SrtDashboard" dashboard gets the Srt list; a CA
            // on the same dashboard gets the Cgm list; every other combination, including the
            // default dashboard value, uses the general endpoint.
            if(roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard") ){
                call = apiRequest.fetchPlotSrtHostFarmerListRequest(requestBody);
                Log.d("devlog", "called11");
            }
            else if(roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard") ) {
                 call =apiRequest.fetchPlotCgmHostFarmerListRequest(requestBody);
                Log.d("devlog", "called12");
            }else{
                 call = apiRequest.fetchPlotHostFarmerListRequest(requestBody);
                Log.d("devlog", "called22");
            }

            // Both debug lines read the built request before it is sent, logging its URL and its
            // serialized body.
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            apiService.postRequest(call, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject response, int ActivityRequestCode) {
                    // A null reply is ignored, and a false status shows the server's message as a
                    // toast, so in either case the list keeps whatever adapter it already had.
                    if (response != null) {
                        ResponseModel responseModel = new ResponseModel(response);
                        if (responseModel.getStatus()) {
                            updateData(response);
                        } else
                            Toast.makeText(PlotHostFarmerListActivity.this, "" + responseModel.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Object object, Throwable e, int ActivityRequestCode) {

                }
            }, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body as fetchHostfarmerData, including the same year rule, but always posts
     * it to the AA host farmer list endpoint with no role check.
     */
    private void fetchAAHostfarmerData() {
        try {
            ProfileModel profileModel = session.getProfileModel();
            JSONObject obj = new JSONObject();
            obj.put("user_id", session.getUserId());
            obj.put("role_id", profileModel.getRole_id());
            obj.put("village_id", village_id);

            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);

            if (month <= 3) {
                int year_new=year-1;
                obj.put("year", year_new);
            } else {
                obj.put("year", year);
            }

            obj.put("season_id", session.getSeasonType());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(obj.toString());

            String baseAPI = APIServices.BASE_API;
            AppinventorIncAPI apiService = new AppinventorIncAPI(this, baseAPI, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit r = apiService.getRetrofitInstance();
            APIRequest apiRequest = r.create(APIRequest.class);

            Call<JsonObject> call = apiRequest.fetchAAPlotHostFarmerListRequest(requestBody);

            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            apiService.postRequest(call, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject response, int ActivityRequestCode) {
                    if (response != null) {
                        ResponseModel responseModel = new ResponseModel(response);
                        if (responseModel.getStatus()) {
                            updateData(response);
                        } else
                            Toast.makeText(PlotHostFarmerListActivity.this, "" + responseModel.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Object object, Throwable e, int ActivityRequestCode) {

                }
            }, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new adapter over the reply's data array and replaces the previous one, so
     * the list shows only the latest result and is never appended to.
     */
    private void updateData(JSONObject response){
        ResponseModel model = new ResponseModel(response);
        JSONArray jsonArray=model.getDataArray();
        // The activity is passed both as context and as the click listener, which routes row taps
        // to onMultiRecyclerViewItemClick.
        PlotHostFarmerAdapter villageAdapter = new PlotHostFarmerAdapter(this, this, jsonArray);
        recyclerView.setAdapter(villageAdapter);
    }

    @Override
    public void onResponse(JSONObject jsonObject, int ActivityRequestCode) {
        // Only request code 1, the code fetchData uses, is handled; replies with any other code
        // are dropped.
        if (ActivityRequestCode==1)
        {
            if (jsonObject != null) {
                try {
                    // Duplicates updateData, but here any parsing exception is also reported to
                    // Crashlytics instead of escaping.
                    ResponseModel model = new ResponseModel(jsonObject);

                    if (model.getStatus()) {
                        JSONArray jsonArray=model.getDataArray();
                        PlotHostFarmerAdapter villageAdapter = new PlotHostFarmerAdapter(this, this, jsonArray);
                        recyclerView.setAdapter(villageAdapter);
                    }
                    else
                        Toast.makeText(this, "" + model.getResponse(), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, int ActivityRequestCode) {

    }
}
