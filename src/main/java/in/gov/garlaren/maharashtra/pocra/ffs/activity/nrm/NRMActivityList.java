/*
 * Shows a village's list of activity types and opens a survey list for the one the user taps.
 * onCreate reads the village id and name from the launching intent, binds and configures the first
 * RecyclerView, and posts a list request with an empty body and the session token under request
 * code 1. The response comes back through onResponse, which turns the data array into an adapter
 * whose clicks call onMultiRecyclerViewItemClick on this same activity. That handler builds an
 * intent for NRMSurveyList whose extras depend on the tapped act_id. A screen-load event and user
 * property are also sent to Firebase Analytics.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.nrm;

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
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.nrm.NrmActivityAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own item-click listener for the adapters it creates and as its own callback for
 * the API wrapper, so both list taps and network results come back to methods of this class.
 */
public class NRMActivityList extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode, ApiJSONObjCallback {

    /**
     * Gives the user id used in analytics and the token that authorises each list request.
     */
    private AppSession session;
    /**
     * recyclerView1 is bound in initComponents and receives the adapter for request code 1; the
     * other three are targets of the branches for codes 2 to 4.
     */
    private RecyclerView recyclerView1, recyclerView2, recyclerView3, recyclerView4;

    /**
     * Both come from the launching intent's extras and are null if the caller omitted them; the
     * name becomes the toolbar title and the id is forwarded to the next screen.
     */
    String village_name, village_id;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrm_activity);

        // These must be read before setConfiguration runs, because it uses village_name as the
        // title.
        village_id = getIntent().getStringExtra("village_id");
        village_name = getIntent().getStringExtra("village_name");

        session = new AppSession(this);

        // initComponents has to run first: setConfiguration configures recyclerView1 and starts
        // the request whose result is set on it.
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        // Prefixing "" converts the user id to a String whatever type getUserId returns.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "NRMActivityList");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("NRMActivityList", bundle);

        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());

    }




    private void initComponents() {
        recyclerView1 = findViewById(R.id.recyclerView1);
    }


    private void setConfiguration() {
        session = new AppSession(this);

        // The support action bar can be null when the theme has none, so the title and up arrow
        // are only set when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(village_name);
        }


        // Vertical, non-reversed layout: items run top to bottom in data-array order.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView1.setLayoutManager(llm);
        // Tells RecyclerView that adapter changes do not change its own size, which lets it skip
        // relayout of the view itself.
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setItemAnimator(new DefaultItemAnimator());

        // The request is started last, so the layout manager is already in place when the
        // asynchronous response sets the adapter.
        fetchFieldtreatmentList();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow just finishes this activity, returning to whatever screen
            // launched it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onMultiRecyclerViewItemClick(int pos, Object obj) {
        try {
            JSONObject current_item = (JSONObject) obj;
            // getString throws JSONException if the key is absent, which jumps to the catch and
            // skips navigation entirely.
            String act_id = current_item.getString("act_id");
            String act_name_mr = current_item.getString("act_name_mr");

            Intent nextActivity = new Intent(this, NRMSurveyList.class);
            // Every matched branch sends act_id, act_name_mr and village_id, then adds "hide"
            // extras naming fields: ids 5, 6, 8, 9 and 10 add hide1 to hide3; 1, 2, 3, 4, 11 and
            // 12 add only hide3; 13 adds only hide1; 7 adds none. For example act_id "13" gives
            // four extras with hide1 set to "group_name". Matching is case-insensitive string
            // comparison, so "05" would match no branch.
            if (act_id.equalsIgnoreCase("5")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide1", "group_name");
                nextActivity.putExtra("hide2", "Area_in_hectare");
                nextActivity.putExtra("hide3", "number_of_job");

            } else if (act_id.equalsIgnoreCase("6")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide1", "group_name");
                nextActivity.putExtra("hide2", "Area_in_hectare");
                nextActivity.putExtra("hide3", "number_of_job");

            } else if (act_id.equalsIgnoreCase("7")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);

            } else if (act_id.equalsIgnoreCase("8")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide1", "group_name");
                nextActivity.putExtra("hide2", "Area_in_hectare");
                nextActivity.putExtra("hide3", "number_of_job");

            } else if (act_id.equalsIgnoreCase("9")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide1", "group_name");
                nextActivity.putExtra("hide2", "Area_in_hectare");
                nextActivity.putExtra("hide3", "number_of_job");

            } else if (act_id.equalsIgnoreCase("10")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide1", "group_name");
                nextActivity.putExtra("hide2", "Area_in_hectare");
                nextActivity.putExtra("hide3", "number_of_job");

            }

            else if (act_id.equalsIgnoreCase("1")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide3", "number_of_job");

            } else if (act_id.equalsIgnoreCase("2")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide3", "number_of_job");
            }

            else if (act_id.equalsIgnoreCase("3")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide3", "number_of_job");

            }

            else if (act_id.equalsIgnoreCase("4")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide3", "number_of_job");

            }

            else if (act_id.equalsIgnoreCase("13")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide1", "group_name");

            }

            else if (act_id.equalsIgnoreCase("11")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide3", "number_of_job");

            }

            else if (act_id.equalsIgnoreCase("12")) {
                nextActivity.putExtra("act_id", act_id);
                nextActivity.putExtra("act_name_mr", current_item.getString("act_name_mr"));
                nextActivity.putExtra("village_id", village_id);
                nextActivity.putExtra("hide3", "number_of_job");

            }


            // Reached for every act_id, including ones matching no branch, in which case
            // NRMSurveyList starts with no extras from this screen.
            startActivity(nextActivity);
        } catch (JSONException e) {
            // A malformed item only prints the stack trace; the user stays on this screen with no
            // message.
            e.printStackTrace();
        }
    }


    /**
     * Builds the request with an empty-string body, a wrapper carrying the base URL, session token
     * and wait message, then logs the request line and body before posting.
     */
    private void fetchFieldtreatmentList() {
        RequestBody param = AppUtility.getInstance().getRequestBody("");
        AppinventorIncAPI apiService = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
        retrofit2.Retrofit retrofit = apiService.getRetrofitInstance();
        retrofit2.Call<JsonObject> call = retrofit.create(APIRequest.class).fetchFieldtreatmentListRequest(param);
        DebugLog.getInstance().d("param=" + call.request().toString());
        DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
        // Passing this as callback and 1 as code routes the result to the method_code == 1 branch
        // of onResponse.
        apiService.postRequest(call, this, 1);
    }

    /**
     * Same steps as fetchFieldtreatmentList against a different endpoint, tagged with code 2 so
     * onResponse puts the result in recyclerView2.
     */
    private void fetchEarlytreatmentList() {
        RequestBody param = AppUtility.getInstance().getRequestBody("");
        AppinventorIncAPI apiService = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
        retrofit2.Retrofit retrofit = apiService.getRetrofitInstance();
        retrofit2.Call<JsonObject> call = retrofit.create(APIRequest.class).fetchEarlytreatmentListRequest(param);
        DebugLog.getInstance().d("param=" + call.request().toString());
        DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
        apiService.postRequest(call, this, 2);
    }

    /**
     * Same request pattern, tagged with code 3 for recyclerView3.
     */
    private void fetchWater_storage_at_the_base_List() {
        RequestBody param = AppUtility.getInstance().getRequestBody("");
        AppinventorIncAPI apiService = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
        retrofit2.Retrofit retrofit = apiService.getRetrofitInstance();
        retrofit2.Call<JsonObject> call = retrofit.create(APIRequest.class).fetchWater_storage_at_the_base_ListRequest(param);
        DebugLog.getInstance().d("param=" + call.request().toString());
        DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
        apiService.postRequest(call, this, 3);
    }

    /**
     * Same request pattern, tagged with code 4 for recyclerView4.
     */
    private void fetchfield_storagethe_base_List() {
        RequestBody param = AppUtility.getInstance().getRequestBody("");
        AppinventorIncAPI apiService = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
        retrofit2.Retrofit retrofit = apiService.getRetrofitInstance();
        retrofit2.Call<JsonObject> call = retrofit.create(APIRequest.class).fetch_field_storage_the_base_ListRequest(param);
        DebugLog.getInstance().d("param=" + call.request().toString());
        DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
        apiService.postRequest(call, this, 4);
    }


    @Override
    public void onResponse(JSONObject obj, int method_code) {
        try {
            if (method_code == 1) {
                if (obj != null) {
                    ResponseModel resp = new ResponseModel(obj);
                    if (resp.getStatus()) {
                        JSONArray dataArray = resp.getDataArray();
                        // this is passed twice, once as the context and once as the click
                        // listener, which is how row taps reach onMultiRecyclerViewItemClick.
                        NrmActivityAdapter adapter = new NrmActivityAdapter(this, this, dataArray);
                        recyclerView1.setAdapter(adapter);

                    } else {
                        UIToastMessage.show(this, resp.getResponse());
                    }
                }
            } else if (method_code == 2) {
                if (obj != null) {
                    ResponseModel resp = new ResponseModel(obj);
                    if (resp.getStatus()) {
                        JSONArray dataArray = resp.getDataArray();
                        NrmActivityAdapter adapter = new NrmActivityAdapter(this, this, dataArray);
                        recyclerView2.setAdapter(adapter);


                    } else {
                        UIToastMessage.show(this, resp.getResponse());
                    }
                }
            } else if (method_code == 3) {
                if (obj != null) {
                    ResponseModel resp = new ResponseModel(obj);
                    if (resp.getStatus()) {
                        JSONArray dataArray = resp.getDataArray();
                        NrmActivityAdapter adapter = new NrmActivityAdapter(this, this, dataArray);
                        recyclerView3.setAdapter(adapter);


                    } else {
                        UIToastMessage.show(this, resp.getResponse());
                    }
                }
            } else if (method_code == 4) {
                if (obj != null) {
                    ResponseModel resp = new ResponseModel(obj);
                    if (resp.getStatus()) {
                        JSONArray dataArray = resp.getDataArray();
                        NrmActivityAdapter adapter = new NrmActivityAdapter(this, this, dataArray);
                        recyclerView4.setAdapter(adapter);


                    } else {
                        UIToastMessage.show(this, resp.getResponse());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Request failures reach here and take no action, so the list keeps whatever adapter it
     * already had.
     */
    @Override
    public void onFailure(Throwable t, int method_code) {

    }

    /**
     * Overload of the failure callback that also receives an object; it takes no action either.
     */
    @Override
    public void onFailure(Object o, Throwable t, int method_code) {

    }

    /**
     * Overrides the window's pointer-capture change notification with no action.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
