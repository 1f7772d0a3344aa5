/*
 * Lists the villages assigned to the signed-in user and routes a tapped village to the screen for
 * the master category this screen was opened with. On creation it posts page, user id and role id
 * to the CA village list endpoint and binds the returned data array to the RecyclerView. On a tap,
 * the category arrives as the mMastCatDetails JSON extra, is parsed into a CACatModel, and its id
 * is compared with the CAMasterCategory ids. Each match starts a different screen, passing the
 * tapped village and the category JSON as extras.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CAVillageAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CAMasterCategory;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.CACatModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CAVillageActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener {
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Sent as the page field. Nothing here changes it, so only the first page is requested.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    /**
     * Provides the user id, role id and token for the village request, and the user id for
     * analytics.
     */
    private AppSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cavillage);

        session = new AppSession(this);

        // initComponents must run first, because setConfiguration configures recyclerView and
        // starts the fetch that binds to it.
        initComponents();
        setConfiguration();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a screen-load event keyed by the user id and sets the same id as a user property.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CAVillageActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CAVillageActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    private void initComponents() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Replaces the session created in onCreate with a new one built from the same context.
        session = new AppSession(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The village list is loaded once, during creation.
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
    public void onMultiRecyclerViewItemClick(int index, Object model) {
        JSONObject jsonObject = (JSONObject) model;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject.toString());
        CACatModel catModel = null;

        String mMastCatDetails = "";
        if (getIntent() != null) {
            mMastCatDetails = getIntent().getStringExtra("mMastCatDetails");
            // If parsing fails, the error is only printed and catModel stays null.
            try {
                JSONObject catObject = new JSONObject(mMastCatDetails);
                catModel = new CACatModel(catObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Category ids are compared in turn; an id that matches none of the five branches starts
        // nothing.
        if (catModel.getId() == CAMasterCategory.GRAM_PANCHAYAT.id()) {
            Intent intent = new Intent(this, CAGoogleFormActivity.class);
            intent.putExtra("mVillageDetails", jsonObject.toString());
            intent.putExtra("mCatDetails", mMastCatDetails);
            startActivity(intent);

        } else if (catModel.getId() == CAMasterCategory.AG_SUPERVISOR.id()) {
            Intent intent = new Intent(this, CAFormDataActivity.class);
            intent.putExtra("mVillageDetails", jsonObject.toString());
            intent.putExtra("mCatDetails", mMastCatDetails);
            intent.putExtra("ROLE_ID", "13");
            startActivity(intent);

        } else if (catModel.getId() == CAMasterCategory.AG_ASST.id()) {
            Intent intent = new Intent(this, CAFormDataActivity.class);
            intent.putExtra("mVillageDetails", jsonObject.toString());
            intent.putExtra("mCatDetails", mMastCatDetails);
            intent.putExtra("ROLE_ID", "9");
            startActivity(intent);

        } else if (catModel.getId() == CAMasterCategory.INDIVIDUAL.id()) {
            Intent intent = new Intent(this, CABenefitsActivity.class);
            intent.putExtra("mVillageDetails", jsonObject.toString());
            intent.putExtra("mUniqueID", catModel.getId());
            intent.putExtra("mCatDetails", mMastCatDetails);
            startActivity(intent);

        } else if (catModel.getId() == CAMasterCategory.SELF_HELP_GROUP.id()) {
            Intent intent = new Intent(this, CASelfHelpGroupListActivity.class);
            intent.putExtra("mVillageDetails", jsonObject.toString());
            intent.putExtra("mCatDetails", mMastCatDetails);
            startActivity(intent);
        }

    }

    /**
     * Posts page, user_id and role_id with the session token. A true status binds the returned
     * data array; any other status shows the server's message as a toast and leaves the list as it
     * was. The failure callback does nothing.
     */
    private void fetchVillageData() {

        try {
            JSONObject param = new JSONObject();
            param.put("page", page);
            param.put("user_id", session.getUserId());
            param.put("role_id", session.getUserRoleId());

            // Request body
            RequestBody body = AppUtility.getInstance().getRequestBody(param.toString());

            Retrofit retrofit;
            AppinventorIncAPI apiService = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            retrofit = apiService.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).fetchCAVillageListRequest(body);

            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));

            // The trailing 1 is the event id passed back to the callbacks as mEventID, which they
            // do not read.
            apiService.postRequest(call, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject responseBody, int mEventID) {

                    if (responseBody != null) {
                        // Generate Response Model
                        ResponseModel mResponseModel = new ResponseModel(responseBody);

                        if (mResponseModel.getStatus()) {
                            updateData(responseBody);
                        } else {
                            UIToastMessage.show(CAVillageActivity.this, mResponseModel.getResponse());
                        }
                    }
                }

                @Override
                public void onFailure(Object mErrorResponseObject, Throwable t, int eventID) {
                }
            }, 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the response again and replaces the adapter on every call. This activity is passed as
     * the click listener so that taps reach onMultiRecyclerViewItemClick.
     */
    private void updateData(JSONObject param) {

        ResponseModel mResponseModel = new ResponseModel(param);

        // Bind response data to the list
        JSONArray responseArray = mResponseModel.getDataArray();
        CAVillageAdapter adapter = new CAVillageAdapter(this, this, responseArray);
        recyclerView.setAdapter(adapter);

    }
}
