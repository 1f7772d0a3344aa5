/*
 * Loads one page of SHG report rows from the CA API and lists them. setConfiguration reads the
 * launching Intent: an optional "mDetails" JSON whose "name" becomes the title, the "mDistrictID"
 * and "mSubdivisionID" filters, and an optional "mDistrictName" that replaces the title. fetchData
 * then posts the user id, role id and any non-zero filters. A response whose status is true is
 * passed to updateData, which installs a CASHGReportAdapter over the data array; otherwise the
 * server's message is shown as a toast. Taps on rows are only logged.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ca_reports;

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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CASHGReportAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CASHGReportActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener {

    /**
     * 0 means "no district filter", and then fetchData leaves district_id out of the request. The
     * same rule holds for mSubdivisionID below.
     */
    private int mDistrictID = 0;
    private int mSubdivisionID = 0;
    private RecyclerView recyclerView;
    private AppSession session;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_shg_reports);

        session = new AppSession(this);
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, CASHGReportActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(CASHGReportActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    private void initComponents() {
        recyclerView = findViewById(R.id.activity_careports_list);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        session = new AppSession(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // All Intent parsing has to finish before fetchData runs, because fetchData builds its
        // request from the ids set here.
        if (getIntent() != null) {
            try {

                if (getIntent().getStringExtra("mDetails") != null) {
                    String mDetails = getIntent().getStringExtra("mDetails");
                    JSONObject mJsonObject = new JSONObject(mDetails);
                    // getString throws if "name" is missing, which jumps to the catch and skips
                    // the id reads below. Both filters then stay 0, and the report is fetched
                    // without them.
                    setTitle(mJsonObject.getString("name"));
                }
                mDistrictID = getIntent().getIntExtra("mDistrictID", 0);
                mSubdivisionID = getIntent().getIntExtra("mSubdivisionID", 0);

                // This title is set after the one from mDetails, so when both extras are present
                // the district name is the one shown.
                if (getIntent().getStringExtra("mDistrictName") != null) {
                    String mDistrictName = getIntent().getStringExtra("mDistrictName");
                    setTitle(mDistrictName);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // fetchData runs even if getIntent() was null; in that case both filters are 0.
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
        JSONObject jsonObject = (JSONObject) item;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject.toString());
    }


    private void fetchData() {
        try {
            JSONObject jsonObject = new JSONObject();
            // For example, with mDistrictID 5 and mSubdivisionID 0 the body holds user_id, role_id
            // and district_id 5, and no subdivision_id key.
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());
            if (mDistrictID != 0) {
                jsonObject.put("district_id", mDistrictID);
            }
            if (mSubdivisionID != 0) {
                jsonObject.put("subdivision_id", mSubdivisionID);
            }

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // The client is built for APIServices.BASE_API_CA with the session token, and the wait
            // text is taken from AppString.
            AppinventorIncAPI ap = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            final Retrofit retrofit = ap.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);

            Call<JsonObject> param = apiRequest.fetchCASHGReportRequest(body);
            // The request line and its body are logged before the call is queued, so the exact
            // payload can be seen in debug logs.
            DebugLog.getInstance().d("param=" + param.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(param.request()));

            // The final argument 1 is handed to postRequest as given.
            ap.postRequest(param, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject result, int code) {
                    // A null result is ignored, and the list keeps whatever adapter it already
                    // had, or none.
                    if (result != null) {
                        ResponseModel responseModel = new ResponseModel(result);
                        if (responseModel.getStatus()) {
                            updateData(result);
                        } else {
                            // When the status is false no adapter is set; only the server's
                            // response text is shown.
                            UIToastMessage.show(CASHGReportActivity.this, responseModel.getResponse());
                        }
                    }
                }

                // On failure nothing happens, so the screen stays empty and shows no message.
                @Override
                public void onFailure(Object error, Throwable t, int code) {

                }
            }, 1);
        } catch (JSONException e) {
            // If building the JSON fails, the request is never sent.
            e.printStackTrace();
        }
    }

    /**
     * updateData parses the result again and swaps in a new adapter each time it is called,
     * instead of updating an existing one.
     */
    private void updateData(JSONObject result) {
        ResponseModel responseModel = new ResponseModel(result);
        JSONArray mDataArray = responseModel.getDataArray();
        CASHGReportAdapter adapter = new CASHGReportAdapter(this, this, mDataArray);
        recyclerView.setAdapter(adapter);
    }

}
