/*
 * Lists the verifications returned for this user and a village, showing an empty message until
 * rows arrive. The "by" extra selects the endpoint and the name of the village field in the
 * request, and it is also passed to the adapter. A single request is posted with code 1, and a
 * successful reply replaces the shown list.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.Varification.CAVerifiedListAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The verifications this user has made in a village: "by" = "tech" lists technology
 * verifications, "visit" observation verifications; "village_code" is the village.
 */
public class VerifiedListActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    /**
     * Read once in onCreate and handed to every adapter this screen builds.
     */
    private String by;
    private RecyclerView recyclerView;
    private TextView emptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_verified_list);
        AppSession session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        by = getIntent().getStringExtra("by");
        String villageCode = getIntent().getStringExtra("village_code");
        recyclerView = findViewById(R.id.recyclerView);
        emptyTextView = findViewById(R.id.emptyTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with an empty adapter, so the empty message shows while the request is pending or
        // if it fails.
        showList(new JSONArray());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            APIRequest request = api.getRetrofitInstance().create(APIRequest.class);
            Call<JsonObject> call;
            // The comparison ignores case and accepts a null "by". Any value other than "tech",
            // including a missing one, takes the visit branch.
            if ("tech".equalsIgnoreCase(by)) {
                // The technology endpoint takes the village as "vid", while the visit endpoint
                // takes it as "census_code".
                jsonObject.put("vid", villageCode);
                call = request.getCaVerifiedTechnologyList(AppUtility.getInstance().getRequestBody(jsonObject.toString()));
            } else {
                jsonObject.put("census_code", villageCode);
                call = request.getCaVerifiedVisitList(AppUtility.getInstance().getRequestBody(jsonObject.toString()));
            }
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "VerifiedListActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("VerifiedListActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void showList(JSONArray rows) {
        emptyTextView.setVisibility(rows.length() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setAdapter(new CAVerifiedListAdapter(this, this, rows, by));
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // Only replies tagged 1 are handled, and that is the only code this screen sends.
        if (jsonObject != null && requestCode == 1) {
            ResponseModel response = new ResponseModel(jsonObject);
            if (response.getStatus()) {
                // The reply's rows replace the whole list. An empty data array shows the empty
                // message again.
                showList(response.getDataArray());
            } else {
                // When the status is false, the server's message is shown and the empty list
                // stays.
                UIToastMessage.show(this, response.getResponse());
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int requestCode) {
    }

    /**
     * Row clicks do nothing on this screen.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int which, Object object) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the list.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
