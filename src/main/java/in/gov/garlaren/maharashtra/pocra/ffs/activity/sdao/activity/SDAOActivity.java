/*
 * Lets the user pick a taluka and then a village within the subdivision stored in the logged-in
 * user's profile, and passes the chosen village on to CABenefitsActivity. On start it shows the
 * profile's district and subdivision names and asks the server for the subdivision's talukas.
 * Picking a taluka triggers a second request for that taluka's villages. The numbers 2 (taluka)
 * and 3 (village) serve both as list-dialog indexes in didSelectListItem and as request codes in
 * onResponse, so the two must stay in step. The selection lives in talukaID, villageID and
 * jsonObject, which onButtonAction checks before moving on.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.sdao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CABenefitsActivity;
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

public class SDAOActivity extends AppCompatActivity implements ApiCallbackCode, AlertListEventListener {

    private AppSession session;
    private FirebaseAnalytics mFirebaseAnalytics;

    private TextView districtTextView;
    private TextView subDivTextView;
    private TextView talukaDropTextView;
    private TextView villDropTextView;

    /**
     * Stays null until a taluka request returns status true; showTaluka treats null as "not loaded
     * yet" and fetches again.
     */
    private JSONArray talukaJSONArray;
    /**
     * Reset to null whenever a new taluka is picked, so villages from an earlier taluka are never
     * offered.
     */
    private JSONArray villJSONArray;

    /**
     * Zero means "nothing selected"; server ids are assumed to be positive, since zero is what
     * onButtonAction and showVillage test for.
     */
    private int talukaID = 0;
    private int villageID = 0;
    /**
     * Holds {"id": villageID, "name": title} for the last village picked; it is rebuilt on every
     * village pick.
     */
    JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdao);
        session = new AppSession(this);
        initComponents();
        setConfiguration();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SDAOActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("SDAOActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        districtTextView = findViewById(R.id.districtTextView);
        subDivTextView = findViewById(R.id.subDivTextView);
        talukaDropTextView = findViewById(R.id.talukaDropTextView);
        villDropTextView = findViewById(R.id.villDropTextView);
    }

    private void setConfiguration() {
        session = new AppSession(SDAOActivity.this);
        if (getSupportActionBar() != null) {
            // remove shadow below action bar
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        districtTextView.setText(session.getProfileModel().getDistrict_name());
        subDivTextView.setText(session.getProfileModel().getSubdivision_name());
        findViewById(R.id.nextButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonAction();
            }
        });
        talukaDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTaluka();
            }
        });
        villDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVillage();
            }
        });
        // Talukas are requested as soon as the screen opens, so the list is usually ready by the
        // first tap.
        fetchTalukaMasterData();
    }

    /**
     * Left empty, so the system back button does nothing; the action-bar Up button is the only way
     * out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onButtonAction() {
        // The taluka is checked first, so the user is prompted in the same order the two pickers
        // must be filled.
        if(talukaID==0){
            UIToastMessage.show(SDAOActivity.this, "Please select taluka");
        }else if(villageID==0){
            UIToastMessage.show(SDAOActivity.this, "Please select village");
        }else{
            Intent intent = new Intent(this, CABenefitsActivity.class);
            // The screen passes the fixed value 4 as mUniqueID, and the village as a JSON string
            // rather than as separate extras.
            intent.putExtra("mUniqueID",4);
            intent.putExtra("mVillageDetails", jsonObject.toString());
            startActivity(intent);
        }

    }

    private void showTaluka() {
        // If the first load failed or is still pending, a tap starts a new request instead of
        // opening the dialog; the user must tap again once it has arrived.
        if (talukaJSONArray == null) {
            fetchTalukaMasterData();
        } else {
            // Index 2 sends the pick to the taluka branch of didSelectListItem; items are shown by
            // their "name" key and returned by their "id" key.
            AppUtility.getInstance().showListDialogIndex(talukaJSONArray, 2, "Select Taluka", "name", "id", SDAOActivity.this, SDAOActivity.this);
        }
    }

    private void showVillage() {
        if (villJSONArray == null) {
            // Villages can only be fetched once a taluka id is known; otherwise the user gets an
            // error toast.
            if (talukaID > 0) {
                getVillageAgainstTaluka(talukaID);
            } else {
                UIToastMessage.show(SDAOActivity.this, getResources().getString(R.string.ffs_village_taluka_err));
            }
        } else {
            AppUtility.getInstance().showListDialogIndex(villJSONArray, 3, "Select Village", "name", "id", SDAOActivity.this, SDAOActivity.this);
        }
    }


    @Override
    public void didSelectListItem(int index, String title, String itemID) {
        // After a taluka is picked, the village list and the village selection are cleared and a
        // fresh fetch begins. For example, picking id "17" sets talukaID to 17, requests villages
        // for 17, and resets villageID to 0, so Next shows "Please select village".
        if (index == 2) {
            // itemID comes from the list's "id" key; a non-numeric value would throw
            // NumberFormatException out of this callback.
            talukaID = Integer.parseInt(itemID);
            talukaDropTextView.setText(title);
            villJSONArray = null;
            if (talukaID > 0) {
                getVillageAgainstTaluka(talukaID);
            }
            //clear village
            villageID = 0;
            villDropTextView.setText("");
            villDropTextView.setHint(getResources().getString(R.string.ffs_village_select_village));
        }
        if (index == 3) {
            villageID = Integer.parseInt(itemID);
            villDropTextView.setText(title);
            // This object is what onButtonAction forwards. Picking village 305 yields
            // {"id":305,"name":<title>}.
            jsonObject = new JSONObject();
            try {
                jsonObject.put("id", villageID);
                jsonObject.put("name", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Posts {"subdivision_id": <profile subdivision>} and registers this activity as the callback
     * with request code 2, so the reply lands in the taluka branch of onResponse.
     */
    private void fetchTalukaMasterData() {
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("subdivision_id", session.getProfileModel().getSubdivision_id());
            RequestBody mFile = AppUtility.getInstance().getRequestBody(parameters.toString());
            AppinventorIncAPI incAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = incAPI.getRetrofitInstance();
            Call<JsonObject> jsonObjectRequest = retrofit.create(APIRequest.class).fetchTalukaBySubdivionRequest(mFile);
            // Both the request line and its body are logged through DebugLog before sending.
            DebugLog.getInstance().d("param=" + jsonObjectRequest.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(jsonObjectRequest.request()));
            incAPI.postRequest(jsonObjectRequest, this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This mirrors fetchTalukaMasterData but sends {"taluka_id": taluka_id} with request code 3.
     */
    private void getVillageAgainstTaluka(int taluka_id) {
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("taluka_id", taluka_id);
            RequestBody mFile = AppUtility.getInstance().getRequestBody(parameters.toString());
            AppinventorIncAPI incAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = incAPI.getRetrofitInstance();
            Call<JsonObject> jsonObjectRequest = retrofit.create(APIRequest.class).fetchVillageMasterByTalukaRequest(mFile);
            DebugLog.getInstance().d("param=" + jsonObjectRequest.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(jsonObjectRequest.request()));
            incAPI.postRequest(jsonObjectRequest, this, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Replies are dispatched by request code. A reply whose status is false only shows the
     * server's message and leaves the matching array unchanged. After a taluka change that array
     * is still null, so the next village tap retries.
     */
    @Override
    public void onResponse(JSONObject object, int requestCode) {
        try {
            //Fetch taluka by subdivision id
            if (requestCode == 2 && object != null) {
                ResponseModel response = new ResponseModel(object);
                if (response.getStatus()) {
                    talukaJSONArray = response.getDataArray();
                } else {
                    UIToastMessage.show(SDAOActivity.this, response.getResponse());
                }
            }
            //Fetch Village by taluka id
            if (requestCode == 3 && object != null) {
                ResponseModel response = new ResponseModel(object);
                if (response.getStatus()) {
                    villJSONArray = response.getDataArray();
                } else {
                    UIToastMessage.show(SDAOActivity.this, response.getResponse());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Network failures are ignored, so the arrays stay as they were and the next tap on a picker
     * triggers another fetch.
     */
    @Override
    public void onFailure(Object response, Throwable t, int requestCode) {

    }
}
