/*
 * Sets a new password for the mobile number passed in through the "mDetails" JSON extra, then
 * sends the user back to login. setConfiguration pulls "mob" out of that extra into the mobile
 * field and wires the create button to validatePostRequest. validatePostRequest checks both
 * password fields in a fixed order and posts them with the mobile number and SSO key, using
 * request code 1. If onResponse reports success, navigateActivity starts LoginActivity as the root
 * of a new task. The session only supplies the user id for screen-load analytics.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.forgot_reset_pass;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.login.LoginActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The API helper reports the single reset request (code 1) back through the ApiCallbackCode
 * methods below.
 */
public class ResetPassActivity extends AppCompatActivity implements ApiCallbackCode {

    private AppSession session;
    private EditText passEditText, confirmPassEditText;
    /**
     * Holds the "mob" value from the incoming extra. It stays null if the extra is missing or
     * lacks that key; org.json's put then drops "mob" from the request body.
     */
    private String mobile;

    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);
        initComponents();
        setConfiguration();
        session = new AppSession(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ResetPassActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(ResetPassActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    private void initComponents() {
        passEditText = findViewById(R.id.passEditText);
        confirmPassEditText = findViewById(R.id.confirmPassEditText);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The null check keeps new JSONObject from being given a null string when the screen is
        // opened without "mDetails".
        if(getIntent().getStringExtra("mDetails") != null){
            String details = getIntent().getStringExtra("mDetails");
            try {
                JSONObject jsonObject = new JSONObject(details);
                // getString throws JSONException when "mob" is absent. The catch only logs it, so
                // mobile keeps its previous value, null on first load.
                mobile = jsonObject.getString("mob");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        findViewById(R.id.createPassButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validatePostRequest();
            }
        });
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

    /**
     * This method is used to navigate to the Login screen, clearing the back stack
     */
    private void navigateActivity(){
        Intent intent = new Intent(ResetPassActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK makes LoginActivity the only activity in a fresh task,
        // so the back button cannot return to the forgot, OTP or reset screens. finish() also ends
        // this one explicitly.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * This method used to validate input parameters
     * If Successful, start post request.
     */
    private void validatePostRequest() {
        String pass = passEditText.getText().toString();
        String confPass = confirmPassEditText.getText().toString();
        // The rules run in order and only the first failing one shows a toast. Length counts raw
        // characters with no trimming. For example, "abc"/"abc" stops at the 4-character rule, and
        // "abcd"/"abce" passes both length checks but fails the match check.
        if(pass.isEmpty())
            UIToastMessage.show(this,getResources().getString(R.string.reset_pass_err));
        else if (pass.length()<4)
            UIToastMessage.show(this,getResources().getString(R.string.reset_pass_4_err));
        else if(confPass.isEmpty()) {
            UIToastMessage.show(this,getResources().getString(R.string.reset_conf_pass_err));
        } else if(confPass.length()<4){
            UIToastMessage.show(this, getResources().getString(R.string.reset_confpass_4_err));
        } else if(!pass.equals(confPass)){
            UIToastMessage.show(this, getResources().getString(R.string.reset_match_err));
        }  else {
            JSONObject jsonObject = new JSONObject();

            try {
                // Both values are sent even though they have already been checked as equal,
                // together with the mobile number and the SSO key as "secret".
                jsonObject.put("new_password", pass);
                jsonObject.put("confirm_password", confPass);
                jsonObject.put("mob", mobile);
                jsonObject.put("secret", APIServices.SSO_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // The empty token reflects that the user is not signed in. The call goes to the SSO
            // service, the same one the forgot-password screen uses.
            AppinventorIncAPI apiService = new AppinventorIncAPI(this, APIServices.SSO, "", new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = apiService.getRetrofitInstance();

            APIRequest api = retrofit.create(APIRequest.class);

            // The password fields are not cleared after sending, so the user can resubmit if the
            // server rejects the request.
            final Call<JsonObject> call = api.resetPasswordRequest(requestBody);
            DebugLog.getInstance().d("param=" + call.request().toString());
            apiService.postRequest(call, this, 1);
        }
    }


    @Override
    public void onResponse(JSONObject object, int serviceCode) {
        DebugLog.getInstance().d("onResponse=" + object);
        if(object != null){
            ResponseModel responseModel = new ResponseModel(object);
            // The server's message is shown as a toast before the screen switches to login.
            if(responseModel.getStatus()){
                UIToastMessage.show(this, responseModel.getResponse());
                navigateActivity();
            } else {
                // A false status sets the shared kIS_LOGGED_IN flag to false and shows the
                // server's message, leaving the user on this screen.
                AppSettings.getInstance().setBooleanValue(this, "kIS_LOGGED_IN", false);
                UIToastMessage.show(this, responseModel.getResponse());
            }
        } else {
            UIToastMessage.show(this, new AppString(this).getkUNAUTHORISED());
        }
    }


    /**
     * Failures are not handled, so a failed call shows no message here.
     */
    @Override
    public void onFailure(Object call, Throwable t, int serviceCode) {

    }
}
