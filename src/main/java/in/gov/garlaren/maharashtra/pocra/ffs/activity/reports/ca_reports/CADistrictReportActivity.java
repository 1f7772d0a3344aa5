/*
 * Shows the activity report for one district or subdivision chosen on the previous screen, with a
 * total at the bottom. setConfiguration reads the id and title from the launching intent and then
 * calls fetchData, which posts the user, the role and the selected id to the district report
 * endpoint. On a true status, updateData loads the returned data array into
 * CAActivityReportAdapter and shows the adapter's activity total in the bottom bar. Row taps are
 * only written to the debug log.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ca_reports;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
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
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CAActivityReportAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CADistrictReportActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener
{
    private RecyclerView recyclerView;
    private RelativeLayout bottomRelativeLayout;
    private TextView totalTextView;

    private AppSession session;

    /**
     * These defaults of 0 stay when the intent lacks the extras, so the request then sends id 0.
     */
    private int mDistrictID = 0;
    private int mSubdivisionID = 0;

    // firebase analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_district_report);
        session = new AppSession(this);

        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // log event
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CADistrictReportActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CADistrictReportActivity", bundle);
        // set user param
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());

    }

    private void initComponents() {
        recyclerView =  findViewById(R.id.recyclerView);
        bottomRelativeLayout = findViewById(R.id.bottomRelativeLayout);
        // The bottom bar holding the total is made visible by updateData once a report has loaded.
        totalTextView = findViewById(R.id.totalTextView);
    }

    private void setConfiguration() {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        session = new AppSession(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        if(getIntent() != null) {
            // The id and name come from the row tapped in CADistrictActivity; the name becomes the
            // action bar title.
            mDistrictID = getIntent().getIntExtra("mDistrictID", 0);
            mSubdivisionID = getIntent().getIntExtra("mSubdivisionID", 0);
            String name = getIntent().getStringExtra("mDistrictName");
            setTitle(name);
        }

        // Fetching starts only after the ids are read, because the request body is built from
        // mDistrictID.
        fetchData();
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
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        // Taps are only logged; the cast expects the adapter to hand over a JSONObject.
        JSONObject jsonObject = (JSONObject) item;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject.toString());

    }

    private void fetchData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());
            // For SDAO and AO_SDAO users the selected id is sent as subdivision_id; other roles
            // send it as district_id. For example, an SDAO user who taps a row with id 12 posts
            // subdivision_id 12, while a DSAO user posts district_id 12.
            if ((session.getUserRoleId() == AppRole.SDAO.id()) || (session.getUserRoleId() == AppRole.AO_SDAO.id())) {
                jsonObject.put("subdivision_id", mDistrictID);
            } else {
                jsonObject.put("district_id", mDistrictID);
            }
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // progress dialog
            AppinventorIncAPI mServicesAPI = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);

            // retrofit init
            Retrofit mRetrofit = mServicesAPI.getRetrofitInstance();
            APIRequest contactRequest = mRetrofit.create(APIRequest.class);
            // call
            Call<JsonObject> call = contactRequest.fetchDistrictReportRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // callback
            mServicesAPI.postRequest(call, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject response, int errorCode) {
                    // response data
                    if (response != null) {
                        ResponseModel model = new ResponseModel(response);
                        if(model.getStatus()) {
                            updateData(response);
                        } else {
                            UIToastMessage.show(CADistrictReportActivity.this, model.getResponse());
                        }
                    }
                }
                @Override
                public void onFailure(Object response, Throwable throwable, int errorCode) {

                }
            }, 1);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void updateData(JSONObject response) {
        ResponseModel model = new ResponseModel(response);
        JSONArray mData = model.getDataArray();
        // A new adapter replaces any earlier one. The total is read from this adapter after it is
        // built, so it reflects only this response's data.
        CAActivityReportAdapter adapter = new CAActivityReportAdapter(this, this, mData);
        recyclerView.setAdapter(adapter);

        bottomRelativeLayout.setVisibility(View.VISIBLE);
        // The count is formatted with the default locale, so it uses that locale's digits; %d adds
        // no grouping separators.
        totalTextView.setText(String.format(Locale.getDefault(),"%d", adapter.getTotalActivity()));
    }
}
