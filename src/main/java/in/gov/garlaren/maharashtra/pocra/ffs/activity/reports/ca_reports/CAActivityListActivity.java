/*
 * Shows one report. onCreate titles the screen from the "mDetails" extra, posts a request with the
 * user and role ids, and logs the screen load. On a successful reply, onResponse attaches a
 * CAActivityReportAdapter over the data array and shows the total the adapter reports in
 * totalTextView; otherwise it toasts the server's message. The Up button closes the screen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ca_reports;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CAActivityReportAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The CA activity report by activity: the number of applications of each individual-benefit
 * activity, and their total.
 */
public class CAActivityListActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    private AppSession session;
    private RecyclerView recyclerView;
    private TextView totalTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_activity_list);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The extra holds JSON text; its "name" becomes the title, or an empty title when the key
        // is missing.
        try {
            setTitle(new JSONObject(getIntent().getStringExtra("mDetails")).optString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The total view stays blank until a successful reply.
        totalTextView = findViewById(R.id.totalTextView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Sent after the views are found, so onResponse can fill them.
        fetchReport();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CAActivityListActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CAActivityListActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchReport() {
        try {
            JSONObject param = new JSONObject();
            // Only the user id and the role id are sent.
            param.put("user_id", session.getUserId());
            param.put("role_id", session.getUserRoleId());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                    .fetchCAActivityReportRequest(AppUtility.getInstance().getRequestBody(param.toString()));
            // Request code 1 goes back to onResponse, which does not check it.
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int i) {
        // A null reply is ignored and nothing is shown.
        if (jsonObject != null) {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            if (responseModel.getStatus()) {
                // The adapter is kept in a local variable only long enough to read its total.
                CAActivityReportAdapter adapter = new CAActivityReportAdapter(this, this, responseModel.getDataArray());
                recyclerView.setAdapter(adapter);
                // The total is formatted into ca_total_activities, so a total of 12 fills that
                // string with 12.
                totalTextView.setText(getString(R.string.ca_total_activities, adapter.getTotalActivity()));
            } else {
                // On a false status the list and total stay blank and the message is shown.
                UIToastMessage.show(this, responseModel.getResponse());
            }
        }
    }

    /**
     * A failed call shows nothing; the screen keeps its empty list.
     */
    @Override
    public void onFailure(Object o, Throwable throwable, int i) {
    }

    /**
     * Row taps do nothing.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int i, Object o) {
    }
}
