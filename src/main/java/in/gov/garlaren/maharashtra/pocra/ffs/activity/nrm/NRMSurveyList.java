/*
 * Lists the NRM surveys already recorded for one activity in one village, and sends the user to
 * screens that add or edit them. onCreate copies six intent extras into fields. The add button and
 * the POST request both read those fields later, so the extras must be read before initComponents
 * and setConfiguration run. setConfiguration sends one POST, and updateData binds the data array
 * of a successful reply to the RecyclerView. Tapping a row sends that row's JSON to
 * UpdateNRMSurveyDetails in Update mode, with hide extras chosen by the row's act_id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.nrm;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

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
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.nrm.NrmActivitySurveyAdapter1;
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

public class NRMSurveyList extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode, ApiJSONObjCallback {
    private RecyclerView recyclerView;
    private Button button;
    private AppSession session;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Filled from the launching intent in onCreate; each one is null when its extra is absent. The
     * add button passes the three hide values on to AddNewNRM without changing them.
     */
    String act_id,act_name_mr,village_id,hide1,hide2,hide3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrm_survey_list);
        // The extras are read first because setConfiguration uses act_name_mr as the action bar
        // title and fetchVillageData puts act_id and village_id in the request body.
        act_id = getIntent().getStringExtra("act_id");
        act_name_mr = getIntent().getStringExtra("act_name_mr");
        village_id = getIntent().getStringExtra("village_id");
        hide1 = getIntent().getStringExtra("hide1");
        hide2 = getIntent().getStringExtra("hide2");
        hide3 = getIntent().getStringExtra("hide3");
        // The session must exist before setConfiguration runs, because fetchVillageData takes both
        // the user id and the token from it.
        session = new AppSession(this);
        initComponents();
        setConfiguration();
        // Logs a screen-load event keyed by the user id and sets the same id as a user property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID,""+session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,"NRMSurveyList");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"Screen_load");
        mFirebaseAnalytics.logEvent("NRMSurveyList",params);
        mFirebaseAnalytics.setUserProperty("user_id",""+session.getUserId());
    }

    private void initComponents(){
        this.recyclerView = (RecyclerView)findViewById(R.id.recyclerViewMain);
        this.button = (Button)findViewById(R.id.addButton);
        // The fields are read when the button is tapped, not when the listener is built, so
        // AddNewNRM receives the six values read in onCreate.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NRMSurveyList.this,AddNewNRM.class);
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",act_name_mr);
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide1",hide1);
                intent.putExtra("hide2",hide2);
                intent.putExtra("hide3",hide3);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the action bar with an up arrow and the activity name as its title, and gives the
     * list a vertical layout. It then starts the network load, so this runs once, from onCreate.
     */
    private void setConfiguration(){
        if(getSupportActionBar()!=null){
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(act_name_mr);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A fixed size lets RecyclerView skip re-measuring its own bounds when the adapter
        // contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        fetchVillageData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen and returns to the activity that started it.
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
            // This local act_id is read from the row and hides the field of the same name. A row
            // without act_id throws JSONException here, so no screen opens.
            String act_id = jsonObject.getString("act_id");
            Intent intent = new Intent(this,UpdateNRMSurveyDetails.class);
            // Strings are compared as a whole, so "1" does not match "10". Activities 5, 6, 8, 9
            // and 10 get all three hide extras, 7 gets none, 1 to 4, 11 and 12 get only hide3, and
            // 13 gets only hide1. Every branch also passes the full row as mDetails, with mode
            // Update.
            if(act_id.equalsIgnoreCase("5")){
                intent.putExtra("act_id",act_id);
                // If the row lacks activity_name_mr, getString throws here and the jump to the
                // catch skips startActivity.
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide1","group_name");
                intent.putExtra("hide2","Area_in_hectare");
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("6")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide1","group_name");
                intent.putExtra("hide2","Area_in_hectare");
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("7")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("8")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide1","group_name");
                intent.putExtra("hide2","Area_in_hectare");
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("9")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide1","group_name");
                intent.putExtra("hide2","Area_in_hectare");
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("10")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide1","group_name");
                intent.putExtra("hide2","Area_in_hectare");
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("1")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("2")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("3")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("4")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("13")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide1","group_name");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("11")){
                intent.putExtra("act_id",act_id);
                intent.putExtra("act_name_mr",jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id",village_id);
                intent.putExtra("hide3","number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            } else if(act_id.equalsIgnoreCase("12")) {
                intent.putExtra("act_id", act_id);
                intent.putExtra("act_name_mr", jsonObject.getString("activity_name_mr"));
                intent.putExtra("village_id", village_id);
                intent.putExtra("hide3", "number_of_job");
                intent.putExtra("mDetails", jsonObject.toString());
                intent.putExtra("mode", "Update");
            }
            // Reached only after every getString above has succeeded. An act_id outside 1 to 13
            // matches no branch and still opens UpdateNRMSurveyDetails, but with no extras.
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Left empty because fetchVillageData passes its own anonymous callback, so the reply is
     * handled there and not here.
     */
    @Override
    public void onResponse(JSONObject mObjectResponse, int requestCode) {

    }

    /**
     * Posts user_id, activity_id and village_id as a JSON body. For example, act_id "5" with
     * village_id "42" sends activity_id "5" and village_id "42" together with the session user id.
     */
    private void fetchVillageData(){
        try {
            session.getProfileModel();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id",session.getUserId());
            jsonObject.put("activity_id",act_id);
            jsonObject.put("village_id",village_id);
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppString appString = new AppString(this);
            // Builds a Retrofit client on BASE_API that carries the session token and the
            // localized wait message. The call goes out below with request code 1.
            AppinventorIncAPI apiClient = new AppinventorIncAPI(this, APIServices.BASE_API,session.getToken(), appString.getkMSG_WAIT(),true);
            Retrofit retrofit = apiClient.getRetrofitInstance();
            final APIRequest methods = retrofit.create(APIRequest.class);
            Call<JsonObject> mExecutor = methods.fetchNRMSurveyDoneListRequest(body);

            // Both debug lines log the outgoing request, and the second one also includes the body
            // text.
            DebugLog.getInstance().d("param="+mExecutor.request().toString());

            DebugLog.getInstance().d("param="+AppUtility.getInstance().bodyToString(mExecutor.request()));

            apiClient.postRequest(mExecutor, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject jsonObject, int requestCode) {
                    // A null reply is ignored and leaves the list unbound. A false status shows
                    // the server's response message as a toast instead of binding data.
                    if(jsonObject!=null){
                        ResponseModel mResponse = new ResponseModel(jsonObject);
                        if(mResponse.getStatus()){
                            updateData(jsonObject);
                        } else {
                            UIToastMessage.show(NRMSurveyList.this, mResponse.getResponse());
                        }
                    }

                }

                @Override
                public void onFailure(Object o, Throwable throwable, int requestCode) {

                }
            },1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter from the reply's data array on each call and replaces any earlier one.
     * The activity is passed as both constructor arguments.
     */
    private void updateData(JSONObject jsonObject){
        ResponseModel mResponse = new ResponseModel(jsonObject);
        JSONArray array1 = mResponse.getDataArray();
        NrmActivitySurveyAdapter1 adapter = new NrmActivitySurveyAdapter1(this,this, array1);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Interface callbacks left empty, since this file never registers the activity itself as a
     * request callback.
     */
    @Override
    public void onFailure(Object o, Throwable throwable, int requestCode) {

    }

    @Override
    public void onFailure(Throwable throwable, int requestCode) {

    }
}
