/*
 * Loads and saves one official's contact details for a village. onCreate reads the village,
 * category and role id from the intent extras, then fetchDetails posts them with request code 1,
 * and onResponse fills the three fields from the saved record. submit validates the fields and
 * posts the same base parameters plus name, mobile and email with request code 2. onResponse then
 * shows the server's message and closes the screen only on success. Both requests are built on
 * baseParams, so villageId and roleId must be read from the intent before either request is sent.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.CACatModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The contact details (name, mobile, email) of a village's agriculture supervisor ("ROLE_ID"
 * 13) or agriculture assistant (9), as the CA records them: the saved details are loaded, then
 * edited and sent back.
 */
public class CAFormDataActivity extends AppCompatActivity implements ApiCallbackCode {

    private AppSession session;
    private EditText nameEditText, mobileEditText, emailEditText;
    /**
     * Stays 0 when the village JSON cannot be parsed, and 0 is then sent as "village_id" in both
     * requests.
     */
    private int villageId;
    /**
     * Read as a string from the "ROLE_ID" extra and sent unchanged as "role_id".
     */
    private String roleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_form_data);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        nameEditText = findViewById(R.id.nameEditText);
        mobileEditText = findViewById(R.id.mobileEditText);
        emailEditText = findViewById(R.id.emailEditText);
        roleId = getIntent().getStringExtra("ROLE_ID");
        try {
            // The village and category arrive as JSON strings. A JSONException here is only
            // printed, which leaves villageId at 0 and the title unset.
            VillageModel village = new VillageModel(new JSONObject(getIntent().getStringExtra("mVillageDetails")));
            villageId = village.getId();
            ((TextView) findViewById(R.id.villageTextView)).setText(village.getvillage_name());
            setTitle(new CACatModel(new JSONObject(getIntent().getStringExtra("mCatDetails"))).getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        // The fetch starts at once, so when its reply comes the server's saved values overwrite
        // whatever the fields hold.
        fetchDetails();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CAFormDataActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CAFormDataActivity", bundle);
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

    /**
     * Returns a new object on each call, so submit can add its own fields without changing the
     * body used for the fetch.
     */
    private JSONObject baseParams() throws JSONException {
        JSONObject param = new JSONObject();
        param.put("user_id", session.getUserId());
        param.put("village_id", villageId);
        param.put("role_id", roleId);
        return param;
    }

    private void fetchDetails() {
        try {
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                    .fetchCAUserDetailsRequest(AppUtility.getInstance().getRequestBody(baseParams().toString()));
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void submit() {
        String name = nameEditText.getText().toString().trim();
        String mobile = mobileEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();
        // The checks run in order and only the first failure is shown. Nothing is sent until all
        // of them pass.
        if (name.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.ca_enter_name));
        } else if (!mobile.matches("[6-9][0-9]{9}")) {
            UIToastMessage.show(this, getString(R.string.ca_enter_mobile));
        } else if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            UIToastMessage.show(this, getString(R.string.ca_enter_email));
        } else {
            try {
                JSONObject param = baseParams();
                param.put("name", name);
                param.put("mobile", mobile);
                param.put("email", email);
                AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
                Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                        .fetchCAUpdateUserDetailsRequest(AppUtility.getInstance().getRequestBody(param.toString()));
                // Request code 2 tells onResponse that this reply is for the save, not the fetch.
                api.postRequest(call, this, 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        if (jsonObject == null) {
            return;
        }
        ResponseModel responseModel = new ResponseModel(jsonObject);
        // Replies are routed by request code: 1 is the fetch of saved details and 2 is the save.
        if (requestCode == 1) {
            JSONObject data = responseModel.getData();
            if (responseModel.getStatus() && data != null) {
                // optString gives "" for a missing key, so a field absent from the reply clears
                // its box.
                nameEditText.setText(data.optString("name"));
                mobileEditText.setText(data.optString("mobile"));
                emailEditText.setText(data.optString("email"));
            }
        } else if (requestCode == 2) {
            // The message is shown whether or not the save worked. On failure the screen stays
            // open, so the user can correct the fields and send again.
            UIToastMessage.show(this, responseModel.getResponse());
            if (responseModel.getStatus()) {
                finish();
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int i) {
    }
}
