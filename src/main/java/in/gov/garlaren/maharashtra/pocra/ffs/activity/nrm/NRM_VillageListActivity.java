/*
 * Shows the villages linked to the signed-in user and opens NRMActivityList for the village that
 * is tapped. onCreate creates the session. setConfiguration then reads the ActivityType extra,
 * sets up the list and calls fetchVillageData. That method posts the user id and passes a
 * successful reply to updateData, which binds the adapter and shows the village count in the
 * header. fetchData is a GET route whose reply arrives in onResponse under request code 1; that
 * path binds the same adapter but leaves the header unchanged.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.nrm;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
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
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.village.VillageAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class NRM_VillageListActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiJSONObjCallback {

    private RecyclerView recyclerView;
    private TextView headerTextView;
    private AppSession session;
    private int page = 1;
    /**
     * Null when the intent carries no ActivityType extra.
     */
    private ActivityType activityType;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_village_list);
        session = new AppSession(this);
        // initComponents must run first, so that setConfiguration finds the RecyclerView before it
        // binds data.
        initComponents();
        setConfiguration();
        // Logs a screen-load event keyed by the user id and sets the same id as a user property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,""+session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"NRM_VillageListActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"Screen_load");
        mFirebaseAnalytics.logEvent("NRM_VillageListActivity",bundle);
        mFirebaseAnalytics.setUserProperty("user_id",""+session.getUserId());
    }

    private void initComponents() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerViewMain);
        this.headerTextView = (TextView) findViewById(R.id.headerTextView);
    }

    private void setConfiguration() {
        if(getSupportActionBar()!=null){
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new AppSession(this);
        if (getIntent() != null) {
            // getSerializableExtra returns null when the extra is missing, and the cast then also
            // yields null.
            activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A fixed size lets RecyclerView skip re-measuring its own bounds when the adapter
        // changes.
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
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object mObject) {
        try {
            JSONObject jsonObject = (JSONObject)mObject;
            Intent intent = new Intent(this,NRMActivityList.class);
            intent.putExtra("village_id",jsonObject.getString("village_id"));
            intent.putExtra("village_name",jsonObject.getString("village_name"));
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a GET path ending in the user id and registers this activity as the callback with
     * request code 1, so the reply arrives in onResponse. Any exception is printed and also
     * recorded in Crashlytics.
     */
    private void fetchData(){
        try {
            String URL = "facilitatorService/villages/"+session.getUserId();
            DebugLog.getInstance().d("Village URL=" + URL);
            AppinventorIncAPI api = new AppinventorIncAPI(this,APIServices.BASE_API,new AppSession(this).getToken(),new AppString(this).getkMSG_WAIT(),true);
            api.getRequestData(URL,this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Posts the user id under the key "facilitor" with request code 1. Success goes to updateData.
     * A false status shows the server message, a null reply is ignored, and a failure shows a
     * retry message.
     */
    private void fetchVillageData(){
        try {
            session.getProfileModel();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("facilitor",session.getUserId());
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppString appString = new AppString(this);
            AppinventorIncAPI apiClient = new AppinventorIncAPI(this, APIServices.BASE_API,session.getToken(), appString.getkMSG_WAIT(),true);
            Retrofit retrofit = apiClient.getRetrofitInstance();
            final APIRequest methods = retrofit.create(APIRequest.class);
            Call<JsonObject> mExecutor = methods.fetchNRMVillageListRequest(body);

            DebugLog.getInstance().d("param="+mExecutor.request().toString());

            DebugLog.getInstance().d("param="+AppUtility.getInstance().bodyToString(mExecutor.request()));

            apiClient.postRequest(mExecutor, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject jsonObject, int requestCode) {
                    if(jsonObject!=null){
                        ResponseModel mResponse = new ResponseModel(jsonObject);
                        if(mResponse.getStatus()){
                            updateData(jsonObject);
                        } else {
                            UIToastMessage.show(NRM_VillageListActivity.this, mResponse.getResponse());
                        }
                    }

                }

                @Override
                public void onFailure(Object o, Throwable throwable, int requestCode) {
                    UIToastMessage.show(NRM_VillageListActivity.this, "Unable to load villages. Please try again.");
                }
            },1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateData(JSONObject jsonObject){
        ResponseModel mResponse = new ResponseModel(jsonObject);
        JSONArray array1 = mResponse.getDataArray();
        // The header shows the title string, a hyphen and the row count; for 12 villages it ends
        // in "-12".
        headerTextView.setText(getResources().getString(R.string.village_list_title)+"-"+array1.length());
        // A new adapter replaces any earlier one, and the activity is passed as both constructor
        // arguments.
        VillageAdapter adapter = new VillageAdapter(this,this, array1);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles only request code 1 with a non-null body; other codes and null replies are ignored.
     * Any exception while reading the reply is printed and recorded in Crashlytics.
     */
    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        if(requestCode==1 && jsonObject!=null){
            try {
                ResponseModel mResponse = new ResponseModel(jsonObject);
                if(mResponse.getStatus()){
                    JSONArray array1 = mResponse.getDataArray();
                    VillageAdapter adapter = new VillageAdapter(this,this, array1);
                    recyclerView.setAdapter(adapter);
                }else {
                    UIToastMessage.show(this, mResponse.getResponse());
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }


        }
    }

    /**
     * Left empty, so a failed GET from fetchData shows the user no message.
     */
    @Override
    public void onFailure(Throwable throwable, int requestCode) {

    }
}
