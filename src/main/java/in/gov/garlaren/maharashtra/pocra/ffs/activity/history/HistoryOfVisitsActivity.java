/*
 * The list is shared between a cache and the server. onCreate binds the copy read through
 * AppSession, then posts the user id and token. A successful answer overwrites the
 * kHISTORY_OF_VISITS setting and rebinds the same RecyclerView, so the cached copy only fills the
 * screen until the server replies. The endpoint depends on two stored settings: the role id and
 * the dashboard variant chosen on the role screen. Only one request code is used, and only click
 * type 2 leads anywhere.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.common.VisitViewActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.history_visits.HisVisitsAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * All of the user's past visits, opened from the dashboard's history card ("view all"). It shows
 * the cached kHISTORY_OF_VISITS list at once, then the list fetched from the server; a tap opens
 * VisitViewActivity with the visit's JSON.
 */
public class HistoryOfVisitsActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    /**
     * Exactly one of this view and emptyTextView is visible at a time; showVisits switches between
     * them.
     */
    private RecyclerView historyRecyclerView;
    private TextView emptyTextView;
    private AppSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_visits);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.sync_history_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        session = new AppSession(this);
        historyRecyclerView = findViewById(R.id.historyRecyclerView);
        emptyTextView = findViewById(R.id.emptyTextView);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The cached list is bound before the network call, so the screen has content while the
        // request runs. The fetch later replaces it.
        showVisits(session.getHistoryOfVisits());
        fetchHistoryOfVisits();
    }

    /**
     * A non-empty array shows the list; null or an empty array shows the empty message instead.
     * Each call builds a new adapter rather than updating the old one.
     */
    private void showVisits(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            emptyTextView.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.VISIBLE);
            historyRecyclerView.setAdapter(new HisVisitsAdapter(this, this, jsonArray));
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
            historyRecyclerView.setVisibility(View.GONE);
        }
    }

    private void fetchHistoryOfVisits() {
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("user_id", session.getUserId());
            dataObj.put("token", session.getToken());
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(dataObj.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);

            // The SRT variant of the Agriculture Assistant reads its own history, as on the dashboard.
            int roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0);
            // Any stored value other than "AA_SrtDashboard" takes the regular endpoint, including
            // the default used when nothing was chosen. A missing role reads as 0, which also
            // takes the regular endpoint.
            String aaDashboardType = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard");
            Call<JsonObject> responseCall;
            if (roleID == AppRole.AG_ASST.id() && aaDashboardType.equals("AA_SrtDashboard")) {
                responseCall = apiRequest.fetchHistoryOfVisitsSRT(requestBody);
            } else {
                responseCall = apiRequest.fetchHistoryOfVisits(requestBody);
            }
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            // Request code 1 is the only code onResponse acts on.
            api.postRequest(responseCall, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // A null response or any other code is ignored, leaving whatever list is already shown.
        if (jsonObject != null && requestCode == 1) {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            if (responseModel.getStatus()) {
                JSONArray jsonArray = responseModel.getDataArray();
                // The server list is written to the cache before it is shown, so the next opening
                // starts from it.
                AppSettings.getInstance().setValue(this, "kHISTORY_OF_VISITS", jsonArray.toString());
                showVisits(jsonArray);
            } else {
                // On a false status the cached list stays on screen and only the server's message
                // is added.
                UIToastMessage.show(this, responseModel.getResponse());
            }
        }
    }

    @Override
    public void onFailure(Object object, Throwable throwable, int requestCode) {
    }

    @Override
    public void onMultiRecyclerViewItemClick(int clickType, Object object) {
        // Other click types are ignored. The visit is passed on as its JSON text under "details".
        if (clickType == 2) {
            Intent intent = new Intent(this, VisitViewActivity.class);
            intent.putExtra("details", object.toString());
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
