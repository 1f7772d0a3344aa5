/*
 * Loads the villages assigned to the logged-in user and lists them, then opens the yield or
 * soil-test plot screen for a tapped village. setConfiguration reads the ActivityType extra and
 * then calls fetchVillageData, which posts user, role, district, subdivision, year and type to the
 * village endpoint. A successful reply goes to updateData, which puts the data array into a
 * PmuVillageAdapter. The adapter reports taps back to onMultiRecyclerViewItemClick, which forwards
 * the village JSON and the same ActivityType.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.mp_villages;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report.YieldPlotCropActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.p_village.PmuVillageAdapter;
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

public class PMUVillageActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener {

    private TextView headingTextView;
    private RecyclerView recyclerView;
    private AppSession session;
    private int year;
    private int month;
    /**
     * Starts at 1 and is not changed in this class, so every request asks for the first page.
     */
    private int page = 1;
    /**
     * Read from the intent before the fetch; it chooses the "type" sent to the server and what a
     * tap opens. If the extra is absent it stays null.
     */
    private ActivityType activityType;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmuvillage);
        session = new AppSession(this);
        initComponents();
        setConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("item_id", "" + session.getUserId());
        params.putString("item_name", "PMUVillageActivity");
        params.putString("content_type", "Screen_load");
        mFirebaseAnalytics.logEvent("PMUVillageActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());    }

    private void initComponents() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void setConfiguration() {
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setElevation(0);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new AppSession(this);
        if (getIntent() != null) {
            // Must run before fetchVillageData below, which uses activityType to build the
            // request.
            activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        fetchVillageData();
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
    public void onMultiRecyclerViewItemClick(int position, Object object) {

        JSONObject object1 = (JSONObject) object;
        Intent intent = new Intent(this, YieldPlotCropActivity.class);
        if (activityType == ActivityType.SOIL_TEST) {
            intent.putExtra("ActivityType", ActivityType.SOIL_TEST);
            intent.putExtra("mHostDetails", object1.toString());
            startActivity(intent);
        } else if (activityType == ActivityType.YIELD) {
            intent.putExtra("mHostDetails", object1.toString());
            intent.putExtra("ActivityType", ActivityType.YIELD);
            startActivity(intent);
        }

    }


    private void fetchVillageData() {
        try {
            // District and subdivision come from the profile stored in the session.
            ProfileModel model = session.getProfileModel();
            JSONObject params = new JSONObject();
            params.put("page", page);
            params.put("user_id", session.getUserId());
            params.put("role_id", session.getUserRoleId());
            params.put("district_id", model.getDistrict_id());
            params.put("subdivision_id", model.getSubdivision_id());
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            // Months January to April (zero-based 0 to 3) send the previous year; --year also
            // stores the decremented value in the field. In month 2 of year Y the request sends
            // Y-1; in month 5 it sends Y.
            if (month <= 3)
                params.put("year", --year);
            else
                params.put("year", year);
            // Any type other than SOIL_TEST, including null, is requested as "YIELD", though a tap
            // then opens nothing unless the type is YIELD.
            if (activityType == ActivityType.SOIL_TEST)
                params.put("type", "SOIL_TEST");
            else
                params.put("type", "YIELD");
            // The request body is the JSON text of params; the two debug lines log the built
            // request and its body.
            RequestBody body = AppUtility.getInstance().getRequestBody(params.toString());
            AppinventorIncAPI request = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = request.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> call = apiRequest.fetchPMUVillageRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 1; a true status sends the whole response to updateData, a false status
            // shows the server message, and a null response is ignored.
            request.postRequest(call, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject response, int mRequestCode) {
                    if (response != null) {
                        ResponseModel model = new ResponseModel(response);
                        if (model.getStatus()) {
                            updateData(response);
                        } else {
                            UIToastMessage.show(PMUVillageActivity.this, model.getResponse());
                        }
                    }
                }

                @Override
                public void onFailure(Object object, Throwable t, int mRequestCode) {

                }
            }, 1);
        } catch (JSONException e) {
            // Thrown only while filling params, in which case no request is sent and the list
            // stays empty.
            e.printStackTrace();
        }
    }

    /**
     * Parses the response again and replaces the adapter on each call, so the list shows only the
     * latest data array.
     */
    private void updateData(JSONObject response) {
        ResponseModel model = new ResponseModel(response);
        JSONArray jsonArray = model.getDataArray();
        PmuVillageAdapter adapter = new PmuVillageAdapter(this, this, jsonArray);
        recyclerView.setAdapter(adapter);
    }
}
