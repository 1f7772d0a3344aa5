/*
 * Fetches farmers from one or two endpoints, depending on the intent extras, and collects them
 * into one list. Each successful response is appended to a single array, and a new adapter is then
 * built over it. Text typed in the search box is passed to the current adapter's filter. Picking a
 * row saves the farmer's id, name and level in app settings and closes the screen, so the result
 * goes through shared settings rather than an activity result.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.Varification.CaFarmerListAdapter;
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

/**
 * Farmer picker of the verification screens. With "plot_id" it lists the plot's host and guest
 * farmers, with "village_code" the farmers of that village (census code). The chosen farmer is
 * handed back through kSLED_FARMER_id / _NAME / _LEVEL, which the caller reads in onResume.
 */
public class FarmerListActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    private AppSession session;
    private RecyclerView recyclerView;
    private TextView emptyTextView;
    private CaFarmerListAdapter adapter;
    /**
     * Stays the same array for the life of the screen and is only ever appended to. With a plot,
     * the host and guest replies both end up in it, in the order they arrive.
     */
    private final JSONArray farmerArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_farmer_list);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        emptyTextView = findViewById(R.id.emptyTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        EditText searchEditText = findViewById(R.id.searchEditText);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each reply replaces the adapter, and showFarmers does not pass the search text
                // to the new one. The filter acts only on the adapter that is current when the
                // text changes.
                if (adapter != null) {
                    adapter.filter(s.toString().trim());
                }
            }
        });
        // Shows the empty message and an empty list until the first reply arrives.
        showFarmers();

        String plotId = getIntent().getStringExtra("plot_id");
        String villageCode = getIntent().getStringExtra("village_code");
        try {
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            APIRequest request = api.getRetrofitInstance().create(APIRequest.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            // plot_id wins when both extras are present. Without plot_id the village branch runs,
            // and a null village_code makes put drop census_code from the body.
            if (plotId != null) {
                jsonObject.put("plot_id", plotId);
                RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                Call<JsonObject> hostCall = request.getCaFfsHostFarmerList(body);
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(hostCall.request()));
                // The host list uses code 1, the guest list code 2 and the village list code 3.
                // onResponse handles every code alike, because all of them feed the same list.
                api.postRequest(hostCall, this, 1);
                // The guest request gets a body built from the same JSON, which holds user_id and
                // plot_id.
                api.postRequest(request.getCaFfsGuestFarmerList(AppUtility.getInstance().getRequestBody(jsonObject.toString())), this, 2);
            } else {
                jsonObject.put("census_code", villageCode);
                RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                Call<JsonObject> call = request.getCaDbtFarmerList(body);
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
                api.postRequest(call, this, 3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "FarmerListActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("FarmerListActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void showFarmers() {
        emptyTextView.setVisibility(farmerArray.length() > 0 ? View.GONE : View.VISIBLE);
        adapter = new CaFarmerListAdapter(this, this, farmerArray);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        if (jsonObject != null) {
            ResponseModel response = new ResponseModel(jsonObject);
            if (response.getStatus()) {
                JSONArray data = response.getDataArray();
                // Rows are appended rather than replacing the list, so the host and guest lists
                // for a plot combine into one.
                for (int i = 0; i < data.length(); i++) {
                    farmerArray.put(data.optJSONObject(i));
                }
                // The empty message hides once any row has arrived, and a fresh adapter is built
                // over the grown array.
                showFarmers();
            } else {
                UIToastMessage.show(this, response.getResponse());
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int requestCode) {
    }

    @Override
    public void onMultiRecyclerViewItemClick(int which, Object object) {
        // Only clicks the adapter reports with code 1 count as a choice. The three values are
        // written before finish, so the caller reads them once it resumes.
        if (which == 1) {
            JSONObject farmer = (JSONObject) object;
            AppSettings.getInstance().setValue(this, "kSLED_FARMER_id", AppUtility.getInstance().sanitizeJSONObj(farmer, "id"));
            AppSettings.getInstance().setValue(this, "kSLED_FARMER_NAME", AppUtility.getInstance().sanitizeJSONObj(farmer, "user_name"));
            AppSettings.getInstance().setValue(this, "kSLED_FARMER_LEVEL", AppUtility.getInstance().sanitizeJSONObj(farmer, "farmer_level"));
            finish();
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
