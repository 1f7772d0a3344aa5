/*
 * Shows a vertical list of villages for the signed-in user, loaded from the server in one of two
 * ways chosen by the ActivityType extra on the launching intent. For ActivityType.FF, fetchData
 * sends a GET on a user-specific path and the reply arrives in this activity's own onResponse. For
 * any other type, fetchVillageData posts a JSON filter, and an inline callback hands a successful
 * reply to updateData. Both paths build a VillageAdapter over the reply's data array, but only the
 * POST path also writes the item count into the header.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_village_list;

import android.os.Bundle;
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
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.village.VillageAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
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
 * Acts as its own callback for the GET request (ApiJSONObjCallback) and is passed to each
 * VillageAdapter as its click listener.
 */
public class VillageListActivity extends AppCompatActivity
        implements OnMultiRecyclerItemClickListener, ApiJSONObjCallback {
    private AppSession session;
    private RecyclerView recyclerView;
    private TextView headerTextView;
    private ActivityType activityType;
    /**
     * page is sent as the page number of the POST request and is never changed from 1 in this
     * code; year and month keep the last calendar values read by fetchVillageData, with month
     * zero-based as Calendar returns it.
     */
    private int page = 1, year, month;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_village_list);
        session = new AppSession(this);
        // initComponents must run before setConfiguration, because setConfiguration configures
        // recyclerView and immediately starts a request whose reply writes into these views.
        initComponents();
        setConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // String concatenation turns the user id into the text that the analytics bundle and user
        // property take.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "VillageListActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("VillageListActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        headerTextView = findViewById(R.id.headerTextView);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new AppSession(this);
        if (getIntent() != null) {
            // If the extra is absent, activityType stays null, and the check below treats that
            // like any non-FF type, so the POST path runs.
            this.activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (activityType == ActivityType.FF) {
            fetchData();
        } else {
            fetchVillageData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setConfiguration arrives as android.R.id.home and simply closes
        // this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {

    }

    private void fetchData() {
        try {
            // The variable holds a relative path, not an id: the user id appended to the
            // facilitator villages path, for a helper built with APIServices.BASE_API.
            String kvk_id = "facilitatorService/villages/" + session.getUserId();
            DebugLog.getInstance().d("Village URL=" + kvk_id);
            AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API, new AppSession(this)
                    .getToken(), new AppString(this).getkMSG_WAIT(), true);
            // Request code 1 is what onResponse checks before handling the reply, and this
            // activity is passed as the receiving callback.
            inc.getRequestData(kvk_id, this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void fetchVillageData() {
        try {
            ProfileModel profileModel = session.getProfileModel();
            JSONObject request = new JSONObject();
            request.put("page", page);
            request.put("user_id", session.getUserId());
            request.put("role_id", session.getUserRoleId());
            request.put("district_id", profileModel.getDistrict_id());
            request.put("subdivision_id", profileModel.getSubdivision_id());
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            // Calendar.MONTH is zero-based (0 = January), so month <= 3 covers January through
            // April, and in those months the previous calendar year is sent. For example, in month
            // 3 (April) of year Y the request carries Y-1, while in month 4 (May) it carries Y.
            if (month <= 3) {
                year = year - 1;
                request.put("year", year);
            } else {
                request.put("year", year);
            }


            // The JSON is serialised to text and wrapped in an OkHttp body for the Retrofit call
            // built below.
            RequestBody body = AppUtility.getInstance().getRequestBody(request.toString());
            AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = inc.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).fetchVillageListRequest(body);
            // Both the request line and its body text are logged before the request is posted.
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // This inline callback, not the activity, receives the POST reply, so the activity's
            // own onResponse serves only the GET path.
            inc.postRequest(call, new ApiCallbackCode() {
                @Override
                public void onFailure(Object error, Throwable t, int from) {

                }

                @Override
                public void onResponse(JSONObject mainObject, int from) {
                    if (mainObject != null) {
                        ResponseModel responseModel = new ResponseModel(mainObject);
                        // A false status shows the server's message as a toast and leaves the
                        // current list and header as they were.
                        if (!responseModel.getStatus()) {
                            UIToastMessage.show(VillageListActivity.this, responseModel.getResponse());
                            return;
                        }
                        updateData(mainObject);
                    }
                }
            }, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reads the data array and writes the title, a dash and the item count into the header, so
     * twelve villages give the title followed by -12. It then sets a new adapter so the list shows
     * exactly this reply.
     */
    private void updateData(JSONObject mainObject) {
        ResponseModel responseModel = new ResponseModel(mainObject);
        JSONArray dataArray = responseModel.getDataArray();
        String text = getResources().getString(R.string.village_list_title) + "-" + dataArray.length();
        headerTextView.setText(text);
        VillageAdapter adapter = new VillageAdapter(this, this, dataArray);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles only the GET reply tagged with code 1, and ignores a null object or any other code.
     * Unlike updateData, it does not touch the header text.
     */
    @Override
    public void onResponse(JSONObject mainObject, int from) {
        if (from == 1) {
            if (mainObject != null) {
                try {
                    ResponseModel responseModel = new ResponseModel(mainObject);
                    if (responseModel.getStatus()) {
                        JSONArray dataArray = responseModel.getDataArray();
                        VillageAdapter adapter = new VillageAdapter(this, this, dataArray);
                        recyclerView.setAdapter(adapter);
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
    public void onFailure(Throwable error, int from) {

    }
}
