/*
 * Lists districts or subdivisions for a report and opens the report for the chosen one.
 * setConfiguration reads the launching intent's mDetails JSON to get the title and the shg_report
 * flag. It then picks a request by the user's role: PD_ATMA, DSAO, KVK and SDAO get the
 * subdivisions of the profile's district, and every other role gets the district list. Both
 * requests post JSON to the CA base API and, on a true status, pass the response to updateData,
 * which fills the list. A row tap launches either the SHG report or the district activity report,
 * depending on the same shg_report flag.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ca_reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CADistrictSubDivAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.common.CommonModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CADistrictActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener
{
    private RecyclerView recyclerView;
    private AppSession session;
    /**
     * Tells the list adapter whether to show totals; it is cleared when the intent carries
     * shg_report 1. setConfiguration sets it before either fetch starts, so the asynchronous
     * updateData reads the final value.
     */
    private boolean isTotalShow = true;

    // firebase analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_district);
        session = new AppSession(this);

        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // log event
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CADistrictActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CADistrictActivity", bundle);
        // set user param
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        session = new AppSession(this);
        recyclerView =  findViewById(R.id.recyclerView);
    }

    private void setConfiguration() {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        if(getIntent() != null) {
            // mDetails is parsed as a JSON object string through CommonModel. A malformed string
            // throws JSONException, which is printed and reported to Crashlytics. In that case the
            // default title stays and isTotalShow stays true.
            String details = getIntent().getStringExtra("mDetails");
            try {
                JSONObject jsonObject = new JSONObject(details);
                CommonModel model = new CommonModel(jsonObject);
                setTitle(model.getName());

                // A missing extra defaults to 0, so the screen behaves as the activity report list
                // unless the caller passes 1.
                int shg_report = getIntent().getIntExtra("shg_report", 0);
                if(shg_report == 1) {
                    isTotalShow = false;
                } else {
                    isTotalShow = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // The role decides the endpoint. For example, a DSAO user gets the subdivisions of the
        // district stored in the session profile, while a role not named here gets the district
        // list. Both paths end in updateData.
        if ((session.getUserRoleId()== AppRole.PD_ATMA.id()) || (session.getUserRoleId() == AppRole.DSAO.id()) || (session.getUserRoleId() == AppRole.KVK.id()) || (session.getUserRoleId() == AppRole.SDAO.id())) {
            fetchSubDivisionData();
        } else {
            fetchData();
        }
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
        JSONObject jsonObject = (JSONObject) item;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject.toString());
        VillageModel model = new VillageModel(jsonObject);

        if(getIntent() != null) {
            // shg_report is read from the intent again rather than taken from isTotalShow. With 1
            // the row opens CASHGReportActivity; otherwise, or without an intent, it opens
            // CADistrictReportActivity.
            int shg_report = getIntent().getIntExtra("shg_report", 0);
            if(shg_report == 1) {
                Intent intent = new Intent(this, CASHGReportActivity.class);
                // Both id extras carry the tapped row's id, and the row's name becomes the next
                // screen's title. CADistrictReportActivity decides from the user's role whether to
                // send that id as a district or as a subdivision.
                intent.putExtra("mDistrictID", model.getId());
                intent.putExtra("mSubdivisionID", model.getId());
                intent.putExtra("mDistrictName", model.getName());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, CADistrictReportActivity.class);
                intent.putExtra("mDistrictID", model.getId());
                intent.putExtra("mSubdivisionID", model.getId());
                intent.putExtra("mDistrictName", model.getName());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, CADistrictReportActivity.class);
            intent.putExtra("mDistrictID", model.getId());
            intent.putExtra("mSubdivisionID", model.getId());
            intent.putExtra("mDistrictName", model.getName());
            startActivity(intent);
        }
    }

    private void fetchData() {
        try {

            // The request body holds only the session's user and role ids, serialized to JSON
            // text.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // progress dialog
            AppinventorIncAPI mServicesAPI = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);

            // retrofit init
            Retrofit mRetrofit = mServicesAPI.getRetrofitInstance();
            APIRequest contactRequest = mRetrofit.create(APIRequest.class);
            // call
            Call<JsonObject> call = contactRequest.fetchDistrictRequest(body);
            // The request line and its serialized body are written to the debug log before the
            // call is posted.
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
                            UIToastMessage.show(CADistrictActivity.this, model.getResponse());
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

    private void fetchSubDivisionData() {
        try {
            // The district id comes from the stored profile rather than from the intent, so these
            // roles see subdivisions of their own profile district.
            ProfileModel mProfileModel = session.getProfileModel();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());
            // This is the only difference from fetchData's body: district_id is added so that the
            // subdivision endpoint knows which district to list.
            jsonObject.put("district_id", mProfileModel.getDistrict_id());
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // progress dialog
            AppinventorIncAPI mServicesAPI = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);

            // retrofit init
            Retrofit mRetrofit = mServicesAPI.getRetrofitInstance();
            APIRequest contactRequest = mRetrofit.create(APIRequest.class);
            // call
            Call<JsonObject> call = contactRequest.fetchCASubDivisionRequest(body);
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
                            // The same updateData handles this response, so both endpoints fill
                            // CADistrictSubDivAdapter from the response's data array.
                            updateData(response);
                        } else {
                            UIToastMessage.show(CADistrictActivity.this, model.getResponse());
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
        // Builds a new adapter for each response from the response's data array, passing
        // isTotalShow and this activity as the click listener, and replaces any adapter set
        // earlier.
        ResponseModel model = new ResponseModel(response);
        JSONArray mData = model.getDataArray();
        CADistrictSubDivAdapter adapter = new CADistrictSubDivAdapter(this, isTotalShow, this, mData);
        recyclerView.setAdapter(adapter);
    }
}
