/*
 * Lets the user pick a village from a list fetched from the server, then open either the
 * technology or the visit verification screen for that village. onCreate runs initComponents and
 * then setConfiguration, which starts the village request with request code 1. onResponse stores
 * the returned array in villageJsonArray, and the village field's click handler shows that array
 * as a list dialog. didSelectListItem writes the chosen id into village_id, which both action
 * buttons require to be non-empty before launching their screen. Update prompts come from a stored
 * build-number check and from the ForceUpdateChecker callback.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.firebasenotification.ForceUpdateChecker;
import in.gov.garlaren.maharashtra.pocra.ffs.helpers.AppUpdater;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class VerificationActivity extends AppBaseControllerActivity implements ApiCallbackCode, AlertListEventListener, ForceUpdateChecker.OnUpdateNeededListener {

    private AppSession session;
    /**
     * Starts as an empty array, not null, so the village dialog can open before the fetch returns.
     * The click handler refetches only if a response or a failed request has set this to null.
     */
    private JSONArray villageJsonArray = new JSONArray();
    private int ca_id;
    /**
     * An empty string means no village has been chosen yet; both action buttons test for it, and
     * didSelectListItem is the only place that sets it.
     */
    private String village_id = "";
    private TextView villageDropTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // initComponents must run first, because setConfiguration uses session and
        // villageDropTextView, which would still be null otherwise.
        initComponents();
        setConfiguration();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_verification;
    }

    private void initComponents() {
        session =new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        villageDropTextView = findViewById(R.id.villageDropTextView);
    }

    private void setConfiguration() {
        // Falls back to 0 when the launching intent carries no "ca_id" extra.
        ca_id = getIntent().getIntExtra("ca_id", 0);
        fetchVillageList();
        villageDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(villageJsonArray==null){
                    fetchVillageList();
                }else {
                    // Index 1 is passed back to didSelectListItem; each entry's "name" becomes the
                    // title and its "id" the code, so choosing {"id":"12","name":"A"} sets
                    // village_id to "12" and shows "A".
                    AppUtility.getInstance().showListDialogIndex(villageJsonArray, 1, "Select Village", "name", "id",VerificationActivity.this,VerificationActivity.this);
                }
            }
        });

        // Server reports a newer build than this one
        if (session.getServerAppBuildVer() > 109) {
            AppUpdater.showDialog(this, true);
        }
        // ForceUpdateChecker reports back through onUpdateNeeded, which can show the same dialog
        // as the build check above.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        findViewById(R.id.technologyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // equalsIgnoreCase("") is only an emptiness test, so any selected id passes.
                if(!village_id.equalsIgnoreCase("")) {
            Intent intent = new Intent(VerificationActivity.this, VerificationTechnoActivity.class);
            intent.putExtra("action", "add");
            intent.putExtra("data", "");
            intent.putExtra("village_id", village_id);
            startActivity(intent);
        }else {
            UIToastMessage.show(VerificationActivity.this,"Please select village");
        }
            }
        });

        findViewById(R.id.visitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!village_id.equalsIgnoreCase("")) {
                Intent intent = new Intent(VerificationActivity.this, VerificationVisitActivity.class);
                intent.putExtra("action", "add");
                intent.putExtra("data", "");
                // The visit screen receives the same selected id, but under the key
                // "village_code", whereas the technology screen gets it as "village_id".
                intent.putExtra("village_code",village_id);
                startActivity(intent);
            }else {
                    UIToastMessage.show(VerificationActivity.this,"Please select village");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up arrow simply closes this screen.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void didSelectListItem(int index, String title, String code) {
        // Only index 1, the village dialog opened from the field, is handled; selections from any
        // other index are ignored.
        if (index == 1) {
            village_id = code;
            villageDropTextView.setText(title);
        }
    }


    private void fetchVillageList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The server picks the villages for the logged-in user and role stored in the session.
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("user_role_id", session.getUserRoleId());
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this,APIServices.BASE_API_CA,session.getToken(),(new AppString(this)).getkMSG_WAIT(),true);
            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> call = apiRequest.fetchCAVillages(body);
            // Request code 1 routes the reply to onResponse or onFailure with responseFor equal to
            // 1.
            appinventorIncAPI.postRequest(call,this,1);
            // Logging runs after postRequest and only reads the built request for debugging.
            DebugLog.getInstance().d("param="+call.request().toString());
            DebugLog.getInstance().d("param="+AppUtility.getInstance().bodyToString(call.request()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response, int responseFor) {
        // A null response is ignored, leaving the current list in place.
        if(response!=null){
            ResponseModel responseModel = new ResponseModel(response);
            if(responseFor==1){
                if(responseModel.getStatus()){
                    villageJsonArray = responseModel.getDataArray();
                }else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            }
        }
    }

    /**
     * A failed village request clears villageJsonArray so the next tap on the field refetches it.
     */
    @Override
    public void onFailure(Object response, Throwable t, int responseFor) {
        if (responseFor == 1) {
            villageJsonArray = null;
            UIToastMessage.show(this, "Unable to load villages, tap to retry");
        }
    }

    /**
     * Listener registered with ForceUpdateChecker in setConfiguration; it opens the AppUpdater
     * dialog whenever the checker decides an update is needed.
     */
    @Override
    public void onUpdateNeeded(String updateUrl) {
        AppUpdater.showDialog(this, true);
    }
}
