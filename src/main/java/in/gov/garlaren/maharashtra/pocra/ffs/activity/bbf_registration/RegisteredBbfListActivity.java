/*
 * Shows the BBF machines registered in a village that the user picks from a list of villages
 * filtered by their role. Each resume requests that village list (request code 1) and, if a
 * village is already chosen, reloads its machine list (request code 2); both replies arrive in
 * onResponse and are told apart by code. Tapping the village text opens a pick dialog built from
 * the cached village array, or fetches the villages again if that array is empty. The chosen id
 * and name are kept in sledVillageId and sledVillageName; they drive the machine request and the
 * floating button, which opens BbfRegistrationActivity with them.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.bbf_registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.bbf_registration.BbfMachineAdapter;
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

/**
 * The activity is its own listener for the pick dialog, for the API callbacks and for adapter
 * clicks, so request ids 1 (villages) and 2 (machines) are the only way the shared callbacks tell
 * requests apart.
 */
public class RegisteredBbfListActivity extends AppCompatActivity implements AlertListEventListener, ApiJSONObjCallback, ApiCallbackCode, OnMultiRecyclerItemClickListener {

    private AppSession session;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Starts empty, so a tap on the village text fetches villages instead of opening a dialog
     * until a successful code-1 reply fills this array.
     */
    private JSONArray villageArray = new JSONArray();
    private FloatingActionButton addBBFfloatingButton;
    private TextView villageTextView;
    private RecyclerView recyclerView;
    /**
     * An empty string means no village is chosen; onResume and the add button both test for it
     * before using the id.
     */
    private String sledVillageId = "", sledVillageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_bbf_list);
        session = new AppSession(this);
        //set up firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // The screen-load event and the analytics user property both carry the session user id as
        // text.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "RegisteredBbfListActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("RegisteredBbfListActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
        // initComponents must run first, because setConfiguration attaches listeners and a layout
        // manager to the views it looks up.
        initComponents();
        setConfiguration();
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
    protected void onResume() {
        super.onResume();
        // On the first resume no village is chosen, so only villages load; on a later resume, such
        // as coming back from the registration screen, the chosen village's machine list is
        // requested again.
        fetchVillageData();
        if (!sledVillageId.equalsIgnoreCase("")) {
            getBbfMachineList(sledVillageId);
        }
    }

    private void fetchVillageData() {
        // With no connection nothing is requested and no message is shown, so villageArray keeps
        // its previous contents.
        if (AppUtility.getInstance().isConnected(this)) {
            try {
                // The path ends with the user id and then the role id; the reply comes back to
                // onResponse with code 1.
                String url = "facilitatorService/villages-role-based/" + session.getUserId() + "/" + session.getUserRoleId();
                DebugLog.getInstance().d("Village URL=" + url);
                AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API, new AppSession(this).getToken(), new AppString(this).getkMSG_WAIT(), true);
                inc.getRequestData(url, this, 1);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void didSelectListItem(int requestId, String Value, String valueCode) {

        // Only the village dialog, opened with id 1, is handled; valueCode carries the village
        // "id" and Value carries its "name".
        if (requestId == 1) {
            sledVillageId = valueCode;
            villageTextView.setText(Value);
            // The name is read back from the text view and trimmed, so the value passed to the
            // registration screen matches what is displayed.
            sledVillageName = villageTextView.getText().toString().trim();
            getBbfMachineList(sledVillageId);
        }
    }


    /**
     * The parameter shadows the field of the same name. The method posts a JSON body with the
     * user, village and role ids through getBbfMachineListRequest, and the reply arrives with code
     * 2. Only JSONException is caught here.
     */
    private void getBbfMachineList(String sledVillageId) {

        try {
            JSONObject requestObj = new JSONObject();
            requestObj.put("user_id", session.getUserId());
            requestObj.put("village_id", sledVillageId);
            requestObj.put("role_id", session.getUserRoleId());
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(requestObj.toString());
            AppinventorIncAPI inc = new AppinventorIncAPI(this,
                    APIServices.BASE_API,
                    session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = inc.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).getBbfMachineListRequest(requestBody);
            DebugLog.getInstance().d("param=" + call.request().toString());
            // Logs both the request line and the serialised body of the outgoing call.
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            inc.postRequest(call, this, 2);
        } catch (
                JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {

    }

    @Override
    public void onFailure(Throwable t, int requestCode) {

    }

    @Override
    public void onResponse(JSONObject response, int requestCode) {
        try {

            // On success the cached village list is replaced. On failure the server message is
            // shown and the old array stays, so an earlier list is still offered.
            if (requestCode == 1 && response != null) {
                ResponseModel model = new ResponseModel(response);

                if (model.getStatus()) {
                    villageArray = model.getDataArray();
                } else {
                    UIToastMessage.show(this, model.getResponse());
                }
            }

            if (requestCode == 2 && response != null) {

                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {

                    // getJSONArray throws if the key is absent. The outer catch records that
                    // error, and the adapter already on screen is left in place.
                    JSONArray bbfArray = response.getJSONArray("tactor_bbf");
                    // On success with an empty array, as with a non-success status, an empty
                    // adapter is installed.
                    if (bbfArray.length() > 0) {
                        BbfMachineAdapter bbfMachineAdapter = new BbfMachineAdapter(this, this, bbfArray);
                        recyclerView.setAdapter(bbfMachineAdapter);
                    } else {
                        recyclerView.setAdapter(new BbfMachineAdapter(this, this, new JSONArray()));
                    }

                } else {
                    // A non-success status clears the list by installing an adapter over an empty
                    // array.
                    BbfMachineAdapter bbfMachineAdapter = new BbfMachineAdapter(this, this, new JSONArray());
                    recyclerView.setAdapter(bbfMachineAdapter);
                }


            }
        } catch (
                Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int type, Object responseData) {

    }


    private void initComponents() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        villageTextView = findViewById(R.id.villageTextView);
        recyclerView = findViewById(R.id.recyclerView);
        addBBFfloatingButton = findViewById(R.id.addBBFfloatingButton);
    }

    private void setConfiguration() {


        // The list is vertical and not reversed; setHasFixedSize tells the RecyclerView that its
        // own size does not change when items do.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        addBBFfloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration needs a chosen village, whose id and name go to the next screen as
                // the "villageId" and "villageName" extras.
                if (!sledVillageId.equalsIgnoreCase("")) {

                    Intent intent = new Intent(RegisteredBbfListActivity.this, BbfRegistrationActivity.class);
                    intent.putExtra("villageId", sledVillageId);
                    intent.putExtra("villageName", sledVillageName);
                    startActivity(intent);
                } else {
                    UIToastMessage.show(RegisteredBbfListActivity.this, "Select village");
                }
            }
        });

        villageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (villageArray.length() > 0) {
                    // The dialog labels rows from each object's "name" and returns its "id" as the
                    // code to didSelectListItem with request id 1.
                    AppUtility.getInstance().showListDialogIndex(villageArray, 1, "Select Village", "name", "id", RegisteredBbfListActivity.this, RegisteredBbfListActivity.this);
                } else {
                    fetchVillageData();
                }
            }
        });
    }

}
