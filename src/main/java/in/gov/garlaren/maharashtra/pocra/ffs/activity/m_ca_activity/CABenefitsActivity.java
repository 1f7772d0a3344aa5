/*
 * Two POST requests to the CA base URL share one callback and are told apart by request code. Code
 * 1 fetches the category's activities for the village and builds the adapter; code 2 sends the
 * numbers and closes the screen on success. The village and category ids are read from the intent
 * once in onCreate and reused by both requests and by the row tap. Submit reads every row back out
 * of the adapter's data array, so it does nothing until a fetch has succeeded.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

import android.content.Intent;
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
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.ao_sdao.AOSDAO_IndividualBARegActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CABenefitsActivityAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CAActivityModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Individual-benefit activities of the category "mUniqueID" for one village, each with an
 * editable number of applications; Submit sends the numbers for the village. A sub-division
 * officer taps an activity to register a beneficiary of the village.
 */
public class CABenefitsActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    private AppSession session;
    private RecyclerView recyclerView;
    /**
     * Null until the first successful fetch, which is what submit checks.
     */
    private CABenefitsActivityAdapter adapter;
    /**
     * Set from the mVillageDetails extra; it stays 0 when that JSON cannot be parsed, and the
     * village name is then left blank.
     */
    private int villageId;
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_benefits);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 0 when the intent has no such extra.
        categoryId = getIntent().getIntExtra("mUniqueID", 0);
        try {
            VillageModel village = new VillageModel(new JSONObject(getIntent().getStringExtra("mVillageDetails")));
            villageId = village.getId();
            ((TextView) findViewById(R.id.villageTextView)).setText(village.getvillage_name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        // Fetched only after both ids are set, since the request body uses them.
        fetchActivities();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CABenefitsActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CABenefitsActivity", bundle);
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

    private void fetchActivities() {
        try {
            JSONObject param = new JSONObject();
            param.put("user_id", session.getUserId());
            param.put("village_id", villageId);
            param.put("category_id", categoryId);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                    .fetchCAMainActivityRequest(AppUtility.getInstance().getRequestBody(param.toString()));
            // Request code 1 marks this call as the fetch in onResponse.
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void submit() {
        if (adapter == null) {
            return;
        }
        try {
            JSONArray activities = new JSONArray();
            // One entry per adapter row, in adapter order; rows with no number are still sent.
            for (int i = 0; i < adapter.mDataArray.length(); i++) {
                CAActivityModel model = new CAActivityModel(adapter.mDataArray.getJSONObject(i));
                JSONObject activity = new JSONObject();
                activity.put("activity_id", model.getId());
                // An empty number is sent as "0". For example, "" becomes "0" and "12" stays "12".
                activity.put("numbers", model.getApplication_number().isEmpty() ? "0" : model.getApplication_number());
                activities.put(activity);
            }
            JSONObject param = new JSONObject();
            param.put("user_id", session.getUserId());
            param.put("village_id", villageId);
            param.put("category_id", categoryId);
            param.put("activities", activities);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                    .updateIndividualActivityRequest(AppUtility.getInstance().getRequestBody(param.toString()));
            // Request code 2 lets onResponse close the screen after a successful submit.
            api.postRequest(call, this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        if (jsonObject == null) {
            return;
        }
        ResponseModel responseModel = new ResponseModel(jsonObject);
        // Only a successful fetch reaches the adapter. A failed fetch and every submit result fall
        // through to the toast.
        if (requestCode == 1 && responseModel.getStatus()) {
            adapter = new CABenefitsActivityAdapter(this, true, this, responseModel.getDataArray());
            recyclerView.setAdapter(adapter);
        } else {
            UIToastMessage.show(this, responseModel.getResponse());
            // After the message, a successful submit closes the screen, while a failed one leaves
            // it open.
            if (requestCode == 2 && responseModel.getStatus()) {
                finish();
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int i) {
    }

    /**
     * A sub-division officer registers an individual beneficiary of the village.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int i, Object o) {
        // Other roles get no action on tap. Only the village id is passed on, not the tapped
        // activity.
        if (session.getUserRoleId() == AppRole.SDAO.id() || session.getUserRoleId() == AppRole.AO_SDAO.id()) {
            Intent intent = new Intent(this, AOSDAO_IndividualBARegActivity.class);
            intent.putExtra("villageID", villageId);
            startActivity(intent);
        }
    }
}
