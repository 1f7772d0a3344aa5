/*
 * Shows the current season's sowing records for the signed-in user and opens a detail screen for
 * the record tapped. On creation it reads the stored role and dashboard type, then picks one of
 * three fetches by the session's role. Each fetch posts a JSON body with the user id, season,
 * role, token and a derived year, tagged with request code 1, 2 or 3. onResponse fills the list
 * from the returned data array for any of those codes, and list taps go to one of two detail
 * screens. An EventBus event with value "1" repeats the role's fetch, and back or home return to
 * the dashboard.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.sowing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ffs.FacilitatorVisitSowingAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;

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
 * Acts as the network callback (onResponse and onFailure receive results keyed by request code)
 * and as the adapter's row-click listener, so the same instance is passed to the API layer and to
 * FacilitatorVisitSowingAdapter.
 */
public class SowingUpdateActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {


    private RecyclerView recyclerView;
    private AppSession session;
    /**
     * Shared by all three fetch methods, which overwrite both on every call; they only hold the
     * values computed for the most recent request.
     */
    int year, month;
    /**
     * Read from AppSettings under "kROLE_ID", so it can differ from session.getUserRoleId(), which
     * picks the fetch; the SRT paths test this field, not the session role.
     */
    private int roleID = 0;
    /**
     * Stays null until initComponents runs. The stored default "kAASrtDashboard" never equals
     * "AA_SrtDashboard", so the SRT endpoint and SRT detail screen are used only when that exact
     * value was saved.
     */
    String aa_Dashboard_Type = null;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sowing_update);
        session = new AppSession(this);

        // initComponents must run first: it sets roleID and aa_Dashboard_Type, which fetchAAData
        // reads inside initConfiguration, and it registers with EventBus before any fetch starts.
        initComponents();
        initConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // The user id is concatenated onto an empty string so it can be stored as a String
        // parameter.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SowingUpdateActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("SowingUpdateActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());

    }


    private void initComponents() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Registration here pairs with the unregister in onDestroy; onEventFire receives events
        // only between these two calls.
        EventBus.getDefault().register(this);

        roleID = AppSettings.getInstance().getIntValue(SowingUpdateActivity.this, "kROLE_ID", 0);
        // A missing key yields "kAASrtDashboard", which routes AA users to the non-SRT endpoint
        // and detail screen.
        aa_Dashboard_Type = AppSettings.getInstance().getValue(SowingUpdateActivity.this, "kAASrtDashboard", "kAASrtDashboard");
        Log.d("Mayu", "roleID=" + roleID);
        Log.d("Mayu", "aa_Dashboard_Type=" + aa_Dashboard_Type);
    }

    private void initConfiguration() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Log.d("Mayu", "session roleID=" + session.getUserRoleId());
        // Three separate checks on the session role rather than an else chain; a role id matching
        // none of CA, AG_ASST or FF sends no request and leaves the list empty.
        if (session.getUserRoleId() == AppRole.CA.id()) {
            fetchCAData();
            Log.d("Mayu", "AppRole CA");
        }
        if (session.getUserRoleId() == AppRole.AG_ASST.id()) {
            fetchAAData();
            Log.d("Mayu", "AppRole AG_ASST");
        }
        if (session.getUserRoleId() == AppRole.FF.id()) {
            fetchData();
            Log.d("Mayu", "AppRole FF");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow opens the dashboard explicitly instead of relying on the back
            // stack.
            case android.R.id.home:
                Intent intent = new Intent(this, DashboardActivity.class);
                startActivity(intent);
            // Finishing here keeps this screen from staying under the new dashboard.
            finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the default EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes the refetch, and the progress UI it shows, run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFire(EventModel event) {
        if (event != null) {
            // Only an event value of "1", compared case-insensitively, triggers a refresh; it
            // reruns the same role-based fetch as initConfiguration.
            if (event.getEvent().equalsIgnoreCase("1")) {
                if (session.getUserRoleId() == AppRole.CA.id()) {
                    fetchCAData();
                }
                if (session.getUserRoleId() == AppRole.AG_ASST.id()) {
                    fetchAAData();
                }
                if (session.getUserRoleId() == AppRole.FF.id()) {
                    fetchData();
                }
            }
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {

        try {
            // The adapter passes the row's JSONObject from the response data array, so the keys
            // read below must be present in that server row.
            JSONObject jsonObject = (JSONObject) object;

            Log.d("Mayu1", "onMultiRecyclerViewItemClick roleID=" + roleID);
            Log.d("Mayu1", "onMultiRecyclerViewItemClick aa_Dashboard_Type=" + aa_Dashboard_Type);
            Intent i = null;
            // Uses the same test as fetchAAData, so a list loaded from the SRT endpoint opens the
            // SRT detail screen and any other list opens the standard one.
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                i = new Intent(this, SRTSowingDetailsUpdateActivity.class);
                // Numeric fields are read with getInt and then concatenated onto an empty string,
                // so every extra reaches the next screen as a String.
                i.putExtra("cropping_system_id", "" + jsonObject.getInt("cropping_system_id"));
                i.putExtra("plot_id", "" + jsonObject.getInt("plot_id"));
                // getString throws JSONException when a key is absent; the catch below then skips
                // startActivity, so one missing field means nothing opens.
                i.putExtra("first_name", "" + jsonObject.getString("first_name"));
                i.putExtra("last_name", "" + jsonObject.getString("last_name"));
                i.putExtra("h_first_name", "" + jsonObject.getString("h_first_name"));
                i.putExtra("h_last_name", "" + jsonObject.getString("h_last_name"));
                i.putExtra("plot_code", "" + jsonObject.getString("plot_code"));
                i.putExtra("village_name", "" + jsonObject.getString("village_name"));
                i.putExtra("crop", "" + jsonObject.getString("crop"));
                i.putExtra("crop_id", "" + jsonObject.getString("crop_id"));
                i.putExtra("taluka_name", "" + jsonObject.getString("taluka_name"));
                i.putExtra("sub_div_name", "" + jsonObject.getString("sub_div_name"));
                i.putExtra("sowing_status", "" + jsonObject.getString("sowing_status"));
                i.putExtra("method_of_sowing_name", "" + jsonObject.getString("method_of_sowing_name"));
                i.putExtra("method_of_sowing_id", "" + jsonObject.getString("method_of_sowing_id"));
                i.putExtra("crop_variety_name", "" + jsonObject.getString("crop_variety_name"));
                i.putExtra("crop_variety_id", "" + jsonObject.getString("crop_variety_id"));
                i.putExtra("other_variety", "" + jsonObject.getString("other_variety"));
                i.putExtra("irrigation_method_name", "" + jsonObject.getString("irrigation_method_name"));
                i.putExtra("irrigation_method_id", "" + jsonObject.getString("irrigation_method_id"));
                i.putExtra("date_of_sowing", "" + jsonObject.getString("date_of_sowing"));
            } else {
                // The standard detail screen gets only the two ids and must load the rest itself.
                i = new Intent(this, SowingDetailUpdateActivity.class);
                i.putExtra("cropping_system_id", "" + jsonObject.getInt("cropping_system_id"));
                i.putExtra("plot_id", "" + jsonObject.getInt("plot_id"));
            }
            startActivity(i);

        } catch (JSONException e) {
            // Navigation failures are only printed, not reported to Crashlytics as the fetch
            // errors are.
            e.printStackTrace();
        }

    }


    /*
     *
     * FACILITATOR
     *
     * */
    private void fetchData() {
        try {
            // This local session hides the field of the same name but is built the same way.
            AppSession session = new AppSession(this);
            JSONObject jsonObject = new JSONObject();

            ProfileModel profileModel = session.getProfileModel();
            try {
                // The server identifies a facilitator by "facilitator_id"; the CA and AA fetches
                // send the same id under "ca_id" and "aa_id".
                jsonObject.put("facilitator_id", session.getUserId());
                jsonObject.put("season_id", session.getSeasonType());
                jsonObject.put("role_id", profileModel.getRole_id());
                jsonObject.put("token", session.getToken());


                Calendar cal = Calendar.getInstance();
                year = cal.get(Calendar.YEAR);
                // java's date months are zero based
                month = cal.get(Calendar.MONTH);
                // Calendar months run 0 to 11, so 0 to 3 cover January through April, which count
                // toward the previous year. A date in April gives month 3 and sends Y-1 for
                // current year Y; a date in May gives 4 and sends Y.
                if(month<=3) {
                    year = year - 1;
                    jsonObject.put("year", year);
                }else{
                    jsonObject.put("year", year);
                }

            } catch (JSONException e) {
                // A JSON failure is only printed; the request below is still sent with whichever
                // keys were added before it.
                e.printStackTrace();
            }
            RequestBody param = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // The token goes both into the body and to the API client, which is also given the
            // wait message to show while the call runs.
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> call = apiRequest.fetchFacilitatorVisitSowing(param);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 1 ties this call to the first branch of onResponse.
            api.postRequest(call, this, 1);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /*
     *
     * CA
     *
     * */
    private void fetchCAData() {
        try {
            AppSession session = new AppSession(this);
            JSONObject jsonObject = new JSONObject();

            ProfileModel profileModel = session.getProfileModel();
            try {
                // Same body as the facilitator fetch apart from the id key.
                jsonObject.put("ca_id", session.getUserId());
                jsonObject.put("season_id", session.getSeasonType());
                jsonObject.put("role_id", profileModel.getRole_id());
                jsonObject.put("token", session.getToken());

                Calendar cal = Calendar.getInstance();
                year = cal.get(Calendar.YEAR);
                // java's date months are zero based
                month = cal.get(Calendar.MONTH);
                // Same year rule as fetchData: January through April send the previous year.
                if(month<=3) {
                    year = year - 1;
                    jsonObject.put("year", year);
                }else{
                    jsonObject.put("year", year);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody param = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> call = apiRequest.fetchCAVisitSowing(param);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 2 routes the reply to the CA branch of onResponse.
            api.postRequest(call, this, 2);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /*
     *
     * AA
     *
     * */
    private void fetchAAData() {
        try {
            AppSession session = new AppSession(this);
            JSONObject jsonObject = new JSONObject();

            ProfileModel profileModel = session.getProfileModel();
            try {
                // Same body again, keyed as "aa_id".
                jsonObject.put("aa_id", session.getUserId());
                jsonObject.put("season_id", session.getSeasonType());
                jsonObject.put("role_id", profileModel.getRole_id());
                jsonObject.put("token", session.getToken());

                Calendar cal = Calendar.getInstance();
                year = cal.get(Calendar.YEAR);
                // java's date months are zero based
                month = cal.get(Calendar.MONTH);
                // Same year rule as the other fetches.
                if(month<=3) {
                    year = year - 1;
                    jsonObject.put("year", year);
                }else{
                    jsonObject.put("year", year);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody param = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);

            Call<JsonObject> call;
            Log.d("Mayu1", "roleID=" + roleID);
            Log.d("Mayu1", "aa_Dashboard_Type=" + aa_Dashboard_Type);
            // roleID comes from AppSettings while the caller chose this method by session role;
            // both sources must say AG_ASST and the stored dashboard type must be
            // "AA_SrtDashboard" for the SRT endpoint.
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                call = apiRequest.fetchAASrtVisitSowing(param);
                Log.d("Mayu1", "fetchAASrtVisitSowing");

            } else {
                call = apiRequest.fetchAAVisitSowing(param);
                Log.d("Mayu1", "fetchAAVisitSowing");
            }


            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 3 routes the reply to the AA branch of onResponse, whichever of the two
            // AA endpoints was called.
            api.postRequest(call, this, 3);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        try {

            // A null body or an unknown request code falls through every branch and leaves the
            // screen unchanged.
            if (requestCode == 1 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=" + jsonObject);
                ResponseModel responseModel = new ResponseModel(jsonObject);
                // When the status is false nothing is touched, so a list from an earlier
                // successful load stays visible.
                if (responseModel.getStatus()) {
                    JSONArray jsonArray = responseModel.getDataArray();
                    // An empty array hides the list, but the earlier adapter stays attached, and a
                    // later non-empty reply makes the list visible again.
                    if (jsonArray.length() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // A new adapter replaces the old one on each reply; this activity is
                        // passed both as context and as the row-click listener that receives
                        // onMultiRecyclerViewItemClick.
                        FacilitatorVisitSowingAdapter adapter = new FacilitatorVisitSowingAdapter(this, this, jsonArray);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == 2 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=" + jsonObject);
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    JSONArray jsonArray = responseModel.getDataArray();
                    if (jsonArray.length() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        FacilitatorVisitSowingAdapter adapter = new FacilitatorVisitSowingAdapter(this, this, jsonArray);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == 3 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=" + jsonObject);
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    JSONArray jsonArray = responseModel.getDataArray();
                    if (jsonArray.length() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        FacilitatorVisitSowingAdapter adapter = new FacilitatorVisitSowingAdapter(this, this, jsonArray);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }


        } catch (Exception e) {
            // Errors while parsing or binding are printed and sent to Crashlytics; the list keeps
            // its previous state.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void onFailure(Object o, Throwable t, int requestCode) {
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dashboard is started and this screen
        // finished, like the up arrow.
        super.onBackPressed();
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }

}
